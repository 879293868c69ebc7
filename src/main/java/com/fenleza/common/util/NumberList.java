/*
 * Replaces a list's contents with the strings "1" to size; a size of 0 or less leaves it empty.
 */
package com.fenleza.common.util;

import java.util.ArrayList;

public final class NumberList {
	public static void fillNumbers(ArrayList<String> numberList, int size) {
		numberList.clear();
		for (int i = 0; i < size; ++i) {
			numberList.add(String.valueOf(i + 1));
		}
	}
}
