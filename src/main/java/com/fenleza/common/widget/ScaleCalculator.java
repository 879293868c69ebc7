package com.fenleza.common.widget;

/**
 * Base class of a scale calculator.
 * <p></p>
 * Subclasses provide a unit scale, a base count and an initial index;
 * scales are computed as density * unit * (count + index).
 */

public abstract class ScaleCalculator {

  //a) density
  private float density = 0f;

  //b) unit scale
  protected abstract float getUnitScale();

  //c) base count and initial index
  public abstract int getBaseCount();
  public abstract int getInitialIndex();

  /**
   * scale = density * aDimension * (aLongSide + aShortSide)
   */
  private static float computeScale(
        final float density
      , final float aDimension
      , final int   aLongSide
      , final int   aShortSide
  ) {
    // Example: density 2, unit 0.1, count 5 and index 3 give 2 * 0.1 * (5 + 3) = 1.6.
    return (density * aDimension * (aLongSide + aShortSide));
  }

  //rotation index
  protected int rotationIndex = 0;
  
  //baseScale
  protected float baseScale = 0f;
  public final void setRotationIndex(final int rotationIndex) {
    this.rotationIndex = rotationIndex;

    // currentScale is recomputed on every index change, so it always matches rotationIndex.
    this.currentScale = computeScale(
          this.density
        , this.getUnitScale()
        , this.getBaseCount()
        , this.rotationIndex
    );
  }

  //currentScale:
  protected float currentScale = 0f;

  public ScaleCalculator(final int rotationIndex, final float density) {
    // Density must be set before setRotationIndex, which reads it. Overrides called from here run
    // before subclass fields are initialised.
    this.density = density;

    // a) set the Rotation Index
    this.setRotationIndex(rotationIndex);

    // b) base scale from the initial index:
    this.baseScale = computeScale(
        this.density
      , this.getUnitScale()
      , this.getBaseCount()
      , this.getInitialIndex()
    );
  }

  /**
   * Copies the computed scales instead of calling the abstract methods again.
   */
  public ScaleCalculator(final ScaleCalculator other) {
    this.density = other.density;
    
    this.baseScale = other.baseScale;
    
    this.rotationIndex = other.rotationIndex;
    
    this.currentScale = other.currentScale;
  }

  /*
    Get
  */
  public final int getRotationIndex() {
    return this.rotationIndex;
  }

  public final float getCurrentScale() {
    return this.currentScale;
  }

  public  final float getBaseScale() {
    return this.baseScale;
  }

}
