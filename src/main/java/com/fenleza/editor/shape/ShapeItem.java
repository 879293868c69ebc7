package com.fenleza.editor.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.fenleza.common.util.DashEffects;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.PinchGestureTracker;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.Vector2D;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.crop.shape.PathShape;
import com.fenleza.crop.shape.FreeClipShape;

/**
 * Data class that holds a mask shape and its manipulation data.
 * Handles rendering, bitmap drawing, and touch/gesture tracking.
 */
public final class ShapeItem extends TransformableShape {

	/*
	 * Paint Style Record
	 */
	public static final class PaintStyle {
		public int mode = 1;

		// color of the border
		public int color = Color.WHITE;

		public static final class OutlineStyle {
			public int borderLevel = 40;

			float borderWidth = 0f;
			float shadowRadius = 0f;
			public OutlineStyle() {}
			public OutlineStyle(OutlineStyle source) {
				borderLevel = source.borderLevel;

				borderWidth = source.borderWidth;
				shadowRadius = source.shadowRadius;
			}
			public final void setScale(float scale) {
				//Set border.
				borderWidth = (0.005f + 0.00025f * borderLevel)  * scale;

				//Set outline's shadow.
				shadowRadius = scale * 0.0425f;
			}
		}
		public OutlineStyle outline = null;

		public PaintStyle() {
			mode = 1;
			color = Color.WHITE;

			outline = new OutlineStyle();
		}
		public PaintStyle(PaintStyle source) {
			mode = source.mode;
			color = source.color;

			outline = new OutlineStyle(source.outline);
		}
	}/// PaintStyle Record

	/*
	 * Corner Style Record
	 */
	public final class CornerStyle {

		public int level = 0;

		public float radius = 0;

		public CornerStyle() {
			setRadiusLevel(0);
		}
		public CornerStyle(CornerStyle source) {
			setRadiusLevel(source.level);
		}
		public final void setRadiusLevel(int level) {
			this.level = level;

			// Level 10 gives 0.05. setShape multiplies this by the shorter side of baseRect, so a
			// 200 side gives a corner radius of 10.
			this.radius = this.level * 0.005f;
		}
		public final boolean isRounded() {
			return level > 0;
		}

	}///~ CornerStyle Record

	public static final class ShadowStyle {
		// shadow color
		int color = 0x88000000;

		public boolean disabled = false;

		float blurRadius = 0f;

		float offset = 0f;

		public ShadowStyle(float baseShapeSize) {
			color = 0x88000000;
			disabled = false;
			// Both values scale with the base size. For example, 300 gives a blur of 2.49 and an
			// offset of 0.81.
			blurRadius = 0.0083f * baseShapeSize;

			offset = baseShapeSize * 0.0027f;
		}
		public ShadowStyle(ShadowStyle source) {
			color = source.color;
			disabled = source.disabled;
			blurRadius = source.blurRadius;

			offset = source.offset;
		}

		public final void applyTo(Paint paint, float flipH, float flipV) {
			if (disabled) {
				paint.setShadowLayer(0f, 0f, 0f, 0);
			} else {
				paint.setShadowLayer(blurRadius, flipH*offset, offset*flipV, color);
			}
		}
	}

	/*
	 * Image a displayed shape with bitmap background from a source.
	 */
	public interface BitmapSource {
		/*
		 * Bitmap object for drawing 
		 */
		Bitmap getBitmap(ShapeItem item);
		Bitmap getOverlay();
		Rect getOverlayRect();

		/*
		 * Fills imageRect with the rectangle the bitmap is drawn into for baseRect.
		 */
		void adjustRect(RectF baseRect, /*out*/RectF imageRect);
	}

	/*
	 * Paint style of the border
	 */
	public PaintStyle style = null;

	public ShadowStyle shadow = null;

	/**
	 * Squared radius for area calculations
	 */
	private float radiusSquared = 0;

	/**
	 * Base rectangle of the shape
	 */
	public RectF baseRect = null;
	/**
	 * Image drawing rectangle
	 */
	private RectF imageRect = null;
	/**
	 * Hit test rectangle for touch detection
	 */
	private RectF hitRect = null;
	/**
	 * Size of the frame including shadows
	 */
	private AspectRatio frameSize = null;
	/**
	 * Selection outline rectangle
	 */
	private RectF outlineRect = null;

