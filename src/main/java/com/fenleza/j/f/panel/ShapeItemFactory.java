package com.fenleza.j.f.panel;

import android.content.res.Resources;
import android.graphics.Color;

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
        // type is passed to ShapeFactory.createItem unchanged, with no range check here. Its icons
        // are white, for the dark dialog box; on the light styles bar they are drawn black, as
        // DashedCircleIcon draws the path effects there.
        IconDrawable icon = ShapeFactory.createItem(type);
        icon.setColor(Color.BLACK);
        return icon;
    }
}
