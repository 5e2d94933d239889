/*
 * Replays a candlestick (K-line) series bar by bar on a SurfaceView, with a price chart on top and
 * one indicator chart below. setData stores the series, sets startIndex so that the last
 * visibleDataCount bars form the window, and calls setIndex. setIndex computes the moving averages
 * or Bollinger bands for the main chart, the chosen lower indicator, and the value ranges both
 * charts are scaled to. When the surface is created, run() starts on its own thread. Each tick it
 * reveals one more bar, narrows the price range to the revealed bars, draws a frame through
 * drawChart, reports the newest bar to the host and sleeps. After 60 bars it calls the end
 * listener. The host Context must implement all three callback interfaces, and setDecimal plus
 * setInitFlag(true) must be called before drawChart prints prices or draws bars.
 */
package com.fx678.finace.m2001.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fx678.finace.R;
import com.fx678.finace.a1006.data.KData;
import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.FileUtils;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.m2001.callback.ErrorCallback;
import com.fx678.finace.m2001.callback.KlineDataCallback;
import com.fx678.finace.m2001.callback.SimpleCallback;
import com.fx678.finace.m2001.data.KGameData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * K线图表组件 - SurfaceView 实现
 */
public class KlineView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {
	// 线程是否在运行
	private boolean running = true;
	// 当前绘制线程
	private volatile Thread drawThread;
	// 当前指标名称
	private String indicatorName = "";
	// 为 false 时主图显示 BOLL
	private boolean isMainIndicator = true;
	// 未初始化时只绘制网格
	private boolean initFlag = false;
	// 触摸状态
	private int touchState = 0;
	
	// 均线周期
	private final int maPeriod1 = 5;
	private final int maPeriod2 = 10;
	private final int maPeriod3 = 20;
	// MACD参数
	private final int[] macdPeriods = {12, 26, 9};
	// VOL均线参数
	private final int[] maPeriods = {5, 10, 20};
	// KDJ参数
	private final int[] kdjPeriods = {9, 3, 3};
	// RSI参数
	private final int[] rsiPeriods = {6, 12, 24};
	// 布林带参数
	private final int[] bollPeriods = {26, 2};
	private final int[] rocPeriods = {12};
	// CCI参数
	private final int[] cciPeriods = {14};
	// PSY参数
	private final int[] psyPeriods = {12, 24};
	
	// 当前显示区域的起始数据索引
	private int startIndex = 38;
	
	/**
	 * Shared brush for grid, bars and indicator lines. Each drawing step sets its own color, width
	 * and alignment first, because settings carry over from whatever was drawn before.
	 */
	private Paint paint = null;
	// 最大最小值
	private float maxValue = 0;
	/**
	 * setIndex resets this to 100000 and maxValue to 0. The first real low and high therefore
	 * replace both sentinels.
	 */
	private float minValue = 1000000;
	/**
	 * Range of the lower indicator chart. Each indicator branch resets it to its own sentinels
	 * before scanning its values.
	 */
	private float subMaxValue = -1000000;
	private float subMinValue = 1000000;
	
	// 通过 setX/getX 存取的横坐标
	public float touchX = -1;
	// K线数据
	public List<KGameData> data = null;
	// 当前显示的K线个数
	private int visibleCount = 0;
	// 当前显示的数据缓存
	List<KGameData> visibleData = new ArrayList<KGameData>();
	// MA5\MA10\MA20 数据缓存
	List<Float> visibleMa5 = new ArrayList<Float>();
	List<Float> visibleMa10 = new ArrayList<Float>();
	List<Float> visibleMa20 = new ArrayList<Float>();
	// 指标绘制数据缓存
	float[][] macdDrawn = null;
	/**
	 * Full-length copies of the indicator results, refilled at the start of every drawn frame.
	 * Only the copy for the active indicator is allocated anew.
	 */
	float[][] volDrawn = null;
	float[][] kdjDrawn = null;
	float[][] rsiDrawn = null;
	float[][] bollDrawn = null;
	float[][] obvDrawn = null;
	float[][] cciDrawn = null;
	float[][] psyDrawn = null;
	
	// 指标计算结果
	private float[][] macdValues;
	/**
	 * Rows by indicator: MACD holds dif, dea, bar; VOL holds the 5, 10 and 20 averages, then the
	 * raw volume; KDJ holds k, d, j; RSI holds one row per period; BOLL holds mid, upper, lower;
	 * CCI holds the index, then the mean typical price. OBV and PSY fill only row 0.
	 */
	private float[][] volValues;
	private float[][] kdjValues;
	private float[][] rsiValues;
	private float[][] bollValues;
	private float[][] obvValues;
	private float[][] cciValues;
	private float[][] psyValues;
	// MA5/MA10/MA20 计算结果
	private List<Float> ma5Values;
	/**
	 * Each list has one entry per bar, with 0 where too few bars precede it to fill the period.
	 */
	private List<Float> ma10Values;
	private List<Float> ma20Values;
	
	// 透明灰色盖板颜色
	private int maskColor = Color.argb(220, 100, 100, 100);
	// 刷新处理器
	final Handler handler = new InvalidateHandler(this);
	// 待滚动的数据个数
	private int scrollStep = 0;
	// 是否为多点触摸
	private boolean multiTouch = false;
	private boolean unusedScrollFlag = false;
	private boolean unusedSecondScrollFlag = false;
	private int unusedDistance = 0;
	// 是否为选线模式
	private boolean choiceLine = false;
	// 刷新延时
	private int refreshDelay = 2000;
	private boolean right2edge = false;
	// 画布宽高
	private float canvasHeight;
	/**
	 * Measured from the canvas on every frame, so these follow the surface size without a separate
	 * resize hook.
	 */
	private float canvasWidth;
	// 当前K线相对起始索引的偏移
	private int visibleOffset;
	// 主图高度
	private float chartHeight;
	// 顶部边距
	private float topMargin;
	// 底部边距
	private float bottomMargin;
	// 图表底部Y坐标
	private float chartBottom;
	// 指标图高度
	private float subChartHeight;
	// 每个格子宽度
	private float barSpacing;
	// 宽度
	private float chartWidth;
	// 锁定的画布
	private Canvas bufferCanvas;
	
	// 数值解析与格式化
	private QuoteParser quoteParser = new QuoteParser();
	private PointF touchPoint = new PointF(0, 0);
	// K线标记图片
	private Bitmap upArrow;
	private Bitmap downArrow;
	private Matrix matrix = new Matrix();
	
	// 监听器
	private KlineDataCallback dataListener;
	/**
	 * Called once from run() when the replay reaches 60 bars.
	 */
	private SimpleCallback endListener;
	/**
	 * Its onFailure is called once each time run() finds the view paused.
	 */
	private ErrorCallback pauseListener;
	/**
	 * Source of the canvas that run() and selectItem lock before each frame.
	 */
	private SurfaceHolder holder;
	/**
	 * Solid 1 px lines for the chart borders.
	 */
	private Paint axisPaint;
	/**
	 * Right-aligned so that price labels end just left of the chart at leftMargin - smallGap.
	 */
	private Paint textPaint;
	private Paint labelPaint;
	private Paint maskPaint;
	
	// 坐标相关参数
	private float leftMargin;
	/**
	 * Together with leftMargin this fixes chartWidth = canvasWidth - leftMargin - rightMargin on
	 * each frame.
	 */
	private float rightMargin;
	// 指标标签文本坐标
	private int labelX1;
	/**
	 * Offsets from leftMargin for the three labels of BOLL and VOL. KDJ and RSI use labelX4 to
	 * labelX6.
	 */
	private int labelX2;
	private int labelX3;
	// KDJ/RSI等指标数值标签X偏移
	private int labelX4;
	private int labelX5;
	private int labelX6;
	// 文字大小
	int textSize;
	// 小间距
	int smallGap;
	// 标签间距
	int labelGap;
	// 较小内边距
	private float smallPad;
	// 宽间隔
	private float wideGap;
	// 图表间间距
	private float chartGap;
	// 基线偏移
	private float labelBaseline;
	// 虚线效果
	private PathEffect dashEffect;
	
	// 坐标轴颜色
	int axisColor = Color.argb(255, 100, 100, 100);
	// 网格颜色
	int gridColor = Color.argb(255, 60, 60, 60);
	// 暂停控制
	boolean paused = false;
	// 暂停回调状态
	int pauseState = 1;

	/**
	 * Casting the context to the three callback types throws ClassCastException unless the hosting
	 * Context implements all of them.
	 */
	public KlineView(Context context) {
		super(context);
		// 回调接口由 context 实现
		dataListener = (KlineDataCallback) context;
		endListener = (SimpleCallback) context;
		pauseListener = (ErrorCallback) context;
		
		// 获取绘图表面与控制器
		holder = this.getHolder();
		// 注册 SurfaceHolder 回调
		holder.addCallback(this);
		// 定义画笔
		paint = new Paint();

		// 初始化尺寸 (dp 转 px)
		topMargin = ScreenUtil.toPixels(context, 20);
		// All spacing is given in dp and converted to pixels through ScreenUtil, so the layout
		// scales with screen density.
		bottomMargin = ScreenUtil.toPixels(context, 4);
		leftMargin = ScreenUtil.toPixels(context, 50);
		rightMargin = ScreenUtil.toPixels(context, 8);
		labelX1 = ScreenUtil.toPixels(context, 30);
		labelX2 = ScreenUtil.toPixels(context, 110);
		labelX3 = ScreenUtil.toPixels(context, 190);
		labelX4 = ScreenUtil.toPixels(context, 50);
		labelX5 = ScreenUtil.toPixels(context, 120);
		labelX6 = ScreenUtil.toPixels(context, 200);
		textSize = ScreenUtil.toPixels(context, 12);
		smallGap = ScreenUtil.toPixels(context, 2);
		labelGap = ScreenUtil.toPixels(context, 2);
		smallPad = ScreenUtil.toPixels(context, 2);
		wideGap = ScreenUtil.toPixels(context, 72);
		chartGap = ScreenUtil.toPixels(context, 16);
		
		// 初始化坐标轴相关Paint对象
		axisPaint = new Paint();
		// Border brush: FILL style with width 1 gives hairline axis lines.
		axisPaint.setStyle(Paint.Style.FILL);
		axisPaint.setStrokeWidth(1);
		axisPaint.setColor(axisColor);
		axisPaint.setAntiAlias(true);
		
		// Price-label brush. Its color is changed per label at the end of drawChart.
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(axisColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setPathEffect(null);
		textPaint.setStrokeWidth(1);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.RIGHT);
		
		// Left-aligned black 12 dp text whose font metrics give labelBaseline.
		labelPaint = new Paint();
		labelPaint.setStyle(Paint.Style.FILL);
		labelPaint.setColor(Color.BLACK);
		labelPaint.setStrokeWidth(1);
		labelPaint.setTextSize(ScreenUtil.toPixels(context, 12));
		labelPaint.setTextAlign(Paint.Align.LEFT);
		// 定位文字到中间
		Paint.FontMetrics fm = labelPaint.getFontMetrics();
		// Offset that centers text vertically on a y coordinate. For example, with top = -11 and
		// bottom = 3 it is (3 + 11) / 2 - 3 = 4, so drawing at y + 4 centers the glyphs on y.
		labelBaseline = (fm.bottom - fm.top) / 2 - fm.bottom;
		
		// 遮罩画笔
		maskPaint = new Paint();
		maskPaint.setStyle(Paint.Style.STROKE);
		maskPaint.setColor(Color.RED);
		maskPaint.setColor(maskColor);
		maskPaint.setStyle(Paint.Style.FILL);
		// Dashes of 6 px on and 8 px off, shifted by a phase of 1, for the interior grid lines.
		dashEffect = new DashPathEffect(new float[] { 6, 8, 6, 8 }, 1);
		
		// 加载K线标记图片
		BitmapDrawable bd = (BitmapDrawable) this.getResources().getDrawable(R.drawable.up_arrow);
		upArrow = bd.getBitmap();
		bd = (BitmapDrawable) this.getResources().getDrawable(R.drawable.down_arrow);
		downArrow = bd.getBitmap();
	}

