/*
 * Keeps SDK state in the private preferences file es_data_sp, read and written under fixed keys;
 * the package data hash reads back as "" until it has been set.
 */
package com.zenbenia.data.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 中保存的SDK数据
 */
public class EsSPHelperProxy {
    private static final String SP_NAME = "es_data_sp";
    private static final String KEY_PACKAGE_DATA_HASH = "package_data_hash";

    private EsSPHelperProxy() {
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 包数据文件的MD5，未保存时为 ""
     */
    public static String getPackageDataHash(Context context) {
        return getSp(context).getString(KEY_PACKAGE_DATA_HASH, "");
    }

    public static void setPackageDataHash(Context context, String hash) {
        // apply returns before the write reaches disk, but a getPackageDataHash call made right
        // after it already sees the new value.
        getSp(context).edit().putString(KEY_PACKAGE_DATA_HASH, hash).apply();
    }
}
