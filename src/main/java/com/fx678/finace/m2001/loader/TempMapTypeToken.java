/*
 * Captures the generic type TempMap for Gson and keeps the JsonParser passed to the constructor in
 * the loader field.
 */
package com.fx678.finace.m2001.loader;

import com.fx678.finace.m2001.data.TempMap;

class TempMapTypeToken extends com.google.gson.reflect.TypeToken<TempMap> {
    final JsonParser loader;

    TempMapTypeToken(JsonParser jsonParser) {
        this.loader = jsonParser;
    }
}
