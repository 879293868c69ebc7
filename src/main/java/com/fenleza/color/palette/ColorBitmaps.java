/*
 * Generates 10-pixel-wide, 361-row ARGB bitmaps in which each row is a single hue at full
 * saturation and value, stepping one degree per row either upward or downward, and formats a color
 * int as six lowercase hex digits without its alpha.
 */
package com.fenleza.color.palette;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ColorBitmaps {
    //create hue bitmap
    public static Bitmap createHueBitmap() {
        float[] hsv = new float[3]; float h;
        hsv[1] = 1.0f; //s
        hsv[2] = 1.0f; //v
        int bmpWidth = 10, bmpHeight = 361;
        int[] colors = new int[bmpWidth * bmpHeight];
        for (int l=0; l<bmpHeight; ++l) {
            h = 1f * l; hsv[0] = h;
            for (int c=0; c<bmpWidth; ++c) {
                // Row-major index; the literal 10 must match bmpWidth.
                colors[l*10 + c] = Color.HSVToColor(hsv);
            }
        }
        return Bitmap.createBitmap(colors, bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap createReverseHueBitmap() {
        float[] hsv = new float[3]; float h;
        hsv[1] = 1.0f; //s
        hsv[2] = 1.0f; //v
        int bmpWidth = 10, bmpHeight = 361;
        int[] colors = new int[bmpWidth * bmpHeight];
        for (int l=0; l<bmpHeight; ++l) {
            // Row 0 gets hue 360 and the last row gets hue 0.
            h = 360.0f - 1f * l; hsv[0] = h;
            for (int c=0; c<bmpWidth; ++c) {
                colors[l*10 + c] = Color.HSVToColor(hsv);
            }
        }
        return Bitmap.createBitmap(colors, bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
    }

    public static String formatHex(int c) {
        // Masking drops the alpha byte, so 0xFF4D63DE becomes "4d63de".
        return String.format("%06x", (c&0xffffff));
    }
}
