/*
 * Checks that DecimalFormatUtil rounds half up to a fixed number of places, never switches to
 * exponent notation, passes NaN through, and turns null or non-numeric text into a dash.
 */
package com.talsaza.femas.estar.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecimalFormatUtilTest {

    @Test
    public void formatDoubleRoundsHalfUpWithoutExponent() {
        assertEquals("1.01", DecimalFormatUtil.formatDouble(1.005, 2));
        assertEquals("0.00000010", DecimalFormatUtil.formatDouble(1e-7, 8));
        assertEquals("NaN", DecimalFormatUtil.formatDouble(Double.NaN, 2));
    }

    @Test
    public void formatStringGivesDashForNullAndNonNumbers() {
        assertEquals("2.50", DecimalFormatUtil.formatString("2.5", 2));
        assertEquals("-", DecimalFormatUtil.formatString(null, 2));
        assertEquals("-", DecimalFormatUtil.formatString("abc", 2));
    }
}
