/*
 * Wraps three ScalableShapeDrawables in a StateListDrawable for the pressed, selected and normal
 * states, keeping each at scale 1.
 */
package com.fenleza.common.icons;

import android.graphics.drawable.StateListDrawable;

public final class ScaledStateDrawable extends StateListDrawable {
	private ScalableShapeDrawable normalDrawable = null;
	private ScalableShapeDrawable pressedDrawable = null;
	private ScalableShapeDrawable selectedDrawable = null;

	private float normalScale;
	private float pressedScale;
	private float selectedScale;

	public ScaledStateDrawable(ScalableShapeDrawable normalStateDrawable,
							   ScalableShapeDrawable pressedStateDrawable,
							   ScalableShapeDrawable selectedStateDrawable) {
		super();

		// 1. 初始化
		normalDrawable = normalStateDrawable;
		pressedDrawable = pressedStateDrawable;
		selectedDrawable = selectedStateDrawable;
		normalScale = 1.0f;
		pressedScale = 1.0f;
		selectedScale = 1.0f;

		// All three drawables are used without null checks, so none may be null.
		normalDrawable.setScale(normalScale);
		pressedDrawable.setScale(pressedScale);
		selectedDrawable.setScale(selectedScale);

		// 2. 按照按键状态添加对应图片
		this.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
		// Pressed is added first, so it wins when a view is both pressed and selected. The empty
		// set added last matches any other state.
		this.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
		this.addState(new int[]{}, normalDrawable); // 最低优先级
	}
}
