/*
 * Draws a page outline with a filled folded corner and a magnifying glass tilted over it.
 * updateShape builds the paths, the offset and the stroke widths from iconSize. drawContent sets
 * the shared strokePaint width before each part, because the page, the lens ring and the thick end
 * of the handle are stroked at different widths.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

public final class PencilIcon extends IconDrawable {

	@Override
	protected void onInit() {

		// Round caps and joins soften the two open ends of the page outline, its corners and the
		// ends of the handle.
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	protected void updateShape() {

		// translation of the magnifier
		center = center == null ? new PointF() : center;
		center.set(iconSize * 0.12f	, iconSize * 0.15f);

		thinStroke = iconSize * 0.05f;

		// page outline
		pencilPath = pencilPath == null ? new Path() : pencilPath;
		pencilPath.reset();
		pencilPath.moveTo(iconSize * 0.8f, iconSize * 0.55f);
		pencilPath.lineTo(iconSize * 0.8f, iconSize * 0.15f);
		pencilPath.lineTo(iconSize * 0.4f, iconSize * 0.15f);
		pencilPath.lineTo(iconSize * 0.2f, iconSize * 0.35f);
		pencilPath.lineTo(iconSize * 0.2f, iconSize * 0.85f);
		// The path is left unclosed, so the stroke omits the diagonal from (0.5, 0.85) back to
		// (0.8, 0.55) and the page's bottom-right corner stays open.
		pencilPath.lineTo(iconSize * 0.5f, iconSize * 0.85f);
		// folded corner
		linePath = linePath == null ? new Path() : linePath;
		linePath.reset();
		linePath.moveTo(iconSize * 0.4f, iconSize * 0.15f);
		linePath.lineTo(iconSize * 0.2f, iconSize * 0.35f);
		linePath.lineTo(iconSize * 0.4f, iconSize * 0.35f);
		linePath.close();

		// magnifier: stroke widths
		midStroke = iconSize * 0.05f;
		thickStroke = iconSize * 0.1f;
	}

	@Override protected void drawContent(Canvas canvas) {
		// page
		strokePaint.setStrokeWidth(thinStroke);
		canvas.drawPath(pencilPath, strokePaint);
		// The corner triangle is filled with fillPaint, whose colour this class never sets.
		canvas.drawPath(linePath, this.fillPaint);
		// magnifier
		canvas.save();
		// Because the translate is set before the rotate, the glass is first rotated 45°
		// counter-clockwise about the icon centre and then moved by (0.12, 0.15) × iconSize.
		canvas.translate(center.x, center.y);
		canvas.rotate(-45, centerX, centerY);
		strokePaint.setStrokeWidth(midStroke);
		// The lens ring has radius 0.15 around (0.5, 0.37), so its bottom edge is at 0.52, exactly
		// where the handle starts.
		canvas.drawCircle(
				iconSize * 0.5f, iconSize * 0.37f, iconSize * 0.15f, strokePaint);
		canvas.drawLine(iconSize * 0.5f, iconSize * 0.52f
				, iconSize * 0.5f, iconSize * 0.62f, strokePaint);
		// The handle is thin from 0.52 to 0.62 and then doubles its width from 0.62 to 0.72.
		strokePaint.setStrokeWidth(thickStroke);
		canvas.drawLine(iconSize * 0.5f, iconSize * 0.62f
				, iconSize * 0.5f, iconSize * 0.72f, strokePaint);
		canvas.restore();
	}

	private Path pencilPath = null;
	private Path linePath = null;
	private PointF center = null;

	// stroke widths
	private float thinStroke = 0;
	private float midStroke = 0;
	private float thickStroke = 0;
}
