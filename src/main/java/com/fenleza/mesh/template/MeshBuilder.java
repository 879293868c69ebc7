/*
 * Static helpers that append one mesh element to a list the caller supplies. The vertex helpers
 * also return the vertex they just added, so templates can reuse it in edges and quads.
 */
package com.fenleza.mesh.template;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.Vertex;

import java.util.ArrayList;

public final class MeshBuilder {

	/**
	 * ArrayList.add appends at the end, so the element at size()-1 is the Vertex created on the
	 * line above.
	 */
	public static Vertex addVertex(ArrayList<Vertex> vertices, float xr, float yr) {
		vertices.add(new Vertex(xr, yr));
		return vertices.get(vertices.size()-1);
	}

	public static Vertex addEdgeVertex(ArrayList<Vertex> vertices, float xr, float yr) {
		vertices.add(new Vertex(xr, yr, false));
		return vertices.get(vertices.size()-1);
	}

	/**
	 * The three edge helpers differ only in the last Edge argument: 0 here, 1 in addBorderEdge, 2
	 * in addCutEdge.
	 */
	public static void addEdge(ArrayList<Edge> edges, Vertex v1, Vertex v2, ArrayList<Vertex> vertexSet) {
		edges.add(new Edge(v1, v2, vertexSet, 0));
	}

	public static void addBorderEdge(ArrayList<Edge> edges, Vertex v1, Vertex v2, ArrayList<Vertex> vertexSet) {
		edges.add(new Edge(v1, v2, vertexSet, 1));
	}

	public static void addCutEdge(ArrayList<Edge> edges, Vertex v1, Vertex v2, ArrayList<Vertex> vertexSet) {
		edges.add(new Edge(v1, v2, vertexSet, 2));
	}

	public static void addQuad(ArrayList<Quadrangle> quads, Vertex vA, Vertex vB, Vertex vC, Vertex vD) {
		quads.add(Quadrangle.create(vA, vB, vC, vD));
	}

}
