/*
 * Draws square pattern tiles onto an Android Canvas, one static method per design, each taking the
 * canvas, a paint supplied by the caller and the tile edge length in pixels. Each method fills the
 * current clip with a background color and builds Path geometry scaled from iconSizePx. It then
 * stamps a motif with save/translate/restore, so every stamp leaves the canvas matrix as it found
 * it. All methods but drawCrossAndCircleGrid put one copy on each of the four tile corners and one
 * at the center. Paint color, and sometimes stroke width, is changed and not put back, and fill or
 * stroke style is left to the caller.
 */
package com.fenleza.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Holds no fields, only static routines that work on the canvas and paint they are given.
 */
public final class ShapeIcons{
	/**
	 * The four corner copies use the path named leaf, and the single center copy uses leaf2, which
	 * is mirror-symmetric about its vertical middle (0.145 and 0.855 pair up around 0.5, for
	 * example). Both are painted in the same pink over white.
	 */
	static void drawLeafPair(Canvas canvas, Paint paint, int iconSizePx){
		// 背景色を設定
		canvas.drawColor(0xffffffff);//white

		// パスを計算
		final float aSize = iconSizePx * 0.3f;
		// Every coordinate is a fraction of aSize, and every control point lies in 0..1, so each
		// curve stays inside the aSize square. With iconSizePx 100, aSize is 30 and the start
		// point (0.49, 0.3) lands at (14.7, 9).
		final Path leaf = new Path();
		leaf.moveTo(aSize * 0.49f, aSize * 0.3f);
		leaf.cubicTo(aSize * 0.31f, aSize * 0.08f, aSize * 0.045f, aSize * 0.2f, aSize * 0.1f, aSize * 0.445f);
		leaf.cubicTo(aSize * 0.175f, aSize * 0.69f, aSize * 0.44f, aSize * 0.66f, aSize * 0.39f, aSize * 0.86f);
		leaf.cubicTo(aSize * 0.62f, aSize * 0.745f, aSize * 0.84f, aSize * 0.67f, aSize * 0.9f, aSize * 0.435f);
		leaf.cubicTo(aSize * 0.93f, aSize * 0.335f, aSize * 0.88f, aSize * 0.13f, aSize * 0.69f, aSize * 0.15f);
		leaf.quadTo(aSize * 0.58f, aSize * 0.165f, aSize * 0.49f, aSize * 0.3f);
		leaf.close();

		final Path leaf2 = new Path();
		leaf2.moveTo(aSize * 0.5f, aSize * 0.3f);
		leaf2.cubicTo(aSize * 0.535f, aSize * 0.18f, aSize * 0.73f, aSize * 0.1f, aSize * 0.855f, aSize * 0.23f);
		leaf2.cubicTo(aSize * 0.92f, aSize * 0.3f, aSize * 0.935f, aSize * 0.435f, aSize * 0.835f, aSize * 0.55f);
		leaf2.cubicTo(aSize * 0.74f, aSize * 0.675f, aSize * 0.56f, aSize * 0.75f, aSize * 0.5f, aSize * 0.85f);
		leaf2.cubicTo(aSize * 0.44f, aSize * 0.75f, aSize * 0.26f, aSize * 0.675f, aSize * 0.165f, aSize * 0.55f);
		leaf2.cubicTo(aSize * 0.065f, aSize * 0.435f, aSize * 0.08f, aSize * 0.3f, aSize * 0.145f, aSize * 0.23f);
		leaf2.cubicTo(aSize * 0.27f, aSize * 0.1f, aSize * 0.465f, aSize * 0.18f, aSize * 0.5f, aSize * 0.3f);
		leaf2.close();

		// 描画色を設定
		paint.setColor(0xffeb8f9f);//leaf

		// パターンを描画
		final int c = 2;
		// The loop runs four times, giving corner points (0,0), (size,0), (0,size) and
		// (size,size).
		for(int y=0; y<c; y++){
			for(int x=0; x<c; x++){
				canvas.save();
				// Subtracting half of aSize centers the aSize box on the corner. With iconSizePx
				// 100 the top-left box spans -15..15, so only its lower-right quarter falls inside
				// the tile, and the other corners work the same way.
				canvas.translate(iconSizePx * x - aSize * 0.5f, iconSizePx * y - aSize * 0.5f);

				canvas.drawPath(leaf, paint);

				// Restoring here resets the translation, so the next iteration starts from the
				// untranslated matrix; without it the offsets would add up and copies would drift
				// off the tile.
				canvas.restore();
			}
		}

		// 描画色を設定
		paint.setColor(0xffeb8f9f);//leaf

		// パターンを描画
		canvas.save();
		// Centers the aSize box on the tile middle; with iconSizePx 100 it spans 35..65 on both
		// axes.
		canvas.translate(iconSizePx * 0.5f - aSize * 0.5f, iconSizePx * 0.5f - aSize * 0.5f);

		canvas.drawPath(leaf2, paint);

		canvas.restore();
	}

	/**
	 * Draws a five-pointed star in orange-yellow on a pale background, pointing up at the four
	 * corners and turned upside down at the center.
	 */
	static void drawStar(Canvas canvas, Paint paint, int iconSizePx){
		// 背景色を設定
		canvas.drawColor(0xfffff1dc);//yellowish white

		// 描画色を設定
		paint.setColor(0xfff7c469);//orange/yellow

		// Side of the star's bounding box; with iconSizePx 100 it is 32.
		final float aSize = iconSizePx * 0.32f;
		// 星のパスを作成
		final Path star = new Path();
		// The ten vertices alternate between outer tips and inner corners. The tips sit at (0.5,
		// 0.024), (1, 0.387), (0.809, 0.976), (0.191, 0.976) and (0, 0.387), all inside the
		// 0..aSize box.
		star.moveTo(aSize * 0.5f, aSize * 0.024f);
		star.lineTo(aSize * 0.669f, aSize * 0.317f);
		star.lineTo(aSize * 1f, aSize * 0.387f);
		star.lineTo(aSize * 0.774f, aSize * 0.639f);
		star.lineTo(aSize * 0.809f, aSize * 0.976f);
		star.lineTo(aSize * 0.5f, aSize * 0.838f);
		star.lineTo(aSize * 0.191f, aSize * 0.976f);
		star.lineTo(aSize * 0.226f, aSize * 0.639f);
		star.lineTo(aSize * 0f, aSize * 0.387f);
		star.lineTo(aSize * 0.331f, aSize * 0.317f);
		star.close();

		// 星のパターンを描画
		final int c = 2;
		for(int y=0; y< c; y++){
			for(int x=0; x< c; x++){
				canvas.save();
				// Same corner centering as the other patterns: the star box is shifted up and left
				// by aSize/2 so its middle sits on the corner.
				canvas.translate(iconSizePx * x - aSize * 0.5f, iconSizePx * y - aSize * 0.5f);
				canvas.drawPath(star, paint);
				canvas.restore();
			}//for
		}//for

		// 星を描画
		canvas.save();
		canvas.translate(iconSizePx * 0.5f - aSize * 0.5f, iconSizePx * 0.5f - aSize * 0.5f);
		// The pivot (aSize/2, aSize/2) is given in the already translated coordinates, so it is
		// the tile center. The turn must come after the translate, or the star would swing around
		// the tile origin instead.
		canvas.rotate(180f, aSize * 0.5f, aSize * 0.5f);
		canvas.drawPath(star, paint);
		canvas.restore();
	}

