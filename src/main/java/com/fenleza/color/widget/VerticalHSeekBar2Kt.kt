/*
 * Draws a vertical hue bar with an arrow and circle selector that slide along a track, and maps
 * between a hue in 0..360 and a y-position on that track. onLayout sets the track ends, the drag
 * line and degreesPerPixel, which updateSelectedY and onTouchEvent both rely on, so positions are
 * only meaningful after layout. On first draw, the gradient bitmap for the current direction is
 * built and then cached; isForward chooses whether hue grows downward or upward. Each touch clamps
 * y to the track, derives the hue from it and reports that hue to the listener.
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

import graphics.setArgb

class VerticalHSeekBar2Kt(context: Context, attrs: AttributeSet) : View(context, attrs) {
	/* Drawing rect */
	private val dstRectFValue: RectF by lazy { RectF() }

	/* Dimension */
	private val barWidth: Float
	private val paddingStart: Float
	private val circleX: Float
	private val innerRadius: Float
	private val outerRadius: Float
	private val minTopY: Float

	private val arrowPath: Path

	private var dragMinY: Float = 0f
	private var dragMaxY: Float = 0f

	private var viewHeight = 0
	private var degreesPerPixel: Float = 0f
	private var selectedY: Float = 0f

	companion object {
		private const val MAX_COLOR_HUE = 360
	}

	private var isForward: Boolean = true

	/* Hue values */
	private var hueValue: Float = 0f
	/**
	 * The setter clamps into 0..360 (for example -5 becomes 0 and 400 becomes 360) and moves the
	 * selector, but it does not notify the listener.
	 */
	var hue: Float
		get() = hueValue
		set(value) {
			var nHue = value
			if(nHue < 0f) {
				nHue = 0f
			}
			hueValue = nHue
			if(nHue > 360f) {
				hueValue = 360f
			}
			updateSelectedY()
			invalidate()
		}

	private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private var hueBitmapForward: Bitmap? = null
	private var hueBitmapReverse: Bitmap? = null
	private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private lateinit var mDragLinePts: FloatArray                     // Line end points: { x1 , y1 , x2 , y2 }

	private var listener: OnHueChangeListener? = null      //Listener for hue change events
	private var srcRect: Rect? = null

	init {
		val res = context.resources
		val scaledDensity = res.displayMetrics.scaledDensity
		/* paint */
		fillPaint.style = Paint.Style.FILL
		linePaint.style = Paint.Style.STROKE
		linePaint.strokeWidth = res.displayMetrics.scaledDensity
		linePaint.strokeCap = Paint.Cap.SQUARE
		linePaint.setArgb(0xFFFFFFFFL)
		/* dimension */
		barWidth = 18 * scaledDensity
		paddingStart = 5 * scaledDensity
		circleX = 44 * scaledDensity
		innerRadius = 6 * scaledDensity
		outerRadius = 14 * scaledDensity
		// Leaves room for the whole outer circle plus two scaled pixels at the top; onLayout
		// reuses it as the bottom margin.
		minTopY = outerRadius + 2 * scaledDensity

		/* arrow */
		val hArrowHeight = 4 * scaledDensity
		val gap = 10 * scaledDensity
		val x0 = paddingStart + barWidth * 0.5f
		// Built around y = 0 so that onDraw only has to translate it to selectedY; it points from
		// the bar's centre to the circle.
		arrowPath = Path().apply {
			moveTo(x0, 0F)
			lineTo(x0 + gap, -hArrowHeight)
			lineTo(circleX, -hArrowHeight)
			lineTo(circleX, +hArrowHeight)
			lineTo(x0 + gap, +hArrowHeight)
			close()
		}
	}

	fun updateSelectedY() {
		// degreesPerPixel stays zero until the first layout, so a hue set before then is only
		// stored and gets positioned when onLayout calls this method.
		if(degreesPerPixel > 0f) {
			if(isForward) {
				// Example: with a height of 400 px at density 1, the track runs from 16 to 384 and
				// degreesPerPixel is 360/368 ≈ 0.978, so hue 180 gives y = 16 + 184 = 200.
				selectedY = dragMinY + (hue / degreesPerPixel)
			} else {
				selectedY = dragMaxY - (hue / degreesPerPixel)
			}
			if(selectedY < dragMinY) {
				selectedY = dragMinY
			} else if(selectedY > dragMaxY) {
				selectedY = dragMaxY
			}
		}
	}

	public override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		/* Draw the bitmap onto the canvas */
		if(isForward) {
			if(hueBitmapForward == null) {
				// hueDiff is 1, so row i of the 10-pixel-wide, 361-row bitmap holds hue i; the
				// bitmap is then stretched onto dstRectFValue.
				val hueDiff = 360f / MAX_COLOR_HUE
				val hsbValue = floatArrayOf(0f, 1f, 1f)
				val colors = IntArray((MAX_COLOR_HUE + 1) * 10)
				var j: Int
				var i = 0
				while(i < MAX_COLOR_HUE + 1) {
					hsbValue[0] = hueDiff * i
					j = 0
					while(j < 10) {
						colors[i * 10 + j] = Color.HSVToColor(hsbValue)
						j++
					}
					i++
				}
				hueBitmapForward = Bitmap.createBitmap(colors, 10, MAX_COLOR_HUE + 1, Bitmap.Config.ARGB_8888).also {
					srcRect = Rect(0, 0, it.width, it.height)
				}
			}
			canvas.drawBitmap(hueBitmapForward!!, srcRect, dstRectFValue, null)
		} else {
			if(hueBitmapReverse == null) {
				val hueDiff = 360f / MAX_COLOR_HUE
				val hsbValue = floatArrayOf(0f, 1f, 1f)
				val colors = IntArray((MAX_COLOR_HUE + 1) * 10)
				var j: Int
				var i = 0
				while(i < MAX_COLOR_HUE + 1) {
					// Rows run from hue 360 at the top down to 0 at the bottom, matching the
					// reversed mapping in updateSelectedY.
					hsbValue[0] = MAX_COLOR_HUE - i * hueDiff
					j = 0
					while(j < 10) {
						colors[i * 10 + j] = Color.HSVToColor(hsbValue)
						j++
					}
					i++
				}
				hueBitmapReverse = Bitmap.createBitmap(colors, 10, MAX_COLOR_HUE + 1, Bitmap.Config.ARGB_8888).also {
					// Both bitmaps have the same size, so the shared srcRect is the same whichever
					// one set it.
					srcRect = Rect(0, 0, it.width, it.height)
				}
			}
			canvas.drawBitmap(hueBitmapReverse!!, srcRect, dstRectFValue, null)
		}
		/* Draw the drag line that the selector slides along */
		canvas.drawLines(mDragLinePts, linePaint)
		/* Draw the color arrow  */
		canvas.save()
		canvas.translate(0f, selectedY)
		fillPaint.setArgb(0xFFFFFFFFL)
		canvas.drawPath(arrowPath, fillPaint)
		canvas.restore()
		/* Draw outer circle */
		fillPaint.setArgb(0x88C8F0FFL)
		canvas.drawCircle(circleX, selectedY, outerRadius, fillPaint)
		/* Draw inner circle */
		fillPaint.setArgb(0xFF00C8FFL)
		canvas.drawCircle(circleX, selectedY, innerRadius, fillPaint)
	}

	public override fun onLayout(changed: Boolean, pLeft: Int, pTop: Int, pRight: Int, pBottom: Int) {
		super.onLayout(changed, pLeft, pTop, pRight, pBottom)
		val nHeight = pBottom - pTop
		if(viewHeight != nHeight) {
			viewHeight = nHeight
			dragMinY = minTopY
			dragMaxY = nHeight - dragMinY
			dstRectFValue.set(paddingStart, dragMinY, paddingStart + barWidth, dragMaxY)
			mDragLinePts = FloatArray(4).also {
				it[0] = circleX
				it[1] = dragMinY
				it[2] = circleX
				it[3] = dragMaxY
			}
			// Spreads the full 360 degrees over the track length between the two margins.
			degreesPerPixel = MAX_COLOR_HUE.toFloat() / (dragMaxY - dragMinY)
			updateSelectedY()
		}
	}

	/**
	 * Moves the selector to the touched y-position, updates the hue from it and
	 * notifies the listener.
	 */
	override fun onTouchEvent(pEvent: MotionEvent): Boolean {
		selectedY = pEvent.y
		if(selectedY < dragMinY) {
			selectedY = dragMinY
		} else if(selectedY > dragMaxY) {
			selectedY = dragMaxY
		}
		if(isForward) {
			// Inverse of updateSelectedY: y = 200 on the 400 px example gives (200 - 16) × 0.978 ≈
			// 180. Every action, including up and cancel, updates the hue this way.
			hueValue = (selectedY - dragMinY) * degreesPerPixel
		} else {
			hueValue = (dragMaxY - selectedY) * degreesPerPixel
		}
		listener?.onHueChanged(hueValue)
		this.invalidate()
		return true
	}

	fun setOnHueChangeListener(pListener: OnHueChangeListener) {
		this.listener = pListener
	}

	interface OnHueChangeListener {
		fun onHueChanged(pHue: Float)
	}
}
