/*
 * Draws a folder icon from three paths scaled to iconSize. updateShape rebuilds an inner rounded
 * square, a larger outer rounded square and a filled L-shaped band. drawContent strokes the two
 * squares at their own widths and then fills the band. updateShape must run before drawContent
 * because the paths start null.
 */
package com.fenleza.j.pathicons;

import android.graphics.Canvas;
import android.graphics.Path;

import com.fenleza.common.icons.IconDrawable;

/**
 * Folder icon
 */
public final class FolderIcon extends IconDrawable{
	//MARK: Path
	private Path tabPath = null;
	private Path bodyPath = null;
	private Path linePath = null;
	
	//MARK: Stroke width
	private float tabStrokeWidth;
	private float bodyStrokeWidth;
	
	//MARK: Override Methods
	@Override public void updateShape(){
		// Every coordinate is a fraction of s; with s=100 the inner square spans 22 to 63, with
		// corners rounded by 6.5.
		final float s = iconSize;
		
		bodyPath = (null == bodyPath)? (new Path()) : bodyPath;
		bodyPath.reset();
		
		bodyPath.moveTo(0.22f*s, 0.285f*s);
		bodyPath.quadTo(0.22f*s, 0.22f*s, 0.285f*s, 0.22f*s);
		bodyPath.lineTo(0.565f*s, 0.22f*s);
		
		bodyPath.quadTo(0.63f*s, 0.22f*s, 0.63f*s, 0.285f*s);
		bodyPath.lineTo(0.63f*s, 0.565f*s);
		
		bodyPath.quadTo(0.63f*s, 0.63f*s, 0.565f*s, 0.63f*s);
		bodyPath.lineTo(0.285f*s, 0.63f*s);
		
		bodyPath.quadTo(0.22f*s, 0.63f*s, 0.22f*s, 0.565f*s);
		
		bodyPath.close();
		
		bodyStrokeWidth = s*0.03f;
		
		tabPath = (null == tabPath)? (new Path()) : tabPath;
		tabPath.reset();
		
		tabPath.moveTo(0.1f*s, 0.22f*s);
		tabPath.quadTo(0.1f*s, 0.1f*s, 0.22f*s, 0.1f*s);
		tabPath.lineTo(0.78f*s, 0.1f*s);
		
		tabPath.quadTo(0.9f*s, 0.1f*s, 0.9f*s, 0.22f*s);
		tabPath.lineTo(0.9f*s, 0.78f*s);
		
		tabPath.quadTo(0.9f*s, 0.9f*s, 0.78f*s, 0.9f*s);
		tabPath.lineTo(0.22f*s, 0.9f*s);
		
		tabPath.quadTo(0.1f*s, 0.9f*s, 0.1f*s, 0.78f*s);
		
		tabPath.close();
		
		// The outer square's stroke (0.04 of s) is thicker than the inner one's (0.03).
		tabStrokeWidth = s*0.04f;
		
		linePath = (null == linePath)? (new Path()) : linePath;
		linePath.reset();
		
		// Traces a band 0.1 of s wide, down the right side from y 0.35 and along the bottom to x
		// 0.35, closed so it can be filled.
		linePath.moveTo(0.7f*s, 0.35f*s);
		linePath.lineTo(0.73f*s, 0.35f*s);
		
		linePath.quadTo(0.8f*s, 0.35f*s, 0.8f*s, 0.42f*s);
		linePath.lineTo(0.8f*s, 0.7f*s);
		
		linePath.quadTo(0.8f*s, 0.8f*s, 0.7f*s, 0.8f*s);
		linePath.lineTo(0.42f*s, 0.8f*s);
		
		linePath.quadTo(0.35f*s, 0.8f*s, 0.35f*s, 0.73f*s);
		linePath.lineTo(0.35f*s, 0.7f*s);
		
		linePath.lineTo(0.6f*s, 0.7f*s);
		
		linePath.quadTo(0.7f*s, 0.7f*s, 0.7f*s, 0.6f*s);
		
		linePath.close();
	}
	/**
	 * Both squares share strokePaint, so each drawPath must follow its own setStrokeWidth;
	 * reordering would draw one square at the other's width.
	 */
	@Override public void drawContent(Canvas canvas){
		strokePaint.setStrokeWidth(bodyStrokeWidth);
		canvas.drawPath(bodyPath, strokePaint);
		strokePaint.setStrokeWidth(tabStrokeWidth);
		canvas.drawPath(tabPath, strokePaint);
		canvas.drawPath(linePath, fillPaint);
	}
	@Override public void onInit(){ }
}
