/*
 * Plain holder for version data: the current version, the lowest supported version, and the update
 * time and notes, all kept as text.
 */
package com.zenbenia.data.common.bean;

/**
 * 版本信息
 */
public class VersionInfo {

    private String curVersion;   //当前版本
    /**
     * Stored as text, so any ordering against curVersion is left to the caller.
     */
    private String baseVersion;  //最低版本
    private String updateDate;   //更新时间
    private String updateInfo;   //更新说明

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public String getBaseVersion() {
        return baseVersion;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}
