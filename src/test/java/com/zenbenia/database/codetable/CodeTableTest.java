/*
 * Checks CodeTable's queries against rows written straight into the Robolectric database through
 * the DAO session. setUp initializes EsDataApi and the CodeTable singleton, clears code-table
 * data, then inserts four commodities, their contracts and update rows for TCommodity and
 * TContract. Each test then reads through CodeTable, CodeTableCache, EsDataApi or the
 * StarApiAndroid core. The singleton and the database outlive a test, so setUp and tearDown both
 * clear them. Tests that change language qualifiers re-run init before reading names.
 */
package com.zenbenia.database.codetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.OptionContractPair;
import com.zenbenia.data.common.bean.OptionSeries;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.database.codetable.cache.CodeTableCache;
import com.zenbenia.database.entity.CommodityRecord;
import com.zenbenia.database.entity.ContractRecord;
import com.zenbenia.database.entity.UpdateRecord;
import com.zenbenia.database.gen.DaoSession;
import com.zenbenia.database.DatabaseManager;
import com.star.mobile.SCommodity;
import com.star.mobile.StarApiAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The code table as an update leaves it (TCommodity, TContract and their TUpdateManager rows),
 * behind the refused licence.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeTableTest {

    private Application app;
    private DaoSession session;
    private CodeTable table;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Saves the default uncaught-exception handler and restores it after EsDataApi.init, so a
        // handler set during init does not stay in force for the test run.
        Thread.UncaughtExceptionHandler keep = Thread.getDefaultUncaughtExceptionHandler();
        EsDataApi.init(app, "any key");
        Thread.setDefaultUncaughtExceptionHandler(keep);
        // One instance, with whatever it cached, serves every test; clearing it before the inserts
        // makes each test start from the same rows.
        table = CodeTable.getInstance();
        table.init(app);
        session = DatabaseManager.getInstance().getDaoSession();
        table.clearCodeTableInfo();

        // The tick numerator, denominator and multiplier are the values the tests work with: ZB
        // 1/32, ES 0.25/1, and the Y option 1/8 with a 0.01 multiplier applied to strikes and the
        // Y future as its base.
        session.getTCommodityDao().insertInTx(
                commodity("DCE|F|Y", "DCE", "CNY", "豆油", "Soybean Oil", 1, 1, 1, ""),
                commodity("CME|F|ZB", "CME", "USD", "美债", "T-Bond", 1, 32, 1, ""),
                commodity("CME|F|ES", "CME", "USD", "标普", "E-mini ES", 0.25, 1, 1, ""),
                commodity("DCE|O|Y", "DCE", "CNY", "豆油期权", "Soybean Oil Option", 1, 8, 0.01f, "DCE|F|Y"));
        // MAIN and NEARBY carry DCE|F|Y|2409 as their alternate number; every other contract uses
        // its own number. Empty names are left for the table to build. The spread's commodity
        // DCE|S|Y has no row. The options give series 2407 and 2409, and the 2409P3500 put is left
        // out.
        session.getTContractDao().insertInTx(
                contract("DCE|F|Y", "DCE|F|Y|2409", ""), contract("DCE|F|Y", "DCE|F|Y|2501", "豆油2501"),
                contract("DCE|F|Y", "DCE|Z|Y|MAIN", "", "DCE|F|Y|2409"), contract("DCE|F|Y", "DCE|Z|Y|INDEX", ""),
                contract("DCE|F|Y", "DCE|Z|Y|NEARBY", "", "DCE|F|Y|2409"), contract("DCE|F|Y", "DCE|Z|Y|SUM", ""),
                contract("DCE|S|Y", "DCE|S|Y|2409|2501", "豆油价差"),
                contract("CME|F|ZB", "CME|F|ZB|2409", "ZB2409"), contract("CME|F|ES", "CME|F|ES|2409", "ES2409"),
                contract("DCE|O|Y", "DCE|O|Y|2407C3450", "Y2407C3450"),
                contract("DCE|O|Y", "DCE|O|Y|2409C3500", "Y2409C3500"),
                contract("DCE|O|Y", "DCE|O|Y|2409C3425", "Y2409C3425"),
                contract("DCE|O|Y", "DCE|O|Y|2409P3425", "Y2409P3425"));
        updated("TCommodity", "TContract");
    }

    @After
    public void tearDown() {
        table.clearCodeTableInfo();
    }

    /**
     * Only the number, exchange, currency, names, tick numerator and denominator, multiplier and
     * base commodity vary; name fills all three name columns, and every other column has the same
     * fixed value in every row.
     */
    private static CommodityRecord commodity(String id, String exchangeNo, String currencyNo, String name,
                                             String enuName, double nume, int deno, float multiple, String base) {
        return new CommodityRecord(null, id, exchangeNo, currencyNo, name, 10, "N", "N", "A", "U", nume, deno,
                multiple, 0, name, name, enuName, "20240601", 100, 1000, base, "", "", "", "", "", "", 0, 0, 0, 0,
                0, 0, 0, 0);
    }

    /**
     * A null id lets the DAO assign one on insert; altNo is what getContract(no, true) resolves
     * to.
     */
    private static ContractRecord contract(String commodityId, String no, String name, String altNo) {
        return new ContractRecord(null, commodityId, no, name, altNo);
    }

    private static ContractRecord contract(String commodityId, String no, String name) {
        return contract(commodityId, no, name, no);
    }

    /**
     * Adds one TUpdateManager row per table name, all with the same time and address; each row
     * also sets that table's bit in getUpdateCode.
     */
    private void updated(String... tables) {
        for (String name : tables) {
            session.getTUpdateManagerDao().insert(new UpdateRecord(null, name, "2024-06-01 08:00:00", "127.0.0.1:7001"));
        }
    }

    private static List<String> nos(List<Contract> contracts) {
        List<String> nos = new ArrayList<>();
        for (Contract contract : contracts) {
            nos.add(contract.getContractNo());
        }
        return nos;
    }

    private List<String> names(String commodityNo) {
        List<String> names = new ArrayList<>();
        for (Contract contract : table.getContractByCommodity(commodityNo)) {
            names.add(contract.getContractName());
        }
        return names;
    }

    @Test
    public void contractsCommoditiesAndAlternateNumbers() {
        // The contracts come back in insertion order, virtual Z contracts included; the spread is
        // absent because it was stored under DCE|S|Y.
        assertEquals(Arrays.asList("DCE|F|Y|2409", "DCE|F|Y|2501", "DCE|Z|Y|MAIN", "DCE|Z|Y|INDEX",
                "DCE|Z|Y|NEARBY", "DCE|Z|Y|SUM"), nos(table.getContractByCommodity("DCE|F|Y")));

        // With false the number itself is looked up; the virtual contract still reports DCE|F|Y,
        // the commodity it was stored under.
        Contract main = table.getContract("DCE|Z|Y|MAIN", false);
        assertEquals("DCE|Z|Y|MAIN", main.getContractNo());
        assertEquals("DCE|F|Y", main.getCommodity().getCommodityNo());
        // 按备用号：主连下的真实合约
        assertEquals("DCE|F|Y|2409", table.getContract("DCE|Z|Y|MAIN", true).getContractNo());
        // 先按备用号取（未缓存）：每次都是同一个真实合约，按本号取的仍是近月自己
        Contract nearby = table.getContract("DCE|Z|Y|NEARBY", true);
        assertEquals("DCE|F|Y|2409", nearby.getContractNo());
        assertSame(nearby, table.getContract("DCE|Z|Y|NEARBY", true));
        assertEquals("DCE|Z|Y|NEARBY", table.getContract("DCE|Z|Y|NEARBY", false).getContractNo());
        assertNull(table.getContract("DCE|F|Y|2612", false));

        // 分子 1、分母 32：最小变动价 0.03125，精度只看分子为 0；分子 0.25 精度 2
        Commodity zb = table.getCommodity("CME|F|ZB");
        assertEquals("CME", zb.getExchange().getExchangeNo());
        assertEquals("USD", zb.getCurrency().getCurrencyNo());
        assertEquals(0.03125, zb.getPriceTick(), 0);
        assertEquals(0, zb.getPricePrec());
        Commodity es = table.getCommodity("CME|F|ES");
        assertEquals(0.25, es.getPriceTick(), 0);
        assertEquals(2, es.getPricePrec());
        // 期权品种列表同样按分子除以分母：1/8
        assertEquals(0.125, table.getOptionCommodity().get(0).getPriceTick(), 0);

        // 按板块取几个品种的合约：换一组品种就是这组的合约，不占品种自己的缓存
        assertEquals(Arrays.asList("CME|F|ZB|2409"),
                nos(table.getContractListByCommodity("CME|F|ES", Arrays.asList("CME|F|ZB"))));
        assertEquals(Arrays.asList("CME|F|ES|2409"),
                nos(table.getContractListByCommodity("CME|F|ES", Arrays.asList("CME|F|ES"))));
        assertEquals(Arrays.asList("CME|F|ES|2409"), nos(table.getContractByCommodity("CME|F|ES")));
    }

    @Test
    public void namesBuiltForVirtualAndPlainNumbersInEachLanguage() {
        // setUp's init already ran under the default qualifiers; for TW and US, init is re-run
        // after each change before names are read.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertEquals(0, EsDataApi.getLanguageType());
        assertEquals(Arrays.asList("豆油2409", "豆油2501", "豆油主连", "豆油指数", "豆油近月", "豆油总量"), names("DCE|F|Y"));

        RuntimeEnvironment.setQualifiers("zh-rTW");
        table.init(app);
        assertEquals(1, EsDataApi.getLanguageType());
        assertEquals(Arrays.asList("豆油2409", "豆油2501", "豆油主連", "豆油指數", "豆油近月", "豆油總量"), names("DCE|F|Y"));

        RuntimeEnvironment.setQualifiers("en-rUS");
        table.init(app);
        assertEquals(2, EsDataApi.getLanguageType());
        // In English, all four virtual contracts get the same suffix after the Chinese commodity
        // name, so their names no longer tell main, index, nearby and sum apart.
        assertEquals(Arrays.asList("豆油2409", "豆油2501", "豆油type", "豆油type", "豆油type", "豆油type"), names("DCE|F|Y"));
    }

    @Test
    public void recordsLoadedAreSyncedToTheCore() {
        // 只有这里用 INE|F|SC：核心库此前没见过它
        session.getTCommodityDao().insert(commodity("INE|F|SC", "INE", "CNY", "原油", "Crude", 0.1, 1, 1, ""));
        session.getTContractDao().insert(contract("INE|F|SC", "INE|F|SC|2409", "原油2409"));
        // Before any table read the core has no contracts for this commodity, so the counts after
        // the read can only come from it.
        assertEquals(0, StarApiAndroid.S_GetContractCount("INE|F|SC"));

        // Per the asserts that follow, this read loads the rows from the database and also passes
        // the commodity and its contract to the core.
        assertEquals(1, table.getContractByCommodity("INE|F|SC").size());

        assertEquals(1, StarApiAndroid.S_GetContractCount("INE|F|SC"));
        assertEquals("原油2409", StarApiAndroid.S_GetContractName("INE|F|SC|2409"));
        SCommodity[] found = new SCommodity[1];
        // A result of 1 and a filled found[0] show that the core holds the commodity, with the
        // name and exchange from its row.
        assertEquals(1, StarApiAndroid.S_GetQCommodityData("", "INE|F|SC", found, 1, (byte) 0));
        assertEquals("原油", found[0].toCommodity().getCommodityName());
        assertEquals("INE", found[0].toCommodity().getExchange().getExchangeNo());
    }

    @Test
    public void searchMergesNumberAndNameMatchesInExchangeOrder() {
        RuntimeEnvironment.setQualifiers("zh-rCN");
        // 按号：期权、价差、主连等都不算；DCE 排在 CME 前，同交易所按号
        assertEquals(Arrays.asList("DCE|F|Y|2409", "CME|F|ES|2409", "CME|F|ZB|2409"),
                nos(table.getContractByKeyWords("09")));
        // 一个字不按号查，按当前语言的品种名查（只取期货品种）
        assertEquals(Arrays.asList("DCE|F|Y|2409", "DCE|F|Y|2501"), nos(table.getContractByKeyWords("豆")));
        // 中文名带月份
        assertEquals(Arrays.asList("DCE|F|Y|2501"), nos(table.getContractByKeyWords("豆油2501")));

        // 英文名：按号与按名都找到 ES 合约，合并后不重复
        RuntimeEnvironment.setQualifiers("en-rUS");
        // Lowercase "es" matches the ES contract, whose number and English name carry "ES", so
        // matching ignores case; ZB and Y lack "es" and stay out.
        assertEquals(Arrays.asList("CME|F|ES|2409"), nos(EsDataApi.getMatchContractData("es")));
        // "Soybean" also begins the option commodity's English name, yet only the futures
        // contracts come back.
        assertEquals(Arrays.asList("DCE|F|Y|2409", "DCE|F|Y|2501"), nos(table.getContractByKeyWords("Soybean")));
    }

    @Test
    public void optionSeriesAndPairsWithScaledSortedStrikes() {
        List<OptionSeries> series = table.getOptionSeriesOfCommodity("DCE|O|Y");
        assertEquals(2, series.size());
        assertEquals("DCE|O|Y|2407", series.get(0).getSeriesNo());
        // 2407 没有期货合约：取后面系列的标的
        assertEquals("DCE|F|Y|2409", series.get(0).getTargetContract().getContractNo());
        assertEquals("DCE|F|Y|2409", series.get(1).getTargetContract().getContractNo());

        // 行权价乘以 0.01，按分母 8 写成分数，再按数值排序
        List<OptionContractPair> pairs = table.getOptionContractPairOfSeriesNo("DCE|O|Y|2409");
        // 3425 × 0.01 = 34.25 = 34 + 2/8 gives "34 2/8", and 3500 × 0.01 = 35 gives "35"; since
        // 34.25 < 35, the 3425 pair sorts first. The call and put at 3425 share one pair.
        assertEquals(2, pairs.size());
        assertEquals("34 2/8", pairs.get(0).getStrikePrice());
        assertEquals("35", pairs.get(1).getStrikePrice());
        assertEquals("DCE|O|Y|2409C3425", pairs.get(0).getContract1().getContractNo());
        assertEquals("Y2409P3425", pairs.get(0).getContract2().getContractName());
        // 没有看跌合约时照号补一个，名称由品种名和月份拼成
        assertEquals("DCE|O|Y|2409P3500", pairs.get(1).getContract2().getContractNo());
        assertEquals("豆油期权2409P3500", pairs.get(1).getContract2().getContractName());
    }

    @Test
    public void updateBitsFollowTheUpdateRowsAndClearTableTakesOneAway() {
        // 12 comes from the two setUp rows. Three more rows raise it to 31, so they add 19.
        // Removing TContract later drops it to 23, so TContract is worth 8 and TCommodity 4.
        assertEquals(12, table.getUpdateCode());
        assertEquals("2024-06-01 08:00:00", table.getQuoteUpdateTime());
        assertEquals("127.0.0.1:7001", table.getQuoteUpdateAddress());
        updated("TCurrency", "TExchange", "TChargeCommodity");
        assertEquals(31, table.getUpdateCode());

        PlateContent content = new PlateContent();
        content.setContAttr('C');
        content.setPlateCode("CME|F|ZB");
        // Attribute 'C' with a commodity number as plate code gives that commodity's contracts.
        assertEquals(Arrays.asList("CME|F|ZB|2409"), nos(EsDataApi.getContractOfContent(content)));

        // A second cache on the same database: clearing TContract empties its rows and removes its
        // update row, so 31 - 8 = 23.
        new CodeTableCache(app).clearTable("TContract");
        assertEquals(23, table.getUpdateCode());
        assertEquals(0, session.getTContractDao().count());
        // The quote time is expected to be empty once the TContract update row is gone, although
        // the remaining update rows keep their time.
        assertEquals("", table.getQuoteUpdateTime());
        // 合约表没了：查询走核心库，它有代码表同步过去的合约
        assertEquals(Arrays.asList("CME|F|ZB|2409"), nos(EsDataApi.getContractOfContent(content)));
    }

    @Test
    public void clearCacheDropsOnlyMemory() {
        // The first get loads the contract into this instance's memory.
        CodeTableCache cache = new CodeTableCache(app);
        assertNotNull(cache.getContract("CME|F|ES|2409", false));
        // Deletes through the DAO directly, so the cache's memory is not touched.
        session.getTContractDao().deleteAll();
        // 内存里还有；清缓存后按库里的（已删）回答，更新记录不动
        assertNotNull(cache.getContract("CME|F|ES|2409", false));
        cache.clearCache();
        assertNull(cache.getContract("CME|F|ES|2409", false));
        assertEquals(12, table.getUpdateCode());
    }
}
