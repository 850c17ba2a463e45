/*
 * Holds one trading session with begin and end times as HHmmssSSS numbers and a one-character
 * state, filled by ByteToObjectUtil from a 9-byte record.
 */
package com.zenbenia.data.quote.bean;

/**
 * 交易时段
 */
public class HisQuoteTimeBucket {

    /**
     * For example 9:30:00.000 is written 093000000 and stored as the number 93000000.
     */
    private long beginTime;   //开始时间 HHmmssSSS
    private long endTime;     //结束时间 HHmmssSSS
    private char tradeState;  //交易状态

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public char getTradeState() {
        return tradeState;
    }

    public void setTradeState(char tradeState) {
        this.tradeState = tradeState;
    }
}
