/*
 * Draws a vertical hue gradient bar with a guide line and a circular thumb joined to the bar by an
 * arrow, and turns touches into a hue from 0 to 360. onLayout fixes the bar's top and bottom from
 * the view height and the degrees per pixel; setHue and touches then convert between hue and thumb
 * Y through that ratio, in the direction set by the ascending flag. Gradient bitmaps come from
 * ColorBitmaps and are made on first need. setHue may run before layout, because onLayout places
 * the thumb again once the ratio is known.
 */
package com.fenleza.color.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.color.palette.ColorBitmaps;

/**
 * A vertical hue seekbar view.
 * <p>
 * A user may pick a hue value in [0, 360] by dragging the thumb along the bar.
 */
public class VerticalHSeekBar2 extends View {

	/**
	 * Callback for hue changes made by the user.
	 */
	public interface OnHueChangeListener {
		/**
		 * Called with the hue from every touch event, not from setHue.
		 */
		public abstract void onHueChanged(float h);
	}

	public VerticalHSeekBar2(Context context, AttributeSet attrs) {
		super(context, attrs);

		Resources resources = context.getResources();

		// Get density
		float mDensity = resources.getDisplayMetrics().scaledDensity;

		// Create paints
		this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.fillPaint.setStyle(Paint.Style.FILL);

		this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		// The stroke is one scaled-density unit wide.
		this.strokePaint.setStrokeWidth(resources.getDisplayMetrics().scaledDensity);
		this.strokePaint.setStrokeCap(Paint.Cap.SQUARE);
		this.strokePaint.setColor(0xffffffff);

		// Init dimensions
        this.barWidth = 18f*mDensity;
		this.barLeft = 5f*mDensity;
        this.circleX = 44*mDensity;
		this.innerRadius = 6f*mDensity;
		this.outerRadius = 14f*mDensity;
		// Bar ends sit outerRadius plus 2 density units from the view edges, so the thumb circle
		// stays inside the view at either end; at density 2 that is 28 + 4 = 32 px.
		this.topPadding = this.outerRadius + 2*mDensity;

		final float arrowW = 4f*mDensity;
        // The arrow is built around y = 0, from the bar's horizontal center to the circle's
        // center, and is moved to thumbY when drawn.
        float tmpX = this.barLeft+this.barWidth*0.5f;
        this.arrowPath = new Path();
		this.arrowPath.moveTo(tmpX, 0);
		this.arrowPath.lineTo(tmpX+10f*mDensity, -arrowW);
		this.arrowPath.lineTo(this.circleX, -arrowW);
		this.arrowPath.lineTo(this.circleX, arrowW);
		this.arrowPath.lineTo(tmpX+10f*mDensity, arrowW);
		this.arrowPath.close();
	}

	// First position and length of the color bar
	private float barWidth = 0.0f;
	private float barLeft = 0.0f;
	/**
	 * Both set in onLayout; thumb positions are clamped to this span.
	 */
	private float barTop = 0.0f;
	private float barBottom = 0.0f;

	// Padding at top/bottom
	private float topPadding = 0.0f;

	// Ring x and radius
	private float circleX = 0.0f;
	private float innerRadius = 0.0f;
	private float outerRadius = 0.0f;

	// Current height of the view
	private int lastHeight = 0;

	/**
	 * Gradient bitmaps for the two directions, created on first use by onDraw or reset.
	 */
	public Bitmap ascendingBitmap = null;
	public Bitmap descendingBitmap = null;
	private Rect bitmapRect = null;
	private RectF barRect = null;

	// Current thumb Y
	private float thumbY = 0.0f;

	// Arrow path and its paints
	private Path arrowPath = null;

	private Paint fillPaint = null;
	private Paint strokePaint = null;

	private OnHueChangeListener hueListener = null;

	// Hue per 1.0px
	private float degreesPerPixel = 0.0f;

	// Current Hue value
	private float hue = 0.0f;

