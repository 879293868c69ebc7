/*
 * Draws the letter A at the top left and B at the bottom right in bold serif, with two filled
 * curved arrows between them, all with the one fill paint. onInit sets the typeface and alignment
 * once. updateShape sets the text size, the label anchors and the arrow path from iconSize.
 * drawContent paints the text and then the path, and it needs updateShape first because the
 * positions start null.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

public final class TranslateIcon extends IconDrawable {

	private Path   glyphPath    = null;
	private PointF labelAPosition = null;
	private PointF labelBPosition = null;

	@Override
	protected final void onInit() {
		//remove the default stroke paint
		strokePaint     = null;

		// With centre alignment each label's x is its horizontal centre, so anchors at 0.25 and
		// 0.75 put the letters in the left and right halves.
		fillPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
		fillPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected final void updateShape() {
		// The text follows the icon size; iconSize 100 gives 40 px letters, whose baselines fall
		// at y 42 and y 87.
		fillPaint.setTextSize(iconSize * 0.40f);

		// Each point is created once and then reused. The set call is not governed by the if, so
		// it runs on every update.
		if(labelAPosition==null) labelAPosition = new PointF(); labelAPosition.set(iconSize*0.25f, iconSize*0.42f);
		if(labelBPosition==null) labelBPosition = new PointF(); labelBPosition.set(iconSize*0.75f, iconSize*0.87f);

		if (glyphPath == null) {
			glyphPath  = new Path();
		} else {
			glyphPath.reset();
		}
		/*
		 * Lower curved arrow:
		 */
		glyphPath.moveTo(iconSize * 0.40f, iconSize * 0.73f);
		glyphPath.cubicTo(iconSize * 0.20f, iconSize * 0.73f,
				iconSize * 0.15f, iconSize * 0.595f,
				iconSize * 0.30f, iconSize * 0.47f);
		glyphPath.cubicTo(iconSize * 0.065f, iconSize * 0.565f,
				iconSize * 0.16f, iconSize * 0.82f,
				iconSize * 0.39f, iconSize * 0.81f);
		glyphPath.lineTo(iconSize * 0.36f, iconSize * 0.89f);
		glyphPath.lineTo(iconSize * 0.55f, iconSize * 0.77f);
		glyphPath.lineTo(iconSize * 0.37f, iconSize * 0.65f);
		glyphPath.close();
		/*
		 * Upper curved arrow:
		 */
		glyphPath.moveTo(iconSize * 0.70f,  iconSize * 0.20f);
		// This arrow mirrors the lower one, with its head tip at (0.86, 0.14) pointing up and
		// right.
		glyphPath.cubicTo(iconSize * 0.56f, iconSize * 0.295f,
				iconSize * 0.48f, iconSize * 0.45f,
				iconSize * 0.59f, iconSize * 0.63f);
		glyphPath.cubicTo(iconSize * 0.525f, iconSize * 0.49f,
				iconSize * 0.625f, iconSize * 0.325f,
				iconSize * 0.75f, iconSize * 0.26f);
		glyphPath.lineTo(iconSize * 0.78f, iconSize * 0.34f);
		glyphPath.lineTo(iconSize * 0.86f, iconSize * 0.14f);
		glyphPath.lineTo(iconSize * 0.63f, iconSize * 0.15f);
		glyphPath.close();
	}

	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawText("A", labelAPosition.x, labelAPosition.y, fillPaint);
		canvas.drawText("B", labelBPosition.x, labelBPosition.y, fillPaint);

		// The arrows are drawn after the text, so they cover the letters wherever the two overlap.
		canvas.drawPath(glyphPath, fillPaint);
	}
}
