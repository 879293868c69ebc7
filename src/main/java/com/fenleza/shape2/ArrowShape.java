/*
 * Defines a five-point arrow shape built by ShapePaths.addPentagon and a small icon of the same
 * outline. The arrow is sized from baseSize and drawn either straight or smoothed. updatePath
 * stores the box in size2, and refresh turns it into basePath centered on the origin.
 * containsPoint rebuilds the same points at the current total scale, so hits follow what is drawn
 * for each draw mode.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class ArrowShape extends HandleHinterBase {
	public ArrowShape(IntSize size, float toolResolution, float customScale, PointF position) {
		super(size, toolResolution, customScale, position);
		refresh();
	}
	
	/**
	 * Order matters: ShapeTool.hitTest checks ids in list order and returns on the first match, so
	 * the two side handles win over the body (id 0) where they overlap.
	 */
	@Override
	public final void updateStroke() {
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// The box is 20% of baseSize wide and 0.952 of that tall, so baseSize 100 gives 20 by
		// 19.04.
		float base = baseSize * 0.2f;
		if (size2 == null){
			size2 = new AspectRatio();
		}
		size2.set(base, 0.952f * base);
	}

	@Override
	public final void refresh() {
		ArrayList<PointF> pl = new ArrayList<>();
		// Negative half sizes place the top-left corner so the outline is centered on the origin,
		// which the local-point hit tests rely on.
		float left = size2.width * -0.5f;
		float top  = size2.height * -0.5f;
		ShapePaths.addPentagon(pl, size2.width, size2.height, left, top);
		basePath = (basePath == null)?new Path():basePath;
		basePath.reset();
		if (toggled){
			// Corner smoothing uses 5% of the shorter side, about 0.95 for a 20 by 19.04 box; the
			// early return keeps the straight polygon from being added as well.
			CurvePaths.addSmoothCurve(basePath, pl, size2.getMinSide() * 0.05f, true);
			return;
		}
		CurvePaths.addPolygon(basePath, pl);
	}
	
	@Override
	public final boolean canScale() { return false; }

	@Override
	public final float getHandleRadius() {
		return 0.2f;
	}

	@Override
	public final boolean containsPoint(PointF viewPoint, float inflate) {
		// Mirroring the local point by the flip flags lets the unflipped pentagon be tested
		// directly.
		PointF p = toLocalPoint(viewPoint);
		final int xDir = (flipX)? -1 : 1;
		final int yDir = (flipY)? -1 : 1;
		p.x *= xDir;
		p.y *= yDir;

		float totalScale = getTotalScale();
		float w = size2.width * totalScale;
		float h = size2.height * totalScale;
		float l = -0.5f * w;
		float t = -0.5f * h;
		ArrayList<PointF> pl = new ArrayList<>();
		ShapePaths.addPentagon(pl, w, h, l, t);
		switch (drawMode) {
		case 0:
			return hitArrow(pl, p);
		case 1:{
			PointF arrowInnerPtA  = pl.get(0);
			PointF arrowInnerPtC  = pl.get(2);
			float portion = 0.1f;
			// Insets the hollow region by 10% of the vertical span between the first and third
			// points, at both ends.
			float innerLeftMidY = arrowInnerPtA.y + portion * (arrowInnerPtC.y - arrowInnerPtA.y);
			float innerRightMidY = arrowInnerPtC.y - portion * (arrowInnerPtC.y - arrowInnerPtA.y);
			PointF arrowInnerPtE  = new PointF(arrowInnerPtA.x, innerLeftMidY);
			PointF arrowInnerPtR2 = pl.get(1);
			// R1 lies on the line through E parallel to the edge from the first point to the
			// second, at the second point's height. R3 lies on the line through R1 parallel to the
			// next edge, at the inset height near the third point. D and R4 mirror R3 and R1
			// across x = 0.
			float arrowInnerNeckK = (arrowInnerPtR2.y - arrowInnerPtA.y) / (arrowInnerPtR2.x - arrowInnerPtA.x);
			float arrowInnerNeckR2R1b = innerLeftMidY - (arrowInnerNeckK * arrowInnerPtA.x);
			float innerXOnR2R1 = (arrowInnerPtR2.y - arrowInnerNeckR2R1b) / arrowInnerNeckK;
			PointF arrowInnerPtR1 = new PointF(innerXOnR2R1, arrowInnerPtR2.y);
			float arrowInnerTailK = (arrowInnerPtC.y - arrowInnerPtR2.y) / (arrowInnerPtC.x - arrowInnerPtR2.x);
			float arrowInnerTailR1R3b = arrowInnerPtR1.y - (arrowInnerPtR1.x * arrowInnerTailK);
			float innerXOnR1R3 = (innerRightMidY - arrowInnerTailR1R3b) / arrowInnerTailK;
			PointF arrowInnerPtR3 = new PointF(innerXOnR1R3, innerRightMidY);
			PointF arrowInnerPtD  = new PointF(-1 * arrowInnerPtR3.x , arrowInnerPtR3.y);
			PointF arrowInnerPtR4 = new PointF(-1 * arrowInnerPtR1.x, arrowInnerPtR1.y);
			// A point inside this inner fan of triangles falls in the hollow of a stroke-only
			// arrow, so it misses even though it lies inside the outline.
			if (
				GeometryUtils.isPointInTriangle(p, arrowInnerPtE, arrowInnerPtR1, arrowInnerPtR3) ||
				GeometryUtils.isPointInTriangle(p, arrowInnerPtE, arrowInnerPtR3, arrowInnerPtD)  ||
				GeometryUtils.isPointInTriangle(p, arrowInnerPtE, arrowInnerPtD,  arrowInnerPtR4)
				) {
				return false;
			}
			return LineHitUtils.isPointNearPolyline(pl, p, inflate, true);
		}
		case 2:
			if (hitArrow(pl, p)) return true;
			return LineHitUtils.isPointNearPolyline(pl, p, inflate, true);
		}
		return false;
	}

	private boolean hitArrow(ArrayList<PointF> pl, final PointF p) {
		// A cheap bounds rejection runs before the triangle tests.
		if (!getBounds().contains(p.x, p.y)) return false;
		// The three triangles fanned from the first point together cover the five-point outline.
		return GeometryUtils.isPointInTriangle(p, pl.get(0), pl.get(1), pl.get(2))
				|| GeometryUtils.isPointInTriangle(p, pl.get(0), pl.get(2), pl.get(3))
				|| GeometryUtils.isPointInTriangle(p, pl.get(0), pl.get(3), pl.get(4));
	}
	
	// region: == Inner Class ==
	
	public static final class ArrowIcon extends IconDrawable {
		private Path arrowPath = null;

		public ArrowIcon() {}

		/**
		 * The byte argument only selects this overload, which passes -1 to the IconDrawable
		 * constructor.
		 */
		public ArrowIcon(byte ignored) {
			super(-1);
		}

		@Override
		public final void onInit(){}

		@Override
		public final void updateShape() {
			// The arrow spans 80% of the icon and is centered by splitting the leftover margin;
			// iconSize 100 gives 80 by 76.16 at offsets 10 and 11.92.
			float wArrow = iconSize * 0.8f;
			float hArrow = 0.952f * wArrow;
			float l = (iconSize - wArrow) * 0.5f;
			float t = (iconSize - hArrow) * 0.5f;
			ArrayList<PointF> pl = new ArrayList<>();
			ShapePaths.addPentagon(pl, wArrow, hArrow, l, t);
			arrowPath = (arrowPath != null) ? arrowPath : new Path();
			arrowPath.reset();
			CurvePaths.addPolygon(arrowPath,pl);
			strokePaint.setStrokeWidth(iconSize * 0.04f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Fills at alpha 160 of 255 first, then strokes, so the outline is drawn over the
			// fill.
			fillPaint.setAlpha(160);
			canvas.drawPath(arrowPath, fillPaint);
			canvas.drawPath(arrowPath, strokePaint);
		}
	}

	// endregion
}
