/*
 * Static accessors for device information taken from android.os.Build, with a fixed operating
 * system name.
 */
package com.zenbenia.data.util;

import android.os.Build;

/**
 * 设备系统信息
 */
public class AndroidSysInfoUtils {

    private AndroidSysInfoUtils() {
    }

    public static String getHost() {
        return Build.HOST;
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
