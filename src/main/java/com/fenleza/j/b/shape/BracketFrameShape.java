/*
 * Builds, draws and hit-tests a decorative frame centred on the local origin, made of two pairs of
 * L-shaped corner brackets and two filled corner triangles. updatePath fixes size2, minSize and
 * lineWidth from baseSize. refresh then rebuilds every path from those values and the current
 * stroke and line widths. The width setters rebuild only the paths that depend on the changed
 * width. buildOutlinePoints supplies the six-point bracket layout to refresh, updateInnerPath and
 * containsPoint, so the drawn and hit-tested segments match. A nested IconDrawable draws a
 * fixed-proportion miniature of the same figure.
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

/**
 * A shape made of two nested pairs of corner brackets,
 * with a filled triangle in two opposite corners
 */
public final class BracketFrameShape extends ClickableShape {
	/**
	 * Two filled right triangles in the bottom-right and top-left inner corners, rebuilt by
	 * updateTickPath and drawn with fillPaint.
	 */
	private Path tickPath;
	/**
	 * Second bracket pair at the top-right and bottom-left corners. It is larger than strokePath
	 * by getInsetOffset on each axis and is drawn 1.4 times as thick.
	 */
	private Path innerPath2;

	/**
	 * Extra width and height of the bounds over size2: the bracket inset, plus one stroke width,
	 * plus 20% of minSize. updateBoundsPath and the state 2 hit test both use it, so the two
	 * rectangles agree.
	 */
	private float getOuterExtent() {
		return getInsetOffset() + strokeStyle.widthParams.width + minSize.width * 0.2f;
	}

	/**
	 * Appends two L-shaped brackets of three points each for a width x height box whose top-left
	 * corner is (offsetX, offsetY). Each arm is 70% of its side. Callers start a new subpath at
	 * indices 0 and 3 and skip the segment from 2 to 3, because that segment would join the two
	 * brackets. With isForSelection true the brackets go at the top-left and bottom-right corners;
	 * with false, at the top-right and bottom-left.
	 */
	private static void buildOutlinePoints(ArrayList<PointF> pairs,
										   float width,
										   float height,
										   float offsetX,
										   float offsetY,
										   boolean isForSelection) {
		float oX = 0 + offsetX;
		float oY = 0 + offsetY;
		float currentWidth = width;
		float currentHeight = height;

		//set the length of lines
		final float xLineLength = currentWidth * 0.7f;
		// Example: a 400 x 100 box gives arms of 280 and 70.
		final float yLineLength = currentHeight * 0.7f;

		//calculate points -- coord of bracket frame
		float pX = oX + currentWidth;
		float pY = oY + currentHeight;

		if(isForSelection) {
			pairs.add(new PointF(oX, oY + yLineLength));
			pairs.add(new PointF(oX, oY));
			pairs.add(new PointF(oX + xLineLength, oY));

			pairs.add(new PointF(pX, pY - yLineLength));
			pairs.add(new PointF(pX, pY));
			pairs.add(new PointF(pX - xLineLength, pY));
		}else{
			// top-right bracket first, then bottom-left bracket
			pairs.add(new PointF(pX - xLineLength, oY));
			pairs.add(new PointF(pX, oY));
			pairs.add(new PointF(pX, oY + yLineLength));

			pairs.add(new PointF(oX + xLineLength, pY));
			pairs.add(new PointF(oX, pY));
			pairs.add(new PointF(oX, pY - yLineLength));
		}
	}

	@Override
	public final void updateStroke() {
		// The list is replaced on every call with six ids in a fixed order, 0 last.
		handleIds = new ArrayList<>();
		handleIds.add(Integer.valueOf(1));
		handleIds.add(Integer.valueOf(2));
		handleIds.add(Integer.valueOf(3));
		handleIds.add(Integer.valueOf(4));
		handleIds.add(Integer.valueOf(5));
		handleIds.add(Integer.valueOf(0));
	}

	/**
	 * The frame size comes from baseSize. Ten percent of it sets a 4:1 size2 and a square
	 * minSize. Example: baseSize 1000 gives size2 400 x 100 and minSize 100 x 100. refresh
	 * reads size2, minSize and lineWidth, so all three are set here.
	 */
	@Override
	public final void updatePath() {
		float paddingOfShape = baseSize * 0.1f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set( (paddingOfShape * 4f), paddingOfShape);
		minSize.set(paddingOfShape, paddingOfShape);
		lineWidth = LineWidthState.create(20, paddingOfShape);
	}

	@Override
	public final void setLineWidth(int lineWidth) {
		// Only innerPath2 and the bounds depend on lineWidth, through getInsetOffset, so
		// strokePath and tickPath are left unchanged.
		super.setLineWidth(lineWidth);
		updateInnerPath();
		updateBoundsPath();
	}

