/*
 * Wires an HSV picker layout: a title bar labeled H.S.V, a color bar, a saturation/value map, a
 * hue bar and three value labels. The resulting ARGB value is kept in the public color field. With
 * andColor2Color the bar shows the input color beside the new color. Otherwise it shows only the
 * new color plus its hex text. The constructor converts initColor to HSV to position the map and
 * bar, then registers itself with both. onHueChanged and onSvChanged each rebuild color from the
 * current hue, saturation and value, then repaint the new-color view and, when present, the hex
 * text.
 */
package com.fenleza.color.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.color.palette.ColorBitmaps;
import com.fenleza.common.icons.ArrowIcon2;
import com.fenleza.common.icons.OutlineRectDrawable;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.common.widget.PopTitleBar;
import com.fenleza.wps.R;

/**
 * Picker panel built from a hue bar and a saturation/value map.
 */
public final class HsvPickerPanel implements
        HueSeekBarV0.OnHueChangeListener,
        SvColorMap.OnSvSelectListener {
    //## attributes
    //layers
    public PopTitleBar titleBar     = null;
	private View            newColorView   = null;
    private TextView        hexValueView   = null;
    public SvColorMap       svMap          = null;
    public HueSeekBarV0     hueBar         = null;
    private TextView        hueLabel       = null;
    private TextView        saturationLabel= null;
    private TextView        valueLabel     = null;

    //data
    public int color  = Color.WHITE;

    //## methods
    public HsvPickerPanel(View contentContainer, int initColor, boolean andColor2Color) {
        //dragging
        View touchConsumer = (contentContainer.findViewById(R.id.hsv_color_picker));
        // Returns true for every touch, so the picker root consumes all touch events that reach
        // it.
        touchConsumer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public final boolean onTouch (View view, MotionEvent event) {
                return true;
            }
        });

		//titlebar
		titleBar = new PopTitleBar(contentContainer.findViewById(R.id.title_bar_widget_0));
        titleBar.setLabel("H.S.V");

        //display bar
        FrameLayout colorBarContainer = (FrameLayout) contentContainer.findViewById(R.id.color_bar_container);

        // The two branches inflate different bar layouts. Only the second one finds hexValueView,
        // so it stays null in color-to-color mode and both listeners skip the hex update.
        if (andColor2Color) {
            LayoutInflater inflater = LayoutInflater.from(colorBarContainer.getContext());
            View colorBar = inflater.inflate(R.layout.color2color_bar, colorBarContainer, false);
            colorBarContainer.addView(colorBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ArrowIcon2 switchDrawable = new ArrowIcon2(Color.BLACK);
                       switchDrawable.setScale(0.8f);
            ImageView colorSwitch       = (ImageView)colorBar.findViewById(R.id.arrow_color2color);
                      colorSwitch.setImageDrawable(switchDrawable);
            View inputColorView = colorBar.findViewById(R.id.input_color);
            newColorView   = colorBar.findViewById(R.id.new_color);
            //color
            color = initColor;
            // The input swatch keeps initColor for good, while newColorView follows every later
            // change.
            inputColorView.setBackgroundColor(initColor);
            newColorView.setBackgroundColor(color);
        } else {//separated inflate layout for display only bar
            LayoutInflater inflater = LayoutInflater.from(colorBarContainer.getContext());
            View colorBar = inflater.inflate(R.layout.color_display_bar, colorBarContainer, false);
            colorBarContainer.addView(colorBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            //new color
            newColorView   = colorBar.findViewById(R.id.new_color);
            //color
            color = initColor;
            newColorView.setBackgroundColor(color);
            //hex
            hexValueView = (TextView) colorBar.findViewById(R.id.hex_value);
            ViewUtils.setBackground(hexValueView,  new OutlineRectDrawable());
            hexValueView.setText(ColorBitmaps.formatHex(color));
        }

        //get color
        float[] hsv = new float[3];
        // colorToHSV fills hsv as hue in degrees 0 to 360, then saturation and value each 0 to 1.
        Color.colorToHSV(initColor, hsv);
        // The hue is rounded to a whole degree before it positions the map and bar; for example
        // 212.6 becomes 213.
        hsv[0] = Math.round(hsv[0]);
        //init view
        svMap   = (SvColorMap) contentContainer.findViewById(R.id.sv_map);
        // The casts require sv_map and hue_bar in contentContainer's layout to be an SvColorMap
        // and a HueSeekBarV0.
        hueBar  = (HueSeekBarV0 ) contentContainer.findViewById(R.id.hue_bar);
        //set color
        svMap.setColor(hsv);
        hueBar.setHue (hsv[0]);
        //add listener
        svMap.setOnSvSelectListener(this);
        // Registered only after both views hold their initial values, so this panel's handlers are
        // not involved in that setup.
        hueBar.setOnHueChangeListener(this);
        //TextView
        hueLabel        = (TextView) contentContainer.findViewById(R.id.hue_value);
        saturationLabel = (TextView) contentContainer.findViewById(R.id.s_value);
        valueLabel      = (TextView) contentContainer.findViewById(R.id.v_value);
        //show label
        hueLabel.setText("H (" + (int) hueBar.getHue() + ")");
        float[] sv = svMap.getSV();
        // Saturation and value are shown as raw floats, for example S (0.5), while the hue is cast
        // to int, which truncates (212.9 shows as 212).
        saturationLabel.setText("S (" + sv[0] + ")");
        valueLabel.setText("V\n(" + sv[1] + ")");
    }

    //the core interface of listeners
    @Override
    public final void onHueChanged(float hue) {
        //set hue
        svMap.setHue(hue);
        //update hue label
        hueLabel.setText("H (" + (int) hue + ")");
        hueLabel.invalidate();
        //update color
        float[] sv = svMap.getSV();
        // The map's current saturation and value are combined with the new hue. For example, hue
        // 120 with S 1 and V 1 gives opaque green 0xFF00FF00.
        float[] hsv= {hue, sv[0], sv[1]};
        color = Color.HSVToColor(hsv);
        newColorView.setBackgroundColor(color);
        newColorView.invalidate();
        //update hex
        if (hexValueView !=null) {
            hexValueView.setText(ColorBitmaps.formatHex(color));
            hexValueView.invalidate();
        }
    }

    @Override
    public final void onSvChanged(float saturation, float value) {
        //update sv labels
        saturationLabel.setText("S (" + saturation + ")");
        valueLabel.setText("V\n(" + value + ")");
        saturationLabel.invalidate();
        valueLabel.invalidate();
        //get color
        float[] hsv = {hueBar.getHue(), saturation, value};
        // Here the hue is read back from the hue bar while saturation and value come from the
        // callback. For example, hue 240 with S 1 and V 1 gives opaque blue 0xFF0000FF.
        color = Color.HSVToColor(hsv);
        newColorView.setBackgroundColor(color);
        newColorView.invalidate();
        //update hex
        if (hexValueView !=null) {
            hexValueView.setText(ColorBitmaps.formatHex(color));
            hexValueView.invalidate();
        }
    }
}