	/**
	 * Lays out a 3 by 3 grid of crosses and circles at half-tile spacing, then four triangles at
	 * the centers of the quadrants, all in one pale green. The cross is built from open lines, so
	 * it only shows when the caller's paint strokes.
	 */
	static void drawCrossAndCircleGrid(Canvas canvas, Paint paint, int iconSizePx){
		// 背景色を設定
		canvas.drawColor(0xffabd4c1);

		// ×図形用のマージンと幅を計算
		final float eachSpacingPx = iconSizePx * 0.5f;
		// Box side for one cross or circle; with iconSizePx 100 it is 16.
		final float eachSizePx = iconSizePx * 0.16f;
		// Line width is 15% of the box side with a floor of 1px. With iconSizePx 100 it is 2.4;
		// below about 41.7px the product drops under 1 and the floor applies.
		final float crossLineWidth = eachSizePx * 0.15f < 1f ? 1f : eachSizePx * 0.15f;
		// Computed exactly as crossLineWidth and applied to the circles in the odd branch.
		final float crossLineWidth_another = eachSizePx * 0.15f < 1f ? 1f : eachSizePx * 0.15f;
		// Half the box side, subtracted at each grid point so the box is centered on it.
		final float hCrossPx = eachSizePx * 0.5f;

		// ×図形のパスを作成
		final Path crossShape = new Path();
		// The two diagonals are separate subpaths joined by moveTo, each inset 10% from the box
		// edges.
		crossShape.moveTo(eachSizePx * 0.1f, eachSizePx * 0.1f);
		crossShape.lineTo(eachSizePx * 0.9f, eachSizePx * 0.9f);
		crossShape.moveTo(eachSizePx * 0.9f, eachSizePx * 0.1f);
		crossShape.lineTo(eachSizePx * 0.1f, eachSizePx * 0.9f);

		// ○図形のパーツを作成
		final Path circleShape = new Path();
		// A radius of 0.45 of the box gives a 0.9 diameter, matching the span of the cross
		// diagonals (0.1 to 0.9).
		circleShape.addCircle(eachSizePx * 0.5f, eachSizePx * 0.5f, eachSizePx * 0.45f, Path.Direction.CW);

		// ×○パターンを描画
		final int c = 3;
		// Grid points sit at 0, half and full tile on each axis, so the edge row and column are
		// cut by the canvas border just like the corner stamps in the other patterns.
		for(int y=0; y< c; y++){
			for(int x=0; x< c; x++){
				// With an odd column count, i and x+y have the same parity, so crosses land at
				// (0,0), (2,0), (1,1), (0,2) and (2,2), and circles at the four edge midpoints, in
				// a checkerboard.
				final int i = y * c + x;

				if(i % 2 == 0){
					// 図形用の設定
					final Path path = crossShape;
					final float lineWidth = crossLineWidth;
					final float hCrossPtr = hCrossPx;

					// 描画色を設定
					paint.setColor(0xffe5f6c6);

					// 線幅を設定
					paint.setStrokeWidth(lineWidth);

					// 図形を描画
					canvas.save();
					// With iconSizePx 100 the center cross box (x=1, y=1) spans 42..58.
					canvas.translate(x * eachSpacingPx - hCrossPtr, y * eachSpacingPx - hCrossPtr);

					canvas.drawPath(path, paint);

					canvas.restore();
				} else {
					// 図形用の設定
					final Path path = circleShape;
					// The circle branch differs from the cross branch only in its path and width
					// variable; color and placement are the same.
					final float lineWidth = crossLineWidth_another;
					final float hCrossPtr = hCrossPx;

					// 描画色を設定
					paint.setColor(0xffe5f6c6);

					// 線幅を設定
					paint.setStrokeWidth(lineWidth);

					// 図形を描画
					canvas.save();
					canvas.translate(x * eachSpacingPx - hCrossPtr, y * eachSpacingPx - hCrossPtr);

					canvas.drawPath(path, paint);

					canvas.restore();

				}//if
			}//for
		}//for

		// Side length of each triangle; with iconSizePx 100 it is 15.
		final float mSize = iconSizePx * 0.15f;

		// 線幅を設定
		paint.setStrokeWidth(mSize * 0.15f < 1f ? 1f : mSize * 0.15f);

		// パスを作成
		final Path triangle = new Path();
		// Equilateral triangle with its centroid at the origin: the apex sits at the circumradius
		// 0.577 times the side, and the base at the inradius 0.289 times the side, with base
		// corners at ±half the side.
		triangle.moveTo(0, -mSize * 0.577f);
		triangle.lineTo(-mSize * 0.5f, mSize * 0.289f);
		triangle.lineTo(+mSize * 0.5f, mSize * 0.289f);
		triangle.close();

		// 移動(適切なあきを確保)
		canvas.save();
		// This outer translate, combined with the inner steps of eachSpacingPx, puts the triangles
		// at 25% and 75% of the tile on each axis, in the gaps between the crosses and circles.
		canvas.translate(iconSizePx * 0.25f, iconSizePx * 0.25f);

		// パターンを描画
		for(int y=0; y<2; y++){
			for(int x=0; x<2; x++){
				// 描画色を設定
				paint.setColor(0xffe5f6c6);

				canvas.save();
				canvas.translate(x * eachSpacingPx, y * eachSpacingPx);

				canvas.drawPath(triangle, paint);

				canvas.restore();
			}//for
		}//for
		// Pops the save made before the outer translate, so the quarter-tile offset does not
		// remain on the caller's canvas.
		canvas.restore();
	}

