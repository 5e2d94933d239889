/*
 * Draws a candlestick chart on a TextureView, with a price panel on top and an indicator panel
 * below, from a background thread that redraws roughly every 200 ms. setData stores the bar list
 * and the number of visible bars, then calls setIndex. setIndex computes either the MA5/10/20
 * lists or the Bollinger bands, plus the arrays of one indicator, and the price and indicator
 * ranges over the bars from startIndex to the end. Touch input changes visibleCount (pinch) or
 * dragOffset (drag). refresh and setVisibleCount then move startIndex and rescan the ranges from
 * the cached arrays through setIndex_touch. drawChart reads all of this shared state while holding
 * the object lock, so setIndex must already have filled the arrays for the current indicator.
 */
package com.fx678.finace.a1006.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;

import com.fx678.finace.R;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.ConfigManager;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.a1006.callback.ChartCallback;
import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.account.store.UserSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own surface listener and its own Runnable; run is the draw loop started once a
 * surface becomes available.
 */
public class KLineView extends TextureView implements TextureView.SurfaceTextureListener, Runnable {
	/**
	 * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed; startDrawing
	 * and drawChart test it before doing any work.
	 */
	private SurfaceTexture surfaceTexture;// 视图缓冲器
	/**
	 * Locked at the start of each frame in drawChart and posted in its finally block.
	 */
	private Canvas canvas;// 视图画布

	/**
	 * A new Thread is created on every startDrawing call; run sets this back to null when the loop
	 * ends through an exception.
	 */
	Thread drawThread;// 刷新界面线程
	/**
	 * Incremented once per startDrawing call and used only to build the thread name.
	 */
	int drawThreadCount;// 线程计数
	long lastEventTime;
	/**
	 * Volatile because stopDrawing writes it on the caller's thread while run reads it on the draw
	 * thread before each frame.
	 */
	private volatile boolean drawing = true;// 绘图标志
	/**
	 * Empty until the first setIndex call, and setData treats empty as MACD. When it holds BOLL,
	 * none of the lower-panel branches in drawChart match, so only the bands on the price panel
	 * are drawn.
	 */
	private String indexType = "";// 当前指标 MACD/VOL/KDJ/RSI/OBV/CCI/PSY/BOLL
	/**
	 * True draws the MA5/10/20 lists on the price panel, false draws the three rows of bollValues.
	 */
	private boolean showMA = true;// 主图显示均线(true)或布林线(false)

	/**
	 * drawChart draws bars, overlays and labels only after this is set; until then only the frame,
	 * the grid and "0.00" labels appear.
	 */
	private boolean initialized = false;// 是否进行过初始化
	/**
	 * Seed bound for the range scans; minimums start at bigValue and maximums start at 0 or at
	 * negative multiples of it, so the first real value replaces them.
	 */
	private float bigValue = 1000000;

	/**
	 * 主图均线周期
	 */
	private final int ma1Period = 5;
	private final int ma2Period = 10;
	private final int ma3Period = 20;
	/**
	 * MACD参数
	 */
	private final int[] macdPeriods = {12, 26, 9};
	/**
	 * VOL均线参数
	 */
	private final int[] volPeriods = {5, 10, 20};
	/**
	 * KDJ参数
	 */
	private final int[] kdjPeriods = {9, 3, 3};
	/**
	 * RSI参数
	 */
	private final int[] rsiPeriods = {6, 12, 24};
	/**
	 * 布林线参数
	 */
	private final int[] bollParams = {26, 2};
	/**
	 * OBV额能潮参数
	 */
	private final int[] obvPeriods = {12};
	/**
	 * CCI顺势参数
	 */
	private final int[] cciPeriods = {14};
	/**
	 * PSY心理线参数
	 */
	private final int[] psyPeriods = {12, 24};

	/**
	 * Rows are DIF, DEA and the DIF minus DEA histogram, one entry per bar; nulled at the start of
	 * every setIndex call.
	 */
	private float[][] macdValues;
	/**
	 * Rows 0 to 2 hold volume moving averages over volPeriods, and row 3 holds the raw volume of
	 * each bar.
	 */
	private float[][] volValues;
	/**
	 * Rows are K, D and J per bar; entries before index 8 are 0.
	 */
	private float[][] kdjValues;
	/**
	 * One row per entry of rsiPeriods (6, 12, 24); each row starts at index period - 1.
	 */
	private float[][] rsiValues;
	/**
	 * Rows are mid, upper and lower. Upper and lower stay 0 before index 50, which is 2 * 26 - 2.
	 */
	private float[][] bollValues;
	/**
	 * Row 0 holds the running on-balance value, starting at 0 for the first bar.
	 */
	private float[][] obvValues;
	/**
	 * Row 0 holds CCI and row 1 holds the 14-bar moving average of the typical price it is
	 * measured against.
	 */
	private float[][] cciValues;
	/**
	 * Row 0 holds the share of up-closes, as a percentage, over the last 12 bar-to-bar changes.
	 */
	private float[][] psyValues;
	/**
	 * MA5/MA10/MA20
	 */
	private List<Float> ma5List;
	/**
	 * Each list gets one entry per bar, in kLines order. Bars too early for a full window get 0,
	 * which min scans and line drawing treat as absent.
	 */
	private List<Float> ma10List;
	private List<Float> ma20List;

	/**
	 * 显示区域第一根K线的下标
	 */
	private int startIndex = 38;
	/**
	 * Shared by most draw calls; color, stroke width, style and path effect are changed before
	 * each use, so each draw must set what it needs.
	 */
	private Paint paint = null;
	/**
	 * 最大最小值
	 */
	private float maxPrice = 0, minPrice = 1000000;
	/**
	 * Range of the lower-panel indicator, reset inside each indicator branch before scanning.
	 */
	private float maxIndexValue = -1000000, minIndexValue = 1000000;
	/**
	 * 当前手指触摸点
	 */
	public float touchX = -1;
	/**
	 * Written and read through the overridden setY/getY; places the horizontal crosshair and the
	 * price it shows.
	 */
	private float touchY;
	/**
	 * K线集合
	 */
	public List<KData> kLines = null;
	/**
	 * 选定的K线在显示区域内的下标
	 */
	private int selectedIndex = 1;
	/**
	 * 文字颜色/表头文字颜色
	 */
	private int textColor = Color.parseColor("#858fb3"), titleColor = Color.parseColor("#1f2e5b");
	/**
	 * 三条指标线颜色
	 */
	private int ma1Color, ma2Color, ma3Color;

	/** TextureView宽高*/
	private float canvasWidth;
	/**
	 * Canvas size is read from the locked canvas in every frame, as are all the layout values
	 * derived from it below.
	 */
	private float canvasHeight;
	/** 蜡烛宽度*/
	private float barWidth;
	/** 十字线颜色*/
	private int crossLineColor = Color.GRAY;
	/** 价格标签背景颜色*/
	private int maskColor = Color.argb(220, 100, 100, 100);
	/** 下跌颜色*/
	private int fallColor = Color.rgb(37, 155, 36);
	/** K线展示区域宽度*/
	private float plotWidth;
	/** K线展示区域底部Y坐标*/
	private float plotBottom;
	/** 主图高度*/
	private float mainChartHeight;
	/** 副图高度*/
	private float indexHeight;
	/**
	 * 大于0时显示十字线
	 */
	private int touchState = -10;
	/**
	 * 显示的K线数目
	 */
	private int visibleCount = 0;
	/**
	 * 十字线所在K线的下标
	 */
	private int crosshairIndex = -1;
	/**
	 * 拖动偏移量
	 */
	private int dragOffset = 0;
	/**
	 * 是否是多点触摸状态
	 */
	private boolean multiTouch = false;
	private boolean pendingRedraw = false;
	private boolean pendingLoad = false;
	private int pendingCount = 0;
	/**
	 * Crosshair mode. While true, single-finger moves select a bar instead of scrolling; a finger
	 * lift or a second-finger lift clears it.
	 */
	private boolean choiceLine = false;
	/**
	 * 双指距离
	 */
	protected float startDistance = 0;
	/**
	 * Distance between the two fingers on the latest move. Compared with startDistance to decide
	 * between zooming in and zooming out.
	 */
	protected float currentDistance = 0;
	/**
	 * Finger positions from the previous pinch step. Set on second-finger down only when the
	 * spread exceeds the threshold, then updated on every qualifying move.
	 */
	protected PointF firstPointer;
	protected PointF secondPointer;
	/**
	 * Every touch event is passed to this detector first, whatever the value of movable.
	 */
	private GestureDetector gestureDetector = new GestureDetector(new ChartGestureListener(this));

	/**
	 * Only x is used. It holds the previous touch x in dp, and 0 means no previous point, so the
	 * first move after a lift does not scroll.
	 */
	private PointF lastTouchPoint;

	private int resetDelay = 200;

	/**
	 * When false, onTouchEvent forwards events to the gesture detector only, so there is no zoom,
	 * scroll or crosshair selection.
	 */
	private boolean movable;
	/**
	 * Together with movable it enables the price-panel legend; together with choiceLine it shows
	 * per-bar values in the indicator legend.
	 */
	private boolean showDetial;

	/**
	 * True when the last visible bar is the last bar in the list; recomputed by setVisibleCount.
	 */
	private boolean atRightEdge = false;
	/** 网格颜色*/
	private int gridColor = Color.argb(255, 100, 100, 100);
	/** 竖向虚线颜色*/
	private int borderColor = Color.argb(255, 60, 60, 60);
	private int highlightColor = Color.argb(120, 50, 180, 230);

	/**
	 * Values "0" to "4" pick the number of decimals in priceFormat; any other value leaves
	 * priceFormat unset.
	 */
	private String precisionKey;
	/**
	 * Converts the bar fields to float for all calculations and formats indicator values for the
	 * legends.
	 */
	private QuoteParser quoteParser;
	private DecimalFormat priceFormat;
	/**
	 * Receives show/hide requests for the detail view and the bar selected under the crosshair.
	 */
	ChartCallback listener;
	int backgroundColor;

	/**
	 * Paddings are in pixels, converted from dp in the constructor. The right padding reserves
	 * room for the axis labels drawn just past the plot edge.
	 */
	private float topPaddingF;
	private float bottomPaddingF;
	/**
	 * Vertical gap between the price panel and the indicator panel.
	 */
	private float gapHeight;
	private float leftPaddingF;
	private float rightPaddingF;
	/**
	 * A quarter of plotWidth. It places the vertical grid lines and spaces the second and third
	 * legend entries.
	 */
	private float gridColumnWidth;

	private int innerPadding;
	/**
	 * x of the first legend dot. Reset to innerPadding on a lift and overwritten with the fixed
	 * value from getLegendX or getIndexLegendX while drawing.
	 */
	private float legendX;
	private int dotRadius;
	int labelTextSize;
	int labelOffset;
	int dotOffsetY;
	/**
	 * Solid one-pixel lines for the panel borders.
	 */
	private Paint gridPaint;
	/**
	 * Used for the price-axis labels and for the crosshair price tag; its color is switched to
	 * titleColor for the labels and to white for the tag.
	 */
	private Paint labelPaint;
	/**
	 * Used only in the constructor, to measure font metrics for textBaseline.
	 */
	private Paint titlePaint;
	/**
	 * Offset that centers text vertically on a y coordinate: half the text height minus the
	 * descent.
	 */
	private float textBaseline;
	private float textOffsetY;
	/**
	 * Fill used for the background of the crosshair price tag.
	 */
	private Paint maskPaint;
	/**
	 * Dash of 6 px on and 8 px off with phase 1, applied to paint for the horizontal grid lines.
	 */
	private PathEffect dashEffect;
	/**
	 * Dashed stroke for the vertical grid lines in the price panel.
	 */
	private Paint borderPaint;
	/**
	 * Reused every frame and reset before the vertical grid lines are added.
	 */
	private Path gridPath;

	/**
	 * 构造器
	 */
	public KLineView(Context context, ChartCallback listener, String precisionKey) {
		// Fixes colors, paints and dp-based sizes; anything that depends on the canvas size is
		// computed later in each drawChart frame.
		super(context);
		// These three colors also serve as the first, second and third line colors of every
		// lower-panel indicator and of the Bollinger bands.
		ma1Color = getResources().getColor(R.color.chart_color1);
		ma2Color = getResources().getColor(R.color.chart_color2);
		ma3Color = getResources().getColor(R.color.chart_color3);
		this.precisionKey = precisionKey;
		quoteParser = new QuoteParser();
		lastTouchPoint = new PointF(0, 0);
		// Maps the precision key to a shared DecimalFormat; the price-axis labels, the MA legend
		// and the crosshair price tag all go through priceFormat.
		if (precisionKey != null) {
			if ("0".equals(precisionKey)) {
				priceFormat = NumberFormats.noDecimalFormat;
			} else if ("1".equals(precisionKey)) {
				priceFormat = NumberFormats.oneDecimalFormat;
			} else if ("2".equals(precisionKey)) {
				priceFormat = NumberFormats.twoDecimalFormat;
			} else if ("3".equals(precisionKey)) {
				priceFormat = NumberFormats.threeDecimalFormat;
			} else if ("4".equals(precisionKey)) {
				priceFormat = NumberFormats.fourDecimalFormat;
			}
		}
		// Registers this view as its own listener; drawing starts only once the surface becomes
		// available.
		setSurfaceTextureListener(this);
		this.listener = listener;
		// Night mode loads an alternate palette from resources; day mode keeps a hard-coded grid
		// color.
		if (UserSession.isNightMode(context)) {
			backgroundColor = getResources().getColor(R.color.main_background2);
			gridColor = getResources().getColor(R.color.chart_grid_color2);

			titleColor = getResources().getColor(R.color.text_white);
			textColor = getResources().getColor(R.color.text_gray4);
		} else {
			backgroundColor = getResources().getColor(R.color.main_background);
			gridColor = Color.argb(255, 100, 100, 100);

			titleColor = getResources().getColor(R.color.text_deep_gray);
			textColor = getResources().getColor(R.color.text_gray1);
		}
		paint = new Paint();
		// dip2px converts dp to pixels for the current screen density.
		topPaddingF = ScreenUtil.dip2px(context, 0);
		bottomPaddingF = ScreenUtil.dip2px(context, 1);
		gapHeight = ScreenUtil.dip2px(context, 8);
		leftPaddingF = ScreenUtil.dip2px(context, 0);
		rightPaddingF = ScreenUtil.dip2px(context, 61);
		innerPadding = ScreenUtil.dip2px(context, 3);
		// 此时 dotRadius 尚未赋值
		legendX = leftPaddingF + dotRadius;
		dotRadius = ScreenUtil.dip2px(context, 2);

		labelTextSize = ScreenUtil.dip2px(context, 10);
		labelOffset = ScreenUtil.dip2px(context, 2);
		dotOffsetY = ScreenUtil.dip2px(context, 2);
		gridPaint = new Paint();
		gridPaint.setStyle(Paint.Style.FILL);
		gridPaint.setStrokeWidth(1);
		gridPaint.setColor(gridColor);
		gridPaint.setAntiAlias(true);

		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(gridColor);
		labelPaint.setStyle(Paint.Style.FILL);
		labelPaint.setPathEffect(null);
		labelPaint.setStrokeWidth(1);
		labelPaint.setTextSize(labelTextSize);
		labelPaint.setTextAlign(Paint.Align.LEFT);

		titlePaint = new Paint();
		titlePaint.setStyle(Paint.Style.FILL);
		titlePaint.setColor(Color.BLACK);
		titlePaint.setStrokeWidth(1);
		titlePaint.setTextSize(ScreenUtil.dip2px(context, 12));
		titlePaint.setTextAlign(Paint.Align.LEFT);
		// Example: with a font top of -14 and a bottom of 4, the offset is (4 + 14) / 2 - 4 = 5,
		// so a baseline drawn 5 px below a y value centers the text on it.
		Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
		textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
		textOffsetY = textBaseline;
		maskPaint = new Paint();
		maskPaint.setStyle(Paint.Style.STROKE);
		maskPaint.setColor(maskColor);
		// Style is set twice; FILL, set last, is the one in effect.
		maskPaint.setStyle(Paint.Style.FILL);
		dashEffect = new DashPathEffect(new float[] { 6, 8, 6, 8 }, 1);
		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(borderColor);
		// Gets its own DashPathEffect with the same pattern as dashEffect, so it is not shared
		// with paint.
		borderPaint.setPathEffect(new DashPathEffect(new float[] { 6, 8, 6, 8 }, 1));
		gridPath = new Path();
	}

