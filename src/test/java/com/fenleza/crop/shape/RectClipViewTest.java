package com.fenleza.crop.shape;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rect clip: fixed, preset and free crop sizes follow the chosen ratio. */
@RunWith(RobolectricTestRunner.class)
public class RectClipViewTest {
	private static final AspectRatio SCREEN = new AspectRatio(9f, 16f);

	/** What the clip fragment does when a ratio button is chosen. */
	private static float choose(RectClipView view, ClipParams clip, int ratioIndex) {
		clip.shapeType = ratioIndex;
		view.setTargetArSize(clip.getTargetSize(SCREEN));
		view.adjustClipRect();
		Rect src = view.getClipSrc();
		return 1f * src.width() / src.height();
	}

	@Test
	public void fixedPresetAndFreeSizesFollowTheChosenRatio() {
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		ClipParams clip = new ClipParams(1, new Rect(0, 0, 400, 300));
		RectClipView view = new RectClipView(RuntimeEnvironment.getApplication(),
				new IntSize(400, 300), clip.getRect(), clip.getTargetSize(SCREEN), bitmap);

		// fixed: the screen's ratio
		assertEquals(9f / 16f, choose(view, clip, 1), 0.01f);
		// 3:4 preset, turned to 4:3 because the clip started wider than tall
		assertEquals(0, clip.orientation);
		assertEquals(4f / 3f, choose(view, clip, 4), 0.01f);
		clip.orientation = 1;
		assertEquals(3f / 4f, choose(view, clip, 4), 0.01f);
		// free: no ratio, the region stays as it is
		Rect before = view.getClipSrc();
		choose(view, clip, 0);
		assertEquals(before, view.getClipSrc());
	}
}
