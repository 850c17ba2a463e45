/*
 * Plain holder for one trade tick, filled in field order by ByteToObjectUtil.getHisDetailData from
 * a 44-byte record.
 */
package com.zenbenia.data.quote.bean;

/**
 * 逐笔成交
 */
public class HisDetailData {

    /**
     * Read as a signed long from a 64-bit field; a yyyyMMddHHmmssSSS value has 17 digits, well
     * below Long.MAX_VALUE.
     */
    private long dateTimeStamp;  //时间戳 yyyyMMddHHmmssSSS
    private double lastPrice;    //成交价
    /**
     * Also read as a signed long from a 64-bit field.
     */
    private long lastQty;        //成交量
    /**
     * Signed 32-bit, so it can carry a decrease as a negative number.
     */
    private int positionChg;     //持仓变化
    private double buyPrice;     //买价
    private double sellPrice;    //卖价

    public long getDateTimeStamp() {
        return dateTimeStamp;
    }

    public void setDateTimeStamp(long dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public long getLastQty() {
        return lastQty;
    }

    public void setLastQty(long lastQty) {
        this.lastQty = lastQty;
    }

    public int getPositionChg() {
        return positionChg;
    }

    public void setPositionChg(int positionChg) {
        this.positionChg = positionChg;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }
}
