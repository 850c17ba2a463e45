/*
 * Answers F10 queries with a status code only. No data is fetched: query checks its argument,
 * logs, and returns.
 */
package com.zenbenia.access;

import android.content.Context;

import com.zenbenia.data.util.EsLog;

/**
 * F10（合约基本资料）查询。包数据和核心库都不给 F10 资料的来源，所以查询总是失败：
 * 空合约号返回 -1，其他返回 -2（无资料来源）。
 */
public class F10Loader {
    private final Context context;

    public F10Loader(Context context) {
        this.context = context;
    }

    public int query(String contractNo) {
        if (contractNo == null || contractNo.isEmpty()) {
            return -1;
        }
        EsLog.d("F10Loader", "query " + contractNo + ": no F10 source");
        return -2;
    }
}
