/*
 * Handles clicks on the shape style button bar. Each button index either runs an inherited action
 * or toggles a sub-panel reached through ShapeToolContext. If the panel reports its target as
 * already checked or selected, only onAction runs. Otherwise onAction runs, the panel is filled
 * from the selected item's FilledShape and wired to a container listener, and the tapped view is
 * marked selected. Some buttons work only for body or bounds draw modes and show a warning toast
 * otherwise. The two mappers turn button and draw-mode numbers into panel tags.
 */
package com.fenleza.j.f.panel;

import android.view.View;

import com.fenleza.color.palette.PresetPalette;
import com.fenleza.color.widget.ColorGridPanel;
import com.fenleza.color.widget.ColorPickListener;
import com.fenleza.common.widget.ClickIndexListener;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.OnIndexChangedListener;
import com.fenleza.sbitems.view.ItemOrderHost;
import com.fenleza.sbitems.view.MixableHost;
import com.fenleza.sbitems.view.MixableItemsHelper;
import com.fenleza.sbitems.view.OrderActionHelper;
import com.fenleza.sbitems.view.SbItemsContainerView;
import com.fenleza.sbitems.view.SeekBarWrapper;
import com.fenleza.editor.shape.FilledShape;
import com.fenleza.wps.R;

import java.util.ArrayList;

/**
 * ShapeToolPanel
 */
public final class ShapeToolPanel extends MixableItemsHelper {
    //overrides MixableItemsHelper
    @Override
    public final MixableHost getPresenter() {
        // Both the presenter and the host hooks are served by the same context object.
        return shapeContext;
    }

    @Override
    public final ItemOrderHost getHost() {
        return shapeContext;
    }

    @Override
    public final OrderActionHelper.Callback getCallback() {
        // The transparency listener passed to the constructor doubles as the order-action
        // callback.
        return transparencyListener;
    }



    //fields
    public ShapeToolContext							        shapeContext        = null;
    //
    public ShapeIndexMapper                                 indexMapper         = null;

    //field for Shape edit
    public ShapeColorPanel.ShapeColorSource				    typeListener        = null;
    public ShapeColorMapper                                  colorMapper         = null;
    public ColorPickListener                                colorSelector       = null;
    public OrderActionHelper.Callback                               transparencyListener        = null;
    public OnIndexChangedListener                                   toastShower = null;

    public ShapeItemClickListener   pathEffectListener = null;



    /**
     * sbItemsContainer and btnBar are inherited fields. Nothing is checked for null here, yet the
     * click handler later dereferences every collaborator.
     */
    public ShapeToolPanel(
            SbItemsContainerView sbItemsContainer, ImgLabelBtnBar btnBar, ShapeToolContext shapeContext,
            ShapeIndexMapper            indexMapper,
            ShapeColorPanel.ShapeColorSource typeListener,
            ShapeColorMapper            colorMapper,
            ColorPickListener           colorSelector,
            OrderActionHelper.Callback  transparencyListener,
            OnIndexChangedListener
                                        toastShower
    ) {
        this.sbItemsContainer = sbItemsContainer;
        this.btnBar = btnBar;
        this.shapeContext = shapeContext;
        //
        this.indexMapper = indexMapper;
        //
        this.typeListener = typeListener;
        this.colorMapper = colorMapper;
        this.colorSelector = colorSelector;
        this.transparencyListener = transparencyListener;
        this.toastShower = toastShower;
    }



    /*
     * inner class
     */
    /**
     * ShapeItemClickListener
     */
    public final class ShapeItemClickListener extends ClickIndexListener {
        private ShapeItemClickListener() {}

        /**
         * The byte argument is unused; this constructor only delegates to the private no-arg one.
         */
        public ShapeItemClickListener(byte b) {
            this();
        }

