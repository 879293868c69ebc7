/*
 * Builds an editor shape from two open corner strokes at opposite ends of a 3:1 box, two small
 * filled triangles set inside those corners and a padded rectangular frame. It also holds a
 * toolbar drawable that shows the same motif. updatePath sets the sizes from baseSize. refresh
 * then builds strokePath and calls the fill and frame builders, and setStrokeWidth reruns those
 * two builders because both read the stroke width. containsPoint tests touches against the same
 * corner points, rebuilt at the current scale.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * Two arrow heads at opposite corners of a flat bar, with filled triangles tucked inside them.
 * Only componentState 0 hits near the stroke, and only componentState 2 hits inside the padded frame.
 */
public final class FlipIcon extends ClickableShape {

	public FlipIcon() {
		super();
	}

	@Override
	public final void updateStroke() {
		// Rebuilt as a new list on every call: six ids, with 0 placed after 1 to 5.
		handleIds = new ArrayList<>();
		handleIds.add(Integer.valueOf(1));
		handleIds.add(Integer.valueOf(2));
		handleIds.add(Integer.valueOf(3));
		handleIds.add(Integer.valueOf(4));
		handleIds.add(Integer.valueOf(5));
		handleIds.add(Integer.valueOf(0));
	}

	@Override
	public final float getHandleRadius() {
		// Same 0.11 factor that updatePath applies to baseSize for the short side.
		return 0.11f;
	}

	@Override
	public final void updatePath() {
		// With baseSize 100 the short side is 11, so size2 becomes 33 by 11 and minSize 11 by 11;
		// the builders below read minSize.width as the short side.
		float shortSideLength = baseSize * 0.11f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(shortSideLength * 3, shortSideLength);
		minSize.set(shortSideLength, shortSideLength);
	}

	@Override
	public final void refresh() {
		ArrayList<PointF> points = new ArrayList<>();
		// The offsets centre the box on the origin: for 33 by 11 the points are (-6.6,-5.5),
		// (16.5,-5.5), (16.5,2.2), then (6.6,5.5), (-16.5,5.5), (-16.5,-2.2).
		addArrowPoints(points, size2.width, size2.height, size2.width * -0.5f, size2.height * -0.5f);

		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();
		for (int i = 0; i < points.size(); i++) {
			PointF point = points.get(i);
			// Indexes 0 and 3 start new subpaths, so the two corners are separate open polylines
			// with nothing drawn between them.
			if (i != 0 && i != 3) {
				strokePath.lineTo(point.x, point.y);
			} else {
				strokePath.moveTo(point.x, point.y);
			}
		}

		buildLinePaths();
		buildFrame();
	}

	/**
	 * Appends three points per corner, top-right first and then bottom-left, with each leg
	 * spanning 70 percent of the width or height of the box whose top-left is (ox, oy).
	 */
	private static void addArrowPoints(ArrayList<PointF> p, float w, float h, float ox, float oy) {
		float left   = ox + 0f;
		float right  = left + w;
		float top    = oy + 0f;
		float bottom = top + h;
		float dx     = w * 0.7f;
		float dy     = h * 0.7f;

		p.add(new PointF(right - dx, top));
		p.add(new PointF(right, top));
		p.add(new PointF(right, top + dy));
		p.add(new PointF(left + dx, bottom));
		p.add(new PointF(left, bottom));
		p.add(new PointF(left, bottom - dy));
	}

	private float getPadding() {
		// Frame growth beyond size2, for example stroke 2 plus 11 * 0.2 gives 4.2.
		return strokeStyle.widthParams.width + minSize.width * 0.2f;
	}

	private void buildLinePaths() {
		float shortSideLength = minSize.width;
		float margin = shortSideLength * 0.05f;
		// With short side 11 and stroke 2, margin is 0.55 and offset 4.2, so the top-right
		// triangle is (10.75,-3.95), (14.95,-3.95), (14.95,0.25), inside the corner at
		// (16.5,-5.5).
		float offset = shortSideLength * 0.2f + strokeStyle.widthParams.width;
		float halfStrokeWidth = strokeStyle.widthParams.width * 0.5f;
		float halfWidth = size2.width * 0.5f - margin - halfStrokeWidth;
		float halfHeight = size2.height * 0.5f - margin - halfStrokeWidth;

		fillPath = fillPath != null ? fillPath : new Path();
		fillPath.reset();

		fillPath.moveTo(halfWidth - offset, -halfHeight);
		fillPath.lineTo(halfWidth, -halfHeight);
		fillPath.lineTo(halfWidth, -halfHeight + offset);
		fillPath.close();

		fillPath.moveTo(-halfWidth + offset, halfHeight);
		fillPath.lineTo(-halfWidth, halfHeight);
		fillPath.lineTo(-halfWidth, halfHeight - offset);
		fillPath.close();
	}

	private void buildFrame() {
		innerPath = innerPath != null ? innerPath : new Path();
		innerPath.reset();

		float halfPadding = getPadding() * 0.5f;
		// Half the padding goes on each side, the same half extents containsPoint uses for
		// componentState 2 before scaling.
		float hw = size2.width * 0.5f + halfPadding;
		float hh = size2.height * 0.5f + halfPadding;

		innerPath.moveTo(-hw, -hh);
		innerPath.lineTo(hw, -hh);
		innerPath.lineTo(hw, hh);
		innerPath.lineTo(-hw, hh);
		innerPath.close();
	}

