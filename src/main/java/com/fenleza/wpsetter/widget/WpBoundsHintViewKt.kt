/*
 * Previews how the device screen fits inside this view. The screen is scaled to the view's height
 * and centered horizontally, and the strips beside it are darkened. A mock status bar with clock
 * text, battery and wifi icons is drawn over it, plus an optional navigation bar with three icons.
 * The real screen size is captured once at construction, onLayout turns it and the platform's
 * system bar heights into cached rectangles, offsets and icon bounds, and onDraw only reads those
 * cached values. setWithSystemBar decides whether the bottom bar is drawn.
 */
package com.fenleza.wpsetter.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.fenleza.wps.R

import icon.AlarmIcon
import icon.BatteryIcon
import icon.SignalIcon
import icon.SilentIcon
import icon.WifiIcon

import display.realScreenHeight

import paintext.applyColor

import util.toRoundedInt

import geom.IntSize

class WpBoundsHintViewKt(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var contentLeft = 0f

    private val batteryIcon = BatteryIcon()
    private val batteryIconOffset = PointF()
    private val wifiIcon = WifiIcon()
    private val wifiIconOffset = PointF()
    private val alarmIcon = AlarmIcon()
    private val alarmIconOffset = PointF()
    private val signalIcon = SignalIcon()
    private val signalIconOffset = PointF()
    private val silentIcon = SilentIcon()
    private val silentIconOffset = PointF()

    private val contentRect = RectF()
    private val bottomBarRect = RectF()
    private val clockTextPosition = PointF()

    private var isPhone = true
    private val screenSize = IntSize(0, 0)
    private val leftBarRect = RectF()
    private val rightBarRect = RectF()
    /**
     * The init block overwrites this to true, and setWithSystemBar changes it afterwards.
     */
    private var systemBarShown = false

    private val dimPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clockPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //a. override methods
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)//.A

        //A. draw top bar
        dimPaint.color = 0x55000000
        // The color is reset on every draw because the side bars at the end of onDraw leave
        // dimPaint with a darker alpha.
        canvas.drawRect(contentRect, dimPaint)
        //1. draw clock text
        canvas.save()
        canvas.drawText("12:35", clockTextPosition.x, clockTextPosition.y, clockPaint)
        canvas.restore()

        //2. draw batteryIcon
        canvas.save()
        // Icons have their bounds at the origin from onLayout, so each one is placed by
        // translating the canvas and restoring it afterwards.
        canvas.translate(batteryIconOffset.x, batteryIconOffset.y)
        batteryIcon.draw(canvas)
        canvas.restore()

        //.　draw wifiIcon
        canvas.save()
        canvas.translate(wifiIconOffset.x, wifiIconOffset.y)
        wifiIcon.draw(canvas)
        canvas.restore()

        //B. draw bottom bar
        if (systemBarShown) {
            dimPaint.color = 0x55000000
            canvas.drawRect(bottomBarRect, dimPaint)
            //1. draw alarmIcon
            canvas.save()
            canvas.translate(alarmIconOffset.x, alarmIconOffset.y)
            alarmIcon.draw(canvas)
            canvas.restore()

            //2. draw signalIcon
            canvas.save()
            canvas.translate(signalIconOffset.x, signalIconOffset.y)
            signalIcon.draw(canvas)
            canvas.restore()

            //.　draw silentIcon
            canvas.save()
            canvas.translate(silentIconOffset.x, silentIconOffset.y)
            silentIcon.draw(canvas)
            canvas.restore()
        }

        //C. draw left & right side bars
        dimPaint.color = 0xaa000000.toInt()
        // The 0xaa000000 literal exceeds the Int range, so it is a Long and needs toInt. This
        // higher alpha makes the strips outside the screen darker than the 0x55 system bars.
        canvas.drawRect(leftBarRect, dimPaint)
        canvas.drawRect(rightBarRect, dimPaint)
    }//c@onDraw

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)//.A

        //a. init common size data
        val w = (right - left).toFloat()
        val h = (bottom - top).toFloat()
        val wif = 1.0f
        // wif is a factor of 1, so the mock screen fills the full view height.
        val hif = h * wif
        val res = resources
        val orien = res.configuration.orientation

        //b. init screen size data
        //1. init statusBarHeight
        var statusBarHeight = 0
        // getIdentifier returns 0 when the platform has no such dimension; the height then stays 0
        // and the bar collapses.
        val statusBarHeightId = res.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightId > 0) {
            statusBarHeight = res.getDimensionPixelSize(statusBarHeightId)
        }
        //2. init navBarHeight
        var navBarHeight = 0
        val navBarHeightId = if (orien == Configuration.ORIENTATION_PORTRAIT) {
            res.getIdentifier("navigation_bar_height", "dimen", "android")
        } else {
            res.getIdentifier("navigation_bar_height_landscape", "dimen", "android")
        }
        if (navBarHeightId > 0) {
            navBarHeight = res.getDimensionPixelSize(navBarHeightId)
        }
        //3. init fitModeScreenScale
        val screenW = (if (orien == Configuration.ORIENTATION_PORTRAIT) screenSize.width else screenSize.height).toFloat() * 1.0f
        val screenH = (if (orien == Configuration.ORIENTATION_PORTRAIT) screenSize.height else screenSize.width).toFloat() * 1.0f
        // For example, an 800 px tall view and a 1920 px screen height give about 0.4167. A 1080
        // px wide screen then becomes 450 px wide, and in a 1000 px wide view contentLeft is 275.
        val fitModeScreenScale = hif / screenH
        //4. init screen draw factors
        val screenStatusBarHeight = statusBarHeight * fitModeScreenScale
        val screenNavBarHeight = navBarHeight * fitModeScreenScale
        //5. init contentRect
        val screenContentWidth = fitModeScreenScale * screenW
        contentLeft = (w - screenContentWidth) * 0.5f
        contentRect.set(
                contentLeft, 0f, contentLeft + screenContentWidth, screenStatusBarHeight
        )
        //6. leftBarRect
        leftBarRect.set(0f, 0f, contentRect.left, hif)
        //7. rightBarRect
        rightBarRect.set(contentRect.right, 0f, w, hif)

        //c. init peripheral drawing data
        //1. init size
        val itemSize = screenStatusBarHeight.toRoundedInt()
        //2. init clockPaint
        val clockPaintTextSize = screenStatusBarHeight * 0.65f
        // The clock text size is 65% of the scaled status bar height; a 72 px bar scaled to 30 px
        // gives about 19.5 px.
        clockPaint.textSize = clockPaintTextSize
        // The width is measured after setting textSize because it depends on it. With center
        // alignment, placing x 0.7 widths left of the screen's right edge leaves the text's right
        // end 0.2 widths inside, and the baseline sits at 73% of the bar height.
        val clockTextWidth = clockPaint.measureText("12:35")
        //3. init clockTextPosition
        clockTextPosition.set(
                contentLeft + screenContentWidth - clockTextWidth * 0.7f,
                screenStatusBarHeight * 0.73f
        )
        //4. init batteryIcon
        batteryIcon.scale = 0.9f
        // The offset set next puts this icon 1.2 clock widths plus one itemSize left of the right
        // edge, so its right edge meets the clock text's left edge.
        batteryIcon.setBounds(0, 0, itemSize, itemSize)
        //5. init batteryIconOffset
        val clockRightX = contentLeft + screenContentWidth
        //      clockRightX - margin - itemSize
        batteryIconOffset.set(
                clockRightX - clockTextWidth * 1.2f - itemSize, 0f
        )
        //6. init wifiIcon
        wifiIcon.scale = 0.9f
        // wifiIcon sits one itemSize further left, directly beside batteryIcon.
        wifiIcon.setBounds(0, 0, itemSize, itemSize)
        //7. init wifiIconOffset
        //      batteryIconOffset.x - itemSize
        wifiIconOffset.set(
                contentLeft + screenContentWidth - clockTextWidth * 1.2f - itemSize * 2, 0f
        )

        //d. init systemBar data
        //1. bottomBarRect
        val bottomBarTop = hif - screenNavBarHeight
        // The bottom bar spans the scaled screen width and ends at the view's bottom; for example,
        // a 144 px navigation bar becomes 60 px tall.
        bottomBarRect.set(contentLeft, bottomBarTop,
                contentLeft + screenContentWidth, hif)
        //2. icons size,offset,
        val systemBarItemSize = screenNavBarHeight.toRoundedInt()
        val systemBarItemCenter = contentLeft + screenContentWidth * 0.5f
        // The gap between icons is a sixth of the screen width on phones and an eighth otherwise;
        // since the width is a Float, the division does not truncate.
        val systemBarGap = screenContentWidth / if (isPhone) 6 else 8

        //3. init alarmIcon
        val systemBarItemTop = bottomBarTop
        // alarmIcon's right edge sits one gap left of signalIcon's left edge. With contentLeft 0,
        // a width of 450, a size of 60 and a phone gap of 75, the three icons start at 60, 195 and
        // 330.
        alarmIcon.setBounds(0, 0, systemBarItemSize, systemBarItemSize)
        alarmIconOffset.set(
                systemBarItemCenter - systemBarGap - systemBarItemSize * 1.5f,
                systemBarItemTop
        )

        //4. init signalIcon
        signalIcon.setBounds(0, 0, systemBarItemSize, systemBarItemSize)
        // signalIcon is centered on the scaled screen's midline.
        signalIconOffset.set(
                systemBarItemCenter - systemBarItemSize * 0.5f,
                systemBarItemTop
        )

        //5. init silentIcon
        silentIcon.setBounds(0, 0, systemBarItemSize, systemBarItemSize)
        // silentIcon mirrors alarmIcon, starting one gap right of signalIcon's right edge.
        silentIconOffset.set(
                systemBarItemCenter + systemBarGap + systemBarItemSize * 0.5f,
                systemBarItemTop
        )
    }//c@onLayout

    //b. public methods
    //1. setWithSystemBar
    fun setWithSystemBar(shown: Boolean) {
        // This only stores the flag; the bottom bar appears or disappears on the view's next
        // onDraw.
        systemBarShown = shown
    }//c@setWithSystemBar

    //c. init
    init {
        //A. init screenSize
        //1. init realHeight
        val realWidth = context.resources.displayMetrics.widthPixels
        // The screen size is captured once here, and onLayout swaps width and height when in
        // landscape.
        val realHeight = realScreenHeight(context)
        //2. update screenSize
        screenSize.width = realWidth
        screenSize.height = realHeight

        //B. init isPhone
        isPhone = context.resources.getString(R.string.is_phone).toBoolean()

        //C. init systemBarShown
        systemBarShown = true

        //A. init dimPaint
        dimPaint.style = Paint.Style.FILL
        dimPaint.applyColor(0xff000000)
        //B. init clockPaint
        clockPaint.style = Paint.Style.FILL
        clockPaint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        clockPaint.applyColor(0xffffffff)
        // Center alignment makes clockTextPosition.x the middle of the text, which onLayout's
        // 0.7-width offset relies on.
        clockPaint.textAlign = Paint.Align.CENTER
    }//c@init
}//c@WpBoundsHintViewKt
