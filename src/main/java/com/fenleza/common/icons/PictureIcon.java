/*
 * Draws a framed picture: a grey shadow, a light frame over it, a blue picture area, then a green
 * two-peaked mountain and a yellow sun. updateShape creates new rects and rebuilds the reused
 * paths from iconSize. drawContent paints back to front, so each later shape covers the earlier
 * ones.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class PictureIcon extends IconDrawable
{
	// frame and its shadow
	private RectF outerRect = null;
	private RectF shadowRect = null;

	// picture area
	private RectF innerRect = null;

	// mountain
	private Path mountainPath = null;

	// sun
	private Path sunPath = null;

	@Override protected void onInit() {
		strokePaint = null;
	}

	@Override protected void updateShape() {
		outerRect = new RectF(
			  iconSize * 0.08f, iconSize * 0.175f
			, iconSize * 0.92f, iconSize * 0.825f
		);
		// The shadow is the frame shifted 0.02 right and down. At iconSize 100 the frame spans 8
		// to 92 by 17.5 to 82.5 and the shadow spans 10 to 94 by 19.5 to 84.5, so a 2 px grey
		// strip shows along the right and bottom.
		shadowRect = new RectF(
			  iconSize * 0.10f, iconSize * 0.195f
			, iconSize * 0.94f, iconSize * 0.845f
		);
		// The picture area is inset 0.03 from the frame on every side.
		innerRect = new RectF(
			  iconSize * 0.11f, iconSize * 0.205f
			, iconSize * 0.89f, iconSize * 0.795f
		);

		mountainPath = mountainPath == null ? new Path() : mountainPath;
		mountainPath.reset();
		mountainPath.moveTo(iconSize * 0.20f, iconSize * 0.725f);
		mountainPath.lineTo(iconSize * 0.39f, iconSize * 0.34f);
		mountainPath.lineTo(iconSize * 0.58f, iconSize * 0.665f);
		mountainPath.lineTo(iconSize * 0.605f, iconSize * 0.66f);
		mountainPath.lineTo(iconSize * 0.555f, iconSize * 0.585f);
		mountainPath.lineTo(iconSize * 0.64f, iconSize * 0.465f);
		mountainPath.lineTo(iconSize * 0.80f, iconSize * 0.725f);
		mountainPath.close();

		sunPath = sunPath == null ? new Path() : sunPath;
		sunPath.reset();
		sunPath.addCircle(iconSize * 0.68f, iconSize * 0.33f
			, iconSize * 0.05f, Path.Direction.CCW
		);
	}

	@Override protected void drawContent(Canvas canvas) {
		// shadow
		fillPaint.setColor(0xFFAAAAAA);
		canvas.drawRect(shadowRect, fillPaint);
		// frame
		fillPaint.setColor(0xFFF2F2F2);
		canvas.drawRect(outerRect, fillPaint);

		// picture area
		fillPaint.setColor(0xFF46659E);
		canvas.drawRect(innerRect, fillPaint);

		// scene bg: mountain
		fillPaint.setColor(0xFF64AF0F);
		canvas.drawPath(mountainPath, fillPaint);
		// scene fg: sun
		fillPaint.setColor(0xFFFFD000);
		// The sun is drawn after the mountain, so where they meet the sun wins.
		canvas.drawPath(sunPath, fillPaint);
	}
}
