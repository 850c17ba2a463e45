/*
 * Plain holder for the login account used by the quote connection.
 */
package com.zenbenia.data.common.bean;

/**
 * 行情登录信息
 */
public class QuoteLoginInfo {

    private String loginNo;  //登录账号

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }
}
