package com.fenleza.color.widget;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenleza.common.widget.ColorTabsPanel;

import java.util.ArrayList;

/**
 * Base for palettes shown in a ColorTabsPanel. Tab clicks go to onTagSelected, swatch picks go to
 * onPositionSelected, and OK reports position with the selected swatch value to sectionHolder.
 */
public abstract class ColorPaletteBase {
    protected ColorPaletteBase(ColorTabsPanel adapter, Resources r) {
        this.adapter = adapter;
        this.resources = r;
    }

    protected Resources resources = null;
    protected ColorTabsPanel adapter = null;

    protected ColorPickListener sectionHolder = null;
    protected ColorSwatchAdapter colorAdapter = null;

    /**
     * Stays -1 unless a subclass sets it, and is passed unchanged to onColorPicked.
     */
    protected int position = -1;

    // Whether the tab with the given id is selected.
    public final boolean isChecked(int id) {
        return adapter.isTabSelected(id);
    }

    // Click listener for tagged tab views
    protected TagClickListener tagClickListener = null;

    // Returns the tab click listener, creating it on first use.
    protected final TagClickListener getTagClickListener() {
        if (this.tagClickListener == null) {
            this.tagClickListener = new TagClickListener();
        }
        return this.tagClickListener;
    }

    // Listener for swatch selection
    protected ValueSelectListener valueListener = null;

    // Click listener for OK button
    protected OkClickListener okClickListener = null;

    public final class TagClickListener implements View.OnClickListener {
        protected TagClickListener() {
        }

        @Override
        public final void onClick(View v) {
            Object tag = v.getTag();
            // Views without an Integer tag are ignored, and clicking the tab that is already
            // selected does nothing.
            if (tag != null && Integer.class.isInstance(tag)) {
                int tagId = ((Integer) tag).intValue();
                if (adapter.getSelectedTab() != tagId) {
                    adapter.selectTab(tagId);
                    onTagSelected(tagId);
                }
            }
        }
    }

    protected abstract void onTagSelected(int pos);

    // Listener for swatch selection
    protected final class ValueSelectListener implements IndexListener {
        @Override
        public final void onIndexSelected(int index) {
            setPosition(index);
            onPositionSelected(index);
        }
    }

    // Update the colors on the panels based on the data provided.
    protected final void updateItems(ArrayList<Integer> colors, int selectedColor) {
        adapter.setStylesBackgroundWhite();

        if (this.okClickListener == null) {
            this.okClickListener = new OkClickListener();
        }
        adapter.showColorPicker(this.okClickListener);

        if (this.colorAdapter == null) {
            this.colorAdapter = new ColorSwatchAdapter(resources);
        }

        if (this.valueListener == null) {
            this.valueListener = new ValueSelectListener();
        }

        this.colorAdapter.selectedPosition = -1;
        this.colorAdapter.indexListener = valueListener;
        this.colorAdapter.colors = colors;
        this.colorAdapter.selectedColor = selectedColor;

        final RecyclerView.Adapter curr = adapter.getStylesAdapter();
        // The adapter is swapped in only when the panel shows a different one; otherwise the
        // existing one is just refreshed.
        if (colorAdapter.equals(curr)) {
            colorAdapter.notifyDataSetChanged();
        } else {
            adapter.setStylesAdapter(colorAdapter);
        }

        // Scrolls even when no swatch matches, relying on getSafeSelectedIndex. setPosition
        // instead skips scrolling on a negative index.
        int index = colorAdapter.getSafeSelectedIndex();
        adapter.scrollStylesBar(index);
    }

    protected abstract void onPositionSelected(int position);

    // Sets the selected color in the swatch view, not the section selection position
    public final void setPosition(int selection) {
        // The argument is stored as the adapter's selectedColor, and the swatch index is then
        // looked up from that value.
        colorAdapter.selectedColor = selection;
        colorAdapter.notifyDataSetChanged();
        int index = colorAdapter.findSelectedIndex();
        // A negative index means no swatch matches, so the bar is left where it is.
        if (index >= 0) {
            adapter.scrollStylesBar(index);
        }
    }

    // Set the position and notify the listener of any position change
    public final void selectAndNotify(int newPosition) {
        // Unlike a bare setPosition call, this also runs the subclass hook.
        setPosition(newPosition);
        onPositionSelected(newPosition);
    }

    // Listener class for onClick events on the action icon.
    protected final class OkClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // Return the newly selected color to the listener for the action.
            if (sectionHolder != null) {
                // Nothing is reported while sectionHolder is null.
                sectionHolder.onColorPicked(position, colorAdapter.selectedColor);
            }
        }
    }
}
