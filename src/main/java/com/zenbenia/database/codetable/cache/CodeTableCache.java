/*
 * Keeps in-memory caches of currencies, exchanges, commodities, contracts and option series,
 * filled lazily from greenDAO tables reached through DatabaseManager. Most lookups check a
 * ConcurrentHashMap first, then query the database, build bean objects, and cache the result.
 * Commodity and contract records read this way are also pushed to the native layer through UnixJNI
 * as fixed-size little-endian byte blocks. getCommodity and getContract call each other to resolve
 * base commodities and alternate contract numbers. Option series and call/put pairs are derived by
 * parsing contract numbers. clearCache empties the memory side only, and clearTable deletes
 * database rows only.
 */
package com.zenbenia.database.codetable.cache;

import android.content.Context;

import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.Currency;
import com.zenbenia.data.common.bean.Exchange;
import com.zenbenia.data.common.bean.OptionContractPair;
import com.zenbenia.data.common.bean.OptionSeries;
import com.zenbenia.data.util.ObjectToByteUtil;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.entity.CommodityRecord;
import com.zenbenia.database.entity.ContractRecord;
import com.zenbenia.database.entity.UpdateRecord;
import com.zenbenia.database.gen.TCommodityDao;
import com.zenbenia.database.gen.TContractDao;
import com.zenbenia.database.gen.TUpdateManagerDao;
import com.star.mobile.UnixJNI;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.greendao.Property;

/**
 * All keyed lookups go through ConcurrentHashMap fields, while commodityList and exchangeList are
 * plain ArrayLists.
 */
public class CodeTableCache {
    private Context context;

    /**=================== 常量表 ===================*/
    private ConcurrentHashMap<String, Currency> currencyMap;

    /**=================== 基础表 ===================*/
    private ConcurrentHashMap<String, Exchange> exchangeMap;
    private List<Exchange> exchangeList;

    /**=================== 品种、合约表 ===================*/
    private List<Commodity> commodityList;
    /**
     * Commodity id to Commodity, filled by getCommodity, getCommoditiesByExchange and
     * getOptionCommodities; getContract and buildContract read through it via getCommodity.
     */
    private ConcurrentHashMap<String, Commodity> commodityMap;
    /**
     * Exchange number to the list built the first time that exchange is asked for; an empty list
     * is stored too, so a later call does not query again.
     */
    private ConcurrentHashMap<String, List<Commodity>> commoditiesByExchange;

    /**
     * Holds two kinds of key: a plain commodity id from getContractsByCommodity, and plateNo
     * concatenated with the list's toString from getContractsByCommodityIds.
     */
    private ConcurrentHashMap<String, List<Contract>> contractsByCommodity;
    /**
     * Keyed by the raw search keyword exactly as given, so keywords differing only in case or
     * spacing are cached separately.
     */
    private ConcurrentHashMap<String, List<Contract>> contractSearchCache;

    /**
     * Contract number to the Contract that getContract built from the record with that number.
     */
    private ConcurrentHashMap<String, Contract> contractMap;
    /**
     * Contract number to the Contract found under the record's alternate number; there is only an
     * entry when the two numbers differ.
     */
    private ConcurrentHashMap<String, Contract> contractByAltNoMap;

    /**=================== 期权表 ===================*/
    private ConcurrentHashMap<String, List<OptionSeries>> optionSeriesMap;
    /**
     * Series number to its call/put pairs, which getOptionSeries leaves sorted by ascending
     * strike.
     */
    private ConcurrentHashMap<String, List<OptionContractPair>> optionPairMap;

    /**=================== 字段 ===================*/
    List<String> mainExchangeOrder = Arrays.asList(
            "ZCE", "DCE", "SHFE", "TALSAZA","SSE", "SZSE",     // 国内
            "CBOT", "CME", "COMEX", "NYMEX",                 // 北美
            "ICUS", "ICEU",
            "HKEX",                                          // 香港
            "LME", "EUREX", "SGX", "OSE",                    // 其他
            "TAIFEX", "KRX", "BMD"
    );

    /**
     * Sort order for search results; an exchange not in this list gets indexOf -1 and so sorts
     * ahead of every listed exchange.
     */
    List<String> searchExchangeOrder = Arrays.asList(
            "ZCE", "DCE", "SHFE", "INE", "TALSAZA","SGE", "SSE", "SZSE",     // 国内
            "CBOT", "CBOT*", "CBOE", "CME","CME*", "COMEX", "COMEX*", "NYMEX", "NYMEX*", "ICUS", "ICUS*", "ICEU","ICEU*", // 北美
            "HKEX", "HKEX*",                         // 香港
            "LME", "LME*", "EUREX", "EUREX*", "SGX", "SGX*", "APEX", "TOCOM",                    // 其他
            "FOREX", "BMD", "ASX", "KRX", "OSE", "TFEX",
            "DGCX", "EURONEXT", "ICSG", "MGEX",
            "TAIFEX"
    );

    /**
     * The capacities passed here only size the tables; all caches start empty and fill on first
     * use.
     */
    public CodeTableCache(Context context) {
        this.context = context;
        currencyMap = new ConcurrentHashMap<>();

        exchangeMap = new ConcurrentHashMap<>();
        exchangeList = new ArrayList<>();

        commodityList = new ArrayList<>(256);
        commodityMap = new ConcurrentHashMap<>();
        commoditiesByExchange = new ConcurrentHashMap<>();

        contractsByCommodity = new ConcurrentHashMap<>(1024);
        contractSearchCache = new ConcurrentHashMap<>();

        contractMap = new ConcurrentHashMap<>(1024);
        contractByAltNoMap = new ConcurrentHashMap<>();

        optionSeriesMap = new ConcurrentHashMap<>();
        optionPairMap = new ConcurrentHashMap<>();
    }

