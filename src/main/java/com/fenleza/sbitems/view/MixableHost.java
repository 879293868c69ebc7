/*
 * An item-order host that also exposes the mixable panel's dependencies and its toggle controller.
 */
package com.fenleza.sbitems.view;

import com.fenleza.common.widget.PanelDependencies;
import com.fenleza.common.widget.ToggleController;

public interface MixableHost extends ItemOrderHost {
	public PanelDependencies getMixableBar();
	public ToggleController getMixableSet();
}