	// ==================== 属性访问方法 ====================
	
	public int getPoints() {
		// Returns startIndex, the data index of the first bar in the window.
		return startIndex;
	}
	
	/**
	 * While false, drawChart draws only the frame, the grid and "0.00" price labels.
	 */
	public void setInitFlag(boolean f) {
		this.initFlag = f;
	}
	
	/**
	 * visibleOffset counts revealed bars. startIndex + visibleOffset - 1 is the data index of the
	 * newest one.
	 */
	public int getN() {
		return visibleOffset;
	}
	
	public void setN(int n) {
		this.visibleOffset = n;
	}
	
	/**
	 * 设置指标并计算MA和指标数据
	 */
	public void setIndex(String indexName) {
		// Any exception, for instance from a series shorter than an indicator period, is caught at
		// the end. It stops the computation with the arrays built so far, and the refresh message
		// is then not sent.
		try {
			// 清空所有缓存
			macdValues = null;
			volValues = null;
			kdjValues = null;
			rsiValues = null;
			bollValues = null;
			obvValues = null;
			cciValues = null;
			psyValues = null;
			
			// 计算主图指标MA5/MA10/MA20
			if (!"BOLL".equals(indexName)) {
				indicatorName = indexName;
				isMainIndicator = true;
				
				// The old lists are emptied before new ones replace them, so any list still held
				// elsewhere, such as a subList view, sees no stale entries.
				if (ma5Values != null) {
					ma5Values.clear();
				}
				if (ma10Values != null) {
					ma10Values.clear();
				}
				if (ma20Values != null) {
					ma20Values.clear();
				}
				
				// 计算MA5/MA10/MA20，用于计算最大值最小值
				ma5Values = new ArrayList<Float>();
				ma10Values = new ArrayList<Float>();
				ma20Values = new ArrayList<Float>();
				
				// Simple averages of closes. For example, with closes 1, 2, 3, 4, 5 at indices 0
				// to 4, MA5 at index 4 is 15 / 5 = 3. Index 3 keeps 0 because it has fewer than
				// five bars behind it.
				for (int i = 0; i < data.size(); i++) {
					float sum = 0;
					float ma5 = 0;
					float ma10 = 0;
					float ma20 = 0;
					
					// MA5
					if (i >= maPeriod1 - 1) {
						sum = 0;
						for (int j = 0; j < maPeriod1; j++) {
							sum = sum + quoteParser.toFloat(data.get(i - j).getClose());
						}
						ma5 = sum / maPeriod1;
					}
					
					// MA10
					if (i >= maPeriod2 - 1) {
						sum = 0;
						for (int j = 0; j < maPeriod2; j++) {
							sum = sum + quoteParser.toFloat(data.get(i - j).getClose());
						}
						ma10 = sum / maPeriod2;
					}
					
					// MA20
					if (i >= maPeriod3 - 1) {
						sum = 0;
						for (int j = 0; j < maPeriod3; j++) {
							sum = sum + quoteParser.toFloat(data.get(i - j).getClose());
						}
						ma20 = sum / maPeriod3;
					}
					ma5Values.add(ma5);
					ma10Values.add(ma10);
					ma20Values.add(ma20);
				}
				
				// 计算最大值和最小值
				maxValue = 0;
				minValue = 100000;
				for (int i = startIndex; i < data.size(); i++) {
					float min = quoteParser.toFloat(data.get(i).getLow());
					float max = quoteParser.toFloat(data.get(i).getHigh());
					float ma5 = ma5Values.get(i);
					float ma10 = ma10Values.get(i);
					float ma20 = ma20Values.get(i);
					if (i >= startIndex) {
						if (maxValue < max) maxValue = max;
						if (maxValue < ma5) maxValue = ma5;
						if (maxValue < ma10) maxValue = ma10;
						if (maxValue < ma20) maxValue = ma20;
						// A zero low or average is treated as missing, so leading MA zeros never
						// pull the minimum down to 0.
						if (minValue > min && min != 0) minValue = min;
						if (minValue > ma5 && ma5 != 0) minValue = ma5;
						if (minValue > ma10 && ma10 != 0) minValue = ma10;
						if (minValue > ma20 && ma20 != 0) minValue = ma20;
					}
				}
			} else {
				// 计算主图指标BOLL
				indicatorName = indexName;
				isMainIndicator = false;
				
				float[] mid;
				float[] upper;
				float[] lower;
				float periodSum = 0;
				bollValues = new float[3][data.size()];
				mid = bollValues[0];
				upper = bollValues[1];
				lower = bollValues[2];
				
				// 中轨
				for (int i = 0; i < data.size(); i++) {
					float sum = 0;
					if (i >= bollPeriods[0] - 1) {
						sum = 0;
						for (int j = 0; j < bollPeriods[0]; j++) {
							sum = sum + quoteParser.toFloat(data.get(i - j).getClose());
						}
						sum = sum / bollPeriods[0];
					}
					mid[i] = sum;
				}
				
				// 标准差的初始累加
				for (int i = bollPeriods[0] - 1; i < bollPeriods[0] + bollPeriods[0] - 2; i++) {
					float value = quoteParser.toFloat(data.get(i).getClose()) - mid[i];
					periodSum += value * value;
				}
				
				// 计算上轨和下轨的值
				float last = 0;
				// Rolling window of 26 squared deviations. Each step adds the current one and
				// subtracts `last`, which the previous step set to the term at i - 25. Bands are
				// then mid ± 2 × sqrt(sum / 26). Upper and lower stay 0 below index 50.
				for (int i = bollPeriods[0] + bollPeriods[0] - 2; i < data.size(); i++) {
					float value = quoteParser.toFloat(data.get(i).getClose()) - mid[i];
					periodSum = periodSum - last + value * value;
					float std = (float) Math.sqrt((double) (periodSum / bollPeriods[0])) * bollPeriods[1];
					upper[i] = mid[i] + std;
					lower[i] = mid[i] - std;
					// Only bands in the window that are non-zero can widen the main range.
					if (i >= startIndex && upper[i] != 0 && lower[i] != 0) {
						if (maxValue < upper[i]) maxValue = upper[i];
						if (minValue > lower[i]) minValue = lower[i];
					}
					last = quoteParser.toFloat(data.get(i - bollPeriods[0] + 1).getClose()) - mid[i - bollPeriods[0] + 1];
					last *= last;
				}
			}
			
			// 计算指标 - MACD
			if ("MACD".equals(indexName)) {
				// MACD values have both signs, so the range starts from a large positive minimum
				// and a large negative maximum.
				subMaxValue = -1000000;
				subMinValue = 1000000;
				macdValues = new float[3][data.size()];
				
				// 周期参数无效时不计算
				for (int i = 0; i < 3; i++) {
					// Returning here leaves macdValues allocated but all zero, and no refresh
					// message is sent.
					if (macdPeriods[i] > data.size() || macdPeriods[i] < 1) return;
				}
				
				// dif:快线与慢线的差 dea:dif的移动平均 bar:柱形图
				float[] dif = macdValues[0];
				float[] dea = macdValues[1];
				float[] bar = macdValues[2];
				float fastEma = 0;
				float slowEma = 0;
				
				// 初始化数据缓冲区
				float[] alphas = new float[3];
				float[] sums = new float[3];
				int[] periods = new int[3];
				
				// 初始化平滑系数
				for (int i = 0; i < 3; i++) {
					periods[i] = macdPeriods[i];
					// Smoothing factor 2 / (n + 1): about 0.1538 for 12 and about 0.0741 for 26.
					alphas[i] = 2 / (float) (periods[i] + 1);
					sums[i] = 0;
				}
				
				for (int i = 0; i < data.size(); i++) {
					float close = quoteParser.toFloat(data.get(i).getClose());
					// 快线
					if (i < periods[0]) {
						sums[0] += close;
						fastEma = (i != periods[0] - 1) ? 0 : sums[0] / periods[0];
					} else {
						fastEma = (close - fastEma) * alphas[0] + fastEma;
					}
					// 慢线
					if (i < periods[1]) {
						sums[1] += close;
						slowEma = (i != periods[1] - 1) ? 0 : sums[1] / periods[1];
					} else {
						slowEma = (close - slowEma) * alphas[1] + slowEma;
					}
					
					// 快线与慢线相减的diff
					dif[i] = (i >= periods[0] - 1 && i >= periods[1]) ? (fastEma - slowEma) : 0;
					
					if (i >= startIndex) {
						if (subMaxValue <= dif[i]) subMaxValue = dif[i];
						if (subMinValue >= dif[i]) subMinValue = dif[i];
					}
					
					// 计算dea
					if (i < periods[1] + periods[2]) {
						sums[2] += dif[i];
						dea[i] = (i != periods[1] + periods[2] - 1) ? 0 : sums[2] / periods[2];
					} else {
						dea[i] = (float) ((dif[i] - dea[i - 1]) * 0.2) + dea[i - 1];
					}
					if (i >= startIndex) {
						if (subMaxValue <= dea[i]) subMaxValue = dea[i];
						if (subMinValue >= dea[i]) subMinValue = dea[i];
					}
					
					// 计算bar（柱形图）
					bar[i] = dif[i] - dea[i];
					if (i >= startIndex) {
						if (subMaxValue <= bar[i]) subMaxValue = bar[i];
						if (subMinValue >= bar[i]) subMinValue = bar[i];
					}
				}
			}
			
			// 计算指标 - VOL
			if ("VOL".equals(indexName)) {
				// Volume bars rise from 0, so only the maximum is tracked. subMinValue keeps
				// whatever an earlier indicator left in it.
				volValues = new float[4][data.size()];
				subMaxValue = -1000000;
				KData dd;
				
				// Row 3 holds the raw volume, and rows 0 to 2 hold its averages.
				float[] vol5 = volValues[0];
				float[] vol10 = volValues[1];
				float[] vol20 = volValues[2];
				float[] vol = volValues[3];
				
				for (int i = 0; i < data.size(); i++) {
					dd = data.get(i);
					// Raw volume is stored before the averages are taken, so the windows can read
					// vol[i - j] up to the current bar.
					vol[i] = quoteParser.toFloat(dd.getVolume());
					if (i >= startIndex && subMaxValue < vol[i]) {
						subMaxValue = vol[i];
					}
					float sum = 0;
					float value1 = 0;
					float value2 = 0;
					float value3 = 0;
					
					// vol5
					if (i >= maPeriods[0] - 1) {
						sum = 0;
						for (int j = 0; j < maPeriods[0]; j++) {
							sum = sum + vol[i - j];
						}
						value1 = sum / maPeriods[0];
					}
					
					// vol10
					if (i >= maPeriods[1] - 1) {
						sum = 0;
						for (int j = 0; j < maPeriods[1]; j++) {
							sum = sum + vol[i - j];
						}
						value2 = sum / maPeriods[1];
					}
					
					// vol20
					if (i >= maPeriods[2] - 1) {
						sum = 0;
						for (int j = 0; j < maPeriods[2]; j++) {
							sum = sum + vol[i - j];
						}
						value3 = sum / maPeriods[2];
					}
					vol5[i] = value1;
					vol10[i] = value2;
					vol20[i] = value3;
				}
			}
			
			// 计算指标 - KDJ
			if ("KDJ".equals(indexName)) {
				kdjValues = new float[3][data.size()];
				subMaxValue = -1000000;
				subMinValue = 1000000;
				
				int kPeriod = 0;
				int dPeriod = 0;
				int period = kdjPeriods[0], kPer = kdjPeriods[1], dPer = kdjPeriods[2];
				
				float[] k = kdjValues[0];
				float[] d = kdjValues[1];
				float[] j = kdjValues[2];
				
				// A smoothing length of 0 or less falls back to 3.
				kPeriod = (kPer > 0) ? kPer : 3;
				dPeriod = (dPer > 0) ? dPer : 3;
				
				// Reading index 8 throws when there are fewer than nine bars. The exception ends
				// setIndex through the outer catch.
				float high = quoteParser.toFloat(data.get(period - 1).getHigh());
				float low = quoteParser.toFloat(data.get(period - 1).getLow());
				float rsv = 0;
				
				// 前period个周期的最高价和最低价
				for (int i = period - 1; i >= 0; i--) {
					if (high < quoteParser.toFloat(data.get(i).getHigh())) {
						high = quoteParser.toFloat(data.get(i).getHigh());
					}
					low = low > quoteParser.toFloat(data.get(i).getLow()) ? quoteParser.toFloat(data.get(i).getLow()) : low;
				}
				// 第一个随机值(rsv)
				if (high <= low) {
					rsv = 50;
				} else {
					rsv = (quoteParser.toFloat(data.get(period - 1).getClose()) - low) / (high - low) * 100;
				}
				k[period - 1] = rsv;
				d[period - 1] = rsv;
				j[period - 1] = rsv;
				// 前period个周期的k/d/j值赋0
				for (int i = 0; i < period; i++) {
					k[i] = d[i] = j[i] = 0;
				}
				
				// 从第period个周期开始计算k/d/j
				// rsv 保存最近一次的随机值，最高价不高于最低价时沿用该值
				float lastRsv = rsv;
				// For each later bar, the high and low cover that bar and the eight before it,
				// since j2 runs from i - 1 down to i - 8.
				for (int i = period; i < data.size(); i++) {
					high = quoteParser.toFloat(data.get(i).getHigh());
					low = quoteParser.toFloat(data.get(i).getLow());
					for (int j2 = i - 1; j2 > i - period; j2--) {
						if (high < quoteParser.toFloat(data.get(j2).getHigh())) {
							high = quoteParser.toFloat(data.get(j2).getHigh());
						}
						low = low > quoteParser.toFloat(data.get(j2).getLow()) ? quoteParser.toFloat(data.get(j2).getLow())
						: low;
					}
					float nextRsv;
					// On a flat window the previous stochastic value is reused.
					if (high <= low) {
						nextRsv = rsv;
					} else {
						rsv = (quoteParser.toFloat(data.get(i).getClose()) - low) / (high - low) * 100;
						nextRsv = rsv;
					}
					
					// With both smoothing lengths at 3: K = 2/3 × previous K + 1/3 × RSV, D = 2/3
					// × previous D + 1/3 × K, and J = 3K - 2D. For example, with previous K and D
					// both 50 and RSV 80, K = 60, D ≈ 53.33 and J ≈ 73.33.
					k[i] = (kPeriod - 1) * k[i - 1] / kPeriod + rsv / kPeriod;
					d[i] = (dPeriod - 1) * d[i - 1] / dPeriod + k[i] / dPeriod;
					j[i] = 3 * k[i] - 2 * d[i];
					
					if (i >= startIndex) {
						if (subMaxValue < k[i]) subMaxValue = k[i];
						if (subMaxValue < d[i]) subMaxValue = d[i];
						if (subMaxValue < j[i]) subMaxValue = j[i];
						if (subMinValue > k[i]) subMinValue = k[i];
						if (subMinValue > d[i]) subMinValue = d[i];
						if (subMinValue > j[i]) subMinValue = j[i];
					}
					lastRsv = rsv;
					rsv = nextRsv;
				}
			}
			
			// 计算指标 - RSI
			if ("RSI".equals(indexName)) {
				// RSI lies between 0 and 100, so the range starts at 0 for the maximum and 10000
				// for the minimum.
				rsiValues = new float[3][data.size()];
				subMaxValue = 0;
				subMinValue = 10000;
				
				float[] numerator = new float[3];
				float[] denominator = new float[3];
				
				// Seeds each period p with the summed rises and falls of closes over indices 1 to
				// p - 1. The first value is stored at index p - 1, and it is 50 when there was no
				// movement.
				for (int j = 0; j < 3; j++) {
					for (int i = 1; i < rsiPeriods[j]; i++) {
						if (quoteParser.toFloat(data.get(i).getClose()) > quoteParser.toFloat(data.get(i - 1).getClose())) {
							numerator[j] += quoteParser.toFloat(data.get(i).getClose()) - quoteParser.toFloat(data.get(i - 1).getClose());
						} else {
							denominator[j] += quoteParser.toFloat(data.get(i - 1).getClose()) - quoteParser.toFloat(data.get(i).getClose());
						}
					}
					if ((numerator[j] + denominator[j]) == 0) {
						rsiValues[j][rsiPeriods[j] - 1] = 50;
					} else {
						rsiValues[j][rsiPeriods[j] - 1] = (numerator[j] / (numerator[j] + denominator[j])) * 100;
					}
				}
				
				float[] decrement = new float[3];
				float[] increment = new float[3];
				
				for (int i = 1; i < data.size(); i++) {
					// The periods ascend (6, 12, 24), so the loop stops at the first period the
					// index has not reached yet.
					for (int j = 0; j < 3 && i >= rsiPeriods[j]; j++) {
						// Removes the change that left the window, which the previous step
						// recorded in increment or decrement.
						numerator[j] -= increment[j];
						denominator[j] -= decrement[j];
						
						if (quoteParser.toFloat(data.get(i).getClose()) > quoteParser.toFloat(data.get(i - 1).getClose())) {
							numerator[j] += quoteParser.toFloat(data.get(i).getClose()) - quoteParser.toFloat(data.get(i - 1).getClose());
						} else {
							denominator[j] += quoteParser.toFloat(data.get(i - 1).getClose()) - quoteParser.toFloat(data.get(i).getClose());
						}
						// When the window has no movement, the previous value is carried forward.
						if ((numerator[j] + denominator[j]) == 0) {
							rsiValues[j][i] = rsiValues[j][i - 1];
						} else {
							rsiValues[j][i] = (numerator[j] / (numerator[j] + denominator[j])) * 100;
						}
						
						// Records the change at index i - p + 1 so that the next step can subtract
						// it.
						decrement[j] = 0;
						increment[j] = 0;
						if (quoteParser.toFloat(data.get(i - rsiPeriods[j] + 1).getClose()) > quoteParser.toFloat(data.get(i - rsiPeriods[j]).getClose())) {
							increment[j] = quoteParser.toFloat(data.get(i - rsiPeriods[j] + 1).getClose()) - quoteParser.toFloat(data.get(i - rsiPeriods[j]).getClose());
						} else {
							decrement[j] = quoteParser.toFloat(data.get(i - rsiPeriods[j]).getClose()) - quoteParser.toFloat(data.get(i - rsiPeriods[j] + 1).getClose());
						}
						if (i >= startIndex) {
							if (subMaxValue < rsiValues[j][i]) subMaxValue = rsiValues[j][i];
							if (subMinValue > rsiValues[j][i]) subMinValue = rsiValues[j][i];
						}
					}
				}
			}
			
			// 计算指标 - OBV
			if ("OBV".equals(indexName)) {
				// Only row 0 is filled. It starts at 0 on the first bar.
				obvValues = new float[2][data.size()];
				subMaxValue = -10000;
				subMinValue = 10000;
				float[] obv = obvValues[0];
				obv[0] = 0;
				float totalVolume = quoteParser.toFloat(data.get(0).getClose()) *
						quoteParser.toFloat(data.get(0).getVolume());
				// Each bar adds or subtracts close × volume / 1000, depending on whether the close
				// rose or fell. For example, close 10 after 9 with volume 500 adds 5. An unchanged
				// close keeps the previous value.
				for (int i = 1; i < data.size(); i++) {
					float closePrice = quoteParser.toFloat(data.get(i).getClose());
					totalVolume = quoteParser.toFloat(data.get(i).getVolume()) * closePrice;
					if (quoteParser.toFloat(data.get(i).getClose()) > quoteParser.toFloat(data.get(i - 1).getClose())) {
						obv[i] = obv[i - 1] + totalVolume / 1000;
					} else if (quoteParser.toFloat(data.get(i).getClose()) < quoteParser.toFloat(data.get(i - 1).getClose())) {
						obv[i] = obv[i - 1] - totalVolume / 1000;
					} else {
						obv[i] = obv[i - 1];
					}
					if (i >= startIndex) {
						if (subMaxValue < obv[i]) subMaxValue = obv[i];
						if (subMinValue > obv[i]) subMinValue = obv[i];
					}
				}
			}
			
			// 计算指标 - CCI
			if ("CCI".equals(indexName)) {
				// Row 1 keeps the 14-bar mean typical price, (high + low + close) / 3, which the
				// deviation pass reads.
				cciValues = new float[2][data.size()];
				subMaxValue = -10000;
				subMinValue = 10000;
				float[] cci = cciValues[0];
				float[] maPrice = cciValues[1];
				cci[0] = 0;
				double maPeriodValue = 0.0f;
				double maValue = 0.0f;
				// Seeds the rolling sum with the typical prices of indices 0 to 12.
				for (int i = 0; i < cciPeriods[0] - 1; i++)
					maPeriodValue += (quoteParser.toFloat(data.get(i).getHigh()) + quoteParser.toFloat(data.get(i).getLow())
							+ quoteParser.toFloat(data.get(i).getClose())) / 3;
				for (int i = cciPeriods[0] - 1; i < data.size(); i++) {
					float typicalPrice = (quoteParser.toFloat(data.get(i).getHigh()) + quoteParser.toFloat(data.get(i).getLow())
							+ quoteParser.toFloat(data.get(i).getClose())) / 3;
					// Adds the current typical price and subtracts maValue, which the previous
					// step set to the typical price at i - 13. The window therefore stays 14 bars
					// long.
					maPeriodValue = maPeriodValue - maValue + typicalPrice;
					maPrice[i] = (float) (maPeriodValue / cciPeriods[0]);
					maValue = (quoteParser.toFloat(data.get(i - cciPeriods[0] + 1).getHigh()) + quoteParser.toFloat(data.get(i - cciPeriods[0] + 1).getLow())
							+ quoteParser.toFloat(data.get(i - cciPeriods[0] + 1).getClose())) / 3;
				}
				cci[cciPeriods[0] - 2] = 0;
				double meanDeviation = 0.0f;
				// Sums |tp - mean| over the 14 bars ending at i. CCI is (tp - mean) / (0.015 × sum
				// / 14). For example, tp 105, mean 100 and a summed deviation of 70 give 5 / 0.075
				// ≈ 66.7.
				for (int i = cciPeriods[0] - 1; i < data.size(); i++) {
					meanDeviation = 0.0f;
					for (int j = i - cciPeriods[0] + 1; j <= i; j++) {
						float tp = (quoteParser.toFloat(data.get(j).getHigh()) + quoteParser.toFloat(data.get(j).getLow())
								+ quoteParser.toFloat(data.get(j).getClose())) / 3;
						meanDeviation = meanDeviation + Math.abs(tp - maPrice[i]);
					}
					// Zero deviation would divide by zero, so the previous value is kept.
					if (meanDeviation == 0) {
						cci[i] = cci[i - 1];
					} else {
						float typicalPrice = (quoteParser.toFloat(data.get(i).getHigh()) + quoteParser.toFloat(data.get(i).getLow())
								+ quoteParser.toFloat(data.get(i).getClose())) / 3;
						cci[i] = (float) ((typicalPrice - maPrice[i]) / (meanDeviation * 0.015 / cciPeriods[0]));
					}
					if (i >= startIndex) {
						if (subMaxValue < cci[i]) subMaxValue = cci[i];
						if (subMinValue > cci[i]) subMinValue = cci[i];
					}
				}
			}
			
			// 计算指标 - PSY
			if ("PSY".equals(indexName)) {
				// Only row 0 is filled. The second period, 24, is not used here.
				psyValues = new float[2][data.size()];
				subMaxValue = -10000;
				subMinValue = 10000;
				float[] psy = psyValues[0];
				double buyer = 0.0f;
				// Counts rising closes among the changes at indices 1 to 11.
				for (int i = 1; i < psyPeriods[0]; i++)
					buyer = quoteParser.toFloat(data.get(i).getClose()) > quoteParser.toFloat(data.get(i - 1).getClose()) ? buyer + 1.0f
							: buyer;
				// Adds the current change, stores the share of rises as a percentage, then removes
				// the change at i - 11 so the next bar again covers 12 changes. For example, 7
				// rises out of 12 give about 58.33.
				for (int i = psyPeriods[0]; i < data.size(); i++) {
					if (quoteParser.toFloat(data.get(i).getClose()) > quoteParser.toFloat(data.get(i - 1).getClose())) buyer += 1.0f;
					psy[i] = (float) (buyer / psyPeriods[0] * 100);
					int buyerIndex = (i - psyPeriods[0] + 1);
					buyer = quoteParser.toFloat(data.get(buyerIndex).getClose()) > quoteParser.toFloat(data.get(buyerIndex - 1).getClose()) ? buyer - 1.0f
							: buyer;
					if (i >= startIndex) {
						if (subMaxValue < psy[i]) subMaxValue = psy[i];
						if (subMinValue > psy[i]) subMinValue = psy[i];
					}
				}
			}
			
			// dispatchMessage hands the message to the handler straight away on the calling thread
			// instead of queueing it.
			Message msg = handler.obtainMessage();
			handler.dispatchMessage(msg);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 设置K线图要显示的数据列表
	 */
	public synchronized void setData(List<KGameData> datas, int visibleDataCount) {
		// A null list is ignored, and the current data stays in place.
		if (datas == null) return;
		
		data = datas;
		visibleOffset = 0;
		// The window is the last visibleDataCount bars. For example, 100 bars and a count of 60
		// give startIndex 40. A shorter series clamps it to 0.
		startIndex = data.size() - visibleDataCount;
		startIndex = (startIndex < 0) ? 0 : startIndex;
		// Resetting the reveal count makes run() start revealing again from the first bar of the
		// window.
		visibleCount = 0;
		// Uses chartWidth from the most recent drawChart, which is 0 before any frame has been
		// drawn.
		barSpacing = chartWidth / visibleDataCount;
		
		// The first call defaults to MACD. Later calls keep the current indicator, or rebuild BOLL
		// when it is on the main chart.
		if ("".equals(indicatorName)) {
			setIndex("MACD");
		} else if (isMainIndicator) {
			setIndex(indicatorName);
		} else {
			setIndex("BOLL");
		}
	}
	
	/**
	 * Recomputes the price range from highs and lows of the revealed bars only, from startIndex to
	 * startIndex + visibleCount - 1. Moving averages are not included here. Zero lows are skipped.
	 */
	private void refreshRange() {
		try {
			maxValue = 0;
			minValue = 100000;
			for (int i = startIndex; i < startIndex + visibleCount; i++) {
				float min = quoteParser.toFloat(data.get(i).getLow());
				float max = quoteParser.toFloat(data.get(i).getHigh());
				if (i >= startIndex) {
					if (maxValue < max) maxValue = max;
					if (minValue > min && min != 0) minValue = min;
				}
			}
			
			Message msg = handler.obtainMessage();
			handler.dispatchMessage(msg);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Overrides View.setX so that it stores touchX instead of moving the view. getX returns the
	 * same field.
	 */
	@Override
	public void setX(float x) {
		this.touchX = x;
	}
	
	@Override
	public float getX() {
		return touchX;
	}
	
	public void setChoiceline(Boolean choiceline) {
		this.choiceLine = choiceline;
	}
	
	public boolean getChoiceline() {
		return choiceLine;
	}
	
	/**
	 * Records whether more than one pointer is down and sets touchState to -10. Returning true
	 * consumes every touch event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 是否为多点触摸
		multiTouch = (event.getPointerCount() > 1);
		touchState = -10;
		
		return true;
	}
	
	public boolean getRight2edge() {
		return right2edge;
	}
	
	/**
	 * 设置指标并按当前显示范围重新计算最大最小值
	 */
	public void setIndex_touch(String indexName) {
		// Rescans only the revealed window using arrays that setIndex already built. It is not
		// wrapped in try, so calling it for an indicator whose array is null throws.
		if (!"BOLL".equals(indexName)) {
			indicatorName = indexName;
			isMainIndicator = true;
		} else {
			indicatorName = indexName;
			isMainIndicator = false;
			// maxValue and minValue are not reset here, so the bands can only widen the current
			// price range.
			float[] upper = bollValues[1];
			float[] lower = bollValues[2];
			for (int i = bollPeriods[0] + bollPeriods[0] - 2; i < data.size(); i++) {
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (maxValue < upper[i]) maxValue = upper[i];
					if (minValue > lower[i]) minValue = lower[i];
				}
			}
		}
		
		// MACD
		if ("MACD".equals(indexName)) {
			subMaxValue = -1000000;
			subMinValue = 1000000;
			
			for (int i = 0; i < 3; i++) {
				if (macdPeriods[i] > data.size() || macdPeriods[i] < 1) return;
			}
			
			float[] dif = macdValues[0];
			float[] dea = macdValues[1];
			float[] bar = macdValues[2];
			for (int i = 0; i < data.size(); i++) {
				// dif is scanned from one bar before the window, while dea and bar start at
				// startIndex.
				if (i >= startIndex - 1 && i < startIndex + visibleCount) {
					if (subMaxValue <= dif[i]) {
						subMaxValue = dif[i];
					}
					if (subMinValue >= dif[i]) {
						subMinValue = dif[i];
					}
				}
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (subMaxValue <= dea[i]) {
						subMaxValue = dea[i];
					}
					if (subMinValue >= dea[i]) {
						subMinValue = dea[i];
					}
				}
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (subMaxValue <= bar[i]) {
						subMaxValue = bar[i];
					}
					if (subMinValue >= bar[i]) {
						subMinValue = bar[i];
					}
				}
			}
		}
		
		// VOL
		if ("VOL".equals(indexName)) {
			// Volume is scaled from 0, so only the maximum is reset.
			subMaxValue = -1000000;
			float[] vol = volValues[3];
			for (int i = 0; i < data.size(); i++) {
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (subMaxValue < vol[i]) {
						subMaxValue = vol[i];
					}
				}
			}
		}
		
		// KDJ
		if ("KDJ".equals(indexName)) {
			subMaxValue = -1000000;
			subMinValue = 1000000;
			
			float[] k = kdjValues[0];
			float[] d = kdjValues[1];
			float[] j = kdjValues[2];
			for (int i = kdjPeriods[0]; i < data.size(); i++) {
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (subMaxValue < k[i]) subMaxValue = k[i];
					if (subMaxValue < d[i]) subMaxValue = d[i];
					if (subMaxValue < j[i]) subMaxValue = j[i];
					if (subMinValue > k[i]) subMinValue = k[i];
					if (subMinValue > d[i]) subMinValue = d[i];
					if (subMinValue > j[i]) subMinValue = j[i];
				}
			}
		}
		
