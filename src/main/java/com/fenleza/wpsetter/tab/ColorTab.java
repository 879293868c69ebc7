/*
 * Supplies the color tab's drawings for the shared image diagram: a sunburst icon scaled to 0.72
 * as the source, clipboard icons built with 4 and 0 as the result and the container, and the color
 * label for the go button.
 */
package com.fenleza.wpsetter.tab;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.fenleza.common.fragment.ImageDiagramFragment;
import com.fenleza.common.icons.ClipboardIcon;
import com.fenleza.common.icons.SunburstIcon;
import com.fenleza.wps.R;

public class ColorTab extends ImageDiagramFragment {
	
	//** abstract methods
	@Override
	public final Drawable getSourceDrawable() {
		SunburstIcon sunburstIcon = new SunburstIcon();
		sunburstIcon.setScale(0.72f);
		return sunburstIcon;
	}

	@Override
	public final void setGoLabel(TextView goLabel) {
		goLabel.setText(R.string.color);
	}

	@Override
	public final Drawable getResultDrawable() {
		return new ClipboardIcon(4);
	}

	@Override
	public final Drawable getContainerDrawable() {
		return new ClipboardIcon(0);
	}
	
}// ColorTab
