/*
 * Draws a shape that can be filled, stroked or both. draw applies the same centre, rotation, scale
 * and flip transform as other Handle subclasses, then picks passes by drawMode, whose three values
 * are the ones initModes puts in modes. Each pass falls back to basePath when its own path is
 * null. The constructor builds the fill state and a DashEffect sized from baseSize times the
 * subclass handle radius. applyStroke then copies the dash length and effect into strokePaint, and
 * setDashSpacing and setDashPhase keep strokePaint in step afterwards.
 */
package com.fenleza.editor.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.DashEffects;
import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;

/**
 * A shape drawn as fill, stroke or both, picked by drawMode. The stroke width and dash come from
 * mDashEffect.
 */
public abstract class FilledShape extends Handle {

	public final FillState getFillState(){
		return mFillState;
	}

	public final DashEffect getDashEffect(){
		return mDashEffect;
	}

	public final int getDrawMode(){
		return drawMode;
	}

	public final void setDrawMode(int newDrawMode){
		drawMode = newDrawMode;
	}

	public final ArrayList<Integer> getModes(){
		return modes;
	}

	public final StrokeState getLineStyle(){
		return mLineStyle;
	}

	public void setLineLevel(int newLevel){
		mLineStyle.setLevel(newLevel);
	}



	public static PointF getLeftMidPoint(RectF rect){
		return new PointF(rect.left, rect.centerY());
	}

	public static PointF getRightMidPoint(RectF rect){
		return new PointF(rect.right, rect.centerY());
	}

	public static PointF getBottomMidPoint(RectF rect){
		return new PointF(rect.centerX(), rect.bottom);
	}

	public static PointF getTopMidPoint(RectF rect){
		return new PointF(rect.centerX(), rect.top);
	}

	public static PointF getBottomRightPoint(RectF rect){
		return new PointF(rect.right, rect.bottom);
	}

	public static PointF getTopRightPoint(RectF rect){
		return new PointF(rect.right, rect.top);
	}



	@Override
	public void draw(Canvas canvas, boolean highQuality){
		float finalScale = getTotalScale();

		canvas.save();

		canvas.translate(center.x, center.y);

		canvas.rotate(rotation);

		float xScale = (flipX? -1 : 1) * finalScale;
		float yScale = (flipY? -1 : 1) * finalScale;
		canvas.scale(xScale, yScale);

		// drawMode 2, fill then stroke, is the default; a value outside 0 to 2 draws nothing.
		switch(drawMode){
			case 0:
				drawFill(canvas, highQuality);
				break;
			case 1:
				drawStroke(canvas, highQuality);
				break;
			case 2:
				drawFillAndStroke(canvas, highQuality);
				break;
		}

		canvas.restore();
	}

	protected final void drawFill(Canvas canvas, boolean highQuality){
		Paint fillPaint;
		// With highQuality the colour and alpha go onto a copy; otherwise the shared fillPaint is
		// changed in place.
		if(highQuality) fillPaint = new Paint(this.fillPaint);
		else fillPaint = this.fillPaint;

		fillPaint.setColor(mFillState.color);
		// Set after the colour, because setColor also overwrites the alpha with the colour's alpha
		// byte.
		fillPaint.setAlpha(mFillState.getAlpha());

		drawPathOrFallback(canvas, fillPath, basePath, fillPaint);
	}

	protected final void drawStroke(Canvas canvas, boolean highQuality){
		Paint strokePaint;
		if(highQuality) strokePaint = new Paint(this.strokePaint);
		else strokePaint = this.strokePaint;

		// Only the colour is set per draw; width and path effect come from what applyStroke or
		// setDashPhase last put into strokePaint.
		strokePaint.setColor(mDashEffect.color);

		drawPathOrFallback(canvas, strokePath, basePath, strokePaint);
	}

	/**
	 * Uses the specific path when it is set, otherwise basePath. Nothing is drawn if both are
	 * null.
	 */
	private static void drawPathOrFallback(Canvas canvas, Path preferredPath, Path fallbackPath, Paint paint){
		if (preferredPath != null) {
			canvas.drawPath(preferredPath, paint);
		} else if (fallbackPath != null) {
			canvas.drawPath(fallbackPath, paint);
		}
	}

	protected final void drawFillAndStroke(Canvas canvas, boolean highQuality){
		drawFill(canvas, highQuality);
		drawStroke(canvas, highQuality);
	}



	public static final class FillState {
		public int color = 0xFFE7E761;
		protected int alpha = 0xff;

		public FillState(){
			color = 0xFFE7E761;
			alpha = 0xff;
		}

		public final int getAlpha(){
			return alpha;
		}