	@Override
	public final void refresh() {
		ArrayList<PointF> outlinePoints = new ArrayList<>();
		// The inner brackets use size2 itself; the negative half-size offsets centre them on the
		// origin.
		buildOutlinePoints(outlinePoints,
						   size2.width,
						   size2.height,
						   size2.width * -0.5f,
						   size2.height * -0.5f,
						   true);

		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();
		for (int k = 0; k < outlinePoints.size(); k++) {
			PointF pt = outlinePoints.get(k);
			// Indices 0 and 3 each begin a bracket, so the two L shapes stay separate subpaths.
			if (k == 0 || k == 3) {
				strokePath.moveTo(pt.x, pt.y);
			} else {
				strokePath.lineTo(pt.x, pt.y);
			}
		}
		// These read size2, minSize and the widths, not each other's paths, so their order among
		// themselves does not matter.
		updateInnerPath();
		updateTickPath();
		updateBoundsPath();
	}

	/**
	 * Extra size of the outer brackets on each axis: 2.4 stroke widths plus twice the line width.
	 * Example: stroke 5 and line width 10 give 12 + 20 = 32, so a 400 x 100 frame gets outer
	 * brackets of 432 x 132.
	 */
	private float getInsetOffset() {
		return strokeStyle.widthParams.width * 2.4f + lineWidth.getWidth() * 2f;
	}

	private void updateInnerPath() {
		float insetOffset = getInsetOffset();
		// The same inset is added to both axes, so the gap between the bracket pairs is equal
		// horizontally and vertically.
		float currentWidth = size2.width + insetOffset;
		float currentHeight = size2.height + insetOffset;

		ArrayList<PointF> outlinePoints = new ArrayList<>();
		buildOutlinePoints(outlinePoints,
						   currentWidth,
						   currentHeight,
						   currentWidth * -0.5f,
						   currentHeight * -0.5f,
						   false);

		innerPath2 = innerPath2 != null ? innerPath2 : new Path();
		innerPath2.reset();
		for (int k = 0; k < outlinePoints.size(); k++) {
			PointF pt = outlinePoints.get(k);
			if (k == 0 || k == 3) {
				innerPath2.moveTo(pt.x, pt.y);
			} else {
				innerPath2.lineTo(pt.x, pt.y);
			}
		}
	}

	private void updateTickPath() {
		// Each triangle's legs are 20% of minSize plus one stroke width, and its right angle sits
		// a 5% gap plus half a stroke inside the inner bracket corner. Example: size2 400 x 100,
		// minSize 100 and stroke 5 give gap 5, legs 25, a corner at (192.5, 42.5) and its mirror
		// at (-192.5, -42.5).
		float gap = minSize.width * 0.05f;
		float length = minSize.width * 0.2f + strokeStyle.widthParams.width;

		float x = size2.width * 0.5f - gap - strokeStyle.widthParams.width * 0.5f;
		float y = size2.height * 0.5f - gap - strokeStyle.widthParams.width * 0.5f;
		float mX = -x;
		float mY = -y;

		tickPath = tickPath != null ? tickPath : new Path();
		tickPath.reset();
		tickPath.moveTo(x, y - length);
		tickPath.lineTo(x, y);
		tickPath.lineTo(x - length, y);
		tickPath.close();

		tickPath.moveTo(mX, mY + length);
		tickPath.lineTo(mX, mY);
		tickPath.lineTo(mX + length, mY);
		tickPath.close();
	}

	/**
	 * Rebuilds the rectangular bounds path around the shape.
	 */
	private void updateBoundsPath() {
		innerPath = innerPath != null ? innerPath : new Path();
		innerPath.reset();

		// Half the outer extent is added on each side. Example: size2 400 x 100 with an extent of
		// 57 gives a rectangle from (-228.5, -78.5) to (228.5, 78.5).
		float padding2 = getOuterExtent() * 0.5f;
		float left = -(size2.width * 0.5f + padding2);
		float top = -(size2.height * 0.5f + padding2);
		float right = size2.width * 0.5f + padding2;
		float bottom = size2.height * 0.5f + padding2;

		innerPath.moveTo(left, top);
		innerPath.lineTo(right, top);
		innerPath.lineTo(right, bottom);
		innerPath.lineTo(left, bottom);
		innerPath.close();
	}

	@Override
	public final void setStrokeWidth(int strokeWidth) {
		super.setStrokeWidth(strokeWidth);
		// Stroke width feeds the triangle size, the inset and the bounds. strokePath's geometry
		// does not use it, so that path is not rebuilt.
		updateTickPath();
		updateInnerPath();
		updateBoundsPath();
	}

