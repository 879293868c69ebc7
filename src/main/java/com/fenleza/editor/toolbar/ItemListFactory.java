/*
 * Builds a new list holding exactly one ShapeItem, made from the caller's IntSize and two
 * thresholds plus fixed point, float and int constructor arguments.
 */
package com.fenleza.editor.toolbar;

import android.graphics.PointF;

import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.shape.ShapeItem;

import java.util.ArrayList;

public final class ItemListFactory {

    public static ArrayList<ShapeItem> createDefaultItems(IntSize intSize, float cornerThreshold, float edge1Threshold) {
        ArrayList<ShapeItem> items = new ArrayList<>();
        items.add(new ShapeItem(intSize, cornerThreshold, edge1Threshold, new PointF(0.45f, 0.55f), 1.15f, 4));
        return items;
    }
}
