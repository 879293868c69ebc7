/*
 * Holds the inputs for drawing a background: a zoom widget, a Background and a frame shape, plus
 * numeric settings. The constructor stores the three references and fills the numeric fields with
 * fixed defaults.
 */
package com.fenleza.background;

import com.fenleza.background.model.Background;
import com.fenleza.common.widget.ZoomLevel;
import com.fenleza.shape.PathShape;

public final class BackgroundParams {
	public ZoomLevel widget = null;
	public Background bkg = null;
	public PathShape frame = null;
	
	public float sizeRatio;
	public float offset;
	public float margin;
	public int shadowRadius;
	public int type;

	public BackgroundParams (ZoomLevel widget, Background bkg, PathShape frame) {
		this.widget = widget;
		this.bkg = bkg;
		this.frame = frame;
		
		sizeRatio = 0.25f;
		offset = 0;
		margin = 0.15f;
		shadowRadius = 25;
		type = 0;
	}
}
