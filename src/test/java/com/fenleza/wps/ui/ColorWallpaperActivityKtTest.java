/*
 * Robolectric tests that drive the colour wallpaper screen through its own buttons, touches and
 * list dialogs, then check what reached the system: the bitmaps captured by the Wallpapers shadow,
 * the saved JPEG, toasts and the gradient bar's stops. Most tests record a purchase, open the
 * screen and wait for its main page; the unpaid test skips the purchase. The helpers are
 * chooseStyle, typeHex and setOn, and each runs the main looper after its clicks so posted work
 * and dialogs appear. Wallpapers.set is static and outlives each test, so setOn removes its key
 * before applying.
 */
package com.fenleza.wps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.billingclient.api.TestPurchases;
import com.fenleza.color.picker.ColorPickerFragment;
import com.fenleza.color.widget.ColorStop;
import com.fenleza.color.widget.LgColorPosSeekBar;
import com.fenleza.common.util.Dialogs;
import com.fenleza.wps.R;
import com.fenleza.wps.StartApp;
import com.fenleza.wpsetter.color.fragment.ColorToWpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

/** The colour wallpaper screen, opened by the home's colour intent: solid, hue and gradient wallpapers set and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ColorWallpaperActivityKtTest.Wallpapers.class)
public class ColorWallpaperActivityKtTest {
	/**
	 * The system's wallpapers. Robolectric's own WallpaperManager shadow names a class that SDK 35
	 * lacks and fails to load, so this one stands in: it keeps a copy of each wallpaper set, since
	 * the setter recycles its bitmap.
	 */
	@Implements(WallpaperManager.class)
	public static class Wallpapers {
		/**
		 * Keyed by the which flag passed to setBitmap, so home and lock wallpapers are kept apart.
		 */
		static final HashMap<Integer, Bitmap> set = new HashMap<>();

		@Implementation
		protected int getDesiredMinimumWidth() {
			return 0;
		}

		@Implementation
		protected int getDesiredMinimumHeight() {
			return 0;
		}

		@Implementation
		protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
			// The immutable ARGB_8888 copy keeps 32-bit pixels readable by getPixel after the
			// caller is done with its bitmap.
			set.put(which, bitmap.copy(Bitmap.Config.ARGB_8888, false));
			// WallpaperManager.setBitmap returns a wallpaper id, with 0 meaning failure, so a
			// nonzero value reads as success.
			return 1;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Both stay null until openAsPaidUser sets them; pageView and chooseStyle rely on page.
	 */
	private ColorWallpaperActivityKt screen;
	private ColorToWpFragment page;

	private static void idle() {
		// Runs the tasks queued on the main looper so far, so fragment transactions, dialogs and
		// posted results take effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** idles the main looper until the worker thread's answer has made the condition true */
	static <T> T await(Callable<T> found) throws Exception {
		// At most 1000 rounds with 5 ms sleeps, so about five seconds plus idling time before
		// failing.
		for (int i = 0; i < 1000; i++) {
			idle();
			T t = found.call();
			// Null and Boolean.FALSE both mean not yet, so a callable may return an object to
			// fetch or a boolean condition.
			if (t != null && !Boolean.FALSE.equals(t)) return t;
			// The sleep gives the worker thread time to post its answer before the next idle.
			Thread.sleep(5);
		}
		throw new AssertionError("timed out");
	}

	/** the screen, as the home's colour intent opens it */
	private ColorWallpaperActivityKt open() throws Exception {
		return StartApp.start(new Intent(app.getString(R.string.action_color_wp)));
	}

	/** a user whose purchase was recorded opens the screen and waits for its main page */
	private void openAsPaidUser() throws Exception {
		// Without this record the screen shows the too-old dialog and adds no main page, as the
		// unpaid test checks.
		TestPurchases.record(app, app.getString(R.string.billing_product_id));
		screen = open();
		// The main page need not exist right after start, so the tag lookup is polled.
		page = await(() -> (ColorToWpFragment) screen.getSupportFragmentManager().findFragmentByTag("MainFragment"));
		idle();
	}

	private View pageView(int id) {
		return page.getView().findViewById(id);
	}

	private Fragment sub() {
		// Null when neither the picker nor the lock-screen prompt is showing.
		return screen.getSupportFragmentManager().findFragmentByTag("SubFragment");
	}

	private void pickInDialog(int position) {
		// Idling first commits the dialog just requested; every dialog here shares the tag
		// "DialogTag".
		idle();
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag");
		ListView list = findList(dialog.getDialog().getWindow().getDecorView());
		// The position is the zero-based item index in the dialog's list.
		shadowOf(list).performItemClick(position);
		idle();
	}

	static ListView findList(View v) {
		// Depth-first: returns the first ListView in child order, or null when the tree has none.
		if (v instanceof ListView) return (ListView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView l = findList(((ViewGroup) v).getChildAt(i));
				if (l != null) return l;
			}
		}
		return null;
	}

	private static void touch(View v, float x, float y) {
		// Down and up share one time, giving a tap with no duration.
		long t = SystemClock.uptimeMillis();
		// Coordinates are relative to v and may lie outside it, as the hue and SV touches do.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void chooseStyle(int style) {
		pageView(R.id.btn_style_selection).performClick();
		pickInDialog(style);
		// The dialog's item index must equal the page's colour style.
		assertEquals(style, page.getColorStyle());
	}

	/** in the open colour picker, switches to the hex keys and types the digits */
	private void typeHex(String digits) {
		View picker = sub().getView();
		picker.findViewById(R.id.btn_pop).performClick();
		pickInDialog(1);
		// Clearing first makes the typed digits replace the current value.
		picker.findViewById(R.id.btn_clear).performClick();
		for (char c : digits.toCharArray()) {
			// Each digit maps to a button id by name, e.g. 'c' to btn_c; getIdentifier gives 0
			// when no id has that name.
			picker.findViewById(app.getResources().getIdentifier("btn_" + c, "id", app.getPackageName())).performClick();
		}
		picker.findViewById(R.id.btn_ok).performClick();
		idle();
	}

	/** applies the wallpaper to the screen chosen in the list, and returns what the system received */
	private Bitmap setOn(int listPosition, int which) throws Exception {
		// Removing the old capture keeps await from returning a bitmap left by an earlier apply.
		Wallpapers.set.remove(which);
		pageView(R.id.btn_apply).performClick();
		pickInDialog(listPosition);
		// Item 1 takes the lock-screen path, which the hue test checks under FLAG_LOCK.
		if (listPosition == 1) {
			// the lock-screen prompt's button
			sub().getView().findViewById(R.id.btn_action).performClick();
		}
		// The bitmap arrives from another thread, so it is polled.
		Bitmap set = await(() -> Wallpapers.set.get(which));
		assertEquals(app.getResources().getDisplayMetrics().widthPixels, set.getWidth());
		assertEquals(app.getResources().getDisplayMetrics().heightPixels, set.getHeight());
		return set;
	}

	private static void assertAll(Bitmap b, int color) {
		// Samples every 37th pixel each way; a 370×370 bitmap gives 10×10 = 100 checks. Hex
		// strings make a failure show both colours.
		for (int y = 0; y < b.getHeight(); y += 37) {
			for (int x = 0; x < b.getWidth(); x += 37) {
				assertEquals(Integer.toHexString(color), Integer.toHexString(b.getPixel(x, y)));
			}
		}
	}

	private static float hue(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		// Hue in degrees, from 0 up to 360.
		return hsv[0];
	}

	@Test
	public void solidColour_pickedOnTheHsvMapAndByHex_isSetOnTheHomeScreen() throws Exception {
		openAsPaidUser();
		chooseStyle(0);

		// the colour bar's picker button opens the picker with the HSV map
		pageView(R.id.btn_action).performClick();
		idle();
		View picker = sub().getView();
		// y = -50 lies above the bar, and the test expects the top hue.
		touch(picker.findViewById(R.id.hue_bar), 10, -50);          // hue 0
		// A point far past the map's corner gives saturation and value 1, so with hue 0 the result
		// is 0xffff0000.
		touch(picker.findViewById(R.id.sv_map), 10000, 10000);      // full saturation and value
		picker.findViewById(R.id.btn_ok).performClick();
		idle();
		assertEquals(Color.RED, page.colorWallpaperView.getBkgColor());
		assertAll(setOn(0, WallpaperManager.FLAG_SYSTEM), Color.RED);

		// The picker is opened again, now to set the colour by hex.
		pageView(R.id.btn_action).performClick();
		idle();
		typeHex("3366cc");
		assertAll(setOn(0, WallpaperManager.FLAG_SYSTEM), 0xff3366cc);
	}

	@Test
	public void hue_draggedOnTheHueBar_isSetOnTheHomeAndLockScreens() throws Exception {
		openAsPaidUser();
		chooseStyle(1);
		touch(pageView(R.id.hue_seek_bar), 10, -50);                // hue 0: red
		Bitmap home = setOn(0, WallpaperManager.FLAG_SYSTEM);
		// Red's hue wraps at 0 and 360, so within 5 degrees either side passes.
		int centre = home.getPixel(home.getWidth() / 2, home.getHeight() / 2);
		assertTrue(Integer.toHexString(centre), hue(centre) < 5 || hue(centre) > 355);
		// top and bottom take the neighbouring hues
		assertTrue(hue(home.getPixel(0, 0)) != hue(home.getPixel(0, home.getHeight() - 1)));

		Bitmap lock = setOn(1, WallpaperManager.FLAG_LOCK);
		// The lock screen gets the same centre colour as the home screen.
		assertEquals(centre, lock.getPixel(lock.getWidth() / 2, lock.getHeight() / 2));
	}

	@Test
	public void gradientWithAnAddedColourStop_isSetOnTheHomeScreen_andSavedAsJpeg() throws Exception {
		// Saving writes to external storage, so it must be mounted and writable.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		openAsPaidUser();
		chooseStyle(3);
		LgColorPosSeekBar stops = page.lgColorPosSeekBar;
		// The gradient style starts with three stops.
		assertEquals(3, stops.getColorNumber());

		pageView(R.id.btn_add_lg_color).performClick();
		assertEquals(4, stops.getColorNumber());
		// the title's button bar ends the adding
		page.titleBar.buttonBar.performApply();
		// the new stop's colour button, right of its pointer, opens the picker
		touchStop(stops.colorPosList.get(3).position);
		// Touching the new stop's button must open the picker as the sub page.
		assertTrue(sub() instanceof ColorPickerFragment);
		typeHex("00ff00");

		Bitmap home = setOn(0, WallpaperManager.FLAG_SYSTEM);
		boolean green = false;
		// Scans the middle column downward; a tolerance of 8 per channel allows for interpolation
		// near the stop.
		for (int y = 0; y < home.getHeight() && !green; y++) {
			int c = home.getPixel(home.getWidth() / 2, y);
			green = Color.red(c) < 8 && Color.green(c) > 247 && Color.blue(c) < 8;
		}
		assertTrue("the added stop's green is drawn", green);

		pageView(R.id.btn_save).performClick();
		File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Wallpapers");
		// Waits until the folder holds exactly one file, so it relies on storage starting empty.
		File[] saved = await(() -> { File[] f = folder.listFiles(); return f != null && f.length == 1 ? f : null; });
		assertTrue(saved[0].getName().endsWith(".jpeg"));
		await(() -> app.getString(R.string.prompt_toast__image_saved).equals(ShadowToast.getTextOfLatestToast()));
		byte[] jpeg = Files.readAllBytes(saved[0].toPath());
		// The decoded JPEG keeps the wallpaper's width.
		assertEquals(home.getWidth(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
	}

	@Test
	public void hexOfTheWrongLength_showsTheWarning_andKeepsThePickerOpen() throws Exception {
		openAsPaidUser();
		chooseStyle(0);
		// Kept to show that rejected hex leaves the wallpaper colour unchanged.
		int before = page.colorWallpaperView.getBkgColor();
		pageView(R.id.btn_action).performClick();
		idle();
		// Five digits, one short of a full RGB hex.
		typeHex("3366c");
		assertEquals(app.getString(R.string.warning_toast__hex_length), ShadowToast.getTextOfLatestToast());
		assertTrue(sub() instanceof ColorPickerFragment);
		assertEquals(before, page.colorWallpaperView.getBkgColor());
	}

	/** the stop at a position on the gradient bar: its colour button, right of its pointer */
	private void touchStop(float position) {
		LgColorPosSeekBar stops = page.lgColorPosSeekBar;
		int marginV = app.getResources().getDimensionPixelSize(R.dimen.lg_color_pos_seek_bar__margin_v);
		// y = marginV + position × trackLength: with marginV 20 and trackLength 400, position 0.7
		// gives 300. x sits 2 px inside the right edge.
		touch(stops, stops.getWidth() - 2, marginV + position * stops.trackLength);
		idle();
	}

	/** a press on the stop's colour button that a parent takes over: down, then cancel */
	private void pressStopThenCancel(float position) {
		LgColorPosSeekBar stops = page.lgColorPosSeekBar;
		int marginV = app.getResources().getDimensionPixelSize(R.dimen.lg_color_pos_seek_bar__margin_v);
		float x = stops.getWidth() - 2, y = marginV + position * stops.trackLength;
		long t = SystemClock.uptimeMillis();
		stops.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A cancel, unlike an up, must neither open the picker nor ask to delete.
		stops.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, x, y, 0));
		idle();
	}

	private static ArrayList<ColorStop> stops(int... colorsAndPercents) {
		ArrayList<ColorStop> list = new ArrayList<>();
		// Arguments come in colour, percent pairs; percent / 100 gives a position from 0 to 1. An
		// odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < colorsAndPercents.length; i += 2) {
			list.add(new ColorStop(colorsAndPercents[i], colorsAndPercents[i + 1] / 100f));
		}
		return list;
	}

	private static String describe(ColorStop stop) {
		return Integer.toHexString(stop.color) + "@" + stop.position;
	}

	@Test
	public void gradientStops_aNewStopFillsTheWidestGap_aConfirmedDeleteTakesTheTouchedStopOut() throws Exception {
		openAsPaidUser();
		chooseStyle(3);
		LgColorPosSeekBar bar = page.lgColorPosSeekBar;

		// between two stops: the middle, in their average colour
		bar.setColorPosList(stops(Color.RED, 0, Color.BLUE, 20, Color.GREEN, 100));
		pageView(R.id.btn_add_lg_color).performClick();
		// The new stop is appended at index 3.
		assertEquals("ff007f7f@0.6", describe(bar.colorPosList.get(3)));
		page.titleBar.buttonBar.performApply();
		// before the first stop: the start, in the first stop's colour
		bar.setColorPosList(stops(Color.RED, 50, Color.BLUE, 70, Color.GREEN, 80));
		pageView(R.id.btn_add_lg_color).performClick();
		assertEquals("ffff0000@0.0", describe(bar.colorPosList.get(3)));
		page.titleBar.buttonBar.performApply();

		// delete: the touched stop, once confirmed, leaves the bar and the wallpaper's gradient
		pageView(R.id.btn_delete_lg_color).performClick();
		// 0.7 is the blue stop. Removing it leaves the added red at 0.0, red at 0.5 and green at
		// 0.8.
		touchStop(0.7f);
		DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag");
		((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ArrayList<String> left = new ArrayList<>();
		for (ColorStop stop : page.colorWallpaperView.getLgCustomizationColor().getStops()) left.add(describe(stop));
		assertEquals("[ffff0000@0.0, ffff0000@0.5, ff00ff00@0.8]", left.toString());
		assertEquals(3, bar.getColorNumber());
	}

	@Test
	public void gradientStop_pressedThenCancelled_opensNoPicker_andAsksNoDelete() throws Exception {
		openAsPaidUser();
		chooseStyle(3);
		// The first stop of the default three.
		float first = page.lgColorPosSeekBar.colorPosList.get(0).position;
		pressStopThenCancel(first);
		assertFalse(sub() instanceof ColorPickerFragment);

		pageView(R.id.btn_delete_lg_color).performClick();
		pressStopThenCancel(first);
		// A cancelled press in delete mode must ask nothing and keep all three stops.
		assertNull(screen.getSupportFragmentManager().findFragmentByTag("DialogTag"));
		assertEquals(3, page.lgColorPosSeekBar.getColorNumber());
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp")
	public void gradientDirectionPlusKey_tappedOnScreen_turnsTheGradient() throws Exception {
		openAsPaidUser();
		chooseStyle(3);
		// The gradient's current step index; one tap on plus should add one.
		int before = page.colorWallpaperView.getBaseLgColor().getStepIndex();
		// a real tap at the key's on-screen centre, through the window, as a finger gives it
		View plus = pageView(R.id.btn_plus);
		int[] at = new int[2];
		// Window coordinates let the tap go to the decor view and be hit-tested through the whole
		// tree.
		plus.getLocationInWindow(at);
		touch(screen.getWindow().getDecorView(), at[0] + plus.getWidth() / 2f, at[1] + plus.getHeight() / 2f);
		idle();
		assertEquals(before + 1, page.colorWallpaperView.getBaseLgColor().getStepIndex());
	}

	@Test
	public void unpaidUser_seesTheAppTooOldDialog() throws Exception {
		ColorWallpaperActivityKt screen = open();
		idle();
		// Unpaid, the screen shows only the too-old dialog and adds no main page.
		assertTrue(screen.getSupportFragmentManager().findFragmentByTag("DialogTag") instanceof Dialogs.AppTooOldDialogFragment);
		assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("MainFragment"));
		// its cancel button closes the screen
		DialogFragment tooOld = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DialogTag");
		((AlertDialog) tooOld.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// Its negative button finishes the activity.
		assertTrue(screen.isFinishing());
	}
}
