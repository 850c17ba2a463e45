package com.star.mobile;

import com.zenbenia.data.common.bean.OptionContractPair;

/**
 * Stand-in for the maker's native (JNI) trading core: a call and a put at one strike. The
 * stand-in gets no option series from the Java side, so its pair queries fill none.
 */
public class SOptionContractPair {
    private String strikePrice;   //执行价
    private SContract contract1;  //看涨合约
    private SContract contract2;  //看跌合约

    public OptionContractPair toOptionContractPair() {
        OptionContractPair pair = new OptionContractPair();
        pair.setStrikePrice(strikePrice);
        pair.setContract1(contract1 == null ? null : contract1.toContract());
        pair.setContract2(contract2 == null ? null : contract2.toContract());
        return pair;
    }
}
