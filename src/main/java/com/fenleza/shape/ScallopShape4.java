/*
 * Builds a scalloped, roughly square outline as an Android Path in two ways: createPath traces it
 * to fit any width and height, and the nested painter rebuilds a fixed-proportion version scaled
 * by one icon size. createPath scales every bump offset by the shorter side, so the ornaments keep
 * their size while the curves joining them to the corners stretch with the longer side. Both
 * outlines are traced clockwise from the top-left corner, one edge after another, and each edge
 * repeats the same run of cubic curves, mirrored or rotated. The painter keeps its path and bounds
 * objects between calls and rewrites them in place on each updateShape.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

/**
 * Shape whose outline comes from createPath and whose icon rendering comes from the
 * ScallopGeometry painter; the four overrides below return fixed values that do not depend on
 * size.
 */
public final class ScallopShape4 extends PathShape{

//------Create PAINTER------
	@Override
	public final IconDrawable createPainter(){
		// A new painter each call; its constructor does no work, so the path and bounds are built
		// by updateShape, not here.
		return new ScallopGeometry();
	}

	@Override
	public final int getKind(){
		// Fixed literal, not derived from size or any state.
		return 223;
	}

	@Override
	public final boolean isCurved(){
		// Every segment of both outlines is a cubic Bézier; neither path uses lineTo.
		return true;
	}

