package com.fenleza.color.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import math.MathUtils

/**
 * Saturation/value square for the current hue. The user drags a cross hair over it, and the S and
 * V under it go to the listener.
 */
class SvColorMapKt(context: Context, attrs: AttributeSet) : View(context, attrs) {
	/* Drawing rects */
	private val srcRectValue: Rect by lazy { Rect() }
	private val dstRectFValue: RectF by lazy { RectF() }

	/* Widget */
	private val crossHairRadius = 5 * resources.displayMetrics.scaledDensity /** Cross hair radius  */
	private var pickerX = 0F                                                 /** x-position of color picker  */
	private var pickerY = 0F                                                 /** y-position of color picker  */
	private var viewWidth = 0                                                /** Laid-out width of the view  */
	private var viewHeight = 0                                               /** Laid-out height of the view  */
	private var xScale = 0F                                                  /** Saturation value per pixel horizontally  */
	private var yScale = 0F                                                  /** Value value per pixel vertically  */

	private var listener: OnSvSelectListener? = null                         /** Listener for events sent by this view  */
	private var isDragging = false                                           /** True if the user is dragging the selector  */

	private var bitmap: Bitmap? = null                                       /** The bitmap we use to represent the SV space  */
	private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)                   /** Paint used to draw the SV bitmap to the canvas  */
	private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)                   /** Paint used to draw the cross hairs */

	private val hsv = floatArrayOf(0F, 0F, 0F)                               /** A perma alloc'd HSV array `[H, S, V]`  */

	init {
		strokePaint.style = Paint.Style.STROKE
		strokePaint.strokeWidth = resources.displayMetrics.scaledDensity * 1f
		strokePaint.color = 0xFFFFFFFF.toInt()
		setBackgroundColor(Color.TRANSPARENT)

		bitmapPaint.style = Paint.Style.FILL
		bitmapPaint.isDither = true
		bitmapPaint.isFilterBitmap = true
	}

	/*
    *  Re-generates the underlying Bitmap by regenerating all the colors
    *  @param hue The hue of the bitmap
    */
	private fun regenerateBitmap(hue: Float) {
		val dimension = when {
			viewWidth > 240 -> 101
			viewWidth > 320 -> 151
			else -> 51
		}
		// Frees the old bitmap's pixels before a new one is made. onDraw skips drawing while this
		// is null.
		if(bitmap != null) {
			bitmap!!.recycle()
			bitmap = null
		}
		// Steps of 1/(dimension-1) let the last row and column reach exactly 1. For dimension 101
		// the step is 0.01.
		val sInterval = 1F / (dimension - 1)
		val vInterval = 1F / (dimension - 1)
		val colors = IntArray(dimension * dimension)
		/** Alloc array here to avoid multiple array allocations inside loop  */
		val hsv = floatArrayOf(0F, 0F, 0F)
		hsv[0] = hue
		for(x in 0 until dimension) {
			// createBitmap reads the array row by row. So x is the row and y the column: value
			// grows downward and saturation rightward, matching pickerX to S and pickerY to V in
			// onTouchEvent.
			hsv[2] = x * vInterval
			for(y in 0 until dimension) {
				hsv[1] = y * sInterval
				colors[x * dimension + y] = Color.HSVToColor(hsv)
			}
		}
		// RGB_565 stores 16 bits per pixel and no alpha.
		bitmap = Bitmap.createBitmap(colors, dimension, dimension, Bitmap.Config.RGB_565)
		// The whole bitmap is the source. onDraw stretches it over dstRectFValue, which matches
		// the view size.
		srcRectValue.set(0, 0, bitmap!!.width, bitmap!!.height)
	}

	/**
	 * Returns a fresh [S, V] copy, so callers cannot change the internal hsv array.
	 */
	val sV: FloatArray
		get() {
			val nSV = FloatArray(2)
			nSV[0] = hsv[1]
			nSV[1] = hsv[2]
			return nSV
		}

	public override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		/* Draw the bitmap onto the canvas */
		if(bitmap != null) {
			canvas.drawBitmap(bitmap!!, srcRectValue, dstRectFValue, bitmapPaint)
		}
		/* Draw the cross hair over the saturation/value component */
		if(isDragging) {
			// While dragging, full-width and full-height lines mark the picker. Otherwise only a
			// short cross of crossHairRadius is drawn.
			canvas.drawLine(pickerX, 0F, pickerX, viewHeight.toFloat(), strokePaint)
			canvas.drawLine(0F, pickerY, viewWidth.toFloat(), pickerY, strokePaint)
		} else {
			canvas.drawLine(pickerX, pickerY - crossHairRadius, pickerX, pickerY + crossHairRadius, strokePaint)
			canvas.drawLine(pickerX - crossHairRadius, pickerY, pickerX + crossHairRadius, pickerY, strokePaint)
		}
		canvas.drawCircle(pickerX, pickerY, crossHairRadius, strokePaint)
	}

	public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		val newWidth = right - left
		val newHeight = bottom - top
		val colorHSV = hsv
		// The bitmap and scales are rebuilt only when the size changes.
		if(viewWidth != newWidth || viewHeight != newHeight) {
			viewWidth = newWidth
			viewHeight = newHeight
			// Saturation per pixel. A width of 200 gives 0.005, so S = 0.5 sits at x = 100.
			xScale = 1F / viewWidth
			yScale = 1F / viewHeight
			regenerateBitmap(colorHSV[0])
			/** Update the dstRect to the new coordinates */
			dstRectFValue.set(0F, 0F, viewWidth.toFloat(), viewHeight.toFloat())
		}
		// The picker is recomputed from hsv on every layout, so a colour set before layout still
		// lands in place.
		pickerX = colorHSV[1] / xScale
		pickerY = colorHSV[2] / yScale
	}

	/**
	 * Moves the picker to the touched position while the user presses or drags,
	 * updates saturation/value and notifies the listener.
	 */
	override fun onTouchEvent(event: MotionEvent): Boolean {
		when(event.action) {
			MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
				isDragging = true
				pickerX = event.x
				pickerY = event.y
				/*
                 * Clamp the position of the picker to the edges of the colour
                 * space, do not wait for ACTION_UP to do this or the picker
                 * will appear to jump.
                 */
				if(pickerX < 0F) {
					pickerX = 0F
				} else if(pickerX > viewWidth) {
					pickerX = viewWidth.toFloat()
				}
				if(pickerY < 0F) {
					pickerY = 0F
				} else if(pickerY > viewHeight) {
					pickerY = viewHeight.toFloat()
				}
				// Rounds to hundredths. For example, x 153.3 in a width of 250 gives 0.6132,
				// stored as 0.61.
				hsv[1] = MathUtils.roundToInt(pickerX * xScale * 100F) / 100F
				hsv[2] = MathUtils.roundToInt(pickerY * yScale * 100F) / 100F
				listener?.onSvChanged(hsv[1], hsv[2])
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isDragging = false
		}
		invalidate()
		// Consuming every event keeps MOVE and UP events coming after DOWN.
		return true
	}

	/**
	 * Set the current picker position based on a color.
	 *
	 * @param hsv A HSV color value array
	 */
	fun setColor(hsv: FloatArray) {
		// Compared before this.hsv[0] is overwritten, so the bitmap is rebuilt only when the hue
		// actually changes.
		if(hsv[0] != this.hsv[0]) {
			regenerateBitmap(hsv[0])
		}
		this.hsv[0] = hsv[0]
		this.hsv[1] = (MathUtils.roundToInt(hsv[1] * 100F)) / 100F
		this.hsv[2] = (MathUtils.roundToInt(hsv[2] * 100F)) / 100F
		pickerX = this.hsv[1] / xScale
		pickerY = this.hsv[2] / yScale
		invalidate()
	}

	/**
	 * Set the current hue of the colour space.
	 *
	 * @param hue The hue value to set
	 */
	fun setHue(hue: Float) {
		// Clamps hue to 0..360. NaN matches no branch and leaves the hue unchanged.
		when {
			hue in 0F..360F -> hsv[0] = hue
			hue < 0F -> hsv[0] = 0F
			hue > 360F -> hsv[0] = 360F
		}
		// Rebuilds even when the hue is the same as before.
		regenerateBitmap(hsv[0])
		invalidate()
	}

	fun setOnSvSelectListener(listener: OnSvSelectListener) {
		this.listener = listener
	}

	interface OnSvSelectListener {
		fun onSvChanged(s: Float, v: Float)
	}
}
