/*
 * Wraps the native quote calls in StarApiAndroid and UnixJNI, together with the local CodeTable,
 * as static helpers that return plain beans. Many lookups first test bits of CodeTable's update
 * code. When the bit is set they read from CodeTable; otherwise they size an array with a native
 * count call, fill it with the matching data call and convert the non-null slots. The minute-chart
 * builders decode packed time-bucket records and match each bucket to a minute bar by its end
 * time. They fill gaps by cloning the previous entry with zero volume and keep a running
 * volume-weighted average. Plate helpers turn plate contents of kind 'C', 'R' or 'V' into
 * contracts or commodities, and several methods call back into EsDataApi.
 */
package com.zenbenia.data.api;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zenbenia.access.AccessHelper;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.Exchange;
import com.zenbenia.data.common.bean.OptionContractPair;
import com.zenbenia.data.common.bean.OptionSeries;
import com.zenbenia.data.common.bean.QuoteLoginInfo;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.HisQuoteData;
import com.zenbenia.data.quote.bean.HisQuoteTimeBucket;
import com.zenbenia.data.quote.bean.KLinePeriod;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;
import com.zenbenia.data.quote.bean.QuoteField;
import com.zenbenia.data.util.ByteToObjectUtil;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.database.codetable.CodeTable;
import com.star.mobile.JNILongPoint;
import com.star.mobile.SByteObject;
import com.star.mobile.SCommodity;
import com.star.mobile.SContract;
import com.star.mobile.SExchange;
import com.star.mobile.SHisQuoteData;
import com.star.mobile.SImpliedDepthL2;
import com.star.mobile.SOptionContractPair;
import com.star.mobile.SOptionSeries;
import com.star.mobile.SQLoginInfo;
import com.star.mobile.SQuoteFieldL2;
import com.star.mobile.SQuoteSnapShot;
import com.star.mobile.SQuoteSnapShotL2;
import com.star.mobile.StarApiAndroid;
import com.star.mobile.UnixJNI;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Function : 行情api辅助类
 */

class QuoteApiHelper {
    /**
     * Log tag used by every EsLog call in this class.
     */
    private static final String TAG = "EsQuoteApi";

    /**
     * Logs the sort attribute and returns the native sort query's result; saContract goes to the
     * native call unchanged.
     */
    static int qryContractSort(char cAttr, String[] saContract) {
        EsLog.d(TAG, "qryContractSort, type = " + cAttr);
        return StarApiAndroid.S_QryContractSort(cAttr, saContract);
    }

    /**
     * A new JNILongPoint starting at 0 is passed as the request-id holder and is not read
     * afterwards, so the caller gets only the native status code.
     */
    static int subMinuteQuote(String contract, long day) {
        EsLog.d(TAG, "subMinQuote contractNo = " + contract + ", day = " + day);
        JNILongPoint reqId = new JNILongPoint(0);
        return StarApiAndroid.S_SubMinuteQuote(contract, day, reqId);
    }

    /**
     * Checks input before the native relogin. A null user or password returns 1, and an empty user
     * returns 2. An empty password is passed through, and any other result is the native one.
     */
    static int reLoginQuote(String UserID, String Password) {
        if (UserID == null || Password == null) {
            return 1;
        } else if (UserID.isEmpty()) {
            return 2;
        }

        return StarApiAndroid.S_ReLoginQuote(UserID, Password);
    }

