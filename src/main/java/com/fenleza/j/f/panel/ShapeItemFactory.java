package com.fenleza.j.f.panel;

import android.content.res.Resources;

import com.fenleza.common.drawable.icons.IconDrawable;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.editor.shapes.icons.ShapeIcons;

/**
 * ShapeItemFactory
 */
public final class ShapeItemFactory extends SelectableListAdapter {
    //constructor
    public ShapeItemFactory(Resources res) {
        super(res);
    }


    /*
     * implements SelectableListAdapter
     */
    @Override
    public final IconDrawable createItem(int type) {
        // type is passed to ShapeIcons.create unchanged, with no range check here.
        return ShapeIcons.create(type);
    }
}
