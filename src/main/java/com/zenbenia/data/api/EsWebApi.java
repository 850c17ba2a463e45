/*
 * Sends a feedback entry as a URL-encoded form POST to the address that StarApiManager supplies.
 * uploadDaily returns at once; the request runs as a TaskManager task, and its outcome is only
 * logged.
 */
package com.zenbenia.data.api;

import android.content.Context;

import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.simplethread.SimpleRunnable;
import com.zenbenia.data.util.simplethread.TaskManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Function : web接口（反馈上传）
 */
public class EsWebApi {
    private static final String TAG = "EsWebApi";

    private EsWebApi() {
    }

    /**
     * 把一条日志以表单 POST 到反馈地址。在 TaskManager 线程上执行，失败只记日志，不抛出。
     */
    public static void uploadDaily(Context context, final String version, final String title,
                                   final String content, final String extra) {
        TaskManager.getInstance().execute(new SimpleRunnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // Null fields become empty values. Encoding turns spaces into "+" and reserved
                    // characters into escapes, so a title "a b&c" is sent as "a+b%26c".
                    String body = "version=" + encode(version)
                            + "&title=" + encode(title)
                            + "&content=" + encode(content)
                            + "&extra=" + encode(extra);
                    byte[] data = body.getBytes("UTF-8");

                    conn = (HttpURLConnection) new URL(StarApiManager.getFeedbackAddUrl()).openConnection();
                    // Limits both connecting and waiting for the reply to 15 s each.
                    conn.setConnectTimeout(15 * 1000);
                    conn.setReadTimeout(15 * 1000);
                    conn.setRequestMethod("POST");
                    // Must be set before getOutputStream, because without it the connection does
                    // not accept a request body.
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(data);
                    out.close();
                    // Reading the code sends the request and waits for the reply. Any status, even
                    // an error, is only logged and not retried.
                    int code = conn.getResponseCode();
                    EsLog.d(TAG, "uploadDaily " + title + " response = " + code);
                } catch (Exception e) {
                    EsLog.e(TAG, "uploadDaily " + title + " failed", e);
                } finally {
                    if (conn != null) {
                        // Releases the connection whether or not the upload worked.
                        conn.disconnect();
                    }
                }
            }
        });
    }

    private static String encode(String value) throws IOException {
        // UTF-8 is always available, so the declared IOException is not thrown for this charset.
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
