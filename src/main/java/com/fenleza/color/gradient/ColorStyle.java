/*
 * Gives every color style an int code from getStyle. The static checks compare that code with 0, 1
 * or 2 and return false for null, and StyleLabels turns a list of codes into display strings.
 */
package com.fenleza.color.gradient;

import android.content.res.Resources;

import com.fenleza.wps.R;

import java.util.ArrayList;

public abstract class ColorStyle {
	public abstract int getStyle();

//#########################
//#########################
//## labels of style types

	public static final class StyleLabels {
		public static void addLabels(
				final ArrayList<Integer> types,
				final ArrayList<String> items,
				final Resources res
		) {
			// Only codes 0 and 2 add a string and any other code is skipped, so items can end up
			// shorter than types and their indexes need not line up.
			for (int i=0; i < types.size(); i++) {
				final int t = types.get(i);
				switch (t) {
				case 0:
					items.add(res.getString(R.string.monochrome));
					break;
				case 2:
					items.add(res.getString(R.string.gradation));
					break;
				default:
					break;
				}
			}
		}
	}

//##################
//##################
//## static methods

	public static boolean isMonochrome(final ColorStyle style) {
		return style != null && style.getStyle() == 0;
	}
	public static boolean isHsv(final ColorStyle style) {
		return style != null && style.getStyle() == 1;
	}
	public static boolean isGradation(final ColorStyle style) {
		return style != null && style.getStyle() == 2;
	}
}