	/**
	 * Hit test in local, unflipped coordinates scaled by getTotalScale. State 0 hits only near the
	 * bracket lines, and componentState 2 hits anywhere inside the bounds. Any other componentState never hits.
	 */
	@Override
	public final boolean containsPoint(PointF p, float strokePaddingForHitTest) {
		PointF newP = toLocalPoint(p);
		// Negating a flipped axis maps the point back into the unflipped layout the tests below
		// are built in.
		int sign = flipX ? -1 : 1;
		newP.x *= sign;
		sign = flipY ? -1 : 1;
		newP.y *= sign;

		switch (componentState) {
			case 0:
				// The sizes are scaled rather than the point, so geometry built from size2 matches
				// the shape at its current scale.
				float scale = getTotalScale();
				float newSizeWidth = size2.width * scale;
				float newSizeHeight = size2.height * scale;

				// A point inside the central rectangle, 80% of each scaled side, is never a hit.
				// This leaves only the region near the brackets.
				float padding2 = newSizeWidth * 0.4f;
				float padding3 = 0.4f * newSizeHeight;

				RectF rect = new RectF(-padding2, -padding3, padding2, padding3);
				if (rect.contains(newP.x, newP.y)) {
					return false;
				}

				ArrayList<PointF> outlinePoints = new ArrayList<>();
				buildOutlinePoints(outlinePoints,
								   newSizeWidth,
								   newSizeHeight,
								   newSizeWidth * -0.5f,
								   newSizeHeight * -0.5f,
								   true);

				// Segments 0-1, 1-2, 3-4 and 4-5 are tested. k 2 is skipped because points 2 and 3
				// belong to different brackets.
				for (int k = 0; k < outlinePoints.size() - 1; k++) {
					if (k == 2) {
						continue;
					}
					PointF pt1 = outlinePoints.get(k);
					PointF pt2 = outlinePoints.get(k + 1);
					if (LineHitUtils.isPointNearLine(pt1.x,
													 pt1.y,
													 pt2.x,
													 pt2.y,
													 newP.x,
													 newP.y,
													 strokePaddingForHitTest)) {
						return true;
					}
				}

				// The same value as getInsetOffset, added before scaling so the outer test matches
				// innerPath2 at this scale.
				float insetOffset = strokeStyle.widthParams.width * 2.4f + lineWidth.getWidth() * 2f;
				float currentWidth = (size2.width + insetOffset) * scale;
				float currentHeight = (size2.height + insetOffset) * scale;

				outlinePoints.clear();
				buildOutlinePoints(outlinePoints,
								   currentWidth,
								   currentHeight,
								   currentWidth * -0.5f,
								   currentHeight * -0.5f,
								   false);

				for (int k = 0; k < outlinePoints.size() - 1; k++) {
					if (k == 2) {
						continue;
					}
					PointF pt1 = outlinePoints.get(k);
					PointF pt2 = outlinePoints.get(k + 1);
					if (LineHitUtils.isPointNearLine(pt1.x,
													 pt1.y,
													 pt2.x,
													 pt2.y,
													 newP.x,
													 newP.y,
													 strokePaddingForHitTest)) {
						return true;
					}
				}

				return false;

			case 2:
				scale = getTotalScale();
				// The result is the bounds rectangle from updateBoundsPath, multiplied by the
				// total scale.
				padding2 = getOuterExtent();
				newSizeWidth = (size2.width + padding2) * scale * 0.5f;
				newSizeHeight = (size2.height + padding2) * scale * 0.5f;

				return (new RectF(-newSizeWidth, -newSizeHeight, newSizeWidth, newSizeHeight))
						.contains(newP.x, newP.y);
		}
		return false;
	}

	@Override
	public final void drawFill(Canvas canvas, boolean isIgnoreTransparent) {

		// When isIgnoreTransparent is set, the paints are copied, so the colour and width set
		// below do not change the member paints.
		final Paint strokePaint = isIgnoreTransparent ? new Paint(this.strokePaint) : this.strokePaint;
		final Paint fillPaint = isIgnoreTransparent ? new Paint(this.fillPaint) : this.fillPaint;

		// Both paints take the stroke colour, so the triangles and the brackets share one colour.
		fillPaint.setColor(strokeStyle.color);
		strokePaint.setColor(strokeStyle.color);
		canvas.drawPath(tickPath, fillPaint);

		strokePaint.setStrokeWidth(strokeStyle.widthParams.width);
		canvas.drawPath(strokePath, strokePaint);

		// The outer brackets are stroked 1.4 times as thick as the inner ones.
		strokePaint.setStrokeWidth(strokeStyle.widthParams.width * 1.4f);
		canvas.drawPath(innerPath2, strokePaint);
	}

