/*
 * Draws a color wallpaper in this view and renders the same fill into a new bitmap on request. One
 * ColorModel per style is kept in colorsByStyle under its style number, and currentColor points at
 * the active one. The setColorStyle methods pick or lazily create that model, size it to the view
 * and copy its shader into the shared paint. onDraw, renderBitmap and every getter and setter
 * branch on currentColor's type: 0 is a flat MonoColor fill, and 1 to 3 draw the model's shader.
 * Hue, saturation, sample and size edits change the active model, rebuild its shader and set it on
 * paint again.
 */
package com.fenleza.wpsetter.color.widget

import colors.BaseLgColor
import colors.ColorModel
import colors.CustomLgColorHolder
import colors.HueSaturationColor
import colors.LgSampleColor
import colors.MonoColor
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import com.fenleza.common.widget.SeekBar1DirIntKt
import wallpaper.BitmapRecyclable
import wallpaper.BitmapRenderer
import wallpaper.ColorStyleListener
import wallpaper.ColorWallpaperHost
import geometry.IntSize
import colorpicker.ColorSelectable
import kotlin.math.roundToInt

class ColorWallpaperViewKt(context: Context, attributeSet: AttributeSet)
    : View(context, attributeSet)
    , ColorSelectable
    , BitmapRecyclable
    , BitmapRenderer
    , ColorWallpaperHost
    , ColorStyleListener
{
  // Drops only the reference to the last rendered bitmap without recycling it; the next
  // renderBitmap call sets it again.
  override fun releaseBitmap() {
    //BitmapRecyclable implement

    cachedBitmap = null
  }

  /*--------*
   | fields |
   *--------*/

  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

  // keyed by color style: 0 mono, 1 hue/saturation, 2 LG sample, 3 LG customization
  private val colorsByStyle = SparseArray<ColorModel>()
  // Stays null until a style is chosen; in that case onDraw draws nothing of its own and
  // renderBitmap returns null.
  private var currentColor: ColorModel? = null

  private var cachedBitmap: Bitmap? = null

  // Uses the same flags as the paint built in renderBitmap, so the preview and the rendered bitmap
  // are filtered and dithered alike.
  init {
    paint.style = Paint.Style.FILL  //or Paint.Style.STROKE, default is FILL
    paint.isFilterBitmap = true
    paint.isDither = true

    paint.setShader(null)
  }

  /*--------------*
   | color styles |
   *--------------*/

  private fun setColorStyleLg(viewSize: IntSize) {
    // Requires currentColor to already be a BaseLgColor, or the cast throws; each caller assigns
    // it just before calling.
    val baseLgColor = currentColor as BaseLgColor
    baseLgColor.setViewSize(
      viewSize.width.toFloat(),
      viewSize.height.toFloat()
    )
    // The shader is rebuilt after setViewSize so that it uses the size just given.
    baseLgColor.updateShader()

    paint.setShader(baseLgColor.getShader())
  }

  fun setColorStyleGradient(viewSize: IntSize) {
    // Reuses the stored model, so earlier hue and saturation edits survive a style switch; only
    // the first call creates one under key 1.
    currentColor = colorsByStyle[1] ?: HueSaturationColor(0.5f, 230, 0).also {
      colorsByStyle.put(1, it)
    }
    setColorStyleLg(viewSize)
  }

  fun setColorStyleLgCustomization(viewSize: IntSize) {
    // lgCustomizationColor creates and stores the key-3 holder when it is missing.
    currentColor = lgCustomizationColor
    setColorStyleLg(viewSize)
  }

  fun setColorStyleLgSample(viewSize: IntSize) {
    currentColor = colorsByStyle[2] ?: LgSampleColor(0).also {
      colorsByStyle.put(2, it)
    }
    setColorStyleLg(viewSize)
  }

  /*-------------*
   | draw canvas |
   *-------------*/

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // A null color or any type outside 0 to 3 falls through, and only super's drawing happens.
    when (currentColor?.getType()) {
      0 -> {
        canvas.drawColor((currentColor as MonoColor).color)
      }
      1,
      2,
      3 -> {
        canvas.drawPaint(paint)
      }
    }
  }

  /*---------*
   | bitmaps |
   *---------*/

  ////////////////////////
  //BitmapRenderer starts
  override fun renderBitmap(
    bitmapSize: IntSize,
    viewSize: IntSize,
    compressRate: Float,
    isDropShadowApplied: Boolean,
    bgThemeId: Int
  ): Bitmap? {
    // Each call allocates a new ARGB_8888 bitmap of bitmapSize and stores it in cachedBitmap,
    // replacing the previous reference.
    return when (currentColor?.getType()) {
      0 -> {
        Bitmap.createBitmap(
          bitmapSize.width,
          bitmapSize.height,
          Bitmap.Config.ARGB_8888
        ).also {
          cachedBitmap = it
          Canvas(it).drawColor(
            if (currentColor?.getType() == 0) (currentColor as MonoColor).color else -16777216
          )
        }
      }
      1,
      2,
      3 -> {
        Bitmap.createBitmap(
          bitmapSize.width,
          bitmapSize.height,
          Bitmap.Config.ARGB_8888
        ).also {
          cachedBitmap = it

          // The shader area is the view scaled by compressRate: a 1080x1920 view at 0.5 gives
          // 540x960.
          val viewW = (viewSize.width * compressRate).roundToInt()
          val viewH = (viewSize.height * compressRate).roundToInt()

          val canvas = Canvas(it)

          val color = currentColor ?: LgSampleColor(0)
          // A local paint keeps rendering from changing the shader of the on-screen paint.
          val paint = Paint(Paint.ANTI_ALIAS_FLAG)
          paint.style = Paint.Style.FILL  //or Paint.Style.STROKE, default is FILL
          paint.isFilterBitmap = true
          paint.isDither = true

          (color as? BaseLgColor)?.applyTo(paint, viewW, viewH)

          // Centers the scaled view area in the bitmap: a 720x1280 bitmap with a 540x960 area
          // shifts by (90, 160). A larger area gives a negative shift.
          val shifter = (bitmapSize.width - viewW) * 0.5f
          val shifterY = (bitmapSize.height - viewH) * 0.5f
          canvas.translate(shifter, shifterY)
          canvas.drawPaint(paint)
        }
      }
      else -> null
    }
  }

  //BitmapRenderer ends
  /////////////////////

  ////////////////////////////////
  //ColorSelectable implementation

  //-- LgSample
  /**
   * return the sample color if the current color style is LG sample
   * return defaultColor otherwise
   */
  override fun getLgSampleColor(defaultColor: Int): Int {
    // Returns defaultColor for every other style, and when no color is set.
    return if (currentColor?.getType() == 2) (currentColor as LgSampleColor).sampleColor else defaultColor
  }

  override fun setLgSampleColor(sampleColor: Int) {
    if (currentColor?.getType() == 2) {
      val color = currentColor as LgSampleColor
      // An unchanged sample color skips the rebuild and redraw; the shader is rebuilt at the
      // view's current width and height.
      if (color.sampleColor != sampleColor) {
        color.updateSampleColor(width, height, sampleColor)
        paint.setShader(color.getShader())

        invalidate()
      }
    }
  }

  //-- MonoColor
  override fun getMonoColor(defaultColor: Int): Int {
    return if (currentColor?.getType() == 0) (currentColor as MonoColor).color else defaultColor
  }

  // The model is updated only in mono style, but the view is invalidated in every case.
  override fun setMonoColor(color: Int) {
    if (currentColor?.getType() == 0) {
      (currentColor as MonoColor).color = color
    }
    invalidate()
  }

  //ColorSelectable implementation ends
  //////////////////////////////////////


  ///////////////////////////
  // styles: hue/saturation
  ///////////////////////////

  fun setHueValue(hueValue: Float) {
    // Ignored outside style 1, and unlike setLgSampleColor it does not invalidate.
    if (currentColor?.getType() == 1) {
      val color = currentColor as HueSaturationColor
      val lgAdjustedHueValue = hueValue.roundToInt()
      val range = color.hueRange
      range.center = lgAdjustedHueValue
      // Keeps a window of 26 degrees either side of the rounded hue, wrapped into 0..359: hue 10
      // gives start 344 and end 36, and hue 350 gives start 324 and end 16.
      range.start = (lgAdjustedHueValue - 26 + 360) % 360 // 360 just for avoid negative
      range.end = (lgAdjustedHueValue + 26) % 360

      color.updateColors()
      color.updateShader()
      paint.setShader(color.getShader())
    }
  }

  /*------------------------*
   | public - styles - base |
   *------------------------*/

  val colorStyle: Int
    get() = currentColor?.getType() ?: 0

  ////////////////
  // styles: base
  ////////////////

  val baseLgColor: BaseLgColor?
    get() = if (currentColor is BaseLgColor) currentColor as BaseLgColor else null

  // Overwrites any key-3 holder with one built from the active LG model, or from LgSampleColor(16)
  // when the active color is mono or absent.
  fun initLgCustomizationColor() {
    val baseCustomColor = baseLgColor
    val customColor = if (baseCustomColor != null) {
      CustomLgColorHolder(baseCustomColor)
    } else {
      CustomLgColorHolder(LgSampleColor(16))
    }
    colorsByStyle.put(3, customColor)
  }

  ////////////
  // styles: mono
  ////////////

  var bkgColor: Int
    get() = if (currentColor?.getType() == 0) {
      (currentColor as MonoColor).color
    } else {
      -6476
    }
    set(value) {
      // Outside mono style the value is dropped, and the getter keeps returning its fixed
      // fallback.
      if (currentColor?.getType() == 0) {
        (currentColor as MonoColor).color = value
      }
    }

  ////////////
  // styles: saturation as HueSaturationColor
  ////////////

  fun getOnSaturationChangeListener(): SeekBar1DirIntKt.OnProgressChangeListener {
    // Created on first request; later calls return the same instance.
    if (saturationSeekListener == null) {
      saturationSeekListener = SaturationSeekListener()
    }
    return saturationSeekListener!!
  }
  private var saturationSeekListener: SaturationSeekListener? = null

  var saturationValue: Float
    get() = if (currentColor?.getType() == 1) {
      (currentColor as HueSaturationColor).saturation.value
    } else {
      // Any style other than 1 reads as 0f.
      0f
    }
    set(value) {
      // Only style 1 is changed, and nothing is invalidated here; SaturationSeekListener does that
      // after assigning.
      if (currentColor?.getType() == 1) {
        val color = currentColor as HueSaturationColor
        color.saturation.value = value
        val progress = ((value - 0.4f) / 0.006f).roundToInt()
        color.updateColors()
        color.updateShader()

        paint.setShader(color.getShader())
      }
    }

  /*---------------------------*
   | styles: LG-Customization  |
   *---------------------------*/

  val lgCustomizationColor: CustomLgColorHolder
    get() = (colorsByStyle[3] ?: CustomLgColorHolder(
        LgSampleColor(16)
    ).also {
      // The lazily created holder is stored, so later reads and setColorStyleLgCustomization share
      // one instance.
      colorsByStyle.put(3, it)
    }) as CustomLgColorHolder

  /*---------------------------------------*
   | styles: LG, base color size handling  |
   *---------------------------------------*/

  private var baseLgSeekListener: BaseLgSeekListener? = null

  // Maps seek progress to the active LG model's size as progress * 5, so progress 12 gives size
  // 60. It then rebuilds the shader at the current view size, redraws and reports the new size to
  // listener. It does nothing when the progress is unchanged or no LG model is active.
  private inner class BaseLgSeekListener : SeekBar1DirIntKt.OnProgressChangeListener {
    var listener: BaseLgColor.ColorChangeListener? = null

    override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt) {}

    override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
      val baseLgColor = this@ColorWallpaperViewKt.baseLgColor
      baseLgColor?.let {
        if (it.getSizeParams().progress != progress) {
          val width = this@ColorWallpaperViewKt.width.toFloat()
          val height = this@ColorWallpaperViewKt.height.toFloat()
          val sizeParams = it.getSizeParams()
          sizeParams.progress = progress
          sizeParams.size = progress * 5
          it.setViewSize(width, height)
          it.updateShader()
          paint.setShader(it.getShader())
          invalidate()

          listener?.onSizeChanged(it.getSizeParams().size)
        }
      }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt) {}
  }

  /*-----------------------------*
   | styles: saturation seekbar  |
   *-----------------------------*/

  private inner class SaturationSeekListener : SeekBar1DirIntKt.OnProgressChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt) {}

    override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
      // Maps progress linearly to saturation: 0 gives 0.4, 50 gives 0.7 and 100 gives 1.0. Outside
      // style 1 saturationValue reads 0f, so any nonnegative progress differs: the setter ignores
      // it and the view is still invalidated.
      val sVal = 0.4f + progress * 0.006f
      if (saturationValue != sVal) {
        saturationValue = sVal
        invalidate()
      }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt) {}
  }
}
