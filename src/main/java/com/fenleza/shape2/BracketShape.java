/*
 * Builds and hit-tests a six-sided frame whose top-left and bottom-right corners are cut
 * diagonally, plus a small right triangle sitting in each cut corner. updatePath sizes size2 and
 * minSize from baseSize, and refresh turns size2 into fillPath and strokePath, with straight
 * corners or, when toggled is set, partly rounded ones. The same three point helpers feed both
 * path builders and the hit test, and every call shown places the figure centred on the origin.
 * containsPoint maps a tap into local, unflipped coordinates and tests it against the scaled frame
 * in one of three ways chosen by drawMode. The nested icon draws the same figure at fixed
 * fractions of iconSize.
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
 * A shape class of bracket shape
 */
public final class BracketShape extends HandleHinterBase {
	//********************************************************************
	//******** Constructors
	//********************************************************************
	public BracketShape(IntSize startPos, float density, float pivotDeltaX, PointF pivotDeltaY){
		super(startPos, density, pivotDeltaX, pivotDeltaY);

		// refresh() reads size2 and mDashEffect, so both must be set before the constructor body
		// runs.
		refresh();
	}

	/*
	 * 	corner points
	 */
	private static void addFramePoints(
			ArrayList<PointF> points
			, float width, float height, float strokeWidth
			, float offsetX, float offsetY
	){
		// The cut is 40% of the height, widened by the stroke width so the diagonal moves inward
		// as the stroke grows; e.g. width 10, height 4, strokeWidth 0.2 at offsets (-5, -2) gives
		// cornerWidth 1.8 and points (-3.2,-2), (5,-2), (5,0.2), (3.2,2), (-5,2), (-5,-0.2).
		float cornerWidth = height*0.4f + strokeWidth;
		float right = width + offsetX;
		float bottom = height + offsetY;

		// Points run clockwise on screen (y grows downward), starting at the end of the top-left
		// cut: indices 0 and 5 bound that cut, and indices 2 and 3 bound the bottom-right cut.
		// containsPoint reads points by these indices, so the order must not change.
		points.add(new PointF(offsetX + cornerWidth, offsetY));
		points.add(new PointF(right, offsetY));
		points.add(new PointF(right, bottom - cornerWidth));
		points.add(new PointF(right - cornerWidth, bottom));

		points.add(new PointF(offsetX, bottom));
		points.add(new PointF(offsetX, offsetY + cornerWidth));
	}
	private static void addTickPoints(
			ArrayList<PointF> points
			, float height, float strokeWidth
			, float offsetX, float offsetY
	){
		// The legs use height*0.4 minus the stroke width while the frame cut adds it, so the
		// triangle's hypotenuse sits 2*strokeWidth further in along each axis; with height 4 and
		// strokeWidth 0.2 the legs are 1.4 against a cut of 1.8.
		float cornerWidth = height * 0.4f - strokeWidth + 0.0f;
		float tickX = offsetX + 0.0f;
		float tickY = offsetY + 0.0f;

		// Order is the lower leg end, then the right-angle corner, then the right leg end;
		// buildDashedOutline's radius list rounds only the middle point.
		points.add(new PointF(tickX, cornerWidth + offsetY));
		points.add(new PointF(tickX, tickY));
		points.add(new PointF(cornerWidth + offsetX, tickY));
	}
	private static void addBottomPoints(
			ArrayList<PointF> points
			, float width, float height, float strokeWidth
			, float offsetX, float offsetY
	){
		// Mirror of addTickPoints at the bottom-right corner, with the same leg length; the
		// right-angle corner is again the middle point, so the tick's radius list fits these
		// points too.
		float cornerWidth = height * 0.4f - strokeWidth;
		float tickX = width + offsetX;
		float tickY = height + offsetY;

		points.add(new PointF(tickX, height - cornerWidth + offsetY));
		points.add(new PointF(tickX, tickY));
		points.add(new PointF(width - cornerWidth + offsetX, tickY));
	}

