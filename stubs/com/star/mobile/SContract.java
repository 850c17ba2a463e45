package com.star.mobile;

import com.zenbenia.data.common.bean.Contract;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the maker's native (JNI) trading core: a contract, as the Java side syncs it
 * (the 174-byte record of CodeTableCache.syncContract).
 */
public class SContract {
    // CodeTableCache.syncContract 写入的记录长度
    static final int RECORD_SIZE = 174;

    String commodityNo = "";
    String contractNo = "";
    String contractName = "";
    String alternateNo = "";
    // 查询时由 StarApiAndroid 补上
    SCommodity commodity;

    public String getContractNo() {
        return contractNo;
    }

    public SCommodity getCommodity() {
        return commodity;
    }

    /**
     * Reads one record in the order and widths CodeTableCache writes it.
     */
    static SContract fromRecord(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data, 0, RECORD_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        SContract c = new SContract();
        c.commodityNo = SCommodity.getString(buf, 21);
        c.contractNo = SCommodity.getString(buf, 51);
        c.contractName = SCommodity.getString(buf, 51);
        c.alternateNo = SCommodity.getString(buf, 51);
        return c;
    }

    // 原地填充（S_GetContractUnderlay）
    void set(SContract from) {
        commodityNo = from.commodityNo;
        contractNo = from.contractNo;
        contractName = from.contractName;
        alternateNo = from.alternateNo;
        commodity = from.commodity;
    }

    public Contract toContract() {
        Contract contract = new Contract();
        contract.setContractNo(contractNo);
        contract.setContractName(contractName);
        contract.setCommodity(commodity == null ? null : commodity.toCommodity());
        return contract;
    }
}