    /**
     * 计算2个日期之间的天数（忽略节假日）,日期格式必须一致
     *
     * @param startDate d1
     * @param endDate d2
     * @param format 格式（ISO8601标准为"yyyy-MM-dd"，紧凑型为"yyyyMMdd"）
     * @return 返回endDate- startDate的天数
     */
    private static int daysBetween(String startDate, String endDate, String format) {
        // Both dates are parsed with the same pattern, using the formatter's default locale and
        // time zone.
        SimpleDateFormat myFormatter = new SimpleDateFormat(format);
        long days = 0;
        try {
            Date date1 = myFormatter.parse(startDate);
            Date date2 = myFormatter.parse(endDate);

            // Whole days come from integer division of the millisecond gap; two dates ten days
            // apart give 864000000 / 86400000 = 10.
            days = (date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException exception) {
            // On a parse failure the stack trace is printed and days stays 0.
            exception.printStackTrace();
        }
        // A negative span, where endDate comes before startDate, is clamped to 0, so callers never
        // see a negative count.
        days = Math.max(0, days);
        return (int) days;
    }

    /**
     * When bit 4 of the update code is set, the commodity comes from CodeTable by key alone, and
     * the three number arguments are not used. Otherwise all four arguments go to the native call,
     * which fills a one-slot array.
     */
    static Commodity fetchCommodity(String sCommodityNo, String sContractNo1, String sContractNo2, String key) {
        Commodity commodity;
        if ((CodeTable.getInstance().getUpdateCode() & 4) == 4) {
            commodity = CodeTable.getInstance().getCommodity(key);
        } else {
            SCommodity[] commodities = new SCommodity[1];
            StarApiAndroid.S_GetTCommodityData(sCommodityNo, sContractNo1, sContractNo2, key, commodities, 1, (byte) 0);
            // If the native call leaves the single slot empty, the result is null.
            commodity = commodities[0] == null ? null : commodities[0].toCommodity();
        }
        return commodity;
    }

    /**
     * Same as formatPriceWithSign with the sign flag off.
     */
    public static String formatPrice(Commodity commodity, double dPrice) {
        return formatPriceWithSign(commodity, dPrice, false);
    }

    /**
     * Formats with the commodity's price precision and denominator and passes the sign flag to the
     * native call as 1 or 0. A null commodity and a null native result both give the dash
     * placeholder.
     */
    static String formatPriceWithSign(Commodity commodity, double dPrice, boolean IsShowSymbol) {
        if (commodity == null) {
            return "————";
        }
        String sPrice = StarApiAndroid.S_FormatPrice(dPrice, commodity.getPricePrec(),
                commodity.getPriceDeno(), IsShowSymbol ? (byte) 1 : (byte) 0);
        return sPrice == null ? "————" : sPrice;
    }

    /**
     * The substrings below read the stamp as yyyyMMddHHmmss followed by three more digits. They
     * need at least 14 characters, and only the first 14 are looked at.
     */
    static String formatTime(String sTime, int iFlag) {
        // Shorter input is parsed as a number and left-padded with zeros to 17 digits. For
        // example, 93000000 becomes 00000000093000000, which reads as hour 09, minute 30, second
        // 00. Input that is not a number returns an empty string.
        if (sTime.length() < 17) {
            try {
                sTime = String.format(Locale.getDefault(), "%017d", Long.parseLong(sTime));
            } catch (NumberFormatException e) {
                EsLog.e(TAG, "formatTime error", e);
                return "";
            }
        }

        String year = sTime.substring(2, 4);
        String month = sTime.substring(4, 6);
        String day = sTime.substring(6, 8);
        String hour = sTime.substring(8, 10);
        String minute = sTime.substring(10, 12);
        String second = sTime.substring(12, 14);
        String output = "";
        // Any flag without a case, such as 6 through 9, leaves output as the empty string.
        switch (iFlag) {
            case 0: {//yy
                output = year;
            }
            break;
            case 1: {//MM
                output = month;
            }
            break;
            case 2: {//dd
                output = day;
            }
            break;
            case 3: {//hh
                output = hour;
            }
            break;
            case 4: {//mm
                output = minute;
            }
            break;
            case 5: {//ss
                output = second;
            }
            break;
            case 10: {//hh:mm
                output = hour + ":" + minute;
            }
            break;
            case 11: {//mm:ss
                output = minute + ":" + second;
            }
            break;
            case 21: {//hh:mm:ss
                output = hour + ":" + minute + ":" + second;
            }
            break;
            case 23: { //MM/dd
                output = month + "/" + day;
            }
            break;
            case 22: {//yy/MM/dd，日为00时为yy/MM
                output = "00".equals(day) ? year + "/" + month : year + "/" + month + "/" + day;
            }
            break;
            case 20: { //yyMMdd
                output = year + month + day;
            }
            break;
            default:
                break;
        }

        return output;
    }

    /**
     * Returns a new ArrayList holding AccessHelper's plates, so adding to or removing from the
     * result does not change AccessHelper's collection.
     */
    static ArrayList<Plate> getAllPlates() {
        return new ArrayList<>(AccessHelper.getInstance().getPlates());
    }

    /**
     * Only a first-level plate has children here; any other plate, or null, returns null rather
     * than an empty list. Children are the plates whose parent number equals this plate's number,
     * in AccessHelper's order, scanned from a new copy of all plates on each call.
     */
    static ArrayList<Plate> getChildPlates(Plate plate) {
        if (plate != null && plate.isFirstPlate()) {
            String sParentNo = plate.getPlateNo();
            ArrayList<Plate> child = new ArrayList<>();
            for (Plate curPlate : getAllPlates()) {
                if (curPlate != null && sParentNo.equals(curPlate.getParentPlateNo())) {
                    child.add(curPlate);
                }
            }
            return child;
        } else {
            return null;
        }
    }

    /**
     * Expands one plate content into contracts according to its attribute. 'C' gives every
     * contract of the commodity named by the plate code. 'R' gives either a single LME contract or
     * every contract of the resolved contract's commodity. 'V' gives the one contract the code
     * resolves to. Bit 8 of the update code selects CodeTable over the native calls, and any other
     * attribute gives an empty list.
     */
    static ArrayList<Contract> getContractsOfContent(PlateContent content) {
        ArrayList<Contract> contracts = new ArrayList<>();
        if (content == null)
            return contracts;

        //板块包含商品
        char cAttr = content.getContAttr();
        int updateCode = CodeTable.getInstance().getUpdateCode();
        //C: Commodity 代表商品。
        if (cAttr == 'C') {
            // On the native path the count call sizes the array exactly, and each of the iCount
            // slots is then converted.
            if ((updateCode & 8) != 8) {
                int iCount = StarApiAndroid.S_GetContractCount(content.getPlateCode()); //获取合约数量。
                SContract[] contractMultiple = new SContract[iCount];  //分配合约数组
                //获取合约数据。
                StarApiAndroid.S_GetContractData(content.getPlateCode(), "", contractMultiple, iCount, (byte) 0);
                for (int i = 0; i < iCount; i++) {
                    contracts.add(contractMultiple[i].toContract());
                }
            } else {
                contracts.addAll(CodeTable.getInstance().getContractByCommodity(content.getPlateCode()));
            }
        } else if (cAttr == 'R') {
            //R: Real	代表真实合约。
            if ((updateCode & 8) == 8) {
                Contract contract = CodeTable.getInstance().getContract(content.getPlateCode(), true);
                if (contract != null) {
                    // An LME contract whose number ends in |3M or |C is added on its own. Any
                    // other real contract pulls in every contract of its commodity.
                    if (contract.getContractNo().startsWith("LME") && (contract.getContractNo().endsWith("|3M") || contract.getContractNo().endsWith("|C"))) {
                        contracts.add(contract);
                    } else {
                        contracts.addAll(CodeTable.getInstance().getContractByCommodity(contract.getCommodity().getCommodityNo()));
                    }
                }
            } else {
                SContract[] tmp = new SContract[1];
                // Looks up by contract number, with an empty commodity argument, into a one-slot
                // array. Only a result above 0 lets tmp[0] be read.
                if (StarApiAndroid.S_GetContractData("", content.getPlateCode(), tmp, 1, (byte) 0) > 0) {
                    SContract sContract = tmp[0];
                    if (sContract.getContractNo().startsWith("LME") &&
                            (sContract.getContractNo().endsWith("|3M") || sContract.getContractNo().endsWith("|C"))) {
                        contracts.add(sContract.toContract());
                    } else {
                        // The commodity of the found contract then drives the same count-then-fill
                        // pair as the 'C' branch.
                        int iCount = StarApiAndroid.S_GetContractCount(tmp[0].getCommodity().getCommodityNo()); //获取合约数量。
                        SContract[] contractMultiple = new SContract[iCount];  //分配合约数组
                        //获取合约数据。
                        StarApiAndroid.S_GetContractData(tmp[0].getCommodity().getCommodityNo(), "", contractMultiple, iCount, (byte) 0);
                        for (int i = 0; i < iCount; i++) {
                            contracts.add(contractMultiple[i].toContract());
                        }
                    }
                }
            }
        } else if (cAttr == 'V') {
            // On the CodeTable path the looked-up contract is added even when it is null, so the
            // list can hold a null entry. The native path adds a contract only when the underlay
            // lookup returns above 0.
            if ((updateCode & 8) == 8) {
                Contract contract = CodeTable.getInstance().getContract(content.getPlateCode(), true);
                contracts.add(contract);
            } else {
                SContract sContract = new SContract();
                if (StarApiAndroid.S_GetContractUnderlay(content.getPlateCode(), sContract) > 0) {
                    contracts.add(sContract.toContract());
                }
            }
        }

        EsLog.d(TAG, "getContactOfSingleContent size = " + contracts.size());
        return contracts;
    }

    /**
     * A null commodity gives an empty list. With bit 8 set the series come from CodeTable;
     * otherwise a native count-then-fill pair supplies them, and its filled count is only logged.
     */
    static List<OptionSeries> getOptionSeriesOfCommodity(Commodity commodity) {
        List<OptionSeries> seriesList = new ArrayList<>();
        if (commodity == null) {
            return seriesList;
        }

        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            seriesList.addAll(CodeTable.getInstance().getOptionSeriesOfCommodity(commodity.getCommodityNo()));
        } else {
            int iCount = StarApiAndroid.S_GetOptionSeriesCount(commodity.getCommodityNo());
            SOptionSeries[] seriesArray = new SOptionSeries[iCount];
            int filledCount = StarApiAndroid.S_GetOptionSeriesData(commodity.getCommodityNo(), "", seriesArray, iCount, (byte) 0);
            EsLog.d(TAG, "getOptionSeriesOfCommodity, commodity = " + commodity.toString()
                    + ", count = " + filledCount);
            // Loops to the requested count rather than the filled count, and skips slots
            // left null.
            for (int i = 0; i < iCount; i++) {
                if (seriesArray[i] != null) {
                    seriesList.add(seriesArray[i].toOptionSeries());
                }
            }
        }

        return seriesList;
    }

