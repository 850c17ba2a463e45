package com.star.mobile;

import com.zenbenia.data.common.bean.Commodity;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's native (JNI) trading core: a commodity, as the Java side syncs it
 * (the 384-byte record of CodeTableCache.syncCommodity).
 */
public class SCommodity {
    // CodeTableCache.syncCommodity 写入的记录长度
    static final int RECORD_SIZE = 384;

    String commodityNo = "";
    String exchangeNo = "";
    String currencyNo = "";
    String commodityName = "";
    double tradeDot;
    char optionProperty;
    char spreadDirect;
    char optionExercise;
    char coverMode;
    double priceNume;
    int priceDeno;
    float priceMultiple;
    double exerciseDot;
    int maxSingleOrderQty;
    int maxPositionQty;
    String baseCommodityNo = "";
    String underlyCommodityNo = "";

    // 查询时由 StarApiAndroid 按上面两个编号补上
    SCommodity targetCommodity1;
    SCommodity targetCommodity2;
    SContract targetContract1;

    SCommodity() {
    }

    SCommodity(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    /**
     * Reads one record at offset, field by field in the order and widths CodeTableCache writes
     * them (little endian, fixed-length NUL-ended UTF-8 strings).
     */
    static SCommodity fromRecord(byte[] data, int offset) {
        ByteBuffer buf = ByteBuffer.wrap(data, offset, RECORD_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        SCommodity c = new SCommodity();
        c.commodityNo = getString(buf, 21);
        c.exchangeNo = getString(buf, 11);
        c.currencyNo = getString(buf, 11);
        c.commodityName = getString(buf, 51);
        c.tradeDot = buf.getDouble();
        c.optionProperty = getChar(buf);
        c.spreadDirect = getChar(buf);
        c.optionExercise = getChar(buf);
        c.coverMode = getChar(buf);
        c.priceNume = buf.getDouble();
        c.priceDeno = buf.getShort() & 0xFFFF;
        c.priceMultiple = buf.getFloat();
        c.exerciseDot = buf.getDouble();
        getString(buf, 51);  // 中文简称
        getString(buf, 51);  // 英文简称
        getString(buf, 11);  // 时间
        c.maxSingleOrderQty = buf.getInt();
        c.maxPositionQty = buf.getInt();
        c.baseCommodityNo = getString(buf, 21);
        c.underlyCommodityNo = getString(buf, 21);
        // 其后为期权品种、标的合约和扩展字段，不用
        return c;
    }

    static String getString(ByteBuffer buf, int len) {
        byte[] bytes = new byte[len];
        buf.get(bytes);
        int end = 0;
        while (end < len && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    private static char getChar(ByteBuffer buf) {
        return (char) (buf.get() & 0xFF);
    }

    /**
     * 复制记录字段，不带标的
     */
    SCommodity copy() {
        SCommodity c = new SCommodity();
        c.commodityNo = commodityNo;
        c.exchangeNo = exchangeNo;
        c.currencyNo = currencyNo;
        c.commodityName = commodityName;
        c.tradeDot = tradeDot;
        c.optionProperty = optionProperty;
        c.spreadDirect = spreadDirect;
        c.optionExercise = optionExercise;
        c.coverMode = coverMode;
        c.priceNume = priceNume;
        c.priceDeno = priceDeno;
        c.priceMultiple = priceMultiple;
        c.exerciseDot = exerciseDot;
        c.maxSingleOrderQty = maxSingleOrderQty;
        c.maxPositionQty = maxPositionQty;
        c.baseCommodityNo = baseCommodityNo;
        c.underlyCommodityNo = underlyCommodityNo;
        return c;
    }

    public Commodity toCommodity() {
        Commodity commodity = new Commodity();
        commodity.setCommodityNo(commodityNo);
        commodity.setCommodityName(commodityName);
        if (!exchangeNo.isEmpty()) {
            commodity.setExchange(new SExchange(exchangeNo).toExchange());
        }
        if (!currencyNo.isEmpty()) {
            commodity.setCurrency(new SCurrency(currencyNo).toCurrency());
        }
        commodity.setPriceNume(priceNume);
        commodity.setPriceDeno(priceDeno);
        // 最小变动价为分子/分母，精度取分子的小数位数
        commodity.setPriceTick(priceDeno > 0 ? priceNume / priceDeno : priceNume);
        commodity.setPricePrec((short) decimalPlaces(priceNume));
        commodity.setPriceMultiple(priceMultiple);
        commodity.setTradeDot(tradeDot);
        commodity.setExerciseDot(exerciseDot);
        commodity.setCoverMode(coverMode);
        commodity.setSpreadDirect(spreadDirect);
        commodity.setOptionExercise(optionExercise);
        commodity.setOptionProperty(optionProperty);
        commodity.setMaxSingleOrderQty(BigInteger.valueOf(maxSingleOrderQty));
        commodity.setMaxPositionQty(BigInteger.valueOf(maxPositionQty));
        commodity.setTargetContract1(targetContract1 == null ? null : targetContract1.toContract());
        commodity.setTargetCommodity1(targetCommodity1 == null ? null : targetCommodity1.toCommodity());
        commodity.setTargetCommodity2(targetCommodity2 == null ? null : targetCommodity2.toCommodity());
        return commodity;
    }

    // 最少的小数位数（0 到 9）
    private static int decimalPlaces(double value) {
        for (int i = 0; i < 10; i++) {
            double val = value * Math.pow(10, i);
            if (val - Math.floor(val) < 0.0000000001) {
                return i;
            }
        }
        return 9;
    }
}
