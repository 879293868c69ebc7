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
	 * Values are fractions of mSize, turned into pixels immediately.
	 */
	public final void setNormalizedCenter(float normalizedX, float normalizedY){
		mNormalizedCenter = (mNormalizedCenter != null)? mNormalizedCenter : new PointF();
		mNormalizedCenter.set(normalizedX, normalizedY);

		updateCenterFromNormalizedPt();
	}

	public final void setCenterXY(float cx, float cy) {
		mCenterPt = (mCenterPt != null)? mCenterPt : new PointF();
		mCenterPt.set(cx, cy);

		updateNormalizedCenter();
	}

	public final PointF getNormalizedCenter(){
		return mNormalizedCenter;
	}

	public final void setScale(float newScale){
		DebugLog.v("CheckScale", "setScale()... scale = ".concat(String.valueOf(newScale)));

		this.mScale = newScale;
		onScaleChanged();
	}

	public final void setRotation(int degree){
		mRotationDegree = degree;
	}

	public boolean isFlippedX(){
		return mFlipX;
	}

	public boolean isFlippedY(){
		return mFlipY;
	}

	public void toggleFlipX(){
		mFlipX = !mFlipX;
	}

	public void toggleFlipY(){
		mFlipY = !mFlipY;
	}

	public boolean canRotate(){
		return true;
	}

	public boolean canScale(){
		return true;
	}






	/**
	 * Divides by the size, so mSize must be nonzero in both dimensions.
	 */
	protected final void updateNormalizedCenter(){
		mNormalizedCenter = (mNormalizedCenter != null)? mNormalizedCenter : new PointF();
		mNormalizedCenter.set(
			mCenterPt.x / mSize.width,
			mCenterPt.y / mSize.height
		);
	}

	protected final void updateCenterFromNormalizedPt(){
		mCenterPt = (mCenterPt != null)? mCenterPt : new PointF();
		mCenterPt.set(
			mNormalizedCenter.x * mSize.width,
			mNormalizedCenter.y * mSize.height
		);
	}

	protected PointF mNormalizedCenter = new PointF();

	protected PointF mCenterPt = new PointF();

	protected float baseSize = 0;

	protected float mSizeRatio = 1;

	protected float mScale = 1.f;

	protected int mRotationDegree = 0;
	protected Matrix mRotationMatrix = new Matrix();

	protected boolean mFlipX = false;

	protected boolean mFlipY = false;

	protected float margin = 0;

	public final void rotateBy(int addDegree){
		mRotationDegree += addDegree;
	}

	protected abstract void onScaleChanged();

	/**
	 * Example: refSize 1080 with baseSize 540 gives mSizeRatio 2, and at mScale 1.5 the total is
	 * 3.
	 */
	protected final float getTotalScale(){
		return mSizeRatio * mScale;
	}

	/**
	 * The square root of the ratio of squared lengths is the ratio of the lengths. For example
	 * 400/100 gives a scale factor of 2.
	 */
	protected final void applyScale(Vector2D lineDir1, Vector2D lineDir2){
		float ratio = (float)Math.sqrt(lineDir2.get_length_2() / lineDir1.get_length_2());


		setScale(
			mScale * ratio
		);
	}

	/**
	 * The cast truncates toward zero, so turns under one degree per call are dropped.
	 */
	protected final void applyRotation(Vector2D newPt, Vector2D nowPt){
		// angle difference converted from radians to whole degrees
		mRotationDegree += (int)(float)((nowPt.angleRadians() - newPt.angleRadians()) / 0.017453292519943295);
	}

	protected final void applyScaleAndRotation(Vector2D lineDir1, Vector2D lineDir2){
		applyScale(lineDir1, lineDir2);
		applyRotation(lineDir1, lineDir2);
	}

	/**
	 * Returns a new point: the offset from the centre, turned back by the shape's rotation.
	 */
	protected final PointF toLocalPoint(PointF pt){
		float	P_StTo_CP2[] = {
			pt.x - mCenterPt.x,
			pt.y - mCenterPt.y
		},  P_CP2To_IP[] = new float[2];

		mRotationMatrix = (mRotationMatrix != null)? mRotationMatrix : new Matrix();
		mRotationMatrix.reset();
		mRotationMatrix.setRotate(-mRotationDegree);

		mRotationMatrix.mapPoints(
			P_CP2To_IP,
			P_StTo_CP2
		);

		PointF newP = new PointF(P_CP2To_IP[0], P_CP2To_IP[1]);
		return newP;
	}

	/**
	 * The pixel centre moves first, then the normalized copy is updated to match.
	 */
	public final void moveBy(float swipeTrackX, float swipeTrackY){
		mCenterPt.offset(swipeTrackX, swipeTrackY);

		updateNormalizedCenter();
	}

	public final void zoomIn(){
		float	newScale = mScale + .1f;
		setScale(newScale);
	}

	/**
	 * Lower limit 0.1: 0.15 drops to 0.1, not 0.05. At or below 0.1 nothing happens. zoomIn has no
	 * upper limit.
	 */
	public final void zoomOut(){
		if(mScale > .1f){
			float newScale = mScale - .1f;
			if(newScale <= .1f){
				newScale = .1f;
			}
			setScale(newScale);
		}
	}

	/**
	 * margin is 2.5% of refSize, so 1000 gives 25. A baseSize of 0 leaves mSizeRatio infinite.
	 */
	public final void setReferenceSize(IntSize fileSize, float refSize){
		mSize = (mSize != null)? mSize : new IntSize();
		mSize.copyFrom(fileSize);

		mReferenceScale = refSize;
		mSizeRatio = mReferenceScale / baseSize;

		margin = mReferenceScale*0.025f;
	}
}
