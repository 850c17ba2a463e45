/*
 * Plain request naming an order by its number and carrying a one-character action code; the
 * meaning of each code is not defined here.
 */
package com.zenbenia.data.common.bean;

/**
 * 云条件单操作（撤单、暂停、启动等）
 */
public class MonitorOrderAction {

    private String orderNo;   //单号
    private char actionType;  //操作类型

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public char getActionType() {
        return actionType;
    }

    public void setActionType(char actionType) {
        this.actionType = actionType;
    }
}
