/*
 * Renders patterned icon tiles off-screen. createIcon picks a per-category builder from the
 * category code, and that builder switches on the icon code. The builder then derives tile
 * dimensions as fractions of physicalSize, makes a new bitmap and Canvas, and either draws the
 * pattern inline or passes the canvas, paints, sizes and colors to a helper such as DotPatterns,
 * TilePatterns, DashPatterns or ShapeIcons. Some cases let a helper build and size the bitmap
 * itself, and unknown codes fall back to a blank bitmap. The builders share the two lazily created
 * static paints, recoloring and resizing them as they go. getIconGridSize reports how many icon
 * codes each category answers, so callers can enumerate them.
 */
package com.fenleza.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Central renderer for all icon categories.
 *
 * Renders icons off-screen using a category code and icon code.
 *
 * Category codes:
 *   100 = Dot Patterns
 *   101 = Dash Patterns
 *   102 = Tile Patterns
 *   103 = Align-in-Tile Patterns
 *   104 = Shape Icons
 *   105 = Background Patterns
 *
 * Unknown category or icon codes produce a blank bitmap.
 *
 * Usage:
 *   Bitmap icon = IconRenderer.createIcon(100, 5, 256);
 */
public final class IconRenderer {

	// ==================== PAINT CACHE ====================

	private static Paint fillPaint;
	/**
	 * Both paints are created once, on first use, and then shared by every render call. A color or
	 * stroke width set by one case stays on the object for the next call, so any drawing step that
	 * relies on a color or width has to set it first.
	 */
	private static Paint strokePaint;

	/**
	 * Creates the anti-aliased fill paint on the first call; later calls return that same
	 * instance.
	 */
	private static Paint getFillPaint() {
		if (fillPaint == null) {
			fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			fillPaint.setStyle(Paint.Style.FILL);
		}
		return fillPaint;
	}

	/**
	 * Creates the anti-aliased stroke-style paint on the first call; later calls return that same
	 * instance.
	 */
	private static Paint getStrokePaint() {
		if (strokePaint == null) {
			strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			strokePaint.setStyle(Paint.Style.STROKE);
		}
		return strokePaint;
	}

	// ==================== PUBLIC API ====================

	/**
	 * Render an icon off-screen and return as Bitmap.
	 *
	 * @param category Category code (100 to 105)
	 * @param iconCode The icon code within the category
	 * @param physicalSize Reference size from which the tile size is derived
	 * @return The rendered icon bitmap
	 */
	public static Bitmap createIcon(int category, int iconCode, int physicalSize) {
		// Each category code routes to one builder, which switches again on iconCode. Codes
		// outside 100 to 105 fall through to a blank bitmap sized from physicalSize.
		switch (category) {
			case 100:
				return createDotIcon(iconCode, physicalSize);
			case 102:
				return createTileIcon(iconCode, physicalSize);
			case 101:
				return createDashIcon(iconCode, physicalSize);
			case 103:
				return createAlignIcon(iconCode, physicalSize);
			case 104:
				return createShapeIcon(iconCode, physicalSize);
			case 105:
				return createBackgroundIcon(iconCode, physicalSize);
			default:
				return ThumbnailFactory.createBlankBitmap(physicalSize);
		}
	}

	/**
	 * Get the number of icons offered for a given category.
	 *
	 * @param category Category code (100 to 105)
	 * @return Icon count, or 0 for unknown category
	 */
	public static int getIconGridSize(int category) {
		// Each count equals the number of explicit cases in the matching builder. Codes 0 through
		// count - 1 therefore always select a drawn pattern, and the count has to change whenever
		// a case is added or removed.
		switch (category) {
			case 100: return 11;
			case 101: return 13;
			case 102: return 14;
			case 103: return 6;
			case 104: return 10;
			case 105: return 8;
			default: return 0;
		}
	}

	// ==================== DOT ICON DISPATCH ====================

