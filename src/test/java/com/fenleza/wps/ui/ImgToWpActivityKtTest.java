/*
 * Robolectric tests that start the image-to-wallpaper activity with a photo written to external
 * storage, sent either by the screen's own picker action or by a share intent through
 * FileProvider. They then drive its fragments by clicks and check the bitmaps that the shared
 * Wallpapers shadow records. start() prepares permission, mounted storage, an empty wallpaper map
 * and, if asked, a recorded purchase before the activity is built. loaded() and await() then pump
 * the main looper until work from the worker thread has come back. The tests cover home and lock
 * screen wallpapers, handing the image to a lock screen picker activity, saving a JPEG and the
 * dialog an unpaid user gets.
 */
package com.fenleza.wps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.billingclient.api.TestPurchases;
import com.fenleza.common.util.Dialogs;
import com.fenleza.common.util.ScreenUtil;
import com.fenleza.lockscreen.LockScreenChecker;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.imgtowp.ImgToWpFragment;
import com.fenleza.wpsetter.prefs.Img2WpPrefs;
import com.fenleza.wpsetter.wallpaper.WallpaperView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/** The image-to-wallpaper screen, started as the picker and other apps start it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ColorWallpaperActivityKtTest.Wallpapers.class)
public class ImgToWpActivityKtTest {
	/**
	 * Authority of the app's FileProvider; the picker test builds its expected content Uri with
	 * it, so it must equal the authority the screen uses.
	 */
	private static final String AUTHORITY = "com.fenleza.wps.fileprovider";
	/**
	 * Preference key of the try-out counter that the home-screen test reads before and after
	 * setting, to show a paid set uses none.
	 */
	private static final String TRY_OUT_KEY = "fullFunctionsTryOutTimesV0";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Robolectric keeps static fields from test to test, while each test has a new device: the
	 * lock screen picker found and the FileProvider roots (the external storage) are forgotten.
	 */
	@Before
	@After
	public void forgetTheDevice() throws Exception {
		// Both fields are read by reflection, so renaming them in their libraries makes
		// getDeclaredField throw NoSuchFieldException and every test fail before it starts.
		Field checker = LockScreenChecker.class.getDeclaredField("instance");
		checker.setAccessible(true);
		checker.set(null, null);
		// The cache maps an authority to the roots it resolved; a stale entry would map Uris to
		// the previous test's storage folder.
		Field roots = FileProvider.class.getDeclaredField("sCache");
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
	}

	/** the bitmap last set on the screen (WallpaperManager.FLAG_SYSTEM or FLAG_LOCK), or null */
	private static Bitmap wallpaper(int which) {
		// The map is static and keyed by the flag; the shadow fills it when a wallpaper is set,
		// and start() empties it.
		return ColorWallpaperActivityKtTest.Wallpapers.set.get(which);
	}

	/** the picker's intent for a photo */
	private Intent picked() throws Exception {
		// The action string comes from resources, so the intent matches what the screen's own
		// picker sends, with the photo's file Uri as EXTRA_STREAM.
		return new Intent(app.getString(R.string.action_img_to_wp))
				.setType("image/*").putExtra(Intent.EXTRA_STREAM, photo());
	}

	/** a 400 x 300 photo on the external storage */
	private Uri photo() throws Exception {
		// Each call rewrites the same file, so a test that calls photo() twice still has one
		// photo.
		File file = new File(Environment.getExternalStorageDirectory(), "photo.png");
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3366CC);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless and ignores the quality argument, so the decoded pixels are exactly
			// the erase colour.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	private ImgToWpActivityKt start(Intent intent, boolean paid) {
		// Permission and mounted storage are set before the activity is built, so its first reads
		// of external storage succeed.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Cleared so a wallpaper left by an earlier start cannot satisfy a later await.
		ColorWallpaperActivityKtTest.Wallpapers.set.clear();
		if (paid) {
			// The purchase is recorded before the activity exists, so its first check already sees
			// a paying user.
			TestPurchases.record(app, app.getString(R.string.billing_product_id));
		}
		ActivityController<ImgToWpActivityKt> controller = Robolectric.buildActivity(ImgToWpActivityKt.class, intent);
		// what the manifest's screenOrientation gives on a device; Robolectric does not apply it
		controller.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// setup() runs the lifecycle through resume and makes the window visible; focus is then
		// reported as a device reports it after drawing.
		return controller.setup().windowFocusChanged(true).get();
	}

	/** runs the main looper until the worker thread's result has come back */
	private static void await(Callable<Boolean> done) throws Exception {
		// Up to 500 rounds of idling and a 10 ms sleep, about five seconds, before the wait fails;
		// idling delivers results that worker threads post to the main looper.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) return;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	private static WallpaperView loaded(ImgToWpActivityKt screen) throws Exception {
		// wallpaperView stays null until the fragment has loaded the image, as the unpaid test
		// relies on.
		await(() -> page(screen).wallpaperView != null);
		return page(screen).wallpaperView;
	}

	private static ImgToWpFragment page(ImgToWpActivityKt screen) {
		return (ImgToWpFragment) screen.getSupportFragmentManager().findFragmentByTag("MainFragment");
	}

	private static View sub(ImgToWpActivityKt screen) {
		// Idling first commits a pending fragment transaction; with no fragment of that tag, f is
		// null and getView() throws.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment f = screen.getSupportFragmentManager().findFragmentByTag("SubFragment");
		return f.getView();
	}

	/** clicks the footer button or the dialog list item labelled with the given text */
	private static void click(View root, String label) {
		View button = find(root, label);
		assertNotNull(label, button);
		// The label's TextView usually has no listener itself, so the walk climbs to the nearest
		// ancestor that has one, or stops at a list row.
		while (!button.hasOnClickListeners() && !(button.getParent() instanceof AdapterView)) {
			button = (View) button.getParent();
		}
		if (button.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) button.getParent();
			// List rows have no click listener of their own; performItemClick calls the
			// AdapterView's item listener with the row's position and id, as a tap does.
			int position = list.getPositionForView(button);
			list.performItemClick(button, position, list.getItemIdAtPosition(position));
		} else {
			button.performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View find(View v, String label) {
		// Depth first, children in order, so the first matching label wins; contentEquals compares
		// the characters, so styled text also matches.
		if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), label);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** the apply button, then the screen of that name in the screen chooser */
	private static void setOn(ImgToWpActivityKt screen, int screenName) {
		// The apply button opens the chooser as a dialog fragment tagged DialogTag; idling shows
		// it before its decor view is searched.
		screen.findViewById(R.id.btn_apply).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog chooser = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag")).getDialog();
		click(chooser.getWindow().getDecorView(), screen.getString(screenName));
	}

	@Test
	public void pickedImage_styledCroppedFiltered_isSetOnTheHomeScreenAtTheScreenSize() throws Exception {
		ImgToWpActivityKt screen = start(picked(), true);
		WallpaperView view = loaded(screen);
		View footer = screen.findViewById(R.id.footer_bar);

		// style: the one before the first, the centre, which shows the image's bounds
		click(footer, app.getString(R.string.previous_style));
		assertEquals(app.getString(R.string.wp_style_center), view.getSelectedStyleLabel());

		// crop: a square taken from the 4:3 image
		click(footer, app.getString(R.string.clip));
		// The crop panel opens as the sub fragment; its ratio button is pressed, then its apply
		// button, and idling lets the crop reach the view.
		View clip = sub(screen);
		clip.findViewById(R.id.btn_11).performClick();
		clip.findViewById(R.id.btn_apply).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Rect crop = view.getCropSrc();
		// Only equal sides are checked, so the test holds wherever the crop sits inside the 400 x
		// 300 image.
		assertEquals(crop.width(), crop.height());

		// filter: the fourth of the list
		click(footer, app.getString(R.string.filters));
		View filter = sub(screen);
		RecyclerView list = filter.findViewById(R.id.filter_list);
		// A RecyclerView creates no view holders until it is measured and laid out; without this,
		// findViewHolderForAdapterPosition(3) returns null.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 200);
		list.findViewHolderForAdapterPosition(3).itemView.performClick();
		filter.findViewById(R.id.main_title_bar_btn_apply).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, view.getSelectedFilterIndex());
		assertNotNull(view.colorFilter);

		// set it on the home screen; a Pro user uses no try-out for it
		int triesLeft = Img2WpPrefs.getInstance(app).getTryOutTimesLeft(TRY_OUT_KEY);
		setOn(screen, R.string.home_screen);
		// The wallpaper is built and set off the main thread, so the test waits for the shadow to
		// record it.
		await(() -> wallpaper(WallpaperManager.FLAG_SYSTEM) != null);
		Bitmap set = wallpaper(WallpaperManager.FLAG_SYSTEM);
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, set.getWidth());
		// The height is the real screen height from ScreenUtil, so the set bitmap covers the whole
		// display, not only the window area.
		assertEquals(ScreenUtil.getRealScreenHeight(app), set.getHeight());
		assertNull(wallpaper(WallpaperManager.FLAG_LOCK));
		assertEquals(triesLeft, Img2WpPrefs.getInstance(app).getTryOutTimesLeft(TRY_OUT_KEY));

		// the preview draws the cropped square where the wallpaper set has it
		Bitmap preview = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(preview));
		float[] shown = imageRows(preview), wp = imageRows(set);
		assertEquals(wp[0], shown[0], 0.02f);
		assertEquals(wp[1], shown[1], 0.02f);
	}

	/** the first and last rows of the centre column that differ from its top row, as parts of the height */
	private static float[] imageRows(Bitmap b) {
		// The top pixel of the centre column is taken as the background. For a height of 100 where
		// rows 20 to 79 differ, the result is {0.20, 0.80}; if none differs, first and last stay
		// -1 and it returns {-0.01, 0}.
		int x = b.getWidth() / 2, bkg = b.getPixel(x, 0), first = -1, last = -1;
		for (int y = 0; y < b.getHeight(); y++) {
			if (b.getPixel(x, y) != bkg) {
				first = first < 0 ? y : first;
				last = y;
			}
		}
		return new float[] {first / (float) b.getHeight(), (last + 1) / (float) b.getHeight()};
	}

	@Test
	public void imageSentByAnotherApp_isSetOnTheLockScreen() throws Exception {
		// The provider is created from the manifest entry with its meta-data, so its paths
		// resource is read and content Uris for external storage resolve.
		Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().getProviderInfo(
				new ComponentName(app, FileProvider.class), PackageManager.GET_META_DATA));
		// getPath() of the file Uri gives the photo's path, so the shared Uri names the same file.
		Uri shared = FileProvider.getUriForFile(app, AUTHORITY, new File(photo().getPath()));
		Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, shared);
		ImgToWpActivityKt screen = start(intent, true);
		loaded(screen);

		setOn(screen, R.string.lock_screen);
		// Choosing the lock screen opens a sub fragment; its action button confirms the set.
		sub(screen).findViewById(R.id.btn_action).performClick();
		await(() -> wallpaper(WallpaperManager.FLAG_LOCK) != null);
		Bitmap set = wallpaper(WallpaperManager.FLAG_LOCK);
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, set.getWidth());
		assertEquals(ScreenUtil.getRealScreenHeight(app), set.getHeight());
		// Only the lock flag is recorded, so choosing the lock screen leaves the home screen
		// untouched.
		assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
	}

	@Test
	public void withALockScreenPickerOnTheDevice_theImageGoesToItByFileProvider_andItsFileIsDeletedAfter() throws Exception {
		// An activity of another package is registered with an ATTACH_DATA filter for images, so
		// the lock screen check finds a picker to send the image to.
		ComponentName picker = new ComponentName("com.oem.gallery", "com.oem.gallery.LockscreenWallpaperActivity");
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		pm.addActivityIfNotPresent(picker);
		IntentFilter filter = new IntentFilter(Intent.ACTION_ATTACH_DATA);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataType("image/*");
		pm.addIntentFilterForActivity(picker, filter);
		ImgToWpActivityKt screen = start(picked(), true);
		loaded(screen);
		setOn(screen, R.string.lock_screen);
		sub(screen).findViewById(R.id.btn_action).performClick();
		// The image file is written on a worker thread before the activity is started for a
		// result, so the test waits for that start.
		await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);

		ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(picker, started.intent.getComponent());
		File file = new File(Environment.getExternalStorageDirectory(), "LockScreenWallpaper.jpeg");
		// The picker gets a content Uri from the app's FileProvider, not a file Uri, for the JPEG
		// written to the storage root.
		assertEquals(FileProvider.getUriForFile(app, AUTHORITY, file), started.intent.getData());
		assertTrue(file.exists());
		// While the picker is open, the screen sets no lock wallpaper itself.
		assertNull(wallpaper(WallpaperManager.FLAG_LOCK));

		// A RESULT_OK from the picker makes the screen delete its file; the test waits because the
		// delete can happen off the main thread.
		shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, null);
		await(() -> !file.exists());
	}

	@Test
	public void styledImage_isSavedAsAJpegInThePicturesFolder() throws Exception {
		ImgToWpActivityKt screen = start(picked(), true);
		loaded(screen);
		File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpapers");

		screen.findViewById(R.id.btn_save).performClick();
		// Waits until the folder exists and holds exactly one file, which also fails the test if a
		// save writes two.
		await(() -> folder.list() != null && folder.list().length == 1);
		File saved = folder.listFiles()[0];
		assertTrue(saved.getName(), saved.getName().matches("Wp.*\\.jpeg"));
		byte[] head = new byte[2];
		try (FileInputStream in = new FileInputStream(saved)) {
			in.read(head);
		}
		// Every JPEG starts with the SOI marker 0xFF 0xD8, whatever the file's name says.
		assertEquals((byte) 0xFF, head[0]);
		assertEquals((byte) 0xD8, head[1]);
		// The first broadcast sent asks the media scanner to index the saved file by its file Uri.
		Intent scan = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());
	}

	@Test
	public void unpaidUser_getsTheAppTooOldDialog_andLeavesOnCancel() throws Exception {
		ImgToWpActivityKt screen = start(picked(), false);
		// No purchase was recorded, so idling lets the screen show its dialog instead of loading
		// the image.
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag");
		assertTrue(dialog instanceof Dialogs.AppTooOldDialogFragment);
		assertNull(page(screen).wallpaperView);

		((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}
}
