package com.fenleza.wpsetter.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.background.BackgroundParams;
import com.fenleza.background.CollageController;
import com.fenleza.background.FramedBackground;
import com.fenleza.background.model.ColorBkg;
import com.fenleza.collage.grid2.GridLabels;
import com.fenleza.collage.gridimage.GridImageManager;
import com.fenleza.collage.gridimage.GridsContainerView;
import com.fenleza.collage.gridimage.GridsStyleController;
import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.color.gradient.SolidColor;
import com.fenleza.color.palette.PresetPalette;
import com.fenleza.color.widget.ColorPickListener;
import com.fenleza.common.activity.BaseActivity;
import com.fenleza.common.activity.BillingActivity;
import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.BrushPanelController;
import com.fenleza.common.widget.ClickIndexListener;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.FooterBar0;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.InnerAreaView;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.OnIndexChangedListener;
import com.fenleza.common.widget.TitleBarFlipper;
import com.fenleza.common.widget.ZoomLevel;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.crop.shape.PathShape;
import com.fenleza.editor.shape.ShapeItem;
import com.fenleza.editor.toolbar.ToolbarMenuBuilder;
import com.fenleza.filter.widget.ColorMatrixParams;
import com.fenleza.frame.widget.FrameSelectorPanel;
import com.fenleza.icon.IconRenderer;
import com.fenleza.j.d.toolbar.ImageToolbar;
import com.fenleza.j.f.panel.ShapeColorPanel;
import com.fenleza.j.f.panel.ShapeToolPanel;
import com.fenleza.sbitems.view.SbItemsContainerView;
import com.fenleza.sbitems.view.SbItemsManager;
import com.fenleza.shadercache.TileShaderView;
import com.fenleza.shadow.panel.ShadowValuePanel;
import com.fenleza.shadow.panel.StyleColorPanel;
import com.fenleza.shadow.panel.ToolbarPresenter;
import com.fenleza.tools.panel.ToolPanelController;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.collage.base.BaseCollage2WpActivity;
import com.fenleza.wpsetter.collage.menu.BarMenuBuilder;
import com.fenleza.wpsetter.collage.options.OptionsPanel;
import com.fenleza.wpsetter.collage.options.PanelListener;
import com.fenleza.wpsetter.collage.options.SettingsReader;
import com.fenleza.wpsetter.setup.OptionLists;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The collage editor page: the canvas (background and frame, inner area, the grids of the layout
 * engine, the items over them), the title bar, the footer menus and the option panels. The host
 * activity reads the settings (SettingsReader) and takes the actions (PanelListener). A subclass
 * binds the menus.
 */
