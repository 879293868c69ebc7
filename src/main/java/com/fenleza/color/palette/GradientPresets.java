/*
 * Supplies gradient presets: a list of valid preset indices, a fresh three-stop default list, and
 * a per-index builder that adds the stops for one preset and wraps them with
 * LinearGradientBase.ColorStops.create. The count in getIndices matches the switch cases 0 to 17,
 * so each listed index has its own preset.
 */
package com.fenleza.color.palette;

import com.fenleza.color.gradient.LinearGradientBase;
import com.fenleza.color.widget.ColorStop;

import java.util.ArrayList;

public final class GradientPresets {
    //1. API
    public static ArrayList<Integer> getIndices(){
        ArrayList<Integer> indices = new ArrayList<>();
        // Must equal the number of switch cases in getPresetGradient; raising it without adding a
        // case yields indices that silently fall to the default preset.
        final int COUNT = 18;
        for (int i=0; i<COUNT; ++i) {
            indices.add(i);
        }

        return indices;
    }

    /**
     * Each call builds a new list, so the caller may change it without affecting later calls.
     */
    public static ArrayList<ColorStop> createDefaultStops(){
        ArrayList<ColorStop> gradientStops = new ArrayList<>();
        addDefaultStops(gradientStops);
        return gradientStops;
    }

    //2. internal
    private static void addDefaultStops(ArrayList<ColorStop> gradientStops) {
        // Stops at 0, 0.5 and 1; preset 16 reuses these same three stops.
        gradientStops.add(ColorStop.of(0xff4d63de, 0f));
        gradientStops.add(ColorStop.of(0xff92f0df, 0.5f));
        gradientStops.add(ColorStop.of(0xffffecba, 1f));
    }

