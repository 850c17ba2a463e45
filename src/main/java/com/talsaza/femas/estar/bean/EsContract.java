/*
 * Plain holder for a contract's number, name and exchange number. The values are set once in the
 * constructor and there are no setters, so an instance never changes after it is built.
 */
package com.talsaza.femas.estar.bean;

/**
 * 插件返回的合约
 */
public class EsContract {

    private String no;          //合约号
    private String name;        //合约名称
    private String exchangeNo;  //交易所编号

    public EsContract(String no, String name, String exchangeNo) {
        this.no = no;
        this.name = name;
        this.exchangeNo = exchangeNo;
    }

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }
}
