package com.fx678.finace.a0000.store;

/**
 * 下单数据缓存（下单界面只创建，不读写）
 */
public class OrderStore {
}
