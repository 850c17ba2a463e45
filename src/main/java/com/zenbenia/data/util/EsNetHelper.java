/*
 * Each call walks java.net.NetworkInterface again to find the first IPv4 address or hardware MAC,
 * and any SocketException is logged and turned into "". The UUID is made once and kept in its own
 * preferences file, es_net_sp, which is separate from the file EsSPHelperProxy uses.
 */
package com.zenbenia.data.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 网络与设备标识
 */
public class EsNetHelper {
    private static final String SP_NAME = "es_net_sp";
    private static final String KEY_UUID = "phone_uuid";

    private EsNetHelper() {
    }

    /**
     * 第一个非回环 IPv4 地址，没有时为 ""
     */
    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte raw address is IPv4, where IPv6 gives 16, so only IPv4 passes;
                    // loopback is skipped, and the first match in the order the system lists
                    // interfaces wins.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            EsLog.e("EsNetHelper", "getIpAddress", e);
        }
        return "";
    }

    /**
     * 第一个有硬件地址的非回环网卡的 MAC，形如 "0A:1B:2C:3D:4E:5F"，没有时为 ""
     */
    public static String getMac(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                byte[] mac = ni.getHardwareAddress();
                if (ni.isLoopback() || mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X prints the byte as two uppercase hex digits and treats it as unsigned,
                    // so (byte) -1 gives "FF" and 10 gives "0A".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            EsLog.e("EsNetHelper", "getMac", e);
        }
        return "";
    }

    /**
     * 本机 UUID：第一次生成后保存在 SharedPreferences 中
     */
    public static String getPhoneUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The null default, rather than "", marks a missing value, so a UUID is generated only on
        // the first call or after the app's data is cleared.
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes the file in the
            // background, so later calls in this process read the same UUID even before the write
            // finishes.
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
