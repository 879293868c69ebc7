/*
 * Supplies an ActionLayer with two toggle buttons, ids 0 and 1, that both start unchecked.
 * bindView gives each ImageView a lazily built drawable that is reused on later binds, tags the
 * view with its id, and sets it selected from checkedStates. checkedStates is package-visible so
 * that callers in this package can flip states by tag.
 */
package com.fenleza.common.widget;

import android.util.SparseArray;
import android.widget.ImageView;

import com.fenleza.common.icons.FlipTriangleIcon;
import com.fenleza.common.icons.IconStateDrawable;

/**
 * class to provide the drawables and checked states of two toggle action buttons in layer
 */
public class ToggleDrawableProvider implements ActionLayer.ActionAdapter {

	private IconStateDrawable firstDrawable = null;
	private IconStateDrawable secondDrawable = null;

	private int[] itemIds = null;
	SparseArray<Boolean> checkedStates = null;

	public ToggleDrawableProvider() {
		itemIds = new int[] {0, 1};

		checkedStates = new SparseArray<Boolean>();
		for (int id : itemIds) {
			checkedStates.put(id, false);
		}
	}

	@Override
	public final int getCount() {
		return itemIds != null ? itemIds.length : 0;
	}

	@Override
	public final void bindView(ImageView imageView, int index) {
		// With itemIds {0, 1}, index 1 maps to id 1, which selects the second drawable.
		final int itemId = itemIds[index];
		IconStateDrawable iconStateDrawable = null;
		switch (itemId) {
			case 0: {
				firstDrawable = firstDrawable == null
						? new IconStateDrawable(new FlipTriangleIcon(1), new FlipTriangleIcon(1), new FlipTriangleIcon(1), 0.7f, 0.595f, 0.7f)
						: firstDrawable;
				iconStateDrawable = firstDrawable;
			} break;
			case 1: {
				secondDrawable = secondDrawable == null
						? new IconStateDrawable(new FlipTriangleIcon(2), new FlipTriangleIcon(2), new FlipTriangleIcon(2), 0.7f, 0.595f, 0.7f)
						: secondDrawable;
				iconStateDrawable = secondDrawable;
			} break;
		}

		imageView.setImageDrawable(iconStateDrawable);
		// The tag carries the id, so a click handler can tell which button was hit.
		imageView.setTag(itemId);
		// An id missing from the array counts as unchecked.
		imageView.setSelected(checkedStates.get(itemId, false));
	}
}
