/*
 * Single shared receiver for core-library notifications, created lazily on the first getInstance
 * call.
 */
package com.zenbenia.data.api.callback;

/**
 * 核心库通知的接收者（单例）。核心库初始化成功后由 StarApiManager.startApi 调用 initQuote。
 */
public class EsStarApiNotify {
    /**
     * volatile so that no thread sees the instance before its constructor has finished. The second
     * null check inside the lock stops two racing threads from each creating one.
     */
    private static volatile EsStarApiNotify instance;

    private EsStarApiNotify() {
    }

    public static EsStarApiNotify getInstance() {
        if (instance == null) {
            synchronized (EsStarApiNotify.class) {
                if (instance == null) {
                    instance = new EsStarApiNotify();
                }
            }
        }
        return instance;
    }

    /**
     * 行情通知就绪
     */
    public void initQuote() {
    }
}
