package com.fenleza.h.a.clipdraw;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.crop.shape.PathShape;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;

public final class ShapeClipDrawable extends IconDrawable {
	//******************************************************** <member variables> <columns--->>
	private int shapeType = 0;
	private Path clipPath = null;
	
	//******************************************************** <<---columns> <member variables>
	//********************************************************************************** <constructor>
	public ShapeClipDrawable(int shapeType) {
		this.shapeType = shapeType;
	}
	//********************************************************************************** <<---constructor>
	//************************************************************************************ override
	@Override
	public final void onInit() {
		// There is no stroke; the path is drawn with the fill paint only.
		strokePaint = null;
	}

	@Override
	public final void updateShape() {
		//fit the shape's ratio into 70% of the draw size, centered
		AspectRatio aspectSize = PathShape.ShapeFactory.getRatio(shapeType);
		// The longer side of the shape's ratio gets 70% of iconSize, the other side follows the
		// ratio, and the result is centered. For example, iconSize 100 with a 2:1 ratio gives
		// 70x35 at left 15, top 32.5.
		float w = iconSize * 0.7f;
		float h = aspectSize.height * w / aspectSize.width;
		if(aspectSize.width / aspectSize.height < 1f) {
			h = iconSize * 0.7f;
			w = aspectSize.width * h / aspectSize.height;
		}
		float l = (iconSize - w) * 0.5f;
		float t = (iconSize - h) * 0.5f;
		float r = l + w;
		float b = t + h;
		clipPath = PathShape.ShapeFactory.createPath(shapeType, new RectF(l, t, r, b));
	}
	
	@Override
	public final void drawContent(Canvas canvas) {
		// clipPath is built only in updateShape, which must run before drawing.
		canvas.drawPath(clipPath, fillPaint);
	}
	
	//************************************************************************************<<---override>
}
