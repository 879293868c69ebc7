/*
 * Opens the collage screen through the collage action with picked images. Most tests open it as a
 * paying user with storage mounted and writable, then wait until the canvas has children and no
 * dialog is up. The tests drive each tool through the footer's menu keys, the option bars, the
 * keys of the tool panel and touches on the canvas. The page fragment, tagged "MainFragment",
 * holds the canvas, whose children include the grids layer and the items layer, with touches sent
 * to the last child. Tool panels appear under "SubFragment" and dialogs under "DialogTag". Results
 * are checked through model getters and by comparing pixels of the collage rendered by
 * getBitmapAt.
 */
package com.fenleza.wps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;
import com.fenleza.addnew.TextContentFragment;
import com.fenleza.common.fragment.DocPickerFragment;
import com.fenleza.common.storage.FontManager;
import com.fenleza.common.ui.DocPickerActivity;
import com.fenleza.common.util.Dialogs;
import com.fenleza.clip.ui.ShapeClipFragment;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.FooterBar0;
import com.fenleza.common.widget.ImgLabelBtn;
import com.fenleza.common.widget.SeekBar2DirInt;
import com.fenleza.editor.shape.FilledShape;
import com.fenleza.editor.shape.ShapeItem;
import com.fenleza.editor.shape.Shape;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.j.f.factory.ShapeFactory;
import com.fenleza.sbitems.view.SbItemsContainerView;
import com.fenleza.shadow.panel.ShadowStyleAdapter;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.android.billingclient.api.TestPurchases;
import com.fenleza.collage.gridimage.GridImageManager;
import com.fenleza.collage.gridimage.GridsContainerView;
import com.fenleza.wps.R;
import com.fenleza.wps.StartApp;
import com.fenleza.wpsetter.collage.GridLayoutFragment;
import com.fenleza.wpsetter.widget.WallpaperPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The collage screen, opened by the multi picker's intent with three images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ColorWallpaperActivityKtTest.Wallpapers.class)
public class CollageToWpActivityKtTest {
	/**
	 * Holds the generated image files, and JUnit deletes it after each test.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set when a test opens the screen; page is the fragment tagged MainFragment inside it.
	 */
	private CollageToWpActivityKt screen;
	private GridLayoutFragment page;
	/** how many images openWithThreeImages picks: three, the ones past the third yellow */
	private int imageCount = 3;

	/**
	 * Runs every task queued on the main looper, including fragment transactions and posted
	 * clicks, so most steps call it before reading state.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static <T> T await(Callable<T> found) throws Exception {
		return ColorWallpaperActivityKtTest.await(found);
	}

	private Uri image(String name, int color, int w, int h) throws Exception {
		// Each image is one flat colour saved as a PNG, so pixel checks can tell the cells apart
		// by colour; the method returns a file uri inside the temporary folder.
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		File f = new File(tmp.getRoot(), name);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(f);
	}

	/** the multi picker's intent with three images opens the screen of a paying user */
	private void openWithThreeImages() throws Exception {
		// The screen uses external storage for the wallpapers folder and the fonts, so storage is
		// mounted and writable before the start.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Recording the purchase makes the user a paying one; the test that leaves this out gets
		// the too-old dialog instead.
		TestPurchases.record(app, app.getString(R.string.billing_product_id));
		ArrayList<Uri> uris = new ArrayList<>();
		uris.add(image("a.png", Color.GRAY, 300, 200));
		uris.add(image("b.png", Color.GREEN, 200, 300));
		uris.add(image("c.png", Color.BLUE, 250, 250));
		// Images past the third are yellow, so imageCount 4 adds one extra image and 9 adds six.
		for (int i = 3; i < imageCount; i++) uris.add(image(i + ".png", Color.YELLOW, 240, 160));
		Intent intent = new Intent(app.getString(R.string.action_collage_wp)).setType("image/*")
				.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		screen = StartApp.start(intent);
		page = (GridLayoutFragment) screen.getSupportFragmentManager().findFragmentByTag("MainFragment");
		// Opening is asynchronous: the canvas gets its layers and any startup dialog goes away
		// only after some main-looper work, so the test polls for both.
		await(() -> page.getView().findViewById(R.id.collage_container) instanceof ViewGroup
				&& ((ViewGroup) page.getView().findViewById(R.id.collage_container)).getChildCount() > 0
				&& screen.getSupportFragmentManager().findFragmentByTag("DialogTag") == null);
	}

	private View pageView(int id) {
		return page.getView().findViewById(id);
	}

	private GridsContainerView grids() {
		// Looked up by type, not by index; returns null if no child has that type.
		ViewGroup canvas = (ViewGroup) pageView(R.id.collage_container);
		for (int i = 0; i < canvas.getChildCount(); i++) {
			if (canvas.getChildAt(i) instanceof GridsContainerView) return (GridsContainerView) canvas.getChildAt(i);
		}
		return null;
	}

	/** taps the item of the option bar's list that shows the given value */
	private void pickInBar(int barId, int value) {
		RecyclerView bar = (RecyclerView) pageView(barId);
		// The bar is measured and laid out by hand, 4000 wide, so the recycler creates its item
		// views; without a layout pass it has no children to search.
		bar.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		bar.layout(0, 0, 4000, 200);
		for (int i = 0; i < bar.getChildCount(); i++) {
			View item = bar.getChildAt(i);
			// Each item carries its value as an Integer tag; a null tag simply does not match.
			if (Integer.valueOf(value).equals(item.getTag())) {
				item.performClick();
				idle();
				return;
			}
		}
		// A missing value fails the test instead of quietly tapping nothing.
		throw new AssertionError("no item " + value);
	}

