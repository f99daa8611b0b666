/*
 * Checks that PreciseCalUtil works on decimal text exactly: subtraction without binary drift, an
 * empty operand counted as zero, and rounding that pads to the requested scale.
 */
package com.qualerix.android.libcommon.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PreciseCalUtilTest {

    @Test
    public void moneyArithmeticIsExact() {
        assertEquals("0.9", PreciseCalUtil.sub("1.1", "0.2"));
        assertEquals("-5", PreciseCalUtil.sub("", "5"));
        assertEquals("100.00", PreciseCalUtil.round("100", 2));
        // A double 2.675 is stored just below 2.675, so the expected 2.68 requires rounding half
        // up from its decimal text.
        assertEquals("2.68", PreciseCalUtil.round(2.675, 2));
    }
}
