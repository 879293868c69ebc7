/*
 * Draws a fanned stack of three framed pictures, using the same frame, shadow, inner area and
 * scene geometry as a single framed picture. The two back copies are rotated about the icon centre
 * and drawn first, and the front copy is unrotated and drawn last. Only the front copy gets the
 * mountain and sun, which are painted after it.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class PicturesIcon extends IconDrawable
{
	// frame and its shadow
	private RectF frameRect = null;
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
		frameRect = new RectF(
			  iconSize * 0.08f, iconSize * 0.175f
			, iconSize * 0.92f, iconSize * 0.825f
		);
		shadowRect = new RectF(
			  iconSize * 0.10f, iconSize * 0.195f
			, iconSize * 0.94f, iconSize * 0.845f
		);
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
		// first picture
		canvas.save();
		// Each rotation sits inside its own save and restore, so the angles do not add up. The
		// back card turns 40° counter-clockwise and the middle card turns 20°.
		canvas.rotate(-40f, centerX, centerY);
		drawPicture(canvas, 0xFFAB3F85);
		canvas.restore();

		// second picture
		canvas.save();
		canvas.rotate(-20f, centerX, centerY);
		drawPicture(canvas, 0xFFFFA74C);
		canvas.restore();

		// third picture
		drawPicture(canvas, 0xFF46659E);

		// scene bg: mountain
		fillPaint.setColor(0xFF64AF0F);
		// The scene is drawn with no rotation, so it lines up only with the front copy's inner
		// area.
		canvas.drawPath(mountainPath, fillPaint);
		// scene fg: sun
		fillPaint.setColor(0xFFFFD000);
		canvas.drawPath(sunPath, fillPaint);
	}

	//private methods
	private void drawPicture(Canvas canvas, int innerRectColor) {
		// shadow
		fillPaint.setColor(0xFFAAAAAA);
		// drawPicture paints shadow, frame and inner area from the shared rects, so only the inner
		// colour tells the copies apart. It leaves fillPaint set to innerRectColor afterwards.
		canvas.drawRect(shadowRect, fillPaint);
		// frame
		fillPaint.setColor(0xFFF2F2F2);
		canvas.drawRect(frameRect, fillPaint);

		// inner rect
		fillPaint.setColor(innerRectColor);
		canvas.drawRect(innerRect, fillPaint);
	}
}
