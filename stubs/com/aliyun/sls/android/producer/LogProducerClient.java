// Stand-in for the Aliyun Log Service Android producer (com.aliyun.sls.android.producer), whose
// real client is native code and sends to the log service. This one appends each log as one JSON
// line ({"__project__", "__logstore__", "__topic__", "__source__", then the contents in order}) to
// the file named by the system property "sls.logFile", and then calls the callback with the result:
// LOG_PRODUCER_OK, or LOG_PRODUCER_WRITE_ERROR when no file is named or it cannot be written.
package com.aliyun.sls.android.producer;

import com.alibaba.fastjson.JSON;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class LogProducerClient {
    public static final String LOG_FILE_PROPERTY = "sls.logFile";

    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is null");
        }
        this.config = config;
        this.callback = callback;
    }

    /**
     * flush is accepted for the real signature; every log is written at once.
     */
    public int addLog(Log log, int flush) {
        if (log == null) {
            return report(LogProducerResult.LOG_PRODUCER_INVALID, "log is null", 0);
        }
        Map<String, String> line = new LinkedHashMap<>();
        line.put("__project__", config.getProject());
        line.put("__logstore__", config.getLogstore());
        line.put("__topic__", config.getTopic());
        line.put("__source__", config.getSource());
        line.putAll(log.getContent());
        byte[] bytes = (JSON.toJSONString(line) + "\n").getBytes(StandardCharsets.UTF_8);

        String file = System.getProperty(LOG_FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            return report(LogProducerResult.LOG_PRODUCER_WRITE_ERROR, LOG_FILE_PROPERTY + " not set", bytes.length);
        }
        synchronized (LogProducerClient.class) {
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(bytes);
            } catch (IOException e) {
                return report(LogProducerResult.LOG_PRODUCER_WRITE_ERROR, e.getMessage(), bytes.length);
            }
        }
        return report(LogProducerResult.LOG_PRODUCER_OK, "", bytes.length);
    }

    private int report(LogProducerResult result, String message, int bytes) {
        if (callback != null) {
            // reqId is always empty and both byte counts are the uncompressed length, unlike the
            // real producer, which reports the request id and the compressed size.
            callback.onCall(result.getCode(), "", message, bytes, bytes);
        }
        return result.getCode();
    }
}
