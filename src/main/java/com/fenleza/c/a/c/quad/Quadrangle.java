/*
 * Describes a four-cornered selectable cell whose corners are Vertex objects, which may be shared
 * with other cells. `create` stores the corners by index and collects their edges. From the hit
 * test, corner 0 is top-left, 1 top-right, 2 bottom-right and 3 bottom-left. Layout changes
 * recompute unit bounds and scale them into `gridBounds`. Image updates rebuild a polygon path
 * and, when corners are rounded, a smoothed path; `getClipPath` returns one of the two. Touches
 * are converted to unit coordinates and tested against the four sides.
 */
package com.fenleza.c.a.c.quad;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;

import com.fenleza.collage.gridimage.IntSize;
import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;

public final class Quadrangle extends SelectableItem{
	
	/**
	 * Axis-aligned box around the corners in unit coordinates.
	 */
	private RectF bounds = null;
	
	/**
	 * Filled in corner order 0 to 3, which is also the drawing order of both paths.
	 */
	public ArrayList<Vertex> vertices = null;
	public ArrayList<Edge> edges = null;
	
	public Path path = null;
	private Path smoothPath = null;
	
	private int  mode = 0;
	
	//vertices by corner index 0..3
	SparseArray<Vertex> vertexMap = null;
	/**
	 * Direction 1 pairs corners across the left and right sides (0 with 3, 1 with 2); direction 2
	 * pairs them across the top and bottom (0 with 1, 2 with 3). It returns null for any other
	 * direction or a non-corner vertex.
	 */
	public final Vertex getNeighbor (Vertex vertex, int direction){
		Vertex v0 = vertexMap.get(0);
		Vertex v1 = vertexMap.get(1);
		Vertex v2 = vertexMap.get(2);
		Vertex v3 = vertexMap.get(3);
				
		switch (direction){
		case 1:{
			if (v0.equals(vertex)){
				return v3;
			}else if (v3.equals(vertex)){
				return v0;
			}
			if (v1.equals(vertex)){
				return v2;
			}else if (v2.equals(vertex)){
				return v1;
			}
				
			break;
		}case 2:{
				
			if (v0.equals(vertex)){
				return v1;
			}else if (v1.equals(vertex)){
				return v0;
			}					
			if (v2.equals(vertex)){
				return v3;
			}else if (v3.equals(vertex)){
				return v2;
			}					
			
			break;
		}}
			
		return null;
	}
	
	//index 2 is only listed when cornerNumber > 1
	public static ArrayList<Integer> getIndices (int cornerNumber){
		
		// The list is static and shared, built once by the first call; later calls only insert or
		// remove the 2 at position 2. For example, built with cornerNumber 1 it reads 0,1,3,...; a
		// later call with 3 puts 2 back. The value 10 is never listed.
		if (indices == null){
			indices = new ArrayList<Integer>();
			
			indices.add(0);
			indices.add(1);
			if (cornerNumber > 1){
				indices.add(2);
			}
			indices.add(3);
			
			indices.add(4);
			indices.add(5);
			indices.add(6);
			indices.add(7);
			indices.add(8);
			indices.add(9);
			
			indices.add(11);
		}
		if (cornerNumber > 1){
			if (indices.get(2) != 2) indices.add(2,2);						
		}else{
			if (indices.get(2) == 2) indices.remove(2);
		}		
		
		return indices;
	}
	private static ArrayList<Integer> indices = null;
	
