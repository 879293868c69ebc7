/*
 * Builds a wavy-edged square outline from cubic Béziers in two forms. SealPainter traces a fixed
 * outline scaled by iconSize for the icon. createPath traces the same kind of outline scaled to
 * any canvas. Both run clockwise from the top-left corner through sixteen curves, four per side,
 * and close at the start. The painter also sets a central bounds square that PathPainter paints
 * over the fill.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class SealShape extends PathShape {
	/**
	 * Every coordinate is a fraction of iconSize, so the outline spans about 0.108 to 0.892 of the
	 * icon on both axes. With iconSize 100 the start point is (14.4, 14.4).
	 */
	static final class SealPainter extends PathPainter {

		public SealPainter() {}

		@Override
		public final void updateShape() {
			// Reuses the same Path and RectF on each update instead of allocating new ones, and
			// reset clears the previous outline before it is retraced.
			path   = (  path!=null) ? path   : new Path();
			path.reset();
			path.moveTo         (    iconSize * 0.144f,     iconSize * 0.144f);
			path.cubicTo        (    iconSize * 0.199f,     iconSize * 0.108f,    //CurveFirstPoint
					                 iconSize * 0.235f,     iconSize * 0.207f,    //CurveSecondPoint
					                 iconSize * 0.270f,     iconSize * 0.112f);  //CurveThirdPoint
			path.cubicTo        (    iconSize * 0.306f,     iconSize * 0.207f,
					                 iconSize * 0.310f,     iconSize * 0.119f,
					                 iconSize * 0.500f,     iconSize * 0.119f);
			path.cubicTo        (    iconSize * 0.690f,     iconSize * 0.119f,
					                 iconSize * 0.694f,     iconSize * 0.207f,
					                 iconSize * 0.730f,     iconSize * 0.112f);
			path.cubicTo        (    iconSize * 0.765f,     iconSize * 0.207f,
					                 iconSize * 0.801f,     iconSize * 0.108f,
					                 iconSize * 0.856f,     iconSize * 0.144f);
			// The right side begins here. It uses the top side's curve pattern with x and y
			// swapped and bulges out to 0.888 at its quarter points.
			path.cubicTo        (    iconSize * 0.892f,     iconSize * 0.199f,
					                 iconSize * 0.793f,     iconSize * 0.235f,
					                 iconSize * 0.888f,     iconSize * 0.270f);
			path.cubicTo        (    iconSize * 0.793f,     iconSize * 0.306f,
					                 iconSize * 0.881f,     iconSize * 0.310f,
					                 iconSize * 0.881f,     iconSize * 0.500f);
			path.cubicTo        (    iconSize * 0.881f,     iconSize * 0.690f,
					                 iconSize * 0.793f,     iconSize * 0.694f,
					                 iconSize * 0.888f,     iconSize * 0.730f);
			path.cubicTo        (    iconSize * 0.793f,     iconSize * 0.765f,
					                 iconSize * 0.892f,     iconSize * 0.801f,
					                 iconSize * 0.856f,     iconSize * 0.856f);
			path.cubicTo        (    iconSize * 0.801f,     iconSize * 0.892f,
					                 iconSize * 0.765f,     iconSize * 0.793f,
					                 iconSize * 0.730f,     iconSize * 0.888f);
			path.cubicTo        (    iconSize * 0.694f,     iconSize * 0.793f,
					                 iconSize * 0.690f,     iconSize * 0.881f,
					                 iconSize * 0.500f,     iconSize * 0.881f);
			path.cubicTo        (    iconSize * 0.310f,     iconSize * 0.881f,
					                 iconSize * 0.306f,     iconSize * 0.793f,
					                 iconSize * 0.270f,     iconSize * 0.888f);
			path.cubicTo        (    iconSize * 0.235f,     iconSize * 0.793f,
					                 iconSize * 0.199f,     iconSize * 0.892f,
					                 iconSize * 0.144f,     iconSize * 0.856f);
			path.cubicTo        (    iconSize * 0.108f,     iconSize * 0.801f,
					                 iconSize * 0.207f,     iconSize * 0.765f,
					                 iconSize * 0.112f,     iconSize * 0.730f);
			path.cubicTo        (    iconSize * 0.207f,     iconSize * 0.694f,
					                 iconSize * 0.119f,     iconSize * 0.690f,
					                 iconSize * 0.119f,     iconSize * 0.500f);
			path.cubicTo        (    iconSize * 0.119f,     iconSize * 0.310f,
					                 iconSize * 0.207f,     iconSize * 0.306f,
					                 iconSize * 0.112f,     iconSize * 0.270f);
			path.cubicTo        (    iconSize * 0.207f,     iconSize * 0.235f,
					                 iconSize * 0.108f,     iconSize * 0.199f,
					                 iconSize * 0.144f,     iconSize * 0.144f);
			path.close();
			// The central square runs from 0.245 to 0.755, about half the icon width, and is
			// painted in frameColor over the fill.
			bounds = (bounds!=null) ? bounds : new RectF();
			bounds.set( iconSize * 0.245f, iconSize * 0.245f,
						iconSize * 0.755f, iconSize * 0.755f);
		}
	}

	@Override
	public final Path createPath (int canvasWidth, int canvasHeight) {
		// paddingBase is the shorter side, so every offset scales with the smaller dimension and
		// the outline keeps its proportions on non-square canvases. A 400x300 canvas gives
		// paddingBase 300 and outerPadding 3, so the inset edges run from 3 to 397 in x and from 3
		// to 297 in y.
		float paddingBase = (canvasWidth > canvasHeight) ? canvasHeight : canvasWidth;
		float outerPadding = paddingBase * 0.01f
				,innerLeft = outerPadding
				,innerRight = canvasWidth - outerPadding
				,innerTop = outerPadding
				,innerBottom = canvasHeight - outerPadding;
		// minusPadding1 is negative, so control points that use it reach past the inset edge
		// toward the canvas border. minusPadding2 is positive and pulls control points inward.
		// With paddingBase 300 the values are: miniPadding 6, padding1 25.5, padding2 43.5,
		// padding3 57, padding4 75, minusPadding1 -9, minusPadding2 24.
		float centerX = canvasWidth * 0.5f
				,centerY = canvasHeight * 0.5f
				,miniPadding = paddingBase * 0.02f
				,padding1 = paddingBase * 0.085f
				,padding2 = paddingBase * 0.145f
				,padding3 = paddingBase * 0.19f
				,padding4 = paddingBase * 0.25f
				,minusPadding1 = paddingBase * -0.03f
				,minusPadding2 = paddingBase * 0.08f;
		Path path = new Path();

		// scalloped outline, clockwise from the top-left corner
		path.moveTo(innerLeft + miniPadding, innerTop + miniPadding);
		// This is the corner curve. It starts at (innerLeft+6, innerTop+6), its first control
		// point rises to y -6 beyond the inset edge, and it lands on the edge at innerLeft+57
		// (paddingBase 300).
		path.cubicTo(innerLeft + padding1, innerTop + minusPadding1, //CurveFirstPoint
				     innerLeft + padding2, innerTop + minusPadding2, //CurveSecondPoint
					 innerLeft + padding3, innerTop); //CurveThirdPoint
		// Each side reaches its midpoint in two curves. The control points padding4 on either side
		// of centerX lie on the same horizontal line, so the two halves meet without a kink.
		path.cubicTo(innerLeft + padding4, innerTop + minusPadding2,
					 centerX - padding4, innerTop,
					 centerX, innerTop);

		path.cubicTo(centerX + padding4, innerTop,
					 innerRight - padding4, innerTop + minusPadding2,
					 innerRight - padding3, innerTop);

		path.cubicTo(innerRight - padding2, innerTop + minusPadding2,
					 innerRight - padding1, innerTop + minusPadding1,
					 innerRight - miniPadding, innerTop + miniPadding);

		// Subtracting the negative minusPadding1 from innerRight pushes these control points
		// outward, past the inset right edge.
		path.cubicTo(innerRight - minusPadding1, innerTop + padding1,
					 innerRight - minusPadding2, innerTop + padding2,
					 innerRight, innerTop + padding3);


		path.cubicTo(innerRight - minusPadding2, innerTop + padding4,
					 innerRight, centerY - padding4,
					 innerRight, centerY);

		path.cubicTo(innerRight, centerY + padding4,
					 innerRight - minusPadding2, innerBottom - padding4,
					 innerRight, innerBottom - padding3);

		path.cubicTo(innerRight - minusPadding2, innerBottom - padding2,
					 innerRight - minusPadding1, innerBottom - padding1,
					 innerRight - miniPadding, innerBottom - miniPadding);

		// The bottom and left sides repeat the pattern in reverse, subtracting from innerRight and
		// innerBottom or adding to innerLeft, so the outline keeps its clockwise direction.
		path.cubicTo(innerRight - padding1, innerBottom - minusPadding1,
				innerRight - padding2, innerBottom - minusPadding2,
				innerRight - padding3, innerBottom) ;

		path.cubicTo(innerRight - padding4, innerBottom - minusPadding2,
				centerX + padding4, innerBottom,
				centerX, innerBottom);

		path.cubicTo(centerX - padding4, innerBottom,
				innerLeft + padding4, innerBottom - minusPadding2,
				innerLeft + padding3, innerBottom);

		path.cubicTo(innerLeft + padding2, innerBottom - minusPadding2,
				innerLeft + padding1, innerBottom - minusPadding1,
				innerLeft + miniPadding, innerBottom - miniPadding);

		path.cubicTo(innerLeft + minusPadding1, innerBottom - padding1,
				innerLeft + minusPadding2, innerBottom - padding2,
				innerLeft, innerBottom - padding3) ;

		path.cubicTo(innerLeft + minusPadding2, innerBottom - padding4,
				innerLeft, centerY + padding4,
				innerLeft, centerY);

		path.cubicTo(innerLeft, centerY - padding4,
				innerLeft + minusPadding2, innerTop + padding4,
				innerLeft, innerTop + padding3);

		path.cubicTo(innerLeft + minusPadding2, innerTop + padding2,
				innerLeft + minusPadding1, innerTop + padding1,
				innerLeft + miniPadding, innerTop + miniPadding);
		path.close();

		return path;
	}

	@Override
	public final IconDrawable createPainter () {
		return new SealPainter();
	}

	public SealShape () {}

	@Override
	public final int getKind() {
		// This kind code is distinct from the codes the other shapes here return (200, 101 and
		// 100).
		return 209;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final float getPaddingRatio() {
		return 0.055f;
	}
}
