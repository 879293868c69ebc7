/*
 * Draws a small portrait screen icon whose display shows one page, a vertical stack of pages or a
 * 3x3 grid, chosen by the mode the static factories set. updateShape turns iconSize and mode into
 * cached geometry: the rounded frame, the content rectangle, one cell rectangle at the origin, and
 * a symbol path in that cell's coordinates. Outside grid mode it also sets an offset and a page
 * count. drawContent only replays this geometry, translating the canvas from cell to cell, so
 * updateShape must have run first or the cached fields are still null. Grid cells carry a tree
 * symbol; the other modes carry mountains with a sun.
 */
package com.fenleza.wpsetter.pageicon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;

/**
 * Class: PageLayoutIcon
 *
 * A framed screen showing a single page (mode 0), three stacked pages (mode 1)
 * or a 3x3 grid of pages (mode 2).
 */

public final class PageLayoutIcon extends IconDrawable {
	/**
	 * Mode 0 draws one page cell, centred vertically in the screen, with pageCount left at 1;
	 * modes 1 and 2 below give three stacked cells and a 3x3 grid.
	 */
	public static PageLayoutIcon createSinglePage() {
		PageLayoutIcon singlePageIcon = new PageLayoutIcon();
		singlePageIcon.mode = 0;
		return singlePageIcon;
	}

	public static PageLayoutIcon createStackedPages() {
		PageLayoutIcon stackedPagesIcon = new PageLayoutIcon();
		stackedPagesIcon.mode = 1;
		return stackedPagesIcon;
	}

	public static PageLayoutIcon createGridPages() {
		PageLayoutIcon gridPagesIcon = new PageLayoutIcon();
		gridPagesIcon.mode = 2;
		return gridPagesIcon;
	}

	public PageLayoutIcon() {

	}

	/**
	 * Width-to-height ratio of a page cell outside grid mode and mode 3; with iconSize 100 the
	 * content is 50 wide, so a cell is 50 / 1.5384616 = 32.5 tall.
	 */
	private final float ratio = 1.5384616f;

	/**
	 * The geometry objects are created on the first updateShape and reused after that, so they
	 * stay null until then.
	 */
	private Path framePath = null;
	private RectF contentRect = null;
	private RectF cellRect = null;
	private Path symbolPath = null;
	/**
	 * Used as an x/y pair: the translation from the content's top-left corner to the first page
	 * cell; grid mode does not set it.
	 */
	private AspectRatio offset = null;

	private int mode = 0;
	/**
	 * Number of cells drawn in non-grid modes; it is reset to 1 on every updateShape, then raised
	 * to 3 for mode 1.
	 */
	private int pageCount = 1;

	@Override
	public void onInit() {
	}

