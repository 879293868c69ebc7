package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.common.icons.SliderWithArrowDrawable;

/**
 * A seek bar with an integer value that runs in two directions from its zero position.
 */
public class SeekBar2DirInt extends View {

	private Range range = null;

//Constructors
	public SeekBar2DirInt(
		Context context,
		AttributeSet attrs
	) {
		// The range starts at -100..100 with value 0 until setRangeAndValue() is called.
		super(context, attrs);

		//- SeekBar parts
		bar = new SliderWithArrowDrawable(context.getResources().getDisplayMetrics().scaledDensity);

		//- Range
		range = new Range();

		//- Value
		value = 0;
	}

//Event Handler
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		final int width = right - left;
		final int height = bottom - top;

		// width or height could change when orientation changed
		if (this.width != width ||
			this.height != height) {
			// Caching the size means the handle is repositioned only when the view size really
			// changes.
			this.width = width;
			this.height = height;

			// Bounds are set first, then the stored value is reapplied to the handle; the listener
			// is not called here.
			bar.setBounds(0, 0, width, height);
			bar.moveHandle(range.toFraction(value));
		}
	}

//Methods
	// Sets the min and max values and updates the value.
	public final void setRangeAndValue(int max, int min, int value) {
		// The range goes first so the value is clamped to the new limits; forcing moves the handle
		// and notifies even when the value is unchanged.
		range.setRange(max, min);
		setValueInternal(value, true); // '$force' is true.
	}

	/**
	 * Sets the value. If the value is out of range,
	 * it will be clamped automatically.
	 *
	 * The listener is called only when the value changes;
	 * calling setValue() with the current value does nothing.
	 */
	public void setValue(int value) {
		// Invoked from setValue(), therefore $force is false.
		setValueInternal(value, false);
	}

	// Sets the internal value and moves the handle accordingly.
	// Invoke the changeListener if the value changed.
	// Parameter '$force' will be true when the range changed.
	private void setValueInternal(int value, boolean force) {
		final int newValue = range.clampValue(value);
		if ((this.value != newValue) || force) {
			this.value = newValue;

			// Before the bar has points the value is still stored, but the handle, redraw and
			// listener are skipped; onLayout later moves the handle without notifying.
			if (bar.hasPoints()) {
				bar.moveHandle(range.toFraction(this.value));
				invalidate();

				if (changeListener != null) {
					changeListener.onValueChanged(newValue);
				}
			}
		}
	}

	// Gets the current value.
	public int getValue() {
		return value;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		bar.draw(canvas);
	}

//Listeners
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return super.onTouchEvent(event);
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE: {
				bar.pressed = true;

				// orientation 0: horizontal, the x coordinate is used
				final float x = event.getX();
				// For a horizontal bar y is overwritten with x, so the rest of the code reads one
				// coordinate.
				float y = event.getY();
				if (bar.orientation == 0) {
					y = x;
				}

				final float maxBound = (bar.orientation == 0) ? bar.endPoint.x : bar.endPoint.y;
				final float minBound = (bar.orientation == 0) ? bar.startPoint.x : bar.startPoint.y;

				float boundedValue = y;
				if (boundedValue < minBound) {
					boundedValue = minBound;
				}
				if (boundedValue > maxBound) {
					boundedValue = maxBound;
				}

				// Skips the update when the touch lands where the handle already is.
				if (boundedValue != ((bar.orientation == 0) ? bar.handlePoint.x : bar.handlePoint.y)) {
					final float coordinate = (bar.orientation == 0) ? bar.midPoint.x : bar.midPoint.y;
					// Distance from the middle point over the middle-to-max distance. With mid
					// 100, max 300, touch 200 and range -40..40: fraction 0.5, value round(0.5 *
					// 40) = 20.
					final float posFraction =
						(boundedValue - coordinate) / (((bar.orientation == 0) ? bar.endPoint.x : bar.endPoint.y) - coordinate);

					setValueInternal(
						Math.round(
							range.offset + posFraction * (posFraction > 0 ? range.upScale : range.downScale)
						),
						false
					);
				}
				break;
			}

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				bar.pressed = false;
				invalidate();
				break;

			default:
				break;
		}
		// Every event is consumed while enabled.
		return true;
	}

	private OnSeekBarChangeListener changeListener = null;
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
		changeListener = listener;
	}

//Others
	//[for UI]
	private int width = 0;
	private int height = 0;

	//The slider drawable
	private SliderWithArrowDrawable bar = null;

	//[for geometry]
	private int value = 0;

//class
	protected static final class Range {
		// Maps a value to a fraction in [-1, 1], scaled separately
		// above the offset (upScale) and below it (downScale).
		float upScale = 0.f;
		float downScale = 0.f;
		private int min = -100;
		private int max = 100;
		int offset = 0;

		public Range() {
			setRange(max, min);
		}

		public final void setRange(int newMax, int newMin) {
			min = newMin;
			max = newMax;
			offset = 0;
			// offset is always 0, so upScale is max and downScale is -min; for -40..40 both are
			// 40.
			upScale = (max - offset) * 1.f;
			downScale = (offset - min) * 1.f;
		}

		public final int clampValue(int value) {
			// max is applied first, so if max < min the result is min.
			if (value > max) {
				value = max;
			}
			if (value < min) {
				return min;
			}
			return value;
		}

		public final float toFraction(int value) {
			// The offset itself maps to 0; positive values divide by upScale, negative ones by
			// downScale: with -40..40, 10 gives 0.25 and -20 gives -0.5.
			if (value == offset) {
				return 0.f;
			}
			return ((value - offset) * 1.f) / (value - offset > 0 ? upScale : downScale);
		}
	}//end class Range

	public interface OnSeekBarChangeListener {
		void onValueChanged(int value);
	}
}