	@Override
	public final void setStrokeWidth(int newStrokeWidth) {
		super.setStrokeWidth(newStrokeWidth);

		// strokePath is left as it is because its points ignore stroke width, while the triangles
		// and the frame depend on it.
		buildLinePaths();
		buildFrame();
	}

	@Override
	public final void drawFill(Canvas canvas, boolean forLayer) {
		// For a layer the paints are copied, so setting the colour leaves the shared fillPaint and
		// strokePaint untouched.
		Paint fillPaint2 = forLayer ? new Paint(fillPaint) : fillPaint;
		Paint strokePaint2 = forLayer ? new Paint(strokePaint) : strokePaint;
		fillPaint2.setColor(strokeStyle.color);
		strokePaint2.setColor(strokeStyle.color);

		canvas.drawPath(fillPath, fillPaint2);
		canvas.drawPath(strokePath, strokePaint2);
	}

	@Override
	public final boolean containsPoint(PointF p, float touchThreshold) {
		p = toLocalPoint(p);

		// Mirroring the local point lets the test use the unflipped geometry.
		p.x *= flipX ? -1 : 1;
		p.y *= flipY ? -1 : 1;

		switch (componentState) {
			case 0: {
				// Geometry is rebuilt in scaled units so touchThreshold is compared at displayed
				// size.
				float totalScale = getTotalScale();
				float width = size2.width * totalScale;
				float height = size2.height * totalScale;
				float innerWidth = width * 0.4f;
				float innerHeight = height * 0.4f;

				// The half extents are 40 percent, so touches inside the central box of 80 percent
				// of width and height never hit.
				if (new RectF(-innerWidth, -innerHeight, innerWidth, innerHeight).contains(p.x, p.y)) {
					return false;
				}

				ArrayList<PointF> points = new ArrayList<>();
				addArrowPoints(points, width, height, width * -0.5f, height * -0.5f);

				for (int i = 0; i < points.size() - 1; i++) {
					// Segment 2 would join the two corners, which are not connected when drawn, so
					// only segments 0-1, 1-2, 3-4 and 4-5 are tested.
					if (i == 2) continue;
					PointF s = points.get(i);
					PointF e = points.get(i + 1);

					if (LineHitUtils.isPointNearLine(s.x, s.y, e.x, e.y, p.x, p.y, touchThreshold)) {
						return true;
					}
				}

				return false;
			}
			case 2: {
				float totalScale = getTotalScale();
				float padding = getPadding();
				float halfWidth = (size2.width + padding) * totalScale * 0.5f;
				float halfHeight = (size2.height + padding) * totalScale * 0.5f;

				return new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(p.x, p.y);
			}
			default: {
				return false;
			}
		}
	}

	@Override
	public final boolean canScale() {
		return false;
	}

	// icon creator

	public final static class FlipDrawable extends IconDrawable {

		public FlipDrawable() {
			super();
		}

		/**
		 * The byte only selects the super(-1) constructor; its value is ignored.
		 */
		public FlipDrawable(byte unused) {
			super(-1);
		}

		@Override
		public final void onInit() {
		}

		/**
		 * Null until updateShape builds them, so updateShape must run before drawContent.
		 */
		private Path   headPath  = null;
		private Path   subjectPath = null;

		@Override
		public final void updateShape() {
			/*
			 * arrow head
			 */

			float left   = iconSize * 0.07f;
			// At iconSize 100 the box spans 7..93 by 20..80, so each corner leg is half the span:
			// 43 across and 30 down.
			float top    = iconSize * 0.2f;
			float right  = iconSize * 0.93f;
			float bottom = iconSize * 0.8f;
			float dx     = (right - left) * 0.5f;
			float dy     = (bottom - top) * 0.5f;

			headPath = headPath != null ? headPath : new Path();
			headPath.reset();

			headPath.moveTo(right - dx, top);
			headPath.lineTo(right,      top);
			headPath.lineTo(right,      top + dy);

			headPath.moveTo(left + dx, bottom);
			headPath.lineTo(left,      bottom);
			headPath.lineTo(left,      bottom - dy);

			/*
			 * all the stroke paint
			 */
			float strokeWidth = iconSize * 0.03f;
			strokePaint.setStrokeWidth(strokeWidth);

			/*
			 * subject shape
			 */
			float padding = iconSize * 0.04f + (strokeWidth * 0.5f);
			// At iconSize 100 padding is 4 + 1.5 = 5.5, so the top-right triangle has its corner
			// at (87.5, 25.5) and 10-unit legs.
			float right2  = right  - padding;
			float left2   = left   + padding;
			float bottom2 = bottom - padding;
			float top2    = top    + padding;
			float dx2     = iconSize * 0.1f;
			float dy2     = iconSize * 0.1f;

			subjectPath = subjectPath != null ? subjectPath : new Path();
			subjectPath.reset();
			subjectPath.moveTo(right2 - dx2, top2);
			subjectPath.lineTo(right2,       top2);
			subjectPath.lineTo(right2,       top2 + dy2);
			subjectPath.close();
			subjectPath.moveTo(left2 + dx2, bottom2);
			subjectPath.lineTo(left2,       bottom2);
			subjectPath.lineTo(left2,       bottom2 - dy2);
			subjectPath.close();
		}

		@Override
		public final void drawContent(Canvas canvas) {
			canvas.drawPath(headPath, strokePaint);
			canvas.drawPath(subjectPath, fillPaint);
		}
	}
}
