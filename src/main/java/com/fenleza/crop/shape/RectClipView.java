/*
 * An Android View that draws a bitmap scaled into a requested area and lays a crop rectangle over
 * it. The user can drag any of the four edges or move the whole rectangle. The constructor fits
 * the bitmap into `bitmapRect`, derives `bitmapScale`, line widths and touch sizes, and places the
 * first `clipRect`. `onTouchEvent` picks a mode on ACTION_DOWN and stores it in `touchMode` and
 * `touchPoint`. On ACTION_MOVE it clamps the dragged edge against `bitmapRect` and `minClipSize`,
 * reshapes to the target ratio when one is set, rebuilds `gridLines` and invalidates. `getClipSrc`
 * maps `clipRect` back to bitmap pixels, the inverse of the constructor's mapping. Most geometry
 * fields are filled only when the constructor receives a non-null bitmap.
 */
package com.fenleza.crop.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.rect.geometry.RectGeometry;

public final class RectClipView extends View{
    //-----------------------------------
    // member objects
    //-----------------------------------

    private Paint strokePaint = null;
    /**
     * Shared by the translucent mask and the edge handles; `onDraw` sets its color before each of
     * the two uses.
     */
    private Paint fillPaint = null;
    /**
     * Filtering and dithering smooth the scaled bitmap; `setColorFilter` also installs its filter
     * here.
     */
    private Paint bitmapPaint = null;

    /**
     * When null, `onDraw` draws nothing and `getClipSrc` returns an empty Rect.
     */
    public Bitmap bitmap = null;
    /**
     * Covers the whole bitmap, so `drawBitmap` scales the entire image into `bitmapRect`.
     */
    private Rect bitmapSrcRect = null;
    /**
     * View-space area where the bitmap is drawn; `clipRect` lives in the same coordinates and edge
     * drags keep it inside this rectangle.
     */
    private RectF bitmapRect = null;
    /**
     * These four sizes are the shorter side of the requested image size times the ratio constants;
     * a shorter side of 1000 gives grid 2, border 10, circle 20 and tolerance 100.
     */
    private float gridLineWidth = 0f;
    private float borderWidth = 0f;
    private float circleRadius = 0f;
    private float touchTolerance = 0f;
    /**
     * Sixteen floats in x0,y0,x1,y1 groups, four segments for `Canvas.drawLines`; they must be
     * rebuilt whenever `clipRect` changes.
     */
    private float [] gridLines = null;

    /**
     * Smallest width and height that edge drags may leave; recomputed from `bitmapRect` and the
     * target ratio by `updateMinClipSize`.
     */
    private AspectRatio minClipSize = null;
    private RectF clipRect = null;
    /**
     * Pointer position at the last handled event; moves are applied as deltas from it.
     */
    private PointF touchPoint = null;
    private int touchMode = 0;//one of the MODE_ constants

    /**
     * Bitmap pixels per view unit; a bitmap 2000 px wide drawn 1000 units wide gives 2.
     */
    private float bitmapScale = 1f;
    /**
     * Null means free-form cropping with no ratio lock.
     */
    private AspectRatio targetArSize = null;
    private OnClipRegionChangeListener clipRegionListener = null;

    //-----------------------------------
    // methods
    //-----------------------------------

    private static AspectRatio createMinClipSize(float width, float ar){
        // `width` becomes the longer side and the shorter one follows from `ar`; width 200 with ar
        // 2 gives 200x100, and with ar 0.5 gives 100x200.
        AspectRatio minSize = new AspectRatio();
        if (ar == 1f) {
            minSize.set(width, width);
        } else if (ar > 1f) {
            minSize.set(width, width/ar);
        } else {
            minSize.set(ar * width, width);
        }
        return minSize;
    }

    //-----------------------------------
    // create size for ratio
    //-----------------------------------

    public static IntSize createSizeForRatio(int width, float ar){
        // Same rule as `createMinClipSize`, rounded to ints; width 1000 with ar 1.5 gives
        // 1000x667, and with ar 0.75 gives 750x1000.
        IntSize sf = new IntSize();
        if (ar == 1f) {
            sf.set(width, width);
        } else if (ar > 1f) {
            sf.set(width, Math.round(width/ar));
        } else {
            sf.set(Math.round(ar*width), width);
        }
        return sf;
    }

