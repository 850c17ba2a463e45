/*
 * Extends the insert request with the order number and state assigned to it, and is what
 * ByteToObjectUtil.getMonitorOrder fills from a received record.
 */
package com.zenbenia.data.common.bean;

/**
 * 云条件单：下单的内容加上单号和状态
 */
public class MonitorOrder extends MonitorOrderInsert {

    private String orderNo;     //单号
    private char orderState;    //状态

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public char getOrderState() {
        return orderState;
    }

    public void setOrderState(char orderState) {
        this.orderState = orderState;
    }
}
