/*
 * Mutable pair of a sort value and a contract number; value starts at 0.0 and contractNo at null
 * until they are set.
 */
package com.zenbenia.data.bean.quote;

/**
 * 排序结果中的一条：排序值与合约号
 */
public class ContractSortData {

    private double value;       //排序值
    private String contractNo;  //合约号

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }
}
