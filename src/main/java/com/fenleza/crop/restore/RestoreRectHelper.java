/*
 * Maps a rect through a rotation state and two flips into dst. Each state case swaps and negates
 * coordinates, and the flip fields multiply them as signs. The edges are then reordered so dst is
 * normalised. The results can be negative, so dst is in a rotated frame rather than view
 * coordinates.
 */
package com.fenleza.crop.restore;

import android.graphics.Rect;

import com.fenleza.common.util.DebugLog;

public final class RestoreRectHelper {
	public static void computeRestoreDst(Rect src, int flipHorizontal, int flipVertical, int rotationState, Rect dst) {
		DebugLog.verbose("CheckRestore", "setupDstByClipAndRotate()...");
		int left=0, right=0, top=0, bottom=0;
		switch (rotationState) {
			case 0:
				left   = src.left   * flipHorizontal;
				right  = src.right  * flipHorizontal;
				top    = src.top    * flipVertical;
				bottom = src.bottom * flipVertical;
				break;
				
			case 1:
				left   =  src.top    * flipHorizontal;
				right  =  src.bottom * flipHorizontal;
				top    = -src.right  * flipVertical  ;
				bottom = -src.left   * flipVertical  ;
				break;
					
			case 2:
				left   = -src.right  * flipHorizontal;
				right  = -src.left   * flipHorizontal;
				top    = -src.bottom * flipVertical  ;
				bottom = -src.top    * flipVertical  ;
				break;
				
			case 3:
				left   = -src.bottom * flipHorizontal;
				right  = -src.top    * flipHorizontal;
				top    =  src.left   * flipVertical  ;
				bottom =  src.right  * flipVertical  ;
				break;
		}
				
		// A negation or a -1 flip reverses edge order; e.g. state 0 with flipHorizontal -1 on
		// (10,20,30,40) gives left -10, right -30, swapped to (-30,20,-10,40). Unknown states
		// leave all zeros.
		if (left > right) {
			int temp = left;
			left = right;
			right = temp;
		}
		if (top > bottom) {
			int temp = top;
			top = bottom;
			bottom = temp;
		}
		dst.set(left, top, right, bottom);
		DebugLog.verbose("CheckRestore", "dst = (" + left + ", " + top + ", " + right + ", " + bottom + ")");
	}
}
