/*
 * Describes one option series: its option commodity, the underlying contract, the expiry as a
 * yyyyMMdd number and the days remaining. Expiry date and remaining days are stored independently,
 * so a caller setting one must keep the other consistent. toString shows only the series number
 * and expiry date.
 */
package com.zenbenia.data.common.bean;

/**
 * 期权系列
 */
public class OptionSeries {

    private String seriesNo;          //系列编号
    private Commodity commodity;      //期权品种
    private Contract targetContract;  //标的合约
    /**
     * Kept as a number, so a later yyyyMMdd date is a larger value and dates compare directly.
     */
    private long expiryDate;          //到期日 yyyyMMdd
    private int expiryDays;           //剩余天数

    public String getSeriesNo() {
        return seriesNo;
    }

    public void setSeriesNo(String seriesNo) {
        this.seriesNo = seriesNo;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    public Contract getTargetContract() {
        return targetContract;
    }

    public void setTargetContract(Contract targetContract) {
        this.targetContract = targetContract;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public int getExpiryDays() {
        return expiryDays;
    }

    public void setExpiryDays(int expiryDays) {
        this.expiryDays = expiryDays;
    }

    @Override
    public String toString() {
        return "OptionSeries{" +
                "SeriesNo='" + seriesNo + '\'' +
                ", ExpiryDate=" + expiryDate +
                '}';
    }
}
