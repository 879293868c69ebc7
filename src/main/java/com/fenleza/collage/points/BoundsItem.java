/*
 * Crop state for a bounds shape that ControlPointLayer creates; the package-private constructor
 * keeps creation inside this package.
 */
package com.fenleza.collage.points;

import com.fenleza.crop.grid.CropState;

public final class BoundsItem
extends CropState
{
    BoundsItem() {}
}
