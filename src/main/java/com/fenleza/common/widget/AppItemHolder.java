/*
 * Holds the icon and label views of one app list item, looked up once by id in the constructor so
 * later binding reuses them instead of searching the item view again.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.wps.R;

public final class AppItemHolder {
    //data
    public View itemView = null;
	public ImageView appIcon = null;
	public TextView appLabel = null;

	//constructors
	public AppItemHolder (View pView) {
		itemView = pView;

		//UI
		appIcon = (ImageView)itemView.findViewById (R.id.img_app);
		appLabel = (TextView) itemView.findViewById (R.id.label_app);

		//set icon width from the banner height
		final RelativeLayout.LayoutParams appIconLayoutParams = (RelativeLayout.LayoutParams) appIcon.getLayoutParams ();
		// The icon is made as wide as the banner is tall; the cast above needs the icon's parent
		// in the item layout to be a RelativeLayout.
		appIconLayoutParams.width = BannerAdLoader.getBannerHeightPx (itemView.getResources ());
		appIcon.setLayoutParams (appIconLayoutParams);
	}
}