	/**
	 * Returns IntSize(angle, start), where start is a pixel position 0.1 units from the paired
	 * corner on the same side. For example, direction 1 with endPt v0, v3.y = 0.8 and h = 1000
	 * gives start 700 and angle 1. The two if-chains run independently.
	 */
	public final IntSize getHandle (Vertex endPt, int w, int h, int direction){
		
		int start = 0;
		int angle = 0;
			
		Vertex v0 = vertexMap.get(0);
		Vertex v1 = vertexMap.get(1);
		Vertex v2 = vertexMap.get(2);
		Vertex v3 = vertexMap.get(3);
		
		switch (direction){
		case 1:{
			angle = 0;
			
			if (v0.equals(endPt)){
				start = Math.round((v3.point.y - 0.1f) * h);
				angle = 1;
			}else if (v3.equals(endPt)){
				start =	Math.round((v0.point.y + 0.1f) * h);
			}					
			if (v1.equals(endPt)){
				start = Math.round((v2.point.y - 0.1f) * h);
				angle = 1;
			}else if (v2.equals(endPt)){
				start =	Math.round((v1.point.y + 0.1f) * h);
			}
			break;
		}case 2:{
			
			if (v0.equals(endPt)){
				start = Math.round((v1.point.x - 0.1f) * w);
				angle = 1;
			}else if (v1.equals(endPt)){
				start =	Math.round((v0.point.x + 0.1f) * w);
			}					
			if (v2.equals(endPt)){
				start = Math.round((v3.point.x + 0.1f) * w);
			}else if (v3.equals(endPt)){
				start =	Math.round((v2.point.x - 0.1f) * w);
				angle = 1;
			}					
			
			break;
		}}
				
		return new IntSize (angle, start);
	}
	
	private Quadrangle (){
		vertices = new ArrayList<Vertex>();		
		edges = new ArrayList<Edge>();
	
		
		bounds = new RectF();
	}
	
	/**
	 * Order matters: the corner map is filled first, each corner records this cell, edges are
	 * gathered, and bounds are computed last because they need the vertex list.
	 */
	public static Quadrangle create (Vertex v0, Vertex v1, Vertex v2, Vertex v3){
				
		Quadrangle quad = new Quadrangle();
		quad.vertexMap = new SparseArray<Vertex>();
		
		quad.vertexMap.put(0,	v0);
		quad.vertexMap.put(1,	v1);
		quad.vertexMap.put(2,	v2);
		quad.vertexMap.put(3,	v3);
		
		v0.addQuadrangle(quad);
		v1.addQuadrangle(quad);
		v2.addQuadrangle(quad);
		v3.addQuadrangle(quad);
		
		quad.addVertexWithEdges(v0);
		quad.addVertex(v1);
		quad.addVertex(v2);
		quad.addVertex(v3);
		
		quad.updateBounds();
		
		return quad;
	}
	
	private void addVertex (Vertex vertex){
		addVertexWithEdges (vertex);
	}
	
	/**
	 * Gathers the vertex's owning edge and every adjacent edge, skipping edges already listed.
	 */
	private void addVertexWithEdges (Vertex vertex){
		vertices.add(vertex);
		Edge edge = vertex.edge;
		if (edge != null){
			if (!this.edges.contains(edge)){
				this.edges.add(edge);
			}				
		}
		
		ArrayList<Edge> edges = vertex.getAdjacentEdges();				
		if (edges != null && edges.size() > 0){
			for (int i = 0; i < edges.size(); i ++){
				edge = edges.get(i);
				if (!this.edges.contains(edge)){
					this.edges.add(edge);
				}
			}
		}
	}
	
	@Override
	public final void onOffsetChanged(int w, int h) {
		updateBounds();
		
		// Unit bounds become pixels; for example a left of 0.25 with w = 800 gives 200.
		int left	= 	Math.round (bounds.left * w); 
		int top		= 	Math.round (bounds.top * h);
		int right	=	Math.round (bounds.right * w);
		int bottom	=	Math.round (bounds.bottom * h);
		
		gridBounds = gridBounds != null ? gridBounds : new Rect();
		gridBounds.set(left, top, right, bottom);
		
		updateContentRect();
	}
	
