/*
 * Shared decimal formats with fixed digit counts and a storage path built from external storage at
 * class load.
 */
package com.fx678.finace.common.format;

import android.os.Environment;

import java.text.DecimalFormat;

/**
 * 数字格式化处理
 *
 */

public class NumberFormats {
    /**
     * Each 0 in the pattern is a required digit, so twoDecimalFormat turns 1.5 into "1.50";
     * DecimalFormat is not thread-safe, so these shared instances should stay on one thread.
     */
    public static final DecimalFormat fourDecimalFormat = new DecimalFormat("0.0000");
    public static final DecimalFormat threeDecimalFormat = new DecimalFormat("0.000");
    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    public static final DecimalFormat noDecimalFormat = new DecimalFormat("0");
    /**
     * Same instance as fourDecimalFormat, not a copy.
     */
    public static final DecimalFormat FOUR_DECIMAL_PLACE_FORMAT = fourDecimalFormat;

    public static final String storageDir = Environment.getExternalStorageDirectory() + "/fx678/";
}
