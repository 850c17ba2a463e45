/*
 * Holds the contract a funds-bet view refers to; setContractData refuses null and then leaves the
 * previous contract in place.
 */
package com.zenbenia.data.quote.bean;

import com.zenbenia.data.common.bean.Contract;

/**
 * 资金博弈数据
 */
public class FundsBetData {

    private Contract contract;  //合约

    public Contract getContract() {
        return contract;
    }

    /**
     * 保存合约；合约为空时返回 false
     */
    public boolean setContractData(Contract contract) {
        if (contract == null) {
            return false;
        }
        this.contract = contract;
        return true;
    }
}
