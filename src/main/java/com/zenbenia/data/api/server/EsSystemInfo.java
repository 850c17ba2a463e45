/*
 * Asks for a named piece of system information and delivers the answer through a callback; the
 * returned int is a request code, separate from the answer.
 */
package com.zenbenia.data.api.server;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 系统信息服务，由 ARouter 按路径 "/estarCTApi/systemInfo" 提供
 */
public interface EsSystemInfo extends IProvider {

    /**
     * 查询 key 对应的系统信息，结果经 callback 返回；返回值为请求结果码
     */
    int getSystemInfo(String key, SystemInfoCallback callback);

    /**
     * Receives the key that was asked for together with its value.
     */
    interface SystemInfoCallback {
        void onSystemInfo(String key, String value);
    }
}
