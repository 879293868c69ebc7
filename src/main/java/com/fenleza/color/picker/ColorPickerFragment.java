/*
 * Shows one of two color-entry panels, an HSV picker or a hex text input, inside a container, and
 * reports a confirmed ARGB color to the host activity. onAttach() keeps the activity as listener
 * only if it implements ColorPickerListener. onCreateView() inflates both panels once, wires their
 * title-bar buttons and shows the HSV panel; switchTab() then swaps the panels in place.
 * Confirming or cancelling closes the fragment through onBackPressed(), and onDestroy() recycles
 * the HSV panel's bitmaps.
 */
package com.fenleza.color.picker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenleza.color.palette.ColorBitmaps;
import com.fenleza.color.widget.HexInputPanel;
import com.fenleza.color.widget.HsvPickerPanel;
import com.fenleza.color.widget.HueSeekBarV0;
import com.fenleza.color.widget.SvColorMap;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.wps.R;

public class ColorPickerFragment extends BaseBackToCloseFragment {
	//--- an interface to communicate with parent activity
	public interface ColorPickerListener {
		void onPickerTabSelected(int which);
		void onColorConfirmed(int argb);//confirmed color value
	}

    //=== Context

    protected Context context = null;
    /**
     * Null when the host does not implement ColorPickerListener; both confirm handlers check for
     * this before calling it.
     */
    private ColorPickerListener colorPickerListener = null;

    //=== Views and layoutParams

	private LinearLayout colorContainer = null;
	private View hexInputView = null;
	private HexInputPanel hexInputCtrl = null;
	private LinearLayout.LayoutParams hexLayoutParams = null;
	private View hsvView = null;
	private HsvPickerPanel hsvCtrl = null;
	private LinearLayout.LayoutParams hsvLayoutParams = null;

    //=== Toast for length warning

