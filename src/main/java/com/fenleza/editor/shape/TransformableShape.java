/*
 * Keeps a shape's position, scale, rotation and flips. The centre is held twice: in pixels in
 * center, and as fractions of size in mNormalizedCenter. Each setter writes one form and
 * recomputes the other, and Handle.setSize recomputes the pixels from the fractions so the shape
 * keeps its relative place when the view size changes. getTotalScale combines the user scale with
 * mSizeRatio, which is the reference size divided by baseSize.
 */
package com.fenleza.editor.shape;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.Vector2D;

public abstract class TransformableShape extends Shape{
	public final void setCenterFromPoint(PointF centerPt){
		setNormalizedCenter(centerPt.x, centerPt.y);
	}

	/**
	 * Values are fractions of size, turned into pixels immediately.
	 */
	public final void setNormalizedCenter(float normalizedX, float normalizedY){
		mNormalizedCenter = (mNormalizedCenter != null)? mNormalizedCenter : new PointF();
		mNormalizedCenter.set(normalizedX, normalizedY);

		updateCenterFromNormalizedPt();
	}

	public final void setCenterXY(float cx, float cy) {
		center = (center != null)? center : new PointF();
		center.set(cx, cy);

		// center is set first and the fraction is derived from it, so size must already hold the
		// view size.
		updateNormalizedCenter();
	}

	public final PointF getNormalizedCenter(){
		return mNormalizedCenter;
	}

	public final void setScale(float newScale){
		DebugLog.verbose("CheckScale", "setScale()... scale = ".concat(String.valueOf(newScale)));

		this.scale = newScale;
		onScaleChanged();
	}

	public final void setRotation(int degree){
		rotation = degree;
	}

	public boolean isFlippedX(){
		return flipX;
	}

	public boolean isFlippedY(){
		return flipY;
	}

	public void toggleFlipX(){
		flipX = !flipX;
	}

	public void toggleFlipY(){
		flipY = !flipY;
	}

	public boolean canRotate(){
		return true;
	}

	public boolean canScale(){
		return true;
	}






	/**
	 * Divides by the size, so size must be nonzero in both dimensions.
	 */
	protected final void updateNormalizedCenter(){
		mNormalizedCenter = (mNormalizedCenter != null)? mNormalizedCenter : new PointF();
		mNormalizedCenter.set(
			center.x / size.width,
			center.y / size.height
		);
	}

	protected final void updateCenterFromNormalizedPt(){
		center = (center != null)? center : new PointF();
		center.set(
			mNormalizedCenter.x * size.width,
			mNormalizedCenter.y * size.height
		);
	}

	protected PointF mNormalizedCenter = new PointF();

	protected PointF center = new PointF();

	protected float baseSize = 0;

	protected float mSizeRatio = 1;

	protected float scale = 1.f;

	protected int rotation = 0;
	protected Matrix rotationMatrix = new Matrix();

	protected boolean flipX = false;

	protected boolean flipY = false;

	protected float margin = 0;

	public final void rotateBy(int addDegree){
		rotation += addDegree;
	}

	protected abstract void onScaleChanged();

	/**
	 * Example: refSize 1080 with baseSize 540 gives mSizeRatio 2, and at scale 1.5 the total is
	 * 3.
	 */
	protected final float getTotalScale(){
		return mSizeRatio * scale;
	}

	protected final void applyScale(Vector2D lineDir1, Vector2D lineDir2){
		// Scale follows the ratio of the two vectors' lengths: lengths of 100 and then 150
		// multiply the scale by 1.5.
		float ratio = (float)Math.sqrt(lineDir2.lengthSquared() / lineDir1.lengthSquared());


		setScale(
			scale * ratio
		);
	}

	/**
	 * The angle difference comes in radians; dividing by the degree factor and casting truncates
	 * toward zero, so 10.9 degrees adds 10.
	 */
	protected final void applyRotation(Vector2D newPt, Vector2D nowPt){
		// angle difference converted from radians to whole degrees
		rotation += (int)(float)((nowPt.angleRadians() - newPt.angleRadians()) / 0.017453292519943295);
	}

	protected final void applyScaleAndRotation(Vector2D lineDir1, Vector2D lineDir2){
		applyScale(lineDir1, lineDir2);
		applyRotation(lineDir1, lineDir2);
	}

	protected final PointF toLocalPoint(PointF pt){
		float	P_StTo_CP2[] = {
			pt.x - center.x,
			pt.y - center.y
		},  P_CP2To_IP[] = new float[2];

		rotationMatrix = (rotationMatrix != null)? rotationMatrix : new Matrix();
		rotationMatrix.reset();
		// Rotating by minus rotation takes the offset from center into the shape's unrotated
		// frame; the result is relative to center, not absolute.
		rotationMatrix.setRotate(-rotation);

		rotationMatrix.mapPoints(
			P_CP2To_IP,
			P_StTo_CP2
		);

		PointF newP = new PointF(P_CP2To_IP[0], P_CP2To_IP[1]);
		return newP;
	}

	public final void moveBy(float swipeTrackX, float swipeTrackY){
		center.offset(swipeTrackX, swipeTrackY);

		updateNormalizedCenter();
	}

	public final void zoomIn(){
		float	newScale = scale + .1f;
		setScale(newScale);
	}

	public final void zoomOut(){
		// Steps down by 0.1 with a floor of 0.1, while zoomIn has no upper limit.
		if(scale > .1f){
			float newScale = scale - .1f;
			if(newScale <= .1f){
				newScale = .1f;
			}
			setScale(newScale);
		}
	}

	public final void setReferenceSize(IntSize fileSize, float refSize){
		size = (size != null)? size : new IntSize();
		size.copyFrom(fileSize);

		referenceScale = refSize;
		// baseSize is the divisor here, so it must be set and nonzero before this call.
		mSizeRatio = referenceScale / baseSize;

		// margin is 2.5 percent of the reference size, for example 27 for 1080.
		margin = referenceScale*0.025f;
	}
}
