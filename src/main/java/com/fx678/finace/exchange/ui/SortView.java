/*
 * A vertical index bar that draws its labels in equal-height rows and reports which row a finger
 * is over. setData supplies the labels and redraws. While a finger moves, each change of row calls
 * the listener and shows that label in the dialog view; lifting the finger clears the selection
 * and hides the dialog.
 */
package com.fx678.finace.exchange.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fx678.finace.R;

import java.util.List;

public class SortView extends View {
	private OnTouchingLetterChangedListener listener;
	private TextView dialog;

	// 索引字母列表
	public List<String> letters;

	// 显示文字大小
	private int textSize = 30;
	// 显示选中字母下标
	private int selectedIndex = -1;
	// 画笔
	private Paint paint = new Paint();

	public SortView(Context context) {
		this(context, null);
	}

	public SortView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SortView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Reads the first SortView styleable attribute as a pixel size and keeps 30 when it is not
		// set.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SortView);
		// 初始化值
		textSize = a.getDimensionPixelSize(0,
				textSize);
		// recycle hands the TypedArray back for reuse, so it must not be read after this.
		a.recycle();
	}

	public void setData(List<String> letters) {
		this.letters = letters;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// 每个字母居中显示，计算每个字母的x,y坐标
		if (letters != null && !letters.isEmpty()) {
			// Integer division: for example, 27 labels in a 550-pixel bar give 20-pixel rows, and
			// the 10 leftover pixels stay empty at the bottom.
			int singleHeight = height / letters.size();
			for (int i = 0; i < letters.size(); i++) {

				paint.setColor(getResources().getColor(R.color.text_hint));
				paint.setAntiAlias(true);
				// 画笔的文字大小
				paint.setTextSize(textSize);
				// 选中的字符不加粗
				if (i == selectedIndex) {
					paint.setFakeBoldText(false);
				}
				// x坐标等于中间-字符宽度的一半.
				float xPos = width / 2 - paint.measureText(letters.get(i)) / 2;
				// The baseline sits at the bottom of row i, so with 20-pixel rows the first label
				// is drawn at y=20 and the third at y=60.
				float yPos = singleHeight * i + singleHeight;
				// 显示字母
				canvas.drawText(letters.get(i), xPos, yPos, paint);
				// reset clears colour, size and anti-aliasing, so each label sets them again at
				// the top of the loop.
				paint.reset();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// With no labels, touches fall through to normal handling; otherwise this method consumes
		// every event.
		if (letters == null) {
			return super.dispatchTouchEvent(event);
		}

		final int action = event.getAction();
		final float y = event.getY();
		final int oldIndex = selectedIndex;
		final OnTouchingLetterChangedListener listener = this.listener;
		// Maps the touch height to a row. For example, y=115 in a 540-pixel bar with 27 labels
		// gives 115/540*27 = 5.75, truncated to 5. Touches past the bottom give letters.size() or
		// more, which the range check below ignores.
		final int currIndex = (int) (y / getHeight() * letters.size());
		switch (action) {
		case MotionEvent.ACTION_UP:
			// Release makes the background transparent and resets the index to -1; the listener is
			// not called on release.
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			selectedIndex = -1;
			invalidate();
			if (dialog != null) {
				dialog.setVisibility(View.GONE);
			}
			break;
		default:
			// Only a change of row notifies, so sliding within one row fires once, and the
			// selection moves only to in-range rows.
			if (oldIndex != currIndex) {
				if (currIndex >= 0 && currIndex < letters.size()) {
					if (listener != null) {
						// 调用Scroll函数，滚动ListView到指定位置
						listener.onTouchingLetterChanged(currIndex);
					}
					if (dialog != null) {
						dialog.setText(letters.get(currIndex));
						dialog.setVisibility(View.VISIBLE);
					}

					selectedIndex = currIndex;
					invalidate();
				}
			}
			break;
		}
		return true;

	}

	/**
	 * 向ListView 发送移动位置的Listener
	 * 
	 * @param listener
	 */
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 设定选定的字母时对应的居中显示窗口
	 */
	public void setDialog(TextView dialog) {
		this.dialog = dialog;
	}

}
