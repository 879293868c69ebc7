/*
 * Draws a slider: a thin grey track, a thicker segment from the track start to the handle, and a
 * knob whose look depends on pressed. The constructor scales the sizes, onInit picks the
 * orientation and track ends from width and height, and moveHandle places the knob by fraction.
 * clampToRange and toFraction map a touch coordinate back to such a fraction. moveHandle must run
 * before any draw that gets past the points check, because handlePoint is only created there.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.PointF;

public final class SliderDrawable extends ScalableShapeDrawable {
	//data
	private int orientation = 0;//default: 0 - horizontal, 1 - vertical
	private float[] points = null;
	private float lineWidth = 0, padding = 0, activeWidth = 0, innerKnobRadius = 0, handleRadius = 0, ringStrokeWidth = 0;
	private int lineColor = 0xFFC0C0C0;
	public boolean pressed = false;
	/**
	 * startPoint and endPoint are the track ends; handlePoint stays null until moveHandle is
	 * called.
	 */
	private PointF startPoint = null, endPoint = null, handlePoint = null;
	
	//constructor
	public SliderDrawable(float scale) {
		lineWidth = 1*scale; activeWidth = 4*scale; ringStrokeWidth = 2*scale;
		// Padding is the knob radius plus the ring stroke, so a knob at either end stays inside
		// the bounds. For scale 2 that is 28 + 4 = 32.
		handleRadius = 14*scale; innerKnobRadius = 5*scale; padding = handleRadius+ringStrokeWidth;
		points = null;
	}
	
	@Override
	protected final void onInit() {
		//determine orientation
		orientation = (width>height) ? 0 : 1;
		//recycle
		startPoint = (startPoint==null) ? new PointF() : startPoint;
		endPoint = (endPoint==null) ? new PointF() : endPoint;
		if (orientation==0) {
			startPoint.set(padding, pivotY);
			endPoint.set(width-padding, pivotY);
			// A single segment of four floats, the layout drawLines reads.
			points = new float[] { startPoint.x, startPoint.y, endPoint.x, endPoint.y };
		} else {
			startPoint.set(pivotX, padding);
			endPoint.set(pivotX, height-padding);
			points = new float[] { startPoint.x, startPoint.y, endPoint.x, endPoint.y };
		}
	}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		if (points==null) return;
		//main track
		strokePaint.setColor(lineColor);
		strokePaint.setStrokeWidth(lineWidth);
		canvas.drawLines(points, strokePaint);
		//active track
		strokePaint.setColor(0xFF00C8FF);
		strokePaint.setStrokeWidth(activeWidth);
		// The segment runs from startPoint to the knob, so it lengthens as the knob moves toward
		// endPoint.
		canvas.drawLine(startPoint.x, startPoint.y, handlePoint.x, handlePoint.y, strokePaint);
		//handle knob
		if (pressed) {
			fillPaint.setColor(0x88C8F0FF);//halo
			canvas.drawCircle(handlePoint.x, handlePoint.y, handleRadius, fillPaint);
			fillPaint.setColor(0xFF00C8FF);
			canvas.drawCircle(handlePoint.x, handlePoint.y, innerKnobRadius, fillPaint);
			strokePaint.setColor(0xFF00C8FF);
			strokePaint.setStrokeWidth(ringStrokeWidth);
			canvas.drawCircle(handlePoint.x, handlePoint.y, handleRadius, strokePaint);
		} else {
			fillPaint.setColor(0x8864D2FF);//halo
			canvas.drawCircle(handlePoint.x, handlePoint.y, handleRadius, fillPaint);
			fillPaint.setColor(0xFF00C8FF);
			canvas.drawCircle(handlePoint.x, handlePoint.y, innerKnobRadius, fillPaint);
		}
	}
	
	public final boolean hasPoints() { return (points!=null); }
	
	/**
	 * Linear interpolation along the track axis: 0 gives startPoint and 1 gives endPoint. With
	 * start 32 and end 368, a location of 0.5 gives 200. The cross-axis coordinate is copied from
	 * startPoint.
	 */
	public final void moveHandle(float location) {
		float x = 0;
		if (orientation==0) { x = startPoint.x+(location*(endPoint.x-startPoint.x)); } else { x = startPoint.y+(location*(endPoint.y-startPoint.y));	}
		handlePoint = (handlePoint==null) ? new PointF() : handlePoint;
		if (orientation==0) { handlePoint.set(x, startPoint.y); } else { handlePoint.set(startPoint.x, x); }
	}
	
	/**
	 * Returns only the coordinate along the track axis, limited to the span from startPoint to
	 * endPoint; the other coordinate is ignored.
	 */
	public final float clampToRange(float x, float y) {
		float position = (orientation==0) ? x : y;
		float maxLineValue = (orientation==0) ? endPoint.x : endPoint.y;
		float minLineValue = (orientation==0) ? startPoint.x : startPoint.y;
		if (position<minLineValue) position = minLineValue;
		return (position>maxLineValue) ? maxLineValue : position;
	}
	
	/**
	 * True only when position equals the handle's coordinate along the track axis exactly.
	 */
	public final boolean isAtHandle(float position) {
		float handleValue = (orientation==0) ? handlePoint.x : handlePoint.y;
		return (position==handleValue);
	}

	/**
	 * Inverse of moveHandle: with start 32 and end 368, a value of 200 gives (200-32)/336 = 0.5.
	 * Values outside the track give results below 0 or above 1 unless they are clamped first.
	 */
	public final float toFraction(float value) {
		float startValue = (orientation==0) ? startPoint.x : startPoint.y;
		float endValue = (orientation==0) ? endPoint.x : endPoint.y;
		return (value-startValue)/(endValue-startValue);
	}
}
