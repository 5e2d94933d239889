package com.fx678.finace.m1010.listener;

/**
 * 新闻频道页回调：标题、广告按钮、频道编辑面板
 */
public interface NewsChannelListener {
    /** 当前频道名称（标题） */
    void setChannelName(String channelName);

    /** 当前频道类型，作为广告按钮 key */
    void setChannelType(String channelType);

    /** 频道编辑面板打开时为 true：返回键先关闭面板 */
    void onEditToggled(boolean b);

    /** 刷新按钮 */
    void onChannelToggle();
}
