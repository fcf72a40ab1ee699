/*
 * Subtracts doubles through BigDecimals built from their shortest decimal strings, so 0.3 minus
 * 0.1 gives 0.2 rather than 0.19999999999999998.
 */
package com.zalrivel.tago.utils;

import java.math.BigDecimal;

public class DecimalMath {

    //提供减法操作的函数
    public static double subtract2(double minuend, double subtrahend) {
        BigDecimal minuendStr = new BigDecimal(Double.toString(minuend));
        BigDecimal subtrahendStr = new BigDecimal(Double.toString(subtrahend));
        return minuendStr.subtract(subtrahendStr).doubleValue();
    }

}