    /**
     * Joins the minute series of the last days trading days into one list, in the order
     * getKLineData returns the daily bars. The list is headed by null padding for the days that
     * have no daily bar. A null contract returns null.
     */
    static List<HisQuoteData> getLastMultiDayMinData(Contract contract, int days) {
        if (contract == null) {
            return null;
        }
        // size is the calendar time-bucket count for the commodity with a 0 date argument. It
        // serves as the slot count for each padded day and for the initial capacity.
        int size = UnixJNI.S_GetCalTimeBucketCount(contract.getCommodity().getCommodityNo(), 0);

        List<HisQuoteData> multiDayData = new ArrayList<>(days * size);
        List<HisQuoteData> tempList;
        HisQuoteData tempKlineItem = null;

        // Daily bars are requested as type 'D', slice 1, from position 1, and fewer than days bars
        // may come back.
        List<HisQuoteData> dayData = EsDataApi.getKLineData(contract, new KLinePeriod('D', 1),
                1, days);
        int realDays = dayData.size();
        int tempDays = days;
        // Each missing day adds size nulls at the front. For example, days = 5 with 3 daily bars
        // and 240 buckets adds 2 * 240 = 480 nulls.
        while (tempDays > realDays) {
            multiDayData.addAll(Arrays.asList(new HisQuoteData[size]));
            tempDays--;
        }

        for (HisQuoteData klineItem : dayData) {
            // Each day's minutes are fetched in full, not just up to the latest one.
            tempList = getHisMinData(contract, klineItem.getTradeDate(), true);
            // Once a valid carry-over bar exists, the day's leading invalid minutes take its
            // prices, position and total quantity and are marked valid. These are the gap buckets
            // before the first real trade, and the first valid minute ends this fill.
            if (tempKlineItem != null && tempKlineItem.isValidity()) {
                for (HisQuoteData quoteData : tempList) {
                    if (!quoteData.isValidity()) {
                        quoteData.setPreKlineEntity(tempKlineItem);
                        quoteData.setAvgPrice(tempKlineItem.getAvgPrice());
                        quoteData.setClosePrice(tempKlineItem.getClosePrice());
                        quoteData.setHighPrice(tempKlineItem.getHighPrice());
                        quoteData.setLowPrice(tempKlineItem.getLowPrice());
                        quoteData.setPosition(tempKlineItem.getPosition());
                        quoteData.setSettlePrice(tempKlineItem.getSettlePrice());
                        quoteData.setOpenPrice(tempKlineItem.getOpenPrice());
                        quoteData.setTotalQty(tempKlineItem.getTotalQty());
                        quoteData.setValidity(true);
                    } else {
                        //退出循环
                        break;
                    }
                }
                // This day's last minute becomes the carry-over source for the next day; a day
                // without minutes keeps the one before.
                if (!tempList.isEmpty()) {
                    tempKlineItem = tempList.get(tempList.size() - 1);
                }
                multiDayData.addAll(tempList);
            } else {
                multiDayData.addAll(tempList);
                // For the first day, the carry-over is the last element of the combined list, read
                // after any padding has been added. Nothing there leaves it null.
                tempKlineItem = multiDayData.isEmpty() ? null : multiDayData.get(multiDayData.size() - 1);
            }
        }
        EsLog.d(TAG, "getLastMultiDayHisMinData size = " + multiDayData.size());
        return multiDayData;
    }

    /**
     * 获取行情分钟数据
     *
     * @param contract    合约
     * @param iTradeDate  交易日
     * @param isGetAllMin true为获取所有分钟线数据，false为获取最近一分钟数据
     */
    static List<HisQuoteData> getHisMinData(Contract contract, long iTradeDate, boolean isGetAllMin) {
        // Builds one trade day's minute series with one entry per calendar time bucket. Real
        // minutes from S_GetHisQuoteMinute are matched by bucket end time, and gaps are filled
        // from the previous entry.
        List<HisQuoteData> hqList = new ArrayList<>();
        if (contract == null) {
            return hqList;
        }
        int iCount;

        // The calendar buckets of the contract's commodity on iTradeDate decide the length. iCount
        // is both the bucket count and the size of the minute request.
        SByteObject byteObject = UnixJNI.S_GetCalTimeBucketData(contract.getCommodity().getCommodityNo(), iTradeDate, 0);
        if (byteObject == null) {
            return hqList;
        }

        iCount = byteObject.getNum();
        if (0 == iCount) {
            return hqList;
        }

        SHisQuoteData[] pRet = new SHisQuoteData[iCount];
        // The native call fills pRet; any slot it leaves empty stays null and is skipped below.
        StarApiAndroid.S_GetHisQuoteMinute(contract.getContractNo(), iTradeDate, 0, pRet, iCount);
        BigInteger bigTimeStamp = null;
        long lastBucketEndTime = -1;

        SparseArray<SHisQuoteData> sparseArray = new SparseArray<>();

        for (int i = 0; i < iCount; i++) {
            if (pRet[i] != null) {
                // Minutes carrying another trade date are dropped so they cannot claim a bucket.
                if (iTradeDate != pRet[i].getTradeDate()) {
                    continue;
                }

                bigTimeStamp = pRet[i].getDateTimeStamp();

                // The low nine digits of the stamp are the time of day, so a stamp ending in
                // 093000000 gives 93000000, which must equal a bucket's end time to match.
                long endTime = bigTimeStamp.longValue() % 1000000000;
                // lastBucketEndTime keeps the end time of the first same-day minute met in pRet
                // order. When isGetAllMin is false, the bucket walk stops there.
                if (lastBucketEndTime < 0) {
                    lastBucketEndTime = endTime;
                }

                // Keys are the end time cast to int; a later minute with the same end time
                // replaces an earlier one.
                sparseArray.put((int) endTime, pRet[i]);
            }
        }

        List<HisQuoteData> minListDData = new ArrayList<>();
        // tempHQ starts as a blank bar, so a gap bucket before any real minute clones empty
        // prices; after that it holds the previous entry.
        HisQuoteData tempHQ = new HisQuoteData();

        String dateTime = "" + iTradeDate;

        // Each bucket record is len bytes long, and record i starts at len * i in the packed data.
        int len = byteObject.getLen();
        byte[] pByte = new byte[len];

        // isValidity, price and totalQty carry across buckets. Validity turns true at the first
        // real minute and stays true, so only leading gap buckets are marked invalid.
        boolean isValidity = false;
        double price = 0;
        double totalQty = 0;
        for (int i = 0; i < iCount; i++) {
            System.arraycopy(byteObject.getData(), len * i, pByte, 0, len); //取出单个时间段的二进制数据

            HisQuoteTimeBucket bucketItem = ByteToObjectUtil.getHisQuoteTimeBucket(pByte, len); //二进制转结构
            // A record that fails to decode is skipped and does not advance tempHQ.
            if (bucketItem != null) {
                long endTime = bucketItem.getEndTime();
                SHisQuoteData sHisQuoteData = sparseArray.get((int) endTime);
                HisQuoteData tempHQRet;
                if (sHisQuoteData != null) {
                    tempHQRet = sHisQuoteData.toHisQuoteData();
                    bigTimeStamp = sHisQuoteData.getDateTimeStamp();
                    dateTime = bigTimeStamp.toString().substring(0, 8);
                    isValidity = true;
                } else {
                    // A gap bucket repeats the prior entry's prices with zero volume. Its stamp is
                    // the current date prefix followed by the bucket end time padded to nine
                    // digits, so 93000000 becomes "093000000". Before any real minute the prefix
                    // is the trade date as given; after one, it is that minute's yyyyMMdd.
                    tempHQRet = tempHQ.clone();
                    if (bigTimeStamp != null && bucketItem.getTradeState() == '3') {
                        dateTime = bigTimeStamp.toString().substring(0, 8);
                    }
                    tempHQRet.setDateTimeStamp(new BigInteger(dateTime + String.format(Locale.getDefault(), "%09d", endTime)));
                    tempHQRet.setVolume(BigInteger.ZERO);
                }

                // Each entry links to the one before it, and the first links to the blank starting
                // bar.
                tempHQRet.setPreKlineEntity(tempHQ);
                tempHQRet.setValidity(isValidity);

                // Only buckets with volume feed the running average. For example, closes 10 and 12
                // with volumes 2 and 3 give (20 + 36) / 5 = 11.2. Until some volume is seen, both
                // sums are 0, and the double division gives NaN.
                if (0 != tempHQRet.getVolume().doubleValue()) {
                    price += tempHQRet.getClosePrice() * tempHQRet.getVolume().doubleValue();
                    totalQty += tempHQRet.getVolume().doubleValue();
                }
                tempHQRet.setAvgPrice(price / totalQty);

                minListDData.add(tempHQRet);

                // In latest-only mode the walk stops right after adding the bucket whose end time
                // equals lastBucketEndTime. The list then runs from the first bucket up to that
                // minute.
                if (!isGetAllMin && lastBucketEndTime == endTime) {
                    break;
                }
                tempHQ = tempHQRet;
            }
        }

        hqList.addAll(minListDData);

        EsLog.d(TAG, "getHisMinData size = " + hqList.size());
        return hqList;
    }

