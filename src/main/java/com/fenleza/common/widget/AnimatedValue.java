/*
 * Scales an integer by a step: update stores current*step*0.001 in scaledValue, so 100 at step 1
 * gives 0.1.
 */
package com.fenleza.common.widget;

public final class AnimatedValue {
	public int max = 0;
	private float unitScale = 0.0f;
	public int current = 0;
	public float scaledValue = 0.0f;

	{
		max = 100;
		unitScale = 0.001f;//to convert [0, 100] to [0.00, 0.10]
	}

	public AnimatedValue(int current) {
		this.current = current;
	}

	public final void update(float step) {
		scaledValue = current*step*unitScale;
	}
}
