/*
 * Lists the panels a shape style toolbar hands to ShapeToolPanel, on top of MixableHost: the
 * draw-mode list, the color-target tabs, the color grid, the slider host and the size preset
 * picker.
 */
package com.fenleza.j.f.panel;

import com.fenleza.color.widget.ColorGridPanel;
import com.fenleza.common.widget.RatioPresetPicker;
import com.fenleza.sbitems.view.MixableHost;
import com.fenleza.sbitems.view.SeekBarWrapper;

/**
 * ShapeToolContext
 */
public interface ShapeToolContext extends MixableHost {
    public abstract	ShapeListPanel						getShapeList		();
    public abstract	ShapeColorPanel						getTypeSelector		();
    public abstract ColorGridPanel		                getColorPanel       	();
    public abstract SeekBarWrapper							getStyleHost		();
    public abstract RatioPresetPicker                   getSizePanel        ();
}
