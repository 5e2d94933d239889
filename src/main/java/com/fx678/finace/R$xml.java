/*
 * Holds one int constant, 0x7f050000, outside every R$string value.
 */
package com.fx678.finace;

public final class R$xml {
    public static final int app_widget_provider_custom_info = 0x7f050000;
}
