/*
 * Wraps one package-private int; createDefault starts it at 0.
 */
package com.fenleza.common.widget;

public final class ValueHolder {

	int value = 0;

	public static ValueHolder createDefault () {
		return new ValueHolder (0);
	}

	ValueHolder (int pValue) {
		value = pValue;
	}

}
