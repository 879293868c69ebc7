/*
 * Builds, draws and hit-tests a frame centred on the local origin, with two filled corner
 * triangles and two bracket pairs. One pair is widened sideways past the frame's left and right
 * edges, the other widened up and down past its top and bottom. updatePath sets size2, minSize and
 * lineWidth from baseSize. refresh derives every path from those values and the current stroke and
 * line widths. buildDoubleOutlinePoints feeds both refresh and containsPoint, so the drawn and
 * hit-tested lines share one layout. Both width setters simply call refresh, and a nested
 * IconDrawable draws a fixed-proportion miniature.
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
 * A shape made of two pairs of corner brackets, one pair set outside the other horizontally
 * and one vertically, with a filled triangle in two opposite corners.
 *
 * <p/>About fields name:<br/>
 * innerPath<br/>
 * = the bounds path<br/>
 * <br>
 * strokePath<br/>
 * = the path of the horizontally widened brackets<br/>
 * <br>
 * innerPath3<br/>
 * = the path of the vertically widened brackets<br/>
 */
final public class DoubleBracketFrameShape extends ClickableShape {
	/**
	 * Filled triangles at the bottom-right and top-left, inside the corners of the vertically
	 * widened brackets.
	 */
	private Path tickPath;
	private Path innerPath3;

	/**
	 * Total widening of the brackets across both sides: 2.6 stroke widths plus twice the line
	 * width, half of it per side. Example: stroke 5 and line width 10 give 13 + 20 = 33, so 16.5
	 * per side.
	 */
	private float getInsetOffset() {
		return strokeStyle.widthParams.width * 2.6f + lineWidth.getWidth() * 2f;
	}

	/**
	 * Stroke width of the vertically widened brackets. Half of it is also used to inset the
	 * triangles.
	 */
	private float getStrokeWidth() {
		return strokeStyle.widthParams.width * 1.6f;
	}

	/**
	 * Extra width and height of the bounds over size2, shared by updateBoundsPath and the state 2
	 * hit test.
	 */
	private float getOuterExtent() {
		return getInsetOffset() + strokeStyle.widthParams.width + minSize.width * 0.2f;
	}

