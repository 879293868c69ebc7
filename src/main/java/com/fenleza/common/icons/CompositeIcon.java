/*
 * Paints a square icon in layers. updateShape builds gradients, paths and rects in canvas
 * coordinates that all scale with iconSize, and drawContent paints them in a fixed order. Every
 * geometric field stays null until updateShape has run, so drawContent depends on it having been
 * called first. drawContent fills a gray rounded frame and a white inner frame, clips to the inner
 * frame, and fills four gradient regions that tile the square. It then layers white shapes with
 * blurred inner strokes, a ring cluster, a label shape, white divider lines and two border
 * strokes, re-coloring the shared fillPaint, strokePaint and blurPaint before each use.
 */
package com.fenleza.common.icons;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.canvas.CanvasHelper;

public final class CompositeIcon extends IconDrawable {
	private Path outerFrame = null;
	private Path innerFrame = null;
	private Path bodyPath = null;
	private Path bodyHighlight = null;
	private Path petalPath = null;
	private Path petalShadowPath = null;
	private Path ringGroupPath = null;
	private Path ringPath = null;
	/**
	 * Side of the local box the ring cluster is built and drawn in: 0.3 of iconSize, e.g. 30 for
	 * an iconSize of 100.
	 */
	private float ringSize = 0f;

	//group:highlight effect
	private Paint blurPaint = null;
	private Paint    outlinePaint = null;

	// UI Constants
	private final float cornerRatio = 0.1f;
	/**
	 * Ends updateShape holding the inner frame's radius, not the outer one, and drawContent reuses
	 * that value for the final thin border.
	 */
	private float cornerRadius = 0;

	private final float strokeRatio = 0.01f;
	
	// cached objects
	private LinearGradient topGradient = null;
	private LinearGradient highlightGradient = null;
	private LinearGradient lowerGradient = null;
	private LinearGradient bottomGradient = null;

	private Path flagPath  = null;
	private RectF topRect = null;
	private RectF bottomRect = null;

	private Path cornerPath = null;
	/**
	 * Side of the local box the center icon paths are built in, 0.6 of iconSize, before they are
	 * shifted into the lower-right region.
	 */
	private float iconSize2 = 0;
	private Path iconPath = null;
	/**
	 * Stroke width for strokePaint, 1.4% of iconSize2, e.g. 0.84 for an iconSize of 100.
	 */
	private float strokeWidth = 0;
	private Path detailPath = null;
	private Path detailFill = null;
	private Path detailLine = null;
	private Path accentPath = null;
	private RectF accentRect = null;

	private Path labelPath = null;
	private Path gridPath = null;



	public CompositeIcon() {
		super();

		onInit();

		// Stroke style, so blurred outlines are drawn as lines; drawContent overwrites the color
		// and sets a new mask filter before each blurred stroke.
		blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		blurPaint.setStyle(Paint.Style.STROKE);
		blurPaint.setColor(0xff333333);

		// Black stroke paint; updateShape gives it a blur mask sized to the icon.
		outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setColor(0xff000000);
	}

