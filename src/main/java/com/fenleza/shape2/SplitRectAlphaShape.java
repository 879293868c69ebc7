/*
 * Sets up a TabShapeHinter shape with black fill and dash colours, a dash spacing of 40 and modes
 * 1 and 2. Geometry and hit-testing are inherited. The nested icon draws two boxes side by side
 * and fills only the right one with a partly transparent fill.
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
public final class SplitRectAlphaShape extends TabShapeHinter {
	//********************************************************************
	//******** Constructors
	//********************************************************************
	public SplitRectAlphaShape(IntSize startPos, float density, float pivotDeltaX, PointF pivotDeltaY){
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
		// modes is created only if missing and never cleared, so each call appends 1 and then 2 to
		// what it already holds.
		modes = modes != null ? modes : new ArrayList<Integer>();
		modes.add(1);
		modes.add(2);
	}

	//********************************************************************
	//******** Icons in it
	//********************************************************************
	public static final class SplitRectAlphaIcon extends IconDrawable {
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
			// Only the right box goes into the filled path.
			mainPath.addRect(right, top, right2, bottom, Path.Direction.CW);

			framePath = framePath != null ? framePath : new Path();
			framePath.reset();
			framePath.addRect(left, top, right, bottom, Path.Direction.CW);
			// framePath holds both boxes, so their shared edge is stroked twice.
			framePath.addRect(right, top, right2, bottom, Path.Direction.CW);
			//--------  paint
			strokePaint.setStrokeWidth(iconSize * 0.02f);			//  set Stroke Width
		}

		/**
		 * Both paths stay null until updateShape runs. Alpha 0xA0 is applied to the fill paint
		 * before each fill.
		 */
		@Override
		public final void drawContent(Canvas canvas) {
			//--------  shape
			fillPaint.setAlpha(0xA0);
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
		 * Constructs a SplitRectAlphaIcon with white; the argument is not used
		 */
		public SplitRectAlphaIcon(byte dummy){
			super(Color.WHITE);
		}
		/**
		 * Constructs a SplitRectAlphaIcon
		 */
		public SplitRectAlphaIcon(){
		}
	}
}
