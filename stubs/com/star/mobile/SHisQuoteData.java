package com.star.mobile;

import com.zenbenia.data.quote.bean.HisQuoteData;

import java.math.BigInteger;

/**
 * Stand-in for the maker's native (JNI) trading core: one history bar (a minute or a K-line). The
 * stand-in has no history server, so S_GetHisQuoteMinute fills none.
 */
public class SHisQuoteData {
    private BigInteger dateTimeStamp = BigInteger.ZERO;  //时间戳 yyyyMMddHHmmssSSS
    private long tradeDate;                              //交易日 yyyyMMdd
    private double openPrice;
    private double highPrice;
    private double lowPrice;
    private double closePrice;
    private double settlePrice;
    private BigInteger volume = BigInteger.ZERO;
    private BigInteger totalQty = BigInteger.ZERO;
    private BigInteger position = BigInteger.ZERO;

    public BigInteger getDateTimeStamp() {
        return dateTimeStamp;
    }

    public long getTradeDate() {
        return tradeDate;
    }

    public HisQuoteData toHisQuoteData() {
        HisQuoteData data = new HisQuoteData();
        data.setDateTimeStamp(dateTimeStamp);
        data.setTradeDate(tradeDate);
        data.setOpenPrice(openPrice);
        data.setHighPrice(highPrice);
        data.setLowPrice(lowPrice);
        data.setClosePrice(closePrice);
        data.setSettlePrice(settlePrice);
        data.setVolume(volume);
        data.setTotalQty(totalQty);
        data.setPosition(position);
        return data;
    }
}