    //-----------------------------------
    // update min clip size
    //-----------------------------------

    private void updateMinClipSize(){
        //1.set length of minimum edge-----------------
        float corner_cropSquareLength;
        // Half of the shorter side of the drawn bitmap becomes the longer side of the minimum; a
        // 1000x600 `bitmapRect` at ratio 1.5 gives a 300x200 minimum.
        if (bitmapRect.width() > bitmapRect.height()) {//bitmapRect.width > bitmapRect.height
            corner_cropSquareLength = bitmapRect.height() * CROPPING_SQUARE_ZOOM_RATIO;
        } else {
            corner_cropSquareLength = bitmapRect.width() * CROPPING_SQUARE_ZOOM_RATIO;
        }
        //2.set minClipSize-----------------------
        this.minClipSize = createMinClipSize(corner_cropSquareLength, getTargetAr());
    }

    //-----------------------------------
    // set ar
    //-----------------------------------

    public final void setTargetArSize(AspectRatio arSize) {
        // Does not recompute `minClipSize` or reshape `clipRect`; `adjustClipRect` does both.
        this.targetArSize = arSize;
    }

    private float getTargetAr(){
        // With no ratio set, 1 is returned, so the minimum clip size is square.
        if (targetArSize == null) {
            return 1f;
        } else {
            // For example 16 by 9 gives about 1.78.
            return targetArSize.width / targetArSize.height;
        }
    }

    //-----------------------------------
    // adjust clip rect
    //-----------------------------------

    public final void adjustClipRect(){
        //1.update min clip size---------------------------------
        updateMinClipSize();

        //2.adjust clipRect------------------------------------------
        if (targetArSize == null) {
            //2.1 lower bound
            //--> clip-width
            if (this.clipRect.width() < minClipSize.width) {
                //1.1-lower bound
                float tempLeft = clipRect.centerX() - minClipSize.width * 0.5f;
                // Free-form widening keeps the old center when it can: a clip from 100 to 140 with
                // a minimum of 100 becomes 70 to 170, shifted right if the left end falls before
                // the bitmap.
                if (tempLeft < bitmapRect.left) {
                    tempLeft = bitmapRect.left;
                }
                //1.1-upper bound
                float tempRight = tempLeft + minClipSize.width;
                if (tempRight > bitmapRect.right) {
                    tempRight = bitmapRect.right;
                }
                // Recomputing left from the possibly clamped right keeps the width exactly the
                // minimum; with the bitmap's right at 150 the range becomes 50 to 150.
                tempLeft = tempRight - minClipSize.width;

                clipRect.left = tempLeft;
                clipRect.right = tempRight;
            }

            //2.2 lower bound
            //--> clip-height
            if (this.clipRect.height() < minClipSize.height) {
                //2.2-lower bound
                float tempTop = clipRect.centerY() - minClipSize.height * 0.5f;
                // Same centered widening as for the width, applied vertically against the bitmap's
                // top and bottom.
                if (tempTop < bitmapRect.top) {
                    tempTop = bitmapRect.top;
                }
                //2.2-upper bound
                float tempBottom = tempTop + minClipSize.height;
                if (tempBottom > bitmapRect.bottom) {
                    tempBottom = bitmapRect.bottom;
                }
                tempTop = tempBottom - minClipSize.height;

                clipRect.top = tempTop;
                clipRect.bottom = tempBottom;
            }
        } else {//[notice] targetArSize != null
            // With a ratio set, the reshaping is delegated to `RectGeometry.adjustRectToRatio`
            // with `bitmapRect` as the bound; `minClipSize` is not applied in this branch.
            clipRect.set(RectGeometry.adjustRectToRatio(clipRect, getTargetAr(), bitmapRect));
        }

        //3.update grid lines-----------------------------------------
        updateGridLines();
    }

    //-----------------------------------
    // update grid lines
    //-----------------------------------

