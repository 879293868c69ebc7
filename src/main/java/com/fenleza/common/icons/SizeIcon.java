package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

/**<p>The size icon drawable for Android.</p>
 * It consists of two dots and two numbers, with an underline or with a tab ("badge"). */
final public class SizeIcon extends IconDrawable {

    /**Dots with underline, or dots with tab ("badge"). */
    @Override
    protected final void drawContent(Canvas canvas) {
        //Draw the dots.
        canvas.drawCircle(topDotPoint.x, topDotPoint.y, dotRadius, fillPaint);
        canvas.drawCircle(bottomDotPoint.x, bottomDotPoint.y, dotRadius, fillPaint);
        //Draw the numbers.
        fillPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(leftText, leftTextPoint.x, leftTextPoint.y, fillPaint);
        fillPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(rightText, rightTextPoint.x, rightTextPoint.y, fillPaint);
        if (useBadge) {
            //Translate the canvas and draw badge.
            canvas.translate(0f, iconSize * 0.10f);
            badge.draw(canvas);
        } else {
            //Draw the underline.
            canvas.drawLines(underlinePoints, strokePaint);
        }
    }

    @Override
    protected final void onInit() {
        fillPaint.setShadowLayer(1f, 1f, 1f, 0xff000000);
    }

    @Override
    protected final void updateShape() {
        //Dot points and radius
        if (leftTextPoint == null) {
            leftTextPoint = new PointF();
        }
        if (rightTextPoint == null) {
            rightTextPoint = new PointF();
        }
        if (topDotPoint == null) {
            topDotPoint = new PointF();
        }
        if (bottomDotPoint == null) {
            bottomDotPoint = new PointF();
        }
        dotRadius = iconSize * 0.03f;
        //Text size and top text position, y
        fillPaint.setTextSize(iconSize * 0.3f);
        float middleY = centerY;
        float topTextY = iconSize * 0.6f;
        float circleTextGap = iconSize * 0.05f;//for both top dot and bottom dot.
        float circleLeftRightGap = iconSize * 0.15f;//for both left text and right text.
        float middleX = centerX;
        if (useBadge) {
            //Create the badge if needed.
            if (badge == null) {
                badge = new ArcTabDrawable();
            }
            //Set up the badge.
            int left = Math.round(centerX - iconSize * 0.50f);
            int top = 0;
            int right = Math.round(centerX + iconSize * 0.50f);
            int bottom = Math.round(iconSize * 0.30f);
            badge.setBounds(left, top, right, bottom);
            //Move the dots and the text down.
            middleY += iconSize * 0.10f;
            //Use bold text with the badge.
            fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        } else {
            //Get the stroke points for underline.
            final float leftX = iconSize * 0.1f;
            final float rightX = iconSize * 0.9f;
            final float underlineLeftY = iconSize * 0.75f;
            final float underlineRightY = iconSize * 0.81f;
            // Two parallel strokes, at 0.75 and 0.81 of iconSize, each 0.03 of iconSize wide.
            underlinePoints = new float[]{
                    leftX, underlineLeftY, rightX, underlineLeftY,
                    leftX, underlineRightY, rightX, underlineRightY};
            //Set stroke width
            strokePaint.setStrokeWidth(iconSize * 0.03f);
            //Use normal text with the underline.
            fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        }
        //Shift and narrow the layout for two-digit texts.
        if (leftText.length() == 2 && rightText.length() == 2) {
            circleLeftRightGap = iconSize * 0.10f;
        } else if (leftText.length() == 2 && rightText.length() == 1) {
            middleX += iconSize * 0.08f;
            circleLeftRightGap = iconSize * 0.13f;
        } else if (leftText.length() == 1 && rightText.length() == 2) {
            middleX -= iconSize * 0.08f;
            circleLeftRightGap = iconSize * 0.13f;
        }
        //Get circle points and text points
        topDotPoint.set(middleX, middleY - circleTextGap);
        bottomDotPoint.set(middleX, middleY + circleTextGap);
        // The baseline at 0.6 moves down by the same amount as the dots: 0.10 of iconSize with the
        // badge, 0 without it.
        leftTextPoint.set(middleX - circleLeftRightGap, topTextY + middleY - centerY);
        rightTextPoint.set(middleX + circleLeftRightGap, topTextY + middleY - centerY);
    }

    /**The string displayed on the left. */
    private String leftText = "1";

    /**The string displayed on the right. */
    private String rightText = "1";

    /**The points for stroking the underline. */
    private float[] underlinePoints = null;

    /**The position of the left text. */
    private PointF leftTextPoint = null;

    /**The position of the right text. */
    private PointF rightTextPoint = null;

    /**The top dot point. */
    private PointF topDotPoint = null;

    /**The bottom dot point. */
    private PointF bottomDotPoint = null;

    /**The radius of the dots. */
    private float dotRadius = 0f;

    /**The tab drawn below the content when the badge is used. */
    private ArcTabDrawable badge = null;

    /**
     * Set only by the constructor; it decides whether updateShape builds the badge or the
     * underline.
     */
    private boolean useBadge = false;

    /**Create a new "SizeIcon" drawable.
     * @param isShown boolean; whether to draw the badge instead of the underline. */
    public SizeIcon(float leftValue, float rightValue, boolean isShown) {
        // Whole values print without a decimal point (2.0f gives "2"), and others keep it (1.5f
        // gives "1.5"). The text length drives the layout in updateShape.
        this.leftText = (leftValue - Math.round(leftValue) == 0) ? String.valueOf((int)leftValue) : String.valueOf(leftValue);
        this.rightText = (rightValue - Math.round(rightValue) == 0) ? String.valueOf((int)rightValue) : String.valueOf(rightValue);
        this.useBadge = isShown;
    }
}
