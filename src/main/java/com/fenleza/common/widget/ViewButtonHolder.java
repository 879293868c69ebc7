/*
 * Keeps an EditorBarsController and one ActionIconAdapter, created lazily. setClickListener hands
 * that adapter and the given listener to the controller, and repeated calls reuse the same
 * adapter.
 */
package com.fenleza.common.widget;

import android.view.View;

public final class ViewButtonHolder {
	public EditorBarsController    	controller 	= null;
	protected ActionIconAdapter			iconAdapter	= null;

	public ViewButtonHolder (EditorBarsController pController) {
		controller = pController;
	}

	public final void setClickListener (View.OnClickListener pListener) {
		if (iconAdapter == null) {
			iconAdapter = new ActionIconAdapter ();
		}
		controller.setActionLayerAdapter (iconAdapter, pListener);
	}
}
