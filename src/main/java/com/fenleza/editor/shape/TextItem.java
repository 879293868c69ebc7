/*
 * Models one editable text shape on a canvas: multi-line text with an outline, a shadow, an
 * edge-effect line style and an underline-sized gap, plus touch handling to move, scale and rotate
 * it. create and copy assemble the style parts, reading per-style defaults from static fields that
 * saveStatics writes, so the next new item inherits the last saved look. Layout always runs in one
 * order: TextBlock.measureLines stacks the lines, getLayoutBounds grows that size by the gaps,
 * Bounds centers and pads it, then layoutLines and updateDrawPoints place each line. draw and the
 * hit-test methods read only those stored positions, so any style change that alters sizes must be
 * followed by a layout pass.
 */
package com.fenleza.editor.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.IndentUtils;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.CropState;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.ScaleCalculator;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.Vector2D;
import com.fenleza.shadow.underline.style.LineStyle;
import com.fenleza.shadow.underline.factory.LineStyleFactory;

import java.util.ArrayList;

/**
 * Uses inherited state (center, rotation, baseSize, scale, mAuxValue, size, mode, anchorPoint) set
 * up by create and copy and then changed by the touch handlers.
 */
public class TextItem extends TransformableShape{
    /**
     * Holds the text, its lines and their measured boxes, text size, color, typeface and
     * alignment; all line positions used by draw come from here.
     */
    protected TextBlock	textBlock	= null;
    protected Outline	outline		= null;
    protected ShadowStyle shadowStyle = null;
    /**
     * Its line count is what saveStatics stores and what copy uses to rebuild it; when it has no
     * lines, layout and draw skip it.
     */
    protected LineStyle edgeEffect	= null;
    /**
     * Its width only adds vertical spacing after every line during layout; draw does not read it.
     */
    protected Underline underline	= null;

    /**
     * Unpadded text box centered on the item origin, in unscaled text units, plus the screen-scale
     * rect that the hit tests reuse.
     */
    protected Bounds	bounds			= null;
    // 角落图标点击检测用点
    protected PointF	bottomRightPt	= null;
    /**
     * Allocated on the first hit test and overwritten by each later one.
     */
    protected PointF	topRightPt		= null;

    /**
     * Text size and typeface must match textBlock, because charWidth is measured with this paint
     * and draw reuses it for every text pass.
     */
    protected Paint	paint		= null;
    /**
     * Advance width of "A" with paint; the underline width is derived from it.
     */
    protected float	charWidth	= 0f;
    /**
     * Passed to the edge effect; draw sets its color and shadow anew before each pass.
     */
    protected Paint strokePaint	= null;
    protected int flags			= 0;

    //--- Shape

    @Override
    public final int getType() {
        return	1;
    }

    //--- save statics

    protected static int savedEdgeEffectId = 0;
    /**
     * Copies this item's text, outline, shadow, underline and edge-effect settings into the static
     * defaults that create reads. A null item is ignored, but a non-null one must already have
     * every style part, since each is dereferenced.
     */
    public static void saveStatics(TextItem textItem){
        if (textItem != null){
            TextBlock.saveDefaults(textItem.textBlock);
            Outline.saveDefaults(textItem.outline);
            ShadowStyle.saveStatics(textItem.shadowStyle);
            Underline.saveDefaultWidth(textItem.underline);
            // Only the line count is kept; create hands it back to LineStyleFactory.create.
            savedEdgeEffectId = textItem.edgeEffect.getLineCount();
        }
    }

    //--- Create specific shapes

    public static TextItem create(
            IntSize size,
            float refScale,
            float baseScale,
            float zoomFactor,
            PointF centerPt,
            String text,
            int align,
            Typeface typeface
    ){
        // All defaults are read before any part is built, so the new item sees one consistent set
        // of saved values.
        int savedTextColor		= TextBlock.getDefaultColor();
        int savedOutlineWidth	= Outline.OutlineWidth.getDefaultWidth();
        int savedOutlineColor	= Outline.getDefaultColor();
        int savedUnderline		= Underline.getDefaultWidth();
        int savedEdgeEffect		= savedEdgeEffectId;
        int savedShadowDx		= ShadowStyle.ShadowDx.getDefaultDx();
        int savedShadowDy		= ShadowStyle.ShadowDy.getDefaultDy();
        int savedShadowBlur	    = ShadowStyle.ShadowBlur.getDefaultBlur();
        int savedShadowColor	= ShadowStyle.getShadowColor();
        boolean savedShadowEnabled = ShadowStyle.isEnabled();

        TextItem item = new TextItem();

        // Must be set before TextBlock.create, which derives the text size as baseScale times
        // 0.07; a baseScale of 1000 gives a text size of 70.
        item.baseSize = baseScale;
        item.scale = 1.0f;
        // Stored as mAuxValue and used as the per-side slack that getScaledBounds adds around the
        // text.
        item.mAuxValue = zoomFactor;
        item.setReferenceSize(size, refScale);
        item.setCenterFromPoint(centerPt);
        item.rotation = 0;

        item.textBlock = TextBlock.create(
                text,
                item.baseSize,
                typeface,
                align,
                savedTextColor
        );

        // Paints read the text size and typeface from textBlock, so they can only be built after
        // it.
        item.initPaints();
        item.charWidth = item.paint.measureText("A");
        // The edge effect is sized to 6 percent of the base size, 60 for a base size of 1000.
        item.edgeEffect	= LineStyleFactory.create(savedEdgeEffect);
        item.edgeEffect.setSize(item.baseSize * 0.06f);
        // For text size 70 and level 30 the outline gets gap 17.5, stroke width 10.5 and half
        // width 5.25.
        item.outline = Outline.create(savedOutlineWidth, savedOutlineColor, item.textBlock.getTextSize());
        // Needs both the outline and the edge effect, so it must follow both of them.
        item.updateStrokeWidths();
        // The shadow offsets and blur are scaled by the text size, just as the outline width is.
        item.shadowStyle = ShadowStyle.create(
                savedShadowDx,
                savedShadowDy,
                savedShadowBlur,
                savedShadowColor,
                item.textBlock.getTextSize(),
                savedShadowEnabled
        );
        // Width is charWidth × factor × 0.03; a charWidth of 40 with factor 33 gives 39.6.
        item.underline = Underline.create(
                savedUnderline,
                item.charWidth
        );

        //==========================

        item.layout(true);
        // The layout(true) call just before this line measures every line and builds bounds, which
        // draw and the hit tests need.
        return item;
    }

