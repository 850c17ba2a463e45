/*
 * Serves as the single process-wide entry point of the SDK. init starts the native layer with a
 * licence, reads the package number and subscribes this object to the EventBus. startUp then
 * applies the language setup and runs the startup task. Native socket connections are opened
 * through UnixJNI, and each positive key is stored with its SocketDispatcher in the
 * JniSocketRegistry. Quote, trade, monitor and news services are looked up lazily through ARouter.
 * The event handlers report login details and log into the price monitor, accessors expose
 * AppDataCache data, and uploadLog sends a log file to object storage and posts the outcome as a
 * DataEvent.
 */
package com.zenbenia.manage;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.custom.LogInterface;
import com.zenbenia.data.api.event.DataEvent;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.api.event.TradeEvent;
import com.zenbenia.data.bean.base.AddrInfo;
import com.zenbenia.data.bean.base.AdverImageInfo;
import com.zenbenia.data.bean.base.CrashData;
import com.zenbenia.data.bean.base.NotifyInfo;
import com.zenbenia.data.bean.base.OpenCompanyInfo;
import com.zenbenia.data.bean.base.PushClientInfo;
import com.zenbenia.data.bean.base.VersionInfo;
import com.zenbenia.data.bean.quote.QuoteLoginInfo;
import com.zenbenia.data.bean.trade.CloudTradeCompany;
import com.zenbenia.data.component.server.EsMonitorApiServer;
import com.zenbenia.data.component.server.EsNewsApiServer;
import com.zenbenia.data.component.server.EsQuoteApiServer;
import com.zenbenia.data.component.server.EsTradeApiServer;
import com.zenbenia.data.component.socket.CspSessionHead;
import com.zenbenia.data.component.socket.SocketDispatcher;
import com.zenbenia.data.util.AndroidSysInfoUtils;
import com.zenbenia.data.util.EncryptUtil;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.EsNetHelper;
import com.zenbenia.mobile.UnixJNI;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most members read context, locale, packageNo or jniRegistry, which init sets, so
 * init(Application, String) must run before connecting, starting up or reporting.
 */
public class EsBaseApi {
    private static final String TAG = "EsBaseApi";
    /**
     * The language tags below are compared against "language-country" strings built in
     * getLanguageType.
     */
    private static final String LANG_ZH_HK = "zh-HK";
    private static final String LANG_ZH_TW = "zh-TW";
    private static final String LANG_EN = "en";

    private Application app;
    //is init?
    private volatile boolean inited = false;
    /**
     * These two flags are set only through setInitStatus; isInit needs them both true together
     * with inited, which init sets. Being volatile lets a flag written on one thread be seen by
     * reads on another.
     */
    private volatile boolean initStep1 = false;
    private volatile boolean initStep2 = false;

    private Context context;

    //package NO
    private String packageNo;

    /**
     * Created in init just before the native start; stays null until then, and every connect,
     * disconnect and send method returns -100 while it is null.
     */
    private JniSocketRegistry jniRegistry;

    //quote api
    private EsQuoteApiServer quoteApiServer;
    //trade api
    private EsTradeApiServer tradeApiServer;
    //monitor api
    private EsMonitorApiServer monitorApiServer;
    //news api
    private EsNewsApiServer newsApiServer;

    /**
     * Package-private with default 'A'; it changes only through setCodeTableModel.
     */
    char codeTableModel = 'A';
    private boolean background = false;

    /**
     * Set by regPushInfo; a non-null value is what lets quote login events trigger the price
     * monitor login.
     */
    private PushClientInfo pushInfo;

    private boolean logPrint = true;

    private String logPath;

    private LogInterface log;

    /**
     * Captured once in init from the first configured locale (or the legacy locale field below API
     * 24); getLanguageType reads it and would fail if called before init.
     */
    private Locale locale;

    /**
     * Read only inside init, so setExceptionCatch has effect only when called before init.
     */
    private boolean exceptionCatch = true;

    /**
     * Only stored and returned by its setter and getter in this class.
     */
    private String localPackagePath;

