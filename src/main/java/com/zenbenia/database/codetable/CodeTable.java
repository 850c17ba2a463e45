/*
 * init opens the database through DatabaseManager and builds a CodeTableCache, and every lookup is
 * delegated to that cache, so init must come first. The update code and the contract update time
 * and address are read straight from TUpdateManager rows. clearCodeTableInfo and mannualUpdate act
 * on the cache.
 */
package com.zenbenia.database.codetable;

import android.content.Context;

import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.OptionContractPair;
import com.zenbenia.data.common.bean.OptionSeries;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.codetable.cache.CodeTableCache;
import com.zenbenia.database.entity.UpdateRecord;
import com.zenbenia.database.gen.TUpdateManagerDao;

import java.util.List;

/**
 * 代码表：更新后的代码表（greenDAO 数据库）的对外接口，查询转给 CodeTableCache。
 * 更新码的每一位表示一张表已更新（TUpdateManager 中有它的记录）：
 * 1 TCurrency，2 TExchange，4 TCommodity，8 TContract，16 TChargeCommodity。
 */
public class CodeTable {
    /**
     * Index i here is the bit 1 << i of the update code, so reordering this array changes what
     * every code means.
     */
    private static final String[] TABLES = {"TCurrency", "TExchange", "TCommodity", "TContract", "TChargeCommodity"};

    private static volatile CodeTable instance;

    private CodeTableCache cache;

    private CodeTable() {
    }

    public static CodeTable getInstance() {
        if (instance == null) {
            synchronized (CodeTable.class) {
                if (instance == null) {
                    instance = new CodeTable();
                }
            }
        }
        return instance;
    }

    /**
     * 打开数据库，并新建内存缓存
     */
    public void init(Context context) {
        DatabaseManager.getInstance().init(context);
        // Calling init again keeps the open database but replaces the cache with a new instance.
        cache = new CodeTableCache(context.getApplicationContext());
    }

    /**
     * init 之前为 0，即各表都用核心库的代码表
     */
    public int getUpdateCode() {
        // A null cache means init has not run, and the session that getUpdateRecords needs is
        // opened only by init.
        if (cache == null) {
            return 0;
        }
        int code = 0;
        for (UpdateRecord record : getUpdateRecords()) {
            for (int i = 0; i < TABLES.length; i++) {
                if (TABLES[i].equals(record.getTableName())) {
                    // Example: rows for TCommodity and TContract give 1 << 2 | 1 << 3 = 12. A
                    // repeated table name sets the same bit again, and an unknown name adds
                    // nothing.
                    code |= 1 << i;
                }
            }
        }
        return code;
    }

    /**
     * 合约表的更新时间，没有记录时为 ""
     */
    public String getQuoteUpdateTime() {
        UpdateRecord record = getContractUpdateRecord();
        // Needs the database opened by init; a record whose time is null also yields "".
        return record == null || record.getUpdateTime() == null ? "" : record.getUpdateTime();
    }

    /**
     * 合约表的更新地址，没有记录时为 ""
     */
    public String getQuoteUpdateAddress() {
        UpdateRecord record = getContractUpdateRecord();
        return record == null || record.getUpdateAddress() == null ? "" : record.getUpdateAddress();
    }

    public Commodity getCommodity(String commodityNo) {
        return cache.getCommodity(commodityNo);
    }

    public Contract getContract(String contractNo, boolean bAltNo) {
        return cache.getContract(contractNo, bAltNo);
    }

    public List<Contract> getContractByCommodity(String commodityNo) {
        return cache.getContractsByCommodity(commodityNo);
    }

    public List<Contract> getContractListByCommodity(String plateNo, List<String> commodityNos) {
        return cache.getContractsByCommodityIds(plateNo, commodityNos);
    }

    public List<Contract> getContractByKeyWords(String keyword) {
        return cache.searchContracts(keyword);
    }

    public List<Commodity> getOptionCommodity() {
        return cache.getOptionCommodities();
    }

    public List<OptionSeries> getOptionSeriesOfCommodity(String commodityNo) {
        return cache.getOptionSeries(commodityNo);
    }

    public List<OptionContractPair> getOptionContractPairOfSeriesNo(String seriesNo) {
        return cache.getOptionContractPairs(seriesNo);
    }

    public List<OptionContractPair> getOptionContractPairData(String seriesNo) {
        // Makes the same cache call as getOptionContractPairOfSeriesNo, so both return the same
        // pairs for a series.
        return cache.getOptionContractPairs(seriesNo);
    }

    /**
     * 清空各表及其更新记录，并清内存缓存；之后查询都走核心库
     */
    public void clearCodeTableInfo() {
        // The tables are emptied first, then their update records, so getUpdateCode reads 0
        // afterwards; the memory cache is dropped last, so nothing cached from the old tables
        // remains.
        for (String table : TABLES) {
            cache.clearTable(table);
        }
        cache.clearUpdateRecords();
        cache.clearCache();
    }

    /**
     * 手动更新：丢掉内存缓存，之后的查询重新读数据库中的代码表
     */
    public void mannualUpdate() {
        cache.clearCache();
    }

    private List<UpdateRecord> getUpdateRecords() {
        return DatabaseManager.getInstance().getDaoSession().getTUpdateManagerDao().loadAll();
    }

    private UpdateRecord getContractUpdateRecord() {
        // limit(1) returns at most one TContract row; if several exist, the first in query order
        // wins, and if none exists the method returns null.
        List<UpdateRecord> records = DatabaseManager.getInstance().getDaoSession().getTUpdateManagerDao()
                .queryBuilder()
                .where(TUpdateManagerDao.Properties.TableName.eq("TContract"))
                .limit(1)
                .list();
        return records.isEmpty() ? null : records.get(0);
    }
}
