package com.star.mobile;

import com.zenbenia.data.quote.bean.QuoteField;

/**
 * Stand-in for the maker's native (JNI) trading core: one depth level (price and quantity).
 */
public class SQuoteFieldL2 {
    private double price;  //价格
    private long qty;      //数量

    public QuoteField toQuoteField() {
        QuoteField field = new QuoteField();
        field.setPrice(price);
        field.setQty(qty);
        return field;
    }
}
