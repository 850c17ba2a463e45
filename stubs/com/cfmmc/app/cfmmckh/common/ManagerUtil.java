// Stand-in for the CFMMC account-opening SDK (com.cfmmc.app) and its server, which are not
// available here. The broker table is a local text file named by the system property
// "cfmmc.brokers", one broker a line: "brokerId flag path" (whitespace between).
package com.cfmmc.app.cfmmckh.common;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ManagerUtil {

    private static final String BROKER_TABLE_PROPERTY = "cfmmc.brokers";

    /**
     * Answers on a worker thread, as the SDK's request does: success with "flag" and "url"
     * (preUrl + the broker's path), success(null) for a broker not in the table, fail when the
     * table can't be read.
     */
    public static void getCfmmcUrl(final String preUrl, final String brokerId, final HttpCallback callback) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> info = null;
                String table = System.getProperty(BROKER_TABLE_PROPERTY);
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(table == null ? "" : table), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        String[] fields = line.trim().split("\\s+");
                        if (fields.length == 3 && fields[0].equals(brokerId)) {
                            info = new HashMap<>();
                            info.put("flag", fields[1]);
                            info.put("url", preUrl + fields[2]);
                            break;
                        }
                    }
                } catch (IOException e) {
                    callback.fail(e.toString());
                    return;
                }
                callback.success(info);
            }
        }, "cfmmc-request");
        worker.setDaemon(true);
        worker.start();
    }
}
