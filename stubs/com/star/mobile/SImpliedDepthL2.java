package com.star.mobile;

/**
 * Stand-in for the maker's native (JNI) trading core: the 1-based depth levels that hold implied
 * prices and quantities; 0 means none.
 */
public class SImpliedDepthL2 {
    private int bidPriceDepth;
    private int bidQtyDepth;
    private int askPriceDepth;
    private int askQtyDepth;

    public int getBidPriceDepth() {
        return bidPriceDepth;
    }

    public int getBidQtyDepth() {
        return bidQtyDepth;
    }

    public int getAskPriceDepth() {
        return askPriceDepth;
    }

    public int getAskQtyDepth() {
        return askQtyDepth;
    }
}
