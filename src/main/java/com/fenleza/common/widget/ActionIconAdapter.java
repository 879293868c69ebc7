/*
 * Supplies four action icons to an ActionLayer. getCount reports the length of the order table,
 * and bindView maps a position through that table to an icon type. It builds that type's drawable
 * on first use, shows it in the ImageView and tags the view with the type. Types 0 and 1 use
 * upload icons and types 2 and 3 use tool icons, with the odd types turned 180 degrees.
 */
package com.fenleza.common.widget;

import android.widget.ImageView;

import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.ToolIcon;
import com.fenleza.common.icons.UploadIcon;

public class ActionIconAdapter implements ActionLayer.ActionAdapter {

//Own Variables
	private IconStateDrawable rectIcon = null;
	private IconStateDrawable roundIcon = null;
	private IconStateDrawable roundIconFlipped = null;
	private IconStateDrawable rectIconFlipped = null;
	private int[] order = null;

//Constructors
	public ActionIconAdapter() {
		// Position to type: position 1 shows type 2 and position 3 shows type 1.
		order = new int[]{0, 2, 3, 1};
	}

//Override Methods
	@Override
	public final int getCount() {
		return order != null ? order.length : 0;
	}

	@Override
	public final void bindView(ImageView image, int position) {
		final int iType = order[position];
		IconStateDrawable icon;

		switch(iType){
			case 0:
				rectIcon = (rectIcon != null) ? rectIcon :
					new IconStateDrawable(new UploadIcon(), new UploadIcon(), new UploadIcon(), 0.85f, 0.7225f, 0.85f);
				icon = rectIcon;
				break;
			case 1:
				if (rectIconFlipped == null) {
					rectIconFlipped = new IconStateDrawable(new UploadIcon(), new UploadIcon(), new UploadIcon(), 0.85f, 0.7225f, 0.85f);
					rectIconFlipped.setRotation(180);
				}
				icon = rectIconFlipped;
				break;
			case 2:
				roundIcon = (roundIcon != null) ? roundIcon :
					new IconStateDrawable(new ToolIcon(), new ToolIcon(), new ToolIcon(), 0.85f, 0.7225f, 0.85f);
				icon = roundIcon;
				break;
			case 3:
				if (roundIconFlipped == null) {
					roundIconFlipped = new IconStateDrawable(new ToolIcon(), new ToolIcon(), new ToolIcon(), 0.85f, 0.7225f, 0.85f);
					roundIconFlipped.setRotation(180);
				}
				icon = roundIconFlipped;
				break;
			default:
				icon = null;
				break;
		}

		image.setImageDrawable(icon);
		// The tag holds the type, not the position, so a click handler reading it gets 2 for
		// position 1.
		image.setTag(iType);
	}
}