	private void pickInDialog(int position) {
		// The first idle lets a dialog fragment committed by the preceding click attach before it
		// is looked up.
		idle();
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag");
		ListView list = ColorWallpaperActivityKtTest.findList(dialog.getDialog().getWindow().getDecorView());
		shadowOf(list).performItemClick(position);
		idle();
	}


	private SbItemsContainerView items() {
		ViewGroup canvas = (ViewGroup) pageView(R.id.collage_container);
		for (int i = 0; i < canvas.getChildCount(); i++) {
			if (canvas.getChildAt(i) instanceof SbItemsContainerView) return (SbItemsContainerView) canvas.getChildAt(i);
		}
		return null;
	}

	/**
	 * Gives the tool panel now shown, or null when there is none; several assertions use null to
	 * mean that the tool closed.
	 */
	private Fragment sub() {
		return screen.getSupportFragmentManager().findFragmentByTag("SubFragment");
	}

	/** the collage as apply and save render it, at scale 1 */
	private Bitmap collage() {
		View canvas = ((ViewGroup) pageView(R.id.collage_container)).getChildAt(0);
		// The first argument is 85% of the first canvas child's pixel count; for example, a
		// 1000×1000 child gives 850000.
		return page.getBitmapAt((int) (0.85f * canvas.getWidth() * canvas.getHeight()), Color.WHITE);
	}

	/** taps the menu key with the label, in the footer's shown menu */
	private void tapMenu(int label) {
		// The label's text view sits inside the key, so the loop below walks up the parents to the
		// ImgLabelBtn that handles the click.
		View key = findText(pageView(R.id.footer_bar), app.getString(label));
		while (!(key instanceof ImgLabelBtn)) key = (View) key.getParent();
		key.performClick();
		idle();
	}

