/*
 * Plain holder for a company offered for account opening: its opening code, its name and a flag
 * for whether opening is internal.
 */
package com.zenbenia.data.trade.bean;

/**
 * 开户公司
 */
public class OpenCompanyInfo {

    private String openCode;         //开户代码
    private String openCompanyName;  //公司名称
    /**
     * False for a new instance until set.
     */
    private boolean inner;           //是否内部开户

    public String getOpenCode() {
        return openCode;
    }

    public void setOpenCode(String openCode) {
        this.openCode = openCode;
    }

    public String getOpenCompanyName() {
        return openCompanyName;
    }

    public void setOpenCompanyName(String openCompanyName) {
        this.openCompanyName = openCompanyName;
    }

    public boolean isInner() {
        return inner;
    }

    public void setInner(boolean inner) {
        this.inner = inner;
    }
}