	/**
	 * displayed shape
	 */
	public Path path = null;

	public CropRegion currentShape = null;
	public SparseArray<CropRegion> shapes = null;

	/**
	 * Corner rounding style
	 */
	public CornerStyle corner = null;

	private PointF anchorPoint2 = null;

	/*
	 * Rendering paints
	 */
	private Paint bitmapPaint = null;
	private Paint borderPaint = null;
	private Paint strokePaint = null;

	/**
	 * Display label
	 */
	public String label = null;

	/**
	 * Image filter settings (flip, color, brightness)
	 */
	public FilterItem filterItem = null;

	// Temporary gesture tracking for touch handling
	private PinchGestureTracker currentTouch = null;
	private PinchGestureTracker startTouch = null;

	/**
	 * Bitmap source provider for drawing
	 */
	public BitmapSource provider = null;

	private ShapeItem(ShapeItem source) {
		baseSize = source.baseSize;
		radiusSquared = source.radiusSquared;

		setReferenceSize(source.size, source.referenceScale);
		setCenterFromPoint(source.getNormalizedCenter());
		scale = source.scale;
		rotation = source.rotation;

		style = new PaintStyle(source.style);

		shadow = new ShadowStyle(source.shadow);
		corner = new CornerStyle(source.corner);

		// Copy paints with their properties
		bitmapPaint = new Paint(source.bitmapPaint);
		borderPaint = new Paint(source.borderPaint);
		strokePaint = new Paint(source.strokePaint);

		label = (source.label != null ? new String(source.label) : null);

		shapes = new SparseArray<>();
		int shapeCnt = source.shapes.size();
		for (int i=0; i<shapeCnt; i++) {
			// Regions are deep-copied, and currentShape points at the copy with the same id so it
			// stays a member of the new map.
			CropRegion otherRegion = source.shapes.valueAt(i).copy();
			shapes.put(otherRegion.getShapeType(), otherRegion);

			if (otherRegion.getShapeType() == source.currentShape.getShapeType()) { //set Current Shape
				currentShape = otherRegion;
			}
		}
		//Copies of rect
		baseRect = new RectF(source.baseRect);
		imageRect = new RectF(source.imageRect);
		hitRect = new RectF(source.hitRect);
		outlineRect = new RectF(source.outlineRect);
		path= new Path(source.path);

		frameSize = new AspectRatio(source.frameSize);

		// The bitmap source is shared with the original, not copied.
		provider = source.provider;

		anchorPoint2 = new PointF(source.anchorPoint2.x, source.anchorPoint2.y);

		filterItem = source.filterItem.copy();//copy-constructor

		setName(source.getName());
	}///~ ShapeItem(ShapeItem source)

/*  ------                                    */
/*  Methods for Constructing and Copying      */
/*  ------                                    */


	/**
	 * Creates a new shape item with the specified configuration.
	 * 
	 * @param referenceSize Reference size for coordinate calculations
	 * @param referenceScale Reference scale for shape size calculations
	 * @param baseSize Base size of the shape
	 * @param centerPoint Initial center position
	 * @param scale Initial scale factor
	 * @param rotation Initial rotation angle (degrees)
	 */
	public ShapeItem(IntSize referenceSize,
	                 float referenceScale,
	                 float baseSize,
	                 PointF centerPoint,
	                 float scale,
	                 int rotation)
	{
		this.baseSize = baseSize;
		// This is the square of half the base size, e.g. 300 gives 22500. setShape uses it as the
		// target area of baseRect.
		radiusSquared = 0.5f * this.baseSize * 0.5f * this.baseSize;
		setReferenceSize(referenceSize, referenceScale);
		setCenterFromPoint(centerPoint);
		this.scale = scale;
		this.rotation = rotation;

		style = new PaintStyle();
		shadow = new ShadowStyle(this.baseSize);
		corner = new CornerStyle();

		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);

		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setStyle(Paint.Style.STROKE);

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);

		label = null;

		shapes = new SparseArray<>();
	}/// ShapeItem() for default item

	public ShapeItem(IntSize referenceSize,
	                 float referenceScale,
	                 float baseSize,
	                 PointF centerPoint,
	                 int rotation,
	                 FilterItem fItem)
	{
		this(referenceSize,
		     referenceScale,
		     baseSize,
		     centerPoint,
		     /*initial scale*/0.8f,
		     rotation);

		// filterItem must be set before drawing or flipping, since those read it without a null
		// check.
		filterItem = fItem;
	}

	/**
	 * @return a copy of this object
	 */
	@Override
	public final Object clone() {
		// Returns a deep copy built by the copy constructor.
		return copy();
	}