	@Override
	public final float getPaddingRatio(){
		// Fixed ratio; createPath does not read it and applies its own 1% inset, so changing one
		// does not move the other.
		return 0.06F;
	}

//------Create PATH------
	@Override
	public final Path createPath(final int pW, final int pH) {
		// Offsets scale with the shorter side so bumps fit either orientation; for pW = 200 and pH
		// = 100, size is 100. If either side is 0, size and every offset are 0 and the outline
		// collapses to a line or a point.
		final float size = pW>pH ? pH : pW;
		// A 1% inset from every side; with size 100 it is 1, so the start point padding + s025
		// lands at (3.5, 3.5).
		final float padding = size * 0.01F;

		// Right and bottom limits mirror the padding inset; for 200 x 100 they are 199 and 99.
		// Right- and bottom-edge points subtract from these the same offsets that the left and top
		// edges add to padding.
		float rightEdge = pW-padding;
		float bottomEdge = pH-padding;

		// Centres of each side; every edge's ornament is laid out symmetrically about these, so
		// for pW = 200 the top crest sits at x = 100.
		float midSideX = pW * 0.5F;
		float midSideY = 0.5F * pH;

//------Variables for PATH------
		float s025 = size * 0.025F;
		// Each name gives its fraction of size, e.g. s105 is 0.105·size and s165 is 0.165·size;
		// with size 100 the set runs from -2.5 to 30.
		float s03 = size * 0.03F;
		// The negative offsets push control points outward past the padding line: on the top edge
		// padding + s025n is 1 - 2.5 = -1.5 for size 100, above the view's top.
		float s025n = size * -0.025F;
		float s07 = size * 0.07F;
		float s05 = size * 0.05F;
		float s035 = size * 0.035F;
		float s02 = size * 0.02F;
		float s005 = size * 0.005F;
		float s02n = size * -0.02F;
		float s055 = size * 0.055F;
		float s045 = size * 0.045F;
		float s015 = size * 0.015F;
		// Always 0, so padding + s0 and rightEdge - s0 are the bare inset lines.
		float s0 = size * 0.0F;
		float s04 = size * 0.04F;
		float s105 = size * 0.105F;
		float s14 = size * 0.14F;
		float s13 = size * 0.13F;
		float s165 = size * 0.165F;
		float s16 = size * 0.16F;
		float s145 = size * 0.145F;
		float s125 = size * 0.125F;
		float s17 = size * 0.17F;
		float s24 = size * 0.24F;
		float s205 = size * 0.205F;
		float s215 = size * 0.215F;
		float s245 = size * 0.245F;
		float s27 = size * 0.27F;
		float s25 = size * 0.25F;
		float s28 = size * 0.28F;
		float s3 = size * 0.3F;
		float s09 = size * 0.09F;

		// distance from the centre to where each straight run of an edge ends
		float halfSpanX = pW * 0.35F;
		// Unlike the bump offsets these follow their own side, so they absorb the aspect ratio:
		// for 200 x 100, halfSpanX is 70 and halfSpanY is 35, putting the top run's end at x = 30
		// and the right run's end at y = 15.
		float halfSpanY = pH * 0.35F;

		// A fresh Path on every call, separate from the painter's reused path; nothing here keeps
		// a reference to it.
		Path path = new Path();

		// traced clockwise, starting at the left-top corner
		path.moveTo(padding + s025, padding + s025);

		//top edge
		path.cubicTo(padding + s055, padding + s0, padding + s09, padding + s04, midSideX - halfSpanX, padding + s04);
		// From the run end this curve reaches the ornament at midSideX - s24: in a 100 x 100 view
		// that is x 15 to 26, but at 200 x 100 it spans x 30 to 76, so this segment absorbs the
		// extra width.
		path.cubicTo(midSideX - s3, padding + s04, midSideX - s28, padding + s0, midSideX - s24, padding + s015);
		path.cubicTo(midSideX - s25, padding + s015, midSideX - s27, padding + s035, midSideX - s245, padding + s045);
		path.cubicTo(midSideX - s215, padding + s055, midSideX - s205, padding + s02, midSideX - s24, padding + s035);
		path.cubicTo(midSideX - s17, padding + s02n, midSideX - s14, padding + s005, midSideX - s125, padding + s025);
		// padding + padding equals 0.02·size only because padding is 0.01·size; changing the inset
		// ratio would also move these control points.
		path.cubicTo(midSideX - s145, padding + padding, midSideX - s16, padding + s02, midSideX - s165, padding + s035);
		path.cubicTo(midSideX - s165, padding + s05, midSideX - s13, padding + s05, midSideX - s14, padding + s03);
		// Central crest: the curve ends exactly at midSideX, and its control point at padding +
		// s025n pulls the bulge outward.
		path.cubicTo(midSideX - s105, padding + s07, midSideX - s05, padding + s025n, midSideX, padding + s03);
		// Every call from here to the corner mirrors a call on the left half: each x offset
		// changes sign and the two control points swap, keeping the edge symmetric about midSideX.
		path.cubicTo(midSideX + s05, padding + s025n, midSideX + s105, padding + s07, midSideX + s14, padding + s03);
		path.cubicTo(midSideX + s13, padding + s05, midSideX + s165, padding + s05, midSideX + s165, padding + s035);
		path.cubicTo(midSideX + s16, padding + s02, midSideX + s145, padding + padding, midSideX + s125, padding + s025);
		path.cubicTo(midSideX + s14, padding + s005, midSideX + s17, padding + s02n, midSideX + s24, padding + s035);
		path.cubicTo(midSideX + s205, padding + s02, midSideX + s215, padding + s055, midSideX + s245, padding + s045);
		path.cubicTo(midSideX + s27, padding + s035, midSideX + s25, padding + s015, midSideX + s24, padding + s015);
		path.cubicTo(midSideX + s28, padding + s0, midSideX + s3, padding + s04, midSideX + halfSpanX, padding + s04);
		// Top-right corner, ending at (rightEdge - s025, padding + s025), the same inset as the
		// start point, so the right edge begins at the mirrored corner.
		path.cubicTo(rightEdge - s09, padding + s04, rightEdge - s055, padding + s0, rightEdge - s025, padding + s025);

		//right edge
		path.cubicTo(rightEdge - s0, padding + s055, rightEdge - s04, padding + s09, rightEdge - s04, midSideY - halfSpanY);
		// The right edge is the top edge rotated: an offset the top edge added to padding in y is
		// subtracted from rightEdge in x, and x offsets from midSideX become y offsets from
		// midSideY.
		path.cubicTo(rightEdge - s04, midSideY - s3, rightEdge - s0, midSideY - s28, rightEdge - s015, midSideY - s24);
		path.cubicTo(rightEdge - s015, midSideY - s25, rightEdge - s035, midSideY - s27, rightEdge - s045, midSideY - s245);
		path.cubicTo(rightEdge - s055, midSideY - s215, rightEdge - s02, midSideY - s205, rightEdge - s035, midSideY - s24);
		path.cubicTo(rightEdge - s02n, midSideY - s17, rightEdge - s005, midSideY - s14, rightEdge - s025, midSideY - s125);
		path.cubicTo(rightEdge - padding, midSideY - s145, rightEdge - s02, midSideY - s16, rightEdge - s035, midSideY - s165);
		path.cubicTo(rightEdge - s05, midSideY - s165, rightEdge - s05, midSideY - s13, rightEdge - s03, midSideY - s14);
		// Right crest at (rightEdge - s03, midSideY); subtracting the negative s025n adds
		// 0.025·size, so for 200 x 100 that control point sits at x = 201.5, beyond pW.
		path.cubicTo(rightEdge - s07, midSideY - s105, rightEdge - s025n, midSideY - s05, rightEdge - s03, midSideY);
		path.cubicTo(rightEdge - s025n, midSideY + s05, rightEdge - s07, midSideY + s105, rightEdge - s03, midSideY + s14);
		path.cubicTo(rightEdge - s05, midSideY + s13, rightEdge - s05, midSideY + s165, rightEdge - s035, midSideY + s165);
		path.cubicTo(rightEdge - s02, midSideY + s16, rightEdge - padding, midSideY + s145, rightEdge - s025, midSideY + s125);
		path.cubicTo(rightEdge - s005, midSideY + s14, rightEdge - s02n, midSideY + s17, rightEdge - s035, midSideY + s24);
		path.cubicTo(rightEdge - s02, midSideY + s205, rightEdge - s055, midSideY + s215, rightEdge - s045, midSideY + s245);
		path.cubicTo(rightEdge - s035, midSideY + s27, rightEdge - s015, midSideY + s25, rightEdge - s015, midSideY + s24);
		path.cubicTo(rightEdge - s0, midSideY + s28, rightEdge - s04, midSideY + s3, rightEdge - s04, midSideY + halfSpanY);
		// Bottom-right corner, ending at (rightEdge - s025, bottomEdge - s025), i.e. (196.5, 96.5)
		// for 200 x 100.
		path.cubicTo(rightEdge - s04, bottomEdge - s09, rightEdge - s0, bottomEdge - s055, rightEdge - s025, bottomEdge - s025);

		//bottom edge
		path.cubicTo(rightEdge - s055, bottomEdge - s0, rightEdge - s09, bottomEdge - s04, midSideX + halfSpanX, bottomEdge - s04);
		// The bottom edge runs right to left and mirrors the top edge about midSideY: each padding
		// + offset becomes bottomEdge - offset, with calls and their control points in reverse
		// order.
		path.cubicTo(midSideX + s3, bottomEdge - s04, midSideX + s28, bottomEdge - s0, midSideX + s24, bottomEdge - s015);
		path.cubicTo(midSideX + s25, bottomEdge - s015, midSideX + s27, bottomEdge - s035, midSideX + s245, bottomEdge - s045);
		path.cubicTo(midSideX + s215, bottomEdge - s055, midSideX + s205, bottomEdge - s02, midSideX + s24, bottomEdge - s035);
		path.cubicTo(midSideX + s17, bottomEdge - s02n, midSideX + s14, bottomEdge - s005, midSideX + s125, bottomEdge - s025);
		path.cubicTo(midSideX + s145, bottomEdge - padding, midSideX + s16, bottomEdge - s02, midSideX + s165, bottomEdge - s035);
		path.cubicTo(midSideX + s165, bottomEdge - s05, midSideX + s13, bottomEdge - s05, midSideX + s14, bottomEdge - s03);
		// Bottom crest at (midSideX, bottomEdge - s03); bottomEdge - s025n places its control
		// point below bottomEdge.
		path.cubicTo(midSideX + s105, bottomEdge - s07, midSideX + s05, bottomEdge - s025n, midSideX, bottomEdge - s03);
		path.cubicTo(midSideX - s05, bottomEdge - s025n, midSideX - s105, bottomEdge - s07, midSideX - s14, bottomEdge - s03);
		path.cubicTo(midSideX - s13, bottomEdge - s05, midSideX - s165, bottomEdge - s05, midSideX - s165, bottomEdge - s035);
		path.cubicTo(midSideX - s16, bottomEdge - s02, midSideX - s145, bottomEdge - padding, midSideX - s125, bottomEdge - s025);
		path.cubicTo(midSideX - s14, bottomEdge - s005, midSideX - s17, bottomEdge - s02n, midSideX - s24, bottomEdge - s035);
		path.cubicTo(midSideX - s205, bottomEdge - s02, midSideX - s215, bottomEdge - s055, midSideX - s245, bottomEdge - s045);
		path.cubicTo(midSideX - s27, bottomEdge - s035, midSideX - s25, bottomEdge - s015, midSideX - s24, bottomEdge - s015);
		path.cubicTo(midSideX - s28, bottomEdge - s0, midSideX - s3, bottomEdge - s04, midSideX - halfSpanX, bottomEdge - s04);
		// Bottom-left corner, ending at (padding + s025, bottomEdge - s025); the left edge then
		// climbs back to the start.
		path.cubicTo(padding + s09, bottomEdge - s04, padding + s055, bottomEdge - s0, padding + s025, bottomEdge - s025);

		//left edge
		path.cubicTo(padding + s0, bottomEdge - s055, padding + s04, bottomEdge - s09, padding + s04, midSideY + halfSpanY);
		// The left edge mirrors the right edge about midSideX and is traced bottom to top, so
		// rightEdge - offset becomes padding + offset.
		path.cubicTo(padding + s04, midSideY + s3, padding + s0, midSideY + s28, padding + s015, midSideY + s24);
		path.cubicTo(padding + s015, midSideY + s25, padding + s035, midSideY + s27, padding + s045, midSideY + s245);
		path.cubicTo(padding + s055, midSideY + s215, padding + s02, midSideY + s205, padding + s035, midSideY + s24);
		path.cubicTo(padding + s02n, midSideY + s17, padding + s005, midSideY + s14, padding + s025, midSideY + s125);
		path.cubicTo(padding + padding, midSideY + s145, padding + s02, midSideY + s16, padding + s035, midSideY + s165);
		path.cubicTo(padding + s05, midSideY + s165, padding + s05, midSideY + s13, padding + s03, midSideY + s14);
		// Left crest at (padding + s03, midSideY); padding + s025n is -1.5 for size 100, left of
		// the view.
		path.cubicTo(padding + s07, midSideY + s105, padding + s025n, midSideY + s05, padding + s03, midSideY);
		path.cubicTo(padding + s025n, midSideY - s05, padding + s07, midSideY - s105, padding + s03, midSideY - s14);
		path.cubicTo(padding + s05, midSideY - s13, padding + s05, midSideY - s165, padding + s035, midSideY - s165);
		path.cubicTo(padding + s02, midSideY - s16, padding + padding, midSideY - s145, padding + s025, midSideY - s125);
		path.cubicTo(padding + s005, midSideY - s14, padding + s02n, midSideY - s17, padding + s035, midSideY - s24);
		path.cubicTo(padding + s02, midSideY - s205, padding + s055, midSideY - s215, padding + s045, midSideY - s245);
		path.cubicTo(padding + s035, midSideY - s27, padding + s015, midSideY - s25, padding + s015, midSideY - s24);
		path.cubicTo(padding + s0, midSideY - s28, padding + s04, midSideY - s3, padding + s04, midSideY - halfSpanY);
		// Ends at (padding + s025, padding + s025), exactly the moveTo point, so close() adds only
		// a zero-length join.
		path.cubicTo(padding + s04, padding + s09, padding + s0, padding + s055, padding + s025, padding + s025);

		path.close();

		return path;
	}

//------------
	static final class ScallopGeometry extends PathShape.PathPainter {
		/**
		 * All geometry comes from the inherited iconSize when updateShape runs.
		 */
		public ScallopGeometry() {}

