/*
 * Sets up a TabShapeHinter shape with black fill and dash colours, a dash spacing of 40 and mode 2
 * only. It reports an inner area while refusing fill and stroke. The nested icon draws two boxes
 * side by side and fills the right one with the fill paint at its current alpha.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;

/**
 * A shape class of SplitRect shape
 */
public final class SplitRectShape extends TabShapeHinter {
	//********************************************************************
	//******** Constructors
	//********************************************************************
	public SplitRectShape(IntSize startPos, float density, float pivotDeltaX, PointF pivotDeltaY){
		super(startPos, density, pivotDeltaX, pivotDeltaY);

		// refresh runs before the colours are assigned, so that first build does not see them;
		// setDashSpacing(40) is the last step.
		refresh();
		mFillState.color = Color.BLACK;
		mDashEffect.color = Color.BLACK;
		setDashSpacing(40);
	}

	//********************************************************************
	//******** For path
	//********************************************************************
	@Override
	public final void initModes() {
		// modes is created only if missing and not cleared, so each call appends another 2.
		modes = modes != null ? modes : new ArrayList<Integer>();
		modes.add(2);
	}

	@Override
	public final boolean hasInner(){
		// These three answers are fixed: an inner area is always reported, and fill and stroke are
		// always refused, whatever the modes or toggle state.
		return true;
	}

	@Override
	public final boolean canFill() {
		return false;
	}
	@Override
	public final boolean canStroke() {
		return false;
	}

	//********************************************************************
	//******** Icons in it
	//********************************************************************
	public static final class SplitRectIcon extends IconDrawable {
		//********************************************************************
		//******** for path
		//********************************************************************
		@Override
		public final void updateShape() {
			// At iconSize 100 the left box is (7,30)-(50,70) and the right one (50,30)-(93,70),
			// sharing the edge at x 50; the stroke is 2 wide.
			float left = iconSize * 0.07f;
			float right = iconSize * 0.50f;
			float right2 = iconSize * 0.93f;
			float top = iconSize * 0.3f;
			float bottom = iconSize * 0.7f;

			//--------  path
			mainPath = mainPath != null ? mainPath : new Path();
			mainPath.reset();
			// Only the right box is filled; framePath below outlines both, stroking the shared
			// edge twice.
			mainPath.addRect(right, top, right2, bottom, Path.Direction.CW);

			framePath = framePath != null ? framePath : new Path();
			framePath.reset();
			framePath.addRect(left, top, right, bottom, Path.Direction.CW);
			framePath.addRect(right, top, right2, bottom, Path.Direction.CW);
			//--------  paint
			strokePaint.setStrokeWidth(iconSize * 0.02f);			//  set Stroke Width
		}

		/**
		 * No alpha is set here, unlike SplitRectAlphaIcon, so the fill uses whatever alpha
		 * fillPaint already has; both paths stay null until updateShape runs.
		 */
		@Override
		public final void drawContent(Canvas canvas) {
			//--------  shape
			canvas.drawPath(mainPath, fillPaint);
			canvas.drawPath(framePath, strokePaint);
		}
		//--------  for path
		private Path mainPath = null;
		private Path framePath = null;

		//********************************************************************
		//******** Override: for initialization
		//********************************************************************
		@Override
		public final void onInit(){
		}

		//********************************************************************
		//******** Constructors
		//********************************************************************
		/**
		 * Constructs a SplitRectIcon with white; the argument is not used
		 */
		public SplitRectIcon(byte dummy){
			super(Color.WHITE);
		}
		/**
		 * Constructs a SplitRectIcon
		 */
		public SplitRectIcon(){
		}
	}
}