    private void updateGridLines(){
        // Thirds of the clip; a width of 300 puts the vertical lines at left+100 and right-100.
        final float OFFSET_FOR_VERTICAL = clipRect.width() / 3f;
        final float OFFSET_FOR_HORIZONTAL = clipRect.height() / 3f;

        // Segment order is left vertical, right vertical, top horizontal, then bottom horizontal.
        gridLines = new float[] {
                clipRect.left+OFFSET_FOR_VERTICAL, clipRect.top, clipRect.left+OFFSET_FOR_VERTICAL, clipRect.bottom,//左竖线
                clipRect.right-OFFSET_FOR_VERTICAL, clipRect.top, clipRect.right-OFFSET_FOR_VERTICAL, clipRect.bottom,//右竖线
                clipRect.left, clipRect.top+OFFSET_FOR_HORIZONTAL, clipRect.right, clipRect.top+OFFSET_FOR_HORIZONTAL,//上横线
                clipRect.left, clipRect.bottom-OFFSET_FOR_HORIZONTAL, clipRect.right, clipRect.bottom-OFFSET_FOR_HORIZONTAL,//下横线
        };
    }

    //-----------------------------------
    // constructor
    //-----------------------------------

    @SuppressWarnings("deprecation")
    public RectClipView(Context context, IntSize requestedImageSize, Rect currentClipRect,
                    AspectRatio wantedRatio, Bitmap requestedBitmap){
        super(context);

        //-----------------------------------
        //1.init all variables
        //-----------------------------------
        //1.1-----------------------------------
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        //1.2-----------------------------------
        setTargetArSize(wantedRatio);

        //-----------------------------------
        //2.init by parameters and view's size
        //-----------------------------------
        //2.1-----------------------------------
        bitmap = requestedBitmap;

        //2.2-----------------------------------
        if (bitmap != null) {
            bitmapSrcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

            DebugLog.verbose("CheckBitmap", "mBitmap != null");

            // `requestedImageSize` must be non-null whenever a bitmap is passed.
            final float MIN_SIDE = requestedImageSize.getMinSide();

            //2.2.1 paint thickness-----------------------------------
            gridLineWidth = MIN_SIDE * GRID_LINE_W_RATIO;
            borderWidth = MIN_SIDE * BORDER_WIDTH_RATIO;

            //2.2.2 circle radius (join point of line)-----------------------------------
            circleRadius = MIN_SIDE * JOIN_POINT_CIRCLE_ZOOM_RATIO;
            touchTolerance = MIN_SIDE * TOUCH_TOLERANCE_RATIO;

            //2.2.3 bitmap rect-----------------------------------
            //calculate
            bitmapRect = RectGeometry.fitRectF(bitmap.getWidth() *1f / bitmap.getHeight(),
                    requestedImageSize.width, requestedImageSize.height);

            // Only widths are compared; the height scale matches as long as `bitmapRect` keeps the
            // bitmap's ratio, which is what `fitRectF` is given.
            bitmapScale = bitmap.getWidth() *1f / bitmapRect.width();

            //2.2.4 clip rect-----------------------------------
            if (this.clipRect == null) {
                // Reused when already present, so other holders of the object see the same
                // instance.
                this.clipRect = new RectF();
            }
            RectF requestedClipRect = null;
            if (currentClipRect != null) {
                // Converts a clip given in bitmap pixels to view units; with scale 2, a left of
                // 400 becomes 200 before the offset is added.
                requestedClipRect = new RectF(
                        currentClipRect.left / bitmapScale, currentClipRect.top / bitmapScale,
                        currentClipRect.right / bitmapScale, currentClipRect.bottom / bitmapScale
                );
            }
            if (requestedClipRect != null){
                //1.use given cropping square
                final float OFFSET_X = bitmapRect.left;
                final float OFFSET_Y = bitmapRect.top;
                // Adding the `bitmapRect` origin is the inverse of the subtraction in
                // `getClipSrc`.
                requestedClipRect.offset(OFFSET_X, OFFSET_Y);

                // The given rect is used as is, with no check against `minClipSize`, `bitmapRect`
                // or the target ratio.
                clipRect.set(requestedClipRect);
            } else {//[notice] requestedClipRect == null
                if (this.targetArSize == null) {//use bitmap rect as clip rect
                    // Free-form start: the whole image is selected.
                    clipRect.set(bitmapRect);
                } else {//calculate a initial clip rect
                    final float BITMAP_WIDTH = bitmapRect.width();
                    final float BITMAP_HEIGHT = bitmapRect.height();
                    // The result is computed at the origin from the bitmap size alone, hence the
                    // offset that follows.
                    RectF initClipRect = RectGeometry.fillRectF(getTargetAr(), BITMAP_WIDTH, BITMAP_HEIGHT);
                    final float OFFSET_X = bitmapRect.left;
                    final float OFFSET_Y = bitmapRect.top;
                    initClipRect.offset(OFFSET_X, OFFSET_Y);

                    clipRect.set(initClipRect);
                }
            }

            //2.2.5-----------------------------------
            updateGridLines();

            //2.2.6-----------------------------------
            updateMinClipSize();
        }
    }

