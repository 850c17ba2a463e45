/*
 * Builds the plate, commodity and contract lists the quote screens show from EsDataApi, and maps
 * request values to data-layer types. getPlateList walks first-level plates and switches wholesale
 * to getDelayPlateList when a DELAYQUOTE plate exists; both keep a child plate only if one of its
 * contents yields contracts. getContractFromCodeAndPlate resolves a code within one exchange,
 * getEsCommodityList groups a plate's contracts by commodity, and getKLinePeriod and getNature map
 * numeric codes. All methods are static and keep no state between calls.
 */
package com.talsaza.femas.estar.util;

import com.talsaza.femas.estar.bean.EsCommodity;
import com.talsaza.femas.estar.bean.EsContract;
import com.talsaza.femas.estar.bean.EsPlate;
import com.zenbenia.data.api.EsDataApi;
import com.zenbenia.data.common.bean.Commodity;
import com.zenbenia.data.common.bean.Contract;
import com.zenbenia.data.quote.bean.HisDetailData;
import com.zenbenia.data.quote.bean.KLinePeriod;
import com.zenbenia.data.quote.bean.Plate;
import com.zenbenia.data.quote.bean.PlateContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EsUtil {
    /**
     * 将K线周期请求值转换为 KLinePeriod，未知值返回 null
     *
     * @return KLinePeriod
     */
    public static KLinePeriod getKLinePeriod(int period) {
        char periodType = 'M';
        int periodUnit = 0;

        // Each matched case overwrites both defaults; unmatched values return null before the
        // defaults are used, e.g. 16002 yields type 'M' with unit 3.
        switch (period) {
            case 16001:
                periodType = 'M';
                periodUnit = 1;
                break;
            case 16002:
                periodType = 'M';
                periodUnit = 3;
                break;
            case 16003:
                periodType = 'M';
                periodUnit = 5;
                break;
            case 16004:
                periodType = 'M';
                periodUnit = 10;
                break;
            case 16005:
                periodType = 'M';
                periodUnit = 15;
                break;
            case 16006:
                periodType = 'M';
                periodUnit = 30;
                break;
            case 16007:
                periodType = 'H';
                periodUnit = 1;
                break;
            case 16008:
                periodType = 'D';
                periodUnit = 1;
                break;
            case 16009:
                periodType = 'W';
                periodUnit = 1;
                break;
            case 16010:
                periodType = 'O';
                periodUnit = 1;
                break;
            default:
                return null;
        }
        return new KLinePeriod(periodType, periodUnit);
    }

    // 合约号按 "|" 分段，取最后两段拼接；不足两段时原样返回
    private static String getLastTwoSegments(String input) {
        // split takes a regex, so the bar is escaped; e.g. "P|Q|R" gives "QR", while text without
        // a bar is one segment and comes back unchanged.
        String[] segments = input.split("\\|");
        int numSegments = segments.length;
        return numSegments > 1 ? segments[numSegments - 2] + segments[numSegments - 1] : input;
    }


    /**
     * 获取行情板块列表
     * 存在 DELAYQUOTE 一级板块时按延时行情处理；
     * 否则依次加入 DELAY 板块（置顶）、FOR/OTHERS 下含合约的子板块以及 OSE 板块
     */
    public static List<EsPlate> getPlateList() {
        List<EsPlate> listPlate = new ArrayList<>();
        List<Plate> allPlates = EsDataApi.getPlate();
        List<String> noProductForPlate = new ArrayList<>();

        for (Plate plate : allPlates) {
            // A DELAYQUOTE plate anywhere in the list discards what was gathered so far and hands
            // the whole result to getDelayPlateList.
            if (plate.isFirstPlate() && "DELAYQUOTE".equals(plate.getPlateNo())) {
                return getDelayPlateList();
            }

            if (plate.isFirstPlate() && "DELAY".equals(plate.getPlateNo())) {
                // DELAY goes to index 0 so it heads the list even when met after other plates.
                listPlate.add(0, new EsPlate(plate.getPlateNo(), plate.getPlateName(), plate.getParentPlateNo()));
            }

            if (plate.isFirstPlate() && ("FOR".equals(plate.getPlateNo()) || "OTHERS".equals(plate.getPlateNo()))) {
                List<Plate> childPlates = EsDataApi.getChildPlate(plate);
                for (Plate childPlate : childPlates) {
                    List<PlateContent> plateContents = EsDataApi.getContentOfPlate(childPlate);
                    for (PlateContent content : plateContents) {
                        List<Contract> contracts = EsDataApi.getContractOfContent(content);
                        // The break below makes each child appear at most once, at its first
                        // content with contracts; children whose contents have no contracts are
                        // left out.
                        if (!contracts.isEmpty() && !noProductForPlate.contains(childPlate.getPlateNo())) {
                            listPlate.add(new EsPlate(childPlate.getPlateNo(), childPlate.getPlateName(), childPlate.getParentPlateNo()));
                            break;
                        }
                    }
                }
            }

            // OSE is appended in the order plates are met.
            if (plate.isFirstPlate() && "OSE".equals(plate.getPlateNo())) {
                listPlate.add(new EsPlate(plate.getPlateNo(), plate.getPlateName(), plate.getParentPlateNo()));
            }


        }

        return listPlate;
    }


    /**
     * 按照延迟行情权限处理
     * <p>
     * 加入 DELAYQUOTE、FOR、OTHERS 下含合约的子板块以及 OSE 板块
     */
    public static List<EsPlate> getDelayPlateList() {
        List<EsPlate> delayList = new ArrayList<>();

        List<Plate> allPlates = EsDataApi.getPlate();
        for (Plate plate : allPlates) {
            if (!plate.isFirstPlate())
                continue;

            if ("DELAYQUOTE".equals(plate.getPlateNo()) || "FOR".equals(plate.getPlateNo())
                    || "OTHERS".equals(plate.getPlateNo())) {
                List<Plate> childPlates = EsDataApi.getChildPlate(plate);
                // DELAYQUOTE 的子板块逆序后逐个插到最前面
                if ("DELAYQUOTE".equals(plate.getPlateNo())) {
                    // Reversing and then inserting each child at index 0 restores their own order
                    // ahead of everything appended, e.g. [a,b,c] becomes [c,b,a] and ends as a,b,c
                    // at the front; the reverse acts on the list getChildPlate returned.
                    Collections.reverse(childPlates);
                }

                for (Plate childPlate : childPlates) {

                    List<PlateContent> contentsList = EsDataApi.getContentOfPlate(childPlate);

                    for (PlateContent content : contentsList) {
                        List<Contract> listContracts = EsDataApi.getContractOfContent(content);
                        if (listContracts.isEmpty())
                            continue;

                        if ("DELAYQUOTE".equals(plate.getPlateNo())) {
                            // 插到列表最前面
                            delayList.add(0, new EsPlate(childPlate.getPlateNo(),
                                    childPlate.getPlateName(), childPlate.getParentPlateNo()));
                        } else {
                            // 其他板块追加到末尾
                            delayList.add(new EsPlate(childPlate.getPlateNo(),
                                    childPlate.getPlateName(), childPlate.getParentPlateNo()));
                        }
                        // One entry per child plate, as in getPlateList.
                        break;
                    }
                }
            }

            if ("OSE".equals(plate.getPlateNo())) {
                delayList.add(new EsPlate(plate.getPlateNo(), plate.getPlateName(), plate.getParentPlateNo()));
            }
        }
        return delayList;
    }




    /**
     * Looks up the upper-case code first and retries lower-case only when that finds nothing; a
     * candidate matches when its exchange number equals exchangeNo and the last two segments of
     * its contract number equal code, both ignoring case. Returns the first match, or null.
     */
    public static Contract getContractFromCodeAndPlate(String code, String exchangeNo) {
        List<Contract> contractList = EsDataApi.getMatchContractData(code.toUpperCase());
        if (contractList.isEmpty())
            contractList = EsDataApi.getMatchContractData(code.toLowerCase());
        if (contractList.isEmpty())
            return null;

        for (Contract contract : contractList) {
            // e.g. a contract number "P|Q|R" gives "QR", so code must be that concatenation.
            String lastTwo = getLastTwoSegments(contract.getContractNo());

            if (contract.getCommodity().getExchange().getExchangeNo().equalsIgnoreCase(exchangeNo)
                    && lastTwo.equalsIgnoreCase(code)) {
                return contract;
            }
        }

        return null;
    }


    /**
     * 获取板块下的品种及其合约列表
     */
    public static List<EsCommodity> getEsCommodityList(Plate plate) {
        List<EsCommodity> commodityList = new ArrayList<>();
        List<EsContract> contractList = new ArrayList<>();

        // lastContractCode survives across contents, so a contract equal to the one added just
        // before is skipped even at the start of the next content; only back-to-back repeats are
        // caught, not ones further apart.
        String lastContractCode = null;

        List<PlateContent> plateContentList = EsDataApi.getContentOfPlate(plate);

        for (PlateContent plateContent : plateContentList) {
            List<Contract> contractsList = EsDataApi.getContractOfContent(plateContent);

            if (contractsList.isEmpty())
                continue;

            for (Contract contract : contractsList) {
                if (null != lastContractCode && lastContractCode.equals(contract.getContractNo())) {
                    continue;
                }
                contractList.add(new EsContract(contract.getContractNo(), contract.getContractName(), contract.getCommodity().getExchange().getExchangeNo()));
                lastContractCode = contract.getContractNo();
            }

            List<Commodity> commoditiesList = EsDataApi.getCommodityOfContent(plateContent);

            // When a content has no commodity, its contracts stay in contractList and join the
            // group of the next content that has one.
            if (commoditiesList.isEmpty())
                continue;

            // The group is named after the first commodity only; contractList is replaced by a new
            // list rather than cleared, so the list just handed to EsCommodity is not emptied
            // afterwards.
            commodityList.add(new EsCommodity(commoditiesList.get(0).getCommodityName(), contractList));
            contractList = new ArrayList<>();
        }


        // When no content supplied a commodity, all gathered contracts form one group named after
        // the plate; once any group exists, contracts gathered after the last one are not added.
        if (commodityList.isEmpty() && !contractList.isEmpty()) {
            commodityList.add(new EsCommodity(plate.getPlateName(), contractList));
        }

        return commodityList;
    }

    /**
     * 获取逐笔成交的性质
     */
    public static int getNature(HisDetailData curtData, HisDetailData lastData) {
        // With no previous tick the comparison price is the current one, so an unchanged position
        // then returns 57.
        double lastPrice = (lastData == null) ? curtData.getLastPrice() : lastData.getLastPrice();
        double currentPrice = curtData.getLastPrice();
        long lastQty = curtData.getLastQty();
        int positionChg = curtData.getPositionChg();

        // Positive change: quantity equal to the change gives 49, otherwise the price is compared
        // with the sell price of the previous tick, or this tick when none; e.g. change 2,
        // quantity 5, price 100 below sell 101 gives 54.
        if (positionChg > 0) {
            if (lastQty == Math.abs(positionChg)) {
                return 49;
            } else if (lastData != null ? currentPrice < lastData.getSellPrice() : currentPrice < curtData.getSellPrice()) {
                return 54;
            } else {
                return 53;
            }
        } else if (positionChg < 0) {
            if (lastQty == Math.abs(positionChg)) {
                return 50;
            } else if (lastData != null ? currentPrice > lastData.getBuyPrice() : currentPrice > curtData.getBuyPrice()) {
                return 55;
            } else {
                return 56;
            }
        } else {
            // With no position change only the price move counts: up 52, down 51, flat 57.
            if (currentPrice > lastPrice) {
                return 52;
            } else if (currentPrice < lastPrice) {
                return 51;
            } else {
                return 57;
            }
        }
    }


}
