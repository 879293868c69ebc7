/*
 * Draws an integer slider through a SliderDrawable and maps between the handle position and a
 * value from 0 to max. ValueConverter turns values into fractions of the range and back, while the
 * drawable turns touch positions into fractions. Values from the setters or from touch are
 * clamped. The handle is moved and the listener told only when the drawable reports it has points.
 * onLayout resizes the drawable and places the handle for the current value whenever the view size
 * changes.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.common.icons.SliderDrawable;

public class SeekBar1DirInt extends View {
	//region core methods & fields
	/** Constructors */
	public SeekBar1DirInt(Context context, AttributeSet attrs) {
		super(context, attrs);

		// create the drawable of the seek bar
		final float density = context.getResources().getDisplayMetrics().scaledDensity;
		seekBarDrawable = new SliderDrawable(density);

		valueConverter = new ValueConverter();
		value = 0;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		final int w = right - left;
		final int h = bottom - top;
		// Bounds are reset only on a size change, and the handle is then placed from the stored
		// value; this also covers values set before the first layout.
		if (viewWidth != w || viewHeight != h) {
			viewWidth = w;
			viewHeight = h;

			seekBarDrawable.setBounds(0, 0, viewWidth, viewHeight);
			seekBarDrawable.moveHandle(valueConverter.toFraction(value));
		}
	}

	/** Value methods */
	public final void setRangeAndValue(int max, int valueToSet) {
		valueConverter.setRange(max);
		// The update is forced because the handle must move even when the clamped value is
		// unchanged but its fraction is not. For example, value 50 sits at 0.5 with max 100, but
		// at 0.25 once max becomes 200.
		updateValue(valueToSet, true);
	}

	public void setValue(int valueToSet) {
		updateValue(valueToSet, false);
	}

	private void updateValue(
			int valueToSet
			, boolean force //when range changed, even if value is same, the position of handle should be refreshed
	) {
		int finalValue = valueConverter.clampValue(valueToSet);
		// Without force, setting the same clamped value again does nothing and the listener is not
		// called.
		if (value != finalValue || force) {
			value = finalValue;
			// When the drawable has no points yet, the value is still stored, but the handle does
			// not move and the listener is not called.
			if (seekBarDrawable.hasPoints()) {
				//position of value should update first and then call listener
				seekBarDrawable.moveHandle(valueConverter.toFraction(value));
				invalidate();

				if (changeListener != null) changeListener.onValueChanged(finalValue);
			}
		}
	}

	public int getValue() { return value; }

	/** Draw methods */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		seekBarDrawable.draw(canvas);
	}

	/** Touch methods */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true for every action while enabled keeps the view receiving the later move
		// and up events of the gesture.
		if (isEnabled()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				seekBarDrawable.pressed = true;
				onTouchAt(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				seekBarDrawable.pressed = false;
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				onTouchAt(event.getX(), event.getY());
				break;
			}
			return true;
		} else {
			return super.onTouchEvent(event);
		}
	}

	private void onTouchAt(float x, float y) {
		// A touch on the handle itself is ignored, so pressing the handle does not change the
		// value. Anywhere else, the position becomes a fraction and then a rounded value.
		final float posToCheck = seekBarDrawable.clampToRange(x, y);
		if (seekBarDrawable.isAtHandle(posToCheck)) {
			return;
		}
		final float newFraction = seekBarDrawable.toFraction(posToCheck);
		updateValue(valueConverter.toValue(newFraction), false);
	}

	/** attributes */
	private int viewWidth = 0;
	private int viewHeight = 0;
	private SliderDrawable seekBarDrawable = null;
	//region value-position converter
	private ValueConverter valueConverter = null;
	protected final static class ValueConverter {
		public ValueConverter() {
			setRange(100);// initial value range 0~100
		}

		public final void setRange(int rangeMax) {
			maxValue = rangeMax;
			minValue = 0;
			// Scale is the width of the value range, and minValue is always 0 here.
			scale = (maxValue - minValue) * 1f;
		}

		private int maxValue = 100;
		private int minValue = 0;
		private float scale = 0f;

		/**
		 * Make sure this value is within the range of [this.minValue, this.maxValue] and return it
		 * @param value
		 */
		public final int clampValue(int value) {
			// With max 100, 150 becomes 100 and -5 becomes 0.
			if (value > maxValue) value = maxValue;
			if (value < minValue) value = minValue;
			return value;
		}

		public final float toFraction(int value) {
			return (value - minValue) / scale;
		}

		public final int toValue(float fraction) {
			// Rounds to the nearest integer, so a fraction of 0.333 with range 100 gives 33.
			return Math.round(minValue + fraction * scale);
		}
	}
	//endregion
	private int value = 0;
	public interface OnValueChangedListener {
		public void onValueChanged(int value);
	}
	private OnValueChangedListener changeListener = null;
	public void setOnSeekBarChangeListener(OnValueChangedListener l) { changeListener = l; }
	//endregion
}
