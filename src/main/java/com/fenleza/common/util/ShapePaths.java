/*
 * Builds Android Path outlines and PointF vertex lists for decorative shapes, each scaled from one
 * or two size values and placed at a caller-given origin. Methods that take a Path only append
 * contours to it and never reset it, so several shapes can share one Path; the add* methods
 * likewise only append points to a caller-owned list and draw nothing. drawPetalOutline reads its
 * outline from a point table that expandQuadrants mirrors out of a first-quadrant table, with
 * circleTable as the default table. SizeRatio maps an index to a scale factor.
 */
package com.fenleza.common.util;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public final class ShapePaths {

	// open L-shaped line marking an inner corner
	public static Path createInnerCornerPath(float size) {
		final Path path = new Path();
		final float far = 0.85f * size;
		// near is 0.15·size plus three units of 0.7·size/9, the same unit createZigzagCornerPath
		// uses. For size 90 the unit is 7, near is 34.5 and far is 76.5, so the line runs (76.5,
		// 34.5) → (34.5, 34.5) → (34.5, 76.5), one unit inside the zigzag frame's inner edge at
		// 27.5. The path is never closed, so only a stroke shows the L.
		final float near = size * 0.15f + 0.7f * size / 9f * 3f;
		path.moveTo(far, near);
		path.lineTo(near, near);
		path.lineTo(near, far);
		return path;
	}

	// closed corner frame with zigzag outer edges along the top and the left side
	public static Path createZigzagCornerPath(float size) {
		// unit splits the middle 0.7 of size into nine steps between start = 0.15·size and end =
		// 0.85·size. For size 90: unit 7, start 13.5, inner 20.5, end 76.5.
		final float unit = 0.7f * size / 9f;
		final Path path = new Path();
		final float start = 0.15f * size;
		path.moveTo(start, start);
		final float d1 = 1.5f * unit;
		// Along the top, y toggles between start and inner, one unit apart, while x advances 1.5
		// units, then one-unit diagonals and flats. For size 90 the x stops are 24, 31, 38, 45,
		// 52, 59, 66, 73.
		path.lineTo(start + d1, start);
		final float d2 = 2.5f * unit;
		final float inner = start + unit;
		path.lineTo(start + d2, inner);
		final float d3 = 3.5f * unit;
		path.lineTo(start + d3, inner);
		final float d4 = 4.5f * unit;
		path.lineTo(start + d4, start);
		final float d5 = 5.5f * unit;
		path.lineTo(start + d5, start);
		final float d6 = 6.5f * unit;
		path.lineTo(start + d6, inner);
		final float d7 = 7.5f * unit;
		path.lineTo(start + d7, inner);
		path.lineTo(8.5f * unit + start, start);
		final float end = size * 0.85f;
		path.lineTo(end, start);
		// corner = start + 2·unit is the frame's inner edge, so under the teeth there is a solid
		// band from inner to corner, one unit thick.
		final float corner = 2.0f * unit + start;
		path.lineTo(end, corner);
		path.lineTo(corner, corner);
		path.lineTo(corner, end);
		path.lineTo(start, end);
		// The left side reuses the top's offsets measured back from end with x and y swapped, so
		// the outline is symmetric about the main diagonal. For size 90, y climbs 73, 66, 59, 52,
		// 45, 38, 31, 24 before close() returns to (13.5, 13.5).
		path.lineTo(start, end - unit * 0.5f);
		path.lineTo(inner, end - d1);
		path.lineTo(inner, end - d2);
		path.lineTo(start, end - d3);
		path.lineTo(start, end - d4);
		path.lineTo(inner, end - d5);
		path.lineTo(inner, end - d6);
		path.lineTo(start, end - d7);
		path.close();
		return path;
	}

	/**
	 * Supplies an 11-entry first-quadrant table, expanded to 40 points. Each y column is the x
	 * column reversed, as in the petal tables. drawPetalOutline uses it for index 3 and any
	 * unrecognised index.
	 */
	private static float[] circleTable() {
		float[] firstQuadX = {1f, 0.988f, 0.951f, 0.891f, 0.809f, 0.707f, 0.588f, 0.454f, 0.309f, 0.156f, 0f};
		float[] firstQuadY = {0f, 0.156f, 0.309f, 0.454f, 0.588f, 0.707f, 0.809f, 0.891f, 0.951f, 0.988f, 1f};
		return expandQuadrants(firstQuadX, firstQuadY);
	}

	/**
	 * Walks the table forward, back, forward and back, applying one sign pair per pass from
	 * factors, and returns the points as interleaved x,y floats. Both arrays must have the same
	 * length n.
	 */
	private static float[] expandQuadrants(float[] firstQuadX, float[] firstQuadY) {
		// Each quadrant adds n−1 points, because a table end shared by two passes is emitted once.
		// For n = 5 that is 16 points in 32 floats.
		final float[] result = new float[(firstQuadX.length - 1) * 8];
		final int count = result.length / 2;
		final float[] factors = {
			+1f, +1f,
			-1f, +1f,
			-1f, -1f,
			+1f, -1f
		};
		// The walk starts at entry 1. Entry 0 comes out last, as (x[0], −y[0]) in the fourth pass,
		// which with y[0] = 0 falls where a first-pass entry 0 would.
		int i     = 1;
		int delta = 1;
		float promoter_x = +1f;
		float promoter_y = +1f;
		int quadrantIndex  = 0;
		for (int ii = 0; ii < count; ii++) {
			result[ii * 2 + 0] = firstQuadX[i] * promoter_x;
			result[ii * 2 + 1] = firstQuadY[i] * promoter_y;
			// A point at either table end is written with the old signs, then the walk turns round
			// and takes the next sign pair. For n = 5 the indices are 1–4 (+,+), 3–0 (−,+), 1–4
			// (−,−), then 3–0 (+,−).
			if (i == firstQuadX.length - 1 || i == 0) {
				// Reverse the index direction.
				delta = -1 * delta;
				// Promote coords for next quadrant by one quadrant.
				quadrantIndex++;
				// quadrantIndex reaches 4 only after the final point is written, so the +1
				// fallback only keeps the lookup inside factors.
				promoter_x = (quadrantIndex < 4) ? factors[2 * quadrantIndex + 0] : +1f;
				promoter_y = (quadrantIndex < 4) ? factors[2 * quadrantIndex + 1] : +1f;
			}
			i += (1 * delta);
		}
		return result;
	}

	/**
	 * Appends one closed contour around (cornerX, cornerY) and returns the same Path. The expanded
	 * table is read as consecutive point pairs, anchor then handle. Anchors are scaled by
	 * width/height and handles by the length ratios, and the outline goes anchor → handle → next
	 * anchor.
	 */
	public static Path drawPetalOutline(
		final Path       path,
		final int        petalTypeIndex,
		final boolean    isCurvedCorner,
		final float      cornerX,
		final float      cornerY,
		final float      width,
		final float      height,
		final float      lengthRatioX,
		final float      lengthRatioY
	) {
		// move input coords as pseudo-paramaters to locals
		final float x0 = cornerX;
		final float y0 = cornerY;
		final float u  = width;
		final float v  = height;
		final float A  = lengthRatioX;
		final float B  = lengthRatioY;

		// get weight for handle lengths
		final float wh = 0.70f;

		// get table of points
		float[] petalPoints;
		// Indices 0, 1 and 2 pick tables of 5, 7 and 9 entries, giving 8, 12 and 16 anchor–handle
		// pairs. Index 3 and any other value give the 11-entry table and 20 pairs.
		switch (petalTypeIndex) {
		case 0: {
			final float[] fqx = {1f, 0.924f, 0.707f, 0.383f, 0f};
			final float[] fqy = {0f, 0.383f, 0.707f, 0.924f, 1f};
			petalPoints = expandQuadrants(fqx, fqy);
			break;
		}
		case 1: {
			final float[] fqx = {1f, 0.966f, 0.866f, 0.707f, 0.500f, 0.259f, 0f};
			final float[] fqy = {0f, 0.259f, 0.500f, 0.707f, 0.866f, 0.966f, 1f};
			petalPoints = expandQuadrants(fqx, fqy);
			break;
		}
		case 2: {
			final float[] fqx = {1f, 0.981f, 0.924f, 0.831f, 0.707f, 0.556f, 0.383f, 0.195f, 0f};
			final float[] fqy = {0f, 0.195f, 0.383f, 0.556f, 0.707f, 0.831f, 0.924f, 0.981f, 1f};
			petalPoints = expandQuadrants(fqx, fqy);
			break;
		}
		case 3:
			petalPoints = circleTable();
			break;
		default:
			petalPoints = circleTable();
			break;
		}

		// Four floats make one pair: even-numbered points of the expanded table are anchors and
		// odd-numbered ones are handles.
		final int arraySize = petalPoints.length / 4;
		final PointF pc  = new PointF();
		final PointF ph  = new PointF();
		final PointF pc1 = new PointF();
		final PointF ph1 = new PointF();
		final PointF pc2 = new PointF();
		for (int i = 0; i < arraySize; i++) {
			// data with index i
			float cataliKx = petalPoints[i * 4 + 0];
			float cataliKy = petalPoints[i * 4 + 1];
			float handleKx = petalPoints[i * 4 + 2];
			float handleKy = petalPoints[i * 4 + 3];
			// next data index i + 1, relatively, no over-flow
			float cataliJx;
			float cataliJy;
			// On the last pair the next anchor wraps to point 0, the first anchor, so the contour
			// ends where it began.
			if (i < (arraySize - 1)) {
				cataliJx = petalPoints[i * 4 + 4 + 0];
				cataliJy = petalPoints[i * 4 + 4 + 1];
			} else {
				cataliJx = petalPoints[0];
				cataliJy = petalPoints[1];
			}
			// -- draw petal
			// set actual coords to pc, ph, pc1
			pc.set (
				x0 + u * cataliKx,
				y0 + v * cataliKy
			);
			// Handles scale by lengthRatioX/Y, independent of width/height. With width 100 and
			// ratio 150, an anchor at table x 0.707 sits 70.7 from cornerX, while a handle at
			// table x 1.0 sits 150 out.
			ph.set (
				x0 + A * handleKx,
				y0 + B * handleKy
			);
			pc1.set(
				x0 + u * cataliJx,
				y0 + v * cataliJy
			);
			// Curved mode rounds each handle corner. It runs straight from the anchor to ph1,
			// draws a quadratic with the handle as control to pc2, then goes straight on to the
			// next anchor.
			if (isCurvedCorner) {
				// points on both edges, wh of the way toward the handle
				ph1.set(
					pc.x + (ph.x - pc.x) * wh,
					pc.y + (ph.y - pc.y) * wh
				);
				pc2.set(
					pc1.x + (ph.x - pc1.x) * wh,
					pc1.y + (ph.y - pc1.y) * wh
				);
				// Only the first pair calls moveTo; every later pair continues from the previous
				// pair's end, which is its own pc.
				if (i == 0) path.moveTo(pc.x, pc.y);
				path.lineTo(
					ph1.x,
					ph1.y
				);
				path.quadTo(
					ph.x,
					ph.y,
					pc2.x,
					pc2.y
				);
				if (i < (arraySize - 1)) {
					path.lineTo(
						pc1.x,
						pc1.y
					);
				} else {
					// close() stands in for the last lineTo, since the wrapped next anchor is the
					// contour's starting point.
					path.close();
				}
			} else {
				// Straight mode uses lines only, giving a polygon with two vertices per pair.
				if (i == 0) path.moveTo(pc.x, pc.y);
				path.lineTo(
					ph.x,
					ph.y
				);
				if (i < (arraySize - 1)) {
					path.lineTo(
						pc1.x,
						pc1.y
					);
				} else {
					path.close();
				}
			}
		}
		return path;
	}

	public static void drawLeaf(Path path, float w) {
		// The oval is w wide and 0.8125·w tall. With Android's clockwise angles, the 250° sweep
		// from 110° ends at 360°, the oval's rightmost point (w, 0.40625·w), where the quadTo
		// below starts.
		final RectF rectF = new RectF(0f * w, 0f * w, 1.000f * w, 0.8125f * w);
		// arcTo starts a new contour at the arc start, even if path already has points.
		path.arcTo   ( rectF, 110f, 250f, true);
		// quadTo dips to (0.43w, 0.925w) and cubicTo hooks back to (0.335w, 0.79w). close() then
		// returns in a straight line to the arc's 110° start point.
		path.quadTo(                           1.000f * w, 0.700f  * w,     0.430f  * w, 0.925f  * w);
		path.cubicTo(0.275f * w, 0.975f * w,   0.470f * w, 0.830f  * w,     0.335f  * w, 0.790f  * w);
		path.close();
	}

	public static final class SizeRatio {

		/**
		 * Multiplies scaleRatioBase by 0.35, 0.21, 0.17 or 0.14 for indices 0–3. Any larger or
		 * negative index also gets 0.14. For example, base 200 with index 1 gives 42.
		 */
		public static float scaleFor(int shapeTypeIndex, float scaleRatioBase) {
			switch (shapeTypeIndex) {
				case 0: return scaleRatioBase * 0.35f;
				case 1: return scaleRatioBase * 0.21f;
				case 2: return scaleRatioBase * 0.17f;
				case 3: return scaleRatioBase * 0.14f;
				default: return scaleRatioBase * 0.14f;
			}
		}
	}

	// star
	public static void addStar(
		ArrayList<PointF> pointFs,
		final float pieceWidth,
		final float actualCenterX,
		final float actualCenterY
	) {
		// Every offset is a non-negative multiple of pieceWidth alone. actualCenterX/Y is
		// therefore the minimum corner of a box pieceWidth wide and 0.952·pieceWidth tall, not its
		// middle.
		final float hpw = pieceWidth;

		final float x2 = actualCenterX + 0.331f * hpw;
		final float y2 = actualCenterY + 0.293f * hpw;
		// Ten points go round the outline, alternating between inner vertices and outer points,
		// starting with an inner one.
		pointFs.add(new PointF(x2, y2));

		final float x1 = actualCenterX + 0.500f * hpw;
		final float y1 = actualCenterY + 0.000f * hpw;
		pointFs.add(new PointF(x1, y1));

		final float x4 = actualCenterX + 0.669f * hpw;
		final float y4 = actualCenterY + 0.293f * hpw;
		pointFs.add(new PointF(x4, y4));

		final float x5 = actualCenterX + 1.000f * hpw;
		final float y5 = actualCenterY + 0.363f * hpw;
		pointFs.add(new PointF(x5, y5));

		final float x6 = actualCenterX + 0.774f * hpw;
		final float y6 = actualCenterY + 0.615f * hpw;
		pointFs.add(new PointF(x6, y6));

		final float x7 = actualCenterX + 0.809f * hpw;
		final float y7 = actualCenterY + 0.952f * hpw;
		pointFs.add(new PointF(x7, y7));

		final float x8 = actualCenterX + 0.500f * hpw;
		final float y8 = actualCenterY + 0.814f * hpw;
		pointFs.add(new PointF(x8, y8));

		final float x9 = actualCenterX + 0.191f * hpw;
		final float y9 = actualCenterY + 0.952f * hpw;
		pointFs.add(new PointF(x9, y9));

		final float xA = actualCenterX + 0.226f * hpw;
		final float yA = actualCenterY + 0.615f * hpw;
		pointFs.add(new PointF(xA, yA));

		final float xB = actualCenterX + 0.000f * hpw;
		final float yB = actualCenterY + 0.363f * hpw;
		pointFs.add(new PointF(xB, yB));
	}

	// pentagon
	public static void addPentagon(
		ArrayList<PointF> pointFs,
		final float pieceWidth,
		final float pieceHeight,
		final float leftAxisX,
		final float bottomAxisY
	) {
		final float hpw = pieceWidth;
		final float hph = pieceHeight;

		// Five vertices, in order: apex, right, lower right, lower left, left. For a 100×100 box
		// at the origin they are (50,0), (100,38.1), (80.9,100), (19.1,100), (0,38.1).
		final float x1 = 0.500f * hpw + leftAxisX;
		final float y1 = bottomAxisY + 0.000f;
		pointFs.add(new PointF(x1, y1));

		final float y2 = 0.381f * hph + bottomAxisY;
		pointFs.add(new PointF(hpw + leftAxisX, y2));

		final float y3 = hph + bottomAxisY;
		pointFs.add(new PointF(0.809f * hpw + leftAxisX, y3));

		pointFs.add(new PointF(0.191f * hpw + leftAxisX, y3));

		pointFs.add(new PointF(leftAxisX + 0.000f, y2));
	}

	public static void addHexagon(
			ArrayList<PointF> pointFs,
			final float pieceWidth,
			final float pieceHeight,
			final float leftAxisX,
			final float bottomAxisY
			) {
		final float hpw = pieceWidth;
		final float hph = pieceHeight;

		final float lx = 0.500f * hpw;
		final float ly = 0.250f * hph;
		// rx depends only on the height, so the hexagon is 2·rx = 0.866·pieceHeight wide whatever
		// pieceWidth is. pieceWidth only sets the centre line at leftAxisX + 0.5·pieceWidth. For
		// 100×100: ly 25, rx 43.3, and vertices at x 6.7, 50 and 93.3.
		final float rx = 1.732f * ly;

		final float x1 = lx + leftAxisX;
		final float y1 = bottomAxisY + 0f;
		pointFs.add(new PointF(x1, y1));

		final float x2 = lx + rx + leftAxisX;
		final float y2 = ly + bottomAxisY;
		pointFs.add(new PointF(x2, y2));

		final float y3 = hph - ly + bottomAxisY;
		pointFs.add(new PointF(x2, y3));

		final float y4 = hph + bottomAxisY;
		pointFs.add(new PointF(x1, y4));

		final float x5 = lx - rx + leftAxisX;
		final float y5 = y3;
		pointFs.add(new PointF(x5, y5));

		final float x6 = x5;
		final float y6 = y2;
		pointFs.add(new PointF(x6, y6));
	}

	public static void addOctagon(
			ArrayList<PointF> pointFs,
			final float pieceWidth,
			final float pieceHeight,
			final float leftAxisX,
			final float bottomAxisY
			) {
		final float sin22_5 = (float)Math.sin(Math.PI / 8f);
		final float cos22_5 = (float)Math.cos(Math.PI / 8f);
		DebugLog.verbose("CheckOctagon", "sin22_5 = " + sin22_5 + ", cos22_5 = " + cos22_5);

		// l is half the width times tan 22.5°. For a 100×100 box l ≈ 20.7, so the cuts fall at
		// 29.3 and 70.7 on every edge and all eight sides are 41.4 long. l ignores pieceHeight, so
		// on a taller box the side edges keep that 2·l length.
		final float l = 0.5f * pieceWidth / cos22_5 * sin22_5;
		final float rightAxisX = leftAxisX + pieceWidth;
		final float topAxisY = bottomAxisY + pieceHeight;
		final float midX = (leftAxisX + rightAxisX) * 0.5f;
		final float midY = (bottomAxisY + topAxisY) * 0.5f;

		// Vertices go round the box: bottomAxisY edge at midX+l, right edge at midY−l then midY+l,
		// top edge at midX+l then midX−l, left edge at midY+l then midY−l, and back on the
		// bottomAxisY edge at midX−l.
		final PointF midRight = new PointF(midX + l, bottomAxisY);
		pointFs.add(midRight);

		final PointF topMidRight = new PointF(rightAxisX, midY - l);
		pointFs.add(topMidRight);

		final PointF bottomMidRight = new PointF(rightAxisX, midY + l);
		pointFs.add(bottomMidRight);

		final PointF midTop = new PointF(midX + l, topAxisY);
		pointFs.add(midTop);

		final PointF midBottom = new PointF(midX - l, topAxisY);
		pointFs.add(midBottom);

		final PointF topMidLeft = new PointF(leftAxisX, bottomMidRight.y);
		pointFs.add(topMidLeft);

		final PointF bottomMidLeft = new PointF(leftAxisX, topMidRight.y);
		pointFs.add(bottomMidLeft);

		final PointF midLeft = new PointF(midBottom.x, bottomAxisY);
		pointFs.add(midLeft);
	}

	public static void addTriangle(
			ArrayList<PointF> pointFs,
			final float pieceWidth,
			final float pieceHeight,
			final float leftAxisX,
			final float bottomAxisY
			) {
		final float hpw = pieceWidth;
		final float hph = pieceHeight;

		// Apex at the middle of the bottomAxisY edge, then the right and left corners at
		// bottomAxisY + pieceHeight.
		final float x1 = leftAxisX + 0.500f * hpw;
		final float y1 = bottomAxisY + 0.000f * hph;
		pointFs.add(new PointF(x1, y1));

		final float y2 = bottomAxisY + hph;
		pointFs.add(new PointF(leftAxisX + hpw, y2));

		pointFs.add(new PointF(leftAxisX, y2));
	}

	public static void addArrow(
			ArrayList<PointF> pointFs,
			final float pieceWidth,
			final float pieceHeight,
			final float headLength,
			final float leftAxisX,
			final float bottomAxisY
			) {

		final float hph = pieceHeight;

		final float halfHeight = hph * 0.5f;
		// The shaft is half the height thick, from a quarter to three quarters of pieceHeight. For
		// width 100, height 40 and headLength 30 at the origin, the seven points are (70,10),
		// (70,0), (100,20), (70,40), (70,30), (0,30), (0,10).
		final float l = 0.5f * halfHeight;

		final float x1 = pieceWidth - headLength + leftAxisX;
		final float y1 = halfHeight - l + bottomAxisY;
		pointFs.add(new PointF(x1, y1));

		final float x2 = x1;
		final float y2 = bottomAxisY + 0;
		pointFs.add(new PointF(x2, y2));

		final float x3 = pieceWidth + leftAxisX;
		final float y3 = halfHeight + bottomAxisY;
		pointFs.add(new PointF(x3, y3));

		final float x4 = x1;
		final float y4 = hph + bottomAxisY;
		pointFs.add(new PointF(x4, y4));

		final float x5 = x4;
		final float y5 = halfHeight + l + bottomAxisY;
		pointFs.add(new PointF(x5, y5));

		final float x6 = leftAxisX + 0;
		final float y6 = y5;
		pointFs.add(new PointF(x6, y6));

		final float x7 = x6;
		final float y7 = y1;
		pointFs.add(new PointF(x7, y7));
	}

	public static void addBracket(
			ArrayList<PointF> pointFs,
			final float pieceWidth,
			final float pieceHeight,
			final float tailSize,
			final float leftAxisX,
			final float bottomAxisY
			) {

		final float hph = pieceHeight;

		final float rightAxisX = leftAxisX + pieceWidth;
		final float topAxisY = bottomAxisY + hph;

		// The body is the box shortened by tailSize at the topAxisY end. A triangular tail rises
		// from that edge between left + 1.1·tailSize and left + 1.97·tailSize to (left +
		// 1.97·tailSize, topAxisY). For width 100, height 60 and tail 10 at the origin: (19.7,50),
		// (19.7,60), (11,50), (0,50), (0,0), (100,0), (100,50).
		final float x1 = leftAxisX + tailSize * 1.97f;
		final float y1 = topAxisY - tailSize;
		pointFs.add(new PointF(x1, y1));

		final float x2 = x1;
		final float y2 = y1 + tailSize;
		pointFs.add(new PointF(x2, y2));

		final float x3 = leftAxisX + tailSize * 1.1f;
		final float y3 = y1;
		pointFs.add(new PointF(x3, y3));

		// left end of the body's lower edge
		final PointF pointRBL = new PointF(leftAxisX, y3);
		pointFs.add(pointRBL);

		// remaining body corners
		final PointF pointRBR = new PointF(pointRBL.x, bottomAxisY);
		pointFs.add(pointRBR);

		final PointF pointRTR = new PointF(rightAxisX, pointRBR.y);
		pointFs.add(pointRTR);

		final PointF pointRTL = new PointF(pointRTR.x, y1);
		pointFs.add(pointRTL);
	}

	public static void addShield(
			ArrayList<PointF> pointFs,
			final float pieceWidth,
			final float pieceHeight,
			final float leftAxisX,
			final float bottomAxisY
			) {

		final float hph = pieceHeight;

		final float rightAxisX = pieceWidth + leftAxisX;

		// Offsets from both edges are multiples of pieceHeight; pieceWidth only fixes rightAxisX,
		// so changing it moves just the last three points. For 100×100 at the origin: (30,87.5),
		// (17,100), (18,86.3), (0,78), (4,31.3), (73,0), (100,73.75), (80,86.3).
		final float x1 = leftAxisX + hph * 0.300f;
		final float y1 = bottomAxisY + hph * 0.875f;
		pointFs.add(new PointF(x1, y1));

		final float x2 = leftAxisX + hph * 0.170f;
		final float y2 = bottomAxisY + hph;
		pointFs.add(new PointF(x2, y2));

		final float x3 = leftAxisX + hph * 0.180f;
		final float y3 = bottomAxisY + hph * 0.863f;
		pointFs.add(new PointF(x3, y3));

		// left
		final PointF pointSL = new PointF(leftAxisX, bottomAxisY + hph * 0.780f);
		pointFs.add(pointSL);

		// top-left curve
		final PointF pointSLTP = new PointF(leftAxisX + hph * 0.04f, bottomAxisY + hph * 0.313f);
		pointFs.add(pointSLTP);

		// top
		final PointF pointSTP = new PointF(rightAxisX - hph * 0.27f, bottomAxisY);
		pointFs.add(pointSTP);

		// right
		final PointF pointSR = new PointF(rightAxisX, bottomAxisY + hph * 0.7375f);
		pointFs.add(pointSR);

		// bottom
		final PointF pointSBC = new PointF(rightAxisX - hph * 0.2f, y3);
		pointFs.add(pointSBC);
	}

	public static void drawBlob(
			final Path path,
			final float pieceWidth,
			final float x1,
			final float y1
			) {
		final float xshift = x1;
		final float yshift = y1;
		final float wfr = pieceWidth;

		// Both axes scale by pieceWidth and are offset by (x1, y1), so the shape keeps its
		// proportions in a pieceWidth square. moveTo opens a new contour, and the sixth quadTo
		// ends exactly on the start point, so close() adds no visible segment.
		path.moveTo(0.012f * wfr + xshift,  0.450f * wfr + yshift);

		path.quadTo(0.059f * wfr + xshift,  0.047f * wfr + yshift,
								0.533f * wfr + xshift,  0.012f * wfr + yshift);

		path.quadTo(0.830f * wfr + xshift, -0.012f * wfr + yshift,
								0.948f * wfr + xshift,  0.267f * wfr + yshift);

		path.quadTo(1.072f * wfr + xshift,  0.581f * wfr + yshift,
								0.865f * wfr + xshift,  0.794f * wfr + yshift);

		path.quadTo(0.628f * wfr + xshift,  0.984f * wfr + yshift,
								0.296f * wfr + xshift,  0.936f * wfr + yshift);

		path.quadTo(0.450f * wfr + xshift,  0.829f * wfr + yshift,
								0.154f * wfr + xshift,  0.770f * wfr + yshift);

		path.quadTo(-0.012f * wfr + xshift, 0.747f * wfr + yshift,
								0.012f * wfr + xshift,  0.450f * wfr + yshift);

		path.close();
	}

	public static void drawCloud(
			final Path path,
			final float pieceWidth,
			final float x1,
			final float y1
			) {
		final float xshift = x1;
		final float yshift = y1;
		final float wfr = pieceWidth;

		// Same scheme as drawBlob, with ten quadratic segments; the last one returns to the start
		// point (0.809w, 0.162w).
		path.moveTo(0.809f * wfr + xshift,  0.162f * wfr + yshift);

		path.quadTo(0.699f * wfr + xshift, -0.017f * wfr + yshift,
								0.538f * wfr + xshift,  0.069f * wfr + yshift);

		path.quadTo(0.301f * wfr + xshift, -0.087f * wfr + yshift,
								0.220f * wfr + xshift,  0.139f * wfr + yshift);

		path.quadTo(-0.046f * wfr + xshift, 0.121f * wfr + yshift,
								0.052f * wfr + xshift,  0.399f * wfr + yshift);

		path.quadTo(-0.087f * wfr + xshift, 0.642f * wfr + yshift,
								0.179f * wfr + xshift,  0.699f * wfr + yshift);

		path.quadTo(0.173f * wfr + xshift,  0.792f * wfr + yshift,
								0.105f * wfr + xshift,  0.850f * wfr + yshift);

		path.quadTo(0.231f * wfr + xshift,  0.821f * wfr + yshift,
								0.272f * wfr + xshift,  0.757f * wfr + yshift);

		path.quadTo(0.410f * wfr + xshift,  0.879f * wfr + yshift,
								0.561f * wfr + xshift,  0.786f * wfr + yshift);

		path.quadTo(0.850f * wfr + xshift,  0.867f * wfr + yshift,
								0.855f * wfr + xshift,  0.665f * wfr + yshift);

		path.quadTo(1.058f * wfr + xshift,  0.607f * wfr + yshift,
								0.965f * wfr + xshift,  0.399f * wfr + yshift);

		path.quadTo(1.035f * wfr + xshift,  0.173f * wfr + yshift,
								0.809f * wfr + xshift,  0.162f * wfr + yshift);

		path.close();
	}

	public static void drawDrop(
			final Path path,
			final float pieceWidth,
			final float x1,
			final float y1
			) {
		final float xshift = x1;
		final float yshift = y1;
		final float wfr = pieceWidth;

		// Symmetric about x1 + 0.5·pieceWidth: the second half repeats the first with each x
		// fraction f replaced by 1 − f. For example, 0.647 becomes 0.353, 1.012 becomes −0.012 and
		// 0.974 becomes 0.026.
		path.moveTo(0.500f * wfr + xshift,  0.173f * wfr + yshift);

		path.cubicTo(0.647f * wfr + xshift,-0.100f * wfr + yshift,
								1.012f * wfr + xshift,-0.040f * wfr + yshift,
								0.996f * wfr + xshift, 0.309f * wfr + yshift);

		path.quadTo(0.974f * wfr + xshift,  0.647f * wfr + yshift,
								0.500f * wfr + xshift,  0.876f * wfr + yshift);

		path.quadTo(0.026f * wfr + xshift,  0.647f * wfr + yshift,
								0.004f * wfr + xshift,  0.309f * wfr + yshift);

		path.cubicTo(-0.012f * wfr + xshift,-0.040f * wfr + yshift,
								0.353f * wfr + xshift,-0.100f * wfr + yshift,
								0.500f * wfr + xshift, 0.173f * wfr + yshift);

		path.close();
	}

	public static void drawSplat(
			final Path path,
			final float pieceWidth,
			final float x1,
			final float y1
			) {
		final float xshift = x1;
		final float yshift = y1;
		final float wfr = pieceWidth;

		// Seven quadratic segments, each with its control point on the interior side of the chord
		// between its ends. Every edge therefore bows inward and the seven endpoints stand out as
		// spikes.
		path.moveTo(0.168f * wfr + xshift,  0.060f * wfr + yshift);

		path.quadTo(0.444f * wfr + xshift,  0.288f * wfr + yshift,
								0.684f * wfr + xshift,  0.000f * wfr + yshift);

		path.quadTo(0.600f * wfr + xshift,  0.324f * wfr + yshift,
								1.000f * wfr + xshift,  0.264f * wfr + yshift);

		path.quadTo(0.708f * wfr + xshift,  0.444f * wfr + yshift,
								0.930f * wfr + xshift,  0.660f * wfr + yshift);

		path.quadTo(0.684f * wfr + xshift,  0.660f * wfr + yshift,
								0.720f * wfr + xshift,  0.925f * wfr + yshift);

		path.quadTo(0.456f * wfr + xshift,  0.708f * wfr + yshift,
								0.204f * wfr + xshift,  0.920f * wfr + yshift);

		path.quadTo(0.365f * wfr + xshift,  0.540f * wfr + yshift,
								0.000f * wfr + xshift,  0.492f * wfr + yshift);

		path.quadTo(0.300f * wfr + xshift,  0.384f * wfr + yshift,
								0.168f * wfr + xshift,  0.060f * wfr + yshift);

		path.close();
	}

	public static void drawFlower(
			final Path path,
			final float pieceWidth,
			final float x1,
			final float y1
			) {
		final float xshift = x1;
		final float yshift = y1;
		final float wfr = pieceWidth;

		// Ten quadratic segments, symmetric about x1 + 0.5·pieceWidth: 0.657 mirrors 0.343, 0.950
		// mirrors 0.050, and 1.105 mirrors −0.105.
		path.moveTo(0.500f * wfr + xshift,  0.067f * wfr + yshift);

		path.quadTo(0.657f * wfr + xshift,  -0.069f * wfr + yshift,
				0.720f * wfr + xshift,  0.108f * wfr + yshift);

		path.quadTo(0.950f * wfr + xshift,  0.078f * wfr + yshift,
				0.879f * wfr + xshift,  0.267f * wfr + yshift);

		path.quadTo(1.105f * wfr + xshift,  0.370f * wfr + yshift,
				0.879f * wfr + xshift,  0.473f * wfr + yshift);

		path.quadTo(0.950f * wfr + xshift,  0.662f * wfr + yshift,
				0.720f * wfr + xshift,  0.632f * wfr + yshift);

		path.quadTo(0.657f * wfr + xshift,  0.809f * wfr + yshift,
				0.500f * wfr + xshift,  0.672f * wfr + yshift);

		path.quadTo(0.343f * wfr + xshift,  0.809f * wfr + yshift,
				0.280f * wfr + xshift,  0.632f * wfr + yshift);

		path.quadTo(0.050f * wfr + xshift,  0.662f * wfr + yshift,
				0.121f * wfr + xshift,  0.473f * wfr + yshift);

		path.quadTo(-0.105f * wfr + xshift, 0.370f * wfr + yshift,
				0.121f * wfr + xshift,  0.267f * wfr + yshift);

		path.quadTo(0.050f * wfr + xshift,  0.078f * wfr + yshift,
				0.280f * wfr + xshift,  0.108f * wfr + yshift);

		path.quadTo(0.343f * wfr + xshift,  -0.069f * wfr + yshift,
				0.500f * wfr + xshift,  0.067f * wfr + yshift);

		path.close();
	}
}
