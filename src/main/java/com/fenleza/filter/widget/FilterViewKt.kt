/*
 * Draws a chosen region of a bitmap, scaled to fit the view with its aspect ratio kept and
 * centred, then can lay a vignette image over the same rectangle. setSourceBitmap stores the
 * region and requests layout, onLayout turns it into the destination rectangle mDst, and onDraw
 * uses both. A colour matrix set on paint changes only the photo, not the vignette.
 */
package com.fenleza.filter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import vignette.VignetteUtils

class FilterViewKt(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var bitmap : Bitmap? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /*
     * vignette
     */
    private val vignetteBitmap = VignetteUtils.createVignetteBitmap(30)
    private val vignettePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Covers the whole vignette bitmap; init fills it in once.
     */
    private val vignetteSrc = Rect()
    //  mSrc and mDst
    private val mSrc : Rect by lazy { Rect() }
    private val mDst : RectF by lazy { RectF() }

    init {
        paint.isFilterBitmap = true
        paint.isDither = true

        vignettePaint.isFilterBitmap = true
        vignettePaint.isDither = true

        vignetteSrc.set(0, 0, vignetteBitmap.width, vignetteBitmap.height)
    }

    /**
     * src is in the bitmap's pixel coordinates. requestLayout is needed because mDst is only
     * recomputed in onLayout. A null bitmap just clears what gets drawn, with no redraw requested.
     */
    fun setSourceBitmap(b: Bitmap?, src: Rect) {
        bitmap = b
        if(b !== null) {
            mSrc.set(src)
            requestLayout()
            invalidate()
        }
    }

    /**
     * Paint alpha from 0 to 255; 0 makes onDraw skip the vignette entirely.
     */
    var vignetteAlpha : Int
        get() = vignettePaint.alpha
        set(alpha) { vignettePaint.alpha = alpha }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bitmap
        if (b !== null) {
            canvas.drawBitmap(b, mSrc, mDst, paint)

            if (vignettePaint.alpha != 0) {
                canvas.drawBitmap(vignetteBitmap, vignetteSrc, mDst, vignettePaint)
            }
        }
    }

    /**
     * Example: a 1080x1920 view and a 2000x1000 region give aspect ratios 0.5625 and 2, so the
     * width wins: the drawn size is 1080x540, top is (1920-540)/2 = 690, and mDst = (0, 690, 1080,
     * 1230).
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (bitmap !== null) {
            val viewWidth = (right - left).toFloat()
            val viewHeight = (bottom - top).toFloat()
            val viewAspectRatio = viewWidth * 1f / viewHeight
            val bitmapWidth = mSrc.width().toFloat()
            val bitmapHeight = mSrc.height().toFloat()
            val bitmapAspectRatio = 1f * bitmapWidth / bitmapHeight

            val drawWidth: Float
            val drawHeight: Float
            if (bitmapAspectRatio > viewAspectRatio) {
                //bitmap is wider than view
                drawWidth = viewWidth
                drawHeight = drawWidth / bitmapAspectRatio
            } else if (bitmapAspectRatio < viewAspectRatio) {
                //bitmap is higher than view
                drawHeight = viewHeight
                drawWidth = drawHeight * bitmapAspectRatio
            } else {
                drawWidth = viewWidth
                drawHeight = viewHeight
            }

            val left: Float
            if (drawWidth == viewWidth) {
                left = 0f
            } else {
                left = (viewWidth - drawWidth) * .5f
            }
            val top: Float
            if (drawHeight == viewHeight) {
                top = 0f
            } else {
                top = (viewHeight - drawHeight) * .5f
            }

            mDst.set(left, top, left + drawWidth, top + drawHeight)
        }
    }

    /**
     * Expects the 20 floats of a 4x5 ColorMatrix; no redraw is requested here.
     */
    fun setColorFilterMatrix(colorMatrix: FloatArray) {
        paint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
    }
}
