package com.eltaria.mylibrary.utlis;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number to text conversions.
 */
public class ConvertToUtils {
    /**
     * The value rounded half up to the given number of decimals, e.g. (12.345, 1) gives "12.3".
     */
    public static String doubleToString(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
