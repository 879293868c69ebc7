/*
 * Supplies three ToolItem singletons, each describing another app by an icon drawable, a package
 * name and a name string resource. Each getter creates its instance on the first call and returns
 * that same object afterwards, so callers get one shared description per app.
 */
package com.fenleza.common.widget;

import com.fenleza.common.icons.CameraIcon;
import com.fenleza.common.icons.ColorPaletteIcon;
import com.fenleza.common.icons.CompositeIcon;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.wps.R;

public final class AppVariants {
	/**
	 * The first call creates the instance; every later call returns the same object, so the result
	 * may be compared by identity.
	 */
	public static ToolItem getPhotoFancieLite () {
		if (photoFancieLiteVariant == null) {
			photoFancieLiteVariant = new PhotoFancieLiteVariant ();
		}
		return photoFancieLiteVariant;
	}
	private static PhotoFancieLiteVariant photoFancieLiteVariant = null;
	final static class PhotoFancieLiteVariant extends ToolItem {
		/**
		 * The private constructor leaves the getter above as the only way to obtain this variant.
		 */
		private PhotoFancieLiteVariant () {
		}
		@Override
		public final IconDrawable createIcon () {
			return new CompositeIcon ();
		}
		@Override
		public final String getAppPackageName () {
			return "com.fenleza.photofancie.lite";
		}
		@Override
		public final int getAppNameResId () {
			return R.string.app_name__photofancie;
		}
	}

	public static ToolItem getPinstaphoto () {
		if (pinstaphotoVariant == null) {
			pinstaphotoVariant = new PinstaphotoVariant ();
		}
		return pinstaphotoVariant;
	}
	private static PinstaphotoVariant pinstaphotoVariant = null;
	final static class PinstaphotoVariant extends ToolItem {
		/**
		 * The private constructor leaves getPinstaphoto as the only way to obtain this variant.
		 */
		private PinstaphotoVariant () {
		}
		@Override
		public final IconDrawable createIcon () {
			return new CameraIcon ();
		}
		@Override
		public final String getAppPackageName () {
			return "com.fenleza.pinstaphoto";
		}
		@Override
		public final int getAppNameResId () {
			return R.string.app_name__pinstaphoto;
		}
	}

	public static ToolItem getSquare () {
		if (squareVariant == null) {
			squareVariant = new SquareVariant ();
		}
		return squareVariant;
	}
	private static SquareVariant squareVariant = null;
	final static class SquareVariant extends ToolItem {
		/**
		 * The private constructor leaves getSquare as the only way to obtain this variant.
		 */
		private SquareVariant () {
		}
		@Override
		public final IconDrawable createIcon () {
			return new ColorPaletteIcon ();
		}
		@Override
		public final String getAppPackageName () {
			return "com.fenleza.square";
		}
		@Override
		public final int getAppNameResId () {
			return R.string.app_name__square_output;
		}
	}
}
