package com.star.mobile;

import com.zenbenia.data.common.bean.Currency;

/**
 * Stand-in for the maker's native (JNI) trading core: a currency. The stand-in knows no names,
 * so a currency is named by its number.
 */
public class SCurrency {
    private final String currencyNo;

    SCurrency(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public Currency toCurrency() {
        Currency currency = new Currency();
        currency.setCurrencyNo(currencyNo);
        currency.setCurrencyName(currencyNo);
        return currency;
    }
}
