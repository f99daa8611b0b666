/*
 * Checks that ByteUtils conversions round trip. Hex text in mixed case parses to bytes and prints
 * back in upper case, in order or reversed. A number packed into four bytes, high byte first or
 * low byte first, reads back through the matching reader. Chinese text survives a trip through
 * bytes without a BOM, and hex text decodes as ASCII.
 */
package com.qualerix.android.libcommon.util;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ByteUtilsTest {

    @Test
    public void hexTextAndNumbersRoundTripInBothByteOrders() {
        byte[] bytes = ByteUtils.hexStr2Bytes("0a1BfF");
        assertEquals("0A1BFF", ByteUtils.byte2HexStr(bytes));
        assertEquals("FF1B0A", ByteUtils.byte2HexStrInverted(bytes));

        // 0x12345 in four bytes, high byte first, is 00 01 23 45; the inverted form below is 45 23
        // 01 00.
        assertEquals("00012345", ByteUtils.byte2HexStr(ByteUtils.long2Bytes(4, 0x12345)));
        assertEquals(0x12345, ByteUtils.htoLbyteArray2Long(ByteUtils.long2Bytes(4, 0x12345)));
        assertEquals("45230100", ByteUtils.byte2HexStr(ByteUtils.long2BytesInverted(4, 0x12345)));
        assertEquals(0x12345, ByteUtils.ltoHByteArray2Long(ByteUtils.long2BytesInverted(4, 0x12345)));

        assertEquals("半价", ByteUtils.byte2UnicodeChineseCharWithoutBom(ByteUtils.chars2BytesWithoutBom("半价")));
        assertEquals("OK", ByteUtils.hexStr2ASCIIStr("4F4B"));
    }
}
