/*
 * Draws a vertical hue bar with a slider and turns vertical touches into a hue between 0 and 360
 * degrees. onLayout derives the bar's top and bottom (minY, maxY) and degreesPerPixel from the
 * view height. Only after that can a hue be mapped to the slider position sliderY and back. onDraw
 * builds the gradient bitmap once, stretches it into mDstRectF, then draws the drag line, the
 * arrow and the slider circles at sliderY. Touches move the slider, recompute mHue and report it
 * through OnHueChangeListener, while writing hue in code only moves sliderY.
 */
package com.fenleza.color.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.fenleza.wps.R

import paintutil.setColorLong

import mathutil.MathUtils

class HueSeekBarV0Kt(
  context: Context,
  attrs   : AttributeSet
)
  : View(context, attrs) {
  //<editor-fold desc="onDraw on touch variables">
  private val barWidth   : Float
  private val marginH    : Float
  private val marginV    : Float
  /**
   * X shared by the drag line, the slider circles and the wide end of arrowPath.
   */
  private val seekBarPosX: Float

  private val sliderInnerRadius: Float
  private val sliderOuterRadius: Float
  /**
   * Slider center in view pixels; updateSliderY and onTouchEvent keep it within minY..maxY.
   */
  private var sliderY          : Float = 0f

  private lateinit var mDragLinePts      : FloatArray
  private lateinit var mDragLineShadowPts: FloatArray

  /**
   * Top and bottom of the hue bar in view pixels, both zero until onLayout runs.
   */
  private var minY  : Float = 0f
  private var maxY  : Float = 0f
  /**
   * Height seen by the last onLayout; geometry is recomputed only when it changes, so width
   * changes are ignored.
   */
  private var lastHeight: Int = 0

  private val arrowPath: Path

  private var hueBitmap       : Bitmap? = null
  private var reverseHueBitmap: Bitmap? = null

  /**
   * Hue degrees covered by one vertical pixel of the bar; it stays 0 until onLayout sets it.
   */
  private var degreesPerPixel: Float = 0f
  //</editor-fold>

  private val mSrcRect  : Rect by lazy { Rect() }
  private val mDstRectF : RectF by lazy { RectF() }
  private val fillPaint : Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
  private var  strokeWidth  : Float = 1f

  //<editor-fold desc="public variables">
  private var onHueChangeListener: OnHueChangeListener? = null

  private val isForward = true

  private var mHue: Float = 0f

  /**
   * Values outside 0..360 are clamped, so -10 reads back as 0 and 400 as 360.
   */
  var hue: Float
    get() = mHue
    set(value) {
      mHue = value

      when {
        value < 0f  -> mHue = 0f
        value > 360f-> mHue = 360f
      }

      updateSliderY()
    }
  //</editor-fold>

  init {
    val resources = context.resources

    fillPaint.style = Paint.Style.FILL

    strokePaint.style = Paint.Style.STROKE
    strokeWidth = resources.displayMetrics.scaledDensity
    strokePaint.strokeWidth = strokeWidth
    strokePaint.strokeCap = Paint.Cap.SQUARE

    //variables for onDraw & onTouch
    barWidth    = resources.getDimension(R.dimen.hue_v0__hue_bar_width)
    marginH     = resources.getDimension(R.dimen.hue_v0__margin_h)
    marginV     = resources.getDimension(R.dimen.hue_v0__margin_v)
    seekBarPosX = resources.getDimension(R.dimen.hue_v0__seek_bar_pos_x)

    sliderInnerRadius = resources.getDimension(R.dimen.hue_v0__slider_inner_radius)
    sliderOuterRadius = resources.getDimension(R.dimen.hue_v0__slider_outer_radius)

    //create arrow-path
    val halfArrowWidth = resources.getDimension(R.dimen.hue_v0__half_arrow_width)
    // Horizontal middle of the hue bar, where the arrow tip sits.
    val rightX___ = marginH + barWidth * 0.5f
    val arrowTipX = resources.getDimension(R.dimen.hue_v0__arrow_head_length) + rightX___

    //arrow pointing left from the slider line to the middle of the hue-bar
    arrowPath = Path().apply {
      moveTo(rightX___, 0f)           ; //arrow tip

      lineTo(arrowTipX, -halfArrowWidth); //top of arrow head

      lineTo(seekBarPosX, -halfArrowWidth); //top at slider line
      lineTo(seekBarPosX,  halfArrowWidth); //bottom at slider line

      lineTo(arrowTipX,  halfArrowWidth); //bottom of arrow head

      close();
    }
  }

  /**
   * Maps mHue to a pixel row with sliderY = minY + hue / degreesPerPixel, then clamps it into the
   * bar.
   */
  private fun updateSliderY() {
    // Before layout degreesPerPixel is 0 and sliderY is left as it is; onLayout calls this again
    // once the bar size is known.
    if (degreesPerPixel > 0f) {//hue-bar height > 0
      // With minY 20 and degreesPerPixel 1, hue 90 lands at y 110.
      if (isForward) sliderY = minY + hue / degreesPerPixel
      else           sliderY = maxY - hue / degreesPerPixel
      when {
        sliderY < minY -> sliderY = minY
        sliderY > maxY -> sliderY = maxY
      }
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (isForward) {
      // The gradient is built once and reused for every later draw; nothing here resets hueBitmap.
      if (hueBitmap == null) {
        // One row per whole degree: rows 0..360 with step 1, so the top and bottom rows are the
        // same red.
        val gradientQuality = 360
        val colorsQueueLength = 10 * (gradientQuality + 1)
        val step = 360f / gradientQuality
        val hsv = floatArrayOf(0f, 1f, 1f)
        val colors = IntArray(colorsQueueLength)

        var i = 0
        while (i < gradientQuality+1) {
          hsv[0] = i * step
          var j = 0
          while (j < 10) {
            colors[i * 10 + j] = Color.HSVToColor(hsv)
            ++j
          }
          ++i
        }

        // A 10 x 361 bitmap in which every pixel of row i holds hue i at full saturation and
        // value; drawBitmap stretches it to mDstRectF.
        hueBitmap = Bitmap.createBitmap(colors, 10, gradientQuality+1, Bitmap.Config.ARGB_8888)
        // mSrcRect covers the whole bitmap and is set only when the bitmap is created.
        mSrcRect.set(0, 0, hueBitmap!!.width, hueBitmap!!.height)
      }
      //draw hue-bar with top-left point at (marginH, marginV)
      canvas.drawBitmap(hueBitmap!!, mSrcRect, mDstRectF, null)
    } else {
      if (reverseHueBitmap == null) {
        val gradientQuality = 360
        val colorsQueueLength = 10 * (gradientQuality + 1)
        val step = 360f / gradientQuality
        val hsv = floatArrayOf(0f, 1f, 1f)
        var colors = IntArray(colorsQueueLength)

        var i = 0
        while (i < gradientQuality + 1) {
          hsv[0] = 360f - i * step
          var j = 0
          while (j < 10) {
            colors[i * 10 + j] = Color.HSVToColor(hsv)
            ++j
          }
          ++i
        }

        reverseHueBitmap = Bitmap.createBitmap(colors, 10, gradientQuality + 1, Bitmap.Config.ARGB_8888)
        mSrcRect.set(0, 0, reverseHueBitmap!!.width, reverseHueBitmap!!.height)
      }
      //draw hue-bar with top-left point at (marginH, marginV)
      canvas.drawBitmap(reverseHueBitmap!!, mSrcRect, mDstRectF, null)
    }

    //draw shadow
    strokePaint.setColorLong(0xFFFFFFFFL)
    // The white copy of the line sits strokeWidth to the right of the gray one, so it shows as a
    // shadow on one side.
    canvas.drawLines(mDragLineShadowPts, strokePaint)

    //draw top line
    strokePaint.setColorLong(0xFFD8D8D8L)
    canvas.drawLines(mDragLinePts, strokePaint)

    //draw arrow at slider position
    canvas.save()
    // arrowPath is built around y 0, so translating by sliderY moves it to the slider.
    canvas.translate(0f, sliderY)
      fillPaint.setColorLong(0xFF888888L)
      canvas.drawPath(arrowPath, fillPaint)
    canvas.restore()
    //draw outer and inner slider circles
    fillPaint.setColorLong(0xCCC8F0FFL)
    canvas.drawCircle(seekBarPosX, sliderY, sliderOuterRadius, fillPaint)
    fillPaint.setColorLong(0xFF00C8FFL)
    canvas.drawCircle(seekBarPosX, sliderY, sliderInnerRadius, fillPaint)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    // Every x value here comes from dimensions read in init, so only the height matters.
    val newHeight = bottom - top
    if (lastHeight != newHeight) {
      lastHeight = newHeight

      minY = marginV
      maxY = newHeight - minY
      mDstRectF.set(marginH, minY, marginH + barWidth, maxY)
      mDragLinePts = floatArrayOf(seekBarPosX, minY, seekBarPosX, maxY)
      mDragLineShadowPts = floatArrayOf(strokeWidth + seekBarPosX, minY, strokeWidth + seekBarPosX, maxY)
      val barHeight = maxY - minY
      // Height 400 and marginV 20 give a bar from 20 to 380, 360 px high, so degreesPerPixel is 1.
      degreesPerPixel = 360f / barHeight

      // Re-places the slider for the current hue on the new bar.
      updateSliderY()
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    var y = event.getY()

    // Clamping y keeps the derived hue within 0..360 even when the finger leaves the bar.
    if (y < minY) y = minY
    if (y > maxY) y = maxY

    // Repeated events on the same row do nothing, so the listener fires only on real changes.
    if (y != sliderY) {
      sliderY = y

      if (isForward) {
        // Inverse of updateSliderY: with the numbers above, y 200 gives 1 * (200 - 20) = 180,
        // which is then passed through MathUtils.round.
        mHue = MathUtils.round(degreesPerPixel * (y - minY))
      } else {
        mHue = MathUtils.round(degreesPerPixel * (maxY - y))
      }

      onHueChangeListener?.onHueChanged(mHue)

      invalidate()
    }

    // Always true, so every gesture that starts here keeps sending its events to this view.
    return true
  }

  fun setOnHueChangeListener(listener: OnHueChangeListener) {
    onHueChangeListener = listener
  }

  //<editor-fold desc="OnHueChangeListener">
  interface OnHueChangeListener {
    fun onHueChanged(hue: Float)
  }
  //</editor-fold>
}
