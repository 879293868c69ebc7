/*
 * Models a straight segment between two vertices in unit coordinates (scaled to pixels by width
 * and height elsewhere). The constructor makes the edge the owning `edge` of both end vertices and
 * registers itself in the `adjacentEdges` of every vertex lying on it. The slope is cached and
 * must be refreshed before attached vertices are re-placed, because `updateAttachedVertices` reads
 * it. `moveBy` shifts both ends through `Vertex.moveByOffset`, then recomputes slope and attached
 * positions in that order.
 */
package com.fenleza.c.a.c.quad;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * Edge represents div line of each sector of the poly.
 * */
public final class Edge{
	
	Vertex start = null;
	private Vertex end = null;
	/**
	 * Vertices lying along this edge; each is snapped back onto this line whenever the edge moves.
	 */
	ArrayList<Vertex> attachedVertices = null;
	//0: fixed, 1: vertical, 2: horizontal
	int moveType = 0;
	/**
	 * Any non-zero move type counts as movable, so only type 0 is fixed.
	 */
	public final boolean isMovable(){
		return moveType != 0;
	}
	
	public Edge (Vertex start, Vertex end, ArrayList<Vertex> attachedVertices, int moveType){
		this.start = start;
		this.end = end;
		this.attachedVertices = attachedVertices;
		this.moveType = moveType;
		
		// A vertex keeps a single owning edge, so building another Edge on the same vertex
		// replaces this link.
		this.start.edge = this;
		this.end.edge = this;
		
		if (this.attachedVertices != null && this.attachedVertices.size() > 0){
			int n = this.attachedVertices.size();			
			for (int i = 0; i < n; i ++){
				Vertex midPt = this.attachedVertices.get(i);
				midPt.adjacentEdges = midPt.adjacentEdges != null ? midPt.adjacentEdges : new ArrayList<Edge>();				
				if (!midPt.adjacentEdges.contains(this)){
					midPt.adjacentEdges.add(this);
				}
			}
		}
		
		updateSlope();
	}
	
	/**
	 * A null slope marks a vertical line; for example start (0.2, 0.1) and end (0.6, 0.9) give 0.8
	 * / 0.4 = 2.
	 */
	Float slope = null;
	private boolean isVertical (){		
		return (end.point.x == start.point.x);		
	}
	public final void updateSlope(){		
		slope = isVertical () ?
					null :
					(end.point.y - start.point.y) / (end.point.x - start.point.x) ;
	}		
	
	/**
	 * Any vertex other than `start`, including one not on this edge, yields `start`.
	 */
	public final Vertex getOtherEnd (Vertex v){
		if (start.equals(v)){
			return end;
		}else{
			return start;
		}
	}
	
	/**
	 * Each attached vertex is moved to where this edge's line crosses a second line: the line of
	 * its own edge through its current point when it owns one, otherwise the lines of its two
	 * adjacent edges.
	 */
	public final void updateAttachedVertices (){
		if (attachedVertices != null && attachedVertices.size() > 0){
			Vertex midPt = null;
			for (int i = 0; i < attachedVertices.size(); i ++){
				midPt = attachedVertices.get(i);
				if (midPt.edge != null) {
					if (midPt.edge.slope == null){														
						
						// The vertex's own line is vertical, so its x stays and y is read off this
						// edge's line.
						float y = slope * (midPt.point.x - start.point.x) + start.point.y;						
						midPt.setPosition(midPt.point.x, y);
						
					}else if (slope == null){
						
						//midPt.x = start.point.x
						
						float x = start.point.x;
						// This edge is vertical, so x is fixed to the edge and y comes from the
						// vertex's own line through its current point.
						float y = midPt.edge.slope * (x - midPt.point.x) + midPt.point.y;
						midPt.setPosition(x, y);
						
					}else{
						
						//y0=x0m1+c1
						//y0=x0m2+c2
						float m1 = slope;
						float m2 = midPt.edge.slope;
						float c1 = start.point.y - start.point.x * m1;
						float c2 = midPt.point.y - midPt.point.x * m2;
						// Solving m1·x + c1 = m2·x + c2; for example m1 = 0, c1 = 0.5, m2 = 1, c2
						// = 0 gives x = 0.5, y = 0.5.
						float x = (c2 - c1) / (m1 - m2);
						float y = x * m1 + c1;
						midPt.setPosition(x, y);
					}
				}else{//calculate by two attached edges
					ArrayList<Edge> edges = midPt.getAdjacentEdges();
					// Only a vertex with exactly two adjacent edges is re-placed here; with any
					// other count it stays where it is.
					if ( edges != null && edges.size() == 2 ){
						Edge e0 = edges.get(0);
						Edge e1 = edges.get(1);
						Float m0 = e0.slope;
						Float m1 = e1.slope;
						float x, y;
						Vertex s0 = e0.start;
						Vertex s1 = e1.start;
						if (m0 == null){
							x = s0.point.x;
							y = m1 * (x - s1.point.x) + s1.point.y;
						}else if (m1 == null){
							x = s1.point.x;
							y = m0 * (x - s0.point.x) + s0.point.y;
						}else{
							//y0=x0m1+c1
							//y0=x0m2+c2
							float c0 = s0.point.y - s0.point.x * m0;
							float c1 = s1.point.y - s1.point.x * m1;
							x = (c1 - c0) / (m0 - m1);
							y = x * m0 + c0;
						}
						midPt.point.x = x;
						midPt.point.y = y;
					}
				}
			}
		}
	}
	
	final float getMidX () {
		return (start.point.x + end.point.x) * 0.5f;		
	}
	final float getMidY () {
		return (start.point.y + end.point.y) * 0.5f;		
	}
	public final Point getScaledMidPoint (int w, int h){
		// For example a midpoint of (0.5, 0.25) with w = 800 and h = 600 becomes (400, 150).
		return new Point(Math.round(getMidX()*w), Math.round(getMidY()*h));
	}
	
	public final void moveBy (float dx, float dy){
		// Each end slides only along its own adjacent edge, so the edge may tilt; the slope is
		// recomputed afterwards for that reason.
		start.moveByOffset(dx, dy);
		end.moveByOffset(dx, dy);
		updateSlope();					
		updateAttachedVertices ();
	}
	
	public final ArrayList<Vertex> getAllVertices(){
		// A new list on every call, with the two ends first and attached vertices after them.
		ArrayList<Vertex> vertices = new ArrayList<Vertex>();
		vertices.add(start);
		vertices.add(end);
		if (attachedVertices!=null&&attachedVertices.size()>0){
			vertices.addAll(attachedVertices);
		}
			
		return vertices;
	}
	
	//debug
	public final String getMoveTypeName(){
		String smt;
		switch (moveType){
		case 1:{
			smt = "MoveType.VERTICAL";
			break;
		}case 2:{
			smt= "MoveType.HORIZONTAL";
			break;
		}default:{
			smt = "MoveType.FIXED";
		}
		}
		return smt;
	}
}
