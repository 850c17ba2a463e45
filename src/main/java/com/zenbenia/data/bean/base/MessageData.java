/*
 * Decodes a pushed message from a byte buffer and holds its fields. The byte[] constructor hands
 * the data to byteToBean, which reads the fields through ParseUtil in one fixed order and ends
 * with a length-prefixed content string. addressNo, rtn, readFlag and msgNo are not part of that
 * layout and are filled only through their setters. The conversion helpers pass this struct on to
 * ApiStructCodec. Identity rests on msgId alone: equals and hashCode ignore every other field, and
 * getMsgNo falls back to msgId when no message number was set.
 */
package com.zenbenia.data.bean.base;

import android.text.TextUtils;

import com.zenbenia.data.component.socket.ApiStruct;
import com.zenbenia.data.component.socket.ApiStructCodec;
import com.zenbenia.data.util.ParseUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * 推送消息
 */
public class MessageData implements ApiStruct, Serializable {

    private long msgId;           //消息编号
    private String companyNo;     //公司号
    private String userNo;        //发送用户
    private String addressNo;     //接收模象
    private char level;           //消息级别
    private String sendNo;        //发送单位
    private String sendDateTime;  //信息产生时间
    private String validDateTime; //有效时间
    private String title;         //标题
    private String content;       //内容
    private boolean rtn;          //推送状态
    private boolean readFlag;     //是否已读
    private String msgNo;         //编号

    /**
     * Parses at construction, so every field that byteToBean reads is set before the object is
     * returned.
     */
    public MessageData(byte[] data) {
        byteToBean(data);
    }

    @Override
    public byte[] beanToByte() {
        // Returns an empty array rather than encoding the fields.
        return new byte[0];
    }

    @Override
    public void byteToBean(byte[] data) {
        // Each read advances the wrapper's position, so the order of these calls must match the
        // byte layout; swapping two of them shifts every later field.
        ParseUtil parseUtil = ParseUtil.wrap(data);
        setMsgId(parseUtil.getUnsignedInt());
        setCompanyNo(parseUtil.getString(11));
        setUserNo(parseUtil.getString(21));
        setLevel(parseUtil.getChar());
        setSendNo(parseUtil.getString(11));
        setSendDateTime(parseUtil.getString(21));
        setValidDateTime(parseUtil.getString(21));
        setTitle(parseUtil.getString(101));
        // The content length is not fixed: a prefix read as an unsigned short gives the length
        // passed to getString, so a prefix of 120 makes the next read getString(120).
        int len = parseUtil.getUnsignedShort();
        setContent(parseUtil.getString(len));
    }

    @Override
    public byte charToByte(char c) {
        return ApiStructCodec.charToByte(this, c);
    }

    @Override
    public short unsignedCharToShort(char c) {
        return ApiStructCodec.unsignedCharToShort(this, c);
    }

    @Override
    public long unsignedIntToLong(int n) {
        return ApiStructCodec.unsignedIntToLong(this, n);
    }

    @Override
    public int unsignedShortToInt(short n) {
        return ApiStructCodec.unsignedShortToInt(this, n);
    }

    @Override
    public byte[] stringToByte(String str, int len) {
        return ApiStructCodec.stringToByte(this, str, len);
    }


    public String getAddressNo() {
        return addressNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public String getContent() {
        return content;
    }

    public char getLevel() {
        return level;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getMsgNo() {
        // TextUtils.isEmpty treats null and "" alike, so a message with no number set reports its
        // msgId as text, e.g. msgId 1024 gives "1024".
        if (TextUtils.isEmpty(msgNo)) {
            return String.valueOf(msgId);
        } else {
            return msgNo;
        }
    }

    public String getSendDateTime() {
        return sendDateTime;
    }

    public String getSendNo() {
        return sendNo;
    }

    public String getTitle() {
        return title;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getValidDateTime() {
        return validDateTime;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public boolean isRtn() {
        return rtn;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLevel(char level) {
        this.level = level;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public void setRtn(boolean rtn) {
        this.rtn = rtn;
    }

    public void setSendDateTime(String sendDateTime) {
        this.sendDateTime = sendDateTime;
    }

    public void setSendNo(String sendNo) {
        this.sendNo = sendNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setValidDateTime(String validDateTime) {
        this.validDateTime = validDateTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageData that = (MessageData) o;
        // Only msgId is compared, so two messages with the same id but different titles or read
        // state are equal and collapse into one entry in a set or as a map key.
        return msgId == that.msgId;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        return Objects.hash(msgId);
    }

    @Override
    public String toString() {
        // Leaves out rtn, readFlag and msgNo.
        return "MessageData{" +
                "MsgId=" + msgId +
                ", CompanyNo='" + companyNo + '\'' +
                ", UserNo='" + userNo + '\'' +
                ", AddressNo='" + addressNo + '\'' +
                ", Level=" + level +
                ", SendNo='" + sendNo + '\'' +
                ", SendDateTime='" + sendDateTime + '\'' +
                ", ValidDateTime='" + validDateTime + '\'' +
                ", Title='" + title + '\'' +
                ", Content='" + content + '\'' +
                '}';
    }
}
