/*
 * Builds a thirteen-point closed outline in unit coordinates and uses it twice: as the base path
 * of a decoration with handles, and as a small filled icon. updatePath sizes size2 from baseSize,
 * then refresh reads size2 to lay the outline around the origin, with corner offsets when toggled
 * and straight edges otherwise. The icon class scales the same points into its own square instead.
 */
package com.fenleza.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.shape2.HandleHinterBase;

import java.util.ArrayList;

public final class HeartDecoration extends HandleHinterBase {

	public HeartDecoration(IntSize size, float handleSizeRefScale, float strokeWidthRefScale, PointF anchorPoint) {
		super(size, handleSizeRefScale, strokeWidthRefScale, anchorPoint);
		// refresh reads size2.width, so size2 must already be non-null when the super constructor
		// returns, or this call throws.
		refresh();
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/**
	 * Appends 13 points in drawing order, each unit coordinate times scale plus the offset. x
	 * spans 0 to 1 and y spans 0 to 0.9 of scale, the same 1:0.9 ratio updatePath gives size2.
	 */
	private static void addShapePoints(ArrayList<PointF> out, float scale, float offsetX, float offsetY) {
		out.add(new PointF(offsetX + scale*0.138f, offsetY + scale*0.693f));
		out.add(new PointF(offsetX + scale*0f	, offsetY + scale*0.6f));
		out.add(new PointF(offsetX + scale*0.2f	, offsetY + scale*0f));
		out.add(new PointF(offsetX + scale*0.89f, offsetY + scale*0.15f));
		out.add(new PointF(offsetX + scale*1f	, offsetY + scale*0.548f));
		out.add(new PointF(offsetX + scale*0.905f, offsetY + scale*0.626f));

		out.add(new PointF(offsetX + scale*0.676f, offsetY + scale*0.646f));
		out.add(new PointF(offsetX + scale*0.650f, offsetY + scale*0.710f));
		out.add(new PointF(offsetX + scale*0.719f, offsetY + scale*0.740f));

		out.add(new PointF(offsetX + scale*0.575f, offsetY + scale*0.9f));

		out.add(new PointF(offsetX + scale*0.626f, offsetY + scale*0.765f));
		out.add(new PointF(offsetX + scale*0.56f, offsetY + scale*0.749f));
		out.add(new PointF(offsetX + scale*0.577f, offsetY + scale*0.655f));
	}

	@Override
	public void updateStroke() {
		// Replaces the list outright with modes 1, 2, 0, whereas initModes appends to any list
		// already present.
		modes = new ArrayList<>();
		modes.add(1);
		modes.add(2);
		modes.add(0);
	}

	@Override
	public void updatePath() {
		// baseSize 500 gives size2 of 100 by 90.
		float bs = baseSize * 0.2f;
		size2 = (size2 != null) ? size2 : new AspectRatio();
		size2.set(bs, bs*0.9f);
	}

	@Override
	public void refresh() {
		ArrayList<PointF> curveMarkPoints = new ArrayList<>();
		// Needs size2 already set. The negative half offsets centre the shape on the origin.
		addShapePoints(curveMarkPoints, size2.width, -0.5f*size2.width, -0.5f*size2.height);//size2 1:0.9

		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();
		if (toggled) {
			// Offset is 5% of the width for the first six points and zero for the other seven;
			// width 100 gives 5 for points 0 to 5.
			float d = size2.width * 0.05f;
			ArrayList<Float> offsets = new ArrayList<>();
			for (int i = 0; i < curveMarkPoints.size(); i++) {
				offsets.add(i < 6 ? d : 0f);
			}
			CurvePaths.addCornerPolygon(basePath, curveMarkPoints, offsets);
		} else {
			CurvePaths.addPolygon(basePath, curveMarkPoints);
		}
	}

	@Override
	public void initModes() {
		modes = (modes != null) ? modes : new ArrayList<>();
		modes.add(0);
		modes.add(2);
	}

	@Override
	public float getHandleRadius() {
		return 0.2f;
	}

	/*-*** shapes ***-*/

	public static final class FilledShape extends IconDrawable {

		private Path path = null;

		@Override
		public void onInit() {}
		public FilledShape() {}//do nothing

		public FilledShape(byte marker) {
			super(-1);
		}

		@Override
		public void updateShape() {
			// Outline is 90% of iconSize wide and 0.9 of that tall, centred in the square:
			// iconSize 100 gives scale 90, offsetX 5 and offsetY (100 - 81) / 2 = 9.5.
			float lShapeIconSize = iconSize*0.9f;
			float offsetX = (iconSize-lShapeIconSize) * 0.5f;
			float offsetY = (iconSize-lShapeIconSize*0.9f) * 0.5f;
			ArrayList<PointF> curveMarkPoints = new ArrayList<>();
			addShapePoints(curveMarkPoints, lShapeIconSize, offsetX, offsetY);

			path = (path != null) ? path : new Path();
			path.reset();

			CurvePaths.addPolygon(path, curveMarkPoints);

			strokePaint.setStrokeWidth(iconSize*0.02f);
		}

		@Override
		public void drawContent(Canvas canvas) {
			// path stays null until updateShape runs, so that must come first; the fill goes down
			// before the stroke so the outline sits on top.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

	}

}
