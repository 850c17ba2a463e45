/*
 * Carries the options for a minute-data request: the contract, a start timestamp, a day count, a
 * calculation flag and a head fill type that is limited to 1, 2 or 3 once set.
 */
package com.zenbenia.data.bean.quote;

import com.zenbenia.data.common.bean.Contract;

public class EsMinDataParams {

    private Contract contract;
    private long beginTimestamp;
    private int days;
    private boolean isCal;
    /**
     * Stays 0 until setHeadFillType is called, and that setter never stores 0.
     */
    private int headFillType;

    public EsMinDataParams() {
    }

    public long getBeginTimestamp() {
        return beginTimestamp;
    }

    public Contract getContract() {
        return contract;
    }

    public int getDays() {
        return days;
    }

    public int getHeadFillType() {
        return headFillType;
    }

    public boolean isCal() {
        return isCal;
    }

    public void setBeginTimestamp(long beginTimestamp) {
        this.beginTimestamp = beginTimestamp;
    }

    public void setCal(boolean cal) {
        isCal = cal;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setHeadFillType(int headFillType) {
        // any value other than 1 or 3 falls back to 2
        switch (headFillType) {
            case 1:
                this.headFillType = 1;
                break;
            case 2:
                this.headFillType = 2;
                break;
            case 3:
                this.headFillType = 3;
                break;
            // For example, 0, -1 and 7 all store 2.
            default:
                this.headFillType = 2;
                break;

        }
    }
}
