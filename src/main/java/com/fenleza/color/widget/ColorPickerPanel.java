/*
 * Drives a host tabs panel whose styles bar content depends on the selected tab. Tab position 0
 * shows palette colors in a ColorSwatchAdapter grid, and position 2 shows swatches from a
 * ColorSwatchProvider along with the source's recent colors. init must run first: it stores the
 * mappers, palette source and listeners, builds the tabs, and binds the initial tab through
 * applyMode. A tab tap switches the tab and rebinds it. A grid tap flows through
 * IndexSelectListener to the change listener, and a style tap goes to the ColorClickListener. The
 * picker button sends the highlighted grid value, always with the id 112.
 */
package com.fenleza.color.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.fenleza.common.widget.ColorTabsPanel;

import java.util.ArrayList;

/**
 *  <p>
 *     index is palette's index
 *     position is tab's position
 *  </p>
 */
public final class ColorPickerPanel {
    //## attributes
	//shared attributes
    protected Resources resources       = null;
    protected ColorTabsPanel host = null;
    protected ColorSwatchAdapter swatchAdapter = null;
    protected ColorChangeListener changeListener = null;
    protected ColorSwatchProvider colorSource = null;
    protected ColorClickListener selectListener  = null;

    //exclusive
    protected ColorPickListener pickListener = null;
    protected int pickerId = -1;
    protected ColorValueMapper colorMapper = null;
    protected ColorIndexMapper indexMapper = null;
    protected PaletteSource colorSourceHolder = null;
    protected SwatchClickListener clickListener = null;
    private TagClickListener tagListener  = null;
    protected IndexSelectListener indexListener  = null;
    protected ApplyClickListener clearListener  = null;

    //##
    public ColorPickerPanel(ColorTabsPanel scp, Resources res) {
        host = scp;
        resources = res;
    }

    //## methods
    //getter
    public final boolean isActive() {
        // Delegates to the host with the fixed tab argument 5, the same number init passes first
        // to setTabs.
        return host.isTabSelected(5);
    }

    //The core method
    /**
     * construct
     * setUp tabs
     */
    public final void init(ColorValueMapper valueMapper, ColorIndexMapper idxMapper,
                           PaletteSource source, ColorChangeListener changLsnr,
                     ColorClickListener selectLsnr, ColorPickListener pickLsnr,
                           ArrayList<Integer> tabIcons, ArrayList<String> tabLabels,
                           int initialMode) {

        colorMapper = valueMapper;
        indexMapper = idxMapper;
        colorSourceHolder = source;
        changeListener = changLsnr;
        selectListener = selectLsnr;
        pickListener   = pickLsnr;
        // Fixed id sent by ApplyClickListener with every picked color from this panel, whichever
        // tab is shown.
        pickerId       = 112;

        // The tab click listener is made on the first init and reused afterwards. initialMode goes
        // to the host here and is then bound as a tab position by applyMode.
        host.setTabs(5, tabIcons, tabLabels, initialMode,
                (clickListener==null) ? (clickListener=new SwatchClickListener()): clickListener);
        host.setStylesBackgroundWhite();
        applyMode(initialMode);
        host.showTabsBar();
    }

