/*
 * Formats amounts with DecimalFormat patterns kept in public static fields, building a new
 * formatter on every call. The patterns differ in grouping, a ￥ prefix, and whether two decimals
 * are always shown.
 */
package com.zalrivel.tago.utils;

import java.text.DecimalFormat;

public class MoneyFormatter {
    /**
     * "0.00" forces two decimals, so 1234.5 gives "1,234.50" and 0 gives "0.00".
     */
    public static String twoDecimalPattern = "#,##0.00";
    /**
     * '#' digits drop trailing zeros, so 1234.5 gives "1,234.5" and 1234.0 gives "1,234".
     */
    public static String groupPattern = "#,###.##";
    public static String yuanPattern = "￥#,###.##";
    /**
     * No integer digit is required, so 0.5 gives ".5".
     */
    public static String simplePattern = "#.##";
    public static String yuanTwoDecimalPattern = "￥#,##0.00";

    public static String formatTwoDecimals(Double i) {
        DecimalFormat format = new DecimalFormat(twoDecimalPattern);
        return format.format(i);
    }
    
    public static String formatGrouped(Double i) {
        DecimalFormat format = new DecimalFormat(groupPattern);
        return format.format(i);
    }

    public static String formatYuan(Double i) {
        DecimalFormat format = new DecimalFormat(yuanPattern);
        return format.format(i);
    }

    public static String formatSimple(Double i) {
        DecimalFormat format = new DecimalFormat(simplePattern);
        return format.format(i);
    }

    public static String formatYuanTwoDecimals(Double i) {
        DecimalFormat format = new DecimalFormat(yuanTwoDecimalPattern);
        return format.format(i);
    }
}
