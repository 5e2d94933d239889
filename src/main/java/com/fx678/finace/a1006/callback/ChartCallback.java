package com.fx678.finace.a1006.callback;

import com.fx678.finace.a1006.data.KData;

/**
 * K线图回调：十字线选中、详情面板显示/隐藏、数据加载完成、双击
 */
public interface ChartCallback {
    /** 十字线选中一根K线，lastClose 为前一根的收盘价（第一根为 null） */
    void onSelected(KData k, String lastClose);

    /** 十字线消失：隐藏详情面板 */
    void hide();

    /** 十字线出现：显示详情面板 */
    void show();

    /** 详情面板是否显示 */
    boolean isShowing();

    /** 双击图表 */
    void onDoubleTap();

    /** K线数据加载完成 */
    void onDataLoaded();
}
