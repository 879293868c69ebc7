/*
 * Holds what one tool entry shows: icon bitmap, drawable id, label, hint and color, all in public
 * mutable fields.
 */
package com.fenleza.common.util;

import android.graphics.Bitmap;

import com.fenleza.wps.R;

public final class ToolItems {
	/*
	 * The public static class
	 */
	public static final class ToolItem {//class ToolItem
		public Bitmap icon;
		public int iconRes;
		public String label;
		public String hint;
		public int color;
		/*
		 * Constructor
		 */
		public ToolItem(
				Bitmap icon,
				String label,
				String hint) {
			super();
			//
			this.icon = icon;
			// iconRes and color are not constructor parameters, so every item starts with the same
			// drawable and color until a caller reassigns them.
			iconRes = R.drawable.action_ic_wp_setter_2;
			this.label = label;
			this.hint = hint;
			
			this.color = 0xFF0090FF;
		}
	}//class ToolItem
}
