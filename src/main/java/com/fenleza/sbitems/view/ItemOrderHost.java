/*
 * An action callback that also supplies the button bar holding the item order actions.
 */
package com.fenleza.sbitems.view;

import com.fenleza.common.widget.ActionCallback;
import com.fenleza.common.widget.ViewButtonHolder;

public interface ItemOrderHost extends ActionCallback {
	public ViewButtonHolder getItemBar();
}
