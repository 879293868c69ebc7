/*
 * A selectable list model whose item icons are dashed-circle drawables built from each item's
 * type.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;

import com.fenleza.common.icons.DashedCircleIcon;
import com.fenleza.common.icons.IconDrawable;

public final class RatioPresetList extends SelectableListAdapter {
	public RatioPresetList (Resources pResources) {
		super (pResources);
	}

	@Override
	protected final IconDrawable createIcon (int pType) {
		return DashedCircleIcon.initPaints (pType);
	}
}
