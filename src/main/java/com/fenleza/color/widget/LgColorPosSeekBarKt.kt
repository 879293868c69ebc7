/*
 * Draws a vertical track of color stops and lets the user drag a stop's position or pick a stop's
 * color. Each ColorPosition in mLgPosColorSetList holds a color and a position from 0 to 1.
 * onLayout turns the view height into contentHeight, and onDraw places each stop contentHeight *
 * position below the top margin, with a pointer on the track and a color button to its right.
 * onTouchEvent takes the first stop within clickJudgeLength of a down event. It then either drags
 * that stop while reporting onColorSetListChanged, or on release over the button sets
 * selectedIndex and calls onColorClicked, after which setClickedPosColor writes the chosen color
 * back.
 */
package com.fenleza.color.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.fenleza.wps.R

import colorset.ColorPosition

import paintutil.setColorLong

import mathutil.MathUtils

class LgColorPosSeekBarKt(
  context : Context,
  attrs   : AttributeSet
)
  : View(context, attrs) {

  //<editor-fold desc="class constants">
  private val innerWidth : Float
  private val outerWidth : Float
  private val marginV    : Float
  private val centerPt     : PointF
  /**
   * Track length between the two vertical margins; a position p maps to view y = marginV + p *
   * contentHeight.
   */
  private var contentHeight: Float = 0f

  private val pointerInnerRadius: Float
  private val boundsStrokeWidth : Float

  private val btnColorCx         : Float
  private val btnColorRadius     : Float
  private val btnColorStrokeWidth: Float

  private val btnDeleteRadius     : Float
  private val btnDeleteInnerRadius: Float
  private val btnDeleteStrokeWidth: Float

  private val colorRadius: Float

  /**
   * Touches left of this x grab a pointer for dragging; touches right of it hit the color button.
   */
  private val pointerRightEdge: Float
  /**
   * Largest vertical distance in pixels between a touch and a stop for the touch to count as on
   * that stop.
   */
  private val clickJudgeLength: Float
  //</editor-fold>

  private val mLastClickPt: PointF by lazy { PointF() }

  //<editor-fold desc="public varibales">
  private var onChangeListener: OnLgColorPosChangeListener? = null

  /**
   * Listeners receive this list itself, not a copy, so changes they make to it show up in the next
   * draw.
   */
  private val mLgPosColorSetList = ArrayList<ColorPosition>()
  fun getColorNumber(): Int {
    return mLgPosColorSetList.size
  }
  /**
   * Starts at -1 and is assigned only when a listener is registered, because the assignments run
   * inside the listener's apply and run blocks.
   */
  private var selectedIndex: Int = -1//set when a color is clicked or a delete is requested
  //</editor-fold>

  //<editor-fold desc="public functions">
  //<editor-fold desc="add/remove color-set-list">
  fun setClickedPosColor(color: Int) {
    // Call only after onColorClicked has set selectedIndex; the initial -1 is not a valid list
    // index.
    val colorSetList = this.mLgPosColorSetList
    colorSetList[selectedIndex].color = color

    invalidate()

    // The new color is drawn and reported through the same callback that drag moves use.
    onChangeListener?.onColorSetListChanged(colorSetList)
  }
  //</editor-fold>

  fun setOnLgColorPosChangeListener(listener: OnLgColorPosChangeListener) {
    onChangeListener = listener
  }
  //</editor-fold>

  //<editor-fold desc="private varibales">
  private var mode         = 0
  private val MODE_NORMAL  = 0
  private val MODE_SELECT  = 1
  private val MODE_DELETE  = 2

  /**
   * Records what the current normal-mode press began; it is set on ACTION_DOWN, read on move and
   * release, and returns to ACTION_NONE on release.
   */
  private var pendingAction = 0
  private val ACTION_NONE            = 0
  private val ACTION_DRAG_POS        = 1
  private val ACTION_SET_SELECT_MODE = 2

  /**
   * Index of the stop under the current press, or -1 between presses.
   */
  private var pressedIndex: Int = -1

  private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

  private var lastWidth : Int = 0
  private var lastHeight: Int = 0

  /**
   * Endpoints x0, y0, x1, y1 of the two track lines; init fills only y0 and onLayout fills the
   * rest.
   */
  private val innerLinePts: FloatArray
  private val outerLinePts: FloatArray

  private val pointerPath = Path()
  private val deletePath  = Path()

  /**
   * In stop-local coordinates: it spans from the view's left edge (-centerPt.x) across
   * lg_color_pos_seek_bar_width, and marginV above and below the stop.
   */
  private val colorBarRect = RectF()
  //</editor-fold>

  init {
    val resources = context.resources

    innerWidth  = resources.getDimension(R.dimen.lg_color_pos_seek_bar__inner_width)
    outerWidth  = resources.getDimension(R.dimen.lg_color_pos_seek_bar__outer_width)

    //pointer-path: a tip at (pointerWidth, 0) joined to a half circle around the origin
    val wOffsetRounded = resources.getDimension(R.dimen.lg_color_pos_seek_bar__pointer_radius)
    val pointerWidth   = resources.getDimension(R.dimen.lg_color_pos_seek_bar__pointer_width)
    val pointerHeight  = resources.getDimension(R.dimen.lg_color_pos_seek_bar__pointer_height)
    pointerInnerRadius = resources.getDimension(R.dimen.lg_color_pos_seek_bar__pointer_inner_radius)
    boundsStrokeWidth  = resources.getDimension(R.dimen.lg_color_pos_seek_bar__bounds_stroke_width)

    //START: tip
    pointerPath.moveTo(pointerWidth, 0f)

    //tip -> lower side
    pointerPath.lineTo(-0.5f * wOffsetRounded, pointerHeight)

    //lower side -> bottom of the half circle
    pointerPath.lineTo(0f, wOffsetRounded)
    pointerPath.arcTo( //bottom -> top through the left side
      RectF(-wOffsetRounded, -wOffsetRounded, wOffsetRounded, wOffsetRounded),
      90f, 180f, false
    )

    //top of the half circle -> upper side
    pointerPath.lineTo(-0.5f * wOffsetRounded, -pointerHeight)

    pointerPath.close()

    centerPt = PointF()
    centerPt.x = resources.getDimension(R.dimen.lg_color_pos_seek_bar__cx)
    marginV    = resources.getDimension(R.dimen.lg_color_pos_seek_bar__margin_v)
    centerPt.y = marginV

    // Right tip of every pointer in view coordinates, since pointers are drawn with their center
    // at centerPt.x.
    pointerRightEdge  = pointerWidth + centerPt.x

    btnColorCx          = resources.getDimension(R.dimen.lg_color_pos_seek_bar__btn_color_cx)
    btnColorRadius      = resources.getDimension(R.dimen.lg_color_pos_seek_bar__btn_color_radius)
    btnColorStrokeWidth = resources.getDimension(R.dimen.lg_color_pos_seek_bar__btn_color_stroke_width)
    colorRadius         = resources.getDimension(R.dimen.lg_color_pos_seek_bar__color_radius)

    btnDeleteRadius      = resources.getDimension(R.dimen.lg_color_pos_seek_bar__btn_delete_radius)
    btnDeleteStrokeWidth = resources.getDimension(R.dimen.lg_color_pos_seek_bar__btn_delete_stroke_width)
    btnDeleteInnerRadius = resources.getDimension(R.dimen.lg_color_pos_seek_bar__btn_delete_inner_radius)
    // The cross arms inside the delete circle reach 2.5 stroke widths from its center in each
    // direction.
    val crossWidth = btnDeleteStrokeWidth * 2.5f
    deletePath.addCircle(0f, 0f, btnDeleteInnerRadius, Path.Direction.CW)
    deletePath.moveTo(-crossWidth, -crossWidth)
    deletePath.lineTo(crossWidth, crossWidth)
    deletePath.moveTo(crossWidth, -crossWidth)
    deletePath.lineTo(-crossWidth, crossWidth)

    clickJudgeLength = resources.getDimension(R.dimen.lg_color_pos_seek_bar__click_judge_length)

    //initial selected color bar rect
    colorBarRect.set(
      -centerPt.x,
      -marginV,
      -centerPt.x + resources.getDimension(R.dimen.lg_color_pos_seek_bar_width),
      marginV
    )

    //remaining points are set in onLayout
    innerLinePts = FloatArray(4)
    innerLinePts[1] = marginV
    outerLinePts = FloatArray(4)
    outerLinePts[1] = marginV

    linePaint.style = Paint.Style.STROKE
    fillPaint.style = Paint.Style.FILL

    // Three default stops at the top, middle and bottom of the track.
    mLgPosColorSetList.apply {
      add(ColorPosition(0xFF4D63DE.toInt(), 0f))
      add(ColorPosition(0xFF92F0DF.toInt(), 0.5f))
      add(ColorPosition(0xFFFFECBA.toInt(), 1f))
    }//initial colorSetList
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The outer line is drawn first and is longer by innerWidth at each end, so the inner line is
    // painted over its middle.
    linePaint.setColorLong(0xFF00C8FFL); linePaint.strokeWidth = outerWidth
    canvas.drawLines(outerLinePts, linePaint)
    linePaint.setColorLong(0xFFC0C0C0L);  linePaint.strokeWidth = innerWidth
    canvas.drawLines(innerLinePts, linePaint)

    canvas.save()
    // From here on, y 0 is the top of the track and x 0 is the pointer center.
    canvas.translate(centerPt.x, centerPt.y)

    val colorSetList = this.mLgPosColorSetList
    for (i in 0 until colorSetList.size) {
      val colorSet = colorSetList[i]
      canvas.save()
      // With contentHeight 450, a stop at position 0.5 sits at local y 225; save and restore undo
      // this shift before the next stop.
      canvas.translate(0f, contentHeight * colorSet.position)
      when (mode) {
        MODE_NORMAL -> {
          //<editor-fold desc="draw white pointer">
          //---white to cover line---
          fillPaint.setColorLong(0xFFFFFFFFL)
          canvas.drawPath(pointerPath, fillPaint)

          //---hollow circle---
          fillPaint.setColorLong(0xFF00C8FFL)
          canvas.drawCircle(0f, 0f, pointerInnerRadius, fillPaint)

          //---stroke-border---
          linePaint.setColorLong(0xFF00C8FFL)
          linePaint.strokeWidth = boundsStrokeWidth
          canvas.drawPath(pointerPath, linePaint)
          //</editor-fold>
        }

        MODE_SELECT -> {
          //--- selected bound rect ---
          if (i == selectedIndex) {
            fillPaint.setColorLong(0xAA555555L)
            canvas.drawRect(colorBarRect, fillPaint)

            //---white to cover line---
            fillPaint.setColorLong(0xFFFFFFFFL)
            canvas.drawPath(pointerPath, fillPaint)

            //---hollow circle---
            fillPaint.setColorLong(0xFF00C8FFL)
            canvas.drawCircle(0f, 0f, pointerInnerRadius, fillPaint)

            //---stroke-border---
            linePaint.setColorLong(0xFF00C8FFL)
            linePaint.strokeWidth = boundsStrokeWidth
            canvas.drawPath(pointerPath, linePaint)
          }
        }

        MODE_DELETE -> {
          //<editor-fold desc="selected bound rect">
          if (i == pressedIndex) {
            fillPaint.setColorLong(0xAAFFFFFFL)
            canvas.drawRect(colorBarRect, fillPaint)
          }
          //</editor-fold>

          //<editor-fold desc="delete button">
          //outer circle
          fillPaint.setColorLong(
            if (i == pressedIndex) {
              0xAA46659EL
            } else {
              0x55000000L
            }
          )
          canvas.drawCircle(0f, 0f, btnDeleteRadius, fillPaint)

          //inner-circle
          fillPaint.setColorLong(
            if (i == pressedIndex) {
              0x00000000L
            } else {
              0xFFFFFFFFL
            }
          )
          canvas.drawCircle(0f, 0f, btnDeleteInnerRadius, fillPaint)

          //delete label
          linePaint.setColorLong(0xFFA01919L)
          linePaint.strokeWidth = btnDeleteStrokeWidth
          canvas.drawPath(deletePath, linePaint)
          //</editor-fold>
        }
      }

      //<editor-fold desc="btn color">
      //btn-color bg, highlighted while pressed in normal mode
      fillPaint.setColorLong(
        if (mode == MODE_NORMAL && i == pressedIndex && pendingAction == ACTION_SET_SELECT_MODE) {
          0xAA46659EL
        } else {
          0x55000000L
        }
      )
      // The color button is drawn for every stop in every mode, at btnColorCx to the right of the
      // pointer.
      canvas.drawCircle(btnColorCx, 0f, btnColorRadius, fillPaint)

      //BD
      linePaint.setColorLong(0xFFFFFFFFL)
      linePaint.strokeWidth = btnColorStrokeWidth
      canvas.drawCircle(btnColorCx, 0f, btnColorRadius, linePaint)

      //color
      fillPaint.color = colorSet.color
      // The stop's color is an ARGB Int set directly, unlike the fixed colors passed to
      // setColorLong.
      canvas.drawCircle(btnColorCx, 0f, colorRadius, fillPaint)
      //</editor-fold>
      canvas.restore()
    }
    canvas.restore()
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    // The line x values never change, because centerPt.x is a dimension, so only the y values are
    // recomputed here.
    val newWidth = right - left
    val newHeight = bottom - top
    if (lastWidth != newWidth || lastHeight != newHeight) {
      lastWidth = newWidth
      lastHeight = newHeight

      // Height 500 and marginV 25 give contentHeight 450, spanning y 25 to 475.
      contentHeight = newHeight - 2 * marginV

      innerLinePts[1] = centerPt.y
      innerLinePts[3] = newHeight - marginV
      innerLinePts[2] = centerPt.x
      innerLinePts[0] = innerLinePts[2]

      outerLinePts[1] = innerLinePts[1] - innerWidth
      outerLinePts[3] = innerWidth + innerLinePts[3]
      outerLinePts[2] = innerLinePts[2]
      outerLinePts[0] = outerLinePts[2]
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (isEnabled) {
      // Subtracting marginV puts pt.y on the same scale as position * contentHeight.
      val pt = PointF(event.x, event.y - marginV)
      val colorSetList = this.mLgPosColorSetList
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          pressedIndex = -1
          // The first stop in list order within clickJudgeLength wins. With marginV 25, a touch at
          // y 260 gives pt.y 235, which is 10 px from a stop at 225.
          for (i in 0 until colorSetList.size) {
            if (
              Math.abs(pt.y - colorSetList[i].position * contentHeight) < clickJudgeLength
              ) {
              pressedIndex = i
              break
            }
          }//check if touched any color-point

          // A down that hits no stop returns false, so the view gets no more events for that
          // gesture; later moves and releases therefore always have a valid pressedIndex.
          if (pressedIndex != -1) {
            when (mode) {
              MODE_NORMAL -> {
                pendingAction = ACTION_NONE
                // The pointer side starts a drag from this point; the button side only highlights
                // the button until release.
                if (pt.x < pointerRightEdge) {
                  pendingAction = ACTION_DRAG_POS
                  setLastClickPt(pt)
                } else {
                  pendingAction = ACTION_SET_SELECT_MODE
                  invalidate()
                }
              }
              MODE_SELECT -> {
                return false
              }
              MODE_DELETE -> {
                //preview delete-label
                invalidate()
              }
            }
          } else {
            //exit if none
            return false
          }
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
          when (mode) {
            MODE_NORMAL -> {
              when (pendingAction) {
                ACTION_SET_SELECT_MODE -> {
                  // A click needs a real ACTION_UP that is still on the button side and still
                  // within clickJudgeLength of the same stop; a cancel or a slide away drops it.
                  if (
                    event.action == MotionEvent.ACTION_UP
                    &&
                    pt.x > pointerRightEdge
                    &&
                    Math.abs(pt.y - colorSetList[pressedIndex].position * contentHeight) < clickJudgeLength
                  ) {
                    onChangeListener?.apply {
                      // selectedIndex is stored before onColorClicked, so the listener can answer
                      // with setClickedPosColor.
                      selectedIndex = pressedIndex
                      onColorClicked(colorSetList[selectedIndex].color)
                    }
                  }
                }
                ACTION_DRAG_POS    -> {
                  //round positions to two decimals
                  for (i in colorSetList) {
                    // The rounding applies to every stop, not only the dragged one.
                    i.position = MathUtils.round(i.position * 100) / 100f
                  }
                  // Also reported when the gesture ends with ACTION_CANCEL.
                  onChangeListener?.onColorSetListChanged(colorSetList)
                }
              }

              // Cleared for both outcomes, so nothing from this press carries over to the next
              // one.
              pendingAction = ACTION_NONE
            }
            MODE_DELETE -> {
              if (
                event.action == MotionEvent.ACTION_UP
                &&
                Math.abs(pt.y - colorSetList[pressedIndex].position * contentHeight) < clickJudgeLength
              ) {
                //if released at which colored-pointer touched, request deleting it
                onChangeListener?.run {
                  selectedIndex = pressedIndex
                  onDeleteRequested()
                }
              }
            }
          }

          // Clears the press highlight that onDraw shows for the released stop.
          pressedIndex = -1
          invalidate()
        }
        MotionEvent.ACTION_MOVE -> {
          if (mode == MODE_NORMAL && pendingAction == ACTION_DRAG_POS) {
            // The stop moves by the change since the last event, not from the down point. With
            // contentHeight 450, position 0.5 and a 45 px move down, the new position is 0.6.
            val deltaY       = pt.y - mLastClickPt.y
            val colorSet     = colorSetList[pressedIndex]
            val contentPos   = colorSet.position
            val proposedPos  = contentPos + deltaY / contentHeight

            // On a clamp, pt.y is pinned to the track end, so the next delta is measured from
            // there and the stop follows the finger as soon as it comes back inside.
            if (proposedPos > 1f) {
              pt.y = contentHeight//enforce value within bound
              colorSet.position = 1f
            } else if (proposedPos < 0f) {
              pt.y = 0f//enforce value within bound
              colorSet.position = 0f
            } else {
              colorSet.position = proposedPos

            }

            // Copies pt's coordinates as the reference for the next move.
            setLastClickPt(pt)

            invalidate()
            // Each move reports the whole list; stops keep their list order even when one is
            // dragged past another.
            onChangeListener?.onColorSetListChanged(colorSetList)
          }//drag color
        }
      }
    } else {//a disabled view receives no touch events
      return super.onTouchEvent(event)
    }

    return true
  }

  //<editor-fold desc="OnLgColorPosChangeListener">
  interface OnLgColorPosChangeListener {
    /**
     * Receives the clicked stop's color; selectedIndex already names that stop.
     */
    fun onColorClicked(color: Int)
    /**
     * Called on every drag move, at drag end after rounding, and from setClickedPosColor.
     */
    fun onColorSetListChanged(colorSetList: ArrayList<ColorPosition>)
    /**
     * Called in delete mode after selectedIndex is set to the released stop.
     */
    fun onDeleteRequested()
    fun onColorDeleted(index: Int)
  }
  //</editor-fold>

  //<editor-fold desc="getters/setters">
  private fun setLastClickPt(pt: PointF) {
    mLastClickPt.set(pt.x, pt.y)
  }
  //</editor-fold>
}