	private Toast toast = null;
	/**
	 * Any toast still showing is cancelled first, so repeated presses replace the warning instead
	 * of queuing several.
	 */
	protected final void showHexLengthWarning() {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, R.string.warning_toast__hex_length, Toast.LENGTH_SHORT);
		toast.show();
	}

    //=== life cycle

	public ColorPickerFragment() {
        // Default arguments are white with forColor2Color true. newInstance() overwrites the color
        // in this same bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("inputColor", Color.WHITE);
        bundle.putBoolean("forColor2Color", true);
		setArguments(bundle);
	}

    public static ColorPickerFragment newInstance(int inputColor) {
        ColorPickerFragment fragment = new ColorPickerFragment();
        Bundle bundle = fragment.getArguments();
        bundle.putInt("inputColor", inputColor);
        bundle.putBoolean("forColor2Color", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        colorPickerListener = null;
        if (context != null && ColorPickerListener.class.isInstance(context)) {
            colorPickerListener = ((ColorPickerListener) context);
        }
    }

	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_picker, container, false);

        colorContainer = (LinearLayout) view.findViewById(R.id.color_picker_container);

		Resources res = getResources();
		hexLayoutParams = new LinearLayout.LayoutParams (
				res.getDimensionPixelSize(R.dimen.hex_input_width),
				res.getDimensionPixelSize(R.dimen.hex_input_height)
		);
		hsvLayoutParams = new LinearLayout.LayoutParams (
				res.getDimensionPixelSize(R.dimen.hsv_color_picker_width),
				res.getDimensionPixelSize(R.dimen.hsv_color_picker_height)
		);

		hexInputView = inflater.inflate(R.layout.hex_input, container, false);
		hsvView = inflater.inflate(R.layout.hsv_color_picker, container, false);

        Bundle bundle = getArguments();
        int inputColor = bundle.getInt("inputColor");
        boolean forColor2Color = bundle.getBoolean("forColor2Color");
        // With forColor2Color true, the hex field starts with the formatted input color; otherwise
        // it starts empty.
        String hexTxt = forColor2Color ? ColorBitmaps.formatHex(inputColor) : "";
        hexInputCtrl = new HexInputPanel(hexInputView, hexTxt);
        hsvCtrl = new HsvPickerPanel(hsvView, inputColor, forColor2Color);

		//--- for title bars
		final View.OnClickListener titleBarClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports the tab currently shown, 0 for HSV or 1 for hex.
				colorPickerListener.onPickerTabSelected(selectedTab);
			}
		};
		hexInputCtrl.titleBar.setPopClickListener(titleBarClickListener);
		hsvCtrl.titleBar.setPopClickListener(titleBarClickListener);

		final View.OnClickListener confirmBtnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int len = hexInputCtrl.getHexText().length();
				// Only six-character text is accepted. It is prefixed with ff for full opacity, so
				// 12ab34 is parsed as #ff12ab34. Any other length shows the warning and keeps the
				// fragment open.
				if (len == 6) {
					if (colorPickerListener != null) {
						colorPickerListener.onColorConfirmed(Color.parseColor("#ff" + hexInputCtrl.getHexText()));
					}

					onBackPressed();
				} else {
					showHexLengthWarning();
				}
			}
		};
		hexInputCtrl.titleBar.setOkClickListener(confirmBtnClickListener);

		final View.OnClickListener cancelBtnClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		};
		hexInputCtrl.titleBar.setCloseClickListener(cancelBtnClickListener);

		final View.OnClickListener confirmBtnClickListener2 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (colorPickerListener != null) {
					// The HSV panel confirms its current color directly, with no length check.
					colorPickerListener.onColorConfirmed(hsvCtrl.color);
				}
				onBackPressed();
			}
		};
		hsvCtrl.titleBar.setOkClickListener(confirmBtnClickListener2);

		final View.OnClickListener cancelBtnClickListener2 = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		};
		hsvCtrl.titleBar.setCloseClickListener(cancelBtnClickListener2);

		//--- show hsv picker as default
		selectedTab = 0;
		// The container now holds this single panel view, which switchTab relies on when it
		// removes index 0.
		colorContainer.addView(hsvView, hsvLayoutParams);

		return view;
    }

	//--- switch tab: 0 = hsv picker, 1 = hex input
	int selectedTab = 0;
	public final void switchTab(int which) {
		// Selecting the tab already shown does nothing. A value other than 0 or 1 still updates
		// selectedTab but leaves the displayed panel unchanged.
		if (selectedTab != which) {
			selectedTab = which;

			switch (selectedTab) {
				case 1:
					colorContainer.removeViewAt(0);
					colorContainer.addView(hexInputView, hexLayoutParams);
					break;
				case 0:
					//replace current view with the hsv picker
					colorContainer.removeViewAt(0);
					colorContainer.addView(hsvView, hsvLayoutParams);
					break;
			}
		}
	}

    //=== life cycle
	@Override
    public final void onPause() {
		// Cancels a pending length warning when the fragment pauses.
		if (toast != null) {
			toast.cancel();
		}
		super.onPause();
	}

	@Override
    public final void onDestroy() {
		// Recycles the svMap bitmap and both hue bar bitmaps, then nulls the fields.
		if (hsvCtrl != null) {
			SvColorMap svColorMap = hsvCtrl.svMap;
			if (svColorMap.bitmap != null) {
				svColorMap.bitmap.recycle();
				svColorMap.bitmap = null;
			}
			HueSeekBarV0 hueSeekBar = hsvCtrl.hueBar;
			if (hueSeekBar.bitmapForward != null) {
				hueSeekBar.bitmapForward.recycle();
				hueSeekBar.bitmapForward = null;
			}
			if (hueSeekBar.bitmapReverse != null) {
				hueSeekBar.bitmapReverse.recycle();
				hueSeekBar.bitmapReverse = null;
			}
		}
		super.onDestroy();
	}

    //=== implement abstract method

	@Override
    public final int getCloseType() {
		return 0;
	}
}
