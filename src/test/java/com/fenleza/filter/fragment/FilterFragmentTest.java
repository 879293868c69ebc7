/*
 * Drives the filter fragment inside a host that supplies a 100x100 grey bitmap and records
 * onApply. The host counts each show() call as one close of the tool. After each click the main
 * looper is drained, and preview() draws the display view to read its centre pixel, which needs
 * native graphics. The test compares that pixel across a preset, a brightness change and a reset,
 * and checks what each apply or back reports to the host.
 */
package com.fenleza.filter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.filter.widget.ColorMatrixParams;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The filter tool: a preset and the brightness recolour the preview, reset takes the enhancement off, apply reports. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterFragmentTest {
	/**
	 * An id given in code to the content frame; it only has to match between onCreate and the add
	 * transaction.
	 */
	static final int CONTAINER = 0x7f0a7777;
	static final int GREY = 0xFF808080;

	public static final class Host extends FragmentActivity
			implements FilterFragment.Callbacks, FilterFragment.OnApplyListener, DialogLauncher {
		final Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		/**
		 * -2 can be told apart from any index the fragment might report, including -1.
		 */
		int appliedIndex = -2;
		ColorMatrixParams applied = null;
		int closed = 0;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			image.eraseColor(GREY);
			FrameLayout content = new FrameLayout(this);
			content.setId(CONTAINER);
			setContentView(content);
		}

		@Override public Bitmap getBitmap() { return image; }
		@Override public Rect getBitmapRect() { return new Rect(0, 0, 100, 100); }
		@Override public ColorMatrixParams getColorParams() { return ColorMatrixParams.create(); }
		@Override public void onApply(int selectedIndex, ColorMatrixParams params, int vignetteAlpha) {
			appliedIndex = selectedIndex;
			applied = params;
		}
		/**
		 * Each apply from the main bar and each back calls show once: 1 after the first apply, 3
		 * after back.
		 */
		@Override public void show(Fragment fragment, int requestCode) { closed++; }
	}

	private static int preview(View root) {
		View view = root.findViewById(R.id.img_display_view);
		// The view must already be laid out, since a bitmap needs a nonzero width and height.
		Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(out));
		return out.getPixel(view.getWidth() / 2, view.getHeight() / 2);
	}

	private static void click(View v) {
		v.performClick();
		// Idling runs the work the click posted, so the preview and callbacks are up to date
		// before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void enhanceButton(View root, int tag) {
		// Tags are compared with equals, so the boxed Integer matches an Integer tag set on the
		// button; 2 selects the page the plus button adjusts, and 3 is the reset.
		click(root.findViewById(R.id.enhance_action_bar).findViewWithTag(tag));
	}

	@Test
	public void presetAndBrightnessChangeThePreview_resetRestoresThePreset() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		FilterFragment filter = FilterFragment.newInstance(-1, 0, true);
		host.getSupportFragmentManager().beginTransaction().add(CONTAINER, filter).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		View root = filter.getView();
		assertEquals(GREY, preview(root));

		// the first preset of the list
		RecyclerView list = (RecyclerView) root.findViewById(R.id.filter_list);
		// The view holder exists only once the list has been laid out, which the idle after
		// commitNow ensures.
		click(list.findViewHolderForAdapterPosition(0).itemView);
		int preset = preview(root);
		assertNotEquals(GREY, preset);

		// enhance, brightness two steps up, apply both pages
		click(root.findViewById(R.id.btn_enhance));
		enhanceButton(root, 2);
		click(root.findViewById(R.id.btn_plus));
		click(root.findViewById(R.id.btn_plus));
		// Two brightness steps raise the red channel above the preset's.
		assertTrue(Color.red(preview(root)) > Color.red(preset));
		// The enhance page has its own apply; only the main bar's apply reports to the host.
		click(root.findViewById(R.id.title_bar_3__1_line_label_btn_apply).findViewById(R.id.btn_apply));
		click(root.findViewById(R.id.main_title_bar_btn_apply));
		assertEquals(0, host.appliedIndex);
		assertEquals(2, host.applied.brightnessLevel);
		assertEquals(1, host.closed);

		// reset shows the preset alone and applies no enhancement
		click(root.findViewById(R.id.btn_enhance));
		enhanceButton(root, 3);
		// Reset returns the preview exactly to the preset's centre pixel.
		assertEquals(preset, preview(root));
		click(root.findViewById(R.id.title_bar_3__1_line_label_btn_apply).findViewById(R.id.btn_apply));
		click(root.findViewById(R.id.main_title_bar_btn_apply));
		assertEquals(0, host.applied.brightnessLevel);

		// back closes without applying
		host.applied = null;
		click(root.findViewById(R.id.main_title_bar).findViewById(R.id.btn_back));
		assertEquals(null, host.applied);
		assertEquals(3, host.closed);
	}
}
