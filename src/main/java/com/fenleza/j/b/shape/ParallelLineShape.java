/*
 * Draws two parallel rows over the three-segment geometry and handles from ThreeSegmentShape. Each
 * row is only a left and a right segment, leaving the middle open. The lower row is stroked 1.5
 * times as wide as the upper one, and lineWidth sets the gap between the rows. refresh rebuilds
 * both rows when the stroke width, the line width or the size changes, and drawFill strokes them
 * with the two widths. A nested icon shows a letter over a small copy of the rows.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.editor.toolbar.LineHitUtils;

public final class ParallelLineShape extends ThreeSegmentShape {
	// === ParallelLineShape: members ===
	// >
	private Path lowerPath;
	// <

	// === ParallelLineShape overrides: Initializing ===
	// >
	@Override
	public final void updatePath() {
		// super sets the segment lengths and size2 first, and lineWidth is then made from the same
		// baseSize.
		super.updatePath();
		lineWidth = LineWidthState.create(5, baseSize*0.14f);
	}
	// <

	// === ParallelLineShape: hit testing ===
	// >
	@Override
	public final boolean containsPoint(PointF p, float hitRadius) {
		final PointF pL = toLocalPoint(p);
		final float totalScale = getTotalScale();
		// Only the left and right segments are tested, along the scaled local x axis, so the
		// middle stretch never hits.
		final float maxX = size2.width*0.5f;
		final float minX = -maxX;
		// Left segment
		if (LineHitUtils.isPointNearLine(minX*totalScale, 0.0f, (minX+leftSegment)*totalScale, 0.0f,
				pL.x, pL.y, hitRadius)) {
			return true;
		}
		// Right segment
		return LineHitUtils.isPointNearLine((maxX-rightSegment)*totalScale, 0.0f, maxX*totalScale, 0.0f,
				pL.x, pL.y, hitRadius);
	}
	// <

	// === ParallelLineShape overrides: Geometry ===
	// >
	@Override
	public final void setLineWidth(int index) {
		super.setLineWidth(index);
		// refresh reads lineWidth, so the row positions must be recomputed.
		refresh();
	}

	@Override
	public final void refresh() {
		// The inner edges of the rows end up exactly width2 apart. With width2 10 and upper width
		// 4 (so lower 6), b0 is 10, the upper row sits at -8 and the lower at 7, which puts the
		// inner edges at -6 and 4.
		final float width2 = lineWidth.getWidth();
		final float upperWidth = strokeStyle.widthParams.width;
		final float lowerWidth = 1.5f*upperWidth;
		final float b0 = (width2+upperWidth+lowerWidth)*0.5f;// 整体高度的一半
		final float b0_1 = 0.0f - b0 + upperWidth*0.5f;// 上方线段的Y坐标
		final float b1 = b0 + 0.0f - lowerWidth*0.5f;// 下方线段的Y坐标
		//
		final float maxX = size2.width*0.5f;
		final float minX = -1.0f*maxX;
		//
		strokePath = strokePath!=null? strokePath:new Path();
		strokePath.reset();
		//Left segment
		strokePath.moveTo(minX, b0_1);
		strokePath.lineTo(leftSegment+minX, b0_1);
		//Right segment
		strokePath.moveTo(maxX-rightSegment, b0_1);
		strokePath.lineTo(maxX, b0_1);

		//
		lowerPath = lowerPath==null? new Path():lowerPath;
		lowerPath.reset();
		//Left segment
		lowerPath.moveTo(minX, b1);
		lowerPath.lineTo(minX+leftSegment, b1);
		//Right segment
		lowerPath.moveTo(maxX-rightSegment, b1);
		lowerPath.lineTo(maxX, b1);
	}

	@Override
	public final void drawFill(Canvas canvas, boolean useCopiedPaint) {
		// When useCopiedPaint is set, the colour, cap and width changes go to a copy and
		// strokePaint keeps its own settings.
		Paint p = useCopiedPaint? new Paint(strokePaint):strokePaint;
		p.setColor(strokeStyle.color);
		p.setStrokeCap(roundCap? Paint.Cap.ROUND:Paint.Cap.BUTT);

		//
		p.setStrokeWidth(strokeStyle.widthParams.width);
		canvas.drawPath(strokePath, p);

		//
		p.setStrokeWidth(strokeStyle.widthParams.width*1.5f);
		// The lower row uses 1.5 times the stroke width, the same factor refresh used to position
		// it.
		canvas.drawPath(lowerPath, p);
	}

	@Override
	public final void setStrokeWidth(int index) {
		super.setStrokeWidth(index);
		// Both row positions depend on the stroke width, so the paths are rebuilt.
		refresh();
	}
	// <

	// === ParallelLineShape: Icon ===
	// >
	public static final class ParallelLineIcon extends IconDrawable {
		private float   textY          = 0.0f;
		private float[] topLinePoints   = null;
		private float[] bottomLinePoints   = null;
		private float   topStrokeWidth     = 0.0f;
		private float   bottomStrokeWidth     = 0.0f;

		public ParallelLineIcon() {
			// onInit configures the text paint, which is why both constructors call it.
			onInit();
		}

		public ParallelLineIcon(byte b) {
			super(-1);
			onInit();
		}

		@Override
		public final void onInit() {
			fillPaint.setTextAlign(Paint.Align.CENTER);
			fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		}

		@Override
		public final void updateShape() {
			final float textSize = iconSize * 0.6f;
			fillPaint.setTextSize(textSize);
			// The baseline sits 0.35 of the text size below centre so the glyph appears roughly
			// centred.
			textY = centerY + textSize*0.35f;

			//
			final float offset = iconSize*0.02f;
			topStrokeWidth  = iconSize*0.02f;
			bottomStrokeWidth  = iconSize*0.04f;
			// Each row centre is shifted by half its stroke so the inner edges sit exactly offset
			// from the middle. At iconSize 100, y0 is 47 and y1 is 54, which puts the inner edges
			// at 48 and 52.
			final float y0  = iconSize*0.5f-offset-topStrokeWidth*0.5f;
			final float y1  = iconSize*0.5f+offset+bottomStrokeWidth*0.5f;

			//
			topLinePoints = new float[]{
					iconSize*0.05f, y0, iconSize*0.3f ,y0,
					iconSize*0.7f , y0, iconSize*0.95f ,y0,
			};

			//
			bottomLinePoints = new float[]{
					iconSize*0.05f, y1, iconSize*0.3f ,y1,
					iconSize*0.7f , y1, iconSize*0.95f ,y1,
			};
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The letter is drawn first so both rows stroke over it. drawLines reads four floats
			// per segment, so each row gives two segments.
			canvas.drawText("A", centerX, textY, fillPaint);
			// Top line
			strokePaint.setStrokeWidth(topStrokeWidth);
			canvas.drawLines(topLinePoints, strokePaint);

			// Bottom line
			strokePaint.setStrokeWidth(bottomStrokeWidth);
			canvas.drawLines(bottomLinePoints, strokePaint);
		}
	}
	// <
}
