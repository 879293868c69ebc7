/*
 * Turns tab ids into display labels for the style tabs, mapping 0 to text, 1 to border and 2 to
 * shadow.
 */
package com.fenleza.shadow.labels;

import android.content.res.Resources;

import com.fenleza.wps.R;

import java.util.ArrayList;

public final class LabelNames {
	/**
	 * Clears labels first, then appends one string per known id in tab order; unknown ids add
	 * nothing, so labels can end up shorter than tabs.
	 */
	public static void fillLabels(ArrayList<Integer> tabs, ArrayList<String> labels, Resources resources){
		labels.clear();
		for (int i=0; i<tabs.size(); ++i){
			final int pos = tabs.get(i);
			switch (pos){
				case 0:
					labels.add(resources.getString(R.string.text));
					break;
				case 1:
					labels.add(resources.getString(R.string.border));
					break;
				case 2:
					labels.add(resources.getString(R.string.shadow));
					break;
			}//..~switch (pos)
		}//..~for i
	}//..~fillLabels()
}//..LabelNames
