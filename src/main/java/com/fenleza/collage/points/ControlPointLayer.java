/*
 * Manages polygon shapes whose vertices are draggable control points, which several shapes can
 * share, and draws images into those shapes. onSizeChanged takes shapes and points from
 * ShapeFactory.build; drawHandles paints the movable points, hitTestPoint selects one, and
 * movePoint moves it by its type, rebuilds every shape using it and returns their indices. For
 * shape hit-testing, prepareCache keeps an off-screen bitmap that getCurrentTouchItem fills with
 * each shape's color, which PointsShape.handleTouchPoint reads back. drawContent draws each shape
 * in its own layer and erases a stroke along its outline. Positions are canvas fractions, turned
 * into pixels only when drawn or rebuilt.
 */
package com.fenleza.collage.points;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.fenleza.canvas.CanvasHelper;
import com.fenleza.collage.gridimage.GridImageManager;
import com.fenleza.collage.gridimage.GridsDrawHelper;
import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.crop.grid.CropState;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.mesh.presets.ShapeFactory;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class ControlPointLayer
extends GridImageManager
{
    public interface Listener {
    }

    // #private instance members# =================================================================

    private ArrayList<ControlPoint> points = null;

    /**
     * Owned here and recycled in refresh().
     */
    private Bitmap cacheBitmap = null;
    /**
     * Draws on cacheBitmap; set in prepareCache and null after an allocation failure, which makes
     * getCurrentTouchItem do nothing.
     */
    private Canvas cacheCanvas = null;

    /**
     * Fill paint for the hit-test cache; its color is switched to each shape's color as that shape
     * is painted.
     */
    private Paint paint = null;
    /**
     * The point that dragging and handle drawing act on; drawHandles falls back to the first
     * non-fixed point when it is null.
     */
    public ControlPoint selectedPoint = null;
    /**
     * While true, drawHandles draws nothing; hitTestPoint sets it when a touch lands on the
     * already selected point, and nothing in this class clears it.
     */
    public boolean locked2 = false;
    private Listener listener = null;

    public ControlPointLayer(final Resources res)
    {
        // The dash pattern derives from the hint stroke width: 1.5 times it on and 0.75 times it
        // off, e.g. a width of 4 gives 6 on and 3 off.
        scale = res.getDimension(R.dimen.collage_bounds_hint_stroke_width);
        final float intervals[] = new float[] {
            scale * 0.5f * 3, scale * 0.5f * 1.5f
        };
        pathEffect = new DashPathEffect(intervals, 0);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    // #public instance methods# ===================================================================

    @Override
    public final void onSizeChanged(final int w, final int h)
    {
        // Stores the height in touchMode, which the next call passes with the width to
        // ShapeFactory.build; the shape list and point list are then both replaced.
        touchMode = h;

        final CollageResult result = ShapeFactory.build(w, this.touchMode);
        setItems(result.shapes);
        points = result.points;
    }

    @Override
    public final void refresh() {
        // Drops the cached bitmap so the next prepareCache allocates a new one at the current
        // size.
        if (cacheBitmap!=null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }

    private ArrayList<Integer> collectAffectedShapes()
    {
        // Returns null when there are no shapes, and an empty list when no shape uses the selected
        // point.
        if (items!=null && items.size()>0) {
            ArrayList<Integer> affectedShapes = new ArrayList<>();
            for (int i = 0; i< items.size(); i++) {
                final SelectableItem item = (SelectableItem)items.get(i);
                final PointsShape shape = (PointsShape)item;
                // Each shape using the moved point has its grid bounds, then its polygon and
                // outline paths, then its crop image rebuilt, and its index is recorded for the
                // caller.
                if (shape.points.contains(selectedPoint)) {
                    item.onOffsetChanged(canvasSize.width, canvasSize.height);
                    item.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
                    item.onCropUpdated();
                    affectedShapes.add(i);
                }
            }
            return affectedShapes;
        } else {
            return null;
        }
    }

    public final void drawHandles(final Canvas canvas, final GridsDrawHelper helper)
    {
        // Skipped while locked2 is set; otherwise every non-fixed point is drawn at its pixel
        // position.
        if (locked2) return;

        if (points!=null && points.size()>0) {
            for (int i=0;i<points.size();i++) {
                final ControlPoint cp = points.get(i);

                if (cp.type!=ControlPoint.PointType.FIXED) {
                    final Point pPoint = cp.toPoint(canvasSize.width, canvasSize.height);
                    // With no selection yet, the first non-fixed point becomes selected, so
                    // drawing the handles also sets selectedPoint.
                    selectedPoint = selectedPoint!=null ? selectedPoint : cp;
                    final float x = pPoint.x,
                                y = pPoint.y;
                    final boolean isSelected = cp==selectedPoint;
                    // Draw the handle circle
                    helper.circlePaint.setColor(0xFFD25A78);
                    canvas.drawCircle(x, y, helper.circleRadius, helper.circlePaint);
                    if (isSelected) {
                        helper.circlePaint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, helper.circleRadius * 0.5f, helper.circlePaint);
                    }
                }
            }
        }
    }


    public final boolean hitTestPoint(final int mouseX, final int mouseY)
    {
        // Touches become canvas fractions to match stored positions; with a zero width or height
        // the float division gives infinity or NaN, so no point matches.
        final float x = mouseX*1f/canvasSize.width,
                    y = mouseY*1f/canvasSize.height;
        // A touch on the current selection keeps it and sets locked2, which hides the handles.
        if (selectedPoint!=null && selectedPoint.containsPoint(x, y)) {
            locked2 = true;
            return true;
        }
        boolean anyHit = false;
        if (points!=null) {
            for (ControlPoint cp: points) {
                // Otherwise the first non-fixed point in list order that contains the touch
                // becomes selected; fixed points are never picked, and a miss leaves the selection
                // unchanged.
                if (cp.type!=ControlPoint.PointType.FIXED && cp.containsPoint(x, y)) {
                    anyHit = true;
                    selectedPoint = cp;
                    break;
                }
            }
            return anyHit;
        }
        return false;
    }

    public final ArrayList<Integer> movePoint(final int touchX, final int touchY)
    {
        // Clamps the touch to the canvas, e.g. x of -5 becomes 0 and 900 on an 800-wide canvas
        // becomes 800, so new positions stay within 0 to 1.
        final int x = touchX<0 ? 0 : (touchX>canvasSize.width ? canvasSize.width : touchX),
                  y = touchY<0 ? 0 : (touchY>canvasSize.height ? canvasSize.height : touchY);
        // selectedPoint must be set before this call, as hitTestPoint or drawHandles do, since its
        // type is read below.
        ControlPoint cp = selectedPoint;
        boolean moved = false;
        final float newX = x*1f/canvasSize.width,
                    newY = y*1f/canvasSize.height;
        cp.position = cp.position!=null ? cp.position : new PointF();
        // ARBITRARY changes each unlocked axis that differs, HORIZONTAL only x, VERTICAL only y; a
        // change on any one axis counts as a move.
        switch (cp.type) {
            case ARBITRARY:
                if (!cp.lockX && cp.position.x!=newX) {
                    cp.position.x = newX;
                    moved = true;
                }
                if (!cp.lockY && cp.position.y!=newY) {
                    cp.position.y = newY;
                    moved = true;
                }
                break;
            case HORIZONTAL:
                if (cp.position.x != newX) {
                    cp.position.x = newX;
                    moved = true;
                }
                break;
            case VERTICAL:
                if (cp.position.y != newY) {
                    cp.position.y = newY;
                    moved = true;
                }
                break;
            // FIXED, REACTOR and FOLLOWER points take both coordinates and always count as moved,
            // even when the values are unchanged.
            default: final PointF target = cp.position;
                target.set(newX, newY);
                moved = true;
        }
        // Only a move rebuilds shapes; the result lists the indices of shapes to redraw, or null
        // when nothing changed.
        if (moved) {
            return collectAffectedShapes();
        }
        return null;
    }

    public final void setStrokeWidth(final int _width)
    {
        // defaultMode is twice the given width and strokeWidth adds scale, e.g. 3 with scale 2
        // gives 6 and 8; drawContent erases its separating stroke at defaultMode width.
        defaultMode = _width<<1;
        strokeWidth = defaultMode + scale;
    }

    public final void getCurrentTouchItem()
    {
        // Without a cache (prepareCache ran out of memory) nothing is drawn. The white background
        // matches color -1, so a shape that is still white cannot be hit. Each shape gets a
        // pointer to this bitmap for handleTouchPoint.
        if (cacheCanvas == null) return;
        cacheCanvas.drawColor(Color.WHITE);
        if (items!=null && items.size()>0) {
            cacheCanvas.save();
            for (int i = 0, size = items.size(); i<size ; i++) {
                final PointsShape item = (PointsShape)items.get(i);
                // Every shape gets the same bitmap reference, so handleTouchPoint reads the latest
                // painted cache.
                item.bitmap = cacheBitmap;
                paint.setColor(item.color);
                // Shapes are filled in list order, so where shapes overlap the later shape's color
                // wins and only that shape hits there.
                cacheCanvas.drawPath(item.path, paint);
            }
            cacheCanvas.restore();
        }
    }

    /**
     * Keeps the cache bitmap the size of canvasSize, reusing it when the size matches and
     * otherwise recycling and reallocating; ARGB_8888 takes four bytes per pixel, e.g. about 3.1
     * MB for 960 by 800.
     */
    public final void prepareCache()
    {
        try {
            if (cacheBitmap == null) {
                cacheBitmap = Bitmap.createBitmap(
                    canvasSize.width, canvasSize.height, Bitmap.Config.ARGB_8888);
            } else {
                if (cacheBitmap.getWidth() != canvasSize.width
                        || cacheBitmap.getHeight() != canvasSize.height) {
                    cacheBitmap.recycle();
                    cacheBitmap = null;
                    cacheBitmap = Bitmap.createBitmap(
                        canvasSize.width, canvasSize.height, Bitmap.Config.ARGB_8888);
                }
            }
        } catch (OutOfMemoryError oom) {
            // Shapes must not hit-test a recycled bitmap; without one they hit nothing.
            cacheCanvas = null;
            if (items != null) for (SelectableItem item : items) ((PointsShape) item).bitmap = null;
            return;
        }
        // A new Canvas is made on each call, even for a reused bitmap, and the shapes are
        // repainted so the cache matches the current paths.
        cacheCanvas = new Canvas(cacheBitmap);
        getCurrentTouchItem();
    }


    // #public instance methods# ~~

    // #override methods# =========================================================================

    @Override
    public final void drawContent(
            Canvas canvas, Paint imgPaint, Paint linePaint, Bitmap filterBitmap, Rect filterBitmapRect,
            final boolean withOutline)
    {
        // Nothing is drawn when there are no shapes.
        if (items == null || items.size()<=0) return;

        final PorterDuffXfermode SRC_IN = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN),
                                 SRC_ATOP = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        // A zero defaultMode, e.g. after setStrokeWidth(0), skips the erasing stroke.
        final boolean hasStroke = defaultMode != 0;
        // The stroke uses CLEAR, which wipes the layer pixels under it whatever the paint color.
        final PorterDuffXfermode DST_OUT = hasStroke ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null;

        for (int j = 0, size = items.size(); j<size; j++) {
            final PointsShape item = (PointsShape)items.get(j);
            final boolean selected = j==selectedIndex;
            // An idle shape with no crop state, no outline request and no selection is skipped
            // entirely, stroke included.
            final boolean hasFill = item.hasCropState() || !item.isTouchIdle() ||  withOutline|| selected;
            if (hasFill) {
                // A separate layer per shape keeps the cleared stroke local to that shape.
                final Rect shapeRect = item.getGridBounds();
                final Path shapePath = item.getClipPath();
                final int newCount = CanvasHelper.saveLayerRect(canvas, shapeRect);
                // Crop state takes priority over the move-state color, which in turn takes
                // priority over the outline color.
                if (item.hasCropState()) {
                    drawItem(
                            canvas, imgPaint, item,
                            null, shapePath,
                            SRC_IN, SRC_ATOP, filterBitmap, filterBitmapRect);
                } else if (!item.isTouchIdle()) {
                    drawPathWithColor(canvas, imgPaint, item.getMoveState(), shapePath);
                } else if (withOutline) {
                    drawPathWithColor(canvas, imgPaint, 0x88AAAAAA, shapePath);
                }

                // Selection is drawn inside the layer, so the stroke erasing below also cuts into
                // it.
                if (selected) drawSelection(canvas, linePaint);

                if (hasStroke) {
                    linePaint.setXfermode(DST_OUT);
                    linePaint.setStrokeWidth(defaultMode);
                    linePaint.setColor(Color.WHITE);
                    canvas.drawPath(shapePath, linePaint);
                    // Resetting the xfermode leaves linePaint drawing normally for later use.
                    linePaint.setXfermode(null);
                }
                // Restoring to the saved count composites this shape's layer onto the canvas.
                canvas.restoreToCount(newCount);
            }
        }
    }

    /**
     * Only one item is allowed.
     */
    @Override
    public final int getMaxItemCount() { return 1; }
    @Override
    public final CropState createItem(FilterItem item, CropRegion region) {
        // The filter item is stored in seekBar together with the crop region on a new BoundsItem.
        final BoundsItem bi = new BoundsItem();
        bi.seekBar = item;
        bi.setCropRegion(region);
        return bi;
    }

    @Override
    public final CropState createItemFromPath(String path, IntSize sz, CropRegion region) {
        final BoundsItem bi = new BoundsItem();
        // Builds the FilterItem from a file path and size; otherwise the same as createItem.
        bi.seekBar = new FilterItem(path, sz);
        bi.setCropRegion(region);
        return bi;
    }

    @Override
    public final boolean isAnimationEnabled() { return true; }

    // #override methods# ~~
}
