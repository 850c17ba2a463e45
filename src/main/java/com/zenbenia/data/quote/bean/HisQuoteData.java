/*
 * Holds one bar of K-line or minute data, as filled by ByteToObjectUtil.getHisQuoteData, plus a
 * link to the previous bar so callers can chain bars. Timestamp, volume, total quantity and
 * position are BigInteger because the record carries them as unsigned 64-bit values that may
 * exceed Long.MAX_VALUE. Average price, validity and the previous-bar link are not in that record
 * and stay at their defaults until set.
 */
package com.zenbenia.data.quote.bean;

import java.math.BigInteger;

/**
 * K线、分钟线数据
 */
public class HisQuoteData implements Cloneable {

    /**
     * Set as a BigInteger but read back as its decimal string through getDateTimeStamp.
     */
    private BigInteger dateTimeStamp;    //时间戳 yyyyMMddHHmmssSSS
    private long tradeDate;              //交易日 yyyyMMdd
    private double openPrice;            //开盘价
    private double highPrice;            //最高价
    private double lowPrice;             //最低价
    private double closePrice;           //收盘价
    private double settlePrice;          //结算价
    private double avgPrice;             //均价
    private BigInteger volume;           //成交量
    private BigInteger totalQty;         //总成交量
    private BigInteger position;         //持仓量
    private boolean validity;            //是否有效
    /**
     * Shared, not copied, by clone, so bars built from clones point back to the same previous
     * objects.
     */
    private HisQuoteData preKlineEntity; //前一根K线

    /**
     * 时间戳的十进制文本，未设置时为 null
     */
    public String getDateTimeStamp() {
        return dateTimeStamp == null ? null : dateTimeStamp.toString();
    }

    public void setDateTimeStamp(BigInteger dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }

    public long getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public double getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(double settlePrice) {
        this.settlePrice = settlePrice;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public BigInteger getVolume() {
        return volume;
    }

    public void setVolume(BigInteger volume) {
        this.volume = volume;
    }

    public BigInteger getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(BigInteger totalQty) {
        this.totalQty = totalQty;
    }

    public BigInteger getPosition() {
        return position;
    }

    public void setPosition(BigInteger position) {
        this.position = position;
    }

    public boolean isValidity() {
        return validity;
    }

    public void setValidity(boolean validity) {
        this.validity = validity;
    }

    public HisQuoteData getPreKlineEntity() {
        return preKlineEntity;
    }

    public void setPreKlineEntity(HisQuoteData preKlineEntity) {
        this.preKlineEntity = preKlineEntity;
    }

    /**
     * 浅拷贝：前一根K线引用与原对象相同
     */
    @Override
    public HisQuoteData clone() {
        try {
            // The class implements Cloneable, so Object.clone cannot throw here and the catch only
            // turns an impossible case into an AssertionError; every field is copied as-is, and
            // the shared BigInteger values cannot change through either object since BigInteger is
            // immutable.
            return (HisQuoteData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
