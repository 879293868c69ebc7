/*
 * Builds an EditorBarsController from the action_options_actions_bar view and serves panel helpers
 * built on first request from either that controller or the inherited selectionBar, with the
 * inherited resources, each cached in a field. Repeated calls to a getter return the same helper;
 * getSizeOptions, getStyleHost and getOptions share one SeekBarWrapper, and getColorPanel and
 * getColorWidget both return the superclass's getStylesWidget result. hasPendingChanges reports
 * whether either bar is showing, onAction hides the actions bars after the superclass handling,
 * and setValues, isActionEnabled and setSeekListener pass seek-bar work straight to the actions
 * controller.
 */
package com.fenleza.wpsetter.collage.options;

import android.view.View;

import com.fenleza.collage.gridimage.GridsStyleController;
import com.fenleza.collage.gridimage.NoTabGridLayoutBar;
import com.fenleza.color.widget.ColorGridPanel;
import com.fenleza.common.widget.BrushPanelController;
import com.fenleza.common.widget.EditorBarsController;
import com.fenleza.common.widget.PanelDependencies;
import com.fenleza.common.widget.RatioPresetPicker;
import com.fenleza.common.widget.SeekBar1DirInt;
import com.fenleza.common.widget.ToggleController;
import com.fenleza.common.widget.ViewButtonHolder;
import com.fenleza.j.d.toolbar.ColorPanelHost;
import com.fenleza.j.b.colorpicker.ColorPanelWidget;
import com.fenleza.sbitems.view.SeekBarWrapper;
import com.fenleza.j.f.panel.ShapeColorPanel;
import com.fenleza.j.f.panel.ShapeListPanel;
import com.fenleza.j.f.panel.ShapeToolContext;
import com.fenleza.frame.widget.FrameSelectorPanel;
import com.fenleza.shadercache.TileShaderView;
import com.fenleza.shadow.panel.ShadowController;
import com.fenleza.shadow.panel.ShadowValuePanel;
import com.fenleza.shadow.panel.StyleColorPanel;
import com.fenleza.shadow.panel.StyleSelector;
import com.fenleza.shadow.panel.ToolbarHost;
import com.fenleza.tools.panel.ToolPanelController;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.widget.StylesSelectionBarHolder;

/**
 * The options panel
 *
 */
