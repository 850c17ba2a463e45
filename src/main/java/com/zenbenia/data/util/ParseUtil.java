/*
 * Reads a record in the layout ObjectToByteUtil writes. Each getter moves the shared buffer
 * position forward, so calls must follow the record's field order and widths, and reading past the
 * end throws BufferUnderflowException.
 */
package com.zenbenia.data.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 按顺序读取小端字节数据；字符串为定长、以 0 结尾的 UTF-8
 */
public class ParseUtil {

    private final ByteBuffer buffer;

    private ParseUtil(byte[] data) {
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static ParseUtil wrap(byte[] data) {
        return new ParseUtil(data);
    }

    // 单字节字符
    public char getChar() {
        // & 0xFF makes the byte unsigned: 0xE4, which is -28 as a byte, becomes 228 rather than
        // 65508.
        return (char) (buffer.get() & 0xFF);
    }

    public int getUnsignedShort() {
        return buffer.getShort() & 0xFFFF;
    }

    public int getInt() {
        return buffer.getInt();
    }

    public long getUnsignedInt() {
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    public long getLong() {
        return buffer.getLong();
    }

    public double getDouble() {
        return buffer.getDouble();
    }

    /**
     * 读 len 个字节，取第一个 0 之前的部分
     */
    public String getString(int len) {
        byte[] bytes = new byte[len];
        // All len bytes are consumed even when the 0 comes early, so the next read starts after
        // the field; if there is no 0, the whole field becomes the text.
        buffer.get(bytes);
        int end = 0;
        while (end < len && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }
}
