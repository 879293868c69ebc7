/*
 * Draws the same kind of framed screen holding one white sheet with a centred tree, the sheet's
 * shape depending on mode: 100 gives a landscape sheet, 101 a portrait one. updateShape computes
 * and caches the frame, content, sheet rectangle, centring offset and tree path from iconSize.
 * drawContent paints them in order, so it relies on updateShape having run first.
 */
package com.fenleza.wpsetter.pageicon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;

/**
 * Class: PageSizeIcon
 *
 * A framed screen showing a white page with a tree symbol, the page being
 * in landscape (mode 100) or portrait (mode 101) proportions.
 */

public final class PageSizeIcon extends IconDrawable {

	public static PageSizeIcon createLandscape() {
		PageSizeIcon landscapeIcon = new PageSizeIcon();
		landscapeIcon.mode = 100;
		return landscapeIcon;
	}

	public static PageSizeIcon createPortrait() {
		PageSizeIcon portraitIcon = new PageSizeIcon();
		portraitIcon.mode = 101;
		return portraitIcon;
	}

	/**
	 * Only 100 and 101 size the sheet; for any other value paperRect keeps its previous size,
	 * which is empty on the first update.
	 */
	private int mode = 100;

	private Path framePath = null;
	private RectF contentRect = null;
	private RectF paperRect = null;
	private Path symbolPath = null;
	private AspectRatio offset = null;

	@Override
	public void onInit() {
	}

	@Override
	public void updateShape() {
		/*
		 * frame
		 */
		float corner = iconSize * 0.05f;

		float frameLeft   = iconSize * 0.22f;
		float frameTop    = iconSize * 0.05f;
		float frameRight  = iconSize * 0.78f;
		float frameBottom = iconSize * 0.95f;

		RectF frameRect = new RectF(frameLeft, frameTop, frameRight, frameBottom);

		framePath = framePath == null ? new Path() : framePath;
		framePath.reset();
		framePath.addRoundRect(frameRect, corner, corner, Path.Direction.CW);

		/*
		 * content
		 */
		float leftSpacing = iconSize * 0.03f;
		float topSpacing = iconSize * 0.06f;
		float bottomSpacing = iconSize * 0.09f;

		float contentLeft   = frameRect.left + leftSpacing;
		float contentTop    = frameRect.top + topSpacing;
		float contentRight  = frameRect.right - leftSpacing;
		float contentBottom = frameRect.bottom - bottomSpacing;

		contentRect = contentRect == null ? new RectF() : contentRect;
		contentRect.set(contentLeft, contentTop, contentRight, contentBottom);

		paperRect = paperRect == null ? new RectF() : paperRect;
		// With iconSize 100 the content is 50x75: landscape gives a 50x32.5 sheet and portrait a
		// 50x60 sheet.
		if (mode == 100) paperRect.set(
			0,
			0,
			contentRect.width(),
			contentRect.width() * 0.65f
		);
		else if (mode == 101) paperRect.set(
			0,
			0,
			contentRect.width(),
			contentRect.height() * 0.8f
		);

		offset = offset == null ? new AspectRatio() : offset;
		// Centres the sheet vertically: the offset is (0, 21.25) for landscape and (0, 7.5) for
		// portrait at iconSize 100.
		offset.set(
			(contentRect.width() - paperRect.width()) * 0.5f,
			(contentRect.height() - paperRect.height()) * 0.5f
		);

		/*
		 * symbol (a tree centered on the paper)
		 */
		symbolPath = symbolPath == null ? new Path() : symbolPath;
		symbolPath.reset();

		float favParameterX = paperRect.centerX();
		float favParameterY = paperRect.centerY();

		float symbolSize;

		// The tree scales with the shorter sheet side: 32.5 in landscape and 50 in portrait at
		// iconSize 100.
		if (paperRect.width() > paperRect.height()) {
			symbolSize = paperRect.height();
		} else {
			symbolSize = paperRect.width();
		}

		float parameW = 0.30f * symbolSize;
		float parameW2 = 0.05f * symbolSize;
		float parameW3 = 0.15f * symbolSize;
		float parameW4 = 0.35f * symbolSize;
		float parameH2 = 0.05f * symbolSize;

		// The tree outline is traced clockwise from the apex down the right side and back up the
		// left, centred on the sheet.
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
	}

	@Override
	public void drawContent(Canvas canvas) {
		//并不用判断mode，mode已经在updateShape()帮我们（在路径、区域计算层面）区别了
		//这些路径、区域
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
		 * 3. paper
		 */
		canvas.save();
		// The origin moves to the content corner and then by the offset, because paperRect and the
		// tree are built at the origin; the clip keeps the sheet inside the content.
		canvas.translate(contentRect.left, contentRect.top);
		canvas.clipRect(0, 0, contentRect.width(), contentRect.height());

		canvas.translate(offset.width, offset.height);

		fillPaint.setColor(Color.WHITE);
		canvas.drawRect(paperRect, fillPaint);

		fillPaint.setColor(0xFF333333);
		canvas.drawPath(symbolPath, fillPaint);

		// Restores the canvas to its state before the translations and clip.
		canvas.restore();
	}
}
