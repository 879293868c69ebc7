/*
 * Robolectric tests that open the collage screen through StartApp with three single-colour images
 * and a recorded purchase, then use its footer menus and option bars as a user would. They check
 * both the layers in the collage container and a rendered bitmap of the collage. open() stores the
 * main fragment in page, which tapMenu, pick, canvasLayer and collage all read, so each test calls
 * it first. The first test walks the frame, background, ratio, border, inner background and layout
 * menus in that order, each step starting from the collage the previous one left. The second
 * covers tile backgrounds and going back to white.
 */
package com.fenleza.wpsetter.collage.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.TestPurchases;
import com.fenleza.background.FramedBackground;
import com.fenleza.collage.gridimage.GridsContainerView;
import com.fenleza.color.gradient.SolidColor;
import com.fenleza.color.palette.PresetPalette;
import com.fenleza.common.widget.FooterBar0;
import com.fenleza.common.widget.InnerAreaView;
import com.fenleza.common.widget.ImgLabelBtn;
import com.fenleza.wps.R;
import com.fenleza.wps.StartApp;
import com.fenleza.wps.ui.CollageToWpActivityKt;
import com.fenleza.wps.ui.ColorWallpaperActivityKtTest;
import com.fenleza.wpsetter.collage.GridLayoutFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The collage screen's option panels, opened from its menu for a paying user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ColorWallpaperActivityKtTest.Wallpapers.class)
public class CollageOptionsScreenTest {
	/**
	 * The images go to a temporary folder that JUnit deletes after each test, not to external
	 * storage.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private final Application app = RuntimeEnvironment.getApplication();
	private GridLayoutFragment page;

	private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	/**
	 * A 300 x 200 PNG filled with one colour, returned as a file Uri.
	 */
	private Uri image(String name, int color) throws Exception {
		Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		File f = new File(tmp.getRoot(), name);
		try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
		return Uri.fromFile(f);
	}

	private void open() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		TestPurchases.record(app, app.getString(R.string.billing_product_id));
		ArrayList<Uri> uris = new ArrayList<>();
		uris.add(image("a.png", Color.GRAY));
		uris.add(image("b.png", Color.GREEN));
		uris.add(image("c.png", Color.BLUE));
		// The three Uris travel as a parcelable list under EXTRA_STREAM, as a multi-image share
		// sends them.
		CollageToWpActivityKt screen = StartApp.start(new Intent(app.getString(R.string.action_collage_wp)).setType("image/*")
				.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
		page = (GridLayoutFragment) screen.getSupportFragmentManager().findFragmentByTag("MainFragment");
		// Up to 1000 rounds of idling and a 5 ms sleep before the test gives up.
		for (int i = 0; i < 1000; i++) {
			idle();
			ViewGroup canvas = (ViewGroup) page.getView().findViewById(R.id.collage_container);
			// Ready means the container has layers, no dialog fragment is up and the footer shows
			// the frame entry, which the menu taps below need.
			if (canvas.getChildCount() > 0 && screen.getSupportFragmentManager().findFragmentByTag("DialogTag") == null
					&& findText(page.getView().findViewById(R.id.footer_bar), app.getString(R.string.frame)) != null) return;
			Thread.sleep(5);
		}
		throw new AssertionError("the collage did not open");
	}