	/**
	 * Draws right-pointing arrows at the corners in light gray-purple, then one left-pointing
	 * arrow at the center in a darker shade on a dark background.
	 */
	static void drawArrowPair(Canvas canvas, Paint paint, int iconSizePx){
		// 背景色を設定
		canvas.drawColor(0xff352f44);//dark gray-purple

		// 描画色を設定
		paint.setColor(0xffdbd8e3);//light gray-purple

		// 全体サイズ、やじるし幅(半分)、軸幅(半分)
		final float a = iconSizePx * 0.32f;
		// Half the arrowhead height, which is also the head length; with iconSizePx 100, a is 32,
		// so this is 16.
		final float bHalf = a * 0.5f;
		// Half the shaft thickness; with iconSizePx 100 it is 6.4, giving a shaft 12.8 thick.
		final float cHalf = a * 0.2f;
		// Holds the same value as cHalf and sets only the upper shaft edge of arrow2, so changing
		// it alone makes the center arrow's shaft lopsided.
		final float dHalf = a * 0.2f;

		// やじるしのパスを作成
		final Path arrow = new Path();
		// The outline is built around the origin: tip at (bHalf, 0), head base on x = 0 and tail
		// end at x = -bHalf. Its whole extent is -bHalf..bHalf on both axes.
		arrow.moveTo(bHalf,   0);
		arrow.lineTo(0,       bHalf);
		arrow.lineTo(0,       cHalf);
		arrow.lineTo(-bHalf,  cHalf);
		arrow.lineTo(-bHalf,  -cHalf);
		arrow.lineTo(0,       -cHalf);
		arrow.lineTo(0,       -bHalf);
		arrow.close();

		// やじるしのパターンを描画
		final int c = 2;
		for(int y=0; y< c; y++){
			for(int x=0; x< c; x++) {
				canvas.save();
				// No half-size offset is subtracted here, unlike the other patterns, because the
				// arrow path is already centered on its own origin.
				canvas.translate(iconSizePx * x, iconSizePx * y);
				canvas.drawPath(arrow, paint);
				canvas.restore();
			}//for
		}//for

		// 描画色を設定
		paint.setColor(0xff5c5470);//gray-purple

		// やじるしのパスを作成
		final Path arrow2 = new Path();
		// Mirror image of arrow across the vertical axis: the tip is at -bHalf and the tail
		// reaches +bHalf.
		arrow2.moveTo(-bHalf, 0);
		arrow2.lineTo(0, bHalf);
		arrow2.lineTo(0, cHalf);
		arrow2.lineTo(bHalf, cHalf);
		arrow2.lineTo(bHalf, -dHalf);
		arrow2.lineTo(0, -dHalf);
		arrow2.lineTo(0, -bHalf);
		arrow2.close();

		// やじるしを描画
		canvas.save();
		// Translating straight to the tile center suffices because arrow2 is also centered on the
		// origin.
		canvas.translate(iconSizePx * 0.5f, iconSizePx * 0.5f);
		canvas.drawPath(arrow2, paint);
		canvas.restore();
	}

	/**
	 * Draws a large snowflake centered on each corner and a smaller one at the tile center, all
	 * from open line segments stroked with round caps in off-white.
	 */
	static void drawSnowflake(Canvas canvas, Paint paint, int iconSizePx){
		// 背景色を設定
		canvas.drawColor(0xff7aa5d2);//light blue

		// 雪の結晶のパスを作成
		final Path snow0 = new Path();
		// Size of the large flake; with iconSizePx 500 it is 210, and the stroke width h0 on the
		// next line is then 16.8.
		final float r0 = iconSizePx * (210f/500f);
		// 線幅(最小1px)
		final float h0 = r0 * 0.08f < 1f ? 1f : r0 * 0.08f;
		// 3本の線
		snow0.moveTo(0, -r0/2);
		// Three spokes through the origin, 60 degrees apart, each r0 long. The 0.433 and 1/4
		// offsets put the slanted spoke ends at distance r0/2, for example (0.433, 0.25) has
		// length about 0.5.
		snow0.lineTo(0, r0/2);
		snow0.moveTo(r0 * -0.433f, r0/4);
		snow0.lineTo(r0 * 0.433f, -r0/4);
		snow0.moveTo(r0 * -0.433f, -r0/4);
		snow0.lineTo(r0 * 0.433f, r0/4);

		// 外周の六角形状
		snow0.moveTo(0, 0.33f * r0);
		// The closed outline around the spokes has a vertex for every vertex mirrored across both
		// axes. It reaches 0.503 r0 sideways and 0.455 r0 up and down.
		snow0.lineTo(0.217f * r0, 0.455f * r0);
		snow0.lineTo(0.286f * r0, 0.415f * r0);
		snow0.lineTo(0.286f * r0, 0.165f * r0);
		snow0.lineTo(0.503f * r0, 0.04f * r0);
		snow0.lineTo(0.503f * r0, -0.04f * r0);
		snow0.lineTo(0.286f * r0, -0.165f * r0);
		snow0.lineTo(0.286f * r0, -0.415f * r0);
		snow0.lineTo(0.217f * r0, -0.455f * r0);
		snow0.lineTo(0, -0.33f * r0);
		snow0.lineTo(-0.217f * r0, -0.455f * r0);
		snow0.lineTo(-0.286f * r0, -0.415f * r0);
		snow0.lineTo(-0.286f * r0, -0.165f * r0);
		snow0.lineTo(-0.503f * r0, -0.04f * r0);
		snow0.lineTo(-0.503f * r0, 0.04f * r0);
		snow0.lineTo(-0.286f * r0, 0.165f * r0);
		snow0.lineTo(-0.286f * r0, 0.415f * r0);
		snow0.lineTo(-0.217f * r0, 0.455f * r0);
		snow0.close();

		// 雪の結晶のパスを作成
		final Path snow1 = new Path();
		// The small flake has spokes only and no outline. With iconSizePx 500, r1 is 135, and its
		// stroke width h1 is 10% of it, 13.5, with a 1px floor.
		final float r1 = iconSizePx * (135f/500f);
		// 線幅(最小1px)
		final float h1 = r1 * 0.1f < 1f ? 1f : r1 * 0.1f;
		// 3本の線
		snow1.moveTo(0, -r1/2);
		snow1.lineTo(0, r1/2);
		snow1.moveTo(r1 * -0.433f, r1/4);
		snow1.lineTo(r1 * 0.433f, -r1/4);
		snow1.moveTo(r1 * -0.433f, -r1/4);
		snow1.lineTo(r1 * 0.433f, r1/4);

		// 角・線幅設定
		final Paint.Cap oldStrokeCap = paint.getStrokeCap();
		// Round caps soften the ends of the open spoke segments. The previous cap was read just
		// above and is put back at the end of the method; the color and width set here are not
		// restored.
		paint.setStrokeCap(Paint.Cap.ROUND);
		// 描画色を設定
		paint.setColor(0xffeeeeee);//off-white
		// 線幅を設定
		paint.setStrokeWidth(h0);

		// 図形を描画
		final int c0 = 2;
		for(int y=0; y< c0; y++){
			for(int x=0; x< c0; x++) {
				canvas.save();
				canvas.translate(iconSizePx * x, iconSizePx * y);
				canvas.drawPath(snow0, paint);
				canvas.restore();
			}//for
		}//for

		// 図形を描画
		// 描画色を設定
		paint.setColor(0xffeeeeee);//off-white
		// 線幅を設定
		paint.setStrokeWidth(h1);
		// The small flake needs no half-size offset because both flake paths are centered on the
		// origin.
		canvas.save();
		canvas.translate(iconSizePx * 0.5f, iconSizePx * 0.5f);
		canvas.drawPath(snow1, paint);
		canvas.restore();

		paint.setStrokeCap(oldStrokeCap);
	}

