package com.star.mobile;

import com.zenbenia.data.common.bean.OptionSeries;

/**
 * Stand-in for the maker's native (JNI) trading core: an option series. The stand-in gets no
 * option series from the Java side, so its series queries fill none.
 */
public class SOptionSeries {
    private String seriesNo;           //系列编号
    private SCommodity commodity;      //期权品种
    private SContract targetContract;  //标的合约
    private long expiryDate;           //到期日 yyyyMMdd
    private int expiryDays;            //剩余天数

    public OptionSeries toOptionSeries() {
        OptionSeries series = new OptionSeries();
        series.setSeriesNo(seriesNo);
        series.setCommodity(commodity == null ? null : commodity.toCommodity());
        series.setTargetContract(targetContract == null ? null : targetContract.toContract());
        series.setExpiryDate(expiryDate);
        series.setExpiryDays(expiryDays);
        return series;
    }
}
