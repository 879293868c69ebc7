/*
 * Adapter that turns each frame kind into a list icon: FrameFactory builds the shape for the kind,
 * and the shape's own painter drawable becomes the icon.
 */
package com.fenleza.frame.widget;

import android.content.res.Resources;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.frame.factory.FrameFactory;
import com.fenleza.shape.PathShape;

public final class FramePreviewWidget extends SelectableListAdapter
{
	public FramePreviewWidget(Resources res)
	{
		super(res);
	}

	@Override
	public final IconDrawable createIcon(int frameKind)
	{
		final PathShape frameShape = FrameFactory.createFrame(frameKind);
		return frameShape.createPainter();
	}
}