    //-----------------------------------
    // Color Filter
    //-----------------------------------

    public final void setColorFilter(ColorFilter colorFilter){
        // Does not invalidate; the filter shows on the next draw.
        if (bitmapPaint != null)
            bitmapPaint.setColorFilter(colorFilter);
    }

    //-----------------------------------
    // constrain to aspect
    //-----------------------------------

    /**
     * Adjust clip rect according to touchMode and the target aspect ratio.
     */
    private void constrainToAspect(){
        // After a side edge moves, the height is recomputed from the width (width/ar); with ar 2
        // and width 400 the height becomes 200.
        final float ar = getTargetAr();
        switch (touchMode) {
            case 1://LEFT
            case 3://RIGHT
                //1.height that matches the target ratio
                float clipRectLength = (clipRect.right - clipRect.left) / ar;

                //2.fit the clip-rect height to clipRectLength
                float clipRectCurrentHeight = clipRect.height();

                // The needed height is taller than the current one, so the rect must grow
                // vertically.
                if (clipRectLength > clipRectCurrentHeight) {
                    //2.1 -> limit the height to the bitmap rect if needed
                    if (clipRectLength > bitmapRect.height()) {
                        // When the height is capped at the bitmap height, the width is recomputed
                        // from it and anchored at the edge opposite the drag. With ar 2, width 900
                        // and bitmap height 400, the width becomes 800 and LEFT sets left = right
                        // - 800.
                        clipRectLength = bitmapRect.height();
                        //做成mAr的矩形
                        final float WIDTH_FOR_FIT = clipRectLength * ar;

                        if (touchMode == 1) {//LEFT
                            clipRect.left = clipRect.right - WIDTH_FOR_FIT;
                        } else {//RIGHT
                            clipRect.right = clipRect.left + WIDTH_FOR_FIT;
                        }
                    }

                    //2.2 -> grow the height around the center, kept inside the bitmap rect
                    if (clipRectLength != clipRectCurrentHeight) {
                        // Grows around the center: bottom is clamped first, top is derived from it
                        // and clamped, then bottom is recomputed for an exact height. With center
                        // 300, length 200 and bitmap bottom 350, this gives 150 to 350.
                        final float CANDIDATE_BOTTOM = clipRect.centerY() + clipRectLength * 0.5f;
                        clipRect.bottom = CANDIDATE_BOTTOM < bitmapRect.bottom ? CANDIDATE_BOTTOM : bitmapRect.bottom;

                        final float CANDIDATE_TOP = clipRect.bottom - clipRectLength;
                        clipRect.top = CANDIDATE_TOP > bitmapRect.top ? CANDIDATE_TOP : bitmapRect.top;

                        clipRect.bottom = clipRect.top + clipRectLength;
                    }
                } else {
                    //2.3 -> shrink the height around the center
                    final float CANDIDATE_TOP = clipRect.centerY() - clipRectLength * 0.5f;
                    // Shrinking around the center stays inside the old extent, so no bitmap clamp
                    // is needed here.
                    clipRect.top = CANDIDATE_TOP;

                    final float CANDIDATE_BOTTOM = clipRect.top + clipRectLength;
                    clipRect.bottom = CANDIDATE_BOTTOM;
                }

                break;
            // TOP and BOTTOM drags mirror the side case: the width is derived from the height
            // (height*ar) and grows or shrinks horizontally.
            case 2://TOP
            case 4://BOTTOM
                //1.width that matches the target ratio
                float clipRectWidth = (clipRect.bottom - clipRect.top) * ar;

                //2.fit the clip-rect width to clipRectWidth
                float clipRectCurrentWidth = clipRect.width();

                if (clipRectWidth > clipRectCurrentWidth) {
                    //2.1 -> limit the width to the bitmap rect if needed
                    if (clipRectWidth > bitmapRect.width()) {
                        // A capped width sets the height from it, keeping bottom for a TOP drag
                        // and top for a BOTTOM drag.
                        clipRectWidth = bitmapRect.width();
                        //做成mAr的矩形
                        final float HEIGHT_FOR_FIT = clipRectWidth / ar;

                        if (touchMode == 2) {//TOP
                            clipRect.top = clipRect.bottom - HEIGHT_FOR_FIT;
                        } else {//BOTTOM
                            clipRect.bottom = clipRect.top + HEIGHT_FOR_FIT;
                        }
                    }

                    //2.2 -> grow the width around the center, kept inside the bitmap rect
                    if (clipRectWidth != clipRectCurrentWidth) {
                        // Same clamp, derive, clamp, recompute sequence horizontally, so the final
                        // width is exact.
                        final float CANDIDATE_RIGHT = clipRect.centerX() + clipRectWidth * 0.5f;
                        clipRect.right = CANDIDATE_RIGHT < bitmapRect.right ? CANDIDATE_RIGHT : bitmapRect.right;

                        final float CANDIDATE_LEFT = clipRect.right - clipRectWidth;
                        clipRect.left = CANDIDATE_LEFT > bitmapRect.left ? CANDIDATE_LEFT : bitmapRect.left;

                        clipRect.right = clipRect.left + clipRectWidth;
                    }
                } else {
                    //2.3 -> shrink the width around the center
                    final float CANDIDATE_LEFT = clipRect.centerX() - clipRectWidth * 0.5f;
                    // Shrinks around the horizontal center inside the old extent.
                    clipRect.left = CANDIDATE_LEFT;

                    final float CANDIDATE_RIGHT = clipRect.left + clipRectWidth;
                    clipRect.right = CANDIDATE_RIGHT;
                }

                break;
        }
    }

