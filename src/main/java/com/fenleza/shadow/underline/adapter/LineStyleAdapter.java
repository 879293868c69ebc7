/*
 * List adapter whose icon for each index is the "A" preview letter of the line style
 * LineStyleFactory builds for that index; unknown indices show the no-line letter.
 */
package com.fenleza.shadow.underline.adapter;

import android.content.res.Resources;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.shadow.underline.factory.LineStyleFactory;

public final class LineStyleAdapter extends SelectableListAdapter {
	public LineStyleAdapter(Resources resources) {
		super(resources);
	}

	@Override
	public final IconDrawable createIcon(int index) {
		return LineStyleFactory.create(index).createLetter();
	}
}
