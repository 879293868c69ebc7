/*
 * Sizes the bracket pair from baseSize as a 3:1 box centered on the origin and produces its
 * drawing and selection paths. refresh chooses between the rounded and straight builds from
 * roundCap; both start from the six points of addBracketPoints. Either way, refresh finishes with
 * updateOutline for the padded fillPath, while a stroke width change reruns only updateOutline.
 * containsPoint rebuilds the same points at the current scale, and RoundedBracketIcon draws a
 * fixed version with shorter legs.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * Two opposite right-angle brackets. With roundCap set, each corner becomes a quadratic curve;
 * otherwise both are straight polylines.
 */
public final class RoundedBracketShape extends ClickableShape {
	public RoundedBracketShape() {}

	@Override
	public final void updateStroke() {
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(5);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// The unit is 11% of baseSize; baseSize 200 gives 22, so size2 is 66 x 22 and minSize 22 x
		// 22.
		float size = baseSize * 0.11f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(size * 3, size);
		minSize.set(size, size);
	}

	@Override
	public final void setStrokeWidth(int strokeWidthProgress) {
		super.setStrokeWidth(strokeWidthProgress);
		// Bracket lines do not use stroke width, so only the outline is rebuilt.
		updateOutline();
	}

	@Override
	public final void refresh() {
		if(roundCap) {
			ArrayList<PointF> outerPoint = new ArrayList<>();
			addBracketPoints(outerPoint,
					size2.width, size2.height,
					size2.width * -0.5f, size2.height * -0.5f);

			// The corner radius is a tenth of minSize.width. With minSize 20 and size2 60 x 20,
			// the top bracket runs from (-12,-10) to (28,-10), curves about control point (30,-10)
			// to (30,-8), then goes down to (30,4).
			float radius = minSize.width * 0.1f;

			// init path
			strokePath = strokePath != null ? strokePath : new Path();
			strokePath.reset();

			PointF startPoint = outerPoint.get(0);
			PointF cornerPoint = outerPoint.get(1);
			PointF stopPoint = outerPoint.get(2);
			strokePath.moveTo(startPoint.x, startPoint.y);
			// Using startPoint.y is valid because points 0 and 1 share minY, just as points 3 and
			// 4 share maxY.
			strokePath.lineTo(cornerPoint.x - radius, startPoint.y);
			strokePath.quadTo(cornerPoint.x, cornerPoint.y, cornerPoint.x, cornerPoint.y + radius);
			strokePath.lineTo(stopPoint.x, stopPoint.y);

			startPoint = outerPoint.get(3);
			cornerPoint = outerPoint.get(4);
			stopPoint = outerPoint.get(5);
			strokePath.moveTo(startPoint.x, startPoint.y);
			// Mirrored for the lower bracket: the curve approaches corner point 4 from its right
			// and leaves upward, so the signs on radius flip.
			strokePath.lineTo(cornerPoint.x + radius, startPoint.y);
			strokePath.quadTo(cornerPoint.x, cornerPoint.y, cornerPoint.x, cornerPoint.y - radius);
			strokePath.lineTo(stopPoint.x, stopPoint.y);
		} else {
			updatePolygonPath();
		}

		updateOutline();
	}

	private float getInset() {
		// Outline growth: stroke width plus a fifth of minSize.width, applied half per side.
		return strokeStyle.widthParams.width + minSize.width * 0.2f;
	}

	private void updateOutline() {
		// init path
		fillPath = fillPath != null ? fillPath : new Path();
		fillPath.reset();

		// An inset of 6 with size2 60 x 20 gives an outline of -33..33 by -13..13.
		float insetWithStroke = getInset() * 0.5f;
		float minX = -(size2.width * 0.5f + insetWithStroke);
		float minY = -(size2.height * 0.5f + insetWithStroke);
		float maxX = size2.width * 0.5f + insetWithStroke;
		float maxY = size2.height * 0.5f + insetWithStroke;

		fillPath.moveTo(minX, minY);
		fillPath.lineTo(maxX, minY);
		fillPath.lineTo(maxX, maxY);
		fillPath.lineTo(minX, maxY);
		fillPath.close();
	}

	private void updatePolygonPath() {
		ArrayList<PointF> outerPoint = new ArrayList<>();
		addBracketPoints(outerPoint,
				size2.width, size2.height,
				size2.width * -0.5f, size2.height * -0.5f);

		// init path
		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();
		for(int i = 0; i < outerPoint.size(); i++) {
			PointF point = outerPoint.get(i);
			// Indices 0 and 3 start new subpaths, giving two separate three-point polylines.
			if(i == 0 || i == 3) {
				strokePath.moveTo(point.x, point.y);
			} else {
				strokePath.lineTo(point.x, point.y);
			}
		}
	}