    //-----------------------------------
    // Configure touch
    //-----------------------------------

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        //1.get touch event's parameters-----------------
        final float TOUCH_X = event.getX();
        final float TOUCH_Y = event.getY();

        //2.
        boolean touchedVertex = false;//XXX: for ACTION_DOWN

        //3.
        boolean requestInvalidate = false;//XXX: for ACTION_MOVE

        //4.judge on the action------------------------------------------------
        switch (event.getAction()) {
            //-----case: ACTION_DOWN-----
            case MotionEvent.ACTION_DOWN:
                // Notified on every ACTION_DOWN, before hit testing, even when the touch misses
                // the clip.
                OnClipRegionChangeListener listener = this.clipRegionListener;
                if (listener != null)
                    listener.onClipRegionChanged();//notify when a touch starts adjusting the clip-region

                //-----------------------------------
                DebugLog.verbose("CheckTouch", "MotionEvent.ACTION_DOWN...");
                // Returning false with no clip declines the gesture, so no further events arrive
                // for it.
                if (clipRect == null)
                    return false;

                //XXX:for touch condition of four sides
                final float CLIP_W = clipRect.width();
                final float CLIP_H = clipRect.height();
                final float MIN_OF_CLIP_WH = (CLIP_W > CLIP_H) ? CLIP_H : CLIP_W;
                // The hot zone is 20% of the clip's shorter side; a 500x300 clip gives 60. Edge
                // bands reach `touchTolerance` outward and the hot zone inward, and exclude the
                // hot-zone length at each end.
                final float EDGE_HOTZONE = MIN_OF_CLIP_WH * HOTZONE_RATIO_FOR_EDGE_CLICK;

                //touched one of the four edges
                if ((clipRect.left - touchTolerance < TOUCH_X) && (TOUCH_X < clipRect.left+EDGE_HOTZONE) &&
                        (clipRect.top+EDGE_HOTZONE < TOUCH_Y) && (TOUCH_Y < clipRect.bottom-EDGE_HOTZONE)) {
                    // Literals here equal the MODE_ constants (1 is `MODE_LEFT`). The tests run
                    // left, right, top, bottom, so when bands overlap on a narrow clip the earlier
                    // one wins.
                    touchMode = 1;
                    touchedVertex = true;

                } else if ((clipRect.right-EDGE_HOTZONE < TOUCH_X) && (TOUCH_X < clipRect.right+touchTolerance) &&
                        (clipRect.top+EDGE_HOTZONE < TOUCH_Y) && (TOUCH_Y < clipRect.bottom-EDGE_HOTZONE)) {
                    touchMode = 3;
                    touchedVertex = true;

                } else if ((clipRect.top - touchTolerance < TOUCH_Y) && (TOUCH_Y < clipRect.top+EDGE_HOTZONE) &&
                        (clipRect.left+EDGE_HOTZONE < TOUCH_X) && (TOUCH_X < clipRect.right-EDGE_HOTZONE)) {
                    touchMode = 2;
                    touchedVertex = true;

                } else if ((clipRect.bottom-EDGE_HOTZONE < TOUCH_Y) && (TOUCH_Y < clipRect.bottom+touchTolerance) &&
                        (clipRect.left+EDGE_HOTZONE < TOUCH_X) && (TOUCH_X < clipRect.right-EDGE_HOTZONE)) {
                    touchMode = 4;
                    touchedVertex = true;

                }

                //touched inside the clip rect
                if (!touchedVertex && clipRect.contains(TOUCH_X, TOUCH_Y)) {
                    // Tested after the edge bands, so interior points inside a band count as edge
                    // grabs. Points near corners fall through to here or to no mode.
                    touchMode = 9;
                    touchedVertex = true;
                }

                if (!touchedVertex) {
                    touchMode = 0;
                }

                // `touchPoint` is set only when a mode was chosen; the move branches read it.
                if (touchMode != MODE_NONE) {//create touchPoint
                    if (this.touchPoint == null)
                        this.touchPoint = new PointF();
                    this.touchPoint.set(TOUCH_X, TOUCH_Y);
                }

                DebugLog.verbose("CheckTouch", "mClickPos = " + touchMode);
                break;

            //-----case: ACTION_MOVE-----
            case MotionEvent.ACTION_MOVE:
                DebugLog.verbose("CheckTouch", "MotionEvent.ACTION_MOVE...x = " + TOUCH_X);

                switch (touchMode) {
                    case MODE_LEFT: //点击左边中间
                        // `touchPoint` follows the pointer even when the edge is clamped, so after
                        // hitting a bound the edge responds to the next motion at once.
                        float toTheLeft = TOUCH_X - touchPoint.x;
                        touchPoint.x = TOUCH_X;

                        // Left moves between the bitmap's left and right minus the minimum width;
                        // with right 500 and a minimum of 150 it can reach at most 350.
                        float newClipRectLeft = clampEdge(
                                clipRect.left, toTheLeft, bitmapRect.left,
                                clipRect.right - minClipSize.width
                        );

                        // Reshaping and redrawing happen only when the edge really moved.
                        requestInvalidate = clipRect.left != newClipRectLeft;
                        if (requestInvalidate) {
                            clipRect.left = newClipRectLeft;
                            // `constrainToAspect` may then move the other axis, or this same edge
                            // when the bitmap caps the size.
                            if (targetArSize != null)
                                constrainToAspect();
                        }

                        break;

                    case MODE_TOP: //点击上方中间
                        float toTheTop = TOUCH_Y - touchPoint.y;
                        touchPoint.y = TOUCH_Y;

                        float newClipRectTop = clampEdge(
                                clipRect.top, toTheTop, bitmapRect.top,
                                clipRect.bottom - minClipSize.height
                        );

                        requestInvalidate = clipRect.top != newClipRectTop;
                        if (requestInvalidate) {
                            clipRect.top = newClipRectTop;
                            if (targetArSize != null)
                                constrainToAspect();
                        }

                        break;

                    case MODE_RIGHT://点击右边中间
                        float toTheRight = TOUCH_X - touchPoint.x;
                        touchPoint.x = TOUCH_X;

                        // Right moves between left plus the minimum width and the bitmap's right.
                        float newClipRectRight = clampEdge(
                                clipRect.right, toTheRight, clipRect.left + minClipSize.width,
                                bitmapRect.right
                        );

                        requestInvalidate = clipRect.right != newClipRectRight;
                        if (requestInvalidate) {
                            clipRect.right = newClipRectRight;

                            if (targetArSize != null)
                                constrainToAspect();
                        }

                        break;

                    case MODE_BOTTOM://点击下方中间
                        float toTheBottom = TOUCH_Y - touchPoint.y;
                        touchPoint.y = TOUCH_Y;

                        float newClipRectBottom = clampEdge(
                                clipRect.bottom, toTheBottom, clipRect.top + minClipSize.height,
                                bitmapRect.bottom
                        );

                        requestInvalidate = clipRect.bottom != newClipRectBottom;
                        if (requestInvalidate) {
                            clipRect.bottom = newClipRectBottom;

                            if (targetArSize != null)
                                constrainToAspect();
                        }

                        break;

                    case MODE_OFFSET_BY_MOVING_INSIDE://点击裁剪区域内
                        // The pair holds a dx/dy delta, not a ratio.
                        AspectRatio offset = new AspectRatio(
                                TOUCH_X - touchPoint.x, TOUCH_Y - touchPoint.y
                        );
                        touchPoint.set(TOUCH_X, TOUCH_Y);

                        // `RectGeometry.clampOffset` receives the clip and bitmap rects and its
                        // result is used as the applied delta; size and ratio are unchanged by a
                        // move.
                        offset = RectGeometry.clampOffset(offset, clipRect, bitmapRect);

                        requestInvalidate = offset.width != 0f || offset.height != 0f;

                        if (requestInvalidate) {
                            clipRect.offset(offset.width, offset.height);
                        }

                        break;
                }
                // Grid lines are rebuilt before invalidating so the next `onDraw` uses segments
                // matching `clipRect`.
                if (requestInvalidate) {
                    updateGridLines();
                    invalidate();
                }
                break;

            //-----case: ACTION_CANCEL || ACTION_UP-----
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ends the gesture, so the following return yields false.
                touchMode = MODE_NONE;
                break;
        }

