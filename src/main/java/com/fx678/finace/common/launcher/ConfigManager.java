/*
 * Gives one eagerly created shared instance through getInstance; mark takes an index and stores
 * nothing.
 */
package com.fx678.finace.common.launcher;

/**
 * K 线计算中的标记点；没有需要保存的状态
 */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public void mark(int index) {
    }
}
