/*
 * Converts between byte arrays, hex strings, integer values and two-byte-per-char text. All
 * methods are static and share no state. Hex output renders each byte as two uppercase digits,
 * while hex input is padded with a leading zero when its length is odd and parsed pair by pair
 * through hexStr2Int. long2Bytes and long2BytesInverted pack integers in big-endian and
 * little-endian order, and the two ByteArray2Long methods unpack them. chars2BytesWithoutBom
 * builds on long2Bytes, and byte2UnicodeChineseCharWithoutBom reverses it through
 * htoLbyteArray2Long.
 */
package com.qualerix.android.libcommon.util;

import android.text.TextUtils;

/**
 * <p>
 *  <p>
 *      byte工具类
 *  </p>
 * <p/>
 */
public class ByteUtils {

    /**
     * 获取16进制字符串，字母大写
     */
    public static String byte2HexStr(byte[] b) {
        if (b == null || b.length <= 0) {
            return "";
        }
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF keeps a negative byte from sign-extending, so (byte) -1 gives "ff"
            // rather than "ffffffff"; single-digit results are zero-padded, so 0x05 becomes "05".
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 获得16进制字符串，字母大写
     * 注意这里byte[]是倒序的，即传入{0x10,0x02},则获得的String为[0x02,0x10]
     */
    public static String byte2HexStrInverted(byte[] b) {
        if (b == null || b.length <= 0) {
            return "";
        }
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        // Walking from the last index reverses byte order, so {0x10, 0x02} yields "0210".
        for (int n = b.length - 1; n >= 0; n--) {
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 将十六进制字符串转换成Int
     *
     * @param hex 十六进制字符串
     * @return Integer
     */
    public static int hexStr2Int(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return 0;
        }
        int i, tmp, num = 0;
        hex = hex.toUpperCase();
        int len = hex.length();
        // Digits are read right to left and each is weighted by 16 raised to its distance from the
        // end; for "1A", 'A' gives 10*1 and '1' gives 1*16, so the result is 26.
        for (i = len; i > 0; i--) {
            char charAt = hex.charAt(i - 1);
            if (charAt >= 48 && charAt <= 57) {
                tmp = charAt - 48;
            } else {
                // After uppercasing, 'A' (65) minus 55 gives 10, so the letters A to F map to 10
                // to 15.
                tmp = charAt - 55;
            }
            num += (Math.pow(16, len - i)) * tmp;
        }

        return num;
    }

    /**
     * 将十六进制字符串转换成byte数组
     *
     * @param hex 十六进制字符串
     * @return 转换后的byte数组，如果入参发生问题，返回为null
     */
    public static byte[] hexStr2Bytes(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return null;
        }
        // Odd-length input gets a leading zero so the pairs line up from the right: "ABC" becomes
        // "0ABC", which gives {0x0A, 0xBC}.
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        int len = hex.length();
        int byteLen = len / 2;
        byte[] ret = new byte[byteLen];
        String tmp = null;
        for (int i = 0; i < byteLen; i++) {
            tmp = hex.substring(i * 2, (i + 1) * 2);
            // Each pair yields 0 to 255, and the narrowing cast stores values above 127 as
            // negative bytes, so 0xBC is stored as -68.
            ret[i] = (byte) hexStr2Int(tmp);
        }
        return ret;
    }

    /**
     * 将长整型值转换成倒序byte数组
     *
     * @param byteLength 转换的字节数
     * @param l          待转换的长整型值
     * @return 与入参数字长度一致的字节数组
     */
    public static byte[] long2BytesInverted(int byteLength, long l) {
        if (byteLength <= 0) {
            throw new IllegalArgumentException("param byteLength must bigger than or equal to 1");
        }

        byte[] bytes = new byte[byteLength];

        // A one-byte result keeps only the low 8 bits, so 0x1FF becomes 0xFF.
        if (byteLength == 1) {
            bytes[0] = (byte) l;
        } else {
            for (int i = 0; i < byteLength; i++) {
                // The index equals the shift divided by 8, so bytes[k] holds bits 8k to 8k+7,
                // which puts the least significant byte first: length 2 with 0x1234 gives {0x34,
                // 0x12}. Bits above byteLength bytes are dropped.
                bytes[byteLength - i - 1] = (byte) (l >> (8 * (byteLength - i - 1)));
            }
        }

        return bytes;
    }

    /**
     * 将长整型值转换成byte数组
     *
     * @param byteLength 转换的字节数
     * @param l          待转换的长整型值
     * @return 与入参数字长度一致的字节数组
     */
    public static byte[] long2Bytes(int byteLength, long l) {
        if (byteLength <= 0) {
            throw new IllegalArgumentException("param byteLength must bigger than or equal to 1");
        }

        byte[] bytes = new byte[byteLength];

        if (byteLength == 1) {
            bytes[0] = (byte) l;
        } else {
            for (int i = 0; i < byteLength; i++) {
                // The most significant byte goes first: length 2 with 0x1234 gives {0x12, 0x34}.
                bytes[i] = (byte) (l >> (8 * (byteLength - i - 1)));
            }
        }

        return bytes;
    }

    /**
     * 将十六进制字符串转换成ASCII字符串(字符串转Hex，则Hex转字符串)
     */
    public static String hexStr2ASCIIStr(String strHex) {
        if (TextUtils.isEmpty(strHex)) {
            return null;
        }
        // Odd-length input is padded on the left, as in hexStr2Bytes, before the pairs are
        // decoded.
        if (strHex.length() % 2 != 0) {
            strHex = "0" + strHex;
        }
        int len = strHex.length();
        int byteLen = len / 2;
        byte[] bytes = new byte[byteLen];
        String tmp = null;

        for (int i = 0; i < byteLen; i++) {
            tmp = strHex.substring(i * 2, (i + 1) * 2);
            bytes[i] = (byte) hexStr2Int(tmp);
        }

        // The decoded bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    /**
     * htoL 高位在前，低位在后<br>
     * 即{0x00,0x10}代表的值域为{00000000,00010000}，值为16
     */
    public static long htoLbyteArray2Long(byte[] bytes) {
        // Lengths other than 1, 2, 4 or 8 fall through every branch and return 0.
        long a = 0;
        if (bytes.length == 1) {
            byte h = bytes[0];
            // The cast back to byte makes one-byte values signed, so {0xFF} returns -1.
            a = (byte) (h & 0xFF);
        } else if (bytes.length == 2) {
            byte h = bytes[0];
            byte l = bytes[1];
            // The short cast makes two-byte values signed: {0x00, 0x10} gives 16 and {0xFF, 0xFE}
            // gives -2.
            a = (short) (((h & 0xFF) << 8) | (l & 0xFF) << 0);
        } else if (bytes.length == 4) {
            byte a1 = bytes[0];
            byte b2 = bytes[1];
            byte c3 = bytes[2];
            byte d4 = bytes[3];
            // This is evaluated as an int before widening, so a first byte of 0x80 or higher gives
            // a negative long.
            a = ((a1 & 0xFF) << 24)
                    | ((b2 & 0xFF) << 16)
                    | ((c3 & 0xFF) << 8)
                    | ((d4 & 0xFF) << 0);
        } else if (bytes.length == 8) {
            byte a1 = bytes[0];
            byte b2 = bytes[1];
            byte c3 = bytes[2];
            byte d4 = bytes[3];
            byte e5 = bytes[4];
            byte f6 = bytes[5];
            byte g7 = bytes[6];
            byte h8 = bytes[7];

            // Each byte is widened to long before shifting, because a shift of 32 or more on an
            // int would wrap the shift distance.
            a = ((long) (a1 & 0xFF) << 56)
                    | ((long) (b2 & 0xFF) << 48)
                    | ((long) (c3 & 0xFF) << 40)
                    | ((long) (d4 & 0xFF) << 32)
                    | ((long) (e5 & 0xFF) << 24)
                    | ((long) (f6 & 0xFF) << 16)
                    | ((long) (g7 & 0xFF) << 8)
                    | ((long) (h8 & 0xFF) << 0);
        }
        return a;
    }

    /**
     * 将byte数组转为long类型
     * ltoH 低位在前，高位在后<br>
     * 即{0x00,0x10}的值为4096
     */
    public static long ltoHByteArray2Long(byte[] bytes) {
        long a = 0;
        if (bytes.length == 1) {
            byte h = bytes[0];
            a = (byte) (h & 0xFF);
        } else if (bytes.length == 2) {
            byte h = bytes[0];
            byte l = bytes[1];
            // The first byte is the low byte, so {0x00, 0x10} gives 0x1000, which is 4096; the
            // short cast keeps the result signed.
            a = (short) (((h & 0xFF) << 0) | (l & 0xFF) << 8);
        } else if (bytes.length == 4) {
            byte a1 = bytes[0];
            byte b2 = bytes[1];
            byte c3 = bytes[2];
            byte d4 = bytes[3];
            // As in the big-endian case, this int expression becomes negative when the last byte
            // is 0x80 or higher.
            a = ((a1 & 0xFF) << 0)
                    | ((b2 & 0xFF) << 8)
                    | ((c3 & 0xFF) << 16)
                    | ((d4 & 0xFF) << 24);
        } else if (bytes.length == 8) {
            byte a1 = bytes[0];
            byte b2 = bytes[1];
            byte c3 = bytes[2];
            byte d4 = bytes[3];
            byte e5 = bytes[4];
            byte f6 = bytes[5];
            byte g7 = bytes[6];
            byte h8 = bytes[7];

            a = ((long) (a1 & 0xFF) << 0)
                    | ((long) (b2 & 0xFF) << 8)
                    | ((long) (c3 & 0xFF) << 16)
                    | ((long) (d4 & 0xFF) << 24)
                    | ((long) (e5 & 0xFF) << 32)
                    | ((long) (f6 & 0xFF) << 40)
                    | ((long) (g7 & 0xFF) << 48)
                    | ((long) (h8 & 0xFF) << 56);
        }
        return a;
    }

    /**
     * ASCIIByte[] to 字符
     */
    public static String byte2ASCIIStr(byte[] bytes) {
        if (bytes == null || bytes.length == 0)
            return null;
        int lenth = bytes.length;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < lenth; i++) {
            // Zero bytes are skipped rather than appended, so NUL padding anywhere in the array is
            // dropped.
            if (bytes[i] != 0) {
                sb.append((char) bytes[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 字符 to 大端序Unicode的byte[],无BOM
     */
    public static byte[] chars2BytesWithoutBom(String string) {
        if (TextUtils.isEmpty(string))
            return new byte[0];
        char[] chars = string.toCharArray();
        short[] shorts = new short[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Storing the char in a short keeps all 16 bits, although chars above 0x7FFF become
            // negative shorts.
            short aShort = (short) chars[i];
            shorts[i] = aShort;
        }
        byte[] bytes = new byte[chars.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            short shorts1 = shorts[i];
            // long2Bytes keeps only the low 16 bits, so sign extension has no effect: 'A' (0x0041)
            // gives {0x00, 0x41}.
            byte[] shortArray = long2Bytes(2, shorts1);
            bytes[i * 2] = shortArray[0];
            bytes[i * 2 + 1] = shortArray[1];
        }
        return bytes;
    }

    /**
     * byte to String
     */
    public static String byte2UnicodeChineseCharWithoutBom(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        // A null or odd-length array returns null, while an empty array falls through and returns
        // an empty string.
        if (bytes == null || bytes.length % 2 != 0) return null;
        int loop = bytes.length / 2;
        for (int i = 0; i < loop; i++) {
            byte[] buffer = new byte[2];
            buffer[0] = bytes[i * 2];
            buffer[1] = bytes[i * 2 + 1];
            // Each big-endian pair is decoded as a signed short, and the char cast recovers the
            // original 16 bits, so {0x00, 0x41} gives 'A'.
            char c = (char) htoLbyteArray2Long(buffer);
            sb.append(c);
        }
        // trim removes leading and trailing chars at or below U+0020, including any decoded from
        // zero pairs.
        return sb.toString().trim();
    }

}
