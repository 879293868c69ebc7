package com.fenleza.color.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.common.util.DebugLog;

/**
 * A Saturation/Value map view for picking colors.
 * <p>
 * This View displays a 2D map of saturation and value for the current hue.
 * A small circle marks the saturation/value selected by the user,
 * and white cross lines span the whole map while it is being touched.
 */
public class SvColorMap extends View {

	/**
	 * Receives saturation and value, each rounded to two decimals in [0, 1], on every down or move
	 * touch.
	 */
	public interface OnSvSelectListener {
		public void onSvChanged(float saturation, float value);
	}

	public SvColorMap(Context context) {
		super(context);
		DebugLog.verboseFlow("SVColorMap()...");
		initPaints(context);
	}

	public SvColorMap(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	private void initPaints(Context context) {
		// scaledDensity also follows the user's font-size setting, so the marker radius and stroke
		// width scale with it as well as with screen density.
		float density = context.getResources().getDisplayMetrics().scaledDensity;

		// radius of the marker circle
		this.mMarkerRadius = 5*density;

		this.mStrokePaint.setStyle(Paint.Style.STROKE);
		this.mStrokePaint.setStrokeWidth(1*density);
		this.mStrokePaint.setColor(Color.WHITE);

		this.setBackgroundColor(Color.TRANSPARENT);

		// Starts with hue, saturation and value at 0, so the marker sits at the top-left corner
		// until setColor or a touch moves it.
		this.mSelectedHSV = new float[]{0f, 0f, 0f};

		this.mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.mBitmapPaint.setStyle(Paint.Style.FILL);
		this.mBitmapPaint.setDither(true);
		this.mBitmapPaint.setFilterBitmap(true);
	}

	public Bitmap bitmap = null;

	/**
	 * Builds a small S/V grid for hue hVal. onDraw stretches it over the whole view with bitmap
	 * filtering, so a coarse grid is enough.
	 */
	private void rebuildBitmap(float hVal) {
		DebugLog.verboseFlow("invalidateMapInfo()...");
		// Build a bitmap for the given hue: columns step through saturation
		// and rows step through value, both from 0 to 1.
		int xSteps = 151;
		int ySteps = 101;
		// Views wider than 240px get a 101x101 grid, and all others get 51x51. With 101 columns,
		// sStep is 1/100 = 0.01.
		if (mapWidth > 240) {
			xSteps = 101;
		} else if (mapWidth > 320) {
			ySteps = 151;
		} else {
			xSteps = 51;
			ySteps = 51;
		}

		// Dividing by steps - 1 makes the last column and row reach exactly 1. With 51 steps, 50 *
		// 0.02 = 1.
		float sStep = 1f / (xSteps - 1), vStep = 1f / (ySteps - 1);

		//free old bitmap
		if (this.bitmap != null) {
			// The old bitmap is recycled before it is replaced, so nothing may draw it after this
			// point.
			this.bitmap.recycle();
			this.bitmap = null;
		}

		// Create bitmap pixels.
		int[] colors = new int[xSteps * ySteps];
		float[] tmpHSV = new float[3];
		tmpHSV[0] = hVal;
		for (int y = 0; y < ySteps; y++) {
			// Row 0 has value 0, so the top edge of the map is black and value grows downward,
			// matching markerY / height in onTouchEvent.
			tmpHSV[2] = y*vStep;
			for (int x = 0; x < xSteps; x++) {
				tmpHSV[1] = x*sStep;
				colors[y*xSteps+x] = Color.HSVToColor(tmpHSV);
			}
		}

		// Create the bitmap for quick drawing
		this.bitmap = Bitmap.createBitmap(colors, xSteps, ySteps, Bitmap.Config.RGB_565);
		// The source rect covers the whole grid, and onDraw scales it to bitmapDstRect.
		this.bitmapSrcRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
	}

	// Map information
	private int mapWidth= 0, mapHeight= 0;
	/**
	 * Reciprocals of the map size turn a pixel position into a 0..1 fraction. They stay 0 until
	 * the first layout.
	 */
	private float invWidth= 0f, invHeight= 0f;

	// Currently selected values: [h, s, v]
	private float[] mSelectedHSV = null; 

	// Listener
	private OnSvSelectListener mSvSelectListener = null;

	// Interactive marker center
	private float markerX = 0f, markerY = 0f;

	// Whether being touched currently
	private boolean mTouching = false;

	// Paint for the strokes
	private Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mMarkerRadius = 0f;

	// Paint for the bitmap
	private Paint mBitmapPaint = null;

	// Bitmap Block
	private Rect bitmapSrcRect = null;
	private RectF bitmapDstRect = null;

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		DebugLog.verboseFlow("onLayout()...");
		final int newWidth = right - left;
		final int newHeight = bottom - top;

		// The bitmap and the destination rect are rebuilt only when the size changes. The marker
		// is repositioned on every layout.
		if (this.mapWidth != newWidth || this.mapHeight != newHeight) {
			this.mapWidth = newWidth;
			this.mapHeight = newHeight;

			this.invWidth = 1f / this.mapWidth;
			this.invHeight = 1f / this.mapHeight;
			this.rebuildBitmap(this.mSelectedHSV[0]);

			bitmapDstRect = new RectF(0, 0, mapWidth, mapHeight);
		}

		// Also update SV marker position
		this.markerX = this.mSelectedHSV[1] / this.invWidth;
		this.markerY = this.mSelectedHSV[2] / this.invHeight;

		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.v("CheckH", "SVMap.onDraw()...");
		super.onDraw(canvas);

		// Draw the SV bitmap
		if (this.bitmap != null) {
			canvas.drawBitmap(this.bitmap, bitmapSrcRect, bitmapDstRect, mBitmapPaint);
		}

		// Full-length cross lines while touching
		if (mTouching) {
			canvas.drawLine(this.markerX, 0, this.markerX, mapHeight, mStrokePaint);
			canvas.drawLine(0, this.markerY, mapWidth, this.markerY, mStrokePaint);
		} else { // Some cross lines are drawn in small size on the minimum circle
			canvas.drawLine(this.markerX, this.markerY-mMarkerRadius, this.markerX, this.markerY+mMarkerRadius, mStrokePaint);
			canvas.drawLine(this.markerX-mMarkerRadius, this.markerY, this.markerX+mMarkerRadius, this.markerY, mStrokePaint);
		}
		// Always draw the minimum white circle
		canvas.drawCircle(this.markerX, this.markerY, mMarkerRadius, mStrokePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			mTouching = true;

			// Update marker center
			this.markerX = event.getX();
			this.markerY = event.getY();

			// Fit into allowed range
			if (this.markerX < 0) {
				this.markerX = 0;
			} else if (this.markerX > this.mapWidth) {
				this.markerX = this.mapWidth;
			}

			if (this.markerY < 0) {
				this.markerY = 0;
			} else if (this.markerY > this.mapHeight) {
				this.markerY = this.mapHeight;
			}

			// Rounded to two decimals: markerX 123 on a 300px-wide map gives 0.41.
			this.mSelectedHSV[1] = Math.round(this.markerX * this.invWidth * 100f) / 100f;
			this.mSelectedHSV[2] = Math.round(this.markerY * this.invHeight * 100f) / 100f;
			if (this.mSvSelectListener != null) {
				this.mSvSelectListener.onSvChanged(this.mSelectedHSV[1], this.mSelectedHSV[2]);
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Up and cancel only end the cross-line display; the selection stays where it was.
			mTouching = false;
			break;

		default:
			break;
		}

		// Redraw
		this.invalidate();
		// Returning true for every action keeps the following move and up events coming to this
		// view.
		return true;
	}

	/**
	 * Set the selected HSV color of the SV map.
	 */
	public void setColor(float[] hsv) {
		// Compared before mSelectedHSV[0] is overwritten below, so the bitmap is rebuilt only when
		// the hue actually differs.
		if (hsv[0] != mSelectedHSV[0]) {
			this.rebuildBitmap(hsv[0]);
		}

		this.mSelectedHSV[0] = hsv[0];
		// Rounded to two decimals, the same way as values set by touch.
		this.mSelectedHSV[1] = Math.round(hsv[1] * 100f) / 100f;
		this.mSelectedHSV[2] = Math.round(hsv[2] * 100f) / 100f;

		this.markerX = this.mSelectedHSV[1] / this.invWidth;
		this.markerY = this.mSelectedHSV[2] / this.invHeight;

		this.invalidate();
	}

	/**
	 * Set the Hue component of the SV map, clamped to [0, 360].
	 */
	public void setHue(float h) {
		DebugLog.verboseFlow("setHValue("+h+")");

		// A NaN hue fails all three tests and leaves the previous hue in place.
		if (h >= 0f && h <= 360f) {
			this.mSelectedHSV[0] = h;
		} else if (h < 0f) {
			this.mSelectedHSV[0] = 0;
		} else if (h > 360f) {
			this.mSelectedHSV[0] = 360f;
		}
		DebugLog.verbose("CheckH", "mSelectedHSV[0] = "+String.valueOf(h));

		// Unlike setColor, this always rebuilds, even when the hue is unchanged.
		this.rebuildBitmap(this.mSelectedHSV[0]);
		this.invalidate();
	}

	/**
	 * Gets SV values of the SVColorMap.
	 *
	 * @return The SV values, with 1st value being saturation [0,1]
	 * and 2nd being value [0,1].
	 */
	public float[] getSV() {
		// A new array on every call, so callers may modify it without changing this view's state.
		float[] sv =  new float[2];

		sv[0] = this.mSelectedHSV[1];
		sv[1] = this.mSelectedHSV[2];

		return sv;
	}

	/**
	 * Set the S/V selection listener for tracking S/V changes from user's action.
	 */
	public void setOnSvSelectListener(OnSvSelectListener listener) {
		this.mSvSelectListener = listener;
	}
}