    /**
     * Returns the shared commodityList itself, not a copy, once it holds anything. Otherwise it
     * loads every commodity whose id contains "|O|", ordered by exchange. An empty result leaves
     * the list empty, so the query runs again on the next call.
     */
    public List<Commodity> getOptionCommodities() {
        if (commodityList != null && commodityList.size() > 0)
            return commodityList;

        commodityList = new ArrayList<>();

        List<CommodityRecord> commodityRecords = DatabaseManager.getInstance().getDaoSession().getTCommodityDao().queryBuilder()
                .where(TCommodityDao.Properties.CommodityId.like("%|O|%")).list();

        // Collections.sort is stable, so commodities of the same exchange keep the order the query
        // returned them in.
        Collections.sort(commodityRecords, new Comparator<CommodityRecord>() {
            @Override
            public int compare(CommodityRecord o1, CommodityRecord o2) {
                // An exchange missing from mainExchangeOrder yields -1. For example, an unlisted
                // exchange (-1) against "ZCE" (0) gives -1, so unlisted exchanges come first.
                return mainExchangeOrder.indexOf(o1.getExchangeNo()) - mainExchangeOrder.indexOf(o2.getExchangeNo());
            }
        });

        for (CommodityRecord commodityRecord : commodityRecords) {

            if (commodityRecord == null) {
                continue;
            }

            Commodity commodity = buildCommodity(commodityRecord);

            commodityList.add(commodity);

            // A commodity already in commodityMap is still added to the list. It is neither synced
            // again nor replaced in the map.
            if (commodityMap.get(commodityRecord.getCommodityId()) != null) {
                continue;
            }

            syncCommodity(commodityRecord);
            commodityMap.put(commodityRecord.getCommodityId(), commodity);
        }

        return commodityList;
    }

    // 获取品种列表(按交易所)
    public List<Commodity> getCommoditiesByExchange(String exchangeNo) {
        // A cache hit returns the stored list itself, while a first load returns a copy. A caller
        // that changes the returned list after a hit changes the cache.
        List<Commodity> commodities = commoditiesByExchange.get(exchangeNo);

        if (commodities != null)
            return commodities;

        commodities = new ArrayList<>();

        List<CommodityRecord> commodityRecords = DatabaseManager.getInstance().getDaoSession().getTCommodityDao().queryBuilder()
                .where(TCommodityDao.Properties.ExchangeNo.eq(exchangeNo)).list();

        for (CommodityRecord commodityRecord : commodityRecords) {

            if (commodityRecord == null) {
                continue;
            }

            Commodity commodity = buildCommodity(commodityRecord);

            commodities.add(commodity);

            // Unlike getOptionCommodities, every record here is pushed to the native layer and
            // overwrites any existing commodityMap entry.
            syncCommodity(commodityRecord);
            commodityMap.put(commodityRecord.getCommodityId(), commodity);
        }

        // An empty result is cached as well, since only a null lookup counts as a miss.
        commoditiesByExchange.put(exchangeNo, commodities);

        return new ArrayList<>(commodities);
    }

    // 获取合约列表(按品种)
    public List<Contract> getContractsByCommodity(String commodityId) {
        // Same caching rules as getCommoditiesByExchange: a hit returns the cached list, and a
        // first load returns a copy. Results are not added to contractMap.
        List<Contract> contracts = contractsByCommodity.get(commodityId);

        if (contracts != null)
            return contracts;

        contracts = new ArrayList<>();

        List<ContractRecord> contractRecords = DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.TCommodityId.eq(commodityId)).list();

        for (ContractRecord contractRecord : contractRecords) {

            if (contractRecord == null) {
                continue;
            }

            Contract contract = buildContract(contractRecord, false);

            contracts.add(contract);

            // Each loaded record is pushed to the native layer once per load, not once per
            // contract number.
            syncContract(contractRecord);
        }

        // An empty list is stored, so a commodity with no contracts is not queried again until
        // clearCache.
        contractsByCommodity.put(commodityId, contracts);

