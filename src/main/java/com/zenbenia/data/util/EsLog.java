/*
 * Forwards each call unchanged to the android.util.Log method of the same level, adding no tag
 * prefix or filter; the overloads that take a Throwable pass it on, so its stack trace is printed
 * after the message.
 */
package com.zenbenia.data.util;

import android.util.Log;

/**
 * SDK 日志，写到 android.util.Log
 */
public class EsLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
