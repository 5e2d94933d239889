/*
 * Draws an intraday price chart on a TextureView from a background thread. When the surface
 * texture first becomes available, the view starts a thread whose run loop calls draw() every 200
 * ms until running is cleared or the thread is interrupted. Destroying the surface stops that
 * loop. setDataList and updateLast fill the fields that draw() reads: the data list, a cumulative
 * volume-weighted average list, price and volume extremes, and priceRange, the largest distance of
 * a high or low from lastClose. draw(), setDataList and updateLast are all synchronized on the
 * view, so a frame does not run while the data is being recomputed.
 */
package com.fx678.finace.a1006.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.fx678.finace.R;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.a1006.callback.PositionListener;
import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.account.store.UserSession;

import java.util.ArrayList;
import java.util.List;

/*
 * 分时
 */
public class LineChartView extends TextureView implements
        TextureView.SurfaceTextureListener, Runnable {


    /**
     * Volatile because it is written from other threads and read by the drawing thread. Both run()
     * and draw() check it, so clearing it ends the loop and makes a pending draw return early;
     * only startThread sets it back to true.
     */
    private volatile boolean running = true;

    Thread thread;
    /**
     * Until setInitFlag(true) is called, draw() paints only the background, the border and the
     * guide lines, not the price line.
     */
    private boolean initialized = false;

    private String text = "";

    private Canvas canvas; // 抽象画布
    private Paint indicatorPaint = null;

    /**
     * Holds the value given to setX; getX returns it instead of the view's translation.
     */
    public float viewX = -1;

    private float canvasHeight;
    private float bottomY;
    private float plotHeight;

    private float canvasWidth;
    private float plotWidth;
    /**
     * Horizontal pixels per data point, plotWidth / pointCount, recomputed on every frame.
     */
    private float barSpacing; // 每个k线所占的宽

    private float maxPrice = 0;
    /**
     * Starts high so the first low seen replaces it. maxPrice and minPrice are only widened by
     * later data and are never reset by the shown methods.
     */
    private float minPrice = 1000000f; // 最小值
    private float lastClose = 0;
    private float maxVolume = 0; // 成交量最大值
    private float volumeValue;

    public List<KData> dataList = null;
    public List<Float> averageList = null;
    private int step = 1;
    int gridColor = Color.argb(0xff, 100, 100, 100);// 格网色
    int dashColor = Color.argb(0xff, 60, 60, 60);// 参考线色
    /**
     * The larger distance of maxPrice or minPrice from lastClose; draw() maps lastClose ±
     * priceRange onto the full plot height. Example: lastClose 100, max 103 and min 98 give
     * priceRange 3.
     */
    private float priceRange;
    private int fallColor = Color.rgb(37, 155, 36);// 跌的颜色

    private int backgroundColor;
    private int lineColor;

    int labelTextSize; // 文字大小
    int labelOffset; // 文字偏移量
    private float bottomMargin; // 下边距
    private float leftMargin; // 左边距
    private float rightMargin; // 右边距
    private float topMargin; // 上边距
    private Paint gridPaint;
    private Paint dashPaint;
    private Path path;
    private Paint textPaint;
    float textHeight;
    float textBaseline;
    float labelX;
    private Paint dotPaint;
    private PositionListener listener; // 位置监听器

    public LineChartView(Context context, PositionListener l) {
        super(context);
        setSurfaceTextureListener(this);
        this.listener = l;

        // 判断背景、字体颜色
        if (UserSession.isNightMode(context)) {
            backgroundColor = getResources().getColor(
                    R.color.ad_marketlist_background_night);
            lineColor = getResources().getColor(R.color.main_color1_night);
            gridColor = getResources().getColor(R.color.divider_bg_night);
        } else {
            backgroundColor = getResources().getColor(
                    R.color.ad_marketlist_background);

            lineColor = getResources().getColor(R.color.main_color1);
            gridColor = Color.argb(0xff, 100, 100, 100);// 格网色
        }

        // 初始化一些参数
        labelTextSize = ScreenUtil.dpToPx(context, 12);
        labelOffset = ScreenUtil.dpToPx(context, 2);
        // 底部留出时间标识的空间
        bottomMargin = ScreenUtil.dpToPx(context, 1);
        leftMargin = ScreenUtil.dpToPx(context, 0);
        rightMargin = ScreenUtil.dpToPx(context, 1);
        topMargin = ScreenUtil.dpToPx(context, 0);

        // 格网
        gridPaint = new Paint();
        gridPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(1F);
        gridPaint.setColor(gridColor);

        // 参考线
        dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(dashColor);
        dashPaint.setPathEffect(new DashPathEffect(new float[] { 6, 8, 6, 8 },
                1));

        // 画线
        path = new Path();

        // 标签、文字
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setPathEffect(null);
        textPaint.setStrokeWidth(1F);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(labelTextSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = fm.bottom - fm.top;
        // Half the text height minus the descent; added to a y coordinate, it places the baseline
        // so the text is vertically centred on that y.
        textBaseline = textHeight / 2 - fm.bottom;

        labelX = leftMargin - labelOffset;

        // 鼠标点
        dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setColor(Color.RED);
        // dotColor is declared further down, but all field initializers run before the constructor
        // body, so it already holds its gray value here; this call overrides the red set just
        // above.
        dotPaint.setColor(dotColor);
        dotPaint.setStyle(Paint.Style.FILL);

        // 指数线
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setPathEffect(null);
        indicatorPaint.setStrokeWidth(1F);
        indicatorPaint.setAntiAlias(true);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setInitFlag(boolean flag) {
        initialized = flag;
    }

    /**
     * Renders one frame: it locks the canvas and paints the background, the border and the dashed
     * guides, then the close-price line once initialized. Any exception is printed rather than
     * thrown to the drawing thread.
     */
    public synchronized void draw() {
        try {
            // Before the surface arrives or after stopThread, the frame is skipped without locking
            // a canvas.
            if (surtexture == null || !running) {
                // 还没初始化
                return;
            }
            // If lockCanvas returns null, the next call throws and the catch below prints it.
            canvas = lockCanvas();
            canvas.drawColor(backgroundColor); // 通过画布绘制多边形

            // 高度和宽度
            canvasHeight = canvas.getHeight();
            canvasWidth = canvas.getWidth();

            // 底部Y坐标
            bottomY = canvasHeight - bottomMargin;

            // 要绘制的区域，顶部和底部留出空间
            plotHeight = bottomY - topMargin; // 实际的分时走势的高度
            plotWidth = canvasWidth - rightMargin - leftMargin; // 实际的走势的宽度
            // Example: with plotWidth 380 and the default 38 points, each point gets a 10 px slot.
            barSpacing = plotWidth / pointCount;

            // 绘制格网
            // 底部的箱体，X轴以上部分
            canvas.drawLine(leftMargin, topMargin + plotHeight, canvasWidth
                    - rightMargin, topMargin + plotHeight, gridPaint);
            // 底部的箱体，X轴及以下部分
            canvas.drawLine(leftMargin, bottomY, canvasWidth - rightMargin,
                    bottomY, gridPaint);
            // 顶部的箱体
            canvas.drawLine(leftMargin, topMargin, canvasWidth - rightMargin,
                    topMargin, gridPaint);
            // 左侧箱体
            canvas.drawLine(leftMargin, bottomY, leftMargin, topMargin,
                    gridPaint);
            // 右侧的箱体
            canvas.drawLine(canvasWidth - rightMargin, bottomY, canvasWidth
                    - rightMargin, topMargin, gridPaint);

            // 绘制参考线
            path.reset();
            // === 参考线，水平 ===
            for (int n = 1; n < 6; n++) {
                // n = 4 is skipped because plotHeight * 4 / 4 lands on the bottom border, which is
                // already drawn.
                if (n == 4) {
                    continue;
                }
                // n = 5 draws a line below the plot bottom, offset by half of volumeValue.
                if (n == 5) {
                    // 底部量的平均线
                    path.moveTo(leftMargin, topMargin + plotHeight
                            + volumeValue / 2);
                    path.lineTo(canvasWidth - rightMargin, topMargin
                            + plotHeight + volumeValue / 2);
                } else {
                    path.moveTo(leftMargin, topMargin + plotHeight * n / 4);
                    path.lineTo(canvasWidth - rightMargin, topMargin
                            + plotHeight * n / 4);
                }
                canvas.drawPath(path, dashPaint);
            }
            // === 参考线，垂直 ===
            for (int n = 1; n < 4; n++) {
                // The vertical guides sit at one, two and three quarters of the plot width.
                path.moveTo(leftMargin + plotWidth * n / 4, topMargin);
                path.lineTo(leftMargin + plotWidth * n / 4, canvasHeight
                        - bottomMargin);
                canvas.drawPath(path, dashPaint);
            }

            // 每一个值，对应点多少个像素。
            double everyPiexel = plotHeight / (priceRange * 2);

            // 画分时线
            if (initialized) {
                if (maxVolume > 0) {
                    float volumeValuePer = volumeValue / maxVolume; // 已经画到底部线的比例
                }

                textPaint.setColor(Color.RED);
                textPaint.setTextSize(labelTextSize);

                textPaint.setTextAlign(Paint.Align.RIGHT);
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                float textHeight = fm.bottom - fm.top;
                float textBaseline = textHeight / 2 - fm.bottom;
                float labelX = leftMargin - labelOffset;

                indicatorPaint.setStyle(Paint.Style.STROKE);

                int size = dataList.size();

                // 绘制走势线
                for (int n = 0; n < size && n < averageList.size(); n++) {
                    // Segments start at n = 1 because each one joins point n - 1 to point n.
                    if (n > 0 && averageList.size() > 0) {
                        // Centre of slot n. With barSpacing 10 and leftMargin 0, n = 3 gives x =
                        // 35 and the previous point sits at 25.
                        float x = barSpacing * n + barSpacing / 2 + leftMargin; // 第n根k线的中心位置
                        float preX = barSpacing * n + barSpacing / 2
                                + leftMargin - barSpacing; // 前一根k线的中心位置
                        // The scale everyPiexel is plotHeight / (2 * priceRange) pixels per price
                        // unit. The close's height above the floor lastClose - priceRange is
                        // scaled and subtracted from the plot bottom. Example: plotHeight 400,
                        // topMargin 0, lastClose 100, priceRange 5 gives 40 px per unit; close 103
                        // gives (103 - 95) * 40 = 320, so y = 80, and a close equal to lastClose
                        // lands at y = 200, mid-height.
                        float preY = (float) (plotHeight + topMargin - (parseFloat(dataList
                                .get(n - 1).getClose()) - (lastClose - priceRange))
                                * everyPiexel);
                        float y = (float) (plotHeight + topMargin - (parseFloat(dataList.get(n)
                                .getClose()) - (lastClose - priceRange))
                                * everyPiexel);

                        indicatorPaint.setColor(lineColor);
                        indicatorPaint.setStrokeWidth(2.0f);
                        canvas.drawLine(preX, preY, x, y, indicatorPaint);
                    }
                    // 成交量柱子的颜色，涨的红色，跌的绿色
                    indicatorPaint.setStrokeWidth(1.0f);
                    indicatorPaint.setColor(Color.RED);
                    if (n > 0 && parseFloat(dataList.get(n - 1).getClose()) > parseFloat(dataList
                            .get(n).getClose())) {
                        indicatorPaint.setColor(fallColor);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The canvas is posted even after an exception, so the surface is not left locked;
            // errors while posting are ignored.
            if (canvas != null) {
                try {
                    unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * A lenient parse: returns 0 when value is null or not a number, so a bad field plots as 0
     * instead of throwing.
     */
    public float parseFloat(String value) {

        float result = 0;

        try {
            result = Float.valueOf(value);
        } catch (Exception e) {
            // 不处理
        }

        return result;
    }

    /**
     * The Thread object is always created, but it is started only when a surface texture exists;
     * otherwise onSurfaceTextureAvailable calls this method again once the surface arrives.
     */
    public synchronized void startThread() {
        thread = new Thread(this);
        if (surtexture != null) {
            running = true;
            thread.start();
        }
    }

    /**
     * The sleep runs while the view's lock is held, so draw() cannot start during it. The pause is
     * longer than the loop's 200 ms sleep, giving the drawing thread time to see that running is
     * false and exit.
     */
    public synchronized void stopThread() {
        running = false;
        try {
            Thread.sleep(300L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 关闭价格
    public void setLastClose(float lastClose) {
        this.lastClose = lastClose;
    }

    private int pointCount = 38; // 默认的点的个数

    public void setPoints(String points) {
        // Integer.parseInt throws NumberFormatException for non-numeric text. The count becomes
        // the divisor for barSpacing.
        pointCount = Integer.parseInt(points);
    }

    private int dotColor = Color.argb(0xff, 100, 100, 100);

    private float lowPrice, highPrice, volume;

    private KData last = null;

    /**
     * Merges a live update into the last data point, recomputes averages, extremes and priceRange
     * over the whole list, then reports them to the listener. dataList must already be set by
     * setDataList, because it is read without a check. When last is null, nothing is merged but
     * data still becomes last.
     */
    public synchronized void updateLast(KData data) {
        if (last != null) {
            dataList.get(dataList.size() - 1).getTimeLong();
            data.getTimeLong();

            // 每次都更新尾部的数据
            KData tail = dataList.get(dataList.size() - 1);
            // The tail object is updated in place, field by field, so any other holder of that
            // object sees the new values.
            tail.setAverage(data.getAverage());
            tail.setClose(data.getClose());
            tail.setDate(data.getDate());
            tail.setHigh(data.getHigh());
            tail.setLow(data.getLow());
            tail.setOpen(data.getOpen());
            tail.setVolume(data.getVolume());
        }

        // 再算平均值（均价线）
        averageList = new ArrayList<Float>();
        // Each average entry is sum(volume * close) / sum(volume) over points 0..n. Example:
        // volumes 10 and 30 with closes 2 and 4 give 2, then (20 + 120) / 40 = 3.5. While all
        // volumes so far are zero, the entry is 0/0, which is NaN.
        float totalPrice = 0;
        float totalVolume = 0;
        for (int n = 0; n < dataList.size(); n++) {
            // 均价线
            float close = parseFloat(dataList.get(n).getClose());
            totalPrice = totalPrice
                    + parseFloat(dataList.get(n).getVolume()) * close;
            totalVolume = totalVolume + parseFloat(dataList.get(n).getVolume());
            averageList.add(totalPrice / totalVolume);

            // 初始化最值
            lowPrice = parseFloat(dataList.get(n).getLow()); // 最低价
            highPrice = parseFloat(dataList.get(n).getHigh());// 最高价
            volume = parseFloat(dataList.get(n).getVolume());// 成交量

            // 查看价格是否超过数据范围
            if (maxPrice < highPrice) {
                maxPrice = highPrice;
            }
            if (minPrice > lowPrice) {
                minPrice = lowPrice;
            }
            if (maxVolume < volume) {
                maxVolume = volume;
            }
        }

        // 和关盘价进行比较，把发散最厉害的点距拉出回来
        priceRange = 0;
        priceRange = Math.max(Math.abs(maxPrice - lastClose),
                Math.abs(lastClose - minPrice));
        // The listener receives the span shown around lastClose after every update.
        listener.onPositionChanged(lastClose, priceRange);

        last = data;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, and computes the same averages
     * and extremes as updateLast without notifying the listener. plotWidth is set only by draw(),
     * so before the first frame the barSpacing computed here is 0; draw() recomputes it anyway. An
     * empty list leaves last null, so the next updateLast skips the tail merge.
     */
    public synchronized void setDataList(List<KData> list) {

        this.dataList = list;
        averageList = new ArrayList<Float>();

        // *** 将点数均匀分布在X轴上
        barSpacing = plotWidth / pointCount;

        // 均价
        float totalPrice = 0;
        float totalVolume = 0;
        for (int n = 0; n < this.dataList.size(); n++) {
            // 均价线
            float vl = parseFloat(this.dataList.get(n).getVolume());
            totalPrice = totalPrice
                    + parseFloat(this.dataList.get(n).getClose()) * vl;
            totalVolume = totalVolume
                    + parseFloat(this.dataList.get(n).getVolume());
            averageList.add(totalPrice / totalVolume);

            lowPrice = parseFloat(this.dataList.get(n).getLow()); // 最低价
            highPrice = parseFloat(this.dataList.get(n).getHigh());// 最高价
            volume = parseFloat(this.dataList.get(n).getVolume());// 成交量

            // 是否超过最大值
            if (maxPrice < highPrice) {
                maxPrice = highPrice;
            }
            if (minPrice > lowPrice) {
                minPrice = lowPrice;
            }
            if (maxVolume < volume) {
                maxVolume = volume;
            }
        }
        priceRange = Math.max(Math.abs(maxPrice - lastClose),
                Math.abs(lastClose - minPrice));
        // 记录最后一个数据
        last = this.dataList.isEmpty() ? null : this.dataList.get(this.dataList.size() - 1);
    }

    /*
     * 设置显示位置
     */
    @Override
    public void setX(float x) {
        // Overrides View.setX without moving the view; the value is only stored.
        this.viewX = x;
    }

    /*
     * 现在的显示位置
     */
    @Override
    public float getX() {
        return viewX;
    }

    // 开启绘制的线程。切换频道后，先停止这个绘制
    @Override
    public void run() {
        // The loop ends when running is false, which is checked on each pass, or when the thread
        // is interrupted, including during the sleep.
        try {
            while (!Thread.currentThread().isInterrupted()) {
                if (!running) {
                    return;
                }
                draw();
                Thread.sleep(200L);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the InterruptedException cleared, then drops the
            // thread reference.
            Thread.currentThread().interrupt();
            thread = null;
        }
    }

    /**
     * Returning false means this view consumes no touch events, leaving them to its parents.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 事件处理
        return false;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /*
     * 窗口可见性改变事件方法
     *
     * @see
     * android.view.View#onWindowVisibilityChanged(int)
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    private SurfaceTexture surtexture; // 抽象画板

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                          int height) {
        // Only the first surface is kept and starts drawing. Later calls are ignored until
        // onSurfaceTextureDestroyed clears the field.
        if (surtexture == null) {
            surtexture = surface;
            startThread();
        }
    }

    // SurfaceTexture的显示范围改变时的回调方法。
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                            int height) {
    }

    // 释放该Surface之前将调用该方法
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Stops the loop before the surface is dropped. Returning true lets the TextureView
        // release the SurfaceTexture itself.
        stopThread();
        surtexture = null;
        return true;
    }

    // SurfaceTexture更新时将会调用该方法
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
