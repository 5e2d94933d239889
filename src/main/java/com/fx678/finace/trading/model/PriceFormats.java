/*
 * Shared DecimalFormat patterns for zero to four decimal places. The aliases point to the same
 * objects, so PRICE_FORMAT and twoDecimals, for example, are one instance, as are UNITS_FORMAT and
 * noDecimals.
 */
package com.fx678.finace.trading.model;

import java.text.DecimalFormat;

/**
 * 模拟交易价格格式化工具
 */
public class PriceFormats {
    /**
     * With the default HALF_EVEN rounding and the default locale's decimal separator, 1.23456
     * formats as "1.2346" and 2 formats as "2.0000".
     */
    public final static DecimalFormat PRICE_4 = new DecimalFormat("0.0000");
    public final static DecimalFormat PRICE_3 = new DecimalFormat("0.000");
    public final static DecimalFormat PRICE_2 = new DecimalFormat("0.00");
    public final static DecimalFormat PRICE_1 = new DecimalFormat("0.0");
    public final static DecimalFormat PRICE_0 = new DecimalFormat("0");

    public final static DecimalFormat PRICE_FORMAT = PRICE_2;
    public final static DecimalFormat UNITS_FORMAT = PRICE_0;
    public final static DecimalFormat noDecimals = PRICE_0;
    public final static DecimalFormat oneDecimal = PRICE_1;
    public final static DecimalFormat twoDecimals = PRICE_2;
    public final static DecimalFormat threeDecimals = PRICE_3;
    public final static DecimalFormat fourDecimals = PRICE_4;
}
