/*
 * Groups quadrangles, vertices and edges into one value.
 */
package com.fenleza.c.a.c.quad;

import java.util.ArrayList;

public final class QuadrangleState{
	
	public ArrayList<Quadrangle> quadrangles = null;
	public ArrayList<Vertex> vertices = null;
	public ArrayList<Edge> edges = null;
	
	public QuadrangleState (	ArrayList<Quadrangle> quads,
								ArrayList<Vertex> vertices,
								ArrayList<Edge> edges ){
		// The lists are stored as given, so later changes to them show here.
		this.quadrangles = quads;
		this.vertices = vertices;
		this.edges = edges;
	}
	
}
