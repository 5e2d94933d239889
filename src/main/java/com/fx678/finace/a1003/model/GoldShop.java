/*
 * One shop in the gold shop list response; GoldPriceA compares its id with the selected id to find
 * the shop's prices.
 */
package com.fx678.finace.a1003.model;

import java.util.List;

/**
 * 金店及其金价
 */
public class GoldShop {

    private String id;
    private String name;
    private List<GoldPrice> prices;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoldPrice> getPrices() {
        return prices;
    }
}
