/*
 * Builds and hit-tests a hexagon: a rectangle whose top-left and bottom-right corners are cut
 * diagonally by a fifth of its height. updatePath fixes size2, minSize and maxSize.height from
 * baseSize, and refresh turns size2 into basePath with straight corners, or with every corner
 * rounded when toggled is set. containsPoint moves a tap into local, unflipped coordinates,
 * rebuilds the same six points at the scaled size and picks a test by drawMode, using
 * isPointInside for area tests and LineHitUtils for outline tests. The nested icon draws the same
 * outline at fixed fractions of iconSize.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * A shape class of pointer shape
 */
public final class PointerShape extends HandleHinterBase {
	//********************************************************************
	//******** Constructors
	//********************************************************************
	public PointerShape(IntSize startPos, float density, float pivotDeltaX, PointF pivotDeltaY){
		super(startPos, density, pivotDeltaX, pivotDeltaY);

		refresh();
	}

	/*
	 * 	corner points and path shape
	 */
	private static void addPointerPoints(
			ArrayList<PointF> points
			, float width, float height
			, float offsetX, float offsetY
	){
		// The cut is 20% of the height with no stroke term; width 30 and height 15 at offsets
		// (-15,-7.5) give points (-12,-7.5), (15,-7.5), (15,4.5), (12,7.5), (-15,7.5), (-15,-4.5).
		// Indices 0 and 5 bound the top-left cut and 2 and 3 the bottom-right one, and
		// isPointInside depends on this order.
		float right = width + offsetX;
		float bottom = height + offsetY;
		float pointWidth = height * 0.2f;

		points.add(new PointF(offsetX + pointWidth, offsetY));
		points.add(new PointF(right, offsetY));
		points.add(new PointF(right, bottom - pointWidth));
		points.add(new PointF(right - pointWidth, bottom));

		points.add(new PointF(offsetX, bottom));
		points.add(new PointF(offsetX, offsetY + pointWidth));
	}