	/**
	 * Draws a five-petal motif at the corners and center, with colors and a second paint supplied
	 * by the caller. Each shape is painted first with paint (the fill) and then with paint2 (the
	 * outline), whose width is set here.
	 */
	static void drawStarPattern(Canvas canvas, Paint paint, Paint paint2, int iconSizePx, int colorBg, int color1, int color2){
		// 背景色を設定
		canvas.drawColor(colorBg);

		// 描画色を設定
		paint.setColor(color1);

		// The caller's paint2 is recolored and given a new stroke width here, and neither is
		// restored.
		paint2.setColor(color2);

		// 星のパスを作成
		final float a = iconSizePx * 0.6f;
		// The path named star is a single petal, running from (0.5a, 0.4a) up to tips near the top
		// of the box, above the pivot point (0.5a, 0.5a) around which it is later repeated.
		final Path star = new Path();
		star.moveTo(a * 0.5f, a * 0.4f);
		star.quadTo(a * 0.33f, a * 0.25f, a * 0.43f, a * 0.1f);
		star.lineTo(a * 0.5f, a * 0.18f);
		star.lineTo(a * 0.57f, a * 0.1f);
		star.quadTo(a * 0.67f, a * 0.25f, a * 0.5f, a * 0.4f);
		star.close();

		// shapes
		final float fiveStarAllPt = iconSizePx * 0.6f;
		// stroke幅設定
		paint2.setStrokeWidth(fiveStarAllPt * 0.03f);

		// 星のパターンを「散りばめる」
		final int s = 2;
		// With iconSizePx 100, a and fiveStarAllPt are both 60, so each corner box spans -30..30
		// around its corner and the stroke width is 1.8.
		for(int x =0; x<s; x++){
			for(int y =0; y<s; y++){
				canvas.save();
				canvas.translate(iconSizePx * x - (fiveStarAllPt * 0.5f), iconSizePx * y - (fiveStarAllPt * 0.5f));

				// This inner save scopes the rotation to the petals, so the center circle drawn
				// after the inner restore uses the translated, unrotated matrix.
				canvas.save();
				canvas.rotate(10, fiveStarAllPt * 0.5f, fiveStarAllPt * 0.5f);
				for(int i =0; i< 5; i++){
					// 塗り
					canvas.drawPath(star, paint);
					// 線
					canvas.drawPath(star, paint2);

					// Five 72-degree turns make a full 360, so the petals are evenly spaced. Each
					// petal gets its fill and outline before the next is drawn, so a later petal's
					// fill can cover an earlier petal's outline where they overlap.
					canvas.rotate(72, fiveStarAllPt * 0.5f, fiveStarAllPt * 0.5f);
				}//for
				// Undoes the 10-degree tilt and the accumulated 360 degrees before the center
				// circle is drawn.
				canvas.restore();

				// 塗り
				canvas.drawCircle(fiveStarAllPt*0.5f, fiveStarAllPt*0.5f, (fiveStarAllPt * 0.05f), paint);
				// 線
				canvas.drawCircle(fiveStarAllPt*0.5f, fiveStarAllPt*0.5f, (fiveStarAllPt * 0.05f), paint2);

				// The small circle of radius 0.05 times fiveStarAllPt (3px at iconSizePx 100)
				// covers the pivot where the petals meet.
				canvas.restore();
			}//for
		}//for

		// 星を描画
		canvas.save();
		canvas.translate(iconSizePx * 0.5f - (fiveStarAllPt * 0.5f), iconSizePx * 0.5f - (fiveStarAllPt * 0.5f));

		canvas.save();

		// The center flower is tilted -10 degrees against the corners' +10, so it is offset 20
		// degrees from them.
		canvas.rotate(-10, fiveStarAllPt * 0.5f, fiveStarAllPt * 0.5f);
		for(int i =0; i< 5; i++){
			// 塗り
			canvas.drawPath(star, paint);
			// 線
			canvas.drawPath(star, paint2);

			canvas.rotate(72, fiveStarAllPt * 0.5f, fiveStarAllPt * 0.5f);
		}//for
		canvas.restore();

		// 塗り
		canvas.drawCircle(fiveStarAllPt*0.5f, fiveStarAllPt*0.5f, (fiveStarAllPt * 0.05f), paint);
		// 線
		canvas.drawCircle(fiveStarAllPt*0.5f, fiveStarAllPt*0.5f, (fiveStarAllPt * 0.05f), paint2);
		canvas.restore();
	}

