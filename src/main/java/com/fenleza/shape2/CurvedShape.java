package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.drawable.icons.IconDrawable;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.AspectRatio;

import java.util.ArrayList;

// extends HandleHinterBase

public final class CurvedShape extends HandleHinterBase {
	//constructor
	public CurvedShape(IntSize vcs, float scaleFactor, float xCanvasCenterFactor, PointF touchPt) {
		super(vcs, scaleFactor, xCanvasCenterFactor, touchPt);

		refresh();

		// Set after refresh; round joins round the outline's corners when stroked.
		mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/// ## override
	@Override
	public final float getHandleRadius() {
		return 0.24f;
	}

	@Override
	public final void updateStroke() {
		mHandleIds = new ArrayList<Integer>();
		mHandleIds.add(1);
		mHandleIds.add(2);
		mHandleIds.add(0);
	}

	@Override
	public final void updatePath() {
		final float pathUnitSize = mBaseSize * 0.24f;
		mAspectRatio = (mAspectRatio != null) ? mAspectRatio : new AspectRatio();
		// The height is 0.74 of the width, e.g. mBaseSize 1000 gives 240 by 177.6.
		mAspectRatio.set(pathUnitSize, pathUnitSize * 0.74f);
	}

	@Override
	public final void refresh() {
		//(1) build basePath
		mBasePath = (mBasePath != null) ? mBasePath : new Path();
		mBasePath.reset();

		final float width = mAspectRatio.width;
		final float left = -width*0.5f;
		final float top   = -mAspectRatio.height*0.5f;

		// drawFlower takes only the width; top centres a height of 0.74 of it.
		ShapePaths.drawFlower(mBasePath, width, left, top);
	}

	@Override
	public final void initModes() {
		// Appends to an existing list without clearing it. Only modes 0 and 2 are offered.
		mModes = (mModes != null) ? mModes : new ArrayList<Integer>();
		mModes.add(0);
		mModes.add(2);
	}

	@Override
	public final boolean canRotate()	{return false;}

	@Override
	public final boolean canScale() 	{return false;}

	@Override
	public final boolean canFlip() 		{return false;}

	/// ## icon
	public static final class CurvedIcon extends IconDrawable {
		//path
		private Path mPath = null;


		public CurvedIcon() {
			super();
		}

		public CurvedIcon(byte b) {
			super(-1);
		}

		/// ## override
		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			mPath = (mPath != null) ? mPath : new Path();
			mPath.reset();

			final float width = mIconSize*0.9f;
			final float left = (mIconSize - width)*0.5f;
			// Centres a height of 0.74 of the width, the same proportion as mAspectRatio.
			final float top = (mIconSize - width*0.74f)*0.5f;

			ShapePaths.drawFlower(mPath, width, left, top);

			mStrokePaint.setStrokeWidth(mIconSize*0.02f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			mFillPaint.setAlpha(160);
			canvas.drawPath(mPath, mFillPaint);

			canvas.drawPath(mPath, mStrokePaint);
		}
	}
}
