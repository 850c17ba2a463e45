/*
 * Pairs a commodity name with its contracts. The list is stored as passed, not copied, so later
 * changes the caller makes to it show through getContracts.
 */
package com.talsaza.femas.estar.bean;

import java.util.List;

/**
 * 插件返回的品种及其合约
 */
public class EsCommodity {

    private String name;                //品种名称
    private List<EsContract> contracts; //合约列表

    public EsCommodity(String name, List<EsContract> contracts) {
        this.name = name;
        this.contracts = contracts;
    }

    public String getName() {
        return name;
    }

    public List<EsContract> getContracts() {
        return contracts;
    }
}
