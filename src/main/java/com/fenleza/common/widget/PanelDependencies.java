/*
 * Groups the host controller and resources handed to panels; zoomAdapter starts null and is left
 * for callers to assign.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;

public final class PanelDependencies {
	public Resources                    resources         =  null;
	public EditorBarsController         host              =  null;
	public ZoomMenuAdapter              zoomAdapter       =  null;

	public PanelDependencies(EditorBarsController host, Resources resources) {
		this.host = host;
		this.resources = resources;
	}

}
