/*
 * Holds a fixed table of color ints and hands out one of two lazily built lists: the table as is,
 * or the same table led by a 0 entry. Both lists are filled together on the first call and
 * returned from cache afterwards.
 */
package com.fenleza.color.palette;

import java.util.ArrayList;

public final class PresetPalette {
    //cache
    private static ArrayList<Integer> colorsWithZero = null;
    private static ArrayList<Integer> colorsNoZero = null;

    //API
    public static ArrayList<Integer> getColors(boolean withZero) {
        // Only colorsNoZero is tested because both lists are assigned in the same block.
        if (colorsNoZero == null) {
            {//create palette
                // Values are packed ARGB ints in signed form; a negative value means the top alpha
                // bit is set.
                final int[] cols = {
                        -1, -1286, -4144960, -9342607, -10265512, -13421773, -16777216, -4354675, -3122598, -5036763,
                        -7864320, -4190176, -65536, -1534599, -24197, -34508, -6132664, -7715822, -9420010, -11722749,
                        -3149, -6715, -8786, -19867, -3307970, -883707, -24576, -1653667, -16384, -10240, -339096, -989811,
                        -2969772, -131424, -256, -1579167, -3277312, -6631883, -6232752, -9258944, -9727963, -11178962,
                        -10027168, -16711936, -10105685, -8388907, -13376051, -12142171, -14634325, -16744051, -16752013,
                        -14620176, -16711681, -5119513, -8799795, -12019276, -16728096, -7877125, -12155979, -16758660,
                        -16764334, -16740102, -7824982, -10582080, -11762969, -16768832, -16776961, -3355408, -2572584,
                        -2187042, -5070593, -8689168, -7601934, -6278706, -9109344, -19739, -4630886, -64128, -3407736,
                        -2097062, -6290118, -2288323, -5947046
                };

                colorsWithZero = new ArrayList<>();
                colorsNoZero = new ArrayList<>();
                // Index 0 holds 0, so every table color sits one position later here than in
                // colorsNoZero.
                colorsWithZero.add(0);
                for (int i=0; i<cols.length; ++i) {
                    colorsNoZero.add(cols[i]);
                    colorsWithZero.add(cols[i]);
                }
            }
        }

        // The cached list itself is returned, so all callers share it and any change shows up in
        // later calls.
        if (withZero) {
            return colorsWithZero;
        } else {
            return colorsNoZero;
        }
    }
}
