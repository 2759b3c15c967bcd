package com.valravex.wowo.view.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for money: each double goes through its decimal text, so 0.1 + 0.2
 * gives 0.30, not 0.30000000000000004.
 */
public class DoubleUtil {

    /**
     * Product of two numbers, e.g. mul(12.5, 2) = 25.0 and mul(0.1, 3) = 0.3.
     */
    public static double mul(double v1, double v2) {
        // valueOf goes through the double's shortest decimal text, so 0.1 stays exactly 0.1; only
        // the final doubleValue rounds.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Sum of two amounts as money text with two decimals, e.g. sum(0.00, 25.5) = "25.50".
     */
    public static String sum(double v1, double v2) {
        // Rounds half up to cents, e.g. sum(1.005, 0) = "1.01".
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