	//********************************************************************
	//******** For stroke
	//********************************************************************
	@Override
	public final void updateStroke() {
		// A new list is built on every call, holding the ids in the order 1, 2, 3, 4, 0.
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
		// Sizes derive from baseSize: baseSize 100 gives shapeSize 14, a 35 x 14 size2 and a 28 x
		// 14 minSize. size2 is created once and then updated in place.
		float shapeSize = baseSize * 0.14f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(shapeSize * 2.5f, shapeSize);
		minSize.set(shapeSize * 2.0f, shapeSize);
	}
	@Override
	public final void refresh() {
		// Both builders reset and refill fillPath and strokePath from size2, so calling this again
		// is how a change of size, toggle or dash setting reaches the paths.
		if (toggled) {
			buildDashedPaths();
		} else {
			buildPaths();
		}
	}
	@Override
	public final void setDashSpacing(int spacing){
		// Paths are rebuilt right after the base call so they pick up any dash state it changed,
		// since the stroke outline's inset is read from mDashEffect.
		super.setDashSpacing(spacing);

		refresh();
	}
	//--------  build paths
	/*
	 * 	get stroke width
	 */
	private float applyStroke(){
		// Ten percent of the current height; callers halve it, e.g. height 14 gives 1.4, used as
		// 0.7.
		return size2.height*0.1f;
	}
	private void buildPaths() {
		//--------  build fill path
		fillPath = fillPath != null ? fillPath : new Path();
		fillPath.reset();
		float strokeWidth = applyStroke() * 0.5f;
		buildOutline(fillPath, strokeWidth);

		//--------  stroke path
		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();
		// The stroke outline is pushed further in by 1.2 times half of mMaxLength: with height 14
		// and mMaxLength 2 the inset grows from 0.7 to 1.9, which widens the frame's cuts and
		// shortens the triangles' legs.
		float maxDashWidth = mDashEffect.params.mMaxLength * 0.5f;
		strokeWidth += 1.2f*maxDashWidth;
		buildOutline(strokePath, strokeWidth);
	}
	private void buildOutline(Path path, float strokeWidth){
		//--------  square
		ArrayList<PointF> points = new ArrayList<>();
		// Three closed subpaths are appended to the same path, the frame, then the top-left
		// triangle, then the bottom-right triangle; each loop opens its subpath with moveTo at
		// index 0.
		addFramePoints(points, size2.width, size2.height, strokeWidth, size2.width*-0.5f, size2.height*-0.5f);
		for (int i=0; i<points.size(); i++) {
			PointF point = points.get(i);
			if (i==0) {
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
			}
		}
		path.close();
		//--------  tick
		points.clear();
		addTickPoints(points, size2.height, strokeWidth, size2.width*-0.5f, size2.height*-0.5f);
		for (int i=0; i<points.size(); i++) {
			PointF point = points.get(i);
			if (i==0) {
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
			}
		}
		path.close();
		//--------  bottom
		points.clear();
		addBottomPoints(points, size2.width, size2.height, strokeWidth, size2.width*-0.5f, size2.height*-0.5f);
		for (int i=0; i<points.size(); i++) {
			PointF point = points.get(i);
			if (i==0) {
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
			}
		}
		path.close();
	}
	private void buildDashedPaths() {
		//--------  build fill path
		fillPath = fillPath != null ? fillPath : new Path();
		fillPath.reset();
		float strokeWidth = applyStroke() * 0.5f;
		buildDashedOutline(fillPath, strokeWidth);

		//--------  stroke path
		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();
		// Same insets as buildPaths, so the plain and rounded variants keep identical geometry
		// apart from the corners.
		float maxDashWidth = mDashEffect.params.mMaxLength * 0.5f;
		strokeWidth += 1.2f*maxDashWidth;
		buildDashedOutline(strokePath, strokeWidth);
	}

