/*
 * Supplies the collage tab's drawings for the shared image diagram: a pictures icon scaled to 0.72
 * as the source, clipboard icons built with 5 and 0 as the result and the container, and the
 * collage label for the go button.
 */
package com.fenleza.wpsetter.tab;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.fenleza.common.fragment.ImageDiagramFragment;
import com.fenleza.common.icons.ClipboardIcon;
import com.fenleza.common.icons.PicturesIcon;
import com.fenleza.wps.R;

public class CollageTab extends ImageDiagramFragment {
	
	//** abstract methods
	@Override
	public final Drawable getSourceDrawable() {
		PicturesIcon picturesIcon = new PicturesIcon();
		picturesIcon.setScale(0.72f);
		return picturesIcon;
	}

	@Override
	public final void setGoLabel(TextView goLabel) {
		goLabel.setText(R.string.collage);
	}

	@Override
	public final Drawable getResultDrawable() {
		return new ClipboardIcon(5);
	}

	@Override
	public final Drawable getContainerDrawable() {
		return new ClipboardIcon(0);
	}
	
}// CollageTab
