package com.fenleza.common.widget;

public final class ZoomLevel {

//Own Variables
	int maxLevel = 100;		   //the number of steps on scale
	/**
	 * With maxLevel 100 each level adds 0.01, so level 50 gives a zoom value of 1.5.
	 */
	float step = 1.0f/maxLevel;  //the step value
	public int mode = MODE_FROM_REAL;   //the preview/real mode, FROM_PREVIEW, FROM_REAL
	public int type = -1;
	public int level = 0;  //the zoom level

	static final int MODE_FROM_REAL = 1;
	static final int MODE_FROM_PREVIEW = 0;

//Constructors
	public ZoomLevel() {
		maxLevel = 100;
		step = 1.0f / maxLevel;
		mode = MODE_FROM_REAL;
		type = -1;
		level = 0;
	}

//Copy Constructor
	private ZoomLevel(ZoomLevel src) {
		maxLevel = src.maxLevel;
		step = src.step;
		mode = src.mode;
		level = src.level;
		type = src.type;
	}

//Own Methods
	//[get]
	public final float getFactor() {
		float factor = 1f;
		// type -1: no preset ratio, the factor comes from the zoom level
		final float value = (type != -1) ? RatioPresets.getRatioValue(type) : (1f + step * level);

		// FROM_REAL inverts the value (1.5 gives about 0.667), FROM_PREVIEW uses it as is; any
		// other mode yields 1.
		if (mode == MODE_FROM_REAL) {
			factor = 1.0f/value;
		}else if (mode == MODE_FROM_PREVIEW) {
			factor = value/1.0f;
		}

		return factor;
	}

//Override Methods
	@Override
	public final Object clone() {
		// All fields are primitives, so the clone shares nothing with this object.
		return new ZoomLevel(this);
	}
}