    private EsBaseApi() {
    }

    /**
     * Returns an empty string instead of throwing when the package info cannot be read, so report
     * parameters always get a value.
     */
    private static String getVersionName(final Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "" in three cases: no meta-data bundle, no value for the key, or the package not
     * found. Callers never get null.
     */
    private static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle metaData = appInfo.metaData;
            if (metaData == null) {
                return "";
            }
            String value = metaData.getString(key);
            if (value == null) {
                return "";
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            EsLog.d(TAG, "getAppMetaStr", e);
        }
        return "";
    }

    /**
     * Builds the common fields of a login report shared by quote and trade reporting; the caller
     * adds connection-specific entries and passes the map to EsDataApi.uploadUserBehavior.
     * Requires context and packageNo, so init must have succeeded.
     */
    private Map<String, String> buildReportParams(String topic) {
        Map<String, String> params = new HashMap<>();

        params.put("packageNo", packageNo);
        params.put("productVer", getVersionName(context));
        params.put("productInfo", "Yi Star");

        // A new formatter is made on each call. The local time uses the device default locale and
        // looks like 2020-01-31 09:05:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        params.put("localTime", simpleDateFormat.format(new Date()));

        // The host name and the device id are passed through EncryptUtil.encryptLog before being
        // placed in the map; the system info and uuid are stored as returned.
        params.put("hostName", EncryptUtil.encryptLog(AndroidSysInfoUtils.getHost()));

        params.put("macAddr", EncryptUtil.encryptLog(EsNetHelper.getAppDeviceIdInfo()));

        params.put("systemInfo", AndroidSysInfoUtils.getOsInfo());

        params.put("uuid", EsNetHelper.getDeviceId(context));
        params.put("source", "Android");

        params.put("topic", topic);

        return params;
    }

    /**
     * 创建一个SingletonHolder内部类，该类中创建了一个 EsBaseApi 的单例。
     */
    private static final class SingletonHolder {
        private static final EsBaseApi instance = new EsBaseApi();
    }

    public static EsBaseApi getInstance() {
        // The holder class is loaded only on the first call here, so the instance is created
        // lazily and once, by the JVM's class initialisation.
        return SingletonHolder.instance;
    }

    /**
     * Cached only when ARouter returns a service. A null result is not stored, so each call
     * retries the lookup. The trade, monitor and news getters follow the same pattern.
     */
    final EsQuoteApiServer getQuoteApi() {
        if (quoteApiServer == null) {
            quoteApiServer = (EsQuoteApiServer) ARouter.getInstance().build("/estarDataQuoteApi/api").navigation();
        }
        return quoteApiServer;
    }

    final EsTradeApiServer getTradeApi() {
        if (tradeApiServer == null) {
            tradeApiServer = (EsTradeApiServer) ARouter.getInstance().build("/estarDataTradeApi/api").navigation();
        }
        return tradeApiServer;
    }

    final EsMonitorApiServer getMonitorApi() {
        if (monitorApiServer == null) {
            monitorApiServer = (EsMonitorApiServer) ARouter.getInstance().build("/estarDataMonitorApi/api").navigation();
        }
        return monitorApiServer;
    }

    /**
     * 初始化
     *
     * @param app     App
     * @param licence licence
     * @return 0 成功；1 已经初始化；-2 参数错误；-4 获得 packageNo 失败；-200 JNI 启动失败
     */
    public int init(Application app, String licence) {
        // Calling init again after success returns 1 and does nothing. After a -200 or -4 failure
        // inited stays false, so a later call runs every step again.
        if (inited) {
            Log.w(TAG, "You have been inited !");
            return 1;
        }
        if (app == null || TextUtils.isEmpty(licence)) {
            return -2;
        }

        // app, locale, ARouter and the application context are set before the native start, so
        // these are in place even when init later returns -200 or -4.
        this.app = app;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = app.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = app.getResources().getConfiguration().locale;
        }

        ARouter.init(app);
        context = app.getApplicationContext();

