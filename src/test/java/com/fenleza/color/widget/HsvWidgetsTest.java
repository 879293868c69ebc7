package com.fenleza.color.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.MotionEvent;

import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HSV picker's widgets: a map position gives saturation and value, a bar position gives the hue. */
@RunWith(RobolectricTestRunner.class)
public class HsvWidgetsTest {
	private static MotionEvent down(float x, float y) {
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
	}

	@Test
	public void mapPositionsGiveSaturationAndValue_barPositionsGiveHue() {
		Context context = RuntimeEnvironment.getApplication();
		final float[] hsv = new float[3];

		SvColorMap map = new SvColorMap(context, null);
		map.layout(0, 0, 200, 100);
		map.setOnSvSelectListener(new SvColorMap.OnSvSelectListener() {
			@Override
			public void onSvChanged(float saturation, float value) {
				hsv[1] = saturation;
				hsv[2] = value;
			}
		});
		map.onTouchEvent(down(50, 75));
		assertEquals(0.25f, hsv[1], 0f);
		assertEquals(0.75f, hsv[2], 0f);
		// outside the map: clamped to its edges
		map.onTouchEvent(down(260, -5));
		assertEquals(1f, hsv[1], 0f);
		assertEquals(0f, hsv[2], 0f);

		// a bar whose span between the margins is 360 px: one degree per pixel from the top
		int marginV = Math.round(context.getResources().getDimension(R.dimen.hue_v0__margin_v));
		HueSeekBarV0 bar = new HueSeekBarV0(context, null);
		bar.layout(0, 0, 64, 360 + 2 * marginV);
		bar.setOnHueChangeListener(new HueSeekBarV0.OnHueChangeListener() {
			@Override
			public void onHueChanged(float hue) {
				hsv[0] = hue;
			}
		});
		bar.onTouchEvent(down(10, marginV + 90));
		assertEquals(90f, hsv[0], 0f);
		bar.onTouchEvent(down(10, 1000));
		assertEquals(360f, hsv[0], 0f);
	}
}
