/*
 * Hosts ShapeClipFragment with a 200×200 all-red bitmap and a PathShape bounded to the whole
 * image. The test picks the heart, draws the clip view into a bitmap and samples its pixels.
 * Native graphics mode makes Canvas drawing produce real pixels, so the colour checks can tell
 * inside from outside the path. Apply hands a type-1 PathShape to the host and closes; back only
 * closes.
 */
package com.fenleza.clip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.crop.shape.ClipPickerListener;
import com.fenleza.crop.shape.ClipShapeView;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.crop.shape.PathShape;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The shape clip tool: the chosen shape's path bounds the pixels that keep the image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeClipFragmentTest {
	/**
	 * Id given to the host's content FrameLayout; the fragment is added into it.
	 */
	static final int CONTAINER = 0x7f0a7777;

	public static final class Host extends FragmentActivity
			implements ShapeClipFragment.ClipProvider, ClipPickerListener, DialogLauncher {
		/**
		 * Filled red in onCreate, so a pixel that is exactly red shows the image and any other
		 * colour shows dimming.
		 */
		final Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		final PathShape shape = new PathShape();
		CropRegion chosen = null;
		int closed = 0;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			image.eraseColor(Color.RED);
			// The shape covers the whole image before the fragment first asks for it.
			shape.setBounds(new Rect(0, 0, 200, 200));
			FrameLayout content = new FrameLayout(this);
			content.setId(CONTAINER);
			setContentView(content);
		}

		@Override public Bitmap getClipBitmap() { return image; }
		@Override public PathShape getClipShape() { return shape; }
		@Override public void onTypeChosen(int type) { }
		@Override public void onShapeChosen(CropRegion shape) { chosen = shape; }
		@Override public void show(Fragment fragment, int requestCode) { closed++; }
	}

	@Test
	public void heartKeepsTheImageInsideItsPathOnly() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		ShapeClipFragment clip = ShapeClipFragment.newInstance(true);
		host.getSupportFragmentManager().beginTransaction().add(CONTAINER, clip).commitNow();
		// Runs anything the fragment posted during creation before its views are read.
		shadowOf(Looper.getMainLooper()).idle();
		View root = clip.getView();

		// shape 1, the heart
		((ViewGroup) root.findViewById(R.id.shape_clip_scroll_container)).getChildAt(1).performClick();
		ClipShapeView view = (ClipShapeView) ((ViewGroup) root.findViewById(R.id.clip_view_container)).getChildAt(0);
		// The bitmap matches the view's size, so clipRect coordinates index its pixels directly.
		Bitmap out = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(out));
		RectF r = view.clipRect;
		// Sample points scale with the clip rect's width: if the rect is 200 wide, 0.45 lies 90 px
		// below its top, 0.08 lies 16 px below, and 0.05 lies 10 px in from each edge.
		float w = r.width();
		// inside the heart the image shows; its top notch and the rect's corner are dimmed
		assertEquals(Color.RED, out.getPixel(Math.round(r.centerX()), Math.round(r.top + 0.45f * w)));
		assertNotEquals(Color.RED, out.getPixel(Math.round(r.centerX()), Math.round(r.top + 0.08f * w)));
		assertNotEquals(Color.RED, out.getPixel(Math.round(r.left + 0.05f * w), Math.round(r.top + 0.05f * w)));

		// apply hands over the heart and its region, fitted to the heart's 1 : 0.88
		root.findViewById(R.id.btn_apply).performClick();
		PathShape chosen = (PathShape) host.chosen;
		assertEquals(1, chosen.type);
		// Width over height should be 1 / 0.88, about 1.136, within 0.02.
		assertEquals(1f / 0.88f, 1f * chosen.getBounds().width() / chosen.getBounds().height(), 0.02f);
		// Apply closed the tool once through show.
		assertEquals(1, host.closed);

		// back closes without choosing
		host.chosen = null;
		// Back adds a second show call and leaves chosen null.
		root.findViewById(R.id.btn_back).performClick();
		assertNull(host.chosen);
		assertEquals(2, host.closed);
	}
}