    /**
     * binds the tools of the tab at the given position
     */
    final void applyMode(int position) {
        // Only positions 0 and 2 bind content. Any other position leaves the styles bar as the
        // previous tab left it.
        switch (position) {
            case 0: {
                bindGrid();
                break;
            }
            case 2:
                bindSwatches();
                break;
        }
    }
    /**
     * setUp tools
     */
    private void bindSwatches() {
        //setUp Swatch Adapter
        colorSource = (colorSource==null) ? (new ColorSwatchProvider(resources)) :colorSource;
        // refresh is true when the provider is not the adapter the host currently shows. It is
        // handed to setStyles with the data.
        boolean refresh = !colorSource.equals(host.getStylesAdapter());
        //setUp Swatch Listener
        tagListener =  (tagListener==null)? (tagListener=new TagClickListener()) : tagListener;
        //control Swatches Bar
        int index = indexMapper.mapIndex(colorSourceHolder.getCurrentIndex());
        // The palette source's current index passes through indexMapper before the host marks it,
        // so init must have set both the mapper and the source.
        host.setStyles(colorSource, colorSourceHolder.getRecentColors(), index, tagListener, refresh);
    }
    /**
     * setUp tools
     */
    private void bindGrid() {
        //set up or hide picker view
        if (pickListener ==null) {
            host.hideColorPicker();
        } else {
            // As in the tab listener, the picker button listener and the index listener below are
            // created once and reused on every rebind.
            clearListener = (clearListener == null) ? new ApplyClickListener() : clearListener;
            host.showColorPicker(clearListener);
        }
        //setUp GridIndexListener
        swatchAdapter = (swatchAdapter==null) ? (new ColorSwatchAdapter(resources)) : swatchAdapter;
        indexListener = (indexListener==null) ? (new IndexSelectListener()) : indexListener;
        swatchAdapter.indexListener = indexListener;
        //control Swatches Bar
        ArrayList<Integer> colors = colorSourceHolder.getColors();
        swatchAdapter.colors = colors;
        //get Values to swatchAdapter
        int index = colorMapper.mapValue(colorSourceHolder.getMode());
        swatchAdapter.selectedColor = index;
        //re-load grid
        if (swatchAdapter.equals(host.getStylesAdapter())) {
            // If the grid adapter is already installed, its cells are reloaded. Otherwise it
            // replaces whatever adapter the other tab left in the host.
            swatchAdapter.notifyDataSetChanged();
        } else {
            host.setStylesAdapter(swatchAdapter);
        }
        //scroll bar to selected
        host.scrollStylesBar(swatchAdapter.getSafeSelectedIndex());
    }

    //select
    protected final void selectIndex(int selectedIndex) {
        //switch color
        swatchAdapter.selectedColor = selectedIndex;
        //Update Swatches Bar
        swatchAdapter.notifyDataSetChanged();//force re-load cells
        //scroll bar to selected
        int i = swatchAdapter.findSelectedIndex();
        // Scrolls only when the value is in the current color list. A value missing from the list
        // leaves the bar where it was.
        if (i>=0) host.scrollStylesBar(i);
    }
    /**
     * Programmatic counterpart of a grid tap. It needs the grid bound once (tab 0) so
     * swatchAdapter exists, and init must have set changeListener.
     */
    public final void selectColor(int index) {
        selectIndex(index);
        //notify ColorChangeListener
        changeListener.onColorChanged(index);
    }

    //## inner-class
    //listeners
    protected final class IndexSelectListener implements IndexListener {
        /**
         * Grid taps arrive here only for a value different from the current one. The highlight
         * moves first, then the change listener is told.
         */
        @Override
        public final void onIndexSelected(int selectedIndex) {
            //update
            selectIndex(selectedIndex);
            //notify ColorChangeListener
            changeListener.onColorChanged(selectedIndex);
        }
    }

    protected final class SwatchClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            // Tab views carry their position as an Integer tag, and views without one are ignored.
            // Tapping the already selected tab neither reselects nor rebinds.
            Object  tag = view.getTag();
            if (tag!=null && Integer.class.isInstance(tag)) {
                int tagPosition = (Integer) tag;
                //skip pressing current selected index
                if (host.getSelectedTab()!=tagPosition) {
                    //switch tab
                    host.selectTab (tagPosition);
                    //auto select index
                    applyMode(tagPosition);
                }
            }
        }
    }
    final class TagClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // Style views carry their position as an Integer tag. Tapping the current style
            // returns early, so the listener only hears real changes.
            Object  tag = view.getTag();
            if (tag!=null && Integer.class.isInstance(tag)) {
                int tagPos = (Integer) tag;
                //filter pressing current selected index
                if (tagPos == host.getSelectedStyle()) return;
                //update UI
                host.selectStyle(tagPos);
                //call listener
                selectListener.onColorSelected(tagPos);
            }
        }
    }
    /**
     * Handler for the picker button, which bindGrid shows only when a pick listener was given.
     */
    protected final class ApplyClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (pickListener !=null) {
                int value = swatchAdapter.selectedColor;
                // A selected value of 0, the adapter's starting value, is sent as Color.WHITE.
                if (value==0) value = Color.WHITE;
                //call listener
                pickListener.onColorPicked(pickerId, value);
            }
        }
    }
}