	//********************************************************************
	//******** For stroke
	//********************************************************************
	@Override
	public final void updateStroke() {
		// A new list is built on each call, ids in the order 1, 2, 3, 4, 0.
		handleIds = new ArrayList<Integer>();	//  handle ids
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	//********************************************************************
	//******** Abstract methods of things about paths
	//********************************************************************
	@Override
	public final void updatePath() {
		// baseSize 100 gives shapeSize 15, a 30 x 15 size2 and minSize, and a maximum height of
		// 30; size2 is reused once created.
		float shapeSize = baseSize * 0.15f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(shapeSize * 2.0f, shapeSize);
		minSize.set(shapeSize * 2.0f, shapeSize);
		maxSize.height = shapeSize * 2.0f;
	}
	@Override
	public final void refresh() {
		//--------  corner points
		ArrayList<PointF> cornerPoints = new ArrayList<PointF>();
		// Points are built centred on the origin from the current size2, so a size change reaches
		// basePath only through another refresh.
		addPointerPoints(cornerPoints, size2.width, size2.height, size2.width*-0.5f, size2.height*-0.5f);

		//--------  path
		basePath = basePath != null ? basePath : new Path();
		basePath.reset();
		if (toggled) {
			//--------  radius list
			float radius = size2.height * 0.08f;
			float radius2 = size2.height * 0.056f;
			ArrayList<Float> radiusList = new ArrayList<>();
			for (int i=0; i<cornerPoints.size(); i++) {
				switch (i) {
					case 1:
					case 4:
						radiusList.add(radius); break;
					default:
						radiusList.add(radius2);
				}
			}

			CurvePaths.addCornerPolygon(basePath, cornerPoints, radiusList);
		} else {
			// Straight segments through the six points, closed back to index 0.
			for (int i=0; i<cornerPoints.size(); i++) {
				PointF cornerPoint = cornerPoints.get(i);
				if (i==0) {
					basePath.moveTo(cornerPoint.x, cornerPoint.y);
				} else {
					basePath.lineTo(cornerPoint.x, cornerPoint.y);
				}
			}
			basePath.close();
		}
	}

	//********************************************************************
	//******** Public methods related to cursor appearance
	//********************************************************************
	@Override
	public final boolean containsPoint(PointF point, float tapAreaRadius) {
		//--------  to tap point relative to the shape's local transform
		//  get relative point
		PointF rp = toLocalPoint( point );
		//  unflip the relative point according to the shape's flip states
		rp.x *= flipX ? -1 : 1;
		rp.y *= flipY ? -1 : 1;

		// The shape is scaled to the tap's space instead of scaling the tap down, so tapAreaRadius
		// is applied unscaled.
		float totalScale = getTotalScale();
		float shapeWidth = size2.width * totalScale;
		float shapeHeight = size2.height * totalScale;

		//--------  corner points
		ArrayList<PointF> cornerPoints = new ArrayList<>();
		addPointerPoints(cornerPoints, shapeWidth, shapeHeight, shapeWidth*-0.5f, shapeHeight*-0.5f);

		// shape test by draw mode
		switch (drawMode) {
			case 1: {
				// The margin is 10% of the full height, since points 0 and 3 lie on the top and
				// bottom; the box between the two cut columns, minus that margin, is hollow and
				// misses, and any other tap is checked against the closed outline.
				float lineBoundaryWidth = (cornerPoints.get(3).y - cornerPoints.get(0).y) *0.1f;
				RectF rect = new RectF(
						cornerPoints.get(0).x, cornerPoints.get(0).y + lineBoundaryWidth
						, cornerPoints.get(3).x, cornerPoints.get(3).y - lineBoundaryWidth
				);
				if (rect.contains(rp.x, rp.y)) {
					return false;

				} else {
					return LineHitUtils.isPointNearPolyline(cornerPoints, rp, tapAreaRadius, true);
				}
			}
			case 2 :
				// Area test first; a tap outside the hexagon can still hit through the outline
				// check.
				if (isPointInside(cornerPoints, rp)) {
					return true;

				} else {
					return LineHitUtils.isPointNearPolyline(cornerPoints, rp, tapAreaRadius, true);
				}
			case 0:
				// Area test only, with no tap tolerance.
				return isPointInside(cornerPoints, rp);
			default: return false;
		}
	}
	/**
	 * Rejects anything outside the bounding box, then in either cut column compares y with the
	 * line through that cut's two points; in the middle column the bounding check alone decides.
	 * Edges count as inside. In the 30 x 15 example, tap (-14,-7) is in the left column where the
	 * line gives y = -5.5, and -7 lies above it, so it is outside.
	 */
	private static boolean isPointInside(ArrayList<PointF> cornerPoints, PointF rp) {
		PointF leftTop = cornerPoints.get(0);
		PointF rightBottom = cornerPoints.get(3);
		if (rp.y<leftTop.y || rp.y>rightBottom.y) {
			return false;
		}
		if (rp.x<cornerPoints.get(5).x || rp.x>cornerPoints.get(1).x) {
			return false;
		}
		if (rp.x<leftTop.x) {
			PointF leftPoint = cornerPoints.get(5);
			float a = (leftPoint.y-leftTop.y)/(leftPoint.x-leftTop.x);
			float b = leftPoint.y - a*leftPoint.x;
			return (a*rp.x+b<=rp.y && rp.y<=rightBottom.y);

		} else if (rp.x>rightBottom.x) {
			// Right cut column: y must lie between the top edge and the line through points 3 and
			// 2.
			PointF leftPoint = cornerPoints.get(2);
			float a = (leftPoint.y-rightBottom.y)/(leftPoint.x-rightBottom.x);
			float b = leftPoint.y - a*leftPoint.x;
			return (leftTop.y<=rp.y && rp.y<=a*rp.x+b);

		} else {	// leftTop.x <= rp.x <= rightBottom.x
			return true;
		}
	}

	//********************************************************************
	//******** Public methods
	//********************************************************************
	@Override
	public final float getHandleRadius() {
		// Same 0.15 factor that updatePath applies to baseSize.
		return 0.15f;
	}
	@Override
	public final boolean canScale() {
		return false;
	}

	//********************************************************************
	//******** Nested icon in it
	//********************************************************************
	public static final class PointerIcon extends IconDrawable {
		//--------  for path
		private Path path = null;

		//********************************************************************
		//******** for path
		//********************************************************************
		@Override
		public final void updateShape() {
			// The box spans 10% to 90% across and 23% to 77% down with a cut of 13% of iconSize;
			// at iconSize 100 that is an 80 x 54 box cut by 13 and stroked at width 4.
			float radius4 = iconSize * 0.13f;
			float left = iconSize * 0.1f;
			float top = iconSize * 0.23f;
			float right = iconSize * 0.9f;
			float bottom = iconSize * 0.77f;

			//--------  path
			path = path != null ? path : new Path();
			path.reset();
			path.moveTo(left+radius4, top);
			path.lineTo(right, top);
			path.lineTo(right, bottom-radius4);
			path.lineTo(right-radius4, bottom);

			path.lineTo(left, bottom);
			path.lineTo(left, top+radius4);
			path.close();

			//--------  paint
			strokePaint.setStrokeWidth(iconSize*0.04f);			//  set Stroke Width
		}

		/**
		 * path stays null until updateShape runs. Fill alpha is set to 0xA0 on every draw, before
		 * the fill and stroke passes.
		 */
		@Override
		public final void drawContent(Canvas canvas) {
			//--------  shape
			fillPaint.setAlpha(0xA0);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

		//********************************************************************
		//******** Override: for initialization
		//********************************************************************
		@Override
		public final void onInit(){
		}

		//********************************************************************
		//******** Constructors
		//********************************************************************
		/**
		 * Constructs a PointerIcon with white; the argument is not used
		 */
		public PointerIcon(byte dummy){
			super(Color.WHITE);
		}
		/**
		 * Constructs a PointerIcon
		 */
		public PointerIcon(){
		}
	}
}