	@Override
	public final void onImageRectUpdated(boolean cornerRounded, int w, int h) {
		
		resetShape();
		
		//new path
		path = path == null ? new Path() : path;
		// The path object is reused, cleared, and refilled with the corners converted to pixels in
		// vertex order.
		path.reset();		
		ArrayList<PointF> points = new ArrayList<PointF>();
		for (Vertex vertex : vertices){				
			PointF pf = new PointF(vertex.toScreenPoint(w, h));
			points.add(pf);
		}
		
		CurvePaths.addPolygon(path, points);
		
		// The smoothed path is rebuilt only when corners are rounded, so it can be stale or null
		// otherwise.
		if (cornerRounded) buildSmoothPath(w, h); 
					
	}
	@Override
	public final Path getClipPath(){
		
		Path path0 = null;
		
		if (hasCornerRadius()){
			path0 = smoothPath;
		}else{
			path0 = this.path;
		}
		
		return path0;
	}
	
	/**
	 * Seeds the box with the first vertex, so at least one vertex must exist.
	 */
	private void updateBounds (){
		//invalidate size borders
		bounds = bounds == null ? new RectF() : bounds;
		Vertex vertex = vertices.get(0);
		bounds.set(vertex.point.x, vertex.point.y, vertex.point.x, vertex.point.y);
		for (int i = 1; i < vertices.size(); i ++){
			vertex = vertices.get(i);
			float x = vertex.point.x;
			float y = vertex.point.y;
			bounds.left		= x < bounds.left	? x : bounds.left;
			bounds.right	= x > bounds.right	? x : bounds.right;
			bounds.top		= y < bounds.top	? y : bounds.top;
			bounds.bottom	= y > bounds.bottom	? y : bounds.bottom;
		}
	}
	private void buildSmoothPath (int w, int h){

		//new path
		smoothPath = smoothPath == null ? new Path() : smoothPath;
		smoothPath.reset();		
		ArrayList<PointF> points = new ArrayList<PointF>();
		for (Vertex vertex : vertices){				
			PointF pf = new PointF(vertex.toScreenPoint(w, h));
			points.add(pf);
		}
		
		CurvePaths.addSmoothCurve(smoothPath, points, cornerRadius, true);
	}
	
	@Override
	public final void onCropUpdated(){
		DebugLog.verbose("CheckBounds", "invalidateDstAndSrc()...");
		// The image is only refreshed when a crop state exists.
		if (hasCropState()){
			DebugLog.verbose("CheckBounds", "mImgInfo != null");
			updateImage();				
		}		
	}
	
	@Override
	public final boolean handleTouchPoint(Point matPt, int imgW, int imgH){
		
		boolean isInside = false;
	
		//x,y on scale=1.0
		float x = matPt.x * 1.0f / imgW;
		float y = matPt.y * 1.0f / imgH;		
		
		DebugLog.verbose("CheckInside", "");
			
		Vertex v0 = vertexMap.get(0);
		Vertex v1 = vertexMap.get(1);
		Vertex v2 = vertexMap.get(2);
		Vertex v3 = vertexMap.get(3);
		
		float top_slope 	= (v1.point.y - v0.point.y) / (v1.point.x - v0.point.x);
		float bottom_slope 	= (v2.point.y - v3.point.y) / (v2.point.x - v3.point.x);
		
		//y
		float top_y = top_slope * (x - v0.point.x) + v0.point.y;
		float bottom_y = bottom_slope * (x - v3.point.x) + v3.point.y;
		
		// Both tests are strict, so a touch exactly on a side counts as outside.
		if (top_y < y && y < bottom_y){								
			
			// x
			float left_x;
			// A vertical left side has no finite slope, so its x is used directly.
			if (v0.point.x == v3.point.x){
				left_x = v0.point.x;
			}else{
				float left_slope 	= (v3.point.y - v0.point.y) / (v3.point.x - v0.point.x);
				left_x = (y - v0.point.y) / left_slope + v0.point.x;
			}
			
			float right_x;
			if (v1.point.x == v2.point.x){
				right_x = v1.point.x;
			}else{
				float right_slope 	= (v2.point.y - v1.point.y) / (v2.point.x - v1.point.x);
				right_x = (y - v1.point.y) / right_slope + v1.point.x;
			}
				
			isInside = (left_x < x && x < right_x);
			
		}								
		
		return isInside;
	}
}
