package com.star.mobile;

/**
 * Stand-in for the maker's native (JNI) trading core: a quote snapshot. The stand-in has no
 * quote server, so S_GetSnapShot never hands one out; only the type is used.
 */
public class SQuoteSnapShot {
}