		public final void setAlpha(int newAlpha){
			alpha = newAlpha;
		}
	}

	public static final class DashEffect{
		public int color = -1;
		public DashParams params = null;
		protected int phase = 0;

		public DashEffect(float refSize){
			params = new DashParams(refSize);
			color = -1;
		}

		public final void setPhase(int newPhase){
			phase = newPhase;
		}

		public final int getPhase(){
			return phase;
		}

		public final PathEffect getPathEffect(){
			// Passes phase as the first argument of createEffect and the dash length as the
			// second, so both setPhase and setSpacing change the resulting effect.
			return DashEffects.createEffect(phase, params.length);
		}

		public static final class DashParams{
			public DashParams(float refSize){
				// Lengths scale with refSize. For refSize 1000 the base is 5 and the step 1, so
				// the default spacing 20 gives length 25 and mMaxLength is 5+80*1 = 85.
				mBaseLength = .005f * refSize;
				mLengthStep = .001f * refSize;
				mMaxLength = mBaseLength + 80*mLengthStep;

				setSpacing(20);
			}

			public final void setSpacing(int newSpacing){
				spacing = newSpacing;
				// No bound is applied here; length grows linearly with spacing.
				length = mBaseLength + spacing * mLengthStep;
			}

			public float mMaxLength = 0;
			private float mBaseLength = 0;
			private float mLengthStep = 0;

			public int spacing = 20;
			public float length = 1;
		}
	}

	public static final class StrokeState{
		public static StrokeState create(float outerBoundsWidth){
			StrokeState state = new StrokeState(outerBoundsWidth);
			state.setLevel(10);

			return state;
		}

		private StrokeState(float outerBoundsWidth){
			// Width is linear in the level. With outerBoundsWidth 500, mStep is 10 and mRatio 1,
			// so the level 10 set by create gives 10+10*1 = 20.
			mStep = .02f * outerBoundsWidth;
			mRatio = .002f * outerBoundsWidth;
		}

		public final void setLevel(int newLevel){
			mLevel = newLevel;
			mWidth = mStep + mLevel * mRatio;
		}

		public final int getLevel(){
			return mLevel;
		}

		public final float getWidth(){
			return mWidth;
		}

		private float mStep = 0;
		private float mRatio = 0;

		protected float mWidth = 0;
		protected int mLevel = 0;
	}

	public interface OutlineOwner {
		FilledShape getFilledShape();
	}

	public boolean hasInner(){
		return false;
	}

	public boolean canFill(){
		return true;
	}

	public boolean canStroke(){
		return true;
	}

	public boolean canFlip(){
		return true;
	}

	public boolean supportsDash(){
		return false;
	}

	protected FillState mFillState = null;

	protected DashEffect mDashEffect = null;



	protected Path basePath = null;
	protected Path fillPath = null;
	protected Path strokePath = null;

	protected int drawMode = 2;
	protected ArrayList<Integer> modes = null;

	protected boolean toggled = false;
	public final void toggle(){
		toggled = !toggled;
		// refresh runs right after the flip so the subclass sees the new value.
		refresh();
	}

	protected StrokeState mLineStyle = null;
	/**
	 * getHandleRadius() is called here, before subclass field initializers run, so overrides must
	 * not depend on them. applyStroke needs strokePaint, which the Handle constructor creates
	 * first.
	 */
	public FilledShape(IntSize canvasSize, float commonCanvasEdgeBaseLength, float handleBaseSize, PointF positioningPt){
		super(canvasSize, commonCanvasEdgeBaseLength, handleBaseSize, positioningPt);
		mFillState = new FillState();
		mDashEffect = new DashEffect(this.baseSize* getHandleRadius());
		applyStroke();
		initModes();
	}

	protected void initModes(){
		// Appends to an existing list rather than replacing it, so each further call adds 0, 1 and
		// 2 again.
		modes = (modes != null)? modes : new ArrayList<>();
		modes.add(0);
		modes.add(1);
		modes.add(2);
	}

	public void setDashSpacing(int lineWidth){
		mDashEffect.params.setSpacing(lineWidth);
		applyStroke();
	}




	@Override
	public int getType(){
		return 3;
	}

	private void applyStroke(){
		// The stroke width equals the dash length, so changing the dash spacing also makes the
		// line thicker or thinner.
		strokePaint.setStrokeWidth(mDashEffect.params.length);
		strokePaint.setPathEffect(mDashEffect.getPathEffect());
	}

	public final void setDashPhase(int newPhase){
		mDashEffect.setPhase(newPhase);
		// Only the path effect is rebuilt; the width stays, since the phase does not change
		// params.length.
		strokePaint.setPathEffect(mDashEffect.getPathEffect());
	}
}
