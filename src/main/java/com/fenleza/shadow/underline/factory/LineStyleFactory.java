/*
 * Builds a new line style on each call from its type: 0 none, 1 single, 2 double; any other type
 * falls back to no line.
 */
package com.fenleza.shadow.underline.factory;

import com.fenleza.shadow.underline.style.DoubleLineStyle;
import com.fenleza.shadow.underline.style.LineStyle;
import com.fenleza.shadow.underline.style.NoLineStyle;
import com.fenleza.shadow.underline.style.SingleLineStyle;

public final class LineStyleFactory {
	public static LineStyle create(int type){
		switch (type){
			case 0:
				return new NoLineStyle();
			case 1:
				return new SingleLineStyle();
			case 2:
				return new DoubleLineStyle();
		}
		return new NoLineStyle();
	}
}
