/*
 * Base adapter for a layout picker; it stores a selected index, which subclasses report back
 * through getSelectedIndex.
 */
package com.fenleza.collage.gridimage;

import android.content.res.Resources;

import com.fenleza.common.widget.ToggleImageAdapter;

public abstract class GridsLayoutAdapter extends ToggleImageAdapter {
    protected int selectedIndex = 0;

    public GridsLayoutAdapter(Resources resources){
        super(resources);
    }

    public final void setSelectedIndex(int index){
        selectedIndex = index;
    }

    public abstract int getSelectedIndex();
}
