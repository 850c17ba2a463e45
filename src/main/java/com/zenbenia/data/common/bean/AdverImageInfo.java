/*
 * Mutable holder for one advert image's address and its start, end and update dates.
 */
package com.zenbenia.data.common.bean;

/**
 * 广告图片信息
 */
public class AdverImageInfo {

    private String advertImageUrl;       //图片地址
    /**
     * Dates are kept as the text they arrive in. Nothing here parses, checks or compares them, so
     * a start date after the end date is stored as is.
     */
    private String advertImgStartDate;   //开始日期
    private String advertImgEndDate;     //结束日期
    private String advertImgUpdateDate;  //更新时间

    public String getAdvertImageUrl() {
        return advertImageUrl;
    }

    public void setAdvertImageUrl(String advertImageUrl) {
        this.advertImageUrl = advertImageUrl;
    }

    public String getAdvertImgStartDate() {
        return advertImgStartDate;
    }

    public void setAdvertImgStartDate(String advertImgStartDate) {
        this.advertImgStartDate = advertImgStartDate;
    }

    public String getAdvertImgEndDate() {
        return advertImgEndDate;
    }

    public void setAdvertImgEndDate(String advertImgEndDate) {
        this.advertImgEndDate = advertImgEndDate;
    }

    public String getAdvertImgUpdateDate() {
        return advertImgUpdateDate;
    }

    public void setAdvertImgUpdateDate(String advertImgUpdateDate) {
        this.advertImgUpdateDate = advertImgUpdateDate;
    }
}
