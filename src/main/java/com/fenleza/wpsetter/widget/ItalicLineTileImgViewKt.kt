/*
 * Fills the whole view with a repeating pattern of dark diagonal lines on a gray ground. The init
 * block draws one square tile of lines into a bitmap sized from the display's scaled density. It
 * then wraps that bitmap in a repeating BitmapShader on shaderPaint, so onDraw only has to paint
 * the canvas with that shader.
 */
package com.fenleza.wpsetter.widget

import util.fillWithColor
import util.toRoundedInt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import paintext.applyColor

@Suppress("DEPRECATION")
class ItalicLineTileImgViewKt(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var tileBitmap: Bitmap

    /**
     * This must stay declared above the init block, because Kotlin runs property initializers and
     * init blocks in text order, and init sets this paint's shader.
     */
    private val shaderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //a. override methods
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)//.A

        canvas.drawPaint(shaderPaint)
    }//c@onDraw

    //b. init
    init {
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        val strokeWidth = (1.0f * scaledDensity).toRoundedInt()
        val gap = (2.85f * strokeWidth).toRoundedInt()
        // The tile is exactly ten gaps wide and tall, so a diagonal that leaves one edge lines up
        // with a line in the neighboring tile. For example, a strokeWidth of 3 and a gap of 9 give
        // a 90 px tile.
        val lineSize = gap * 10
        //A. init tileBitmap
        val w = lineSize
        val h = lineSize
        tileBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(tileBitmap)
        //1. canvas.draw()
        val p = Paint(Paint.ANTI_ALIAS_FLAG)
        p.style = Paint.Style.STROKE
        p.strokeWidth = strokeWidth.toFloat()
        p.applyColor(0xff333333)
        canvas.fillWithColor(0xff555555)

        val factor = 0.8f
        var x1 = -lineSize + strokeWidth * factor
        val x2 = lineSize + strokeWidth * factor

        canvas.translate(x1, 0f)
        while (x1 <= x2) {
            // Each pass draws the same slope -1 segment, which is longer than the tile so that it
            // crosses the tile fully. The translate below accumulates, so each next line is
            // shifted by one more gap.
            canvas.drawLine(
                (lineSize * 2).toFloat(), (lineSize * -1).toFloat(),
                (lineSize * -1).toFloat(), (lineSize * 2).toFloat(),
                p
            )
            canvas.translate(gap.toFloat(), 0f)
            x1 += gap
        }

        //B. init shaderPaint
        shaderPaint.style = Paint.Style.FILL
        shaderPaint.shader = BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }//c@init
}//c@ItalicLineTileImgViewKt
