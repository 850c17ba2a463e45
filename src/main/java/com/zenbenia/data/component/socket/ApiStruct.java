/*
 * Contract for structures that convert to and from their byte layout, plus the primitive
 * conversions those layouts need, which ApiStructCodec supplies.
 */
package com.zenbenia.data.component.socket;

/**
 * 按字节布局收发的结构：小端，定长字符串以 0 补齐并以 0 结尾
 */
public interface ApiStruct {

    byte[] beanToByte();

    void byteToBean(byte[] data);

    byte charToByte(char c);

    short unsignedCharToShort(char c);

    long unsignedIntToLong(int n);

    int unsignedShortToInt(short n);

    byte[] stringToByte(String str, int len);
}