public final class OptionsPanel extends StylesSelectionBarHolder
											implements
													ColorPanelHost,
													ShapeToolContext,
													ToolbarHost
{

	public OptionsPanel(View v) {
		super(v);
		// actionsBar is set only after super(v) returns, and its null field initializer runs in
		// between, so anything reaching actionsBar during the superclass constructor sees null;
		// getters that build on it must not run before this line.
		actionsBar = new EditorBarsController(v.findViewById(R.id.action_options_actions_bar));
	}

	/*
	 * II. BUTTONS 1ST-LINE
	 */

	//  1.FIELDS & LAZY-INITIALIZATION GETTER
	private ViewButtonHolder firstPanel = null;

	/**
	 * Every lazy getter here follows this shape: read the field, build the helper only when it is
	 * null, store it, and return the stored one, so later calls return the same instance.
	 */
	@Override
	public final ViewButtonHolder getItemBar() {
		ViewButtonHolder panel = firstPanel;
		if (panel == null) {
			panel = new ViewButtonHolder(actionsBar);
		}
		firstPanel = panel;
		return firstPanel;
	}

	/*
	 * III. BUTTONS 2ND-LINE
	 */

	//1.FIELDS & LAZY-INITIALIZATION GETTER
	private PanelDependencies secondPanel = null;

	@Override
	public final PanelDependencies getMixableBar() {
		PanelDependencies panel = secondPanel;
		if (panel == null) {
			// resources and selectionBar are not assigned in this class; they come from
			// StylesSelectionBarHolder, so they must be set there before the first call to a
			// getter that uses them.
			panel = new PanelDependencies(actionsBar, resources);
		}
		secondPanel = panel;
		return secondPanel;
	}

	/*
	 * IV. BUTTONS 3RD-LINE
	 */

	//1.FIELDS & LAZY-INITIALIZATION GETTER
	private ToggleController thirdPanel = null;

	@Override
	public final ToggleController getMixableSet() {
		ToggleController panel = thirdPanel;
		if (panel == null) {
			panel = new ToggleController(actionsBar);
		}
		thirdPanel = panel;
		return thirdPanel;
	}

	/*
	 * V. CONTENT OPTIONS PANEL
	 */

	/*
	 * 4.STYLES COLOR PANEL
	 */

	//  1.FIELDS & LAZY-INITIALIZATION GETTER
	private StyleColorPanel fourthPanel = null;

	@Override
	public final StyleColorPanel getStyleColorPanel() {
		StyleColorPanel panel = fourthPanel;
		if (panel == null) {
			panel = new StyleColorPanel(selectionBar, resources);
		}
		fourthPanel = panel;
		return fourthPanel;
	}

	/*
	 * 5.STYLES SIZE PANEL
	 */

	//  1.FIELDS & LAZY-INITIALIZATION GETTER
	protected ShadowController styleHelper = null;

	@Override
	public final ShadowController getStyleSizePanel() {
		ShadowController panel = styleHelper;
		if (panel == null) {
			panel = new ShadowController(
					actionsBar,
					resources);
		}
		styleHelper = panel;
		return styleHelper;
	}

	/*
	 * 6.STYLES SELECTION BAR PANEL
	 */

	//  1.FIELDS & LAZY-INITIALIZATION GETTER
	protected StyleSelector colorHelper = null;

	@Override
	public final StyleSelector getStyleSelector() {
		StyleSelector panel = colorHelper;
		if (panel == null) {
			panel = new StyleSelector(actionsBar);
		}
		colorHelper = panel;
		return colorHelper;
	}

	/*
	 * 7.LABEL STYLE OPTIONS
	 */

	//  1.FIELDS & LAZY-INITIALIZATION GETTER
	private ShadowValuePanel fifthPanel = null;

	@Override
	public final ShadowValuePanel getLabelStyleOptions() {
		ShadowValuePanel panel = fifthPanel;
		if (panel == null) {
			panel = new ShadowValuePanel(selectionBar, resources);
		}
		fifthPanel = panel;
		return fifthPanel;
	}

	/**
	 * Effects
	 */

	//  1.FIELDS & LAZY-INITIALIZATION GETTER
	private TileShaderView cropHelper = null;

	/**
	 * onAction reads cropHelper directly, so the TileShaderView built here is the one whose cache
	 * gets released there.
	 */
	public final TileShaderView getCropHelper() {
		TileShaderView panel = cropHelper;
		if (panel == null) {
			panel = new TileShaderView(selectionBar, resources);
		}
		cropHelper = panel;
		return cropHelper;
	}

	//  2.FIELDS & LAZY-INITIALIZATION GETTER
	private FrameSelectorPanel filterHelper = null;

	public final FrameSelectorPanel getFilterHelper() {
		FrameSelectorPanel panel = filterHelper;
		if (panel == null) {
			panel = new FrameSelectorPanel(selectionBar, resources);
		}
		filterHelper = panel;
		return filterHelper;
	}

	//  3.FIELDS & LAZY-INITIALIZATION GETTER
	private GridsStyleController effectHelper = null;

	public final GridsStyleController getEffectHelper() {
		GridsStyleController panel = effectHelper;
		if (panel == null) {
			panel = new GridsStyleController(
					selectionBar,
					resources);
		}
		effectHelper = panel;
		return effectHelper;
	}

	//  4.FIELDS & LAZY-INITIALIZATION GETTER
	private NoTabGridLayoutBar maskHelper = null;

	public final NoTabGridLayoutBar getMaskHelper() {
		NoTabGridLayoutBar panel = maskHelper;
		if (panel == null) {
			panel = new NoTabGridLayoutBar(selectionBar, resources);
		}
		maskHelper = panel;
		return maskHelper;
	}

	//1.FIELDS & LAZY-INITIALIZATION GETTER
	private ToolPanelController borderHelper = null;

	public final ToolPanelController getTextHelper() {
		ToolPanelController panel = borderHelper;
		if (panel == null) {
			panel = new ToolPanelController(actionsBar, resources);
		}
		borderHelper = panel;
		return borderHelper;
	}

	//2.FIELDS & LAZY-INITIALIZATION GETTER
	protected BrushPanelController pressureHelper = null;

	public final BrushPanelController getSeekBarPanel() {
		BrushPanelController panel = pressureHelper;
		if (panel == null) {
			panel = new BrushPanelController(
					actionsBar,
					resources);
		}
		pressureHelper = panel;
		return pressureHelper;
	}

	/*
	 * 8.ONLY SEEK BAR PANEL
	 */

	//  1.FIELDS & LAZY-INITIALIZATION GETTER
	private SeekBarWrapper defaultPanel = null;

	/**
	 * One wrapper backs getSizeOptions, getStyleHost and getOptions, so all three share
	 * the same seek bar and its state.
	 */
	private SeekBarWrapper getHelperPanel() {
		SeekBarWrapper panel = defaultPanel;
		if (panel == null) {
			// Made with the static SeekBarWrapper.wrap factory around actionsBar instead of a
			// constructor.
			panel = SeekBarWrapper.wrap(actionsBar);
		}
		defaultPanel = panel;
		return defaultPanel;
	}

	//1.FIELDS & LAZY-INITIALIZATION GETTER
	private RatioPresetPicker sixthPanel = null;

	@Override
	public final RatioPresetPicker getSizePanel() {
		RatioPresetPicker panel = sixthPanel;
		if (panel == null) {
			panel = new RatioPresetPicker(selectionBar, resources);
		}
		sixthPanel = panel;
		return sixthPanel;
	}

	//not used by this panel
	private ColorPanelWidget brushHelper = null;

	//1.FIELDS & LAZY-INITIALIZATION GETTER
	private ShapeListPanel tintHelper = null;

	@Override
	public final ShapeListPanel getShapeList() {
		ShapeListPanel panel = tintHelper;
		if (panel == null) {
			panel = new ShapeListPanel(
					selectionBar,
					resources);
		}
		tintHelper = panel;
		return tintHelper;
	}

	//1.FIELDS & LAZY-INITIALIZATION GETTER
	private ShapeColorPanel textHelper = null;

	@Override
	public final ShapeColorPanel getTypeSelector() {
		ShapeColorPanel panel = textHelper;
		if (panel == null) {
			panel = new ShapeColorPanel(
					selectionBar,
					resources);
		}
		textHelper = panel;
		return textHelper;
	}

	//1.GETTERS
	@Override
	public final SeekBarWrapper getSizeOptions() {
		return getHelperPanel();
	}
	@Override
	public final ColorGridPanel getColorPanel() {
		// Both color getters return getStylesWidget from the superclass; this class creates and
		// caches no ColorGridPanel of its own.
		return getStylesWidget();
	}
	@Override
	public final SeekBarWrapper getStyleHost() {
		return getHelperPanel();
	}
	@Override
	public final ColorGridPanel getColorWidget() {
		return getStylesWidget();
	}
	@Override
	public final SeekBarWrapper getOptions() {
		return getHelperPanel();
	}

	//2.FIELDS
	protected EditorBarsController actionsBar = null;

	//3.METHODS
	public final boolean hasPendingChanges() {
		// True when the selection bar's root is visible or any actions bar is shown, and false
		// when both are hidden; the || stops early, so actionsBar is not queried while the
		// selection bar is visible.
		return (selectionBar.isRootVisible() || actionsBar.isAnyBarShown());
	}

	@Override
	public final void onAction() {
		// The superclass handling runs first, then the crop helper's cache is released and the
		// actions bars are hidden.
		super.onAction();
		// Checks the field instead of calling getCropHelper, which would build a TileShaderView
		// only to release its cache; if it was never requested there is nothing to release.
		if (cropHelper != null) {
			cropHelper.releaseCache();
		}
		actionsBar.hideBars();
	}

	public final boolean isActionEnabled(int actionId) {
		// Delegates to actionsBar.isSeekBar1dAt with the same action id that setValues passes to
		// show1d.
		return actionsBar.isSeekBar1dAt(actionId);
	}
	public final void setSeekListener(SeekBar1DirInt.OnValueChangedListener listener) {
		// The listener is handed to actionsBar and not kept in this class.
		actionsBar.setSeekBar1dListener(listener);
	}
	public final void setValues(int actionId, int max, int value) {
		// Shows the actions bar's seek bar for actionId (the id isActionEnabled checks), from 0 to
		// max, at value: the order EditorBarsController.show1d hands them to SeekBar1DirControl.
		actionsBar.show1d(actionId, max, value);
	}
}
