/*
 * Acts as the process-wide singleton that starts the native market and trading library, answers
 * contract, currency, exchange and commodity lookups, and records crashes. Startup runs startApi,
 * which stores the Application and fills an SSystemInfo that S_Init receives. It also opens the
 * crash database and installs this object as the default uncaught-exception handler. Contract
 * lookups read either the updated CodeTable or the native tables, chosen by bit value 8 of
 * CodeTable's update code. Crash logs are stored through greenDAO, uploaded through EsWebApi, and
 * deletions are announced on EventBus.
 */
package com.zenbenia.data.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.sls.android.producer.Log;
import com.zenbenia.access.AccessHelper;
import com.zenbenia.access.F10Loader;
import com.zenbenia.access.OpenSearchUtil;
import com.zenbenia.data.api.callback.EsStarApiNotify;
import com.zenbenia.data.api.event.NewsEvent;
import com.zenbenia.data.api.server.EsSystemInfo;
import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.common.bean.AdverImageInfo;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.CrashData;
import com.zenbenia.data.common.bean.Currency;
import com.zenbenia.data.common.bean.Exchange;
import com.zenbenia.data.common.bean.MonitorOrder;
import com.zenbenia.data.common.bean.MonitorOrderAction;
import com.zenbenia.data.common.bean.MonitorOrderInsert;
import com.zenbenia.data.common.bean.NotifyInfo;
import com.zenbenia.data.common.bean.VersionInfo;
import com.zenbenia.data.quote.bean.FundsBetData;
import com.zenbenia.data.trade.bean.TradeLogInfo;
import com.zenbenia.data.trade.bean.TradeLogin;
import com.zenbenia.data.util.AndroidSysInfoUtils;
import com.zenbenia.data.util.ByteToObjectUtil;
import com.zenbenia.data.util.EncryptUtil;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.EsNetHelper;
import com.zenbenia.data.util.ObjectToByteUtil;
import com.zenbenia.data.util.simplethread.SimpleRunnable;
import com.zenbenia.data.util.simplethread.TaskManager;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.codetable.CodeTable;
import com.zenbenia.database.entity.CrashLog;
import com.zenbenia.database.gen.CrashLogDao;
import com.zenbenia.database.gen.DaoSession;
import com.zenbenia.trade.log.TradeLogManager;
import com.star.mobile.JNILongPoint;
import com.star.mobile.SByteObject;
import com.star.mobile.SCommodity;
import com.star.mobile.SContract;
import com.star.mobile.SCurrency;
import com.star.mobile.SExchange;
import com.star.mobile.SQuoteSnapShot;
import com.star.mobile.SSystemInfo;
import com.star.mobile.StarApiAndroid;
import com.star.mobile.UnixJNI;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Most helpers are static and call the native layer directly, so they need no instance. The
 * instance keeps only the Application, the system info and handler state that startup and crash
 * handling share.
 */
public class StarApiManager implements Thread.UncaughtExceptionHandler {
    /**
     * Created lazily by initQuoteApi and then reused for later queries.
     */
    private F10Loader quoteApi;
    /**
     * Created lazily by initTradeApi and then reused for later searches.
     */
    private OpenSearchUtil tradeApi;
    /**
     * Set by startApi before any native initialisation. getContext, getLanguageId and the
     * crash-log writers read it, so they need startApi to have run first.
     */
    private Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by initStarApi; buildDiagnosticLog adds host and device fields only once it is
     * non-null.
     */
    private SSystemInfo sysInfo;
    private NotifyInfo notifyInfo;
    /**
     * The handler that was installed before this one; uncaughtException forwards to it after
     * saving the log.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Compared by exact, case-sensitive match against the trimmed exchange number.
     */
    private static final String[] hkexExchanges = {"HKEX"};

    /**
     * Superset of hkexExchanges; isRestrictedExchange uses the same trimmed, exact match.
     */
    private static final String[] restrictedExchanges = {"HKEX", "SHFE", "INE"};

    private StarApiManager() {
    }

    /**
     * Returns -1 when startApi has not yet set the Application. Otherwise it maps the 0/1/2 code
     * from getLanguageId to the id that AccessHelper.init2 expects.
     */
    private int initWithLanguage() {
        if (application == null) {
            return -1;
        }

        int langid = this.getLanguageId();
        // getLanguageId only returns 0, 1 or 2, so one of these three branches always replaces the
        // value.
        if (langid == 0) {
            langid = 2052;
        } else if (langid == 1) {
            langid = 1028;
        } else if (langid == 2) {
            langid = 1033;
        }
        return AccessHelper.getInstance().init2(application, langid);
    }