	// End points of the guide line
	private float guideLines[] = null;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		int newHeight = bottom - top;
		// Only height changes rebuild the geometry; a change of width alone keeps the old bar.
		if (this.lastHeight != newHeight) { // Recalculate the bar geometry on height change
			this.lastHeight = newHeight;

            this.barTop = this.topPadding;
            this.barBottom = this.lastHeight-this.topPadding;

			this.barRect = new RectF(this.barLeft, this.barTop, this.barLeft+this.barWidth, this.barBottom);

            this.guideLines = new float[]{this.circleX, this.barTop, this.circleX, this.barBottom};

            // With height 400 and padding 32 the bar runs from 32 to 368, 336 px, giving about
            // 1.071 degrees per pixel.
            this.degreesPerPixel = 360.0f / (this.barBottom - this.barTop);

			// Reposition thumbY
			this.updateThumbPosition();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (this.ascending) {
            // The bitmap's full area is stretched into barRect.
            if (this.ascendingBitmap == null) {
                this.ascendingBitmap = ColorBitmaps.createHueBitmap();
                bitmapRect = new Rect(0, 0, this.ascendingBitmap.getWidth(), this.ascendingBitmap.getHeight());
            }
            canvas.drawBitmap(this.ascendingBitmap, bitmapRect, barRect, null);
        } else {
            if (this.descendingBitmap == null) {
                this.descendingBitmap = ColorBitmaps.createReverseHueBitmap();
                bitmapRect = new Rect(0, 0, this.descendingBitmap.getWidth(), this.descendingBitmap.getHeight());
            }
            canvas.drawBitmap(this.descendingBitmap, bitmapRect, barRect, null);
        }

		// A vertical line through the circle center from barTop to barBottom.
		canvas.drawLines(this.guideLines, this.strokePaint);

		// Draw arrow
		canvas.save();
		// Translating moves the arrow's y = 0 onto thumbY; save and restore keep the shift off the
		// circle drawing that follows.
		canvas.translate(0f,  this.thumbY);
		this.fillPaint.setColor(0xffffffff);
		canvas.drawPath(this.arrowPath, fillPaint);
		canvas.restore();

		// Draw circular thumb
		this.fillPaint.setColor(0x88c8f0ff);
		canvas.drawCircle(this.circleX, this.thumbY, this.outerRadius, this.fillPaint);
        // The opaque inner circle is drawn after the translucent outer one so it sits on top.
        this.fillPaint.setColor(0xff00c8ff);
		canvas.drawCircle(this.circleX, this.thumbY, this.innerRadius, this.fillPaint);
	}

    /**
     * Puts the bar back to ascending with its bitmap ready and the thumb at hue 230; like setHue
     * it neither calls the listener nor invalidates.
     */
    public final void reset() {
        ascending = true;
        if (ascending) {
            if (ascendingBitmap == null) {
                ascendingBitmap = ColorBitmaps.createHueBitmap();
            }
            bitmapRect = new Rect(0, 0, this.ascendingBitmap.getWidth(), this.ascendingBitmap.getHeight());
        } else {
            if (descendingBitmap == null) {
                descendingBitmap = ColorBitmaps.createReverseHueBitmap();
            }
            bitmapRect = new Rect(0, 0, this.descendingBitmap.getWidth(), this.descendingBitmap.getHeight());
        }
        setHue(230f);
    }

	// Get current hue value [0, 360]
	public float getHue() {
		return this.hue;
	}

	// set current hue value
	public void setHue(float h) {
		this.hue = h;

		// Clamping turns -10 into 0 and 400 into 360. There is no listener call and no invalidate,
		// so the thumb moves on the next draw.
		this.hue = (this.hue < 0f) ? 0f : this.hue;
		this.hue = (this.hue > 360f) ? 360f : this.hue;

		this.updateThumbPosition();
	}

	private boolean ascending = true;
	// Interpolate thumb position from the hue value
	private void updateThumbPosition() {
		// Before the first layout the ratio is 0, so the thumb is left alone and onLayout places
		// it later.
		if (this.degreesPerPixel > 0f) {
            if (this.ascending) {
                // Ascending example: hue 180 at about 1.071 degrees per pixel is 168 px below
                // barTop, so thumbY is 32 + 168 = 200.
                this.thumbY = this.barTop + (this.hue/this.degreesPerPixel);
            } else {
                this.thumbY = this.barBottom - (this.hue/this.degreesPerPixel);
            }

			if (this.thumbY < this.barTop) {
				this.thumbY = this.barTop;
			} else if (this.thumbY > this.barBottom) {
				this.thumbY = this.barBottom;
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every action, including up and cancel, moves the thumb and reports a hue; returning true
		// keeps the gesture's later events coming here.
		this.thumbY = event.getY();

		if (this.thumbY < this.barTop) {
			this.thumbY = this.barTop;
		} else if (this.thumbY > this.barBottom) {
			this.thumbY = this.barBottom;
		}

        if (this.ascending) {
            // Inverse of updateThumbPosition: Y 200 gives (200 - 32) x 1.071, about 180; the clamp
            // above keeps the hue within 0 to 360.
            this.hue = (this.thumbY-this.barTop) * this.degreesPerPixel;
        } else {
            this.hue = (this.barBottom-this.thumbY) * this.degreesPerPixel;
        }
		if (this.hueListener != null) {
			this.hueListener.onHueChanged(this.hue);
		}

		this.invalidate();
		return true;
	}

	public void setOnHueChangeListener(OnHueChangeListener listener) {
		this.hueListener = listener;
	}
}
