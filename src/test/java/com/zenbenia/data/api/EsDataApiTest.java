package com.zenbenia.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.zenbenia.access.AccessHelper;
import com.zenbenia.data.bean.db.EsTradeReportBean;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.codetable.CodeTable;
import com.zenbenia.database.entity.CommodityRecord;
import com.zenbenia.database.entity.ContractRecord;
import com.zenbenia.database.entity.UpdateRecord;
import com.zenbenia.database.gen.DaoSession;
import com.star.mobile.StarApiAndroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SDK start and the quote data read through EsDataApi, behind the refused licence. */
@RunWith(RobolectricTestRunner.class)
public class EsDataApiTest {

    private Application app;

    /** init installs the crash handler each time it is refused: keep the one before it. */
    private int init(String licence) {
        Thread.UncaughtExceptionHandler keep = Thread.getDefaultUncaughtExceptionHandler();
        int ret = EsDataApi.init(app, licence);
        Thread.setDefaultUncaughtExceptionHandler(keep);
        return ret;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        init("any key");
        CodeTable.getInstance().init(app);
        CodeTable.getInstance().clearCodeTableInfo();
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        session.getTCommodityDao().insert(new CommodityRecord(null, "ZCE|F|SR", "ZCE", "CNY", "白糖", 10, "N", "N",
                "A", "U", 1, 1, 1f, 0, "白糖", "白糖", "Sugar", "", 100, 1000, "", "", "", "", "", "", "", 0, 0, 0, 0,
                0, 0, 0, 0));
        session.getTContractDao().insertInTx(new ContractRecord(null, "ZCE|F|SR", "ZCE|F|SR|2409", "SR2409", "ZCE|F|SR|2409"),
                new ContractRecord(null, "ZCE|F|SR", "ZCE|F|SR|2501", "SR2501", "ZCE|F|SR|2501"),
                new ContractRecord(null, "ZCE|F|SR", "ZCE|Z|SR|MAIN", "", "ZCE|F|SR|2409"));
        session.getTUpdateManagerDao().insertInTx(new UpdateRecord(null, "TCommodity", "2024-06-01", ""),
                new UpdateRecord(null, "TContract", "2024-06-01", ""));
    }

    @After
    public void tearDown() {
        System.clearProperty("oss.endpoint");
        System.clearProperty("star.packageNo");
        CodeTable.getInstance().clearCodeTableInfo();
    }

