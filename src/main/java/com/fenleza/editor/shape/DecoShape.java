/*
 * Draws a decorative shape around its own centre. draw moves the canvas to center, rotates it, and
 * scales it by the total scale, using a negative factor for each flip. It then runs shadow, fill
 * and stroke passes chosen by componentState, so innerPath, fillPath and strokePath are expected
 * in local coordinates around the origin. Stroke width and dash live in strokeStyle and are copied
 * into the inherited strokePaint when they change. The shadow pass takes colour and alpha from
 * fillAlpha, while fill and stroke both use strokeStyle.color.
 */
package com.fenleza.editor.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.DashEffects;
import com.fenleza.common.util.DebugLog;

/**
 * Base for decorative shapes. Drawing is picked by componentState, and stroke width is derived
 * from strokeStyle.widthParams.
 */
public abstract class DecoShape extends Handle{
	public final StrokeStyle getStrokeStyle(){
		return strokeStyle;
	}

	public final AlphaState getFillAlpha(){
		return fillAlpha;
	}

	public final void setComponentState2(int newMode){
		componentState = newMode;

		DebugLog.verbose("CheckDeco", "setComponentState() componentState = "+componentState);
	}


	public void setStrokeWidth(int newLevel){

		// The level is capped at levelBase, and the width then grows linearly with it. Example:
		// levelBase 50, levelStep 0.5, widthBase 2 and newLevel 60 give level 50 and width
		// 0.5*50+2 = 27.
		if (newLevel > strokeStyle.widthParams.levelBase)
			strokeStyle.widthParams.level = strokeStyle.widthParams.levelBase;
		else
			strokeStyle.widthParams.level = newLevel;
		strokeStyle.widthParams.width =
			strokeStyle.widthParams.levelStep*strokeStyle.widthParams.level
			+strokeStyle.widthParams.widthBase;
		strokePaint.setStrokeWidth(strokeStyle.widthParams.width);

		// The dash effect is built from the width, so it must be rebuilt after a width change;
		// here that only happens when a subclass makes hasDash return true.
		if (hasDash())
			strokePaint.setPathEffect(strokeStyle.getPathEffect());
	}

	public final void setDashPattern(int dashMode){
		strokeStyle.setDashMode(dashMode);
		strokePaint.setPathEffect(strokeStyle.getPathEffect());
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
	public final int getType(){
		return 4;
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

		// A componentState other than 0, 1 or 2 draws nothing, but save and restore still pair up.
		switch(componentState){
			case 0:
				// fill and stroke
				drawFill(canvas, highQuality);
				break;
			case 1:
				// shadow only
				drawShadow(canvas, highQuality);
				break;
			case 2:
				// shadow below fill and stroke
				drawShadowAndFill(canvas, highQuality);
				break;
		}

		canvas.restore();
	}

	protected void drawFill(Canvas canvas, boolean highQuality){
		if (fillPath != null){
			Paint fillPaint;
			// With highQuality the colour goes onto a copy and the shared paint is left untouched;
			// otherwise the shared fillPaint is changed in place and keeps that colour.
			if(highQuality) fillPaint = new Paint(this.fillPaint);
			else fillPaint = this.fillPaint;

			fillPaint.setColor(strokeStyle.color);
			canvas.drawPath(fillPath, fillPaint);
		}

		// The stroke is drawn even when fillPath is null, and after the fill so it sits on top.
		drawStroke(canvas, highQuality);
	}

	protected void drawStroke(Canvas canvas, boolean highQuality){
		if (strokePath != null){
			Paint strokePaint;
			if(highQuality) strokePaint = new Paint(this.strokePaint);
			else strokePaint = this.strokePaint;

			strokePaint.setStrokeCap(roundCap? Paint.Cap.ROUND : Paint.Cap.BUTT);

			strokePaint.setColor(strokeStyle.color);

			canvas.drawPath(strokePath, strokePaint);
		}
	}

	protected final void drawShadow(Canvas canvas, boolean highQuality){
		Paint shadowPaint;
		if(highQuality) shadowPaint = new Paint(fillPaint);
		else shadowPaint = fillPaint;

		shadowPaint.setColor(fillAlpha.color);
		// The alpha is set after the colour because Paint.setColor also replaces the alpha with
		// the colour's own alpha byte.
		shadowPaint.setAlpha(fillAlpha.getAlpha());

		canvas.drawPath(innerPath, shadowPaint);
	}

	protected final void drawShadowAndFill(Canvas canvas, boolean highQuality){
		// The shadow goes first so fill and stroke are painted over it.
		drawShadow(canvas, highQuality);
		drawFill(canvas, highQuality);
	}




	public final LineWidthState getLineWidth(){
		return lineWidth;
	}

	public void setLineWidth(int newLevel){
		lineWidth.setLevel(newLevel);
	}

	public boolean hasDash(){
		return false;
	}

	protected StrokeStyle strokeStyle;
	protected AlphaState fillAlpha;

	protected Path innerPath;

	protected Path fillPath;

	protected Path strokePath;

	protected int componentState;

	protected boolean roundCap;

	protected LineWidthState lineWidth;



	protected DecoShape(){
		super(null, 0f,0f, null);
	}

	public static final class LineWidthState{
		public static LineWidthState create(int level, float refSize){
			LineWidthState state = new LineWidthState(refSize);
			state.setLevel(level);

			return state;
		}

		private LineWidthState(float refSize){
			// Widths scale with refSize. With refSize 1000 the base is 20 and the step 2, so level
			// 5 gives 30 and mMaxWidth is 20+50*2 = 120; setLevel itself applies no bound.
			mBaseWidth = .02f * refSize;
			mWidthStep = .002f * refSize;
			mMaxWidth = mBaseWidth + 50*mWidthStep;
		}

		public final void setLevel(int newLevel){
			mLevel = newLevel;
			mWidth = mBaseWidth + mLevel * mWidthStep;
		}

		public final int getLevel(){
			return mLevel;
		}

		public final float getWidth(){
			return mWidth;
		}

		private float mMaxWidth = 0;
		private float mBaseWidth = 0;
		private float mWidthStep = 0;

		protected float mWidth = 0;
		protected int mLevel = 0;
	}

	public static final class StrokeStyle{
		public int color;
		public WidthParams widthParams;

		protected int dashMode;

		public final void setDashMode(int newDashMode){
			dashMode = newDashMode;
		}

		public final int getDashMode(){
			return dashMode;
		}

		public final PathEffect getPathEffect(){
			// Reads widthParams.width at call time, so an effect built before a width change keeps
			// the old width.
			return DashEffects.createEffect(dashMode, widthParams.width);
		}

		public static final class WidthParams{
			int levelBase;
			float widthBase;
			float levelStep;
			public int level;
			public float width;
		}
	}

	public static final class AlphaState{
		public int color;
		protected int alpha;

		public final int getAlpha(){
			return alpha;
		}
		public final void setAlpha(int newAlpha){
			alpha = newAlpha;
		}
	}

	public interface HasDecoration{
		DecoShape getShape();
	}
}
