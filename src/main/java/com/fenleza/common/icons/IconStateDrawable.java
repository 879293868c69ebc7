/*
 * Wraps two or three IconDrawables in a StateListDrawable, so a view shows a pressed icon, an
 * optional selected icon or a normal icon. The constructor stores each icon's base scale and
 * applies it. setRotation and scaleUp then change all stored icons at once.
 */
package com.fenleza.common.icons;

import android.graphics.drawable.StateListDrawable;

public final class IconStateDrawable extends StateListDrawable {
	private IconDrawable normalIcon = null;
	private IconDrawable pressedIcon = null;
	private IconDrawable selectedIcon = null;

	private float normalScale;
	private float pressedScale;
	private float selectedScale;

	public IconStateDrawable(final IconDrawable normalStateDrawable,
							 final IconDrawable pressedStateDrawable,
							 final IconDrawable selectedStateDrawable,
							 final float normalScale,
							 final float pressedScale, final float selectedScale) {
		super();

		// 1. 初始化
		normalIcon = normalStateDrawable;
		pressedIcon = pressedStateDrawable;
		selectedIcon = selectedStateDrawable;
		this.normalScale = normalScale;
		this.pressedScale = pressedScale;
		this.selectedScale = selectedScale;

		// The normal and pressed icons are used without null checks, so neither may be null. The
		// selected icon may be null, in which case it is left out.
		normalIcon.setScale(this.normalScale);
		pressedIcon.setScale(this.pressedScale);
		if (selectedIcon!=null)selectedIcon.setScale(this.selectedScale);

		// 2. 按照按键状态添加对应图片
		this.addState(new int[]{android.R.attr.state_pressed}, pressedIcon);
		// State sets are matched in the order they are added and the first match wins. Pressed
		// therefore beats selected, and the empty set added last matches any state.
		if (selectedIcon!=null)this.addState(new int[]{android.R.attr.state_selected}, selectedIcon);
		this.addState(new int[]{}, normalIcon); // 最低优先级
	}

	public final void setRotation(final int rotation) {
		if (normalIcon!=null)normalIcon.rotation = rotation;
		if (pressedIcon!=null)pressedIcon.rotation = rotation;
		if (selectedIcon!=null)selectedIcon.rotation = rotation;
	}

	/**
	 * Each scale is 1.1 times its stored base, not the current scale, so repeated calls stay at
	 * 1.1; for example, a base of 0.9 becomes 0.99.
	 */
	public final void scaleUp() {
		if (normalIcon!=null)normalIcon.setScale(1.1f * normalScale);
		if (pressedIcon!=null)pressedIcon.setScale(1.1f * pressedScale);
		if (selectedIcon!=null)selectedIcon.setScale(1.1f * selectedScale);
	}
}
