/*
 * Represents a point in unit coordinates. It can own one edge (the edge it is an end of), lie on
 * other edges, and belong to several quadrangles. The move methods act only when the vertex lies
 * on exactly one adjacent edge, sliding it along that edge's line. `refreshEdges` updates the
 * owned edge's slope and then its attached vertices.
 */
package com.fenleza.c.a.c.quad;

import android.graphics.Point;
import android.graphics.PointF;

import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;

public final class Vertex{
	PointF point = null;	
	/**
	 * Assigned by the Edge constructor when this vertex becomes an end.
	 */
	Edge edge = null;
	/**
	 * Edges this vertex lies on as an attached point; Edge's constructor fills it.
	 */
	ArrayList<Edge> adjacentEdges = null;
	ArrayList<Quadrangle> quadrangles = null;
	
	private boolean movable = true;
	
	//ctor
	public Vertex (float x, float y, boolean movable){
		point = new PointF(x, y);
		this.movable = movable;
	}
	public Vertex (float x, float y){
		this(x, y, true);
	}
	
	//getter & setter-------------- ^ -----------------
	
	public final ArrayList<Edge> getAdjacentEdges (){
		
		// Created lazily, so callers never receive null.
		adjacentEdges = adjacentEdges != null ? adjacentEdges : new ArrayList<Edge>();	
				
		return adjacentEdges;
	}
	public final void addQuadrangle (Quadrangle quad){
		
		quadrangles = quadrangles != null ? quadrangles : new ArrayList<Quadrangle>();
		
		if (!quadrangles.contains(quad)){
			quadrangles.add(quad);
		}
	}
	public final ArrayList<Quadrangle> getQuadrangles (){
		
		quadrangles = quadrangles != null ? quadrangles : new ArrayList<Quadrangle>();
				
		return quadrangles;
	}
	
	// active---------------------- ^ ----------------------
	
	public final boolean isMovableEdge (){
		// Needs the vertex's own flag, an owning edge, and a non-fixed move type.
		return (movable && edge != null && edge.isMovable());
	}
		
	public final void refreshEdges (){		
		if (edge != null){
			edge.updateSlope();					
			edge.updateAttachedVertices ();
		}
	}
	
	public final Point toScreenPoint (int w, int h){
		// For example (0.333, 0.5) with w = 300 and h = 200 rounds to (100, 100).
		return new Point(Math.round(point.x*w),Math.round(point.y*h));
	}	
	
	/**
	 * Needs a non-null `edge`, since the log line reads its move type. Type 1 takes y from the
	 * touch and x from the adjacent line; for example slope 2 through (0, 0) with y = 0.4 gives x
	 * = 0.2. Type 2 takes x and computes y. Type 0 does nothing.
	 */
	public final void moveAlongEdge (float x, float y){
		DebugLog.verbose("CheckLine", "invalidateByTouchedPt()...move type:" + edge.getMoveTypeName());
		
		if (adjacentEdges != null && adjacentEdges.size() > 0){
			
			point = point == null ? new PointF() : point;
			
			if (adjacentEdges.size() == 1){
				
				Edge eg = adjacentEdges.get(0);
				
				Float slope = eg.slope;	
				float m;
				
				switch (edge.moveType){
				case 1:{
					if (slope==null){
						DebugLog.verbose("CheckXG", "vertical line");
						point.y = y;
					}else{
						m = slope;
						Vertex other = eg.start;
						point.y = y;
						point.x = other.point.x + (y - other.point.y) / m;
						DebugLog.verbose("CheckXG", "slope = " + m + ", mFactorPoint.y = " + point.y + ", mFactorPoint.x = " + point.x);
					}					
					break;
				}case 2:{
					m = slope;
					Vertex other = eg.start;
					point.x = x;
					point.y = m * (x - other.point.x) + other.point.y;
					break;
				}
				}				
			}
			
		}
	}
	
	/**
	 * Slides along the single adjacent line by intersecting it with the owning edge's line shifted
	 * by dx (type 2) or dy (type 1). For example, adjacent slope 1 through the origin, a
	 * horizontal own edge, type 1, point (0.3, 0.3) and dy = 0.1 give cg = 0.4 and a new point
	 * (0.4, 0.4).
	 */
	public final void moveByOffset (float dx, float dy){
		
		DebugLog.verbose("CheckLine", "invalidateByTouchedPt()...move type:" + edge.getMoveTypeName());
		
		if (adjacentEdges != null && adjacentEdges.size() > 0){
			
			point = point == null ? new PointF() : point;
			
			if (adjacentEdges.size() == 1){
				
				Edge eg = adjacentEdges.get(0);
				
				//y0=x0ms+cs
				//y1=x1mg+cg
				//y = kx + b   <=>   x = (y - b) / k
				
				Float slope = eg.slope;	
				// A vertical adjacent line allows only vertical motion, and a horizontal one only
				// horizontal motion.
				if (slope==null){
					point.y += dy;//vertical line
					return;
				}
				float ms = slope;
				if (ms == 0){
					point.x += dx;//horizontal line
					return;
				}
				float cs;
				Vertex other = eg.start;		
				cs = other.point.y - other.point.x * ms;
				
				float x1, y1;
				
				Float gslope = edge.slope;				
				// A vertical owning edge just shifts x by dx; y is then taken from the adjacent
				// line.
				if( gslope == null ){
					x1 = point.x + dx;
				}else{					
					float mg = gslope;
					float cg;
					switch (edge.moveType){
					case 2:{
						x1= point.x + dx;					
						cg = point.y - x1 * mg;
						break;
					}case 1:{
						cg = point.y + dy - point.x * mg;
						break;
					}default:{
						cg = 0;
					}
					}
					x1 = (cg - cs)/(ms - mg);
				}
				
				y1 = ms * x1 + cs; 
				point.x = x1;
				point.y = y1;
				
			}
			
		}
		
	}
	
	public final void setPosition (float x, float y){
		
		point = point == null ? new PointF() : point;
		
		point.set(x, y);
	}
	
	/**
	 * Direction 1 compares x and direction 2 compares y, both by exact float equality; any other
	 * direction returns false.
	 */
	public final boolean isAlignedWith (Vertex otherVertex, int direction){
		boolean isAligned = false;
		
		switch (direction){
		case 1:{
			isAligned = point.x == otherVertex.point.x;
			break;
		}case 2:{
			isAligned = point.y == otherVertex.point.y;
			break;
		}}
		
		return isAligned;
	}
		
}
