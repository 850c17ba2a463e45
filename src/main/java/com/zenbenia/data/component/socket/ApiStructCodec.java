/*
 * Static helpers that ApiStruct implementations can delegate to; each takes the struct but never
 * reads it, so results depend only on the value passed.
 */
package com.zenbenia.data.component.socket;

import com.zenbenia.data.util.ObjectToByteUtil;

/**
 * ApiStruct 各实现共用的转换
 */
public class ApiStructCodec {

    private ApiStructCodec() {
    }

    // 单字节字符
    public static byte charToByte(ApiStruct struct, char c) {
        // Keeps only the low 8 bits of the char, so characters above 255 lose their high byte.
        return (byte) c;
    }

    // 无符号字节，如 0xFF 为 255
    public static short unsignedCharToShort(ApiStruct struct, char c) {
        return (short) (c & 0xFF);
    }

    // 无符号 32 位，如 -1 为 4294967295
    public static long unsignedIntToLong(ApiStruct struct, int n) {
        return n & 0xFFFFFFFFL;
    }

    // 无符号 16 位，如 -1 为 65535
    public static int unsignedShortToInt(ApiStruct struct, short n) {
        return n & 0xFFFF;
    }

    // 定长字符串，见 ObjectToByteUtil.stringToByte
    public static byte[] stringToByte(ApiStruct struct, String str, int len) {
        return ObjectToByteUtil.stringToByte(str, len);
    }
}
