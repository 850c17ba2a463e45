/*
 * Static entry point to the data SDK. init starts the core through StarApiManager and then starts
 * its data service; getLanguageType needs init to have run. Plate queries chain from getPlate to
 * getChildPlate and getContentOfPlate, and a PlateContent then yields its contracts or
 * commodities. Those calls, along with formatting, search and K-line data, forward unchanged to
 * QuoteApiHelper. Names, currencies, exchanges and real contracts come from StarApiManager. Only
 * getDoubleStrFromFractionStr computes its result here.
 */
package com.zenbenia.data.api;

import android.app.Application;

import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.common.bean.Currency;
import com.zenbenia.data.common.bean.Exchange;
import com.zenbenia.data.common.bean.QuoteLoginInfo;
import com.zenbenia.data.quote.bean.HisQuoteData;
import com.zenbenia.data.quote.bean.KLinePeriod;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;

import java.util.List;

/**
 * Function : 数据api对外接口，转调 StarApiManager 和 QuoteApiHelper
 */
public class EsDataApi {

    /**
     * Private, so the class is used only through its static methods.
     */
    private EsDataApi() {
    }

    /**
     * 启动SDK：初始化核心库（它先打开数据库，装上异常捕获），成功（或已初始化）后再启动数据服务。
     * 返回核心库的错误码（负数；app 或 licence 为 null 时 -1），否则为 startDataApi 的结果。
     */
    public static int init(Application app, String licence) {
        int ret = StarApiManager.getInstance().startApi(app, licence);
        // When the core fails to start, startDataApi is skipped, so the data service never starts
        // without the core.
        if (ret < 0) {
            return ret;
        }
        return StarApiManager.getInstance().startDataApi();
    }

    /**
     * 0：简体中文，1：繁体中文，2：英文。需先调用 init。
     */
    public static int getLanguageType() {
        return StarApiManager.getInstance().getLanguageId();
    }

    public static List<Plate> getPlate() {
        return QuoteApiHelper.getAllPlates();
    }

    public static List<Plate> getChildPlate(Plate plate) {
        return QuoteApiHelper.getChildPlates(plate);
    }

    public static List<PlateContent> getContentOfPlate(Plate plate) {
        return QuoteApiHelper.getPlateContents(plate);
    }

    public static List<Contract> getContractOfContent(PlateContent content) {
        return QuoteApiHelper.getContractsOfContent(content);
    }

    public static List<Commodity> getCommodityOfContent(PlateContent content) {
        return QuoteApiHelper.getCommoditiesOfContent(content);
    }

    public static List<Contract> getMatchContractData(String contractCode) {
        return QuoteApiHelper.searchContracts(contractCode);
    }

    public static String getContractName(String contractNo) {
        return StarApiManager.getContractName(contractNo);
    }

    /**
     * 主连、近月等虚拟合约对应的真实合约
     */
    public static Contract getRealContract(String contractNo) {
        return StarApiManager.getUnderlayContract(contractNo);
    }

    public static QuoteLoginInfo quoteLoginInfo() {
        return QuoteApiHelper.getQuoteLoginInfo();
    }

    public static String formatPrice(Commodity commodity, double price) {
        return QuoteApiHelper.formatPrice(commodity, price);
    }

    public static String formatTime(String time, int flag) {
        return QuoteApiHelper.formatTime(time, flag);
    }

    /**
     * 把分数价格文本转成小数文本："12 3/8" 得 "12.375"，"-1 1/4" 得 "-1.25"，"3/8" 得 "0.375"；
     * 没有分数部分的文本原样按小数读。分母缺省时用 denominator。
     */
    public static String getDoubleStrFromFractionStr(String fractionStr, int denominator) {
        // fractionStr must not be null; blanks around it are ignored.
        String text = fractionStr.trim();
        boolean negative = text.startsWith("-");
        // Strips one leading sign and any blanks after it, so "- 3/8" reads as -0.375; a "+" is
        // simply dropped.
        if (negative || text.startsWith("+")) {
            text = text.substring(1).trim();
        }

        double value;
        int slash = text.indexOf('/');
        if (slash < 0) {
            // Plain decimals go straight through, so "2.5" gives 2.5; text that Double cannot
            // parse throws NumberFormatException.
            value = Double.parseDouble(text);
        } else {
            // Searches back from the slash for the blank that separates the whole part. If there
            // is none, as in "3/8", there is no whole part and the numerator starts at index 0.
            int space = text.lastIndexOf(' ', slash);
            // The whole part may be a decimal: "1.5 1/2" gives 2.0.
            double whole = space < 0 ? 0 : Double.parseDouble(text.substring(0, space).trim());
            double numerator = Double.parseDouble(text.substring(space + 1, slash).trim());
            String denoStr = text.substring(slash + 1).trim();
            // An empty denominator uses the argument instead: "12 3/" with denominator 8 gives 12
            // + 3/8 = 12.375.
            double deno = denoStr.isEmpty() ? denominator : Double.parseDouble(denoStr);
            value = whole + numerator / deno;
        }
        // String.valueOf uses Java's text form for doubles: 2 prints as "2.0", 12345678 as
        // "1.2345678E7", and "-0" as "-0.0".
        return String.valueOf(negative ? -value : value);
    }

    public static Currency getCurrency(String currencyNo) {
        return StarApiManager.getCurrency(currencyNo);
    }

    public static Exchange getExchange(String exchangeNo) {
        return StarApiManager.getExchange(exchangeNo);
    }

    /**
     * startPos and requiredCount are passed through unchanged.
     */
    public static List<HisQuoteData> getKLineData(Contract contract, KLinePeriod period, int startPos, int requiredCount) {
        return QuoteApiHelper.getKLineData(contract, period, startPos, requiredCount);
    }

    public static List<Exchange> getOptionExchange() {
        return QuoteApiHelper.getOptionExchanges();
    }
}
