/*
 * Sets up a title bar with a back arrow, a picker view that starts disabled, a label, and a done
 * button that contains an image child and a text child. Listeners are attached through setters,
 * and setDoneIcon later swaps the done image and relabels the button.
 */
package com.fenleza.common.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.wps.R;

public final class DoneTitleBar {
	protected ImageView backButton  = null;
	protected View      pickerButton= null;
	protected TextView  label       = null;
	protected View      doneButton  = null;
	
	/**
	 * constructor
	 */
	public DoneTitleBar(View v) {
		/*
		 * init views
		 */
		backButton  = (ImageView)v.findViewById(R.id.btn_back);
		pickerButton= v.findViewById(R.id.btn_picker);
		label       = (TextView)v.findViewById(R.id.label);
		doneButton  = v.findViewById(R.id.btn_done);
		
		IconStateDrawable backIconDrawable = new IconStateDrawable(
			new BackArrowIcon(), new BackArrowIcon(), new BackArrowIcon()
			,	0.8f, 0.68f, 0.8f
		);
		backButton.setImageDrawable( backIconDrawable );
		
		// The picker starts disabled here, and nothing in this class enables it again.
		pickerButton.setEnabled(false);
		
		/*
		 * set done icon and label of the button
		 */
		CheckIcon checkIcon = new CheckIcon();
		// The check icon is drawn at 1.1 scale, and the button text starts as the done string.
		checkIcon.setScale(1.1f);
		((ImageView)doneButton.findViewById(R.id.image_done)).setImageDrawable(checkIcon);
		((TextView )doneButton.findViewById(R.id.label_done)).setText( R.string.done );
	}
	
	/*
	 * setting
	 */
	public final void setBackClickListener(View.OnClickListener onClickListener) {
		backButton.setOnClickListener(onClickListener);
	}
	public final void setLabelToCollage() {
		label.setText(R.string.collage);
	}
	public final void setDoneClickListener(View.OnClickListener onClickListener) {
		doneButton.setOnClickListener(onClickListener);
	}
	/**
	 * Replaces the done image with the given drawable and switches the text to the save string;
	 * both children are looked up again on each call.
	 */
	public final void setDoneIcon(Drawable drawable) {
		((ImageView)doneButton.findViewById(R.id.image_done)).setImageDrawable(drawable);
		((TextView )doneButton.findViewById(R.id.label_done)).setText( R.string.save );
	}
	
}
