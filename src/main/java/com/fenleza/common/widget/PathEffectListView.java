package com.fenleza.common.widget;

/**
 * The list of path effects (dash patterns) an item's line can take; a click reports the chosen
 * pattern's index.
 */
public final class PathEffectListView {
	public interface OnItemClickListener {
		void onItemClick(int index);
	}
}
