// Stand-in for the Aliyun Log Service Android producer (com.aliyun.sls.android.producer), whose
// real client is native code.
package com.aliyun.sls.android.producer;

public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
