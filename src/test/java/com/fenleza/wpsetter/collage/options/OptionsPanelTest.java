/*
 * Robolectric tests of the collage's option panels built without the activity. setUp inflates the
 * two option bar layouts into one LinearLayout wrapped by OptionsPanel, and builds a 600 x 480
 * CollageController over a white framed background, an inner area, a grid container and a sticker
 * container. It also preloads two bitmaps for the cells. Each test takes one helper from
 * OptionsPanel, sets it up with the controller or one of its listeners, taps bar items through
 * their adapters and checks the model or the composed bitmap. setUp runs before every test, so
 * none sees another's changes.
 */
package com.fenleza.wpsetter.collage.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenleza.background.CollageController;
import com.fenleza.background.FramedBackground;
import com.fenleza.background.model.ColorBkg;
import com.fenleza.collage.grid2.GridLabels;
import com.fenleza.color.palette.GradientPresets;
import com.fenleza.color.palette.PresetPalette;
import com.fenleza.color.widget.ColorPickerPanel;
import com.fenleza.color.widget.PaletteSource;
import com.fenleza.collage.gridimage.GridImageManager;
import com.fenleza.collage.gridimage.GridsContainerView;
import com.fenleza.collage.gridimage.GridsStyleController;
import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.widget.BrushPanelController;
import com.fenleza.common.widget.ClickIndexListener;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.InnerAreaView;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBar2DirInt;
import com.fenleza.common.widget.ZoomLevel;
import com.fenleza.editor.shape.FilledShape;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.editor.toolbar.ToolbarMenuBuilder;
import com.fenleza.frame.factory.FrameFactory;
import com.fenleza.frame.widget.FrameSelectorPanel;
import com.fenleza.j.f.panel.ShapeToolPanel;
import com.fenleza.sbitems.view.SbItemsContainerView;
import com.fenleza.shadercache.TileShaderView;
import com.fenleza.shadow.panel.ShadowStyleAdapter;
import com.fenleza.shadow.panel.ToolbarPresenter;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.setup.OptionLists;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The collage's option panels, opened from OptionsPanel as the collage screen's menus open them,
 * with the collage (CollageController) as their listener: each choice changes the composed collage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsPanelTest {
	/**
	 * Canvas size of the collage; composed() also passes W * H when rendering it.
	 */
	private static final int W = 600, H = 480;
	private View bars;
	private OptionsPanel options;
	private FramedBackground background;
	private GridsContainerView grids;
	private InnerAreaView inner;
	private SbItemsContainerView stickers;
	private CollageController collage;

	@Before
	public void setUp() {
		Context c = RuntimeEnvironment.getApplication();
		// the two bars the collage screen's layout holds
		LinearLayout root = new LinearLayout(c);
		root.setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(c).inflate(R.layout.action_tabs_styles_selection_bar, root);
		LayoutInflater.from(c).inflate(R.layout.action_options_actions_bar, root);
		bars = root;
		// OptionsPanel looks up its bars inside root, so every helper it returns works on these
		// two inflated bars.
		options = new OptionsPanel(root);

		// The background starts with frame kind 200, the first kind of the first tab in the frame
		// test, which is why tapping 200 there restores the start.
		background = FramedBackground.create(c, W, H, ColorBkg.createSolid(Color.WHITE), FrameFactory.createFrame(200));
		grids = GridsContainerView.create(c, 0);
		stickers = SbItemsContainerView.create(c);
		collage = CollageController.create(W, H, 2, 0.5f, 0.5f, 0.5f, 20, background,
				inner = InnerAreaView.create(c, Color.BLACK), grids, stickers, new View(c));
		// The queue starts with no Uris; each string added to uriStrings gets a bitmap under the
		// same key in bitmapCache, red for the first and blue for the second.
		ImageLoadQueue images = new ImageLoadQueue(c, new ArrayList<Uri>());
		for (int i = 0; i < 2; i++) {
			Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
			b.eraseColor(i == 0 ? Color.RED : Color.BLUE);
			images.uriStrings.add("content://img/" + i);
			images.bitmapCache.put("content://img/" + i, b);
		}
		collage.setSelectedImgsManager(images);
		// The images manager is set before the cells load, so loadBitmaps finds the two entries.
		grids.getGridsContainer().loadBitmaps();
	}

	private RecyclerView bar(int id) {
		return (RecyclerView) bars.findViewById(id);
	}

	/** Taps the item of a bar whose tag is the given id, as the user's finger does. */
	@SuppressWarnings("unchecked")
	private static void tap(RecyclerView bar, int id) {
		// Bars here are never laid out, so holders are created and bound for each position until
		// one's tag equals the id.
		RecyclerView.Adapter adapter = bar.getAdapter();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			RecyclerView.ViewHolder holder = adapter.createViewHolder(bar, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			if (Integer.valueOf(id).equals(holder.itemView.getTag())) {
				holder.itemView.performClick();
				return;
			}
		}
		throw new AssertionError("no item " + id);
	}

	/** Seek bars move their handle and report values once laid out. */
	private void layOut() {
		// Measured and laid out at 1080 x 1920, the size of the collage screen the seek bars
		// expect.
		bars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		bars.layout(0, 0, 1080, 1920);
	}

	private Bitmap composed() {
		return collage.createOutputBitmap(W * H, Color.WHITE);
	}

	@Test
	public void aFrameFromTheListDrawsAroundTheCollage_theDefaultFrameRestoresIt() {
		Bitmap before = composed();
		FrameSelectorPanel frames = options.getFilterHelper();
		// The category list maps tab 0 to kinds 200 to 226 and any other tab to 100 to 125; the
		// tabs are the ids 0 and 1, labelled a and b.
		frames.init(category -> kinds(category == 0 ? 200 : 100, category == 0 ? 226 : 125),
				collage, null, background, new ArrayList<>(Arrays.asList(0, 1)), new ArrayList<>(Arrays.asList("a", "b")));
		assertTrue(frames.isSelected(2));
		assertTrue(options.hasPendingChanges());

		// the second tab lists the 1xx frames
		tap(bar(R.id.tabs_bar), 1);
		tap(bar(R.id.styles_bar), 105);
		assertEquals(105, background.getFrame().getKind());
		assertFalse(before.sameAs(composed()));

		tap(bar(R.id.tabs_bar), 0);
		tap(bar(R.id.styles_bar), 200);
		// Going back to kind 200 redraws the collage exactly as it started.
		assertTrue(before.sameAs(composed()));

		// onAction ends the panel's edit, after which nothing is pending.
		options.onAction();
		assertFalse(options.hasPendingChanges());
	}

	/**
	 * Both bounds included: kinds(0, 9) gives ten values, kinds(200, 226) twenty-seven.
	 */
	private static ArrayList<Integer> kinds(int from, int to) {
		ArrayList<Integer> kinds = new ArrayList<>();
		for (int k = from; k <= to; k++) kinds.add(k);
		return kinds;
	}

	@Test
	public void theLayoutBarsChangeTheNumberOfCellsAndTheirLayout() {
		// The callback stores the new cell count and the old one, which the collage created with 2
		// cells reports as 2.
		final int[] counts = new int[2];
		GridsStyleController layouts = options.getEffectHelper();
		layouts.show(null, collage, (count, old) -> { counts[0] = count; counts[1] = old; },
				grids.getGridsContainer(), kinds(0, 9), GridLabels.getGridNames(bars.getResources()));
		assertTrue(layouts.isGridBarShown());

		// Tab 3 lists the three-cell layouts; layout 1 sets the touch mode to 1.
		tap(bar(R.id.tabs_bar), 3);
		tap(bar(R.id.styles_bar), 1);
		GridImageManager cells = grids.getGridsContainer();
		assertEquals(3, cells.getCount());
		assertEquals(1, cells.getTouchMode());
		assertArrayEquals(new int[] {3, 2}, counts);

		// the bar without tabs offers the layouts of the same number of cells
		options.getMaskHelper().show(collage, cells);
		assertTrue(options.getMaskHelper().isStyleSelected(0));
		tap(bar(R.id.styles_bar), 2);
		assertEquals(3, cells.getCount());
		assertEquals(2, cells.getTouchMode());
	}

	@Test
	public void theBorderToolsShowTheirSliderWhichMovesTheCells() {
		// The identity mapper passes tool ids 0 to 3 through unchanged.
		options.getTextHelper().setup(tool -> tool, collage, new int[] {0, 1, 2, 3});
		assertTrue(options.isActionEnabled(0));

		// tool 1, the outer border: its slider starts at the border's width
		tap(bar(R.id.options_bar), 1);
		assertTrue(options.isActionEnabled(1));
		// The edge is read before laying out, and the check below expects it one step further
		// after a single press of plus.
		int left = grids.getGridsArea().getCropLeft();
		layOut();
		bars.findViewById(R.id.seek_bar_1d_layer).findViewById(R.id.btn_plus).performClick();
		assertEquals(left + 1, grids.getGridsArea().getCropLeft());
	}

	@Test
	public void aTileBackgroundFillsTheCollageBackground() {
		Bitmap before = composed();
		TileShaderView tiles = options.getCropHelper();
		// Tab 0 offers tile colours 0 to 5; the size options and the size 100 set up the tile bar.
		tiles.setup(new TileShaderView.Provider() {
			public int getColor(int category) { return 0; }
			public ArrayList<Integer> getColors(int category) { return kinds(0, 5); }
		}, collage, OptionLists.SecondaryOptions.SizeOptions.getCodes(),
				OptionLists.SecondaryOptions.SizeOptions.getLabels(), 100, 0);
		assertTrue(tiles.isSelected(4));

		tap(bar(R.id.styles_bar), 3);
		assertTrue(background.isTileImgBkg());
		// The tile size read back is the 100 passed to setup, not the -1 fallback.
		assertEquals(100, background.getTileSizeOr(-1));
		assertFalse(before.sameAs(composed()));
	}

	@Test
	public void theBackgroundTakesAColourOrAGradient_theInnerBorderAGridColour() {
		ColorPickerPanel colours = options.getColorWidget2();
		colours.init(background, background, new PaletteSource() {
			public ArrayList<Integer> getColors() { return PresetPalette.getColors(false); }
			public int getMode() { return 0; }
			public int getCurrentIndex() { return -1; }
			public ArrayList<Integer> getRecentColors() { return GradientPresets.getIndices(); }
		}, collage.getBkgColorListener(), collage.getBkgAlphaListener(), null,
				OptionLists.SecondaryOptions.ColorSchemeOptions.getCodes(),
				OptionLists.SecondaryOptions.ColorSchemeOptions.getLabels(bars.getResources()), 0);
		assertTrue(colours.isActive());

		int colour = PresetPalette.getColors(false).get(3);
		tap(bar(R.id.styles_bar), colour);
		// The colour fills the background, so pixel (1, 1) of the render has exactly that colour.
		assertEquals(colour, composed().getPixel(1, 1));

		// the second tab lists the gradients
		tap(bar(R.id.tabs_bar), 2);
		int gradient = GradientPresets.getIndices().get(1);
		tap(bar(R.id.styles_bar), gradient);
		assertTrue(background.isGradientColorBkg());
		// With a gradient set, mapIndex returns the gradient's preset index in place of the
		// fallback -1.
		assertEquals(gradient, background.mapIndex(-1));

		// The same bars now serve the inner border's colours; getColorWidget and getColorPanel
		// return one object.
		options.getColorPanel().setUp(collage.new BorderColorListener(), null, 0, PresetPalette.getColors(false), Color.BLACK);
		assertSame(options.getColorPanel(), options.getColorWidget());
		tap(bar(R.id.styles_bar), colour);
		assertEquals(colour, inner.getColor());
	}

	@Test
	public void theTextToolbarsShadowButtonOpensTheShadowBar_itsSliderMovesTheShadow() {
		// A text sticker at the centre, selected so the toolbar acts on it.
		stickers.addTextSticker("Ab", 1, Typeface.DEFAULT, new PointF(.5f, .5f), "BoundsView");
		stickers.getSbItemsContainer().selectLast();
		TextItem text = stickers.getSbItemsContainer().getOwner();
		Bitmap before = composed();

		// the text toolbar, its buttons as the item's footer bar shows them
		ImgLabelBtnBar buttons = new ImgLabelBtnBar(bars.getContext());
		buttons.setSizeAndColor(new IntSize(1080, 120), Color.WHITE);
		ToolbarPresenter toolbar = new ToolbarPresenter(stickers, buttons, options, null, type -> type,
				null, null, null, null, null);
		ClickIndexListener onClick = toolbar.getClickHandler();
		// The indices are set before the bar is built, since populateTextBar tags its buttons from
		// them.
		onClick.itemIndices = kinds(0, 10);
		new ToolbarMenuBuilder().populateTextBar(buttons, onClick.itemIndices, onClick);

		// The button tagged 5 toggles the shadow bar: the first press opens it with a pending
		// change, the second closes it.
		buttons.findViewWithTag(5).performClick();
		assertTrue(bar(R.id.options_bar).getAdapter() instanceof ShadowStyleAdapter);
		assertTrue(options.hasPendingChanges());
		layOut();
		// the shadow's drop, dragged to the slider's end
		((SeekBar2DirInt) bars.findViewById(R.id.seek_bar_2d_layer).findViewById(R.id.seek_bar)).setValue(40);
		assertEquals(40, text.getShadowStyle().dy.getRotationIndex());
		assertFalse(before.sameAs(composed()));

		// the same button again closes the bar
		buttons.findViewWithTag(5).performClick();
		assertFalse(options.hasPendingChanges());
	}

	@Test
	public void theShapeToolbarsStyleListAndColourGridRestyleTheShape() {
		// A type 6 sticker, selected so the shape toolbar edits it.
		stickers.getSbItemsContainer().addStickerOfType(6, "BoundsView");
		stickers.getSbItemsContainer().selectLast();
		FilledShape shape = stickers.getSbItemsContainer().getFilledShape();
		ImgLabelBtnBar buttons = new ImgLabelBtnBar(bars.getContext());
		buttons.setSizeAndColor(new IntSize(1080, 120), Color.WHITE);
		ShapeToolPanel toolbar = new ShapeToolPanel(stickers, buttons, options, button -> button, null,
				mode -> mode, null, null, null);
		ClickIndexListener onClick = toolbar.new ShapeItemClickListener((byte) 0);
		onClick.itemIndices = kinds(0, 12);
		new ToolbarMenuBuilder().populateShapeBar(buttons, onClick.itemIndices, onClick);

		// style: the shape's draw modes
		buttons.findViewWithTag(2).performClick();
		assertTrue(options.getShapeList().isSelectedValid());
		// The button tagged 2 lists the draw modes; the item tagged 2 sets draw mode 2.
		tap(bar(R.id.styles_bar), 2);
		assertEquals(2, shape.getDrawMode());

		// colour, for a shape drawn filled
		tap(bar(R.id.styles_bar), 0);
		Bitmap before = composed();
		buttons.findViewWithTag(3).performClick();
		assertTrue(options.getColorPanel().isSelectedAt(0));
		tap(bar(R.id.styles_bar), Color.GREEN);
		assertEquals(Color.GREEN, shape.getFillState().color);
		assertFalse(before.sameAs(composed()));
	}

	@Test
	public void aRatioPresetGivesTheCollageThatAspect_theSliderAnyOther() {
		final ZoomLevel ratio = new ZoomLevel();
		BrushPanelController panel = options.getSeekBarPanel();
		// Each change resizes the collage to width W and height round(W / factor).
		panel.attach(null, () -> ratio, () -> collage.resize(W, Math.round(W / ratio.getFactor())));
		assertTrue(options.isActionEnabled(4));

		// the first button turns the slider into the list of presets
		tap(bar(R.id.options_bar), 0);
		// The preset tagged 4 gives a height of 600 * 4 / 3 = 800.
		tap(bar(R.id.actions_list), 4);
		assertEquals(4, ratio.type);
		assertEquals(W * 4 / 3, collage.getCanvasSize().height);

		// back to the slider, which stands at the preset's 1.33: one step up is a free ratio of 1.34
		tap(bar(R.id.options_bar), 0);
		layOut();
		bars.findViewById(R.id.seek_bar_1d_layer).findViewById(R.id.btn_plus).performClick();
		// A slider step leaves the presets: the type becomes -1 and the level 34; a height of 804
		// means round(600 / factor) = 804, so the factor here is about 0.746.
		assertEquals(-1, ratio.type);
		assertEquals(34, ratio.level);
		assertEquals(804, collage.getCanvasSize().height);
	}
}
