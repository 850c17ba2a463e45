/*
 * Tests EsUtil's K-line periods, plate lists, commodity grouping, contract lookup and tick nature
 * against data loaded the way the app loads it. start writes a package-data JSON file into the
 * cache directory and points the download at a port nobody listens on, so AccessHelper falls back
 * to that file. It waits until the file's unique cloud key is visible, then refills the commodity,
 * contract and update tables in the database. setUp initialises EsDataApi before every test while
 * keeping the default uncaught-exception handler. tearDown clears the system properties and the
 * code table, so no test sees another's data.
 */
package com.talsaza.femas.estar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talsaza.femas.estar.bean.EsCommodity;
import com.talsaza.femas.estar.bean.EsContract;
import com.talsaza.femas.estar.bean.EsPlate;
import com.zenbenia.access.AccessHelper;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.KLinePeriod;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.codetable.CodeTable;
import com.zenbenia.database.entity.CommodityRecord;
import com.zenbenia.database.entity.ContractRecord;
import com.zenbenia.database.entity.UpdateRecord;
import com.zenbenia.database.gen.DaoSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * EsUtil over the start-up package data (read by AccessHelper from its cache file, the download
 * failing against a closed local port) and the code table as an update leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class EsUtilTest {

    // 板块：编号、上级、名称
    private static final String[][] PLATES = {{"FOR", "", "外盘"}, {"FOR_CME", "FOR", "芝商所"},
            {"FOR_NONE", "FOR", "空"}, {"OSE", "", "大阪"}, {"OTHERS", "", "其他"}, {"OTH_A", "OTHERS", "其他A"},
            {"DELAYQUOTE", "OTHERS", "非一级延时"}, {"DELAY", "", "延时"}, {"SHFE", "", "上期所"},
            {"ESLIST", "", "标普板块"}, {"NOCMDY", "", "价差板块"}};
    /**
     * Plate contents in file order; FOR_NONE holds only NQ, which has no contract rows, and OTH_A
     * and ESLIST repeat codes so the lists must drop duplicates; CME|S|ES|2406|2409 is the one
     * entry with a PlateCodeAttr and is read back as a contract.
     */
    private static final String CODES = "'FOR_CME':[{'PlateCode':'CME|F|ES'}],'FOR_NONE':[{'PlateCode':'CME|F|NQ'}],"
            + "'OTH_A':[{'PlateCode':'CME|F|NQ'},{'PlateCode':'CME|F|ES'},{'PlateCode':'CME|F|ES'}],"
            + "'SHFE':[{'PlateCode':'SHFE|F|CU'}],'NOCMDY':[{'PlateCode':'CME|S|ES'}],"
            + "'ESLIST':[{'PlateCode':'CME|S|ES'},{'PlateCode':'CME|S|ES|2406|2409','PlateCodeAttr':'R'},"
            + "{'PlateCode':'CME|F|NQ'},{'PlateCode':'CME|F|ES'},{'PlateCode':'CME|S|ES'}]";
    /**
     * Here DELAYQUOTE is first-level, unlike in PLATES where its parent is OTHERS; that is what
     * switches EsUtil to the delay ordering.
     */
    private static final String[][] DELAY_PLATES = {{"FOR", "", "外盘"}, {"FOR_CME", "FOR", "芝商所"},
            {"DELAY", "", "延时"}, {"DELAYQUOTE", "", "延时行情"}, {"DQ_A", "DELAYQUOTE", "延时A"},
            {"DQ_NONE", "DELAYQUOTE", "空"}, {"DQ_B", "DELAYQUOTE", "延时B"}, {"OSE", "", "大阪"},
            {"OTHERS", "", "其他"}, {"OTH_A", "OTHERS", "其他A"}};
    /**
     * DQ_NONE holds only NQ, which has no contracts, so it is expected to drop out; DQ_B lists NQ
     * before ES.
     */
    private static final String DELAY_CODES = "'FOR_CME':[{'PlateCode':'CME|F|ES'}],'DQ_A':[{'PlateCode':'CME|F|ES'}],"
            + "'DQ_NONE':[{'PlateCode':'CME|F|NQ'}],'DQ_B':[{'PlateCode':'CME|F|NQ'},{'PlateCode':'CME|F|ES'}],"
            + "'OTH_A':[{'PlateCode':'CME|F|ES'}]";

    /**
     * Static so it keeps counting across tests in the same JVM; each start uses a new number as
     * its cloud key, so the wait cannot be satisfied by a previous test's data.
     */
    private static int sLoadNo;

    private Application app;
    /**
     * Set once start has loaded; tearDown clears the code table only in that case.
     */
    private boolean started;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // 核心库的授权被拒（替身）：以下都在它之后进行，如宿主所见；每次被拒都会再装一次异常捕获
        Thread.UncaughtExceptionHandler keep = Thread.getDefaultUncaughtExceptionHandler();
        EsDataApi.init(app, "any key");
        Thread.setDefaultUncaughtExceptionHandler(keep);
    }

    @After
    public void tearDown() {
        // Clearing both properties keeps a later test from reading this test's endpoint or package
        // number.
        System.clearProperty("oss.endpoint");
        System.clearProperty("star.packageNo");
        if (started) {
            CodeTable.getInstance().clearCodeTableInfo();
        }
    }

    /** Start-up package data as AccessHelper reads it, then a fresh code table. */
    private void start(String[][] plates, String codes) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Every entry after the first is preceded by a comma, giving a valid JSON array body.
        for (String[] p : plates) {
            sb.append(sb.length() == 0 ? "" : ",").append("{'PlateNo':'").append(p[0])
                    .append("','ParentPlateNo':'").append(p[1]).append("','PlateCHS':'").append(p[2]).append("'}");
        }
        String key = String.valueOf(++sLoadNo);
        // The text is written with single quotes and converted, so plate names must not contain a
        // quote; the CloudArr entry esutil_<key> is the marker the wait below looks for.
        String json = ("{'ForbidCode':[],'QuoteAddr':[],'OpenCompany':[],'Plate':[" + sb + "],'PlateCode':{" + codes
                + "},'AndroidInfo':{},'SwitchInfo':{},'TradeCompany':[],'CloudArr':{'esutil_" + key + "':[]},'Version':'1'}")
                .replace('\'', '"');
        // The package number also names the cache file, esutil.json, which AccessHelper reads when
        // the download fails.
        System.setProperty("star.packageNo", "esutil");
        Files.write(new File(app.getCacheDir(), "esutil.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        int closedPort;
        // Binding port 0 and closing at once gives a port that refuses connections, so the
        // download fails quickly instead of hanging.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + closedPort);
        // init2 returns at once and loads on another thread; the loop polls up to 300 times at 100
        // ms, about 30 seconds.
        AccessHelper.getInstance().init2(app, 2052);
        started = true;
        // getCloudData joins its two arguments with an underscore, so it only becomes non-null
        // once this call's file, with esutil_<key>, has been parsed.
        for (int i = 0; i < 300 && AccessHelper.getInstance().getCloudData("esutil", key) == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(AccessHelper.getInstance().getCloudData("esutil", key));

        // Emptying and refilling the tables gives every test the same three commodities and four
        // contracts, whatever earlier tests left behind.
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        session.getTCommodityDao().deleteAll();
        session.getTContractDao().deleteAll();
        session.getTUpdateManagerDao().deleteAll();
        session.getTCommodityDao().insertInTx(commodity("CME|F|ES", "CME", "USD", "标普"),
                commodity("CME|S|ES", "CME", "USD", "标普价差"), commodity("SHFE|F|CU", "SHFE", "CNY", "沪铜"));
        session.getTContractDao().insertInTx(contract("CME|F|ES", "CME|F|ES|2406", "ES2406"),
                contract("CME|F|ES", "CME|F|ES|2409", "ES2409"),
                contract("CME|S|ES", "CME|S|ES|2406|2409", "ES2406/2409"),
                contract("SHFE|F|CU", "SHFE|F|CU|2406", "沪铜2406"));
        // Each of the two tables also gets an update record, matching the state the database has
        // after an update.
        session.getTUpdateManagerDao().insertInTx(new UpdateRecord(null, "TCommodity", "20240601", "127.0.0.1"),
                new UpdateRecord(null, "TContract", "20240601", "127.0.0.1"));
    }

    private static CommodityRecord commodity(String id, String exchangeNo, String currencyNo, String name) {
        // Only id, exchange, currency and name differ between commodities; every other argument is
        // the same constant.
        return new CommodityRecord(null, id, exchangeNo, currencyNo, name, 50, "N", "N", "N", "U", 0.25, 1, 1f, 0,
                name, name, name, "", 100, 1000, "", "", "", "", "", "", "", 0, 0, 0, 0, 0, 0, 0, 0);
    }

    private static ContractRecord contract(String commodityId, String no, String name) {
        return new ContractRecord(null, commodityId, no, name, no);
    }

    private static List<String> nos(List<EsPlate> plates) {
        // Plate numbers in list order, so assertions check order as well as membership.
        List<String> nos = new ArrayList<>();
        for (EsPlate plate : plates) {
            nos.add(plate.getNo());
        }
        return nos;
    }

    private static Plate plate(String no) {
        // Linear search over EsDataApi.getPlate(); it returns null when no plate has that number.
        for (Plate plate : EsDataApi.getPlate()) {
            if (no.equals(plate.getPlateNo())) {
                return plate;
            }
        }
        return null;
    }

    private static HisDetailData tick(double price, long qty, int positionChg, double buy, double sell) {
        // Only price, volume, position change, bid and ask are set; everything else keeps its
        // default.
        HisDetailData data = new HisDetailData();
        data.setLastPrice(price);
        data.setLastQty(qty);
        data.setPositionChg(positionChg);
        data.setBuyPrice(buy);
        data.setSellPrice(sell);
        return data;
    }

    @Test
    public void kLinePeriodForEachRequestValue() {
        // Request values 16001 to 16010 map in order to type plus slice, e.g. 16002 gives M3 and
        // 16010 gives O1; the values just outside the range give null.
        String expected = "M1 M3 M5 M10 M15 M30 H1 D1 W1 O1";
        StringBuilder got = new StringBuilder();
        for (int period = 16001; period <= 16010; period++) {
            KLinePeriod kLinePeriod = EsUtil.getKLinePeriod(period);
            got.append(got.length() == 0 ? "" : " ").append(kLinePeriod.getKLineType()).append(kLinePeriod.getKLineSlice());
        }
        assertEquals(expected, got.toString());
        assertNull(EsUtil.getKLinePeriod(16000));
        assertNull(EsUtil.getKLinePeriod(16011));
    }

    @Test
    public void plateListPutsDelayFirstThenChildrenWithContractsAndOse() throws Exception {
        start(PLATES, CODES);
        // DELAY 排在最前；FOR_NONE 无合约；OTH_A 只加一次；非一级的 DELAYQUOTE 不起作用
        assertEquals(Arrays.asList("DELAY", "FOR_CME", "OSE", "OTH_A"), nos(EsUtil.getPlateList()));
        // Index 1 is FOR_CME, whose name and parent come straight from its plate row.
        assertEquals("芝商所", EsUtil.getPlateList().get(1).getName());
        assertEquals("FOR", EsUtil.getPlateList().get(1).getParentNo());
    }

    @Test
    public void firstLevelDelayQuoteGivesDelayPlateList() throws Exception {
        start(DELAY_PLATES, DELAY_CODES);
        // DELAYQUOTE 下含合约的子板块按原顺序在前，其后 FOR、OSE、OTHERS 按板块顺序
        List<String> expected = Arrays.asList("DQ_A", "DQ_B", "FOR_CME", "OSE", "OTH_A");
        assertEquals(expected, nos(EsUtil.getDelayPlateList()));
        // With a first-level DELAYQUOTE, getPlateList returns the same list as getDelayPlateList.
        assertEquals(expected, nos(EsUtil.getPlateList()));
    }

    @Test
    public void commodityListFilesContractsUnderTheNextCommodity() throws Exception {
        start(PLATES, CODES);
        List<EsCommodity> list = EsUtil.getEsCommodityList(plate("ESLIST"));
        // 价差品种本身不算品种；紧接着重复的价差合约跳过；无合约的 NQ 不算；最后剩下的价差合约丢弃
        assertEquals(2, list.size());
        assertEquals("标普价差", list.get(0).getName());
        assertEquals(1, list.get(0).getContracts().size());
        EsContract spread = list.get(0).getContracts().get(0);
        // The spread contract takes its exchange, CME, from its commodity's row.
        assertEquals(Arrays.asList("CME|S|ES|2406|2409", "ES2406/2409", "CME"),
                Arrays.asList(spread.getNo(), spread.getName(), spread.getExchangeNo()));
        assertEquals("标普", list.get(1).getName());
        // The ES futures contracts come back in the order they were inserted.
        assertEquals(Arrays.asList("CME|F|ES|2406", "CME|F|ES|2409"),
                Arrays.asList(list.get(1).getContracts().get(0).getNo(), list.get(1).getContracts().get(1).getNo()));

        // 没有一个内容有品种时，合约归在板块名下
        List<EsCommodity> leftover = EsUtil.getEsCommodityList(plate("NOCMDY"));
        assertEquals(1, leftover.size());
        assertEquals("价差板块", leftover.get(0).getName());
        assertEquals("CME|S|ES|2406|2409", leftover.get(0).getContracts().get(0).getNo());
    }

    @Test
    public void contractFromCodeMatchesExchangeAndCode() throws Exception {
        start(PLATES, CODES);
        // 代码表的合约读出时同步给核心库；清掉代码表后，查询由核心库按编号、代码或名称回答
        CodeTable.getInstance().getContractByCommodity("SHFE|F|CU");
        CodeTable.getInstance().clearCodeTableInfo();

        // 按代码 CU2406 找到，大小写都行；交易所不分大小写
        assertEquals("SHFE|F|CU|2406", EsUtil.getContractFromCodeAndPlate("CU2406", "shfe").getContractNo());
        assertEquals("SHFE|F|CU|2406", EsUtil.getContractFromCodeAndPlate("cu2406", "SHFE").getContractNo());
        // The same code under an exchange that does not own it gives null.
        assertNull(EsUtil.getContractFromCodeAndPlate("cu2406", "DCE"));
        // 找到了 CU2406，但最后两段拼起来不等于 cu240
        assertNull(EsUtil.getContractFromCodeAndPlate("cu240", "SHFE"));
        // A code with no matching contract gives null.
        assertNull(EsUtil.getContractFromCodeAndPlate("zn2406", "SHFE"));
    }

    @Test
    public void natureByPositionChangeVolumeAndPrice() {
        // The previous tick has bid 99 and ask 101, so price 100 lies between them and the cases
        // move the price to either side.
        HisDetailData last = tick(100, 1, 0, 99, 101);
        // 开仓：全是新开 49；价低于前一笔卖价 54，否则 53
        assertEquals(49, EsUtil.getNature(tick(100, 5, 5, 0, 0), last));
        // Volume 5 with position change 5 is all opening, with 3 only partly; against last's ask
        // of 101, price 100 gives 54 and price 101 gives 53.
        assertEquals(54, EsUtil.getNature(tick(100, 5, 3, 0, 0), last));
        assertEquals(53, EsUtil.getNature(tick(101, 5, 3, 0, 0), last));
        // 平仓：全是平仓 50；价高于前一笔买价 55，否则 56
        assertEquals(50, EsUtil.getNature(tick(100, 5, -5, 0, 0), last));
        // For closing, last's bid of 99 is the bar: price 100 gives 55, price 99 gives 56.
        assertEquals(55, EsUtil.getNature(tick(100, 5, -3, 0, 0), last));
        assertEquals(56, EsUtil.getNature(tick(99, 5, -3, 0, 0), last));
        // 持仓不变：涨 52，跌 51，平 57
        assertEquals(52, EsUtil.getNature(tick(101, 5, 0, 0, 0), last));
        assertEquals(51, EsUtil.getNature(tick(99, 5, 0, 0, 0), last));
        assertEquals(57, EsUtil.getNature(tick(100, 5, 0, 0, 0), last));
        // 没有前一笔时与本笔比较
        assertEquals(54, EsUtil.getNature(tick(100, 5, 3, 99, 101), null));
        assertEquals(56, EsUtil.getNature(tick(100, 5, -3, 100, 101), null));
        assertEquals(57, EsUtil.getNature(tick(100, 5, 0, 99, 101), null));
    }
}