        //overrides ClickIndexListener
        @Override
        public final void onItemClick(View v, int index) {
            // The bar's selection is cleared on every click, even when nothing is selected. The
            // early return means every branch below can assume a selected item exists. Branches
            // re-select v only when they open a panel.
            btnBar.clearSelection();
            if (sbItemsContainer.getSbItemsContainer().getSelectedItem() == null) {
                return;
            }
            switch (index) {
                case 0:		            onOrderClick    (			);	break;
                case 1:			            onMixableClick  (	v		);	break;
                ////////////////////////////////////////////////////////////////////////////////////

                case 2:
                    // Draw-mode list. On the open path, setSource binds the list to the selected
                    // item's shape, with the container as change listener, which preselects the
                    // current mode.
                    if (shapeContext.getShapeList().isSelectedValid()) {
                        shapeContext.onAction();
                    } else {
                        shapeContext.onAction();
                        shapeContext.getShapeList().setSource(
                                sbItemsContainer.getSbItemsContainer(), sbItemsContainer
                        );
                        v.setSelected(true);
                    }
                    break;
                case 3:
                    // The color button picks its target from the current draw mode. Mode 0 opens
                    // the grid for the fill color, and mode 1 opens it for the dash color. Mode 2
                    // opens the fill grid directly when the shape hasInner, and otherwise opens
                    // the tab panel to choose a target. Any other mode does nothing.
                    FilledShape shape = sbItemsContainer.getSbItemsContainer().getFilledShape();
                    final int value = shape.getDrawMode();
                    switch (value) {
                        case 0:
                            applyColor(value, shape.getFillState().color, v);
                            break;
                        case 1:
                            applyColor(value, shape.getDashEffect().color, v);
                            break;
                        case 2:
                            // 10 is the same tab-set value ShapeColorPanel.setup passes to
                            // setTabs; when it is checked, only onAction runs.
                            if (shapeContext.getTypeSelector().isChecked(10)) {
                                shapeContext.onAction();
                            } else {
                                if (shape.hasInner()) {
                                    applyColor(value, shape.getFillState().color, v);
                                } else {
                                    shapeContext.onAction();
                                    // The container serves as the ColorChangeListener, while its
                                    // inner object is the OutlineOwner source. The initial colors
                                    // come from the preset palette.
                                    shapeContext.getTypeSelector().setup(
                                            sbItemsContainer, colorSelector, sbItemsContainer.getSbItemsContainer(),
                                            typeListener.getColorIndices(), typeListener.getColorLabels(),
                                            PresetPalette.getColors(false));
                                    v.setSelected(true);
                                }
                            }
                            break;
                    }
                    break;
                ////////////////////////////////////////////////////////////////////////////////////
                case 4:
                    final FilledShape shape2 = sbItemsContainer.getSbItemsContainer().getFilledShape();
                    // Body transparency works in every draw mode except 1. Mode 1 shows the
                    // body-only toast instead.
                    if (shape2.getDrawMode() != 1) {
                        SeekBarWrapper shapeHost = shapeContext.getStyleHost();
                        final int i = indexMapper.mapIndex(4);
                        if (shapeHost.isChecked(i)) {
                            shapeContext.onAction();
                        } else {
                            shapeContext.onAction();
                            shapeHost.setListener(sbItemsContainer.getOnShapeBodyTransparencyChangeListener());
                            // The slider receives the mapped tag, a maximum of 255 and the fill's
                            // current alpha as its start value.
                            shapeHost.setRange(i, 255, shape2.getFillState().getAlpha());
                            v.setSelected(true);
                        }
                    } else {
                        shapeContext.onAction();
                        toastShower.onIndexChanged(R.string.warning_toast__for_body_only);
                    }
                    break;
                ////////////////////////////////////////////////////////////////////////////////////
                case 6:
                    {
                        // Line spacing has no draw-mode check, so it opens in every mode. Its
                        // slider maximum is 50 and it starts at the line style's level.
                        SeekBarWrapper shapeHost = shapeContext.getStyleHost();
                        final int spacingPickerTag = indexMapper.mapIndex(6);
                        if (shapeHost.isChecked(spacingPickerTag)) {
                            shapeContext.onAction();
                        } else {
                            // The cases run 4, 6, 5 in the source, but switch dispatch goes by
                            // value, so this order has no effect.
                            final FilledShape shape3 = sbItemsContainer.getSbItemsContainer().getFilledShape();
                            shapeContext.onAction();
                            shapeHost.setListener(sbItemsContainer.getOnCaiShapeLineSpacingChangeListener());
                            shapeHost.setRange(spacingPickerTag, 50, shape3.getLineStyle().getLevel());
                            v.setSelected(true);
                        }
                    }
                    break;
                ////////////////////////////////////////////////////////////////////////////////////
                case 5:
                    {
                        final FilledShape shape4 = sbItemsContainer.getSbItemsContainer().getFilledShape();
                        // This slider needs a draw mode other than 0, and mode 0 shows the
                        // bounds-only toast. It has a maximum of 80 and starts at the dash
                        // effect's spacing parameter.
                        if (shape4.getDrawMode() != 0) {
                            SeekBarWrapper shapeHost = shapeContext.getStyleHost();
                            final int i = indexMapper.mapIndex(5);
                            if (shapeHost.isChecked(i)) {
                                shapeContext.onAction();
                            } else {
                                shapeContext.onAction();
                                shapeHost.setListener(sbItemsContainer.getOnShapeBorderWidthChangeListener());
                                shapeHost.setRange(i, 80, shape4.getDashEffect().params.spacing);
                                v.setSelected(true);
                            }
                        } else {
                            shapeContext.onAction();
                            toastShower.onIndexChanged(R.string.warning_toast__for_bounds_only);
                        }
                    }
                    break;
                ////////////////////////////////////////////////////////////////////////////////////
                case 7:
                    {
                        final FilledShape shape5 = sbItemsContainer.getSbItemsContainer().getFilledShape();
                        if (shape5.getDrawMode() != 0) {
                            // Like case 5, the size preset picker is refused in draw mode 0.
                            if (shapeContext.getSizePanel().isSelectedValid()) {
                                shapeContext.onAction();
                            } else {
                                shapeContext.onAction();
                                // The method reference evaluates
                                // getOnSbShapePathEffectItemClickListener() once, here, so later
                                // picks go to the listener object that existed when the picker was
                                // shown.
                                shapeContext.getSizePanel().show(
                                        shape5.getDashEffect().getPhase(), sbItemsContainer.getOnSbShapePathEffectItemClickListener()::onItemClick
                                );
                                v.setSelected(true);
                            }
                        } else {
                            shapeContext.onAction();
                            toastShower.onIndexChanged(R.string.warning_toast__for_bounds_only);
                        }
                    }
                    break;
                ////////////////////////////////////////////////////////////////////////////////////
                case 8:									onDirectionClick			(	0	);	break;
                case 9:									onDirectionClick			(	1	);	break;
                case 10:								onSbContainerClick			(	v	);	break;
                // Case 12 is written before 11; switch order does not matter. Indices without a
                // case, such as 13, do nothing after the bar is cleared.
                case 12:								onSbItemOrderClick			(	v	);	break;
                case 11:
                    // This applies the effect at once, with no sub-panel and no view selected.
                    shapeContext.onAction();
                    sbItemsContainer.applyShapeEffect();
                    break;
            }
        }
    }