	private static View findText(View v, String text) {
		// Only shown views match, so a label in a hidden menu of the footer is skipped; the search
		// is depth first and returns the first match.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** a tap on the canvas, at a point of the grids area */
	private void tapCanvas(Point p) {
		ViewGroup canvas = (ViewGroup) pageView(R.id.collage_container);
		// The last child is drawn on top, so touches are sent to it.
		View touch = canvas.getChildAt(canvas.getChildCount() - 1);
		// Points are given in grids-area coordinates and are shifted by the grids area's crop
		// offsets before they are dispatched.
		int x = p.x + grids().getGridsArea().getCropLeft(), y = p.y + grids().getGridsArea().getCropTop();
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point and time, with no move between them, make a tap.
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	/** selects cell 0 by a tap near its corner, off the items centred on the canvas; gives its bounds in the grids area */
	private Rect selectFirstCell() {
		Rect bounds = cellBounds(0);
		// For example, bounds (0, 0, 600, 400) give the point (100, 66) after integer division.
		tapCanvas(new Point(bounds.left + bounds.width() / 6, bounds.top + bounds.height() / 6));
		// Fails if the tap did not bring up the footer's main bar.
		assertTrue(((FooterBar0) pageView(R.id.footer_bar)).isMainShowing());
		return bounds;
	}

	/** the bounds of a cell in the grids area, found by a point inside it */
	private Rect cellBounds(int cell) {
		GridImageManager cells = grids().getGridsContainer();
		// Scans a 10-pixel lattice from (5, 5) up to 2000 in each direction, row by row, and takes
		// the first point that indexAt places in the cell.
		for (int y = 5; y < 2000; y += 10)
			for (int x = 5; x < 2000; x += 10) {
				if (cells.indexAt(new Point(x, y)) == cell) {
					// Selecting is the way to reach the cell's item. clearSelection afterwards
					// leaves no cell selected, whatever was selected before.
					cells.selectAt(new Point(x, y));
					// Copied, so the returned Rect is not the one the item holds.
					Rect bounds = new Rect(cells.getSelectedItem().getGridBounds());
					cells.clearSelection();
					return bounds;
				}
			}
		throw new AssertionError("no cell " + cell);
	}

	/** add -> dialog box -> its first shape */
	private void addTheDialogBoxsFirstShape() {
		tapMenu(R.string.add);
		((GridView) sub().getView().findViewById(R.id.add_new_grid)).performItemClick(null, 2, 0);
		// Idling commits the picker panel, and sub() is looked up again because it now names that
		// panel.
		idle();
		((GridView) sub().getView().findViewById(R.id.add_new_grid)).performItemClick(null, 0, 0);
		idle();
	}

	/** in the open colour picker: its hex page, cleared, 3366cc typed on its keys, OK */
	private void typeHex3366cc() {
		View hex = sub().getView();
		hex.findViewById(R.id.btn_pop).performClick();
		pickInDialog(1);
		hex.findViewById(R.id.btn_clear).performClick();
		for (char c : "3366cc".toCharArray()) {
			// Each key's id is found by name, "btn_" plus the character, so the loop clicks btn_3,
			// btn_3, btn_6, btn_6, btn_c and btn_c.
			hex.findViewById(app.getResources().getIdentifier("btn_" + c, "id", app.getPackageName())).performClick();
		}
		hex.findViewById(R.id.btn_ok).performClick();
		idle();
	}

	/** a point of the grids area on the rendered collage */
	private int pixelAt(Bitmap collage, int x, int y) {
		// Uses the same crop offsets as tapCanvas, so a grids-area point names the same spot on
		// the render and for a touch.
		return collage.getPixel(x + grids().getGridsArea().getCropLeft(), y + grids().getGridsArea().getCropTop());
	}

	@Test
	public void aShapeFromTheListAndATypedTextGoOnTheCollage() throws Exception {
		openWithThreeImages();
		// Rendered before the add so the assertion after it can tell that the shape was drawn.
		Bitmap without = collage();

		addTheDialogBoxsFirstShape();
		assertEquals(null, sub());
		Shape shape = items().getSbItemsContainer().getSelectedItem();
		// The selected shape's class must be the outer class of what ShapeFactory builds for type
		// 16.
		assertEquals(ShapeFactory.createItem(16).getClass().getEnclosingClass(), shape.getClass());
		assertFalse(without.sameAs(collage()));
		// the shape's toolbar holds the footer until its back key
		((FooterBar0) pageView(R.id.footer_bar)).getMainBar().getBtnBack().performClick();
		Bitmap withShape = collage();

		// add -> text: typed, in the font chosen from the list
		tapMenu(R.string.add);
		((GridView) sub().getView().findViewById(R.id.add_new_grid)).performItemClick(null, 1, 0);
		idle();
		TextContentFragment text = (TextContentFragment) sub();
		text.editText.setText("Hello");
		shadowOf(text.fontListView).performItemClick(0);
		text.getView().findViewById(R.id.btn_apply).performClick();
		idle();
		TextItem item = items().getSbItemsContainer().getOwner();
		assertEquals("Hello", item.getTextBlock().getText());
		// assertSame: the text block holds the very typeface object that the font manager returns
		// for font 0, the entry tapped in the list.
		assertSame(FontManager.acquire(app).getFont(0), item.getTextBlock().typeface);
		// drawn legibly: its ink (the new pixels of its colour) as wide as the text measured at the size its ink is high
		Bitmap typed = collage();
		Rect ink = new Rect(typed.getWidth(), typed.getHeight(), -1, -1);
		// A pixel counts as ink only if it changed since withShape and equals the text colour, so
		// the images and the shape drawn earlier are left out.
		for (int y = 0; y < typed.getHeight(); y++)
			for (int x = 0; x < typed.getWidth(); x++)
				if (typed.getPixel(x, y) != withShape.getPixel(x, y) && typed.getPixel(x, y) == item.getTextBlock().color) ink.union(x, y);
		android.graphics.Paint font = new android.graphics.Paint();
		font.setTypeface(item.getTextBlock().typeface);
		font.setTextSize(100);
		Rect measured = new Rect();
		font.getTextBounds("Hello", 0, 5, measured);
		// The measured width is scaled by ink height over measured height. For example, bounds of
		// 240×70 at size 100 and ink 35 high give 120, with a quarter of that, 30, as the
		// tolerance.
		float wide = measured.width() * ink.height() / (float) measured.height();
		assertEquals(wide, ink.width(), wide / 4);
	}

	@Test
	public void aSelectedCellClippedToAShape_filtered_andAPickedBackgroundColour_cancelKeepsEach() throws Exception {
		openWithThreeImages();
		Rect cell = selectFirstCell();
		Bitmap before = collage();
		int image = pixelAt(before, cell.centerX(), cell.centerY());
		// A twelfth in from the cell's top-left, the corner shows the same image pixel as the
		// centre before clipping, which gives the baseline that the clip changes.
		Point corner = new Point(cell.left + cell.width() / 12, cell.top + cell.height() / 12);
		assertEquals(image, pixelAt(before, corner.x, corner.y));

		// each tool, closed by its back key, leaves the collage as it was
		tapMenu(R.string.clip);
		// The clip panel's back key sits at the panel's root, while the filters panel has it
		// inside its title bar.
		sub().getView().findViewById(R.id.btn_back).performClick();
		idle();
		tapMenu(R.string.filters);
		sub().getView().findViewById(R.id.main_title_bar).findViewById(R.id.btn_back).performClick();
		idle();
		assertEquals(null, sub());
		// sameAs compares pixel data, so opening and backing out of both tools left the render
		// untouched.
		assertTrue(before.sameAs(collage()));

		// clip: the rect tool's picker -> shapes -> the heart
		tapMenu(R.string.clip);
		sub().getView().findViewById(R.id.btn_picker).performClick();
		pickInDialog(1);
		// The shape panel takes the clip panel's place only after some main-looper work, so the
		// test polls until sub() is a ShapeClipFragment.
		View shapes = await(() -> sub() instanceof ShapeClipFragment ? sub().getView() : null);
		((ViewGroup) shapes.findViewById(R.id.shape_clip_scroll_container)).getChildAt(1).performClick();
		shapes.findViewById(R.id.btn_apply).performClick();
		idle();
		Bitmap clipped = collage();
		// inside the heart the image, at the cell's corner the background
		assertEquals(image, pixelAt(clipped, cell.centerX(), cell.centerY()));
		assertNotEquals(image, pixelAt(clipped, corner.x, corner.y));
		// the heart's box: the cell's content at the clip's ratio; the heart's notch and its lower-left corner show the background
		com.fenleza.collage.gridimage.SelectableItem heart = grids().getGridsContainer().getSelectedItem();
		Rect content = heart.getContentRect(), clip = heart.getCropState().getRect();
		// w is the clip's width fitted into the content rect at the clip's ratio. For example,
		// content 400×300 and a 100×100 clip give w = min(400, 300) = 300 and a top 150 above the
		// content's centre.
		float w = Math.min(content.width(), content.height() * clip.width() / (float) clip.height());
		int top = (int) (content.centerY() - w * clip.height() / clip.width() / 2);
		// The checked points sit at fixed fractions of w from that box; with w = 300, they lie 24
		// below the top on the centre line and 114 left of centre at 240 down.
		assertNotEquals(image, pixelAt(clipped, content.centerX(), top + (int) (0.08f * w)));
		assertNotEquals(image, pixelAt(clipped, (int) (content.centerX() - 0.38f * w), top + (int) (0.8f * w)));

		// filters: the first preset changes the cell's colour matrix
		tapMenu(R.string.filters);
		RecyclerView filters = (RecyclerView) sub().getView().findViewById(R.id.filter_list);
		// The item at adapter position 0 is the first preset, whose filterType is then expected to
		// be 0.
		filters.findViewHolderForAdapterPosition(0).itemView.performClick();
		idle();
		sub().getView().findViewById(R.id.main_title_bar_btn_apply).performClick();
		idle();
		// The current widget of the grids container holds the filter state applied to the selected
		// cell.
		FilterItem cellImage = grids().getGridsContainer().getCurrentWidget();
		assertEquals(0, cellImage.filterType);
		assertTrue(cellImage.colorFilter instanceof ColorMatrixColorFilter);
		assertNotEquals(image, pixelAt(collage(), cell.centerX(), cell.centerY()));

		// the background, from the collage's menu once the cell's back key left the cell: its colour picker, by hex
		((FooterBar0) pageView(R.id.footer_bar)).getMainBar().getBtnBack().performClick();
		tapMenu(R.string.background);
		View picker = pageView(R.id.btn_color_picker);
		picker.performClick();
		idle();
		// Closing the picker first shows that a closed picker leaves the background white; only
		// the hex entry after reopening sets it.
		sub().getView().findViewById(R.id.btn_close).performClick();
		idle();
		// Pixel (1, 1) is read as the background.
		assertEquals(Color.WHITE, collage().getPixel(1, 1));
		picker.performClick();
		idle();
		typeHex3366cc();
		assertEquals(0xff3366cc, collage().getPixel(1, 1));
	}

	@Test
	public void theFontsFolderPickerListsFolders_andTheChosenOneGivesTheUserFonts() throws Exception {
		openWithThreeImages();
		File root = Environment.getExternalStorageDirectory();
		File fonts = new File(root, "Fonts");
		// mkdirs returns false for a folder that already exists, so both folders must be new for
		// this to pass.
		assertTrue(fonts.mkdirs() && new File(root, "Music").mkdirs());
		// A font from the app's own assets, copied under another name, gives the folder one real
		// font to load.
		Files.copy(new File("src/main/assets/fonts/DejaVuSans.ttf").toPath(), new File(fonts, "Mine.ttf").toPath());

		// add -> text -> the folder fonts: none yet, the key picks a folder
		tapMenu(R.string.add);
		((GridView) sub().getView().findViewById(R.id.add_new_grid)).performItemClick(null, 1, 0);
		idle();
		TextContentFragment text = (TextContentFragment) sub();
		text.folderFontsButton.performClick();
		text.getView().findViewById(R.id.ext_fonts_prompt_container).findViewById(R.id.btn_pick_fonts_folder).performClick();
		// The key starts the folder picker for a result; the request code 105 is checked so that
		// the result below is answered under the same request.
		ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(105, sent.requestCode);
		assertEquals(DocPickerActivity.class.getName(), sent.intent.getComponent().getClassName());

		// the picker starts at the storage's root and lists its folders; the user opens one and takes it
		DocPickerActivity picker = Robolectric.buildActivity(DocPickerActivity.class, sent.intent).setup().get();
		DocPickerFragment list = (DocPickerFragment) picker.getSupportFragmentManager().findFragmentByTag("fragmentTag");
		ListView folders = list.fileListView;
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; i < folders.getAdapter().getCount(); i++) names.add(((File) folders.getAdapter().getItem(i)).getName());
		assertTrue(names.toString(), names.contains("Fonts") && names.contains("Music"));
		// Clicking the folder row and then the apply key returns that folder's path as the result.
		shadowOf(folders).performItemClick(names.indexOf("Fonts"));
		list.getView().findViewById(R.id.btn_apply).performClick();
		ShadowActivity done = shadowOf(picker);
		assertEquals(Activity.RESULT_OK, done.getResultCode());
		assertEquals(fonts.getPath(), done.getResultIntent().getStringExtra("DocFilePathPicked"));

		// back in the collage: the folder's font is the user's font
		shadowOf(screen).receiveResult(sent.intent, Activity.RESULT_OK, done.getResultIntent());
		// The fonts load after the result arrives, so the test polls for one user font and no
		// dialog.
		await(() -> FontManager.acquire(app).getUserFontCount() == 1 && screen.getSupportFragmentManager().findFragmentByTag("DialogTag") == null);
		// The chosen folder is also stored in the font manager's preferences under "FontsDirPath".
		assertEquals(fonts.getPath(), FontManager.acquire(app).prefs.getString("FontsDirPath", null));
	}

	@Test
	public void back_firstLeavesTheCell_thenConfirmedHandsTheImagesBack() throws Exception {
		openWithThreeImages();
		selectFirstCell();
		// The first back only leaves the cell: the footer's main bar hides and no dialog appears.
		screen.onBackPressed();
		idle();
		assertFalse(((FooterBar0) pageView(R.id.footer_bar)).isMainShowing());
		assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("DialogTag"));

		screen.onBackPressed();
		idle();
		DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag");
		((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button confirms leaving, after which the screen finishes with the images in
		// its result.
		idle();
		assertTrue(screen.isFinishing());
		Intent result = shadowOf(screen).getResultIntent();
		// The result carries all three picked uris and marks the user as paying.
		assertEquals(3, result.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
		assertTrue(result.getBooleanExtra("CommonExtraName_isPro", false));
	}

	@Test
	public void unpaidUser_seesTheAppTooOldDialog() throws Exception {
		// No purchase is recorded here, unlike in openWithThreeImages, so the too-old dialog shows
		// at start.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ArrayList<Uri> uris = new ArrayList<>();
		uris.add(image("a.png", Color.GRAY, 30, 20));
		screen = StartApp.start(new Intent(app.getString(R.string.action_collage_wp)).setType("image/*")
				.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
		assertTrue(screen.getSupportFragmentManager().findFragmentByTag("DialogTag") instanceof Dialogs.AppTooOldDialogFragment);
		DialogFragment tooOld = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag");
		((AlertDialog) tooOld.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The negative button closes the dialog, and the screen finishes.
		idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theMenusFollowTheCellCount_andTheDragModeShowsItsPromptUntilApplied() throws Exception {
		openWithThreeImages();
		View footer = pageView(R.id.footer_bar);
		// With three cells, the swap key is in the collage's menu and stays there after a cell is
		// selected.
		assertTrue(findText(footer, app.getString(R.string.swap)) != null);
		selectFirstCell();
		assertTrue(findText(footer, app.getString(R.string.swap)) != null);
		((FooterBar0) footer).getMainBar().getBtnBack().performClick();

		// layout: the tab of one cell, its first layout; neither menu offers swapping then
		tapMenu(R.string.layout);
		// Tab 1 with style 0 gives a one-cell layout, and with a single cell neither menu shows
		// the swap key.
		pickInBar(R.id.tabs_bar, 1);
		pickInBar(R.id.styles_bar, 0);
		assertEquals(1, page.getGridCount());
		assertEquals(null, findText(footer, app.getString(R.string.swap)));
		selectFirstCell();
		assertEquals(null, findText(footer, app.getString(R.string.swap)));
		((FooterBar0) footer).getMainBar().getBtnBack().performClick();

		// bounds: the grid's lines follow the finger while the title shows the hint; its apply key ends it
		tapMenu(R.string.bounds);
		ViewFlipper title = (ViewFlipper) pageView(R.id.title_bar);
		// Child 1 of the title flipper is the hint page with its own apply key; applying flips the
		// title back to child 0.
		assertEquals(1, title.getDisplayedChild());
		assertEquals(app.getString(R.string.drag_to_change_layout), ((TextView) title.getCurrentView().findViewById(R.id.title_bar_label)).getText().toString());
		title.getCurrentView().findViewById(R.id.btn_apply).performClick();
		assertEquals(0, title.getDisplayedChild());
	}

	@Test
	public void threeImagesLaidOutInEachStyle_setOnTheHomeScreen_andSavedAsJpeg() throws Exception {
		openWithThreeImages();
		assertEquals(3, page.getGridCount());
		assertEquals(0, grids().getGridStyle());

		// the title's picker switches grid -> points -> quads -> grid; each keeps three cells and offers its layouts
		for (int style : new int[]{1, 2, 0}) {
			pageView(R.id.btn_picker).performClick();
			idle();
			GridImageManager cells = grids().getGridsContainer();
			assertEquals(style, grids().getGridStyle());
			assertEquals(3, cells.getCount());
			// Each style starts in touch mode 0, and the styles bar's value 2 switches it to mode
			// 2 while keeping three cells and three uris.
			assertEquals(0, cells.getTouchMode());
			pickInBar(R.id.styles_bar, 2);
			assertEquals(2, grids().getGridsContainer().getTouchMode());
			assertEquals(3, grids().getGridsContainer().getCount());
			assertEquals(3, page.getImageUris().size());
		}

		// done: the collage as a wallpaper; apply on the home screen
		pageView(R.id.btn_done).performClick();
		Fragment wallpaper = await(() -> screen.getSupportFragmentManager().findFragmentByTag("Clg2WpTag"));
		wallpaper.getView().findViewById(R.id.btn_apply).performClick();
		// Position 0 of the apply dialog leads to a wallpaper stored under
		// WallpaperManager.FLAG_SYSTEM in the shadow's map.
		pickInDialog(0);
		// The wallpaper is set asynchronously, so the test polls the shadow's map until the bitmap
		// appears.
		Bitmap set = await(() -> ColorWallpaperActivityKtTest.Wallpapers.set.get(WallpaperManager.FLAG_SYSTEM));
		// The wallpaper is rendered at the display's full pixel size.
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, set.getWidth());
		assertEquals(app.getResources().getDisplayMetrics().heightPixels, set.getHeight());

		// save: a JPEG in the wallpapers folder
		wallpaper.getView().findViewById(R.id.btn_save).performClick();
		File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpapers");
		// Waits until the folder holds exactly one file, so a second saved file would make the
		// wait time out.
		File[] saved = await(() -> { File[] f = folder.listFiles(); return f != null && f.length == 1 ? f : null; });
		assertTrue(saved[0].getName().endsWith(".jpeg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		// The saved JPEG has the wallpaper's width.
		assertEquals(set.getWidth(), jpeg.getWidth());
	}

	/** add -> text, typed: the text's toolbar shows; its shadow key opens the shadow bar, whose value moves the shadow */
	@Test
	public void aTextsToolbarOpensTheShadowBar_aShadowValueChangesTheCollage_itsColourPickerColoursTheText() throws Exception {
		openWithThreeImages();
		tapMenu(R.string.add);
		((GridView) sub().getView().findViewById(R.id.add_new_grid)).performItemClick(null, 1, 0);
		idle();
		((TextContentFragment) sub()).editText.setText("Hello");
		sub().getView().findViewById(R.id.btn_apply).performClick();
		idle();
		TextItem text = items().getSbItemsContainer().getOwner();
		Bitmap before = collage();

		tapMenu(R.string.shadow);
		// The shadow key gives the options bar the adapter of the shadow styles.
		assertTrue(((RecyclerView) pageView(R.id.options_bar)).getAdapter() instanceof ShadowStyleAdapter);
		View root = page.getView();
		// Gives the page a real size, as a device would, before the seek bar's value is set.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		((SeekBar2DirInt) root.findViewById(R.id.seek_bar_2d_layer).findViewById(R.id.seek_bar)).setValue(40);
		// The value 40 becomes the rotation index of the shadow's dy.
		assertEquals(40, text.getShadowStyle().dy.getRotationIndex());
		assertFalse(before.sameAs(collage()));

		// colour: the panel's picker key, a colour by hex, goes to the text, not to the background
		tapMenu(R.string.color);
		pageView(R.id.btn_color_picker).performClick();
		idle();
		typeHex3366cc();
		assertEquals(0xff3366cc, text.getTextBlock().color);
		// The background pixel stays white, so the colour went only to the text.
		assertEquals(Color.WHITE, collage().getPixel(1, 1));
	}

	/** a finger on the canvas's top layer: down, moved, up */
	private void drag(PointF from, PointF to) {
		ViewGroup canvas = (ViewGroup) pageView(R.id.collage_container);
		View touch = canvas.getChildAt(canvas.getChildCount() - 1);
		long t = SystemClock.uptimeMillis();
		// A down, one move to the target and an up, all stamped with the same time, so the single
		// move carries the whole offset.
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to.x, to.y, 0));
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to.x, to.y, 0));
		idle();
	}

	/** the width of the shape along the row through p */
	private static float widthAt(Shape shape, PointF p) {
		// Steps out one pixel at a time from p in both directions while the shape still contains
		// the next point; a shape spanning 100 to 220 on that row gives 120 from any p inside it.
		float left = p.x, right = p.x;
		while (shape.containsPoint(new PointF(right + 1, p.y), 0)) right++;
		while (shape.containsPoint(new PointF(left - 1, p.y), 0)) left--;
		return right - left;
	}

	@Test
	public void aShapeFromTheList_isSelected_dragged_resizedByAHandle_recolouredFromItsToolbar_andDeleted() throws Exception {
		openWithThreeImages();
		Bitmap without = collage();
		addTheDialogBoxsFirstShape();
		FilledShape shape = items().getSbItemsContainer().getFilledShape();
		FooterBar0 footer = (FooterBar0) pageView(R.id.footer_bar);
		assertTrue(footer.isMainShowing());
		assertTrue(findText(footer, app.getString(R.string.style)) != null);

		// drag: the body follows the finger
		int w = items().getLayoutParams().width, h = items().getLayoutParams().height;
		// The normalized centre times the items layer's size gives the centre in layer pixels; for
		// example, (0.5, 0.5) on a 1000×800 layer is (500, 400).
		PointF center = new PointF(shape.getNormalizedCenter().x * w, shape.getNormalizedCenter().y * h);
		PointF moved = new PointF(center.x + 40, center.y + 30);
		drag(center, moved);
		// Converted back to normalized units, (540, 430) becomes (0.54, 0.5375), and the centre
		// must match within 0.001.
		assertEquals(moved.x / w, shape.getNormalizedCenter().x, 1e-3);
		assertEquals(moved.y / h, shape.getNormalizedCenter().y, 1e-3);

		// resize: the bottom right handle, dragged outwards, makes it wider
		float width = widthAt(shape, moved);
		PointF handle = null;
		// Scans rightwards and downwards from the moved centre, row by row, for the first point
		// that hitTest reports as 5; both loops stop once one is found.
		for (int y = (int) moved.y; y < h && handle == null; y++)
			for (int x = (int) moved.x; x < w && handle == null; x++)
				if (shape.hitTest(new PointF(x, y), 1) == 5) handle = new PointF(x, y);
		drag(handle, new PointF(handle.x + 40, handle.y + 40));
		// After a 40-pixel outward drag the shape must be more than 20 pixels wider on that row.
		assertTrue(widthAt(shape, moved) > width + 20);

		// colour: the toolbar's colour grid paints the body
		int colour = com.fenleza.color.palette.PresetPalette.getColors(false).get(5);
		tapMenu(R.string.color);
		// The colour value is also the tag of its item on the styles bar, so pickInBar finds the
		// item by that value.
		pickInBar(R.id.styles_bar, colour);
		assertEquals(colour, shape.getFillState().color);
		assertEquals(colour, collage().getPixel((int) moved.x, (int) moved.y));

		// delete: the shape goes, and the collage's menu comes back
		tapMenu(R.string.delete);
		assertEquals(null, items().getSbItemsContainer().getFilledShape());
		assertFalse(footer.isMainShowing());
		// After the delete, the render matches the one taken before the add, pixel for pixel.
		assertTrue(without.sameAs(collage()));
	}

	/** a shape's style key, after its colour grid made the styles bar white: each style's icon shows on the bar */
	@Test
	public void aShapesStyleIcons_showOnTheStylesBar() throws Exception {
		openWithThreeImages();
		addTheDialogBoxsFirstShape();
		tapMenu(R.string.color);
		tapMenu(R.string.style);
		ViewGroup bar = (ViewGroup) pageView(R.id.action_tabs_styles_selection_bar);
		// The width is fixed at 1080 and the height is left unspecified, so the bar takes its own
		// height before it is laid out and drawn into a bitmap of that size.
		bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		bar.layout(0, 0, 1080, bar.getMeasuredHeight());
		Bitmap shown = Bitmap.createBitmap(1080, bar.getHeight(), Bitmap.Config.ARGB_8888);
		bar.draw(new android.graphics.Canvas(shown));
		RecyclerView styles = (RecyclerView) pageView(R.id.styles_bar);
		// The bar holds exactly three style items.
		assertEquals(3, styles.getChildCount());
		for (int i = 0; i < styles.getChildCount(); i++) {
			View icon = ((ViewGroup) styles.getChildAt(i)).getChildAt(0);
			Rect r = new Rect();
			icon.getDrawingRect(r);
			bar.offsetDescendantRectToMyCoords(icon, r);
			int differing = 0;
			// Each pixel inside an icon is compared with the last column of its row, which is
			// taken as the bar's colour.
			for (int y = r.top; y < r.bottom; y++)
				for (int x = r.left; x < r.right; x++)
					if (shown.getPixel(x, y) != shown.getPixel(1079, y)) differing++;
			// More than a twentieth of the icon's area must differ; for example, a 120×120 icon
			// needs more than 720 pixels.
			assertTrue("style " + i, differing > r.width() * r.height() / 20);
		}
	}

	/** add -> dialog box: laid out, its shapes stand side by side; a finger on the second adds that shape */
	@Test
	public void theDialogBoxsShapesStandSideBySide_andATapOnOneAddsIt() throws Exception {
		openWithThreeImages();
		tapMenu(R.string.add);
		((GridView) sub().getView().findViewById(R.id.add_new_grid)).performItemClick(null, 2, 0);
		idle();
		View box = sub().getView();
		// AT_MOST lets the panel size itself within the screen, so the grid lays out its children
		// before their positions are read.
		box.measure(View.MeasureSpec.makeMeasureSpec(app.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST),
				View.MeasureSpec.makeMeasureSpec(app.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
		box.layout(0, 0, box.getMeasuredWidth(), box.getMeasuredHeight());
		GridView grid = (GridView) box.findViewById(R.id.add_new_grid);
		View first = grid.getChildAt(0), second = grid.getChildAt(1);
		assertTrue(first.getWidth() > 0);
		// Equal tops, with the second's left at or past the first's right, put the two on one row.
		assertEquals(first.getTop(), second.getTop());
		assertTrue(second.getLeft() >= first.getRight());

		// The second child's centre, shifted by the grid's left and top, is where the finger goes
		// down and comes up.
		float x = grid.getLeft() + (second.getLeft() + second.getRight()) / 2f, y = grid.getTop() + (second.getTop() + second.getBottom()) / 2f;
		long t = SystemClock.uptimeMillis();
		box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The up comes 50 ms after the down, and idling for a second of clock time lets delayed
		// tasks run, such as the tap's click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(null, sub());
		assertEquals(ShapeFactory.createItem(100).getClass().getEnclosingClass(), items().getSbItemsContainer().getSelectedItem().getClass());
	}

	@Test
	public void anImageItemsToolbar_itsFiltersAndClipGoToTheItem_notToACell() throws Exception {
		openWithThreeImages();
		tapMenu(R.string.add);
		((GridView) sub().getView().findViewById(R.id.add_new_grid)).performItemClick(null, 0, 0);
		idle();
		ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
		// The add grid's position 0 starts a picker for a result with request code 110, and
		// receiveResult answers it with one image uri.
		assertEquals(110, picker.requestCode);
		shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra(Intent.EXTRA_STREAM, image("d.png", Color.DKGRAY, 120, 80)));
		// The image item is added asynchronously, so the test polls until the items layer has it
		// selected.
		ShapeItem item = await(() -> items().getSbItemsContainer().getSelectedImageSticker());
		Bitmap before = collage();

		tapMenu(R.string.filters);
		RecyclerView filters = (RecyclerView) sub().getView().findViewById(R.id.filter_list);
		filters.findViewHolderForAdapterPosition(0).itemView.performClick();
		idle();
		sub().getView().findViewById(R.id.main_title_bar_btn_apply).performClick();
		idle();
		assertEquals(0, item.filterItem.filterType);
		assertTrue(item.filterItem.colorFilter instanceof ColorMatrixColorFilter);
		Bitmap after = collage();
		assertFalse(before.sameAs(after));
		// the first cell, near its corner, off the item: unfiltered
		Point corner = new Point(5, 5);
		while (grids().getGridsContainer().indexAt(corner) != 0) corner.offset(5, 5);
		// The loop above stepped diagonally by 5 from (5, 5) to the first point in cell 0, and 10
		// more moves the point inward; a cell starting at (0, 0) gives (15, 15).
		corner.offset(10, 10);
		// The same pixel before and after shows that the filter reached only the item.
		assertEquals(pixelAt(before, corner.x, corner.y), pixelAt(after, corner.x, corner.y));

		// clip: the rect tool's picker -> shapes -> the heart
		tapMenu(R.string.clip);
		sub().getView().findViewById(R.id.btn_picker).performClick();
		pickInDialog(1);
		View shapes = await(() -> sub() instanceof ShapeClipFragment ? sub().getView() : null);
		((ViewGroup) shapes.findViewById(R.id.shape_clip_scroll_container)).getChildAt(1).performClick();
		shapes.findViewById(R.id.btn_apply).performClick();
		idle();
		assertEquals(1, item.currentShape.getShapeType());
	}

	@Test
	public void theLayoutEngineSwitched_withFewerCellsThanImages_keepsTheCellsImagesAndTheItem() throws Exception {
		// Four images with a layout from tab 3; after the engine switch the grids show three
		// cells, yet getImageUris still lists all four in order.
		imageCount = 4;
		openWithThreeImages();
		tapMenu(R.string.layout);
		pickInBar(R.id.tabs_bar, 3);
		pickInBar(R.id.styles_bar, 0);
		ArrayList<Uri> images = page.getImageUris();
		assertEquals(4, images.size());

		pageView(R.id.btn_picker).performClick();
		idle();
		assertEquals(1, grids().getGridStyle());
		assertEquals(3, page.getGridCount());
		assertEquals(images, page.getImageUris());
	}

	@Test
	public void theCollagesSwapKey_swapsTheImagesOfTwoCellsTouchedOneAfterTheOther() throws Exception {
		openWithThreeImages();
		ArrayList<Uri> images = page.getImageUris();
		// The cell centres are read before swap mode starts, since cellBounds selects cells and
		// clears the selection.
		Point first = new Point(cellBounds(0).centerX(), cellBounds(0).centerY()), second = new Point(cellBounds(1).centerX(), cellBounds(1).centerY());
		tapMenu(R.string.swap);
		tapCanvas(first);
		tapCanvas(second);
		ArrayList<Uri> swapped = page.getImageUris();
		// The first two images trade places and the third stays where it was.
		assertEquals(images.get(1), swapped.get(0));
		assertEquals(images.get(0), swapped.get(1));
		assertEquals(images.get(2), swapped.get(2));
		// the key again ends the swapping: a tap selects a cell
		tapMenu(R.string.swap);
		selectFirstCell();
	}

	@Test
	public void theCellsZoomSlider_enlargesItsImage() throws Exception {
		openWithThreeImages();
		selectFirstCell();
		tapMenu(R.string.zoom);
		// A copy of the shown part of the image before zooming, kept for comparison afterwards.
		Rect shown = new Rect(grids().getGridsContainer().getCurrentRect());
		View root = page.getView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		((com.fenleza.common.widget.SeekBar1DirInt) root.findViewById(R.id.seek_bar_1d_layer).findViewById(R.id.seek_bar)).setValue(100);
		// a smaller part of the image fills the cell
		Rect zoomed = grids().getGridsContainer().getCurrentRect();
		// At value 100 both sides of the shown part shrink.
		assertTrue(zoomed + " of " + shown, zoomed.width() < shown.width() && zoomed.height() < shown.height());
	}

	@Test
	public void done_withACellSelected_exportsTheCollageWithoutTheSelectionFrame() throws Exception {
		openWithThreeImages();
		selectFirstCell();
		pageView(R.id.btn_done).performClick();
		await(() -> screen.getSupportFragmentManager().findFragmentByTag("Clg2WpTag"));
		// getCollageBitmap returns the exported image once the wallpaper fragment is present.
		Bitmap exported = screen.getCollageBitmap();
		int[] pixels = new int[exported.getWidth() * exported.getHeight()];
		exported.getPixels(pixels, 0, exported.getWidth(), 0, 0, exported.getWidth(), exported.getHeight());
		// the frame's translucent red over the grey, green and blue images
		int frame = 0;
		// A pixel counts as frame when its red exceeds both green and blue by more than 80; none
		// of the three images passes, since pure green gives 0 − 255.
		for (int c : pixels) if (Color.red(c) - Math.max(Color.green(c), Color.blue(c)) > 80) frame++;
		assertEquals(0, frame);
	}

	/** back, and yes in the cancel dialog: the screen finishes, and pauses as it goes */
	private void leaveWithBack() {
		screen.onBackPressed();
		idle();
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag");
		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(screen.isFinishing());
		// Robolectric does not run the lifecycle on finish, so the pause step is called through
		// reflection.
		ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performPause");
		idle();
	}

	@Test
	public void leftWithBack_theScreensBarSettingIsSaved() throws Exception {
		openWithThreeImages();
		boolean withBar = WallpaperPrefs.getInstance(app).isWithStatusBar();
		// Flipping the setting to the opposite value makes the saved change detectable, and the
		// poll below waits until the preferences report it.
		screen.onStatusBarToggled(!withBar);
		leaveWithBack();
		await(() -> WallpaperPrefs.getInstance(app).isWithStatusBar() != withBar);
	}

	@Test
	public void nineImagesAndAnImageItem_leftWithBack_giveBackTheFirstNine() throws Exception {
		imageCount = 9;
		openWithThreeImages();
		tapMenu(R.string.add);
		((GridView) sub().getView().findViewById(R.id.add_new_grid)).performItemClick(null, 0, 0);
		idle();
		ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
		shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().putExtra(Intent.EXTRA_STREAM, image("d.png", Color.DKGRAY, 120, 80)));
		await(() -> items().getSbItemsContainer().getSelectedImageSticker());
		((FooterBar0) pageView(R.id.footer_bar)).getMainBar().getBtnBack().performClick();
		// The back key leaves the item's toolbar before the uris are read.
		ArrayList<Uri> images = page.getImageUris();
		// Nine picked images plus the added image item make ten uris.
		assertEquals(10, images.size());
		leaveWithBack();
		// The result hands back only the first nine, the picked images, in their order.
		assertEquals(images.subList(0, 9), shadowOf(screen).getResultIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM));
	}
}
