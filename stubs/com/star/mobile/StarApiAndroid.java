package com.star.mobile;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the maker's native (JNI) trading core, which cannot be had here. It has no server
 * behind it:
 * - S_Init refuses every licence and S_IsInit stays 0.
 * - It keeps what the Java side hands it (system info, forbidden codes, the commodity and
 *   contract records UnixJNI receives) and answers the code-table queries from those tables.
 *   Exchanges and currencies answer for the number asked, named by their number.
 * - S_FormatPrice formats for real; the package number is the system property star.packageNo.
 * - Market data, history, snapshots, monitor orders, news, login and password calls answer
 *   "nothing there": 0, null, or the failure code -1.
 */
public class StarApiAndroid {
    // 授权被拒
    private static final int LICENCE_REFUSED = -2;
    // 需要服务端的调用：没有服务端，一律失败
    static final int NO_SERVER = -1;
    // 包号所在的系统属性
    static final String PACKAGE_NO_PROPERTY = "star.packageNo";

    private static final Map<String, SCommodity> commodities = new LinkedHashMap<>();
    private static final Map<String, SContract> contracts = new LinkedHashMap<>();
    private static final Set<String> forbidCodes = new HashSet<>();
    private static SSystemInfo systemInfo;

    /**=================== 初始化 ===================*/

    public static synchronized int S_InitSysInfo(SSystemInfo sysInfo) {
        systemInfo = sysInfo;
        return 0;
    }

    /**
     * No licence passes: the licence check stays in force.
     */
    public static int S_Init(String licence) {
        return LICENCE_REFUSED;
    }

    public static int S_IsInit() {
        return 0;
    }

    public static String S_GetPackageNo() {
        return System.getProperty(PACKAGE_NO_PROPERTY, "");
    }

    /**=================== Java 侧同步来的表 (UnixJNI) ===================*/

    static synchronized void putCommodity(SCommodity commodity) {
        commodities.put(commodity.commodityNo, commodity);
    }

    static synchronized void putContract(SContract contract) {
        contracts.put(contract.contractNo, contract);
    }

    static synchronized void setForbidCodes(List<String> codes) {
        forbidCodes.clear();
        forbidCodes.addAll(codes);
    }

    /**
     * 1 when the code is one of the forbidden codes last set, else 0.
     */
    public static synchronized int S_IsForbidCode(String code) {
        return forbidCodes.contains(code) ? 1 : 0;
    }

    /**=================== 合约 ===================*/