    static List<HisQuoteData> getKLineData(Contract contract, KLinePeriod period, int iStartPos, int iRequiredCount) {
        // Returns null for a null contract or period or for a count below 1. It returns an empty
        // list when the native call gives nothing back.
        if (contract == null || period == null || iRequiredCount < 1) {
            return null;
        }

        // 多取一根K线
        iRequiredCount += 1;

        List<HisQuoteData> dataList = new ArrayList<>();
        HisQuoteData hisQuoteData = null;

        // The request asks for one bar more than the caller wants, from iStartPos, using the
        // period's type and slice.
        SByteObject byteObject = UnixJNI.S_GetHisQuote(contract.getContractNo(), period.getKLineType(),
                (short) period.getKLineSlice(), iStartPos, iRequiredCount);
        if (byteObject != null) {
            int iCount = byteObject.getNum();
            EsLog.d(TAG, "getKLineData: count = " + iCount);
            if (iCount > 0) {
                int len = byteObject.getLen();
                byte[] pByte = new byte[len];
                // Records are decoded from the last to the first, so dataList holds them in
                // reverse of the packed order. Each bar's preKlineEntity is the bar added just
                // before it, and the first bar's is null.
                for (int i = iCount - 1; i >= 0; i--) {
                    System.arraycopy(byteObject.getData(), len * i, pByte, 0, len); //取出单根K线的二进制数据

                    HisQuoteData klineItem = ByteToObjectUtil.getHisQuoteData(pByte, len); //二进制转结构

                    if (klineItem != null) {
                        klineItem.setPreKlineEntity(hisQuoteData);
                        dataList.add(klineItem);
                        hisQuoteData = klineItem;
                    }
                }
            }
            // 取满时丢弃多取的第一根
            if (iCount == iRequiredCount) {
                // When the native side filled the whole request, the first element of dataList is
                // dropped. That element was decoded from the last record and has no predecessor.
                // Asking for 100 bars fetches 101 and returns elements 1 to 100 as a subList view
                // of dataList.
                return dataList.subList(1, iCount);
            }
        }
        return dataList;
    }

    /**
     * Always uses the native option-commodity calls, with no CodeTable branch. A null exchange
     * gives an empty list, and empty native slots are skipped.
     */
    static List<Commodity> getCommodityOfExchange(Exchange exchange) {
        List<Commodity> commodityList = new ArrayList<>();
        if (exchange == null) {
            return commodityList;
        }

        int iCount = StarApiAndroid.S_GetOptionCommodityCount(exchange.getExchangeNo());
        //分配所占内存
        SCommodity[] commodityMultiple = new SCommodity[iCount];
        //填充数组
        int filledCount = StarApiAndroid.S_GetOptionCommodityData(exchange.getExchangeNo(), "", commodityMultiple, iCount, (byte) 0);
        EsLog.d(TAG, "getCommodityOfExchange, exchange = " + exchange.toString()
                + ", count = " + filledCount);
        for (int i = 0; i < iCount; i++) {
            if (commodityMultiple[i] != null) {
                commodityList.add(commodityMultiple[i].toCommodity());
            }
        }

        return commodityList;
    }

