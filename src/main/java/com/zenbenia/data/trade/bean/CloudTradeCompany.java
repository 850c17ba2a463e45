/*
 * Plain holder for a cloud trading company entry: company number and name, trading address number
 * and name, the trade API type as text and a one-character simulated-trading flag.
 */
package com.zenbenia.data.trade.bean;

/**
 * 云交易公司
 */
public class CloudTradeCompany {

    private String companyNo;     //公司编号
    private String companyName;   //公司名称
    private String addrTypeNo;    //交易地址编号
    private String addrTypeName;  //交易地址名称
    private String tradeApi;      //交易接口类型
    /**
     * A char code rather than a boolean; before it is set it holds the char value 0, which matches
     * no printable code.
     */
    private char simulateTrade;   //模拟交易标记

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddrTypeNo() {
        return addrTypeNo;
    }

    public void setAddrTypeNo(String addrTypeNo) {
        this.addrTypeNo = addrTypeNo;
    }

    public String getAddrTypeName() {
        return addrTypeName;
    }

    public void setAddrTypeName(String addrTypeName) {
        this.addrTypeName = addrTypeName;
    }

    public String getTradeApi() {
        return tradeApi;
    }

    public void setTradeApi(String tradeApi) {
        this.tradeApi = tradeApi;
    }

    public char getSimulateTrade() {
        return simulateTrade;
    }

    public void setSimulateTrade(char simulateTrade) {
        this.simulateTrade = simulateTrade;
    }
}
