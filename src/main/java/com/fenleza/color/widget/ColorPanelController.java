/*
 * Drives a shared action bar that shows one of two color strips: a swatch strip fed from a
 * palette's colors, or a strip of recent color ids. showSampleSelection and showLgSamples each
 * store their sources and listeners, set the mode field, then go through updateMode to the
 * matching builder. Each builder reuses lazily created adapters and listeners, installs its
 * adapter only when the bar holds a different one, and moves the bar to the selected item. Inner
 * listeners turn clicks on the action icon, swatches and tagged tiles into calls on the stored
 * callbacks, so a show method must run before those clicks arrive.
 */
package com.fenleza.color.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import com.fenleza.color.swatch.FourColorSwatch;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.SlidersIcon;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.ActionBarView;
import com.fenleza.common.widget.SelectableListAdapter;

/**
 * Controls the color samples shown in the action bar.
 */
public final class ColorPanelController {

    // Listener class for onClick events on the action icon.
    protected final class BarClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // Forwards the action-icon click to the callback stored by showLgSamples, and does
            // nothing when none was given.
            if (barClickListener != null) {
                barClickListener.onAction();
            }
        }
    }

    // The click listener for samples
    protected final class SampleClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if (sampleSelectListener != null) {
                // Reports the adapter's selected color together with the mode field, which is
                // SAMPLES_MODE while the swatch strip is up; a selected color of 0 is sent as
                // Color.WHITE.
                int color = sampleAdapter.selectedColor;
                sampleSelectListener.onColorPicked(
                        mode,
                        (color == 0) ? Color.WHITE : color
                );
            }
        }
    }

    // Click listener for scrollable tile blocks
    final class LgTagClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // Only views tagged with an Integer id react; untagged views and other tag types are
            // ignored.
            Object tag = v.getTag();
            if (tag != null && Integer.class.isInstance(tag)) {
                int tagId = ((Integer) tag).intValue();
                final ActionBarView mActionBarView  = colorBar;
                // -1 means no current selection when the bar has no zoom adapter, so then any tag
                // id other than -1 counts as a change.
                int currSelected = -1;
                SelectableListAdapter selectableAdapter = mActionBarView.getZoomAdapter();
                if (selectableAdapter != null) {
                    currSelected = selectableAdapter.getSelectedId();
                }
                // Clicking the tile that is already selected does nothing; otherwise the zoom
                // adapter's id, its redraw and the bar's selected item are updated before the
                // listener is told.
                if (tagId != currSelected) {
                    SelectableListAdapter zoomAdapter = mActionBarView.getZoomAdapter();
                    if (zoomAdapter != null) {
                        zoomAdapter.setSelectedId(tagId);
                        zoomAdapter.notifyDataSetChanged();
                        mActionBarView.setSelectedItem(zoomAdapter.getSelectedIndex());
                    }
                    // Runs even when the bar has no zoom adapter; the listener is the one stored
                    // by showLgSamples.
                    lgColorListener.onColorSelected(tagId);
                }
            }
        }
    }

    // Listener for swatch selection
    protected final class SampleValueListener implements IndexListener {
        @Override
        public final void onIndexSelected(int index) {
            // The index from the swatch adapter is stored as the selected color, then passed
            // unchanged to the change listener, the same path onSampleSelected takes.
            setSelectedPosition(index);
            changeListener.onColorChanged(index);
        }
    }

    // Definition for colors bar mode
    private static final int SAMPLES_MODE = 100;
    /**
     * Values of the mode field only; updateMode takes its own codes 0 and 2 instead.
     */
    private static final int LG_SAMPLES_MODE = 101;

    public static ColorPanelController create(
            ActionBarView actionBar,
            Resources resources
    ) {
        return new ColorPanelController(actionBar, resources);
    }

    // Instances are made through create()
    private ColorPanelController(ActionBarView actionBar, Resources resources) {
        colorBar = actionBar;
        this.resources = resources;
    }

    protected Resources resources = null;

    // Bar showing the color samples
    protected ActionBarView colorBar = null;

    // Adapters for the footer bar
    protected ColorSwatchAdapter sampleAdapter = null;
    /**
     * Receives every value from swatch selection or onSampleSelected; set by showSampleSelection.
     */
    protected ColorChangeListener changeListener = null;

    /**
     * Recent-color adapter and tile-click callback used only in the showLgSamples mode.
     */
    protected ColorSwatchProvider lgAdapter = null;
    protected ColorClickListener lgColorListener = null;

    // Listener for the color bar
    protected ColorPickListener sampleSelectListener = null;
    /**
     * Callback for the action icon in the recent-color mode; when it is null that icon is hidden.
     */
    protected ActionCallback barClickListener = null;

    // Possible setting for the quick pick bar mode
    protected int mode = -1;

    /**
     * Map the palette's mode or current index into the value each adapter selects by.
     */
    protected ColorValueMapper sampleSource = null;
    protected ColorIndexMapper lgSampleSource = null;

    /**
     * Palette data shared by both modes; each show method replaces it before building its strip.
     */
    protected PaletteSource colorModel = null;

    // Click listener for the action icon
    private BarClickListener lgBar = null;

    /**
     * Created on first use and reused on later calls.
     */
    private LgTagClickListener lgTagListener = null;

    // Value listener for selecting quick pick swatch
    protected SampleValueListener sampleValueListener = null;

    // The click listener for the short cut bar
    protected SampleClickListener sampleClickListener = null;

    public final void showSampleSelection(
            ColorValueMapper sourceAdapter,
            PaletteSource srcModel,
            ColorChangeListener listener,
            ColorPickListener onColorPickListener
    ) {
        this.sampleSource = sourceAdapter;
        this.colorModel = srcModel;
        this.changeListener = listener;
        this.sampleSelectListener = onColorPickListener;

        // The sources and listeners stored above are read by showSampleBar, so they must be set
        // before updateMode runs.
        this.mode = SAMPLES_MODE;
        this.colorBar.resetBackground();
        // Code 0 picks the swatch strip builder.
        updateMode(0);
        this.colorBar.show();
    }

    public final void showLgSamples(
            ColorIndexMapper lgSrc,
            PaletteSource srcModel,
            ColorClickListener listener,
            ActionCallback barActionListener
    ) {
        this.lgSampleSource = lgSrc;
        this.colorModel = srcModel;
        this.lgColorListener = listener;
        this.barClickListener = barActionListener;

        // Code 2 passed to updateMode builds the recent-color strip.
        this.mode = LG_SAMPLES_MODE;
        this.colorBar.resetBackground();
        updateMode(2);
        this.colorBar.show();
    }

    /**
     * Method for switching between different quick pick modes.
     */
    private void updateMode(int mode) {
        // The parameter shadows the mode field; 0 and 2 each pick a builder, and any other value
        // leaves the bar as it is.
        switch (mode) {
            case 0:
                showSampleBar();
                break;
            case 2:
                showLgSampleSelectionBar2();
                break;
            default:
                break;
        }
    }

    private void showLgSampleSelectionBar2() {
        boolean isNewAdapter = true;

        DebugLog.verbose("CheckLgSample", "showLgSampleSelectionBar()...mOnLgColorsBarUiEventListener = "+barClickListener);
        // Without a bar callback the action icon is hidden; otherwise a sliders drawable built
        // from black, white and black icons is shown with the reused BarClickListener.
        if(barClickListener == null) {
            colorBar.hideAction();
        }
        else {
            lgBar = (lgBar == null)? new BarClickListener() : lgBar;
            colorBar.showAction(new IconStateDrawable(new SlidersIcon(Color.BLACK), new SlidersIcon(Color.WHITE), new SlidersIcon(Color.BLACK), 0.8f, 0.68f, 0.8f), lgBar);
        }

        lgAdapter = (lgAdapter == null) ? new ColorSwatchProvider(resources) : lgAdapter;
        // Checked before the ids change, so an adapter already on the bar is only refreshed
        // instead of being set again.
        isNewAdapter = !lgAdapter.equals(colorBar.getAdapter());

        this.lgTagListener = (this.lgTagListener == null)? new LgTagClickListener() : this.lgTagListener;
        this.lgAdapter.setOnItemClickListener(lgTagListener);
        // Tile ids come from the palette's recent colors; the second argument is passed as null.
        this.lgAdapter.setIds(this.colorModel.getRecentColors(),  null);

        // The palette's current index is mapped through lgSampleSource into the tile id to mark as
        // selected.
        int mPosition = lgSampleSource.mapIndex(colorModel.getCurrentIndex());
        this.lgAdapter.setSelectedId(mPosition);
        if (isNewAdapter) {
            colorBar.setAdapter(this.lgAdapter);
        } else {
            lgAdapter.notifyDataSetChanged();
        }
        int index = this.lgAdapter.getSelectedIndex();
        // A negative selected index falls back to item 0.
        colorBar.setSelectedItem((index < 0 ) ? 0 : index);
    }

    private void showSampleBar() {
        boolean isNewAdapter = true;

        if(sampleSelectListener == null) {
            colorBar.hideAction();
        } else {
            this.sampleClickListener = (this.sampleClickListener == null)? new SampleClickListener() : this.sampleClickListener;
            FourColorSwatch fourColorSwatch = new FourColorSwatch();
            // Alpha 204 out of 255 draws the four-color icon at 80% opacity.
            fourColorSwatch.setAlpha(204);
            colorBar.showAction(fourColorSwatch, this.sampleClickListener);
        }

        // Created once from resources and then reused, so the same adapter serves every call.
        sampleAdapter = (sampleAdapter == null) ? new ColorSwatchAdapter(resources) : sampleAdapter;

        this.sampleValueListener = (sampleValueListener == null)? new SampleValueListener() : sampleValueListener;
        this.sampleAdapter.indexListener = this.sampleValueListener;
        this.sampleAdapter.colors = this.colorModel.getColors();
        // The selected color is whatever sampleSource maps the palette's mode to.
        this.sampleAdapter.selectedColor = this.sampleSource.mapValue(this.colorModel.getMode());
        // Same check as the recent-color strip: set the adapter only when the bar holds a
        // different one, else just refresh it.
        isNewAdapter = !this.sampleAdapter.equals(this.colorBar.getAdapter());

        if (isNewAdapter) {
            this.colorBar.setAdapter(this.sampleAdapter);
        } else {
            this.sampleAdapter.notifyDataSetChanged();
        }
        // Uses getSafeSelectedIndex here, while setSelectedPosition instead skips the move on a
        // negative index.
        this.colorBar.setSelectedItem(this.sampleAdapter.getSafeSelectedIndex());
    }

    // Selected position is the selected color on the swatch.
    protected final void setSelectedPosition(int selection) {
        // The argument is treated as a color value, not a list position; the adapter resolves it
        // to an index.
        sampleAdapter.selectedColor = selection;
        sampleAdapter.notifyDataSetChanged();
        int index = sampleAdapter.findSelectedIndex();
        // When no index is found the bar keeps its current item, though the adapter has already
        // redrawn with the new selection.
        if (index >= 0) {
            colorBar.setSelectedItem(index);
        }
    }

    // Select the color and notify the change listener
    public final void onSampleSelected(int color) {
        // Same update SampleValueListener does, for selections made outside the strip;
        // changeListener must have been set by showSampleSelection first.
        setSelectedPosition(color);
        changeListener.onColorChanged(color);
    }
}
