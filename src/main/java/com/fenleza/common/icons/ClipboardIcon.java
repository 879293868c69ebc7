/*
 * Draws a clipboard whose contents depend on the mode passed to the constructor. Modes 0 and 4
 * show a plain sheet in two colours, modes 1 to 3 show a page with a scaled mountain-and-sun
 * picture, and mode 5 shows three coloured bars, each carrying a symbol. updateShape builds every
 * rectangle and path as a fraction of iconSize and picks which ones to build by mode. drawContent
 * reads those fields without null checks, so it needs updateShape to have run first. In every mode
 * the black frame, the grey tab and the pale fold are painted last, over the page.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

public final class ClipboardIcon extends IconDrawable {
	/**
	 * mode steers both switches in updateShape and drawContent. Any value other than 0 to 5 leaves
	 * the board empty apart from the frame, the tab and the fold.
	 */
	public ClipboardIcon(int mode) {
		this.mode = mode;
	}

	@Override
	protected void onInit() {
		strokePaint = null;
	}

	@Override
	protected void updateShape() {
		// outline with the inner area cut out
		outline = outline == null ? new Path() : outline;
		// reset clears the shape from an earlier call, so running updateShape again does not
		// append a second copy.
		outline.reset();
		// The outer subpath is a rectangle 0.22 to 0.78 wide and 0.05 to 0.95 tall, with corners
		// bent by quadTo to a radius of 0.06.
		outline.moveTo(iconSize * 0.22f, iconSize * 0.11f);
		outline.quadTo(iconSize * 0.22f, iconSize * 0.05f, iconSize * 0.28f, iconSize * 0.05f);
		outline.lineTo(iconSize * 0.72f, iconSize * 0.05f);
		outline.quadTo(iconSize * 0.78f, iconSize * 0.05f, iconSize * 0.78f, iconSize * 0.11f);
		outline.lineTo(iconSize * 0.78f, iconSize * 0.89f);
		outline.quadTo(iconSize * 0.78f, iconSize * 0.95f, iconSize * 0.72f, iconSize * 0.95f);
		outline.lineTo(iconSize * 0.28f, iconSize * 0.95f);
		outline.quadTo(iconSize * 0.22f, iconSize * 0.95f, iconSize * 0.22f, iconSize * 0.89f);
		outline.close();
		// This inner subpath runs down, right and up, the opposite way round from the outer one.
		// Under the default winding fill its area (0.26 to 0.74 by 0.15 to 0.84) stays unpainted,
		// leaving a frame 0.04 wide at the sides and about 0.1 at the top and bottom.
		outline.moveTo(iconSize * 0.26f, iconSize * 0.15f);
		outline.lineTo(iconSize * 0.26f, iconSize * 0.84f);
		outline.lineTo(iconSize * 0.74f, iconSize * 0.84f);
		outline.lineTo(iconSize * 0.74f, iconSize * 0.15f);
		outline.close();

		// side margin of the expanded page, at least one pixel
		float shadowMarginLeft = iconSize * 0.02f;
		// For example, iconSize 40 gives 0.8, which is raised to 1, while iconSize 100 gives 2,
		// which is kept.
		if (shadowMarginLeft<=1) {
			shadowMarginLeft = 1;
		}
		switch (mode) {
		case 1:
			// In mode 1 expandedRect equals pageRect, so the grey strip that drawPart paints first
			// is fully hidden under the white page.
			pageRect = new RectF(iconSize * 0.25f, iconSize * 0.14f, iconSize * 0.75f, iconSize * 0.85f);
			expandedRect = new RectF(pageRect);
			linesRect = new RectF(iconSize * 0.25f, iconSize * 0.3f, iconSize * 0.75f, iconSize * 0.67f);
			break;
		case 2:
			// In modes 2 and 3 the page widens to 0.15 to 0.85 and reaches past the frame.
			// expandedRect adds shadowMarginLeft on each side, so at iconSize 100 the page spans
			// 15 to 85 and the grey rect spans 13 to 87, showing a 2 px strip at each edge.
			pageRect = new RectF(iconSize * 0.15f, iconSize * 0.14f, iconSize * 0.85f, iconSize * 0.85f);
			expandedRect = new RectF(pageRect.left - shadowMarginLeft
					, pageRect.top
					, pageRect.right + shadowMarginLeft
					, pageRect.bottom
			);
			linesRect = new RectF(iconSize * 0.15f, iconSize * 0.23f, iconSize * 0.85f, iconSize * 0.74f);
			break;
		case 3:
			pageRect = new RectF(iconSize * 0.15f, iconSize * 0.14f, iconSize * 0.85f, iconSize * 0.85f);
			expandedRect = new RectF(pageRect.left - shadowMarginLeft
					, pageRect.top
					, pageRect.right + shadowMarginLeft
					, pageRect.bottom
			);
			// Mode 3 keeps the wide page but uses the narrower blue band from mode 1, while mode 2
			// stretches the band (0.23 to 0.74) across the whole wide page.
			linesRect = new RectF(iconSize * 0.25f, iconSize * 0.3f, iconSize * 0.75f, iconSize * 0.67f);
			break;
		// Modes 0, 4, 5 and any other value set only pageRect, leaving expandedRect and linesRect
		// null. drawContent reads those two only in modes 1 to 3.
		default:
			pageRect = new RectF(iconSize * 0.25f, iconSize * 0.14f, iconSize * 0.75f, iconSize * 0.85f);
		}
		// shadowRect is the lower strip (0.74 to 0.85) of the narrow page, painted translucent in
		// modes 0 to 4.
		shadowRect = new RectF(iconSize * 0.25f, iconSize * 0.74f, iconSize * 0.75f, iconSize * 0.85f);

		// fold
		fold = fold == null ? new Path() : fold;
		fold.reset();
		// The fold is a capsule made of two semicircles of radius 0.01 joined by straight edges.
		// The first arc runs from its top (270°) clockwise round the right side, and the second
		// runs from its bottom (90°) round the left side. At iconSize 100 it spans x 45 to 55 and
		// y 11 to 13.
		fold.moveTo(iconSize * 0.54f, iconSize * 0.11f);
		fold.arcTo(
				new RectF(
						  iconSize * 0.53f, iconSize * 0.11f
						, iconSize * 0.55f, iconSize * 0.13f
				)
				, 270f
				, 180f
		);
		fold.lineTo(iconSize * 0.46f, iconSize * 0.13f);
		fold.arcTo(
				new RectF(
						  iconSize * 0.45f, iconSize * 0.11f
						, iconSize * 0.47f, iconSize * 0.13f
				)
				, 90f
				, 180f
		);
		fold.close();
		// The offset lifts the finished capsule by 0.02, so at iconSize 100 it sits at y 9 to 11,
		// over the frame's top edge.
		fold.offset(0, iconSize * -0.02f);

		// tab
		tab = tab == null ? new Path() : tab;
		tab.reset();
		// The tab is a small rounded rectangle, centred horizontally, on the frame's bottom edge
		// (0.86 to 0.92).
		tab.addRoundRect(
				new RectF(
						  iconSize * 0.45f, iconSize * 0.86f
						, iconSize * 0.55f, iconSize * 0.92f
				)
				, iconSize * 0.015f
				, iconSize * 0.015f
				, Path.Direction.CCW
		);

		// vertical offset of the picture
		offsetY3 = iconSize * 0.03f;
		// the center point is for scaling
		center = center == null ? new PointF() : center;
		// This point is the pivot that drawPart scales the picture around: horizontally centred,
		// and 0.45 down.
		center.set(iconSize * 0.5f, iconSize * 0.45f);
		
		switch (mode) {
		case 1:
		case 2:
		case 3:
			// picture: mountain and sun
			bodyPath = bodyPath == null ? new Path() : bodyPath;
			bodyPath.reset();
			bodyPath.moveTo(iconSize * 0.3f, iconSize * 0.6f);
			bodyPath.lineTo(iconSize * 0.445f, iconSize * 0.355f);
			bodyPath.lineTo(iconSize * 0.565f, iconSize * 0.545f);
			bodyPath.lineTo(iconSize * 0.58f, iconSize * 0.546f);
			bodyPath.lineTo(iconSize * 0.555f, iconSize * 0.505f);
			bodyPath.lineTo(iconSize * 0.6f, iconSize * 0.43f);
			bodyPath.lineTo(iconSize * 0.7f, iconSize * 0.6f);
			bodyPath.close();
			headPath = headPath == null ? new Path() : headPath;
			headPath.reset();
			headPath.addCircle(
					  iconSize * 0.62f
					, iconSize * 0.34f
					, iconSize * 0.035f
					, Path.Direction.CCW
			);
			break;
		case 5: {
			// three bars stacked from the top of the page
			float barLeft = iconSize * 0.25f;
			float barRight = iconSize * 0.75f;
			float topBarTop = iconSize * 0.14f;
			float topBarHeight = iconSize * 0.25f;
			if (topBar == null) {
				topBar = new RectF();
			}
			// Each bar's top is the previous bar's bottom, so the bars stack without gaps. At
			// iconSize 100 they span 14 to 39, 39 to 62 and 62 to 85, ending at the page bottom of
			// 0.85.
			float midBarTop = topBarHeight + topBarTop;
			topBar.set(barLeft, topBarTop, barRight, midBarTop);
			float midBarHeight = iconSize * 0.23f;
			if (midBar == null) {
				midBar = new RectF();
			}
			float bottomBarTop = midBarHeight + midBarTop;
			midBar.set(barLeft, midBarTop, barRight, bottomBarTop);
			float bottomBarHeight = iconSize * 0.23f;
			if (bottomBar == null) {
				bottomBar = new RectF();
			}
			bottomBar.set(barLeft, bottomBarTop, barRight, bottomBarHeight + bottomBarTop);

			// top bar: mountain and sun
			markPath = markPath == null ? new Path() : markPath;
			markPath.reset();
			// This is a smaller mountain sized to fit the top bar, between y 0.195 and 0.36.
			markPath.moveTo(iconSize * 0.37f, iconSize * 0.36f);
			markPath.lineTo(iconSize * 0.46f, iconSize * 0.195f);
			markPath.lineTo(iconSize * 0.552f, iconSize * 0.34f);
			markPath.lineTo(iconSize * 0.57f, iconSize * 0.34f);
			markPath.lineTo(iconSize * 0.54f, iconSize * 0.29f);
			markPath.lineTo(iconSize * 0.57f, iconSize * 0.25f);
			markPath.lineTo(iconSize * 0.63f, iconSize * 0.36f);
			markPath.close();
			dotPath = dotPath == null ? new Path() : dotPath;
			dotPath.reset();
			dotPath.addCircle(iconSize * 0.58f, iconSize * 0.205f, iconSize * 0.02f, Path.Direction.CCW);

			// middle bar: speech bubble with three dots
			clipPath = clipPath == null ? new Path() : clipPath;
			clipPath.reset();
			// The bubble is 0.39 to 0.61 wide, with a cut top-right corner and a tail dropping to
			// (0.46, 0.6).
			clipPath.moveTo(iconSize * 0.39f, iconSize * 0.42f);
			clipPath.lineTo(iconSize * 0.58f, iconSize * 0.42f);
			clipPath.lineTo(iconSize * 0.61f, iconSize * 0.44f);
			clipPath.lineTo(iconSize * 0.61f, iconSize * 0.55f);
			clipPath.lineTo(iconSize * 0.51f, iconSize * 0.55f);
			clipPath.lineTo(iconSize * 0.46f, iconSize * 0.6f);
			clipPath.lineTo(iconSize * 0.46f, iconSize * 0.55f);
			clipPath.lineTo(iconSize * 0.39f, iconSize * 0.55f);
			clipPath.close();
			holesPath = holesPath == null ? new Path() : holesPath;
			holesPath.reset();
			// The three dots are painted in the middle bar's orange over the white bubble, so they
			// show the bar's colour through the bubble.
			holesPath.addCircle(iconSize * 0.5f, iconSize * 0.485f, iconSize * 0.015f, Path.Direction.CW);
			holesPath.addCircle(iconSize * 0.445f, iconSize * 0.485f, iconSize * 0.015f, Path.Direction.CW);
			holesPath.addCircle(iconSize * 0.555f, iconSize * 0.485f, iconSize * 0.015f, Path.Direction.CW);

			// bottom bar: heart, built at the origin and then moved
			float figureSize = iconSize * 0.18f;
			// The heart is built at the origin inside a box of side figureSize, with its tip at
			// 0.9 × figureSize. At iconSize 100, figureSize is 18; after the offset the heart
			// spans x 41 to 59 (centred on 50) and y 63.5 to 79.7, inside the bottom bar.
			Path figure = new Path();
			float halfSize = 0.5f * figureSize;
			float quarterSize = 0.25f * figureSize;
			figure.moveTo(halfSize, quarterSize);
			figure.quadTo(0.334f * figureSize, 0, 0.166f * figureSize, quarterSize);
			float sideY = 0.7f * figureSize;
			figure.quadTo(0, halfSize, 0.27f * figureSize, sideY);
			float controlY = 0.8f * figureSize;
			figure.quadTo(0.42f * figureSize, controlY, halfSize, 0.9f * figureSize);
			figure.quadTo(0.58f * figureSize, controlY, 0.73f * figureSize, sideY);
			figure.quadTo(figureSize, halfSize, 0.834f * figureSize, quarterSize);
			figure.quadTo(figureSize * 0.666f, 0, halfSize, quarterSize);
			figure.close();
			figurePath = figure;
			figurePath.offset(iconSize * 0.41f, iconSize * 0.635f);
			break;
		}
		}
	}

	@Override
	protected void drawContent(Canvas canvas) {
		// Modes 0 and 4 differ only in the sheet colour. Mode 5 draws no page of its own, because
		// its bars cover the page area.
		switch (mode) {
		case 0:
			fillPaint.setColor(0xFFE3E3E3);//sheet
			canvas.drawRect(pageRect, fillPaint);
			fillPaint.setColor(0x88FFFFFF);
			canvas.drawRect(shadowRect, fillPaint);
			break;

		case 1:
			// Modes 1 and 3 shrink the picture to 0.9 about center, and mode 2 enlarges it to 1.2.
			drawPart(canvas, 0.9f);
			break;

		case 2:
			drawPart(canvas, 1.2f);
			break;
		case 3:
			drawPart(canvas, 0.9f);
			break;

		case 4:
			fillPaint.setColor(0xFF785287);//sheet
			canvas.drawRect(pageRect, fillPaint);
			fillPaint.setColor(0x88FFFFFF);
			canvas.drawRect(shadowRect, fillPaint);
			break;

		case 5:
			// bars
			fillPaint.setColor(0xFF46659E);
			canvas.drawRect(topBar, fillPaint);
			fillPaint.setColor(0xFFFFA74C);
			canvas.drawRect(midBar, fillPaint);
			fillPaint.setColor(0xFFAB3F85);
			canvas.drawRect(bottomBar, fillPaint);

			// mountain and sun
			fillPaint.setColor(0xFF64AF0F);
			canvas.drawPath(markPath, fillPaint);
			fillPaint.setColor(0xFFFFD000);
			canvas.drawPath(dotPath, fillPaint);

			// speech bubble and dots
			fillPaint.setColor(0xFFFFFFFF);
			canvas.drawPath(clipPath, fillPaint);
			fillPaint.setColor(0xFFFFA74C);
			canvas.drawPath(holesPath, fillPaint);

			// heart
			fillPaint.setColor(0xFFFFFFFF);
			canvas.drawPath(figurePath, fillPaint);
			break;
		}

		// outline
		fillPaint.setColor(0xFF000000);
		canvas.drawPath(outline, fillPaint);

		// tab
		fillPaint.setColor(0xFFAAAAAA);
		canvas.drawPath(tab, fillPaint);

		// fold
		fillPaint.setColor(0xFFEEEEEE);
		// The fold comes last so that it lies over the frame's top edge.
		canvas.drawPath(fold, fillPaint);
	}

	private Path outline = null;
	private RectF expandedRect = null;
	private RectF pageRect = null;
	private RectF shadowRect = null;
	private RectF linesRect = null;
	private Path fold = null;
	private Path tab = null;
	private Path bodyPath = null;
	private Path headPath = null;
	private RectF topBar = null;
	private Path markPath = null;
	private Path dotPath = null;
	private RectF midBar = null;
	private Path clipPath = null;
	private Path holesPath = null;
	private RectF bottomBar = null;
	private Path figurePath = null;

	// offset and scaling center of the picture
	private PointF center = null;
	/**
	 * drawPart shifts the scaled picture down by this amount, 3 px at iconSize 100.
	 */
	private float offsetY3 = 0;

	private int mode = 0;
	
	// Draws the page and the picture scaled by pasteFactor
	private void drawPart(Canvas canvas, float pasteFactor) {
		// page
		fillPaint.setColor(0xFFAAAAAA);
		// The grey rect goes first so that the white page covers all of it except the side
		// margins.
		canvas.drawRect(expandedRect, fillPaint);

		fillPaint.setColor(0xFFFFFFFF);
		canvas.drawRect(pageRect, fillPaint);

		fillPaint.setColor(0xFF46659E);
		canvas.drawRect(linesRect, fillPaint);

		// The 0x88 alpha lets the page show through the bottom strip.
		fillPaint.setColor(0x88AABBCC);
		canvas.drawRect(shadowRect, fillPaint);

		// save and restore keep the translate and scale from reaching the frame, tab and fold that
		// drawContent paints afterwards.
		canvas.save();
		canvas.translate(0, offsetY3);
		// Because the translate is set before the scale, each point is scaled about center first
		// and then moved down. At iconSize 100 with factor 1.2, the mountain corner (30, 60) maps
		// to x = 50 + 1.2 × (30 − 50) = 26 and y = 45 + 1.2 × (60 − 45) + 3 = 66.
		canvas.scale(pasteFactor, pasteFactor, center.x, center.y);
		// picture: mountain and sun
		fillPaint.setColor(0xFF64AF0F);
		canvas.drawPath(bodyPath, fillPaint);
		fillPaint.setColor(0xFFFFD000);
		canvas.drawPath(headPath, fillPaint);

		canvas.restore();
	}
}
