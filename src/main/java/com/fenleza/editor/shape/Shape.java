/*
 * Root of the shape hierarchy. It holds the view size, a name, the gesture mode and an
 * anchorPoint, and declares the drawing, hit-testing, touch and sizing calls every subclass
 * implements. getType returns a per-class code that isType compares after checking for null.
 */
package com.fenleza.editor.shape;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBarPainter;

public abstract class Shape{
	public static boolean isType(Shape shape, int type){
		return shape!=null && shape.getType()==type;
	}

	public final void setName(String newName){
		// The name is copied into a new String, so a null argument throws NullPointerException.
		name = new String(newName);
	}

	public final String getName(){
		return name;
	}

	public void onCenterChanged(PointF newCenterPt){
		setCenter(newCenterPt);
	}

	public final void setCenter(PointF newCenterPt) {
		anchorPoint = (anchorPoint != null)? anchorPoint : new PointF();
		// The coordinates are copied, so later changes to newCenterPt do not move anchorPoint.
		anchorPoint.set(newCenterPt.x, newCenterPt.y);
	}

	public abstract int hitTest(PointF touchPoint, float touchErrorRange);

	public abstract void drawOverlay(Canvas canvas, SeekBarPainter skin);
	public abstract void draw(Canvas canvas, boolean highQuality);

	public abstract void setSize(IntSize fileSize, float refSize);

	public abstract boolean onTouchEvent(MotionEvent event, TouchListener callBack);

	public abstract boolean containsPoint(PointF pixel, float squareHwHs);

	public abstract int getType();

	protected abstract boolean isInsideView();

	protected IntSize size = new IntSize();

	protected float referenceScale = 1;

	protected float mAuxValue = 0;

	protected String name = null;

	public int mode = 0;

	protected PointF anchorPoint = new PointF();

	public interface TouchListener{
		void onTouchCancel();
	}
}
