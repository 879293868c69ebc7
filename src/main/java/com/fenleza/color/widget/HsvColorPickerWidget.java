/*
 * Builds an HSV colour picker from three pieces laid out side by side: a value label, a column
 * holding the saturation/value map above a saturation label, and a vertical hue bar. The widget
 * listens to both child views. A hue change is pushed into the map, and both kinds of change
 * refresh the labels. getSelectedColor assembles the current colour from the bar's hue and the
 * map's two values through Color.HSVToColor. setColor pushes a {hue, saturation, value} triple
 * into both child views. When showLabels is false, the labels are kept empty.
 */
package com.fenleza.color.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.common.util.DebugLog;

public class HsvColorPickerWidget extends LinearLayout implements SvColorMap.OnSvSelectListener,
																						HueBarView.HueChangeListener{

	private SvColorMap svColorMap = null;
	private HueBarView hueSeekBar = null;
	private TextView valueText = null;
	private TextView saturationText = null;

	private OnColorSelectListener colorSelectListener = null;

	/* whether to display HSV labels */
	private boolean showLabels = false;





	public HsvColorPickerWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);

		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		float density = dm.scaledDensity;
		// Sizes are scaled by scaledDensity, so at a scaled density of 2 the map's top and right
		// margins are 40 px, the value label is 80 px wide and the saturation label is 50 px tall.
		int sidePadding = Math.round(20f * density); // Top and right margin of the SV map.
		int valueWidth = Math.round(40f * density); // width of labels.
		int labelHeight = Math.round(25f * density); // height of labels.

		// value label
		valueText = new TextView(context);
		LayoutParams params = new LayoutParams(valueWidth, LayoutParams.MATCH_PARENT);
		valueText.setTextColor(Color.BLACK);
		valueText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		valueText.setGravity(Gravity.CENTER);
		addView(valueText, params);

		LinearLayout container = new LinearLayout(context);
		// Weight 1 with zero width lets this column take whatever width the value label and the
		// hue bar leave over.
		params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		container.setOrientation(LinearLayout.VERTICAL);
		addView(container, params);

		svColorMap = new SvColorMap(context);
		// Zero height with weight 1 lets the map fill the column height that remains above the
		// fixed-height saturation label.
		params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
		params.setMargins(0, sidePadding, sidePadding, 0);
		container.addView(svColorMap, params);

		// saturation label
		saturationText = new TextView(context);
		params = new LayoutParams(LayoutParams.MATCH_PARENT, labelHeight);
		saturationText.setTextColor(Color.BLACK);
		saturationText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		saturationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		saturationText.setGravity(Gravity.CENTER);
		container.addView(saturationText, params);

		int hueWidth = Math.round(60f * density);
		hueSeekBar = new HueBarView(context);
		params = new LayoutParams(hueWidth, LayoutParams.MATCH_PARENT);
		addView(hueSeekBar, params);

		// The map starts with the bar's current hue, so both agree before any listener is
		// registered.
		svColorMap.setHue(hueSeekBar.getHue());
		hueSeekBar.setOnHueChangeListener(this);
		svColorMap.setOnSvSelectListener(this);
	}

	public int getSelectedColor() {
		float[] s = svColorMap.getSV();
		float hue = hueSeekBar.getHue();
		// getSV supplies saturation in slot 0 and value in slot 1, matching the {h, s, v} order
		// that Color.HSVToColor expects.
		float[] hsvValue = { hue, s[0], s[1] };
		return Color.HSVToColor(hsvValue);
	}

	public void setColor(float[] hsvValue) {
		DebugLog.verboseFlow("ColorPicker.setColor()");
		svColorMap.setColor(hsvValue);
		hueSeekBar.setHue(hsvValue[0]);

		if (showLabels) {
			// round to 2 digits
			saturationText.setText("S (" + Math.round(hsvValue[1] * 100) / 100f + ")");
			valueText.setText("V\n(" + Math.round(hsvValue[2] * 100) / 100f + ")");
		} else {
			saturationText.setText("");
			valueText.setText("");
		}
	}

	@Override
	public final void onHueChanged(float hue) {
		// The map receives the new hue before its saturation and value are read back for the
		// labels.
		svColorMap.setHue(hue);
		float[] s = svColorMap.getSV();
		if ( colorSelectListener != null) {
			final float[] hsvValue = { hue, s[0], s[1] };
			final int color = Color.HSVToColor(hsvValue);
		}

		if (showLabels) {
			saturationText.setText("S (" + s[0] + ")");
			valueText.setText("V\n(" + s[1] + ")");
		} else {
			saturationText.setText("");
			valueText.setText("");
		}
	}

	@Override
	public final void onSvChanged(float s, float v) {
		if (colorSelectListener != null) {
			final float hue = hueSeekBar.getHue();
			final float[] hsvValue = { hue, s, v };
			final int color = Color.HSVToColor(hsvValue);
		}

		if (showLabels) {
			saturationText.setText("S (" + s + ")");
			valueText.setText("V\n(" + v + ")");
		} else {
			saturationText.setText("");
			valueText.setText("");
		}
	}

	public interface OnColorSelectListener {
	}

	public void setOnColorSelectListener(OnColorSelectListener listener) {
		colorSelectListener = listener;
	}

}
