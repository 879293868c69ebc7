/*
 * Hosts RectClipFragment in an activity that supplies a 400×300 source bitmap, a clip of the same
 * size and a 9:16 aspect ratio, and records what the fragment reports back. Buttons are tapped
 * through findViewById and performClick. Each apply is read back as the width-to-height ratio of
 * the region the host received. The host's show method counts how often the fragment closes. The
 * second test checks that a clip view with no source bitmap ignores a touch.
 */
package com.fenleza.clip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.ClipPickerListener;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rect clip tool: fixed, preset and free crop sizes follow the chosen ratio. */
@RunWith(RobolectricTestRunner.class)
public class RectClipFragmentTest {
	/**
	 * Id given to the host's content FrameLayout; each test adds its fragment into it.
	 */
	static final int CONTAINER = 0x7f0a7777;

	public static final class Host extends FragmentActivity
			implements RectClipFragment.ClipHost, ClipPickerListener, DialogLauncher {
		final ClipParams clip = new ClipParams(1, new Rect(0, 0, 400, 300));
		/**
		 * Stays null until apply hands over a region; the first test sets it back to null to show
		 * that back chooses nothing.
		 */
		CropRegion chosen = null;
		/**
		 * Counts show calls; in the first test each apply and the back tap add one.
		 */
		int closed = 0;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FrameLayout content = new FrameLayout(this);
			content.setId(CONTAINER);
			setContentView(content);
		}

		/**
		 * Not final, so the second test can set it to null before it adds the fragment.
		 */
		Bitmap src = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);

		@Override public Bitmap getSrcBitmap() { return src; }
		@Override public ClipParams getClip() { return clip; }
		/**
		 * Returns a new ratio on each call; 9:16 (0.5625) is what the fixed button is expected to
		 * produce.
		 */
		@Override public AspectRatio getArSize() { return new AspectRatio(9f, 16f); }
		@Override public void onTypeChosen(int type) { }
		@Override public void onShapeChosen(CropRegion shape) { chosen = shape; }
		@Override public void show(Fragment fragment, int requestCode) { closed++; }
	}

	/** Taps the buttons, then apply; gives the applied region's width over height. */
	private static float apply(Host host, View root, int... buttons) {
		for (int id : buttons) root.findViewById(id).performClick();
		root.findViewById(R.id.btn_apply).performClick();
		// host.chosen is not cleared here, so if apply chose nothing this would read the region
		// from the previous apply.
		Rect r = host.chosen.getBounds();
		// Multiplying by 1f forces float division: a 400×300 region gives 1.333, not 1.
		return 1f * r.width() / r.height();
	}

	@Test
	public void fixedPresetAndFreeSizesFollowTheChosenRatio() {
		// setup() takes the activity through create, start and resume, so the container exists
		// before the fragment is added.
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		RectClipFragment clip = RectClipFragment.newInstance(false, true, true);
		// commitNow adds the fragment at once; idling the main looper then runs whatever was
		// posted during its creation.
		host.getSupportFragmentManager().beginTransaction().add(CONTAINER, clip).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		View root = clip.getView();

		// 3:4, turned to 4:3 as the region starts wider than tall, then back by orientation
		assertEquals(4f / 3f, apply(host, root, R.id.btn_34), 0.01f);
		// Orientation turns the current 4:3 region into 3:4, which is 0.75.
		assertEquals(3f / 4f, apply(host, root, R.id.btn_orientation), 0.01f);
		// fixed: the host's size
		assertEquals(9f / 16f, apply(host, root, R.id.btn_fixed), 0.01f);
		// free: the region stays as it is
		Rect fixed = new Rect(host.chosen.getBounds());
		// Free leaves the 9:16 region from the fixed step exactly as it was.
		apply(host, root, R.id.btn_free);
		assertEquals(fixed, host.chosen.getBounds());
		// Four applies so far, and each closed the tool through one show call.
		assertEquals(4, host.closed);

		// back closes without choosing
		host.chosen = null;
		// Back adds a fifth show call but hands over no region.
		root.findViewById(R.id.btn_back).performClick();
		assertNull(host.chosen);
		assertEquals(5, host.closed);
	}

	@Test
	public void tapOnAClipViewWithoutAnImage_doesNothing() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		// Cleared before the fragment is created, so its clip view is built without an image.
		host.src = null;
		RectClipFragment clip = RectClipFragment.newInstance(false, true, true);
		host.getSupportFragmentManager().beginTransaction().add(CONTAINER, clip).commitNow();
		// The clip view is the first child the fragment placed in its clip view container.
		View clipView = ((ViewGroup) clip.getView().findViewById(R.id.clip_view_container)).getChildAt(0);
		// dispatchTouchEvent returns false, so the ACTION_DOWN at (10, 10) is not consumed when
		// there is no image.
		assertFalse(clipView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
	}
}