	/**
	 * Appends two six-point bracket pairs for a width x height box with top-left (translateX,
	 * translateY). outerPoints1 has full-height vertical arms at offsetY outside the left and
	 * right edges, with horizontal arms 70% of the width. outerPoints2 has full-width horizontal
	 * arms at offsetY above and below, with vertical arms 70% of the height. offsetX serves only
	 * as a minimum distance for the open ends of outerPoints1's horizontal arms.
	 */
	private static void buildDoubleOutlinePoints(ArrayList<PointF> outerPoints1,
												 ArrayList<PointF> outerPoints2,
												 float width,
												 float height,
												 float offsetY,
												 float offsetX,
												 float translateX,
												 float translateY) {
		float oX = 0 + translateX;
		float currentWidth = width;
		float currentHeight = height;
		float pX = oX + currentWidth;
		float oY = 0 + translateY;
		float pY = oY + currentHeight;

		float x1 = oX - offsetY;
		float x2 = pX + offsetY;
		float y1 = oY - offsetY;
		float y2 = offsetY + pY;

		//set the length of lines
		final float xLineLength = currentWidth * 0.7f;
		final float yLineLength = currentHeight * 0.7f;

		// the open ends of the horizontal brackets keep at least offsetX from the frame edge
		float topStartX = x2 - xLineLength;
		float minTopStartX = oX + offsetX;
		// Example: width 50, offsetY 16.5 and offsetX 45 give a start of oX + 50 + 16.5 - 35 = oX
		// + 31.5, which is raised to oX + 45.
		topStartX = topStartX < minTopStartX ? minTopStartX : topStartX;

		outerPoints1.add(new PointF(topStartX, oY));
		outerPoints1.add(new PointF(x2, oY));
		outerPoints1.add(new PointF(x2, pY));

		float bottomStartX = xLineLength + x1;
		float maxBottomStartX = pX - offsetX;
		// The same clamp mirrored: the bottom arm's open end stays at or left of pX - offsetX.
		bottomStartX = bottomStartX > maxBottomStartX ? maxBottomStartX : bottomStartX;

		outerPoints1.add(new PointF(bottomStartX, pY));
		outerPoints1.add(new PointF(x1, pY));
		outerPoints1.add(new PointF(x1, oY));

		outerPoints2.add(new PointF(oX, y1 + yLineLength));
		outerPoints2.add(new PointF(oX, y1));
		outerPoints2.add(new PointF(pX, y1));

		outerPoints2.add(new PointF(pX, y2 - yLineLength));
		outerPoints2.add(new PointF(pX, y2));
		outerPoints2.add(new PointF(oX, y2));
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
	 * Example: baseSize 1000 gives size2 400 x 100 and minSize 100 x 100. refresh reads
	 * size2, minSize and lineWidth, so all three are set here.
	 */
	@Override
	public final void updatePath() {
		//0. Convert padding to a size2 of the shape
		float paddingOfShape = baseSize * 0.1f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set( (paddingOfShape * 4f), paddingOfShape);
		minSize.set(paddingOfShape, paddingOfShape);
		lineWidth = LineWidthState.create(30, paddingOfShape);
	}

	@Override
	public final void setLineWidth(int lineWidth) {
		super.setLineWidth(lineWidth);
		// Every path here depends on the line width through getInsetOffset, so everything is
		// rebuilt.
		refresh();
	}

	@Override
	public final void refresh() {
		// offsetX and length repeat updateTickPath's gap and leg. offsetY, half the thick stroke
		// plus two gaps plus one leg, therefore puts the horizontal arms' open ends one gap beyond
		// the triangles' far ends. Example: minSize 100 and stroke 5 give 4 + 12 + 29 = 45.
		float offsetX = minSize.height * 0.06f;
		float length = minSize.height * 0.24f + strokeStyle.widthParams.width;
		float offsetY = getStrokeWidth() * 0.5f + offsetX * 2f + length;
		ArrayList<PointF> outerPoints1 = new ArrayList<>();
		ArrayList<PointF> outerPoints2 = new ArrayList<>();
		// The per-side widening goes to the parameter named offsetY, and the clamp distance to the
		// one named offsetX.
		buildDoubleOutlinePoints(outerPoints1,
								 outerPoints2,
								 size2.width,
								 size2.height,
								 getInsetOffset() * 0.5f,
								 offsetY,
								 size2.width * -0.5f,
								 size2.height * -0.5f);

		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();
		for (int k = 0; k < outerPoints1.size(); k++) {
			PointF pt = outerPoints1.get(k);
			// Indices 0 and 3 each begin a bracket, so the two L shapes stay separate subpaths.
			if (k == 0 || k == 3) {
				strokePath.moveTo(pt.x, pt.y);
			} else {
				strokePath.lineTo(pt.x, pt.y);
			}
		}
		innerPath3 = innerPath3 != null ? innerPath3 : new Path();
		innerPath3.reset();
		for (int k = 0; k < outerPoints2.size(); k++) {
			PointF pt = outerPoints2.get(k);
			if (k == 0 || k == 3) {
				innerPath3.moveTo(pt.x, pt.y);
			} else {
				innerPath3.lineTo(pt.x, pt.y);
			}
		}

		// Neither call reads the bracket paths, so they only need size2, minSize and the widths to
		// be current.
		updateTickPath();
		updateBoundsPath();
	}

	private void updateTickPath() {
		// Gap and leg are 6% and 24% of minSize height. y adds half the inset because the
		// vertically widened brackets' horizontal arms sit that far beyond size2. Example: size2
		// 400 x 100, minSize 100, stroke 5 and inset 33 give legs of 29 and a corner at (190,
		// 56.5) mirrored at (-190, -56.5).
		float gap = minSize.height * 0.06f;
		float length = minSize.height * 0.24f + strokeStyle.widthParams.width;
		float halfStrokeWidth = getStrokeWidth() * 0.5f;

		float x = size2.width * 0.5f - gap - halfStrokeWidth;
		float y = (size2.height + getInsetOffset()) * 0.5f - gap - halfStrokeWidth;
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

		// Example: an outer extent of 33 + 5 + 20 = 58 gives a half of 29 and a rectangle from
		// (-229, -79) to (229, 79).
		float half = getOuterExtent() * 0.5f;
		float left = -(size2.width * 0.5f + half);
		float top = -(size2.height * 0.5f + half);
		float right = size2.width * 0.5f + half;
		float bottom = size2.height * 0.5f + half;

		innerPath.moveTo(left, top);
		innerPath.lineTo(right, top);
		innerPath.lineTo(right, bottom);
		innerPath.lineTo(left, bottom);
		innerPath.close();
	}

	@Override
	public final void setStrokeWidth(int strokeWidth) {
		super.setStrokeWidth(strokeWidth);
		// Stroke width feeds the inset, the triangle size and the clamp distance, so every path is
		// rebuilt.
		refresh();
	}

	/**
	 * Hit test in local, unflipped coordinates. State 0 hits near any bracket line outside the
	 * central 80% of the frame, and componentState 2 hits anywhere inside the bounds. Other states never
	 * hit.
	 */
	@Override
	public final boolean containsPoint(PointF p, float strokePaddingForHitTest) {
		PointF newP = toLocalPoint(p);
		// Negating a flipped axis maps the point back into the unflipped layout used below.
		int sign = flipX ? -1 : 1;
		newP.x *= sign;
		sign = flipY ? -1 : 1;
		newP.y *= sign;

		switch (componentState) {
			case 0:
				float scale = getTotalScale();
				float newSizeWidth = size2.width * scale;
				float newSizeHeight = size2.height * scale;

				// A point inside the central rectangle, 80% of each scaled side, is never a hit.
				float padding2 = newSizeWidth * 0.4f;
				float padding3 = 0.4f * newSizeHeight;

				RectF rect = new RectF(-padding2, -padding3, padding2, padding3);
				if (rect.contains(newP.x, newP.y)) {
					return false;
				}

				float offsetX = minSize.height * 0.06f;
				float length = minSize.height * 0.24f + strokeStyle.widthParams.width;
				// The same values refresh computes, scaled together with the size and inset so the
				// segments match the drawn brackets at this scale.
				float offsetY = (getStrokeWidth() * 0.5f + offsetX * 2f + length) * scale;
				ArrayList<PointF> outerPoints1 = new ArrayList<>();
				ArrayList<PointF> outerPoints2 = new ArrayList<>();
				buildDoubleOutlinePoints(outerPoints1,
										 outerPoints2,
										 newSizeWidth,
										 newSizeHeight,
										 getInsetOffset() * 0.5f * scale,
										 offsetY,
										 newSizeWidth * -0.5f,
										 -0.5f * newSizeHeight);
				// Each pass tests the same segment index in both pairs. k 2 is skipped because
				// points 2 and 3 belong to different brackets.
				for (int k = 0; k < outerPoints1.size() - 1; k++) {
					if (k == 2) {
						continue;
					}
					PointF pt1 = outerPoints1.get(k);
					PointF pt2 = outerPoints1.get(k + 1);
					if (LineHitUtils.isPointNearLine(pt1.x,
													 pt1.y,
													 pt2.x,
													 pt2.y,
													 newP.x,
													 newP.y,
													 strokePaddingForHitTest)) {
						return true;
					}
					pt1 = outerPoints2.get(k);
					pt2 = outerPoints2.get(k + 1);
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

		// When isIgnoreTransparent is set, the paints are copied, so the colour and widths set
		// below do not change the member paints.
		final Paint strokePaint = isIgnoreTransparent ? new Paint(this.strokePaint) : this.strokePaint;
		final Paint fillPaint = isIgnoreTransparent ? new Paint(this.fillPaint) : this.fillPaint;

		fillPaint.setColor(strokeStyle.color);
		strokePaint.setColor(strokeStyle.color);
		canvas.drawPath(tickPath, fillPaint);

		strokePaint.setStrokeWidth(strokeStyle.widthParams.width);
		canvas.drawPath(strokePath, strokePaint);

		// The vertically widened brackets are stroked 1.6 times as thick as strokePath.
		strokePaint.setStrokeWidth(getStrokeWidth());
		canvas.drawPath(innerPath3, strokePaint);
	}

	@Override
	public final boolean canScale() {
		return false;
	}

	@Override
	public final float getHandleRadius() {
		float handleRadiusRatio = 0.1f;
		return handleRadiusRatio;
	}

	/**
	 * An icon drawer of a double bracket frame
	 */
	public static final class DoubleCornerTickDrawer extends IconDrawable {
		public DoubleCornerTickDrawer(){ super(); }
		public DoubleCornerTickDrawer(byte unused) { super(-1); }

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
		 * Both paths use arm lengths taken from the outer box. cornerPath holds brackets with 70%
		 * vertical arms at outerLeft and outerRight and full-width horizontal arms at innerTop and
		 * innerBottom. tickPath holds brackets with 70% horizontal arms at outerTop and
		 * outerBottom and full-height vertical arms at innerLeft and innerRight. Example: iconSize
		 * 100 gives an outer box from (14, 27) to (86, 73) with arms of 50.4 and 32.2.
		 */
		@Override
		public final void updateShape() {
			//0. get coords
			final float outerLeft = iconSize * 0.14f;
			final float outerTop = iconSize * 0.27f;
			final float outerRight = iconSize * 0.86f;
			final float outerBottom = iconSize * 0.73f;
			final float innerLeft = iconSize * 0.07f;
			final float innerTop = iconSize * 0.20f;
			final float innerRight = iconSize * 0.93f;
			final float innerBottom = iconSize * 0.80f;

			//set the length of lines
			final float xOuterLineLength = (outerRight - outerLeft) * 0.7f;
			final float yOuterLineLength = (outerBottom - outerTop) * 0.7f;

			//1. make the corner tick
			cornerPath = cornerPath != null ? cornerPath : new Path();
			cornerPath.reset();

			float x = outerRight;
			float y = innerBottom;
			cornerPath.moveTo(x, y - yOuterLineLength);
			cornerPath.lineTo(x, y);
			cornerPath.lineTo(outerLeft, y);

			cornerPath.moveTo(outerLeft, innerTop + yOuterLineLength);
			cornerPath.lineTo(outerLeft, innerTop);
			cornerPath.lineTo(outerRight, innerTop);

			//2. make the tick guides
			tickPath = tickPath != null ? tickPath : new Path();
			tickPath.reset();

			x = innerRight;
			y = outerTop;
			tickPath.moveTo(x - xOuterLineLength, y);
			tickPath.lineTo(x, y);
			tickPath.lineTo(x, outerBottom);

			x = innerLeft;
			y = outerBottom;
			tickPath.moveTo(x + xOuterLineLength, y);
			tickPath.lineTo(x, y);
			tickPath.lineTo(x, outerTop);

			//3. get stroke-width
			outerStrokeWidth = iconSize * 0.025f;
			innerStrokeWidth = outerStrokeWidth * 1.6f;

			//4. make the tick box
			final float gap = iconSize * 0.04f;
			final float length = iconSize * 0.1f;

			// Triangles sit a gap plus half the thicker stroke inside the corners where
			// cornerPath's arms meet. Example: iconSize 100 gives gap 4, stroke 4 and legs 10,
			// with the right corner at (80, 74).
			final float innerLeft2 = outerLeft + gap + innerStrokeWidth * 0.5f;
			final float innerTop2 = innerTop + gap + innerStrokeWidth * 0.5f;
			final float innerRight2 = outerRight - gap - innerStrokeWidth * 0.5f;
			final float innerBottom2 = innerBottom - gap - innerStrokeWidth * 0.5f;

			boxPath = boxPath != null ? boxPath : new Path();
			boxPath.reset();

			x = innerRight2;
			y = innerBottom2;
			boxPath.moveTo(x, y - length);
			boxPath.lineTo(x, y);
			boxPath.lineTo(x - length, y);
			boxPath.close();

			x = innerLeft2;
			y = innerTop2;
			boxPath.moveTo(x,          y + length);
			boxPath.lineTo(x,          y);
			boxPath.lineTo(x + length, y);
			boxPath.close();
		}

		@Override
		public final void drawContent(Canvas canvas) {
			canvas.drawPath(boxPath, fillPaint);

			// cornerPath, the vertically widened pair, gets the 1.6 times width, matching
			// innerPath3 in the shape.
			strokePaint.setStrokeWidth(innerStrokeWidth);
			canvas.drawPath(cornerPath, strokePaint);

			strokePaint.setStrokeWidth(outerStrokeWidth);
			canvas.drawPath(tickPath, strokePaint);
		}
	}
}
