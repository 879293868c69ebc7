/*
 * A color palette that edits the fill and dash-effect colors of the shape an OutlineOwner
 * supplies. setup must run first. It stores the listeners and the source, builds the tab bar and
 * positions the palette on the current fill color. After that, picking a tab moves the palette to
 * the color that tab targets. Picking a color writes it to that tab's target and calls onChanged4.
 * Tab 0 targets the fill, tab 1 the dash effect and tab 2 both.
 */
package com.fenleza.j.f.panel;

import android.content.res.Resources;
import android.graphics.Color;

import com.fenleza.color.widget.ColorPaletteBase;
import com.fenleza.color.widget.ColorPickListener;
import com.fenleza.common.widget.ColorTabsPanel;
import com.fenleza.editor.shape.FilledShape;

import java.util.ArrayList;

/**
 * ShapeColorPanel
 */
public final class ShapeColorPanel extends ColorPaletteBase {
    /*
     * fields
     */
    private ColorChangeListener listener = null;
    /**
     * Stays null until setup runs, yet every tab and color callback dereferences it without a
     * check.
     */
    private FilledShape.OutlineOwner shapeSource = null;



    public ShapeColorPanel(ColorTabsPanel tabsAdapter, Resources res) {
        super(tabsAdapter, res);
    }

    public final void setup(
            ColorChangeListener	listener, ColorPickListener colorChangeListener,
            FilledShape.OutlineOwner shapeSource, ArrayList<Integer> tagIDs, ArrayList<String> tagLabels, ArrayList<Integer> initColors
    ) {
        // Both listener and shapeSource must be set before any callback fires, because
        // onPositionSelected and getColorAt use them unchecked.
        this.listener = listener;
        //super
        this.sectionHolder = colorChangeListener;
        //
        this.shapeSource = shapeSource;
        //
        super.position = 102;
        //
        adapter.setTabs(10, tagIDs, tagLabels, 0, getTagClickListener());
        // The palette opens on tab 0's color, which is the fill color, or black when the source
        // has no shape.
        final int color = getColorAt(0);
        updateItems(initColors, color);
        adapter.showTabsBar();
    }


    /*
     * private getColorAt()
     */
    private int getColorAt(int i) {
        // Index 1 reads the dash color, while 0 and 2 both read the fill color, so the combined
        // tab shows the fill color. A null shape or any other index gives Color.BLACK.
        FilledShape shape = shapeSource.getFilledShape();
        if (shape != null) {
            switch (i) {
                case 0:		return shape.getFillState().color;
                case 1:		return shape.getDashEffect().color;
                case 2:		return shape.getFillState().color;
            }
        }
        return Color.BLACK;
    }


    /*
     * overrides ColorPaletteBase
     */
    @Override
    public final void onTagSelected(int i) {
        int color = getColorAt(i);
        setPosition(color);
    }


    @Override
    public final void onPositionSelected(int color) {
        // Writes the picked color into whatever the selected tab targets, with tab 2 setting fill
        // and dash to the same value. With no shape, or any other tab index, nothing changes and
        // the listener is not called.
        FilledShape shape = shapeSource.getFilledShape();
        if (shape != null) {
            switch (adapter.getSelectedTab()) {
                case 0:
                    shape.getFillState().color = color;
                    listener.onChanged4();
                    break;
                case 1:
                    shape.getDashEffect().color = color;
                    listener.onChanged4();
                    break;
                case 2:
                    shape.getFillState().color = color;
                    shape.getDashEffect().color = color;
                    listener.onChanged4();
                    break;
            }
        }
    }



    /*
     * inner class
     */
    public interface ColorChangeListener {
        //for shape style
        public abstract void onChanged4	   ();
    }

    /**
     * Supplies the tab ids and labels that ShapeToolPanel passes to setup when it opens this
     * panel.
     */
    public interface ShapeColorSource {
        ArrayList<Integer> getColorIndices();

        ArrayList<String> getColorLabels();
    }
}
