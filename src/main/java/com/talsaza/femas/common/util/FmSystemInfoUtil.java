/*
 * Static helpers for two jobs: rate-limiting repeated taps with one shared one-second window, and
 * reading the app's manifest meta-data as text or as a boolean.
 */
package com.talsaza.femas.common.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;

public class FmSystemInfoUtil {

    // 两次操作的最小间隔(毫秒)
    private static final long FAST_OPERATE_INTERVAL = 1000;
    /**
     * Starts one interval in the past, so the very first call returns false even when
     * elapsedRealtime is still near 0.
     */
    private static long sLastOperateTime = -FAST_OPERATE_INTERVAL;

    /**
     * 是否快速重复操作: true when the previous call was less than FAST_OPERATE_INTERVAL ago;
     * otherwise this call is recorded as the last one.
     */
    public static boolean isFastOperate() {
        long now = SystemClock.elapsedRealtime();
        // Calls at 5000, 5600 and 6100 ms give false, true, false. 5600 is only 600 ms after 5000.
        // A true result leaves the stored time unchanged, so 6100 is measured from 5000, which
        // gives 1100.
        if (now - sLastOperateTime < FAST_OPERATE_INTERVAL) {
            return true;
        }
        sLastOperateTime = now;
        return false;
    }

    /** 读取应用 meta-data 字符串: the value as text whatever type aapt stored, "" when it is not set. */
    public static String getAppMetaStr(Application application, String key) {
        Bundle metaData = getAppMetaData(application);
        // Integer meta-data such as 42 comes back as "42".
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** 读取应用 meta-data 布尔值, defValue when it is not set. */
    public static boolean getAppMetaBool(Application application, String key, boolean defValue) {
        Bundle metaData = getAppMetaData(application);
        // getBoolean falls back to defValue when the key is missing or holds a value that is not a
        // boolean.
        return metaData == null ? defValue : metaData.getBoolean(key, defValue);
    }

    private static Bundle getAppMetaData(Application application) {
        try {
            // metaData is null when the manifest declares none, and both callers treat that as not
            // set.
            return application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
