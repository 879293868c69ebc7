/*
 * Builds three paths scaled to iconSize and draws them: a square body with a small wedge at its
 * lower-left corner (filled), a triangle below it (stroked only), and a circular segment on the
 * left (filled). updateShape must run before drawContent, because each path stays null until it
 * has been built once.
 */
package com.fenleza.j.f.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class ArrowIcon extends IconDrawable {

	private Path
	bodyPath = null,
	flagPath = null,
	arcPath = null;

	//construct
	public ArrowIcon() {}

	//white variant
	public ArrowIcon(byte unused) {
		super(-1);
	}

	//override
	@Override public final void updateShape() {
		//Step.1 body path
		{
			// Each path is reused and reset on every shape update, so a size change rebuilds it
			// instead of adding new geometry to the old outline.
			this.bodyPath = this.bodyPath !=null ? this.bodyPath : new Path();
			this.bodyPath.reset();

			{
				//main rect
				this.bodyPath.addRect(
					iconSize * 0.45F, iconSize * 0.15F,
					iconSize * 0.85F, iconSize * 0.55F,
					Path.Direction.CW
				);

				//linkPath
				this.bodyPath.moveTo(iconSize * 0.5F,  iconSize * 0.43F);
				this.bodyPath.lineTo(iconSize * 0.45F, iconSize * 0.495F);
				this.bodyPath.lineTo(iconSize * 0.45F, iconSize * 0.55F);
				this.bodyPath.lineTo(iconSize * 0.595F, iconSize * 0.55F);
				this.bodyPath.close();
			}
		}

		//Step.2 flag path
		{
			this.flagPath = this.flagPath !=null ? this.flagPath : new Path();
			this.flagPath.reset();

			{
				this.flagPath.moveTo(iconSize * 0.5F, iconSize * 0.525F);
				this.flagPath.lineTo(iconSize * 0.75F, iconSize * 0.85F);
				this.flagPath.lineTo(iconSize * 0.25F, iconSize * 0.85F);
				this.flagPath.close();
			}

			// The only stroked path is the flag triangle, so this width sets its outline: 4% of
			// the icon.
			this.strokePaint.setStrokeWidth(iconSize * 0.04F);
		}

		//Step.3 arc path
		{
			this.arcPath = this.arcPath !=null ? this.arcPath : new Path();
			this.arcPath.reset();

			{
				this.arcPath.moveTo(iconSize * 0.41F, iconSize * 0.309F);
				// The oval has centre (0.30, 0.50) and radius 0.22 of iconSize, so 300° lands at
				// (0.41, 0.309), the moveTo point. The arc starts where the path already is and
				// adds no joining line; the -203° sweep runs counter-clockwise to about (0.27,
				// 0.72).
				this.arcPath.arcTo(new RectF(
					0.08F * iconSize, 0.28F * iconSize,
					0.52F * iconSize, 0.72F * iconSize
				), 300.0F, -203.0F);
				this.arcPath.lineTo(iconSize * 0.41F, iconSize * 0.545F);
				this.arcPath.close();
			}
		}
	}

	@Override public final void drawContent(Canvas canvas) {
		canvas.drawPath(this.bodyPath, this.fillPaint);
		canvas.drawPath(this.flagPath, this.strokePaint);
		canvas.drawPath(this.arcPath,  this.fillPaint);
	}

	//override
	@Override public final void onInit() {

	}
}
