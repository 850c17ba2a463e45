/*
 * Holds an exchange's number and name; equality and hashing use only the number, the same field
 * Contract.isForeignContract checks against its domestic list.
 */
package com.zenbenia.data.common.bean;

import java.util.Objects;

/**
 * 交易所
 */
public class Exchange {

    private String exchangeNo;    //交易所编号
    private String exchangeName;  //交易所名称

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    /**
     * 交易所编号相同即为同一交易所
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Exchange that = (Exchange) o;
        // Names are ignored, so two exchanges with the same number but different names are equal;
        // two null numbers are also equal.
        return Objects.equals(exchangeNo, that.exchangeNo);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(exchangeNo);
    }

    @Override
    public String toString() {
        return "Exchange{" +
                "ExchangeNo='" + exchangeNo + '\'' +
                ", ExchangeName='" + exchangeName + '\'' +
                '}';
    }
}