	private void buildDashedOutline(Path path, float strokeWidth){
		// The corner radius is ten percent of the height and does not depend on strokeWidth, e.g.
		// 1.4 for height 14.
		float cornerWidth = size2.height * 0.1f;

		//--------  corner points
		ArrayList<PointF> points = new ArrayList<>();
		addFramePoints(points, size2.width, size2.height, strokeWidth, size2.width*-0.5f, size2.height*-0.5f);

		//--------  square with rounded right-top and left-bottom corners
		ArrayList<Float> radiusList = new ArrayList<>();
		// Radii are listed index for index with the points, with zero for the four points that lie
		// on the cuts.
		for (int i=0; i<points.size(); i++) {
			switch (i) {
				case 1:
				case 4:
					radiusList.add(cornerWidth); break;
				default:
					radiusList.add(0.0f);
			}
		}
		CurvePaths.addCornerPolygon(path, points, radiusList);
		//--------  tick
		radiusList.clear();
		radiusList.add(0.0f);//<--radius: tick's left -bottom
		// Only the middle point, the triangle's right-angle corner, is rounded.
		radiusList.add(cornerWidth);
		radiusList.add(0.0f);//<--radius: tick's top -right

		points.clear();
		addTickPoints(points, size2.height, strokeWidth, size2.width*-0.5f, size2.height*-0.5f);
		CurvePaths.addCornerPolygon(path, points, radiusList);
		//--------  bottom
		points.clear();
		// The tick's radius list is reused unchanged, which works because addBottomPoints also
		// puts the right-angle corner in the middle.
		addBottomPoints(points, size2.width, size2.height, strokeWidth, size2.width*-0.5f, size2.height*-0.5f);
		CurvePaths.addCornerPolygon(path, points, radiusList);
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

		// The shape is scaled up to the tap's space rather than the tap scaled down, so size and
		// stroke inset are multiplied by totalScale while tapAreaRadius is used as given.
		float totalScale = getTotalScale();
		float shapeWidth = size2.width * totalScale;
		float shapeHeight = size2.height * totalScale;

		// Bounding box of the scaled shape centred on the origin; modes 0, 1 and 2 all test
		// against it.
		RectF innerRect = new RectF(
				shapeWidth*-0.5f, shapeHeight*-0.5f
				, shapeWidth*0.5f, shapeHeight*0.5f
		);

		//--------  corner points
		ArrayList<PointF> cornerPoints = new ArrayList<>();

		// shape test by draw mode
		switch (drawMode) {
			case 1 : {
				// Same inset that buildPaths uses for strokePath, multiplied by totalScale.
				float strokeWidth = applyStroke() * 0.5f;
				float maxDashWidth = mDashEffect.params.mMaxLength * 0.5f;
				strokeWidth += 1.2f*maxDashWidth;
				strokeWidth *= totalScale;
				addFramePoints(cornerPoints, shapeWidth, shapeHeight, strokeWidth, shapeWidth*-0.5f, shapeHeight*-0.5f);
				// Index 0 ends the top-left cut and index 3 starts the bottom-right cut, so
				// together they span the frame's straight middle section across its full height.
				PointF topLeft = cornerPoints.get(0);
				PointF bottomRight = cornerPoints.get(3);
				// Margins are ten percent of that span; e.g. a scaled size of 35 x 14 with inset
				// 1.9 gives cornerWidth 7.5, points 0 and 3 at (-10,-7) and (10,7), offsetX 2 and
				// offsetY 1.4.
				float offsetX = (bottomRight.x - topLeft.x)*0.1f;
				float offsetY = (bottomRight.y - topLeft.y)*0.1f;

				RectF midRect = new RectF(
						topLeft.x, topLeft.y + offsetY
						, bottomRight.x, bottomRight.y - offsetY
				);
				// A tap in the hollow middle is a miss; in the example that is x from -10 to 10
				// and y from -5.6 to 5.6.
				if (midRect.contains(rp.x, rp.y)) {
					return false;

				} else {
					{   //   inside the bottom-right corner
						PointF midLeftTop = cornerPoints.get(2);
						// Column from the start of the bottom-right cut to point 2 pulled left by
						// offsetX (x from 10 up to 15.5 in the example); a tap whose y lies
						// between the top margin and the line through the two points below is in
						// the hollow and misses.
						if (bottomRight.x<=rp.x && rp.x<midLeftTop.x -offsetX){
							PointF leftTop = new PointF(bottomRight.x, bottomRight.y - offsetY);
							PointF rightBottom = new PointF(midLeftTop.x - offsetX, midLeftTop.y);
							float a = (rightBottom.y - leftTop.y)/(rightBottom.x - leftTop.x);
							float b = rightBottom.y - a * rightBottom.x;
							if ( topLeft.y + offsetY <rp.y && rp.y<a*rp.x+b){
								return false;
							}
						}
					}
					{   //   inside the top-left corner
						PointF midRightLeftTop = cornerPoints.get(5);
						// Mirror test for the top-left cut: the column runs from point 5's x plus
						// offsetX to topLeft.x, and y must lie between the line through the two
						// points below and the bottom margin.
						if (midRightLeftTop.x + offsetX<rp.x && rp.x<=topLeft.x){
							PointF leftTop = new PointF(topLeft.x, topLeft.y + offsetY);
							PointF rightBottom = new PointF(midRightLeftTop.x + offsetX, midRightLeftTop.y);
							float a = (rightBottom.y - leftTop.y)/(rightBottom.x - leftTop.x);
							float b = rightBottom.y - a * rightBottom.x;
							if ( a*rp.x+b<rp.y && rp.y<bottomRight.y - offsetY){
								return false;
							}
						}
					}
					// Any tap left over in this mode hits only if it is near the outline checked
					// by hitTestRect.
					return hitTestRect(innerRect, rp, tapAreaRadius);
				}
			}
			case 2 : {
				// Solid test: any point in the bounding box hits, and points outside it can still
				// hit through the outline check.
				if (innerRect.contains(rp.x, rp.y)) {
					return true;

				} else {
					return hitTestRect(innerRect, rp, tapAreaRadius);
				}
			}
			case 0: {
				// Plain box test with no tap tolerance.
				return innerRect.contains(rp.x, rp.y);
			}
			default: return false;
		}
	}
	/**
	 * Checks six segments in turn, the four edges of rect and the two diagonals cutting its
	 * top-left and bottom-right corners by 40% of its height (as addFramePoints does without
	 * stroke inset), and returns true at the first one LineHitUtils.isPointNearLine accepts for
	 * tapAreaRadius.
	 */
	private static boolean hitTestRect(RectF rect, PointF rp, float tapAreaRadius){
		if (LineHitUtils.isPointNearLine(
				rect.left, rect.top, rect.right, rect.top, rp.x, rp.y, tapAreaRadius)) {
			return true;
		}else if (LineHitUtils.isPointNearLine(
				rect.right, rect.top, rect.right, rect.bottom, rp.x, rp.y, tapAreaRadius)) {
			return true;
		}else if (LineHitUtils.isPointNearLine(
				rect.right, rect.bottom, rect.left, rect.bottom, rp.x, rp.y, tapAreaRadius)) {
			return true;
		}else if (LineHitUtils.isPointNearLine(
				rect.left, rect.bottom, rect.left, rect.top, rp.x, rp.y, tapAreaRadius)) {
			return true;
		}
		float deltaY = rect.height()*0.4f;
		if (LineHitUtils.isPointNearLine(
				rect.right, rect.bottom - deltaY, rect.right - deltaY, rect.bottom, rp.x, rp.y, tapAreaRadius)) {
			return true;
		}else if (LineHitUtils.isPointNearLine(
				rect.left, rect.top + deltaY, rect.left + deltaY, rect.top, rp.x, rp.y, tapAreaRadius)) {
			return true;
		}
		return false;
	}

