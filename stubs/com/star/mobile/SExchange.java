package com.star.mobile;

import com.zenbenia.data.common.bean.Exchange;

/**
 * Stand-in for the maker's native (JNI) trading core: an exchange. The stand-in knows no names,
 * so an exchange is named by its number.
 */
public class SExchange {
    private final String exchangeNo;

    SExchange(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public Exchange toExchange() {
        Exchange exchange = new Exchange();
        exchange.setExchangeNo(exchangeNo);
        exchange.setExchangeName(exchangeNo);
        return exchange;
    }
}