    /**
     * Deep-copies the text, lines and style parts so that editing the copy leaves the source
     * untouched. Bounds and the lines' measured and placed boxes are copied as they are, so no
     * layout pass is needed here.
     */
    public static TextItem copy(TextItem src){
        TextItem item = new TextItem();
        item.baseSize = src.baseSize;
        item.scale = src.scale;
        item.mAuxValue = src.mAuxValue;
        item.setReferenceSize(src.size, src.referenceScale);
        // Taken from the normalized center, so the copy lands at the same relative spot for the
        // given reference size.
        item.setCenterFromPoint(src.getNormalizedCenter());
        item.rotation = src.rotation;
        item.textBlock = new TextBlock(src.textBlock);
        item.initPaints();
        item.charWidth = src.charWidth;
        // Rebuilt from the line count only, then sized and spaced the same way create does it.
        item.edgeEffect = LineStyleFactory.create(src.edgeEffect.getLineCount());
        item.edgeEffect.setSize(item.baseSize * 0.06f);
        item.outline = new Outline(src.outline);
        item.updateStrokeWidths();
        item.shadowStyle = new ShadowStyle(src.shadowStyle);
        item.underline = new Underline(src.underline);
        // Because the stored positions already match the copied text, the copy can be drawn right
        // away.
        item.bounds = new Bounds(src.bounds);
        return item;
    }

    /**
     * Round joins and caps make the FILL_AND_STROKE outline pass produce rounded corners.
     */
    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setTextSize(textBlock.getTextSize());
        paint.setTypeface(textBlock.typeface);
        // Left alignment matters because measureLines and updateDrawPoints compute each line's x
        // position for a left-anchored draw point.
        paint.setTextAlign(Paint.Align.LEFT);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    // 改字体———————————————————

    public final void setTypeface(Typeface typeface) {
        // Remeasures charWidth and the underline width but does not relayout; call refresh
        // afterwards so the line boxes match the new typeface.
        textBlock.typeface = typeface;
        paint.setTypeface(typeface);
        charWidth = paint.measureText("A");
        underline.setWidth(charWidth);
    }

    // 改样式———————————————————

    public final TextBlock getTextBlock() {
        return textBlock;
    }
    public final LineStyle getEdgeEffect() {
        return edgeEffect;
    }
    /**
     * The new effect takes over the old one's settings through copyFrom before it replaces it, so
     * effect must be non-null whenever one is already set. Layout runs without remeasuring,
     * because only the line offset and spacing can change.
     */
    public final void setEdgeEffect(LineStyle effect) {
        LineStyle oldEffect = edgeEffect;
        if(oldEffect != null){
            effect.copyFrom(oldEffect);
        }
        edgeEffect = effect;
        layout(false);
    }
    public final Outline getOutline() {
        return outline;
    }

    /**
     * Recomputes the stroke from the level and the current text size. The gap keeps its value from
     * construction, then paints, edge spacing and layout follow.
     */
    public final void setOutlineWidth(int level) {
        outline.width.setWidth(level, textBlock.getTextSize());
        
        updateStrokeWidths();
        
        layout(false);
    }
    /**
     * The paint's stroke width sets how thick the FILL_AND_STROKE outline pass draws, and the edge
     * effect's spacing is tied to that same stroke width.
     */
    private void updateStrokeWidths() {
        paint.setStrokeWidth(outline.width.getStrokeWidth());
        edgeEffect.setSpacing(outline.width.getStrokeWidth());
    }

    public final ShadowStyle getShadowStyle() {
        return shadowStyle;
    }
    public final Underline getUnderline() {
        return underline;
    }

    /**
     * The underline width feeds the bottom gap in layout, so changing it moves every line.
     */
    public final void setUnderlineWidth(int level) {
        underline.setFactorAndWidth(level, charWidth);
        layout(false);
    }
    /**
     * Changes only horizontal offsets. With updateBounds false the draw points stay stale until
     * something else calls updateDrawPoints, for example refresh.
     */
    public final void setAlignment(int align, boolean updateBounds) { // 不改layout
        textBlock.align = align;
        if (updateBounds) {
            textBlock.updateDrawPoints();
        }
    }

    /** Updates layout after changing something else. */
    public final void refresh() {
        // Use after changing text, typeface or text size, so the lines are measured again.
        layout(true);
    }

    //=> util

    private void layout(boolean remeasure) {
        // Re-measure the lines before computing the bounds
        if (remeasure)	textBlock.measureLines();
        // The outline stroke width becomes the extra space per non-blank line and the extra width;
        // the same half width is then added above and below each line in updateBounds.
        float lineGap = outline.width.getStrokeWidth();
        // Zero when the edge effect has no lines, so no room is reserved for it.
        float lineStep = LineStyle.hasLines(edgeEffect) ? edgeEffect.getLineOffset() : 0.0f;
        float bottomGap = underline.getWidth();
        // Returns a new size; textBlock's own measured bounds are not changed.
        AspectRatio textSize = textBlock.getLayoutBounds(lineGap, lineStep, bottomGap);

        // The Bounds object is reused so that its scaledRect stays allocated across layouts.
        bounds = bounds == null ? new Bounds() : bounds;
        bounds.setSize(textSize);

        // Padding on each side is the shadow's reach (offset plus blur) plus the outline gap.
        float marginX = shadowStyle.getExtentX() + outline.width.getGap();
        float marginY = shadowStyle.getExtentY() + outline.width.getGap();
        bounds.setPadding(marginX, marginY);

        // Must follow setSize, because line placement starts from the new top edge.
        updateBounds();
    }
    private void updateBounds() {
        // Lines are stacked downward from the top of the centered box.
        float originY = bounds.rect.top - 0.0f;
        float outlineHalfWidth = outline.width.getHalfWidth();
        float lineStep = LineStyle.hasLines(edgeEffect) ? edgeEffect.getLineOffset() : 0.0f;
        float bottomGap = underline.getWidth();
        // The same lineStep and bottomGap as getLayoutBounds are passed here, so the stacked lines
        // fill the computed height.
        textBlock.layoutLines(originY, outlineHalfWidth, lineStep, bottomGap);
        textBlock.updateDrawPoints();
    }

