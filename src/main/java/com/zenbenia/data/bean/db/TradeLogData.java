/*
 * Realm record for one entry in a trade log. It holds the company and user it belongs to, the
 * contract, order and match numbers involved, the order state, where the action started, when it
 * happened and two text descriptions. Apart from the constructor, every method is a plain getter
 * or setter.
 */
package com.zenbenia.data.bean.db;

import io.realm.RealmObject;

import java.util.Date;

public class TradeLogData extends RealmObject {

    private String companyNo;     //公司登录号
    private String userNo;        //用户号
    
    private String contractNo;     //合约号
    private String matchNo;       //成交编号
    private String orderState;    //单据状态
    /**
     * Defaults to true through the constructor rather than to false.
     */
    private boolean show;         //是否需要显示
    private String orderNo;       //单据编号
    /**
     * Stored as a plain int; the values it takes are set by callers and are not checked here.
     */
    private int sourceWay;//发起源
    private Date dateTime;        //变更时间
    private String content;//发生的业务描述
    private String subContent;//更新内容

    /**
     * Realm needs a public no-argument constructor; going through it also marks each new entry as
     * shown, so callers only need to set show to hide an entry.
     */
    public TradeLogData() {
        setShow(true);
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContent() {
        return content;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public int getSourceWay() {
        return sourceWay;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getUserNo() {
        return userNo;
    }

    public boolean isShow() {
        return show;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSourceWay(int sourceWay) {
        this.sourceWay = sourceWay;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
