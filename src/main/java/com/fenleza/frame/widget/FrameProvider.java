package com.fenleza.frame.widget;

import com.fenleza.shape.PathShape;

/**
 * A provider of a frame
 */
public interface FrameProvider
{
	/**
	 * Returns the current frame, or null when none is chosen. FrameSelectorPanel then falls back
	 * to kind 200.
	 */
	PathShape getFrame();
}