	//********************************************************************
	//******** Public methods
	//********************************************************************
	@Override
	public final float getHandleRadius() {
		// Same 0.14 factor that updatePath applies to baseSize.
		return 0.14f;
	}
	@Override
	public final boolean canScale() {
		return false;
	}

	//********************************************************************
	//******** Nested icon in it
	//********************************************************************
	public static final class BracketIcon extends IconDrawable {
		//********************************************************************
		//******** for path
		//********************************************************************
		@Override
		public final void updateShape() {
			// The box spans 80% of iconSize across and 54% down, and radius, half its height, is
			// used as a straight diagonal cut; at iconSize 100 the box is (10,23)-(90,77), the cut
			// 27 and the stroke width 2.
			RectF rect = new RectF(
					iconSize*0.1f, iconSize*0.23f,
					iconSize*0.9f, iconSize*0.77f
			);
			float radius = rect.height() * 0.5f;
			float sw = iconSize * 0.02f;
			//--------  path
			path = path != null ? path : new Path();
			path.reset();
			path.moveTo(rect.left + radius, rect.top);
			path.lineTo(rect.right, rect.top);
			path.lineTo(rect.right, rect.bottom-radius);
			path.lineTo(rect.right-radius, rect.bottom);

			path.lineTo(rect.left, rect.bottom);
			path.lineTo(rect.left, rect.top+radius);
			path.close();

			// Triangle legs shrink by 10% of the box height and by the stroke width, 27 - 5.4 - 2
			// = 19.6 at iconSize 100, which leaves a gap to the frame's diagonals.
			radius -= rect.height() * 0.1f;
			radius -= sw;
			path.moveTo(rect.right, rect.bottom-radius);
			path.lineTo(rect.right, rect.bottom);
			path.lineTo(rect.right - radius, rect.bottom);
			path.close();
			path.moveTo(rect.left, rect.top + radius);
			path.lineTo(rect.left, rect.top);
			path.lineTo(rect.left + radius, rect.top);
			path.close();

			//--------  paint
			strokePaint.setStrokeWidth(sw);			//  set Stroke Width
		}

		/**
		 * path stays null until updateShape runs, so that must happen before drawing. Fill alpha
		 * is forced to 0xA0 on each draw, then the stroke is drawn over the same path.
		 */
		@Override
		public final void drawContent(Canvas canvas) {
			//--------  shape
			fillPaint.setAlpha(0xA0);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
		//--------  for path
		private Path path = null;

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
		 * Constructs a BracketIcon with white; the argument is not used
		 */
		public BracketIcon(byte dummy){
			super(Color.WHITE);
		}
		/**
		 * Constructs a BracketIcon
		 */
		public BracketIcon(){
		}
	}
}
