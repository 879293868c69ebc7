/*
 * Builds a closed outline with straight top and bottom edges and curved left and right sides,
 * sized from baseSize, and hit-tests touches against it; a nested icon draws the same outline.
 * updatePath sets size2 and minSize, applyStroke turns size2 into basePath centred on the origin,
 * and refresh reruns applyStroke, so size2 must be set before any path is built. containsPoint
 * maps a touch into local, flip-corrected coordinates and tests it against the scaled bounding
 * rectangle, not the curved outline. The icon reuses the same control-point offsets in icon
 * coordinates.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class HeartShape extends HandleHinterBase {
	public HeartShape(IntSize baseSize, float iNewLeft, float iNewTop, PointF ptCenter) {
		super(baseSize, iNewLeft, iNewTop, ptCenter);
		// Building the path here reads size2, so size2 must already hold a size when the
		// superclass constructor returns; the round join then softens the corners where straight
		// segments meet curves.
		applyStroke();
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	public final void updateStroke() {
		// The list is replaced on every call, holding ids 1 to 4 and then 0, so repeated calls
		// never accumulate entries.
		handleIds = new ArrayList<>();

		Integer bh = 1;
		Integer tl = 2;
		Integer tr = 3;
		Integer br = 4;

		handleIds.add(bh);
		handleIds.add(tl);
		handleIds.add(tr);
		handleIds.add(br);

		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// Example: with baseSize 100, len is 12, size2 becomes 36 by 12 and the minimum width 24;
		// minSize height is left untouched.
		float len = baseSize * 0.12f;

		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(3f * len, len);

		minSize.width = 2f * len;
	}

	@Override
	public final void refresh() {
		applyStroke();
	}

	private void applyStroke() {
		// The outline is centred on the origin: with size2 36 by 12, l is -18, r is 18 and t is
		// -6.
		float l = -0.5f * size2.width;
		float r = l + size2.width;
		float t = -0.5f * size2.height;

		// control points, relative to the left or right edge and the top
		float c1x = size2.height * -0.030000001f / 0.5f;
		// Each offset is a fraction of the height divided by 0.5, so every offset scales with
		// height alone; with height 12, c1x is 12 * -0.03 / 0.5 = -0.72 and c8y equals the height,
		// putting the bottom at t + 12 = 6.
		float c1y = 0f;
		float c2x = size2.height * -0.045f / 0.5f;
		float c2y = size2.height * 0.015000001f / 0.5f;
		float c3x = size2.height * 0.07000001f / 0.5f;
		float c3y = size2.height * 0.075f / 0.5f;
		float c4x = size2.height * -0.13f / 0.5f;
		float c4y = size2.height * 0.10000001f / 0.5f;
		float c5x = size2.height * -0.045f / 0.5f;
		float c5y = size2.height * 0.26999998f / 0.5f;
		float c6x = size2.height * 0.019999996f / 0.5f;
		float c6y = size2.height * 0.39500004f / 0.5f;
		float c7x = size2.height * -0.095000006f / 0.5f;
		float c7y = size2.height * 0.445f / 0.5f;
		float c8x = size2.height * -0.07000001f / 0.5f;
		float c8y = size2.height * 0.5f / 0.5f;
		float c9x = size2.height * 0.060000002f / 0.5f;
		float c9y = size2.height * 0.5f / 0.5f;
		float c10x = size2.height * 0.07499999f / 0.5f;
		float c10y = size2.height * 0.485f / 0.5f;
		float c11x = size2.height * -0.060000002f / 0.5f;
		float c11y = size2.height * 0.40500003f / 0.5f;
		float c12x = size2.height * 0.120000005f / 0.5f;
		float c12y = size2.height * 0.35000002f / 0.5f;
		float c13x = size2.height * 0.06999999f / 0.5f;
		float c13y = size2.height * 0.23f / 0.5f;
		float c14x = size2.height * 0.014999986f / 0.5f;
		float c14y = size2.height * 0.114999995f / 0.5f;
		float c15x = size2.height * 0.099999964f / 0.5f;
		float c15y = size2.height * 0.07000001f / 0.5f;
		float c16x = size2.height * 0.08499998f / 0.5f;
		float c16y = size2.height * 0.015000001f / 0.5f;
		float c17x = size2.height * 0.06999999f / 0.5f;
		float c17y = size2.height * 0.0f / 0.5f;

		// Reusing and resetting basePath makes each rebuild replace the old outline instead of
		// appending to it.
		basePath = basePath != null ? basePath : new Path();

		basePath.reset();
		// Starts just left of l on the top line; the two cubics below run down the left side to
		// the bottom row.
		basePath.moveTo(c1x + l, c1y + t);
		basePath.lineTo(c2x + l, c2y + t);
		basePath.cubicTo(l + c3x, t + c3y, l + c4x, t + c4y, l + c5x, t + c5y);
		basePath.cubicTo(l + c6x, t + c6y, l + c7x, t + c7y, l + c8x, t + c8y);
		// The straight bottom edge joins the two sides, so a wider size2 only lengthens the top
		// and bottom edges while the curved sides keep their shape.
		basePath.lineTo(r + c9x, t + c9y);
		basePath.lineTo(r + c10x, t + c10y);
		basePath.cubicTo(r + c11x, t + c11y, r + c12x, t + c12y, r + c13x, t + c13y);
		basePath.cubicTo(r + c14x, t + c14y, r + c15x, t + c15y, r + c16x, t + c16y);
		basePath.lineTo(r + c17x, t + c17y);
		// close() draws the top edge from the right end back to the start point.
		basePath.close();
	}

	@Override
	public final boolean containsPoint(PointF pt, float tolerance) {
		// preprocessing
		pt = toLocalPoint(pt);
		// Mirroring the point lets the test below use the unflipped, origin-centred rectangle.
		pt.x *= (flipX ?  -1  :  1);
		pt.y *= (flipY ?  -1  :  1);

		AspectRatio rawSize = size2;
		// size2 is unscaled, so the bounds are multiplied by the total scale to match the local
		// point.
		float scale = getTotalScale();
		float scaledWidth  = rawSize.width  * scale;
		float scaledHeight = rawSize.height * scale;

		RectF boundsRect = new RectF(
			-0.5f * scaledWidth , -0.5f * scaledHeight,
			+0.5f * scaledWidth , +0.5f * scaledHeight
		);

		// hit test and return result
		switch (drawMode) {
			// drawMode 0: any point inside the rectangle hits, including corners outside the
			// curved outline.
			case 0:
				return boundsRect.contains(pt.x, pt.y);
			case 1:
				// drawMode 1: with a scaled size of 36 by 12, deltaY is 1.2 and deltaX 3 (both
				// from the height), so the inner box spans x -15 to 15 and y -4.8 to 4.8; points
				// there miss, others are tested for nearness to the rectangle's edges.
				float deltaY = 0.1f * boundsRect.height();
				float deltaX = 0.25f * boundsRect.height();
				if (new RectF(boundsRect.left + deltaX, boundsRect.top + deltaY, boundsRect.right - deltaX, boundsRect.bottom - deltaY).contains(pt.x, pt.y))
					return false;
				return hitTestRect(boundsRect, pt, tolerance);
			case 2:
				// drawMode 2: inside the rectangle, or within tolerance of its edges from outside.
				if (boundsRect.contains(pt.x, pt.y)) {
					return true;
				}
				return hitTestRect(boundsRect, pt, tolerance);
			default:
				return false;
		}
	}

	private static boolean hitTestRect(RectF boundsRect, PointF pt, float tolerance) {
		// The corners are listed clockwise from the top-left, so the polyline follows the
		// rectangle's edges in order.
		ArrayList<PointF> points = new ArrayList<>();
		points.add(new PointF(boundsRect.left , boundsRect.top));
		points.add(new PointF(boundsRect.right, boundsRect.top));
		points.add(new PointF(boundsRect.right, boundsRect.bottom));
		points.add(new PointF(boundsRect.left , boundsRect.bottom));
		return LineHitUtils.isPointNearPolyline(points, pt, tolerance, true);
	}

	@Override
	public final boolean canFlip  () {return false;}

	@Override
	public final float getHandleRadius() {return 0.12f;}

	public static final class HeartIcon extends IconDrawable {
		private Path path = null;

		@SuppressWarnings("unused")
		public HeartIcon () {
			super();
		}

		public HeartIcon (byte markUsePureST) {
			super(-1);
		}

		@Override
		public final void updateShape() {
			// Example with iconSize 100: w is 76 and h 53.2; w only feeds h, since the horizontal
			// extent comes from l and r.
			float w = iconSize * 0.76f;
			float h = 0.7f * w;

			AspectRatio size2 = new AspectRatio(w, h);

			// The outline spans x 10 to 90 plus the side bulges and y 22 to 75.2, anchored at the
			// icon's top-left area instead of centred on the origin.
			float l = iconSize * 0.1f;
			float r = iconSize * 0.9f;
			float t = iconSize * 0.22f;

			float c1x = size2.height * -0.030000001f / 0.5f;
			float c1y = 0f;
			float c2x = size2.height * -0.045f / 0.5f;
			float c2y = size2.height * 0.015000001f / 0.5f;
			float c3x = size2.height * 0.07000001f / 0.5f;
			float c3y = size2.height * 0.075f / 0.5f;
			float c4x = size2.height * -0.13f / 0.5f;
			float c4y = size2.height * 0.10000001f / 0.5f;
			float c5x = size2.height * -0.045f / 0.5f;
			float c5y = size2.height * 0.26999998f / 0.5f;
			float c6x = size2.height * 0.019999996f / 0.5f;
			float c6y = size2.height * 0.39500004f / 0.5f;
			float c7x = size2.height * -0.095000006f / 0.5f;
			float c7y = size2.height * 0.445f / 0.5f;
			float c8x = size2.height * -0.07000001f / 0.5f;
			float c8y = size2.height * 0.5f / 0.5f;
			float c9x = size2.height * 0.060000002f / 0.5f;
			float c9y = size2.height * 0.5f / 0.5f;
			float c10x = size2.height * 0.07499999f / 0.5f;
			float c10y = size2.height * 0.485f / 0.5f;
			float c11x = size2.height * -0.060000002f / 0.5f;
			float c11y = size2.height * 0.40500003f / 0.5f;
			float c12x = size2.height * 0.120000005f / 0.5f;
			float c12y = size2.height * 0.35000002f / 0.5f;
			float c13x = size2.height * 0.06999999f / 0.5f;
			float c13y = size2.height * 0.23f / 0.5f;
			float c14x = size2.height * 0.014999986f / 0.5f;
			float c14y = size2.height * 0.114999995f / 0.5f;
			float c15x = size2.height * 0.099999964f / 0.5f;
			float c15y = size2.height * 0.07000001f / 0.5f;
			float c16x = size2.height * 0.08499998f / 0.5f;
			float c16y = size2.height * 0.015000001f / 0.5f;
			float c17x = size2.height * 0.06999999f / 0.5f;
			float c17y = size2.height * 0.0f / 0.5f;

			// path is created lazily here, so drawContent needs updateShape to have run first.
			path = path != null ? path : new Path();
			path.reset();
			path.moveTo(c1x + l, c1y + t);
			path.lineTo(c2x + l, c2y + t);
			path.cubicTo(l + c3x, t + c3y, l + c4x, t + c4y, l + c5x, t + c5y);
			path.cubicTo(l + c6x, t + c6y, l + c7x, t + c7y, l + c8x, t + c8y);
			path.lineTo(r + c9x, t + c9y);
			path.lineTo(r + c10x, t + c10y);
			path.cubicTo(r + c11x, t + c11y, r + c12x, t + c12y, r + c13x, t + c13y);
			path.cubicTo(r + c14x, t + c14y, r + c15x, t + c15y, r + c16x, t + c16y);
			path.lineTo(r + c17x, t + c17y);
			path.close();

			strokePaint.setStrokeWidth(iconSize * 0.03f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The half-transparent fill is drawn first so the stroke stays on top of it.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

		@Override
		public final void onInit() {

		}
	}
}
