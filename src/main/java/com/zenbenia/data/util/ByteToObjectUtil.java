/*
 * Turns received byte records into bean objects: each getter first rejects a record shorter than
 * its fixed layout, then wraps the array in ParseUtil and reads fields in layout order from the
 * start, one setter per field. The reads take no offsets and so consume fields in sequence;
 * swapping two read lines shifts every later field. Bytes beyond the layout size are ignored.
 */
package com.zenbenia.data.util;

import com.zenbenia.data.common.bean.AddrInfo;
import com.zenbenia.data.common.bean.MonitorOrder;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.HisQuoteData;
import com.zenbenia.data.quote.bean.HisQuoteTimeBucket;

import java.math.BigInteger;

/**
 * 小端字节记录转对象（字符串见 ParseUtil）。记录短于其布局时返回 null。
 */
public class ByteToObjectUtil {

    // AddrNo 21, CompanyNo 11, CompanyName 51, Name 51, Ip 51, Port uint16
    public static final int ADDR_INFO_SIZE = 187;
    // OrderNo 21, ContractNo 51, Direct 1, OrderPrice double, OrderQty uint32, OrderState 1
    public static final int MONITOR_ORDER_SIZE = 86;
    // DateTimeStamp uint64, TradeDate uint32, Open/High/Low/Close/Settle double,
    // Volume uint64, TotalQty uint64, Position uint64
    public static final int HIS_QUOTE_DATA_SIZE = 76;
    // DateTimeStamp uint64, LastPrice double, LastQty uint64, PositionChg int32, BuyPrice double,
    // SellPrice double
    public static final int HIS_DETAIL_DATA_SIZE = 44;
    // BeginTime uint32, EndTime uint32, TradeState 1
    public static final int HIS_QUOTE_TIME_BUCKET_SIZE = 9;

    /**
     * Both the reported length and the actual array must cover the layout; for example len 100
     * with an 80-byte array fails the 86-byte order check, and so does null.
     */
    private static boolean isShort(byte[] data, int len, int size) {
        return data == null || len < size || data.length < size;
    }

    private static BigInteger unsignedLong(long value) {
        // Reads the 64 bits as unsigned through Long.toUnsignedString, so -1 becomes
        // 18446744073709551615 while non-negative values pass through unchanged.
        return new BigInteger(Long.toUnsignedString(value));
    }

    public static AddrInfo getAddrInfo(byte[] data, int len) {
        if (isShort(data, len, ADDR_INFO_SIZE)) {
            return null;
        }
        ParseUtil parseUtil = ParseUtil.wrap(data);
        AddrInfo info = new AddrInfo();
        info.setAddrNo(parseUtil.getString(21));
        info.setCompanyNo(parseUtil.getString(11));
        info.setCompanyName(parseUtil.getString(51));
        info.setName(parseUtil.getString(51));
        info.setIp(parseUtil.getString(51));
        // The layout's two-byte unsigned port, so 65535 stays positive instead of -1.
        info.setPort(parseUtil.getUnsignedShort());
        return info;
    }

    public static MonitorOrder getMonitorOrder(byte[] data, int len) {
        if (isShort(data, len, MONITOR_ORDER_SIZE)) {
            return null;
        }
        ParseUtil parseUtil = ParseUtil.wrap(data);
        MonitorOrder order = new MonitorOrder();
        order.setOrderNo(parseUtil.getString(21));
        order.setContractNo(parseUtil.getString(51));
        // Direction and state are one byte each in the layout, read as chars.
        order.setDirect(parseUtil.getChar());
        order.setOrderPrice(parseUtil.getDouble());
        // Unsigned 32-bit quantity, which fits the long setter without sign loss.
        order.setOrderQty(parseUtil.getUnsignedInt());
        order.setOrderState(parseUtil.getChar());
        return order;
    }

    public static HisQuoteData getHisQuoteData(byte[] data, int len) {
        if (isShort(data, len, HIS_QUOTE_DATA_SIZE)) {
            return null;
        }
        ParseUtil parseUtil = ParseUtil.wrap(data);
        HisQuoteData quoteData = new HisQuoteData();
        // The timestamp and the three 64-bit counts go through unsignedLong so values above
        // Long.MAX_VALUE keep their unsigned meaning.
        quoteData.setDateTimeStamp(unsignedLong(parseUtil.getLong()));
        quoteData.setTradeDate(parseUtil.getUnsignedInt());
        quoteData.setOpenPrice(parseUtil.getDouble());
        quoteData.setHighPrice(parseUtil.getDouble());
        quoteData.setLowPrice(parseUtil.getDouble());
        quoteData.setClosePrice(parseUtil.getDouble());
        quoteData.setSettlePrice(parseUtil.getDouble());
        quoteData.setVolume(unsignedLong(parseUtil.getLong()));
        quoteData.setTotalQty(unsignedLong(parseUtil.getLong()));
        quoteData.setPosition(unsignedLong(parseUtil.getLong()));
        // avgPrice is not in the 76-byte record, so it stays 0.0, and validity stays false.
        return quoteData;
    }

    public static HisDetailData getHisDetailData(byte[] data, int len) {
        if (isShort(data, len, HIS_DETAIL_DATA_SIZE)) {
            return null;
        }
        ParseUtil parseUtil = ParseUtil.wrap(data);
        HisDetailData detailData = new HisDetailData();
        // Unlike getHisQuoteData, the timestamp and quantity stay signed longs, matching
        // HisDetailData's long fields.
        detailData.setDateTimeStamp(parseUtil.getLong());
        detailData.setLastPrice(parseUtil.getDouble());
        detailData.setLastQty(parseUtil.getLong());
        detailData.setPositionChg(parseUtil.getInt());
        detailData.setBuyPrice(parseUtil.getDouble());
        detailData.setSellPrice(parseUtil.getDouble());
        return detailData;
    }

    public static HisQuoteTimeBucket getHisQuoteTimeBucket(byte[] data, int len) {
        if (isShort(data, len, HIS_QUOTE_TIME_BUCKET_SIZE)) {
            return null;
        }
        ParseUtil parseUtil = ParseUtil.wrap(data);
        HisQuoteTimeBucket bucket = new HisQuoteTimeBucket();
        // Both times are unsigned 32-bit HHmmssSSS values; the largest, 235959999, fits easily.
        bucket.setBeginTime(parseUtil.getUnsignedInt());
        bucket.setEndTime(parseUtil.getUnsignedInt());
        bucket.setTradeState(parseUtil.getChar());
        return bucket;
    }
}