	/**
	 * Returns startIndex, the list index of the leftmost visible bar.
	 */
	public int getPoints() {
		return startIndex;
	}

	/**
	 * Until true, drawChart skips bars, overlays and legends.
	 */
	public void setInitFlag(boolean initialized) {
		this.initialized = initialized;
	}

	/**
	 * selectedIndex counts from the window start; add startIndex to get the list index.
	 */
	public int getN() {
		return selectedIndex;
	}

	public void setN(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	/**
	 * 重新计算全部指标数据
	 */
	public synchronized void setIndex(String type) {
		// Recomputes from the whole kLines list. It first builds the price overlay: the MA lists
		// when type is not BOLL, the bands when it is. It then widens maxPrice/minPrice over the
		// bars from startIndex to the end, and finally computes the one indicator named by type
		// with its range over the same bars. Any exception is printed, and setIndex ends with
		// whatever was filled so far.
		try {
			// Every array is cleared first, so afterwards only the array of the chosen type is
			// non-null; drawChart picks which one to read from indexType.
			macdValues = null;
			volValues = null;
			kdjValues = null;
			rsiValues = null;
			bollValues = null;
			obvValues = null;
			cciValues = null;
			psyValues = null;
			// With a null list nothing is computed, and every indicator array stays null.
			if (kLines != null) {
				if (!"BOLL".equals(type)) {
					indexType = type;
					showMA = true;
					// The lists are cleared and reused, so after the loop each holds exactly
					// kLines.size() entries.
					if (ma5List != null) {
						ma5List.clear();
					} else {
						ma5List = new ArrayList<>();
					}
					if (ma10List != null) {
						ma10List.clear();
					} else {
						ma10List = new ArrayList<>();
					}
					if (ma20List != null) {
						ma20List.clear();
					} else {
						ma20List = new ArrayList<>();
					}
					// Each average is a plain mean of the last 5, 10 or 20 closes, bar i included.
					// Example: closes 10, 11, 12, 13, 14 at indices 0 to 4 give ma5 = 12 at index
					// 4; earlier indices get 0.
					for (int i = 0; i < kLines.size(); i++) {
						float ma5;
						if (i >= 4) {
							float sum = 0.0F;
							for (int j = 0; j < 5; j++) {
								ConfigManager.getInstance().mark(j);
								sum += quoteParser.toFloat(kLines.get(i - j).getClose());
							}
							ma5 = sum / 5.0F;
						} else {
							ma5 = 0.0F;
						}
						float ma10;
						if (i >= 9) {
							float sum = 0.0F;
							for (int j = 0; j < 10; j++) {
								sum += quoteParser.toFloat(kLines.get(i - j).getClose());
							}
							ma10 = sum / 10.0F;
						} else {
							ma10 = 0.0F;
						}
						float ma20;
						if (i >= 19) {
							float sum = 0.0F;
							for (int j = 0; j < 20; j++) {
								sum += quoteParser.toFloat(kLines.get(i - j).getClose());
							}
							ma20 = sum / 20.0F;
						} else {
							ma20 = 0.0F;
						}
						ma5List.add(ma5);
						ma10List.add(ma10);
						ma20List.add(ma20);
					}
					// After setData, startIndex is size - visibleCount, so scanning from
					// startIndex to the end covers exactly the visible bars.
					maxPrice = 0.0F;
					minPrice = bigValue;
					for (int i = startIndex; i < kLines.size(); i++) {
						float low = quoteParser.toFloat(kLines.get(i).getLow());
						float high = quoteParser.toFloat(kLines.get(i).getHigh());
						float ma5 = ma5List.get(i);
						float ma10 = ma10List.get(i);
						float ma20 = ma20List.get(i);
						if (i >= startIndex) {
							if (maxPrice < high) {
								maxPrice = high;
							}
							if (maxPrice < ma5) {
								maxPrice = ma5;
							}
							if (maxPrice < ma10) {
								maxPrice = ma10;
							}
							if (maxPrice < ma20) {
								maxPrice = ma20;
							}
							// Zero lows and zero MA entries (bars before a window fills) are
							// skipped for the minimum, so the lower bound is not pulled down to 0.
							if (minPrice > low && low != 0.0F) {
								minPrice = low;
							}
							if (minPrice > ma5 && ma5 != 0.0F) {
								minPrice = ma5;
							}
							if (minPrice > ma10 && ma10 != 0.0F) {
								minPrice = ma10;
							}
							if (minPrice > ma20 && ma20 != 0.0F) {
								minPrice = ma20;
							}
						}
					}
				} else {
					indexType = type;
					showMA = false;
					// BOLL mode starts the range from highs and lows only; the bands widen it
					// further below.
					maxPrice = 0.0F;
					minPrice = bigValue;
					for (int m = startIndex; m < kLines.size(); m++) {
						if (maxPrice < quoteParser.toFloat(kLines.get(m).getHigh())) {
							maxPrice = quoteParser.toFloat(kLines.get(m).getHigh());
						}
						float low = quoteParser.toFloat(kLines.get(m).getLow());
						if (minPrice > low && low != 0.0F) {
							minPrice = low;
						}
					}
					bollValues = new float[3][kLines.size()];
					float[] mid = bollValues[0];
					float[] upper = bollValues[1];
					float[] lower = bollValues[2];
					float sumSquare = 0.0F;
					// Mid is the 26-bar mean of closes; it stays 0 before index 25.
					for (int i = 0; i < kLines.size(); i++) {
						float avg = 0.0F;
						if (i >= bollParams[0] - 1) {
							float sum = 0.0F;
							for (int j = 0; j < bollParams[0]; j++) {
								sum += quoteParser.toFloat(kLines.get(i - j).getClose());
							}
							avg = sum / bollParams[0];
						}
						mid[i] = avg;
					}
					// Seeds the sum of squares with the 25 terms for indices 25 to 49. Each term
					// uses that bar's own mid value. The first band therefore appears at index 50,
					// and the list must hold at least 50 bars or get() throws into the outer
					// catch.
					for (int i = bollParams[0] - 1; i < bollParams[0] + bollParams[0] - 2; i++) {
						float diff = quoteParser.toFloat(kLines.get(i).getClose()) - mid[i];
						sumSquare += diff * diff;
					}
					// 滑动窗口计算标准差
					int i = bollParams[0] + bollParams[0] - 2;
					// removedSquare holds the term of the oldest bar of the previous window and is
					// subtracted on the next step, so the sum always spans 26 terms. It starts at
					// 0 because the first window, indices 25 to 50, is already complete.
					float removedSquare = 0.0F;
					while (i < kLines.size()) {
						float diff = quoteParser.toFloat(kLines.get(i).getClose()) - mid[i];
						sumSquare = sumSquare - removedSquare + diff * diff;
						// The band is twice the root mean square of the 26 terms. Example: a sum
						// of 104 gives sqrt(104 / 26) = 2, so the band is 4 and upper = mid + 4.
						float band = (float) Math.sqrt(sumSquare / bollParams[0]) * bollParams[1];
						upper[i] = mid[i] + band;
						lower[i] = mid[i] - band;
						// Only bars from startIndex on widen the price range, and only where both
						// bands are non-zero.
						if (i >= startIndex && upper[i] != 0.0F && lower[i] != 0.0F) {
							if (maxPrice < upper[i]) {
								maxPrice = upper[i];
							}
							if (minPrice > lower[i]) {
								minPrice = lower[i];
							}
						}
						// The oldest bar of the current window, i - 25, is read before i moves on;
						// its square is subtracted on the next step.
						float oldDiff = quoteParser.toFloat(kLines.get(i - bollParams[0] + 1).getClose()) - mid[i - bollParams[0] + 1];
						i++;
						removedSquare = oldDiff * oldDiff;
					}
				}
				// The range is seeded at plus and minus ten times bigValue so any DIF, DEA or bar
				// value replaces it.
				if ("MACD".equals(type)) {
					maxIndexValue = -10.0F * bigValue;
					minIndexValue = 10.0F * bigValue;
					macdValues = new float[3][kLines.size()];
					for (int i = 0; i < 3; i++) {
						// If any period is outside 1..size, the method returns with macdValues
						// allocated but all zeros.
						if (macdPeriods[i] > kLines.size() || macdPeriods[i] < 1) {
							return;
						}
					}
					float[] dif = macdValues[0];
					float[] dea = macdValues[1];
					float[] bar = macdValues[2];
					float emaShort = 0.0F;
					float emaLong = 0.0F;
					float[] factors = new float[3];
					float[] sums = new float[3];
					int[] periods = new int[3];
					// Smoothing factors are 2 / (n + 1): about 0.154 for 12 bars and about 0.074
					// for 26.
					for (int i = 0; i < 3; i++) {
						periods[i] = macdPeriods[i];
						factors[i] = 2.0F / (periods[i] + 1);
						sums[i] = 0.0F;
					}
					for (int i = 0; i < kLines.size(); i++) {
						float close = quoteParser.toFloat(kLines.get(i).getClose());
						// Each EMA is 0 until index n - 1, is seeded there with the simple mean of
						// the first n closes, and then follows the exponential update.
						if (i < periods[0]) {
							sums[0] += close;
							emaShort = i != periods[0] - 1 ? 0.0F : sums[0] / periods[0];
						} else {
							emaShort = (close - emaShort) * factors[0] + emaShort;
						}
						if (i < periods[1]) {
							sums[1] += close;
							emaLong = i != periods[1] - 1 ? 0.0F : sums[1] / periods[1];
						} else {
							emaLong = (close - emaLong) * factors[1] + emaLong;
						}
						// DIF is 0 before index 26, because both EMAs must be past their seed bar.
						dif[i] = i >= periods[0] - 1 && i >= periods[1] ? emaShort - emaLong : 0.0F;
						if (i >= startIndex) {
							if (maxIndexValue <= dif[i]) {
								maxIndexValue = dif[i];
							}
							if (minIndexValue >= dif[i]) {
								minIndexValue = dif[i];
							}
						}
						// Sums DIF up to index 34. Since DIF is 0 before 26, the sum covers the 9
						// values from 26 to 34, and their mean seeds DEA at index 34. After that
						// DEA uses a fixed weight of 0.2, which equals 2 / (9 + 1).
						if (i < periods[1] + periods[2]) {
							sums[2] += dif[i];
							dea[i] = i != periods[1] + periods[2] - 1 ? 0.0F : sums[2] / periods[2];
						} else {
							dea[i] = (float) ((dif[i] - dea[i - 1]) * 0.2) + dea[i - 1];
						}
						if (i >= startIndex) {
							if (maxIndexValue <= dea[i]) {
								maxIndexValue = dea[i];
							}
							if (minIndexValue >= dea[i]) {
								minIndexValue = dea[i];
							}
						}
						bar[i] = dif[i] - dea[i];
						if (i >= startIndex) {
							if (maxIndexValue <= bar[i]) {
								maxIndexValue = bar[i];
							}
							if (minIndexValue >= bar[i]) {
								minIndexValue = bar[i];
							}
						}
					}
				}
				// The volume panel is drawn from zero, so only the maximum is tracked.
				if ("VOL".equals(type)) {
					volValues = new float[4][kLines.size()];
					maxIndexValue = -10.0F * bigValue;
					float[] volumes = volValues[3];
					float[] ma1 = volValues[0];
					float[] ma2 = volValues[1];
					float[] ma3 = volValues[2];
					// Raw volume is written before the averages of the same iteration, so
					// volumes[i - j] is already filled for every j used.
					for (int i = 0; i < kLines.size(); i++) {
						KData kData = kLines.get(i);
						volumes[i] = quoteParser.toFloat(kData.getVolume());
						if (i >= startIndex && maxIndexValue < volumes[i]) {
							maxIndexValue = volumes[i];
						}
						float avg3 = 0.0F;
						float avg1;
						if (i >= volPeriods[0] - 1) {
							float sum = 0.0F;
							for (int j = 0; j < volPeriods[0]; j++) {
								sum += volumes[i - j];
							}
							avg1 = sum / volPeriods[0];
						} else {
							avg1 = 0.0F;
						}
						float avg2;
						if (i >= volPeriods[1] - 1) {
							float sum = 0.0F;
							for (int j = 0; j < volPeriods[1]; j++) {
								sum += volumes[i - j];
							}
							avg2 = sum / volPeriods[1];
						} else {
							avg2 = 0.0F;
						}
						if (i >= volPeriods[2] - 1) {
							float sum = 0.0F;
							for (int j = 0; j < volPeriods[2]; j++) {
								sum += volumes[i - j];
							}
							avg3 = sum / volPeriods[2];
						}
						ma1[i] = avg1;
						ma2[i] = avg2;
						ma3[i] = avg3;
					}
				}
				// Needs at least 9 bars; the seed reads index 8 directly.
				if ("KDJ".equals(type)) {
					kdjValues = new float[3][kLines.size()];
					maxIndexValue = -10.0F * bigValue;
					minIndexValue = 10.0F * bigValue;
					int n = kdjPeriods[0];
					int kSmooth = kdjPeriods[1];
					int dSmooth = kdjPeriods[2];
					float[] k = kdjValues[0];
					float[] d = kdjValues[1];
					float[] j = kdjValues[2];
					if (kSmooth <= 0) {
						kSmooth = 3;
					}
					if (dSmooth <= 0) {
						dSmooth = 3;
					}
					// The first RSV comes from the high and low of bars 0 to 8 and the close of
					// bar 8; a flat range gives 50.
					float high = quoteParser.toFloat(kLines.get(n - 1).getHigh());
					float low = quoteParser.toFloat(kLines.get(n - 1).getLow());
					for (int i = n - 1; i >= 0; i--) {
						if (high < quoteParser.toFloat(kLines.get(i).getHigh())) {
							high = quoteParser.toFloat(kLines.get(i).getHigh());
						}
						low = low > quoteParser.toFloat(kLines.get(i).getLow()) ? quoteParser.toFloat(kLines.get(i).getLow()) : low;
					}
					float rsv;
					if (high <= low) {
						rsv = 50.0F;
					} else {
						rsv = (quoteParser.toFloat(kLines.get(n - 1).getClose()) - low) / (high - low) * 100.0F;
					}
					// K, D and J at index 8 all start at that RSV; earlier entries are set to 0.
					j[n - 1] = rsv;
					d[n - 1] = rsv;
					k[n - 1] = rsv;
					for (int i = 0; i < n - 1; i++) {
						k[i] = 0.0F;
						d[i] = 0.0F;
						j[i] = 0.0F;
					}
					int i = n;
					float lastRsv = rsv;
					while (i < kLines.size()) {
						float periodHigh = quoteParser.toFloat(kLines.get(i).getHigh());
						float periodLow = quoteParser.toFloat(kLines.get(i).getLow());
						// The window is bars i - 8 to i. If it is flat, the RSV of the previous
						// bar is kept.
						for (int m = i - 1; m > i - n; m--) {
							if (periodHigh < quoteParser.toFloat(kLines.get(m).getHigh())) {
								periodHigh = quoteParser.toFloat(kLines.get(m).getHigh());
							}
							periodLow = periodLow > quoteParser.toFloat(kLines.get(m).getLow()) ? quoteParser.toFloat(kLines.get(m).getLow()) : periodLow;
						}
						float nextRsv;
						if (periodHigh <= periodLow) {
							nextRsv = rsv;
						} else {
							rsv = (quoteParser.toFloat(kLines.get(i).getClose()) - periodLow) / (periodHigh - periodLow) * 100.0F;
							nextRsv = rsv;
						}
						// K = previous K * 2/3 + RSV / 3, D = K / 3 + previous D * 2/3, J = 3K -
						// 2D. Example: K, D = 50 and RSV = 80 give K = 60, D ≈ 53.33, J ≈ 73.33.
						k[i] = k[i - 1] * (kSmooth - 1) / kSmooth + rsv / kSmooth;
						d[i] = k[i] / dSmooth + d[i - 1] * (dSmooth - 1) / dSmooth;
						j[i] = 3.0F * k[i] - 2.0F * d[i];
						if (i >= startIndex) {
							if (maxIndexValue < k[i]) {
								maxIndexValue = k[i];
							}
							if (maxIndexValue < d[i]) {
								maxIndexValue = d[i];
							}
							if (maxIndexValue < j[i]) {
								maxIndexValue = j[i];
							}
							if (minIndexValue > k[i]) {
								minIndexValue = k[i];
							}
							if (minIndexValue > d[i]) {
								minIndexValue = d[i];
							}
							if (minIndexValue > j[i]) {
								minIndexValue = j[i];
							}
						}
						i++;
						lastRsv = rsv;
						rsv = nextRsv;
					}
				}
				// RSI values lie in 0..100, so the range is seeded from 0 and bigValue.
				if ("RSI".equals(type)) {
					rsiValues = new float[3][kLines.size()];
					maxIndexValue = 0.0F;
					minIndexValue = bigValue;
					float[] ups = new float[3];
					float[] downs = new float[3];
					// For each period p, sums rises and falls between bars 0 and p - 1; an
					// unchanged close goes to the fall branch and adds 0. A flat history gives 50
					// at index p - 1.
					for (int i = 0; i < 3; i++) {
						for (int j = 1; j < rsiPeriods[i]; j++) {
							if (quoteParser.toFloat(kLines.get(j).getClose()) > quoteParser.toFloat(kLines.get(j - 1).getClose())) {
								ups[i] = quoteParser.toFloat(kLines.get(j).getClose()) - quoteParser.toFloat(kLines.get(j - 1).getClose()) + ups[i];
							} else {
								downs[i] = quoteParser.toFloat(kLines.get(j - 1).getClose()) - quoteParser.toFloat(kLines.get(j).getClose()) + downs[i];
							}
						}
						if (ups[i] + downs[i] == 0.0F) {
							rsiValues[i][rsiPeriods[i] - 1] = 50.0F;
						} else {
							rsiValues[i][rsiPeriods[i] - 1] = ups[i] / (ups[i] + downs[i]) * 100.0F;
						}
					}
					float[] removedDowns = new float[3];
					float[] removedUps = new float[3];
					for (int i = 1; i < kLines.size(); i++) {
						// The periods ascend, so the inner loop stops at the first period that bar
						// i has not reached; shorter periods start updating sooner.
						for (int j = 0; j < 3 && i >= rsiPeriods[j]; j++) {
							ups[j] -= removedUps[j];
							downs[j] -= removedDowns[j];
							if (quoteParser.toFloat(kLines.get(i).getClose()) > quoteParser.toFloat(kLines.get(i - 1).getClose())) {
								ups[j] = quoteParser.toFloat(kLines.get(i).getClose()) - quoteParser.toFloat(kLines.get(i - 1).getClose()) + ups[j];
							} else {
								downs[j] = quoteParser.toFloat(kLines.get(i - 1).getClose()) - quoteParser.toFloat(kLines.get(i).getClose()) + downs[j];
							}
							// If no change happened in the window, the value of the previous bar
							// is copied.
							if (ups[j] + downs[j] == 0.0F) {
								rsiValues[j][i] = rsiValues[j][i - 1];
							} else {
								rsiValues[j][i] = ups[j] / (ups[j] + downs[j]) * 100.0F;
							}
							// Records the oldest change of the window (between bars i - p and i -
							// p + 1) so the next step can subtract it. Example, p = 6: at i = 6
							// the sums cover changes 1 to 6, and at i = 7 change 1 is dropped.
							removedDowns[j] = 0.0F;
							removedUps[j] = 0.0F;
							if (quoteParser.toFloat(kLines.get(i - rsiPeriods[j] + 1).getClose()) > quoteParser.toFloat(kLines.get(i - rsiPeriods[j]).getClose())) {
								removedUps[j] = quoteParser.toFloat(kLines.get(i - rsiPeriods[j] + 1).getClose()) - quoteParser.toFloat(kLines.get(i - rsiPeriods[j]).getClose());
							} else {
								removedDowns[j] = quoteParser.toFloat(kLines.get(i - rsiPeriods[j]).getClose()) - quoteParser.toFloat(kLines.get(i - rsiPeriods[j] + 1).getClose());
							}
							if (i >= startIndex) {
								if (maxIndexValue < rsiValues[j][i]) {
									maxIndexValue = rsiValues[j][i];
								}
								if (minIndexValue > rsiValues[j][i]) {
									minIndexValue = rsiValues[j][i];
								}
							}
						}
					}
				}
				// Each bar adds or subtracts close * volume / 1000 depending on whether the close
				// rose or fell, and leaves the value unchanged on an equal close. Example: close
				// 10 and volume 500 move the total by 5.
				if ("OBV".equals(type)) {
					obvValues = new float[2][kLines.size()];
					maxIndexValue = -1.0F * bigValue;
					minIndexValue = bigValue;
					float[] obv = obvValues[0];
					obv[0] = 0.0F;
					float amount = quoteParser.toFloat(kLines.get(0).getClose()) * quoteParser.toFloat(kLines.get(0).getVolume());
					for (int i = 1; i < kLines.size(); i++) {
						float close = quoteParser.toFloat(kLines.get(i).getClose());
						amount = quoteParser.toFloat(kLines.get(i).getVolume()) * close;
						if (quoteParser.toFloat(kLines.get(i).getClose()) > quoteParser.toFloat(kLines.get(i - 1).getClose())) {
							obv[i] = obv[i - 1] + amount / 1000.0F;
						} else if (quoteParser.toFloat(kLines.get(i).getClose()) < quoteParser.toFloat(kLines.get(i - 1).getClose())) {
							obv[i] = obv[i - 1] - amount / 1000.0F;
						} else {
							obv[i] = obv[i - 1];
						}
						if (i >= startIndex) {
							if (maxIndexValue < obv[i]) {
								maxIndexValue = obv[i];
							}
							if (minIndexValue > obv[i]) {
								minIndexValue = obv[i];
							}
						}
					}
				}
				if ("CCI".equals(type)) {
					cciValues = new float[2][kLines.size()];
					maxIndexValue = -1.0F * bigValue;
					minIndexValue = bigValue;
					float[] cci = cciValues[0];
					float[] ma = cciValues[1];
					cci[0] = 0.0F;
					double sum = 0.0;
					// Typical price is (high + low + close) / 3; the first 13 are summed in
					// advance.
					for (int i = 0; i < cciPeriods[0] - 1; i++) {
						float highLow = quoteParser.toFloat(kLines.get(i).getHigh()) + quoteParser.toFloat(kLines.get(i).getLow());
						sum += (double) ((quoteParser.toFloat(kLines.get(i).getClose()) + highLow) / 3.0F);
					}
					int i = cciPeriods[0] - 1;
					float removed = 0.0F;
					for (; i < kLines.size(); i++) {
						float highLow = quoteParser.toFloat(kLines.get(i).getHigh()) + quoteParser.toFloat(kLines.get(i).getLow());
						// Adds the current typical price and subtracts the one that left the
						// window, so the sum spans 14 bars; ma is set from index 13.
						sum = (quoteParser.toFloat(kLines.get(i).getClose()) + highLow) / 3.0F + (sum - removed);
						ma[i] = (float) (sum / cciPeriods[0]);
						float oldHighLow = quoteParser.toFloat(kLines.get(i - cciPeriods[0] + 1).getHigh()) + quoteParser.toFloat(kLines.get(i - cciPeriods[0] + 1).getLow());
						removed = (quoteParser.toFloat(kLines.get(i - cciPeriods[0] + 1).getClose()) + oldHighLow) / 3.0F;
					}
					// Index 12 is zeroed so that a zero deviation at index 13 can copy cci[12].
					cci[cciPeriods[0] - 2] = 0.0F;
					for (int j = cciPeriods[0] - 1; j < kLines.size(); j++) {
						double deviation = 0.0;
						for (int m = j - cciPeriods[0] + 1; m <= j; m++) {
							float highLow = quoteParser.toFloat(kLines.get(m).getHigh()) + quoteParser.toFloat(kLines.get(m).getLow());
							// Mean deviation is the sum of absolute differences from ma[j] over
							// the 14 bars; dividing it by 14 and scaling by 0.015 gives the
							// standard CCI divisor. Example: typical price 102, ma 100, mean
							// deviation 1 gives 2 / 0.015 ≈ 133.3.
							deviation += (double) Math.abs((quoteParser.toFloat(kLines.get(m).getClose()) + highLow) / 3.0F - ma[j]);
						}
						if (deviation == 0.0) {
							cci[j] = cci[j - 1];
						} else {
							float highLow = quoteParser.toFloat(kLines.get(j).getHigh()) + quoteParser.toFloat(kLines.get(j).getLow());
							cci[j] = (float) (((quoteParser.toFloat(kLines.get(j).getClose()) + highLow) / 3.0F - ma[j]) / (deviation * 0.015 / cciPeriods[0]));
						}
						if (j >= startIndex) {
							if (maxIndexValue < cci[j]) {
								maxIndexValue = cci[j];
							}
							if (minIndexValue > cci[j]) {
								minIndexValue = cci[j];
							}
						}
					}
				}
				if ("PSY".equals(type)) {
					psyValues = new float[2][kLines.size()];
					maxIndexValue = -1.0F * bigValue;
					minIndexValue = bigValue;
					float[] psy = psyValues[0];
					double upDays = 0.0;
					// Counts rising closes among changes 1 to 11, one fewer than the period, so
					// that adding change i completes a window of 12.
					for (int i = 1; i < psyPeriods[0]; i++) {
						upDays = quoteParser.toFloat(kLines.get(i).getClose()) > quoteParser.toFloat(kLines.get(i - 1).getClose()) ? 1.0 + upDays : upDays;
					}
					for (int i = psyPeriods[0]; i < kLines.size(); i++) {
						if (quoteParser.toFloat(kLines.get(i).getClose()) > quoteParser.toFloat(kLines.get(i - 1).getClose())) {
							upDays += 1.0;
						}
						// Example: 9 rises out of 12 give 75.
						psy[i] = (float) (upDays / psyPeriods[0] * 100.0);
						int oldest = i - psyPeriods[0] + 1;
						// Drops the change at index i - 11, the oldest one in the window, before
						// the next bar is added.
						upDays = quoteParser.toFloat(kLines.get(oldest).getClose()) > quoteParser.toFloat(kLines.get(oldest - 1).getClose()) ? upDays - 1.0 : upDays;
						if (i >= startIndex) {
							if (maxIndexValue < psy[i]) {
								maxIndexValue = psy[i];
							}
							if (minIndexValue > psy[i]) {
								minIndexValue = psy[i];
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Exceptions are printed and swallowed; arrays and ranges keep whatever was filled
			// before the failure.
			e.printStackTrace();
		}
	}

	/**
	 * 十字线显示时重新计算指标(不含MACD与布林线)
	 */
	public void recalculate(String type) {
		// Same formulas as setIndex, but other arrays are not cleared, maxPrice/minPrice are not
		// touched, there is no try/catch, and no lock is taken here. drawCrossLine calls it while
		// drawChart holds the lock. For type BOLL nothing is recomputed.
		if (!"BOLL".equals(type)) {
			indexType = type;
			showMA = true;
			if (ma5List != null) {
				ma5List.clear();
			} else {
				ma5List = new ArrayList<>();
			}
			if (ma10List != null) {
				ma10List.clear();
			} else {
				ma10List = new ArrayList<>();
			}
			if (ma20List != null) {
				ma20List.clear();
			} else {
				ma20List = new ArrayList<>();
			}
			for (int i = 0; i < kLines.size(); i++) {
				float ma5;
				if (i >= 4) {
					float sum = 0.0F;
					for (int j = 0; j < 5; j++) {
						sum += quoteParser.toFloat(kLines.get(i - j).getClose());
					}
					ma5 = sum / 5.0F;
				} else {
					ma5 = 0.0F;
				}
				float ma10;
				if (i >= 9) {
					float sum = 0.0F;
					for (int j = 0; j < 10; j++) {
						sum += quoteParser.toFloat(kLines.get(i - j).getClose());
					}
					ma10 = sum / 10.0F;
				} else {
					ma10 = 0.0F;
				}
				float ma20;
				if (i >= 19) {
					float sum = 0.0F;
					for (int j = 0; j < 20; j++) {
						sum += quoteParser.toFloat(kLines.get(i - j).getClose());
					}
					ma20 = sum / 20.0F;
				} else {
					ma20 = 0.0F;
				}
				ma5List.add(ma5);
				ma10List.add(ma10);
				ma20List.add(ma20);
			}
		}
		// Produces the same values as the VOL branch of setIndex; each average accumulates in
		// place and is divided once the window is summed.
		if ("VOL".equals(type)) {
			volValues = new float[4][kLines.size()];
			maxIndexValue = -10.0F * bigValue;
			float[] volumes = volValues[3];
			float[] ma1 = volValues[0];
			float[] ma2 = volValues[1];
			float[] ma3 = volValues[2];
			for (int i = 0; i < kLines.size(); i++) {
				KData kData = kLines.get(i);
				volumes[i] = quoteParser.toFloat(kData.getVolume());
				if (i >= startIndex && maxIndexValue < volumes[i]) {
					maxIndexValue = volumes[i];
				}
				float avg1 = 0.0F;
				float avg2 = 0.0F;
				float avg3 = 0.0F;
				if (i >= volPeriods[0] - 1) {
					for (int j = 0; j < volPeriods[0]; j++) {
						avg1 += volumes[i - j];
					}
					avg1 /= (float) volPeriods[0];
				}
				if (i >= volPeriods[1] - 1) {
					for (int j = 0; j < volPeriods[1]; j++) {
						avg2 += volumes[i - j];
					}
					avg2 /= (float) volPeriods[1];
				}
				if (i >= volPeriods[2] - 1) {
					for (int j = 0; j < volPeriods[2]; j++) {
						avg3 += volumes[i - j];
					}
					avg3 /= (float) volPeriods[2];
				}
				ma1[i] = avg1;
				ma2[i] = avg2;
				ma3[i] = avg3;
			}
		}
		// Same KDJ recurrence as setIndex; needs at least 9 bars.
		if ("KDJ".equals(type)) {
			kdjValues = new float[3][kLines.size()];
			maxIndexValue = -10.0F * bigValue;
			minIndexValue = 10.0F * bigValue;
			int n = kdjPeriods[0];
			int kSmooth = kdjPeriods[1];
			int dSmooth = kdjPeriods[2];
			float[] k = kdjValues[0];
			float[] d = kdjValues[1];
			float[] j = kdjValues[2];
			if (kSmooth <= 0) {
				kSmooth = 3;
			}
			if (dSmooth <= 0) {
				dSmooth = 3;
			}
			float high = quoteParser.toFloat(kLines.get(n - 1).getHigh());
			float low = quoteParser.toFloat(kLines.get(n - 1).getLow());
			for (int i = n - 1; i >= 0; i--) {
				if (high < quoteParser.toFloat(kLines.get(i).getHigh())) {
					high = quoteParser.toFloat(kLines.get(i).getHigh());
				}
				low = low > quoteParser.toFloat(kLines.get(i).getLow()) ? quoteParser.toFloat(kLines.get(i).getLow()) : low;
			}
			float lastRsv;
			if (high <= low) {
				lastRsv = 50.0F;
			} else {
				lastRsv = (quoteParser.toFloat(kLines.get(n - 1).getClose()) - low) / (high - low) * 100.0F;
			}
			j[n - 1] = lastRsv;
			d[n - 1] = lastRsv;
			k[n - 1] = lastRsv;
			for (int i = 0; i < n - 1; i++) {
				k[i] = 0.0F;
				d[i] = 0.0F;
				j[i] = 0.0F;
			}
			float rsv = lastRsv;
			for (int i = n; i < kLines.size(); i++) {
				float periodHigh = quoteParser.toFloat(kLines.get(i).getHigh());
				float periodLow = quoteParser.toFloat(kLines.get(i).getLow());
				for (int m = i - 1; m > i - n; m--) {
					if (periodHigh < quoteParser.toFloat(kLines.get(m).getHigh())) {
						periodHigh = quoteParser.toFloat(kLines.get(m).getHigh());
					}
					periodLow = periodLow > quoteParser.toFloat(kLines.get(m).getLow()) ? quoteParser.toFloat(kLines.get(m).getLow()) : periodLow;
				}
				// A flat window reuses lastRsv, the last RSV taken from a non-flat window, which
				// matches what setIndex carries forward.
				if (periodHigh <= periodLow) {
					rsv = lastRsv;
				} else {
					float newRsv = 100.0F * ((quoteParser.toFloat(kLines.get(i).getClose()) - periodLow) / (periodHigh - periodLow));
					lastRsv = newRsv;
					rsv = newRsv;
				}
				k[i] = k[i - 1] * (kSmooth - 1) / kSmooth + rsv / kSmooth;
				d[i] = k[i] / dSmooth + d[i - 1] * (dSmooth - 1) / dSmooth;
				j[i] = 3.0F * k[i] - 2.0F * d[i];
				if (i >= startIndex) {
					if (maxIndexValue < k[i]) {
						maxIndexValue = k[i];
					}
					if (maxIndexValue < d[i]) {
						maxIndexValue = d[i];
					}
					if (maxIndexValue < j[i]) {
						maxIndexValue = j[i];
					}
					if (minIndexValue > k[i]) {
						minIndexValue = k[i];
					}
					if (minIndexValue > d[i]) {
						minIndexValue = d[i];
					}
					if (minIndexValue > j[i]) {
						minIndexValue = j[i];
					}
				}
			}
		}
		// Identical to the RSI branch of setIndex, including the seeding and the removal of the
		// oldest change.
		if ("RSI".equals(type)) {
			rsiValues = new float[3][kLines.size()];
			maxIndexValue = 0.0F;
			minIndexValue = bigValue;
			float[] ups = new float[3];
			float[] downs = new float[3];
			for (int i = 0; i < 3; i++) {
				for (int j = 1; j < rsiPeriods[i]; j++) {
					if (quoteParser.toFloat(kLines.get(j).getClose()) > quoteParser.toFloat(kLines.get(j - 1).getClose())) {
						ups[i] = quoteParser.toFloat(kLines.get(j).getClose()) - quoteParser.toFloat(kLines.get(j - 1).getClose()) + ups[i];
					} else {
						downs[i] = quoteParser.toFloat(kLines.get(j - 1).getClose()) - quoteParser.toFloat(kLines.get(j).getClose()) + downs[i];
					}
				}
				if (ups[i] + downs[i] == 0.0F) {
					rsiValues[i][rsiPeriods[i] - 1] = 50.0F;
				} else {
					rsiValues[i][rsiPeriods[i] - 1] = ups[i] / (ups[i] + downs[i]) * 100.0F;
				}
			}
			float[] removedDowns = new float[3];
			float[] removedUps = new float[3];
			for (int i = 1; i < kLines.size(); i++) {
				for (int j = 0; j < 3 && i >= rsiPeriods[j]; j++) {
					ups[j] -= removedUps[j];
					downs[j] -= removedDowns[j];
					if (quoteParser.toFloat(kLines.get(i).getClose()) > quoteParser.toFloat(kLines.get(i - 1).getClose())) {
						ups[j] = quoteParser.toFloat(kLines.get(i).getClose()) - quoteParser.toFloat(kLines.get(i - 1).getClose()) + ups[j];
					} else {
						downs[j] = quoteParser.toFloat(kLines.get(i - 1).getClose()) - quoteParser.toFloat(kLines.get(i).getClose()) + downs[j];
					}
					if (ups[j] + downs[j] == 0.0F) {
						rsiValues[j][i] = rsiValues[j][i - 1];
					} else {
						rsiValues[j][i] = ups[j] / (ups[j] + downs[j]) * 100.0F;
					}
					removedDowns[j] = 0.0F;
					removedUps[j] = 0.0F;
					if (quoteParser.toFloat(kLines.get(i - rsiPeriods[j] + 1).getClose()) > quoteParser.toFloat(kLines.get(i - rsiPeriods[j]).getClose())) {
						removedUps[j] = quoteParser.toFloat(kLines.get(i - rsiPeriods[j] + 1).getClose()) - quoteParser.toFloat(kLines.get(i - rsiPeriods[j]).getClose());
					} else {
						removedDowns[j] = quoteParser.toFloat(kLines.get(i - rsiPeriods[j]).getClose()) - quoteParser.toFloat(kLines.get(i - rsiPeriods[j] + 1).getClose());
					}
					if (i >= startIndex) {
						if (maxIndexValue < rsiValues[j][i]) {
							maxIndexValue = rsiValues[j][i];
						}
						if (minIndexValue > rsiValues[j][i]) {
							minIndexValue = rsiValues[j][i];
						}
					}
				}
			}
		}
		// Rebuilds the running on-balance total from bar 0; the range again covers bars from
		// startIndex to the end.
		if ("OBV".equals(type)) {
			obvValues = new float[2][kLines.size()];
			maxIndexValue = -1.0F * bigValue;
			minIndexValue = bigValue;
			float[] obv = obvValues[0];
			obv[0] = 0.0F;
			float amount = quoteParser.toFloat(kLines.get(0).getClose()) * quoteParser.toFloat(kLines.get(0).getVolume());
			for (int i = 1; i < kLines.size(); i++) {
				float close = quoteParser.toFloat(kLines.get(i).getClose());
				amount = quoteParser.toFloat(kLines.get(i).getVolume()) * close;
				if (quoteParser.toFloat(kLines.get(i).getClose()) > quoteParser.toFloat(kLines.get(i - 1).getClose())) {
					obv[i] = obv[i - 1] + amount / 1000.0F;
				} else if (quoteParser.toFloat(kLines.get(i).getClose()) < quoteParser.toFloat(kLines.get(i - 1).getClose())) {
					obv[i] = obv[i - 1] - amount / 1000.0F;
				} else {
					obv[i] = obv[i - 1];
				}
				if (i >= startIndex) {
					if (maxIndexValue < obv[i]) {
						maxIndexValue = obv[i];
					}
					if (minIndexValue > obv[i]) {
						minIndexValue = obv[i];
					}
				}
			}
		}
		// Identical to the CCI branch of setIndex.
		if ("CCI".equals(type)) {
			cciValues = new float[2][kLines.size()];
			maxIndexValue = -1.0F * bigValue;
			minIndexValue = bigValue;
			float[] cci = cciValues[0];
			float[] ma = cciValues[1];
			cci[0] = 0.0F;
			double sum = 0.0;
			for (int i = 0; i < cciPeriods[0] - 1; i++) {
				float highLow = quoteParser.toFloat(kLines.get(i).getHigh()) + quoteParser.toFloat(kLines.get(i).getLow());
				sum += (double) ((quoteParser.toFloat(kLines.get(i).getClose()) + highLow) / 3.0F);
			}
			int i = cciPeriods[0] - 1;
			float removed = 0.0F;
			for (; i < kLines.size(); i++) {
				float highLow = quoteParser.toFloat(kLines.get(i).getHigh()) + quoteParser.toFloat(kLines.get(i).getLow());
				sum = (quoteParser.toFloat(kLines.get(i).getClose()) + highLow) / 3.0F + (sum - removed);
				ma[i] = (float) (sum / cciPeriods[0]);
				float oldHighLow = quoteParser.toFloat(kLines.get(i - cciPeriods[0] + 1).getHigh()) + quoteParser.toFloat(kLines.get(i - cciPeriods[0] + 1).getLow());
				removed = (quoteParser.toFloat(kLines.get(i - cciPeriods[0] + 1).getClose()) + oldHighLow) / 3.0F;
			}
			cci[cciPeriods[0] - 2] = 0.0F;
			for (int j = cciPeriods[0] - 1; j < kLines.size(); j++) {
				int m = j - cciPeriods[0] + 1;
				double deviation = 0.0;
				for (; m <= j; m++) {
					float highLow = quoteParser.toFloat(kLines.get(m).getHigh()) + quoteParser.toFloat(kLines.get(m).getLow());
					deviation += (double) Math.abs((quoteParser.toFloat(kLines.get(m).getClose()) + highLow) / 3.0F - ma[j]);
				}
				if (deviation == 0.0) {
					cci[j] = cci[j - 1];
				} else {
					float highLow = quoteParser.toFloat(kLines.get(j).getHigh()) + quoteParser.toFloat(kLines.get(j).getLow());
					cci[j] = (float) (((quoteParser.toFloat(kLines.get(j).getClose()) + highLow) / 3.0F - ma[j]) / (deviation * 0.015 / cciPeriods[0]));
				}
				if (j >= startIndex) {
					if (maxIndexValue < cci[j]) {
						maxIndexValue = cci[j];
					}
					if (minIndexValue > cci[j]) {
						minIndexValue = cci[j];
					}
				}
			}
		}
		// Identical to the PSY branch of setIndex.
		if ("PSY".equals(type)) {
			psyValues = new float[2][kLines.size()];
			maxIndexValue = -1.0F * bigValue;
			minIndexValue = bigValue;
			float[] psy = psyValues[0];
			double upDays = 0.0;
			for (int i = 1; i < psyPeriods[0]; i++) {
				if (quoteParser.toFloat(kLines.get(i).getClose()) > quoteParser.toFloat(kLines.get(i - 1).getClose())) {
					upDays += 1.0;
				}
			}
			for (int i = psyPeriods[0]; i < kLines.size(); i++) {
				if (quoteParser.toFloat(kLines.get(i).getClose()) > quoteParser.toFloat(kLines.get(i - 1).getClose())) {
					upDays += 1.0;
				}
				psy[i] = (float) (upDays / psyPeriods[0] * 100.0);
				int oldest = i - psyPeriods[0] + 1;
				if (quoteParser.toFloat(kLines.get(oldest).getClose()) > quoteParser.toFloat(kLines.get(oldest - 1).getClose())) {
					upDays -= 1.0;
				}
				if (i >= startIndex) {
					if (maxIndexValue < psy[i]) {
						maxIndexValue = psy[i];
					}
					if (minIndexValue > psy[i]) {
						minIndexValue = psy[i];
					}
				}
			}
		}
	}

	/**
	 * 设置K线数据及显示数目
	 */
	public synchronized void setData(List<KData> kLines, int visibleCount) {
		// Stores the caller's list itself, so later changes the caller makes to it are read by the
		// next frame.
		this.kLines = kLines;
		// Places the window at the end of the list: 120 bars with 60 visible give startIndex 60;
		// with fewer bars than visibleCount it is clamped to 0.
		startIndex = this.kLines.size() - visibleCount;
		if (startIndex < 0) {
			startIndex = 0;
		}
		this.visibleCount = visibleCount;
		// plotWidth comes from the last drawn frame and is 0 before the first one; drawChart
		// recomputes barWidth anyway.
		barWidth = plotWidth / visibleCount;
		// Re-runs setIndex in the current mode: an empty type becomes MACD, and BOLL mode
		// recomputes only the bands.
		if ("".equals(indexType)) {
			setIndex("MACD");
		} else if (showMA) {
			setIndex(indexType);
		} else {
			setIndex("BOLL");
		}
	}

	/**
	 * 绘制十字线竖线并通知选中的K线
	 */
	public void drawCrossLine(Canvas canvas, List<KData> list) {
		// Acts only while crosshair mode is on, a finger is down and selectedIndex is below the
		// list size; otherwise it only hides the detail view if it is showing.
		if (choiceLine && selectedIndex <= list.size() - 1 && touchState > 0) {
			if (!listener.isShowing()) {
				listener.show();
			}
			paint.setColor(crossLineColor);
			// The vertical line runs from topPaddingF to top + main + gap + indicator height,
			// which equals plotBottom.
			canvas.drawLine(touchX, topPaddingF, touchX, indexHeight + (mainChartHeight + topPaddingF + gapHeight), paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			// The first bar of the list has no previous close, so null is passed instead.
			if (startIndex + selectedIndex == 0) {
				listener.onSelected(list.get(startIndex + selectedIndex), null);
			} else {
				// Re-runs the indicator formulas on every frame in which the crosshair is shown.
				recalculate(indexType);
				listener.onSelected(list.get(startIndex + selectedIndex), list.get(startIndex + selectedIndex - 1).getClose());
			}
			// drawChart reads crosshairIndex before calling this method, so its legend uses the
			// bar from the previous frame.
			crosshairIndex = startIndex + selectedIndex;
		} else if (listener.isShowing()) {
			listener.hide();
		}
	}

	/**
	 * Overrides View.setY, which normally moves the view; here it only stores the crosshair y, and
	 * getY returns that stored value.
	 */
	@Override
	public void setY(float touchY) {
		this.touchY = touchY;
	}

	@Override
	public float getY() {
		return touchY;
	}

	/**
	 * Likewise, setX and getX store and return the crosshair x instead of moving the view.
	 */
	@Override
	public void setX(float touchX) {
		this.touchX = touchX;
	}

	@Override
	public float getX() {
		return touchX;
	}

	public void setChoiceline(Boolean choiceLine) {
		this.choiceLine = choiceLine;
	}

	public boolean getChoiceline() {
		return choiceLine;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	public void setShowDetail(boolean showDetial) {
		this.showDetial = showDetial;
	}

	/**
	 * Every event goes to gestureDetector first. When movable is false, the detector's result is
	 * returned. Otherwise the method returns true and runs two passes: the labeled block handles
	 * pinch zoom and drag scrolling, and the second pass, with one finger in crosshair mode, maps
	 * the finger x to a bar.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		if (!movable) {
			handled = gestureDetector.onTouchEvent(event);
		} else {
			gestureDetector.onTouchEvent(event);
			multiTouch = event.getPointerCount() > 1;
			// 10 px converted to dp. It is both the minimum finger spread and the minimum change
			// in spread that counts as a pinch step.
			float minDistance = ScreenUtil.px2dip(getContext(), 10.0F);
			// Only ACTION_DOWN and ACTION_MOVE reach the zoom and scroll code below; every other
			// action leaves the block through break touchHandling.
			touchHandling: {
				try {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						case MotionEvent.ACTION_DOWN:
							// A positive touchState lets drawCrossLine and the crosshair price tag
							// draw; a lift sets it back to -10.
							touchState = 10;
							resetDelay = 50;
							break;
						case MotionEvent.ACTION_UP:
							touchState = -10;
							// Clearing the previous x keeps the first move of the next gesture
							// from being read as a drag.
							lastTouchPoint.x = 0.0F;
							resetDelay = 200;
							setChoiceline(false);
							legendX = innerPadding;
							break touchHandling;
						case MotionEvent.ACTION_MOVE:
							break;
						case MotionEvent.ACTION_POINTER_DOWN:
							// Positions are recorded only when the fingers are far enough apart;
							// otherwise the earlier points are kept.
							startDistance = getPointerDistance(event);
							if (startDistance > minDistance) {
								firstPointer = new PointF(event.getX(0), event.getY(0));
								secondPointer = new PointF(event.getX(1), event.getY(1));
							}
							break touchHandling;
						case MotionEvent.ACTION_POINTER_UP:
							multiTouch = false;
							setChoiceline(false);
							legendX = innerPadding;
							break touchHandling;
						default:
							break touchHandling;
					}
					if (multiTouch) {
						// 双指缩放
						currentDistance = getPointerDistance(event);
						if (currentDistance > minDistance) {
							// Zooms only when the two fingers move in opposite horizontal
							// directions (not both left, not both right) and the spread changed by
							// more than minDistance.
							if ((!(firstPointer.x >= event.getX(0)) || !(secondPointer.x >= event.getX(1)))
									&& (!(firstPointer.x <= event.getX(0)) || !(secondPointer.x <= event.getX(1)))
									&& Math.abs(currentDistance - startDistance) > minDistance) {
								// Spreading the fingers removes 2 bars, down to at least 27
								// visible; pinching adds 2 bars while the count stays at most size
								// - 5. Example: 60 becomes 58 when spreading.
								if (currentDistance > startDistance) {
									if (visibleCount - 2 >= 27) {
										setVisibleCount(visibleCount - 2);
									}
								} else if (visibleCount + 2 <= kLines.size() - 5) {
									setVisibleCount(visibleCount + 2);
								}
								// setVisibleCount has already used dragOffset. Rebasing
								// startDistance makes each further 2-bar step need another change
								// larger than minDistance.
								dragOffset = 0;
								startDistance = currentDistance;
							}
							firstPointer = new PointF(event.getX(0), event.getY(0));
							secondPointer = new PointF(event.getX(1), event.getY(1));
						}
					} else {
						// 单指拖动
						int x = ScreenUtil.px2dip(getContext(), event.getX());
						if (lastTouchPoint.x != x && lastTouchPoint.x != 0.0F && !choiceLine) {
							// Shifts by half the dp moved, truncated toward zero. Example: a 20 dp
							// move to the right gives an offset of 10, and refresh subtracts it
							// from startIndex, showing older bars.
							dragOffset = (int) (x - lastTouchPoint.x) / 2;
							refresh();
						}
					}
					// Updated on both down and move, so every move compares with the previous
					// event.
					lastTouchPoint.x = ScreenUtil.px2dip(getContext(), event.getX());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (!multiTouch && choiceLine) {
				float x = event.getX();
				try {
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
						case MotionEvent.ACTION_DOWN:
							touchState = 10;
							break;
						case MotionEvent.ACTION_UP:
							setChoiceline(false);
							legendX = innerPadding;
							break;
						case MotionEvent.ACTION_MOVE: {
							// Clamps x to half a bar inside each plot edge so the selected bar
							// stays within the window.
							if (x - leftPaddingF - barWidth / 2.0F <= 0.0F) {
								x = leftPaddingF + barWidth / 2.0F;
							} else if (x > canvasWidth - rightPaddingF - barWidth / 2.0F) {
								x = canvasWidth - rightPaddingF - barWidth / 2.0F;
							}
							// Example: barWidth 10, left padding 0 and x = 37 give bar 3, and the
							// crosshair snaps to its center at 35.
							selectedIndex = (int) ((x - leftPaddingF) / barWidth);
							float centerX = leftPaddingF + selectedIndex * barWidth + barWidth / 2.0F;
							touchY = event.getY();
							setN(selectedIndex);
							setX(centerX);
							setY(touchY);
							break;
						}
						default:
							break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return handled;
	}

	/**
	 * 设置显示数目并按拖动偏移量重新计算显示范围
	 */
	public synchronized void setVisibleCount(int count) {
		// Applies the pending drag offset, clamps startIndex into 0..size - count, recomputes
		// barWidth and the price range over exactly the visible bars, then rescans the indicator
		// range with setIndex_touch. Exceptions are discarded without a trace.
		try {
			this.visibleCount = count;
			if (kLines != null) {
				startIndex -= dragOffset;
				dragOffset = 0;
				// Example: 100 bars, 60 visible and startIndex 45 after a drag give startIndex 40.
				// The upper clamp runs first so the lower clamp can still bring a negative result
				// up to 0.
				if (startIndex > kLines.size() - this.visibleCount) {
					startIndex = kLines.size() - this.visibleCount;
				}
				if (startIndex <= 0) {
					startIndex = 0;
				}
				atRightEdge = startIndex + this.visibleCount >= kLines.size();
				barWidth = plotWidth / this.visibleCount;
				maxPrice = 0.0F;
				minPrice = bigValue;
				// Unlike setIndex, this scan stops at the last visible bar, and it reads the MA
				// lists even in BOLL mode before setIndex_touch widens the range by the bands.
				for (int i = startIndex; i < startIndex + this.visibleCount; i++) {
					float low = quoteParser.toFloat(kLines.get(i).getLow());
					float high = quoteParser.toFloat(kLines.get(i).getHigh());
					float ma5 = ma5List.get(i);
					float ma10 = ma10List.get(i);
					float ma20 = ma20List.get(i);
					if (maxPrice < high) {
						maxPrice = high;
					}
					if (maxPrice < ma5) {
						maxPrice = ma5;
					}
					if (maxPrice < ma10) {
						maxPrice = ma10;
					}
					if (maxPrice < ma20) {
						maxPrice = ma20;
					}
					if (minPrice > low && low != 0.0F) {
						minPrice = low;
					}
					if (minPrice > ma5 && ma5 != 0.0F) {
						minPrice = ma5;
					}
					if (minPrice > ma10 && ma10 != 0.0F) {
						minPrice = ma10;
					}
					if (minPrice > ma20 && ma20 != 0.0F) {
						minPrice = ma20;
					}
				}
				// Same mode dispatch as setData, but only ranges are recomputed, not indicator
				// values.
				if ("".equals(indexType)) {
					setIndex_touch("MACD");
				} else if (showMA) {
					setIndex_touch(indexType);
				} else {
					setIndex_touch("BOLL");
				}
			}
		} catch (Exception e) {}
	}

	/**
	 * Re-applies the current count; this consumes any pending dragOffset and re-derives both
	 * ranges for the new window.
	 */
	public synchronized void refresh() {
		setVisibleCount(visibleCount);
	}

	public boolean getRight2edge() {
		return atRightEdge;
	}

	/**
	 * 按当前显示范围重新计算指标最大最小值
	 */
	public void setIndex_touch(String type) {
		// Rescans only ranges, within startIndex..startIndex + visibleCount - 1, from arrays that
		// setIndex already built. It never recomputes values, and a missing array for the type
		// throws into setVisibleCount's catch. The counter i is used only by the OBV scan, which
		// starts at bar 1.
		int i = 1;
		if (!"BOLL".equals(type)) {
			indexType = type;
			showMA = true;
		} else {
			indexType = type;
			showMA = false;
			float[] upper = bollValues[1];
			float[] lower = bollValues[2];
			// The bands become non-zero at index 50, so the scan starts there; they widen the
			// range that setVisibleCount just built from prices and MAs.
			for (int j = bollParams[0] + bollParams[0] - 2; j < kLines.size(); j++) {
				if (j >= startIndex && j < startIndex + visibleCount) {
					if (maxPrice < upper[j]) {
						maxPrice = upper[j];
					}
					if (minPrice > lower[j]) {
						minPrice = lower[j];
					}
				}
			}
		}
		if ("MACD".equals(type)) {
			maxIndexValue = bigValue * -10.0F;
			minIndexValue = 10.0F * bigValue;
			for (int j = 0; j < 3; j++) {
				if (macdPeriods[j] > kLines.size() || macdPeriods[j] < 1) {
					return;
				}
			}
			float[] dif = macdValues[0];
			float[] dea = macdValues[1];
			float[] bar = macdValues[2];
			for (int j = 0; j < kLines.size(); j++) {
				// The DIF scan also includes the bar just left of the window, while DEA and the
				// bars use the window only.
				if (j >= startIndex - 1 && j < startIndex + visibleCount) {
					if (maxIndexValue <= dif[j]) {
						maxIndexValue = dif[j];
					}
					if (minIndexValue >= dif[j]) {
						minIndexValue = dif[j];
					}
				}
				if (j >= startIndex && j < startIndex + visibleCount) {
					if (maxIndexValue <= dea[j]) {
						maxIndexValue = dea[j];
					}
					if (minIndexValue >= dea[j]) {
						minIndexValue = dea[j];
					}
				}
				if (j >= startIndex && j < startIndex + visibleCount) {
					if (maxIndexValue <= bar[j]) {
						maxIndexValue = bar[j];
					}
					if (minIndexValue >= bar[j]) {
						minIndexValue = bar[j];
					}
				}
			}
		}
		// Volume is drawn from zero, so only the maximum is rescanned.
		if ("VOL".equals(type)) {
			maxIndexValue = bigValue * -10.0F;
			float[] volumes = volValues[3];
			for (int j = 0; j < kLines.size(); j++) {
				if (j >= startIndex && j < startIndex + visibleCount && maxIndexValue < volumes[j]) {
					maxIndexValue = volumes[j];
				}
			}
		}
		if ("KDJ".equals(type)) {
			maxIndexValue = bigValue * -10.0F;
			minIndexValue = 10.0F * bigValue;
			// Starts at index 9, after the seed bar.
			int j = kdjPeriods[0];
			float[] k = kdjValues[0];
			float[] d = kdjValues[1];
			float[] jValues = kdjValues[2];
			for (; j < kLines.size(); j++) {
				if (j >= startIndex && j < startIndex + visibleCount) {
					if (maxIndexValue < k[j]) {
						maxIndexValue = k[j];
					}
					if (maxIndexValue < d[j]) {
						maxIndexValue = d[j];
					}
					if (maxIndexValue < jValues[j]) {
						maxIndexValue = jValues[j];
					}
					if (minIndexValue > k[j]) {
						minIndexValue = k[j];
					}
					if (minIndexValue > d[j]) {
						minIndexValue = d[j];
					}
					if (minIndexValue > jValues[j]) {
						minIndexValue = jValues[j];
					}
				}
			}
		}
		if ("RSI".equals(type)) {
			maxIndexValue = 0.0F;
			minIndexValue = bigValue;
			// All three RSI rows are scanned together into one shared range.
			for (int j = 1; j < kLines.size(); j++) {
				for (int m = 0; m < 3; m++) {
					if (j >= startIndex && j < startIndex + visibleCount) {
						if (maxIndexValue < rsiValues[m][j]) {
							maxIndexValue = rsiValues[m][j];
						}
						if (minIndexValue > rsiValues[m][j]) {
							minIndexValue = rsiValues[m][j];
						}
					}
				}
			}
		}
		if ("OBV".equals(type)) {
			maxIndexValue = bigValue * -1.0F;
			minIndexValue = bigValue;
			float[] obv = obvValues[0];
			for (; i < kLines.size(); i++) {
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (maxIndexValue < obv[i]) {
						maxIndexValue = obv[i];
					}
					if (minIndexValue > obv[i]) {
						minIndexValue = obv[i];
					}
				}
			}
		}
		if ("CCI".equals(type)) {
			maxIndexValue = bigValue * -1.0F;
			minIndexValue = bigValue;
			float[] cci = cciValues[0];
			for (int j = cciPeriods[0] - 1; j < kLines.size(); j++) {
				if (j >= startIndex && j < startIndex + visibleCount) {
					if (maxIndexValue < cci[j]) {
						maxIndexValue = cci[j];
					}
					if (minIndexValue > cci[j]) {
						minIndexValue = cci[j];
					}
				}
			}
		}
		if ("PSY".equals(type)) {
			maxIndexValue = bigValue * -1.0F;
			minIndexValue = bigValue;
			float[] psy = psyValues[0];
			for (int j = psyPeriods[0]; j < kLines.size(); j++) {
				if (j >= startIndex && j < startIndex + visibleCount) {
					if (maxIndexValue < psy[j]) {
						maxIndexValue = psy[j];
					}
					if (minIndexValue > psy[j]) {
						minIndexValue = psy[j];
					}
				}
			}
		}
	}

	/**
	 * 启动绘图线程
	 */
	public void startDrawing() {
		// A new thread is created on every call but started only when a surface exists; otherwise
		// it stays unstarted, and onSurfaceTextureAvailable calls this method again.
		drawThread = new Thread(this);
		drawThreadCount++;
		drawThread.setName("kline draw - " + drawThreadCount);
		if (surfaceTexture != null) {
			// Re-arming the flag keeps an earlier stopDrawing from ending the new loop at once.
			drawing = true;
			drawThread.start();
		}
	}

	/**
	 * 停止绘图线程
	 */
	public void stopDrawing() {
		// Sleeps on the caller's thread for longer than one 200 ms pause in run, so a sleeping
		// loop wakes and sees the flag within that time; the thread is not joined.
		drawing = false;
		try {
			Thread.sleep(300L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ignores its argument and returns a fixed x, so the legend always stays at the left edge of
	 * the plot.
	 */
	private float getLegendX(float x) {
		return leftPaddingF + innerPadding;
	}

	private float getIndexLegendX(float x, String type) {
		return leftPaddingF + innerPadding;
	}

	/**
	 * 绘制整个K线界面
	 */
	private synchronized void drawChart() {
		// Runs on the draw thread while holding the object lock, so the synchronized setters
		// cannot change arrays mid-frame. Layout comes from the canvas each frame. Bars, overlays
		// and legends are drawn when initialized is set and at least two bars start at startIndex.
		// The crosshair, the price axis labels and the crosshair price tag follow, the canvas is
		// posted in finally, and dragOffset is cleared last.
		try {
			if (surfaceTexture != null) {
				canvas = lockCanvas();
				canvas.drawColor(backgroundColor);
				canvasHeight = canvas.getHeight();
				canvasWidth = canvas.getWidth();
				plotBottom = canvasHeight - bottomPaddingF;
				// Example: height 1000 and bottom padding 3 give plotBottom 997, a price panel of
				// 697.9, and with a 24 px gap an indicator panel of 275.1.
				mainChartHeight = (plotBottom - topPaddingF) * 0.7F;
				indexHeight = plotBottom - mainChartHeight - topPaddingF - gapHeight;
				plotWidth = canvasWidth - rightPaddingF - leftPaddingF;
				// Example: a plot 600 px wide with 60 visible bars gives bars 10 px wide.
				barWidth = plotWidth / visibleCount;
				gridColumnWidth = plotWidth / 4.0F;
				// 边框
				canvas.drawLine(leftPaddingF, plotBottom, canvasWidth - rightPaddingF, plotBottom, gridPaint);
				canvas.drawLine(leftPaddingF, topPaddingF, canvasWidth - rightPaddingF, topPaddingF, gridPaint);
				canvas.drawLine(leftPaddingF, topPaddingF, leftPaddingF, topPaddingF + mainChartHeight, gridPaint);
				canvas.drawLine(leftPaddingF, plotBottom - indexHeight, leftPaddingF, plotBottom, gridPaint);
				canvas.drawLine(canvasWidth - rightPaddingF, topPaddingF, canvasWidth - rightPaddingF, topPaddingF + mainChartHeight, gridPaint);
				canvas.drawLine(canvasWidth - rightPaddingF, plotBottom - indexHeight, canvasWidth - rightPaddingF, plotBottom, gridPaint);
				canvas.drawLine(leftPaddingF, topPaddingF + mainChartHeight, canvasWidth - rightPaddingF, topPaddingF + mainChartHeight, gridPaint);
				canvas.drawLine(leftPaddingF, topPaddingF + mainChartHeight + gapHeight, canvasWidth - rightPaddingF, topPaddingF + mainChartHeight + gapHeight, gridPaint);
				// 网格虚线
				paint.setPathEffect(dashEffect);
				paint.setColor(gridColor);
				// Three dashed lines at quarter heights of the price panel.
				for (int i = 1; i < 4; i++) {
					canvas.drawLine(leftPaddingF, topPaddingF + mainChartHeight * i / 4.0F, canvasWidth - rightPaddingF, topPaddingF + mainChartHeight * i / 4.0F, paint);
				}
				gridPath.reset();
				// Vertical dashed lines at quarter widths of the price panel only.
				for (int i = 1; i < 4; i++) {
					gridPath.moveTo(leftPaddingF + plotWidth * i / 4.0F, topPaddingF);
					gridPath.lineTo(leftPaddingF + plotWidth * i / 4.0F, mainChartHeight + topPaddingF);
					canvas.drawPath(gridPath, borderPaint);
				}
				// Dashed middle line of the indicator panel, which is the zero line of the MACD
				// histogram.
				canvas.drawLine(leftPaddingF, topPaddingF + mainChartHeight + gapHeight + indexHeight / 2.0F, canvasWidth - rightPaddingF, topPaddingF + mainChartHeight + gapHeight + indexHeight / 2.0F, paint);
				// These "0.00" defaults are what the axis shows until bars are drawn.
				String topLabel = "0.00";
				String upperLabel = "0.00";
				String midLabel = "0.00";
				String lowerLabel = "0.00";
				String bottomLabel = "0.00";
				Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
				float baseline = (fontMetrics.bottom - fontMetrics.top) / 2.0F - fontMetrics.bottom;
				// Local copies; indexMax and indexMin are rewritten per bar in the MACD branch and
				// carried from bar to bar.
				float max = this.maxPrice;
				float min = this.minPrice;
				float indexMax = this.maxIndexValue;
				float indexMin = this.minIndexValue;
				// Pixels per price unit. A price p is drawn at top + mainHeight - (p - min) *
				// scale; for example, a 700 px panel spanning 100 to 110 gives 70 px per unit.
				double priceScale = mainChartHeight / (max - min);
				if (initialized && kLines.size() > startIndex + 1) {
					try {
						topLabel = String.valueOf(priceFormat.format(max));
						upperLabel = String.valueOf(priceFormat.format(max - (max - min) / 4.0F));
						midLabel = String.valueOf(priceFormat.format((max + min) / 2.0F));
						lowerLabel = String.valueOf(priceFormat.format((max - min) / 4.0F + min));
						bottomLabel = String.valueOf(priceFormat.format(min));
						// When the formatted bottom label parses to 0, every price label is shown
						// as "0.00".
						if (Double.parseDouble(bottomLabel) == 0.0) {
							topLabel = "0.00";
							upperLabel = "0.00";
							midLabel = "0.00";
							lowerLabel = "0.00";
							bottomLabel = "0.00";
						}
						paint.setColor(Color.RED);
						paint.setAntiAlias(true);
						paint.setStyle(Paint.Style.FILL);
						paint.setPathEffect(null);
						paint.setStrokeWidth(1.0F);
						paint.setTextSize(labelTextSize);
						paint.setTextAlign(Paint.Align.RIGHT);
						paint.setColor(Color.RED);
						// The legend shows the last visible bar, or the crosshair bar in crosshair
						// mode, clamped to the last list index.
						int lastIndex = startIndex + visibleCount - 1;
						if (choiceLine && crosshairIndex > 0) {
							lastIndex = crosshairIndex;
						}
						// 表头显示数据的下标
						int legendIndex;
						if (lastIndex > kLines.size() - 1) {
							legendIndex = kLines.size() - 1;
						} else {
							legendIndex = lastIndex;
						}
						for (int i = 0; i < visibleCount; i++) {
							KData kData = kLines.get(startIndex + i);
							float open = quoteParser.toFloat(kData.getOpen());
							float close = quoteParser.toFloat(kData.getClose());
							float low = quoteParser.toFloat(kData.getLow());
							float high = quoteParser.toFloat(kData.getHigh());
							// Wick ends and the color test use prices clamped up to the bottom
							// label; the body below re-reads the raw open and close.
							if (open < Float.parseFloat(bottomLabel)) {
								open = Float.parseFloat(bottomLabel);
							}
							if (close < Float.parseFloat(bottomLabel)) {
								close = Float.parseFloat(bottomLabel);
							}
							if (low < Float.parseFloat(bottomLabel)) {
								low = Float.parseFloat(bottomLabel);
							}
							if (high < Float.parseFloat(bottomLabel)) {
								high = Float.parseFloat(bottomLabel);
							}
							// Rising bars are red, falling bars fallColor, and unchanged bars red.
							if (open - close < 0.0F) {
								paint.setColor(Color.RED);
								paint.setStrokeWidth(2.0F);
							} else if (open - close > 0.0F) {
								paint.setColor(fallColor);
								paint.setStrokeWidth(2.0F);
							} else {
								paint.setColor(Color.RED);
								paint.setStrokeWidth(2.0F);
							}
							// Example: barWidth 10, bar 3 and no left padding give a center at x =
							// 35.
							float centerX = barWidth * i + barWidth / 2.0F + leftPaddingF;
							// 影线
							canvas.drawLine(centerX, (float) (mainChartHeight + topPaddingF - (high - min) * priceScale),
									centerX, (float) (mainChartHeight + topPaddingF - (low - min) * priceScale), paint);
							// 实体
							paint.setStrokeWidth(barWidth - 2.0F);
							canvas.drawLine(centerX, (float) (mainChartHeight + topPaddingF - (quoteParser.toFloat(kData.getOpen()) - min) * priceScale),
									centerX, (float) (mainChartHeight + topPaddingF - (quoteParser.toFloat(kData.getClose()) - min) * priceScale), paint);
							// A rising body taller than 4 px is drawn again, 4 px narrower and 1
							// px longer at each end.
							if (open - close < 0.0F && (close - open) * priceScale > 4.0) {
								paint.setStrokeWidth(barWidth - 6.0F);
								paint.setColor(Color.RED);
								canvas.drawLine(centerX,
										(float) (mainChartHeight + topPaddingF - (quoteParser.toFloat(kData.getOpen()) - min) * priceScale) - 1.0F,
										centerX,
										(float) (mainChartHeight + topPaddingF - (quoteParser.toFloat(kData.getClose()) - min) * priceScale) + 1.0F, paint);
							} else if (open - close == 0.0F) {
								paint.setStrokeWidth(barWidth - 2.0F);
								canvas.drawLine(centerX,
										(float) (mainChartHeight + topPaddingF - (quoteParser.toFloat(kData.getOpen()) - min) * priceScale) - 1.0F,
										centerX,
										(float) (mainChartHeight + topPaddingF - (quoteParser.toFloat(kData.getClose()) - min) * priceScale) + 1.0F, paint);
							}
							// 主图均线或布林线
							if (i > 0) {
								if (this.showMA) {
									paint.setStrokeWidth(1.0F);
									// MA lines are drawn only when each list has more than 20
									// entries; a segment is skipped where the previous value is 0.
									if (ma5List.size() > 20 && ma10List.size() > 20 && ma20List.size() > 20) {
										paint.setStyle(Paint.Style.FILL);
										paint.setColor(ma1Color);
										if (ma5List.get(startIndex + i - 1) != 0.0F) {
											canvas.drawLine(centerX - barWidth,
													(float) (mainChartHeight + topPaddingF - (ma5List.get(startIndex + i - 1) - min) * priceScale),
													centerX,
													(float) (mainChartHeight + topPaddingF - (ma5List.get(startIndex + i) - min) * priceScale),
													paint);
										}
										paint.setColor(ma2Color);
										if (ma10List.get(startIndex + i - 1) != 0.0F) {
											canvas.drawLine(centerX - barWidth,
													(float) (mainChartHeight + topPaddingF - (ma10List.get(startIndex + i - 1) - min) * priceScale),
													centerX,
													(float) (mainChartHeight + topPaddingF - (ma10List.get(startIndex + i) - min) * priceScale),
													paint);
										}
										paint.setColor(ma3Color);
										if (ma20List.get(startIndex + i - 1) != 0.0F) {
											canvas.drawLine(centerX - barWidth,
													(float) (mainChartHeight + topPaddingF - (ma20List.get(startIndex + i - 1) - min) * priceScale),
													centerX,
													(float) (mainChartHeight + topPaddingF - (ma20List.get(startIndex + i) - min) * priceScale),
													paint);
										}
									}
								} else {
									paint.setStrokeWidth(1.0F);
									paint.setStyle(Paint.Style.FILL);
									paint.setColor(ma1Color);
									// Band segments are skipped where the previous value is 0,
									// which covers the bars before the bands start.
									if (bollValues[0][startIndex + i - 1] != 0.0F) {
										canvas.drawLine(centerX - barWidth,
												(float) (mainChartHeight + topPaddingF - (bollValues[0][startIndex + i - 1] - min) * priceScale),
												centerX,
												(float) (mainChartHeight + topPaddingF - (bollValues[0][startIndex + i] - min) * priceScale), paint);
									}
									paint.setColor(ma2Color);
									if (bollValues[1][startIndex + i - 1] != 0.0F) {
										canvas.drawLine(centerX - barWidth,
												(float) (mainChartHeight + topPaddingF - (bollValues[1][startIndex + i - 1] - min) * priceScale),
												centerX,
												(float) (mainChartHeight + topPaddingF - (bollValues[1][startIndex + i] - min) * priceScale), paint);
									}
									paint.setColor(ma3Color);
									if (bollValues[2][startIndex + i - 1] != 0.0F) {
										canvas.drawLine(centerX - barWidth,
												(float) (mainChartHeight + topPaddingF - (bollValues[2][startIndex + i - 1] - min) * priceScale),
												centerX,
												(float) (mainChartHeight + topPaddingF - (bollValues[2][startIndex + i] - min) * priceScale), paint);
									}
								}
							}
							float rangeMin;
							float rangeMax;
							// Makes the MACD scale symmetric around the middle line using the
							// larger of |max| and |min| (M). DIF and DEA are drawn as bottom - (v
							// + M) * H / (2M), and the bars as a share of H/2. Example: max 2, min
							// -0.5 and H = 200 give a scale of 50 px, so a value of 1 sits at
							// bottom - 150.
							if ("MACD".equals(indexType) && i < visibleCount) {
								float unit;
								if (Math.abs(indexMax) > Math.abs(indexMin)) {
									rangeMin = -indexMax;
									unit = indexHeight / (2.0F * indexMax);
									if (this.maxIndexValue > 0.0F) {
										rangeMax = indexMax;
										indexMax = 0.0F - indexMax;
									} else {
										rangeMax = indexMax;
									}
								} else {
									float negativeMin = -indexMin;
									unit = indexHeight / (2.0F * indexMin);
									if (this.minIndexValue > 0.0F) {
										indexMax = 0.0F - indexMin;
										rangeMin = indexMin;
										rangeMax = negativeMin;
									} else {
										indexMax = indexMin;
										rangeMin = indexMin;
										rangeMax = negativeMin;
									}
								}
								float scale = Math.abs(unit);
								paint.setStrokeWidth(4.0F);
								// Negative histogram bars use fallColor and positive ones red;
								// each grows from the middle line in proportion to M.
								if (macdValues[2][startIndex + i] < 0.0F) {
									paint.setColor(fallColor);
								} else {
									paint.setColor(Color.RED);
								}
								if (macdValues[2][startIndex + i] < 0.0F) {
									canvas.drawLine(centerX, plotBottom - indexHeight / 2.0F,
											centerX,
											plotBottom - indexHeight / 2.0F - indexHeight / 2.0F * (macdValues[2][startIndex + i] / Math.abs(rangeMin)), paint);
								} else {
									canvas.drawLine(centerX, plotBottom - indexHeight / 2.0F,
											centerX,
											plotBottom - indexHeight / 2.0F - indexHeight / 2.0F * (macdValues[2][startIndex + i] / Math.abs(rangeMax)), paint);
								}
								// Thin mark across the bar slot on the middle line.
								paint.setStrokeWidth(barWidth - 2.0F);
								paint.setColor(ma3Color);
								canvas.drawLine(centerX, (float) (plotBottom - indexHeight / 2.0F - 0.5),
										centerX, (float) (plotBottom - indexHeight / 2.0F + 0.5), paint);
								paint.setStrokeWidth(1.0F);
								if (i > 0) {
									paint.setColor(ma1Color);
									// DIF segments are drawn only once the list index startIndex +
									// i reaches 27, and DEA segments once it reaches 35.
									if (startIndex >= 27 || i >= 27 - startIndex) {
										canvas.drawLine(centerX - barWidth,
												plotBottom - (macdValues[0][startIndex + i - 1] - indexMax) * scale, centerX,
												plotBottom - (macdValues[0][startIndex + i] - indexMax) * scale, paint);
									}
									paint.setColor(ma2Color);
									if (startIndex >= 35 || i >= 35 - startIndex) {
										canvas.drawLine(centerX - barWidth,
												plotBottom - (macdValues[1][startIndex + i - 1] - indexMax) * scale, centerX,
												plotBottom - (macdValues[1][startIndex + i] - indexMax) * scale, paint);
									}
								}
							} else {
								// Non-MACD indicators map their raw minimum and maximum to the
								// bottom and top of the panel.
								rangeMin = indexMin;
								rangeMax = indexMax;
							}
							if ("VOL".equals(indexType) && i < visibleCount) {
								// Example: a maximum of 5000 and a 200 px panel give 0.04 px per
								// unit, so a volume of 2500 rises 100 px.
								float volScale = indexHeight / rangeMax;
								if (open - close < 0.0F) {
									paint.setColor(Color.RED);
								} else {
									paint.setColor(fallColor);
								}
								paint.setStrokeWidth(barWidth - 2.0F);
								canvas.drawLine(centerX, plotBottom, centerX,
										plotBottom - volValues[3][startIndex + i] * volScale, paint);
								if (open - close < 0.0F) {
									paint.setStrokeWidth(barWidth - 4.0F);
									canvas.drawLine(centerX, plotBottom - 1.0F, centerX,
											plotBottom - volValues[3][startIndex + i] * volScale + 1.0F, paint);
								}
								paint.setStrokeWidth(1.0F);
								if (i > 0) {
									paint.setColor(ma1Color);
									// Average segments are drawn only when the previous value is
									// positive and below the maximum visible volume.
									if (volValues[0][startIndex + i - 1] > 0.0F && volValues[0][startIndex + i - 1] < this.maxIndexValue) {
										canvas.drawLine(centerX - barWidth, plotBottom - volValues[0][startIndex + i - 1] * volScale,
												centerX, plotBottom - volValues[0][startIndex + i] * volScale, paint);
									}
									paint.setColor(ma2Color);
									if (volValues[1][startIndex + i - 1] > 0.0F && volValues[1][startIndex + i - 1] < this.maxIndexValue) {
										canvas.drawLine(centerX - barWidth, plotBottom - volValues[1][startIndex + i - 1] * volScale,
												centerX, plotBottom - volValues[1][startIndex + i] * volScale, paint);
									}
									paint.setColor(ma3Color);
									if (volValues[2][startIndex + i - 1] > 0.0F && volValues[2][startIndex + i - 1] < this.maxIndexValue) {
										canvas.drawLine(centerX - barWidth, plotBottom - volValues[2][startIndex + i - 1] * volScale,
												centerX, plotBottom - volValues[2][startIndex + i] * volScale, paint);
									}
								}
							}
							// break indexLines skips the rest of the indicator drawing for this
							// bar only; the range carry-over below still runs.
							indexLines: {
								if ("KDJ".equals(indexType) && i < visibleCount) {
									// Example: a range of 0 to 100 on a 200 px panel puts a value
									// of 50 at 100 px above plotBottom.
									float scale = Math.abs(indexHeight / (rangeMax - rangeMin));
									paint.setStrokeWidth(1.0F);
									if (i > 0) {
										// KDJ segments start at list index 9.
										if (startIndex < 9 && i < 9 - startIndex) {
											break indexLines;
										}
										paint.setColor(ma1Color);
										canvas.drawLine(centerX - barWidth,
												plotBottom - (kdjValues[0][startIndex + i - 1] - rangeMin) * scale, centerX,
												plotBottom - (kdjValues[0][startIndex + i] - rangeMin) * scale, paint);
										paint.setColor(ma2Color);
										canvas.drawLine(centerX - barWidth,
												plotBottom - (kdjValues[1][startIndex + i - 1] - rangeMin) * scale, centerX,
												plotBottom - (kdjValues[1][startIndex + i] - rangeMin) * scale, paint);
										paint.setColor(ma3Color);
										canvas.drawLine(centerX - barWidth,
												plotBottom - (kdjValues[2][startIndex + i - 1] - rangeMin) * scale, centerX,
												plotBottom - (kdjValues[2][startIndex + i] - rangeMin) * scale, paint);
									}
								}
								if ("RSI".equals(indexType) && i < visibleCount) {
									float scale = Math.abs(indexHeight / (rangeMax - rangeMin));
									paint.setStrokeWidth(1.0F);
									if (i > 0) {
										paint.setColor(ma1Color);
										// RSI segments are skipped where the previous value is 0,
										// which covers each row's bars before its period.
										if (rsiValues[0][startIndex + i - 1] != 0.0F) {
											canvas.drawLine(centerX - barWidth,
													plotBottom - (rsiValues[0][startIndex + i - 1] - rangeMin) * scale, centerX,
													plotBottom - (rsiValues[0][startIndex + i] - rangeMin) * scale, paint);
										}
										paint.setColor(ma2Color);
										if (rsiValues[1][startIndex + i - 1] != 0.0F) {
											canvas.drawLine(centerX - barWidth,
													plotBottom - (rsiValues[1][startIndex + i - 1] - rangeMin) * scale, centerX,
													plotBottom - (rsiValues[1][startIndex + i] - rangeMin) * scale, paint);
										}
										paint.setColor(ma3Color);
										if (rsiValues[2][startIndex + i - 1] != 0.0F) {
											canvas.drawLine(centerX - barWidth,
													plotBottom - (rsiValues[2][startIndex + i - 1] - rangeMin) * scale, centerX,
													plotBottom - (rsiValues[2][startIndex + i] - rangeMin) * scale, paint);
										}
									}
								}
								if ("OBV".equals(indexType) && i < visibleCount) {
									float scale = Math.abs(indexHeight / (rangeMax - rangeMin));
									paint.setStrokeWidth(1.0F);
									if (i > 0) {
										paint.setColor(ma1Color);
										canvas.drawLine(centerX - barWidth,
												plotBottom - (obvValues[0][startIndex + i - 1] - rangeMin) * scale, centerX,
												plotBottom - scale * (obvValues[0][startIndex + i] - rangeMin), paint);
									}
								}
								if ("CCI".equals(indexType) && i < visibleCount) {
									float scale = Math.abs(indexHeight / (rangeMax - rangeMin));
									paint.setStrokeWidth(1.0F);
									if (i > 0) {
										// CCI segments start at list index 13.
										if (startIndex < 13 && i < 13 - startIndex) {
											break indexLines;
										}
										paint.setColor(ma1Color);
										canvas.drawLine(centerX - barWidth,
												plotBottom - (cciValues[0][startIndex + i - 1] - rangeMin) * scale, centerX,
												plotBottom - scale * (cciValues[0][startIndex + i] - rangeMin), paint);
									}
								}
								if ("PSY".equals(indexType) && i < visibleCount) {
									float scale = Math.abs(indexHeight / (rangeMax - rangeMin));
									paint.setStrokeWidth(1.0F);
									// PSY segments start at list index 13.
									if (i > 0 && (startIndex >= 13 || i >= 13 - startIndex)) {
										paint.setColor(ma1Color);
										canvas.drawLine(centerX - barWidth,
												plotBottom - (psyValues[0][startIndex + i - 1] - rangeMin) * scale, centerX,
												plotBottom - scale * (psyValues[0][startIndex + i] - rangeMin), paint);
									}
								}
							}
							// For MACD this restores the signed maximum before the next bar's
							// symmetric calculation; after the loop, both values feed the
							// indicator axis labels.
							indexMax = rangeMax;
							indexMin = rangeMin;
						}
						// 主图表头
						if (movable && showDetial) {
							legendX = getLegendX(touchX);
							maskPaint.setColor(getResources().getColor(R.color.main_background));
							if (this.showMA) {
								paint.setTextAlign(Paint.Align.LEFT);
								paint.setColor(ma1Color);
								canvas.drawCircle(legendX, topPaddingF + this.dotOffsetY + textOffsetY, dotRadius, paint);
								paint.setColor(ma2Color);
								// The second dot sits 20 px after the width of the MA5 text, and
								// the third dot 40 px after the combined width of the MA5 and MA10
								// texts; each text starts innerPadding after its dot.
								float ma5Width = paint.measureText("MA5:" + priceFormat.format(ma5List.get(legendIndex)));
								canvas.drawCircle(legendX + 20.0F + ma5Width, topPaddingF + this.dotOffsetY + textOffsetY, dotRadius, paint);
								float ma10Width = paint.measureText("MA5:" + priceFormat.format(ma5List.get(legendIndex)) + "MA10:"
										+ priceFormat.format(ma10List.get(legendIndex)));
								paint.setColor(ma3Color);
								paint.measureText("MA20:"
										+ String.valueOf(priceFormat.format(ma20List.get(legendIndex)) + "MA5:" + priceFormat.format(ma5List.get(legendIndex))));
								canvas.drawCircle(legendX + 40.0F + ma10Width, topPaddingF + this.dotOffsetY + textOffsetY, dotRadius, paint);
								paint.setColor(textColor);
								canvas.drawText("MA5:" + priceFormat.format(ma5List.get(legendIndex)), legendX + innerPadding, topPaddingF + this.labelTextSize, paint);
								canvas.drawText("MA10:" + priceFormat.format(ma10List.get(legendIndex)), ma5Width + legendX + innerPadding + 20.0F,
										topPaddingF + this.labelTextSize, paint);
								canvas.drawText("MA20:" + priceFormat.format(ma20List.get(legendIndex)), ma10Width + legendX + innerPadding + 40.0F,
										topPaddingF + this.labelTextSize, paint);
							} else {
								// Bollinger legend entries are spaced one grid column apart.
								paint.setTextAlign(Paint.Align.LEFT);
								paint.setColor(ma1Color);
								canvas.drawCircle(legendX, topPaddingF + this.dotOffsetY + textOffsetY, dotRadius, paint);
								paint.setColor(ma2Color);
								canvas.drawCircle(legendX + gridColumnWidth, topPaddingF + this.dotOffsetY + textOffsetY, dotRadius, paint);
								paint.setColor(ma3Color);
								canvas.drawCircle(legendX + 2.0F * gridColumnWidth, topPaddingF + this.dotOffsetY + textOffsetY, dotRadius, paint);
								paint.setColor(textColor);
								canvas.drawText("MID:" + quoteParser.format(bollValues[0][legendIndex]), legendX + innerPadding, topPaddingF + this.labelTextSize, paint);
								canvas.drawText("UPPER:" + quoteParser.format(bollValues[1][legendIndex]), legendX + gridColumnWidth + innerPadding, topPaddingF + this.labelTextSize, paint);
								canvas.drawText("LOWER:" + quoteParser.format(bollValues[2][legendIndex]), legendX + 2.0F * gridColumnWidth + innerPadding, topPaddingF + this.labelTextSize, paint);
							}
						}
						// 副图表头及刻度
						float indexLabelY = plotBottom - indexHeight + this.labelTextSize + innerPadding / 3;
						maskPaint.setColor(getResources().getColor(R.color.main_background));
						if ("MACD".equals(indexType)) {
							paint.setColor(titleColor);
							paint.setTextAlign(Paint.Align.LEFT);
							// The MACD axis shows the symmetric bounds left in indexMax and
							// indexMin by the bar loop.
							canvas.drawText(priceFormat.format(indexMax), canvasWidth - rightPaddingF + 2.0F, plotBottom - indexHeight + 2.0F * baseline, paint);
							canvas.drawText(priceFormat.format(indexMin), canvasWidth - rightPaddingF + 2.0F, plotBottom - labelOffset, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							// Crosshair mode with details on shows the values at legendIndex;
							// otherwise only the indicator name and its parameters are shown.
							if (choiceLine && showDetial) {
								paint.setColor(ma1Color);
								canvas.drawText("DIF:" + quoteParser.format(macdValues[0][legendIndex]), legendX + innerPadding, indexLabelY, paint);
								paint.setColor(ma2Color);
								canvas.drawText("DEA:" + quoteParser.format(macdValues[1][legendIndex]), legendX + gridColumnWidth + innerPadding, indexLabelY, paint);
								paint.setColor(ma3Color);
								canvas.drawText("MACD:" + quoteParser.format(macdValues[2][legendIndex]), legendX + 2.0F * gridColumnWidth + innerPadding, indexLabelY, paint);
							} else {
								paint.setColor(textColor);
								canvas.drawText("MACD(12,26,9)", legendX + innerPadding, indexLabelY, paint);
							}
						}
						if ("VOL".equals(indexType)) {
							paint.setColor(titleColor);
							paint.setTextAlign(Paint.Align.LEFT);
							// The volume axis runs from 0 at the bottom to the visible maximum at
							// the top.
							canvas.drawText(String.valueOf(quoteParser.format(indexMax)), canvasWidth - rightPaddingF, plotBottom - indexHeight + 2.0F * baseline, paint);
							canvas.drawText("0", canvasWidth - rightPaddingF + 2.0F, plotBottom - labelOffset, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							if (choiceLine && showDetial) {
								paint.setColor(ma1Color);
								canvas.drawText("MA1:" + quoteParser.format(volValues[0][legendIndex]), legendX + innerPadding, indexLabelY, paint);
								paint.setColor(ma2Color);
								canvas.drawText("MA2:" + quoteParser.format(volValues[1][legendIndex]), legendX + gridColumnWidth + innerPadding, indexLabelY, paint);
								paint.setColor(ma3Color);
								canvas.drawText("MA3:" + quoteParser.format(volValues[2][legendIndex]), legendX + 2.0F * gridColumnWidth + innerPadding, indexLabelY, paint);
							} else {
								paint.setColor(textColor);
								canvas.drawText("VOL(5,10,20)", legendX + innerPadding, indexLabelY, paint);
							}
						}
						if ("KDJ".equals(indexType)) {
							paint.setColor(titleColor);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText(String.valueOf(quoteParser.format(indexMax)), canvasWidth - rightPaddingF + 2.0F, plotBottom - indexHeight + 2.0F * baseline, paint);
							canvas.drawText(String.valueOf(quoteParser.format(indexMin)), canvasWidth - rightPaddingF + 2.0F, plotBottom - labelOffset, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							if (choiceLine && showDetial) {
								paint.setColor(ma1Color);
								canvas.drawText("K:" + quoteParser.format(kdjValues[0][legendIndex]), legendX + innerPadding, indexLabelY, paint);
								paint.setColor(ma2Color);
								canvas.drawText("D:" + quoteParser.format(kdjValues[1][legendIndex]), legendX + gridColumnWidth + innerPadding, indexLabelY, paint);
								paint.setColor(ma3Color);
								canvas.drawText("J:" + quoteParser.format(kdjValues[2][legendIndex]), legendX + 2.0F * gridColumnWidth + innerPadding, indexLabelY, paint);
							} else {
								paint.setColor(textColor);
								canvas.drawText("KDJ(9,3,3)", legendX + innerPadding, indexLabelY, paint);
							}
						}
						if ("RSI".equals(indexType)) {
							paint.setColor(titleColor);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText(String.valueOf(quoteParser.format(indexMax)), canvasWidth - rightPaddingF + 2.0F, plotBottom - indexHeight + 2.0F * baseline, paint);
							canvas.drawText(String.valueOf(quoteParser.format(indexMin)), canvasWidth - rightPaddingF + 2.0F, plotBottom - labelOffset, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							if (choiceLine && showDetial) {
								paint.setColor(ma1Color);
								canvas.drawText("RSI6:" + quoteParser.format(rsiValues[0][legendIndex]), legendX + innerPadding, indexLabelY, paint);
								paint.setColor(ma2Color);
								canvas.drawText("RSI12:" + quoteParser.format(rsiValues[1][legendIndex]), legendX + gridColumnWidth + innerPadding, indexLabelY, paint);
								paint.setColor(ma3Color);
								canvas.drawText("RSI24:" + quoteParser.format(rsiValues[2][legendIndex]), legendX + 2.0F * gridColumnWidth + innerPadding, indexLabelY, paint);
							} else {
								paint.setColor(textColor);
								canvas.drawText("RSI(6,12,24)", legendX + innerPadding, indexLabelY, paint);
							}
						}
						if ("OBV".equals(indexType)) {
							// Always the same fixed x, so the legends of these indicators line up
							// with the others.
							legendX = getIndexLegendX(touchX, indexType);
							paint.setColor(titleColor);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText(String.valueOf(quoteParser.format(indexMax)), canvasWidth - rightPaddingF + 2.0F, plotBottom - indexHeight + 2.0F * baseline, paint);
							canvas.drawText(String.valueOf(quoteParser.format(indexMin)), canvasWidth - rightPaddingF + 2.0F, plotBottom - labelOffset, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							if (choiceLine && showDetial) {
								paint.setColor(ma1Color);
								canvas.drawText("OBV:" + quoteParser.format(obvValues[0][legendIndex]), legendX + innerPadding, indexLabelY, paint);
							} else {
								paint.setColor(textColor);
								canvas.drawText("OBV(12)", legendX + innerPadding, indexLabelY, paint);
							}
						}
						if ("CCI".equals(indexType)) {
							legendX = getIndexLegendX(touchX, indexType);
							paint.setColor(titleColor);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText(String.valueOf(quoteParser.format(indexMax)), canvasWidth - rightPaddingF + 2.0F, plotBottom - indexHeight + 2.0F * baseline, paint);
							canvas.drawText(String.valueOf(quoteParser.format(indexMin)), canvasWidth - rightPaddingF + 2.0F, plotBottom - labelOffset, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							if (choiceLine && showDetial) {
								paint.setColor(ma1Color);
								canvas.drawText("CCI:" + quoteParser.format(cciValues[0][legendIndex]), legendX + innerPadding, indexLabelY, paint);
							} else {
								paint.setColor(textColor);
								canvas.drawText("CCI(14)", legendX + innerPadding, indexLabelY, paint);
							}
						}
						if ("PSY".equals(indexType)) {
							legendX = getIndexLegendX(touchX, indexType);
							paint.setColor(titleColor);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText(String.valueOf(quoteParser.format(indexMax)), canvasWidth - rightPaddingF + 2.0F, plotBottom - indexHeight + 2.0F * baseline, paint);
							canvas.drawText(String.valueOf(quoteParser.format(indexMin)), canvasWidth - rightPaddingF + 2.0F, plotBottom - labelOffset, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							if (choiceLine && showDetial) {
								paint.setColor(ma1Color);
								canvas.drawText("PSY:" + quoteParser.format(psyValues[0][legendIndex]), legendX + innerPadding, indexLabelY, paint);
							} else {
								paint.setColor(textColor);
								canvas.drawText("PSY(12)", legendX + innerPadding, indexLabelY, paint);
							}
						}
						paint.setStyle(Paint.Style.FILL);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Drawn after the bars so the vertical crosshair sits on top of them, and before
				// the axis labels.
				drawCrossLine(canvas, kLines);
				// 主图价格刻度
				labelPaint.setColor(titleColor);
				// Five labels at the top, at the quarter heights and at the bottom of the price
				// panel, each shifted by the text baseline.
				canvas.drawText(topLabel, canvasWidth - rightPaddingF + 2.0F, topPaddingF + 2.0F * baseline, labelPaint);
				canvas.drawText(upperLabel, canvasWidth - rightPaddingF + 2.0F, topPaddingF + baseline + mainChartHeight * 1.0F / 4.0F, labelPaint);
				canvas.drawText(midLabel, canvasWidth - rightPaddingF + 2.0F, topPaddingF + baseline + mainChartHeight * 2.0F / 4.0F, labelPaint);
				canvas.drawText(lowerLabel, canvasWidth - rightPaddingF + 2.0F, topPaddingF + baseline + mainChartHeight * 3.0F / 4.0F, labelPaint);
				canvas.drawText(bottomLabel, canvasWidth - rightPaddingF + 2.0F, topPaddingF - labelOffset + mainChartHeight, labelPaint);
				if (kLines != null) {
					if (!(quoteParser.toFloat(kLines.get(kLines.size() - 1).getClose()) > this.maxPrice) && quoteParser.toFloat(kLines.get(kLines.size() - 1).getClose()) < this.minPrice) {}
					labelPaint.setTextAlign(Paint.Align.LEFT);
					labelPaint.setColor(Color.WHITE);
					// 十字线横线及对应价格
					float touchPrice = (float) (max - (touchY - topPaddingF) / priceScale);
					// The horizontal line and the price tag appear only when that price lies
					// within the visible range.
					if (touchPrice <= this.maxPrice && touchPrice >= this.minPrice && choiceLine && touchState > 0) {
						paint.setColor(crossLineColor);
						canvas.drawLine(leftPaddingF, touchY, canvasWidth - rightPaddingF, touchY, paint);
						maskPaint.setColor(maskColor);
						// The tag fills the right margin from 1.5 baselines above the touch y to
						// 1.5 baselines below it.
						canvas.drawRect(canvasWidth - rightPaddingF, (float) (touchY - baseline * 1.5), canvasWidth - leftPaddingF, (float) (touchY + baseline * 1.5), maskPaint);
						canvas.drawText(String.valueOf(priceFormat.format(touchPrice)), canvasWidth - rightPaddingF, touchY + baseline, labelPaint);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Posts the canvas even after an exception so the surface is not left locked; errors
			// while posting are ignored.
			if (canvas != null) {
				try {
					unlockCanvasAndPost(canvas);
				} catch (Exception e) {}
			}
		}
		// Any offset still pending is dropped after each frame.
		dragOffset = 0;
	}

	/**
	 * Draws a frame, then sleeps 200 ms, until the thread is interrupted or drawing is cleared. An
	 * exception escaping the loop, such as an interrupt during sleep, sets the interrupt flag
	 * again, clears drawThread and ends the thread.
	 */
	@Override
	public void run() {
		try {
			while (true) {
				if (Thread.currentThread().isInterrupted() || !drawing) {
					return;
				}
				drawChart();
				Thread.sleep(200L);
			}
		} catch (Exception e) {
			Thread.currentThread().interrupt();
			drawThread = null;
		}
	}

	/**
	 * 双指距离
	 */
	protected float getPointerDistance(MotionEvent event) {
		// Straight-line distance between pointers 0 and 1; a dx of 30 and a dy of 40 give 50. The
		// event must carry two pointers.
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * 价格超出当前范围时刷新
	 */
	public void checkRange(float low, float high) {
		// Calls refresh when a new low or high falls outside the current price range; refresh
		// rescans ranges from the cached MA lists without recomputing them.
		if (low < minPrice) {
			refresh();
		} else if (high > maxPrice) {
			refresh();
		}
	}

	/**
	 * Only the first surface starts drawing; since onSurfaceTextureDestroyed clears the field, a
	 * later surface starts it again.
	 */
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		if (this.surfaceTexture == null) {
			this.surfaceTexture = surface;
			startDrawing();
		}
	}

	/**
	 * Nothing to do here, because drawChart reads the canvas size on every frame.
	 */
	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	/**
	 * Stops the loop before clearing the reference. Returning true tells TextureView that no more
	 * rendering will happen into this surface, so it can be released.
	 */
	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		stopDrawing();
		this.surfaceTexture = null;
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
}
