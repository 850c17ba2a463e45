/*
 * Plain holder for the trade API type chosen at trading login.
 */
package com.zenbenia.data.trade.bean;

/**
 * 交易登录信息
 */
public class TradeLogin {

    private String tradeApi;  //交易接口类型

    public String getTradeApi() {
        return tradeApi;
    }

    public void setTradeApi(String tradeApi) {
        this.tradeApi = tradeApi;
    }
}
