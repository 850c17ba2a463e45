// Stand-in for the Aliyun Log Service Android producer (com.aliyun.sls.android.producer), whose
// real client is native code: told the result of each log handed to the client.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