	@Override
	public void updateShape() {
		/*
		 * 1. frame
		 */
		float corner = iconSize * 0.05f;

		// The frame is 0.56 of the icon wide and 0.9 tall, centred horizontally.
		float frameLeft   = iconSize * 0.22f;
		float frameTop    = iconSize * 0.05f;
		float frameRight  = iconSize * 0.78f;
		float frameBottom = iconSize * 0.95f;

		RectF frameRect = new RectF(frameLeft, frameTop, frameRight, frameBottom);

		framePath = framePath == null ? new Path() : framePath;
		// reset drops the previous shape, so repeated updates do not pile up rectangles.
		framePath.reset();
		framePath.addRoundRect(frameRect, corner, corner, Path.Direction.CW);

		/*
		 * 2. content
		 */
		float leftSpacing = iconSize * 0.03f;
		float topSpacing = iconSize * 0.06f;
		// The larger bottom inset leaves a thicker bezel below the content; with iconSize 100 the
		// content spans 25..75 by 11..86, which is 50x75.
		float bottomSpacing = iconSize * 0.09f;

		float contentLeft   = frameRect.left + leftSpacing;
		float contentTop    = frameRect.top + topSpacing;
		float contentRight  = frameRect.right - leftSpacing;
		float contentBottom = frameRect.bottom - bottomSpacing;

		contentRect = contentRect == null ? new RectF() : contentRect;
		contentRect.set(contentLeft, contentTop, contentRight, contentBottom);

		/*
		 * 3. cells
		 */
		float expectingCellW, expectingCellH;
		if (mode == 2) {
			expectingCellW = contentRect.width() / 3f;
			expectingCellH = contentRect.height() / 3f;

			cellRect = cellRect == null ? new RectF() : cellRect;
			cellRect.set(0, 0, expectingCellW, expectingCellH);

			// tree symbol centered in one cell
			symbolPath = symbolPath == null ? new Path() : symbolPath;
			symbolPath.reset();

			float favParameterX = expectingCellW * 0.5f;
			float favParameterY = expectingCellH * 0.5f;

			float symbolSize;

			// The tree is sized by the shorter cell side, so it fits whichever side is longer.
			if (expectingCellW > expectingCellH) {
				symbolSize = expectingCellH;
			} else {
				symbolSize = expectingCellW;
			}
			float parameW = 0.30f * symbolSize;
			float parameW2 = 0.05f * symbolSize;
			float parameW3 = 0.15f * symbolSize;
			float parameW4 = 0.35f * symbolSize;
			float parameH2 = 0.05f * symbolSize;

			// The outline runs clockwise from the apex 0.4 size above centre: the right edge of
			// the upper tier, in to the notch, out to the 0.35-wide lower tier, down the trunk to
			// 0.45 below centre, then mirrored back up the left side.
			symbolPath.moveTo(favParameterX        , favParameterY - 0.4f * symbolSize);
			symbolPath.lineTo(favParameterX + parameW   , favParameterY - parameH2);
			symbolPath.lineTo(favParameterX + parameW3 , favParameterY - parameH2);
			symbolPath.lineTo(favParameterX + parameW4 , favParameterY + parameW   );
			symbolPath.lineTo(favParameterX + parameW2  , favParameterY + parameW   );
			symbolPath.lineTo(favParameterX + parameW2  , favParameterY + 0.45f * symbolSize);
			symbolPath.lineTo(favParameterX - parameW2  , favParameterY + 0.45f * symbolSize);
			symbolPath.lineTo(favParameterX - parameW2  , favParameterY + parameW   );
			symbolPath.lineTo(favParameterX - parameW4 , favParameterY + parameW   );
			symbolPath.lineTo(favParameterX - parameW3 , favParameterY - parameH2);
			symbolPath.lineTo(favParameterX - parameW   , favParameterY - parameH2);
			symbolPath.close();
		} else {
			expectingCellW = contentRect.width();
			// Mode 3 stretches the cell to the full content height; the other modes keep the
			// ratio.
			if (mode == 3) expectingCellH = contentRect.height();
			else expectingCellH = expectingCellW / ratio;

			cellRect = cellRect == null ? new RectF() : cellRect;
			cellRect.set(0f, 0f, expectingCellW, expectingCellH);

			offset = offset == null ? new AspectRatio() : offset;
			// Centres the cell in the content: with iconSize 100 the offset is (0, (75 - 32.5) /
			// 2) = (0, 21.25).
			offset.set(
				(contentRect.width() - cellRect.width()) * 0.5f,
				(contentRect.height() - cellRect.height()) * 0.5f
			);

			pageCount = 1;
			// In mode 1 the offset moves up one cell, 21.25 - 32.5 = -11.25, so the three pages
			// span -11.25..86.25. The clip in drawContent cuts off part of the top and bottom
			// pages, and the middle page stays centred.
			if (mode == 1) {
				// stacked pages: start one page higher and draw three of them
				offset.height -= cellRect.height();
				pageCount = 3;
			}

			// mountains with a sun, scaled to the cell
			symbolPath = symbolPath == null ? new Path() : symbolPath;
			symbolPath.reset();
			float favParameterX = cellRect.centerX();
			float favParameterY = cellRect.centerY();
			// Mountain coordinates are fractions of iconSize, scaled by cell width over iconSize
			// to fit the cell. In mode 3 the vertical scale is also multiplied by content height /
			// content width * ratio, which is how far the cell was stretched beyond the ratio
			// height.
			float scaleParamRX = cellRect.width() / (float) iconSize;
			float scaleParamRY = ((mode == 3) ?
			                     (contentRect.height() / contentRect.width() * ratio) : 1f) * scaleParamRX;

			// Mountain polygon: a base 0.225 below centre spanning ±0.30, a tall peak left of
			// centre and a lower one to the right.
			symbolPath.moveTo(
				favParameterX - iconSize * 0.30f * scaleParamRX,
				favParameterY + iconSize * 0.225f * scaleParamRY
			);
			symbolPath.lineTo(
				favParameterX - iconSize * 0.11f * scaleParamRX,
				favParameterY - iconSize * 0.16f * scaleParamRY
			);
			symbolPath.lineTo(
				favParameterX + iconSize * 0.08f * scaleParamRX,
				favParameterY + iconSize * 0.165f * scaleParamRY
			);
			symbolPath.lineTo(
				favParameterX + iconSize * 0.105f * scaleParamRX,
				favParameterY + iconSize * 0.16f * scaleParamRY
			);
			symbolPath.lineTo(
				favParameterX + iconSize * 0.055f * scaleParamRX,
				favParameterY + iconSize * 0.085f * scaleParamRY
			);
			symbolPath.lineTo(
				favParameterX + iconSize * 0.14f * scaleParamRX,
				favParameterY - iconSize * 0.035f * scaleParamRY
			);
			symbolPath.lineTo(
				favParameterX + iconSize * 0.30f * scaleParamRX,
				favParameterY + iconSize * 0.225f * scaleParamRY
			);
			symbolPath.close();

			// The sun is a circle of radius 0.05 centred at (0.18, -0.17) in scaled units; in mode
			// 3 the unequal scales turn it into an ellipse.
			symbolPath.addOval(
				new RectF(
					favParameterX + iconSize * 0.18f * scaleParamRX -
					iconSize * 0.05f * scaleParamRX,
					favParameterY - iconSize * 0.17f * scaleParamRY -
					iconSize * 0.05f * scaleParamRY,
					favParameterX + iconSize * 0.18f * scaleParamRX +
					iconSize * 0.05f * scaleParamRX,
					favParameterY - iconSize * 0.17f * scaleParamRY +
					iconSize * 0.05f * scaleParamRY
				),
				Path.Direction.CW
			);
		}

		// This stroke outlines the grid cells and draws the separator line on each stacked page.
		strokePaint.setStrokeWidth(iconSize * 0.01f);
		strokePaint.setColor(Color.GRAY);
	}

