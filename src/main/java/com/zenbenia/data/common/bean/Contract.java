/*
 * Holds a tradable contract's number, name and owning commodity, and classifies it from those:
 * arbitrage by the second "|" field of the number, foreign by whether the commodity's exchange
 * number is outside a fixed domestic list. Equality and hashing use only the contract number, so
 * contracts match as map keys or set members whatever their name or commodity.
 */
package com.zenbenia.data.common.bean;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 合约
 */
public class Contract {

    // 国内交易所
    private static final List<String> DOMESTIC_EXCHANGES = Arrays.asList(
            "ZCE", "DCE", "SHFE", "INE", "TALSAZA", "SGE", "SSE", "SZSE");

    private String contractNo;    //合约编号
    private String contractName;  //合约名称
    private Commodity commodity;  //所属品种

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Commodity getCommodity() {
        return commodity;
    }

    public void setCommodity(Commodity commodity) {
        this.commodity = commodity;
    }

    /**
     * 套利合约：合约号按 "|" 分段，第二段为 S、s、M 或 m，如 "DCE|S|A|B|2405"
     */
    public boolean isArbitrageContract() {
        if (contractNo == null) {
            return false;
        }
        // String.split drops trailing empty fields, so "DCE|" gives one field and returns false,
        // as does a number with no "|"; "DCE|F|A|2405" gives "F" and returns false.
        String[] fields = contractNo.split("\\|");
        if (fields.length < 2) {
            return false;
        }
        String type = fields[1];
        return "S".equals(type) || "s".equals(type) || "M".equals(type) || "m".equals(type);
    }

    /**
     * 外盘合约：所属品种的交易所不是国内交易所
     */
    public boolean isForeignContract() {
        // Needs commodity and its exchange to be set; a null exchange number is not in the list
        // and so counts as foreign.
        return !DOMESTIC_EXCHANGES.contains(commodity.getExchange().getExchangeNo());
    }

    /**
     * 合约号相同即为同一合约
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Contract that = (Contract) o;
        // Two contracts whose numbers are both null are equal.
        return Objects.equals(contractNo, that.contractNo);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contractNo);
    }

    @Override
    public String toString() {
        return "Contract{" +
                "ContractNo='" + contractNo + '\'' +
                ", ContractName='" + contractName + '\'' +
                '}';
    }
}