    /**
     * Opens the color grid for one draw mode. colorMapper turns the mode into a grid index, and if
     * that index is already selected only onAction runs. Otherwise the container's color listener
     * is told the mode, so picks reach the right target. The grid is set up with that index, the
     * preset colors and the shape's current color as default. For example, mode 1 passes the dash
     * color.
     */
    final void applyColor(int drawMode, int color, View v) {
        final int colorIndex = colorMapper.mapColor(drawMode);
        if (shapeContext.getColorPanel().isSelectedAt(colorIndex)) {
            shapeContext.onAction();
        } else {
            shapeContext.onAction();

            final ColorGridPanel colorPanel = shapeContext.getColorPanel();
            // ShapeColorEventListener is an inner class, so the outer.new syntax binds it to this
            // container. It is created once and reused after that, and setMode below retargets it
            // on each opening.
            sbItemsContainer.shapeColorEventListener = sbItemsContainer.shapeColorEventListener != null ?
                    sbItemsContainer.shapeColorEventListener : sbItemsContainer.new ShapeColorEventListener((byte) 0);
            sbItemsContainer.shapeColorEventListener.setMode(drawMode);
            final int iInit = colorIndex;
            final ArrayList<Integer> colors = PresetPalette.getColors(false);
            final int defColor = color;
            colorPanel.setUp(sbItemsContainer.shapeColorEventListener, colorSelector, iInit, colors, defColor);
            v.setSelected(true);
        }
    }
}
