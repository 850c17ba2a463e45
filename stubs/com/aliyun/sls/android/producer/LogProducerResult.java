// Stand-in for the Aliyun Log Service Android producer (com.aliyun.sls.android.producer), whose
// real client is native code: the result codes the stand-in client gives.
package com.aliyun.sls.android.producer;

/**
 * Only three codes here; the real enum also has codes for failures such as network and quota
 * errors.
 */
public enum LogProducerResult {
    LOG_PRODUCER_OK(0),
    LOG_PRODUCER_INVALID(1),
    LOG_PRODUCER_WRITE_ERROR(2);

    private final int code;

    LogProducerResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** null for a code the stand-in does not give */
    public static LogProducerResult fromInt(int code) {
        for (LogProducerResult result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return null;
    }
}
