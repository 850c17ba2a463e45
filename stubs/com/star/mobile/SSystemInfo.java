package com.star.mobile;

/**
 * Stand-in for the maker's native (JNI) trading core: the terminal's system information that the
 * Java side hands to S_InitSysInfo.
 */
public class SSystemInfo {
    private String hostName;
    private String idfv;
    private String sysName;
    private String sysVer;
    private String ip;
    private String appProductVersion;
    private char terminalType;
    private String uuid;

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getIdfv() {
        return idfv;
    }

    public void setIdfv(String idfv) {
        this.idfv = idfv;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public void setSysVer(String sysVer) {
        this.sysVer = sysVer;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public void setAppProductVersion(String appProductVersion) {
        this.appProductVersion = appProductVersion;
    }

    public void setTerminalType(char terminalType) {
        this.terminalType = terminalType;
    }

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 系统名称和版本，如 "Android 14"
     */
    public String getOsInfo() {
        return sysName + " " + sysVer;
    }
}