	private static Bitmap createDotIcon(int iconCode, int physicalSize) {
		// scale is the fraction of physicalSize that becomes the tile edge; it and the two colors
		// are set per case.
		int bgColor;
		int dotColor;
		float scale;
		// Both paints are fetched, but only fillPaint is passed to DotPatterns.
		Paint fillPaint = getFillPaint();
		getStrokePaint();
		switch (iconCode) {
			case 0: {
				// Dot grid
				scale = 0.05f;
				bgColor = 0xFFFEBBC5; dotColor = 0xFFFEF0F3;
				// Example: physicalSize 256 gives round(12.8) = 13 pixels, and the dot size passed
				// on is 13 * 0.15 = 1.95. A physicalSize below 10 rounds to 0, which
				// Bitmap.createBitmap rejects with an IllegalArgumentException.
				int size = Math.round(physicalSize * scale);
				// RGB_565 stores no alpha, so the finished tile is opaque.
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawDotGrid(c, size, size * 0.15f, bgColor, dotColor, fillPaint);
				return bmp;
			}
			case 1: {
				// Dot grid
				scale = 0.05f;
				bgColor = 0xFFFFE5A1; dotColor = 0xFFFFFAF3;
				int size = Math.round(physicalSize * scale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawDotGrid(c, size, size * 0.15f, bgColor, dotColor, fillPaint);
				return bmp;
			}
			case 2: {
				// Dot grid
				scale = 0.05f;
				bgColor = 0xFF94D3FC; dotColor = 0xFFEBF9FA;
				int size = Math.round(physicalSize * scale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawDotGrid(c, size, size * 0.15f, bgColor, dotColor, fillPaint);
				return bmp;
			}
			case 3: {
				// Dot grid
				scale = 0.05f;
				bgColor = 0xFF9EDBD3; dotColor = 0xFFFCFEFD;
				int size = Math.round(physicalSize * scale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawDotGrid(c, size, size * 0.15f, bgColor, dotColor, fillPaint);
				return bmp;
			}
			case 4: {
				// Dot grid
				scale = 0.05f;
				bgColor = 0xFFE3E3E3; dotColor = 0xFFFFFFFF;
				int size = Math.round(physicalSize * scale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawDotGrid(c, size, size * 0.15f, bgColor, dotColor, fillPaint);
				return bmp;
			}
			case 5: {
				// Offset dot rows, tile 3 units wide and 4 row spacings high
				scale = 0.04f;
				int[] colors = {
						0xFFEE747F, 0xFFCEDA88, 0xFFBCDBD3, 0xFFEE747F,
						0xFFFBC56D, 0xFFE3EAE2, 0xFFFDE17D, 0xFFFBC56D,
						0xFFF8DAD8, 0xFF92C5C6, 0xFFCC9080, 0xFFF8DAD8,
						0xFFE3EAE2, 0xFFFBC56D, 0xFFFDE17D, 0xFFFBC56D,
						0xFFEE747F, 0xFFCEDA88, 0xFFBCDBD3, 0xFFEE747F
				};
				// With physicalSize 256, unitDot = round(10.24) = 10 and rowSpacing = round(8.66)
				// = 9, so the tile is 10 * 3 = 30 by 9 * 4 = 36 pixels.
				int unitDot = Math.round(physicalSize * scale);
				int rowSpacing = Math.round(unitDot * 0.866f);
				int cols = 3;
				int rows = 4;
				int tileWidth = unitDot * cols;
				int tileHeight = rowSpacing * rows;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				// unitDot is passed twice, as the horizontal step and as the dot size, together
				// with a white background and the 20-entry color array.
				DotPatterns.drawOffsetDotRows(c, unitDot, rowSpacing, unitDot, 0xFFFFFFFF, colors, rows, fillPaint);
				return bmp;
			}
			case 6: {
				// Offset dot rows, tile 2 units wide and 4 units high
				scale = 0.04f;
				int[] colors = {
						0xFF936F61, 0xFFF8C3CB, 0xFF936F61,
						0xFFAAC35D, 0xFFFDD053, 0xFFAAC35D,
						0xFF90C7C4, 0xFFFBA23E, 0xFF90C7C4,
						0xFFFDD053, 0xFFF0445E, 0xFFFDD053,
						0xFF936F61, 0xFFF8C3CB, 0xFF936F61
				};
				// Because rowSpacing equals the unit here, physicalSize 256 gives a 10-pixel unit
				// and a 20 by 40 tile.
				int unitDot = Math.round(physicalSize * scale);
				int rowSpacing = unitDot;
				int cols = 2;
				int rows = 4;
				int tileWidth = unitDot * cols;
				int tileHeight = rowSpacing * rows;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawOffsetDotRows(c, unitDot, rowSpacing, unitDot, 0xFFF8F2CE, colors, 3, fillPaint);
				return bmp;
			}
			case 7: {
				// Dot rows without a background color, tile 2 units wide and 4 units high
				scale = 0.04f;
				int[] colors = {
						0xFF936F61, 0xFFF8C3CB, 0xFF936F61,
						0xFFAAC35D, 0xFFFDD053, 0xFFAAC35D,
						0xFF90C7C4, 0xFFFBA23E, 0xFF90C7C4,
						0xFFFDD053, 0xFAA0445E, 0xFFFDD053,
						0xFF936F61, 0xFFF8C3CB, 0xFF936F61
				};
				int unitDot = Math.round(physicalSize * scale);
				int rowSpacing = unitDot;
				int cols = 2;
				int rows = 4;
				int tileWidth = unitDot * cols;
				int tileHeight = rowSpacing * rows;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				// Unlike case 6, no background color is passed; drawDotRows gets only the spacing
				// values and the color array.
				DotPatterns.drawDotRows(c, unitDot, rowSpacing, unitDot, colors, fillPaint);
				return bmp;
			}
			case 8: {
				// Scattered dots
				scale = 0.1f;
				bgColor = 0xFF353B59; dotColor = 0xFF51566E;
				// At physicalSize 256 the square tile is round(25.6) = 26 pixels.
				// drawScatteredDots receives only the tile edge and the two colors, with no
				// separate dot size.
				int size = Math.round(physicalSize * scale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawScatteredDots(c, size, bgColor, dotColor, fillPaint);
				return bmp;
			}
			case 9: {
				// Scattered dots
				scale = 0.1f;
				bgColor = 0xFF573037; dotColor = 0xFF6E4E54;
				int size = Math.round(physicalSize * scale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawScatteredDots(c, size, bgColor, dotColor, fillPaint);
				return bmp;
			}
			case 10: {
				// Scattered dots
				scale = 0.1f;
				bgColor = 0xFF3D5138; dotColor = 0xFF62755E;
				int size = Math.round(physicalSize * scale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				DotPatterns.drawScatteredDots(c, size, bgColor, dotColor, fillPaint);
				return bmp;
			}
			default: {
				// Blank for unknown codes
				scale = 0.1f;
				int size = Math.round(physicalSize * scale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				c.drawColor(0xFFFFFFFF);
				return bmp;
			}
		}
	}

	// ==================== TILE ICON DISPATCH ====================

	private static Bitmap createTileIcon(int iconCode, int physicalSize) {
		// color1 and color2 are used only by the line and wave cases, which hand the whole bitmap
		// creation, including sizing, to TilePatterns.
		int color1;
		int color2;
		Paint fillPaint = getFillPaint();
		Paint strokePaint = getStrokePaint();

		switch (iconCode) {
			// --- Line Tiles ---
			case 0: {
				color1 = 0xFFFEF8DD; color2 = 0xFFF6DEC4;
				return TilePatterns.createLineTileBitmap(physicalSize, color1, color2, strokePaint);
			}
			case 1: {
				color1 = 0xFFF2F2F2; color2 = 0xFFD8D8D8;
				return TilePatterns.createLineTileBitmap(physicalSize, color1, color2, strokePaint);
			}

			// --- Cross Lines ---
			case 2: {
				// Six lines, the outer two drawn twice as thick
				float chevronScale = 0.1f;
				// At physicalSize 256 the tile is 26 pixels. That puts lines at y = 0, 5.2, 10.4,
				// 15.6, 20.8 and 26, with a base stroke width of max(1, 0.26) = 1.
				int size = Math.round(physicalSize * chevronScale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				float[] chevronYPositions = new float[]{0f, 0.2f * size, 0.4f * size,
						0.6f * size, 0.8f * size, size};
				int[] chevronColors = new int[]{0xFF8FAEE5,
						0xFF689EE1, 0xFF689EE1, 0xFF689EE1, 0xFF689EE1,
						0xFF8FAEE5};
				// Math.max keeps every stroke at least one pixel. The positions, colors and widths
				// arrays are parallel, six entries each, with the doubled widths on the lines at y
				// = 0 and y = size.
				float chevronStrokeWidth = Math.max(1f, size * 0.01f);
				float[] chevronStrokeWidths = new float[]{2f * chevronStrokeWidth,
						chevronStrokeWidth, chevronStrokeWidth,
						chevronStrokeWidth, chevronStrokeWidth, 2f * chevronStrokeWidth};
				TilePatterns.drawCrossLines(c, strokePaint, size, chevronYPositions, chevronColors, chevronStrokeWidths);
				return bmp;
			}
			case 3: {
				// Chevrons
				int triSize = Math.round(physicalSize / 12f);
				float triStroke = Math.max(1f, triSize * 0.025f);
				int triBase = Math.round(triSize * 0.2f);
				int triHeight = Math.round(triSize * 0.35f);
				// Integer division drops an odd remainder, so tileW can come out one pixel below
				// triSize. Example: physicalSize 256 gives triSize 21, base 4, height 7, gap (21 -
				// 8 - 7) / 2 = 3 and tileW 21. A triSize of 20 gives gap (20 - 15) / 2 = 2 and
				// tileW 19.
				int triGap = (triSize - 2 * triBase - triHeight) / 2;
				int tileW = 2 * triBase + triHeight + 2 * triGap;
				// The bitmap is square, with tileW on both sides, even though its layout is
				// derived along one axis.
				Bitmap bmp = Bitmap.createBitmap(tileW, tileW, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				TilePatterns.drawChevrons(c, fillPaint, strokePaint, triBase, triHeight, triGap, tileW, triStroke);
				return bmp;
			}

			// --- Arc Patterns ---
			case 4: {
				// physicalSize 256 gives a 26-pixel square. drawArcRows receives both paints and
				// only the edge length.
				int arcSize = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(arcSize, arcSize, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				TilePatterns.drawArcRows(c, fillPaint, strokePaint, arcSize);
				return bmp;
			}

			// --- Wave Tiles ---
			case 5: {
				color1 = 0xFF8C5B68; color2 = 0xFF783849;
				return TilePatterns.createWaveTileBitmap(physicalSize, color1, color2, strokePaint);
			}
			case 6: {
				color1 = 0xFFFEF8DD; color2 = 0xFFF6DEC4;
				return TilePatterns.createWaveTileBitmap(physicalSize, color1, color2, strokePaint);
			}
			case 7: {
				color1 = 0xFF89CF79; color2 = 0xFF6CBA64;
				return TilePatterns.createWaveTileBitmap(physicalSize, color1, color2, strokePaint);
			}
			case 8: {
				color1 = 0xFF68A8B8; color2 = 0xFF346CA8;
				return TilePatterns.createWaveTileBitmap(physicalSize, color1, color2, strokePaint);
			}
			case 9: {
				color1 = 0xFFFFFFFF; color2 = 0xFFEAEAEA;
				return TilePatterns.createWaveTileBitmap(physicalSize, color1, color2, strokePaint);
			}
			case 10: {
				color1 = 0xFF555555; color2 = 0xFF333333;
				return TilePatterns.createWaveTileBitmap(physicalSize, color1, color2, strokePaint);
			}

			// --- Rounded Square Tiles ---
			case 11: {
				// physicalSize 256 gives a 38-pixel tile. Several squares extend past the edges,
				// and each such square is drawn a second time, shifted by exactly one tile width
				// or height, so the clipped part appears on the opposite edge when tiles are laid
				// side by side.
				float cubeScale = 0.15f;
				int size = Math.round(physicalSize * cubeScale);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				// The fill color equals the background, so each filled square hides any outline
				// drawn earlier beneath it. Drawing order therefore decides which outlines stay
				// visible: the large square is only stroked and comes first, and the later squares
				// are filled and then stroked.
				c.drawColor(0xFFFFFFFF);
				fillPaint.setColor(0xFFFFFFFF);
				strokePaint.setColor(0xFFD8D8D8);
				float lineW = size * 0.01f;
				// Stroke width is 1% of the tile with a one-pixel floor, so 38 * 0.01 = 0.38
				// becomes 1.
				strokePaint.setStrokeWidth(Math.max(1f, lineW));
				// Large outlined rounded square
				float tlSize = size * 0.46f;
				float tlX = size * 0.48f - tlSize * 0.5f;
				float tlY = size * 0.42f - tlSize * 0.5f;
				RectF tlRect = new RectF(tlX, tlY, tlX + tlSize, tlY + tlSize);
				float tlR = tlSize * 0.15f;
				c.drawRoundRect(tlRect, tlR, tlR, strokePaint);
				// Top-left: medium rounded square, filled then outlined
				float tcSize = size * 0.40f;
				float tcX = size * 0.25f - tcSize * 0.5f;
				// tcY equals tcX, so this square is centered at 25% on both axes.
				float tcY = tcX;
				RectF tcRect = new RectF(tcX, tcY, tcX + tcSize, tcY + tcSize);
				float tcR = tcSize * 0.15f;
				c.drawRoundRect(tcRect, tcR, tcR, fillPaint);
				c.drawRoundRect(tcRect, tcR, tcR, strokePaint);
				// Small rounded square centered on the previous square's bottom-right corner
				float sSize = size * 0.20f;
				// The position comes from tcRect's edges, so changing tcSize also moves this small
				// square.
				float sX = tcRect.right - sSize * 0.5f;
				float sY = tcRect.bottom - sSize * 0.5f;
				RectF sRect = new RectF(sX, sY, sX + sSize, sY + sSize);
				float sR = sSize * 0.15f;
				c.drawRoundRect(sRect, sR, sR, fillPaint);
				c.drawRoundRect(sRect, sR, sR, strokePaint);
				// Right edge: outlined rounded square
				float rW = size * 0.25f;
				// Centered at 98% of the width, this square crosses the right edge.
				float rX = size * 0.98f - rW * 0.5f;
				float rY = size * 0.72f - rW * 0.5f;
				RectF rRect = new RectF(rX, rY, rX + rW, rY + rW);
				float rR = rW * 0.2f;
				c.drawRoundRect(rRect, rR, rR, strokePaint);
				// Same square repeated across the left edge (x=-0.02)
				float sRightX = size * -0.02f - rW * 0.5f;
				RectF sRightRect = new RectF(sRightX, rY, sRightX + rW, rY + rW);
				c.drawRoundRect(sRightRect, rR, rR, strokePaint);
				// Bottom: rounded square
				float blSize = size * 0.35f;
				float blX = size * 0.80f - blSize * 0.5f;
				float blY = size * 0.90f - blSize * 0.5f;
				RectF blRect = new RectF(blX, blY, blX + blSize, blY + blSize);
				float blR = blSize * 0.2f;
				c.drawRoundRect(blRect, blR, blR, fillPaint);
				c.drawRoundRect(blRect, blR, blR, strokePaint);
				// Same square repeated across the top edge
				float shadowY = size * -0.10f - blSize * 0.5f;
				RectF sBlRect = new RectF(blX, shadowY, blX + blSize, shadowY + blSize);
				c.drawRoundRect(sBlRect, blR, blR, fillPaint);
				c.drawRoundRect(sBlRect, blR, blR, strokePaint);
				return bmp;
			}

			// --- Hexagon Tiles ---
			case 12: {
				// Hexagon outline joined by vertical lines
				float rectScale = 0.05f;
				// physicalSize 256 gives componentSize 13 and parallelWidth round(15.01) = 15, so
				// the tile is 26 by 45. Case 13 uses the same values with a height of 30.
				int componentSize = Math.round(physicalSize * rectScale);
				int parallelWidth = Math.round(componentSize / 0.866f);
				int bitmapWidth = componentSize * 2;
				int bitmapHeight = parallelWidth * 3;
				Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				drawTessellationComponent1(c, bitmapWidth, bitmapHeight);
				return bmp;
			}
			case 13: {
				// Cube outline with stripes on its lower faces
				float rectScale = 0.05f;
				int componentSize = Math.round(physicalSize * rectScale);
				int parallelWidth = Math.round(componentSize / 0.866f);
				int bitmapWidth = componentSize * 2;
				int bitmapHeight = parallelWidth * 2;
				Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				drawTessellationComponent2(c, bitmapWidth, bitmapHeight);
				return bmp;
			}

			default: {
				return ThumbnailFactory.createBlankBitmap(physicalSize);
			}
		}
	}

	// ==================== DASH ICON DISPATCH ====================

	private static Bitmap createDashIcon(int iconCode, int physicalSize) {
		int bgColor;
		int[] colors;
		float[] dashRatios;
		getFillPaint();
		Paint strokePaint = getStrokePaint();

		switch (iconCode) {
			case 0: {
				// physicalSize 256 gives rMid 8, rInner 9 and rOuter 19, and a 36-pixel square
				// tile whose edge is the sum of the three radii.
				int rMid = Math.round(physicalSize * 0.03f);
				int rInner = Math.round(physicalSize * 0.035f);
				int rOuter = Math.round(physicalSize * 0.075f);
				int tileWidth = rMid + rInner + rOuter;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileWidth, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				bgColor = 0xFFFFFFFF;
				colors = new int[]{0xFFFAD090, 0xFFA9EEE6, 0xFFF9A1BC};
				// The dash values scale with rMid: 1.36, 2.72 and 4.24 pixels at rMid 8. In every
				// dash case here, radii, colors and dashRatios are parallel arrays of equal
				// length.
				dashRatios = new float[]{0.17f * rMid, 0.34f * rMid, 0.53f * rMid};
				float[] radii = new float[]{rMid, rInner, rOuter};
				DashPatterns.drawDashedLines(c, strokePaint, tileWidth, bgColor,
						radii, colors, dashRatios);
				return bmp;
			}
			case 1: {
				// Six bands in two alternating colors
				int rMid = Math.round(physicalSize * 0.016f);
				int rInner = Math.round(physicalSize * 0.04f);
				int rOuter = Math.round(physicalSize * 0.016f);
				int tileWidth = (rMid + rInner + rOuter) * 2;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileWidth, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				bgColor = 0xFFF1EEE9;
				colors = new int[]{0xFFA25960, 0xFF34466E, 0xFFA25960,
						0xFF34466E, 0xFFA25960, 0xFF34466E};
				dashRatios = new float[]{0.8f * rMid, 0.2f * rMid,
						0.2f * rMid, 0.8f * rMid, 0.2f * rMid, 0.2f * rMid};
				float[] radii = new float[]{rMid, rInner, rOuter,
						rMid, rInner, rOuter};
				DashPatterns.drawDashedLines(c, strokePaint, tileWidth, bgColor,
						radii, colors, dashRatios);
				return bmp;
			}
			case 2: {
				// physicalSize 256 gives radii 5, 5 and 15 and a 25-pixel tile, and all three
				// colors are the same value.
				int rMid = Math.round(physicalSize * 0.02f);
				int rInner = Math.round(physicalSize * 0.02f);
				int rOuter = Math.round(physicalSize * 0.06f);
				int tileWidth = rMid + rInner + rOuter;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileWidth, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				bgColor = 0xFFFDEED2;
				colors = new int[]{0xFFA0C0E0, 0xFFA0C0E0, 0xFFA0C0E0};
				dashRatios = new float[]{0.8f * rMid, 0.16f * rMid, 0.16f * rMid};
				float[] radii = new float[]{rMid, rInner, rOuter};
				DashPatterns.drawDashedLines(c, strokePaint, tileWidth, bgColor,
						radii, colors, dashRatios);
				return bmp;
			}
			case 3: {
				// Two equal bands
				int rMid = Math.round(physicalSize * 0.05f);
				// The zero terms add nothing, so the edge is 2 * rMid: 26 pixels at physicalSize
				// 256, where each dash value is 0.32 * 13 = 4.16.
				int tileWidth = (rMid + 0 + 0) * 2;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileWidth, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				bgColor = 0xFFDE5151;
				colors = new int[]{0xFFD48E8E, 0xFF995555};
				dashRatios = new float[]{0.32f * rMid, 0.32f * rMid};
				float[] radii = new float[]{rMid, rMid};
				DashPatterns.drawDashedLines(c, strokePaint, tileWidth, bgColor,
						radii, colors, dashRatios);
				return bmp;
			}
			case 4: {
				// Two equal bands
				int rMid = Math.round(physicalSize * 0.05f);
				int tileWidth = (rMid + 0 + 0) * 2;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileWidth, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				bgColor = 0xFFAAAAAA;
				colors = new int[]{0xFFFEDCBA, 0xFFD1B24D};
				dashRatios = new float[]{0.32f * rMid, 0.32f * rMid};
				float[] radii = new float[]{rMid, rMid};
				DashPatterns.drawDashedLines(c, strokePaint, tileWidth, bgColor,
						radii, colors, dashRatios);
				return bmp;
			}
			case 5: {
				// Two equal bands
				int rMid = Math.round(physicalSize * 0.05f);
				int tileWidth = (rMid + 0 + 0) * 2;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileWidth, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				bgColor = 0xFFAABBCC;
				colors = new int[]{0xFFBBCCAA, 0xFFCCAABB};
				dashRatios = new float[]{0.32f * rMid, 0.32f * rMid};
				float[] radii = new float[]{rMid, rMid};
				DashPatterns.drawDashedLines(c, strokePaint, tileWidth, bgColor,
						radii, colors, dashRatios);
				return bmp;
			}
			case 6: {
				// Two equal bands
				int rMid = Math.round(physicalSize * 0.05f);
				int tileWidth = (rMid + 0 + 0) * 2;
				Bitmap bmp = Bitmap.createBitmap(tileWidth, tileWidth, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				bgColor = 0xFFF1EEE9;
				colors = new int[]{0xFFA25960, 0xFF34466E};
				dashRatios = new float[]{0.32f * rMid, 0.32f * rMid};
				float[] radii = new float[]{rMid, rMid};
				DashPatterns.drawDashedLines(c, strokePaint, tileWidth, bgColor,
						radii, colors, dashRatios);
				return bmp;
			}
			case 7: {
				// Stripe patterns: white background, two stripe colors
				return StripePatterns.createStripeBitmap(physicalSize,
						new float[]{0.03f, 0.03f, 0.03f}, 0xFFFFFFFF,
						new int[]{0xFFF9A1BC, 0xFFA9EEE6}, strokePaint);
			}
			case 8: {
				return StripePatterns.createStripeBitmap(physicalSize,
						new float[]{0.03f, 0.03f, 0.03f, 0.03f}, 0xFFFFDE7D,
						new int[]{0xFF00B8A9, 0xFFF8F3D4, 0xFFF6416C}, strokePaint);
			}
			case 9: {
				return StripePatterns.createStripeBitmap(physicalSize,
						new float[]{0.03f, 0.03f, 0.03f, 0.03f}, 0xFF468966,
						new int[]{0xFFFFF0A5, 0xFFFFB03B, 0xFFB64926}, strokePaint);
			}
			case 10: {
				// From this case on, the fractions shrink along the array instead of staying
				// equal.
				return StripePatterns.createStripeBitmap(physicalSize,
						new float[]{0.035f, 0.027f, 0.02f, 0.014f}, 0xFF4F4E79,
						new int[]{0xFFA6F2DB, 0xFF7BCACE, 0xFF678EB4}, strokePaint);
			}
			case 11: {
				return StripePatterns.createStripeBitmap(physicalSize,
						new float[]{0.035f, 0.027f, 0.02f, 0.014f}, 0xFFFEE785,
						new int[]{0xFFA42127, 0xFFC83B3B, 0xFFEF9B59}, strokePaint);
			}
			case 12: {
				return StripePatterns.createStripeBitmap(physicalSize,
						new float[]{0.035f, 0.027f, 0.02f, 0.014f}, 0xFFE5F6C6,
						new int[]{0xFF5D414D, 0xFF7E858B, 0xFFABD4C1}, strokePaint);
			}
			default: {
				return ThumbnailFactory.createBlankBitmap(physicalSize);
			}
		}
	}

	// ==================== ALIGN-IN-TILE PATTERN DISPATCH ====================

	private static Bitmap createAlignIcon(int iconCode, int physicalSize) {
		getFillPaint();
		Paint strokePaint = getStrokePaint();
		switch (iconCode) {
			case 0: {
				// physicalSize 256 gives a 26-pixel tile for cases 0 and 1, and round(36.57) = 37
				// for the cases that divide by 7.
				int inner = Math.round(physicalSize * 0.1f);
				Bitmap bmp = Bitmap.createBitmap(inner, inner, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				// Colors whose alpha byte is below FF blend with what is already painted. The
				// result is stored opaque, because RGB_565 keeps no alpha.
				PatternDrawer.drawBorderedTile(c, inner, strokePaint,
						0xFF353148, 0x88F30423, 0xFFD1CAB8);
				return bmp;
			}
			case 1: {
				int inner = Math.round(physicalSize * 0.1f);
				Bitmap bmp = Bitmap.createBitmap(inner, inner, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				PatternDrawer.drawBorderedTile(c, inner, strokePaint,
						0xFF1C2232, 0x886A8C7B, 0xFFB3B6BD);
				return bmp;
			}
			case 2: {
				int inner = Math.round(physicalSize / 7f);
				Bitmap bmp = Bitmap.createBitmap(inner, inner, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				PatternDrawer.drawGridTile(c, inner, strokePaint,
						0xFFE7E3D8, 0xAA182255, 0xAA182255, 0xFFA23629);
				return bmp;
			}
			case 3: {
				int inner = Math.round(physicalSize / 7f);
				Bitmap bmp = Bitmap.createBitmap(inner, inner, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				PatternDrawer.drawGridTile(c, inner, strokePaint,
						0xFFC0BCB1, 0x88111111, 0x88333333, 0xFF555555);
				return bmp;
			}
			case 4: {
				// Center cross, wide translucent border, two shaded bands per axis, thin dark border
				int inner = Math.round(physicalSize / 7f);
				Bitmap bmp = Bitmap.createBitmap(inner, inner, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				c.drawColor(0xFFB59773);
				// Strokes are centered on their line, so the lines along x = 0, x = inner, y = 0
				// and y = inner show only their inner half. At inner 37 the cross is 1.48 pixels
				// wide and the white border 7.4 wide, of which 3.7 shows.
				strokePaint.setColor(0xCC8F431F);
				strokePaint.setStrokeWidth(inner * 0.04f);
				float mid = inner * 0.5f;
				c.drawLine(0, mid, inner, mid, strokePaint);
				c.drawLine(mid, 0, mid, inner, strokePaint);
				strokePaint.setStrokeWidth(inner * 0.2f);
				strokePaint.setColor(0x55FFFFFF);
				c.drawLine(0, 0, 0, inner, strokePaint);
				c.drawLine(inner, 0, inner, inner, strokePaint);
				c.drawLine(0, 0, inner, 0, strokePaint);
				c.drawLine(0, inner, inner, inner, strokePaint);
				strokePaint.setStrokeWidth(inner * 0.1f);
				strokePaint.setColor(0x88201511);
				// The shaded bands are centered at 15% and 85%, which is 5.55 and 31.45 at inner
				// 37, and are 3.7 wide. Being translucent, they tint the cross where they meet it,
				// and where a vertical and a horizontal band overlap the color is applied twice.
				float sh1 = inner * 0.15f;
				c.drawLine(sh1, 0, sh1, inner, strokePaint);
				float sh2 = inner * 0.85f;
				c.drawLine(sh2, 0, sh2, inner, strokePaint);
				strokePaint.setColor(0x88201511);
				c.drawLine(0, sh1, inner, sh1, strokePaint);
				c.drawLine(0, sh2, inner, sh2, strokePaint);
				// The dark border is drawn last so it stays on top of the translucent edge band.
				// At inner 37 it is 1.11 wide, with about half showing.
				strokePaint.setStrokeWidth(inner * 0.03f);
				strokePaint.setColor(0xFF261412);
				c.drawLine(0, 0, 0, inner, strokePaint);
				c.drawLine(inner, 0, inner, inner, strokePaint);
				c.drawLine(0, 0, inner, 0, strokePaint);
				c.drawLine(0, inner, inner, inner, strokePaint);
				return bmp;
			}
			case 5: {
				// Center cross with wide and narrow bands on both axes
				int inner = Math.round(physicalSize / 7f);
				Bitmap bmp = Bitmap.createBitmap(inner, inner, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				c.drawColor(0xFFB5ABAA);
				strokePaint.setColor(0xAAFEEAC0);
				// At inner 37 the cross is 1.11 wide. The dark bands are 7.4 wide, centered at
				// 4.44 and 32.56, and the grey lines are 1.48 wide, at 9.99 and 27.01.
				strokePaint.setStrokeWidth(inner * 0.03f);
				float mid = inner * 0.5f;
				c.drawLine(0, mid, inner, mid, strokePaint);
				c.drawLine(mid, 0, mid, inner, strokePaint);
				// The bands are drawn after the cross, so their translucent color tints the cross
				// lines. Where a horizontal and a vertical band overlap, the color is applied
				// twice.
				strokePaint.setColor(0x8820093C);
				strokePaint.setStrokeWidth(inner * 0.2f);
				float sh12 = inner * 0.12f;
				c.drawLine(sh12, 0, sh12, inner, strokePaint);
				float sh88 = inner * 0.88f;
				c.drawLine(sh88, 0, sh88, inner, strokePaint);
				c.drawLine(0, sh12, inner, sh12, strokePaint);
				c.drawLine(0, sh88, inner, sh88, strokePaint);
				// The grey lines come last and are not covered by the bands. At inner 37 they span
				// 9.25 to 10.73 and 26.27 to 27.75, clear of the wide bands, which end at 8.14 and
				// start at 28.86.
				strokePaint.setColor(0x88333333);
				strokePaint.setStrokeWidth(inner * 0.04f);
				float aw1a = inner * 0.27f;
				c.drawLine(aw1a, 0, aw1a, inner, strokePaint);
				float aw1b = inner * 0.73f;
				c.drawLine(aw1b, 0, aw1b, inner, strokePaint);
				c.drawLine(0, aw1a, inner, aw1a, strokePaint);
				c.drawLine(0, aw1b, inner, aw1b, strokePaint);
				return bmp;
			}

			default: {
				return ThumbnailFactory.createBlankBitmap(physicalSize);
			}
		}
	}

	// ==================== SHAPE ICON DISPATCH ====================

	private static Bitmap createShapeIcon(int iconCode, int physicalSize) {
		Paint fillPaint = getFillPaint();
		Paint strokePaint = getStrokePaint();
		switch (iconCode) {
			case 0: {
				// Shape tiles divide physicalSize by 10, 12 or 6.5, giving 26, 21 and 39 pixels at
				// physicalSize 256. Each case passes the fill or the stroke paint according to the
				// shape, and no colors.
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				ShapeIcons.drawLeafPair(c, fillPaint, size);
				return bmp;
			}
			case 1: {
				int size = Math.round(physicalSize / 12f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				ShapeIcons.drawStar(c, fillPaint, size);
				return bmp;
			}
			case 2: {
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				ShapeIcons.drawPetalShape(c, fillPaint, size);
				return bmp;
			}
			case 3: {
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				// Only the stroke paint goes to the snowflake drawer; the grid in case 6 likewise
				// gets only the stroke paint.
				ShapeIcons.drawSnowflake(c, strokePaint, size);
				return bmp;
			}
			case 4: {
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				ShapeIcons.drawBlobShape(c, fillPaint, size);
				return bmp;
			}
			case 5: {
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				ShapeIcons.drawTwinShapes(c, fillPaint, size);
				return bmp;
			}
			case 6: {
				int size = Math.round(physicalSize / 6.5f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				ShapeIcons.drawCrossAndCircleGrid(c, strokePaint, size);
				return bmp;
			}
			case 7: {
				int size = Math.round(physicalSize / 12f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				ShapeIcons.drawArrowPair(c, fillPaint, size);
				return bmp;
			}
			case 8: {
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				// Cases 8 and 9 share drawStarPattern and differ only in the three colors. The
				// canvas is created inline because nothing here uses it after the call.
				ShapeIcons.drawStarPattern(new Canvas(bmp), fillPaint, strokePaint,
						size, 0xFFFFD9E7, 0xFFF5A8B8, 0xFFF5A8B8);
				return bmp;
			}
			case 9: {
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				ShapeIcons.drawStarPattern(new Canvas(bmp), fillPaint, strokePaint,
						size, 0xFFFFF1DC, 0xFFFEDCBA, 0xFFD1B24D);
				return bmp;
			}
			default: {
				return ThumbnailFactory.createBlankBitmap(physicalSize);
			}
		}
	}

	// ==================== BACKGROUND PATTERN DISPATCH ====================

	private static Bitmap createBackgroundIcon(int iconCode, int physicalSize) {
		Paint fillPaint = getFillPaint();
		Paint strokePaint = getStrokePaint();
		switch (iconCode) {
			case 0: {
				// Filled patterns use a tile of physicalSize / 10, 26 pixels at 256. The stroked
				// cases below use physicalSize / 20, round(12.8) = 13 pixels, and pass only the
				// stroke paint and two colors.
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				BackgroundPatterns.drawFilledPattern(new Canvas(bmp), fillPaint, size, 0xFF7FA2DC, 0xFF6B005D);
				return bmp;
			}
			case 1: {
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				BackgroundPatterns.drawFilledPattern(new Canvas(bmp), fillPaint, size, 0xFFDCD32D, 0xFF82144F);
				return bmp;
			}
			case 2: {
				int size = Math.round(physicalSize / 10f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				BackgroundPatterns.drawFilledPattern(new Canvas(bmp), fillPaint, size, 0xFF006B3B, 0xFFDCD77F);
				return bmp;
			}
			case 3: {
				int size = Math.round(physicalSize / 20f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				BackgroundPatterns.drawStrokedPattern(new Canvas(bmp), strokePaint, size, 0xFFAABBCC, 0xFFFFF1DC);
				return bmp;
			}
			case 4: {
				int size = Math.round(physicalSize / 20f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				BackgroundPatterns.drawStrokedPattern(new Canvas(bmp), strokePaint, size, 0xFFD1B24D, 0xFFFEDCBA);
				return bmp;
			}
			case 5: {
				int size = Math.round(physicalSize / 20f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				BackgroundPatterns.drawStrokedPattern(new Canvas(bmp), strokePaint, size, 0xFF345656, 0xFF9ABCBC);
				return bmp;
			}
			case 6: {
				int size = Math.round(physicalSize / 20f);
				Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
				BackgroundPatterns.drawStrokedPattern(new Canvas(bmp), strokePaint, size, 0xFF345678, 0xFF9ABCDE);
				return bmp;
			}
			case 7: {
				// Blocks of two grey tones separated by small gaps
				int round = Math.round(physicalSize / 9.5f);
				Bitmap bmp = Bitmap.createBitmap(round, round, Bitmap.Config.RGB_565);
				Canvas c = new Canvas(bmp);
				float size = round;
				// inset keeps most blocks off the tile edges and gap separates neighbors. Both
				// scale with size, so at small sizes they shrink below a pixel.
				float inset = 0.015f * size;
				float gap = inset * 2f;
				Path darkPath = new Path();
				Path lightPath = new Path();
				float x25 = size * 0.25f;
				float y45 = size * 0.45f;
				darkPath.addRect(inset, inset, x25, y45, Path.Direction.CW);
				float x75 = size * 0.75f;
				float y24 = size * 0.24f;
				// Each value ending in Gap moves a shared edge by gap, so two blocks that border
				// on that edge are kept gap apart.
				float x25Gap = x25 + gap;
				darkPath.addRect(x25Gap, inset, x75, y24, Path.Direction.CW);
				float p55 = size * 0.55f;
				float y24Gap = y24 + gap;
				lightPath.addRect(x25Gap, y24Gap, p55, y45, Path.Direction.CW);
				float p55Gap = p55 + gap;
				darkPath.addRect(p55Gap, y24Gap, x75, p55, Path.Direction.CW);
				float far = size - inset;
				float y10 = 0.1f * size;
				float y35 = size * 0.35f;
				float x75Gap = x75 + gap;
				// This light block starts at y = 0 rather than at inset, and the bottom-right
				// light shape reaches x and y = size, so those blocks run all the way to the tile
				// edge.
				lightPath.addRect(x75Gap, 0f, far, y10, Path.Direction.CW);
				darkPath.addRect(x75Gap, y10 + gap, far, y35, Path.Direction.CW);
				lightPath.addRect(x75Gap, y35 + gap, far, p55, Path.Direction.CW);
				float x40 = 0.4f * size;
				float y70 = size * 0.7f;
				float y45Gap = y45 + gap;
				darkPath.addRect(inset, y45Gap, x40, y70, Path.Direction.CW);
				float y80 = 0.8f * size;
				float x40Gap = x40 + gap;
				// Eight vertices trace one stepped dark block. From (x40Gap, y45Gap) the outline
				// goes right to p55, down to p55Gap, right to far, down to y70, left to x75, down
				// to y80 and back left to x40Gap.
				darkPath.moveTo(x40Gap, y45Gap);
				darkPath.lineTo(p55, y45Gap);
				darkPath.lineTo(p55, p55Gap);
				darkPath.lineTo(far, p55Gap);
				darkPath.lineTo(far, y70);
				darkPath.lineTo(x75, y70);
				darkPath.lineTo(x75, y80);
				darkPath.lineTo(x40Gap, y80);
				darkPath.close();
				darkPath.addRect(x40Gap, y80 + gap, x75, far, Path.Direction.CW);
				float x20 = 0.2f * size;
				float y70Gap = y70 + gap;
				lightPath.addRect(0f, y70Gap, x20, far, Path.Direction.CW);
				// Six vertices outline the bottom-right light block, with the corner square from
				// far to size on both axes left out.
				lightPath.moveTo(x75Gap, y70Gap);
				lightPath.lineTo(size, y70Gap);
				lightPath.lineTo(size, far);
				lightPath.lineTo(far, far);
				lightPath.lineTo(far, size);
				lightPath.lineTo(x75Gap, size);
				lightPath.close();
				darkPath.addRect(x20 + gap, y70Gap, x40, far, Path.Direction.CW);
				// The background is painted before both paths. The dark path is filled first and
				// the light path second, with the shared fill paint recolored between them.
				c.drawColor(0xFF888888);
				fillPaint.setColor(0xFF333333);
				c.drawPath(darkPath, fillPaint);
				fillPaint.setColor(0xFF444444);
				c.drawPath(lightPath, fillPaint);
				return bmp;
			}
			default: {
				return ThumbnailFactory.createBlankBitmap(physicalSize);
			}
		}
	}

	// ==================== TESSELLATION COMPONENT DRAW METHODS ====================

	/**
	 * Draws a hexagon outline centered in the tile, joined to the tile edges by vertical lines.
	 */
	private static void drawTessellationComponent1(Canvas canvas, int width, int height) {
		Paint fillPaint = getFillPaint();
		Paint strokePaint = getStrokePaint();
		// Tile height counts as three units, third each. The hexagon spans from height / 6 to 5 *
		// height / 6, and vertical lines at centerX fill the rest. At 26 by 45 that gives centerX
		// 13, third 15, hexTop 7.5 and hexBottom 37.5.
		canvas.drawColor(0xFFFFFFFF);
		fillPaint.setColor(0xFFFFFFFF);
		strokePaint.setColor(0xFFD8D8D8);
		float right = width;
		// The stroke is 1% of the width with a one-pixel floor, so 0.26 at width 26 becomes 1.
		float strokeWidth = 0.01f * right;
		strokePaint.setStrokeWidth(strokeWidth < 1 ? 1 : strokeWidth);

		// Integer division is intended here
		float centerX = width / 2;
		float bottom = height;
		float centerY = bottom * 0.5f;
		// height / 3 truncates before widening to float: 45 gives 15, and 46 also gives 15.
		float third = height / 3;
		Path path = new Path();
		float hexTop = centerY - third;
		float hexBottom = centerY + third;
		// drawLines reads four floats per segment, so this array draws two segments, from y 0 to
		// hexTop and from hexBottom to the bottom edge: 0 to 7.5 and 37.5 to 45 at height 45.
		canvas.drawLines(new float[]{centerX, 0f, centerX, hexTop, centerX, hexBottom, centerX, bottom}, strokePaint);
		path.moveTo(centerX, hexTop);
		// upperSide lies half a third below hexTop and lowerSide one third below that, 15 and 30
		// at height 45. This places the hexagon's side vertices on the tile's left and right
		// edges.
		float upperSide = hexTop + 0.5f * third;
		path.lineTo(0f, upperSide);
		float lowerSide = third + upperSide;
		path.lineTo(0f, lowerSide);
		path.lineTo(centerX, hexBottom);
		path.lineTo(right, lowerSide);
		path.lineTo(right, upperSide);
		path.close();
		// The path is stroked, not filled, so only the outline shows over the white background.
		canvas.drawPath(path, strokePaint);
	}

	/**
	 * Draws a cube outline filling the tile, with two stripes across its lower faces.
	 */
	private static void drawTessellationComponent2(Canvas canvas, int width, int height) {
		Paint fillPaint = getFillPaint();
		Paint strokePaint = getStrokePaint();
		canvas.drawColor(0xFFFFFFFF);
		fillPaint.setColor(0xFFFFFFFF);
		strokePaint.setColor(0xFFD8D8D8);
		float right = width;
		float strokeWidth = 0.01f * right;
		strokePaint.setStrokeWidth(strokeWidth < 1 ? 1 : strokeWidth);

		// Integer division is intended here
		float centerX = width / 2;
		// halfHeight truncates, so with an odd height, bottom = 2 * halfHeight ends one pixel
		// short of the bitmap height. A height of 30 gives halfHeight 15 and bottom 30.
		float halfHeight = height / 2;
		float slope = 0.5f * halfHeight;
		// top evaluates to 0, so the remaining coordinates are measured from the tile's top edge.
		float top = halfHeight - halfHeight;
		float bottom = halfHeight + halfHeight;

		// Hexagonal outline
		Path path = new Path();
		path.moveTo(centerX, top);
		// At 26 by 30 the values are slope 7.5, upperSide 7.5, lowerSide 22.5 and bottom 30.
		float upperSide = top + slope;
		path.lineTo(0f, upperSide);
		float lowerSide = upperSide + halfHeight;
		path.lineTo(0f, lowerSide);
		path.lineTo(centerX, bottom);
		path.lineTo(right, lowerSide);
		path.lineTo(right, upperSide);
		path.close();

		// Stripes parallel to the bottom edges
		float stripe = halfHeight * 0.2f;
		float stripe1 = lowerSide - stripe;
		path.moveTo(0f, stripe1);
		path.lineTo(centerX, bottom - stripe);
		path.lineTo(right, stripe1);
		float stripeOffset2 = stripe * 2f;
		float stripe2 = lowerSide - stripeOffset2;
		path.moveTo(0f, stripe2);
		path.lineTo(centerX, bottom - stripeOffset2);
		path.lineTo(right, stripe2);

		// Inner edges of the cube
		path.moveTo(0f, upperSide);
		// innerCorner equals top + 2 * slope, which is halfHeight, the tile center (15 at height
		// 30). Three edges meet there: two from the upper side vertices and one running down to
		// bottom.
		float innerCorner = top + slope * 2f;
		path.lineTo(centerX, innerCorner);
		path.lineTo(right, upperSide);
		path.moveTo(centerX, innerCorner);
		path.lineTo(centerX, bottom);
		// All subpaths sit in one Path and are stroked by a single call, so they share one color
		// and one width.
		canvas.drawPath(path, strokePaint);
	}
}
