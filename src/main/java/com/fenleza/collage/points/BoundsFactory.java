/*
 * Supplies bounds-shape choices for a grid layout picker: it maps the current selectedIndex to a
 * fixed value and builds each icon as a ShapePath from selectedIndex and the icon index.
 */
package com.fenleza.collage.points;

import android.content.res.Resources;

import com.fenleza.collage.gridimage.GridsLayoutAdapter;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.shape.path.ShapePath;

public final class BoundsFactory
extends GridsLayoutAdapter
{
    public BoundsFactory(Resources res) { super(res); }

    @Override
    public final int getSelectedIndex() {
        // Indices 0 to 9 map to fixed values, with 6 and 7 both giving 40; any other index,
        // negatives included, gives 0.
        switch (selectedIndex) {
            case 0:
                return 1;
            case 1:
                return 3;
            case 2:
                return 10;
            case 3:
                return 24;
            case 4: return 41;
            case 5: return 39;
            case 6: case 7: return 40;
            case 8: return 45;
            case 9: return 29;
            default: return 0;
        }
    }

    @Override
    public final IconDrawable createIcon(int index) { return new ShapePath(selectedIndex, index); }
}
