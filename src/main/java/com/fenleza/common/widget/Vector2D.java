package com.fenleza.common.widget;

import android.graphics.PointF;

public final class Vector2D {
	/*
	 * variables
	 */
	public float x = 0f;
	public float y = 0f;
	
	/*
	 * constructor
	 */
	//default
	public Vector2D(){
		x = 0f;
		y = 0f;
	}
	
	//pivot: O[0, 0], vectorWithEnds: AB, then the vector is OV of OV=AB, V[x, y]
	public Vector2D(PointF pointA, PointF pointB){
		x = pointB.x - pointA.x;
		y = pointB.y - pointA.y;
	}
	
	//pivot: O[0, 0], vectorWithEnds: AB, then the vector is OV of OV=AB, V[x, y]
	public Vector2D(Vector2D vectorA, Vector2D vectorB){
		x = vectorB.x - vectorA.x;
		y = vectorB.y - vectorA.y;
	}
	
	/*
	 * operation
	 */
	public final float lengthSquared() {
		// The squared length avoids a square root; (3, 4) gives 25.
		return (x * x + y * y);
	}
	
	//return radian angle in [-PI, PI]
	public final double angleRadians() {
		// The zero vector gives 0.
		return Math.atan2(y, x);
	}
	
	//return degree angle in [-180, 180]
	public final float angleDegrees() {
		return (float)(angleRadians() / (Math.PI / 180));
	}
	
	/**
	 * The z component of the 3D cross product. For example, cross((1, 0), (0, 1)) = 1, and
	 * swapping the arguments flips the sign.
	 */
	public static float cross(Vector2D vectorA, Vector2D vectorB) {
		return (vectorA.x * vectorB.y - vectorA.y * vectorB.x);
	}
	
	public final float dot(Vector2D vector) {
		return (x * vector.x + y * vector.y);
	}
	
}
