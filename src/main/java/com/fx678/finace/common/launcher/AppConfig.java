/*
 * Gives one eagerly created shared instance through getInstance.
 */
package com.fx678.finace.common.launcher;

/**
 * 应用配置（单例）
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    public static AppConfig getInstance() {
        return instance;
    }
}
