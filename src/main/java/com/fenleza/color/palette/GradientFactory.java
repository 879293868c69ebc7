/*
 * Turns a list of color stops into an Android LinearGradient by copying each stop's color and
 * position into parallel arrays in list order; CLAMP extends the end colors past the start and end
 * points.
 */
package com.fenleza.color.palette;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.fenleza.color.widget.ColorStop;

import java.util.ArrayList;

public final class GradientFactory {
    public static LinearGradient createLinearGradient(
            float startX, float startY, float endX, float endY,
            ArrayList<ColorStop> colorStops) {
        int[] colors = new int[colorStops.size()];
        float[] positions = new float[colorStops.size()];
        for (int i=0; i<colorStops.size(); ++i) {
            ColorStop cs = colorStops.get(i);
            colors[i] = cs.color;
            positions[i] = cs.position;
        }

        return new LinearGradient(
                startX, startY, endX, endY,
                colors,
                positions,
                Shader.TileMode.CLAMP
        );
    }
}
