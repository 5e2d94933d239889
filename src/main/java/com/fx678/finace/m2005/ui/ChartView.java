/*
 * Draws a price line chart on a SurfaceView from its own render thread. surfaceCreated starts the
 * thread, which calls drawChart every 200 ms plus draw time until surfaceDestroyed clears the
 * running flag. setData takes a point list and derives volume-weighted averages and a price band
 * (midPrice ± priceRange) from up to the newest 160 points. updateLatest overwrites the last point
 * in place and recomputes both. drawChart maps each close into the band and draws the grid, band
 * labels, time labels and a marker at the latest close. All three synchronize on the view, so a
 * frame cannot overlap an update.
 */
package com.fx678.finace.m2005.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fx678.finace.common.format.NumberFormats;
import com.fx678.finace.common.launcher.QuoteParser;
import com.fx678.finace.common.launcher.ScreenUtil;
import com.fx678.finace.common.launcher.TimeKeyUtils;
import com.fx678.finace.a1006.data.KData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartView extends SurfaceView
  implements SurfaceHolder.Callback, Runnable
{
  int textSize;
  int padding;
  private Paint gridPaint;
  private Paint dashPaint;
  private Path path;
  private Paint textPaint;
  private Paint boxPaint;
  private SurfaceHolder holder;
  private float viewWidth;
  private float viewHeight;
  private float chartWidth;
  private float chartHeight;
  private float bottomY;
  private float labelHeight;
  private float strokeInset;
  private float rightMargin;
  private float topMargin;
  private Canvas canvas;
  private boolean running = true;
  private QuoteParser quoteParser = new QuoteParser();
  private boolean initialized = false;
  private String label = "";
  private Paint strokePaint = null;
  private DecimalFormat formatter;
  /**
   * Columns across the plot; each point takes one column of width stepX = chartWidth / divisions.
   */
  private int divisions = 38;
  /**
   * Start values for the running high/low scan; any positive high and any low under 1000000
   * replaces them.
   */
  private float maxPrice = 0.0F;
  private float minPrice = 1000000.0F;
  private float midPrice = 0.0F;
  private KData latest = null;
  private float stepX;
  /**
   * Stays -1 until setX is called.
   */
  public float xPosition = -1.0F;
  /**
   * The last element is treated as the newest point: the time labels, the latest-close marker and
   * updateLatest all use it.
   */
  public List<KData> dataList = null;
  /**
   * Index 0 belongs to the newest point, index k to the average over the newest k+1 points.
   */
  public List<Float> averages = null;

  private int scale = 1;

  int upColor = Color.argb(255, 100, 0, 0);
  int downColor = Color.argb(255, 100, 0, 0);
  int dangerColor = Color.argb(255, 100, 0, 0);
  int warnColor = Color.argb(255, 100, 100, 0);
  float textHeight;
  float textBaseline;
  float textOffset;
  int gridColor = Color.argb(255, 100, 100, 100);
  int dashColor = Color.argb(255, 60, 60, 60);
  int bandColor = Color.argb(120, 50, 180, 230);
  private int boxColor = Color.argb(255, 100, 100, 100);
  String lineColorHex = "#548416";

  long lastUpdate = 0L;

  float low;
  float high;
  float volume;
  /**
   * Half-height of the price band; drawChart maps midPrice - priceRange to the plot bottom and
   * midPrice + priceRange to the top.
   */
  private float priceRange;

  final Handler redrawHandler = new ChartRedrawHandler(this);

  public int getScale() { return this.scale; }

  public void setScale(int scale) {
    this.scale = scale;
  }

  public ChartView(Context context, String decimals)
  {
    super(context);
    // Only "0" to "4" pick a formatter; any other value, or null, leaves formatter null, and the
    // first price formatted in drawChart then throws, ending that frame in its catch.
    if (decimals != null)
      if ("0".equals(decimals))
        this.formatter = NumberFormats.noDecimalFormat;
      else if ("1".equals(decimals))
        this.formatter = NumberFormats.oneDecimalFormat;
      else if ("2".equals(decimals))
        this.formatter = NumberFormats.twoDecimalFormat;
      else if ("3".equals(decimals))
        this.formatter = NumberFormats.threeDecimalFormat;
      else if ("4".equals(decimals))
        this.formatter = NumberFormats.fourDecimalFormat;
    this.holder = getHolder();
    this.holder.addCallback(this);
    // Sizes are given in dp and converted to pixels for the screen density.
    this.textSize = ScreenUtil.dip2px(context, 12.0F);
    this.padding = ScreenUtil.dip2px(context, 2.0F);
    this.labelHeight = ScreenUtil.dip2px(context, 16.0F);
    this.strokeInset = ScreenUtil.dip2px(context, 1.0F);
    this.rightMargin = ScreenUtil.dip2px(context, 50.0F);
    this.topMargin = ScreenUtil.dip2px(context, 6.0F);
    this.gridPaint = new Paint();
    this.gridPaint.setStyle(Paint.Style.FILL);
    this.gridPaint.setStrokeWidth(1.0F);
    this.gridPaint.setColor(this.gridColor);
    this.dashPaint = new Paint();
    this.dashPaint.setStyle(Paint.Style.STROKE);
    this.dashPaint.setColor(this.dashColor);
    // Dashes 6 px long with 8 px gaps, phase 1.
    this.dashPaint.setPathEffect(new DashPathEffect(new float[] { 6.0F, 8.0F, 6.0F, 8.0F }, 1.0F));
    this.path = new Path();
    this.textPaint = new Paint();
    this.textPaint.setStyle(Paint.Style.FILL);
    this.textPaint.setPathEffect(null);
    this.textPaint.setStrokeWidth(1.0F);
    this.textPaint.setAntiAlias(true);
    this.textPaint.setTextSize(this.textSize);
    Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
    this.textHeight = (fontMetrics.bottom - fontMetrics.top);
    // Adding textBaseline to a y centres text vertically on that y; e.g. top -14 and bottom 4 give
    // height 18 and offset 9 - 4 = 5.
    this.textBaseline = (this.textHeight / 2.0F - fontMetrics.bottom);
    this.textOffset = (this.strokeInset - this.padding);
    this.boxPaint = new Paint();
    this.boxPaint.setStyle(Paint.Style.STROKE);
    this.boxPaint.setColor(this.boxColor);
    this.boxPaint.setStyle(Paint.Style.FILL);
    this.strokePaint = new Paint();
    this.strokePaint.setStyle(Paint.Style.FILL);
    this.strokePaint.setPathEffect(null);
    this.strokePaint.setStrokeWidth(1.0F);
    this.strokePaint.setAntiAlias(true);
  }

  public void setInitFlag(boolean initialized)
  {
    this.initialized = initialized;
  }

  /**
   * Draws one frame and locks and posts the surface itself. Before setInitFlag(true) the band
   * labels stay "0.00" and no close line is drawn; with no data list the time labels and
   * latest-close marker are also left out.
   */
  public synchronized void drawChart()
  {
    try
    {
      if (this.holder != null)
      {
        // lockCanvas returns null when the surface is not available; drawColor then throws and the
        // outer catch ends the frame.
        this.canvas = this.holder.lockCanvas();
        this.canvas.drawColor(Color.WHITE);
        this.viewHeight = this.canvas.getHeight();
        this.viewWidth = this.canvas.getWidth();
        // Plot bottom leaves labelHeight for time labels; the plot's right edge sits rightMargin
        // in from the view edge to make room for price labels.
        this.bottomY = (this.viewHeight - this.labelHeight);
        this.chartHeight = (this.bottomY - this.topMargin);
        this.chartWidth = (this.viewWidth - this.rightMargin - this.strokeInset);
        // E.g. a 540 px wide view with rightMargin 100 and strokeInset 2 gives chartWidth 438 and,
        // with 38 divisions, stepX about 11.5.
        this.stepX = (this.chartWidth / this.divisions);
        // Frame of the plot area: bottom, top, left and right edges.
        this.canvas.drawLine(this.strokeInset, this.topMargin + this.chartHeight, this.viewWidth - this.rightMargin, this.topMargin + this.chartHeight, this.gridPaint);
        this.canvas.drawLine(this.strokeInset, this.bottomY, this.viewWidth - this.rightMargin, this.bottomY, this.gridPaint);
        this.canvas.drawLine(this.strokeInset, this.topMargin, this.viewWidth - this.rightMargin, this.topMargin, this.gridPaint);
        this.canvas.drawLine(this.strokeInset, this.bottomY, this.strokeInset, this.topMargin, this.gridPaint);
        this.canvas.drawLine(this.viewWidth - this.rightMargin, this.bottomY, this.viewWidth - this.rightMargin, this.topMargin, this.gridPaint);
        // Horizontal dashed rules at 1/4, 2/4 and 3/4 of the plot height, where the inner band
        // labels sit.
        for (int i = 1; i < 6; i++)
        {
          if (i != 4)
          {
            if (i != 5)
            {
              this.path.moveTo(this.strokeInset, this.topMargin + this.chartHeight * i / 4.0F);
              this.path.lineTo(this.viewWidth - this.rightMargin, this.topMargin + this.chartHeight * i / 4.0F);
            }
            this.canvas.drawPath(this.path, this.dashPaint);
          }
        }
        // Vertical dashed rules at each sixth of the plot width.
        for (int i = 1; i < 6; i++)
        {
          this.path.moveTo(this.strokeInset + this.chartWidth * i / 6.0F, this.topMargin);
          this.path.lineTo(this.strokeInset + this.chartWidth * i / 6.0F, this.viewHeight - this.labelHeight);
          this.canvas.drawPath(this.path, this.dashPaint);
        }
        // Placeholders shown until setInitFlag(true).
        String topLabel = "0.00";
        String upperLabel = "0.00";
        String midLabel = "0.00";
        String lowerLabel = "0.00";
        String bottomLabel = "0.00";
        // pixels per price unit over the band midPrice +/- priceRange
        double d = this.chartHeight / (this.priceRange * 2.0F);
        // Set initialized only after setData: this block reads dataList and averages, and a null
        // list throws into the outer catch, leaving the rest of the frame undrawn.
        if (this.initialized)
        {
          this.textPaint.setColor(Color.RED);
          this.textPaint.setTextSize(this.textSize);
          this.textPaint.setTextAlign(Paint.Align.RIGHT);
          Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
          float f1 = (fontMetrics.bottom - fontMetrics.top) / 2.0F - fontMetrics.bottom;
          float f2 = this.strokeInset - this.padding;
          // Labels for the band's top, quarter points and bottom; e.g. midPrice 101 and priceRange
          // 11 give 112, 106.5, 101, 95.5 and 90.
          topLabel = this.formatter.format(this.midPrice + this.priceRange);
          upperLabel = this.formatter.format(this.midPrice + this.priceRange / 2.0F);
          midLabel = this.formatter.format(this.midPrice);
          lowerLabel = this.formatter.format(this.midPrice - this.priceRange / 2.0F);
          bottomLabel = this.formatter.format(this.midPrice - this.priceRange);
          this.strokePaint.setStyle(Paint.Style.STROKE);
          int m = this.dataList.size();
          // Aligns plotting so the last averages.size() points start at column 0; e.g. 200 points
          // and 160 averages give off 40, drawing points 40 to 199.
          int off = Math.max(0, m - this.averages.size());
          for (int n = 0; (off + n < m) && (n < this.averages.size()); n++)
          {
            // Each segment joins the previous point's close to this one's, so n = 0 draws nothing.
            if ((n > 0) && (this.averages.size() > 0))
            {
              this.strokePaint.setColor(Color.parseColor(this.lineColorHex));
              this.strokePaint.setStrokeWidth(3.0F);
              // The segment ends at the centre of column n, strokeInset + stepX * (n + 0.5), and
              // starts at the previous centre; y is the plot bottom minus (close - band bottom) *
              // d, e.g. band 90..112 over 220 px gives d 10, so close 101 sits 110 px up.
              this.canvas.drawLine(this.stepX * n + this.stepX / 2.0F + this.strokeInset - this.stepX,
                  (float)(this.chartHeight + this.topMargin - (this.quoteParser.toFloat(this.dataList.get(off + n - 1).getClose()) - (this.midPrice - this.priceRange)) * d),
                  this.stepX * n + this.stepX / 2.0F + this.strokeInset,
                  (float)(this.chartHeight + this.topMargin - (this.quoteParser.toFloat(this.dataList.get(off + n).getClose()) - (this.midPrice - this.priceRange)) * d),
                  this.strokePaint);
            }
            this.strokePaint.setStrokeWidth(1.0F);
            this.strokePaint.setColor(Color.RED);
            if ((n > 0) && (this.quoteParser.toFloat(this.dataList.get(off + n - 1).getClose()) > this.quoteParser.toFloat(this.dataList.get(off + n).getClose())))
              this.strokePaint.setColor(Color.parseColor(this.lineColorHex));
          }
        }
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setColor(Color.RED);
        // Band labels sit just right of the plot; the top one is pushed down by 2 * textBaseline
        // and the bottom one lifted by padding so both stay within the plot's height.
        this.canvas.drawText(topLabel, this.viewWidth - this.rightMargin, this.topMargin + this.textBaseline * 2.0F, this.textPaint);
        this.canvas.drawText(upperLabel, this.viewWidth - this.rightMargin, this.topMargin + this.textBaseline + this.chartHeight * 1.0F / 4.0F, this.textPaint);
        this.textPaint.setColor(Color.BLACK);
        this.canvas.drawText(midLabel, this.viewWidth - this.rightMargin, this.topMargin + this.textBaseline + this.chartHeight * 2.0F / 4.0F, this.textPaint);
        this.textPaint.setColor(Color.parseColor(this.lineColorHex));
        this.canvas.drawText(lowerLabel, this.viewWidth - this.rightMargin, this.topMargin + this.textBaseline + this.chartHeight * 3.0F / 4.0F, this.textPaint);
        this.canvas.drawText(bottomLabel, this.viewWidth - this.rightMargin, this.topMargin - this.padding + this.chartHeight, this.textPaint);
        this.strokePaint.setColor(Color.parseColor(this.lineColorHex));
        try
        {
          // time axis labels, offsets in seconds back from the latest point
          this.textPaint.setTextAlign(Paint.Align.LEFT);
          // Any failure here, such as an empty list or a time that is not a number, skips only the
          // time labels.
          long l = Long.parseLong(this.dataList.get(this.dataList.size() - 1).getTimeLong());
          // Left label is 9540 s before the latest time, the centred one 4740 s before, the right
          // one the latest time itself.
          this.canvas.drawText(TimeKeyUtils.formatTimestampAlt(String.valueOf(l - 9540L), "HH:mm"), this.strokeInset, this.viewHeight, this.textPaint);
          this.textPaint.setTextAlign(Paint.Align.RIGHT);
          this.canvas.drawText(TimeKeyUtils.formatTimestampAlt(String.valueOf(l), "HH:mm"), this.viewWidth - this.rightMargin, this.viewHeight, this.textPaint);
          this.textPaint.setTextAlign(Paint.Align.CENTER);
          this.canvas.drawText(TimeKeyUtils.formatTimestampAlt(String.valueOf(l - 4740L), "HH:mm"), (this.viewWidth - this.rightMargin - this.strokeInset) / 2.0F + this.strokeInset, this.viewHeight, this.textPaint);
        }
        catch (Exception e)
        {
        }
        this.strokePaint.setStrokeWidth(2.0F);
        this.strokePaint.setStrokeWidth(1.0F);
        // Semi-transparent colour (alpha 120) for the full-width latest-close line.
        this.strokePaint.setColor(this.bandColor);
        if (this.dataList != null)
        {
          // f3 is the latest close's height above the plot bottom, using the same mapping as the
          // close line.
          float f3 = (float)((this.quoteParser.toFloat(this.dataList.get(this.dataList.size() - 1).getClose()) - (this.midPrice - this.priceRange)) * d);
          this.canvas.drawLine(this.strokeInset, this.chartHeight + this.topMargin - f3, this.viewWidth - this.rightMargin, this.chartHeight + this.topMargin - f3, this.strokePaint);
          // Box in the right margin, centred on that height and 3 * textBaseline tall; the close
          // is then printed over it in white.
          this.canvas.drawRect(this.viewWidth - this.rightMargin, (float)(this.chartHeight + this.topMargin - f3 - this.textBaseline * 1.5D), this.viewWidth - this.strokeInset, (float)(this.chartHeight + this.topMargin - f3 + this.textBaseline * 1.5D), this.boxPaint);
          this.textPaint.setTextAlign(Paint.Align.LEFT);
          this.textPaint.setColor(Color.WHITE);
          this.canvas.drawText(this.formatter.format(Double.parseDouble(this.dataList.get(this.dataList.size() - 1).getClose())), this.viewWidth - this.rightMargin, this.chartHeight + this.topMargin - f3 + this.textBaseline, this.textPaint);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return;
    }
    finally
    {
      // Runs after the catch's return too, so whenever canvas is set it is posted and the surface
      // is not left locked.
      if (this.canvas != null)
        this.holder.unlockCanvasAndPost(this.canvas);
    }
  }

  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {
  }

  /**
   * Starts a new render thread each time the surface is created; running is set first so the loop
   * does not exit at once.
   */
  public void surfaceCreated(SurfaceHolder holder)
  {
    this.running = true;
    new Thread(this).start();
  }

  public void surfaceDestroyed(SurfaceHolder holder)
  {
    // The render loop checks this flag between frames; the 300 ms wait, longer than its 200 ms
    // pause, gives it time to stop.
    this.running = false;
    try
    {
      Thread.sleep(300L);
      return;
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * count must parse as an int or NumberFormatException is thrown; the new column width applies
   * from the next drawChart, which recomputes stepX.
   */
  public void setDivisions(String label, String count) {
    this.divisions = Integer.parseInt(count);
  }

  /**
   * Keeps the caller's list itself, not a copy, so changes made to it by the caller or by
   * updateLatest are seen by both.
   */
  public synchronized void setData(List<KData> data)
  {
    this.dataList = data;
    this.averages = new ArrayList();
    this.stepX = (this.chartWidth / this.divisions);
    this.maxPrice = 0.0F;
    this.minPrice = 1000000.0F;
    // volume-weighted average over the latest 160 points, newest first
    int i = -1 + this.dataList.size(); float f1 = 0.0F; float f2 = 0.0F;
    // Walks backward from the newest point and stops after 160 points or at index 0; e.g. 50
    // points give 50 averages.
    while ((i >= this.dataList.size() - 160) && (i >= 0))
    {
      float f5 = this.quoteParser.toFloat((this.dataList.get(i)).getVolume());
      // Running sums of volume * close and of volume give a cumulative average; e.g. volumes 2
      // then 1 at closes 10 then 13 give 10, then 33 / 3 = 11. Zero total volume yields NaN, not
      // an exception.
      f1 += f5 * this.quoteParser.toFloat((this.dataList.get(i)).getClose());
      f2 += f5;
      this.averages.add(Float.valueOf(f1 / f2));
      this.low = this.quoteParser.toFloat((this.dataList.get(i)).getLow());
      this.high = this.quoteParser.toFloat((this.dataList.get(i)).getHigh());
      this.volume = this.quoteParser.toFloat((this.dataList.get(i)).getVolume());
      if (this.maxPrice < this.high)
        this.maxPrice = this.high;
      if (this.minPrice > this.low)
        this.minPrice = this.low;
      i--;
    }
    // The centre leans toward the high; e.g. low 90 and high 110 give midPrice (81 + 121) / 2 =
    // 101 and priceRange max(9, 11) = 11, so the band spans 90 to 112.
    this.midPrice = ((0.9F * this.minPrice + 1.1F * this.maxPrice) / 2.0F);
    this.priceRange = 0F;
    this.priceRange = Math.max(Math.abs(this.maxPrice - this.midPrice), Math.abs(this.midPrice - this.minPrice));
  }

  /**
   * Needs setData first: a null dataList throws at isEmpty.
   */
  public synchronized void updateLatest(KData latest) {
    if (!this.dataList.isEmpty()) {
      // Copies the new values into the existing last element, so the caller's list object changes
      // as well.
      KData last = this.dataList.get(-1 + this.dataList.size());
      last.setAverage(latest.getAverage());
      last.setClose(latest.getClose());
      last.setDate(latest.getDate());
      last.setTimeLong(latest.getTimeLong());
      last.setHigh(latest.getHigh());
      last.setLow(latest.getLow());
      last.setOpen(latest.getOpen());
      last.setVolume(latest.getVolume());
    }
    this.averages = new ArrayList();
    // Same average and high/low scan as setData, but maxPrice and minPrice are not reset, so the
    // band keeps earlier extremes and can only widen until the next setData.
    int i = -1 + this.dataList.size(); float f1 = 0.0F; float f2 = 0.0F;
    while ((i >= this.dataList.size() - 160) && (i >= 0))
    {
      float f5 = this.quoteParser.toFloat((this.dataList.get(i)).getClose());
      f1 += f5 * this.quoteParser.toFloat((this.dataList.get(i)).getVolume());
      f2 += this.quoteParser.toFloat((this.dataList.get(i)).getVolume());
      this.averages.add(Float.valueOf(f1 / f2));
      this.low = this.quoteParser.toFloat((this.dataList.get(i)).getLow());
      this.high = this.quoteParser.toFloat((this.dataList.get(i)).getHigh());
      this.volume = this.quoteParser.toFloat((this.dataList.get(i)).getVolume());
      if (this.maxPrice < this.high)
        this.maxPrice = this.high;
      if (this.minPrice > this.low)
        this.minPrice = this.low;
      i--;
    }
    this.midPrice = ((0.9F * this.minPrice + 1.1F * this.maxPrice) / 2.0F);
    this.priceRange = 0F;
    this.priceRange = Math.max(Math.abs(this.maxPrice - this.midPrice), Math.abs(this.midPrice - this.minPrice));
    this.latest = latest;
  }

  public void setX(float x)
  {
    this.xPosition = x;
  }

  /**
   * Overrides View.getX, so it returns the stored xPosition (-1 until setX) rather than the view's
   * left position.
   */
  public float getX()
  {
    return this.xPosition;
  }

  /**
   * Render loop started by surfaceCreated; at most five frames per second while running stays
   * true.
   */
  public void run()
  {
    while ((!Thread.currentThread().isInterrupted()) && (this.running))
      try
      {
        drawChart();
        Thread.sleep(200L);
      }
      catch (InterruptedException e)
      {
        // Restores the interrupt flag so the loop condition sees it and the thread ends.
        Thread.currentThread().interrupt();
      }
  }
}
