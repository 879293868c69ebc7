/*
 * Wires a hex keypad layout: a title bar labeled HEX, a text view for the entered digits, a clear
 * button and seventeen keys. The typed text lives in hexText and starts as a copy of initText.
 * Every key press, back press or clear rewrites hexText and calls updateDisplay. updateDisplay
 * refreshes the text view and shows the clear button only while text is present, and getHexText
 * hands out a copy of the text.
 */
package com.fenleza.color.widget;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.OutlineRectDrawable;
import com.fenleza.common.icons.RotatedCrossIcon;
import com.fenleza.common.icons.RotatedPlusIcon;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.common.widget.PopTitleBar;
import com.fenleza.wps.R;

import java.util.ArrayList;

/**
 * Keypad panel for entering a hex color value of up to 6 digits.
 */
public final class HexInputPanel {
    //## attributes
    //layers
    private TextView    hexValueView  = null;

    //data
    String hexText = "";

    //layer
    public PopTitleBar titleBar    = null;
    private ImageView       clearButton = null;

    //## methods
    public HexInputPanel(View contentContainer, String initText) {

        //dragging
        View touchConsumer = (contentContainer.findViewById(R.id.hex_input));
        // Returns true for every touch, so the keypad root consumes all touch events that reach
        // it.
        touchConsumer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public final boolean onTouch (View view, MotionEvent event) {
                return true;
            }
        });

        //##
        //titlebar
        titleBar = new PopTitleBar(contentContainer.findViewById(R.id.title_bar_widget_0));
        titleBar.setLabel("HEX");

        //value
        hexText = new String(initText);
        View hexValueContainer = contentContainer.findViewById(R.id.hex_value_container);
        ViewUtils.setBackground(hexValueContainer,  new OutlineRectDrawable());
        hexValueView = (TextView) contentContainer.findViewById(R.id.hex_value);

        //clear button
        RotatedCrossIcon clearNormalDrawable  = new RotatedCrossIcon((byte) 0);
        RotatedCrossIcon clearPressedDrawable = new RotatedCrossIcon((byte) 0);
        RotatedCrossIcon clearSelectedDrawable= new RotatedCrossIcon();

        IconStateDrawable clearStateDrawable = new IconStateDrawable(
                clearNormalDrawable, clearPressedDrawable, clearSelectedDrawable,
                1.0F, 0.85F, 1.0F
        );
        clearButton = (ImageView) contentContainer.findViewById(R.id.btn_clear);
        clearButton.setImageDrawable(clearStateDrawable);
        // Clearing empties the text, and updateDisplay then hides the clear button as well.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //delete items
                hexText = "";
                //back to check-status
                updateDisplay();
            }
        });
        // Called only after both hexValueView and clearButton are looked up, because updateDisplay
        // uses both. It shows initText and sets the clear button's visibility.
        updateDisplay();

        //buttons and icons
        RotatedPlusIcon    backNormalDrawable  = new RotatedPlusIcon();
        backNormalDrawable.setColor(Color.BLACK);
        RotatedPlusIcon    backPressedDrawable = new RotatedPlusIcon();
        backPressedDrawable.setColor(Color.WHITE);
        RotatedPlusIcon    backSelectedDrawable= new RotatedPlusIcon();
        backSelectedDrawable.setColor(Color.WHITE);

        IconStateDrawable backStateDrawable = new IconStateDrawable(
                backNormalDrawable, backPressedDrawable, backSelectedDrawable,
                1.0F, 0.85F, 1.0F
        );
        // btn_back also appears in keyIds below, so its click goes to the keypad listener, which
        // treats it as delete.
        ImageView backButton      = (ImageView) contentContainer.findViewById(R.id.btn_back);
                  backButton.setImageDrawable(backStateDrawable);
        //setOnClickListener:
        //key listener
        View.OnClickListener onKeyClickLsnr = new KeypadClickListener();
        //key listening action
        int[] keyIds = {
                R.id.btn_back,
                R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3,
                R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7,
                R.id.btn_8, R.id.btn_9, R.id.btn_a, R.id.btn_b,
                R.id.btn_c, R.id.btn_d, R.id.btn_e, R.id.btn_f
        };
        ArrayList<View> keys = new ArrayList<View>();
        for (int keyId : keyIds) {
            // Every id must resolve to a view inside contentContainer, since the result is used
            // without a null check.
            View key = contentContainer.findViewById(keyId);
            key.setOnClickListener(onKeyClickLsnr);
            keys.add(key);
        }
    }

    //getter
    public final String getHexText() {
        // Returns a new String each call, so callers never share the field's instance.
        return new String(hexText);
    }
    //update
    public final void updateDisplay() {
        //hex text
        hexValueView.setText(hexText);
        hexValueView.invalidate();
        //clear button
        if (hexText.length() > 0) {
            // GONE rather than INVISIBLE, so an empty field gives up the button's space in the
            // layout.
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    //## inner-classes
    final class KeypadClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            // Back removes the last character. On empty text it does nothing and skips the redraw.
            if (v.getId() == R.id.btn_back) {//delete last digit
                if (hexText.length() > 0) {
                    hexText = hexText.substring(0, hexText.length() - 1);
                    updateDisplay();
                }
            } else {//append items
                // Keys append only while fewer than six characters are held. For example, "ab12c"
                // plus key 3 gives "ab12c3", and further presses are ignored. The appended text is
                // the key's label, so every key except back must be a TextView.
                if (hexText.length() < 6) {
                    TextView key = (TextView) v;
                    hexText = hexText + key.getText();
                    updateDisplay();
                }
            }
        }
    }
}
