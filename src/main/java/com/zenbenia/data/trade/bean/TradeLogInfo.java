package com.zenbenia.data.trade.bean;

/**
 * 交易日志（TradeLogManager.getTradeLogs 的列表项）
 */
public class TradeLogInfo {
}
