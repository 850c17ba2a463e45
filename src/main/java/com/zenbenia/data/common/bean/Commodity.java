/*
 * Mutable description of a tradable commodity: identity, exchange and currency, price display and
 * tick rules, per-lot multipliers, order limits, option settings, and links to underlying
 * contracts or commodities. Fields that are never set keep Java defaults: 0, the zero char, or
 * null. toString prints only the number and the name, so it never walks the linked Exchange,
 * Currency or target objects and stays short even if targets point back at each other. There is no
 * equals or hashCode override, so two objects with the same commodityNo are still unequal.
 */
package com.zenbenia.data.common.bean;

import java.math.BigInteger;

/**
 * 品种
 */
public class Commodity {

    private String commodityNo;          //品种编号
    private String commodityName;        //品种名称
    /**
     * Setters store references to the Exchange and Currency objects, so the same object can be
     * shared by many commodities, and changes to it show through every one of them.
     */
    private Exchange exchange;           //交易所
    private Currency currency;           //币种
    /**
     * The numerator and denominator are stored exactly as given; this class does not reduce them
     * or check them against each other.
     */
    private double priceNume;            //报价分子
    private int priceDeno;               //报价分母
    private double priceTick;            //最小变动价
    /**
     * A short, so the precision has the range -32768 to 32767.
     */
    private short pricePrec;             //价格精度
    private double priceMultiple;        //执行价格倍数
    private double tradeDot;             //每手乘数
    private double exerciseDot;          //行权乘数
    /**
     * Single-character codes whose meanings this class does not define; each holds the zero char
     * until it is set.
     */
    private char coverMode;              //平仓方式
    private char spreadDirect;           //组合方向
    private char optionExercise;         //行权方式
    private char optionProperty;         //期权属性
    /**
     * BigInteger, so these limits are not capped at the long range. Each is null until set, so
     * check for null before comparing or calling methods on it.
     */
    private BigInteger maxSingleOrderQty; //单笔最大下单量
    private BigInteger maxPositionQty;   //最大持仓量
    /**
     * Targets are object references, not numbers. A commodity can name itself or another commodity
     * that names it back, and nothing here prevents such a cycle.
     */
    private Contract targetContract1;    //标的合约
    private Commodity targetCommodity1;  //标的品种1
    private Commodity targetCommodity2;  //标的品种2

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public Exchange getExchange() {
        return exchange;
    }

    public void setExchange(Exchange exchange) {
        this.exchange = exchange;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public double getPriceNume() {
        return priceNume;
    }

    public void setPriceNume(double priceNume) {
        this.priceNume = priceNume;
    }

    public int getPriceDeno() {
        return priceDeno;
    }

    public void setPriceDeno(int priceDeno) {
        this.priceDeno = priceDeno;
    }

    public double getPriceTick() {
        return priceTick;
    }

    public void setPriceTick(double priceTick) {
        this.priceTick = priceTick;
    }

    public short getPricePrec() {
        return pricePrec;
    }

    public void setPricePrec(short pricePrec) {
        this.pricePrec = pricePrec;
    }

    public double getPriceMultiple() {
        return priceMultiple;
    }

    public void setPriceMultiple(double priceMultiple) {
        this.priceMultiple = priceMultiple;
    }

    public double getTradeDot() {
        return tradeDot;
    }

    public void setTradeDot(double tradeDot) {
        this.tradeDot = tradeDot;
    }

    public double getExerciseDot() {
        return exerciseDot;
    }

    public void setExerciseDot(double exerciseDot) {
        this.exerciseDot = exerciseDot;
    }

    public char getCoverMode() {
        return coverMode;
    }

    public void setCoverMode(char coverMode) {
        this.coverMode = coverMode;
    }

    public char getSpreadDirect() {
        return spreadDirect;
    }

    public void setSpreadDirect(char spreadDirect) {
        this.spreadDirect = spreadDirect;
    }

    public char getOptionExercise() {
        return optionExercise;
    }

    public void setOptionExercise(char optionExercise) {
        this.optionExercise = optionExercise;
    }

    public char getOptionProperty() {
        return optionProperty;
    }

    public void setOptionProperty(char optionProperty) {
        this.optionProperty = optionProperty;
    }

    public BigInteger getMaxSingleOrderQty() {
        return maxSingleOrderQty;
    }

    public void setMaxSingleOrderQty(BigInteger maxSingleOrderQty) {
        this.maxSingleOrderQty = maxSingleOrderQty;
    }

    public BigInteger getMaxPositionQty() {
        return maxPositionQty;
    }

    public void setMaxPositionQty(BigInteger maxPositionQty) {
        this.maxPositionQty = maxPositionQty;
    }

    public Contract getTargetContract1() {
        return targetContract1;
    }

    public void setTargetContract1(Contract targetContract1) {
        this.targetContract1 = targetContract1;
    }

    public Commodity getTargetCommodity1() {
        return targetCommodity1;
    }

    public void setTargetCommodity1(Commodity targetCommodity1) {
        this.targetCommodity1 = targetCommodity1;
    }

    public Commodity getTargetCommodity2() {
        return targetCommodity2;
    }

    public void setTargetCommodity2(Commodity targetCommodity2) {
        this.targetCommodity2 = targetCommodity2;
    }

    @Override
    public String toString() {
        // Only the number and the name are included, so the output never expands the nested
        // objects.
        return "Commodity{" +
                "CommodityNo='" + commodityNo + '\'' +
                ", CommodityName='" + commodityName + '\'' +
                '}';
    }
}
