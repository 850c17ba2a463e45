/*
 * Plain holder for one depth level: price, quantity, and separate flags for whether the price and
 * the quantity are implied, so a level can have either, both or neither implied.
 */
package com.zenbenia.data.quote.bean;

/**
 * 深度行情的一档：价格、数量及是否为隐含
 */
public class QuoteField {

    private double price;           //价格
    private long qty;               //数量
    private boolean impliedPrice;   //隐含价
    private boolean impliedQty;     //隐含量

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getQty() {
        return qty;
    }

    public void setQty(long qty) {
        this.qty = qty;
    }

    public boolean isImpliedPrice() {
        return impliedPrice;
    }

    public void setImpliedPrice(boolean impliedPrice) {
        this.impliedPrice = impliedPrice;
    }

    public boolean isImpliedQty() {
        return impliedQty;
    }

    public void setImpliedQty(boolean impliedQty) {
        this.impliedQty = impliedQty;
    }
}