	private static View findText(View v, String text) {
		// isShown() skips labels on hidden bars, so a label repeated on a bar that is not showing
		// is not matched.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			View f = findText(((ViewGroup) v).getChildAt(i), text);
			if (f != null) return f;
		}
		return null;
	}

	private void tapMenu(int label) {
		// The label sits inside an ImgLabelBtn, which carries the click listener; if the label is
		// missing, key is null and the walk throws.
		View key = findText(page.getView().findViewById(R.id.footer_bar), app.getString(label));
		while (!(key instanceof ImgLabelBtn)) key = (View) key.getParent();
		key.performClick();
		idle();
	}

	@SuppressWarnings("unchecked")
	private void pick(int barId, int id) {
		RecyclerView bar = (RecyclerView) page.getView().findViewById(barId);
		RecyclerView.Adapter adapter = bar.getAdapter();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			RecyclerView.ViewHolder holder = adapter.createViewHolder(bar, adapter.getItemViewType(i));
			adapter.bindViewHolder(holder, i);
			if (Integer.valueOf(id).equals(holder.itemView.getTag())) { holder.itemView.performClick(); idle(); return; }
		}
		throw new AssertionError("no item " + id);
	}

	private View canvasLayer(Class<?> type) {
		ViewGroup canvas = (ViewGroup) page.getView().findViewById(R.id.collage_container);
		// Returns the first child of the type, or null if the container has none.
		for (int i = 0; i < canvas.getChildCount(); i++) if (type.isInstance(canvas.getChildAt(i))) return canvas.getChildAt(i);
		return null;
	}

	private Bitmap collage() {
		// Renders the current collage with Color.WHITE as its colour argument, so snapshots taken
		// at different steps can be compared with sameAs.
		return page.getBitmapAt(600 * 600, Color.WHITE);
	}

	@Test
	public void eachOptionOfTheCollagesMenuShowsItsPanel_andAChoiceChangesTheCollage() throws Exception {
		open();
		View selection = page.getView().findViewById(R.id.action_tabs_styles_selection_bar);
		// Snapshot before any choice, compared after the frame is picked.
		Bitmap before = collage();

		// frame: the second category's sixth frame
		tapMenu(R.string.frame);
		assertTrue(selection.isShown());
		// Tab 100 selects the frame category whose items include kind 105.
		pick(R.id.tabs_bar, 100);
		pick(R.id.styles_bar, 105);
		assertEquals(105, ((FramedBackground) canvasLayer(FramedBackground.class)).getFrame().getKind());
		assertFalse(before.sameAs(collage()));

		// background: a colour of the grid paints the collage's background
		tapMenu(R.string.background);
		// The fourth preset colour; the inner background step reuses it.
		int colour = PresetPalette.getColors(false).get(3);
		// Snapshot after the frame, so the comparison below only sees the colour change.
		Bitmap framed = collage();
		pick(R.id.styles_bar, colour);
		FramedBackground background = (FramedBackground) canvasLayer(FramedBackground.class);
		assertEquals(colour, ((SolidColor) background.getColorBkg().colorSpec).color);
		assertFalse(framed.sameAs(collage()));
		// the background's bar (colour, tiles) holds the footer until its back key
		((FooterBar0) page.getView().findViewById(R.id.footer_bar)).getMainBar().getBtnBack().performClick();

		// ratio: the preset 3:4 makes the collage taller than wide
		tapMenu(R.string.ratio);
		assertTrue(page.getView().findViewById(R.id.action_options_actions_bar).isShown());
		// Option 0 of the ratio bar switches to the preset list, where the item tagged 4 is the
		// preset checked below.
		pick(R.id.options_bar, 0);
		pick(R.id.actions_list, 4);
		Bitmap tall = collage();
		// Height over width of the rendered collage, 4/3 within 0.02.
		assertEquals(4f / 3f, 1f * tall.getHeight() / tall.getWidth(), 0.02f);

		// border: one step more of the outer border moves the cells
		tapMenu(R.string.border);
		pick(R.id.options_bar, 1);
		View root = page.getView();
		// The seek bar only acts once laid out, so the whole fragment view is measured at 1080 x
		// 1920 first.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		GridsContainerView grids = (GridsContainerView) canvasLayer(GridsContainerView.class);
		int left = grids.getGridsArea().getCropLeft();
		root.findViewById(R.id.seek_bar_1d_layer).findViewById(R.id.btn_plus).performClick();
		// One press of plus moves the cells' left crop edge by exactly one.
		assertEquals(left + 1, grids.getGridsArea().getCropLeft());

		// inner background: a colour of the grid paints the area inside the frame
		tapMenu(R.string.inner_bkg);
		pick(R.id.styles_bar, colour);
		assertEquals(colour, ((InnerAreaView) canvasLayer(InnerAreaView.class)).getColor());

		// layout: the tab of two cells, its second layout
		tapMenu(R.string.layout);
		pick(R.id.tabs_bar, 2);
		pick(R.id.styles_bar, 1);
		// The tab tagged 2 gives two cells, and its layout tagged 1 gives touch mode 1.
		assertEquals(2, grids.getGridsContainer().getCount());
		assertEquals(1, grids.getGridsContainer().getTouchMode());
	}

	@Test
	public void theBackgroundsTileKeyOpensTheTiles_aTileBecomesTheBackground_whiteFromItsColourKeyRestoresIt() throws Exception {
		open();
		Bitmap before = collage();
		tapMenu(R.string.background);
		// The tile key sits on the background's bar, so the background menu is opened first.
		tapMenu(R.string.tile_bkg);
		pick(R.id.tabs_bar, 101);
		pick(R.id.styles_bar, 3);
		FramedBackground background = (FramedBackground) canvasLayer(FramedBackground.class);
		assertTrue(background.isTileImgBkg());
		// The fallback arguments are not returned here: the tile size is 101 and the tile colour
		// 3, the values just picked.
		assertEquals(101, background.getTileSizeOr(-1));
		assertEquals(3, background.getTileColorOr(101));
		assertFalse(before.sameAs(collage()));

		// the colour key, then white: the default background again
		tapMenu(R.string.color);
		// White from the colour key clears the tile and restores the starting background, so the
		// render matches the first snapshot pixel for pixel.
		pick(R.id.styles_bar, Color.WHITE);
		assertFalse(background.isTileImgBkg());
		assertTrue(before.sameAs(collage()));
	}
}
