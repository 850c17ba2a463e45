/*
 * Packs the two monitor-order beans into little-endian byte layouts. Each buffer is allocated at
 * its size constant and starts zero-filled, so the returned array always has exactly that many
 * bytes.
 */
package com.zenbenia.data.util;

import com.zenbenia.data.common.bean.MonitorOrderAction;
import com.zenbenia.data.common.bean.MonitorOrderInsert;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 对象转小端字节；定长字符串为 UTF-8，以 0 补齐，末字节总为 0
 */
public class ObjectToByteUtil {

    // 条件单下单：ContractNo 51, Direct 1, OrderPrice double, OrderQty uint32
    public static final int MONITOR_ORDER_INSERT_SIZE = 64;
    // 条件单操作：OrderNo 21, ActionType 1
    public static final int MONITOR_ORDER_ACTION_SIZE = 22;

    /**
     * 长度为 len 的数组：前 len - 1 字节放字符串（超长时按整字符截断），其余为 0；null 得全 0
     */
    public static byte[] stringToByte(String str, int len) {
        byte[] bytes = new byte[len];
        if (str != null) {
            byte[] src = str.getBytes(StandardCharsets.UTF_8);
            // Example: "中文" is 6 UTF-8 bytes. With len 5, n starts at 4; src[4] is a continuation
            // byte (10xxxxxx), so n drops to 3 and only "中" is copied.
            int n = Math.min(src.length, len - 1);
            // 截断时不切开一个 UTF-8 字符
            while (n < src.length && n > 0 && (src[n] & 0xC0) == 0x80) {
                n--;
            }
            System.arraycopy(src, 0, bytes, 0, n);
        }
        return bytes;
    }

    /**
     * 取首字符为一个字节；null 或空串为 0
     */
    public static byte charToByte(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        // The cast keeps only the low 8 bits of the char, so "B" gives 66 and any ASCII character
        // maps to itself.
        return (byte) str.charAt(0);
    }

    public static byte[] getMonitorOrderInsertByte(MonitorOrderInsert insert) {
        ByteBuffer buffer = ByteBuffer.allocate(MONITOR_ORDER_INSERT_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        // ContractNo fills offsets 0-50, Direct 51, the price 52-59 and the quantity 60-63; 51 + 1
        // + 8 + 4 = 64, so the buffer ends exactly full.
        buffer.put(stringToByte(insert.getContractNo(), 51));
        buffer.put((byte) insert.getDirect());
        buffer.putDouble(insert.getOrderPrice());
        // The int cast keeps the low 32 bits, which are the same bits as the uint32 value for
        // anything from 0 to 4294967295.
        buffer.putInt((int) insert.getOrderQty());
        return buffer.array();
    }

    public static byte[] getMonitorOrderActionByte(MonitorOrderAction action) {
        ByteBuffer buffer = ByteBuffer.allocate(MONITOR_ORDER_ACTION_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(stringToByte(action.getOrderNo(), 21));
        buffer.put((byte) action.getActionType());
        return buffer.array();
    }
}
