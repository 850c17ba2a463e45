/*
 * Groups the call and put contracts that share one strike price; the strike is kept as text
 * exactly as supplied, and either contract is null until set.
 */
package com.zenbenia.data.common.bean;

/**
 * 期权合约对：同一执行价的看涨、看跌合约
 */
public class OptionContractPair {

    private String strikePrice;  //执行价
    private Contract contract1;  //看涨合约
    private Contract contract2;  //看跌合约

    public String getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public Contract getContract1() {
        return contract1;
    }

    public void setContract1(Contract contract1) {
        this.contract1 = contract1;
    }

    public Contract getContract2() {
        return contract2;
    }

    public void setContract2(Contract contract2) {
        this.contract2 = contract2;
    }
}
