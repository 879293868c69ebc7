package com.fenleza.common.icons;

/**
 * Abstract indexed shape icon drawable.
 */
public abstract class IndexedShapeIcon extends IconDrawable {
    /**
     * This runs after the field initializer, so the passed index replaces the default of 1.
     */
    public IndexedShapeIcon(int index) {
        this.index = index;
    }

    /**
     * Index of the shape.
     */
    protected int index = 1;

    @Override
    protected void onInit() {
        // nothing to do
    }
}
