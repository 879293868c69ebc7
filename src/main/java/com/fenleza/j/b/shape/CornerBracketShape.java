/*
 * Builds, draws and hit-tests a figure made of two interlocking pairs of brackets and two small
 * filled corner triangles, all centered on the origin of the shape's local space. updatePath sets
 * the base proportions. refresh turns them into three drawn paths: strokePath and innerPath4 from
 * addCornerPoints, and cornerPath from updateCornerPaths. It also builds fillPath, a padded box,
 * in updateRectPath, and it reruns after every line-width or stroke-width change. drawFill paints
 * the drawn paths in a fixed order. containsPoint rebuilds the same bracket points at the current
 * scale instead of reading the stored paths, and CornerBracketIcon draws the figure at fixed
 * fractions of the icon size.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.shape.DecoShape.LineWidthState;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class CornerBracketShape extends ClickableShape {
	/**
	 * Two closed triangles, one at the bottom-right and one at the top-left, rebuilt by
	 * updateCornerPaths and filled in drawFill; the field is null until refresh first runs.
	 */
	private Path cornerPath;
	/**
	 * Second pair of bracket polylines, built from the inner point list of addCornerPoints and
	 * stroked 1.6 times thicker than strokePath in drawFill.
	 */
	private Path innerPath4;

	public CornerBracketShape() {
	}

	@Override
	public final void updateStroke() {
		// A fresh list is built on each call, so exactly these six ids are exposed, in this order.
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
		// One unit is a tenth of baseSize; the box is four units wide and one tall, and minSize is
		// one unit square. For baseSize 200 the unit is 20, so size2 becomes 80 x 20.
		float baseSize = this.baseSize * 0.1f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(baseSize * 4, baseSize);
		minSize.set(baseSize, baseSize);
		lineWidth = LineWidthState.create(30, baseSize);
	}

	@Override
	public final void setLineWidth(int lineWidthProgress) {
		// Line width feeds getBaseWidth, which moves the outer bracket bounds and the corner
		// triangles, so every path is rebuilt.
		super.setLineWidth(lineWidthProgress);
		refresh();
	}

	@Override
	public final void refresh() {
		// marginWithStroke is how far a bracket's free end must stay from the far side of the box.
		// Example: minSize.height 20 and stroke width 2 give 2.4 + 1.6 + (4.8 + 2) = 10.8.
		// containsPoint repeats this formula at scale, so the two must change together.
		float strokeWidth = minSize.height * 0.06f;
		float cornerLength = minSize.height * 0.24f;
		cornerLength += strokeStyle.widthParams.width;
		float marginWithStroke = strokeWidth * 2.0f + getStrokeWidth() * 0.5f + cornerLength;

		ArrayList<PointF> outerPoint = new ArrayList<>();
		ArrayList<PointF> innerPoint = new ArrayList<>();

		// A pivot of minus half the size centers the box on the origin, and half the base width
		// pushes the outer corners past the box on every side.
		addCornerPoints(outerPoint, innerPoint,
				size2.width, size2.height,
				getBaseWidth() * 0.5f, marginWithStroke,
				size2.width * -0.5f, size2.height * -0.5f);

		// init path
		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();
		// Each list holds six points, and indices 0 and 3 start new subpaths, so points 0–2 and
		// 3–5 become two separate open polylines rather than one outline.
		for(int i = 0; i < outerPoint.size(); i++) {
			PointF point = outerPoint.get(i);
			if(i == 0 || i == 3) {
				strokePath.moveTo(point.x, point.y);
			} else {
				strokePath.lineTo(point.x, point.y);
			}
		}

		innerPath4 = innerPath4 != null ? innerPath4 : new Path();
		innerPath4.reset();
		for(int i = 0; i < innerPoint.size(); i++) {
			PointF point = innerPoint.get(i);
			if(i == 0 || i == 3) {
				innerPath4.moveTo(point.x, point.y);
			} else {
				innerPath4.lineTo(point.x, point.y);
			}
		}

		// corner path
		updateCornerPaths();

		// rect path
		updateRectPath();
	}

	/**
	 * Puts the right-angle vertex of one triangle at (x, y) and of the other at (-x, -y), so the
	 * pair is point-symmetric about the origin, with legs of cornerLength pointing back into the
	 * box. With size2 80 x 20, minSize.height 20 and stroke width 2, x = 40 - 1.2 - 1.6 = 37.2.
	 */
	private void updateCornerPaths() {
		// corner's length
		float marginOfCorner = minSize.height * 0.06f;
		float cornerLength = minSize.height * 0.24f;
		cornerLength += strokeStyle.widthParams.width;

		float halfStrokeWidth = getStrokeWidth() * 0.5f;
		float x = size2.width * 0.5f - marginOfCorner - halfStrokeWidth;
		float y = (size2.height + getBaseWidth()) * 0.5f - marginOfCorner - halfStrokeWidth;

		float minX = -x;
		float minY = -y;

		// init path
		cornerPath = cornerPath != null ? cornerPath : new Path();
		cornerPath.reset();

		cornerPath.moveTo(x, y - cornerLength);
		cornerPath.lineTo(x, y);
		cornerPath.lineTo(x - cornerLength, y);
		// Closing each triangle lets the fill paint cover it as a solid area.
		cornerPath.close();

		cornerPath.moveTo(minX, minY + cornerLength);
		cornerPath.lineTo(minX, minY);
		cornerPath.lineTo(minX + cornerLength, minY);
		cornerPath.close();
	}

	/**
	 * Total growth of size2 for the padded box: base width, stroke width and a fifth of
	 * minSize.width. Callers apply half of it on each side.
	 */
	private float getInset() {
		return getBaseWidth() + strokeStyle.widthParams.width + minSize.width * 0.2f;
	}

	/**
	 * Builds fillPath as size2 enlarged by half the inset on every side; for size2 80 x 20 and an
	 * inset of 10 it spans -45..45 by -15..15. drawFill here does not paint it.
	 */
	private void updateRectPath() {
		// init path
		fillPath = fillPath != null ? fillPath : new Path();
		fillPath.reset();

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

	@Override
	public final void setStrokeWidth(int strokeWidthProgress) {
		// Stroke width enters the margin, the corner length, the base width and the inset, so all
		// paths are rebuilt, not just fillPath.
		super.setStrokeWidth(strokeWidthProgress);
		refresh();
	}

	/**
	 * Amount the outer bracket bounds grow, applied half per side in addCornerPoints; stroke width
	 * 2 and line width 3 give 5.2 + 6 = 11.2.
	 */
	private float getBaseWidth() {
		return strokeStyle.widthParams.width * 2.6f + lineWidth.getWidth() * 2.0f;
	}

	@Override
	public final boolean containsPoint(PointF point, float r) {
		// Negating the local coordinates undoes a horizontal or vertical flip, so the unflipped
		// point lists can be tested directly.
		PointF localPoint = toLocalPoint(point);
		localPoint.x *= flipX ? -1 : 1;
		localPoint.y *= flipY ? -1 : 1;

		switch(componentState) {
			case 0: {
				// Every length here is multiplied by the total scale because the local point is
				// compared against points rebuilt at displayed size, not against the stored paths.
				float scale = getTotalScale();
				float fillBoundsWidth = size2.width * scale;
				float fillBoundsHeight = size2.height * scale;
				float fillInsetX = fillBoundsWidth * 0.4f;
				float fillInsetY = fillBoundsHeight * 0.4f;
				// A point inside the central box, 80% of each scaled dimension, always misses; a
				// scaled 80 x 20 box gives -32..32 by -8..8.
				RectF fillBounds = new RectF(-fillInsetX, -fillInsetY, fillInsetX, fillInsetY);
				if(fillBounds.contains(localPoint.x, localPoint.y)) {
					return false;
				}

				float strokeWidth = minSize.height * 0.06f;
				float cornerLength = minSize.height * 0.24f;
				cornerLength += strokeStyle.widthParams.width;
				float marginWithStroke = strokeWidth * 2.0f + getStrokeWidth() * 0.5f + cornerLength;
				marginWithStroke *= scale;

				ArrayList<PointF> outerPoint = new ArrayList<>();
				ArrayList<PointF> innerPoint = new ArrayList<>();

				addCornerPoints(outerPoint, innerPoint,
						fillBoundsWidth, fillBoundsHeight,
						getBaseWidth() * 0.5f * scale, marginWithStroke,
						fillBoundsWidth * -0.5f, fillBoundsHeight * -0.5f);

				// check if the point is near the lines
				for(int i = 0; i < outerPoint.size() - 1; i++) {
					// Segments 0-1, 1-2, 3-4 and 4-5 are tested; index 2 would join point 2 to
					// point 3, which belong to different brackets.
					if(i != 2) {// skip the gap between the two brackets
						// check if the point is near the outer lines
						PointF startOuterPoint = outerPoint.get(i);
						PointF stopOuterPoint = outerPoint.get(i + 1);
						if(LineHitUtils.isPointNearLine(
								startOuterPoint.x, startOuterPoint.y,
								stopOuterPoint.x, stopOuterPoint.y,
								localPoint.x, localPoint.y,
								r)) {
							return true;
						}

						// check if the point is near the inner lines
						PointF startInnerPoint = innerPoint.get(i);
						PointF stopInnerPoint = innerPoint.get(i + 1);
						// The inner list has the same six-point layout, so the same segment
						// indices apply.
						if(LineHitUtils.isPointNearLine(
								startInnerPoint.x, startInnerPoint.y,
								stopInnerPoint.x, stopInnerPoint.y,
								localPoint.x, localPoint.y,
								r)) {
							return true;
						}
					}
				}

				// A point outside the central box but near no segment leaves the switch and
				// misses.
				break;
			}

			// In componentState 2 the whole box grown by the inset counts as a hit; every other componentState
			// misses.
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

	/**
	 * Fills two six-point lists for two interlocking bracket pairs around the box whose top-left
	 * corner is (pivotX, pivotY). The outer points run along the top at minY to outerMaxX and down
	 * to outerMaxY, then along the bottom at maxY to outerMinX and up to outerMinY. The inner
	 * points rise along minX to outerMinY and cross to outerMaxX, then descend along maxX to
	 * outerMaxY and cross to outerMinX. Every free leg is 70% of the box size.
	 */
	private static void addCornerPoints(ArrayList<PointF> outerPoints, ArrayList<PointF> innerPoints,
								 float aspectRatioWidth, float aspectRatioHeight,
								 float lineWidth, float outStroke,
								 float pivotX, float pivotY) {
		float minX = 0.0f + pivotX;
		float maxX = minX + aspectRatioWidth;
		float minY = 0.0f + pivotY;
		float maxY = minY + aspectRatioHeight;

		// expand the bounds by the line width
		float outerMinX = minX - lineWidth;
		float outerMaxX = maxX + lineWidth;
		float outerMinY = minY - lineWidth;
		float outerMaxY = lineWidth + maxY;
		float outerLineWidth = aspectRatioWidth * 0.7f;
		float outerLineHeight = aspectRatioHeight * 0.7f;

		// calculate outer lines
		float x1 = outerMaxX - outerLineWidth;
		float limitX1 = minX + outStroke;
		x1 = x1 < limitX1 ? limitX1 : x1;
		outerPoints.add(new PointF(x1, minY));
		outerPoints.add(new PointF(outerMaxX, minY));
		outerPoints.add(new PointF(outerMaxX, outerMaxY));
		// Mirror clamp for the bottom edge: -45 + 56 = 11, kept no further right than maxX -
		// outStroke.
		float x2 = outerLineWidth + outerMinX;
		float limitX2 = maxX - outStroke;
		x2 = x2 > limitX2 ? limitX2 : x2;
		outerPoints.add(new PointF(x2, maxY));
		outerPoints.add(new PointF(outerMinX, maxY));
		outerPoints.add(new PointF(outerMinX, outerMinY));

		// and calculate inner lines
		innerPoints.add(new PointF(minX, outerMinY + outerLineHeight));
		innerPoints.add(new PointF(minX, outerMinY));
		innerPoints.add(new PointF(outerMaxX, outerMinY));
		innerPoints.add(new PointF(maxX, outerMaxY - outerLineHeight));
		innerPoints.add(new PointF(maxX, outerMaxY));
		innerPoints.add(new PointF(outerMinX, outerMaxY));
	}

	@Override
	public final void drawFill(Canvas canvas, boolean alphaChanged) {
		// cornerPath, strokePath and innerPath4 stay null until refresh has run. When alphaChanged
		// is set, copies of the shared paints take the color and widths set below; otherwise
		// fillPaint and strokePaint are changed in place and keep these settings.
		Paint fillPaint1 = alphaChanged ? new Paint(fillPaint) : fillPaint;
		Paint outStrokePaint = alphaChanged ? new Paint(strokePaint) : strokePaint;

		// init color
		fillPaint1.setColor(strokeStyle.color);
		outStrokePaint.setColor(strokeStyle.color);

		// draw paths
		canvas.drawPath(cornerPath, fillPaint1);

		// Corners are painted first so the strokes lie on top. Width is reset on the same paint
		// before each stroke: the outer brackets use the style width and the inner ones 1.6 times
		// it.
		outStrokePaint.setStrokeWidth(strokeStyle.widthParams.width);
		canvas.drawPath(strokePath, outStrokePaint);

		outStrokePaint.setStrokeWidth(getStrokeWidth());
		canvas.drawPath(innerPath4, outStrokePaint);
	}

	/**
	 * Width of the inner bracket lines, also used as a clearance term in the margins and corner
	 * offsets.
	 */
	private float getStrokeWidth() {
		float strokeWidth = strokeStyle.widthParams.width * 1.6f;
		return strokeWidth;
	}

	@Override
	public final float getHandleRadius() {
		return 0.1f;
	}

	@Override
	public final boolean canScale() {return false;}

	/**
	 * Draws the same figure at fixed fractions of iconSize; its paths are null until updateShape
	 * runs, which drawContent depends on.
	 */
	public static final class CornerBracketIcon extends IconDrawable {
		private Path outerPath = null;
		private Path innerPath = null;
		private Path cornerPath = null;
		private float innerStrokeWidth = 0.0f;
		private float outerStrokeWidth = 0.0f;

		public CornerBracketIcon() {}

		/**
		 * The byte argument is unused; this form only passes -1 to the IconDrawable constructor.
		 */
		public CornerBracketIcon(byte ignored) {
			super(-1);
		}

		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			// Two overlapping frames: the line frame from 0.14 to 0.86 by 0.27 to 0.73, and the
			// wider figure frame from 0.07 to 0.93 by 0.20 to 0.80.
			float margin = iconSize * 0.14f;
			float border = iconSize * 0.27f;
			float lineMaxX = iconSize * 0.86f;
			float lineMaxY = iconSize * 0.73f;

			float cornerMargin = iconSize * 0.07f;
			float cornerBorder = iconSize * 0.20f;
			float figureMaxX = iconSize * 0.93f;
			float figureMaxY = iconSize * 0.80f;

			// Legs are 70% of the line frame, as in addCornerPoints; iconSize 100 gives 50.4 wide
			// and 32.2 tall.
			float cornerLineW = (lineMaxX - margin) * 0.7f;
			float cornerLineH = (lineMaxY - border) * 0.7f;

			outerPath = outerPath != null ? outerPath : new Path();
			outerPath.reset();

			outerPath.moveTo(lineMaxX, figureMaxY - cornerLineH);
			outerPath.lineTo(lineMaxX, figureMaxY);
			outerPath.lineTo(cornerMargin, figureMaxY);

			outerPath.moveTo(margin, cornerBorder + cornerLineH);
			outerPath.lineTo(margin, cornerBorder);
			outerPath.lineTo(figureMaxX, cornerBorder);

			// init path
			innerPath = innerPath != null ? innerPath : new Path();
			innerPath.reset();

			innerPath.moveTo(figureMaxX - cornerLineW, border);
			innerPath.lineTo(figureMaxX, border);
			innerPath.lineTo(figureMaxX, figureMaxY);

			innerPath.moveTo(cornerLineW + cornerMargin, lineMaxY);
			innerPath.lineTo(cornerMargin, lineMaxY);
			innerPath.lineTo(cornerMargin, cornerBorder);

			// calculate line widths
			innerStrokeWidth = iconSize * 0.025f;
			// The thick lines are 1.6 times the thin ones, the same factor as getStrokeWidth;
			// iconSize 100 gives 2.5 and 4.
			outerStrokeWidth = innerStrokeWidth * 1.6f;

			// update corner paths
			float marginInterval = iconSize * 0.04f;
			float cornerSize = iconSize * 0.10f;

			// The corners sit inside the frame by a gap plus half the thick stroke. For iconSize
			// 100 that is 4 + 2 = 6, which places the vertices at (80, 74) and (20, 26) with legs
			// of 10.
			float strokeMargin = marginInterval + outerStrokeWidth * 0.5f;
			float cornerMinX = margin + strokeMargin;
			float cornerMinY = cornerBorder + strokeMargin;
			float cornerMaxX = lineMaxX - strokeMargin;
			float cornerMaxY = figureMaxY - strokeMargin;

			cornerPath = cornerPath != null ? cornerPath : new Path();
			cornerPath.reset();

			cornerPath.moveTo(cornerMaxX, cornerMaxY - cornerSize);
			cornerPath.lineTo(cornerMaxX, cornerMaxY);
			cornerPath.lineTo(cornerMaxX - cornerSize, cornerMaxY);
			cornerPath.close();

			cornerPath.moveTo(cornerMinX, cornerMinY + cornerSize);
			cornerPath.lineTo(cornerMinX, cornerMinY);
			cornerPath.lineTo(cornerMinX + cornerSize, cornerMinY);
			cornerPath.close();
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Corners are filled first; the stroke width is switched before each path because both
			// paths share strokePaint.
			canvas.drawPath(cornerPath, fillPaint);
			strokePaint.setStrokeWidth(outerStrokeWidth);
			canvas.drawPath(outerPath, strokePaint);
			strokePaint.setStrokeWidth(innerStrokeWidth);
			canvas.drawPath(innerPath, strokePaint);
		}
	}
}
