/*
 * greenDAO maps each instance to one TCommodity row. The full constructor sets every column in
 * declaration order, the no-arg constructor leaves strings null and numbers 0, and each column has
 * a plain getter and setter. Only id is a key, so nothing here stops two rows from sharing one
 * commodityId.
 */
package com.zenbenia.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 代码表品种 (TCommodity). The column set is what CodeTableCache reads and syncs to the core;
 * CoverMode, SpreadDirect, OptionExercise, OptionProperty and ExtFlag1-3 hold one character each.
 */
@Entity(nameInDb = "TCommodity")
public class CommodityRecord {

    /**
     * Long rather than long, so an unsaved record can carry null; on insert SQLite assigns the
     * next row id, and greenDAO writes it back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * ContractRecord.tCommodityId holds this same value, and that is how a contract row names its
     * commodity.
     */
    private String commodityId; // 品种编号, e.g. "ZCE|F|SR"
    private String exchangeNo;
    private String currencyNo;
    private String commodityName;
    private double tradeDot;
    /**
     * These four hold one character each as a String, so an unset value stays null, where a char
     * field would read as 0.
     */
    private String optionProperty;
    private String spreadDirect;
    private String optionExercise;
    private String coverMode;
    /**
     * Together with priceDeno this gives the minimum price step as priceNume / priceDeno; for
     * example, 1 and 4 give 0.25, and 5 and 1 give 5.
     */
    private double priceNume; // 最小变动价分子
    private int priceDeno; // 最小变动价分母
    /**
     * A float keeps about 7 significant digits, so a multiplier such as 10 or 100 is stored
     * exactly, but a long fraction is rounded.
     */
    private float priceMultiple; // 合约乘数
    private double exerciseDot;
    /**
     * Each of the three language names is its own column next to commodityName, and each is null
     * until it is set.
     */
    private String CHSName; // 简体名称
    private String CHTName; // 繁体名称
    private String ENUName; // 英文名称
    /**
     * Plain text; no format is checked when it is set or stored.
     */
    private String time; // 更新时间
    /**
     * Both limits are ints and are 0 in a record built with the no-arg constructor.
     */
    private int maxSingleOrderQty;
    private int maxPositionQty;
    /**
     * These four refer to other commodities or to a contract by number, as plain text; no foreign
     * key ties them to TCommodity or TContract rows, so a value with no matching row is not caught
     * here.
     */
    private String baseCommodityNo;
    private String underlyCommodityNo;
    private String optionCommodityNo;
    private String underlyingContractNo;
    /**
     * Spare columns of three kinds: one-character flags, doubles and ints. This class gives them
     * no meaning, so their use is decided by the code that reads and writes them.
     */
    private String extFlag1;
    private String extFlag2;
    private String extFlag3;
    private double extValue1;
    private double extValue2;
    private double extValue3;
    private double extValue4;
    private int extNumber1;
    private int extNumber2;
    private int extNumber3;
    private int extNumber4;

    /**
     * Arguments follow field order exactly, and greenDAO's generated DAO calls this constructor
     * when it builds records from query rows. A column added here must therefore also be added to
     * this constructor, and the DAO regenerated.
     */
    public CommodityRecord(Long id, String commodityId, String exchangeNo, String currencyNo, String commodityName, double tradeDot, String optionProperty, String spreadDirect, String optionExercise, String coverMode, double priceNume, int priceDeno, float priceMultiple, double exerciseDot, String CHSName, String CHTName, String ENUName, String time, int maxSingleOrderQty, int maxPositionQty, String baseCommodityNo, String underlyCommodityNo, String optionCommodityNo, String underlyingContractNo, String extFlag1, String extFlag2, String extFlag3, double extValue1, double extValue2, double extValue3, double extValue4, int extNumber1, int extNumber2, int extNumber3, int extNumber4) {
        this.id = id;
        this.commodityId = commodityId;
        this.exchangeNo = exchangeNo;
        this.currencyNo = currencyNo;
        this.commodityName = commodityName;
        this.tradeDot = tradeDot;
        this.optionProperty = optionProperty;
        this.spreadDirect = spreadDirect;
        this.optionExercise = optionExercise;
        this.coverMode = coverMode;
        this.priceNume = priceNume;
        this.priceDeno = priceDeno;
        this.priceMultiple = priceMultiple;
        this.exerciseDot = exerciseDot;
        this.CHSName = CHSName;
        this.CHTName = CHTName;
        this.ENUName = ENUName;
        this.time = time;
        this.maxSingleOrderQty = maxSingleOrderQty;
        this.maxPositionQty = maxPositionQty;
        this.baseCommodityNo = baseCommodityNo;
        this.underlyCommodityNo = underlyCommodityNo;
        this.optionCommodityNo = optionCommodityNo;
        this.underlyingContractNo = underlyingContractNo;
        this.extFlag1 = extFlag1;
        this.extFlag2 = extFlag2;
        this.extFlag3 = extFlag3;
        this.extValue1 = extValue1;
        this.extValue2 = extValue2;
        this.extValue3 = extValue3;
        this.extValue4 = extValue4;
        this.extNumber1 = extNumber1;
        this.extNumber2 = extNumber2;
        this.extNumber3 = extNumber3;
        this.extNumber4 = extNumber4;
    }