public abstract class BaseCollageFragment extends Fragment
		implements GridImageManager.GridImageListener, SbItemsManager.Listener,
		GridsStyleController.OnGridCountChangeListener, BrushPanelController.StateProvider, BrushPanelController.Refreshable, ColorPickListener,
		ToolPanelController.ValueMapper, FrameSelectorPanel.FrameIdsProvider, TileShaderView.Provider,
		ToolbarPresenter.FontListener, StyleColorPanel.StyleDataSource, ShadowValuePanel.ValuesProvider,
		ShapeColorPanel.ShapeColorSource, ImageToolbar.ToolbarEventListener {

	/** The tag the items' bounds are kept under: the whole canvas. */
	private static final String ITEMS_TAG = "BoundsView";

	protected FooterBar0			footerBar		= null;
	protected GridsContainerView	gridsView		= null;
	protected CollageController		touchHandler	= null;
	protected TitleBarFlipper		titleBar		= null;
	protected BarMenuBuilder		dataManager		= null;
	protected SettingsReader		pageListener	= null;
	protected PanelListener			panelListener	= null;
	protected SbItemsContainerView	selectionManager = null;
	protected BannerAdLoader		adView			= null;

	private AdSourceProvider		adProvider		= null;
	private OptionsPanel			optionsPanel	= null;
	private ImageLoadQueue			bitmapLoader	= null;
	private FramedBackground		backgroundView	= null;
	private InnerAreaView			innerAreaView	= null;
	private View					touchView		= null;
	private FrameLayout				canvasContainer	= null;
	private ZoomLevel				layoutStyle		= null;
	/** the colour panel whose picker key opened the colour picker tool */
	private int						pickerPanelId	= 0;

	// the selected item's toolbar, built once per kind, on the footer's main bar
	private ToolbarMenuBuilder		toolbarBuilder	= null;
	private ToolbarPresenter		textToolbar		= null;
	private ShapeToolPanel			shapeToolbar	= null;
	private ImageToolbar			imageToolbar	= null;
	/** the toolbars' warnings */
	private final OnIndexChangedListener toastShower = messageId -> ((BaseActivity) getActivity()).showToast(messageId, 0);

	//** hooks of the subclass
	protected abstract void onBindMenu();
	protected abstract void onPageChanged(int pageIndex);
	protected abstract void onInitViews();
	/** Rebinds the menus for the current grid count: called when the count changes. */
	public abstract void getPageIdList();

	//**********************************
	//** life-cycle
	//**********************************
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		pageListener = (context instanceof SettingsReader) ? (SettingsReader) context : null;
		panelListener = (context instanceof PanelListener) ? (PanelListener) context : null;
		adProvider = (context instanceof AdSourceProvider) ? (AdSourceProvider) context : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_collage, container, false);
		canvasContainer = (FrameLayout) v.findViewById(R.id.collage_container);

		titleBar = new TitleBarFlipper((ViewFlipper) v.findViewById(R.id.title_bar));
		titleBar.getCollageTitleBar().setLabelToCollage();
		titleBar.getCollageTitleBar().setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				panelListener.onCancelRequested();
			}
		});
		titleBar.getCollageTitleBar().setDoneClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetToDefaultAndHide();
				panelListener.onApplyRequested();
			}
		});
		// the picker of the title switches the layout engine
		View picker = v.findViewById(R.id.btn_picker);
		picker.setEnabled(true);
		picker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onGridStyleClick(view);
			}
		});
		titleBar.getApplyTitleBar().setApplyClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetToDefaultAndHide();
			}
		});

		footerBar = (FooterBar0) v.findViewById(R.id.footer_bar);
		IntSize barSize = new IntSize(getResources().getDisplayMetrics().widthPixels, getResources().getDimensionPixelSize(R.dimen.footer_bar_height));
		footerBar.getMainBar().setSizeAndColor(barSize, 0xFF253147);
		footerBar.getSubBar().setSizeAndColor(barSize, 0xFF253147);
		// the cell menu's back key leaves the selected cell
		footerBar.getMainBar().setOnBtnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				resetToDefaultAndHide();
			}
		});
		dataManager = new BarMenuBuilder();

		if (!isPremium() && adProvider != null && adProvider.getConfig() != null) {
			adView = new BannerAdLoader((RelativeLayout) v.findViewById(R.id.ad_view_container), adProvider.getConfig(), adProvider.isEnabled());
		}
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
	}

	@Override
	public void onPause() {
		if (adView != null) adView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) adView.destroy();
		if (gridsView != null) gridsView.releaseResources();
		if (selectionManager != null) selectionManager.releaseSbItems();
		super.onDestroy();
	}

	private boolean isPremium() {
		return getActivity() instanceof BillingActivity && ((BillingActivity) getActivity()).isPremiumUser();
	}

	//**********************************
	//** the canvas: built from the host's settings, filled with the decoded images
	//**********************************
	/** Main thread, before the images are handed over: builds the canvas in the page's free area. */
	public final void initViews() {
		BackgroundParams bkg = pageListener.getColorOptions();
		layoutStyle = bkg.widget;
		IntSize size = fitCanvas();
		int width = size.width, height = size.height;
		backgroundView = FramedBackground.create(getContext(), width, height, bkg.bkg, bkg.frame);
		innerAreaView = InnerAreaView.create(getContext(), 0xFFFFFFFF);
		selectionManager = SbItemsContainerView.create(getContext());
		selectionManager.getSbItemsContainer().setListener(this);
		touchView = new View(getContext());
		buildGrids(pageListener.getSettingIndex(), pageListener.getSettingValue(), width, height);
		canvasContainer.addView(backgroundView, canvasParams(width, height));
		canvasContainer.addView(innerAreaView, canvasParams(width, height));
		canvasContainer.addView(gridsView, canvasParams(width, height));
		canvasContainer.addView(selectionManager, canvasParams(width, height));
		canvasContainer.addView(touchView, canvasParams(width, height));
	}

	/** The largest canvas of the layout's ratio that the page's free area holds. */
	private IntSize fitCanvas() {
		int width = canvasContainer.getWidth(), height = canvasContainer.getHeight();
		if (width <= 0 || height <= 0) {
			width = getResources().getDisplayMetrics().widthPixels;
			height = getResources().getDisplayMetrics().heightPixels;
		}
		float factor = layoutStyle.getFactor();
		if (width / factor > height) {
			width = Math.round(height * factor);
		} else {
			height = Math.round(width / factor);
		}
		return new IntSize(width, height);
	}

	private static FrameLayout.LayoutParams canvasParams(int width, int height) {
		return new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
	}

	/** A grids view of the engine style and the controller that joins it to the other layers. */
	private void buildGrids(int gridStyle, int gridCount, int width, int height) {
		gridsView = GridsContainerView.create(getContext(), gridStyle);
		gridsView.initTexture();
		touchHandler = CollageController.create(width, height, gridCount, 0.5f, 0.5f, 0.5f, 30,
				backgroundView, innerAreaView, gridsView, selectionManager, touchView);
		gridsView.getGridsContainer().setListener(this);
	}

	/** Worker thread: keeps the loader of the decoded images. */
	public final void setBitmapLoader(ImageLoadQueue loader) {
		bitmapLoader = loader;
	}

	/** Main thread, once the images are decoded: puts image i into cell i and binds the menus. */
	public final void showViews() {
		touchHandler.setSelectedImgsManager(bitmapLoader);
		gridsView.getGridsContainer().loadBitmaps();
		onInitViews();
		onBindMenu();
		onPageChanged(getGridCount());
		footerBar.showSubBar();
		invalidateViews();
	}

	/** Switches the layout engine (0 grid, 1 points, 2 quads); the images and items stay. */
	private void switchGridStyle(int gridStyle) {
		int index = canvasContainer.indexOfChild(gridsView);
		int count = getGridCount();
		ViewGroup.LayoutParams lp = gridsView.getLayoutParams();
		IntSize size = touchHandler.getCanvasSize();
		touchHandler.resetMode();
		// the cells' images leave the old cells (count 0 is every engine's empty layout) for the new ones
		ArrayList<FilterItem> images = gridsView.getGridsContainer().rebuildItems(0, 0, null);
		canvasContainer.removeView(gridsView);
		gridsView.releaseResources();
		buildGrids(gridStyle, count, size.width, size.height);
		canvasContainer.addView(gridsView, index, lp);
		touchHandler.setSelectedImgsManager(bitmapLoader);
		gridsView.getGridsContainer().rebuildItems(count, 0, images);
		gridsView.updateGridsBorder();
		gridsView.refreshFpGridsContainer();
		getPageIdList();
	}

	public final int getGridCount() {
		return gridsView.getGridsContainer().getCount();
	}

	public final void invalidateViews() {
		backgroundView.postInvalidate();
		innerAreaView.postInvalidate();
		gridsView.postInvalidate();
		selectionManager.postInvalidate();
	}

	/** The collage drawn for export within the pixel budget, over the given colour. */
	public final Bitmap getBitmapAt(int pixelBudget, int color) {
		return touchHandler.createOutputBitmap(pixelBudget, color);
	}

	public final ArrayList<Uri> getImageUris() {
		return touchHandler.getAllImgUris();
	}

	protected final void refreshLayout() {
		onBindMenu();
		gridsView.invalidate();
	}

	//**********************************
	//** host actions on the collage
	//**********************************
	/** The image in the selected cell. */
	public final FilterItem getCurrentGridsFrame() {
		return gridsView.getGridsContainer().getCurrentWidget();
	}

	public final void loadIntoSelectedGrid(String uriString) {
		gridsView.getGridsContainer().loadBitmapIntoCurrent(uriString);
		gridsView.invalidate();
	}

	/** Loads an image file as an item over the collage; the host hears it as a loaded thumbnail. */
	public final void addSbItem(String path, int widthToMaintain) {
		new Thread(new ImageLoadQueue.ThumbWorker(bitmapLoader, path)).start();
	}

	public final void addImageItem(String uriString) {
		selectionManager.addImageSticker(uriString, new PointF(0.5f, 0.5f), ITEMS_TAG);
	}

	public final void addStickerOfType(int type) {
		selectionManager.addStickerOfType(type, ITEMS_TAG);
	}

	/** Before a new text is typed: the selected item is finished. */
	public final void prepareNewText() {
		selectionManager.refreshIfSelected();
	}

	public final void addText(String text, int alignment, Typeface typeface) {
		selectionManager.addTextSticker(text, alignment, typeface, new PointF(0.5f, 0.5f), ITEMS_TAG);
	}

	public final void updateText(String text, int alignment, Typeface typeface) {
		selectionManager.updateText(text, alignment, typeface);
	}

	/** The colour of the picker tool goes to the colour panel whose picker key opened it. */
	public final void applyColor(int color) {
		switch (pickerPanelId) {
		case 100:
			getOptionsPanel().getStyleColorPanel().selectAndNotify(color);
			break;
		case 102:
			getOptionsPanel().getTypeSelector().selectAndNotify(color);
			break;
		default:
			getOptionsPanel().getColorPanel().selectColor(color);
			break;
		}
	}

	/** The image item that is selected, if any: the image tools (filters, clip) act on it instead of the cell. */
	private ShapeItem getSelectedImageItem() {
		return selectionManager.getSbItemsContainer().getSelectedImageSticker();
	}

	public final Bitmap getCurrentBitmap() {
		ShapeItem item = getSelectedImageItem();
		return (item != null) ? selectionManager.getSbItemsContainer().getBitmap(item) : gridsView.getGridsContainer().getCurrentBitmap();
	}

	/** The clip of the selected image item or cell. */
	private CropRegion getCurrentRegion() {
		ShapeItem item = getSelectedImageItem();
		return (item != null) ? item.currentShape : gridsView.getGridsContainer().getCurrentDrawParams();
	}

	/** The part of the selected cell's (or image item's) image that it shows. */
	public final Rect getImageBounds() {
		return getCurrentRegion().getBounds();
	}

	public final ColorMatrixParams getFilterSettings() {
		ShapeItem item = getSelectedImageItem();
		return ((item != null) ? item.filterItem : getCurrentGridsFrame()).getFilterSettings();
	}

	public final void applyFilter(int filterType, ColorMatrixParams settings, int vignette) {
		if (getSelectedImageItem() != null) {
			selectionManager.updateFilter(filterType, settings, vignette);
			return;
		}
		gridsView.applyGridImgParams(filterType, settings, vignette);
	}

	public final ClipParams getClip() {
		CropRegion region = getCurrentRegion();
		// a cell keeps its ratio (1); an image item's clip is free (0)
		return (region instanceof ClipParams) ? (ClipParams) region
				: new ClipParams((getSelectedImageItem() != null) ? 0 : 1, new Rect(region.getBounds()));
	}

	public final PathShape getClipShape() {
		CropRegion region = getCurrentRegion();
		if (region instanceof PathShape) return (PathShape) region;
		PathShape shape = new PathShape();
		shape.setBounds(new Rect(region.getBounds()));
		return shape;
	}

	/** The selected cell's ratio; an image item has none. */
	public final AspectRatio getAspectRatio() {
		return (getSelectedImageItem() != null) ? null : gridsView.getGridsContainer().getCurrentFilter();
	}

	/** The chosen clip (rect or shape) becomes the selected image item's or cell's shape. */
	public final void applyClip(CropRegion region) {
		if (selectionManager.setShape(region) != null) return;
		gridsView.getGridsContainer().setCurrentDrawParams(region);
		gridsView.invalidate();
	}

	/** The removal confirmed: the selected cell is emptied. */
	public final void clearSelectedGrid() {
		gridsView.reloadGridsContainer();
	}

	/** The try-outs are used up: the menus shrink to the free set. */
	public final void disableProFunctions() {
		if (gridsView == null) return;
		resetToDefaultAndHide();
		onBindMenu();
		onPageChanged(getGridCount());
	}

	/** Pro was bought: the banner goes and the full menus come. */
	public final void enableProFunctions() {
		if (adView != null) {
			adView.destroy();
			adView = null;
			getView().findViewById(R.id.ad_view_container).setVisibility(View.GONE);
		}
		// before the canvas is built the menus are bound as it shows
		if (gridsView == null) return;
		onBindMenu();
		onPageChanged(getGridCount());
	}

	/** Back: an open panel or mode closes first, then the selected cell; else the host asks to cancel. */
	public final void onBackPressed() {
		if (titleBar.isOnSecondPage() || footerBar.isMainShowing() || optionsPanel != null && optionsPanel.hasPendingChanges()) {
			resetToDefaultAndHide();
			return;
		}
		panelListener.onCancelRequested();
	}

	//**********************************
	//** state of the page
	//**********************************
	/** Leaves any edit mode and selection, hides the panels and shows the collage menu. */
	protected final void resetToDefaultAndHide() {
		touchHandler.resetMode();
		hidePopup();
		gridsView.getGridsContainer().clearSelection();
		gridsView.invalidate();
		titleBar.flipToFirstPage();
		footerBar.getSubBar().clearSelection();
		footerBar.showSubBar();
	}

	protected final void hidePopup() {
		if (optionsPanel != null) {
			optionsPanel.onAction();
		}
		panelListener.onOptionsHidden();
	}

	protected final void hideProgress() {
		panelListener.onDoneRequested();
	}

	/** The title shows a hint with an apply key that ends the mode. */
	protected final void showPrompt(int textId) {
		titleBar.getApplyTitleBar().setTitleRes(textId);
		titleBar.flipToSecondPage();
	}

	private OptionsPanel getOptionsPanel() {
		if (optionsPanel == null) {
			optionsPanel = new OptionsPanel(getView());
		}
		return optionsPanel;
	}

	//**********************************
	//** the selected cell's menu
	//**********************************
	/** delete: after the host's confirmation the cell is emptied */
	protected final void onGridLayoutReset() {
		panelListener.onRedoRequested();
	}

	/** pop-up: the cell's image leaves the cell and becomes an item */
	protected final void onGridCleared() {
		touchHandler.centerSelectedGridImg();
		resetToDefaultAndHide();
	}

	/** swap: the next cell touched swaps images with this one */
	protected final void onSwapGridClick(View v) {
		gridsView.getGridsContainer().lock();
		touchHandler.setEditGridImgMode();
		v.setSelected(true);
	}

	/** clip: the clip tools, the rect one first for the grid engine's rect cells, else the shapes */
	protected final void onGridLock(boolean rectCells) {
		panelListener.onTypeChanged(rectCells ? 0 : 1);
	}

	/** zoom: the slider zooms the cell's image */
	protected final void onZoomClick(SelectableItem item, View v) {
		gridsView.getGridsContainer().resetCurrentFlip();
		getOptionsPanel().setSeekListener(gridsView.getOnGridImgZoomSeekBarChangeListener());
		getOptionsPanel().setValues(4, 100, item.getZoomStep());
	}

	/** rotate: a quarter turn of the cell's image */
	protected final void onZoomReset() {
		gridsView.resetGrids();
	}

	/** flip: horizontal and vertical toggles for the cell's image */
	protected final void onLayoutClick(View v) {
		GridImageManager cells = gridsView.getGridsContainer();
		getOptionsPanel().getMixableSet().setToggleStates(cells.isCurrentFlippedHorizontal(), cells.isCurrentFlippedVertical(), gridsView);
	}

	/** filters: the filter tool for the cell's image */
	protected final void onVignetteReset() {
		FilterItem image = getCurrentGridsFrame();
		if (image != null) {
			panelListener.onSizeChanged(image.filterType, image.brightness);
		}
	}

	/** vignette: the slider sets the cell's vignette */
	protected final void onVignetteClick(View v) {
		getOptionsPanel().setSeekListener(gridsView.getOnGridImgVignetteAlphaChangeListener());
		getOptionsPanel().setValues(8, 255, getCurrentGridsFrame().brightness);
	}

	/** copy: the cell's image again, in an empty cell or as an item */
	protected final void onRatioReset() {
		touchHandler.copySelectedGridImg2();
		gridsView.invalidate();
	}

	/** replace: the host picks another image for the cell */
	protected final void onFrameReset() {
		panelListener.onResetRequested();
	}

	//**********************************
	//** the collage's menu
	//**********************************
	/** layout: the counts as tabs, the layouts of the count in the bar */
	protected final void onGridLayoutClick(View v) {
		ArrayList<Integer> tabIds = new ArrayList<>();
		for (int i = 0; i <= 9; i++) tabIds.add(i);
		getOptionsPanel().getEffectHelper().show(null, touchHandler, this, gridsView.getGridsContainer(),
				tabIds, GridLabels.getGridNames(getResources()));
	}

	/** grid style: the next layout engine (grid, points, quads), then its layouts for this count */
	protected final void onGridStyleClick(View v) {
		switchGridStyle((gridsView.getGridStyle() + 1) % 3);
		getOptionsPanel().getMaskHelper().show(touchHandler, gridsView.getGridsContainer());
	}

	/** ratio: the slider and the presets set the canvas's ratio */
	protected final void onRatioClick(View v) {
		getOptionsPanel().getSeekBarPanel().attach(null, this, this);
	}

	/** background: its bar (colour, tile) in the footer, the colours open */
	protected final void onBkgSelectDone() {
		bkgMenuListener = (bkgMenuListener == null) ? new BkgMenuClickListener() : bkgMenuListener;
		bkgMenuListener.itemIndices = new ArrayList<>(Arrays.asList(0, 1));
		dataManager.setupColorBar(footerBar.getMainBar(), bkgMenuListener.itemIndices, bkgMenuListener);
		footerBar.getMainBar().setBtnSelectedByIndex(0);
		footerBar.showMainBar();
		showBkgColors();
	}

	private BkgMenuClickListener bkgMenuListener = null;

	/** The background's bar: 0 the colours, 1 the tiles. */
	final class BkgMenuClickListener extends ClickIndexListener {
		@Override
		public void onItemClick(View v, int index) {
			hidePopup();
			footerBar.getMainBar().clearSelection();
			v.setSelected(true);
			if (index == 0) {
				showBkgColors();
			} else {
				// the tab of the background's tile, else the first
				int category = backgroundView.getTileSizeOr(100);
				getOptionsPanel().getCropHelper().setup(BaseCollageFragment.this, touchHandler,
						OptionLists.SecondaryOptions.SizeOptions.getCodes(), OptionLists.SecondaryOptions.SizeOptions.getLabels(),
						category, getColor(category));
			}
		}
	}

	/** the colours, with the picker key */
	private void showBkgColors() {
		ColorBkg bkg = backgroundView.getColorBkg();
		int color = (bkg != null && ColorStyle.isMonochrome(bkg.colorSpec)) ? ((SolidColor) bkg.colorSpec).color : 0;
		getOptionsPanel().getColorPanel().setUp(touchHandler.getBkgColorListener(), this, 0, PresetPalette.getColors(false), color);
	}

	/** the tile of a category that the background shows, else none (-1) */
	@Override
	public final int getColor(int category) {
		return backgroundView.getTileColorOr(category);
	}

	/** the tiles of a category */
	@Override
	public final ArrayList<Integer> getColors(int category) {
		ArrayList<Integer> tiles = new ArrayList<>();
		for (int i = 0; i < IconRenderer.getIconGridSize(category); i++) tiles.add(i);
		return tiles;
	}

	/** background (free menu): the colours */
	protected final void onBkgClickAlt(View v) {
		showBkgColors();
	}

	/** inner background: the colour of the area inside the frame */
	protected final void onInnerBkgClick(View v) {
		getOptionsPanel().getColorPanel().setUp(touchHandler.new BorderColorListener(), this, 1,
				PresetPalette.getColors(false), innerAreaView.getColor());
	}

	/** frame: the frame shapes */
	protected final void onFrameClick(View v) {
		ArrayList<Integer> categories = new ArrayList<>();
		categories.add(100);
		categories.add(200);
		ArrayList<String> labels = new ArrayList<>();
		labels.add(getString(R.string.frame));
		labels.add(getString(R.string.shape));
		getOptionsPanel().getFilterHelper().init(this, touchHandler, null, backgroundView, categories, labels);
	}

	/** frame width: the frame's width slider */
	protected final void onFrameWidthClick(View v) {
		getOptionsPanel().getTextHelper().setup(this, touchHandler, new int[]{0});
	}

	/** add: the kinds of item to add */
	protected final void updateSbItems() {
		panelListener.onColorsChanged(new int[]{0, 1, 6});
	}

	/** swap: two cells touched one after the other swap images (the grid move mode); the key again ends it */
	protected final void onSwapClick(View v) {
		if (touchHandler.isFrameEditMode()) {
			resetToDefaultAndHide();
			return;
		}
		touchHandler.enterGridEditMode();
		v.setSelected(true);
	}

	/** border: the border and corner sliders */
	protected final void onBorderClick(View v) {
		getOptionsPanel().getTextHelper().setup(this, touchHandler, new int[]{1, 2, 3});
	}

	//**********************************
	//** listeners
	//**********************************
	/** a cell is selected: its menu */
	@Override
	public final void onGridStart() {
		hidePopup();
		onBindMenu();
		footerBar.showMainBar();
	}

	/** a tap missed every cell: the collage's menu */
	@Override
	public final void onGridChanged() {
		if (footerBar.isMainShowing()) {
			resetToDefaultAndHide();
		}
	}

	@Override
	public final void onGridTouch() {
	}

	@Override
	public final void onGridReset() {
	}

	/** an item is selected: touches go to the items, its toolbar (image 0, text 1, shape 3) shows in the footer */
	@Override
	public final void onIndexChanged(int selectedType) {
		hidePopup();
		touchHandler.enterMode7();
		ImgLabelBtnBar bar = footerBar.getMainBar();
		OptionsPanel host = getOptionsPanel();
		toolbarBuilder = (toolbarBuilder == null) ? new ToolbarMenuBuilder() : toolbarBuilder;
		ClickIndexListener onClick;
		switch (selectedType) {
		case 0:
			imageToolbar = (imageToolbar == null) ? ImageToolbar.create(selectionManager, bar, host, action -> action, null, this, this, toastShower) : imageToolbar;
			onClick = imageToolbar.getItemClickListener();
			// all but 2 (save), whose key only logs
			onClick.itemIndices = new ArrayList<>(Arrays.asList(0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14));
			toolbarBuilder.populateMainBar(bar, onClick.itemIndices, onClick);
			break;
		case 1:
			textToolbar = (textToolbar == null) ? new ToolbarPresenter(selectionManager, bar, host, this, type -> type, key -> key, this, this, this, toastShower) : textToolbar;
			onClick = textToolbar.getClickHandler();
			onClick.itemIndices = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
			toolbarBuilder.populateTextBar(bar, onClick.itemIndices, onClick);
			break;
		case 3:
			shapeToolbar = (shapeToolbar == null) ? new ShapeToolPanel(selectionManager, bar, host, key -> key, this, mode -> mode, this, this, toastShower) : shapeToolbar;
			onClick = shapeToolbar.new ShapeItemClickListener((byte) 0);
			onClick.itemIndices = new ArrayList<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12));
			toolbarBuilder.populateShapeBar(bar, onClick.itemIndices, onClick);
			break;
		default:
			return;
		}
		footerBar.showMainBar();
	}

	/** the item is left: the collage's menu */
	@Override
	public final void onCleared() {
		touchHandler.clearMode();
		hidePopup();
		footerBar.showSubBar();
	}

	/** delete, on each toolbar: the selected item goes */
	@Override
	public final void onUpdate() {
		selectionManager.getSbItemsContainer().removeSelectedItem();
		selectionManager.updateSbItems();
		resetToDefaultAndHide();
	}

	/** text's edit: the text tool with the item's text */
	@Override
	public final void onFontChanged(String text, int alignment, Typeface typeface) {
		panelListener.onFontChanged(text, alignment, typeface);
	}

	/** image item's filters: the filter tool for it */
	@Override
	public final void onValuesChanged(int filterType, int vignette) {
		panelListener.onSizeChanged(filterType, vignette);
	}

	/** image item's clip: the clip tool of its clip type */
	@Override
	public final void onItemSelected(int clipType) {
		panelListener.onTypeChanged(clipType);
	}

	/** image item's embed: it fills the first empty cell */
	@Override
	public final void onConfirm() {
		int empty = gridsView.getGridsContainer().findFirstEmptyIndex();
		if (empty < 0) {
			onCancel();
			return;
		}
		touchHandler.selectGridImgAt(empty);
		resetToDefaultAndHide();
	}

	/** an image item that is not a rectangle, or no empty cell: it cannot be embedded */
	@Override
	public final void onCancel() {
		((BaseCollage2WpActivity) getActivity()).onEmbedFailed();
	}

	/** the colour tabs of a text: text, border, shadow */
	@Override
	public final ArrayList<Integer> getStyleIds() {
		return OptionLists.TintOptions.TintColorOptions.getCodes();
	}

	@Override
	public final ArrayList<String> getTitles() {
		return OptionLists.TintOptions.TintColorOptions.getLabels(getResources());
	}

	/** the underlines of a text: none, single, double */
	@Override
	public final ArrayList<Integer> getItems() {
		return OptionLists.TintOptions.TintModeOptions.getCodes();
	}

	/** the colour tabs of a shape: body, bounds */
	@Override
	public final ArrayList<Integer> getColorIndices() {
		return OptionLists.PanelOptions.PanelColorOptions.getCodes();
	}

	@Override
	public final ArrayList<String> getColorLabels() {
		return OptionLists.PanelOptions.PanelColorOptions.getLabels(getResources());
	}

	@Override
	public final void onGridCountChanged(int newGridsCount, int oldGridsCount) {
		getPageIdList();
	}

	/** the ratio of the layout */
	@Override
	public final ZoomLevel getState() {
		return layoutStyle;
	}

	/** the ratio changed: the canvas takes it */
	@Override
	public final void refresh() {
		IntSize size = fitCanvas();
		backgroundView.setSize(size.width, size.height);
		touchHandler.resize(size.width, size.height);
		for (int i = 0; i < canvasContainer.getChildCount(); i++) {
			canvasContainer.getChildAt(i).setLayoutParams(canvasParams(size.width, size.height));
		}
	}

	/** the slider values of the border tools: the controller's current widths and radius */
	@Override
	public final int getValue(int toolFuncId) {
		return touchHandler.getMaxValue(toolFuncId);
	}

	/** the frames of a category: kinds 100 to 125 and 200 to 226 */
	@Override
	public final ArrayList<Integer> getFrameKinds(int category) {
		int last = (category == 100) ? 125 : 226;
		ArrayList<Integer> kinds = new ArrayList<>();
		for (int kind = category; kind <= last; kind++) kinds.add(kind);
		return kinds;
	}

	/** the picker key of a colour panel: the colour picker tool, whose colour goes back to that panel */
	@Override
	public final void onColorPicked(int applyTo, int color) {
		pickerPanelId = applyTo;
		panelListener.onOptionSelected(color);
	}
}
