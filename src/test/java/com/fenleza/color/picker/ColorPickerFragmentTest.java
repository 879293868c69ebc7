package com.fenleza.color.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The colour picker: a colour is confirmed from hex keys or from the HSV map and hue bar. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerFragmentTest {
	static final int CONTAINER = 0x7f0a7777;

	public static final class Host extends FragmentActivity
			implements ColorPickerFragment.ColorPickerListener, DialogLauncher {
		Integer confirmed = null;
		int closed = 0;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FrameLayout content = new FrameLayout(this);
			content.setId(CONTAINER);
			setContentView(content);
		}

		@Override public void onPickerTabSelected(int which) { }
		@Override public void onColorConfirmed(int argb) { confirmed = argb; }
		@Override public void show(Fragment fragment, int requestCode) { closed++; }
	}

	private static ColorPickerFragment open(Host host, int color) {
		ColorPickerFragment picker = ColorPickerFragment.newInstance(color);
		host.getSupportFragmentManager().beginTransaction()
				.add(CONTAINER, picker).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		return picker;
	}

	private static void press(View root, int... ids) {
		for (int id : ids) root.findViewById(id).performClick();
	}

	private static void touch(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void hexKeysConfirmSixDigits_otherLengthsWarnAndStayOpen() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		ColorPickerFragment picker = open(host, 0xFF112233);
		picker.switchTab(1);
		View root = picker.getView();

		// the field starts with the input colour; clear it, type two digits and confirm
		press(root, R.id.btn_clear, R.id.btn_3, R.id.btn_3, R.id.btn_ok);
		assertEquals(host.getString(R.string.warning_toast__hex_length), ShadowToast.getTextOfLatestToast());
		assertNull(host.confirmed);
		assertEquals(0, host.closed);

		// back takes the last digit off; a seventh digit is not taken
		press(root, R.id.btn_6, R.id.btn_6, R.id.btn_c, R.id.btn_f, R.id.btn_back, R.id.btn_c, R.id.btn_f, R.id.btn_ok);
		assertEquals(Integer.valueOf(0xFF3366CC), host.confirmed);
		assertEquals(1, host.closed);

		// cancelling reports no colour
		host.confirmed = null;
		press(root, R.id.btn_close);
		assertNull(host.confirmed);
		assertEquals(2, host.closed);
	}

	@Test
	public void mapAndBarPositionsGiveTheConfirmedColour() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		View root = open(host, Color.WHITE).getView();
		View map = root.findViewById(R.id.sv_map);
		View bar = root.findViewById(R.id.hue_bar);
		map.layout(0, 0, 200, 100);
		int marginV = Math.round(host.getResources().getDimension(R.dimen.hue_v0__margin_v));
		bar.layout(0, 0, 64, 360 + 2 * marginV);

		// a quarter across the map is saturation 0.25, three quarters down is value 0.75; the bar's
		// span is 360 px from the top, one degree a pixel
		touch(map, 50, 75);
		touch(bar, 10, marginV + 120);
		press(root, R.id.btn_ok);
		assertEquals(Integer.valueOf(Color.HSVToColor(new float[] {120f, 0.25f, 0.75f})), host.confirmed);

		// positions past the edges are held at them
		touch(map, 260, -5);
		touch(bar, 10, 1000);
		press(root, R.id.btn_ok);
		assertEquals(Integer.valueOf(Color.HSVToColor(new float[] {360f, 1f, 0f})), host.confirmed);
	}
}
