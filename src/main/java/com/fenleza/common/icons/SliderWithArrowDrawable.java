/*
 * Draws a slider whose active segment grows out from the middle of the track, with a perpendicular
 * tick marking that middle. The segment is green when the handle lies past the middle toward
 * endPoint and 0xFFFFC800 otherwise. The constructor scales the sizes, onInit sets the
 * orientation, the three track points and the tick length, and moveHandle positions the handle
 * relative to midPoint. moveHandle must run before any draw that gets past the points check,
 * because handlePoint is only created there.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.PointF;

public final class SliderWithArrowDrawable extends ScalableShapeDrawable {
	//data
	public int orientation = 0;//default: 0 - horizontal, 1 - vertical
	private float[] points = null;
	private float lineWidth = 0, padding = 0, activeWidth = 0, innerKnobRadius = 0, handleRadius = 0, ringStrokeWidth = 0, maxLength = 0;
	private int lineColor = 0xFFC0C0C0;
	public boolean pressed = false;
	/**
	 * midPoint sits at the pivot and is the origin of both the active segment and moveHandle's
	 * fraction.
	 */
	public PointF startPoint = null, midPoint = null, endPoint = null, handlePoint = null;
	
	//constructor
	public SliderWithArrowDrawable(float scale) {
		lineWidth = 1*scale; activeWidth = 4*scale; ringStrokeWidth = 2*scale;
		handleRadius = 14*scale; innerKnobRadius = 5*scale; padding = handleRadius+ringStrokeWidth;
		// Upper limit for the tick's length across the track.
		maxLength = 30*scale;
		points = null;
	}
	
	@Override
	protected final void onInit() {
		//determine orientation
		orientation = (width>height) ? 0 : 1;
		//recycle
		startPoint = (startPoint==null) ? new PointF() : startPoint;
		midPoint = (midPoint==null) ? new PointF() : midPoint;
		endPoint = (endPoint==null) ? new PointF() : endPoint;
		float h = 0;
		if (orientation==0) {
			startPoint.set(padding, pivotY);
			midPoint.set(pivotX, pivotY);
			endPoint.set(width-padding, pivotY);
			// The tick is capped by the cross-axis size. With scale 1 and height 48, maxLength 30
			// is below 48, so h is 15 and the tick spans 30. With height 20, h is 10 and the tick
			// spans the full height.
			if (maxLength>=height) {
				h = height*0.5f;
			} else {
				h = maxLength*0.5f;
			}
			// Two segments for drawLines: the track, then the tick through midPoint.
			points = new float[] {
				startPoint.x, startPoint.y,//line of main track 
				endPoint.x, endPoint.y,//line of main track 
				midPoint.x, midPoint.y-h,//line of arrow 
				midPoint.x, midPoint.y+h//line of arrow 
			};
		} else {
			startPoint.set(pivotX, padding);
			midPoint.set(pivotX, pivotY);
			endPoint.set(pivotX, height-padding);
			if (maxLength>=width) {
				h = width*0.5f;
			} else {
				h = maxLength*0.5f;
			}
			points = new float[] {
				startPoint.x, startPoint.y,//line of main track 
				endPoint.x, endPoint.y,//line of main track 
				midPoint.x-h, midPoint.y,//line of arrow 
				midPoint.x+h, midPoint.y//line of arrow 
			};
		}
	}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		if (points==null) return;
		//main track with arrow
		strokePaint.setColor(lineColor);
		strokePaint.setStrokeWidth(lineWidth);
		canvas.drawLines(points, strokePaint);
		//active track
		boolean isCutMode = false;
		if (orientation==0) {
			// The colour depends only on which side of midPoint the handle sits, comparing along
			// the track axis.
			isCutMode = (handlePoint.x>midPoint.x);
		} else {
			isCutMode = (handlePoint.y>midPoint.y);
		}
		strokePaint.setColor((isCutMode) ? 0xFF50BE28 : 0xFFFFC800);
		strokePaint.setStrokeWidth(activeWidth);
		canvas.drawLine(midPoint.x, midPoint.y, handlePoint.x, handlePoint.y, strokePaint);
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
	
	public final void moveHandle(float location) {
		float x = 0;
		// The fraction is measured from midPoint: 0 puts the handle on midPoint, 1 on endPoint,
		// and negative values move it toward startPoint. With mid 200 and end 368, a location of
		// 0.5 gives 284.
		if (orientation==0) { x = midPoint.x+(location*(endPoint.x-midPoint.x)); } else { x = midPoint.y+(location*(endPoint.y-midPoint.y)); }
		handlePoint = (handlePoint==null) ? new PointF() : handlePoint;
		if (orientation==0) { handlePoint.set(x, midPoint.y); } else { handlePoint.set(midPoint.x, x); }
	}
}
