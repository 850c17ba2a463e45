package com.star.mobile;

import com.zenbenia.data.common.bean.QuoteLoginInfo;

/**
 * Stand-in for the maker's native (JNI) trading core: the current quote login. The stand-in has
 * no quote server, so nobody is logged in and the login number stays "".
 */
public class SQLoginInfo {
    private String loginNo = "";  //登录账号

    public QuoteLoginInfo toQuoteLoginInfo() {
        QuoteLoginInfo info = new QuoteLoginInfo();
        info.setLoginNo(loginNo);
        return info;
    }
}
