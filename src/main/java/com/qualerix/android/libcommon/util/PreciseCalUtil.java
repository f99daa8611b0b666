package com.qualerix.android.libcommon.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * <p>
 *     精确计算工具类，金额等小数运算用BigDecimal进行，结果以字符串返回
 * </p>
 */
public class PreciseCalUtil {

    private PreciseCalUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 减法 v1 - v2，空字符串按0计算
     */
    public static String sub(String v1, String v2) {
        return toBigDecimal(v1).subtract(toBigDecimal(v2)).toPlainString();
    }

    /**
     * 四舍五入保留scale位小数，如 round("100", 2) 得到 "100.00"，空字符串按0计算
     */
    public static String round(String v, int scale) {
        checkScale(scale);
        return toBigDecimal(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 四舍五入保留scale位小数，如 round(1.25, 1) 得到 "1.3"
     */
    public static String round(double v, int scale) {
        checkScale(scale);
        // valueOf goes through the double's shortest decimal text, so round(2.675, 2) gives "2.68"
        // where new BigDecimal(2.675) (2.67499999...) would give "2.67".
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal toBigDecimal(String v) {
        if (TextUtils.isEmpty(v)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(v.trim());
    }

    private static void checkScale(int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
    }
}
