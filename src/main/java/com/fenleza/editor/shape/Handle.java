/*
 * Adds box geometry and handle dragging to a transformable shape. size2 holds the unscaled width
 * and height, which getBounds and getExpandedBounds turn into a rectangle around the origin using
 * the total scale. Resizing takes two steps: onCenterChanged stores in tempPoint the edge point
 * for the active handle mode, 200 to 203. applyResize then scales size2 by the ratio from
 * computeIntersectionRatio, clamps it to minSize and maxSize, and moves center so that point stays
 * on the edge. onTouchEvent forwards moves to the subclass's onHandleDrag and resets mode when a
 * gesture ends.
 */
package com.fenleza.editor.shape;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.Vector2D;

import java.util.ArrayList;

public abstract class Handle extends TransformableShape {
	protected AspectRatio size2 = null;

	protected AspectRatio minSize = null;

	protected AspectRatio maxSize = null;

	protected RectF mBoundsRect = null;
	protected RectF mExpandedRect = null;

	protected Paint fillPaint = null;

	protected Paint strokePaint = null;

	protected ArrayList<Integer> handleIds = null;

	protected PointF tempPoint = null;

	public Handle(IntSize rootSize, float refSize, float baseSize, PointF centerPt) {
		// baseSize is stored before setReferenceSize, since that call divides the reference size
		// by it to get mSizeRatio.
		this.baseSize = baseSize;

		setReferenceSize(rootSize, refSize);
		setCenterFromPoint(centerPt);

		// A negative bound means no limit in clamp, so new shapes start unconstrained.
		minSize = new AspectRatio(-1f,-1f);
		maxSize = new AspectRatio(-1f,-1f);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.MITER);
	}

	protected final RectF getExpandedBounds(){
		float newScale = getTotalScale();
		// margin widens the box on every side; with refSize 1080 it adds 27 pixels beyond the
		// scaled half-size.
		float boundsRight = size2.width * 0.5f * newScale +  margin;
		float boundsBottom = size2.height * 0.5f * newScale +  margin;

		mExpandedRect = (mExpandedRect != null)? mExpandedRect : new RectF();
		mExpandedRect.set(  -boundsRight, -boundsBottom, boundsRight, boundsBottom);

		return mExpandedRect;
	}

	protected final RectF getBounds() {
		float newScale = getTotalScale();

		float boundsRight = size2.width * 0.5f * newScale;
		float boundsBottom = size2.height * 0.5f * newScale;

		// The same RectF is reused on every call, so a returned rectangle is overwritten by the
		// next call.
		mBoundsRect = (mBoundsRect != null)? mBoundsRect : new RectF();
		mBoundsRect.set(-boundsRight, -boundsBottom, boundsRight, boundsBottom);

		return mBoundsRect;
	}

	protected final void setPointOnCircle(float radius, double radian){
		tempPoint = (tempPoint != null)? tempPoint : new PointF();
		tempPoint.set(
			center.x + radius*(float)Math.cos(radian),
			center.y + radius*(float)Math.sin(radian)
		);
	}

	protected final float computeIntersectionRatio(Vector2D lineDir1, Vector2D lineDir2){
		Vector2D crossDir = new Vector2D(lineDir1, lineDir2);
		Vector2D refDir = new Vector2D(tempPoint, center);
		// reverse is true when the dot product of the vector built from the two directions and the
		// vector built from tempPoint and center is positive.
		boolean	reverse = crossDir.dot(refDir) > 0;

		// ratio of the projections of both directions onto the handle-to-center direction
		float ratio = lineDir2.dot(refDir) / lineDir1.dot(refDir);

		// The ratio is returned only when it is in [0,1] without reverse, or above 1 with reverse;
		// every other case gives 1, which leaves the size unchanged. Example: 0.8 without reverse
		// gives 0.8, 1.3 without reverse gives 1, and -0.5 gives 1.
		if(ratio < 0){ return 1; }
		else{
			if(0<= ratio && ratio <=1){
				if(reverse){ return 1;
				}else{ return ratio; }
			}else{
				if(reverse){ return ratio;
				}else{ return 1; }
			}
		}
	}

	/**
	 * tempPoint must already be set for this mode by onCenterChanged. The centre is placed half
	 * the new size away from it, so that point stays on the shape's edge.
	 */
	protected boolean applyResize(Vector2D lineDir1, Vector2D lineDir2, int modeCP){
		float	ratio = computeIntersectionRatio(lineDir1, lineDir2);
		int		degree = rotation;
		boolean	changed = true;
		float	offset;


		switch(modeCP){
			case 200:
			{
				// right handle
				float orgWidth = size2.width;

				// Example: width 100, ratio 1.2 and no bounds give 120. With total scale 1 the
				// offset is 60, so with rotation 0 and tempPoint (300,200) the centre moves 180
				// degrees away to (240,200).
				size2.width *= ratio;
				size2.width = clamp(size2.width, minSize.width, maxSize.width);

				offset = size2.width * getTotalScale() * 0.5f;
				degree += 180;
				// When the clamp keeps the width at its old value, changed becomes false and the
				// centre is not moved.
				if(orgWidth == size2.width){
					changed = false;
				}
				break;
			}
			case 201:
			{
				// bottom handle
				float orgHeight = size2.height;

				size2.height *= ratio;
				size2.height = clamp(size2.height, minSize.height, maxSize.height);
				offset = size2.height * getTotalScale() * 0.5f;
				degree += 270;
				if(orgHeight == size2.height){
					changed = false;
				}
				break;
			}
			case 202:
			{
				// left handle
				float orgWidth = size2.width;

				size2.width *= ratio;
				size2.width = clamp(size2.width, minSize.width, maxSize.width);
				offset = size2.width * getTotalScale() * 0.5f;
				degree += 0;
				if(orgWidth == size2.width){
					changed = false;
				}
				break;
			}
			case 203:
			{
				// top handle
				float orgHeight = size2.height;

				size2.height *= ratio;
				size2.height = clamp(size2.height, minSize.height, maxSize.height);
				offset = size2.height * getTotalScale() * 0.5f;
				degree += 90;
				if(orgHeight == size2.height){
					changed = false;
				}
				break;
			}
			default:
				offset = 0;
				break;
		}


		// degrees to radians
		double	radian = degree * 0.017453292519943295;
		if (changed) {
			setCenterXY(
				tempPoint.x + offset * (float) Math.cos(radian),
				tempPoint.y + offset * (float) Math.sin(radian)
			);
		}

		return changed;
	}

	@Override
	public void onCenterChanged(PointF newCenterPt){
		super.onCenterChanged(newCenterPt);

		DebugLog.verbose("CheckRefPt", "center = ("+center.x+", "+center.y+")");

		// place the reference point on the edge opposite to the dragged handle
		switch (mode){
			case 200:
				setPointOnCircle(size2.width * getTotalScale() * .5f,
					rotation * 0.017453292519943295);
				return;
			case 201:
				setPointOnCircle(size2.height * getTotalScale() * .5f,
					(rotation + 90) * 0.017453292519943295);
				return;
			case 202:
				setPointOnCircle(size2.width * getTotalScale() * .5f,
					(rotation + 180) * 0.017453292519943295);
				return;
			case 203:
				setPointOnCircle(size2.height * getTotalScale() * .5f,
					(rotation + 270) * 0.017453292519943295);
				break;
		}
	}

	@Override
	public final void setSize(IntSize fileSize, float refSize){
		setReferenceSize(fileSize, refSize);
		updateCenterFromNormalizedPt();
	}

	@Override
	protected final boolean isInsideView(){
		RectF viewBounds = new RectF();
		rotationMatrix = (rotationMatrix != null)? rotationMatrix : new Matrix();
		rotationMatrix.reset();
		// The box is rotated by minus rotation; mapRect returns the axis-aligned rectangle around
		// the result, which is then moved to center.
		rotationMatrix.setRotate(-rotation);
		rotationMatrix.mapRect(
			viewBounds,
			getBounds()
		);
		viewBounds.offset(center.x, center.y);

		// The shape counts as outside only when its box lies wholly beyond one edge of size;
		// partial overlap keeps it inside.
		if (viewBounds.right < 0) return false;
		if (viewBounds.left > size.width) return false;
		if (viewBounds.bottom < 0) return false;
		if (viewBounds.top > size.height) return false;

		return true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event, TouchListener listener){
		PointF newPoint = new PointF(event.getX(), event.getY());

		switch (event.getActionMasked()){
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:

				// Ending a gesture calls onTouchCancel only when mode is 3 and the shape has left
				// the view; otherwise mode goes back to 1. Either way false is returned.
				if (mode == 3 && !isInsideView()){
					listener.onTouchCancel();
				} else {
					mode = 1;
				}
				return false;

			case  MotionEvent.ACTION_MOVE:
				// anchorPoint, which setCenter fills, is passed as the old point and the raw event
				// position as the new one.
				onHandleDrag(mode, anchorPoint, newPoint);

				return true;
		}

		return true;
	}

	@Override
	public boolean containsPoint(PointF pixel, float squareHwHs){
		PointF p = toLocalPoint(pixel);

		// The flip is undone so the local point matches the unflipped bounds that draw's negative
		// scale produces.
		p.x *= (flipX? -1 : 1);
		p.y *= (flipY? -1 : 1);

		return getBounds().contains(p.x, p.y);
	}

	public static float clamp(float value, float min, float max){
		// Each bound is ignored when negative. Example: clamp(5, -1, 3) gives 3, and clamp(5, -1,
		// -1) gives 5.
		if (min >= 0){
			if (value < min)
				value = min;
		}

		if (max >= 0) {
			if (value > max)
				value = max;
		}

		return value;
	}

	protected abstract boolean onHandleDrag(int mode, PointF oldPoint, PointF newPoint);

	protected abstract void updatePath();
	protected abstract float getHandleRadius();

	protected abstract void updateStroke();
	protected abstract void refresh();

	@Override
	protected final void onScaleChanged(){
	}
}