    //--- draw

    @Override
    public final void draw(Canvas canvas, boolean isExporting) {
        // Export draws through copies, so the color, style and shadow changes made below do not
        // touch the live paints.
        Paint usingPaint = isExporting ? new Paint(paint) : paint;
        Paint usingStrokePaint = isExporting ? new Paint(strokePaint) : strokePaint;

        // Includes the item's scale; the canvas is scaled by it so text can be drawn in unscaled
        // units.
        float scaleFactor = getTotalScale();

        boolean usingEdgeEffect = LineStyle.hasLines(edgeEffect);

        // Translate, rotate, then scale: local coordinates are rotated around the center, and line
        // positions stay in text units.
        canvas.save();
        canvas.translate(center.x, center.y);
        canvas.rotate(rotation);
        canvas.scale(scaleFactor, scaleFactor);

        //=== Shadow
        if (shadowStyle.enabled) {
            // Draw shadow (of fill and stroke)
            usingPaint.setColor((outline.width.getWidthLevel() == 0) ? textBlock.color : outline.color);
            // The shadow uses the outline color when an outline is drawn and the text color
            // otherwise, so it matches the outermost visible layer.
            usingPaint.setShadowLayer(
                    shadowStyle.blur.getCurrentScale(),
                    shadowStyle.dx.getCurrentScale(),
                    shadowStyle.dy.getCurrentScale(),
                    shadowStyle.color
            );
            // FILL_AND_STROKE makes the shadow as thick as the outline.
            usingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            for (TextLine unit : textBlock.getLines()) {
                if (!unit.isBlank()) {
                    canvas.drawText(unit.text, unit.drawPt.x, unit.drawPt.y, usingPaint);
                    if (usingEdgeEffect) {
                        usingStrokePaint.setColor((outline.width.getWidthLevel() == 0) ? textBlock.color : outline.color);
                        usingStrokePaint.setShadowLayer(
                                shadowStyle.blur.getCurrentScale(),
                                shadowStyle.dx.getCurrentScale(),
                                shadowStyle.dy.getCurrentScale(),
                                shadowStyle.color
                        );
                        // Passes 2 here, 1 in the outline pass and 0 in the fill pass; each
                        // edge-effect call gets the line's x range and baseline.
                        edgeEffect.draw(canvas, usingStrokePaint, unit.startX, unit.baselineY, unit.endX, 2);
                    }
                }
            }
            // Clear the shadow
            usingPaint.setShadowLayer(0, 0, 0, 0);
            // Both paints must lose their shadow, or the outline and fill passes would cast it
            // again.
            usingStrokePaint.setShadowLayer(0, 0, 0, 0);
        }

        //=== Text: Outline & Fill

        for (TextLine unit : textBlock.getLines()) {
            // Blank lines take up space in layout but are never drawn.
            if (!unit.isBlank()) {
                // Draw the outline
                if (outline.width.getWidthLevel() != 0) {
                    // The outline is the text drawn with FILL_AND_STROKE in the outline color,
                    // under the fill, at the paint's stroke width.
                    usingPaint.setColor(outline.color);
                    usingPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    canvas.drawText(unit.text, unit.drawPt.x, unit.drawPt.y, usingPaint);
                    if (usingEdgeEffect) {
                        usingStrokePaint.setColor(outline.color);
                        edgeEffect.draw(canvas, usingStrokePaint, unit.startX, unit.baselineY, unit.endX, 1);
                    }
                }
                // Draw the fill
                usingPaint.setColor(textBlock.color);
                // Resets the style set by the outline pass; the fill is drawn last so it covers
                // the inner half of the stroke.
                usingPaint.setStyle(Paint.Style.FILL);
                canvas.drawText(unit.text, unit.drawPt.x, unit.drawPt.y, usingPaint);
                if (usingEdgeEffect) {
                    usingStrokePaint.setColor(textBlock.color);
                    edgeEffect.draw(canvas, usingStrokePaint, unit.startX, unit.baselineY, unit.endX, 0);
                }
            }
        }

        //=== Restore

        canvas.restore();
    }

    //--- hit test, intersection

    private RectF getScaledBounds() {
        // Bounds at screen scale, centered on the item origin, without padding. Horizontally the
        // slack is mAuxValue per side; vertically it is half of that. For example, 200 × 80 at
        // scale 1.5 with a mAuxValue of 10 gives ±160 by ±65. The returned rect is reused and
        // overwritten by the next call.
        final float totalScale = getTotalScale();
        final float boundsSX = bounds.rect.width() * totalScale;
        final float boundsSY = bounds.rect.height() * totalScale;
        final float halfW = boundsSX * 0.5f + mAuxValue;
        final float halfH = boundsSY * 0.5f + mAuxValue * 0.5f;
        bounds.scaledRect = bounds.scaledRect == null ? new RectF() : bounds.scaledRect;
        bounds.scaledRect.set(-halfW, -halfH, halfW, halfH);

        return bounds.scaledRect;
    }

    @Override
    public final boolean containsPoint(PointF screenPt, float padding) {
        // Compares the point mapped by toLocalPoint against the scaled bounds, which are centered
        // on the origin.
        PointF localPt = toLocalPoint(screenPt);
        return getScaledBounds().contains(localPt.x, localPt.y);
    }

