/*
 * Decodes a sorted list of contracts, each paired with a numeric value, from a byte buffer.
 * byteToBean reads a sort-field type and an entry count, then reads that many value and
 * contract-number pairs into the list. sessionId is not in the buffer and comes only from
 * setSessionId.
 */
package com.zenbenia.data.bean.quote;

import com.zenbenia.data.component.socket.ApiStruct;
import com.zenbenia.data.component.socket.ApiStructCodec;
import com.zenbenia.data.util.ParseUtil;

import java.util.ArrayList;

public class ContractSortInfo implements ApiStruct {

    private int sessionId;//会话号
    private char sortType;//字段标识
    private int count;//合约数
    /**
     * Starts empty and is filled by byteToBean; getSortData returns this same list, so changes
     * made by callers show up here.
     */
    private ArrayList<ContractSortData> SortData = new ArrayList<>();

    public ContractSortInfo() {

    }

    public ContractSortInfo(byte[] data) {
        byteToBean(data);
    }

    @Override
    public byte[] beanToByte() {
        return new byte[0];
    }

    @Override
    public void byteToBean(byte[] data) {
        ParseUtil parseUtil = ParseUtil.wrap(data);
        setSortType(parseUtil.getChar());
        setCount(parseUtil.getUnsignedShort());
        // The loop runs count times, so a count of 3 reads three double and contract-number pairs
        // and a count of 0 leaves the list empty. Entries are appended, so parsing into an
        // instance that already holds data adds to it.
        for (int i = 0; i < getCount(); i++) {
            ContractSortData sortData = new ContractSortData();
            sortData.setValue(parseUtil.getDouble());
            sortData.setContractNo(parseUtil.getString(51));
            SortData.add(sortData);
        }
    }

    @Override
    public byte charToByte(char c) {
        return ApiStructCodec.charToByte(this, c);
    }

    /**
     * Reports the count read from the header, which setSortData does not change.
     */
    public int getCount() {
        return count;
    }

    public int getSessionId() {
        return sessionId;
    }

    public ArrayList<ContractSortData> getSortData() {
        return SortData;
    }

    public char getSortType() {
        return sortType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setSortData(ArrayList<ContractSortData> sortData) {
        SortData = sortData;
    }

    public void setSortType(char sortType) {
        this.sortType = sortType;
    }

    @Override
    public byte[] stringToByte(String str, int len) {
        return ApiStructCodec.stringToByte(this, str, len);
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
}
