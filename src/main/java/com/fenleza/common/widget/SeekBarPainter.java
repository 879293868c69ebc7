/*
 * Draws the pieces of the seek bar overlay: a dashed red selection rectangle, red and white circle
 * markers, and three handle icons centred on a point. The constructor sizes everything from the
 * shorter screen side or from resources, so the drawing methods only translate and draw. The
 * handle icons are square with side 2 * handleSize, which is why each draw shifts by handleSize.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.fenleza.common.icons.CircleIcon2;
import com.fenleza.common.icons.CursorArrowIcon;
import com.fenleza.common.icons.CursorWithDotIcon;
import com.fenleza.common.icons.PointerDotIcon;
import com.fenleza.editor.toolbar.LineHitUtils;
import com.fenleza.wps.R;

public final class SeekBarPainter {

//Own Variables
	private Paint strokePaint = null;
	public Paint fillPaint = null;

	public CursorWithDotIcon cornerHandle = null;
	public CursorArrowIcon lineHandle = null;
	public PointerDotIcon centerHandle = null;
	public int handleSize = 0;    // half the size of the handle icons
	private float circleOuterRadius = 0;
	private float circleInnerRadius = 0;

	public float inset = 0f;

	//[item hint]
	private CircleIcon2 hintDrawable = null;
	private int hintSize = 0;
	private float hintRadius = 0;

//Constructors
	public SeekBarPainter(Resources r) {
		handleSize = LineHitUtils.getSmallDimensionFraction(r);

		//-- item hint
		DisplayMetrics dm = r.getDisplayMetrics();
		// The hint size is 5% of the shorter side: 1080 pixels give 54 and a radius of 27.
		hintSize = Math.round((dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels) * 0.05f);
		hintRadius = hintSize * 0.5f;

		//-- color handle
		float fillR = 0f;
		dm = r.getDisplayMetrics();
		// The marker's outer radius is 1.8% of the shorter side and the inner radius is half of
		// that: 1080 gives 19.44 and 9.72.
		fillR = (dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels) * 0.018f;

		circleOuterRadius = fillR;
		circleInnerRadius = fillR * 0.5f;

		//-- inset
		dm = r.getDisplayMetrics();
		// The inset is 2% of the shorter side, rounded: 1080 gives 22.
		inset = Math.round((dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels) * 0.02f);

		// This one resource dimension sets both the stroke width and the dash pattern.
		final float boundsLineWidth = r.getDimension(R.dimen.sb_item_selected_hint_bounds_stroke_width);

		//-- color bound's stroke
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		// Dashes are five stroke widths long, with gaps of three.
		strokePaint.setPathEffect(new DashPathEffect(
			new float[]{ boundsLineWidth * 5, boundsLineWidth * 3 }, 0));
		strokePaint.setStrokeWidth(boundsLineWidth);

		//-- color handle's circle
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.RED);

		// Builds the drawable

		final int handleBoundSize = handleSize * 2;
		cornerHandle = (cornerHandle == null) ? (new CursorWithDotIcon()) : cornerHandle;
		cornerHandle.setBounds(0, 0, handleBoundSize, handleBoundSize);

		lineHandle = (lineHandle == null) ? (new CursorArrowIcon()) : lineHandle;
		lineHandle.setBounds(0, 0, handleBoundSize, handleBoundSize);
		lineHandle.setScale(0.9f);

		centerHandle = (centerHandle == null) ? (new PointerDotIcon()) : centerHandle;
		centerHandle.setBounds(0, 0, handleBoundSize, handleBoundSize);

		//- item hint
		hintDrawable = new CircleIcon2();
		hintDrawable.setBounds(0, 0, hintSize, hintSize);
	}//public SeekBarPainter(Resources r) {

//Own Methods
	//[Bounds]
	/**
	 * For drawing bounds.
	 */

		public final void drawSelectionRect(Canvas canvas, RectF r){
			final Paint paint = strokePaint;
			paint.setColor(Color.RED);
			canvas.drawRect(r, paint);
		}

	//[Markers]

		public final void drawMarker(Canvas canvas, PointF pos) {
			drawCircleMarker(canvas, pos.x, pos.y);
		}

		public final void drawCircleMarker(Canvas canvas, float x, float y) {
			final Paint paint = fillPaint;

			// The white disc drawn second covers the red centre and leaves a red ring; because
			// fillPaint is public and shared, it is left white after this call.
			paint.setColor(Color.RED);
			canvas.drawCircle(x, y, circleOuterRadius, paint);

			paint.setColor(Color.WHITE);
			canvas.drawCircle(x, y, circleInnerRadius, paint);
		}

	//[Handles]

		public final void drawLineHandle(Canvas canvas, PointF pos) {
			final float x = pos.x;
			final float y = pos.y;

			canvas.save();
			// Shifting by handleSize puts the middle of the 2 * handleSize icon on pos; save and
			// restore keep the shift off the caller's canvas.
			canvas.translate(x - handleSize, y - handleSize);
			{
				lineHandle.draw(canvas);
			}
			canvas.restore();
		}
		public final void drawCornerHandle(Canvas canvas, PointF pos) {
			canvas.save();
			// Uses the same centring as the line handle.
			canvas.translate(pos.x - handleSize, pos.y - handleSize);
			cornerHandle.draw(canvas);
			canvas.restore();
		}
		public final void drawCenterHandle(Canvas canvas, PointF pos) {
			final float x = pos.x;
			final float y = pos.y;

			canvas.save();
			canvas.translate(x - handleSize, y - handleSize);
			{
				centerHandle.draw(canvas);
			}
			canvas.restore();
		}
}
