/*
 * Mutable description of one server address: company, name, IP and port. equals and hashCode use
 * only ip, port and addrNo, so entries that differ only in company or name count as the same
 * address in sets and maps.
 */
package com.zenbenia.data.common.bean;

import android.text.TextUtils;

import java.util.Objects;

/**
 * 服务地址
 */
public class AddrInfo {

    private String addrNo;      //地址编号
    private String companyNo;   //公司编号
    private String companyName; //公司名称
    private String name;        //地址名称
    private String ip;          //IP
    private int port;           //端口

    public String getAddrNo() {
        return addrNo;
    }

    public void setAddrNo(String addrNo) {
        this.addrNo = addrNo;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * 公司名称 + 空格 + 地址名称；无公司名称时只有地址名称
     */
    public String getDisplayName() {
        // isEmpty treats null and "" alike. A companyName of "Alpha" with name "Main" gives "Alpha
        // Main"; with no company name the result is just "Main".
        if (TextUtils.isEmpty(companyName)) {
            return name;
        }
        return companyName + " " + name;
    }

    /**
     * 同一地址：IP、端口和地址编号都相同
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddrInfo that = (AddrInfo) o;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // AddrInfo.
        return port == that.port && Objects.equals(ip, that.ip) && Objects.equals(addrNo, that.addrNo);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals. Changing ip, port or addrNo while the object
        // is in a HashSet or is a HashMap key makes it unreachable there.
        return Objects.hash(ip, port, addrNo);
    }
}
