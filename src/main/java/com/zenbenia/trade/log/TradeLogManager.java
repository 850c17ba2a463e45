/*
 * A lazily created singleton. getTradeLogFile performs a blocking HTTP GET and copies the response
 * body into the app's private files directory, returning the File or null; no state is kept
 * between calls.
 */
package com.zenbenia.trade.log;

import android.content.Context;

import com.zenbenia.data.trade.bean.TradeLogInfo;
import com.zenbenia.data.util.EsLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * 交易日志管理
 */
public class TradeLogManager {
    private static final String TAG = "TradeLogManager";

    private static volatile TradeLogManager instance;

    private TradeLogManager() {
    }

    public static TradeLogManager getInstance() {
        if (instance == null) {
            synchronized (TradeLogManager.class) {
                if (instance == null) {
                    instance = new TradeLogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 包数据和核心库都不提供交易日志的来源，所以列表总是空的
     */
    public ArrayList<TradeLogInfo> getTradeLogs(String userName, String authCode) {
        return new ArrayList<>();
    }

    /**
     * 把 url 下载到应用 files 目录下的 fileName，在调用线程上执行；失败时返回 null
     */
    public File getTradeLogFile(Context context, String url, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        HttpURLConnection conn = null;
        try {
            // Network access on Android's main thread throws NetworkOnMainThreadException, which
            // is not caught here, so call this from a background thread such as TaskManager's.
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each time out after 15 000 ms; a timeout is an IOException,
            // so the method returns null.
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            // getResponseCode is what sends the request. Any status other than 200 returns null
            // before the file is opened, so an existing file with that name is left untouched.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                EsLog.w(TAG, "getTradeLogFile " + url + " response = " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            // FileOutputStream truncates an existing file first, so a successful download replaces
            // it.
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            return file;
        } catch (IOException e) {
            EsLog.e(TAG, "getTradeLogFile " + url, e);
            return null;
        } finally {
            // Runs on every return path, including those that return null, to release the
            // connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
