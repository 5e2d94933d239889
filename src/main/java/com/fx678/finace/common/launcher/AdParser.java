/*
 * Turns server JSON into model objects. The ad list is read with org.json; news flashes, trading
 * server groups, the home index and home data are read with Gson. One Gson instance is reused
 * across calls.
 */
package com.fx678.finace.common.launcher;

import android.content.Context;

import com.fx678.finace.a1005.model.HomeData;
import com.fx678.finace.a1005.model.NewsSummary;
import com.fx678.finace.advert.model.AdItem;
import com.fx678.finace.m1005.model.FreshNew;
import com.fx678.finace.trading.model.TradeConfigGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告、首页、快讯推送和交易服务器列表的 JSON 解析
 */
public class AdParser {

    /** 首页指数/公告：{"value": {...}} */
    public static class IndexResult {
        /**
         * Filled from the top-level "value" key.
         */
        public NewsSummary value;
    }

    private final Gson gson = new Gson();

    public AdParser() {
    }

    /**
     * 广告列表：[{"key","url","title","time","type","image_url","v","identify"}, ...]
     */
    public List<AdItem> parse(String json) throws JSONException {
        // new JSONArray throws JSONException unless the text is an array, and getJSONObject throws
        // for an element that is not an object. optString turns a missing key into an empty
        // string, so no field is left null. An empty array yields an empty list.
        List<AdItem> ads = new ArrayList<AdItem>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            AdItem ad = new AdItem();
            ad.setKey(obj.optString("key"));
            ad.setUrl(obj.optString("url"));
            ad.setTitle(obj.optString("title"));
            ad.setTime(obj.optString("time"));
            ad.setType(obj.optString("type"));
            ad.setImageUrl(obj.optString("image_url"));
            ad.setVersion(obj.optString("v"));
            ad.setIdentify(obj.optString("identify"));
            ads.add(ad);
        }
        return ads;
    }

    /**
     * 一条快讯（UDP 推送文本中的 {...}）
     */
    public FreshNew parseFreshNew(String json) {
        // Keeps only the span from the first "{" to the last "}", so surrounding text is dropped:
        // msg{"k":1}end parses {"k":1}. Text with no braces makes substring throw.
        return gson.fromJson(json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1), FreshNew.class);
    }

    /**
     * 交易服务器列表：[{"code","name","ip","options":[{"code","name"}]}, ...]
     */
    public List<TradeConfigGroup> parseServerGroups(String json) {
        // TypeToken keeps the List element type, which a plain class literal would lose to
        // erasure.
        return gson.fromJson(json, new TypeToken<List<TradeConfigGroup>>() {
        }.getType());
    }

    public IndexResult parseIndex(String json) {
        return gson.fromJson(json, IndexResult.class);
    }

    public HomeData parseHomeData(Context context, String json) {
        return gson.fromJson(json, HomeData.class);
    }
}