		// RSI
		if ("RSI".equals(indexName)) {
			subMaxValue = 0;
			subMinValue = 10000;
			for (int i = 1; i < data.size(); i++) {
				for (int j = 0; j < 3; j++) {
					if (i >= startIndex && i < startIndex + visibleCount) {
						if (subMaxValue < rsiValues[j][i]) subMaxValue = rsiValues[j][i];
						if (subMinValue > rsiValues[j][i]) subMinValue = rsiValues[j][i];
					}
				}
			}
		}
		
		// OBV
		if ("OBV".equals(indexName)) {
			subMaxValue = -10000;
			subMinValue = 10000;
			float[] obv = obvValues[0];
			for (int i = 1; i < data.size(); i++) {
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (subMaxValue < obv[i]) subMaxValue = obv[i];
					if (subMinValue > obv[i]) subMinValue = obv[i];
				}
			}
		}
		
		// CCI
		if ("CCI".equals(indexName)) {
			subMaxValue = -10000;
			subMinValue = 10000;
			float[] cci = cciValues[0];
			for (int i = cciPeriods[0] - 1; i < data.size(); i++) {
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (subMaxValue < cci[i]) subMaxValue = cci[i];
					if (subMinValue > cci[i]) subMinValue = cci[i];
				}
			}
		}
		
		// PSY
		if ("PSY".equals(indexName)) {
			subMaxValue = -10000;
			subMinValue = 10000;
			float[] psy = psyValues[0];
			for (int i = psyPeriods[0]; i < data.size(); i++) {
				if (i >= startIndex && i < startIndex + visibleCount) {
					if (subMaxValue < psy[i]) subMaxValue = psy[i];
					if (subMinValue > psy[i]) subMinValue = psy[i];
				}
			}
		}
		
		Message msg = handler.obtainMessage();
		handler.dispatchMessage(msg);
	}
	
	// ==================== SurfaceHolder.Callback implementation ====================
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is created for each surface. A thread left from an earlier surface exits
		// because run() compares itself with drawThread.
		running = true;
		drawThread = new Thread(this);
		drawThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// 通知run方法结束
		running = false;
		
		try {
			Thread.sleep(200); // 等待绘制线程结束
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	// ==================== Decimal formatting ====================
	private String decimalSetting;
	private DecimalFormat decimalFormat;
	
	/**
	 * Selects the price-label format for "0" to "4" decimals. Any other string, or null, keeps the
	 * format already set. drawChart needs one set before it can print prices.
	 */
	public void setDecimal(String decimalStr) {
		decimalSetting = decimalStr;
		if (decimalSetting != null) {
			if ("0".equals(decimalSetting)) {
				decimalFormat = NumberFormats.noDecimalFormat;
			} else if ("1".equals(decimalSetting)) {
				decimalFormat = NumberFormats.oneDecimalFormat;
			} else if ("2".equals(decimalSetting)) {
				decimalFormat = NumberFormats.twoDecimalFormat;
			} else if ("3".equals(decimalSetting)) {
				decimalFormat = NumberFormats.threeDecimalFormat;
			} else if ("4".equals(decimalSetting)) {
				decimalFormat = NumberFormats.fourDecimalFormat;
			}
		}
	}
	
	/**
	 * 绘制K线图表 - 核心绘制方法
	 */
	private synchronized void drawChart(Canvas canvas) {
		// Shared by run(), selectItem and captureBitmap. synchronized keeps setData from swapping
		// data in the middle of a frame.
		try {
			if (holder != null) {
				// 背景
				canvas.drawColor(Color.BLACK);
				
				// 画布宽高
				canvasHeight = canvas.getHeight();
				// Layout per frame. With a height of 600, margins of 40 and 8 and a gap of 32: the
				// bottom is at 592, the main chart is 0.7 × 552 = 386.4 high, and the lower chart
				// is 592 - 386.4 - 40 - 32 = 133.6 high.
				canvasWidth = canvas.getWidth();
				// 画布底部的Y坐标
				chartBottom = canvasHeight - bottomMargin;
				// 主图区高度
				chartHeight = (chartBottom - topMargin) * 0.7f;
				// 指标图区高度
				subChartHeight = (chartBottom - chartHeight - topMargin - chartGap);
				// K线图宽度
				chartWidth = canvasWidth - rightMargin - leftMargin;
				// 底部X轴
				canvas.drawLine(leftMargin, chartBottom, canvasWidth - rightMargin, chartBottom, axisPaint);
				// 顶部X轴
				canvas.drawLine(leftMargin, topMargin, canvasWidth - rightMargin, topMargin, axisPaint);
				// 主图左侧Y轴
				canvas.drawLine(leftMargin, topMargin, leftMargin, topMargin + chartHeight, axisPaint);
				// 指标图左侧Y轴
				canvas.drawLine(leftMargin, chartBottom - subChartHeight, leftMargin, chartBottom, axisPaint);
				// 主图右侧Y轴
				canvas.drawLine(canvasWidth - rightMargin, topMargin, canvasWidth - rightMargin, topMargin + chartHeight, axisPaint);
				// 指标图右侧Y轴
				canvas.drawLine(canvasWidth - rightMargin, chartBottom - subChartHeight, canvasWidth - rightMargin, chartBottom, axisPaint);
				// 内部主图下方横线
				canvas.drawLine(leftMargin, topMargin + chartHeight, canvasWidth - rightMargin, topMargin + chartHeight, axisPaint);
				// 内部指标图上方横线
				canvas.drawLine(leftMargin, topMargin + chartHeight + chartGap, canvasWidth - rightMargin, topMargin + chartHeight + chartGap, axisPaint);
				
				// 绘制虚线
				paint.setPathEffect(dashEffect);
				// Three dashed lines split the main chart into quarters, and one dashed line marks
				// the middle of the lower chart.
				paint.setColor(gridColor);
				for (int i = 1; i < 4; i++) {
					canvas.drawLine(leftMargin, topMargin + chartHeight * i / 4, canvasWidth - rightMargin, topMargin + chartHeight * i / 4, paint);
				}
				canvas.drawLine(leftMargin, topMargin + chartHeight + chartGap + subChartHeight / 2, canvasWidth - rightMargin, topMargin + chartHeight + chartGap + subChartHeight / 2, paint);
				
				// 价格文字
				String priceText1 = "0.00";
				String priceText2 = "0.00";
				String priceText3 = "0.00";
				String priceText4 = "0.00";
				String priceText5 = "0.00";
				
				// baseY is half the font height minus its descent. Adding it to a y centers a
				// label on that line.
				float fontHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
				float baseY = fontHeight / 2 - textPaint.getFontMetrics().bottom;
				float x = leftMargin - smallGap;
				
				// Bars and values are drawn only once initialization is flagged and the data has
				// more bars than startIndex + 1. Otherwise the labels stay "0.00".
				if (initFlag && data.size() > startIndex + 1) {
					try {
						// Labels at the maximum, three quarters, middle, one quarter and minimum.
						// For example, with max 120 and min 100 they read 120, 115, 110, 105, 100.
						priceText1 = decimalFormat.format(maxValue);
						priceText2 = decimalFormat.format(maxValue - (maxValue - minValue) / 4);
						priceText3 = decimalFormat.format((maxValue + minValue) / 2);
						priceText4 = decimalFormat.format(minValue + (maxValue - minValue) / 4);
						priceText5 = decimalFormat.format(minValue);
						
						// 最小值为0时全部显示0.00
						if (Double.parseDouble(priceText5) == 0.0) {
							priceText5 = "0.00";
							priceText4 = "0.00";
							priceText3 = "0.00";
							priceText2 = "0.00";
							priceText1 = "0.00";
						}
						
						// 复制指标数据
						if (macdValues != null) {
							macdDrawn = new float[3][data.size()];
						}
						if (volValues != null) {
							volDrawn = new float[4][data.size()];
						}
						if (kdjValues != null) {
							kdjDrawn = new float[3][data.size()];
						}
						if (rsiValues != null) {
							rsiDrawn = new float[3][data.size()];
						}
						if (bollValues != null) {
							bollDrawn = new float[3][data.size()];
						}
						if (obvValues != null) {
							obvDrawn = new float[2][data.size()];
						}
						if (cciValues != null) {
							cciDrawn = new float[2][data.size()];
						}
						if (psyValues != null) {
							psyDrawn = new float[2][data.size()];
						}
						
						// 清空绘制用缓存
						if (visibleData != null) {
							visibleData.clear();
						}
						if (visibleMa5 != null) {
							visibleMa5.clear();
						}
						if (this.visibleMa10 != null) {
							this.visibleMa10.clear();
						}
						if (this.visibleMa20 != null) {
							this.visibleMa20.clear();
						}
						
						// All bars and averages are copied, and the window is cut out of them
						// below.
						for (int i = 0; i < data.size(); i++) {
							visibleData.add(data.get(i));
							visibleMa5.add(ma5Values.get(i));
							this.visibleMa10.add(ma10Values.get(i));
							this.visibleMa20.add(ma20Values.get(i));
						}
						
						// 拷贝参与绘制的指标数据
						for (int i = 0; i < data.size(); i++) {
							if (macdValues != null) {
								macdDrawn[0][i] = macdValues[0][i];
								macdDrawn[1][i] = macdValues[1][i];
								macdDrawn[2][i] = macdValues[2][i];
							}
							if (volValues != null) {
								volDrawn[0][i] = volValues[0][i];
								volDrawn[1][i] = volValues[1][i];
								volDrawn[2][i] = volValues[2][i];
								volDrawn[3][i] = volValues[3][i];
							}
							if (kdjValues != null) {
								kdjDrawn[0][i] = kdjValues[0][i];
								kdjDrawn[1][i] = kdjValues[1][i];
								kdjDrawn[2][i] = kdjValues[2][i];
							}
							if (rsiValues != null) {
								rsiDrawn[0][i] = rsiValues[0][i];
								rsiDrawn[1][i] = rsiValues[1][i];
								rsiDrawn[2][i] = rsiValues[2][i];
							}
							if (bollValues != null) {
								bollDrawn[0][i] = bollValues[0][i];
								bollDrawn[1][i] = bollValues[1][i];
								bollDrawn[2][i] = bollValues[2][i];
							}
							if (obvValues != null) {
								obvDrawn[0][i] = obvValues[0][i];
								obvDrawn[1][i] = obvValues[1][i];
							}
							if (cciValues != null) {
								cciDrawn[0][i] = cciValues[0][i];
								cciDrawn[1][i] = cciValues[1][i];
							}
							if (psyValues != null) {
								psyDrawn[0][i] = psyValues[0][i];
								psyDrawn[1][i] = psyValues[1][i];
							}
						}
						
						// MA(5/10/20)指标参与绘图的是单独的List
						List<Float> drawMa5 = new ArrayList<Float>();
						List<Float> drawMa10 = new ArrayList<Float>();
						List<Float> drawMa20 = new ArrayList<Float>();
						List<KGameData> subData = new ArrayList<KGameData>();
						
						// 子图指标参与绘图的是精简数组
						float[][] subMacdValues = null;
						float[][] subVolValues = null;
						float[][] subKdjValues = null;
						float[][] subRsiValues = null;
						float[][] subBollValues = null;
						float[][] subObvValues = null;
						float[][] subCciValues = null;
						float[][] subPsyValues = null;
						
						// 申请参与绘图的指标数组内存空间
						if (macdValues != null) {
							// Window-sized arrays, visibleCount long, so index i in them matches
							// the i-th drawn bar.
							subMacdValues = new float[3][visibleCount];
						}
						if (volValues != null) {
							subVolValues = new float[4][visibleCount];
						}
						if (kdjValues != null) {
							subKdjValues = new float[3][visibleCount];
						}
						if (rsiValues != null) {
							subRsiValues = new float[3][visibleCount];
						}
						if (bollValues != null) {
							subBollValues = new float[3][visibleCount];
						}
						if (obvValues != null) {
							subObvValues = new float[2][visibleCount];
						}
						if (cciValues != null) {
							subCciValues = new float[2][visibleCount];
						}
						if (psyValues != null) {
							subPsyValues = new float[2][visibleCount];
						}
						
						// 准备绘图子数据
						startIndex -= scrollStep;
						if (startIndex > (data.size() - visibleCount)) {
							startIndex = data.size() - visibleCount;
							scrollStep = 0;
						}
						if (startIndex <= 0) {
							startIndex = 0;
							scrollStep = 0;
						}
						if (scrollStep < 0) scrollStep = 0;
						
						// subList returns a view of the window. If the bounds are out of range,
						// the whole list is drawn instead.
						try {
							subData = visibleData.subList(startIndex, startIndex + visibleCount);
						} catch (Exception e) {
							subData = visibleData;
						}
						
						try {
							drawMa5 = visibleMa5.subList(startIndex, startIndex + visibleCount);
						} catch (Exception e) {
							drawMa5 = visibleMa5;
						}
						
						try {
							drawMa10 = this.visibleMa10.subList(startIndex, startIndex + visibleCount);
						} catch (Exception e) {
							drawMa10 = this.visibleMa10;
						}
						
						try {
							drawMa20 = this.visibleMa20.subList(startIndex, startIndex + visibleCount);
						} catch (Exception e) {
							drawMa20 = this.visibleMa20;
						}
						
						// Copies the window from data index startIndex onward into the per-frame
						// arrays.
						if (macdValues != null && data.size() >= startIndex + visibleCount) {
							System.arraycopy(macdDrawn[0], startIndex, subMacdValues[0], 0, visibleCount);
							System.arraycopy(macdDrawn[1], startIndex, subMacdValues[1], 0, visibleCount);
							System.arraycopy(macdDrawn[2], startIndex, subMacdValues[2], 0, visibleCount);
						}
						if (volValues != null) {
							System.arraycopy(volDrawn[0], startIndex, subVolValues[0], 0, visibleCount);
							System.arraycopy(volDrawn[1], startIndex, subVolValues[1], 0, visibleCount);
							System.arraycopy(volDrawn[2], startIndex, subVolValues[2], 0, visibleCount);
							System.arraycopy(volDrawn[3], startIndex, subVolValues[3], 0, visibleCount);
						}
						if (kdjValues != null) {
							System.arraycopy(kdjDrawn[0], startIndex, subKdjValues[0], 0, visibleCount);
							System.arraycopy(kdjDrawn[1], startIndex, subKdjValues[1], 0, visibleCount);
							System.arraycopy(kdjDrawn[2], startIndex, subKdjValues[2], 0, visibleCount);
						}
						if (rsiValues != null) {
							System.arraycopy(rsiDrawn[0], startIndex, subRsiValues[0], 0, visibleCount);
							System.arraycopy(rsiDrawn[1], startIndex, subRsiValues[1], 0, visibleCount);
							System.arraycopy(rsiDrawn[2], startIndex, subRsiValues[2], 0, visibleCount);
						}
						if (bollValues != null) {
							System.arraycopy(bollDrawn[0], startIndex, subBollValues[0], 0, visibleCount);
							System.arraycopy(bollDrawn[1], startIndex, subBollValues[1], 0, visibleCount);
							System.arraycopy(bollDrawn[2], startIndex, subBollValues[2], 0, visibleCount);
						}
						if (obvValues != null) {
							System.arraycopy(obvDrawn[0], startIndex, subObvValues[0], 0, visibleCount);
							System.arraycopy(obvDrawn[1], startIndex, subObvValues[1], 0, visibleCount);
						}
						if (cciValues != null) {
							System.arraycopy(cciDrawn[0], startIndex, subCciValues[0], 0, visibleCount);
							System.arraycopy(cciDrawn[1], startIndex, subCciValues[1], 0, visibleCount);
						}
						if (psyValues != null) {
							System.arraycopy(psyDrawn[0], startIndex, subPsyValues[0], 0, visibleCount);
							System.arraycopy(psyDrawn[1], startIndex, subPsyValues[1], 0, visibleCount);
						}
						
						// 计算缩放比例
						double scale = chartHeight / (maxValue - minValue);
						float subScale = 0;
						// 绘制K线
						paint.setColor(Color.RED);
						paint.setAntiAlias(true);
						paint.setStyle(Paint.Style.FILL);
						paint.setPathEffect(null);
						paint.setStrokeWidth(1);
						paint.setTextSize(textSize);
						paint.setTextAlign(Paint.Align.RIGHT);
						paint.setColor(Color.RED);
						
						// BOLL指标曲线
						if (!isMainIndicator) {
							paint.setTextAlign(Paint.Align.LEFT);
							paint.setColor(Color.YELLOW);
							canvas.drawText("BOLL", leftMargin, topMargin - 3, paint);
							paint.setColor(Color.WHITE);
							canvas.drawText("MID=" + quoteParser.formatFloat(bollDrawn[0][startIndex + visibleCount - 1]), leftMargin + labelX1, topMargin - labelGap, paint);
							paint.setColor(Color.YELLOW);
							canvas.drawText("UPPER=" + quoteParser.formatFloat(bollDrawn[1][startIndex + visibleCount - 1]), leftMargin + labelX2, topMargin - labelGap, paint);
							paint.setColor(Color.MAGENTA);
							canvas.drawText("LOWER=" + quoteParser.formatFloat(bollDrawn[2][startIndex + visibleCount - 1]), leftMargin + labelX3, topMargin - labelGap, paint);
						}
						
						// MACD零轴对应的基准值
						float macdBase = 0;
						// MACD指标
						if ("MACD".equals(indicatorName)) {
							// The line scale uses the larger magnitude of max and min so that zero
							// sits at mid-height. For example, with max 4 and min -2 the scale is
							// h / 8 and macdBase is -4, so 0 maps to bottom - h/2 and 4 to the
							// top.
							subScale = subChartHeight / (subMaxValue - subMinValue);
							float macdScale;
							if (Math.abs(subMaxValue) > Math.abs(subMinValue)) {
								macdScale = subChartHeight / (2 * subMaxValue);
								macdBase = (subMaxValue > 0) ? (0 - subMaxValue) : subMaxValue;
							} else {
								macdScale = subChartHeight / (2 * subMinValue);
								macdBase = (subMinValue > 0) ? (0 - subMinValue) : subMinValue;
							}
							subScale = Math.abs(macdScale);
							paint.setColor(Color.YELLOW);
							paint.setTextAlign(Paint.Align.RIGHT);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText("MACD", leftMargin, chartBottom - subChartHeight - smallGap, paint);
						}
						// VOL指标
						if ("VOL".equals(indicatorName)) {
							// Volume maps 0 to the bottom and subMaxValue to the top of the lower
							// chart. The axis shows both values.
							subScale = subChartHeight / subMaxValue;
							paint.setColor(Color.YELLOW);
							paint.setTextAlign(Paint.Align.RIGHT);
							canvas.drawText(quoteParser.formatFloat(subMaxValue), leftMargin - smallGap, chartBottom - subChartHeight + 2 * baseY, paint);
							canvas.drawText("0", leftMargin - smallGap, chartBottom - smallGap, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText("VOL", leftMargin, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.WHITE);
							canvas.drawText("MA1=" + quoteParser.formatFloat(volDrawn[0][startIndex + visibleCount - 1]), leftMargin + labelX1, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.YELLOW);
							canvas.drawText("MA2=" + quoteParser.formatFloat(volDrawn[1][startIndex + visibleCount - 1]), leftMargin + labelX2, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.MAGENTA);
							canvas.drawText("MA3=" + quoteParser.formatFloat(volDrawn[2][startIndex + visibleCount - 1]), leftMargin + labelX3, chartBottom - subChartHeight - smallGap, paint);
						}
						// KDJ指标
						if ("KDJ".equals(indicatorName)) {
							// Linear map of subMinValue..subMaxValue onto the lower chart, with
							// both ends labeled at its left.
							subScale = Math.abs(subChartHeight / (subMaxValue - subMinValue));
							paint.setColor(Color.YELLOW);
							paint.setTextAlign(Paint.Align.RIGHT);
							canvas.drawText(quoteParser.formatFloat(subMaxValue), leftMargin - smallGap, chartBottom - subChartHeight + 2 * baseY, paint);
							canvas.drawText(quoteParser.formatFloat(subMinValue), leftMargin - smallGap, chartBottom - smallGap, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText("KDJ", leftMargin, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.WHITE);
							canvas.drawText("K=" + quoteParser.formatFloat(kdjDrawn[0][startIndex + visibleCount - 1]), leftMargin + labelX4, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.YELLOW);
							canvas.drawText("D=" + quoteParser.formatFloat(kdjDrawn[1][startIndex + visibleCount - 1]), leftMargin + labelX5, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.MAGENTA);
							canvas.drawText("J=" + quoteParser.formatFloat(kdjDrawn[2][startIndex + visibleCount - 1]), leftMargin + labelX6, chartBottom - subChartHeight - smallGap, paint);
						}
						// RSI指标
						if ("RSI".equals(indicatorName)) {
							subScale = Math.abs(subChartHeight / (subMaxValue - subMinValue));
							paint.setColor(Color.YELLOW);
							paint.setTextAlign(Paint.Align.RIGHT);
							canvas.drawText(quoteParser.formatFloat(subMaxValue), leftMargin - smallGap, chartBottom - subChartHeight + 2 * baseY, paint);
							canvas.drawText(quoteParser.formatFloat(subMinValue), leftMargin - smallGap, chartBottom - smallGap, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText("RSI", leftMargin, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.WHITE);
							canvas.drawText("RSI1=" + quoteParser.formatFloat(rsiDrawn[0][startIndex + visibleCount - 1]), leftMargin + labelX4, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.YELLOW);
							canvas.drawText("RSI2=" + quoteParser.formatFloat(rsiDrawn[1][startIndex + visibleCount - 1]), leftMargin + labelX5, chartBottom - subChartHeight - smallGap, paint);
							paint.setColor(Color.MAGENTA);
							canvas.drawText("RSI3=" + quoteParser.formatFloat(rsiDrawn[2][startIndex + visibleCount - 1]), leftMargin + labelX6, chartBottom - subChartHeight - smallGap, paint);
						}
						// OBV指标
						if ("OBV".equals(indicatorName)) {
							subScale = Math.abs(subChartHeight / (subMaxValue - subMinValue));
							paint.setColor(Color.YELLOW);
							paint.setTextAlign(Paint.Align.RIGHT);
							canvas.drawText(quoteParser.formatFloat(subMaxValue), leftMargin - smallGap, chartBottom - subChartHeight + 2 * baseY, paint);
							canvas.drawText(quoteParser.formatFloat(subMinValue), leftMargin - smallGap, chartBottom - smallGap, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText("OBV", leftMargin, chartBottom - subChartHeight - smallGap, paint);
							canvas.drawText(quoteParser.formatFloat(obvDrawn[0][startIndex + visibleCount - 1]), leftMargin + labelX4, chartBottom - subChartHeight - smallGap, paint);
						}
						// CCI指标
						if ("CCI".equals(indicatorName)) {
							subScale = Math.abs(subChartHeight / (subMaxValue - subMinValue));
							paint.setColor(Color.YELLOW);
							paint.setTextAlign(Paint.Align.RIGHT);
							canvas.drawText(quoteParser.formatFloat(subMaxValue), leftMargin - smallGap, chartBottom - subChartHeight + 2 * baseY, paint);
							canvas.drawText(quoteParser.formatFloat(subMinValue), leftMargin - smallGap, chartBottom - smallGap, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText("CCI", leftMargin, chartBottom - subChartHeight - smallGap, paint);
							canvas.drawText(quoteParser.formatFloat(cciDrawn[0][startIndex + visibleCount - 1]), leftMargin + labelX4, chartBottom - subChartHeight - smallGap, paint);
						}
						// PSY指标
						if ("PSY".equals(indicatorName)) {
							subScale = Math.abs(subChartHeight / (subMaxValue - subMinValue));
							paint.setColor(Color.YELLOW);
							paint.setTextAlign(Paint.Align.RIGHT);
							canvas.drawText(quoteParser.formatFloat(subMaxValue), leftMargin - smallGap, chartBottom - subChartHeight + 2 * baseY, paint);
							canvas.drawText(quoteParser.formatFloat(subMinValue), leftMargin - smallGap, chartBottom - smallGap, paint);
							paint.setTextAlign(Paint.Align.LEFT);
							canvas.drawText("PSY", leftMargin, chartBottom - subChartHeight - 5, paint);
							canvas.drawText(quoteParser.formatFloat(psyDrawn[0][startIndex + visibleCount - 1]), leftMargin + labelX4, chartBottom - subChartHeight - smallGap, paint);
						}
						
						// 绘制每个时间段的数据
						for (int i = 0; i < subData.size(); i++) {
							KGameData entityKGame = subData.get(i);
							float openPrice = quoteParser.toFloat(entityKGame.getOpen());
							float closePrice = quoteParser.toFloat(entityKGame.getClose());
							
							// 格子宽度不足图片宽度一半时缩小标记图片
							if (!(barSpacing >= upArrow.getWidth() / 2)) {
								matrix.postScale(barSpacing / upArrow.getWidth(), barSpacing / upArrow.getWidth());
								upArrow = Bitmap.createBitmap(upArrow, 0, 0, upArrow.getWidth(), upArrow.getHeight(), matrix, true);
								downArrow = Bitmap.createBitmap(downArrow, 0, 0, downArrow.getWidth(), downArrow.getHeight(), matrix, true);
							}
							
							// 在最低价下方或最高价上方绘制标记
							if (entityKGame.getKgameType() == 1 || entityKGame.getKgameType() == 3) {
								canvas.drawBitmap(downArrow,
										i * barSpacing + barSpacing / 2 + leftMargin
										- downArrow.getWidth() / 2,
										(float) (topMargin + chartHeight
												- (quoteParser.toFloat(entityKGame.getLow()) - minValue) * scale),
												null);
							}
							
							if (entityKGame.getKgameType() == 2 || entityKGame.getKgameType() == 4) {
								canvas.drawBitmap(upArrow,
										i * barSpacing + barSpacing / 2 + leftMargin
										- upArrow.getWidth() / 2,
										(float) (topMargin + chartHeight
												- (quoteParser.toFloat(entityKGame.getHigh()) - minValue) * scale)
										- upArrow.getHeight(),
										null);
							}
							
							// 根据每日的涨跌（收盘和开盘来决定是否填充颜色）
							if (openPrice - closePrice < 0) {
								paint.setColor(Color.RED);
								paint.setStrokeWidth(2);
							} else if (openPrice - closePrice > 0) {
								paint.setColor(Color.GREEN);
								paint.setStrokeWidth(2);
							} else {
								paint.setColor(Color.RED);
								paint.setStrokeWidth(2);
							}
							
							// 绘制每天的价格区间(细的线)
							canvas.drawLine(
									i * barSpacing + barSpacing / 2 + leftMargin,
									(float) (topMargin + chartHeight
											- (quoteParser.toFloat(entityKGame.getHigh()) - minValue) * scale),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (topMargin + chartHeight
													- (quoteParser.toFloat(entityKGame.getLow()) - minValue) * scale),
													paint);
							
							// 绘制每天的开盘收盘（粗的线）
							paint.setStrokeWidth(barSpacing - 2);
							canvas.drawLine(
									i * barSpacing + barSpacing / 2 + leftMargin,
									(float) (topMargin + chartHeight
											- (quoteParser.toFloat(entityKGame.getOpen()) - minValue) * scale),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (topMargin + chartHeight
													- (quoteParser.toFloat(entityKGame.getClose()) - minValue) * scale),
													paint);
							
							// 阳线画成空心，平盘加粗十字线
							if (openPrice - closePrice < 0 && (closePrice - openPrice) * scale > 4) {
								paint.setStrokeWidth(barSpacing - 6);
								paint.setColor(Color.BLACK);
								canvas.drawLine(
										i * barSpacing + barSpacing / 2 + leftMargin,
										(float) (topMargin + chartHeight
												- (quoteParser.toFloat(entityKGame.getOpen()) - minValue) * scale) - 2,
												i * barSpacing + barSpacing / 2 + leftMargin,
												(float) (topMargin + chartHeight
														- (quoteParser.toFloat(entityKGame.getClose()) - minValue) * scale) + 2,
														paint);
							} else if (openPrice - closePrice == 0) {
								paint.setStrokeWidth(barSpacing - 2);
								canvas.drawLine(
										i * barSpacing + barSpacing / 2 + leftMargin,
										(float) (topMargin + chartHeight
												- (quoteParser.toFloat(entityKGame.getOpen()) - minValue) * scale) - 1,
												i * barSpacing + barSpacing / 2 + leftMargin,
												(float) (topMargin + chartHeight
														- (quoteParser.toFloat(entityKGame.getClose()) - minValue) * scale) + 1,
														paint);
							}
							
							// 主图为BOLL时绘制布林线
							if (i > 0 && !isMainIndicator) {
								paint.setStrokeWidth(1);
								paint.setStyle(Paint.Style.FILL);
								paint.setColor(Color.WHITE);
								// A segment is skipped while the previous band value is still 0,
								// before the band has started.
								if (subBollValues[0][i - 1] != 0) {
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (topMargin + chartHeight
													- (subBollValues[0][i - 1] - minValue) * scale),
													i * barSpacing + barSpacing / 2 + leftMargin,
													(float) (topMargin + chartHeight
															- (subBollValues[0][i] - minValue) * scale),
															paint);
								}
								paint.setColor(Color.YELLOW);
								if (subBollValues[1][i - 1] != 0) {
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (topMargin + chartHeight
													- (subBollValues[1][i - 1] - minValue) * scale),
													i * barSpacing + barSpacing / 2 + leftMargin,
													(float) (topMargin + chartHeight
															- (subBollValues[1][i] - minValue) * scale),
															paint);
								}
								paint.setColor(Color.MAGENTA);
								if (subBollValues[2][i - 1] != 0) {
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (topMargin + chartHeight
													- (subBollValues[2][i - 1] - minValue) * scale),
													i * barSpacing + barSpacing / 2 + leftMargin,
													(float) (topMargin + chartHeight
															- (subBollValues[2][i] - minValue) * scale),
															paint);
								}
							}
							
							// 指标图区绘制
							if ("MACD".equals(indicatorName) && i < visibleCount) {
								paint.setStrokeWidth(4);
								if (subMacdValues[2][i] < 0) {
									paint.setColor(Color.GREEN);
								} else {
									paint.setColor(Color.RED);
								}
								if (subMacdValues[2][i] < 0) {
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin,
											chartBottom - subChartHeight / 2,
											i * barSpacing + barSpacing / 2 + leftMargin,
											chartBottom - subChartHeight / 2 - subChartHeight / 2 * (subMacdValues[2][i] / Math.abs(subMinValue)),
											paint);
								} else {
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin,
											chartBottom - subChartHeight / 2,
											i * barSpacing + barSpacing / 2 + leftMargin,
											chartBottom - subChartHeight / 2 - subChartHeight / 2 * (subMacdValues[2][i] / Math.abs(subMaxValue)),
											paint);
								}
								// A short white mark across the slot shows the zero line at each
								// bar.
								paint.setStrokeWidth(barSpacing - 2);
								paint.setColor(Color.WHITE);
								canvas.drawLine(
										i * barSpacing + barSpacing / 2 + leftMargin,
										(float) (chartBottom - subChartHeight / 2 - 0.5),
										i * barSpacing + barSpacing / 2 + leftMargin,
										(float) (chartBottom - subChartHeight / 2 + 0.5),
										paint);
								paint.setStrokeWidth(1);
								if (i > 0) {
									paint.setColor(Color.YELLOW);
									// dif is drawn only where the data index startIndex + i is at
									// least 27, and dea where it is at least 35.
									if (startIndex >= 27 || i >= 27 - startIndex) {
										canvas.drawLine(
												i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
												chartBottom - (subMacdValues[0][i - 1] - macdBase) * subScale,
												i * barSpacing + barSpacing / 2 + leftMargin,
												chartBottom - (subMacdValues[0][i] - macdBase) * subScale,
												paint);
									}
									paint.setColor(Color.MAGENTA);
									if (startIndex >= 35 || i >= 35 - startIndex) {
										canvas.drawLine(
												i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
												chartBottom - (subMacdValues[1][i - 1] - macdBase) * subScale,
												i * barSpacing + barSpacing / 2 + leftMargin,
												chartBottom - (subMacdValues[1][i] - macdBase) * subScale,
												paint);
									}
								}
							}
							
							// Volume bars rise from the bottom, and a rising close makes the bar
							// hollow. The three average lines follow.
							if ("VOL".equals(indicatorName) && i < visibleCount) {
								if (openPrice - closePrice < 0) {
									paint.setColor(Color.RED);
								} else {
									paint.setColor(Color.GREEN);
								}
								paint.setStrokeWidth(barSpacing - 2);
								canvas.drawLine(
										i * barSpacing + barSpacing / 2 + leftMargin,
										chartBottom,
										i * barSpacing + barSpacing / 2 + leftMargin,
										chartBottom - subVolValues[3][i] * subScale,
										paint);
								if (openPrice - closePrice < 0) {
									paint.setStrokeWidth(barSpacing - 4);
									paint.setColor(Color.BLACK);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin,
											chartBottom - 1,
											i * barSpacing + barSpacing / 2 + leftMargin,
											chartBottom - subVolValues[3][i] * subScale + 1,
											paint);
								}
								paint.setStrokeWidth(1);
								if (i > 0) {
									paint.setColor(Color.WHITE);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (chartBottom - subScale * subVolValues[0][i - 1]),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (chartBottom - subScale * subVolValues[0][i]),
											paint);
									paint.setColor(Color.YELLOW);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (chartBottom - subScale * subVolValues[1][i - 1]),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (chartBottom - subScale * subVolValues[1][i]),
											paint);
									paint.setColor(Color.MAGENTA);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (chartBottom - subScale * subVolValues[2][i - 1]),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (chartBottom - subScale * subVolValues[2][i]),
											paint);
								}
							}
							
							if ("KDJ".equals(indicatorName) && i < visibleCount) {
								paint.setStrokeWidth(1);
								if (i > 0) {
									// Bars with a data index below 9 are skipped. continue ends
									// this bar's work, and no later step for the same bar needs to
									// run.
									if (startIndex < 9 && i < 9 - startIndex) continue;
									paint.setColor(Color.WHITE);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (chartBottom - (subKdjValues[0][i - 1] - subMinValue) * subScale),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (chartBottom - (subKdjValues[0][i] - subMinValue) * subScale),
											paint);
									paint.setColor(Color.YELLOW);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (chartBottom - (subKdjValues[1][i - 1] - subMinValue) * subScale),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (chartBottom - (subKdjValues[1][i] - subMinValue) * subScale),
											paint);
									paint.setColor(Color.MAGENTA);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (chartBottom - (subKdjValues[2][i - 1] - subMinValue) * subScale),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (chartBottom - (subKdjValues[2][i] - subMinValue) * subScale),
											paint);
								}
							}
							
							if ("RSI".equals(indicatorName) && i < visibleCount) {
								paint.setStrokeWidth(1);
								if (i > 0) {
									paint.setColor(Color.WHITE);
									// Each RSI line starts only once the previous value is
									// non-zero.
									if (subRsiValues[0][i - 1] != 0) {
										canvas.drawLine(
												i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
												(float) (chartBottom - (subRsiValues[0][i - 1] - subMinValue) * subScale),
												i * barSpacing + barSpacing / 2 + leftMargin,
												(float) (chartBottom - (subRsiValues[0][i] - subMinValue) * subScale),
												paint);
									}
									paint.setColor(Color.YELLOW);
									if (subRsiValues[1][i - 1] != 0) {
										canvas.drawLine(
												i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
												(float) (chartBottom - (subRsiValues[1][i - 1] - subMinValue) * subScale),
												i * barSpacing + barSpacing / 2 + leftMargin,
												(float) (chartBottom - (subRsiValues[1][i] - subMinValue) * subScale),
												paint);
									}
									paint.setColor(Color.MAGENTA);
									if (subRsiValues[2][i - 1] != 0) {
										canvas.drawLine(
												i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
												(float) (chartBottom - (subRsiValues[2][i - 1] - subMinValue) * subScale),
												i * barSpacing + barSpacing / 2 + leftMargin,
												(float) (chartBottom - (subRsiValues[2][i] - subMinValue) * subScale),
												paint);
									}
								}
							}
							
							if ("OBV".equals(indicatorName) && i < visibleCount) {
								paint.setStrokeWidth(1);
								if (i > 0) {
									paint.setColor(Color.YELLOW);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (chartBottom - (subObvValues[0][i - 1] - subMinValue) * subScale),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (chartBottom - (subObvValues[0][i] - subMinValue) * subScale),
											paint);
								}
							}
							
							if ("CCI".equals(indicatorName) && i < visibleCount) {
								paint.setStrokeWidth(1);
								if (i > 0) {
									// Segments before data index 13 are skipped, since CCI starts
									// there.
									if (startIndex < cciPeriods[0] - 1 && i < cciPeriods[0] - 1 - startIndex) continue;
									paint.setColor(Color.YELLOW);
									canvas.drawLine(
											i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
											(float) (chartBottom - (subCciValues[0][i - 1] - subMinValue) * subScale),
											i * barSpacing + barSpacing / 2 + leftMargin,
											(float) (chartBottom - (subCciValues[0][i] - subMinValue) * subScale),
											paint);
								}
							}
							
							if ("PSY".equals(indicatorName) && i < visibleCount) {
								paint.setStrokeWidth(1);
								if (i > 0) {
									// PSY segments are drawn from data index 13 onward.
									if (startIndex >= 13 || i >= 13 - startIndex) {
										paint.setColor(Color.YELLOW);
										canvas.drawLine(
												i * barSpacing + barSpacing / 2 + leftMargin - barSpacing,
												(float) (chartBottom - (subPsyValues[0][i - 1] - subMinValue) * subScale),
												i * barSpacing + barSpacing / 2 + leftMargin,
												(float) (chartBottom - (subPsyValues[0][i] - subMinValue) * subScale),
												paint);
									}
								}
							}
						}
						paint.setStyle(Paint.Style.FILL);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				// 绘制坐标轴上的数字
				textPaint.setColor(Color.RED);
				canvas.drawText(priceText1, x, topMargin + 2 * baseY, textPaint);
				canvas.drawText(priceText2, x, topMargin + baseY + 1 * chartHeight / 4, textPaint);
				textPaint.setColor(Color.WHITE);
				canvas.drawText(priceText3, x, topMargin + baseY + 2 * chartHeight / 4, textPaint);
				textPaint.setColor(Color.GREEN);
				canvas.drawText(priceText4, x, topMargin + baseY + 3 * chartHeight / 4, textPaint);
				canvas.drawText(priceText5, x, topMargin - smallGap + chartHeight, textPaint);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The canvas is posted even when drawing failed. The empty catch keeps a failed post
			// from escaping.
			try {
				if (canvas != null) holder.unlockCanvasAndPost(canvas);
			} catch (Exception e) {
			}
		}
		
		// Any scroll is consumed after one frame.
		scrollStep = 0;
	}
	
	/**
	 * 设置当前K线的类型并重绘，返回该K线
	 */
	public KGameData selectItem(int index) {
		// Tags the newest revealed bar, at startIndex + visibleOffset - 1, with the given marker
		// type and redraws at once on the caller's thread. For example, with startIndex 40 and
		// visibleOffset 5 this is bar 44.
		KGameData kline = null;
		
		if (visibleData != null && visibleData.size() > 0) {
			visibleData.get(visibleOffset + startIndex - 1).setKgameType(index);
			// 锁定整个画盘的范围，防止其他线程的访问
			bufferCanvas = holder.lockCanvas();
			if (bufferCanvas != null) {
				drawChart(bufferCanvas); // 绘制
			}
			// If that index lies past the list, the last bar is returned instead.
			kline = visibleOffset + startIndex - 1 < visibleData.size() ?
					visibleData.get(visibleOffset + startIndex - 1) :
						visibleData.get(visibleData.size() - 1);
		}
		
		return kline;
	}
	
	@Override
	public void run() {
		// The loop runs only while the flag is set and this thread is still the current
		// drawThread.
		while (running && Thread.currentThread() == drawThread) {
			if (paused) {
				// onFailure is called once per pause, since pauseState moves from 1 to 2, and the
				// loop then keeps checking until resumed.
				if (pauseState == 1) {
					pauseListener.onFailure();
					pauseState++;
				}
				continue;
			}
			
			// After 60 revealed bars the replay stops, pins both counters at 60 and calls the end
			// listener.
			if (visibleCount >= 60) {
				visibleCount = 60;
				visibleOffset = 60;
				endListener.onComplete();
				break;
			}
			
			// Reveals one more bar. Both counters advance together.
			visibleCount++;
			visibleOffset++;
			
			// 锁定整个画盘的范围，防止其他线程的访问
			bufferCanvas = holder.lockCanvas();
			if (bufferCanvas != null) {
				// The range is narrowed before drawing so that the price scale fits only the bars
				// already shown.
				refreshRange();
				drawChart(bufferCanvas); // 绘制
			}
			
			if (visibleData != null && visibleData.size() > 0) {
				// Reports the newest revealed bar to the host after each frame.
				dataListener.onKlineReceived(visibleData.get(visibleOffset + startIndex - 1));
			}
			
			try {
				// Each bar stays on screen for refreshDelay ms, so 60 bars take about 2 minutes.
				Thread.sleep(refreshDelay);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// 请求重绘
			postInvalidate();
		}
	}
	
	/**
	 * 截取当前KlineView的位图
	 */
	public Bitmap captureBitmap() {
		// Draws a frame into an ARGB_8888 bitmap the size of the view and returns what
		// FileUtils.copyBitmap produces for it.
		Bitmap mBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
				Bitmap.Config.ARGB_8888);
		// 绘制K线图
		Canvas canvas = new Canvas(mBitmap);
		drawChart(canvas);
		// 返回图片
		return FileUtils.copyBitmap(mBitmap);
	}
	
	/**
	 * 暂停或恢复背景更新
	 */
	public void setPause(boolean pause) {
		// Resetting pauseState lets the next pause notify pauseListener once again.
		this.paused = pause;
		pauseState = 1;
	}
}