    @Override
    public final int hitTest(PointF scrPt, float maxSquaredDist) {
        // Checks the bottom-right corner, then the top-right corner, then the inside, so corners
        // win even inside the box. Returns 5, 6, 3 or 0. With bounds of ±160 by ±65, local point
        // (150, 60) and maxSquaredDist 900, the offset is (-10, -5), and 125 < 900 gives 5.
        PointF localPt = toLocalPoint(scrPt);
        RectF scaledBounds = getScaledBounds();
        bottomRightPt = (bottomRightPt == null) ? new PointF() : bottomRightPt;
        bottomRightPt.set(scaledBounds.right, scaledBounds.bottom);
        float diffX = localPt.x - bottomRightPt.x;
        float diffY = localPt.y - bottomRightPt.y;
        // The comparison is strict, so a point exactly at the radius misses.
        if(diffX * diffX + diffY * diffY < maxSquaredDist){
            // bottom-right corner icon
            return 5;
        }else{
            topRightPt = (topRightPt == null) ? new PointF() : topRightPt;
            topRightPt.set(scaledBounds.right, scaledBounds.top);
            diffX = localPt.x - topRightPt.x;
            diffY = localPt.y - topRightPt.y;
            if(diffX * diffX + diffY * diffY < maxSquaredDist){
                // top-right corner icon
                return 6;
            } else {
                // A point outside both corners and the box returns 0.
                if(scaledBounds.contains(localPt.x, localPt.y)){
                    // inside the bounds
                    return 3;
                }
            }
        }
        return 0;
    }

    @Override
    public final void setSize(IntSize size, float refScale) {
        // The center is recomputed from the stored normalized point, so the item keeps its
        // relative position in the new size.
        setReferenceSize(size, refScale);
        updateCenterFromNormalizedPt();
    }

