/*
 * Holds a quote plate with its number, name and parent number, forming a tree in which a plate
 * without a parent number is top level.
 */
package com.zenbenia.data.quote.bean;

import android.text.TextUtils;

/**
 * 行情板块
 */
public class Plate {

    private String plateNo;        //板块编号
    private String plateName;      //板块名称
    private String parentPlateNo;  //上级板块编号

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getParentPlateNo() {
        return parentPlateNo;
    }

    public void setParentPlateNo(String parentPlateNo) {
        this.parentPlateNo = parentPlateNo;
    }

    /**
     * 一级板块：没有上级板块编号
     */
    public boolean isFirstPlate() {
        // Android's TextUtils.isEmpty treats both null and "" as empty, so either marks a
        // top-level plate.
        return TextUtils.isEmpty(parentPlateNo);
    }
}