    /**
     * Both code-table paths keep only non-null entries whose number is at least 18 characters
     * long. The series filters below depend on this, since they read characters 15 to 17 without a
     * length check.
     */
    private List<String> getFundsContractNos() {
        List<String> fundsContractNos;
        // Bit value 8 of the update code selects the downloaded CodeTable; otherwise the native
        // tables are queried.
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            // 使用更新后的代码表
            List<Contract> contracts = CodeTable.getInstance().getContractByCommodity("ESFI|F|FUNDS");
            fundsContractNos = new ArrayList<>(contracts.size());
            for (Contract c : contracts) {
                if (c == null) continue;
                String no = c.getContractNo();
                if (no.length() < 18)
                    continue;
                fundsContractNos.add(no);
            }
        } else {
            // 使用星通代码表
            int contractCount = StarApiAndroid.S_GetContractCount("ESFI|F|FUNDS");
            SContract[] sContractList = new SContract[contractCount];
            StarApiAndroid.S_GetContractData("ESFI|F|FUNDS", "", sContractList, contractCount, (byte) 0);
            fundsContractNos = new ArrayList<>(contractCount);
            for (int i = 0; i < contractCount; i++) {
                SContract s = sContractList[i];
                if (s == null) continue;
                String key = s.getContractNo();
                if (key.length() < 18)
                    continue;
                fundsContractNos.add(key);
            }
        }
        return fundsContractNos;
    }

    /**
     * Returns -1 on a null context or key; otherwise it returns whatever S_Init returns. The
     * system info must be handed to the native layer before S_Init runs.
     */
    private int initStarApi(Context context, String licenseKey) {
        if (context == null || licenseKey == null) {
            return -1;
        }

        sysInfo = new SSystemInfo();
        sysInfo.setHostName(AndroidSysInfoUtils.getHost());
        sysInfo.setIdfv(EsNetHelper.getMac(context));
        sysInfo.setSysName(AndroidSysInfoUtils.getOsName());
        sysInfo.setSysVer(AndroidSysInfoUtils.getOsVersion());
        sysInfo.setIP(EsNetHelper.getIpAddress(context));
        sysInfo.setAppProductVersion(getAppVersion(context));
        sysInfo.setTerminalType('A');
        sysInfo.setUUID(EsNetHelper.getPhoneUUID(context));
        StarApiAndroid.S_InitSysInfo(sysInfo);

        // 异常捕获要往数据库里存崩溃日志
        DatabaseManager.getInstance().init(context);
        // 初始化异常捕获
        installCrashHandler();
        int resultCode = StarApiAndroid.S_Init(licenseKey);
        return resultCode;
    }

    /**
     * Returns 1 when the native layer reports it is already initialised, a negative code if
     * initStarApi fails, and 0 otherwise. A non-negative S_Init result other than 0 is also
     * treated as success.
     */
    int startApi(Application app, String licenseKey) {
        if (isInitialized()) {
            return 1; // 已初始化
        }
        // Assigned before initStarApi so that a crash during startup can already use getContext
        // when it writes the log.
        application = app;

        int resultCode = initStarApi(app, licenseKey);
        if (resultCode < 0) {
            return resultCode;
        }
        EsStarApiNotify.getInstance().initQuote();
        return 0; // 成功
    }

    /**
     * Returns -1 for a null action. On a native result of 0 it returns the request id the native
     * call wrote, cast to int; any other native result is logged and returned unchanged.
     */
    static int actionMonitorOrder(MonitorOrderAction action) {
        if (action == null) {
            return -1;
        }
        JNILongPoint reqId = new JNILongPoint();
        int ret = StarApiAndroid.S_MonitorOrderAction(reqId, ObjectToByteUtil.getMonitorOrderActionByte(action));
        if (ret == 0) {
            return (int) reqId.getValue();
        }
        EsLog.d("EsBaseApi", "actionMonitorOrder ret = " + ret);
        return ret;
    }

    /**
     * Same contract as actionMonitorOrder: -1 for null input, the request id on success, or the
     * native error code otherwise.
     */
    static int insertMonitorOrder(MonitorOrderInsert monitorOrderInsert) {
        if (monitorOrderInsert == null) {
            return -1;
        }
        JNILongPoint reqId = new JNILongPoint();
        int ret = StarApiAndroid.S_MonitorOrderInsert(reqId, ObjectToByteUtil.getMonitorOrderInsertByte(monitorOrderInsert));
        if (ret == 0) {
            return (int) reqId.getValue();
        }
        EsLog.d("EsBaseApi", "insertMonitorOrder ret = " + ret);
        return ret;
    }

    /**
     * isDown selects direction 'D', otherwise 'U'; the request id written into the fresh
     * JNILongPoint is discarded.
     */
    static int qryNewsTag(String exchangeNo, int extFlag, boolean isDown, int newsCount) {
        return StarApiAndroid.S_QryNewsTag(exchangeNo, extFlag, isDown ? 'D' : 'U', newsCount, new JNILongPoint(0L));
    }

    /**
     * Looks up the system-info service by its ARouter path. Returns -2 when no service is
     * registered or the callback is null, and otherwise passes on the service's own result.
     */
    static int querySystemInfo(String key, EsSystemInfo.SystemInfoCallback callback) {
        EsSystemInfo info = (EsSystemInfo) ARouter.getInstance().build("/estarCTApi/systemInfo").navigation();
        if (info == null || callback == null) {
            return -2;
        }
        return info.getSystemInfo(key, callback);
    }

    /**
     * The request id is written into a throwaway JNILongPoint, so callers get only the native
     * return code.
     */
    static int changePassword(String pwdOld, String pwdNew, String exchangeNo, String commodityNo, String contractNo) {
        return StarApiAndroid.S_ChangePwd(new JNILongPoint(), pwdOld, pwdNew, exchangeNo, commodityNo, contractNo);
    }

    static int changeFundPassword(String exchangeNo, String commodityNo, String contractNo, String password, String currencyNo, String accNo) {
        return StarApiAndroid.S_ChangeFundPwd(new JNILongPoint(), exchangeNo, commodityNo, contractNo, password, currencyNo, accNo);
    }

    /**
     * Double-checked locking; the instance field is volatile, so a second thread cannot see a
     * half-built object.
     */
    public static StarApiManager getInstance() {
        if (instance == null) {
            synchronized (StarApiManager.class) {
                if (instance == null) {
                    instance = new StarApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 'Q' and 'H' are answered from AccessHelper. Any other code goes to the native lookup and is
     * decoded only when the native result holds exactly one record; otherwise the method returns
     * null.
     */
    static AddrInfo getAddrInfo(char cCode, String sSrvType, String sTypeName, String sTypeValue) {
        if (cCode == 'Q') {
            return AccessHelper.getInstance().getQuoteAddr();
        } else if (cCode == 'H') {
            return AccessHelper.getInstance().getHisQuoteAddr();
        }
        SByteObject object = UnixJNI.S_GetAddrInfo(cCode, sSrvType, sTypeName, sTypeValue);
        if (object != null && object.getNum() == 1) {// 有可能只有一組地址
            byte[] bytes = object.getData();
            int len = object.getLen();
            return ByteToObjectUtil.getAddrInfo(bytes, len);
        }
        return null;
    }

    /**
     * In the native path only one slot is requested. The result is accepted only if its number
     * equals the request exactly, so a near match gives null.
     */
    static Contract getContract(String contractNo) {
        //获取合约信息
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            // 使用更新后的代码表
            return CodeTable.getInstance().getContract(contractNo, false);
        } else {
            // 使用星通代码表
            SContract[] sContractList = new SContract[1];
            if (StarApiAndroid.S_GetContractData("", contractNo, sContractList, 1, (byte) 0) > 0) {
                if (sContractList[0].getContractNo().equals(contractNo)) {
                    return sContractList[0].toContract();
                }
            }
        }
        return null;
    }


    /**
     * 获取应用版本名，失败时返回空串
     */
    private String getAppVersion(Context context) {
        // Any failure, such as an unknown package, is caught and gives an empty string. A null
        // versionName becomes the text "null" through String.valueOf.
        try {
            String name;
            name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return String.valueOf(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    static ArrayList<TradeLogInfo> getTradeLogs(String userName, String authCode) {
        return TradeLogManager.getInstance().getTradeLogs(userName, authCode);
    }

    /**
     * Writes a header of app version, OS release and SDK level, maker, model and CPU ABI, followed
     * by a blank line. saveCrashLog places this header before the stack trace. It needs startApi
     * to have set the Application.
     */
    private void writeDeviceInfo(PrintWriter printer) throws PackageManager.NameNotFoundException {
        PackageManager pKMan = getContext().getPackageManager();
        PackageInfo pKInfo = pKMan.getPackageInfo(getContext().getPackageName(),
                PackageManager.GET_ACTIVITIES);
        printer.print("App Version: ");
        printer.print(pKInfo.versionName);
        printer.print('_');
        printer.println(pKInfo.versionCode);

        // Android version
        printer.print("OS Version: ");
        printer.print(Build.VERSION.RELEASE);
        printer.print("_");
        printer.println(Build.VERSION.SDK_INT);

        // Device model
        printer.print("Vendor: ");
        printer.println(Build.MANUFACTURER);
        printer.print("Model: ");
        printer.println(Build.MODEL);

        // Device CPU
        printer.print("CPU ABI: ");
        printer.println(Build.CPU_ABI);

        printer.println();
    }

    /**
     * A null meta gives false; the trade API name must match one of the two names exactly.
     */
    static boolean isEstarOrDipper(TradeLogin meta) {
        return meta != null && (meta.getTradeApi().equals("DipperTradeApi") ||
                meta.getTradeApi().equals("EstarTradeApi"));
    }

    public static boolean isEstarTradeApi(String tradeApi) {
        return tradeApi.equals("EstarTradeApi");
    }

    /**
     * Always returns a two-element array; for a non-arbitrage contract both entries stay null.
     */
    static String[] getSpreadLegContractNos(Contract contract) {
        String[] res = new String[2];
        if (contract.isArbitrageContract()) {
            String strContractNo = contract.getContractNo();
            String[] strArray = strContractNo.split("\\|");
            int len = strArray.length;
            Commodity leg1 = contract.getCommodity().getTargetCommodity1();
            Commodity leg2 = contract.getCommodity().getTargetCommodity2();
            // With one target commodity the legs differ only by month. For example
            // "EX|S|X|2405|2409" with leg commodity "EX|F|X" gives "EX|F|X|2405" and
            // "EX|F|X|2409".
            if (leg2 == null) {
                res[0] = String.format("%s|%s", leg1.getCommodityNo(), strArray[len - 2]);
                res[1] = String.format("%s|%s", leg1.getCommodityNo(), strArray[len - 1]);
            } else {
                // With two target commodities both legs share the last field, such as "A|2409" and
                // "B|2409".
                res[0] = String.format("%s|%s", leg1.getCommodityNo(), strArray[len - 1]);
                res[1] = String.format("%s|%s", leg2.getCommodityNo(), strArray[len - 1]);
            }
        }
        return res;
    }

    /**
     * The native call fills the single slot when it finds the currency; an empty slot gives null.
     */
    static Currency getCurrency(String currencyNo) {
        SCurrency[] sCurrencyList = new SCurrency[1];
        StarApiAndroid.S_GetCurrencyData(currencyNo, sCurrencyList, 1, (byte) 0);
        if (sCurrencyList[0] != null) {
            return sCurrencyList[0].toCurrency();
        }
        return null;
    }

    /**
     * Non-foreign arbitrage contracts that are not already in "SPD|" form are looked up again
     * under the number normalizeArbitrageNo builds. If that second lookup fails, the result is
     * null.
     */
    static Contract getResolvedContract(String contractNo) {
        if (contractNo == null) return null;
        Contract contractInfo = getContract(contractNo);
        if (contractInfo != null && contractInfo.isArbitrageContract()
                && !contractNo.startsWith("SPD|") && !contractInfo.isForeignContract()) {
            contractInfo = getContract(normalizeArbitrageNo(contractInfo));
        }
        return contractInfo;
    }

    /**
     * Converts between the exchange form and the "SPD|" form of an arbitrage number. Numbers with
     * two or fewer fields, and non-arbitrage contracts, come back unchanged.
     */
    private static String normalizeArbitrageNo(Contract contract) {
        if (contract == null) return "";
        String strContractNo = contract.getContractNo();
        if (contract.isArbitrageContract()) {
            String[] strArray = strContractNo.split("\\|");
            int len = strArray.length;
            if (len <= 2) return strContractNo;
            Commodity leg1 = contract.getCommodity().getTargetCommodity1();
            Commodity leg2 = contract.getCommodity().getTargetCommodity2();
            // Trace for "SPD|s|X|2405|2409" with leg commodity "EX|F|X": the single-leg branch
            // gives "EX|S|X|2405|2409". With two legs, "SPD|m|A-B|2409" gives "EX|M|A&B|2409".
            if (strContractNo.startsWith("SPD|")) {
                String[] legExchAndCommAndType = leg1.getCommodityNo().split("\\|");
                if (leg2 == null) {
                    return String.format("%s|S|%s|%s|%s", legExchAndCommAndType[0], strArray[len - 3], strArray[len - 2], strArray[len - 1]);
                } else {
                    return String.format("%s|M|%s|%s", legExchAndCommAndType[0], strArray[2].replace("-", "&"), strArray[len - 1]);
                }
            } else {
                // Reverse trace: "EX|S|X|2405|2409" gives prefix "SPD|s" and then
                // "SPD|s|X|2405|2409". A two-leg "EX|M|A&B|2409" becomes "SPD|m|A-B|2409".
                String prefix = String.format("%s|%s", "SPD", strArray[1].toLowerCase());
                if (leg2 == null) {
                    return String.format("%s|%s|%s|%s", prefix, strArray[len - 3], strArray[len - 2], strArray[len - 1]);
                } else {
                    return String.format("%s|%s|%s", prefix, strArray[2].replace("&", "-"), strArray[len - 1]);
                }
            }
        }
        return strContractNo;
    }

    static boolean isInitialized() {
        return StarApiAndroid.S_IsInit() == 1;
    }

    /**
     * Returns null for a null number or when neither lookup finds a contract.
     */
    static Contract getLme3mContract(String contractNo) {
        if (contractNo == null) return null;

        // Convert LME contract No to 3M
        if (isLmeContract(contractNo)) {
            // String.replace swaps every occurrence of the last field's text, not just the last
            // field. For example "LME|F|X|2409" becomes "LME|F|X|3M".
            String[] pvArray = contractNo.split("\\|");
            if (pvArray.length > 0) {
                contractNo = contractNo.replace(pvArray[pvArray.length - 1], "3M");
            }
        }

        // The underlying-contract lookup is tried first, and the plain lookup is used only when it
        // gives null.
        Contract contractInfo = getUnderlayContract(contractNo);
        if (contractInfo == null) {
            contractInfo = getContract(contractNo);
        }
        if (contractInfo == null) return null;

        // Here an "SPD|" arbitrage number is turned into its exchange form, the opposite direction
        // from getResolvedContract.
        if (contractInfo != null && contractInfo.isArbitrageContract()
                && contractNo.startsWith("SPD|")) {
            contractInfo = getContract(normalizeArbitrageNo(contractInfo));
        }
        return contractInfo;
    }

    /**
     * Same bit-8 choice of code table as getContract, but asks for the underlying contract.
     */
    static Contract getUnderlayContract(String contractNo) {
        // 获取合约信息
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            // 使用更新后的代码表
            return CodeTable.getInstance().getContract(contractNo, true);
        } else {
            // 使用星通代码表
            SContract sContract = new SContract();
            // A positive native result means sContract was filled.
            if (StarApiAndroid.S_GetContractUnderlay(contractNo, sContract) > 0) {
                return sContract.toContract();
            }
        }
        return null;
    }

    /**
     * If the table knows the contract, its stored number is used for the name lookup; otherwise
     * the caller's text is passed on as is.
     */
    static String getContractName(String contractNo) {
        Contract contractInfo = getContract(contractNo);
        if (contractInfo != null) {
            contractNo = contractInfo.getContractNo();
        }
        return StarApiAndroid.S_GetContractName(contractNo);
    }

    static String getPackageNo() {
        return StarApiAndroid.S_GetPackageNo();
    }

    /**
     * A native result of 0 maps to true.
     */
    static boolean isExchangeChanged(String exchangeNo) {
        return StarApiAndroid.S_IsChagngeExchange(exchangeNo) == 0;
    }

    static VersionInfo getVersionInfo() {
        return AccessHelper.getInstance().getVersionInfo();
    }

    /**
     * If the last field contains 'C', the text after the last 'C' in the whole number is removed
     * together with that 'C'; otherwise the same is done for 'P'. For example "EX|O|X|2409C3000"
     * becomes "EX|O|X|2409" and then "EX|F|X|2409".
     */
    static String stripOptionSuffix(String contractNo) {
        String[] pvArray = contractNo.split("\\|");
        String strLast = pvArray[pvArray.length - 1];
        if (strLast.contains("C")) {
            String cStrike = contractNo.split("C")[contractNo.split("C").length - 1];
            contractNo = contractNo.replace("C" + cStrike, "");
        } else {
            String pStrike = contractNo.split("P")[contractNo.split("P").length - 1];
            contractNo = contractNo.replace("P" + pStrike, "");
        }
        // Turns the option type field into the futures one after the strike has been removed.
        contractNo = contractNo.replace("|O|", "|F|");
        return contractNo;
    }

    static AdverImageInfo getAdverImage() {
        return AccessHelper.getInstance().getAdverImageInfo();
    }

    static String getFeedbackUrl() {
        return "https://info.vendor.example/feedback";
    }

    static byte selectContract(String contractNo) {
        return StarApiAndroid.S_SelectContract(contractNo);
    }

    static String getFeedbackAddUrl() {
        return "https://info.vendor.example/flask/terminal/feedback/add/";
    }

    static String getCompanyUrl() {
        // Falls back to a fixed portal address when the native layer gives null or an empty
        // string.
        String url = UnixJNI.S_GetCompanyUrl();
        if (url == null || url.isEmpty()) {
            url = "http://portal.vendor.example";
        }
        return url;
    }

    static String getContractCode(String contractNo) {
        return StarApiAndroid.S_GetContractCode(contractNo);
    }

    static int deleteMonitorOrder() {
        int ret = StarApiAndroid.S_MonitorOrderDelete();
        EsLog.d("EsBaseApi", "deleteMonitorOrder ret = " + ret);
        return ret;
    }

    /**
     * The input is trimmed before the exact comparison; a null exchange number throws.
     */
    static boolean isHkexExchange(String exchangeNo) {
        for (String exchange : hkexExchanges) {
            if (exchange.equals(exchangeNo.trim()))
                return true;
        }
        return false;
    }

    /**
     * Always returns a list, which is empty when the native call gives null or zero records.
     */
    static List<MonitorOrder> getMonitorOrders() {
        List<MonitorOrder> orders = new ArrayList<>();
        SByteObject object = StarApiAndroid.S_GetMonitorOrderData();
        if (object == null) return orders;
        int size = object.getNum();
        int len = object.getLen();
        if (size > 0) {
            // The native data holds getNum() records of getLen() bytes each, packed end to end.
            // For example 3 records of 200 bytes are copied from offsets 0, 200 and 400 into this
            // one reused buffer.
            byte[] bytes = new byte[len];
            for (int i = 0; i < size; i++) {
                System.arraycopy(object.getData(), i * len, bytes, 0, len);
                MonitorOrder order = ByteToObjectUtil.getMonitorOrder(bytes, len);
                orders.add(order);
            }
        }
        return orders;
    }

    static boolean isRestrictedExchange(String exchangeNo) {
        for (String exchange : restrictedExchanges) {
            if (exchange.equals(exchangeNo.trim()))
                return true;
        }
        return false;
    }

    static int loginMonitor() {
        return StarApiAndroid.S_LoginMonitor();
    }

    static int logoutMonitor() {
        return StarApiAndroid.S_LogoutMonitor();
    }

    static boolean isTalsazaContract(String contractNo) {
        return contractNo.startsWith("TALSAZA|");
    }

    /**
     * True only for numbers starting "LME" that do not already end in "3M"; null gives false.
     */
    static boolean isLmeContract(String contractNo) {
        if (contractNo != null && contractNo.startsWith("LME")) {
            boolean is3M = contractNo.endsWith("3M");
            return !is3M;
        }
        return false;
    }

    static void manualUpdateCodeTable() {
        CodeTable.getInstance().mannualUpdate();
    }

    /**
     * Only TALSAZA contracts other than NEARBY can roll over. The "|F|" form is turned into "|Z|",
     * and the last field is swapped for "NEARBY" to find the nearby month. Example: nearby ends
     * "06" and the contract ends "09"; 6 % 12 + 1 = 7, which is not 9, and 9 is a quarter month,
     * so the result is true. A contract ending "07" is the next month and gives false. With nearby
     * "12", the month after is 12 % 12 + 1 = 1. Month text that is not numeric gives false.
     */
    static boolean isContractRollover(String contractNo) {
        // Only TALSAZA numbers without "NEARBY" go on; every other input gives false at once.
        if (!(isTalsazaContract(contractNo) && !contractNo.contains("NEARBY"))) return false;
        Contract contractLongInfo = getLme3mContract(contractNo);
        String commonContractNo = contractNo;
        if (contractLongInfo != null) {
            commonContractNo = contractLongInfo.getContractNo();
        }

        if (commonContractNo.contains("|F|")) {
            commonContractNo = commonContractNo.replace("|F|", "|Z|");
        }
        // Keeps everything up to and including the last '|' and appends "NEARBY". For example
        // "TALSAZA|Z|X|09" is looked up as "TALSAZA|Z|X|NEARBY".
        Contract nearByContract = getUnderlayContract(commonContractNo.substring(0, commonContractNo.lastIndexOf("|") + 1) + "NEARBY");
        if (nearByContract != null) {
            String nearByContractNo = nearByContract.getContractNo();
            try {
                int nearByDate = Integer.parseInt(nearByContractNo.substring(nearByContractNo.length() - 2));
                int commonDate = Integer.parseInt(commonContractNo.substring(commonContractNo.length() - 2));
                return ((nearByDate != commonDate) && ((nearByDate % 12 + 1) != commonDate) && isQuarterMonth(commonContractNo)) ? true : false;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * In the native path the display name of the 'Q' address from getAddrInfo is returned.
     */
    static String getQuoteUpdateAddress() {
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            // 使用更新后的代码表
            return CodeTable.getInstance().getQuoteUpdateAddress();
        } else {
            // 使用星通的更新地址
            AddrInfo info = StarApiManager.getAddrInfo('Q', "", "", "");
            return info.getDisplayName();
        }
    }

    /**
     * Reads the last two characters as the month: "03", "06", "09" and "12" give true. Non-numeric
     * text is caught and gives false.
     */
    static boolean isQuarterMonth(String contractNo) {
        try {
            int date = Integer.parseInt(contractNo.substring(contractNo.length() - 2));
            return date == 3 || date == 6 || date == 9 || date == 12;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The native tables have no update time, so that path returns an empty string.
     */
    static String getQuoteUpdateTime() {
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            // 使用更新后的代码表
            return CodeTable.getInstance().getQuoteUpdateTime();
        } else {
            // 星通代码表中没有更新时间
            return "";
        }
    }

    /**
     * Needs startApi to have set the Application first.
     */
    public Context getContext() {
        return application.getApplicationContext();
    }

    File getDownloadFile(String url, String fileName) {
        return TradeLogManager.getInstance().getTradeLogFile(application, url, fileName);
    }

    /**
     * Same single-slot lookup as getCurrency: null when the native call leaves the slot empty.
     */
    public static Exchange getExchange(String exchangeNo) {
        SExchange[] sExchanges = new SExchange[1];
        StarApiAndroid.S_GetExchangeData(exchangeNo, sExchanges, 1L, (byte) 0);
        if (sExchanges[0] != null) {
            return sExchanges[0].toExchange();
        }
        return null;
    }

    /**
     * Searches all exchanges, since the exchange argument is empty, and fills at most one slot.
     */
    public static Commodity getCommodity(String commodityNo) {
        SCommodity[] sCommodities = new SCommodity[1];
        StarApiAndroid.S_GetQCommodityData("", commodityNo, sCommodities, 1L, (byte) 0);
        if (sCommodities[0] != null) {
            return sCommodities[0].toCommodity();
        }
        return null;
    }

    static void clearCodeTable() {
        CodeTable.getInstance().clearCodeTableInfo();
    }

    /**
     * Returns true unless the commodity is a charged one (native result 1) and no snapshot exists
     * for the contract. A null contract or commodity gives false.
     */
    static boolean hasQuotePermission(Contract contractInfo) {
        if (contractInfo != null && contractInfo.getCommodity() != null) {
            int isResultCharge = StarApiAndroid.S_IsChargeCommodity(contractInfo.getCommodity().getCommodityNo());
            SQuoteSnapShot sQuoteSnapShot = StarApiAndroid.S_GetSnapShot(contractInfo.getContractNo());
            return isResultCharge != 1 || sQuoteSnapShot != null;
        }
        return false;
    }

    static boolean isDaystarTradeApi(TradeLogin tradeLogin) {
        return tradeLogin != null && tradeLogin.getTradeApi().equals("DaystarctTradeApi");
    }

    /**
     * A negative result is only logged; the caller receives the same code.
     */
    int startDataApi() {
        int result = initWithLanguage();
        if (result < 0) {
            EsLog.d("EsBaseApi", "initDataAPI startUp fail, error code = " + result);
        }
        return result;
    }

    /**
     * Once installed, later calls keep the previous handler found first: capturing this object
     * would make uncaughtException call itself without end.
     */
    void installCrashHandler() {
        // Checked first so that a repeat call does not record this object as its own predecessor.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            return;
        }
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * "|Z|" numbers are rewritten to "|F|" before the query, so both forms reach the loader the
     * same way.
     */
    int initQuoteApi(String contractNo) {
        getLanguageId();
        if (contractNo.contains("|Z|")) {
            contractNo = contractNo.replace("|Z|", "|F|");
        }
        if (quoteApi == null) {
            quoteApi = new F10Loader(application);
        }
        return quoteApi.query(contractNo);
    }

    /**
     * Always searches with a limit of 100 results.
     */
    int initTradeApi(String memberId) {
        if (tradeApi == null) {
            tradeApi = new OpenSearchUtil();
        }
        return tradeApi.search(memberId, 100);
    }

    NotifyInfo getNotifyInfo() {
        return notifyInfo;
    }

    public void setNotifyInfo(NotifyInfo info) {
        notifyInfo = info;
    }

    /**
     * Maps every stored crash into a CrashData, sorted by title descending. Titles are "yyyy-MM-dd
     * HH:mm:ss" strings, so this order is newest first.
     */
    public List<CrashData> getCrashLogs() {
        // 查询所有
        List<CrashData> resList = new ArrayList<>();
        List<CrashLog> list = DatabaseManager.getInstance().getDaoSession().getCrashLogDao()
                .queryBuilder()
                .orderDesc(CrashLogDao.Properties.Title)
                .list();

        for (CrashLog log : list) {
            CrashData data = new CrashData();
            data.setTitle(log.getTitle());
            data.setContent(log.getContent());
            data.setNeedUpload(log.getNeedUpload());
            data.setVersion(log.getVersion());
            resList.add(data);
        }
        return resList;
    }

    /**
     * Returns an empty CrashData, not null, when no crash is stored.
     */
    public CrashData getLatestCrash() {
        // 查询最新一条
        CrashData res = new CrashData();
        List<CrashLog> list = DatabaseManager.getInstance().getDaoSession().getCrashLogDao()
                .queryBuilder()
                .orderDesc(CrashLogDao.Properties.Title)
                .limit(1) // 只取最新一条
                .list();

        if (list != null && list.size() > 0) {
            CrashLog log = list.get(0);
            res.setTitle(log.getTitle());
            res.setContent(log.getContent());
            res.setNeedUpload(log.getNeedUpload());
            res.setVersion(log.getVersion());
        }
        return res;
    }

    /**
     * Relies on getLatestCrash, so only the newest record is checked.
     */
    public boolean hasPendingUpload() {
        return getLatestCrash().isNeedUpload();
    }

    /**
     * Host name and MAC are passed through EncryptUtil.encryptLog; the host and device fields are
     * added only after initStarApi has set sysInfo.
     */
    public Log buildDiagnosticLog() {
        Log log = new Log();
        log.putContent("package_no", getPackageNo());
        log.putContent("product_ver", getAppVersion(application));
        log.putContent("product_info", "Yi Star");
        log.putContent("local_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date()));

        if (sysInfo != null) {
            log.putContent("host_name", EncryptUtil.encryptLog(sysInfo.getHostName()));
            log.putContent("mac_addr", EncryptUtil.encryptLog(sysInfo.getIdfv()));
            log.putContent("system_info", sysInfo.getOsInfo());
            log.putContent("uuid", sysInfo.getUUID());
        }
        return log;
    }

    /**
     * Runs on the caller's thread. A record without a stored version is sent with the current app
     * version.
     */
    public void uploadLatestCrash() {
        CrashData data = getLatestCrash();
        String version = data.getVersion();
        if (version == null)
            version = getAppVersion(getContext());
        EsWebApi.uploadDaily(getContext(), version,
                data.getTitle(), data.getContent(), "");
    }

    /**
     * Runs on a TaskManager worker; only records flagged for upload are sent, and their flags are
     * not changed here.
     */
    public void uploadAllCrashLogs() {
        TaskManager.getInstance().execute(new SimpleRunnable() {
            @Override
            public void run() {
                List<CrashData> dataList = getCrashLogs();
                for (CrashData data : dataList) {
                    if (data.isNeedUpload()) {
                        String version = data.getVersion();
                        if (version == null)
                            version = getAppVersion(getContext());

                        EsWebApi.uploadDaily(getContext(), version,
                                data.getTitle(), data.getContent(), "");
                    }
                }
            }
        });
    }

    /**
     * The title is the local time to the second, so two crashes in the same second share a title.
     * If the package lookup fails, nothing is inserted.
     */
    public void saveCrashLog(Throwable e) {
        long timestamp = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(timestamp));
        String logInfo;
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter writer = new PrintWriter(stringWriter);
            writeDeviceInfo(writer);
            e.printStackTrace(writer);
            logInfo = stringWriter.toString();

            // 保存log日志
            CrashLog log = new CrashLog();
            log.setTitle(time);
            log.setContent(logInfo);
            // New logs start flagged for upload; setCrashNeedUpload changes the flag later.
            log.setNeedUpload(true);
            log.setVersion(getAppVersion(getContext()));

            // 插入一条数据
            DatabaseManager.getInstance().getDaoSession().getCrashLogDao().insert(log);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Picks records whose flag is the opposite of upload and flips only the newest of them. For
     * example setCrashNeedUpload(false) clears the flag on the latest record that still has it
     * set.
     */
    public void setCrashNeedUpload(boolean upload) {
        List<CrashLog> list = DatabaseManager.getInstance().getDaoSession().getCrashLogDao()
                .queryBuilder()
                .where(CrashLogDao.Properties.NeedUpload.eq(!upload))
                .orderDesc(CrashLogDao.Properties.Title)
                .list();

        if (list.size() > 0) {
            CrashLog log = list.get(0);
            log.setNeedUpload(upload);
            DatabaseManager.getInstance().getDaoSession().getCrashLogDao().update(log);
        }
    }

    /**
     * Runs on a worker thread and deletes every record with that exact title. The event is posted
     * only if at least one record was removed.
     */
    public void deleteCrashLogs(final String title) {
        TaskManager.getInstance().execute(new SimpleRunnable() {
            @Override
            public void run() {
                boolean needPost = false;

                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();

                List<CrashLog> list = daoSession.getCrashLogDao()
                        .queryBuilder()
                        .where(CrashLogDao.Properties.Title.eq(title))
                        .build()
                        .list();

                for (CrashLog log : list) {
                    if (log != null) {
                        daoSession.delete(log);
                        needPost = true;
                    }
                }

                if (needPost) {
                    NewsEvent.Builder msgBld = new NewsEvent.Builder(4608);
                    EventBus.getDefault()
                            .post(msgBld.buildEvent());
                }
            }
        });
    }

    /**
     * Returns null for numbers outside the funds commodity, or when setContractData rejects the
     * contract, which may be null.
     */
    FundsBetData getFundsBetData(String contractNo) {
        if (!contractNo.startsWith("ESFI|F|FUNDS"))
            return null;
        FundsBetData betData = new FundsBetData();

        Contract contract = StarApiManager.getContract(contractNo);
        if (!betData.setContractData(contract))
            return null;
        return betData;
    }

    /**
     * Returns 2 when the "language-country" text contains "en", 1 for exactly "zh-HK" or "zh-TW",
     * and 0 for everything else. From API 24 the first locale of the list is used.
     */
    int getLanguageId() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // >API 24
            locale = application.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = application.getResources().getConfiguration().locale;
        }

        String language = locale.getLanguage() + "-" + locale.getCountry();
        // 0：简体中文，1：繁体中文，2：英文
        int result = 0;
        if (language.contains("en")) {
            result = 2;
        } else if (language.equals("zh-HK") || language.equals("zh-TW")) {
            result = 1;
        }
        return result;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        saveCrashLog(e);
        e.printStackTrace();

        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * volatile, so the double-checked locking in getInstance reads a fully built object.
     */
    private static volatile StarApiManager instance;

    String[] getFundsContractArray() {
        List<String> contractNos = getFundsContractNos();
        return contractNos.toArray(new String[0]);
    }

    /**
     * Keeps numbers whose characters 15 to 17 form a value above 99 and that end in "1". For
     * example a series of "105" with last digit "1" is kept. Non-digit text at those positions
     * throws NumberFormatException to the caller.
     */
    String[] getFundsContractsSeriesOne() {
        List<String> contractNos = getFundsContractNos();

        List<String> resContractNos = new ArrayList<>(contractNos.size());
        for (String contractNo : contractNos) {
            String series = contractNo.substring(15, 18);
            // 系列大于99，尾数为1的
            if (contractNo.endsWith("1") && Integer.parseInt(series) > 99) {
                resContractNos.add(contractNo);
            }
        }

        return resContractNos.toArray(new String[0]);
    }

    /**
     * The complement within series above 99: those not ending in "1".
     */
    String[] getFundsContractsNonOne() {
        List<String> contractNos = getFundsContractNos();

        List<String> resContractNos = new ArrayList<>(contractNos.size());
        for (String contractNo : contractNos) {
            String series = contractNo.substring(15, 18);
            int ser = Integer.parseInt(series);
            // 系列大于99，尾数不为1的
            if (ser > 99 && !contractNo.endsWith("1")) {
                resContractNos.add(contractNo);
            }
        }

        return resContractNos.toArray(new String[0]);
    }

    /**
     * Drops numbers with "00" right after the "ESFI|F|FUNDS|" prefix and numbers ending in "1";
     * everything else is kept.
     */
    String[] getFundsContractsOther() {
        List<String> contractNos = getFundsContractNos();

        List<String> resContractNos = new ArrayList<>(contractNos.size());
        for (String contractNo : contractNos) {
            if (contractNo.startsWith("ESFI|F|FUNDS|00") || contractNo.endsWith("1"))
                continue;

            resContractNos.add(contractNo);
        }

        return resContractNos.toArray(new String[0]);
    }
}