        // True while a mode is active, so a gesture that starts on the clip keeps delivering MOVE
        // events; a DOWN outside the clip returns false.
        return touchMode != MODE_NONE;
    }

    //-----------------------------------
    // on draw
    //-----------------------------------

    @SuppressWarnings("deprecation")
    @Override
    protected final void onDraw(Canvas canvas) {
        //1.
        super.onDraw(canvas);
        DebugLog.verbose("CheckBitmap", "RectClipView.onDraw()");

        //2.raw image-----------------------------------
        if (bitmap != null) {//[notice] bitmap != null -> bitmapRect != null;
            //2.1 draw bitmap
            canvas.drawBitmap(bitmap, bitmapSrcRect, bitmapRect, bitmapPaint);

            canvas.save();
            // `clipOutRect` exists from API 26; older levels use the DIFFERENCE op. Both exclude
            // `clipRect`, so the mask is painted only outside it.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipOutRect(clipRect);
            } else {
                canvas.clipRect(clipRect, Region.Op.DIFFERENCE);
            }

            //2.2 draw translucent mask outside the clip rect
            fillPaint.setColor(0x88FFFFFF);
            // Translucent white over the bitmap area, minus the excluded clip.
            canvas.drawRect(bitmapRect, fillPaint);

            // Restore drops the exclusion before the grid and border are drawn.
            canvas.restore();

            //3.clip paths-----------------------------------
            //3.1 strokePaint
            canvas.save();
            // Clipping to the rect hides the outer half of the border stroke, which is centered on
            // the edge, so about half of `borderWidth` shows.
            canvas.clipRect(clipRect);

            //grid lines
            strokePaint.setStrokeWidth(gridLineWidth);
            strokePaint.setColor(0xFFFFFFFF);
            canvas.drawLines(gridLines, strokePaint);

            //draw border
            strokePaint.setStrokeWidth(borderWidth);
            strokePaint.setColor(0xCC00FF00);
            canvas.drawRect(clipRect, strokePaint);

            // The handle circles after this are drawn unclipped at the middle of each edge,
            // matching the four edge drag modes.
            canvas.restore();

            //3.2 fillPaint

            //circles
            fillPaint.setColor(0xCC00FF00);
            //topCenterCircle
            canvas.drawCircle((clipRect.centerX()), clipRect.top, circleRadius, fillPaint);
            //bottomCenterCircle
            canvas.drawCircle((clipRect.centerX()), clipRect.bottom, circleRadius, fillPaint);
            //leftCenterCircle
            canvas.drawCircle(clipRect.left, (clipRect.centerY()), circleRadius, fillPaint);
            //rightCenterCircle
            canvas.drawCircle(clipRect.right, (clipRect.centerY()), circleRadius, fillPaint);
        }
    }

    //-----------------------------------
    // on clip region changed
    //-----------------------------------

    public interface OnClipRegionChangeListener {
        /**
         * Fired at the start of each touch (ACTION_DOWN), not after each move.
         */
        void onClipRegionChanged();
    }

    public final void setOnClipRegionChangeListener(OnClipRegionChangeListener listener){
        // Holds a single listener; a new call replaces the previous one.
        clipRegionListener = listener;
    }

    //-----------------------------------
    // get cropping bitmap's region
    //-----------------------------------

    public final Rect getClipSrc() {
        if (null != bitmap) {
            //calculate cropping bitmap's parameters
            int bitmapW = bitmap.getWidth();
            int bitmapH = bitmap.getHeight();

            // Subtracts the bitmap origin, then scales to pixels; with `bitmapRect.left` 40, clip
            // left 140 and scale 2 this gives 200.
            int left = (int) Math.round((clipRect.left -
                    bitmapRect.left)*bitmapScale);
            int top = (int) Math.round((clipRect.top -
                    bitmapRect.top)*bitmapScale);
            // Right and bottom are the rounded origin plus the separately rounded size, so the
            // pixel size does not depend on how the position rounds.
            int right = (int) (left + Math.round(clipRect.width()*bitmapScale));
            int bottom = (int) (top + Math.round(clipRect.height()*bitmapScale));

            //protect to avoid index out of bounds
            if(left <0)
                left =0;

            if(top <0)
                top =0;

            // Clamps the result into the bitmap in case rounding or float drift pushes it past an
            // edge.
            if(right >bitmapW)
                right =bitmapW;

            if(bottom >bitmapH)
                bottom =bitmapH;

            return new Rect(left, top, right, bottom);
        } else {
            // Without a bitmap an empty Rect is returned.
            return new Rect();
        }
    }

    //=====================================================================
    // static constants
    //=====================================================================

    //-----------------------------------
    // thickness
    //-----------------------------------

    private static final float GRID_LINE_W_RATIO = 0.002f;
    /**
     * Thickness ratios are fractions of the requested image's shorter side.
     */
    private static final float BORDER_WIDTH_RATIO = 0.01f;
    private static final float JOIN_POINT_CIRCLE_ZOOM_RATIO = 0.02f;
    /**
     * Touch reach outside an edge, as 10% of that shorter side.
     */
    private static final float TOUCH_TOLERANCE_RATIO = 0.1f;

    //-----------------------------------
    // touch state
    //-----------------------------------

    private static final int MODE_NONE = 0;
    /**
     * Values match the literals used in `onTouchEvent` ACTION_DOWN and in `constrainToAspect`.
     */
    private static final int MODE_LEFT = 1;
    private static final int MODE_TOP = 2;
    private static final int MODE_RIGHT = 3;
    private static final int MODE_BOTTOM = 4;
    private static final int MODE_OFFSET_BY_MOVING_INSIDE = 9;

    //-----------------------------------
    // length zoom ratio
    //-----------------------------------

    private static final float CROPPING_SQUARE_ZOOM_RATIO = 0.5f;

    /**
     * Fraction of the clip's shorter side used as the edge hot zone.
     */
    private static final float HOTZONE_RATIO_FOR_EDGE_CLICK = 0.2f;

    //-----------------------------------
    // helpers
    //-----------------------------------

    private static float clampEdge(float original, float offset, float minBound, float maxBound) {
        // The minimum bound is applied before the maximum, so if the minimum exceeds the maximum
        // the maximum wins. For example, original 100, offset -80, bounds 50 to 300 gives 50.
        float targetEdge = original + offset;
        if (targetEdge < minBound) {
            targetEdge = minBound;
        }
        if (targetEdge > maxBound) {
            targetEdge = maxBound;
        }
        return targetEdge;
    }
}