	@Override
	public void drawContent(Canvas canvas) {
		/*
		 * 1. frame
		 */
		fillPaint.setColor(0xFF555555);
		canvas.drawPath(framePath, fillPaint);

		/*
		 * 2. content
		 */
		fillPaint.setColor(Color.BLACK);
		canvas.drawRect(contentRect, fillPaint);

		/*
		 * 3. cells
		 */
		canvas.save();
		// Moves the origin to the content's top-left, where the cell geometry starts, and clips so
		// pages reaching past the content are cut off.
		canvas.translate(contentRect.left, contentRect.top);
		canvas.clipRect(0, 0, contentRect.width(), contentRect.height());

		if (mode == 2) {
			fillPaint.setColor(Color.WHITE);
			canvas.drawRect(
				new RectF(0, 0, contentRect.width(), contentRect.height()),
				fillPaint
			);

			fillPaint.setColor(0xFF333333);

			// Rows are the outer loop and columns the inner one; the inner save/restore returns x
			// to the left edge after each row, before moving down one cell height.
			for (int j = 0; j < 3; j++) {
				canvas.save();
				for (int i = 0; i < 3; i++) {
					canvas.drawPath(symbolPath, fillPaint);
					canvas.drawRect(cellRect, strokePaint);
					canvas.translate(cellRect.width(), 0f);
				}
				canvas.restore();
				canvas.translate(0f, cellRect.height());
			}
		} else {
			// Each page gets a white cell, the symbol, and a stroke along its top edge that
			// separates it from the page above; then the canvas moves down one cell.
			canvas.translate(offset.width, offset.height);

			for (int i = 0; i < pageCount; i++) {
				fillPaint.setColor(Color.WHITE);
				canvas.drawRect(cellRect, fillPaint);

				fillPaint.setColor(0xFF333333);
				canvas.drawPath(symbolPath, fillPaint);

				canvas.drawLine(
					cellRect.left, cellRect.top, cellRect.right,
					cellRect.top, strokePaint
				);

				canvas.translate(0, cellRect.height());
			}
		}
		// Undoes the translation and clip set up for the cells.
		canvas.restore();
	}

}
