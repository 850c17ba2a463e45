/*
 * Stores a trade report as a Realm record holding the owner, a date range, a creation date and the
 * raw report text. The two annotated methods can be called from JavaScript once the object is
 * registered with a WebView. They let a page fetch the report text and resolve contract names
 * through EsDataApi, while the remaining methods are plain getters and setters.
 */
package com.zenbenia.data.bean.db;

import android.webkit.JavascriptInterface;

import com.zenbenia.data.api.EsDataApi;

import io.realm.RealmObject;

import java.util.Date;

public class EsTradeReportBean extends RealmObject {

    private String id;//唯一id

    private String companyNo;//公司号
    private String userNo;//用户号
    private String addrNo;//接收模象
    private String startDate;
    private String endDate;

    private Date createdDate;
    private String tradeReportDataStr;

    @JavascriptInterface
    public String getContractName(String contractNo) {
        // Delegates to EsDataApi so that script can turn a contract number into a display name.
        return EsDataApi.getContractName(contractNo);
    }

    @JavascriptInterface
    public String getData() {
        // Every NUL character in the stored text becomes the digit 0 before the page sees it; a
        // null tradeReportDataStr throws a NullPointerException here.
        return tradeReportDataStr.replaceAll("\0", "0");
    }

    public String getAddrNo() {
        return addrNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTradeReportDataStr() {
        return tradeReportDataStr;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setAddrNo(String addrNo) {
        this.addrNo = addrNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTradeReportDataStr(String tradeReportDataStr) {
        this.tradeReportDataStr = tradeReportDataStr;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
