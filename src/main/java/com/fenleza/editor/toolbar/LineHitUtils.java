/*
 * Tests whether a touch point lies within a squared distance of a line segment, or of a polyline
 * made of consecutive points. The polyline test walks its segments in order and hands each to the
 * single-segment test, stopping at the first hit. A separate helper derives a pixel length from
 * the screen size.
 */
package com.fenleza.editor.toolbar;

import android.content.res.Resources;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;

/**
 * <p>Helper methods relating to point on a line hit test.</p>
 */
public final class LineHitUtils {

    //---- 0. 5% of the smaller screen dimension

    public static int getSmallDimensionFraction(Resources res) {
        DisplayMetrics metrics = res.getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // Takes 5% of the shorter screen side and rounds it; for example, a 1080 × 1920 display
        // gives round(1080 × 0.05) = 54 pixels.
        int smallDimension = (w > h) ? h : w;
        return Math.round(smallDimension * 0.05f);
    }

    //---- 2. check whether point near a line

    public static boolean isPointNearLine(
        float p0x, float p0y,
        float p1x, float p1y,
        float taX, float taY,
        float distanceSq
    ){
        //1. Horizontal
        if (p0y == p1y) {
            DebugLog.verbose("CheckLine", "Case for Horizontal line:");
            float h0 = (p0x < p1x) ? p0x : p1x;
            float v0 = (p0x > p1x) ? p0x : p1x;
            // The touch must lie between the endpoints' x values, and its squared vertical offset
            // must be at most distanceSq, so a touch just past an end misses even when it is close
            // to that endpoint.
            if (h0 <= taX && taX <= v0) {
                float taY_taY0 = taY - p0y;
                if ((taY_taY0*taY_taY0) <= distanceSq) {
                    return true;
                }
            }
        }
        //2. Vertical
        else if (p0x == p1x) {
            DebugLog.verbose("CheckLine", "Case for Vertical line:");
            float h0 = (p0y < p1y) ? p0y : p1y;
            float v0 = (p0y > p1y) ? p0y : p1y;
            if (h0 <= taY && taY <= v0) {
                float taX_taX0 = taX - p0x;
                if ((taX_taX0*taX_taX0) <= distanceSq) {
                    return true;
                }
            }
        }
        //3. Slash
        else {
            DebugLog.verbose("CheckLine", "Case for Slash line:");
            // Neither coordinate pair is equal here, so the slope and its negative reciprocal are
            // both finite and nonzero.
            float m0 = (p1y-p0y) / (p1x-p0x);
            float c0 = p0y - (m0 * p0x);
            float m1 = -1f/m0;
            float c1 = taY - (m1 * taX);
            DebugLog.verbose("CheckLine", "line0: m0 = " + m0 + ", c0 = " + c0);
            DebugLog.verbose("CheckLine", "line1: m1 = " + m1 + ", c0 = " + c1);

            // Intersecting the segment's line with the perpendicular through the touch gives the
            // foot of the perpendicular. Example: segment (0,0)-(2,2) and touch (2,0) give m0 = 1,
            // c0 = 0, m1 = -1, c1 = 2, so the foot is (1,1) and the squared distance is 2.
            float pX = (c0-c1) / (m1-m0);
            float pY = (m0 * pX) + c0;
            DebugLog.verbose("CheckLine", "cross point: (" + pX + ", " + pY + ")");

            float pX_taX = pX - taX;
            float pY_taY = pY - taY;
            // This case compares with a strict < against distanceSq, while the horizontal and
            // vertical cases use <=.
            if ((pX_taX*pX_taX + pY_taY*pY_taY) < distanceSq) {
                float h0 = (p0x < p1x) ? p0x : p1x;
                float v0 = (p0x > p1x) ? p0x : p1x;
                float k0 = (p0y < p1y) ? p0y : p1y;
                float k1 = (p0y > p1y) ? p0y : p1y;
                // The foot must fall inside the segment's bounding box, so a foot beyond either
                // endpoint counts as a miss.
                if (h0 <= pX && pX <= v0 && k0 <= pY && pY <= k1) {
                    return true;
                }
            }
        }

        return false;
    }//isPointNearLine()

    //--- 3. check whether point near a polyline

    public static boolean isPointNearPolyline(ArrayList<PointF> polylinePointList, PointF touchPoint, float distanceSq, boolean isClosedPolyline) {
        final int polylineSize = polylinePointList.size();
        // A closed polyline tests one extra segment, from the last point back to the first. An
        // open one stops at size - 1, so an empty or one-point open list tests nothing and returns
        // false.
        int length = isClosedPolyline ? polylineSize : (polylineSize - 1);

        for (int i = 0; i < length; ++i) {
            PointF p0 = polylinePointList.get(i);
            PointF p1;
            // This branch is only reached when the polyline is closed, because the open loop ends
            // before the last index. A one-point closed list becomes a zero-length segment, which
            // the horizontal case matches only at the exact x of that point.
            if (i == (polylineSize - 1)) {
                p1 = polylinePointList.get(0);
            } else {
                p1 = polylinePointList.get(i+1);
            }
            if (isPointNearLine(p0.x, p0.y, p1.x, p1.y, touchPoint.x, touchPoint.y, distanceSq)) {
                return true;
            }
        }

        return false;
    }//isPointNearPolyline()

}//class LineHitUtils
