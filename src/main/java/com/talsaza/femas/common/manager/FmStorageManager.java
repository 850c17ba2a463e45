/*
 * Stores simple values under string keys in one private SharedPreferences file. Writes keep each
 * value's type, and reads return the value as it was stored.
 */
package com.talsaza.femas.common.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单键值存储，存在应用的 SharedPreferences 里
 */
public class FmStorageManager {
    private static final String PREFS_NAME = "fm_storage";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取存储的值；没有时返回 defaultValue。值的类型就是存入时的类型。
     */
    public static Object getItem(Context context, String key, Object defaultValue) {
        // getAll() is used instead of a typed getter, so any stored type comes back without a
        // ClassCastException.
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }

    /**
     * 按值的类型存入（Long、Integer、Float、Boolean，其余按字符串）
     */
    public static void setItem(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Any other value, including a Double, a Short or null, is saved as text. setItem(ctx,
            // "k", 1.5d) stores "1.5" and a later getItem returns the String "1.5"; null is stored
            // as "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getItem right after this sees the new value.
        editor.apply();
    }
}
