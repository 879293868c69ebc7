/*
 * Shows a list of preset colors as a swatch grid in a host tabs panel's styles bar, with an
 * optional picker button, and reports choices to listeners. setUp must run before selectColor or
 * any tap. It stores the listeners and pickerId, shows or hides the picker view, and loads the
 * presets and initial color into a lazily created ColorSwatchAdapter. It then installs or
 * refreshes that adapter in the host, scrolls to the selection and hides the tabs bar. A tapped
 * swatch returns through GridIndexListener, which moves the highlight and tells the change
 * listener. The picker button's ClearClickListener sends the highlighted value with pickerId to
 * the pick listener.
 */
package com.fenleza.color.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.fenleza.common.widget.ColorTabsPanel;

import java.util.ArrayList;

public final class ColorGridPanel {
    //## attributes
    //shared attributes
    protected Resources resources       = null;
    protected ColorTabsPanel host = null;
    protected ColorPickListener pickListener = null;
    protected ColorChangeListener changeListener = null;
    protected ColorSwatchAdapter swatchAdapter = null;

    //exclusive
    protected int pickerId        = -1;
    protected GridIndexListener indexListener  = null;
    protected ClearClickListener clearListener  = null;

    //## constructors
    public ColorGridPanel(ColorTabsPanel scp, Resources res) {
        host = scp;
        resources = res;
    }

    //## methods
    //getter
    public final boolean isSelectedAt(int position) {
        // Returns false while the host's root is hidden. Otherwise it is true only when this
        // panel's adapter is the one installed in the host and its stored position equals the
        // given one.
        if (!host.isRootVisible())  return false;
        //setUp swatchAdapter
        swatchAdapter = (swatchAdapter == null) ? (new ColorSwatchAdapter(resources)) : swatchAdapter;
        // The adapter is created here if needed, so this check works even before setUp. A freshly
        // made adapter is not the host's adapter, so the result is then false.
        return swatchAdapter.equals(host.getStylesAdapter()) && swatchAdapter.selectedPosition==position;
    }

    //The core method
    /**
     * construct
     * setUp grid
     */
    public final void setUp(ColorChangeListener changLsnr, ColorPickListener pickLsnr,
                            int presetsTabId, ArrayList<Integer> presets, int initColor) {
        changeListener = changLsnr;
        pickListener    = pickLsnr;
        // pickerId is stored twice: as the adapter's selectedPosition, which isSelectedAt compares
        // against, and as the id sent with every picked color.
        pickerId        = presetsTabId;
        host.setStylesBackgroundWhite();
        //set up or hide picker view
        if (pickListener ==null) {
            host.hideColorPicker();
        } else {
            // Listeners are created on the first setUp and reused on later calls, so repeated
            // setUp calls do not allocate new ones.
            clearListener = (clearListener == null) ? new ClearClickListener() : clearListener;
            host.showColorPicker(clearListener);
        }
        //setUp GridIndexListener
        swatchAdapter = (swatchAdapter==null) ? (new ColorSwatchAdapter(resources)) : swatchAdapter;
        indexListener = (indexListener==null) ? (new GridIndexListener()) : indexListener;
        // Set on every setUp because the adapter's click handler calls it without a null check.
        swatchAdapter.indexListener = indexListener;
        //control Swatches Bar
        swatchAdapter.colors = presets;
        //set selected color
        swatchAdapter.selectedColor = initColor;
        //set selected position
        swatchAdapter.selectedPosition = pickerId;
        //re-load grid
        if (swatchAdapter.equals(host.getStylesAdapter())) {
            // If this adapter is already installed, only its cells are reloaded. Otherwise
            // installing it makes the host show the new presets.
            swatchAdapter.notifyDataSetChanged();
        } else {
            host.setStylesAdapter(swatchAdapter);
        }
        //scroll bar to selected
        host.scrollStylesBar(swatchAdapter.getSafeSelectedIndex());
        // This panel uses only the styles bar, so the tabs bar is hidden after the grid is ready.
        host.hideTabsBar();
    }

    //select
    protected final void selectIndex(int selectedIndex) {
        //switch color
        swatchAdapter.selectedColor = selectedIndex;
        //Update Swatches Bar
        swatchAdapter.notifyDataSetChanged();//force re-load cells
        //scroll bar to selected
        int i = swatchAdapter.findSelectedIndex();
        // findSelectedIndex gives -1 when the value is not among the presets or presets is null,
        // and the bar is then left where it was.
        if (i>=0) host.scrollStylesBar(i);
    }
    /**
     * Programmatic counterpart of a tap: moves the highlight, then notifies the change listener,
     * which setUp must already have stored.
     */
    public final void selectColor(int index) {
        selectIndex(index);
        //notify ColorChangeListener
        changeListener.onColorChanged(index);
    }

    //## inner-class
    //listeners
    protected final class GridIndexListener implements IndexListener {
        /**
         * Adapter taps arrive here only when the tapped value differs from the current one. The
         * highlight is moved before the listener hears of it.
         */
        @Override
        public final void onIndexSelected(int selectedIndex) {
            //update
            selectIndex(selectedIndex);
            //notify ColorChangeListener
            changeListener.onColorChanged(selectedIndex);
        }
    }

    protected final class ClearClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            if (pickListener !=null) {
                int value = swatchAdapter.selectedColor;
                // A selected value of 0, the adapter's starting value, is sent as Color.WHITE
                // instead.
                if (value==0) value = Color.WHITE;
                //call listener
                pickListener.onColorPicked(pickerId, value);
            }
        }
    }
}
