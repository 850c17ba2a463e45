/*
 * Replaces a log field with its SHA-256 digest in lowercase hex, so logs can show whether two
 * values match without holding the value itself.
 */
package com.zenbenia.data.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 日志字段脱敏
 */
public class EncryptUtil {

    /**
     * SHA-256 摘要的小写十六进制文本（不可还原）；null 为 ""
     */
    public static String encryptLog(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, printed as "ff"; 32
                // digest bytes give 64 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
