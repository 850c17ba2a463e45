/*
 * Turns numbers into fixed-scale decimal strings without exponent notation, rounding half up, and
 * returns a fallback string when the input can't be converted.
 */
package com.talsaza.femas.estar.util;

import java.math.BigDecimal;

/**
 * 解决科学计数法问题
 */
public class DecimalFormatUtil {
    /**
     * 格式化double
     */
    public static String formatDouble(double data, int place) {
        try {
            // valueOf goes through the double's shortest decimal text, so 1.005 at place 2 becomes
            // 1.01 instead of picking up binary error.
            BigDecimal bg = BigDecimal.valueOf(data);
            bg = bg.setScale(place, BigDecimal.ROUND_HALF_UP);
            return bg.toPlainString();
        } catch (Exception e) {
            // NaN or infinite values throw in valueOf and come back as Java's own text for the
            // double.
            return data + "";
        }
    }

    /**
     * 格式化String
     */
    public static String formatString(String data, int place) {
        try {
            BigDecimal bg = new BigDecimal(data);
            bg = bg.setScale(place, BigDecimal.ROUND_HALF_UP);
            // e.g. "1.2E-5" at place 6 gives "0.000012".
            return bg.toPlainString();
        } catch (Exception e) {
            // Null, empty or non-numeric text yields "-".
            return "-";
        }
    }
}
