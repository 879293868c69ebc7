/*
 * Builds an icon from two Android Paths whose coordinates are fractions of iconSize. updateShape
 * rebuilds an outline of five closed shapes and a second path of four small squares. drawContent
 * passes the squares to CanvasHelper.clipOutside before filling the outline with fillPaint. Both
 * paths are created on the first updateShape call and reset on later calls, so drawContent relies
 * on updateShape having run at least once.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

import com.fenleza.canvas.CanvasHelper;

public final class PhotoIconDrawer extends IconDrawable {
	//data
	private Path folderPath = null;
	private Path detailPath = null;

	@Override
	protected final void onInit() {
		// drawContent paints only with fillPaint, so the stroke paint is cleared here.
		strokePaint = null;
	}

	@Override
	protected final void updateShape() {
		//update the folder path
		if(folderPath == null) {
			folderPath = new Path();
		} else {
			// Reusing the Path avoids a new allocation on each reshape. reset drops the old
			// contours, which would otherwise stay under the new ones.
			folderPath.reset();
		}

		// At iconSize 100 this first contour is a tab from x 25 to 45 and y 11 to 17, with both
		// top corners rounded by quadratic curves of about 3 units.
		folderPath.moveTo(0.28f * iconSize,  0.11f * iconSize );
		folderPath.quadTo(0.25f * iconSize,  0.11f * iconSize, 0.25f * iconSize,  0.14f * iconSize);
		folderPath.lineTo(0.25f * iconSize,  0.17f * iconSize);
		folderPath.lineTo(0.45f * iconSize,  0.17f * iconSize);
		folderPath.lineTo(0.45f * iconSize,  0.14f * iconSize);
		folderPath.quadTo(0.45f * iconSize,  0.11f * iconSize, 0.42f * iconSize, 0.11f * iconSize);
		folderPath.close();

		folderPath.moveTo(0.15f * iconSize,  0.22f * iconSize);
		folderPath.quadTo(0.12f * iconSize,  0.22f * iconSize, 0.09f * iconSize,  0.27f * iconSize);
		folderPath.lineTo(0.61f * iconSize,  0.27f * iconSize);
		folderPath.quadTo(0.58f * iconSize,  0.22f * iconSize, 0.55f * iconSize, 0.22f * iconSize);
		folderPath.close();

		folderPath.moveTo(0.15f * iconSize, 0.9f * iconSize);
		folderPath.quadTo(0.12f * iconSize, 0.9f * iconSize, 0.1f * iconSize, 0.85f * iconSize);
		folderPath.lineTo(0.60f * iconSize, 0.85f * iconSize);
		folderPath.quadTo(0.58f * iconSize, 0.90f * iconSize, 0.55f * iconSize, 0.90f * iconSize);
		folderPath.close();

		folderPath.moveTo(0.1f * iconSize,  0.32f * iconSize);
		folderPath.lineTo(0.34f * iconSize,  0.32f * iconSize);
		folderPath.lineTo(0.34f * iconSize,  0.8f * iconSize);
		folderPath.lineTo(0.1f * iconSize,  0.8f * iconSize);
		folderPath.close();

		// At iconSize 100 this is a panel from x 40 to 90 and y 32 to 80. Its lower-right corner
		// is cut away by a curve from (80, 65) to (60, 80).
		folderPath.moveTo(0.4f * iconSize,  0.32f * iconSize);
		folderPath.lineTo(0.9f * iconSize,  0.32f * iconSize);
		folderPath.lineTo(0.9f * iconSize,  0.65f * iconSize);
		folderPath.lineTo(0.8f * iconSize,  0.65f * iconSize);
		folderPath.quadTo(0.65f * iconSize,  0.65f * iconSize, 0.60f * iconSize, 0.80f * iconSize);
		folderPath.lineTo(0.40f * iconSize,  0.80f * iconSize);
		folderPath.close();

		//update the detail path
		if(detailPath == null) {
			detailPath = new Path();
		} else {
			detailPath.reset();
		}

		// Four squares of side 0.07 * iconSize: one near the panel's lower left, and a row of
		// three at y 0.37 spaced 0.14 apart.
		detailPath.moveTo(0.47f * iconSize,  0.68f * iconSize);
		detailPath.lineTo(0.54f * iconSize,  0.68f * iconSize);
		detailPath.lineTo(0.54f * iconSize,  0.75f * iconSize);
		detailPath.lineTo(0.47f * iconSize,  0.75f * iconSize);
		detailPath.close();

		detailPath.moveTo(0.47f * iconSize,  0.37f * iconSize);
		detailPath.lineTo(0.54f * iconSize,  0.37f * iconSize);
		detailPath.lineTo(0.54f * iconSize,  0.44f * iconSize);
		detailPath.lineTo(0.47f * iconSize,  0.44f * iconSize);
		detailPath.close();

		detailPath.moveTo(0.61f * iconSize,  0.37f * iconSize);
		detailPath.lineTo(0.68f * iconSize,  0.37f * iconSize);
		detailPath.lineTo(0.68f * iconSize,  0.44f * iconSize);
		detailPath.lineTo(0.61f * iconSize,  0.44f * iconSize);
		detailPath.close();

		detailPath.moveTo(0.75f * iconSize,  0.37f * iconSize);
		detailPath.lineTo(0.82f * iconSize,  0.37f * iconSize);
		detailPath.lineTo(0.82f * iconSize,  0.44f * iconSize);
		detailPath.lineTo(0.75f * iconSize,  0.44f * iconSize);
		detailPath.close();
	}

	@Override
	protected final void drawContent(Canvas canvas) {
		//detailPath is used to clip outside
		CanvasHelper.clipOutside(canvas, detailPath);

		//draw folder
		canvas.drawPath( folderPath, fillPaint);
	}
}
