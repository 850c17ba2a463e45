package com.star.mobile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's native (JNI) trading core, which cannot be had here: the calls that
 * hand it data (forbidden codes, commodity and contract records, start-up addresses) and the
 * history queries. What it is handed feeds StarApiAndroid's tables; history, addresses and
 * quote login answer "nothing there", as no server stands behind it.
 */
public class UnixJNI {
    // S_Startup / S_HisQuoteStartup 记下的地址
    private static String quoteIp;
    private static int quotePort;
    private static String hisQuoteIp;
    private static int hisQuotePort;

    public static String S_GetPackageNo() {
        return StarApiAndroid.S_GetPackageNo();
    }

    /**
     * count codes of len bytes each, NUL-ended UTF-8 (AccessHelper.setForbidCodes); they replace
     * the codes set before.
     */
    public static int S_SetForbidCode(byte[] codes, int len, int count) {
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            int end = i * len;
            while (end < (i + 1) * len && codes[end] != 0) {
                end++;
            }
            list.add(new String(codes, i * len, end - i * len, StandardCharsets.UTF_8));
        }
        StarApiAndroid.setForbidCodes(list);
        return 0;
    }

    public static int S_SyncSCommodity(byte[] data) {
        StarApiAndroid.putCommodity(SCommodity.fromRecord(data, 0));
        return 0;
    }

    public static int S_SyncSContract(byte[] data) {
        StarApiAndroid.putContract(SContract.fromRecord(data));
        return 0;
    }

    /**
     * len bytes of 384-byte commodity records; records without a commodity number are skipped.
     */
    public static int S_SyncOptionCommodityData(byte[] data, int len) {
        for (int offset = 0; offset + SCommodity.RECORD_SIZE <= len; offset += SCommodity.RECORD_SIZE) {
            SCommodity commodity = SCommodity.fromRecord(data, offset);
            if (!commodity.commodityNo.isEmpty()) {
                StarApiAndroid.putCommodity(commodity);
            }
        }
        return 0;
    }

    /**
     * Records the quote server's address; there is no server to connect to.
     */
    public static synchronized int S_Startup(int languageId, int updateCode, String ip, int port) {
        quoteIp = ip;
        quotePort = port;
        return 0;
    }

    /**
     * Records the history server's address; there is no server to connect to.
     */
    public static synchronized int S_HisQuoteStartup(String ip, int port) {
        hisQuoteIp = ip;
        hisQuotePort = port;
        return 0;
    }

    /** Not native API: the address S_Startup last recorded, "ip:port" (null before). */
    public static synchronized String getStartupAddress() {
        return quoteIp == null ? null : quoteIp + ":" + quotePort;
    }

    /** Not native API: the address S_HisQuoteStartup last recorded, "ip:port" (null before). */
    public static synchronized String getHisQuoteStartupAddress() {
        return hisQuoteIp == null ? null : hisQuoteIp + ":" + hisQuotePort;
    }

    public static boolean S_IsQuoteLogin() {
        return false;
    }

    public static SByteObject S_GetHisQuote(String contractNo, char type, short slice, int start, int count) {
        return null;
    }

    public static SByteObject S_GetBaseTimeBucketData(String commodityNo, long tradeDate, int flag) {
        return null;
    }

    public static SByteObject S_GetCalTimeBucketData(String commodityNo, long tradeDate, int flag) {
        return null;
    }

    public static int S_GetCalTimeBucketCount(String commodityNo, int flag) {
        return 0;
    }

    public static int S_UnsubAllHisQuote() {
        return StarApiAndroid.NO_SERVER;
    }

    public static SByteObject S_GetAddrInfo(char code, String srvType, String typeName, String typeValue) {
        return null;
    }

    public static String S_GetCompanyUrl() {
        return "";
    }
}
