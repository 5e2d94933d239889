/*
 * Top-level body of the gold shop list call, holding the shops.
 */
package com.fx678.finace.a1003.model;

import java.util.List;

/**
 * 品牌金店列表(/15/w/gold_brand.php)
 */
public class GoldShopListResponse {

    private List<GoldShop> shops;

    public List<GoldShop> getShops() {
        return shops;
    }
}
