/*
 * Plain holder for a startup notice: a numeric id, a one-character type, a start and end date kept
 * as text, and the notice body.
 */
package com.zenbenia.data.common.bean;

/**
 * 启动通知
 */
public class NotifyInfo {

    private long msgNotifyID;          //通知编号
    /**
     * Holds the char value 0 until set, which is distinct from any printable type code.
     */
    private char msgNotifyType;        //通知类型
    /**
     * Both dates are stored as the strings received; nothing here parses them or compares start
     * with end.
     */
    private String msgNotifyStartDate; //开始日期
    private String msgNotifyEndDate;   //结束日期
    private String msgNotifyData;      //通知内容

    public long getMsgNotifyID() {
        return msgNotifyID;
    }

    public void setMsgNotifyID(long msgNotifyID) {
        this.msgNotifyID = msgNotifyID;
    }

    public char getMsgNotifyType() {
        return msgNotifyType;
    }

    public void setMsgNotifyType(char msgNotifyType) {
        this.msgNotifyType = msgNotifyType;
    }

    public String getMsgNotifyStartDate() {
        return msgNotifyStartDate;
    }

    public void setMsgNotifyStartDate(String msgNotifyStartDate) {
        this.msgNotifyStartDate = msgNotifyStartDate;
    }

    public String getMsgNotifyEndDate() {
        return msgNotifyEndDate;
    }

    public void setMsgNotifyEndDate(String msgNotifyEndDate) {
        this.msgNotifyEndDate = msgNotifyEndDate;
    }

    public String getMsgNotifyData() {
        return msgNotifyData;
    }

    public void setMsgNotifyData(String msgNotifyData) {
        this.msgNotifyData = msgNotifyData;
    }
}