        //exception catch
        if (exceptionCatch) {
            // The previous default handler is kept, so the new handler logs the error and then
            // passes it on. The one exception is a TimeoutException on the FinalizerWatchdogDaemon
            // thread, which is logged and swallowed, so it does not reach the earlier handler.
            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    EsLog.e(TAG, "fatal", e);

                    if (t.getName().equals("FinalizerWatchdogDaemon") && e instanceof TimeoutException) {
                        return;
                    }

                    if (previousHandler != null) {
                        previousHandler.uncaughtException(t, e);
                    }
                }
            });
        }

        jniRegistry = new JniSocketRegistry();
        // Only a return of 0 registers the registry for native events and creates the
        // key-to-dispatcher map. A negative return ends init with -200.
        int ret = UnixJNI.S_Init(licence);
        if (ret == 0) {
            UnixJNI.S_RegEvent(jniRegistry);
            jniRegistry.dispatchers = new SparseArray<>();
        }

        if (ret < 0) {
            EsLog.w(TAG, "JNI start failed! ret: " + ret);
            return -200;
        }

        // The package number is read from the native layer after it has started. An empty result
        // means init returns -4 without registering on the EventBus.
        packageNo = JniSocketRegistry.readPackageNo();

        if (TextUtils.isEmpty(packageNo)) {
            return -4;
        }

        // Registering here enables dataEvent, quoteEvent and tradeEvent. It happens only on full
        // success, right before inited is set.
        EventBus.getDefault().register(this);

        inited = true;
        return 0;
    }

    /**
     * 检测当前 SDK 启动状态
     *
     * @return true SDK 启动流程正常执行完毕；
     * false SDK未启动或启动流程未执行完毕
     */
    public boolean isInit() {
        // Reports true only after init succeeded and both startup steps were marked done through
        // setInitStatus.
        return inited && initStep1 && initStep2;
    }

    /**
     * A step other than 1 or 2 is ignored.
     */
    public void setInitStatus(int step, boolean status) {
        if (step == 1) {
            initStep1 = status;
        }
        if (step == 2) {
            initStep2 = status;
        }
    }

    /**
     * Returns the native connection key, or -100 when init has not created the registry. A key
     * above 0 is stored with its dispatcher. The dispatcher is told the key whatever its value, so
     * it also sees a zero or negative result.
     */
    public int connect(String Ip, int Port, SocketDispatcher dispatcher) {
        if (jniRegistry != null) {
            int key = UnixJNI.S_Connect(Ip, Port);
            if (key > 0) {
                jniRegistry.dispatchers.put(key, dispatcher);
            }
            if (dispatcher != null) {
                dispatcher.setClient(key);
            }
            EsLog.d("EsStarApi", "Connect Ip : " + Ip + ":" + Port + ", key = " + key);
            return key;
        }
        return -100;
    }

    /**
     * 国密链接入口，该函数建立与国密服务器的连接
     *
     * @param ip         服务器IP
     * @param port       服务器 Port
     * @param dispatcher socket 回调处理
     * @return key
     */
    public int connectGM(String ip, int port, SocketDispatcher dispatcher, String acc, String pwd, String key, String recommd, String rcommdName,
                         int loginType, int isDev) {
        // Same registration rules as connect. The app's private files directory is passed to the
        // native call as the authentication path, so context from init is needed.
        if (jniRegistry != null) {
            String authPath = context.getFilesDir().getPath();
            int keyRet = UnixJNI.S_ConnectGM(ip, port, acc, pwd, key, recommd, rcommdName, loginType, isDev, authPath);
            if (keyRet > 0) {
                jniRegistry.dispatchers.put(keyRet, dispatcher);
            }
            if (dispatcher != null) {
                dispatcher.setClient(keyRet);
            }
            EsLog.d("EsStarApi", "Connect Ip : " + ip + ":" + port + ", key = " + keyRet);
            return keyRet;
        }
        return -100;
    }

    /**
     * 国密网关链接入口，该函数建立与国密服务器的连接
     *
     * @param ip         服务器IP
     * @param port       服务器 Port
     * @param dispatcher socket 回调处理
     * @return key
     */
    public int connectSmfGM(String appName, String acc, String key, String pwd, String recommd, int loginType, String ip, int port, String rcommdName, String rcommdIP1, String rcommdIP2, SocketDispatcher dispatcher) {
        // Follows connectGM: the files directory is the auth path, a positive key is stored with
        // the dispatcher, and the dispatcher always receives the returned key.
        if (jniRegistry != null) {
            String authPath = context.getFilesDir().getPath();
            int keyRet = UnixJNI.S_ConnectSmfGM(appName, acc, key, pwd, recommd, loginType, ip, port, rcommdName, authPath, rcommdIP1, rcommdIP2);
            if (keyRet > 0) {
                jniRegistry.dispatchers.put(keyRet, dispatcher);
            }
            if (dispatcher != null) {
                dispatcher.setClient(keyRet);
            }
            EsLog.d("EsStarApi", "Connect Ip : " + ip + ":" + port + ", key = " + keyRet);
            return keyRet;
        }
        return -100;
    }

    /**
     * 国密网关链接入口，该函数建立与国密服务器的连接
     *
     * @param ip         服务器IP
     * @param port       服务器 Port
     * @param dispatcher socket 回调处理
     * @return key
     */
    public int connectSmiGM(String appName, String acc, String key, String pwd, String recommd, int loginType, String ip, int port, String rcommdIP1, String rcommdIP2, SocketDispatcher dispatcher) {
        // Same flow as connectSmfGM, with the native call taking no rcommdName argument.
        if (jniRegistry != null) {
            String authPath = context.getFilesDir().getPath();
            int keyRet = UnixJNI.S_ConnectSmiGM(appName, acc, key, pwd, recommd, loginType, ip, port, rcommdIP1, rcommdIP2, authPath);
            if (keyRet > 0) {
                jniRegistry.dispatchers.put(keyRet, dispatcher);
            }
            if (dispatcher != null) {
                dispatcher.setClient(keyRet);
            }
            EsLog.d("EsStarApi", "Connect Ip : " + ip + ":" + port + ", key = " + keyRet);
            return keyRet;
        }
        return -100;
    }


    /**
     * The dispatcher is unregistered before the native disconnect, so the registry no longer holds
     * the key even if the native call reports an error. The native result is returned unchanged.
     */
    public int disconnect(int key) {
        if (jniRegistry != null) {
            jniRegistry.dispatchers.remove(key);
            int result = UnixJNI.S_Disconnect(key);
            EsLog.d("EsStarApi", "disconnect remove key = " + key);
            return result;
        }
        return -100;
    }

    /**
     * 发送数据包
     *
     * @param key     客户端标识
     * @param pktFlag 包标记
     */

    public int sendMsg(int key, char pktFlag, CspSessionHead packet, byte[] streamId) {
        // The registry check only serves as the init guard; the send itself is a static call on
        // JniSocketRegistry.
        if (jniRegistry != null) {
            return JniSocketRegistry.sendMsg(key, pktFlag, packet, streamId);
        }
        return -100;
    }

    /**
     * 开启启动流程
     */
    public void startUp() {
        // Starting up before a successful init throws a RuntimeException. A second start once both
        // steps are marked done only logs a warning.
        if (!inited) {
            throw new RuntimeException("You must call init() before you start up !");
        }
        if (initStep1 && initStep2) {
            Log.w(TAG, "You have been started up !");
            return;
        }
        AppDataCache cache = AppDataCache.Holder.instance;

        //开始数据处理
        int languageType = getLanguageType();
        // The same language type (0, 1 or 2 from getLanguageType) is passed to the startup task
        // and the language setup. The setup is applied before the task is started.
        StartupTask startupTask = new StartupTask(context, packageNo, languageType);
        LanguageSetup languageSetup = new LanguageSetup(context, languageType);
        languageSetup.apply();
        startupTask.start();
    }

    public Context getContext() {
        return context;
    }

    //获得代码模式
    private char getCodeTableModel() {
        return codeTableModel;
    }

    /**
     * Set codeTableModel，默认为 A
     *
     * @param codeTableModel 代码模式
     */
    public void setCodeTableModel(char codeTableModel) {
        this.codeTableModel = codeTableModel;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public boolean isBackground() {
        return background;
    }

    /**
     * 判断 SDK 是否包含交易模块
     *
     * @return true 包含；false 不包含
     */
    public boolean isContainTrade() {
        // A null ARouter lookup is taken to mean the trade module is not in the SDK.
        // isContainMonitor and isContainNews use the same test.
        return getTradeApi() != null;
    }

    /**
     * 判断 SDK 是否包含风控模块
     *
     * @return true 包含；false 不包含
     */
    public boolean isContainMonitor() {
        return getMonitorApi() != null;
    }

    public boolean isContainNews() {
        return getNewsApi() != null;
    }

    final EsNewsApiServer getNewsApi() {
        if (newsApiServer == null) {
            newsApiServer = (EsNewsApiServer) ARouter.getInstance().build("/estarDataNewsApi/api").navigation();
        }
        return newsApiServer;
    }

    /**
     * Runs on the main thread. Action 6 starts the quote service and action 7 starts the
     * previous-day quote load; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataEvent(DataEvent event) {
        switch (event.getAction()) {
            case 6:
                //start quote
                EsQuoteApi.startUpQuote();
                break;
            case 7:
                //prev day data
                EsQuoteApi.startUpHisQuote();
                break;
        }
    }

    /**
     * Runs on an EventBus background thread, so the report building and monitor login below stay
     * off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void quoteEvent(QuoteEvent event) {
        switch (event.getAction()) {
            case 1:
                // Action 1 reports a quote login only when an address can be found. The report
                // uses topic Quote and adds the server address, company and address number.
                AddrInfo info = EsQuoteApi.getQuoteAddrInfo();
                if (info != null) {
                    //report login info
                    Map<String, String> params = buildReportParams("Quote");
                    params.put("loginApi", "quote v5");
                    params.put("addrName", info.getName());
                    params.put("serverIp", info.getIp());
                    params.put("serverPort", String.valueOf(info.getPort()));
                    params.put("addrNo", info.getAddrNo());
                    params.put("companyNo", info.getCompanyNo());
                    params.put("companyName", info.getCompanyName());

                    EsDataApi.quoteLoginInfo();
                    EsDataApi.uploadUserBehavior(params);
                }
                break;
            // Action 2 logs out of the price monitor.
            case 2:
                //clear monitor
                EsQuoteApi.logoutMonitor(null);
                break;
            // Action 122 with server error 0 logs the user into the price monitor, but only when
            // push info is registered and the user is not logged in yet. regPushInfo covers the
            // opposite order, where the push info arrives after the quote login.
            case 122:
                if (event.getSrvErrorCode() == 0) {
                    String loginNo = event.getUserNo();
                    if (TextUtils.isEmpty(loginNo)) {
                        return;
                    }
                    if (pushInfo != null && !EsQuoteApi.isPriceMonitorLogged(loginNo)) {
                        EsQuoteApi.loginMonitor(loginNo);
                    }
                }
                break;
        }
    }

    /**
     * Only action 82 with server error 0 is handled. It sends a Trade-topic report when the
     * company login info can be found.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void tradeEvent(TradeEvent event) {
        switch (event.getAction()) {
            case 82:
                if (event.getSrvErrorCode() != 0) {
                    return;
                }
                //report login info
                String companyNo = event.getCompanyNo();
                String address = event.getAddressNo();
                String userNo = event.getUserNo();
                CloudTradeCompany tradeCompany = EsTradeApi.getTradeLoginInfo(companyNo, userNo, address);

                if (tradeCompany != null) {
                    Map<String, String> params = buildReportParams("Trade");
                    params.put("loginApi", tradeCompany.getTradeApi());
                    params.put("addrNo", address);
                    params.put("companyNo", companyNo);
                    params.put("companyName", tradeCompany.getCompanyName());
                    params.put("addrName", tradeCompany.getAddrTypeName());

                    //get login address info
                    AddrInfo addrInfo = EsTradeApi.getCloudAddrInfo(address, companyNo, userNo);
                    // The server IP and port are added only when the cloud address lookup
                    // succeeds; otherwise the report is sent without them.
                    if (addrInfo != null) {
                        params.put("serverIp", addrInfo.getIp());
                        params.put("serverPort", String.valueOf(addrInfo.getPort()));
                    }
                    EsDataApi.uploadUserBehavior(params);
                }
                break;
        }
    }

    /**
     * Builds a "language-country" tag from the locale captured in init. For example en-US contains
     * en and gives 2, zh-TW or zh-HK gives 1, and zh-CN or anything else gives 0.
     */
    public int getLanguageType() {
        String language = locale.getLanguage() + "-" + locale.getCountry();
        // This is a substring test, while the Chinese variants need an exact match.
        if (language.contains(LANG_EN)) {
            return 2;
        }
        if (language.equals(LANG_ZH_HK) || language.equals(LANG_ZH_TW)) {
            return 1;
        }
        return 0;
    }

    /**
     * Maps the language type to a server code: 2 gives 1033, 1 gives 1028, and 0 or any other
     * value gives 2052.
     */
    public int getServerLanguageType() {
        int languageType = getLanguageType();
        if (languageType == 2) {
            return 1033;
        } else if (languageType == 1) {
            return 1028;
        }
        return 2052;
    }

    public String getPackageNo() {
        return packageNo;
    }

    /**
     * 注册推送信息
     */
    public void regPushInfo(PushClientInfo pushClientInfo) {
        // The info is stored even when it is null, which clears any earlier registration. The
        // monitor login runs only when info is given, the quote side is logged in, and its login
        // number is not already logged into the monitor.
        this.pushInfo = pushClientInfo;
        if (pushClientInfo != null && EsQuoteApi.isQuoteLogin()) {
            QuoteLoginInfo info = EsQuoteApi.quoteLoginInfo();
            if (info == null) {
                return;
            }
            String loginNo = info.getLoginNo();
            if (!EsQuoteApi.isPriceMonitorLogged(loginNo)) {
                EsQuoteApi.loginMonitor(loginNo);
            }
        }
    }

    public PushClientInfo getPushInfo() {
        return pushInfo;
    }

    /**
     * 检测交易多账号登录选项
     *
     * @return LoginFrm.MutilAcc 选项为 0 或未设置时返回 true
     */
    public boolean isTradeMutLogin() {
        // An absent options map or missing key counts as 0. A stored value of 1 therefore gives
        // false, and 0 gives true.
        AppDataCache cache = AppDataCache.Holder.instance;
        Map<String, Integer> options = cache.options;
        int manyLogin = 0;
        if (options != null && options.containsKey("LoginFrm.MutilAcc")) {
            manyLogin = options.get("LoginFrm.MutilAcc");
        }
        return manyLogin == 0;
    }

    public void setLogPrint(boolean logPrint) {
        this.logPrint = logPrint;
    }

    public boolean isLogPrint() {
        return this.logPrint;
    }

    public String getLogPath() {
        return this.logPath;
    }

    public void setLogPath(String path) {
        this.logPath = path;
    }


    public void setLog(LogInterface log) {
        this.log = log;
    }

    public LogInterface getLog() {
        return log;
    }

    /**
     * 获取每日日志信息
     *
     * @return 日志信息
     */
    public List<CrashData> getDailyLogList() {
        // Returns null, not an empty list, when no log path is set, the directory does not exist,
        // or it has no entries. Otherwise it wraps each directory entry in a CrashData,
        // subdirectories included.
        if (logPath == null) {
            return null;
        }

        File logDir = new File(this.logPath);
        if (!logDir.exists()) {
            return null;
        }

        File[] totalFiles = logDir.listFiles();
        if (totalFiles == null || totalFiles.length == 0) {
            return null;
        }

        List<CrashData> list = new ArrayList<>();

        for (File f : totalFiles) {
            if (f == null) {
                continue;
            }
            list.add(new CrashData(f));
        }

        return list;
    }

    /**
     * 获取升级数据
     */
    public VersionInfo getVersionUpdateInfo() {
        // Returns an empty VersionInfo instead of null when the cache holds none;
        // getAdverImageInfo and getOpenCompany do the same with an empty object or list.
        AppDataCache cache = AppDataCache.Holder.instance;
        VersionInfo info = cache.versionInfo;
        if (info == null) {
            info = new VersionInfo();
        }
        return info;
    }

    /**
     * 通知公告信息
     */
    public NotifyInfo getNotifyInfo() {
        // Unlike the neighbouring getters, this one returns the cached value directly and may
        // return null.
        return AppDataCache.Holder.instance.notifyInfo;
    }

    public AdverImageInfo getAdverImageInfo() {
        AdverImageInfo info = AppDataCache.Holder.instance.adverImageInfo;
        if (info == null) {
            info = new AdverImageInfo();
        }

        if (info == null) {
            info = new AdverImageInfo();
        }
        return info;
    }

    public String getCompanyUrl() {
        return "http://www.company.example";
    }

    public List<OpenCompanyInfo> getOpenCompany() {
        List<OpenCompanyInfo> infoList = AppDataCache.Holder.instance.openCompanyList;
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        return infoList;
    }

    /**
     * An unknown error code gives an empty string, never null.
     */
    public String getErrorCodeMap(String errorCode) {
        Map<String, String> errors = AppDataCache.Holder.instance.getErrorCodes();
        String errorText = errors.get(errorCode);
        if (errorText == null) {
            errorText = "";
        }
        return errorText;
    }

    //是否捕获未处理异常
    public void setExceptionCatch(boolean exceptionCatch) {
        this.exceptionCatch = exceptionCatch;
    }

    public void setLocalPackagePath(String localPackagePath) {
        this.localPackagePath = localPackagePath;
    }

    public String getLocalPackagePath() {
        return localPackagePath;
    }

    /**
     * Returns -1 without a log path or context, -2 without data, and 0 once the upload has been
     * queued. The real outcome arrives later as a DataEvent with action 8 and srvChain set: error
     * code -1 on failure, and the code is left unset on success.
     */
    public int uploadLog(CrashData data) {
        if (logPath == null || context == null) {
            return -1;
        }

        if (data == null) {
            return -2;
        }

        // The access keys come from the native layer at each call, and a new client is built for
        // every upload.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(UnixJNI.S_GetAK('w'), UnixJNI.S_GetSK('w'));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        OSS oss = new OSSClient(context, "https://cn-shanghai.oss.aliyuncs.com",
                credentialProvider, conf);

        // The object key puts the file under appLog/ using the name supplied by CrashData; the
        // request uploads the file at data.getDir().
        final String fileKey = "appLog/" + data.getUploadTxtName();

        PutObjectRequest put = new PutObjectRequest("estarpro", fileKey, data.getDir());

        // 异步执行
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // Both callbacks run on the OSS client's own threads and post to EventBus instead of
            // touching any state here.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                postUploadSuccess();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                postUploadFailure();
            }

            private void postUploadSuccess() {
                DataEvent.Builder dataEvent = new DataEvent.Builder(8);
                dataEvent.setSrvChain(true);
                EventBus.getDefault().post(dataEvent.buildEvent());
            }

            private void postUploadFailure() {
                DataEvent.Builder dataEvent = new DataEvent.Builder(8);
                dataEvent.setSrvChain(true);
                dataEvent.setSrvErrorCode(-1);
                EventBus.getDefault().post(dataEvent.buildEvent());
            }

        });

        // The task handle is used only for this log line, so a queued upload cannot be cancelled
        // through this method.
        EsLog.i(TAG, "uploadDailyLog " + data.getUploadTxtName() + ", task " + task.toString());

        return 0;
    }
}