	/**
	 * Draws the petal path at the corners and its left-right mirror at the center, in light orange
	 * on olive.
	 */
	static void drawPetalShape(Canvas canvas, Paint paint, int iconSizePx){
		// 背景色を設定
		canvas.drawColor(0xffb1bd5d);//olive green

		// shapes
		final float fiveStarAllPt = iconSizePx * 0.5f;

		// 一枚のモノを作成
		final Path petals = new Path();
		// Coordinates are fractions of fiveStarAllPt, which is half the tile. With iconSizePx 100,
		// the start point (0.76, 0.595) lands at (38, 29.75) before placement.
		petals.moveTo(fiveStarAllPt * 0.76f, fiveStarAllPt * 0.595f);
		petals.cubicTo(fiveStarAllPt * 0.785f, fiveStarAllPt * 0.29f, fiveStarAllPt * 0.375f, fiveStarAllPt * 0.25f, fiveStarAllPt * 0.305f, fiveStarAllPt * 0.07f);
		petals.cubicTo(fiveStarAllPt * 0.225f, fiveStarAllPt * 0.185f, fiveStarAllPt * 0.145f, fiveStarAllPt * 0.765f, fiveStarAllPt * 0.565f, fiveStarAllPt * 0.76f);
		petals.quadTo(fiveStarAllPt * 0.68f, fiveStarAllPt * 0.76f, fiveStarAllPt * 0.685f, fiveStarAllPt * 0.88f);
		petals.cubicTo(fiveStarAllPt * 0.665f, fiveStarAllPt * 0.925f, fiveStarAllPt * 0.73f, fiveStarAllPt * 0.965f, fiveStarAllPt * 0.725f, fiveStarAllPt * 0.89f);
		petals.cubicTo(fiveStarAllPt * 0.72f, fiveStarAllPt * 0.835f, fiveStarAllPt * 0.69f, fiveStarAllPt * 0.77f, fiveStarAllPt * 0.62f, fiveStarAllPt * 0.71f);
		petals.cubicTo(fiveStarAllPt * 0.545f, fiveStarAllPt * 0.63f, fiveStarAllPt * 0.355f, fiveStarAllPt * 0.595f, fiveStarAllPt * 0.345f, fiveStarAllPt * 0.26f);
		petals.cubicTo(fiveStarAllPt * 0.385f, fiveStarAllPt * 0.46f, fiveStarAllPt * 0.455f, fiveStarAllPt * 0.53f, fiveStarAllPt * 0.555f, fiveStarAllPt * 0.6f);
		petals.cubicTo(fiveStarAllPt * 0.63f, fiveStarAllPt * 0.64f, fiveStarAllPt * 0.67f, fiveStarAllPt * 0.68f, fiveStarAllPt * 0.71f, fiveStarAllPt * 0.735f);
		petals.cubicTo(fiveStarAllPt * 0.71f, fiveStarAllPt * 0.69f, fiveStarAllPt * 0.75f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.76f, fiveStarAllPt * 0.595f);
		petals.close();
		// 左右反転したもの
		final Path petals2 = new Path();
		// Each x is 1 minus the matching x in petals, with y unchanged (0.76 becomes 0.24, 0.785
		// becomes 0.215), so this path is the horizontal mirror inside the same box.
		petals2.moveTo(fiveStarAllPt * 0.24f, fiveStarAllPt * 0.595f);
		petals2.cubicTo(fiveStarAllPt * 0.215f, fiveStarAllPt * 0.29f, fiveStarAllPt * 0.625f, fiveStarAllPt * 0.25f, fiveStarAllPt * 0.695f, fiveStarAllPt * 0.07f);
		petals2.cubicTo(fiveStarAllPt * 0.775f, fiveStarAllPt * 0.185f, fiveStarAllPt * 0.855f, fiveStarAllPt * 0.765f, fiveStarAllPt * 0.435f, fiveStarAllPt * 0.76f);
		petals2.quadTo(fiveStarAllPt * 0.32f, fiveStarAllPt * 0.76f, fiveStarAllPt * 0.315f, fiveStarAllPt * 0.88f);
		petals2.cubicTo(fiveStarAllPt * 0.335f, fiveStarAllPt * 0.925f, fiveStarAllPt * 0.27f, fiveStarAllPt * 0.965f, fiveStarAllPt * 0.275f, fiveStarAllPt * 0.89f);
		petals2.cubicTo(fiveStarAllPt * 0.28f, fiveStarAllPt * 0.835f, fiveStarAllPt * 0.31f, fiveStarAllPt * 0.77f, fiveStarAllPt * 0.38f, fiveStarAllPt * 0.71f);
		petals2.cubicTo(fiveStarAllPt * 0.455f, fiveStarAllPt * 0.63f, fiveStarAllPt * 0.645f, fiveStarAllPt * 0.595f, fiveStarAllPt * 0.655f, fiveStarAllPt * 0.26f);
		petals2.cubicTo(fiveStarAllPt * 0.615f, fiveStarAllPt * 0.46f, fiveStarAllPt * 0.545f, fiveStarAllPt * 0.53f, fiveStarAllPt * 0.445f, fiveStarAllPt * 0.6f);
		petals2.cubicTo(fiveStarAllPt * 0.37f, fiveStarAllPt * 0.64f, fiveStarAllPt * 0.33f, fiveStarAllPt * 0.68f, fiveStarAllPt * 0.29f, fiveStarAllPt * 0.735f);
		petals2.cubicTo(fiveStarAllPt * 0.29f, fiveStarAllPt * 0.69f, fiveStarAllPt * 0.25f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.24f, fiveStarAllPt * 0.595f);
		petals2.close();

		// 描画色を設定
		paint.setColor(0xffedd690);//light orange

		// パターンを描画
		final int c = 2;
		for(int y=0; y<c; y++){
			for(int x=0; x<c; x++){
				canvas.save();
				// With iconSizePx 100 the 50-pixel box spans -25..25 around each corner.
				canvas.translate(iconSizePx * x - (fiveStarAllPt * 0.5f), iconSizePx * y - (fiveStarAllPt * 0.5f));

				canvas.drawPath(petals, paint);

				canvas.restore();
			}//for
		}//for

		// Sets the same color again before the center stamp, so the center copy's color can be
		// changed here without touching the corners.
		paint.setColor(0xffedd690);//light orange

		// パーツを描画
		canvas.save();
		// fiveStarAllPt minus half of it is a quarter tile, so with iconSizePx 100 the box spans
		// 25..75, centered on the tile.
		canvas.translate(fiveStarAllPt - (fiveStarAllPt * 0.5f), fiveStarAllPt - (fiveStarAllPt * 0.5f));

		canvas.drawPath(petals2, paint);

		canvas.restore();
	}

	/**
	 * Draws a larger face outline in cream, then a smaller copy in the background color over it.
	 * Only the parts of the larger shape left uncovered stay visible, at each corner and at the
	 * center.
	 */
	static void drawTwinShapes(Canvas canvas, Paint paint, int iconSizePx){
		// 背景色を設定
		canvas.drawColor(0xffbaac8c);

		// 図形のパスを作成
		final Path dark = createFaceShape(iconSizePx * 0.71f);
		// Both paths scale linearly about the same origin; with iconSizePx 100 their scale factors
		// are 71 and 54.
		final Path light = createFaceShape(iconSizePx * 0.54f);

		// 図形のパターンを描画
		for(int x=0; x<2; x++){
			// The paths are centered near their own origin, so stamps translate straight to the
			// corners with no half-size offset.
			for(int y=0; y<2; y++){
				canvas.save();
				canvas.translate(x * iconSizePx, y * iconSizePx);
				// The rotation pivots on the current origin, which after the translate is the
				// stamp center, tilting each corner copy 15 degrees counterclockwise.
				canvas.rotate(-15f);

				paint.setColor(0xfff6e7c1);
				canvas.drawPath(dark, paint);
				// 背景色で内側を塗りつぶす
				paint.setColor(0xffbaac8c);
				// This must match the drawColor value above; changing one without the other leaves
				// a visible patch where the inner copy is painted.
				canvas.drawPath(light, paint);

				canvas.restore();
			}
		}
		canvas.save();
		canvas.translate(iconSizePx * 0.5f, iconSizePx * 0.5f);
		// 7.5/15 × 30 is 15, so the center copy is tilted +15 degrees, opposite to the corners'
		// -15.
		canvas.rotate(7.5f/15f * 30f);
		paint.setColor(0xfff6e7c1);
		canvas.drawPath(dark, paint);
		paint.setColor(0xffbaac8c);
		canvas.drawPath(light, paint);
		canvas.restore();
	}//drawTwinShapes

