/*
 * Holds a plate's number, name and the number of its parent plate, all fixed at construction;
 * plates link into a tree when a parentNo matches another plate's no.
 */
package com.talsaza.femas.estar.bean;

/**
 * 插件返回的板块
 */
public class EsPlate {

    private String no;        //板块编号
    private String name;      //板块名称
    private String parentNo;  //上级板块编号

    public EsPlate(String no, String name, String parentNo) {
        this.no = no;
        this.name = name;
        this.parentNo = parentNo;
    }

    public String getNo() {
        return no;
    }

    public String getName() {
        return name;
    }

    public String getParentNo() {
        return parentNo;
    }
}
