/*
 * Supplies the image tab's drawings for the shared image diagram: a picture icon scaled to 0.8 as
 * the source, clipboard icons built with 1 and 0 as the result and the container, and the image
 * label for the go button.
 */
package com.fenleza.wpsetter.tab;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.fenleza.common.fragment.ImageDiagramFragment;
import com.fenleza.common.icons.ClipboardIcon;
import com.fenleza.common.icons.PictureIcon;
import com.fenleza.wps.R;

public class ImageTab extends ImageDiagramFragment {
	
	//** abstract methods
	@Override
	public final Drawable getSourceDrawable() {
		PictureIcon pictureIcon = new PictureIcon();
		pictureIcon.setScale(0.8f);
		return pictureIcon;
	}

	@Override
	public final void setGoLabel(TextView goLabel) {
		goLabel.setText(R.string.image);
	}

	@Override
	public final Drawable getResultDrawable() {
		return new ClipboardIcon(1);
	}

	@Override
	public final Drawable getContainerDrawable() {
		return new ClipboardIcon(0);
	}
	
}// ImageTab
