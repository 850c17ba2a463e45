/*
 * Plain order request holding the contract number, direction code, price and quantity;
 * MonitorOrder inherits these fields, so any field added here also appears on every MonitorOrder.
 */
package com.zenbenia.data.common.bean;

/**
 * 云条件单下单
 */
public class MonitorOrderInsert {

    private String contractNo;  //合约号
    private char direct;        //买卖方向
    private double orderPrice;  //委托价
    /**
     * Filled from an unsigned 32-bit field by ByteToObjectUtil, so values read there run from 0 to
     * 4294967295.
     */
    private long orderQty;      //委托量

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public char getDirect() {
        return direct;
    }

    public void setDirect(char direct) {
        this.direct = direct;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public long getOrderQty() {
        return orderQty;
    }

    public void setOrderQty(long orderQty) {
        this.orderQty = orderQty;
    }
}
