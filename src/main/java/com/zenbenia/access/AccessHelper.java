/*
 * Brings up the data-access layer from a JSON package cached on the device and refreshed from OSS
 * object storage, then starts the native quote services. init2 stores the context and language and
 * calls initialize, which builds the OSS client and starts an asynchronous download. Every
 * download outcome records a code in startStatus and ends in loadPackageData, which parses the
 * cached file into the fields read by the public getters. Two main-thread handler messages queued
 * during parsing start the quote and history-quote servers. Any failure along the way is reported
 * through postStartUpEvent as an EventBus event.
 */
package com.zenbenia.access;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.aliyun.sls.android.producer.LogProducerResult;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.api.StarApiManager;
import com.zenbenia.data.api.event.QuoteEvent;
import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.common.bean.AdverImageInfo;
import com.zenbenia.data.common.bean.NotifyInfo;
import com.zenbenia.data.common.bean.QuoteLoginInfo;
import com.zenbenia.data.common.bean.VersionInfo;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.data.trade.bean.CloudTradeCompany;
import com.zenbenia.data.trade.bean.OpenCompanyInfo;
import com.zenbenia.data.util.EncryptUtil;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.data.util.EsSPHelperProxy;
import com.zenbenia.data.util.ObjectToByteUtil;
import com.zenbenia.database.codetable.CodeTable;
import com.star.mobile.UnixJNI;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AccessHelper {

    /**
     * Created on the first getInstance call; the constructor is private, so every caller shares
     * the fields below.
     */
    private static AccessHelper instance;

    private Context context;

    /**
     * Picks the localized JSON fields in every parser: 1033 reads the ENU keys, 1028 the CHT keys,
     * and any other value the CHS keys.
     */
    private int languageId;

    /**
     * Filled together by parseQuoteAddrs, split on each entry's QuoteType: "Q" goes to quoteAddrs
     * and every other value to hisQuoteAddrs.
     */
    private List<AddrInfo> quoteAddrs;
    private List<AddrInfo> hisQuoteAddrs;

    /**
     * Last address passed to reportQuoteLogin or selectHisQuoteAddr, swapped for the equal entry
     * from the parsed list when there is one.
     */
    private AddrInfo quoteAddr;
    private AddrInfo hisQuoteAddr;

    private List<OpenCompanyInfo> openCompanies;
    /**
     * Maps a plate number to its codes, filled by parsePlateCodes.
     */
    private Map<String, List<PlateContent>> plateCodes;
    private List<Plate> plates;
    private VersionInfo versionInfo;
    private AdverImageInfo adverImageInfo;
    /**
     * Feature switches read through getSwitch; stays null when the package has no SwitchInfo
     * object.
     */
    private Map<String, Integer> switchInfo;
    private List<CloudTradeCompany> cloudTradeCompanies;
    /**
     * The CloudArr object's own map, with keys of the form name_param that getCloudData looks up.
     */
    private Map<String, Object> cloudArr;

    /**
     * Set only when loadPackageData gets to its last step.
     */
    private String version;

    /**
     * Progress code of the package download, set to 1 by initialize and then to 10, 20, 30, 80 or
     * 90 by the download callback; postStartUpEvent reports it plus one.
     */
    private int startStatus;
    /**
     * MD5 stored after the last complete download, compared with the object's metadata to decide
     * whether the cached file can be reused.
     */
    private String packageDataHash;
    private String packageFilePath;

    private OSS ossClient;
    private String packageFileName;

    private AccessHelper() {
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both passed the first test from each
     * creating an instance.
     */
    public static AccessHelper getInstance() {
        if (null == instance) {
            synchronized (AccessHelper.class) {
                if (null == instance) {
                    instance = new AccessHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the package is not loaded or the key is absent. For example, name "A" and
     * param "B" look up "A_B", and the stored value is cast to JSONArray.
     */
    public JSONArray getCloudData(String name, String param) {
        if (null == cloudArr) {
            return null;
        }
        String key = name + "_" + param;
        return (JSONArray) cloudArr.get(key);
    }

    /**
     * Never returns null. An unknown plate or an unloaded package gives a new empty list, while a
     * known plate gives the stored list itself.
     */
    public List<PlateContent> getPlateCodes(String plateNo) {
        if (null == plateCodes) {
            return new ArrayList<>();
        }
        List<PlateContent> list = plateCodes.get(plateNo);
        return null == list ? new ArrayList<>() : list;
    }

    /**
     * Swaps the argument for the equal entry from quoteAddrs, so the logged fields and
     * getQuoteAddr come from the parsed package entry. The account number is passed through
     * EncryptUtil.encryptLog, or sent empty when there is no quote login info.
     */
    public void reportQuoteLogin(AddrInfo addrInfo) {
        if (null == addrInfo) {
            return;
        }
        quoteAddr = addrInfo;
        for (AddrInfo info : quoteAddrs) {
            if (info.equals(addrInfo)) {
                quoteAddr = info;
                break;
            }
        }

        Log log = StarApiManager.getInstance().buildDiagnosticLog();
        log.putContent("login_api", "quote v5");
        log.putContent("addr_name", quoteAddr.getName());
        log.putContent("server_ip", quoteAddr.getIp());
        log.putContent("server_port", String.valueOf(quoteAddr.getPort()));
        log.putContent("addr_no", quoteAddr.getAddrNo());
        log.putContent("company_no", quoteAddr.getCompanyNo());
        log.putContent("company_name", quoteAddr.getCompanyName());
        QuoteLoginInfo info = EsDataApi.quoteLoginInfo();
        log.putContent("user_no", null == info ? "" : EncryptUtil.encryptLog(info.getLoginNo()));
        sendLog("Quote", log);
    }

    /**
     * The address name is split on spaces. "A B" logs company_name A and addr_name B, any further
     * parts are ignored, and a name with no space logs neither field.
     */
    public void reportTradeLogin(String companyNo, String loginNo, String addrNo, String api,
                                 AddrInfo addrInfo) {
        if (null == addrInfo) {
            return;
        }
        Log log = StarApiManager.getInstance().buildDiagnosticLog();
        log.putContent("login_api", api);
        log.putContent("company_no", companyNo);
        log.putContent("user_no", EncryptUtil.encryptLog(loginNo));
        log.putContent("addr_no", addrNo);
        String[] name = addrInfo.getName().split(" ");
        if (name.length > 1) {
            log.putContent("company_name", name[0]);
            log.putContent("addr_name", name[1]);
        }
        log.putContent("server_ip", addrInfo.getIp());
        log.putContent("server_port", String.valueOf(addrInfo.getPort()));
        sendLog("Trade", log);
    }

    /**
     * Returns 0 both when switches are not loaded and when the key is missing, so callers cannot
     * tell those cases from a stored 0.
     */
    public int getSwitch(String key) {
        if (null == switchInfo) {
            return 0;
        }
        if (switchInfo.containsKey(key)) {
            return switchInfo.get(key);
        }
        return 0;
    }

    public List<OpenCompanyInfo> getOpenCompanies() {
        return null == openCompanies ? new ArrayList<>() : openCompanies;
    }

    /**
     * Packs every code into one fixed-width record of 51 bytes for the native call. For example, 3
     * codes give a 153-byte array, passed with the record width 51 and the count 3.
     */
    private void setForbidCodes(JSONArray jsonArray) {
        int size = jsonArray.size();
        ByteBuffer codeBuf = ByteBuffer.allocate(size * 51);
        codeBuf.order(ByteOrder.LITTLE_ENDIAN);
        for (Object obj : jsonArray) {
            String code = (String) obj;
            codeBuf.put(ObjectToByteUtil.stringToByte(code, 51));
        }
        UnixJNI.S_SetForbidCode(codeBuf.array(), 51, size);
    }

    /**
     * The map capacity is twice the key count (10 plates give 20). A missing or empty
     * PlateCodeAttr defaults to 'C'; otherwise only the first character is kept.
     */
    private void parsePlateCodes(JSONObject jsonObject) {
        plateCodes = new HashMap<>(jsonObject.size() << 1);
        Set<String> plateNos = jsonObject.keySet();
        for (String plate : plateNos) {
            JSONArray array = jsonObject.getJSONArray(plate);
            List<PlateContent> list = new ArrayList<>();
            for (Object obj : array) {
                PlateContent content = new PlateContent();
                JSONObject object = (JSONObject) obj;
                content.setPlateCode(object.getString("PlateCode"));
                content.setPlateNo(plate);
                String attr = object.getString("PlateCodeAttr");
                content.setContAttr(TextUtils.isEmpty(attr) ? 'C' : attr.charAt(0));
                list.add(content);
            }
            plateCodes.put(plate, list);
        }
    }

    /**
     * Builds a new producer config and client on every call, tagging the record with source
     * Android and the given topic. A construction error is logged and the record is dropped. The
     * callback only logs the outcome, and the code returned by addLog is logged as well.
     */
    private void sendLog(String typeName, Log contents) {
        LogProducerConfig config = null;
        try {
            config = new LogProducerConfig("https://cn-shanghai.log.aliyuncs.com",
                    "estarlog", "behavior",
                    "YOUR_LOG_ACCESS_KEY_ID",
                    "YOUR_LOG_ACCESS_KEY_SECRET"
            );
        } catch (LogProducerException e) {
            EsLog.d("AccessHelper", "sendLog LogProducerConfig", e);
            return;
        }
        config.setSource("Android");
        config.setTopic(typeName);
        LogProducerClient client = null;
        try {
            client = new LogProducerClient(config, new LogProducerCallback() {
                @Override
                public void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
                    EsLog.d("AccessHelper", String.format("%s %s %s %s %s",
                            LogProducerResult.fromInt(resultCode), reqId, errorMessage, logBytes, compressedBytes));
                }
            });
        } catch (LogProducerException e) {
            EsLog.d("AccessHelper", "sendLog LogProducerException", e);
            return;
        }
        int ret = client.addLog(contents, 1);
        EsLog.d("AccessHelper", "sendLog " + ret);
    }

    /**
     * Replaces both address lists on each call, so a reload never keeps entries from an earlier
     * package.
     */
    private void parseQuoteAddrs(JSONArray jsonArray) {
        quoteAddrs = new ArrayList<>();
        hisQuoteAddrs = new ArrayList<>();
        for (Object obj : jsonArray) {
            JSONObject object = (JSONObject) obj;
            String ip = object.getString("IP");
            int port = object.getIntValue("Port");
            AddrInfo addrInfo = new AddrInfo();
            addrInfo.setIp(ip);
            addrInfo.setPort(port);
            String addrName = object.getString("AddrCHS");
            String company = object.getString("CompanyCHS");
            if (languageId == 1033) {
                addrName = object.getString("AddrENU");
                company = object.getString("CompanyENU");
            } else if (languageId == 1028) {
                addrName = object.getString("AddrCHT");
                company = object.getString("CompanyCHT");
            }
            addrInfo.setName(addrName);
            addrInfo.setCompanyName(company);
            addrInfo.setAddrNo(object.getString("AddrNo"));
            addrInfo.setCompanyNo(object.getString("CompanyNo"));

            if ("Q".equals(object.getString("QuoteType"))) {
                quoteAddrs.add(addrInfo);
            } else {
                hisQuoteAddrs.add(addrInfo);
            }
        }
    }

    /**
     * Fills the version info and the advert info from the same AndroidInfo object. With no images,
     * the advert info has dates but no URL.
     */
    private void parseVersionInfo(JSONObject jsonObject) {
        versionInfo = new VersionInfo();
        versionInfo.setCurVersion(jsonObject.getString("Version"));
        versionInfo.setBaseVersion(jsonObject.getString("BasicVersion"));
        versionInfo.setUpdateDate(jsonObject.getString("VersionUpdateTime"));
        String info = jsonObject.getString("UpdateInfoCHS");
        if (languageId == 1033) {
            info = jsonObject.getString("UpdateInfoENU");
        } else if (languageId == 1028) {
            info = jsonObject.getString("UpdateInfoCHT");
        }
        versionInfo.setUpdateInfo(info);

        adverImageInfo = new AdverImageInfo();
        adverImageInfo.setAdvertImgEndDate(jsonObject.getString("ImgEndDate"));
        adverImageInfo.setAdvertImgStartDate(jsonObject.getString("ImgStartDate"));
        adverImageInfo.setAdvertImgUpdateDate(jsonObject.getString("ImageUpdateTime"));
        JSONArray array = jsonObject.getJSONArray("ImgUrl");
        if (array == null || array.size() == 0) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int matchHeight = metrics.heightPixels;
        int matchWidth = metrics.widthPixels;
        EsLog.d("AccessHelper",
                "DisplayMetrics height : " + matchHeight + ", width : " + matchWidth);
        // Walks the images from last to first, storing each URL before testing it, and stops at
        // the first one narrower or shorter than the screen. Example on a 1080x1920 screen with
        // [720x1280, 1080x1920]: index 1 is stored and passes, index 0 is stored and fails, so the
        // 720x1280 URL remains. If no image fails, index 0's URL remains.
        for (int i = array.size() - 1; i >= 0; i--) {
            JSONObject imgInfo = (JSONObject) array.get(i);
            adverImageInfo.setAdvertImageUrl(imgInfo.getString("Url"));
            int width = imgInfo.getIntValue("Width");
            int height = imgInfo.getIntValue("Height");
            if (width < matchWidth || height < matchHeight) {
                return;
            }
        }
    }

    /**
     * An empty OpenUrl marks the company as inner and uses OpenNo as its open code; otherwise the
     * URL itself is the code.
     */
    private void parseOpenCompanies(JSONArray jsonArray) {
        openCompanies = new ArrayList<>(jsonArray.size());
        for (Object obj : jsonArray) {
            OpenCompanyInfo info = new OpenCompanyInfo();
            JSONObject object = (JSONObject) obj;
            String openCode = object.getString("OpenUrl");
            String openNo = object.getString("OpenNo");
            boolean inner = TextUtils.isEmpty(openCode);
            if (inner) {
                info.setOpenCode(openNo);
            } else {
                info.setOpenCode(openCode);
            }
            info.setInner(inner);
            String company = object.getString("CHSName");
            if (languageId == 1033) {
                company = object.getString("ENUName");
            } else if (languageId == 1028) {
                company = object.getString("CHTName");
            }
            info.setOpenCompanyName(company);
            openCompanies.add(info);
        }
    }

    /**
     * The only parser here that returns early on a missing object, which leaves the previous
     * switchInfo in place.
     */
    private void parseSwitchInfo(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        switchInfo = new HashMap<>();
        Set<String> infos = jsonObject.keySet();
        for (String info : infos) {
            switchInfo.put(info, jsonObject.getInteger(info));
        }
    }

    /**
     * A parent is kept only if its number appeared earlier in the array. For example, [P1, P2 with
     * parent P1, P3 with parent P9] gives P2 the parent P1 and P3 an empty parent, and so does a
     * child listed before its parent.
     */
    private void parsePlates(JSONArray jsonArray) {
        plates = new ArrayList<>(jsonArray.size());
        List<String> noGroup = new ArrayList<>();
        for (Object obj : jsonArray) {
            JSONObject object = (JSONObject) obj;
            Plate plate = new Plate();
            String no = object.getString("PlateNo");
            plate.setPlateNo(no);
            String parent = object.getString("ParentPlateNo");
            plate.setParentPlateNo(noGroup.contains(parent) ? parent : "");
            String plateName = object.getString("PlateCHS");
            if (languageId == 1033) {
                plateName = object.getString("PlateENU");
            } else if (languageId == 1028) {
                plateName = object.getString("PlateCHT");
            }
            plate.setPlateName(plateName);

            plates.add(plate);
            noGroup.add(no);
        }
    }

    private void parseCloudArr(JSONObject jsonObject) {
        // Keeps the parsed object's backing map rather than a copy, so values keep fastjson's
        // parsed types.
        cloudArr = jsonObject.getInnerMap();
    }

    private void parseTradeCompanies(JSONArray jsonArray) {
        cloudTradeCompanies = new ArrayList<>(jsonArray.size());
        for (Object obj : jsonArray) {
            CloudTradeCompany cloudTradeCompany = new CloudTradeCompany();
            JSONObject object = (JSONObject) obj;
            cloudTradeCompany.setCompanyNo(object.getString("CompanyNo"));
            cloudTradeCompany.setAddrTypeNo(object.getString("TradeAddrNo"));
            cloudTradeCompany.setTradeApi(object.getString("TradeApiType"));
            String addrType = object.getString("TradeAddrType");
            // The first character of TradeAddrType, or 'T' when it is empty.
            cloudTradeCompany.setSimulateTrade(TextUtils.isEmpty(addrType) ? 'T' : addrType.charAt(0));
            String company = object.getString("CompanyCHS");
            if (languageId == 1033) {
                company = object.getString("CompanyENU");
            } else if (languageId == 1028) {
                company = object.getString("CompanyCHT");
            }
            cloudTradeCompany.setCompanyName(company);
            String addr = object.getString("TradeAddrCHS");
            if (languageId == 1033) {
                addr = object.getString("TradeAddrENU");
            } else if (languageId == 1028) {
                addr = object.getString("TradeAddrCHT");
            }
            cloudTradeCompany.setAddrTypeName(addr);

            cloudTradeCompanies.add(cloudTradeCompany);
        }
    }

    /**
     * Every branch of the callback ends in loadPackageData, so parsing runs even when the download
     * fails and uses whatever file is cached.
     */
    private void downloadPackageData() {
        String objectKey = "access/" + packageFileName;
        GetObjectRequest request = new GetObjectRequest("estarpro", objectKey);

        ossClient.asyncGetObject(request,
                new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        // 10 marks a received response. 80 means a non-200 status and 20 a
                        // matching MD5, both keeping the cached file. 30 means a new file was
                        // written, and 90 comes from onFailure.
                        startStatus = 10;
                        if (result.getStatusCode() != HttpURLConnection.HTTP_OK) {
                            startStatus = 80;
                            loadPackageData();
                            return;
                        }
                        String md5 = result.getMetadata().getContentMD5();
                        if (packageDataHash.equals(md5)) {
                            startStatus = 20;
                            loadPackageData();
                            return;
                        }
                        // The copy buffer is 2 << 10 = 2048 bytes.
                        byte[] buffer = new byte[2 << 10];
                        int len;
                        try (InputStream inputStream = result.getObjectContent();
                             OutputStream outputStream =
                                    new FileOutputStream(packageFilePath)) {
                            while ((len = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, len);
                            }
                            outputStream.flush();
                            // The hash is stored only after the whole body was written without an
                            // IOException. After an exception the old hash stays, status 30 is
                            // still set, and readPackageData discards the file if it does not
                            // parse.
                            EsSPHelperProxy.setPackageDataHash(context, md5);
                        } catch (IOException e) {
                            EsLog.e("AccessHelper", "getOssFile onSuccess", e);
                        }
                        startStatus = 30;
                        loadPackageData();
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        EsLog.e("AccessHelper", "getOssFile onFailure", serviceException);
                        startStatus = 90;
                        loadPackageData();
                    }
                });
    }

    /**
     * Connection and socket timeouts are 15 seconds, with at most 5 concurrent requests and 2
     * retries per error. The endpoint can be overridden with the system property oss.endpoint.
     */
    private int initialize() {
        OSSCredentialProvider credential =
                new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID",
                        "YOUR_OSS_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        ossClient = new OSSClient(context,
                System.getProperty("oss.endpoint", "https://cn-shanghai.oss.aliyuncs.com"), credential, conf);

        // The cache file name comes from the native package number, so each package keeps its own
        // file in the app cache directory.
        packageFileName = UnixJNI.S_GetPackageNo() + ".json";
        packageFilePath = context.getCacheDir().getAbsolutePath()
                + "/" + packageFileName;
        // A missing file means any stored hash no longer describes a file on disk, so the stored
        // value is reset before being read into packageDataHash.
        if (!(new File(packageFilePath).exists())) {
            EsSPHelperProxy.setPackageDataHash(context, "");
        }
        packageDataHash = EsSPHelperProxy.getPackageDataHash(context);
        startStatus = 1;
        // Always returns 0 right after queuing the download, so the result only reaches callers
        // through the later start-up event or the loaded getters.
        downloadPackageData();
        return 0;
    }

    /**
     * Does nothing when no quote addresses are loaded. AddrSelector gets the candidates; a
     * selected address starts the native quote service with the language, the code table's update
     * code and that ip and port, and a failed selection posts the start-up event.
     */
    private void startQuoteServer() {
        if (null == quoteAddrs || quoteAddrs.size() == 0) {
            return;
        }
        EsLog.d("AccessHelper", "selectQuoteAddress");
        AddrInfo[] infos = quoteAddrs.toArray(new AddrInfo[0]);
        AddrSelector.AddrSelectCallback callback = new AddrSelector.AddrSelectCallback() {
            @Override
            public void onAddrSelected(AddrInfo addrInfo) {
                UnixJNI.S_Startup(languageId, getUpdateCode(), addrInfo.getIp(), addrInfo.getPort());
            }

            @Override
            public void onSelectFailed(int status) {
                postStartUpEvent();
            }
        };
        AddrSelector selector = new AddrSelector();
        selector.select(infos, callback);
    }

    /**
     * Same flow as startQuoteServer over hisQuoteAddrs, but the native start-up gets only the ip
     * and port.
     */
    private void startHisQuoteServer() {
        if (null == hisQuoteAddrs || hisQuoteAddrs.size() == 0) {
            return;
        }
        EsLog.d("AccessHelper", "selectHisQuoteAddress");
        AddrInfo[] infos = hisQuoteAddrs.toArray(new AddrInfo[0]);
        AddrSelector.AddrSelectCallback callback = new AddrSelector.AddrSelectCallback() {
            @Override
            public void onAddrSelected(AddrInfo addrInfo) {
                UnixJNI.S_HisQuoteStartup(addrInfo.getIp(), addrInfo.getPort());
            }

            @Override
            public void onSelectFailed(int status) {
                postStartUpEvent();
            }
        };
        AddrSelector selector = new AddrSelector();
        selector.select(infos, callback);
    }

    /**
     * Lines are joined without separators before parsing. A missing file or content that does not
     * parse to a JSON object resets the stored hash and returns null; unparseable content also
     * deletes the file, so the next start has to download again.
     */
    private JSONObject readPackageData() {
        File file = new File(packageFilePath);
        if (!file.exists()) {
            EsSPHelperProxy.setPackageDataHash(context, "");
            EsLog.w("AccessHelper", "getPackageData file not exist");
            return null;
        }
        StringBuilder data = new StringBuilder();
        String line;
        JSONObject jsonObject = null;
        try {
            BufferedReader reader =
                    new BufferedReader(new InputStreamReader(new FileInputStream(packageFilePath)));
            while ((line = reader.readLine()) != null) {
                data.append(line);
            }
            reader.close();
            jsonObject = JSON.parseObject(data.toString());
        } catch (Exception e) {
            EsLog.e("AccessHelper", "getPackageData ", e);
        }
        if (null == jsonObject) {
            EsSPHelperProxy.setPackageDataHash(context, "");
            EsLog.w("AccessHelper", "getPackageData delete file " + file.delete());
        }
        return jsonObject;
    }

    /**
     * Parsing is staged: forbid codes and quote addresses go first, and message 1 is queued for
     * the quote server; the other tables follow before message 2 for the history-quote server. The
     * history addresses were already filled by parseQuoteAddrs. A file that cannot be read posts
     * the start-up event instead.
     */
    private void loadPackageData() {
        EsLog.d("AccessHelper", "starUpV1Access start status = " + startStatus);
        JSONObject jsonObject = readPackageData();
        if (null == jsonObject) {
            postStartUpEvent();
            return;
        }

        setForbidCodes(jsonObject.getJSONArray("ForbidCode"));
        parseQuoteAddrs(jsonObject.getJSONArray("QuoteAddr"));
        handler.sendEmptyMessage(1);

        parseOpenCompanies(jsonObject.getJSONArray("OpenCompany"));
        parsePlates(jsonObject.getJSONArray("Plate"));
        parsePlateCodes(jsonObject.getJSONObject("PlateCode"));
        parseVersionInfo(jsonObject.getJSONObject("AndroidInfo"));
        parseSwitchInfo(jsonObject.getJSONObject("SwitchInfo"));
        handler.sendEmptyMessage(2);

        parseTradeCompanies(jsonObject.getJSONArray("TradeCompany"));
        parseCloudArr(jsonObject.getJSONObject("CloudArr"));
        JSONObject notifyInfo = jsonObject.getJSONObject("Notify");
        if (null != notifyInfo) {
            long id = notifyInfo.getLong("NotifyId");
            String type = notifyInfo.getString("NotifyType");
            String start = notifyInfo.getString("StartDate");
            String end = notifyInfo.getString("EndDate");
            String data = notifyInfo.getString("NotifyInfo");
            // An incomplete notice stops here, before the version is recorded
            if (0 == id || null == type || null == start || null == end || null == data) {
                return;
            }
            NotifyInfo info = new NotifyInfo();
            info.setMsgNotifyID(id);
            // Only the first character of NotifyType is kept.
            info.setMsgNotifyType(type.charAt(0));
            info.setMsgNotifyStartDate(start);
            info.setMsgNotifyEndDate(end);
            info.setMsgNotifyData(data);
            StarApiManager.getInstance().setNotifyInfo(info);
        }

        version = jsonObject.getString("Version");
        EsLog.d("AccessHelper", "starUpV1Access complete version = " + version);
    }

    private int getUpdateCode() {
        return CodeTable.getInstance().getUpdateCode();
    }

    /**
     * The reported error code is startStatus + 1. For example, a download failure (90) reports 91,
     * and a failed address selection after a hash match (20) reports 21.
     */
    private void postStartUpEvent() {
        QuoteEvent.Builder builder = new QuoteEvent.Builder(4);
        builder.setSrvChain(true);
        builder.setSrvErrorCode(startStatus + 1);
        EsLog.d("AccessHelper", "start up status " + startStatus);
        EventBus.getDefault().post(builder.buildEvent());
    }

    /**
     * The application context is kept because the singleton outlives any caller. CodeTable is
     * initialized before the download starts because startQuoteServer later reads its update code.
     */
    public int init2(Context context, int languageId) {
        this.context = context.getApplicationContext();
        this.languageId = languageId;
        CodeTable.getInstance().init(context);
        return initialize();
    }

    /**
     * The getters below return a fresh empty object or list each time while nothing is loaded, so
     * callers never receive null except for the two address getters.
     */
    public List<Plate> getPlates() {
        return null == plates ? new ArrayList<>() : plates;
    }

    /**
     * Same matching as reportQuoteLogin, but nothing is logged.
     */
    public void selectHisQuoteAddr(AddrInfo hisInfo) {
        if (null == hisInfo) {
            return;
        }
        hisQuoteAddr = hisInfo;
        for (AddrInfo info : hisQuoteAddrs) {
            if (info.equals(hisInfo)) {
                hisQuoteAddr = info;
                break;
            }
        }
    }

    public VersionInfo getVersionInfo() {
        return null == versionInfo ? new VersionInfo() : versionInfo;
    }

    public AdverImageInfo getAdverImageInfo() {
        return null == adverImageInfo ? new AdverImageInfo() : adverImageInfo;
    }

    public AddrInfo getQuoteAddr() {
        return quoteAddr;
    }

    public AddrInfo getHisQuoteAddr() {
        return hisQuoteAddr;
    }

    public List<CloudTradeCompany> getCloudTradeCompanies() {
        return null == cloudTradeCompanies ? new ArrayList<>() : cloudTradeCompanies;
    }

    /**
     * The argument is not used; message 1 reruns startQuoteServer over the whole quote address
     * list.
     */
    public void onQuoteAddrSelected(AddrInfo addrInfo) {
        handler.sendEmptyMessage(1);
    }

    public void onHisQuoteAddrSelected(AddrInfo addrInfo) {
        handler.sendEmptyMessage(2);
    }

    /**
     * Runs on the main looper, so both server start-ups run on the main thread whichever thread
     * queued the message. Returning false also passes each message to the handler's own
     * handleMessage.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    startQuoteServer();
                    break;
                case 2:
                    startHisQuoteServer();
                    break;
            }
            return false;
        }
    });

}
