/*
 * Plain holder pairing a currency number with its display name; unlike Exchange and Contract it
 * keeps default identity equality.
 */
package com.zenbenia.data.common.bean;

/**
 * 币种
 */
public class Currency {

    private String currencyNo;    //币种编号
    private String currencyName;  //币种名称

    public String getCurrencyNo() {
        return currencyNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }
}