        return new ArrayList<>(contracts);
    }

    // 获取合约列表(按品种)
    public List<Contract> getContractsByCommodityIds(String plateNo, final List<String> commodityIds) {
        // The cache key joins plateNo and the ids in commodityIds, which the query uses, so
        // it never meets getContractsByCommodity's key. The records are ordered by their
        // commodity's position in that list.
        String cacheKey = plateNo + commodityIds;
        List<Contract> contracts = contractsByCommodity.get(cacheKey);

        if (contracts != null)
            return contracts;

        contracts = new ArrayList<>();

        List<ContractRecord> contractRecords = DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.TCommodityId.in(commodityIds)).list();

        Collections.sort(contractRecords, new Comparator<ContractRecord>() {
            @Override
            public int compare(ContractRecord o1, ContractRecord o2) {
                // Every record comes from the in() query on the same list, so indexOf is never -1
                // here. With ids [A, B], records of A sort before records of B.
                return commodityIds.indexOf(o1.getTCommodityId()) - commodityIds.indexOf(o2.getTCommodityId());
            }
        });

        for (ContractRecord contractRecord : contractRecords) {

            if (contractRecord == null) {
                continue;
            }

            Contract contract = buildContract(contractRecord, false);

            contracts.add(contract);

            syncContract(contractRecord);
        }

        contractsByCommodity.put(cacheKey, contracts);

        return new ArrayList<>(contracts);
    }

    /**
     * Derives the option series of an option commodity from its contract numbers. Every distinct
     * prefix before the final 'C' becomes one series, in first-seen order. As a side effect, the
     * call/put pairs of each series are stored in optionPairMap.
     */
    public List<OptionSeries> getOptionSeries(String commodityId) {
        if (commodityId == null || commodityId.isEmpty()) {
            return new ArrayList<>();
        }

        List<OptionSeries> optionSeries = optionSeriesMap.get(commodityId);
        // Only a non-empty cached list counts as a hit, so commodities that yield no series are
        // rebuilt on every call.
        if (optionSeries != null && optionSeries.size()> 0) {
            return optionSeries;
        }
        optionSeries = new ArrayList<>();

        Commodity commodity = getCommodity(commodityId);

        if (commodity == null) {
            return optionSeries;
        }

        Commodity targetCommodity = commodity.getTargetCommodity1();
        Contract targetContract = commodity.getTargetContract1();

        // A commodity with neither a target commodity nor a target contract is treated as having
        // no series.
        if (targetCommodity == null && targetContract == null) {
            return optionSeries;
        }

        List<Contract> contracts = getContractsByCommodity(commodityId);

        List<String> seriesNoList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (Contract contract : contracts) {
            if (contract == null) {
                continue;
            }

            String contractNo = contract.getContractNo();

            // Only numbers ending in digits, 'C', digits are treated as calls. For example,
            // "AB|O|CD|2406C3000" matches, and a put ending in "P3000" is skipped here.
            if (!Pattern.matches(".+\\d+C\\d+$", contractNo)) {
                continue;
            }

            String seriesNo, strikePrice;
            // The pattern puts only digits after the matched 'C', so the last 'C' is that one.
            // "AB|O|CD|2406C3000" splits into series "AB|O|CD|2406" and strike "3000".
            int index = contractNo.lastIndexOf("C");
            seriesNo = contractNo.substring(0, index);
            strikePrice = contractNo.substring(index + 1);

            // seriesNoList keeps series in first-seen order. The later backfill loop depends on it
            // matching optionSeries index for index.
            if (!seriesNoList.contains(seriesNo)) {
                seriesNoList.add(seriesNo);

                Contract seriesTarget = targetContract;
                if (targetContract == null) {
                    // With no commodity-level target, the target future number is derived from the
                    // series. "AB|O|CD|240601" becomes "AB|F|CD|240601"; its last segment "240601"
                    // is longer than 4 characters, so two characters are cut, giving
                    // "AB|F|CD|2406".
                    String strFutureContractNo = seriesNo.replace("|O|", "|F|");
                    index = strFutureContractNo.lastIndexOf("|");
                    String strFutureMonth = strFutureContractNo.substring(index+1);
                    if (strFutureMonth.length() > 4) {
                        strFutureContractNo = strFutureContractNo.substring(0, strFutureContractNo.length() - 2);
                    }

                    // This may return null when no such future exists. The series then waits for
                    // the backfill loop below.
                    seriesTarget = getContract(strFutureContractNo, true);
                }

                OptionSeries option = new OptionSeries();
                option.setCommodity(commodity);
                option.setTargetContract(seriesTarget);
                option.setSeriesNo(seriesNo);

                optionSeries.add(option);
            }

            OptionContractPair optionPair = new OptionContractPair();

            Commodity optCommodity = contract.getCommodity();

            // A price multiple differing from 1 by more than 1e-6 rescales the strike. With a
            // multiple of 0.01, strike "3000" becomes 30.0 before EsDataApi.formatPrice renders
            // it. Otherwise the raw digits are kept.
            if (optCommodity != null && Math.abs(optCommodity.getPriceMultiple() - 1.0) > 0.000001f) {
                double strikePriceValue = optCommodity.getPriceMultiple() *
                        Double.parseDouble(strikePrice);

                optionPair.setStrikePrice(EsDataApi.formatPrice(optCommodity, strikePriceValue));
            } else {
                optionPair.setStrikePrice(strikePrice);
            }

            optionPair.setContract1(contract);

            sb.setLength(0);
            sb.append(seriesNo);
            sb.append("P");
            sb.append(strikePrice);

            // The matching put number is the series plus "P" plus the same raw strike digits,
            // looked up with its alternate number.
            Contract contract2 = getContract(sb.toString(), true);
            optionPair.setContract2(contract2);

            // When no put exists, a placeholder Contract is built with the put number and a
            // generated name. It is not stored in contractMap.
            if (contract2 == null) {
                contract2 = new Contract();

                String contractNo2 = seriesNo + "P" + strikePrice;
                contract2.setContractNo(contractNo2);

                optCommodity = contract.getCommodity();
                contract2.setCommodity(optCommodity);

                contract2.setContractName(buildContractName(contractNo2, optCommodity));

                optionPair.setContract2(contract2);
            }

            // Pairs are appended to any list already stored under the series. The list is put back
            // so that a newly created list is registered.
            List<OptionContractPair> optionContractPairs = optionPairMap.get(seriesNo);
            if (optionContractPairs == null) {
                optionContractPairs = new CopyOnWriteArrayList<>();
            }
            optionContractPairs.add(optionPair);
            optionPairMap.put(seriesNo, optionContractPairs);
        }

        // Fills a missing target from the nearest later series that has one. With S1 (none), S2
        // (none) and S3 (T), both S1 and S2 get T; a series with no later target stays null.
        for (int i = 0; i < optionSeries.size(); ++i) {
            OptionSeries option = optionSeries.get(i);

            if (option.getTargetContract() == null) { // 取后续系列的标的合约
                // seriesNoList and optionSeries share their order, so this index is i + 1.
                int index = seriesNoList.indexOf(option.getSeriesNo()) + 1;
                for (int j = index; j < optionSeries.size(); ++j) {
                    Contract target2 = optionSeries.get(j).getTargetContract();
                    if (target2 != null) {
                        option.setTargetContract(target2);
                        break;
                    }
                }
            }
        }

        // Sorts each series' pairs by numeric strike, ascending, and replaces the stored list.
        for (String seriesNo : seriesNoList) {
            List<OptionContractPair> pairs = optionPairMap.get(seriesNo);
            List<OptionContractPair> sortedPairs = new ArrayList<>(pairs);
            Collections.sort(sortedPairs, new Comparator<OptionContractPair>() {
                @Override
                public int compare(OptionContractPair pair1, OptionContractPair pair2) {

                    String strStrikePrice1 = pair1.getStrikePrice();
                    String strStrikePrice2 = pair2.getStrikePrice();

                    // Uses the price denominator of the commodity looked up by commodityId. Above
                    // 1, strike strings are first converted from fraction form by EsDataApi before
                    // parsing.
                    final int denominator = commodity.getPriceDeno();
                    if (denominator > 1) {
                        strStrikePrice1 = EsDataApi.getDoubleStrFromFractionStr(strStrikePrice1, denominator);
                        strStrikePrice2 = EsDataApi.getDoubleStrFromFractionStr(strStrikePrice2, denominator);
                    }

                    double price1 = Double.parseDouble(strStrikePrice1);
                    double price2 = Double.parseDouble(strStrikePrice2);

                    // The sign of the difference is returned rather than an int cast, so strikes
                    // 0.5 apart still compare as unequal.
                    double diff = price1 - price2;
                    if (diff > 0) return 1;
                    else if (diff<0) return -1;

                    return 0;
                }
            });

            // The stored list is a fresh CopyOnWriteArrayList. A reader already holding the
            // previous list keeps that unsorted one.
            optionPairMap.put(seriesNo, new CopyOnWriteArrayList<>(sortedPairs));
        }

        // The series list is cached only here, after all pairs are built and sorted.
        optionSeriesMap.put(commodityId, optionSeries);
        return optionSeries;
    }

    /**
     * On a miss, the commodity id is taken as everything before the last '|', its series are
     * built, and the map is read again; this can still return null. seriesNo must contain '|', or
     * the substring call throws. For example, "AB|O|CD|2406" gives "AB|O|CD".
     */
    public List<OptionContractPair> getOptionContractPairs(String seriesNo) {

        List<OptionContractPair> optionPairs = optionPairMap.get(seriesNo);
        if (optionPairs != null) {
            return optionPairs;
        }

        int index = seriesNo.lastIndexOf("|");
        String commNo = seriesNo.substring(0, index);
        getOptionSeries(commNo);

        return optionPairMap.get(seriesNo);
    }

    /**
     * Merges results matched by contract number, by commodity name, and by CJK name plus month
     * into a HashSet. Contract's equals decides what counts as a duplicate. The results are sorted
     * by exchange position, then by contract number. A cache hit returns the stored list, and a
     * first search returns a copy.
     */
    public List<Contract> searchContracts(String keyword) {

        List<Contract> contracts = contractSearchCache.get(keyword);
        if (contracts != null) {
            return contracts;
        }

        Set<Contract> contractSet = new HashSet<>();

        List<Contract> tempContracts;

        // 查询合约ID
        tempContracts = searchContractsByNo(keyword);
        if (!tempContracts.isEmpty())
            contractSet.addAll(tempContracts);

        // 查询品种名称
        tempContracts = searchContractsByName(keyword);
        if (!tempContracts.isEmpty())
            contractSet.addAll(tempContracts);

        // 查询中文带数字的合约
        tempContracts = searchContractsByChineseName(keyword);
        if (!tempContracts.isEmpty())
            contractSet.addAll(tempContracts);

        List<Contract> sortedContracts = new ArrayList<>(contractSet);
        Collections.sort(sortedContracts, new Comparator<Contract>() {
            @Override
            public int compare(Contract o1, Contract o2) {

                // Each result must have a commodity with an exchange, because both are
                // dereferenced here. Unlisted exchanges get -1 and sort first.
                int result = searchExchangeOrder.indexOf(o1.getCommodity().getExchange().getExchangeNo()) -
                        searchExchangeOrder.indexOf(o2.getCommodity().getExchange().getExchangeNo());

                if (result != 0) {
                    return result;
                }

                return o1.getContractNo().compareTo(o2.getContractNo());
            }
        });

        // Empty results are cached too, so a keyword with no matches is not searched again until
        // clearCache.
        contractSearchCache.put(keyword, sortedContracts);

        return new ArrayList<>(sortedContracts);
    }

    /**
     * Keywords shorter than 2 characters return nothing. The keyword goes straight into the LIKE
     * pattern, so '%' or '_' in it act as wildcards.
     */
    private List<Contract> searchContractsByNo(String keyword) {
        if (keyword.length() < 2) {
            return new ArrayList<>();
        }

        List<Contract> contracts = new ArrayList<>();

        List<ContractRecord> contractRecords = DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.ContractNo.like("%" + keyword + "%")).list();

        for (ContractRecord contractRecord : contractRecords) {
            if (contractRecord == null || !isSearchableContract(contractRecord.getContractNo())) {
                continue;
            }

            contracts.add(buildContract(contractRecord, false));
        }

        return contracts;
    }

    /**
     * Matches the keyword against the commodity name column for the current language. Only futures
     * commodities, whose id contains "|F|", are kept. It then returns the searchable contracts of
     * those commodities.
     */
    private List<Contract> searchContractsByName(String keyword) {
        List<Contract> contracts = new ArrayList<>();

        int nLangType = EsDataApi.getLanguageType();
        // Language type 0 selects CHSName, 2 selects ENUName, and any other value selects CHTName.
        // The same mapping is used in searchContractsByChineseName.
        Property nameProperty = nLangType == 0 ? TCommodityDao.Properties.CHSName
                : nLangType == 2 ? TCommodityDao.Properties.ENUName : TCommodityDao.Properties.CHTName;

        List<CommodityRecord> commodityRecords = DatabaseManager.getInstance().getDaoSession().getTCommodityDao().queryBuilder()
                .where(nameProperty.like("%" + keyword + "%")).list();

        // 只取期货品种
        List<String> commodityIds = new ArrayList<>();
        for (CommodityRecord commodityRecord : commodityRecords) {
            if (commodityRecord == null || !commodityRecord.getCommodityId().contains("|F|")) {
                continue;
            }

            commodityIds.add(commodityRecord.getCommodityId());
        }

        List<ContractRecord> contractRecords = DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.TCommodityId.in(commodityIds)).list();

        for (ContractRecord contractRecord : contractRecords) {
            if (contractRecord == null || !isSearchableContract(contractRecord.getContractNo())) {
                continue;
            }

            contracts.add(buildContract(contractRecord, false));
        }

        return contracts;
    }

    // 排除期权、组合及主连、近月、指数、总量等合约
    private boolean isSearchableContract(String contractNo) {
        if (contractNo.contains("|O|")) {
            return false;
        }
        if (contractNo.contains("|M|")) {
            return false;
        }
        if (contractNo.contains("|m|")) {
            return false;
        }
        if (contractNo.contains("|S|")) {
            return false;
        }
        if (contractNo.contains("|Z|")) {
            return false;
        }
        if (contractNo.contains("|MAIN")) {
            return false;
        }
        if (contractNo.contains("|NEARBY")) {
            return false;
        }
        if (contractNo.contains("|INDEX")) {
            return false;
        }
        // "|SUM" covers every segment starting with SUM, such as "|SUMO".
        return !contractNo.contains("|SUM");
    }

    /**
     * Handles keywords made of CJK characters followed by word characters, such as a commodity
     * name followed by "2406". The CJK run is matched against commodity names, and the rest must
     * start the contract's month segment.
     */
    private List<Contract> searchContractsByChineseName(String keyword) {
        // The whole keyword must be one or more characters in U+4E00–U+9FA5 followed by at least
        // one \w character, meaning ASCII letters, digits or underscore.
        if (!Pattern.matches("^[\\u4E00-\\u9FA5]+\\w+$", keyword)) {
            return new ArrayList<>();
        }

        Matcher matcher = Pattern.compile("[\\u4E00-\\u9FA5]+").matcher(keyword);
        if (!matcher.find()) {
            return new ArrayList<>();
        }

        List<Contract> contracts = new ArrayList<>();

        // 中文部分为品种名称，其后为月份
        String commodityName = matcher.group(0);
        // monthPart is everything after the first CJK run. With a name followed by "2406", it is
        // "2406".
        String monthPart = keyword.substring(matcher.end(0));
        if (monthPart.isEmpty()) {
            return new ArrayList<>();
        }

        int nLangType = EsDataApi.getLanguageType();
        Property nameProperty = nLangType == 0 ? TCommodityDao.Properties.CHSName
                : nLangType == 2 ? TCommodityDao.Properties.ENUName : TCommodityDao.Properties.CHTName;

        List<CommodityRecord> commodityRecords = DatabaseManager.getInstance().getDaoSession().getTCommodityDao().queryBuilder()
                .where(nameProperty.like("%" + commodityName + "%")).list();

        List<String> commodityIds = new ArrayList<>();
        for (CommodityRecord commodityRecord : commodityRecords) {
            if (commodityRecord == null || !commodityRecord.getCommodityId().contains("|F|")) {
                continue;
            }

            commodityIds.add(commodityRecord.getCommodityId());
        }

        // Two where() calls on a greenDAO QueryBuilder are combined with AND. A contract must
        // belong to one of the ids and contain monthPart somewhere in its number.
        List<ContractRecord> contractRecords = DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.TCommodityId.in(commodityIds))
                .where(TContractDao.Properties.ContractNo.like("%" + monthPart + "%")).list();

        for (ContractRecord contractRecord : contractRecords) {
            if (contractRecord == null || !isSearchableContract(contractRecord.getContractNo())) {
                continue;
            }

            // The LIKE match may hit monthPart anywhere in the number, so this keeps only numbers
            // where it directly follows the commodity id. With id "AB|F|CD" and month "24",
            // "AB|F|CD|2406" is kept.
            String prefix = contractRecord.getTCommodityId() + "|" + monthPart;
            if (!contractRecord.getContractNo().startsWith(prefix)) {
                continue;
            }

            contracts.add(buildContract(contractRecord, false));
        }

        return contracts;
    }

    /**
     * Returns the smallest i in 0..9 for which priceTick * 10^i is within 1e-10 of a whole number,
     * else 9. For 0.25: i=0 gives 0.25, i=1 gives 2.5, i=2 gives 25, so the result is 2.
     */
    private int calcDecimalPlaces(double priceTick) {

        for (int i = 0; i < 10; i++) {

            double val = priceTick * Math.pow(10, i);
            val = val - Math.floor(val);
            // Both ends of the tolerance are tested because a scaled value can land just below a
            // whole number, for example 2.9999999999 instead of 3. Callers in this class pass the
            // price numerator.
            if (val < 0.0000000001 || val > 1 - 0.0000000001) {
                return i;
            }
        }

        return 9;
    }

    /**
     * The commodity comes from getCommodity and may be null. The record's contract name must be
     * non-null, since isEmpty is called on it.
     */
    private Contract buildContract(ContractRecord contractRecord, boolean bAltNo) {
        Contract contract = new Contract();

        Commodity commodity = getCommodity(contractRecord.getTCommodityId());
        contract.setCommodity(commodity);

        String contractName = contractRecord.getContractName();
        // An empty stored name is replaced by one generated from the contract number, and that
        // path needs a non-null commodity.
        if (!contractName.isEmpty()) {
            contract.setContractName(contractName);
        } else {
            contractName = buildContractName(contractRecord.getContractNo(), commodity);
            contract.setContractName(contractName);
        }

        // With bAltNo true, the contract carries the record's alternate number instead of its own.
        String strContractNo = bAltNo ? contractRecord.getAlternateContractNo() : contractRecord.getContractNo();
        contract.setContractNo(strContractNo);

        return contract;
    }

    /**
     * Appends a suffix chosen from the last '|' segment of the number to the commodity name. For
     * example, "AB|F|CD|2406" has four segments, so the suffix is "2406" and a commodity named "X"
     * gives "X2406".
     */
    private String buildContractName(String strContractNo, Commodity commodity) {

        String[] contractInfo = strContractNo.split("\\|");
        String strSuffix = "";
        // MAIN, INDEX, NEARBY, SUMO and other SUM segments get a word for language 0 or 1, and
        // "type" otherwise. SUMO is tested before the general SUM case, so it gets its own word.
        String strContractType = contractInfo[contractInfo.length-1];
        int nLangType = EsDataApi.getLanguageType();

        if ("MAIN".equals(strContractType)) {
            if (nLangType == 0)
                strSuffix = "主连";
            else if (nLangType == 1)
                strSuffix = "主連";
            else
                strSuffix = "type";
        }
        else if ("INDEX".equals(strContractType)) {
            if (nLangType == 0)
                strSuffix = "指数";
            else if (nLangType == 1)
                strSuffix = "指數";
            else
                strSuffix = "type";
        }
        else if ("NEARBY".equals(strContractType)) {
            if (nLangType == 0 || nLangType == 1)
                strSuffix = "近月";
            else
                strSuffix = "type";
        }
        else if ("SUMO".equals(strContractType)) {
            if (nLangType == 0)
                strSuffix = "期权指数";
            else if (nLangType == 1)
                strSuffix = "期權指數";
            else
                strSuffix = "type";
        }
        else if (strContractType.contains("SUM")) {
            if (nLangType == 0)
                strSuffix = "总量";
            else if (nLangType == 1)
                strSuffix = "總量";
            else
                strSuffix = "type";
        }
        else {
            // A five-segment number uses its last two segments joined by '|'. Any other count
            // besides four leaves the suffix empty.
            if (contractInfo.length == 5)
                strSuffix = contractInfo[contractInfo.length-2] + "|" + contractInfo[contractInfo.length-1];
            else if (contractInfo.length == 4)
                strSuffix = contractInfo[contractInfo.length-1];
        }

        String strContractName = commodity.getCommodityName();
        // An empty suffix is contained in every string, so in that case the plain commodity name
        // is returned.
        if (strContractName.contains(strSuffix))
            return strContractName;

        return strContractName + strSuffix;
    }

    /**
     * With bAltNo false, returns the contract built under contractNo. With bAltNo true, returns
     * the contract found under the record's alternate number when one was stored, else the same
     * object. Returns null when no record has this number or its commodity cannot be built.
     */
    public Contract getContract(String contractNo, boolean bAltNo) {
        // 1. 从缓存中取
        Contract contract = contractMap.get(contractNo);
        if (contract != null && !bAltNo) {
            return contract;
        }

        // No entry in contractByAltNoMap means the two numbers were equal, so the plain contract
        // is the answer.
        if (contract != null) {
            Contract altContract = contractByAltNoMap.get(contractNo);
            return altContract == null ? contract : altContract;
        }

        // 2. 数据库中取
        // 2.1 从合约表中取
        ContractRecord contractRecord = DatabaseManager.getInstance().getDaoSession().getTContractDao().queryBuilder()
                .where(TContractDao.Properties.ContractNo.eq(contractNo)).unique();

        // Nothing is cached on either failure path, so a missing number is queried again on every
        // call.
        if (contractRecord == null) {
            return null;
        }

        // 2.2 从品种表中取
        Commodity commodity = getCommodity(contractRecord.getTCommodityId());
        if (commodity == null) {
            return null;
        }

        // 3 组装合约对象
        contract = new Contract();

        String strContractNo = contractRecord.getContractNo();

        contract.setContractNo(strContractNo);
        contract.setCommodity(commodity);

        String contractName = contractRecord.getContractName();
        if (!contractName.isEmpty()) {
            contract.setContractName(contractName);
        } else {
            contractName = buildContractName(contract.getContractNo(), commodity);
            contract.setContractName(contractName);
        }

        // 4. 同步合约到core库
        syncContract(contractRecord);

        // contractMap keeps the object built by this call under the plain number.
        contractMap.put(contractNo, contract);
        // The alternate contract is fetched by its own number with bAltNo false, which caches it
        // under that number as well.
        if (!contractNo.equals(contractRecord.getAlternateContractNo())) {
            contractByAltNoMap.put(contractNo, getContract(contractRecord.getAlternateContractNo(), false));
        }

        // With bAltNo, the alternate-number entry, as the cached path answers.
        return bAltNo ? getContract(contractNo, true) : contract;
    }

    /**
     * Returns null for a null or empty id, for an unknown id, or when the exchange or currency
     * cannot be found; none of these failures are cached. The commodity is stored only after its
     * base and underlying lookups have finished.
     */
    public Commodity getCommodity(String commodityNo) {
        if (commodityNo == null || commodityNo.isEmpty()) {
            return null;
        }

        // 1. 从缓存中取
        Commodity commodity = commodityMap.get(commodityNo);
        if (commodity != null) {
            return commodity;
        }

        // 2. 数据库中取
        // 2.1 从品种表中取
        CommodityRecord commodityRecord = DatabaseManager.getInstance().getDaoSession().getTCommodityDao().queryBuilder()
                .where(TCommodityDao.Properties.CommodityId.eq(commodityNo)).unique();

        if (commodityRecord == null) {
            return null;
        }

        // 2.2 取交易所
        Exchange exchange = getExchange(commodityRecord.getExchangeNo());

        // Failing here returns before the record is synced to the native layer.
        if (exchange == null) {
            return null;
        }

        // 2.3 从币种中取
        Currency currency = getCurrency(commodityRecord.getCurrencyNo());
        if (currency == null) {
            return null;
        }

        // 3 组装品种对象
        commodity = new Commodity();

        commodity.setCommodityNo(commodityRecord.getCommodityId());
        commodity.setCommodityName(commodityRecord.getCommodityName());
        double priceNume = commodityRecord.getPriceNume();
        int priceDeno = commodityRecord.getPriceDeno();
        commodity.setPriceNume(priceNume);
        commodity.setPriceDeno(priceDeno);
        // Tick size is numerator over denominator; for example, 1 and 4 give 0.25.
        commodity.setPriceTick(priceNume / priceDeno);
        // Precision comes from the numerator alone. A numerator of 0.5 gives 1 decimal place.
        commodity.setPricePrec((short) calcDecimalPlaces(priceNume));
        commodity.setPriceMultiple(commodityRecord.getPriceMultiple());
        commodity.setTradeDot(commodityRecord.getTradeDot());
        commodity.setExerciseDot(commodityRecord.getExerciseDot());
        // These four fields must be non-empty strings, or charAt(0) throws
        // StringIndexOutOfBoundsException.
        commodity.setCoverMode(commodityRecord.getCoverMode().charAt(0));
        commodity.setSpreadDirect(commodityRecord.getSpreadDirect().charAt(0));
        commodity.setOptionExercise(commodityRecord.getOptionExercise().charAt(0));
        commodity.setOptionProperty(commodityRecord.getOptionProperty().charAt(0));
        commodity.setMaxSingleOrderQty(BigInteger.valueOf(commodityRecord.getMaxSingleOrderQty()));
        commodity.setMaxPositionQty(BigInteger.valueOf(commodityRecord.getMaxPositionQty()));
        commodity.setExchange(exchange);
        commodity.setCurrency(currency);
        // The base commodity number is used both as a contract number, looked up with its
        // alternate number, and as a commodity id.
        commodity.setTargetContract1(getContract(commodityRecord.getBaseCommodityNo(), true));
        commodity.setTargetCommodity1(getCommodity(commodityRecord.getBaseCommodityNo()));
        commodity.setTargetCommodity2(getCommodity(commodityRecord.getUnderlyCommodityNo()));

        // 4. 同步品种到core库
        syncCommodity(commodityRecord);

        // The entry is keyed by the id as passed in, which is the id the query matched.
        commodityMap.put(commodityNo, commodity);
        return commodity;
    }


    /**
     * currencyNo must not be null, because ConcurrentHashMap rejects null keys. Only found
     * currencies are cached, so an unknown number reaches EsDataApi on every call.
     */
    public Currency getCurrency(String currencyNo) {
        Currency currency = currencyMap.get(currencyNo);
        if (currency != null)
            return currency;

        currency = EsDataApi.getCurrency(currencyNo);
        if (currency != null) {
            currencyMap.put(currencyNo, currency);
        }

        return currency;
    }

    /**
     * Same rules as getCurrency: a null key throws, and only non-null results are cached.
     */
    private Exchange getExchange(String exchangeNo) {

        if (exchangeMap.get(exchangeNo) != null) {
            return exchangeMap.get(exchangeNo);
        }

        Exchange exchange = EsDataApi.getExchange(exchangeNo);
        if (exchange != null) {
            exchangeMap.put(exchangeNo, exchange);
        }

        return exchange;
    }

    /**
     * Known table names have all their rows deleted. Every non-null name, known or not, also loses
     * its update-manager rows. In-memory caches are not touched, so callers wanting fresh data
     * also need clearCache.
     */
    public void clearTable(String tableName) {

        if (tableName == null) return;

        switch (tableName) {
            case "TContract":
                DatabaseManager.getInstance().getDaoSession().getTContractDao().deleteAll();
                break;
            case "TCurrency":
                DatabaseManager.getInstance().getDaoSession().getTCurrencyDao().deleteAll();
                break;
            case "TExchange":
                DatabaseManager.getInstance().getDaoSession().getTExchangeDao().deleteAll();
                break;
            case "TCommodity":
                DatabaseManager.getInstance().getDaoSession().getTCommodityDao().deleteAll();
                break;
            case "TChargeCommodity":
                DatabaseManager.getInstance().getDaoSession().getTChargeCommodityDao().deleteAll();
                break;
            default:
                break;
        }

        // Update-manager rows are matched on the exact table name passed in.
        List<UpdateRecord> updateRecords = DatabaseManager.getInstance().getDaoSession().getTUpdateManagerDao().queryBuilder()
                .where(TUpdateManagerDao.Properties.TableName.eq(tableName)).list();

        if (updateRecords != null) {
            DatabaseManager.getInstance().getDaoSession().getTUpdateManagerDao().deleteInTx(updateRecords);
        }
    }

    public void clearUpdateRecords() {
        DatabaseManager.getInstance().getDaoSession().getTUpdateManagerDao().deleteAll();
    }

    /**
     * Empties every cache. The database and the native copies are left as they are.
     */
    public void clearCache() {
        currencyMap.clear();

        exchangeMap.clear();
        exchangeList.clear();

        commodityList.clear();
        commodityMap.clear();
        commoditiesByExchange.clear();

        contractsByCommodity.clear();
        contractSearchCache.clear();

        contractMap.clear();
        contractByAltNoMap.clear();

        optionSeriesMap.clear();
        optionPairMap.clear();
    }

    /**
     * Sizes the buffer at 384 bytes per option commodity, the same block size syncCommodity uses.
     * It passes the array and its length to S_SyncOptionCommodityData. With no option commodities,
     * the buffer is zero-length.
     */
    public void syncOptionCommodities() {
        List<CommodityRecord> commodityRecords = DatabaseManager.getInstance().getDaoSession().getTCommodityDao().queryBuilder()
                .where(TCommodityDao.Properties.CommodityId.like("%|O|%")).list();

        int iCommodityCount = commodityRecords.size();

        // The product is an int, so the count times 384 must stay within int range.
        int bufferSize = iCommodityCount * 384;
        ByteBuffer byteBuffer = ByteBuffer.allocate(bufferSize);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        UnixJNI.S_SyncOptionCommodityData(byteBuffer.array(), bufferSize);
    }

    /**========================= private methods =========================*/

    private Commodity buildCommodity(CommodityRecord commodityRecord) {

        Commodity commodity = new Commodity();

        commodity.setCommodityNo(commodityRecord.getCommodityId());
        commodity.setCommodityName(commodityRecord.getCommodityName());
        // Unlike getCommodity, this does not check for a missing exchange or currency. It also
        // does not put the result in commodityMap.
        commodity.setCoverMode(commodityRecord.getCoverMode().charAt(0));
        double priceNume = commodityRecord.getPriceNume();
        commodity.setPriceNume(priceNume);
        commodity.setPriceDeno(commodityRecord.getPriceDeno());
        commodity.setPriceTick(priceNume / commodityRecord.getPriceDeno());
        commodity.setPriceMultiple(commodityRecord.getPriceMultiple());
        commodity.setExerciseDot(commodityRecord.getExerciseDot());
        commodity.setPricePrec((short) calcDecimalPlaces(priceNume));

        commodity.setTradeDot(commodityRecord.getTradeDot());
        commodity.setSpreadDirect(commodityRecord.getSpreadDirect().charAt(0));
        commodity.setOptionExercise(commodityRecord.getOptionExercise().charAt(0));
        commodity.setOptionProperty(commodityRecord.getOptionProperty().charAt(0));
        commodity.setMaxSingleOrderQty(BigInteger.valueOf(commodityRecord.getMaxSingleOrderQty()));
        commodity.setMaxPositionQty(BigInteger.valueOf(commodityRecord.getMaxPositionQty()));
        // A null exchange here can later fail the search sort, which dereferences the exchange of
        // each result.
        commodity.setExchange(getExchange(commodityRecord.getExchangeNo()));
        commodity.setCurrency(getCurrency(commodityRecord.getCurrencyNo()));
        commodity.setTargetContract1(getContract(commodityRecord.getBaseCommodityNo(), true));
        commodity.setTargetCommodity1(getCommodity(commodityRecord.getBaseCommodityNo()));
        commodity.setTargetCommodity2(getCommodity(commodityRecord.getUnderlyCommodityNo()));

        return commodity;
    }

    /**
     * Writes the record's fields in a fixed order and fixed string widths into a 384-byte
     * little-endian buffer and hands the whole array to S_SyncSCommodity. Bytes past the last
     * field stay zero from allocate. If the fields ran past 384 bytes, put would throw
     * BufferOverflowException.
     */
    private void syncCommodity(CommodityRecord commodityRecord) {

        // Little-endian is set before any put, so every multi-byte number below is written low
        // byte first.
        ByteBuffer byteBuffer = ByteBuffer.allocate(384);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        //Commodity
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getCommodityId(), 21));//CommodityNo
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getExchangeNo(), 11));//ExchangeNo
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getCurrencyNo(), 11));//CurrencyNo
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getCommodityName(), 51));//commodityName
        byteBuffer.putDouble(commodityRecord.getTradeDot());//TradeDot
        byteBuffer.put(ObjectToByteUtil.charToByte(commodityRecord.getOptionProperty()));
        byteBuffer.put(ObjectToByteUtil.charToByte(commodityRecord.getSpreadDirect()));
        byteBuffer.put(ObjectToByteUtil.charToByte(commodityRecord.getOptionExercise()));
        byteBuffer.put(ObjectToByteUtil.charToByte(commodityRecord.getCoverMode()));
        byteBuffer.putDouble(commodityRecord.getPriceNume());//PriceNume
        // The denominator is narrowed to a short, so values above 32767 wrap.
        byteBuffer.putShort((short) commodityRecord.getPriceDeno());//PriceDeno
        byteBuffer.putFloat(commodityRecord.getPriceMultiple());//PriceMultiple
        byteBuffer.putDouble(commodityRecord.getExerciseDot());//ExerciseDot
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getCHSName(), 51));//CHsname
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getENUName(), 51));//ENsname
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getTime(), 11));
        byteBuffer.putInt(commodityRecord.getMaxSingleOrderQty());
        byteBuffer.putInt(commodityRecord.getMaxPositionQty());
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getBaseCommodityNo(), 21));//BaseCommodityNo
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getUnderlyCommodityNo(), 21));//DUnderlyCommodityNo
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getOptionCommodityNo(), 21));//DOptionCommodityNo
        byteBuffer.put(ObjectToByteUtil.stringToByte(commodityRecord.getUnderlyingContractNo(), 21));//UnderlyingContractNo
        byteBuffer.put(ObjectToByteUtil.charToByte(commodityRecord.getExtFlag1()));
        byteBuffer.put(ObjectToByteUtil.charToByte(commodityRecord.getExtFlag2()));
        byteBuffer.put(ObjectToByteUtil.charToByte(commodityRecord.getExtFlag3()));
        byteBuffer.putDouble(commodityRecord.getExtValue1());
        byteBuffer.putDouble(commodityRecord.getExtValue2());
        byteBuffer.putDouble(commodityRecord.getExtValue3());
        byteBuffer.putDouble(commodityRecord.getExtValue4());
        byteBuffer.putInt(commodityRecord.getExtNumber1());
        byteBuffer.putInt(commodityRecord.getExtNumber2());
        byteBuffer.putInt(commodityRecord.getExtNumber3());
        byteBuffer.putInt(commodityRecord.getExtNumber4());

        UnixJNI.S_SyncSCommodity(byteBuffer.array());
    }

    /**
     * Writes the commodity id, number, name and alternate number into a buffer passed to
     * S_SyncSContract. The string widths 21 + 51 + 51 + 51 add up to exactly the 174 bytes
     * allocated.
     */
    private void syncContract(ContractRecord contractRecord) {

        // Little-endian order is set to match syncCommodity, although only byte strings are
        // written here.
        ByteBuffer byteBuffer = ByteBuffer.allocate(174);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        byteBuffer.put(ObjectToByteUtil.stringToByte(contractRecord.getTCommodityId(), 21));//CommodityId
        byteBuffer.put(ObjectToByteUtil.stringToByte(contractRecord.getContractNo(), 51));//ContractNo
        byteBuffer.put(ObjectToByteUtil.stringToByte(contractRecord.getContractName(), 51));//ContractName
        byteBuffer.put(ObjectToByteUtil.stringToByte(contractRecord.getAlternateContractNo(), 51));//AlternateContractNo

        UnixJNI.S_SyncSContract(byteBuffer.array());
    }


}
