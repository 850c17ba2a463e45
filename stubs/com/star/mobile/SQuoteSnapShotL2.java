package com.star.mobile;

/**
 * Stand-in for the maker's native (JNI) trading core: one side of the depth, ten levels. The
 * stand-in has no quote server, so the levels stay empty (null).
 */
public class SQuoteSnapShotL2 {
    private final SQuoteFieldL2[] data = new SQuoteFieldL2[10];

    public SQuoteFieldL2[] getData() {
        return data;
    }
}
