/*
 * Models a circle centred on the local origin with diameter size2.width. It exposes a rotate
 * handle and a move handle to ClickableShape's hit testing and overlay drawing. updatePath fixes
 * the square size, and refresh builds the outline plus a slightly larger inner disc from it.
 * containsPoint uses componentState to choose between a ring around the outline and that disc. A
 * nested icon draws a filled circle and an outlined circle.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;

import java.util.ArrayList;

public final class CircleShape extends ClickableShape {
	// === DecoShape overrides: Initializing ===
	// >
	@Override
	public final void updateStroke() {
		// The list order is the hit priority, because ClickableShape.hitTest walks handleIds in
		// order and checks the rotate handle before the body.
		handleIds = new ArrayList<>();
		handleIds.add(1);// 旋转
		handleIds.add(0);// 移动
	}

	@Override
	public final void updatePath() {
		// size2 and minSize both become a bS square, so with baseSize 100 the circle is 20 across.
		final float bS = baseSize*0.2f;

		size2 = size2!=null? size2:new AspectRatio();
		size2.set(bS, bS);

		minSize.set(bS, bS);
	}

	@Override
	public final void refresh() {
		float radius = size2.width*0.5f;
		strokePath = strokePath!=null? strokePath:new Path();
		strokePath.reset();
		strokePath.addCircle(0.0f, 0.0f, radius, Path.Direction.CW);
		// The inner radius is read from size2, so the inner disc is rebuilt after every outline
		// change.
		updateInnerPath();
	}
	// <

	// === CircleShape: InnerPath Generation ===
	// >
	private void updateInnerPath() {
		innerPath = innerPath!=null? innerPath:new Path();
		innerPath.reset();
		innerPath.addCircle(0.0f, 0.0f, getInnerRadius(), Path.Direction.CW);
	}

	/**
	 * Takes half of the diameter plus the stroke width plus a tenth of minSize.width. For width
	 * 20, stroke 4 and minSize 20 this gives (20+4+2)/2 = 13.
	 */
	private  float  getInnerRadius()
	{ return (size2.width+strokeStyle.widthParams.width+minSize.width*0.1f)*0.5f; }
	// <

	// === DecoShape overrides: Stroke geometric ===
	// >
	@Override
	public final void setStrokeWidth(int index) {
		super.setStrokeWidth(index);
		// The inner radius includes the stroke width, so a new width has to reshape the inner
		// disc.
		updateInnerPath();
	}
	// <

	// === DecoShape overrides: Hit testing ===
	// >
	@Override
	public final boolean containsPoint(PointF p, float hitRadius) {
		final PointF pL = toLocalPoint(p);
		final float totalScale = getTotalScale();
		switch (componentState) {
			case 0: {
				// 只命中圆周附近的环形区域
				final float baseRadius = size2.height*0.5f*totalScale;
				// Squared distances are compared, so no square root is needed. With height 20 and
				// scale 1, radii from 8 to 12 inclusive hit.
				final float r0 = 0.8f*baseRadius;
				if (pL.x*pL.x+pL.y*pL.y < r0*r0) return false;
				final float r1 = baseRadius*1.2f;
				return pL.x*pL.x+pL.y*pL.y <= r1*r1;
			}
			case 2: {
				// With componentState 2 the whole disc up to the scaled inner radius is hit.
				final float innerShadowRadius = getInnerRadius()*totalScale;
				if (pL.x*pL.x+pL.y*pL.y <= innerShadowRadius*innerShadowRadius) {
					return true;
				}
				return false;
			}
			// Every other componentState, including 1, never hits.
			default:
				return false;
		}
	}
	// <

	// === DecoShape overrides: Initializing ===
	// >
	@Override
	public final float getHandleRadius() {
		return 0.2f;
	}

	@Override
	public final boolean canRotate() {
		return false;
	}

	public final boolean canFlip() {
		return false;
	}
	// <

	// === CircleShape: Icon ===
	// >
	public static final class CircleIcon extends IconDrawable {
		private RectF outerOval = null;
		private RectF innerOval = null;

		public CircleIcon() {}

		public CircleIcon(byte b) {
			super(-1);
		}

		@Override
		public final void updateShape() {
			innerOval = innerOval!=null? innerOval:new RectF();
			// Both ovals are fractions of iconSize. updateShape must run before drawContent,
			// because drawContent reads both ovals.
			innerOval.set(iconSize*0.15f, iconSize*0.15f, iconSize*0.85f, iconSize*0.85f);

			outerOval = outerOval!=null? outerOval:new RectF();
			outerOval.set(iconSize*0.08f, iconSize*0.08f, iconSize*0.92f, iconSize*0.92f);

			strokePaint.setStrokeWidth(iconSize*0.04f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The outer oval is filled half-transparent, and the inner oval is stroked on top of
			// it.
			fillPaint.setAlpha(160);
			canvas.drawOval(outerOval, fillPaint);
			canvas.drawOval(innerOval, strokePaint);
		}

		@Override
		public final void onInit() {}
	}
	// <

}