    /**
     * Contracts of the commodity; "" counts all.
     */
    public static synchronized int S_GetContractCount(String commodityNo) {
        int count = 0;
        for (SContract stored : contracts.values()) {
            if (commodityNo.isEmpty() || commodityNo.equals(stored.commodityNo)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Fills out with the contracts of the commodity and/or the one contract number given ("" for
     * any), at most count; returns how many were filled.
     */
    public static synchronized int S_GetContractData(String commodityNo, String contractNo, SContract[] out,
                                                     int count, byte flag) {
        int n = 0;
        for (SContract stored : contracts.values()) {
            if (n >= Math.min(count, out.length)) {
                break;
            }
            if ((commodityNo.isEmpty() || commodityNo.equals(stored.commodityNo))
                    && (contractNo.isEmpty() || contractNo.equals(stored.contractNo))) {
                out[n++] = contractOf(stored, stored.contractNo, true);
            }
        }
        return n;
    }

    /**
     * The contract under a number (a MAIN or other virtual number): the record of its alternate
     * number when that contract is held, else its own record under the alternate number. Fills
     * contract in place and returns 1, or 0 when the number is unknown.
     */
    public static synchronized int S_GetContractUnderlay(String contractNo, SContract contract) {
        SContract underlay = underlay(contractNo, true);
        if (underlay == null) {
            return 0;
        }
        contract.set(underlay);
        return 1;
    }

    public static synchronized String S_GetContractName(String contractNo) {
        SContract stored = contracts.get(contractNo);
        return stored == null ? "" : stored.contractName;
    }

    /**
     * The number without exchange and type: "EX|F|CM|2405" gives "CM2405"; "" when unknown.
     */
    public static synchronized String S_GetContractCode(String contractNo) {
        SContract stored = contracts.get(contractNo);
        if (stored == null) {
            return "";
        }
        String[] fields = stored.contractNo.split("\\|");
        StringBuilder sb = new StringBuilder();
        for (int i = 2; i < fields.length; i++) {
            sb.append(fields[i]);
        }
        return sb.toString();
    }

    /**
     * Contracts whose number or code (as S_GetContractCode gives it) contains the text (any
     * case) or whose name contains it, at most count.
     */
    public static synchronized int S_GetMatchContractData(String text, SContract[] out, int count, byte flag) {
        String key = text.toUpperCase(Locale.ROOT);
        int n = 0;
        for (SContract stored : contracts.values()) {
            if (n >= Math.min(count, out.length)) {
                break;
            }
            if (stored.contractNo.toUpperCase(Locale.ROOT).contains(key) || stored.contractName.contains(text)
                    || S_GetContractCode(stored.contractNo).toUpperCase(Locale.ROOT).contains(key)) {
                out[n++] = contractOf(stored, stored.contractNo, true);
            }
        }
        return n;
    }

    public static byte S_SelectContract(String contractNo) {
        return 0;
    }

    /**=================== 品种、交易所、币种 ===================*/

    /**
     * Commodities of the exchange and/or the one commodity number given ("" for any).
     */
    public static synchronized int S_GetQCommodityData(String exchangeNo, String commodityNo, SCommodity[] out,
                                                       long count, byte flag) {
        return fillCommodities(exchangeNo, commodityNo, false, out, count);
    }

    /**
     * The commodity under key, or under commodityNo when key is not known; the two contract
     * numbers are not used.
     */
    public static synchronized int S_GetTCommodityData(String commodityNo, String contractNo1, String contractNo2,
                                                       String key, SCommodity[] out, int count, byte flag) {
        String no = commodities.containsKey(key) ? key : commodityNo;
        if (no.isEmpty() || count < 1 || out.length < 1) {
            return 0;
        }
        return fillCommodities("", no, false, out, 1);
    }

    public static synchronized int S_GetOptionCommodityCount(String exchangeNo) {
        int count = 0;
        for (SCommodity stored : commodities.values()) {
            if (isOption(stored) && (exchangeNo.isEmpty() || exchangeNo.equals(stored.exchangeNo))) {
                count++;
            }
        }
        return count;
    }

    public static synchronized int S_GetOptionCommodityData(String exchangeNo, String commodityNo, SCommodity[] out,
                                                            int count, byte flag) {
        return fillCommodities(exchangeNo, commodityNo, true, out, count);
    }

    /**
     * The exchanges that the option commodities name.
     */
    public static synchronized int S_GetOptionExchangeCount() {
        return optionExchangeNos().size();
    }

    public static synchronized int S_GetOptionExchangeData(String exchangeNo, SExchange[] out, int count, byte flag) {
        List<String> nos = new ArrayList<>();
        for (String no : optionExchangeNos()) {
            if (exchangeNo.isEmpty() || exchangeNo.equals(no)) {
                nos.add(no);
            }
        }
        return fillExchanges(nos, out, count);
    }

    /**
     * The exchange asked for, named by its number; with "" the exchanges the commodities name.
     */
    public static synchronized int S_GetExchangeData(String exchangeNo, SExchange[] out, long count, byte flag) {
        List<String> nos = new ArrayList<>();
        if (!exchangeNo.isEmpty()) {
            nos.add(exchangeNo);
        } else {
            Set<String> named = new LinkedHashSet<>();
            for (SCommodity stored : commodities.values()) {
                if (!stored.exchangeNo.isEmpty()) {
                    named.add(stored.exchangeNo);
                }
            }
            nos.addAll(named);
        }
        return fillExchanges(nos, out, count);
    }

    /**
     * The currency asked for, named by its number; with "" the currencies the commodities name.
     */
    public static synchronized int S_GetCurrencyData(String currencyNo, SCurrency[] out, int count, byte flag) {
        List<String> nos = new ArrayList<>();
        if (!currencyNo.isEmpty()) {
            nos.add(currencyNo);
        } else {
            Set<String> named = new LinkedHashSet<>();
            for (SCommodity stored : commodities.values()) {
                if (!stored.currencyNo.isEmpty()) {
                    named.add(stored.currencyNo);
                }
            }
            nos.addAll(named);
        }
        int n = Math.min(Math.min(count, out.length), nos.size());
        for (int i = 0; i < n; i++) {
            out[i] = new SCurrency(nos.get(i));
        }
        return n;
    }

    public static int S_IsChargeCommodity(String commodityNo) {
        return 0;
    }

    public static int S_IsChagngeExchange(String exchangeNo) {
        return NO_SERVER;
    }

    /**=================== 期权系列（Java 侧不同步，无数据） ===================*/

    public static int S_GetOptionSeriesCount(String commodityNo) {
        return 0;
    }

    public static int S_GetOptionSeriesData(String commodityNo, String seriesNo, SOptionSeries[] out, int count,
                                            byte flag) {
        return 0;
    }

    public static int S_GetOptionSeriesExpire(String optionCode, SOptionSeries[] out, int count, byte flag) {
        return 0;
    }

    public static int S_GetOptionContractPairCount(String seriesNo) {
        return 0;
    }

    public static int S_GetOptionContractPairData(String seriesNo, int callFlag, SOptionContractPair[] out,
                                                  int count) {
        return 0;
    }

    /**=================== 价格格式 ===================*/

    /**
     * prec decimals when deno <= 1; otherwise the whole part and the fraction over deno, as
     * "12 3/8" (the whole part alone when the fraction rounds to 0, "0 3/8" below one). A '+'
     * before a positive price when showSymbol is not 0. null for NaN or an infinite price.
     */
    public static String S_FormatPrice(double price, int prec, int deno, byte showSymbol) {
        if (Double.isNaN(price) || Double.isInfinite(price)) {
            return null;
        }
        String text;
        int signum;
        if (deno <= 1) {
            BigDecimal value = BigDecimal.valueOf(price).setScale(Math.max(prec, 0), RoundingMode.HALF_UP);
            signum = value.signum();
            text = value.abs().toPlainString();
        } else {
            double abs = Math.abs(price);
            long whole = (long) Math.floor(abs);
            long num = Math.round((abs - whole) * deno);
            if (num == deno) {
                whole++;
                num = 0;
            }
            signum = (whole == 0 && num == 0) ? 0 : (price < 0 ? -1 : 1);
            text = num == 0 ? String.valueOf(whole) : whole + " " + num + "/" + deno;
        }
        if (signum < 0) {
            return "-" + text;
        }
        return (signum > 0 && showSymbol != 0) ? "+" + text : text;
    }

    /**=================== 行情、历史、快照（无服务端） ===================*/

    public static int S_SubQuote(String contractNo) {
        return NO_SERVER;
    }

    public static int S_UnsubQuote(String contractNo) {
        return NO_SERVER;
    }

    public static int S_UnsubAllQuote() {
        return NO_SERVER;
    }

    public static int S_SubMinuteQuote(String contractNo, long day, JNILongPoint reqId) {
        return NO_SERVER;
    }

    public static int S_UnsubMinuteQuote(String contractNo, long reqId) {
        return NO_SERVER;
    }

    public static int S_UnsubHisMinuteAll() {
        return NO_SERVER;
    }

    public static int S_SubHisQuote(String contractNo, char type, JNILongPoint reqId) {
        return NO_SERVER;
    }

    public static int S_UnsubHisQuote(String contractNo) {
        return NO_SERVER;
    }

    public static int S_GetHisQuoteMinute(String contractNo, long tradeDate, int start, SHisQuoteData[] out,
                                          int count) {
        return 0;
    }

    public static int S_QryContractSort(char attr, String[] contractNos) {
        return NO_SERVER;
    }

    public static SQuoteSnapShot S_GetSnapShot(String contractNo) {
        return null;
    }

    public static int S_GetSnapShotL2(String contractNo, SQuoteSnapShotL2 buy, SQuoteSnapShotL2 sell) {
        return 0;
    }

    public static int S_GetDepthImpliedSnapshot(String contractNo, SQuoteSnapShotL2 buy, SQuoteSnapShotL2 sell,
                                                SImpliedDepthL2 implied) {
        return 0;
    }

    /**=================== 登录、密码、条件单、资讯（无服务端） ===================*/

    public static int S_ReLoginQuote(String userNo, String password) {
        return NO_SERVER;
    }

    public static int S_GetCurQLoginInfo(SQLoginInfo info) {
        return NO_SERVER;
    }

    public static int S_ChangePwd(JNILongPoint reqId, String oldPwd, String newPwd, String exchangeNo,
                                  String commodityNo, String contractNo) {
        return NO_SERVER;
    }

    public static int S_ChangeFundPwd(JNILongPoint reqId, String exchangeNo, String commodityNo, String contractNo,
                                      String password, String currencyNo, String accNo) {
        return NO_SERVER;
    }

    public static int S_LoginMonitor() {
        return NO_SERVER;
    }

    public static int S_LogoutMonitor() {
        return NO_SERVER;
    }

    public static int S_MonitorOrderInsert(JNILongPoint reqId, byte[] data) {
        return NO_SERVER;
    }

    public static int S_MonitorOrderAction(JNILongPoint reqId, byte[] data) {
        return NO_SERVER;
    }

    public static int S_MonitorOrderDelete() {
        return NO_SERVER;
    }

    public static SByteObject S_GetMonitorOrderData() {
        return null;
    }

    public static int S_QryNewsTag(String exchangeNo, int extFlag, char direct, int count, JNILongPoint reqId) {
        return NO_SERVER;
    }

    /**========================= private methods =========================*/

    private static boolean isOption(SCommodity commodity) {
        return commodity.commodityNo.contains("|O|");
    }

    private static List<String> optionExchangeNos() {
        Set<String> nos = new LinkedHashSet<>();
        for (SCommodity stored : commodities.values()) {
            if (isOption(stored) && !stored.exchangeNo.isEmpty()) {
                nos.add(stored.exchangeNo);
            }
        }
        return new ArrayList<>(nos);
    }

    private static int fillCommodities(String exchangeNo, String commodityNo, boolean optionOnly, SCommodity[] out,
                                       long count) {
        int n = 0;
        for (SCommodity stored : commodities.values()) {
            if (n >= Math.min(count, out.length)) {
                break;
            }
            if ((!optionOnly || isOption(stored))
                    && (exchangeNo.isEmpty() || exchangeNo.equals(stored.exchangeNo))
                    && (commodityNo.isEmpty() || commodityNo.equals(stored.commodityNo))) {
                out[n++] = commodityWithTargets(stored);
            }
        }
        return n;
    }

    private static int fillExchanges(List<String> nos, SExchange[] out, long count) {
        int n = (int) Math.min(Math.min(count, out.length), nos.size());
        for (int i = 0; i < n; i++) {
            out[i] = new SExchange(nos.get(i));
        }
        return n;
    }

    /**
     * A copy of the commodity with its targets, one level deep: base commodity, underlying
     * commodity and the contract under the base number (as CodeTableCache.getCommodity sets them).
     */
    private static SCommodity commodityWithTargets(SCommodity stored) {
        SCommodity commodity = stored.copy();
        commodity.targetCommodity1 = plainCommodity(stored.baseCommodityNo);
        commodity.targetCommodity2 = plainCommodity(stored.underlyCommodityNo);
        commodity.targetContract1 = underlay(stored.baseCommodityNo, false);
        return commodity;
    }

    private static SCommodity plainCommodity(String commodityNo) {
        SCommodity stored = commodities.get(commodityNo);
        return stored == null ? null : stored.copy();
    }

    /**
     * A copy of the contract under the number given, with its commodity; a commodity not synced
     * yet carries only its number.
     */
    private static SContract contractOf(SContract stored, String contractNo, boolean withTargets) {
        SContract contract = new SContract();
        contract.set(stored);
        contract.contractNo = contractNo;
        SCommodity commodity = commodities.get(stored.commodityNo);
        if (commodity == null) {
            contract.commodity = new SCommodity(stored.commodityNo);
        } else {
            contract.commodity = withTargets ? commodityWithTargets(commodity) : commodity.copy();
        }
        return contract;
    }

    private static SContract underlay(String contractNo, boolean withTargets) {
        SContract stored = contracts.get(contractNo);
        if (stored == null) {
            return null;
        }
        SContract real = contracts.get(stored.alternateNo);
        if (real != null) {
            return contractOf(real, real.contractNo, withTargets);
        }
        return contractOf(stored, stored.alternateNo.isEmpty() ? stored.contractNo : stored.alternateNo, withTargets);
    }
}
