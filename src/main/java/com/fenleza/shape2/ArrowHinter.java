/*
 * Draws an arrow-like hint as a bent two-segment stroke, with a filled circle at the base point.
 * The HandleHinterBase constructor calls updateStroke and updatePath, so size2 already exists when
 * this constructor's refresh builds strokePath and fillPath from buildArrowPoints. Flipping on x
 * runs refresh again. The paths are kept in unscaled local units: draw applies the center,
 * rotation, scale and y flip on the canvas, while containsPoint scales the points instead and
 * tests the touch against each segment.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * A shape hinter: Arrow
 */
public final class ArrowHinter extends HandleHinterBase {

	public ArrowHinter(
			IntSize imgSize, float densityPixels, float baseSize, PointF normalizedCenter
	) {
		super(imgSize, densityPixels, baseSize, normalizedCenter);
		// Builds the paths now, because the base constructor only sets the handles and size; the
		// cap style and the path shape follow the current toggled state.
		refresh();

		// black fill and dash effect
		mFillState.color = -16777216;
		mDashEffect.color = -16777216;
		// Needs size2, which updatePath set in the base constructor, because it also
		// rebuilds the base circle.
		setDashSpacing(35);
	}

	//[OVERRIDE]
	@Override
	public final void updateStroke() {
		// handle ids: scale, rotate, left side, right side, body
		handleIds = new ArrayList<>();
		//
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	//[OVERRIDE]
	@Override
	public final void updatePath() {
		// Example: baseSize 100 gives unit 8 and a 16 by 8 box, which is also set as minSize.
		final float unit = baseSize * 0.08f;
		size2 = (size2 != null ? size2 : new AspectRatio());
		size2.set(2f*unit, unit);
		minSize.set(2f*unit, unit);
	}

	//[OVERRIDE]
	@Override
	public final float getHandleRadius() {
		return 0.08f;
	}

	//[OVERRIDE]
	@Override
	public final boolean hasInner() {
		return true;
	}
	@Override
	public final boolean canFill() {
		return false;
	}

	//[OVERRIDE]
	@Override
	public final boolean containsPoint(PointF pt, float radius) {
		PointF localPt = toLocalPoint(pt);
		// Mirrors y to match the negative y scale in draw, so the points built below line up with
		// what is on screen.
		localPt.y *= (flipY ? -1 : 1);
		//
		final float scale = getTotalScale();
		// Scales the box rather than the point, so the touch radius is compared at the drawn size.
		final AspectRatio arrowRatio = new AspectRatio(size2.width*scale, size2.height*scale);
		ArrayList<PointF> pointList = buildArrowPoints(arrowRatio, flipX);
		// Only consecutive pairs are tested, so the two segments are checked and there is no
		// closing segment from the tip back to the base.
		for (int i=0; i<pointList.size() - 1; i++) {
			PointF pt1 = pointList.get(i);
			PointF pt2 = pointList.get(i+1);
			if ( LineHitUtils.isPointNearLine(pt1.x, pt1.y, pt2.x, pt2.y, localPt.x, localPt.y, radius) ) {
				return true;
			}
		}
		return false;
	}

	//[OVERRIDE]
	@Override
	public final void refresh() {
		// Toggled gives round caps and a smoothed curve through the same three points; otherwise
		// butt caps and straight segments.
		if ( toggled ) {
			strokePaint.setStrokeCap(Paint.Cap.ROUND);
			updateCapPath();
		} else {
			strokePaint.setStrokeCap(Paint.Cap.BUTT);
			updateLinePath();
		}
	}

	/**
	 * Example with a 16 by 8 box: w 8, h 4, hOff 3.2 give (-8,-4), (-4.8,4), (8,4); with flipX the
	 * x values mirror to (8,-4), (4.8,4), (-8,4). Index 0 is the base corner in both cases, and
	 * the circle uses it.
	 */
	private static ArrayList<PointF> buildArrowPoints(
			AspectRatio size2, boolean flipX
	) {
		final float w = size2.width * 0.5f;
		final float h = size2.height * 0.5f;
		final float hOff = h * 0.8f;
		final float nw = -w;
		final float nh = -h;
		ArrayList<PointF> list = new ArrayList<>();
		if ( flipX ) {
			list.add(new PointF(w, nh));
			list.add(new PointF(w-hOff,h));
			list.add(new PointF(nw, h));
		} else {
			list.add(new PointF(nw, nh));
			list.add(new PointF(nw+hOff,h));
			list.add(new PointF(w, h));
		}
		return list;
	}

	/************
	 * DRAWING
	 ************/
	private void updateLinePath() {
		//
		strokePaint.setStrokeJoin(Paint.Join.ROUND);

		// Rebuilt from size2 on every refresh so the path follows resizing; the path is left open.
		ArrayList<PointF> pointList = buildArrowPoints(size2, flipX);
		//path
		strokePath = (strokePath != null ? strokePath : new Path());
		strokePath.reset();
		for (int i = 0; i < pointList.size(); i++) {
			PointF pt = pointList.get(i);
			if ( i == 0 ) {
				strokePath.moveTo(pt.x, pt.y);
			}
			else {
				strokePath.lineTo(pt.x, pt.y);
			}
		}

		//set fill path
		PointF baseCenter = pointList.get(0);
		PointF tipCenter = pointList.get(2);
		setCirclePath(baseCenter);
	}

	private void updateCapPath() {
		ArrayList<PointF> pointList = buildArrowPoints(size2, flipX);
		strokePath = (strokePath != null ? strokePath : new Path());
		strokePath.reset();
		CurvePaths.addSmoothCurve(
				strokePath,
				pointList,
				size2.height * 0.1f,
				false
		);
		//set fill path
		PointF baseCenter = pointList.get(0);
		PointF tipCenter = pointList.get(2);
		setCirclePath(baseCenter);
	}
	private void updateCirclePath() {
		ArrayList<PointF> pointList = buildArrowPoints(size2, flipX);
		PointF baseCenter = pointList.get(0);
		PointF tipCenter = pointList.get(2);
		setCirclePath(baseCenter);
	}
	/**
	 * The radius is read from mDashEffect, so the circle must be rebuilt whenever the dash
	 * settings change; resetting first leaves this circle as the only shape in fillPath.
	 */
	private void setCirclePath(PointF baseCenter) {
		fillPath = (fillPath != null ? fillPath : new Path());
		fillPath.reset();

		//set circle and fillPath
		fillPath.addCircle(baseCenter.x, baseCenter.y, 1.5f*mDashEffect.params.length, Path.Direction.CW);
	}

	//[OVERRIDE]
	@Override
	public final void setDashSpacing(int radioLevel) {
		super.setDashSpacing(radioLevel);
		// Rebuilds the base circle after the super call, because the circle's radius comes from
		// the dash length.
		updateCirclePath();
	}

	//[OVERRIDE]
	@Override
	public final void initModes() {
		// Appends mode 2 to any list already present rather than replacing it.
		modes = (modes != null ? modes : new ArrayList<Integer>());
		modes.add(2);
	}

	/***********
	 * TOGGLING
	 ***********/
	//[OVERRIDE]
	@Override
	public final void toggleFlipX() {
		// buildArrowPoints mirrors its points on flipX, so both paths are rebuilt after the flip.
		super.toggleFlipX();
		//
		refresh();
	}

	//----- DRAW -----
	//[OVERRIDE]
	@Override
	public final void draw(Canvas canvas, boolean isChooser) {

		final float scale = getTotalScale();
		// save and restore bracket the transforms so later drawing on the canvas is unaffected;
		// the negative y scale mirrors the shape when flipY is set.
		canvas.save();
		canvas.translate(center.x, center.y);
		canvas.rotate(rotation);
		canvas.scale(scale, (flipY ? -1 : 1) * scale);

		drawFillAndStroke(canvas, isChooser);

		canvas.restore();
	}

	/**
	 * Icon of a bent stroke built from three points scaled to iconSize; onInit clears fillPaint,
	 * so drawContent uses only strokePaint.
	 */
	public static final class CheckMarkIcon extends IconDrawable {

		private Path path = null;

		public CheckMarkIcon() {
		}

		public CheckMarkIcon(byte flag) {
			super(-1);
		}

		@Override
		public final void onInit() {
			fillPaint = null;
		}

		@Override
		public final void updateShape() {
			path = (path != null ? path : new Path());
			path.reset();
			// Example: iconSize 100 gives the points (10,35), (40,65), (90,65) and a stroke width
			// of 3.
			path.moveTo(iconSize * 0.1f, iconSize * 0.35f);
			path.lineTo(iconSize * 0.4f, iconSize * 0.65f);
			path.lineTo(iconSize * 0.9f, iconSize * 0.65f);
			strokePaint.setStrokeWidth(iconSize * 0.03f);
		}

		/**
		 * =================
		 * DRAWING
		 * =================
		 */
		@Override
		public final void drawContent(Canvas canvas) {
			canvas.drawPath(path, strokePaint);
		}
	}
}
