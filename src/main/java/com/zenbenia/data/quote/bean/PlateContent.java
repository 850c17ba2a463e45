/*
 * Plain holder linking a plate, by its number, to one commodity or contract code, with a
 * one-character attribute code; many entries can share one plate number.
 */
package com.zenbenia.data.quote.bean;

/**
 * 板块内容：一个品种或合约代码
 */
public class PlateContent {

    private String plateNo;    //所属板块编号
    private String plateCode;  //品种或合约代码
    private char contAttr;     //内容属性

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public char getContAttr() {
        return contAttr;
    }

    public void setContAttr(char contAttr) {
        this.contAttr = contAttr;
    }
}