	@Override
	public final boolean canScale() {
		return false;
	}

	@Override
	public final float getHandleRadius() {
		// A fixed ratio, independent of the shape size.
		float handleRadiusRatio = 0.1f;
		return handleRadiusRatio;
	}

	/**
	 * An icon drawer of a corner tick
	 */
	public static final class CornerTickDrawer extends IconDrawable {
		public CornerTickDrawer(){ super(); }
		public CornerTickDrawer(byte unused) { super(-1); }

		private Path  tickPath    = null;
		private Path  cornerPath  = null;
		private Path  boxPath     = null;

		private float outerStrokeWidth = 0;
		private float innerStrokeWidth = 0;

		@Override
		public final void onInit() {
			// nothing to do
		}

		/**
		 * Lays out the icon in fractions of iconSize. cornerPath holds the smaller brackets at
		 * bottom-right and top-left, and tickPath the larger ones at top-right and bottom-left.
		 * boxPath holds the two triangles inside cornerPath's corners. Example: iconSize 100 gives
		 * a 76 x 50 box from (12, 25), arms of 53.2 and 35, and stroke widths of 2.5 and 3.5.
		 */
		@Override
		public final void updateShape() {
			//0. get coords
			final float left = iconSize * 0.12f;
			final float top = iconSize * 0.25f;
			final float right = iconSize * 0.88f;
			final float bottom = iconSize * 0.75f;

			//set the length of lines
			final float xLineLength = (right - left) * 0.7f;
			final float yLineLength = (bottom - top) * 0.7f;

			//1. make the corner tick
			cornerPath = cornerPath != null ? cornerPath : new Path();
			cornerPath.reset();

			float x = right;
			float y = bottom;
			cornerPath.moveTo(x, y - yLineLength);
			cornerPath.lineTo(x, y);
			cornerPath.lineTo(x - xLineLength, y);

			x = left;
			y = top;
			cornerPath.moveTo(x, y + yLineLength);
			cornerPath.lineTo(x, y);
			cornerPath.lineTo(x + xLineLength, y);

			//2. get stroke-width
			outerStrokeWidth = iconSize * 0.025f;
			innerStrokeWidth = outerStrokeWidth * 1.4f;

			//3. make the tick box
			final float gap = iconSize * 0.04f;
			final float length = iconSize * 0.1f;

			// Triangle corners sit a gap plus half the thinner stroke inside the box corners. With
			// iconSize 100, right2 is 88 - 4 - 1.25 = 82.75.
			final float left2 = left + gap + outerStrokeWidth * 0.5f;
			final float top2 = top + gap + outerStrokeWidth * 0.5f;
			final float right2 = right - gap - outerStrokeWidth * 0.5f;
			final float bottom2 = bottom - gap - outerStrokeWidth * 0.5f;

			boxPath = boxPath != null ? boxPath : new Path();
			boxPath.reset();

			x = right2;
			y = bottom2;
			boxPath.moveTo(x, y - length);
			boxPath.lineTo(x, y);
			boxPath.lineTo(x - length, y);
			boxPath.close();

			x = left2;
			y = top2;
			boxPath.moveTo(x, y + length);
			boxPath.lineTo(x, y);
			boxPath.lineTo(x + length, y);
			boxPath.close();

			//4. draw the tick guides
			final float left3 = iconSize * 0.07f;
			final float top3 = iconSize * 0.20f;
			final float right3 = iconSize * 0.93f;
			final float bottom3 = iconSize * 0.80f;

			final float xLength = (right3 - left3) * 0.7f;
			final float yLength = (bottom3 - top3) * 0.7f;

			tickPath = tickPath != null ? tickPath : new Path();
			tickPath.reset();

			x = right3;
			y = top3;
			tickPath.moveTo(x - xLength, y);
			tickPath.lineTo(x, y);
			tickPath.lineTo(x, y + yLength);

			x = left3;
			y = bottom3;
			tickPath.moveTo(x + xLength, y);
			tickPath.lineTo(x, y);
			tickPath.lineTo(x, y - yLength);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Triangles are drawn first. The small brackets follow at outerStrokeWidth and the
			// large ones at innerStrokeWidth, the same 1:1.4 ratio the shape uses.
			canvas.drawPath(boxPath, fillPaint);

			strokePaint.setStrokeWidth(outerStrokeWidth);
			canvas.drawPath(cornerPath, strokePaint);

			strokePaint.setStrokeWidth(innerStrokeWidth);
			canvas.drawPath(tickPath, strokePaint);
		}
	}
}
