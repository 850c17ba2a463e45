package com.star.mobile;

/**
 * Stand-in for the maker's native (JNI) trading core: a block of getNum() records of getLen()
 * bytes each, back to back. The stand-in has no server behind it and hands out none.
 */
public class SByteObject {
    private int num;      //记录数
    private int len;      //每条记录长度
    private byte[] data;  //数据

    public int getNum() {
        return num;
    }

    public int getLen() {
        return len;
    }

    public byte[] getData() {
        return data;
    }
}