		/**
		 * Rebuilds the icon outline from iconSize alone, so iconSize must be set first; with
		 * iconSize 0 every point and the bounds sit at the origin. Coordinates are fixed fractions
		 * of one square side and, unlike createPath, ignore padding and aspect ratio.
		 */
		@Override
		public final void updateShape() {
			//reuse the path
			path = path != null ? path : new Path();
			// Clears the previous contour so repeated calls do not append a second outline to the
			// reused path.
			path.reset();

			// Starts at the top-left corner (0.144, 0.144) and goes clockwise; every right or
			// bottom coordinate is 1 minus its left or top partner, e.g. 0.159 pairs with 0.841
			// and 0.223 with 0.777.
			path.moveTo(iconSize * 0.144F, iconSize * 0.144F);
			path.cubicTo(iconSize * 0.159F, iconSize * 0.128F, 0.191F * iconSize, iconSize * 0.159F, 0.223F * iconSize, iconSize * 0.159F);
			path.cubicTo(iconSize * 0.255F, iconSize * 0.159F, iconSize * 0.27F, iconSize * 0.112F, iconSize * 0.31F, iconSize * 0.124F);
			path.cubicTo(iconSize * 0.302F, iconSize * 0.124F, iconSize * 0.287F, iconSize * 0.151F, iconSize * 0.306F, iconSize * 0.159F);
			path.cubicTo(0.329F * iconSize, iconSize * 0.168F, 0.337F * iconSize, iconSize * 0.128F, iconSize * 0.31F, 0.139F * iconSize);
			path.cubicTo(iconSize * 0.366F, iconSize * 0.096F, iconSize * 0.389F, iconSize * 0.119F, iconSize * 0.401F, iconSize * 0.136F);
			path.cubicTo(iconSize * 0.386F, iconSize * 0.124F, iconSize * 0.374F, iconSize * 0.131F, iconSize * 0.366F, iconSize * 0.144F);
			path.cubicTo(iconSize * 0.354F, iconSize * 0.168F, iconSize * 0.386F, iconSize * 0.168F, iconSize * 0.386F, iconSize * 0.144F);
			// Top crest ends at (0.5, 0.136), i.e. (50, 13.6) for iconSize 100; the next call
			// mirrors it about x = 0.5.
			path.cubicTo(iconSize * 0.425F, iconSize * 0.199F, iconSize * 0.46F, iconSize * 0.092F, iconSize * 0.5F, iconSize * 0.136F);
			path.cubicTo(iconSize * 0.54F, iconSize * 0.092F, iconSize * 0.575F, iconSize * 0.199F, iconSize * 0.614F, iconSize * 0.144F);
			path.cubicTo(iconSize * 0.614F, iconSize * 0.168F, iconSize * 0.646F, iconSize * 0.168F, iconSize * 0.634F, iconSize * 0.144F);
			path.cubicTo(iconSize * 0.627F, iconSize * 0.131F, iconSize * 0.614F, iconSize * 0.124F, iconSize * 0.599F, iconSize * 0.136F);
			path.cubicTo(iconSize * 0.611F, iconSize * 0.119F, iconSize * 0.634F, iconSize * 0.096F, iconSize * 0.69F, iconSize * 0.139F);
			path.cubicTo(iconSize * 0.663F, iconSize * 0.128F, iconSize * 0.671F, iconSize * 0.168F, iconSize * 0.694F, iconSize * 0.159F);
			path.cubicTo(iconSize * 0.713F, iconSize * 0.151F, iconSize * 0.698F, iconSize * 0.124F, iconSize * 0.69F, iconSize * 0.124F);
			path.cubicTo(iconSize * 0.73F, iconSize * 0.112F, iconSize * 0.745F, iconSize * 0.159F, iconSize * 0.777F, iconSize * 0.159F);
			path.cubicTo(iconSize * 0.809F, iconSize * 0.159F, iconSize * 0.841F, iconSize * 0.128F, iconSize * 0.856F, iconSize * 0.144F);
			// Right edge begins as the top edge rotated: x is 1 minus the top edge's y and y is
			// its x, so the top control (0.159, 0.128) becomes (0.872, 0.159) here.
			path.cubicTo(iconSize * 0.872F, iconSize * 0.159F, iconSize * 0.841F, iconSize * 0.191F, iconSize * 0.841F, iconSize * 0.223F);
			path.cubicTo(iconSize * 0.841F, iconSize * 0.255F, iconSize * 0.888F, iconSize * 0.27F, iconSize * 0.876F, iconSize * 0.31F);
			path.cubicTo(iconSize * 0.876F, iconSize * 0.302F, iconSize * 0.849F, iconSize * 0.287F, iconSize * 0.841F, iconSize * 0.306F);
			path.cubicTo(iconSize * 0.832F, iconSize * 0.329F, iconSize * 0.872F, iconSize * 0.337F, iconSize * 0.861F, iconSize * 0.31F);
			path.cubicTo(iconSize * 0.904F, iconSize * 0.366F, iconSize * 0.881F, iconSize * 0.389F, iconSize * 0.864F, iconSize * 0.401F);
			path.cubicTo(iconSize * 0.876F, iconSize * 0.386F, iconSize * 0.869F, iconSize * 0.374F, iconSize * 0.856F, iconSize * 0.366F);
			path.cubicTo(iconSize * 0.832F, iconSize * 0.354F, iconSize * 0.832F, iconSize * 0.386F, iconSize * 0.856F, iconSize * 0.386F);
			// Right crest ends at (0.864, 0.5); its control points reach out to x = 0.908 and in
			// to 0.801.
			path.cubicTo(iconSize * 0.801F, iconSize * 0.425F, iconSize * 0.908F, iconSize * 0.46F, iconSize * 0.864F, iconSize * 0.5F);
			path.cubicTo(iconSize * 0.908F, iconSize * 0.54F, iconSize * 0.801F, iconSize * 0.575F, iconSize * 0.856F, iconSize * 0.614F);
			path.cubicTo(iconSize * 0.832F, iconSize * 0.614F, iconSize * 0.832F, iconSize * 0.646F, iconSize * 0.856F, iconSize * 0.634F);
			path.cubicTo(iconSize * 0.869F, iconSize * 0.627F, iconSize * 0.876F, iconSize * 0.614F, iconSize * 0.864F, iconSize * 0.599F);
			path.cubicTo(iconSize * 0.881F, iconSize * 0.611F, iconSize * 0.904F, iconSize * 0.634F, iconSize * 0.861F, iconSize * 0.69F);
			path.cubicTo(iconSize * 0.872F, iconSize * 0.663F, iconSize * 0.832F, iconSize * 0.671F, iconSize * 0.841F, iconSize * 0.694F);
			path.cubicTo(iconSize * 0.849F, iconSize * 0.713F, iconSize * 0.876F, iconSize * 0.698F, iconSize * 0.876F, iconSize * 0.69F);
			path.cubicTo(iconSize * 0.888F, iconSize * 0.73F, iconSize * 0.841F, iconSize * 0.745F, iconSize * 0.841F, iconSize * 0.777F);
			// Bottom-right corner at (0.856, 0.856), the point mirror of the start about the
			// centre.
			path.cubicTo(iconSize * 0.841F, iconSize * 0.809F, iconSize * 0.872F, iconSize * 0.841F, iconSize * 0.856F, iconSize * 0.856F);
			path.cubicTo(iconSize * 0.841F, iconSize * 0.872F, iconSize * 0.809F, iconSize * 0.841F, iconSize * 0.777F, iconSize * 0.841F);
			path.cubicTo(iconSize * 0.745F, iconSize * 0.841F, iconSize * 0.73F, iconSize * 0.888F, iconSize * 0.69F, iconSize * 0.876F);
			path.cubicTo(iconSize * 0.698F, iconSize * 0.876F, iconSize * 0.713F, iconSize * 0.849F, iconSize * 0.694F, iconSize * 0.841F);
			path.cubicTo(iconSize * 0.671F, iconSize * 0.832F, iconSize * 0.663F, iconSize * 0.872F, iconSize * 0.69F, iconSize * 0.861F);
			path.cubicTo(iconSize * 0.634F, iconSize * 0.904F, iconSize * 0.611F, iconSize * 0.881F, iconSize * 0.599F, iconSize * 0.864F);
			path.cubicTo(iconSize * 0.614F, iconSize * 0.876F, iconSize * 0.627F, iconSize * 0.869F, iconSize * 0.634F, iconSize * 0.856F);
			path.cubicTo(iconSize * 0.646F, iconSize * 0.832F, iconSize * 0.614F, iconSize * 0.832F, iconSize * 0.614F, iconSize * 0.856F);
			// Bottom crest at (0.5, 0.864), mirroring the top crest's 0.136 about y = 0.5.
			path.cubicTo(iconSize * 0.575F, iconSize * 0.801F, iconSize * 0.54F, iconSize * 0.908F, iconSize * 0.5F, iconSize * 0.864F);
			path.cubicTo(iconSize * 0.46F, iconSize * 0.908F, iconSize * 0.425F, iconSize * 0.801F, iconSize * 0.386F, iconSize * 0.856F);
			path.cubicTo(iconSize * 0.386F, iconSize * 0.832F, iconSize * 0.354F, iconSize * 0.832F, iconSize * 0.366F, iconSize * 0.856F);
			path.cubicTo(iconSize * 0.374F, iconSize * 0.869F, iconSize * 0.386F, iconSize * 0.876F, iconSize * 0.401F, iconSize * 0.864F);
			path.cubicTo(iconSize * 0.389F, iconSize * 0.881F, iconSize * 0.366F, iconSize * 0.904F, iconSize * 0.31F, iconSize * 0.861F);
			path.cubicTo(iconSize * 0.337F, iconSize * 0.872F, iconSize * 0.329F, iconSize * 0.832F, iconSize * 0.306F, iconSize * 0.841F);
			path.cubicTo(iconSize * 0.287F, iconSize * 0.849F, iconSize * 0.302F, iconSize * 0.876F, iconSize * 0.31F, iconSize * 0.876F);
			path.cubicTo(iconSize * 0.27F, iconSize * 0.888F, iconSize * 0.255F, iconSize * 0.841F, iconSize * 0.223F, iconSize * 0.841F);
			path.cubicTo(iconSize * 0.191F, iconSize * 0.841F, iconSize * 0.159F, iconSize * 0.872F, iconSize * 0.144F, iconSize * 0.856F);
			path.cubicTo(iconSize * 0.128F, iconSize * 0.841F, iconSize * 0.159F, iconSize * 0.809F, iconSize * 0.159F, iconSize * 0.777F);
			path.cubicTo(iconSize * 0.159F, iconSize * 0.745F, iconSize * 0.112F, iconSize * 0.73F, iconSize * 0.124F, iconSize * 0.69F);
			path.cubicTo(iconSize * 0.124F, iconSize * 0.698F, iconSize * 0.151F, iconSize * 0.713F, iconSize * 0.159F, iconSize * 0.694F);
			path.cubicTo(iconSize * 0.168F, iconSize * 0.671F, iconSize * 0.128F, iconSize * 0.663F, iconSize * 0.139F, iconSize * 0.69F);
			path.cubicTo(iconSize * 0.096F, iconSize * 0.634F, iconSize * 0.119F, iconSize * 0.611F, iconSize * 0.136F, iconSize * 0.599F);
			path.cubicTo(iconSize * 0.124F, iconSize * 0.614F, iconSize * 0.131F, iconSize * 0.627F, iconSize * 0.144F, iconSize * 0.634F);
			path.cubicTo(iconSize * 0.168F, iconSize * 0.646F, iconSize * 0.168F, iconSize * 0.614F, iconSize * 0.144F, iconSize * 0.614F);
			// Left crest at (0.136, 0.5); its control points reach in to x = 0.199 and out to x =
			// 0.092.
			path.cubicTo(iconSize * 0.199F, iconSize * 0.575F, iconSize * 0.092F, iconSize * 0.54F, iconSize * 0.136F, iconSize * 0.5F);
			path.cubicTo(iconSize * 0.092F, iconSize * 0.46F, iconSize * 0.199F, iconSize * 0.425F, iconSize * 0.144F, iconSize * 0.386F);
			path.cubicTo(iconSize * 0.168F, iconSize * 0.386F, iconSize * 0.168F, iconSize * 0.354F, iconSize * 0.144F, iconSize * 0.366F);
			path.cubicTo(iconSize * 0.131F, iconSize * 0.374F, iconSize * 0.124F, iconSize * 0.386F, iconSize * 0.136F, iconSize * 0.401F);
			path.cubicTo(iconSize * 0.119F, iconSize * 0.389F, iconSize * 0.096F, iconSize * 0.366F, iconSize * 0.139F, iconSize * 0.31F);
			path.cubicTo(iconSize * 0.128F, 0.337F * iconSize, iconSize * 0.168F, 0.329F * iconSize, iconSize * 0.159F, 0.306F * iconSize);
			path.cubicTo(iconSize * 0.151F, iconSize * 0.287F, iconSize * 0.124F, iconSize * 0.302F, iconSize * 0.124F, iconSize * 0.31F);
			path.cubicTo(0.112F * iconSize, 0.27F * iconSize, iconSize * 0.159F, 0.255F * iconSize, iconSize * 0.159F, 0.223F * iconSize);
			// Returns to the (0.144, 0.144) start, so close() joins coincident points.
			path.cubicTo(iconSize * 0.159F, iconSize * 0.191F, iconSize * 0.128F, iconSize * 0.159F, iconSize * 0.144F, iconSize * 0.144F);
			path.close();

			//reuse the rect
			bounds = bounds != null ? bounds : new RectF();
			// A centred square from 0.245 to 0.755 of iconSize, side 0.51·iconSize, inside the
			// scalloped outline; for iconSize 100 it is (24.5, 24.5, 75.5, 75.5). Like path, the
			// RectF is kept and overwritten rather than reallocated.
			bounds.set(iconSize * 0.245F, iconSize * 0.245F, iconSize * 0.755F, iconSize * 0.755F);
		}

	}

}
