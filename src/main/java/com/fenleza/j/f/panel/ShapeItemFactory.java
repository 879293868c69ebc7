package com.fenleza.j.f.panel;

import android.content.res.Resources;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.j.f.factory.ShapeFactory;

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
    public final IconDrawable createIcon(int type) {
        // type is passed to ShapeFactory.createItem unchanged, with no range check here.
        return ShapeFactory.createItem(type);
    }
}