    /**
     * With bit 8 set, the pairs come from CodeTable by series number. Otherwise the native pair
     * call runs with a call flag of 0, and null slots are skipped.
     */
    static List<OptionContractPair> getOptionContractPairOfSeries(OptionSeries optionSeries) {
        List<OptionContractPair> pairList = new ArrayList<>();
        if (optionSeries == null) {
            return pairList;
        }

        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            pairList.addAll(CodeTable.getInstance().getOptionContractPairOfSeriesNo(optionSeries.getSeriesNo()));
        } else {

            int iCount = StarApiAndroid.S_GetOptionContractPairCount(optionSeries.getSeriesNo());
            SOptionContractPair[] pairArray = new SOptionContractPair[iCount];
            int filledCount = StarApiAndroid.S_GetOptionContractPairData(optionSeries.getSeriesNo(), 0, pairArray, iCount);
            EsLog.d(TAG, "getOptionContractPair, series = " + optionSeries.toString() +
                    ", count = " + filledCount);
            for (int i = 0; i < iCount; i++) {
                if (pairArray[i] != null) {
                    pairList.add(pairArray[i].toOptionContractPair());
                }
            }
        }
        return pairList;
    }

    /**
     * Wraps the commodity number in a new 'C' plate content, so getContractsOfContent returns
     * every contract of that commodity.
     */
    static List<Contract> getContractsOfCommodity(String commodityNo) {
        PlateContent content = new PlateContent();
        content.setContAttr('C');
        content.setPlateCode(commodityNo);
        return getContractsOfContent(content);
    }

    /**
     * Returns a two-element array holding the buy side, then the sell side, each with 10 levels
     * where index 0 is depth 1. A null contract returns null.
     */
    static QuoteField[][] getQuoteFieldsOfDepth(Contract contract) {

        if (contract == null) {
            return null;
        }
        SImpliedDepthL2 implied = new SImpliedDepthL2();
        SQuoteSnapShotL2 snapBuy = new SQuoteSnapShotL2();
        SQuoteSnapShotL2 snapSell = new SQuoteSnapShotL2();
        // The implied-depth snapshot is tried first. Only when it does not return 1 is the plain
        // L2 snapshot used, and implied then keeps its newly constructed values.
        if (1 == StarApiAndroid.S_GetDepthImpliedSnapshot(contract.getContractNo(), snapBuy, snapSell,
                implied)) {
        } else {
            StarApiAndroid.S_GetSnapShotL2(contract.getContractNo(), snapBuy, snapSell);
        }

        SQuoteFieldL2[] buyFields = snapBuy.getData();
        SQuoteFieldL2[] sellFields = snapSell.getData();

        // The loop reads 10 entries from each snapshot array, so getData must supply at least 10
        // slots; an empty slot gives a null level.
        QuoteField[] buyDepth = new QuoteField[10];
        QuoteField[] sellDepth = new QuoteField[10];

        QuoteField quoteField;

        for (int i = 0; i < buyDepth.length; i++) {
            if (buyFields[i] != null) {
                quoteField = buyFields[i].toQuoteField();
                // Depth values are 1-based, so level i + 1 is compared. A bid price depth of 3
                // marks buyDepth[2] as an implied price.
                if (i + 1 == implied.getBidPriceDepth()) {
                    quoteField.setImpliedPrice(true);
                }

                if (i + 1 == implied.getBidQtyDepth()) {
                    quoteField.setImpliedQty(true);
                }
            } else {
                quoteField = null;
            }
            buyDepth[i] = quoteField;

            if (sellFields[i] != null) {
                quoteField = sellFields[i].toQuoteField();
                if (i + 1 == implied.getAskPriceDepth()) {
                    quoteField.setImpliedPrice(true);
                }

                if (i + 1 == implied.getAskQtyDepth()) {
                    quoteField.setImpliedQty(true);
                }
            } else {
                quoteField = null;
            }
            sellDepth[i] = quoteField;
        }

        return new QuoteField[][]{buyDepth, sellDepth};
    }

    static int unsubAllQuote() {
        return StarApiAndroid.S_UnsubAllQuote();
    }

    /**
     * The request id is passed straight to the native unsubscribe.
     */
    static int unsubMinuteQuote(String contract, long JNIrequestID) {
        return StarApiAndroid.S_UnsubMinuteQuote(contract, JNIrequestID);
    }

    /**
     * plate must not be null, since its number is read directly. The result is a new list of
     * AccessHelper's contents for that plate number.
     */
    static ArrayList<PlateContent> getPlateContents(Plate plate) {
        return new ArrayList<>(AccessHelper.getInstance().getPlateCodes(plate.getPlateNo()));
    }

    /**
     * Maps one plate content to at most one commodity. 'C' uses the plate code as a commodity
     * number, while 'R' and 'V' take the commodity of the resolved contract. Bit 4 chooses
     * CodeTable for 'C', and bit 8 does so for 'R' and 'V'.
     */
    static ArrayList<Commodity> getCommoditiesOfContent(PlateContent content) {
        ArrayList<Commodity> commodities = new ArrayList<>();
        if (content == null)
            return commodities;

        //板块包含商品
        char cAttr = content.getContAttr();
        int updateCode = CodeTable.getInstance().getUpdateCode();
        Commodity commodity;

        if (cAttr == 'C') {
            // The plate code needs at least two '|'-separated fields, and the second is the
            // commodity type; for example, EX|F|AB gives F, which passes the filter.
            String[] splitRet = content.getPlateCode().split("\\|");
            String commodityType = splitRet[1];
            //只取类型为P、F、O的商品
            if ("P".equals(commodityType) || "F".equals(commodityType) || "O".equals(commodityType)) {
                if ((updateCode & 4) == 4) {
                    commodity = CodeTable.getInstance().getCommodity(content.getPlateCode());
                    if (commodity != null) {
                        commodities.add(commodity);
                    }
                } else {
                    SCommodity[] sCommodities = new SCommodity[1];
                    // A commodity missing from the native side leaves the slot null, and nothing
                    // is added.
                    StarApiAndroid.S_GetQCommodityData("", content.getPlateCode(), sCommodities,
                            1, (byte) 0);
                    if (sCommodities[0] != null) {
                        commodities.add(sCommodities[0].toCommodity());
                    }
                }
            }
        } else if (cAttr == 'R') {
            //R: Real	代表真实合约。
            if ((updateCode & 8) == 8) {
                Contract contract = CodeTable.getInstance().getContract(content.getPlateCode(), false);
                if (contract != null) {
                    commodities.add(contract.getCommodity());
                }
            } else {
                SContract[] tmp = new SContract[1];
                // Native lookup by contract number; only a result above 0 lets tmp[0] be read.
                if (StarApiAndroid.S_GetContractData("", content.getPlateCode(), tmp, 1, (byte) 0) > 0) {
                    commodities.add(tmp[0].getCommodity().toCommodity());
                }
            }
        } else if (cAttr == 'V') {
            if ((updateCode & 8) == 8) {
                Contract contract = CodeTable.getInstance().getContract(content.getPlateCode(), false);
                if (contract != null) {
                    commodities.add(contract.getCommodity());
                }
            } else {
                SContract sContract = new SContract();
                if (StarApiAndroid.S_GetContractUnderlay(content.getPlateCode(), sContract) > 0) {
                    commodities.add(sContract.getCommodity().toCommodity());
                }
            }
        }

        EsLog.d(TAG, "getCommodityOfSingleContent size = " + commodities.size());

        return commodities;
    }

    /**
     * Builds the current day's minute series with the same bucket walk and gap filling as
     * getHisMinData. It differs in three ways: the trade date comes from a one-minute bar, the
     * minutes come from S_GetHisQuote decoded by ByteToObjectUtil, and the walk always stops at
     * lastBucketEndTime.
     */
    static List<HisQuoteData> getMinData(Contract contract) {
        List<HisQuoteData> hqList = new ArrayList<>();
        if (contract == null) {
            return hqList;
        }
        int iCount;
        long tradeDate = 0;

        //获取最近一分钟数据，取数据中的交易日
        SByteObject m1ByteObject = UnixJNI.S_GetHisQuote(contract.getContractNo(), 'M', (short) 1, 0, 1);
        if (m1ByteObject != null && m1ByteObject.getNum() == 1) {
            int len = m1ByteObject.getLen();
            HisQuoteData hisQuoteData = ByteToObjectUtil.getHisQuoteData(m1ByteObject.getData(), len);
            if (hisQuoteData != null) {
                tradeDate = hisQuoteData.getTradeDate();
            }
        }
        if (tradeDate == 0) {
            return hqList;
        }

        SByteObject byteObject = UnixJNI.S_GetCalTimeBucketData(contract.getCommodity().getCommodityNo(), tradeDate, 0);
        if (byteObject == null) {
            return hqList;
        }

        iCount = byteObject.getNum();
        if (0 == iCount) {
            return hqList;
        }

        // Asks for as many one-minute bars as there are buckets, then keys the same-day ones by
        // the low nine digits of their stamp.
        m1ByteObject = UnixJNI.S_GetHisQuote(contract.getContractNo(), 'M', (short) 1, 0, iCount);
        if (m1ByteObject == null) {
            return hqList;
        }
        int quoteCount = m1ByteObject.getNum();
        if (0 == quoteCount) {
            return hqList;
        }

        BigInteger bigTimeStamp = null;
        long lastBucketEndTime = -1;

        int len = m1ByteObject.getLen();
        byte[] pByte = new byte[len];
        SparseArray<HisQuoteData> sparseArray = new SparseArray<>();

        String dateTime = "" + tradeDate;

        for (int i = 0; i < quoteCount; i++) {
            System.arraycopy(m1ByteObject.getData(), len * i, pByte, 0, len); //取出单条分钟数据的二进制数据
            HisQuoteData hisQuoteData = ByteToObjectUtil.getHisQuoteData(pByte, len); //二进制转结构
            if (hisQuoteData != null) {
                if (tradeDate != hisQuoteData.getTradeDate()) {
                    //跳过非当前交易日的分钟数据
                    continue;
                }
                bigTimeStamp = new BigInteger(hisQuoteData.getDateTimeStamp());
                long endTime = bigTimeStamp.longValue() % 1000000000;
                if (lastBucketEndTime < 0) {
                    lastBucketEndTime = endTime;
                }
                sparseArray.put((int) endTime, hisQuoteData);
            }
        }

        HisQuoteData tempHQ = new HisQuoteData();
        List<HisQuoteData> minListDData = new ArrayList<>();

        // len and pByte are reset for the bucket records, whose length can differ from the minute
        // records.
        len = byteObject.getLen();
        pByte = new byte[len];
        boolean isValidity = false;
        double price = 0;
        double totalQty = 0;

        for (int i = 0; i < iCount; i++) {
            System.arraycopy(byteObject.getData(), len * i, pByte, 0, len); //取出单个时间段的二进制数据
            HisQuoteTimeBucket bucketItem = ByteToObjectUtil.getHisQuoteTimeBucket(pByte, len); //二进制转结构
            if (bucketItem != null) {
                long endTime = bucketItem.getEndTime();
                HisQuoteData hqRet = sparseArray.get((int) endTime);
                // A matched minute is the decoded object itself, so the links and average set
                // below are written onto it.
                if (hqRet != null) {
                    bigTimeStamp = new BigInteger(hqRet.getDateTimeStamp());
                    dateTime = bigTimeStamp.toString().substring(0, 8);
                    isValidity = true;
                } else {
                    hqRet = tempHQ.clone();
                    if (bigTimeStamp != null && bucketItem.getTradeState() == '3') {
                        dateTime = bigTimeStamp.toString().substring(0, 8);
                    }
                    hqRet.setDateTimeStamp(new BigInteger(dateTime + String.format(Locale.getDefault(), "%09d", endTime)));
                    hqRet.setVolume(BigInteger.ZERO);
                }
                hqRet.setPreKlineEntity(tempHQ);
                hqRet.setValidity(isValidity);
                if (0 != hqRet.getVolume().doubleValue()) {
                    price += hqRet.getClosePrice() * hqRet.getVolume().doubleValue();
                    totalQty += hqRet.getVolume().doubleValue();
                }
                hqRet.setAvgPrice(price / totalQty);

                minListDData.add(hqRet);

                // There is no all-minutes mode here, so the list always ends at the bucket of the
                // first same-day minute found in the decoded data.
                if (lastBucketEndTime == endTime) {
                    // 找到最近一根K线就停止
                    break;
                }
                tempHQ = hqRet;
            }
        }
        hqList.addAll(minListDData);
        EsLog.d(TAG, "getMinData size = " + hqList.size() + ", trade date = " + tradeDate);
        return hqList;
    }

    /**
     * Fetches up to iRequiredCount tick records (type 'T', slice 0, from position 0). It then pads
     * the list with nulls up to iRequiredCount; for example, 50 requested and 32 returned gives 32
     * ticks followed by 18 nulls. A null contract returns null rather than a list.
     */
    static List<HisDetailData> getDetailData(Contract contract, int iRequiredCount) {
        if (contract == null) {
            return null;
        }
        int iCount;
        List<HisDetailData> detailDataList = new ArrayList<>();

        int len;
        byte[] pByte;
        SByteObject byteObject = UnixJNI.S_GetHisQuote(contract.getContractNo(), 'T', (short) 0, 0, iRequiredCount);
        if (byteObject != null) {
            iCount = byteObject.getNum(); //从jni数据获取数量值
            EsLog.d(TAG, "getDetailData size = " + iCount);
            if (iCount > 0) {
                len = byteObject.getLen(); //每条行情数据的数据长度
                pByte = new byte[len]; //初始化字节数组
                for (int i = 0; i < iCount; i++) { //循环解出所有数据并转为数组返回
                    System.arraycopy(byteObject.getData(), len * i, pByte, 0, len); //取出单个tick的二进制数据

                    HisDetailData detailData = ByteToObjectUtil.getHisDetailData(pByte, len); //二进制转结构
                    detailDataList.add(detailData);
                }
            }
        }

        int curCount = detailDataList.size();
        if (curCount < iRequiredCount) {
            for (int i = curCount; i < iRequiredCount; i++) {
                detailDataList.add(null);
            }
        }

        return detailDataList;
    }

    /**
     * Filters the option commodities from getOptionCommodities by exchange number, so the data
     * source follows bit 8 of the update code. A null exchange or exchange number gives an empty
     * list.
     */
    public static List<Commodity> getExchangeCommodities(Exchange exchange) {
        List<Commodity> commodityList = new ArrayList<>();
        if (exchange == null || exchange.getExchangeNo() == null) {
            return commodityList;
        }

        String exchangeNo = exchange.getExchangeNo();
        if (exchangeNo == null) {
            return commodityList;
        }
        List<Commodity> optionCommodityList = getOptionCommodities();
        for (Commodity commodity : optionCommodityList) {
            if (commodity != null && commodity.getExchange() != null && exchangeNo.equals(commodity.getExchange().getExchangeNo())) {
                commodityList.add(commodity);
            }
        }
        return commodityList;
    }

    /**
     * CodeTable is used only when both bits of 12 are set, that is 4 and 8, and then the list
     * CodeTable gives is returned. The native path passes callFlag through and stops at the first
     * null slot, rather than skipping nulls as the other loops do.
     */
    static List<OptionContractPair> getOptionContractPairData(String seriesNo, int callFlag) {
        List<OptionContractPair> pairList = new ArrayList<>();
        if ((CodeTable.getInstance().getUpdateCode() & 12) == 12) {
            pairList = CodeTable.getInstance().getOptionContractPairData(seriesNo);
        } else {
            int iCount = StarApiAndroid.S_GetOptionContractPairCount(seriesNo);
            SOptionContractPair[] pairArray = new SOptionContractPair[iCount];
            StarApiAndroid.S_GetOptionContractPairData(seriesNo, callFlag, pairArray, iCount);
            for (int i = 0; i < iCount; i++) {
                if (pairArray[i] == null) {
                    break;
                }
                pairList.add(pairArray[i].toOptionContractPair());
            }
        }

        return pairList;
    }

    /**
     * True when the commodity's cover mode is 'N' or 'U'; the commodity must not be null.
     */
    static boolean isCoverable(Commodity commodity) {
        return commodity.getCoverMode() == 'N'
                || commodity.getCoverMode() == 'U';
    }

    /**
     * Exact, case-sensitive match on OPTION; a null type gives false.
     */
    static boolean isOptionType(String commodityType) {
        return "OPTION".equals(commodityType);
    }

    static int unsubHisMinuteAll() {
        return StarApiAndroid.S_UnsubHisMinuteAll();
    }

    /**
     * With bits 4 and 8 both set, 'R' entries (LME |3M or |C only) and 'V' entries add single
     * contracts as they are met. Commodity numbers from 'C' entries and from other 'R' contracts
     * are gathered and resolved afterwards in one CodeTable call keyed by the plate number.
     * Otherwise each content is expanded on its own by getContractsOfContent.
     */
    static ArrayList<Contract> getContractsOfPlate(Plate plate) {
        ArrayList<Contract> contracts = new ArrayList<>();
        if (plate == null)
            return contracts;

        ArrayList<PlateContent> contents = getPlateContents(plate);

        int updateCode = CodeTable.getInstance().getUpdateCode();

        if ((updateCode & 12) == 12) {
            List<String> commodityNos = new ArrayList<>();
            for (PlateContent plateContent : contents) {
                char cAttr = plateContent.getContAttr();
                if (cAttr == 'C') {
                    //板块包含商品
                    commodityNos.add(plateContent.getPlateCode());
                } else if (cAttr == 'R') {
                    //R: Real	代表真实合约。
                    Contract contract = CodeTable.getInstance().getContract(plateContent.getPlateCode(), false);
                    if (contract != null) {
                        if (contract.getContractNo().startsWith("LME") && (contract.getContractNo().endsWith("|3M") || contract.getContractNo().endsWith("|C"))) {
                            contracts.add(contract);
                        } else {
                            commodityNos.add(contract.getCommodity().getCommodityNo());
                        }
                    }
                } else if (cAttr == 'V') {
                    //代表虚拟合约
                    Contract contract = CodeTable.getInstance().getContract(plateContent.getPlateCode(), true);
                    if (contract != null) {
                        contracts.add(contract);
                    }
                }
            }
            // An empty commodity list skips the CodeTable call, so the plate then holds only the
            // single contracts.
            if (commodityNos.size() > 0) {
                contracts.addAll(CodeTable.getInstance().getContractListByCommodity(plate.getPlateNo(), commodityNos));
            }
        } else {
            for (PlateContent plateContent : contents) {
                contracts.addAll(getContractsOfContent(plateContent));
            }
        }

        return contracts;
    }

    /**
     * Decodes the base time buckets for contractNo on tradeDate from fixed-length records.
     * Whatever the decoder returns for a record is added, without the null check the minute
     * builders use.
     */
    static ArrayList<HisQuoteTimeBucket> getBaseTimeBuckets(String contractNo, long tradeDate) {
        ArrayList<HisQuoteTimeBucket> baseTimeBuckets = new ArrayList<>();

        SByteObject byteObject = UnixJNI.S_GetBaseTimeBucketData(contractNo,
                tradeDate, 0);
        if (byteObject != null) {
            int len;
            byte[] pByte;
            int iCount = byteObject.getNum(); //从jni数据获取数量值
            if (iCount > 0) {
                len = byteObject.getLen(); //每条数据的数据长度
                pByte = new byte[len]; //初始化字节数组
                for (int i = 0; i < iCount; i++) { //循环解出所有数据并转为数组返回
                    System.arraycopy(byteObject.getData(), len * i, pByte, 0, len); //取出单个时间段的二进制数据

                    HisQuoteTimeBucket bucketItem = ByteToObjectUtil.getHisQuoteTimeBucket(pByte, len); //二进制转结构
                    baseTimeBuckets.add(bucketItem);
                }
            }
        }
        return baseTimeBuckets;
    }

    /**
     * A number containing MAIN counts as main. Otherwise the number is mapped to its MAIN form and
     * resolved through EsDataApi.getRealContract, and it is main only when that real contract's
     * number equals the given one.
     */
    static boolean isMainContract(String contractNo) {
        if (contractNo.contains("MAIN")) {
            return true;
        } else {
            String mainString = QuoteApiHelper.toMainContractNo(contractNo);

            Contract mainContract = EsDataApi.getRealContract(mainString);
            if (mainContract != null) {
                return Objects.equals(mainContract.getContractNo(), contractNo);
            }

            return false;
        }
    }

    /**
     * A non-arbitrage contract gets a two-element array of nulls. For an arbitrage number, the
     * last two '|' fields become the legs. The first leg is prefixed by the first target
     * commodity, and the second by the second target, or by the first when there is no second. A
     * number ending in |A|B with targets C1 and C2 gives C1|A and C2|B.
     */
    static String[] getArbitrageLegNos(Contract contract) {
        String[] legNos = new String[2];
        if (contract.isArbitrageContract()) {
            String[] tempStr = contract.getContractNo().split("\\|");
            int len = tempStr.length;
            Commodity commodity1 = contract.getCommodity().getTargetCommodity1();
            Commodity commodity2 = contract.getCommodity().getTargetCommodity2();
            if (commodity2 == null) { //两腿同一商品
                legNos[0] = String.format("%s|%s", commodity1.getCommodityNo(), tempStr[len - 2]);
                legNos[1] = String.format("%s|%s", commodity1.getCommodityNo(), tempStr[len - 1]);
            } else {
                legNos[0] = String.format("%s|%s", commodity1.getCommodityNo(), tempStr[len - 2]);
                legNos[1] = String.format("%s|%s", commodity2.getCommodityNo(), tempStr[len - 1]);
            }
        }

        return legNos;
    }

    static int unsubAllHisQuote() {
        // Goes through UnixJNI, whereas unsubHisQuote goes through StarApiAndroid.
        return UnixJNI.S_UnsubAllHisQuote();
    }

    /**
     * Keeps the first field, replaces the second with Z, keeps the middle fields and replaces the
     * last field with MAIN. For example, EX|F|AB|01 becomes EX|Z|AB|MAIN, and a one-field EX
     * becomes EX|Z|MAIN because the middle loop adds nothing.
     */
    static String toMainContractNo(String contractNo) {
        if (contractNo.contains("MAIN")) {
            return contractNo;
        }

        String[] split = contractNo.split("\\|");
        StringBuilder sb = new StringBuilder();
        sb.append(split[0]).append("|").append("Z").append("|");
        for (int i = 2; i < split.length - 1; i++) {
            sb.append(split[i]).append("|");
        }
        return sb.append("MAIN").toString();
    }

    /**
     * Same decoding as getBaseTimeBuckets, applied to calendar buckets; the argument given here is
     * the one the minute builders fill with a commodity number.
     */
    static ArrayList<HisQuoteTimeBucket> getCalTimeBuckets(String contractNo, long tradeDate) {
        SByteObject byteObject = UnixJNI.S_GetCalTimeBucketData(contractNo, tradeDate, 0);
        ArrayList<HisQuoteTimeBucket> calTimeBuckets = new ArrayList<>();
        if (byteObject != null) {
            int len;
            byte[] pByte;
            int iCount = byteObject.getNum(); //从jni数据获取数量值
            if (iCount > 0) {
                len = byteObject.getLen(); //每条数据的数据长度
                pByte = new byte[len]; //初始化字节数组
                for (int i = 0; i < iCount; i++) { //循环解出所有数据并转为数组返回
                    System.arraycopy(byteObject.getData(), len * i, pByte, 0, len); //取出单个时间段的二进制数据

                    HisQuoteTimeBucket bucketItem = ByteToObjectUtil.getHisQuoteTimeBucket(pByte, len); //二进制转结构
                    calTimeBuckets.add(bucketItem);
                }
            }
        }
        return calTimeBuckets;
    }

    static boolean isShfeCopper(Contract contract) {
        // A null contract gives false; otherwise its commodity must be set, because the prefix
        // test reads it directly.
        return contract != null && contract.getCommodity().getCommodityNo().startsWith("SHFE|O|CU");
    }

    /**
     * Calls the native relogin with empty credentials directly, so reLoginQuote's check, which
     * would return 2 for an empty user, is not applied.
     */
    static int reconnectQuote() {
        return StarApiAndroid.S_ReLoginQuote("", "");
    }

    static int subQuote(String contract) {
        return StarApiAndroid.S_SubQuote(contract);
    }

    static boolean isDceOption(Contract contract) {
        // A null contract gives false; otherwise this is a prefix test on the commodity number.
        return contract != null && contract.getCommodity().getCommodityNo().startsWith("DCE|O");
    }

    static int unsubQuote(String contract) {
        return StarApiAndroid.S_UnsubQuote(contract);
    }

    /**
     * A non-arbitrage contract gives an empty string. For an arbitrage contract whose commodity
     * number and first target's number both have more than two '|' fields, the code is built from
     * three parts. These are the target's first field, the upper-cased second field of its own
     * commodity, and its third field with each '-' turned into '&'. Commodity X|s|A-B with target
     * EX|F|A gives EX|S|A&B; otherwise the commodity number is returned unchanged.
     */
    static String getArbitrageCode(Contract contract) {
        String contractCode;

        if (contract.isArbitrageContract()) {
            String commodityNo = contract.getCommodity().getCommodityNo();
            String[] tempStr = commodityNo.split("\\|");
            String[] tempStr2 = contract.getCommodity().getTargetCommodity1().getCommodityNo().split("\\|");

            if (tempStr.length > 2 && tempStr2.length > 2) {
                String str3 = tempStr[2];
                if (str3.contains("-")) {
                    str3 = str3.replace("-", "&");
                }
                contractCode = String.format("%s|%s|%s", tempStr2[0], tempStr[1].toUpperCase(), str3);
            } else {
                contractCode = commodityNo;
            }
        } else {
            contractCode = "";
        }

        return contractCode;
    }

    /**
     * With bit 8 set, exchanges are collected from getOptionCommodities in first-seen order and
     * deduplicated with List.contains, which uses Exchange.equals. A null exchange can therefore
     * be added once. Otherwise the native exchange list is read, skipping null slots.
     */
    static List<Exchange> getOptionExchanges() {
        List<Exchange> exchangeList = new ArrayList<>();
        if ((CodeTable.getInstance().getUpdateCode() & 8) == 8) {
            List<Commodity> optionCommodityList = getOptionCommodities();
            for (Commodity commodity : optionCommodityList) {
                if (commodity != null && !exchangeList.contains(commodity.getExchange())) {
                    exchangeList.add(commodity.getExchange());
                }
            }
        } else {
            int iCount = StarApiAndroid.S_GetOptionExchangeCount();
            //分配所占内存
            SExchange[] exchangeMultiple = new SExchange[iCount];
            //填充数组
            int filledCount = StarApiAndroid.S_GetOptionExchangeData("", exchangeMultiple, iCount, (byte) 0);
            EsLog.d(TAG, "getOptionExchange,  count = " + filledCount);
            for (int i = 0; i < iCount; i++) {
                if (exchangeMultiple[i] != null) {
                    exchangeList.add(exchangeMultiple[i].toExchange());
                }
            }
        }

        return exchangeList;
    }

    static int subHisQuote(String contract) {
        // Subscribes history of type 'D' with a new request-id holder that is not read afterwards.
        return StarApiAndroid.S_SubHisQuote(contract, 'D', new JNILongPoint(0));
    }

    /**
     * With bit 8 set, CodeTable's option commodities pass through isForbiddenCode, costing one
     * native call per non-null commodity. Otherwise the exchanges come from
     * EsDataApi.getOptionExchange and each is expanded by the native count-then-fill pair; this
     * path applies no forbidden-code filter.
     */
    static List<Commodity> getOptionCommodities() {
        List<Commodity> commodityList = new ArrayList<>();
        int updateCode = CodeTable.getInstance().getUpdateCode();
        if ((updateCode & 8) == 8) {
            List<Commodity> commodities = CodeTable.getInstance().getOptionCommodity();
            for (Commodity commodity : commodities) {
                if (commodity != null && !isForbiddenCode(commodity.getCommodityNo())) {
                    commodityList.add(commodity);
                }
            }
        } else {
            List<Exchange> exchanges = EsDataApi.getOptionExchange();
            for (Exchange exchange : exchanges) {
                if (null == exchange) {
                    continue;
                }
                int iCount = StarApiAndroid.S_GetOptionCommodityCount(exchange.getExchangeNo());
                //分配所占内存
                SCommodity[] commodityMultiple = new SCommodity[iCount];
                //填充数组
                int filledCount = StarApiAndroid.S_GetOptionCommodityData(exchange.getExchangeNo(), "",
                        commodityMultiple, iCount, (byte) 0);
                EsLog.d(TAG, "getCommodityOfExchange, exchange = " + exchange.toString() + ", count = " + filledCount);
                for (int i = 0; i < iCount; i++) {
                    if (commodityMultiple[i] != null) {
                        commodityList.add(commodityMultiple[i].toCommodity());
                    }
                }
            }
        }

        return commodityList;
    }

    static boolean hasQuoteAccess(Contract contract) {
        // Both native calls are always made. Access is denied only when the charge check returns 1
        // and no snapshot exists for the contract; every other combination returns true.
        int chargeCommodity = StarApiAndroid.S_IsChargeCommodity(contract.getCommodity().getCommodityNo());
        SQuoteSnapShot sQuoteSnapShot = StarApiAndroid.S_GetSnapShot(contract.getContractNo());
        return !(1 == chargeCommodity && sQuoteSnapShot == null);
    }

    static int unsubHisQuote(String contract) {
        return StarApiAndroid.S_UnsubHisQuote(contract);
    }

    static QuoteLoginInfo getQuoteLoginInfo() {
        SQLoginInfo curQLoginInfo = new SQLoginInfo();
        // The native result code is only logged. The info is converted from whatever the call left
        // in curQLoginInfo, whether or not it succeeded.
        int iResult = StarApiAndroid.S_GetCurQLoginInfo(curQLoginInfo);

        EsLog.d(TAG, "quoteLoginInfo, ret = " + iResult);
        return curQLoginInfo.toQuoteLoginInfo();
    }

    static List<Contract> searchContracts(String contractCode) {
        List<Contract> contracts = new ArrayList<>();
        // An empty code returns an empty list without any lookup.
        if (contractCode.isEmpty()) {
            return contracts;
        }

        int updateCode = CodeTable.getInstance().getUpdateCode();
        if ((updateCode & 8) == 8) {
            // The CodeTable path upper-cases and trims the keywords. The native path passes the
            // code unchanged and takes up to 100 matches, skipping null slots.
            contractCode = contractCode.toUpperCase().trim();
            contracts.addAll(CodeTable.getInstance().getContractByKeyWords(contractCode));
        } else {
            SContract[] records = new SContract[100];
            int getCount = StarApiAndroid.S_GetMatchContractData(contractCode, records, 100, (byte) 0);
            for (int i = 0; i < 100; i++) {
                if (records[i] != null) {
                    contracts.add(records[i].toContract());
                }
            }
            EsLog.d(TAG, "S_GetMatchContractData : getCount = " + getCount + ", result size = " + contracts.size());
        }
        return contracts;
    }

    static boolean isQuoteLoggedIn() {
        return UnixJNI.S_IsQuoteLogin();
    }

    static boolean isForbiddenCode(String commodityNo) {
        // An empty or null number counts as not forbidden and skips the native call.
        if (TextUtils.isEmpty(commodityNo))
            return false;

        // 返回值为1表示是屏蔽代码
        int iRet = StarApiAndroid.S_IsForbidCode(commodityNo);
        return (iRet == 1);
    }

    static OptionSeries getOptionSeriesByCode(String optionCode) {
        if (null == optionCode || optionCode.isEmpty()) {
            return null;
        }

        // 末段长于4位时去掉代码末两位再查询期权系列
        int currentIndex = optionCode.lastIndexOf("|");
        // smartCode is the text after the last '|', or the whole code when there is no '|'.
        String smartCode = optionCode.substring(currentIndex + 1);
        int length = optionCode.length();
        boolean isHisOption = false;
        if (smartCode.length() > 4) {
            // For example, a last segment of XX0315 (length 6) is queried without its final 15.
            // The expiry is later rebuilt from the series year, 03 and 15.
            optionCode = optionCode.substring(0, length - 2);
            isHisOption = true;
        }

        SOptionSeries[] series = new SOptionSeries[1];
        // The native expiry lookup fills at most one series; an empty slot returns null.
        StarApiAndroid.S_GetOptionSeriesExpire(optionCode, series, 1, (byte) 0);
        if (series[0] == null) {
            return null;
        }

        OptionSeries optionSeries = series[0].toOptionSeries();

        if (isHisOption) {
            // 用系列到期日的年份和代码中的月、日重算到期日及剩余天数
            String seriesExpiry = String.valueOf(optionSeries.getExpiryDate());
            // An expiry shorter than 8 digits cannot supply a four-digit year, so the series is
            // returned with its native values.
            if (seriesExpiry.length() < 8) {
                return optionSeries;
            }
            String expireDay = seriesExpiry.substring(0, 4)
                    + smartCode.substring(2, 4)
                    + smartCode.substring(smartCode.length() - 2);
            optionSeries.setExpiryDate(Long.parseLong(expireDay));
            // Remaining days run from today's date in the default time zone to the rebuilt expiry
            // through daysBetween. A past expiry, or one that does not parse, therefore gives 0.
            int interval = daysBetween(new SimpleDateFormat("yyyyMMdd").format(new Date()), expireDay, "yyyyMMdd");
            optionSeries.setExpiryDays(interval);
        }

        return optionSeries;
    }

    /**
     * Linear search of getOptionCommodities, so only option commodities can be found and the list
     * is rebuilt on each call. An empty or null number returns null, as does a number with no
     * match.
     */
    public static Commodity getCommodityByNo(String commodityNo) {
        if (TextUtils.isEmpty(commodityNo)) return null;

        List<Commodity> commodityList = getOptionCommodities();
        for (Commodity commodity : commodityList) {
            if (null != commodity && commodityNo.equals(commodity.getCommodityNo())) {
                return commodity;
            }
        }

        return null;
    }

}
