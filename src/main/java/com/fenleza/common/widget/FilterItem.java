/*
 * Holds the editing state for one image: filter type, colour-matrix settings, the ColorFilter
 * built from them, brightness, flip signs, quarter-turn rotation and crop rect. copy and clone go
 * through a private constructor that duplicates the mutable parts and rebuilds the ColorFilter
 * from the copied settings. The public constructor leaves colorFilter null until updateColorFilter
 * is called.
 */
package com.fenleza.common.widget;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;

import com.fenleza.filter.util.ColorFilterHelper;
import com.fenleza.filter.widget.ColorMatrixParams;

/**
 * A filter item: effect type, colour matrix settings, flip, rotation and crop rect.
 */

public final class FilterItem {

  private ColorMatrixParams       filterSettings      = null;
  public  ColorFilter             colorFilter         = null;
  public  int                     brightness          = 0;
  /**
   * A flip is stored as a sign, where 1 means not flipped and -1 means flipped. Toggling
   * multiplies by -1, so the value stays at ±1.
   */
  public  int                     flipHorizontal      = 1;
  public  int                     flipVertical        = 1;
  /**
   * Holds the rotation state as 0 to 3 quarter turns.
   */
  protected ValueHolder           rotation            = ValueHolder.createDefault();
  public  String                  name                = null;
  public  IntSize                 adjustments         = new IntSize();
  public  Rect                    cropRect            = null;

  /**
   * -1 means no filter type has been chosen. It is passed unchanged to
   * ColorFilterHelper.getColorMatrix.
   */
  public int    filterType       = -1;

  public FilterItem(final String name, final IntSize adjustments) {
    this.name        = new String(name);
    this.adjustments = new IntSize (adjustments);

    this.filterType       = -1;
    this.filterSettings   = ColorMatrixParams.create();
    this.colorFilter      = null;
    this.brightness       = 0;
    this.flipHorizontal   = 1;
    this.flipVertical     = 1;
    this.rotation        = ValueHolder.createDefault();
  }

  private FilterItem(final FilterItem src) {
    this.name        = new String(src.name);
    this.adjustments = new IntSize(src.adjustments);

    this.filterType       = src.filterType;
    this.filterSettings   = ColorMatrixParams.copyOf(src.filterSettings);
    // This must come after filterType and filterSettings are copied, because updateColorFilter
    // reads both of them.
    this.updateColorFilter();
    
    this.brightness       = src.brightness;

    this.flipHorizontal  = src.flipHorizontal;
    this.flipVertical   = src.flipVertical;
    
    this.cropRect = src.cropRect != null ? new Rect(src.cropRect) : null;
    
    // A new ValueHolder is made so that rotating the copy leaves the source's rotation unchanged.
    this.rotation = new ValueHolder(src.rotation.value);
  }

  @Override
  public Object clone() {
    return copy();
  }
  
  public FilterItem copy(){
    return new FilterItem(this);
  }

  /*
    Combines the effect matrix of the filter type with the settings matrix.
  */
  public void updateColorFilter(){
    ColorMatrix cm0 = new ColorMatrix(ColorFilterHelper.getColorMatrix(this.filterType));
    ColorMatrix cm1 = new ColorMatrix(this.filterSettings.matrix);

    // postConcat changes cm0 in place, so the result applies the filter-type matrix first and then
    // the settings matrix.
    cm0.postConcat(cm1);

    this.colorFilter = new ColorMatrixColorFilter(cm0);
  }
  
  public ColorMatrixParams getFilterSettings() {
    // If the settings are null, default settings are created and kept, so the caller never gets
    // null.
    this.filterSettings = this.filterSettings != null ? this.filterSettings : ColorMatrixParams.create();

    return this.filterSettings;
  }

  public void setFilterSettings(final ColorMatrixParams filterSettings) {
    this.filterSettings = ColorMatrixParams.copyOf(filterSettings);
  }
  
  public void toggleFlipHorizontal() {
    // The value toggles between 1 and -1.
    this.flipHorizontal *= -1;
  }

  public void toggleFlipVertical() {
    this.flipVertical *= -1;
  }

  public boolean isFlippedHorizontal() {
    return this.flipHorizontal == -1;
  }
  
  public boolean isFlippedVertical() {
    return this.flipVertical == -1;
  }

  public void rotate() {
    // Each call steps the state 0→1→2→3→0. A state outside 0 to 3 stays as it is.
    switch (this.rotation.value) {
    case 0: this.rotation.value = 1; break;
    case 1: this.rotation.value = 2; break;
    case 2: this.rotation.value = 3; break;
    case 3: this.rotation.value = 0; break;
    default: break;
    }
  }

  public int getRotationState() {
    return this.rotation.value;
  }

  /**
   * Maps the state to degrees in quarter turns, for example state 2 gives 180. Any other value
   * gives 0.
   */
  public int getRotationDegrees() {
    switch (this.rotation.value) {
    case 0: return 0;
    case 1: return 90;
    case 2: return 180;
    case 3: return 270;
    default: return 0;
    }
  }

  public void setCropRect(final Rect rect) {
    if (rect != null) {
      if (this.cropRect == null) {
        this.cropRect = new Rect();
      }
      // The existing Rect is reused and its values are copied, so later changes to the caller's
      // rect don't reach this item.
      this.cropRect.set(rect);
    } else {
      this.cropRect = null;
    }
  }

}
