/*
 * Immutable pair of a bar type code and a count, set once in the constructor, such as type 'M'
 * with slice 5 for five-minute bars.
 */
package com.zenbenia.data.quote.bean;

/**
 * K线周期：类型（M 分钟、H 小时、D 日、W 周、O 月）与周期数
 */
public class KLinePeriod {

    private char kLineType;  //周期类型
    private int kLineSlice;  //周期数

    public KLinePeriod(char type, int slice) {
        this.kLineType = type;
        this.kLineSlice = slice;
    }

    public char getKLineType() {
        return kLineType;
    }

    public int getKLineSlice() {
        return kLineSlice;
    }
}