    @Override
    protected final boolean isInsideView() {
        // Rotates the scaled bounds into an axis-aligned box, moves it to the center, and reports
        // whether it overlaps the view at all; touching an edge counts as inside.
        RectF viewRect = new RectF();
        rotationMatrix = rotationMatrix != null ? rotationMatrix : new Matrix();
        rotationMatrix.reset();
        rotationMatrix.setRotate(rotation);
        // No extra scaling is applied, because getScaledBounds already includes the total scale.
        rotationMatrix.mapRect(viewRect, getScaledBounds());
        viewRect.offset(center.x, center.y);
        // Example: bounds of ±160 by ±65 rotated 90° become ±65 by ±160; at center (-100, 50) the
        // right edge is -35, so the item is outside.
        return !(viewRect.right < 0.0f) && !(viewRect.left > size.width)
                && !(viewRect.bottom < 0.0f) && !(viewRect.top > size.height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event, TouchListener callback) {
        // Returns true to keep receiving the gesture and false when it ends.
        PointF touchPt = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                DebugLog.verbose("CheckTouch", "ACTION_MOVE: " + event.getActionIndex());
                // anchorPoint is moved after every step, so each MOVE applies only the delta
                // since the previous event.
                PointF lastPt = anchorPoint;
                // The delta is taken from the anchor, which the handlers below reset to the touch
                // point after each move.
                float dx = touchPt.x - lastPt.x;
                float dy = touchPt.y - lastPt.y;
                switch (mode) {
                    case 3:
                        moveBy(dx, dy);
                        lastPt.set(touchPt.x, touchPt.y);
                        break;
                    case 5:
                        // Scales by comparing the vectors from the center to the previous and to
                        // the current touch point.
                        applyScale(new Vector2D(center, lastPt), new Vector2D(center, touchPt));
                        lastPt.set(touchPt.x, touchPt.y);
                        break;
                    case 6:
                        // Rotates by the angle between the same two center-based vectors.
                        applyRotation(new Vector2D(center, lastPt), new Vector2D(center, touchPt));
                        lastPt.set(touchPt.x, touchPt.y);
                        break;
                    default:
                        break;
                }
                // Reports true even when mode matches no handled case, so moves keep arriving.
                return true;
            }
            // A second finger going down ends the gesture, as UP and CANCEL do. A move that ends
            // fully out of view leaves mode unchanged; otherwise it returns to 1.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                // An item moved completely out of the view is reported to the callback
                if (mode == 3 && !isInsideView()) {
                    // mode stays 3 here, so the caller decides what happens to the item.
                    callback.onTouchCancel();
                } else {
                    mode = 1;
                }
                // false ends this item's handling of the gesture.
                return false;
            default:
                // ACTION_DOWN and any other action end up here, and mode is left as it is.
                return true;
        }
    }

    @Override
    public final void drawOverlay(Canvas canvas, SeekBarPainter painter) {
        // Controls are hidden while the item is moved or dragged by a corner
        if (mode != 3 && mode != 5 && mode != 6) {
            canvas.save();
            canvas.translate(center.x, center.y);
            canvas.rotate(rotation);
            // Drawn in the rotated frame but not scaled by the canvas, because the scaled bounds
            // are already at screen size.
            RectF scaledBounds = getScaledBounds();
            painter.drawSelectionRect(canvas, scaledBounds);
            float right = scaledBounds.right;
            float top = scaledBounds.top;
            float height = scaledBounds.height();
            canvas.save();
            // Places the corner handle at the top-right corner, where hitTest returns 6.
            canvas.translate(right - painter.handleSize, top - painter.handleSize);
            painter.cornerHandle.draw(canvas);
            // Moves down by the box height to the bottom-right corner, where hitTest returns 5.
            canvas.translate(0.0f, height);
            painter.lineHandle.draw(canvas);
            canvas.restore();
            canvas.restore();
        }
    }

    @Override
    protected final void onScaleChanged() {}

    //--- inner classes

    public static final class LevelList{
        /**
         * Built on the first call; every later call returns the same mutable list.
         */
        private static ArrayList<Integer> levels = null;
        public static ArrayList<Integer> getLevels(){
            if(levels == null){
                levels = new ArrayList<>();
                levels.add(0);
                levels.add(1);
                levels.add(2);
                levels.add(3);
                levels.add(4);
                levels.add(5);
                levels.add(6);
                levels.add(7);
                levels.add(8);
                levels.add(9);
                levels.add(10);
            }
            return levels;
        }
    }
    /**
     * Owns the text and its lines, and does their measuring and vertical and horizontal placement;
     * TextItem drives the order of these steps.
     */
    public static final class TextBlock{
        /**
         * Written by saveDefaults; create reads only the color, while align and typeface are
         * exposed only through getters.
         */
        private static int          defaultColor    = Color.BLACK;
        private static int          defaultAlign    = 1;
        private static Typeface     defaultTypeface = null;

        /**
         * The cleaned text rebuilt by setText; it may differ from the string passed in.
         */
        protected String            text		    = null;
        protected ArrayList<TextLine> lines			= null;
        protected float				textSize	    = 0f;
        /**
         * Unpadded size from measureLines; it stays null until the first measure, and layout and
         * placement dereference it.
         */
        protected AspectRatio		bounds		    = null;

        public int			color			= Color.BLACK;
        public Typeface	    typeface		= null;
        public int          align	        = 1;

        /**
         * textBlock must be non-null.
         */
        public static void saveDefaults(TextBlock textBlock){
            TextBlock.defaultColor	   = textBlock.color;
            TextBlock.defaultAlign	   = textBlock.align;
            TextBlock.defaultTypeface  = textBlock.typeface;
        }

        public static int getDefaultColor() {
            return defaultColor;
        }

        public static int getDefaultAlign() {
            return defaultAlign;
        }

        public static Typeface getDefaultTypeface() {
            return defaultTypeface;
        }

        private TextBlock() {}
        /**
         * src must already have text and lines; bounds may still be null if it was never measured.
         */
        public TextBlock(TextBlock src){
            text = new String(src.text);
            lines = new ArrayList<>();
            for(TextLine unit : src.lines){
                lines.add(new TextLine(unit));
            }
            textSize = src.textSize;
            typeface = src.typeface;
            align = src.align;
            color = src.color;
            bounds = (src.bounds != null) ? new AspectRatio(src.bounds) : null;
        }

        public static TextBlock create(String text, float baseScale, Typeface typeface, int align, int color){
            TextBlock textBlock = new TextBlock();
            textBlock.setText(text);
            // Text size is 7 percent of the base scale.
            textBlock.textSize = baseScale * 0.07f;
            textBlock.typeface = typeface;
            textBlock.align = align;
            textBlock.color = color;
            return textBlock;
        }

        public final String getText(){
            return new String(text);
        }

        /**
         * Splits on newlines, turns whitespace-only lines into empty ones, and drops leading empty
         * lines. Example: "\n  \nHi\n\nYo" gives the lines "Hi", "", "Yo" and the text "Hi\n\nYo".
         */
        public final void setText(String text){
            lines	= lines == null ? new ArrayList<>() : lines;
            lines.clear();
            TextBlock.this.text	= "";
            // String.split drops trailing empty strings, so trailing blank lines vanish as well.
            for (String subText : text.split("\n")) {
                DebugLog.verbose("CheckSub", "subText = " + subText + "|End");
                // Whitespace-only lines become empty, but other lines keep their spaces, which
                // measureLines needs to size the boxes.
                subText = subText.trim().equals("") ? "" : subText;
                // Only empty lines before the first kept line are skipped; empty lines between
                // text lines stay.
                boolean isHeadEmpty = (lines.size() == 0) && subText.equals("");
                if (!isHeadEmpty) {
                    lines.add(TextLine.create(subText));
                    TextBlock.this.text += TextBlock.this.text.equals("")? subText : ("\n" + subText);
                }
            }
            // A single line is trimmed at both ends, so "  Hi  " becomes "Hi"; multi-line text
            // keeps its spaces.
            if (lines.size() == 1) {
                // Remove prefix and suffix white spaces
                TextBlock.this.text = lines.get(0).text.trim();
                lines.clear();
                lines.add(TextLine.create(TextBlock.this.text));
            }
        }
        public final boolean isMultiLine(){
            return (lines != null && lines.size() > 1);
        }
        public final ArrayList<TextLine> getLines(){
            return lines;
        }

        //--- layout

        // Places the measured lines below each other, starting at originY.
        public final void layoutLines(float originY, float outlineHalfWidth, float lineStep, float bottomGap) {
            // height collects only the added gaps; each line's base vertical position is already
            // in boundsRect from measureLines. With half width 5, lineStep 8 and bottomGap 4, the
            // first of two lines moves 5 and the second moves 27.
            float height = 0.0f;
            // Starts lines at the left edge of the measured width, centered on the origin.
            float leftMostX = bounds.width * -0.5f;
            for (TextLine unit : lines) {
                unit.drawRect = new CropState(unit.boundsRect);
                unit.drawRect.translate(leftMostX, originY);
                // Blank lines get no outline space or line step, only the bottom gap.
                if (!unit.isBlank()) {
                    height += outlineHalfWidth;
                    unit.drawRect.translate(0, height);
                    unit.drawPt.y = unit.drawRect.center.y;
                    height += outlineHalfWidth;
                    if (lineStep > 0) {
                        // Sets the baseline just below the line box plus half the outline, only
                        // when the edge effect has lines to draw there.
                        unit.baselineY = unit.drawRect.rect.bottom + outlineHalfWidth;
                    }
                    height += lineStep;
                }
                // bottomGap is added after every line, blank or not, including the last.
                height += bottomGap;
            }
        }

        /**
         * Requires measureLines and layoutLines first, for bounds and drawRect. Align 0 is left, 1
         * is centered and 2 is right within the widest line; with width 200 and a line of 120, the
         * offsets are 40 and 80. Other values leave offsets unchanged.
         */
        public final void updateDrawPoints() {
            DebugLog.verbose("CheckAlign", "invalidateDrawPtX()...");
            float defaultOffsetX = bounds.width;
            for (TextLine unit : lines) {
                if (!unit.isBlank()) {
                    switch (align) {
                        case 0:		unit.setOffsetX(0);									break;
                        case 1:		unit.setOffsetX((defaultOffsetX - unit.getWidth()) * 0.5f);	break;
                        case 2:		unit.setOffsetX(defaultOffsetX - unit.getWidth());	break;
                    }
                    DebugLog.verbose("CheckAlign", "unit: " + unit.text + ", drawPt = (" + unit.drawPt.x + ", " + unit.drawPt.y + ")");
                }
            }
        }

        /** Updates bounds and crop states of text lines. */
        public final void measureLines() {
            //== Line size

            Paint paint = new Paint();
            // A fresh paint measures with only the block's size and typeface.
            paint.setTextSize(textSize);
            paint.setTypeface(typeface);
            Rect rect = new Rect();
            paint.getTextBounds("A", 0, 1, rect);
            // The ink height of "A" is the vertical space a blank line takes.
            float lineGap = rect.height();

            //== Bounds

            float totalHeight = 0f;
            float maxWidth = 0f;
            // Each non-blank line's box is stacked under the running total, so the boxes already
            // sit in order before layoutLines adds gaps.
            for (TextLine unit : lines) {
                if (unit.isBlank()) {
                    totalHeight += lineGap;
                } else {
                    String text = new String(unit.text); // For calculation of leading spaces
                    // The advance width includes leading and trailing spaces; the ink bounds of
                    // the trimmed text below do not.
                    float width = paint.measureText(text);
                    String trimmedText = text.trim(); // The top, the bottom and the width of the bounding box
                    Rect rect2 =	new Rect(); // The bounds of the trimmed text
                    paint.getTextBounds(trimmedText, 0, trimmedText.length(), rect2);
                    RectF trimmedRect = new RectF(rect2);

                    // Check if text has whitespaces at both ends separately, because trim() doesn't
                    // tell where whitespaces are located.
                    boolean hasLeadingSpace = !(text.length() == 0) && text.substring(0, 1).equals(" ");
                    boolean hasEndingSpace = !(text.length() == 0) && text.substring(text.length() - 1, text.length()).equals(" ");
                    String leadingSpaces = IndentUtils.copyLeadingSpaces(text);
                    DebugLog.verbose("CheckUnderline", "string = " + text + ", prefixWhitespace = " + leadingSpaces + "|End");
                    float prefixWidth = leadingSpaces == null ? 0 : paint.measureText(leadingSpaces);

                    // Moves the draw point down so the top of the glyph ink sits at y 0.
                    float drawPtY = 0.0f - trimmedRect.top;
                    float boxHeight = trimmedRect.height();
                    float boxWidth, drawPtX, drawPtXOffset;
                    // Picks the box by where spaces are: ink only, ink plus the leading space
                    // width, ink extended to the full advance width, or both.
                    if (!hasLeadingSpace && !hasEndingSpace) {
                        // [text]
                        boxWidth = trimmedRect.width();
                        drawPtX = 0.0f - trimmedRect.left + 0.0f;
                        drawPtXOffset = 0.0f;
                    } else if (hasLeadingSpace && !hasEndingSpace) {
                        // [  text]
                        DebugLog.verbose("CheckUnderline", "prefixWidth = " + prefixWidth + ", trimmedBounds.left = " + trimmedRect.left);
                        // Example: prefix width 20, ink left 2 and ink width 100 give box width
                        // 122, draw x 0 and an ink start of 22.
                        float trimmedLeft = prefixWidth + trimmedRect.left;
                        float left = trimmedLeft >= 0 ? 0 : trimmedLeft;
                        float right = trimmedRect.width() + trimmedLeft;
                        DebugLog.verbose("CheckUnderline", "trimmedLeft = " + trimmedLeft + ", left = " + left + ", right = " + right);
                        float dx = 0.0f - left;
                        drawPtX = dx + 0.0f;
                        DebugLog.verbose("CheckUnderline", "drawPtX = " + drawPtX + ", dx = " + dx);
                        drawPtXOffset = trimmedLeft + dx;
                        boxWidth = right - left;
                    } else if (!hasLeadingSpace && hasEndingSpace) {
                        // [text  ]
                        float left = trimmedRect.left;
                        // The right edge is the larger of the advance width and the ink's right
                        // edge, so trailing spaces widen the box.
                        float right = width > trimmedRect.right ? width : trimmedRect.right;
                        boxWidth = right - left;
                        drawPtX = 0.0f - left + 0.0f;
                        drawPtXOffset = 0.0f;
                    } else {
                        // [  text  ]
                        float trimmedLeft = prefixWidth + trimmedRect.left;
                        float right = trimmedLeft + trimmedRect.width();
                        float left = trimmedLeft >= 0 ? 0 : trimmedLeft;
                        // Same leading-space handling as above, with the right edge widened to the
                        // advance width when that is larger.
                        right = right < width ? width : right;
                        float dx = 0.0f - left;
                        drawPtX = dx + 0.0f;
                        boxWidth = right - left;
                        drawPtXOffset = trimmedLeft + dx;
                    }
                    // The last two values mark where the ink starts and ends inside the box, so
                    // the edge effect spans the ink and not the trailing spaces.
                    unit.boundsRect = new CropState(
                            new RectF(0.0f, 0.0f, boxWidth, boxHeight),
                            new PointF(drawPtX, drawPtY),
                            drawPtXOffset,
                            trimmedRect.width() + drawPtXOffset
                    );
                    // Shifts the box down by the height of all earlier lines.
                    unit.boundsRect.translate(0, totalHeight);
                    totalHeight += unit.boundsRect.rect.height();
                    // Only non-blank lines count toward the widest line.
                    maxWidth = unit.getWidth() > maxWidth ? unit.getWidth() : maxWidth;
                }
            }
            // Width is the widest line, and height is the sum of the line boxes and the blank-line
            // gaps.
            bounds = bounds == null ? new AspectRatio() : bounds;
            bounds.set(maxWidth, totalHeight);
        }

        /**
         * Example: measured 200 × 150, three lines with one blank, lineGap 10, lineStep 8 and
         * bottomGap 4 give 210 × 194; one bottomGap is taken back out.
         */
        protected final AspectRatio getLayoutBounds(float lineGap, float lineStep, float bottomGap) {
            AspectRatio bounds = new AspectRatio(this.bounds);
            float totalLineHeight = 0.0f;
            for (final TextLine line : lines) {
                // Non-blank lines add lineGap + lineStep; every line adds bottomGap.
                totalLineHeight = totalLineHeight + (line.isBlank() ? 0 : (lineGap + lineStep)) + bottomGap;
            }
            // Widens the box by one outline stroke in total, half on each side.
            bounds.width += lineGap;
            bounds.height += totalLineHeight - bottomGap;
            return bounds;
        }

        public final float getTextSize() {
            return textSize;
        }
    }
    /**
     * One display line: its text, its measured box, its placed box, and the points draw uses.
     */
    public static final class TextLine {
        // String
        public String		text		= "";
        // Bounds
        public CropState	boundsRect	= new CropState();
        /**
         * boundsRect moved by layoutLines to the left edge, the top origin and the accumulated
         * gaps.
         */
        public CropState	drawRect	= new CropState();
        // Draw points
        public PointF		drawPt		= new PointF();
        /**
         * Horizontal range handed to the edge effect, set by setOffsetX.
         */
        public float		startX		= 0;
        public float		endX		= 0;
        /**
         * Only updated when the edge effect has lines.
         */
        public float		baselineY	= 0;

        private TextLine() {}
        public TextLine(TextLine src){
            text		= new String(src.text);
            boundsRect	= new CropState(src.boundsRect);
            drawRect	= new CropState(src.drawRect);
            drawPt		= new PointF(src.drawPt.x, src.drawPt.y);
            startX		= src.startX;
            endX		= src.endX;
            baselineY	= src.baselineY;
        }

        public static TextLine create(String text){
            TextLine textLine = new TextLine();
            textLine.text		= new String(text);
            textLine.boundsRect	= new CropState();
            textLine.drawRect	= new CropState();
            textLine.drawPt		= new PointF();
            return textLine;
        }

        /**
         * Whitespace-only lines count as blank: they are skipped by draw and measured with the
         * blank-line height.
         */
        public final boolean isBlank() { return text.trim().equals(""); }
        /**
         * Adds the alignment offset to the placed box's x values, so it must run after
         * layoutLines.
         */
        public final void setOffsetX(float offsetX) {
            drawPt.x = drawRect.center.x + offsetX;
            startX = drawRect.startOffsetX + offsetX;
            endX = drawRect.offsetX + offsetX;
        }

        /**
         * Width of the measured box, including any kept spaces.
         */
        public final float getWidth() { return boundsRect.rect.width(); }
    }

    /**
     * Bounds in unscaled units centered on the origin, plus the reused screen-scale rect and the
     * padded rect.
     */
    public static final class Bounds {
        RectF rect		= null;
        /**
         * Filled and reused by getScaledBounds; it is only valid until the next call.
         */
        RectF scaledRect	= null;
        private RectF paddedRect = null;

        // constructor
        public Bounds() {}
        public Bounds(Bounds src){
            rect	= (src.rect != null) ? new RectF(src.rect) : null;
            scaledRect	= (src.scaledRect != null) ? new RectF(src.scaledRect) : null;
            paddedRect	= (src.paddedRect != null) ? new RectF(src.paddedRect) : null;
        }

        /**
         * Centers the size on the origin: 210 × 194 becomes (-105, -97, 105, 97).
         */
        public final void setSize(AspectRatio size) {
            rect = rect == null ? new RectF() : rect;
            float left = -0.5f * size.width;
            float top = -0.5f * size.height;
            rect.set(left, top, left + size.width, top + size.height);
        }

        /**
         * rect must already be set, so setSize comes first.
         */
        public final void setPadding(float paddingX, float paddingY) {
            paddedRect = paddedRect == null ? new RectF() : paddedRect;
            paddedRect.set(rect.left - paddingX, rect.top - paddingY, rect.right + paddingX, rect.bottom + paddingY);
        }
    }

    /**
     * Outline color and width; a width level of 0 turns off the outline pass in draw.
     */
    public static final class Outline{
        private static int			defaultColor	= Color.WHITE;
        public OutlineWidth			width	        = null;
        public int					color	        = Color.WHITE;

        /**
         * Stores the level, not the computed stroke, so the next item's stroke is rebuilt for its
         * own text size.
         */
        public static void saveDefaults(Outline outline){
            Outline.defaultColor	= outline.color;
            OutlineWidth.setDefaultWidth(outline.width.getWidthLevel());
        }

        public static int getDefaultColor() {
            return defaultColor;
        }

        // constructor

        private Outline() {}
        public Outline(Outline src){
            width = new OutlineWidth(src.width);
            color = src.color;
        }

        /**
         * The width level and the text size together give the stroke.
         */
        public static Outline create(int savedOutlineWidth, int savedOutlineColor, float textBlockTextSize){
            Outline outline = new Outline();
            outline.width = new OutlineWidth(savedOutlineWidth, textBlockTextSize);
            outline.color = savedOutlineColor;
            return outline;
        }

        //============

        // OutlineWidth

        public static final class OutlineWidth{
            /**
             * A default level of 30 gives a stroke of 0.15 × text size.
             */
            private static int defaultWidth	= 30;

            protected int	widthLevel	= 0;
            protected float	gap			= 0f;
            protected float	strokeWidth	= 0f;
            protected float	halfWidth	= 0f;

            public static int getDefaultWidth() {
                return defaultWidth;
            }

            public static void setDefaultWidth(int defaultWidth) {
                OutlineWidth.defaultWidth = defaultWidth;
            }

            // constructor

            public OutlineWidth(int level, float size){
                // The gap is 0.25 × size and the stroke is 0.005 × level × size, so level 0 means
                // no stroke.
                widthLevel	= level;
                gap			= 0.25f * size;
                strokeWidth	= 0.005f * level * size;
                halfWidth	= 0.5f * strokeWidth;
            }
            public OutlineWidth(OutlineWidth src){
                widthLevel	= src.widthLevel;
                gap			= src.gap;
                strokeWidth	= src.strokeWidth;
                halfWidth	= src.halfWidth;
            }

            // getter & setter

            public final float getGap(){ return gap; }
            public final float getStrokeWidth(){ return strokeWidth; }
            public final float getHalfWidth(){ return halfWidth; }
            public final int getWidthLevel(){ return widthLevel; }

            /**
             * Only the stroke and half width follow the new level; the gap keeps its value from
             * construction.
             */
            public final void setWidth(int level, float size){
                widthLevel = level;
                strokeWidth	= 0.005f * level * size;
                halfWidth	= 0.5f * strokeWidth;
            }
        }
    }

    /**
     * Shadow offsets, blur, color and on/off state; its extents pad the layout bounds even when
     * the shadow is disabled.
     */
    public static final class ShadowStyle{
        private static int     shadowColor         = Color.BLACK;
        private static boolean shadowEnabled       = true;

        public  ShadowDx       dx                  = null;
        public  ShadowDy       dy                  = null;
        public  ShadowBlur     blur                = null;
        public  int            color               = Color.BLACK;
        public  boolean        enabled             = true;

        /**
         * Stores the rotation indices, which create passes back into the constructors.
         */
        public static void saveStatics(ShadowStyle shadowStyle){
            ShadowStyle.shadowColor = shadowStyle.color;
            ShadowBlur.setDefaultBlur(shadowStyle.blur.getRotationIndex());
            ShadowDx.setDefaultDx(shadowStyle.dx.getRotationIndex());
            ShadowDy.setDefaultDy(shadowStyle.dy.getRotationIndex());
            ShadowStyle.shadowEnabled = shadowStyle.enabled;
        }

        public static int getShadowColor() {
            return shadowColor;
        }

        public static boolean isEnabled() {
            return shadowEnabled;
        }

        // constructor

        private ShadowStyle() {}
        public ShadowStyle(ShadowStyle src){
            dx = new ShadowDx(src.dx);
            dy = new ShadowDy(src.dy);
            blur = new ShadowBlur(src.blur);
            color = src.color;
            enabled = src.enabled;
        }

        /**
         * Each component is built from an index and the text size.
         */
        public static ShadowStyle create(int rotationDx, int rotationDy, int rotationBlur, int color, float textSize, boolean enabled){
            ShadowStyle shadowStyle = new ShadowStyle();
            shadowStyle.dx = new ShadowDx(rotationDx, textSize);
            shadowStyle.dy = new ShadowDy(rotationDy, textSize);
            shadowStyle.blur = new ShadowBlur(rotationBlur, textSize);
            shadowStyle.color = color;
            shadowStyle.enabled = enabled;
            return shadowStyle;
        }

        //============

        public final float getExtentX() {
            // The shadow's reach in x is its offset plus its blur.
            return dx.getCurrentScale() + blur.getCurrentScale();
        }
        public final float getExtentY() {
            return dy.getCurrentScale() + blur.getCurrentScale();
        }

        //============

        public static final class ShadowDx extends ScaleCalculator{
            // define default and current
            private static int defaultDx        = 5;

            public static int getDefaultDx() {
                return defaultDx;
            }

            public static void setDefaultDx(int defaultDx) {
                ShadowDx.defaultDx = defaultDx;
            }

            /**
             * ShadowDx and ShadowDy return the same values; ShadowBlur uses different ones.
             */
            @Override
            protected final float getUnitScale(){
                return 0.005f;
            }
            @Override
            public final int getBaseCount(){
                return 0;
            }
            @Override
            public final int getInitialIndex(){
                return 40;
            }

            // constructor

            public ShadowDx(int rotationIndex, float scaleOffset) {
                super(rotationIndex, scaleOffset);
            }

            public ShadowDx(ShadowDx src) {
                super(src);
            }
        }

        public static final class ShadowDy extends ScaleCalculator{
            // define default and current
            private static int defaultDy        = 5;

            public static int getDefaultDy() {
                return defaultDy;
            }

            public static void setDefaultDy(int defaultDy) {
                ShadowDy.defaultDy = defaultDy;
            }

            @Override
            protected final float getUnitScale(){
                return 0.005f;
            }
            @Override
            public final int getBaseCount(){
                return 0;
            }
            @Override
            public final int getInitialIndex(){
                return 40;
            }

            // constructor

            public ShadowDy(int rotationIndex, float scaleOffset) {
                super(rotationIndex, scaleOffset);
            }

            public ShadowDy(ShadowDy src) {
                super(src);
            }
        }

        public static final class ShadowBlur extends ScaleCalculator{
            // define default and current
            private static int defaultBlur      = 0;

            public static int getDefaultBlur() {
                return defaultBlur;
            }

            public static void setDefaultBlur(int defaultBlur) {
                ShadowBlur.defaultBlur = defaultBlur;
            }

            @Override
            protected final float getUnitScale(){
                return 0.002f;
            }
            @Override
            public final int getBaseCount() {
                return 1;
            }
            @Override
            public final int getInitialIndex() {
                return 49;
            }

            // constructor

            public ShadowBlur(int rotationIndex, float scaleOffset) {
                super(rotationIndex, scaleOffset);
            }

            public ShadowBlur(ShadowBlur src) {
                super(src);
            }
        }
    }

    /**
     * Width derives from a factor and the character width, so it follows typeface changes.
     */
    public static final class Underline {
        private static int  defaultWidth	= 33;

        /**
         * Takes the static default as it stands when the object is created.
         */
        protected int		factor	            = defaultWidth;
        protected float		width		        = 0.0f;

        public static int getDefaultWidth() {
            return defaultWidth;
        }

        /**
         * Stores the factor, so the width is recomputed for the next item's character width.
         */
        public static void saveDefaultWidth(Underline underline){
            defaultWidth = underline.factor;
        }

        // constructor

        private Underline() {}
        public Underline(Underline src){
            factor = src.factor;
            width = src.width;
        }

        public static Underline create(int savedUnderlineWidth, float charWidth){
            Underline underline = new Underline();
            underline.setFactorAndWidth(savedUnderlineWidth, charWidth);
            return underline;
        }

        //============

        public final void setFactorAndWidth(int factor, float charWidth) {
            this.factor = factor;
            setWidth(charWidth);
        }
        /**
         * Keeps the factor and rescales the width: factor 33 with charWidth 40 gives 39.6.
         */
        public final void setWidth(float charWidth) {
            width = charWidth * factor * 0.03f;
        }

        public final int	getFactor()	{ return factor;	}
        public final float	getWidth()	{ return width;		}
    }

    //--- Owner of TextItem

    public interface Owner{
        /**
         * Returns the TextItem this implementer holds.
         */
        TextItem getOwner();
    }
}
