/*
 * A single-choice list of draw modes for the shape an OutlineOwner supplies. setSource stores the
 * source and the listener, then preselects the shape's current draw mode among its available
 * modes. Choosing an item writes the new mode back to the shape and calls onChanged3. Its icons
 * come from a ShapeItemFactory that is created on first use.
 */
package com.fenleza.j.f.panel;

import android.content.res.Resources;

import com.fenleza.common.widget.ColorTabsPanel;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.common.widget.SingleSelector;
import com.fenleza.editor.shape.FilledShape;

/**
 * ShapeListPanel
 */
public final class ShapeListPanel extends SingleSelector {
    /*
     * fields
     */
    protected ShapeItemFactory itemFactory = null;

    private FilledShape.OutlineOwner shapeSource = null;
    private ShapeChangeListener changeListener = null;



    public ShapeListPanel(ColorTabsPanel tabsAdapter, Resources res) {
        super(tabsAdapter, res);
    }


    /*
     * setup
     */
    public final void setSource(FilledShape.OutlineOwner source, ShapeChangeListener changeListener) {
        // This must run before onSelectionChanged, which uses both fields unchecked. The source's
        // shape must also be non-null here, since its modes are read at once.
        this.shapeSource = source;
        this.changeListener = changeListener;
        final FilledShape shape = shapeSource.getFilledShape();
        super.applySelection(shape.getModes(), shape.getDrawMode());
    }


    /*
     * overrides SingleSelector
     */
    @Override
    public final void onSelectionChanged(int selectedId) {
        shapeSource.getFilledShape().setDrawMode(selectedId);
        changeListener.onChanged3();
    }

    @Override
    public final SelectableListAdapter getModel() {
        // The factory is created on the first call and reused after that, so every call returns
        // the same adapter.
        itemFactory = itemFactory != null ? itemFactory : new ShapeItemFactory(resources);
        return itemFactory;
    }



    /*
     * inner class
     */
    /**
     * ShapeChangeListener
     */
    public interface ShapeChangeListener {
        //for shape style
        public abstract void onChanged3	   ();
    }
}
