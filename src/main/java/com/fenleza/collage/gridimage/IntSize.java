/*
 * Mutable holder for an integer width and height.
 */
package com.fenleza.collage.gridimage;

/**
 *
 * 标签：
 * ---------
 * 存放宽高的对象
 *
 */
public final class IntSize {
	public int width = 0, height = 0;
	
	public IntSize(int width, int height){
		this.width = width;
		this.height = height;
	}
}
