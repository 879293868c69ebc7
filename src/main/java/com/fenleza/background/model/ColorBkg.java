package com.fenleza.background.model;

import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.color.gradient.IndexedGradient;
import com.fenleza.color.gradient.SolidColor;

/**
 * A background represented by a solid color or a color gradient.
 * <p>
 *     if it's a solid color, use SolidColor as color spec.<br>
 *     if it's a color gradient, use IndexedGradient as color spec.
 * </p>
 */
public class ColorBkg extends Background {
	/**
	 * Holds either a SolidColor or an IndexedGradient; each setter replaces it when it is of the
	 * other kind or null.
	 */
	public ColorStyle colorSpec = null;



	//== Overrides.
	@Override
	public final int getType(){
		// Type 0 marks a color background; Background.isColor tests for this value.
		return 0;
	}



	//== 1. Initiation.
	public static ColorBkg createSolid(final int color) {
		final ColorBkg background = new ColorBkg();
		background.colorSpec = new SolidColor(color);
		return background;
	}
	public static ColorBkg createTinted(final  int color) {
		final ColorBkg background = new ColorBkg();
		background.colorSpec = IndexedGradient.create(color);
		return background;
	}
	public static ColorBkg createGradient(final int index, final float w, final float h) {
		final ColorBkg background = new ColorBkg();
		background.colorSpec = IndexedGradient.createSized(index, w, h);
		return background;
	}

	/**
	 * Instances come only from the factories, so colorSpec is always set once creation returns.
	 */
	private ColorBkg() {}



	//== 2. APIs.
	//-- Data setter.
	public final boolean setSolidColor(final int color) {
		boolean changed;
		// Returns true only when the stored color differs, or when a new SolidColor replaces a
		// gradient or null.
		if ( ColorStyle.isMonochrome(colorSpec) ) {
			//-- an existing solid color, changed?
			if ( ( (SolidColor)colorSpec ).color != color ) {
				( (SolidColor)colorSpec ).color = color;
				changed = true;
			} else {
				//unchanged.
				changed = false;
			}
		} else {
			//-- 1. not existing & must a new.
			//-- 2. not a solid color.
			colorSpec = new SolidColor(color);
			changed = true;
		}
		return changed;
	}

	public final boolean setGradient(final int gradientIndex, final float boundsWidth, final float boundsHeight) {
		boolean changed;
		// Only the index is compared. The same index with new bounds returns false, and the
		// gradient keeps its old bounds.
		if ( ColorStyle.isGradation(colorSpec) ) {
			//-- an existing gradient, changed?
			if ( ( (IndexedGradient)colorSpec ).index != gradientIndex) {
				( (IndexedGradient)colorSpec ).setIndex(gradientIndex, boundsWidth, boundsHeight);
				changed = true;
			} else {
				//unchanged.
				changed = false;
			}
		} else {
			//-- 1. not existing & must a new.
			//-- 2. not a gradient.
			colorSpec = IndexedGradient.createSized(gradientIndex, boundsWidth, boundsHeight);
			changed = true;
		}
		return changed;
	}



	//== 7. Background data.
	@Override
	public final void  release() {/*Nothing to release.*/}
}