    /**
     * Builds a new stop list on each call; any index outside 0 to 17, negatives included, takes
     * the default branch, which repeats preset 0.
     */
    public static LinearGradientBase.ColorStops getPresetGradient(int index) {
        ArrayList<ColorStop> gs = new ArrayList<>();
        switch (index) {
            case 0:
                // Positions rise within every preset; when the last stop sits below 1, as 0.95
                // here, the gradient holds the last color for the rest of the span.
                gs.add(ColorStop.of(0xFFFDFBDA, 0.0f));
                gs.add(ColorStop.of(0xFFD3D0A8, 0.55f));
                gs.add(ColorStop.of(0xFF819F7F, 0.8f));
                gs.add(ColorStop.of(0xFF2D4659, 0.95f));

                break;
            case 1:
                gs.add(ColorStop.of(0xFFBDD8F1, 0.0f));
                gs.add(ColorStop.of(0xFF82A6CB, 0.55f));
                gs.add(ColorStop.of(0xFF3667A6, 0.8f));
                gs.add(ColorStop.of(0xFF214177, 0.95f));

                break;
            case 2:
                gs.add(ColorStop.of(0xFF24527A, 0.0f));
                gs.add(ColorStop.of(0xFF5DACBD, 0.55f));
                gs.add(ColorStop.of(0xFFA7BCB9, 0.8f));
                gs.add(ColorStop.of(0xFFE0EBEB, 0.95f));

                break;
            case 3:
                gs.add(ColorStop.of(0xFFFDC8AA, 0.0f));
                gs.add(ColorStop.of(0xFFBD3246, 0.65f));
                gs.add(ColorStop.of(0xFF8D0033, 0.8f));
                gs.add(ColorStop.of(0xFF740021, 1.0f));

                break;
            case 4:
                // Presets such as this one end exactly at 1, so no flat tail follows the last
                // stop.
                gs.add(ColorStop.of(0xFFF2F5B1, 0.0f));
                gs.add(ColorStop.of(0xFFE5C955, 0.65f));
                gs.add(ColorStop.of(0xFFE08932, 1.0f));

                break;
            case 5:
                gs.add(ColorStop.of(0xFFF0F5F9, 0.0f));
                gs.add(ColorStop.of(0xFF72818B, 0.6f));
                gs.add(ColorStop.of(0xFF1E2022, 1.0f));

                break;
            case 6:
                gs.add(ColorStop.of(0xFFF5F0E8, 0.0f));
                gs.add(ColorStop.of(0xFFA28F70, 0.5f));
                gs.add(ColorStop.of(0xFF674F04, 0.95f));

                break;
            case 7:
                gs.add(ColorStop.of(0xFFEB2A5D, 0.0f));
                gs.add(ColorStop.of(0xFFFF6F41, 0.55f));
                gs.add(ColorStop.of(0xFFFFB44B, 0.8f));
                gs.add(ColorStop.of(0xFFFFEB7D, 0.95f));

                break;
            case 8:
                gs.add(ColorStop.of(0xFF7C6FFF, 0.0f));
                gs.add(ColorStop.of(0xFF5CA9FF, 0.4f));
                gs.add(ColorStop.of(0xFFFFDE68, 0.9f));
                break;
            case 9:
                gs.add(ColorStop.of(0xFFFFC7C7, 0.0f));
                gs.add(ColorStop.of(0xFFDC7646, 0.55f));
                gs.add(ColorStop.of(0xFFA45C5C, 0.8f));
                gs.add(ColorStop.of(0xFF6C476E, 0.95f));

                break;
            case 10:
                gs.add(ColorStop.of(0xFFD8B5DE, 0.0f));
                gs.add(ColorStop.of(0xFFF9F1BF, 0.6f));
                gs.add(ColorStop.of(0xFFF6D08C, 0.85f));
                gs.add(ColorStop.of(0xFFF3B75B, 1f));

                break;
            case 11:
                gs.add(ColorStop.of(0xFFEADADA, 0.0f));
                gs.add(ColorStop.of(0xFFD59DC5, 0.55f));
                gs.add(ColorStop.of(0xFFBF5CAA, 0.8f));
                gs.add(ColorStop.of(0xFF4D3A4D, 0.95f));

                break;
            case 12:
                gs.add(ColorStop.of(0xFFE4BA6F, 0.0f));
                gs.add(ColorStop.of(0xFFFAE88E, 0.4f));
                gs.add(ColorStop.of(0xFFF0CB78, 0.6f));
                gs.add(ColorStop.of(0xFFEB5E60, 0.8f));
                gs.add(ColorStop.of(0xFFA52F57, 0.95f));

                break;
            case 13:
                gs.add(ColorStop.of(0xFF438A70, 0.0f));
                gs.add(ColorStop.of(0xFF52CEBA, 0.4f));
                gs.add(ColorStop.of(0xFF8AFFB4, 0.7f));
                gs.add(ColorStop.of(0xFFEAFF81, 1f));

                break;
            case 14:
                gs.add(ColorStop.of(0xFF5280A1, 0.0f));
                gs.add(ColorStop.of(0xFF75D7B6, 0.5f));
                gs.add(ColorStop.of(0xFF53C0A2, 0.75f));
                gs.add(ColorStop.of(0xFF266352, 1f));

                break;
            case 15:
                // Colors mirror around the pale stop at 0.35: the same two colors appear going out
                // and coming back, ending in a separate final stop.
                gs.add(ColorStop.of(0xFF8E2735, 0.0f));
                gs.add(ColorStop.of(0xFFDEAE4F, 0.15f));
                gs.add(ColorStop.of(0xFFFAF189, 0.35f));
                gs.add(ColorStop.of(0xFFDEAE4F, 0.7f));
                gs.add(ColorStop.of(0xFF8E2735, 0.85f));
                gs.add(ColorStop.of(0xFF611919, 1f));

                break;
            case 16:
                // Shares the default stops, so preset 16 and createDefaultStops always agree.
                addDefaultStops(gs);

                break;
            case 17:
                // The first stop starts at 0.15, so the top of the gradient holds the first color
                // until that point.
                gs.add(ColorStop.of(0xFF7AFF91, 0.15f));
                gs.add(ColorStop.of(0xFFFFD22E, 0.5f));
                gs.add(ColorStop.of(0xFFEE6B6B, 0.85f));

                break;
            default:
                // Fallback copy of preset 0's stops, used for out-of-range indices.
                gs.add(ColorStop.of(0xFFFDFBDA, 0.0f));
                gs.add(ColorStop.of(0xFFD3D0A8, 0.55f));
                gs.add(ColorStop.of(0xFF819F7F, 0.8f));
                gs.add(ColorStop.of(0xFF2D4659, 0.95f));

                break;
        }

        return LinearGradientBase.ColorStops.create(gs);
    }
}
