package com.fenleza.collage.grid;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * A line between neighbouring cells, positioned relative to the canvas size.
 * Type 1 is a horizontal line, type 2 a vertical one; type 0 lines are not draggable.
 */
public final class GridLine{
	int type = 0;
	PointF position = null;

	public GridLine(int type, float x, float y){
		this.type = type;
		position = new PointF(x, y);
	}

	/**
	 * Sets the coordinate along the line (x for a horizontal line), which is where its handle
	 * sits.
	 */
	public final void setCoordinate(float coord){
		switch(type){
			case 1:
				position.x = coord;
				break;
			case 2:
				position.y = coord;
				break;
		}
	}

	/**
	 * Sets the line's own offset across the canvas (y for a horizontal line), which is what
	 * scaleToSize reads.
	 */
	public final void setCoordinateSwapped(float coord){
		position = (position != null)? position : new PointF();
		switch(type){
			case 1:
				position.y = coord;
				break;
			case 2:
				position.x = coord;
				break;
		}
	}

	private float getCoordinate(){
		float c = 0;
		switch(type){
			case 1: c = position.y; break;
			case 2: c = position.x; break;
			// For type 0, an x of -1 marks that y holds the position.
			case 0: c = (position.x == -1)? position.y : position.x; break;
		}
		return c;
	}

	public final int scaleToSize(int size){
		// E.g. a coordinate of 0.25 on a size of 800 gives 200.
		return Math.round(size * getCoordinate());
	}

	public final Point toPoint(int width, int height){
		return new Point(
			Math.round(position.x*width),
			Math.round(position.y*height)
		);
	}
}
