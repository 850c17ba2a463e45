/*
 * Runs AccessHelper.init2 end to end. setUp serves a package-data JSON file from a local storage
 * server named by the oss.endpoint property, opens two listening sockets, finds one closed port,
 * and initialises EsDataApi first as a host would. start calls init2 and waits for another
 * "starUpV1Access complete" log line, because init2 returns before download, caching, hash check
 * and parsing finish on another thread. Tests then check the cache file, the stored hash and the
 * getters, as well as the addresses passed to UnixJNI and the QuoteEvents on EventBus. They also
 * check the notice in StarApiManager and the lines written to the file named by sls.logFile.
 */
package com.zenbenia.access;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.star.mobile.StarApiAndroid;
import com.star.mobile.UnixJNI;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.StarApiManager;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.common.bean.NotifyInfo;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.data.trade.bean.CloudTradeCompany;
import com.zenbenia.data.trade.bean.OpenCompanyInfo;
import com.zenbenia.data.util.AndroidSysInfoUtils;
import com.zenbenia.data.util.EncryptUtil;
import com.zenbenia.data.util.EsNetHelper;
import com.zenbenia.data.util.EsSPHelperProxy;
import com.zenbenia.stubs.StorageServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * AccessHelper.init2 downloads the package data through the real OSS client from the storage
 * stand-in (the endpoint setting), caches it and parses it; addresses are on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessHelperTest {
    /**
     * The package number picks both the served path estarpro/access/8001.json and the cache file
     * name 8001.json.
     */
    private static final String PACKAGE_NO = "8001";
    /**
     * Written with single quotes and converted in serve; the notice test removes EndDate from it
     * to make it incomplete.
     */
    private static final String NOTICE = "{'NotifyId':12,'NotifyType':'N','StartDate':'20240501',"
            + "'EndDate':'20240531','NotifyInfo':'系统维护'}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private StorageServer server;
    private File served;
    private File cache;
    private File logFile;
    /**
     * The two listening sockets accept connections but never read, which the tests show is enough
     * for an address to count as answering; closedPort was bound then closed, so connecting to it
     * is refused.
     */
    private ServerSocket quoteSrv;
    private ServerSocket hisSrv;
    private int closedPort;
    /**
     * Subscribers run on the posting thread, which can be the loader's worker thread while the
     * test thread reads, hence a list that tolerates concurrent access.
     */
    private final List<QuoteEvent> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.setProperty("star.packageNo", PACKAGE_NO);
        // A fresh, empty log file per test, so the login test counts only its own lines.
        logFile = tmp.newFile("sls.log");
        System.setProperty("sls.logFile", logFile.getPath());
        File root = tmp.newFolder("oss");
        served = new File(root, "estarpro/access/" + PACKAGE_NO + ".json");
        // The folders must exist before serve writes the file, since the server serves files under
        // root by path.
        assertTrue(served.getParentFile().mkdirs());
        // Port 0 lets the server pick a free port, read back through getPort.
        server = StorageServer.start(root, 0);
        System.setProperty("oss.endpoint", "http://127.0.0.1:" + server.getPort());
        InetAddress local = InetAddress.getByName("127.0.0.1");
        quoteSrv = new ServerSocket(0, 5, local);
        hisSrv = new ServerSocket(0, 5, local);
        ServerSocket closed = new ServerSocket(0, 5, local);
        closedPort = closed.getLocalPort();
        closed.close();
        cache = new File(app.getCacheDir(), PACKAGE_NO + ".json");

        // as a host does: the SDK start first (the native stand-in refuses every licence)
        Thread.UncaughtExceptionHandler keep = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(EsDataApi.init(app, "any key") < 0);
        Thread.setDefaultUncaughtExceptionHandler(keep);
        // Clearing the notice lets each test start with notifyInfo() returning null.
        StarApiManager.getInstance().setNotifyInfo(null);
        // Each test instance registers for QuoteEvents and tearDown unregisters it, so events
        // never reach an earlier test's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Stopping the server and closing the sockets frees the ports before the next test.
        server.stop();
        quoteSrv.close();
        hisSrv.close();
        System.clearProperty("oss.endpoint");
        System.clearProperty("sls.logFile");
        System.clearProperty("star.packageNo");
    }

    @Subscribe
    public void onQuoteEvent(QuoteEvent event) {
        events.add(event);
    }

    private static String addr(String type, int port, String no) {
        // The address number appears in all three language names, so the chosen language can be
        // read off the name: A2 gives 简A2, 繁A2 or En A2.
        return "{'IP':'127.0.0.1','Port':" + port + ",'QuoteType':'" + type + "','AddrNo':'" + no
                + "','CompanyNo':'C1','AddrCHS':'简" + no + "','AddrCHT':'繁" + no
                + "','AddrENU':'En " + no + "','CompanyCHS':'行情公司','CompanyCHT':'行情公司繁',"
                + "'CompanyENU':'Quote Co'}";
    }

    private String defaultAddrs() {
        // For each type the closed address is listed first, so the answering one must be found by
        // trying addresses, not by taking the first.
        return String.join(",", addr("Q", closedPort, "A1"), addr("Q", quoteSrv.getLocalPort(), "A2"),
                addr("H", closedPort, "H0"), addr("H", hisSrv.getLocalPort(), "H1"));
    }

    private void serve(String addrs, String notice) throws Exception {
        // P2 is listed before its parent P1 and P3 after it, which the parsed-data test relies on;
        // notice is inserted as raw JSON, "null" for none.
        String json = ("{'ForbidCode':['ZCE|F|SR|2501','DCE|F|M|2501'],'QuoteAddr':[" + addrs + "],"
                + "'OpenCompany':[{'OpenUrl':'https://kh.example/open','OpenNo':'001',"
                + "'CHSName':'开户简','CHTName':'開戶繁','ENUName':'Open En'},"
                + "{'OpenUrl':'','OpenNo':'002','CHSName':'内部','CHTName':'內部','ENUName':'Inner'}],"
                + "'Plate':[{'PlateNo':'P2','ParentPlateNo':'P1','PlateCHS':'板块二','PlateCHT':'板塊二','PlateENU':'Plate 2'},"
                + "{'PlateNo':'P1','ParentPlateNo':'','PlateCHS':'板块一','PlateCHT':'板塊一','PlateENU':'Plate 1'},"
                + "{'PlateNo':'P3','ParentPlateNo':'P1','PlateCHS':'板块三','PlateCHT':'板塊三','PlateENU':'Plate 3'}],"
                + "'PlateCode':{'P1':[{'PlateCode':'ZCE|F|SR','PlateCodeAttr':''},{'PlateCode':'DCE|Z|M','PlateCodeAttr':'Z'}]},"
                + "'AndroidInfo':{'Version':'3.2.1','BasicVersion':'3.0.0','VersionUpdateTime':'2024-05-01',"
                + "'UpdateInfoCHS':'更新简','UpdateInfoCHT':'更新繁','UpdateInfoENU':'Update En',"
                + "'ImgStartDate':'20240501','ImgEndDate':'20240601','ImageUpdateTime':'20240430',"
                + "'ImgUrl':[{'Url':'https://img.example/a.png','Width':100,'Height':100}]},"
                + "'SwitchInfo':{'News':1,'Fund':0},"
                + "'TradeCompany':[{'CompanyNo':'T1','TradeAddrNo':'TA1','TradeApiType':'DipperTradeApi','TradeAddrType':'',"
                + "'CompanyCHS':'期货简','CompanyCHT':'期貨繁','CompanyENU':'Futures En',"
                + "'TradeAddrCHS':'交易简','TradeAddrCHT':'交易繁','TradeAddrENU':'Trade En'},"
                + "{'CompanyNo':'T2','TradeAddrNo':'TA2','TradeApiType':'EsTradeApi','TradeAddrType':'S'}],"
                + "'CloudArr':{'Sys_Param1':[1,2]},'Notify':" + notice + ",'Version':'V7'}")
                .replace('\'', '"');
        // Overwrites the served file, so serving again changes what the next start downloads and
        // its hash.
        Files.write(served.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 20-second deadline; each round idles the main looper so posted work runs, then sleeps 20
        // ms.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** package data parsed to its end ("starUpV1Access complete") in this test */
    private static int completed() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AccessHelper")) {
            // Counts over all of this test's log lines, so start compares against the count taken
            // before its own init2.
            n += item.msg.startsWith("starUpV1Access complete") ? 1 : 0;
        }
        return n;
    }

    private void start(int languageId) throws Exception {
        int before = completed();
        // A return of 0 only means the start began; completion is awaited through the log.
        assertEquals(0, AccessHelper.getInstance().init2(app, languageId));
        waitFor(() -> completed() > before);
    }

    private static String md5Base64(File file) throws Exception {
        // Base64 of the MD5 digest of the file bytes, the form in which the stored package-data
        // hash is compared.
        return Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath())));
    }

    /** the cached file with the first plate renamed: what a start that reads the cache shows */
    private void markCache() throws Exception {
        String text = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
        // Renaming only P2's simplified name in the cache shows whether the next start parsed the
        // cache or a fresh download.
        Files.write(cache.toPath(), text.replace("板块二", "缓存板块").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void firstStartDownloadsCachesAndKeepsMd5() throws Exception {
        serve(defaultAddrs(), "null");
        start(2052);
        // The first start writes the downloaded bytes unchanged to the cache and stores their
        // hash.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(cache.toPath()));
        assertEquals(md5Base64(served), EsSPHelperProxy.getPackageDataHash(app));
        assertEquals("板块二", AccessHelper.getInstance().getPlates().get(0).getPlateName());
    }

    @Test
    public void sameMd5ReadsCacheWithoutWriting() throws Exception {
        serve(defaultAddrs(), "null");
        start(2052);
        markCache();
        // The served file is unchanged, so its hash matches the stored one: the marked cache is
        // parsed and left as it is.
        start(2052);
        assertEquals("缓存板块", AccessHelper.getInstance().getPlates().get(0).getPlateName());
        assertTrue(new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8).contains("缓存板块"));
        assertEquals(md5Base64(served), EsSPHelperProxy.getPackageDataHash(app));
    }

    @Test
    public void serverDownReadsCache() throws Exception {
        serve(defaultAddrs(), "null");
        start(2052);
        markCache();
        // With the server stopped, the download fails and the cache from the first start is parsed
        // instead.
        server.stop();
        start(2052);
        assertEquals("缓存板块", AccessHelper.getInstance().getPlates().get(0).getPlateName());
    }

    @Test
    public void packageDataIsAskedForOverTls() throws Exception {
        // without the setting, the storage's own address: through a proxy on this machine that
        // records the request line and hangs up
        System.clearProperty("oss.endpoint");
        ServerSocket proxy = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        List<String> requests = new CopyOnWriteArrayList<>();
        // Records the first line of each connection until accept throws once the proxy is closed
        // in finally.
        new Thread(() -> {
            while (true) {
                try (Socket socket = proxy.accept()) {
                    requests.add(new BufferedReader(new InputStreamReader(socket.getInputStream(),
                            StandardCharsets.UTF_8)).readLine());
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        // With these properties the HTTPS connection goes through the local proxy, whose first
        // line must be a CONNECT to the storage host on port 443.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        try {
            AccessHelper.getInstance().init2(app, 2052);
            // The hang-up makes the load fail and post an event; by then the request line has been
            // recorded.
            waitFor(() -> !events.isEmpty());
            assertTrue(requests.get(0), requests.get(0).matches("CONNECT estarpro\\.\\S+:443 .*"));
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            proxy.close();
        }
    }

    @Test
    public void noFilePostsStartUpEvent() throws Exception {
        // No file was served, so the download fails and no cache exists yet.
        AccessHelper.getInstance().init2(app, 2052);
        waitFor(() -> !events.isEmpty());
        QuoteEvent event = events.get(0);
        assertEquals(4, event.getAction());
        assertTrue(event.isSrvChain());
        assertEquals(90 + 1, event.getSrvErrorCode()); // download failed (404), no cache
        // A failed download writes no cache file.
        assertFalse(cache.exists());
    }

    @Test
    public void parsedDataReachesCoreAndGetters() throws Exception {
        serve(defaultAddrs(), "null");
        start(2052);
        AccessHelper helper = AccessHelper.getInstance();
        // The forbidden codes reach the core: a listed contract gives 1, another month of the same
        // commodity gives 0.
        assertEquals(1, StarApiAndroid.S_IsForbidCode("DCE|F|M|2501"));
        assertEquals(0, StarApiAndroid.S_IsForbidCode("DCE|F|M|2505"));

        List<OpenCompanyInfo> open = helper.getOpenCompanies();
        assertEquals("https://kh.example/open", open.get(0).getOpenCode());
        assertFalse(open.get(0).isInner());
        assertEquals("002", open.get(1).getOpenCode()); // no open URL: the inner open number
        assertTrue(open.get(1).isInner());

        // a parent is kept only when it came before
        List<Plate> plates = helper.getPlates();
        assertEquals(3, plates.size());
        assertEquals("", plates.get(0).getParentPlateNo());
        assertEquals("P1", plates.get(2).getParentPlateNo());
        List<PlateContent> codes = helper.getPlateCodes("P1");
        assertEquals("ZCE|F|SR", codes.get(0).getPlateCode());
        // An empty PlateCodeAttr becomes 'C'; the given attribute Z is kept.
        assertEquals('C', codes.get(0).getContAttr());
        assertEquals('Z', codes.get(1).getContAttr());
        // An unknown plate number gives an empty list, not null.
        assertTrue(helper.getPlateCodes("P9").isEmpty());

        assertEquals("3.2.1", helper.getVersionInfo().getCurVersion());
        assertEquals("3.0.0", helper.getVersionInfo().getBaseVersion());
        assertEquals("2024-05-01", helper.getVersionInfo().getUpdateDate());
        assertEquals("https://img.example/a.png", helper.getAdverImageInfo().getAdvertImageUrl());
        assertEquals("20240501", helper.getAdverImageInfo().getAdvertImgStartDate());
        assertEquals("20240601", helper.getAdverImageInfo().getAdvertImgEndDate());
        assertEquals("20240430", helper.getAdverImageInfo().getAdvertImgUpdateDate());

        assertEquals(1, helper.getSwitch("News"));
        // An absent switch reads as 0.
        assertEquals(0, helper.getSwitch("Missing"));

        List<CloudTradeCompany> trade = helper.getCloudTradeCompanies();
        assertEquals("T1", trade.get(0).getCompanyNo());
        assertEquals("TA1", trade.get(0).getAddrTypeNo());
        assertEquals("DipperTradeApi", trade.get(0).getTradeApi());
        assertEquals('T', trade.get(0).getSimulateTrade()); // no type
        assertEquals('S', trade.get(1).getSimulateTrade());

        // getCloudData joins its arguments with an underscore to find Sys_Param1; Param2 does not
        // exist and gives null.
        assertEquals("[1,2]", helper.getCloudData("Sys", "Param1").toJSONString());
        assertNull(helper.getCloudData("Sys", "Param2"));
    }

    /** plate, open and trade company, trade and quote address names and update info */
    private String names() {
        AccessHelper helper = AccessHelper.getInstance();
        // Reporting a login with A2's address makes getQuoteAddr return the listed A2 with its
        // names in the current language.
        AddrInfo a2 = new AddrInfo();
        a2.setIp("127.0.0.1");
        a2.setPort(quoteSrv.getLocalPort());
        a2.setAddrNo("A2");
        helper.reportQuoteLogin(a2);
        CloudTradeCompany trade = helper.getCloudTradeCompanies().get(0);
        return String.join("|", helper.getPlates().get(0).getPlateName(),
                helper.getOpenCompanies().get(0).getOpenCompanyName(), trade.getCompanyName(),
                trade.getAddrTypeName(), helper.getQuoteAddr().getName(),
                helper.getQuoteAddr().getCompanyName(), helper.getVersionInfo().getUpdateInfo());
    }

    @Test
    public void namesFollowTheLanguage() throws Exception {
        serve(defaultAddrs(), "null");
        // 1033 gives the ENU names, 1028 the CHT names, and 1041 the CHS names, update info
        // included.
        start(1033);
        assertEquals("Plate 2|Open En|Futures En|Trade En|En A2|Quote Co|Update En", names());
        // Every start parses again with the new language, so the same instance's names change.
        start(1028);
        assertEquals("板塊二|開戶繁|期貨繁|交易繁|繁A2|行情公司繁|更新繁", names());
        start(1041);
        assertEquals("板块二|开户简|期货简|交易简|简A2|行情公司|更新简", names());
    }

    @Test
    public void answeringAddressesGoToTheCore() throws Exception {
        serve(defaultAddrs(), "null");
        start(2052);
        String quote = "127.0.0.1:" + quoteSrv.getLocalPort();
        String his = "127.0.0.1:" + hisSrv.getLocalPort();
        // Only the answering addresses, not the closed ones listed first, reach UnixJNI, and no
        // start-up event is posted.
        waitFor(() -> quote.equals(UnixJNI.getStartupAddress())
                && his.equals(UnixJNI.getHisQuoteStartupAddress()));
        assertTrue(events.isEmpty());
    }

    @Test
    public void noAnsweringQuoteAddressPostsStartUpEvent() throws Exception {
        // The only quote address is closed, while the history address still answers.
        serve(addr("Q", closedPort, "A1") + "," + addr("H", hisSrv.getLocalPort(), "H1"), "null");
        start(2052);
        waitFor(() -> !events.isEmpty());
        assertEquals(4, events.get(0).getAction());
        assertEquals(30 + 1, events.get(0).getSrvErrorCode()); // after a fresh download
        // The closed address is never handed to UnixJNI.
        assertNotEquals("127.0.0.1:" + closedPort, UnixJNI.getStartupAddress());
    }

    private static NotifyInfo notifyInfo() throws Exception {
        // package-private in StarApiManager
        Method get = StarApiManager.class.getDeclaredMethod("getNotifyInfo");
        // setAccessible lets reflection call the package-private getter from this package.
        get.setAccessible(true);
        return (NotifyInfo) get.invoke(StarApiManager.getInstance());
    }

    @Test
    public void completeNoticeReachesStarApiManager() throws Exception {
        // incomplete (no end date): parsing stops before the version
        serve(defaultAddrs(), NOTICE.replace(",'EndDate':'20240531'", ""));
        AccessHelper.getInstance().init2(app, 2052);
        String his = "127.0.0.1:" + hisSrv.getLocalPort();
        // Reaching the history address shows the load progressed, even though parsing stops before
        // completion and sets no notice.
        waitFor(() -> his.equals(UnixJNI.getHisQuoteStartupAddress()));
        assertNull(notifyInfo());

        serve(defaultAddrs(), NOTICE);
        start(2052);
        // Exactly one complete line: the incomplete load never logged one.
        assertEquals(1, completed());
        NotifyInfo info = notifyInfo();
        assertEquals(12, info.getMsgNotifyID());
        assertEquals('N', info.getMsgNotifyType());
        assertEquals("20240501", info.getMsgNotifyStartDate());
        assertEquals("20240531", info.getMsgNotifyEndDate());
        assertEquals("系统维护", info.getMsgNotifyData());
    }

    @Test
    public void loginReportsWriteOneLogEachWithTheListedOrPassedAddress() throws Exception {
        serve(defaultAddrs(), "null");
        start(2052);
        AccessHelper helper = AccessHelper.getInstance();
        helper.reportQuoteLogin(null);
        helper.reportTradeLogin("T1", "trader", "TA1", "DipperTradeApi", null);
        // Reports with a null address write nothing, so the log file stays empty.
        assertEquals(0, logFile.length());

        AddrInfo quote = new AddrInfo();
        quote.setIp("127.0.0.1");
        quote.setPort(quoteSrv.getLocalPort());
        quote.setAddrNo("A2");
        helper.reportQuoteLogin(quote);
        AddrInfo trade = new AddrInfo();
        trade.setIp("127.0.0.1");
        trade.setPort(7001);
        trade.setName("期货简 交易简");
        helper.reportTradeLogin("T1", "trader", "TA1", "DipperTradeApi", trade);

        List<String> lines = Files.readAllLines(logFile.toPath(), StandardCharsets.UTF_8);
        // Exactly one JSON line per report with an address: the quote report first, then the trade
        // report.
        assertEquals(2, lines.size());
        for (String line : lines) {
            JSONObject log = JSON.parseObject(line);
            assertEquals(PACKAGE_NO, log.getString("package_no"));
            assertEquals("Yi Star", log.getString("product_info"));
            assertTrue(log.getString("local_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            // from startApi's system info
            assertEquals(EncryptUtil.encryptLog(Build.HOST), log.getString("host_name"));
            assertEquals(EncryptUtil.encryptLog(EsNetHelper.getMac(app)), log.getString("mac_addr"));
            assertEquals(AndroidSysInfoUtils.getOsName() + " " + AndroidSysInfoUtils.getOsVersion(),
                    log.getString("system_info"));
            assertEquals(EsNetHelper.getPhoneUUID(app), log.getString("uuid"));
            assertEquals("127.0.0.1", log.getString("server_ip"));
        }
        JSONObject q = JSON.parseObject(lines.get(0));
        assertEquals("Quote", q.getString("__topic__"));
        assertEquals("quote v5", q.getString("login_api"));
        assertEquals("简A2", q.getString("addr_name"));
        // Port and address fields come from the reported login, while names and company come from
        // the listed A2.
        assertEquals(String.valueOf(quoteSrv.getLocalPort()), q.getString("server_port"));
        assertEquals("A2", q.getString("addr_no"));
        assertEquals("C1", q.getString("company_no"));
        assertEquals("行情公司", q.getString("company_name"));
        JSONObject t = JSON.parseObject(lines.get(1));
        assertEquals("Trade", t.getString("__topic__"));
        assertEquals("DipperTradeApi", t.getString("login_api"));
        assertEquals("T1", t.getString("company_no"));
        // The user number is written through EncryptUtil.encryptLog, like host name and MAC
        // address.
        assertEquals(EncryptUtil.encryptLog("trader"), t.getString("user_no"));
        assertEquals("TA1", t.getString("addr_no"));
        assertEquals("期货简", t.getString("company_name"));
        assertEquals("交易简", t.getString("addr_name"));
        assertEquals("7001", t.getString("server_port"));

        // an address the package data does not list is the one passed in, not the one before
        AddrInfo other = new AddrInfo();
        other.setIp("127.0.0.9");
        other.setPort(8899);
        other.setAddrNo("X9");
        helper.reportQuoteLogin(other);
        // The third line belongs to the report for the unlisted address.
        JSONObject o = JSON.parseObject(Files.readAllLines(logFile.toPath(), StandardCharsets.UTF_8).get(2));
        assertEquals(Arrays.asList("127.0.0.9", "8899", "X9"),
                Arrays.asList(o.getString("server_ip"), o.getString("server_port"), o.getString("addr_no")));
        AddrInfo his = new AddrInfo();
        his.setIp("127.0.0.1");
        his.setPort(hisSrv.getLocalPort());
        his.setAddrNo("H1");
        helper.selectHisQuoteAddr(his);
        // Selecting a listed history address returns the listed entry with its name; selecting an
        // unlisted one keeps the passed object itself.
        assertEquals("简H1", helper.getHisQuoteAddr().getName());
        helper.selectHisQuoteAddr(other);
        assertSame(other, helper.getHisQuoteAddr());
    }
}
