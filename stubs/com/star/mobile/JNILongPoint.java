package com.star.mobile;

/**
 * Stand-in for the maker's native (JNI) trading core: a long that a native call fills in
 * (a request id). No server stands behind this stand-in, so it keeps the value it was made with.
 */
public class JNILongPoint {
    private long value;

    public JNILongPoint() {
    }

    public JNILongPoint(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