    @Test
    public void startStopsAtTheRefusedLicence() throws Exception {
        assertEquals(StarApiAndroid.S_Init("any key"), init("any key"));
        assertFalse(StarApiManager.isInitialized());
        // 没有走到数据服务的启动：AccessHelper 启动时先记下包数据的 MD5
        assertTrue(app.getSharedPreferences("es_data_sp", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(-1, init(null));
        // 数据库还没打开时，context 为 null 同样答 -1
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object open = instance.get(null);
        instance.set(null, null);
        assertEquals(-1, EsDataApi.init(null, "any key"));
        instance.set(null, open);
    }

    /** Package data as AccessHelper reads it from its cache, the download failing on a closed local port. */
    private void startAccess(String plates, String codes) throws Exception {
        String json = ("{'ForbidCode':[],'QuoteAddr':[],'OpenCompany':[],'Plate':[" + plates + "],'PlateCode':{"
                + codes + "},'AndroidInfo':{},'SwitchInfo':{},'TradeCompany':[],'CloudArr':{'esdataapi_1':[]},"
                + "'Version':'1'}").replace('\'', '"');
        System.setProperty("star.packageNo", "esdataapi");
        Files.write(new File(app.getCacheDir(), "esdataapi.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("oss.endpoint", "http://127.0.0.1:" + socket.getLocalPort());
        }
        AccessHelper.getInstance().init2(app, 2052);
        for (int i = 0; i < 300 && AccessHelper.getInstance().getCloudData("esdataapi", "1") == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(AccessHelper.getInstance().getCloudData("esdataapi", "1"));
    }

    private static List<String> plateNos(List<Plate> plates) {
        List<String> nos = new ArrayList<>();
        for (Plate plate : plates) {
            nos.add(plate.getPlateNo());
        }
        return nos;
    }

    /** Per content: its attribute, its contracts' numbers and its commodities' numbers. */
    private static List<String> expand(List<PlateContent> contents) {
        List<String> out = new ArrayList<>();
        for (PlateContent content : contents) {
            StringBuilder sb = new StringBuilder().append(content.getContAttr());
            for (Contract contract : EsDataApi.getContractOfContent(content)) {
                sb.append(' ').append(contract.getContractNo());
            }
            sb.append(" /");
            for (Commodity commodity : EsDataApi.getCommodityOfContent(content)) {
                sb.append(' ').append(commodity.getCommodityNo());
            }
            out.add(sb.toString());
        }
        return out;
    }

    @Test
    public void platesAndTheirContentsOnBothPaths() throws Exception {
        startAccess("{'PlateNo':'ZS','ParentPlateNo':'','PlateCHS':'郑商所'},"
                        + "{'PlateNo':'ZS_SR','ParentPlateNo':'ZS','PlateCHS':'白糖'},"
                        + "{'PlateNo':'DS','ParentPlateNo':'','PlateCHS':'大商所'}",
                "'ZS_SR':[{'PlateCode':'ZCE|F|SR'},{'PlateCode':'ZCE|F|SR|2409','PlateCodeAttr':'R'},"
                        + "{'PlateCode':'ZCE|Z|SR|MAIN','PlateCodeAttr':'V'},{'PlateCode':'ZCE|S|SR'}]");
        List<Plate> plates = EsDataApi.getPlate();
        assertEquals(Arrays.asList("ZS", "ZS_SR", "DS"), plateNos(plates));
        assertEquals(Arrays.asList("ZS_SR"), plateNos(EsDataApi.getChildPlate(plates.get(0))));
        assertEquals(0, EsDataApi.getChildPlate(plates.get(2)).size());
        // 只有一级板块有子板块
        assertNull(EsDataApi.getChildPlate(plates.get(1)));

        // C：品种的全部合约；R：真实合约所属品种的全部合约；V：主连下的真实合约。品种只取 P、F、O 类
        List<String> expected = Arrays.asList(
                "C ZCE|F|SR|2409 ZCE|F|SR|2501 ZCE|Z|SR|MAIN / ZCE|F|SR",
                "R ZCE|F|SR|2409 ZCE|F|SR|2501 ZCE|Z|SR|MAIN / ZCE|F|SR",
                "V ZCE|F|SR|2409 / ZCE|F|SR",
                "C /");
        List<PlateContent> contents = EsDataApi.getContentOfPlate(plates.get(1));
        assertEquals(expected, expand(contents));
        assertEquals("SR2409", EsDataApi.getRealContract("ZCE|Z|SR|MAIN").getContractName());

        // 清掉代码表后由核心库回答：它有代码表同步过去的品种和合约
        CodeTable.getInstance().clearCodeTableInfo();
        assertEquals(0, CodeTable.getInstance().getUpdateCode());
        assertEquals(expected, expand(contents));
        assertEquals("SR2409", EsDataApi.getRealContract("ZCE|Z|SR|MAIN").getContractName());
    }

    @Test
    public void twoLegSpreadIsLookedUpUnderItsSpdNumber() {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        session.getTCommodityDao().insert(new CommodityRecord(null, "ZCE|M|SR&CF", "ZCE", "CNY", "糖棉", 10, "N",
                "N", "A", "U", 1, 1, 1f, 0, "糖棉", "糖棉", "SR&CF", "", 100, 1000, "", "ZCE|F|SR", "", "", "", "", "",
                0, 0, 0, 0, 0, 0, 0, 0));
        session.getTContractDao().insertInTx(
                new ContractRecord(null, "ZCE|M|SR&CF", "ZCE|M|SR&CF|2409", "糖棉2409", "ZCE|M|SR&CF|2409"),
                new ContractRecord(null, "ZCE|M|SR&CF", "SPD|m|SR-CF|2409", "糖棉2409", "SPD|m|SR-CF|2409"));
        assertEquals("SPD|m|SR-CF|2409", StarApiManager.getResolvedContract("ZCE|M|SR&CF|2409").getContractNo());
    }

    @Test
    public void onlyTheListedExchangesAreRestricted() {
        assertTrue(StarApiManager.isRestrictedExchange("SHFE"));
        assertFalse(StarApiManager.isRestrictedExchange("ZCE"));
    }

    @Test
    public void formatPriceAndTime() {
        Commodity commodity = new Commodity();
        commodity.setPricePrec((short) 2);
        commodity.setPriceDeno(1);
        assertEquals("12.35", EsDataApi.formatPrice(commodity, 12.345));
        commodity.setPriceDeno(8);
        assertEquals("12 3/8", EsDataApi.formatPrice(commodity, 12.375));
        assertEquals("————", EsDataApi.formatPrice(null, 1));

        int[] flags = {0, 1, 2, 3, 4, 5, 10, 11, 20, 21, 22, 23, 6};
        String[] expected = {"24", "05", "06", "09", "30", "15", "09:30", "30:15", "240506", "09:30:15", "24/05/06",
                "05/06", ""};
        for (int i = 0; i < flags.length; i++) {
            assertEquals("flag " + flags[i], expected[i], EsDataApi.formatTime("20240506093015123", flags[i]));
        }
        // 日为 00 时只到月；短的数字补足 17 位；不是数字的为 ""
        assertEquals("24/05", EsDataApi.formatTime("20240500093015123", 22));
        assertEquals("09:30:00", EsDataApi.formatTime("93000000", 21));
        assertEquals("", EsDataApi.formatTime("9:30", 21));
    }

    @Test
    public void tradeReportBeanNamesContractsAndFillsNuls() {
        EsTradeReportBean bean = new EsTradeReportBean();
        assertEquals("SR2409", bean.getContractName("ZCE|F|SR|2409"));
        assertEquals("", bean.getContractName("ZCE|F|SR|2612"));
        bean.setTradeReportDataStr("1\u0000\u00002");
        assertEquals("1002", bean.getData());
    }
}
