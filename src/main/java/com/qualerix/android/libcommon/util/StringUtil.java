/*
 * Groups string checks and conversions: emptiness, phone-number patterns, date parsing and
 * reformatting in the Chinese locale, splitting text into groups with a divider, and turning a pay
 * rate into a discount number. Most methods answer null or bad text with "", null, false or the
 * input rather than throwing.
 */
package com.qualerix.android.libcommon.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * <p>
 *     字符串工具类
 * </p>
 */
public class StringUtil {

    /**
     * toDate tries this pattern first and falls back to DATE_ONLY_PATTERN.
     */
    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_ONLY_PATTERN = "yyyy-MM-dd";

    // 1 followed by ten digits, without checking the carrier prefix.
    private static final Pattern SIMPLE_MOBILE_NO = Pattern.compile("^1\\d{10}$");

    // Optional area code 0xx or 0xxx (with or without "-"), then a 7 or 8 digit number.
    private static final Pattern LANDLINE_NUMBER = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");

    private StringUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断字符串是否为null或长度为0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 简单校验手机号：1开头的11位数字
     */
    public static boolean isSimpleMobileNo(String mobileNo) {
        // matches() requires the whole string to fit, so spaces, dashes or a +86 prefix fail.
        return mobileNo != null && SIMPLE_MOBILE_NO.matcher(mobileNo).matches();
    }

    /**
     * 校验固定电话号码，如 0755-12345678、020 1234567、12345678
     */
    public static boolean isLandlineNumber(String number) {
        // For example, "0755-12345678" uses the area-code branch, "12345678" matches as a bare
        // 8-digit number, and "075512345678" matches as 0755 without the dash followed by
        // 12345678.
        return number != null && LANDLINE_NUMBER.matcher(number).matches();
    }

    /**
     * 日期字符串格式转换，如 fomatDate("yyyy-MM-dd", "yyyy.MM.dd", "2018-05-01") 得到 "2018.05.01"
     *
     * @return 转换后的字符串；无法按srcPattern解析时原样返回date，date为null时返回""
     */
    public static String fomatDate(String srcPattern, String dstPattern, String date) {
        if (isEmpty(date)) {
            return "";
        }
        try {
            // SimpleDateFormat is lenient by default and parse ignores trailing text, so
            // "2018-13-01" rolls over into the next year instead of failing. New formatters on
            // each call mean no SimpleDateFormat state is shared between threads.
            Date d = new SimpleDateFormat(srcPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(dstPattern, Locale.CHINA).format(d);
        } catch (ParseException e) {
            // An invalid pattern throws IllegalArgumentException from the constructor and never
            // reaches this branch.
            return date;
        }
    }

    /**
     * 每隔groupSize个字符插入分隔符，如 ("12345678901", 4, "-") 得到 "1234-5678-901"
     */
    public static String formatStringWithDivider(String str, int groupSize, String divider) {
        if (isEmpty(str) || groupSize <= 0) {
            // A groupSize of zero or less returns str unchanged.
            return str == null ? "" : str;
        }
        // Capacity is exact for "12345678901" with group 4: 11 + 11/4 * 1 = 13. When the length is
        // a multiple of groupSize, it leaves one spare divider slot.
        StringBuilder sb = new StringBuilder(str.length() + str.length() / groupSize * divider.length());
        for (int i = 0; i < str.length(); i++) {
            // A divider goes before each index that is a multiple of groupSize except 0, so none
            // comes after the last group.
            if (i > 0 && i % groupSize == 0) {
                sb.append(divider);
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 把支付比例换算成折数，如 0.8 得到 "8"，0.85 得到 "8.5"（最多保留两位小数，去掉末尾的0）
     */
    public static String getDiscount(double rate) {
        // Rounding to two places absorbs double noise, e.g. 1 - 0.7 = 0.30000000000000004 gives "3".
        BigDecimal value = BigDecimal.valueOf(rate)
                .multiply(BigDecimal.TEN)
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        // Any rate that rounds to zero returns "0", including -0.0004: times ten that is -0.004,
        // which rounds to a signed zero.
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent form: a rate of 1.0 becomes 10, strips to 1E+1, and prints
        // as "10".
        return value.toPlainString();
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"（或 "yyyy-MM-dd"）格式的日期
     *
     * @return 解析失败返回null
     */
    public static Date toDate(String date) {
        if (isEmpty(date)) {
            return null;
        }
        try {
            // A date-only string such as "2018-05-01" fails here because the time is missing, and
            // is retried with the shorter pattern; a full timestamp never reaches the fallback.
            return new SimpleDateFormat(DEFAULT_DATE_PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(DATE_ONLY_PATTERN, Locale.CHINA).parse(date);
            } catch (ParseException e1) {
                return null;
            }
        }
    }
}
