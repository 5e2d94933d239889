/*
 * Marker interface with no methods, used only as a type tag.
 */
package com.fx678.finace.common.callback;

public interface Marker {
}
