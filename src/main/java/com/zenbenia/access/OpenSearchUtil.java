/*
 * Counts the bundled open-account companies that match a search text, reading the list from
 * AccessHelper on each call.
 */
package com.zenbenia.access;

import com.zenbenia.data.trade.bean.OpenCompanyInfo;

/**
 * 开户公司查询：在包数据的开户公司中按开户代码或名称查找
 */
public class OpenSearchUtil {

    /**
     * 开户代码或公司名称含 memberId 的公司个数，最多数到 max
     */
    public int search(String memberId, int max) {
        if (memberId == null || memberId.isEmpty()) {
            return 0;
        }
        int count = 0;
        for (OpenCompanyInfo info : AccessHelper.getInstance().getOpenCompanies()) {
            // This check comes before matching, so a max of 0 or less always gives 0 and the count
            // never goes above max. Searching "80" over codes 8001, 8002 and 1800 with max 2 stops
            // after the second match and returns 2.
            if (count >= max) {
                break;
            }
            String code = info.getOpenCode();
            String name = info.getOpenCompanyName();
            // contains is case-sensitive and matches anywhere in the code or the name.
            if ((code != null && code.contains(memberId)) || (name != null && name.contains(memberId))) {
                count++;
            }
        }
        return count;
    }
}