	@Override
	protected final void onInit() {
		// Round caps keep the ends of open stroked lines, such as the grid lines, rounded.
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	protected final void updateShape() {
		//cache gradient brushes
		topGradient = new android.graphics.LinearGradient(
				0, 0,
				0, iconSize * 0.5f,
				new int[] {0xff4665dd, 0xff5f90ff, 0xff5f90ff, 0xff4665dd},
				new float[] {0f, 0.3f, 0.45f, 0.7f},
				android.graphics.Shader.TileMode.CLAMP
		);

		// Gradients run vertically in canvas coordinates, so each one must cover the y range of
		// the region it fills; CLAMP repeats the end colors beyond that range.
		highlightGradient = new android.graphics.LinearGradient(
				0, iconSize * 0f,
				0, iconSize * 0.4f,
				0xfff2c600, 0xfff1a600,
				android.graphics.Shader.TileMode.CLAMP
		);

		lowerGradient = new android.graphics.LinearGradient(
				0, iconSize * 0.5f,
				0, iconSize * 1.0f,
				new int[] {0xffe58ae6, 0xffe58ae6, 0xffc56ac6},
				new float[] {0f, 0.8f, 1.0f},
				android.graphics.Shader.TileMode.CLAMP
		);

		bottomGradient = new android.graphics.LinearGradient(
				0, iconSize * 0.4f,
				0, iconSize,
				new int[] {0xff00ab3c, 0xff00ab3c, 0xff00993c},
				new float[] {0f, 0.8f, 1.0f},
				android.graphics.Shader.TileMode.CLAMP
		);

		//init cached path and rects
		outerFrame = (outerFrame == null) ? new Path() : outerFrame;
		// Paths and rects are reused across calls and reset first, so repeated updates do not
		// stack old geometry onto new.
		outerFrame.reset();
		cornerRadius = iconSize * cornerRatio;
		outerFrame.addRoundRect(new RectF(0, 0, iconSize, iconSize),
				cornerRadius, cornerRadius, Path.Direction.CW);


		innerFrame = (innerFrame == null) ? new Path() : innerFrame;
		innerFrame.reset();
		// Inset by one pixel on each side with a radius one pixel smaller, e.g. an iconSize of 100
		// gives a 9 radius on the rect 1..99.
		cornerRadius = iconSize * cornerRatio - 1f;
		innerFrame.addRoundRect(new RectF(1f, 1f, iconSize-1f, iconSize-1f),
				cornerRadius, cornerRadius, Path.Direction.CW);


		// The flag pentagon, topRect, bottomRect and cornerPath tile the square with no gaps; for
		// an iconSize of 100 they are (0,0)-(60,0)-(60,40)-(40,50)-(0,50), (60,0,100,40),
		// (0,50,40,100) and (100,40)-(100,100)-(40,100)-(40,50)-(60,40).
		flagPath = (flagPath == null) ? new Path() : flagPath;
		flagPath.reset();
		flagPath.moveTo(0, 0);
		flagPath.lineTo(iconSize * 0.6f, 0);
		flagPath.lineTo(iconSize * 0.6f, iconSize * 0.4f);
		flagPath.lineTo(iconSize * 0.4f, iconSize * 0.5f);
		flagPath.lineTo(0, iconSize * 0.5f);
		flagPath.close();
		topRect = (topRect == null) ? new RectF() : topRect;
		topRect.set(iconSize * 0.6f, 0, iconSize, iconSize * 0.4f);
		bottomRect = (bottomRect == null) ? new RectF() : bottomRect;
		bottomRect.set(0, iconSize * 0.5f, iconSize * 0.4f, iconSize);

		cornerPath = (cornerPath == null) ? new Path() : cornerPath;
		cornerPath.reset();
		cornerPath.moveTo(iconSize, iconSize * 0.4f);
		cornerPath.lineTo(iconSize, iconSize);
		cornerPath.lineTo(iconSize * 0.4f, iconSize);
		cornerPath.lineTo(iconSize * 0.4f, iconSize * 0.5f);
		cornerPath.lineTo(iconSize * 0.6f, iconSize * 0.4f);
		cornerPath.close();

		// The center icon is built in a local 0..iconSize2 box and then shifted by 0.4 of
		// iconSize, so for 100 it ends up spanning 40..100 on both axes.
		iconSize2 = iconSize * 0.6f;
		Path iconPath = new Path();
		Path detail = new Path();
		float center = iconSize2 * 0.5f;
		detail.moveTo(center, iconSize2 * 0.20f);
		detail.lineTo(iconSize2 * 0.62f, iconSize2 * 0.29f);
		detail.lineTo(iconSize2 * 0.62f, iconSize2 * 0.22f);
		detail.lineTo(iconSize2 * 0.72f, iconSize2 * 0.22f);
		detail.lineTo(iconSize2 * 0.72f, iconSize2 * 0.365f);
		detail.lineTo(iconSize2 * 0.9f, center);
		detail.lineTo(iconSize2 * 0.78f, center);
		detail.lineTo(center, iconSize2 * 0.29f);
		detail.lineTo(iconSize2 * 0.22f, center);
		detail.lineTo(iconSize2 * 0.1f, center);
		detail.close();
		iconPath.addPath(detail);
		Path book = new Path();
		book.moveTo(iconSize2 * 0.24f, iconSize2 * 0.53f);
		book.lineTo(center, iconSize2 * 0.34f);
		book.lineTo(iconSize2 * 0.76f, iconSize2 * 0.53f);
		book.lineTo(iconSize2 * 0.76f, iconSize2 * 0.80f);
		book.lineTo(iconSize2 * 0.58f, iconSize2 * 0.80f);
		book.lineTo(iconSize2 * 0.58f, iconSize2 * 0.57f);
		book.lineTo(iconSize2 * 0.42f, iconSize2 * 0.57f);
		book.lineTo(iconSize2 * 0.42f, iconSize2 * 0.80f);
		book.lineTo(iconSize2 * 0.24f, iconSize2 * 0.80f);
		book.close();
		iconPath.addPath(book);
		this.iconPath = iconPath;
		iconPath.offset(iconSize * 0.4f, iconSize * 0.4f);

		accentRect = new RectF(
				iconSize2 * 0.62f, iconSize2 * 0.20f,
				iconSize2 * 0.72f, iconSize2 * 0.29f
		);
		// These stroke paths reuse vertices of the icon polygons in the same local box and get the
		// same shift, so their blurred strokes lie along the icon's edges.
		float size = iconSize2;
		Path detailShape = new Path();
		Path detailFillShape = new Path();
		Path detailLineShape = new Path();
		float cx = size * 0.5f;
		detailShape.moveTo(cx, size * 0.20f);
		detailShape.lineTo(size * 0.10f, cx);
		detailShape.moveTo(size * 0.24f, size * 0.80f);
		detailShape.lineTo(size * 0.24f, size * 0.53f);
		detailShape.lineTo(cx, size * 0.34f);
		detailShape.moveTo(size * 0.58f, size * 0.85f);
		detailShape.lineTo(size * 0.58f, size * 0.59f);
		detailFillShape.lineTo(cx, size * 0.20f);
		detailFillShape.lineTo(size * 0.90f, cx);
		detailFillShape.lineTo(size * 0.78f, cx);
		detailFillShape.lineTo(cx, size * 0.29f);
		detailFillShape.close();
		detailLineShape.moveTo(size * 0.62f, size * 0.29f);
		detailLineShape.lineTo(size * 0.62f, size * 0.20f);
		Path stem = new Path();
		stem.moveTo(size * 0.5f, size * 0.45f);
		stem.lineTo(size * 0.22f, size * 0.55f);
		stem.lineTo(size * 0.22f, size * 0.82f);
		stem.moveTo(size * 0.48f, size * 0.61f);
		stem.lineTo(size * 0.48f, size * 0.78f);
		detailPath = detailShape;
		detailFill = detailFillShape;
		detailLine = detailLineShape;
		detailPath.offset(iconSize * 0.4f, iconSize * 0.4f);
		detailFill.offset(iconSize * 0.4f, iconSize * 0.4f);
		detailLine.offset(iconSize * 0.4f, iconSize * 0.4f);
		accentPath = stem;
		strokeWidth = iconSize2 * 0.014f;

		// The body polygon is built in a box of 0.52 of iconSize; with 100 the first vertex (5.2,
		// 41.6) ends up at (10.2, 37.6) after the shift below.
		float len = iconSize * 0.52f;
		{
			Path bodyPath = new Path();
			bodyPath.moveTo(len * 0.1f, len * 0.8f);
			bodyPath.lineTo(len * 0.35f, len * 0.35f);
			bodyPath.lineTo(len * 0.6f, len * 0.75f);
			bodyPath.lineTo(len * 0.63f, len * 0.75f);
			bodyPath.lineTo(len * 0.55f, len * 0.6f);
			bodyPath.lineTo(len * 0.65f, len * 0.5f);
			bodyPath.lineTo(len * 0.9f, len * 0.8f);
			bodyPath.close();
			this.bodyPath = bodyPath;
			Path bodyHighlightPath = new Path();
			bodyHighlightPath.moveTo(len * 0.1f, len * 0.8f);
			bodyHighlightPath.lineTo(len * 0.35f, len * 0.35f);
			// moveTo starts a second open stroke, so only two edge runs of the body outline get
			// the blurred highlight, not the whole outline.
			bodyHighlightPath.moveTo(len * 0.63f, len * 0.75f);
			bodyHighlightPath.lineTo(len * 0.55f, len * 0.6f);
			bodyHighlightPath.lineTo(len * 0.65f, len * 0.5f);
			this.bodyHighlight = bodyHighlightPath;
		}
		bodyPath.offset(iconSize * 0.05f, iconSize * -0.04f);
		bodyHighlight.offset(iconSize * 0.05f, iconSize * -0.04f);

		// The petal star is defined around the origin in units of rd, then shifted twice; for an
		// iconSize of 100 its origin ends up at (39, 14.5).
		float rd = iconSize * 0.1f;
		{
			Path petalPath = new Path();
			petalPath.moveTo(0, rd * -0.526f);
			petalPath.lineTo(rd * 0.169f, rd * -0.233f);
			petalPath.lineTo(rd * 0.5f, rd * -0.163f);
			petalPath.lineTo(rd * 0.274f, rd * 0.089f);
			petalPath.lineTo(rd * 0.309f, rd * 0.426f);
			petalPath.lineTo(0, rd * 0.288f);
			petalPath.lineTo(rd * -0.309f, rd * 0.426f);
			petalPath.lineTo(rd * -0.274f, rd * 0.089f);
			petalPath.lineTo(rd * -0.5f, rd * -0.163f);
			petalPath.lineTo(rd * -0.169f, rd * -0.233f);
			petalPath.close();
			petalPath.offset(rd * 0.5f, rd * 0.55f);
			this.petalPath = petalPath;
			// Traces the left half of the petal outline through the same vertices, so the blurred
			// stroke drawn inside the petal's clip shades only that side.
			Path shadow = new Path();
			shadow.moveTo(rd * -0.309f, rd * 0.426f);
			shadow.lineTo(rd * -0.274f, rd * 0.089f);
			shadow.lineTo(rd * -0.5f, rd * -0.163f);
			shadow.lineTo(rd * -0.169f, rd * -0.233f);
			shadow.lineTo(0, rd * -0.526f);
			shadow.offset(rd * 0.5f, rd * 0.55f);
			this.petalShadowPath = shadow;
		}
		petalPath.offset(iconSize * 0.34f, iconSize * 0.09f);
		petalShadowPath.offset(iconSize * 0.34f, iconSize * 0.09f);

		ringSize = iconSize * 0.3f;
		{
			float rg = ringSize;
			Path ringGroupPath = new Path();
			// The ring group is a closed outline of quadratic curves in the local ringSize box,
			// moved down by 5% of that box.
			ringGroupPath.moveTo(rg*0.50f, rg*0.35f);
			ringGroupPath.quadTo(rg*0.41f, rg*0.35f, rg*0.34f, rg*0.50f);
			ringGroupPath.quadTo(rg*0.32f, rg*0.55f, rg*0.22f, rg*0.65f);
			ringGroupPath.quadTo(rg*0.15f, rg*0.73f, rg*0.25f, rg*0.83f);
			ringGroupPath.quadTo(rg*0.33f, rg*0.90f, rg*0.42f, rg*0.82f);
			ringGroupPath.quadTo(rg*0.50f, rg*0.74f, rg*0.58f, rg*0.82f);
			ringGroupPath.quadTo(rg*0.67f, rg*0.90f, rg*0.75f, rg*0.83f);
			ringGroupPath.quadTo(rg*0.85f, rg*0.73f, rg*0.78f, rg*0.65f);
			ringGroupPath.quadTo(rg*0.68f, rg*0.55f, rg*0.66f, rg*0.50f);
			ringGroupPath.quadTo(rg*0.59f, rg*0.35f, rg*0.50f, rg*0.35f);
			ringGroupPath.close();
			ringGroupPath.offset(0f, rg * 0.05f);
			this.ringGroupPath = ringGroupPath;
		}
		{
			float rg = ringSize;
			Path ringPath = new Path();
			// A full 360-degree arc gives an oval; drawContent draws it four times with different
			// rotations and shifts above the ring group.
			ringPath.addArc(new RectF(rg*0.41f, rg*0.08f, rg*0.59f, rg*0.35f), 0, 360);
			this.ringPath = ringPath;
		}
		// Blur radius scales with the icon: 1 for an iconSize of 100.
		BlurMaskFilter outlineFilter = new BlurMaskFilter(iconSize * 0.01f, BlurMaskFilter.Blur.NORMAL);
		outlinePaint.setMaskFilter(outlineFilter);

		//grid lines
		gridPath = (gridPath == null) ? new Path() : gridPath;
		gridPath.reset();
		// Divider lines follow the shared edges of the four gradient regions, so the white strokes
		// cover the seams between them.
		gridPath.moveTo(iconSize * 0.6f, iconSize * 0f);
		gridPath.lineTo(iconSize * 0.6f, iconSize * 0.4f);
		gridPath.lineTo(iconSize * 0.4f, iconSize * 0.5f);
		gridPath.lineTo(iconSize * 0f, iconSize * 0.5f);
		gridPath.moveTo(iconSize * 0.6f, iconSize * 0.4f);
		gridPath.lineTo(iconSize * 1.0f, iconSize * 0.4f);
		gridPath.moveTo(iconSize * 0.4f, iconSize * 0.5f);
		gridPath.lineTo(iconSize * 0.4f, iconSize * 1.0f);
		// Each following run traces one region's outline near its corners with short quadratic
		// curves, so the dividers read as rounded corners.
		gridPath.moveTo(iconSize * 0.55f, iconSize * 0.025f);
		gridPath.quadTo(iconSize * 0.6f, iconSize * 0.025f, iconSize * 0.6f, iconSize * 0.075f);
		gridPath.lineTo(iconSize * 0.6f, iconSize * 0.4f);
		gridPath.lineTo(iconSize * 0.4f, iconSize * 0.5f);
		gridPath.lineTo(iconSize * 0.075f, iconSize * 0.5f);
		gridPath.quadTo(iconSize * 0.025f, iconSize * 0.5f, iconSize * 0.025f, iconSize * 0.45f);
		gridPath.moveTo(iconSize * 0.65f, iconSize * 0.025f);
		gridPath.quadTo(iconSize * 0.6f, iconSize * 0.025f, iconSize * 0.6f, iconSize * 0.075f);
		gridPath.lineTo(iconSize * 0.6f, iconSize * 0.35f);
		gridPath.quadTo(iconSize * 0.6f, iconSize * 0.4f, iconSize * 0.6f, iconSize * 0.4f);
		gridPath.lineTo(iconSize * 0.925f, iconSize * 0.4f);
		gridPath.quadTo(iconSize * 0.975f, iconSize * 0.4f, iconSize * 0.975f, iconSize * 0.35f);
		gridPath.moveTo(iconSize * 0.025f, iconSize * 0.55f);
		gridPath.quadTo(iconSize * 0.025f, iconSize * 0.5f, iconSize * 0.075f, iconSize * 0.5f);
		gridPath.lineTo(iconSize * 0.35f, iconSize * 0.5f);
		gridPath.quadTo(iconSize * 0.4f, iconSize * 0.5f, iconSize * 0.4f, iconSize * 0.55f);
		gridPath.lineTo(iconSize * 0.4f, iconSize * 0.925f);
		gridPath.quadTo(iconSize * 0.4f, iconSize * 0.975f, iconSize * 0.35f, iconSize * 0.975f);
		gridPath.moveTo(iconSize * 0.975f, iconSize * 0.45f);
		gridPath.quadTo(iconSize * 0.975f, iconSize * 0.4f, iconSize * 0.925f, iconSize * 0.4f);
		gridPath.lineTo(iconSize * 0.6f, iconSize * 0.4f);
		gridPath.lineTo(iconSize * 0.4f, iconSize * 0.5f);
		gridPath.lineTo(iconSize * 0.4f, iconSize * 0.925f);
		gridPath.quadTo(iconSize * 0.4f, iconSize * 0.975f, iconSize * 0.45f, iconSize * 0.975f);
		//labelPath
		labelPath = (labelPath == null) ? new Path() : labelPath;
		labelPath.reset();
		// Three closed subpaths in absolute coordinates, drawn later with a canvas shift of (0.02,
		// 0.48) of iconSize.
		labelPath.moveTo(iconSize * 0.1f,   iconSize * 0.2f);
		labelPath.lineTo(iconSize * 0.3f,   iconSize * 0.2f);
		labelPath.lineTo(iconSize * 0.265f, iconSize * 0.4f);
		labelPath.lineTo(iconSize * 0.135f, iconSize * 0.4f);
		labelPath.close();
		labelPath.moveTo(iconSize * 0.090f, iconSize * 0.170f);
		labelPath.lineTo(iconSize * 0.310f, iconSize * 0.170f);
		labelPath.lineTo(iconSize * 0.310f, iconSize * 0.190f);
		labelPath.lineTo(iconSize * 0.090f, iconSize * 0.190f);
		labelPath.close();
		labelPath.moveTo(iconSize * 0.193f, iconSize * 0.160f);
		labelPath.lineTo(iconSize * 0.210f, iconSize * 0.160f);
		labelPath.lineTo(iconSize * 0.230f, iconSize * 0.100f);
		labelPath.lineTo(iconSize * 0.260f, iconSize * 0.080f);
		labelPath.lineTo(iconSize * 0.250f, iconSize * 0.070f);
		labelPath.lineTo(iconSize * 0.220f, iconSize * 0.090f);
		labelPath.close();
	}

	@Override
	protected final void drawContent(Canvas g) {
		// outer frame
		fillPaint.setColor(0xffaaaaaa);
		// Gray outer fill, then white inner fill one pixel smaller, leaving a one-pixel gray rim.
		g.drawPath(outerFrame, fillPaint);

		// inner frame
		fillPaint.setColor(0xffffffff);
		g.drawPath(innerFrame, fillPaint);

		// This clip is never restored, so every later draw, including the grid lines and both
		// border strokes, is confined to the inner frame and the border strokes show only their
		// inner part.
		g.clipPath(innerFrame);

		// top region gradient
		fillPaint.setShader(topGradient);
		g.drawPath(flagPath, fillPaint);

		// highlight strip
		fillPaint.setShader(highlightGradient);
		g.drawRect(topRect, fillPaint);

		// lower region
		fillPaint.setShader(lowerGradient);
		g.drawRect(bottomRect, fillPaint);

		// bottom corner
		fillPaint.setShader(bottomGradient);
		g.drawPath(cornerPath, fillPaint);

		// reset shader
		fillPaint.setShader(null);

		// body
		fillPaint.setColor(0xffffffff);
		// White body fill, then a blurred dark stroke clipped to the body so the blur appears only
		// inside its outline; save and restore keep that clip from affecting later shapes.
		g.drawPath(bodyPath, fillPaint);
		g.save();
		g.clipPath(bodyPath);
		// Blur radius and stroke width both follow iconSize, e.g. 1.2 for 100.
		BlurMaskFilter highlightFilter = new BlurMaskFilter(iconSize * 0.012f, BlurMaskFilter.Blur.NORMAL);
		blurPaint.setColor(0xff555555);
		blurPaint.setMaskFilter(highlightFilter);
		blurPaint.setStrokeWidth(iconSize * 0.012f);
		g.drawPath(bodyHighlight, blurPaint);
		g.restore();

		// petal
		strokePaint.setColor(0xffffffff);
		strokePaint.setStrokeWidth(strokeWidth);
		g.save();
		// The petal is filled with the still-white fillPaint, then shaded by a thinner blurred
		// stroke clipped to its outline.
		g.drawPath(petalPath, fillPaint);
		g.save();
		g.clipPath(petalPath);
		BlurMaskFilter shadowFilter = new BlurMaskFilter(iconSize * 0.008f, BlurMaskFilter.Blur.NORMAL);
		blurPaint.setMaskFilter(shadowFilter);
		blurPaint.setStrokeWidth(iconSize * 0.008f);
		g.drawPath(petalShadowPath, blurPaint);

		g.restore();
		g.restore();

		// Each ring rotates about the center of the local ringSize box, e.g. (15, 15) for an
		// iconSize of 100.
		float rg = ringSize;
		float cx = rg * 0.5f;
		float cy = rg * 0.5f;
		// ring group
		fillPaint.setColor(0xfffbe985);
		strokePaint.setColor(0xffffffff);
		strokePaint.setStrokeWidth(strokeWidth);
		g.save();
		// Moves the local ring box to the top-right region, e.g. (64, 6) for an iconSize of 100.
		g.translate(iconSize * 0.64f, iconSize * 0.06f);
		g.drawPath(ringGroupPath, fillPaint);
		// ring1
		g.save();
		// The four oval copies come in mirrored pairs: ±10 degrees with a sideways shift of ±9% of
		// ringSize, and ±22 degrees with ±28% and a 8% drop.
		g.rotate(10, cx, cy);
		g.translate(rg * 0.09f, 0);
		g.drawPath(ringPath, fillPaint);
		g.restore(); // ring2
		g.save();
		g.rotate(22, cx, cy);
		g.translate(rg * 0.28f, rg * 0.08f);
		g.drawPath(ringPath, fillPaint);
		g.restore(); // ring3
		g.save();
		g.rotate(-10, cx, cy);
		g.translate(rg * -0.09f, 0);
		g.drawPath(ringPath, fillPaint);
		g.restore(); // ring4
		g.save();
		g.rotate(-22, cx, cy);
		g.translate(rg * -0.28f, rg * 0.08f);
		g.drawPath(ringPath, fillPaint);
		g.restore();
		g.restore(); // label
		strokePaint.setColor(0xffffffff);
		strokePaint.setStrokeWidth(strokeWidth * 2f);
		g.save();
		g.translate(iconSize * 0.02f, iconSize * 0.48f);
		// Filled with a solid purple inside the lower-left region.
		fillPaint.setColor(0xffab17ab);
		g.drawPath(labelPath, fillPaint);
		g.restore(); // center icon (blurred)
		g.save();
		fillPaint.setColor(0xffffffff);
		// White icon fill, then two blurred strokes clipped inside it; the second is further
		// limited by CanvasHelper.clipOutside with detailFill.
		g.drawPath(iconPath, fillPaint);
		g.save();
		g.clipPath(iconPath);
		BlurMaskFilter detailFilter = new BlurMaskFilter(iconSize * 0.013f, BlurMaskFilter.Blur.NORMAL);
		blurPaint.setMaskFilter(detailFilter);
		blurPaint.setStrokeWidth(iconSize * 0.013f);
		g.drawPath(detailPath, blurPaint);
		g.save();
		CanvasHelper.clipOutside(g, detailFill);
		BlurMaskFilter blurFilter = new BlurMaskFilter(iconSize * 0.010f, BlurMaskFilter.Blur.NORMAL);
		blurPaint.setMaskFilter(blurFilter);
		blurPaint.setStrokeWidth(iconSize * 0.010f);
		g.drawPath(detailLine, blurPaint);
		g.restore();

		g.restore();
		g.restore();

		// grid lines
		strokePaint.setColor(0xffffffff);
		strokePaint.setStrokeWidth(iconSize * 0.02f);
		// Stroked at 2% of iconSize, e.g. 2 for 100.
		g.drawPath(gridPath, strokePaint);
		
		// outer frame border
		strokePaint.setColor(0xffffffff);
		strokePaint.setStrokeWidth(iconSize * 0.07f);
		// A 7% stroke centered on the outer outline; because of the inner-frame clip only the
		// inward half is visible.
		g.drawPath(outerFrame, strokePaint);

		// final inner border (thin)
		strokePaint.setStrokeWidth(iconSize * 0.01f);
		Path frame = new Path();
		frame.reset();
		// Inset by half the stroke width so the thin border's outer edge meets the square's edge;
		// for 100, inset 0.5 and radius 9 - 0.5 = 8.5.
		float inset = (iconSize * 0.01f) * 0.5f;
		float radius = cornerRadius - inset;
		frame.addRoundRect(new RectF(inset, inset, iconSize - inset, iconSize - inset), radius, radius, Path.Direction.CW);
		g.drawPath(frame, strokePaint);
	}
}