/*  ------                               */
/*  Methods for Drawing and Setting Up   */
/*  ------                               */

	/**
	 * Set the base shape and recalculate all dimensions.
	 * @param source The new shape configuration
	 */
	public final void setShape(CropRegion source){
		currentShape = source.copy();

		shapes.put(currentShape.getShapeType(), currentShape);

		Rect sR = currentShape.getBounds();
		// Scales the crop rect so baseWidth * baseHeight equals radiusSquared while keeping its
		// aspect ratio. For example, a 400x100 rect with radiusSquared 22500 gives a factor of
		// 0.75 and a 300x75 base. The rect needs nonzero width and height, or the factor becomes
		// infinite.
		float kRectToShape = (float)Math.sqrt(radiusSquared / (sR.width() * sR.height()));

		float baseWidth = sR.width() * kRectToShape;
		float baseHeight = sR.height() * kRectToShape;
		float hw = baseWidth*0.5f;
		float hh = baseHeight*0.5f;
		baseRect = (baseRect!=null)?baseRect:new RectF();
		baseRect.set(
			-hw, -hh,
			hw, hh
		);
		imageRect = (imageRect!=null)?imageRect:new RectF();
		if (provider != null) {
			provider.adjustRect(baseRect, /*out*/ imageRect);
		} else {
			imageRect.set(baseRect);
		}
		// updateStroke must run before frameSize is computed, because it sets outline.shadowRadius
		// from the new baseRect.
		updateStroke();

		//update outset shadows parameter
		frameSize = (frameSize!=null)?frameSize:new AspectRatio();
		{
			// The frame grows by the outline shadow, blur and offset on every side. For example, a
			// 300-wide base with 8.5, 2.49 and 0.81 gives 300 + 2 * 11.8 = 323.6.
			frameSize.width =
					baseWidth
					+
					(
							style.outline.shadowRadius
							+ shadow.blurRadius
							+ shadow.offset
					) * 2f
			;
			frameSize.height =
					baseHeight
							+
							(
									style.outline.shadowRadius
											+ shadow.blurRadius
											+ shadow.offset
							) * 2f
			;
		}

		//set path to draw
		path = (path!=null)?path:new Path();
		path.reset();
		if (currentShape != null) {
			switch (currentShape.getShapeType()){
				case 0:
					if (corner.isRounded()) {
						float minW = (baseRect.width()>baseRect.height())?baseRect.height():baseRect.width();
						float r = corner.radius * minW;
						path.addRoundRect(
								baseRect,
								r, r, Path.Direction.CW
						);
					} else {
						path.addRect(
								baseRect,
								Path.Direction.CW
						);
					}
					break;
				case 1:
					// Shape ids 1 and 2 replace the Path object with a new one instead of filling
					// the reused one.
					path = PathShape.ShapeFactory.createPath(((PathShape)currentShape).type, baseRect);
					break;
				case 2:
					// The free clip's points lie in 0..1 of their own box, laid over baseRect.
					path = new Path();
					final java.util.ArrayList<PointF> points = ((FreeClipShape)currentShape).normalizedPoints;
					for (int i = 0; i < points.size(); i++) {
						final float x = baseRect.left + points.get(i).x * baseRect.width();
						final float y = baseRect.top + points.get(i).y * baseRect.height();
						if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
					}
					path.close();
					break;
				default: break;
			}
		}

		// This runs last because the hit rect and outline read baseRect and the borderWidth set by
		// updateStroke.
		updateHitRect();
	}

	/**
	 * Update hit test rectangle based on current scale.
	 */
	private void updateHitRect() {
		final float effectiveScale = getTotalScale();
		final float hw = baseRect.width() * 0.5f * effectiveScale;
		final float hh = baseRect.height() * 0.5f * effectiveScale;
		hitRect = (hitRect!=null)?hitRect:new RectF();
		hitRect.set(
			-hw, -hh,
			hw, hh
		);

		anchorPoint2 = (anchorPoint2!=null)?anchorPoint2:new PointF();
		// The anchor handle sits at the scaled bottom-right corner in the item's unrotated local
		// space.
		anchorPoint2.set(
				hw, hh
		);

		updateOutline();
	}

	/**
	 * Update selection outline based on current scale.
	 */
	private void updateOutline() {
		final float effectiveScale = getTotalScale();
		final float hw = (baseRect.width() * 0.5f + style.outline.borderWidth) * effectiveScale;
		final float hh = (baseRect.height() * 0.5f + style.outline.borderWidth) * effectiveScale;
		outlineRect = (outlineRect!=null)?outlineRect:new RectF();
		outlineRect.set(
				-hw,
				-hh,
				hw,
				hh
		);
	}

	/**
	 * Set the border width level and update stroke parameters.
	 * @param borderW Border width level
	 */
	public final void setBorderLevel(int borderW){
		style.outline.borderLevel = borderW;
		// updateStroke recomputes borderWidth, which updateOutline then reads. The hit rect does
		// not depend on the border.
		updateStroke();
		updateOutline();
	}

	/**
	 * Update stroke parameters based on current base size and border level.
	 */
	private void updateStroke() {
		//set border.paint
		float w = baseRect.width();
		float h = baseRect.height();
		float dim = (w>h)?h:w;
		style.outline.setScale(dim);

		strokePaint.setStrokeWidth(style.outline.borderWidth);
		// The dash pattern is derived from the stroke width, so it must be rebuilt whenever the
		// width changes.
		strokePaint.setPathEffect(DashEffects.createDashEffect(strokePaint.getStrokeWidth()));
	}

	@Override
	protected final void onScaleChanged() {
		updateHitRect();
	}

	/**
	 * Check if a touch point is within the shape item's bounds.
	 * 
	 * @param touchPoint Point in overlay coordinates
	 * @param strokeWidth Stroke width (not used)
	 * @return true if the point is within bounds
	 */
	@Override
	public final boolean containsPoint(PointF touchPoint, float strokeWidth) {
		// Before setShape has run there is no hit rect, and nothing is hit.
		if (hitRect == null) return false;
		PointF touchPointInShapeItem = toLocalPoint(touchPoint);
		return hitRect.contains(
				touchPointInShapeItem.x, touchPointInShapeItem.y
		);
	}

	/**
	 * Perform hit testing at a specific point.
	 * 
	 * @param touchPoint Point in overlay coordinates
	 * @param hitThreshold Threshold for anchor hit test
	 * @return 4 for the anchor handle, 3 for the body, 0 for none
	 */
	@Override
	public final int hitTest(PointF touchPoint, float hitThreshold) {
		PointF touchPointInShapeItem = toLocalPoint(touchPoint);

		// Check anchor handle first
		float x = touchPointInShapeItem.x - anchorPoint2.x;
		float y = touchPointInShapeItem.y - anchorPoint2.y;
		// The squared distance is compared with hitThreshold directly, so the threshold is in
		// squared units. The anchor is tested before the body so a corner touch picks the handle.
		if (x * x + y * y < hitThreshold) {
			return 4;
		} else if (hitRect.contains(
				touchPointInShapeItem.x, touchPointInShapeItem.y)) {
			return 3;
		} else {
			return 0;
		}
	}

	@Override
	public final void setSize(IntSize size, float scale) {
		// The reference size is set first because the center is rebuilt from its normalized value
		// against the new size.
		setReferenceSize(size, scale);
		updateCenterFromNormalizedPt();
		updateHitRect();
	}

	/*
	 * true if the rotated outline still overlaps the reference area
	 */
	@Override
	protected final boolean isInsideView() {
		RectF rotateRect = new RectF();
		rotationMatrix = (rotationMatrix != null)?rotationMatrix:new Matrix();
		rotationMatrix.reset();
		rotationMatrix.setRotate(-rotation);
		// mapRect returns the axis-aligned bounds of the rotated outline, so this test is looser
		// than the exact rotated shape. Touching an edge still counts as within.
		rotationMatrix.mapRect(rotateRect, outlineRect);
		rotateRect.offset(center.x, center.y);
		return !(rotateRect.right < 0f)
				&& !(rotateRect.left > size.width)
				&& !(rotateRect.bottom < 0f)
				&& !(rotateRect.top > size.height)
		;
	}/// isInsideView() for ShapeItem


	public final ShapeItem copy(){
		return new ShapeItem(this);
	}/// copy() for ShapeItem