    /**
     * Used when a record is filled in field by field through the setters.
     */
    public CommodityRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCommodityId() {
        return this.commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getExchangeNo() {
        return this.exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getCurrencyNo() {
        return this.currencyNo;
    }

    public void setCurrencyNo(String currencyNo) {
        this.currencyNo = currencyNo;
    }

    public String getCommodityName() {
        return this.commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public double getTradeDot() {
        return this.tradeDot;
    }

    public void setTradeDot(double tradeDot) {
        this.tradeDot = tradeDot;
    }

    public String getOptionProperty() {
        return this.optionProperty;
    }

    public void setOptionProperty(String optionProperty) {
        this.optionProperty = optionProperty;
    }

    public String getSpreadDirect() {
        return this.spreadDirect;
    }

    public void setSpreadDirect(String spreadDirect) {
        this.spreadDirect = spreadDirect;
    }

    public String getOptionExercise() {
        return this.optionExercise;
    }

    public void setOptionExercise(String optionExercise) {
        this.optionExercise = optionExercise;
    }

    public String getCoverMode() {
        return this.coverMode;
    }

    public void setCoverMode(String coverMode) {
        this.coverMode = coverMode;
    }

    public double getPriceNume() {
        return this.priceNume;
    }

    public void setPriceNume(double priceNume) {
        this.priceNume = priceNume;
    }

    public int getPriceDeno() {
        return this.priceDeno;
    }

    public void setPriceDeno(int priceDeno) {
        this.priceDeno = priceDeno;
    }

    public float getPriceMultiple() {
        return this.priceMultiple;
    }

    public void setPriceMultiple(float priceMultiple) {
        this.priceMultiple = priceMultiple;
    }

    public double getExerciseDot() {
        return this.exerciseDot;
    }

    public void setExerciseDot(double exerciseDot) {
        this.exerciseDot = exerciseDot;
    }

    public String getCHSName() {
        return this.CHSName;
    }

    public void setCHSName(String CHSName) {
        this.CHSName = CHSName;
    }

    public String getCHTName() {
        return this.CHTName;
    }

    public void setCHTName(String CHTName) {
        this.CHTName = CHTName;
    }

    public String getENUName() {
        return this.ENUName;
    }

    public void setENUName(String ENUName) {
        this.ENUName = ENUName;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMaxSingleOrderQty() {
        return this.maxSingleOrderQty;
    }

    public void setMaxSingleOrderQty(int maxSingleOrderQty) {
        this.maxSingleOrderQty = maxSingleOrderQty;
    }

    public int getMaxPositionQty() {
        return this.maxPositionQty;
    }

    public void setMaxPositionQty(int maxPositionQty) {
        this.maxPositionQty = maxPositionQty;
    }

    public String getBaseCommodityNo() {
        return this.baseCommodityNo;
    }

    public void setBaseCommodityNo(String baseCommodityNo) {
        this.baseCommodityNo = baseCommodityNo;
    }

    public String getUnderlyCommodityNo() {
        return this.underlyCommodityNo;
    }

    public void setUnderlyCommodityNo(String underlyCommodityNo) {
        this.underlyCommodityNo = underlyCommodityNo;
    }

    public String getOptionCommodityNo() {
        return this.optionCommodityNo;
    }

    public void setOptionCommodityNo(String optionCommodityNo) {
        this.optionCommodityNo = optionCommodityNo;
    }

    public String getUnderlyingContractNo() {
        return this.underlyingContractNo;
    }

    public void setUnderlyingContractNo(String underlyingContractNo) {
        this.underlyingContractNo = underlyingContractNo;
    }

    public String getExtFlag1() {
        return this.extFlag1;
    }

    public void setExtFlag1(String extFlag1) {
        this.extFlag1 = extFlag1;
    }

    public String getExtFlag2() {
        return this.extFlag2;
    }

    public void setExtFlag2(String extFlag2) {
        this.extFlag2 = extFlag2;
    }

    public String getExtFlag3() {
        return this.extFlag3;
    }

    public void setExtFlag3(String extFlag3) {
        this.extFlag3 = extFlag3;
    }

    public double getExtValue1() {
        return this.extValue1;
    }

    public void setExtValue1(double extValue1) {
        this.extValue1 = extValue1;
    }

    public double getExtValue2() {
        return this.extValue2;
    }

    public void setExtValue2(double extValue2) {
        this.extValue2 = extValue2;
    }

    public double getExtValue3() {
        return this.extValue3;
    }

    public void setExtValue3(double extValue3) {
        this.extValue3 = extValue3;
    }

    public double getExtValue4() {
        return this.extValue4;
    }

    public void setExtValue4(double extValue4) {
        this.extValue4 = extValue4;
    }

    public int getExtNumber1() {
        return this.extNumber1;
    }

    public void setExtNumber1(int extNumber1) {
        this.extNumber1 = extNumber1;
    }

    public int getExtNumber2() {
        return this.extNumber2;
    }

    public void setExtNumber2(int extNumber2) {
        this.extNumber2 = extNumber2;
    }

    public int getExtNumber3() {
        return this.extNumber3;
    }

    public void setExtNumber3(int extNumber3) {
        this.extNumber3 = extNumber3;
    }

    public int getExtNumber4() {
        return this.extNumber4;
    }

    public void setExtNumber4(int extNumber4) {
        this.extNumber4 = extNumber4;
    }
}
