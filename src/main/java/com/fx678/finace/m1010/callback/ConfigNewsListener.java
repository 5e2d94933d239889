package com.fx678.finace.m1010.callback;

/**
 * 行情滑动页回调：标题、广告按钮 key、抽屉开关
 */
public interface ConfigNewsListener {
    /** 当前页签名称（标题） */
    void setExchangeText(String text);

    /** "WEN_"/"MARKET_" + key，广告按钮 key */
    void onCodeChanged(String text);

    /** 抽屉打开时，返回键先关闭抽屉 */
    void setCloseOnBack(boolean flag);
}
