/*
 * Pairs an index with its own copy of a point, so later changes to the caller's PointF do not
 * affect it.
 */
package com.fenleza.collage.gridimage;

import android.graphics.PointF;

/**
 *
 * 标签：
 * ---------
 * 带索引的点坐标（保存传入点的副本）。
 *
 */
public final class IndexedPoint {
	public int index = 0;
	public PointF point = null;
	
	public IndexedPoint(int index, PointF point){
		this.index = index;
		this.point = new PointF(point.x, point.y);
	}
}