/*  ------              */
/*  Methods for Output  */
/*  ------              */

	@Override
	public final boolean isFlippedX() {
		return filterItem.isFlippedHorizontal();
	}

	@Override
	public final boolean isFlippedY() {
		return filterItem.isFlippedVertical();
	}

	@Override
	public final void toggleFlipX() {
		filterItem.toggleFlipHorizontal();
	}

	@Override
	public final void toggleFlipY() {
		filterItem.toggleFlipVertical();
	}

	/**
	 * Handle touch events for this shape.
	 * Modes: 1 idle, 2 pinch gesture, 3 drag, 4 anchor handle.
	 */
	@Override
	public final /*event handled*/boolean onTouchEvent(MotionEvent event, Shape.TouchListener touchListener) {
		PointF touchPointInOverlay = new PointF(event.getX(), event.getY());

		switch (event.getActionMasked()) {// P=pointer, I=index, N=length
			case MotionEvent.ACTION_DOWN:// P0 down
				break;
			case MotionEvent.ACTION_POINTER_DOWN:// P0/P1 down, I=1
				DebugLog.verbose("onEditSbImgTouchEvent", "MotionEvent.ACTION_POINTER_DOWN");

				// A second finger starts a pinch only from drag mode, and only when the tracker
				// accepts the event.
				if (mode == 3) {
					// create startTouch data
					startTouch = (startTouch!=null)?startTouch:new PinchGestureTracker();
					if (startTouch.updateFromEvent(event, /*bounded*/true)) {
						mode = 2;
					}
				}/// if (mode == 3)
				break;
			case MotionEvent.ACTION_MOVE:// P0/P1 move
				DebugLog.verbose("onEditPhotoTouchEvent", "MotionEvent.ACTION_MOVE");

				//create or reuse newTouch data
				if (mode == 2) {
					currentTouch = (currentTouch!=null)?currentTouch:new PinchGestureTracker();
					currentTouch.updateFromEvent(event, true);
				}

				switch (mode) {
					case 2: // pinch gesture
						// Scale and rotation come from the ratio of finger distances and the
						// integer difference of their angles.
						setScale(
							scale * currentTouch.distance / startTouch.distance
						);

						setRotation(
							rotation
							+ (int) (currentTouch.angle - startTouch.angle)
						);

						PointF currentCenter = currentTouch.getCenter();
						PointF startCenter = startTouch.getCenter();
						moveBy(
							currentCenter.x-startCenter.x,
							currentCenter.y-startCenter.y
						);

						// Saving the current sample makes each move apply only the change since
						// the previous move. The part of the angle change below one degree is
						// kept for the next move.
						currentTouch.angle -= (currentTouch.angle - startTouch.angle) % 1;
						startTouch.copyFrom(currentTouch);
						break;
					case 3: // drag
						// Moves by the delta since the last touch point and then makes this point
						// the new reference.
						moveBy(
							touchPointInOverlay.x - anchorPoint.x,
							touchPointInOverlay.y - anchorPoint.y
						);
						anchorPoint.set(touchPointInOverlay.x, touchPointInOverlay.y);
						break;
					case 4: // anchor handle
						// Scales and rotates by comparing the vectors from the center to the
						// previous and current touch points.
						applyScaleAndRotation(
								new Vector2D(center, anchorPoint),
								new Vector2D(center, touchPointInOverlay)
						);
						anchorPoint.set(touchPointInOverlay.x, touchPointInOverlay.y);
						break;

					default:
						break;
				}
				break;// MotionEvent.ACTION_MOVE
			case MotionEvent.ACTION_POINTER_UP:// P0/P1 up, I=0/1
				DebugLog.verbose("CheckTouch","MotionEvent.ACTION_POINTER_UP... "+ "event.getActionIndex() = " + event.getActionIndex());
				// When pointer 0 lifts out of two, the remaining finger is index 1, so its
				// position is used.
				if(event.getPointerCount() == 2 && event.getActionIndex() == 0){
					touchPointInOverlay.set(event.getX(1), event.getY(1));
				}
				// The center jumps to the remaining finger, and the gesture continues as a drag.
				setCenter(touchPointInOverlay);
				mode = 3; // change to drag mode after 'pinch' gesture
				break;
			case MotionEvent.ACTION_UP:// P0 up
				DebugLog.verbose("CheckTouch","MotionEvent.ACTION_UP...");
				// A drag that ends with the outline fully outside the reference area is reported
				// as a cancel instead of returning to idle.
				if (mode==3 && !isInsideView()){
					touchListener.onTouchCancel();
				} else {
					mode=1;
				}
				break;
			default: break;
		}/// switch (action)

		// Every event is reported as handled.
		return true;
	}/// onTouchEvent() for ShapeItem


	/*
	 * draw shape item to overlay:
	 * 1, draw overlay of shape item.
	 */
	@Override
	public final void drawOverlay(Canvas canvas, SeekBarPainter p) {

		// The selection outline and handle are drawn only when no gesture is in progress.
		switch (mode){
			case 3:
			case 4:
			case 2:
				break;
			default:
				canvas.save();
				{
					//move to center
					canvas.translate(center.x, center.y);
					canvas.rotate(rotation);

					//draw outline and ...
					{
						p.drawSelectionRect(canvas, outlineRect);

		   	        	/*
		   	        	 * draw handle for anchor
		   	        	 */
						float xAnchor = anchorPoint2.x;
						float yAnchor = anchorPoint2.y;
						canvas.save();
						{
							canvas.translate(
									xAnchor - p.handleSize,
									yAnchor - p.handleSize
							);
							p.cornerHandle.draw(canvas);
						}
						canvas.restore();
					}
				}
				canvas.restore();
				break;
		}/// switch
	}/// drawOverlay()


	/*
	 * draw shape item:
	 * 1, draw base(without bitmap) of shape item;
	 * 2, clip bitmap by clip paths of shape item;
	 * 3, draw bitmap
	 */
	@Override
	public final void draw(Canvas canvas, boolean shouldAllocateAndDrawPoolBm) {
		if (provider == null) {
			return;
		}
		final Bitmap  bookmarkBitmap= provider.getBitmap(this);
		final Bitmap overlayBitmap = provider.getOverlay();
		final Rect overlayRect = provider.getOverlayRect();
		final float effectiveScale = getTotalScale();
		// Nothing is drawn without a provider or a live bitmap.
		if (bookmarkBitmap == null || bookmarkBitmap.isRecycled()) {
			return;
		}

		//create paints for draw
		switch (style.mode) {
			// Mode 0 draws only a filled silhouette in the shadow color. Mode 1 draws a solid
			// border in style.color. Mode 2 adds the dashed stroke on top of the bitmap.
			case 0:
				borderPaint.setStyle(Paint.Style.FILL);

				shadow.applyTo(
						borderPaint,
						filterItem.flipHorizontal,
						filterItem.flipVertical
				);
				borderPaint.setColor(shadow.color);
				break;

			case 1:
				borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				// The stroke is centred on the path, and the bitmap drawn afterwards covers the
				// inner half. Doubling the width leaves about borderWidth of border visible
				// outside the shape.
				borderPaint.setStrokeWidth(style.outline.borderWidth * 2);
				borderPaint.setStrokeJoin(Paint.Join.MITER);

				shadow.applyTo(
						borderPaint,
						filterItem.flipHorizontal,
						filterItem.flipVertical
				);
				borderPaint.setColor(style.color);
				break;

			case 2:
				borderPaint.setStyle(Paint.Style.FILL);

				shadow.applyTo(
						borderPaint,
						filterItem.flipHorizontal,
						filterItem.flipVertical
				);
				borderPaint.setColor(shadow.color);

				strokePaint.setColor(style.color);
				break;

			default:
				break;
		}/// switch (style.mode)/// case : paint

		// With shouldAllocateAndDrawPoolBm, these passes work on copies, so the shadow, alpha and
		// xfermode changes below do not touch the item's own paints.
		final Paint bP = (shouldAllocateAndDrawPoolBm)?(new Paint(borderPaint)):(borderPaint);
		final Paint sP = (shouldAllocateAndDrawPoolBm)?(new Paint(strokePaint)):(strokePaint);
		final Paint bmP = (shouldAllocateAndDrawPoolBm)?(new Paint(bitmapPaint)):(bitmapPaint);

		/*
		 * do draw
		 */
		canvas.save();
		{
			//move to center
			canvas.translate(center.x, center.y);
			//rotate at center
			canvas.rotate(rotation);
			//scale including flip
			canvas.save();
			{
				// The flip factors multiply the scale, so a flipped axis mirrors the shape and the
				// bitmap together.
				float sx = filterItem.flipHorizontal * effectiveScale;
				float sy = filterItem.flipVertical * effectiveScale;
				canvas.scale(sx, sy);
				DebugLog.verbose("CheckScale", "mScale = " + scale + ", effectiveScale = " + effectiveScale);
				switch (style.mode) {
					case 0:
						if (!shadow.disabled) {
							//draw filled outline as shadows
							canvas.drawPath(path, bP);
						}
						break;

					case 1:
						canvas.drawPath(path, bP);
						break;

					case 2:
						if (!shadow.disabled) {
							//draw filled outline as shadows
							canvas.drawPath(path, bP);
							//draw stroke with shadow
							sP.setShadowLayer(
									shadow.blurRadius,
									shadow.offset*filterItem.flipHorizontal,
									shadow.offset*filterItem.flipVertical,
									shadow.color
							);
							canvas.drawPath(path, sP);
							sP.setShadowLayer(0f, 0f, 0f, 0);
						}
						break;

					default:
						break;
				}/// switch (style.mode)/// draw : paint

				//draw bitmap at frame of Path
				if (shouldAllocateAndDrawPoolBm) {
					//use SRC_IN to discard shadow and draw bitmap
					//use SRC_ATOP to add brightness on bitmap
					final PorterDuffXfermode porterDuffXfermodeSRCIN = new PorterDuffXfermode (PorterDuff.Mode.SRC_IN);
					final PorterDuffXfermode porterDuffXfermodeSRCATOP = new PorterDuffXfermode (PorterDuff.Mode.SRC_ATOP);

					int count;
					// The two-argument saveLayer only exists from Lollipop on. Older releases need
					// the flag variant.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
						count = canvas.saveLayer(baseRect, null);
					else
						count = canvas.saveLayer(baseRect, null, Canvas.ALL_SAVE_FLAG);

					// The layer is new, so the earlier shadow pass is not in it. Drawing the path
					// here creates an alpha mask, and SRC_IN then keeps the bitmap only where the
					// mask is.
					canvas.drawPath(path, bmP);

					RectF lRectF = imageRect == null ? baseRect : imageRect;

					//use SRC_IN
					bmP.setXfermode(porterDuffXfermodeSRCIN);
					bmP.setColorFilter(filterItem.colorFilter); //color matrix
					// The crop region's rect selects which part of the source bitmap fills the
					// shape.
					canvas.drawBitmap(bookmarkBitmap, currentShape.getBounds(), lRectF, bmP);
					// The color filter is cleared before the brightness overlay so the overlay is
					// not run through the color matrix.
					bmP.setColorFilter(null);
					//use SRC_ATOP
					if ((filterItem.brightness != 0) && (overlayBitmap != null) && (!overlayBitmap.isRecycled())) {
						bmP.setXfermode(porterDuffXfermodeSRCATOP);
						bmP.setAlpha(filterItem.brightness);
						canvas.drawBitmap(overlayBitmap, overlayRect, baseRect, bmP);
					}
					// Alpha and xfermode are reset so a shared bitmapPaint is unchanged for the
					// next draw.
					bmP.setAlpha(255);
					bmP.setXfermode(null);

					canvas.restoreToCount(count);
				} else {
					canvas.save();
					{
						canvas.clipPath(path);
						{
							bmP.setColorFilter(filterItem.colorFilter); //color matrix
							canvas.drawBitmap(bookmarkBitmap,
									currentShape.getBounds(), imageRect == null ? baseRect : imageRect, bmP);
							bmP.setColorFilter(null);

							if ((filterItem.brightness != 0) && (overlayBitmap != null) && (!overlayBitmap.isRecycled())) {
								bmP.setAlpha(filterItem.brightness);
								canvas.drawBitmap(overlayBitmap, overlayRect, baseRect, bmP);
							}
							bmP.setAlpha(255);
						}
					}
					canvas.restore();
				}

				switch (style.mode) {
					case 2:
						//-> draw stroke on bitmap.
						canvas.drawPath(path, sP);
						break;
					default:
						break;
				}/// switch (style.mode)/// draw : stroke
			}
			canvas.restore();
		}
		canvas.restore();
	}/// draw() for ShapeItem


	/**
	 * Get the shape type.
	 */
	@Override
	public final int getType() {
		return 0;
	}
}