	/**
	 * Returns a new path, symmetric about x = 0, made of one closed outline and four ovals. Every
	 * coordinate is a multiple of diameter, so two calls differ only in scale.
	 */
	private static Path createFaceShape(float diameter){
		final Path ret = new Path();
		// 外枠のパート
		ret.moveTo(diameter * 0.0f, diameter * -0.065f);
		// The outline's four cubics run from the top point (0, -0.065) down the right side to the
		// lower dip (0, 0.185) and back up the left side, mirroring x each time.
		ret.cubicTo(diameter * 0.085f, diameter * -0.065f, diameter * 0.285f, diameter * 0.145f, diameter * 0.155f, diameter * 0.225f);
		ret.cubicTo(diameter * 0.075f, diameter * 0.26f, diameter * 0.06f, diameter * 0.185f, diameter * 0.0f, diameter * 0.185f);
		ret.cubicTo(diameter * -0.06f, diameter * 0.185f, diameter * -0.075f, diameter * 0.26f, diameter * -0.155f, diameter * 0.225f);
		ret.cubicTo(diameter * -0.285f, diameter * 0.145f, diameter * -0.085f, diameter * -0.065f, diameter * 0.0f, diameter * -0.065f);
		ret.close();
		// 内側の楕円のパート
		ret.addOval(new RectF(-0.13f * diameter, -0.235f * diameter, -0.03f * diameter, -0.095f * diameter), Path.Direction.CW);
		// The inner oval pair spans x from ±0.03 to ±0.13 and y from -0.235 to -0.095, sitting
		// above the outline's top point.
		ret.addOval(new RectF(0.03f * diameter, -0.235f * diameter, 0.13f * diameter, -0.095f * diameter), Path.Direction.CW);
		// 外側の楕円のパート
		ret.addOval(new RectF(-0.25f * diameter, -0.135f * diameter, -0.15f * diameter, 0.005f * diameter), Path.Direction.CW);
		// The outer oval pair spans x from ±0.15 to ±0.25 and y from -0.135 to 0.005. All four
		// ovals are added as separate closed contours in the same direction.
		ret.addOval(new RectF(0.15f * diameter, -0.135f * diameter, diameter * 0.25f, 0.005f * diameter), Path.Direction.CW);

		return ret;
	}