	@Override
	public final boolean containsPoint(PointF point, float r) {
		PointF localPoint = toLocalPoint(point);
		// Negation undoes any flip so the unflipped points can be used.
		localPoint.x *= flipX ? -1 : 1;
		localPoint.y *= flipY ? -1 : 1;

		switch(componentState) {
			case 0: {
				float scale = getTotalScale();
				float fillBoundsWidth = size2.width * scale;
				float fillBoundsHeight = size2.height * scale;
				// The central 80% box misses; a scaled 60 x 20 box gives -24..24 by -8..8.
				float fillInsetX = fillBoundsWidth * 0.4f;
				float fillInsetY = fillBoundsHeight * 0.4f;
				RectF fillBounds = new RectF(-fillInsetX, -fillInsetY, fillInsetX, fillInsetY);
				if(fillBounds.contains(localPoint.x, localPoint.y)) {
					return false;
				}

				ArrayList<PointF> outerPoint = new ArrayList<>();
				addBracketPoints(outerPoint,
						fillBoundsWidth, fillBoundsHeight,
						fillBoundsWidth * -0.5f, fillBoundsHeight * -0.5f);
				// check if the point is near the lines
				for(int i = 0; i < outerPoint.size() - 1; i++) {
					// Segments 0-1, 1-2, 3-4 and 4-5 are tested as straight lines even when
					// roundCap draws curves, so the rounding does not change the hit area.
					if(i != 2) {// skip the gap between the two brackets
						PointF startOuterPoint = outerPoint.get(i);
						PointF stopOuterPoint = outerPoint.get(i + 1);
						if(LineHitUtils.isPointNearLine(
								startOuterPoint.x, startOuterPoint.y,
								stopOuterPoint.x, stopOuterPoint.y,
								localPoint.x, localPoint.y,
								r)) {
							return true;
						}
					}
				}

				break;
			}

			// Inside the scaled outline box is a hit; any other componentState falls through to a
			// miss.
			case 2: {
				float scale = getTotalScale();
				float inset = getInset();
				float halfWidth = (size2.width + inset) * scale * 0.5f;
				float halfHeight = (size2.height + inset) * scale * 0.5f;
				return new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(localPoint.x, localPoint.y);
			}
		}
		return false;
	}

	// to draw lines
	private static void addBracketPoints(ArrayList<PointF> outerPoints,
								 float aspectRatioWidth, float aspectRatioHeight,
								 float pivotX, float pivotY) {
		// Points 0–2 run along the top from 30% of the width to the right edge, then down 70% of
		// the height. Points 3–5 mirror them along the bottom to the left edge and then up. For a
		// centered 60 x 20 box the points are (-12,-10), (30,-10), (30,4) and (12,10), (-30,10),
		// (-30,-4).
		float minX = 0.0f + pivotX;
		float minY = 0.0f + pivotY;
		float maxX = minX + aspectRatioWidth;
		float maxY = minY + aspectRatioHeight;

		// calculate outer lines
		float outerLineWidth = 0.7f * aspectRatioWidth;
		float outerLineHeight = 0.7f * aspectRatioHeight;

		float x1 = maxX - outerLineWidth;
		outerPoints.add(new PointF(x1, minY));
		outerPoints.add(new PointF(maxX, minY));
		outerPoints.add(new PointF(maxX, minY + outerLineHeight));

		float x2 = minX + outerLineWidth;
		outerPoints.add(new PointF(x2, maxY));
		outerPoints.add(new PointF(minX, maxY));
		outerPoints.add(new PointF(minX, maxY - outerLineHeight));
	}

	@Override
	public final float getHandleRadius() {
		return 0.11f;
	}

	@Override
	public final boolean canScale() {return false;}

	/**
	 * The legs are half the frame instead of 70%, and the corners are always square.
	 */
	public static final class RoundedBracketIcon extends IconDrawable {
		private Path bracketPath = null;

		public RoundedBracketIcon() {}

		public RoundedBracketIcon(byte ignored) {
			super(-1);
		}

		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			float minX = iconSize * 0.07f;
			float minY = iconSize * 0.20f;
			float maxX = iconSize * 0.93f;
			float maxY = iconSize * 0.80f;
			// For iconSize 100: frame 7..93 by 20..80, legs 43 wide and 30 tall, stroke width 4.
			float lineW = (maxX - minX) * 0.5f;
			float lineH = (maxY - minY) * 0.5f;

			bracketPath = bracketPath != null ? bracketPath : new Path();
			bracketPath.reset();
			bracketPath.moveTo(maxX - lineW, minY);
			bracketPath.lineTo(maxX, minY);
			bracketPath.lineTo(maxX, minY + lineH);
			bracketPath.moveTo(minX + lineW, maxY);
			bracketPath.lineTo(minX, maxY);
			bracketPath.lineTo(minX, maxY - lineH);

			strokePaint.setStrokeWidth(iconSize * 0.04f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// bracketPath stays null until updateShape has run.
			canvas.drawPath(bracketPath, strokePaint);
		}
	}
}
