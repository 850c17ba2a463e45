package com.zenbenia.access;

import com.zenbenia.data.trade.bean.OpenCompanyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户公司查询：在包数据的开户公司中按编号或名称查找
 */
public class OpenSearchUtil {
    private final List<OpenCompanyInfo> result = new ArrayList<>();

    /**
     * 找开户代码或公司名称含 memberId 的公司，最多 max 个；返回找到的个数
     */
    public int search(String memberId, int max) {
        result.clear();
        if (memberId == null || memberId.isEmpty()) {
            return 0;
        }
        for (OpenCompanyInfo info : AccessHelper.getInstance().getOpenCompanies()) {
            if (result.size() >= max) {
                break;
            }
            String code = info.getOpenCode();
            String name = info.getOpenCompanyName();
            if ((code != null && code.contains(memberId)) || (name != null && name.contains(memberId))) {
                result.add(info);
            }
        }
        return result.size();
    }

    public List<OpenCompanyInfo> getResult() {
        return result;
    }
}