	/**
	 * Follows the same plan as drawPetalShape with a more detailed outline: blob at the four
	 * corners and its mirror blob2 at the center, in light brown on brown.
	 */
	static void drawBlobShape(Canvas canvas, Paint paint, int iconSizePx){
		// 背景色を設定
		canvas.drawColor(0xffb2704e);//brown

		// shapes
		final float fiveStarAllPt = iconSizePx * 0.5f;

		// 一枚の図形を作成
		final Path blob = new Path();
		// Coordinates are fractions of fiveStarAllPt (half the tile), starting near the top middle
		// at (0.41, 0.025) and ending back there.
		blob.moveTo(fiveStarAllPt * 0.41f, fiveStarAllPt * 0.025f);
		blob.quadTo(fiveStarAllPt * 0.37f, fiveStarAllPt * 0.075f, fiveStarAllPt * 0.37f, fiveStarAllPt * 0.16f);
		blob.cubicTo(fiveStarAllPt * 0.37f, fiveStarAllPt * 0.21f, fiveStarAllPt * 0.33f, fiveStarAllPt * 0.225f, fiveStarAllPt * 0.26f, fiveStarAllPt * 0.18f);
		blob.cubicTo(fiveStarAllPt * 0.27f, fiveStarAllPt * 0.245f, fiveStarAllPt * 0.385f, fiveStarAllPt * 0.375f, fiveStarAllPt * 0.375f, fiveStarAllPt * 0.4f);
		blob.cubicTo(fiveStarAllPt * 0.365f, fiveStarAllPt * 0.425f, fiveStarAllPt * 0.315f, fiveStarAllPt * 0.42f, fiveStarAllPt * 0.205f, fiveStarAllPt * 0.36f);
		blob.cubicTo(fiveStarAllPt * 0.245f, fiveStarAllPt * 0.445f, fiveStarAllPt * 0.14f, fiveStarAllPt * 0.43f, fiveStarAllPt * 0.07f, fiveStarAllPt * 0.39f);
		blob.cubicTo(fiveStarAllPt * 0.08f, fiveStarAllPt * 0.44f, fiveStarAllPt * 0.18f, fiveStarAllPt * 0.51f, fiveStarAllPt * 0.16f, fiveStarAllPt * 0.535f);
		blob.quadTo(fiveStarAllPt * 0.14f, fiveStarAllPt * 0.56f, fiveStarAllPt * 0.08f, fiveStarAllPt * 0.55f);
		blob.cubicTo(fiveStarAllPt * 0.18f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.275f, fiveStarAllPt * 0.635f, fiveStarAllPt * 0.345f, fiveStarAllPt * 0.655f);
		blob.cubicTo(fiveStarAllPt * 0.395f, fiveStarAllPt * 0.68f, fiveStarAllPt * 0.285f, fiveStarAllPt * 0.72f, fiveStarAllPt * 0.31f, fiveStarAllPt * 0.815f);
		blob.cubicTo(fiveStarAllPt * 0.355f, fiveStarAllPt * 0.78f, fiveStarAllPt * 0.385f, fiveStarAllPt * 0.75f, fiveStarAllPt * 0.395f, fiveStarAllPt * 0.82f);
		blob.cubicTo(fiveStarAllPt * 0.445f, fiveStarAllPt * 0.74f, fiveStarAllPt * 0.485f, fiveStarAllPt * 0.81f, fiveStarAllPt * 0.555f, fiveStarAllPt * 0.78f);
		blob.cubicTo(fiveStarAllPt * 0.615f, fiveStarAllPt * 0.77f, fiveStarAllPt * 0.635f, fiveStarAllPt * 0.9f, fiveStarAllPt * 0.605f, fiveStarAllPt * 0.925f);
		blob.cubicTo(fiveStarAllPt * 0.595f, fiveStarAllPt * 0.965f, fiveStarAllPt * 0.63f, fiveStarAllPt * 1.015f, fiveStarAllPt * 0.65f, fiveStarAllPt * 0.95f);
		blob.cubicTo(fiveStarAllPt * 0.66f, fiveStarAllPt * 0.91f, fiveStarAllPt * 0.635f, fiveStarAllPt * 0.715f, fiveStarAllPt * 0.545f, fiveStarAllPt * 0.585f);
		blob.quadTo(fiveStarAllPt * 0.465f, fiveStarAllPt * 0.535f, fiveStarAllPt * 0.345f, fiveStarAllPt * 0.575f);
		blob.quadTo(fiveStarAllPt * 0.415f, fiveStarAllPt * 0.515f, fiveStarAllPt * 0.525f, fiveStarAllPt * 0.545f);
		blob.quadTo(fiveStarAllPt * 0.47f, fiveStarAllPt * 0.45f, fiveStarAllPt * 0.48f, fiveStarAllPt * 0.375f);
		blob.quadTo(fiveStarAllPt * 0.495f, fiveStarAllPt * 0.455f, fiveStarAllPt * 0.555f, fiveStarAllPt * 0.535f);
		blob.quadTo(fiveStarAllPt * 0.635f, fiveStarAllPt * 0.465f, fiveStarAllPt * 0.71f, fiveStarAllPt * 0.485f);
		blob.quadTo(fiveStarAllPt * 0.605f, fiveStarAllPt * 0.49f, fiveStarAllPt * 0.585f, fiveStarAllPt * 0.59f);
		blob.cubicTo(fiveStarAllPt * 0.61f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.695f, fiveStarAllPt * 0.67f, fiveStarAllPt * 0.77f);
		blob.cubicTo(fiveStarAllPt * 0.705f, fiveStarAllPt * 0.755f, fiveStarAllPt * 0.705f, fiveStarAllPt * 0.665f, fiveStarAllPt * 0.79f, fiveStarAllPt * 0.71f);
		blob.cubicTo(fiveStarAllPt * 0.755f, fiveStarAllPt * 0.645f, fiveStarAllPt * 0.825f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.86f, fiveStarAllPt * 0.665f);
		blob.cubicTo(fiveStarAllPt * 0.835f, fiveStarAllPt * 0.57f, fiveStarAllPt * 0.72f, fiveStarAllPt * 0.595f, fiveStarAllPt * 0.75f, fiveStarAllPt * 0.55f);
		blob.cubicTo(fiveStarAllPt * 0.77f, fiveStarAllPt * 0.515f, fiveStarAllPt * 0.895f, fiveStarAllPt * 0.485f, fiveStarAllPt * 0.925f, fiveStarAllPt * 0.305f);
		blob.quadTo(fiveStarAllPt * 0.87f, fiveStarAllPt * 0.365f, fiveStarAllPt * 0.85f, fiveStarAllPt * 0.345f);
		blob.cubicTo(fiveStarAllPt * 0.825f, fiveStarAllPt * 0.315f, fiveStarAllPt * 0.87f, fiveStarAllPt * 0.23f, fiveStarAllPt * 0.86f, fiveStarAllPt * 0.175f);
		blob.cubicTo(fiveStarAllPt * 0.815f, fiveStarAllPt * 0.245f, fiveStarAllPt * 0.73f, fiveStarAllPt * 0.315f, fiveStarAllPt * 0.725f, fiveStarAllPt * 0.22f);
		blob.cubicTo(fiveStarAllPt * 0.685f, fiveStarAllPt * 0.275f, fiveStarAllPt * 0.635f, fiveStarAllPt * 0.365f, fiveStarAllPt * 0.6f, fiveStarAllPt * 0.345f);
		blob.cubicTo(fiveStarAllPt * 0.575f, fiveStarAllPt * 0.325f, fiveStarAllPt * 0.615f, fiveStarAllPt * 0.155f, fiveStarAllPt * 0.585f, fiveStarAllPt * 0.09f);
		blob.cubicTo(fiveStarAllPt * 0.565f, fiveStarAllPt * 0.15f, fiveStarAllPt * 0.505f, fiveStarAllPt * 0.195f, fiveStarAllPt * 0.49f, fiveStarAllPt * 0.16f);
		blob.cubicTo(fiveStarAllPt * 0.465f, fiveStarAllPt * 0.11f, fiveStarAllPt * 0.415f, fiveStarAllPt * 0.08f, fiveStarAllPt * 0.41f, fiveStarAllPt * 0.025f);
		blob.close();
		// 左右反転したもの
		final Path blob2 = new Path();
		// Built point for point as the mirror of blob: each x is 1 minus the original (0.41
		// becomes 0.59) and y is unchanged.
		blob2.moveTo(fiveStarAllPt * 0.59f, fiveStarAllPt * 0.025f);
		blob2.quadTo(fiveStarAllPt * 0.63f, fiveStarAllPt * 0.075f, fiveStarAllPt * 0.63f, fiveStarAllPt * 0.16f);
		blob2.cubicTo(fiveStarAllPt * 0.63f, fiveStarAllPt * 0.21f, fiveStarAllPt * 0.67f, fiveStarAllPt * 0.225f, fiveStarAllPt * 0.74f, fiveStarAllPt * 0.18f);
		blob2.cubicTo(fiveStarAllPt * 0.73f, fiveStarAllPt * 0.245f, fiveStarAllPt * 0.615f, fiveStarAllPt * 0.375f, fiveStarAllPt * 0.625f, fiveStarAllPt * 0.4f);
		blob2.cubicTo(fiveStarAllPt * 0.635f, fiveStarAllPt * 0.425f, fiveStarAllPt * 0.685f, fiveStarAllPt * 0.42f, fiveStarAllPt * 0.795f, fiveStarAllPt * 0.36f);
		blob2.cubicTo(fiveStarAllPt * 0.755f, fiveStarAllPt * 0.445f, fiveStarAllPt * 0.86f, fiveStarAllPt * 0.43f, fiveStarAllPt * 0.93f, fiveStarAllPt * 0.39f);
		blob2.cubicTo(fiveStarAllPt * 0.92f, fiveStarAllPt * 0.44f, fiveStarAllPt * 0.82f, fiveStarAllPt * 0.51f, fiveStarAllPt * 0.84f, fiveStarAllPt * 0.535f);
		blob2.quadTo(fiveStarAllPt * 0.86f, fiveStarAllPt * 0.56f, fiveStarAllPt * 0.92f, fiveStarAllPt * 0.55f);
		blob2.cubicTo(fiveStarAllPt * 0.82f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.725f, fiveStarAllPt * 0.635f, fiveStarAllPt * 0.655f, fiveStarAllPt * 0.655f);
		blob2.cubicTo(fiveStarAllPt * 0.605f, fiveStarAllPt * 0.68f, fiveStarAllPt * 0.715f, fiveStarAllPt * 0.72f, fiveStarAllPt * 0.69f, fiveStarAllPt * 0.815f);
		blob2.cubicTo(fiveStarAllPt * 0.645f, fiveStarAllPt * 0.78f, fiveStarAllPt * 0.615f, fiveStarAllPt * 0.75f, fiveStarAllPt * 0.605f, fiveStarAllPt * 0.82f);
		blob2.cubicTo(fiveStarAllPt * 0.555f, fiveStarAllPt * 0.74f, fiveStarAllPt * 0.515f, fiveStarAllPt * 0.81f, fiveStarAllPt * 0.445f, fiveStarAllPt * 0.78f);
		blob2.cubicTo(fiveStarAllPt * 0.385f, fiveStarAllPt * 0.77f, fiveStarAllPt * 0.365f, fiveStarAllPt * 0.9f, fiveStarAllPt * 0.395f, fiveStarAllPt * 0.925f);
		blob2.cubicTo(fiveStarAllPt * 0.405f, fiveStarAllPt * 0.965f, fiveStarAllPt * 0.37f, fiveStarAllPt * 1.015f, fiveStarAllPt * 0.35f, fiveStarAllPt * 0.95f);
		blob2.cubicTo(fiveStarAllPt * 0.34f, fiveStarAllPt * 0.91f, fiveStarAllPt * 0.365f, fiveStarAllPt * 0.715f, fiveStarAllPt * 0.455f, fiveStarAllPt * 0.585f);
		blob2.quadTo(fiveStarAllPt * 0.535f, fiveStarAllPt * 0.535f, fiveStarAllPt * 0.655f, fiveStarAllPt * 0.575f);
		blob2.quadTo(fiveStarAllPt * 0.585f, fiveStarAllPt * 0.515f, fiveStarAllPt * 0.475f, fiveStarAllPt * 0.545f);
		blob2.quadTo(fiveStarAllPt * 0.53f, fiveStarAllPt * 0.45f, fiveStarAllPt * 0.52f, fiveStarAllPt * 0.375f);
		blob2.quadTo(fiveStarAllPt * 0.505f, fiveStarAllPt * 0.455f, fiveStarAllPt * 0.445f, fiveStarAllPt * 0.535f);
		blob2.quadTo(fiveStarAllPt * 0.365f, fiveStarAllPt * 0.465f, fiveStarAllPt * 0.29f, fiveStarAllPt * 0.485f);
		blob2.quadTo(fiveStarAllPt * 0.395f, fiveStarAllPt * 0.49f, fiveStarAllPt * 0.415f, fiveStarAllPt * 0.59f);
		blob2.cubicTo(fiveStarAllPt * 0.39f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.34f, fiveStarAllPt * 0.695f, fiveStarAllPt * 0.33f, fiveStarAllPt * 0.77f);
		blob2.cubicTo(fiveStarAllPt * 0.295f, fiveStarAllPt * 0.755f, fiveStarAllPt * 0.295f, fiveStarAllPt * 0.665f, fiveStarAllPt * 0.21f, fiveStarAllPt * 0.71f);
		blob2.cubicTo(fiveStarAllPt * 0.245f, fiveStarAllPt * 0.645f, fiveStarAllPt * 0.175f, fiveStarAllPt * 0.66f, fiveStarAllPt * 0.14f, fiveStarAllPt * 0.665f);
		blob2.cubicTo(fiveStarAllPt * 0.165f, fiveStarAllPt * 0.57f, fiveStarAllPt * 0.28f, fiveStarAllPt * 0.595f, fiveStarAllPt * 0.25f, fiveStarAllPt * 0.55f);
		blob2.cubicTo(fiveStarAllPt * 0.23f, fiveStarAllPt * 0.515f, fiveStarAllPt * 0.105f, fiveStarAllPt * 0.485f, fiveStarAllPt * 0.075f, fiveStarAllPt * 0.305f);
		blob2.quadTo(fiveStarAllPt * 0.13f, fiveStarAllPt * 0.365f, fiveStarAllPt * 0.15f, fiveStarAllPt * 0.345f);
		blob2.cubicTo(fiveStarAllPt * 0.175f, fiveStarAllPt * 0.315f, fiveStarAllPt * 0.13f, fiveStarAllPt * 0.23f, fiveStarAllPt * 0.14f, fiveStarAllPt * 0.175f);
		blob2.cubicTo(fiveStarAllPt * 0.185f, fiveStarAllPt * 0.245f, fiveStarAllPt * 0.27f, fiveStarAllPt * 0.315f, fiveStarAllPt * 0.275f, fiveStarAllPt * 0.22f);
		blob2.cubicTo(fiveStarAllPt * 0.315f, fiveStarAllPt * 0.275f, fiveStarAllPt * 0.365f, fiveStarAllPt * 0.365f, fiveStarAllPt * 0.4f, fiveStarAllPt * 0.345f);
		blob2.cubicTo(fiveStarAllPt * 0.425f, fiveStarAllPt * 0.325f, fiveStarAllPt * 0.385f, fiveStarAllPt * 0.155f, fiveStarAllPt * 0.415f, fiveStarAllPt * 0.09f);
		blob2.cubicTo(fiveStarAllPt * 0.435f, fiveStarAllPt * 0.15f, fiveStarAllPt * 0.495f, fiveStarAllPt * 0.195f, fiveStarAllPt * 0.51f, fiveStarAllPt * 0.16f);
		blob2.cubicTo(fiveStarAllPt * 0.535f, fiveStarAllPt * 0.11f, fiveStarAllPt * 0.585f, fiveStarAllPt * 0.08f, fiveStarAllPt * 0.59f, fiveStarAllPt * 0.025f);
		blob2.close();

		// 描画色を設定
		paint.setColor(0xffcd9d77);//light brown

		// パターンを描画
		final int c = 2;
		for(int y=0; y<c; y++){
			for(int x=0; x<c; x++){
				canvas.save();
				// With iconSizePx 100 the 50-pixel box spans -25..25 around each corner.
				canvas.translate(iconSizePx * x - (fiveStarAllPt * 0.5f), iconSizePx * y - (fiveStarAllPt * 0.5f));

				canvas.drawPath(blob, paint);

				canvas.restore();
			}//for
		}//for

		// Sets the same color again before the center stamp, as in drawPetalShape.
		paint.setColor(0xffcd9d77);//light brown

		// パーツを描画
		canvas.save();
		// Places the box at a quarter tile on each axis, centering it; with iconSizePx 100 it
		// spans 25..75.
		canvas.translate(fiveStarAllPt - (fiveStarAllPt * 0.5f), fiveStarAllPt - (fiveStarAllPt * 0.5f));

		canvas.drawPath(blob2, paint);

		canvas.restore();
	}
}//class
