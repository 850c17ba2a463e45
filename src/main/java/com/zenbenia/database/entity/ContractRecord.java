/*
 * greenDAO maps each instance to one TContract row: a contract number and name, an alternate
 * number, and tCommodityId, which holds a CommodityRecord.commodityId to link the contract to its
 * commodity. Every string starts null in the no-arg constructor.
 */
package com.zenbenia.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 代码表合约 (TContract).
 */
@Entity(nameInDb = "TContract")
public class ContractRecord {

    @Id(autoincrement = true)
    private Long id;
    /**
     * The name is a lowercase t followed by a capital, so the accessors are getTCommodityId and
     * setTCommodityId.
     */
    private String tCommodityId; // 所属品种编号
    private String contractNo; // 合约编号
    private String contractName; // 合约名称
    private String alternateContractNo; // 备用合约编号

    /**
     * Argument order matches the fields, because greenDAO's DAO uses this constructor to build
     * records from query rows.
     */
    public ContractRecord(Long id, String tCommodityId, String contractNo, String contractName, String alternateContractNo) {
        this.id = id;
        this.tCommodityId = tCommodityId;
        this.contractNo = contractNo;
        this.contractName = contractName;
        this.alternateContractNo = alternateContractNo;
    }

    public ContractRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTCommodityId() {
        return this.tCommodityId;
    }

    public void setTCommodityId(String tCommodityId) {
        this.tCommodityId = tCommodityId;
    }

    public String getContractNo() {
        return this.contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return this.contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getAlternateContractNo() {
        return this.alternateContractNo;
    }

    public void setAlternateContractNo(String alternateContractNo) {
        this.alternateContractNo = alternateContractNo;
    }
}
