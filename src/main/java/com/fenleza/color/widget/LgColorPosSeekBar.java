/*
 * Draws a vertical track of ColorStop entries and lets the user edit them by touch. Each stop is
 * drawn at center.y plus position times trackLength, with a pointer on the track and a round
 * colour button to its right. The mode field decides what each stop shows and how touches act. In
 * mode 0, pointers are dragged and buttons tapped. Mode 1 shows only the selected stop's pointer.
 * Mode 2 shows delete buttons that can be tapped. onLayout must run before drawing and touch
 * handling give useful positions, since trackLength is zero until then. Touch handling and onDraw
 * share clickedIndex, clickState and selectedIndex, and results go to the
 * LgColorPosChangeListener.
 */
package com.fenleza.color.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.color.palette.GradientPresets;
import com.fenleza.wps.R;

import java.util.ArrayList;

public class LgColorPosSeekBar extends View{

	/**
	 * Stops are drawn and hit-tested in list order, and each position is a fraction of
	 * trackLength.
	 */
	public ArrayList<ColorStop> colorPosList = null;

	/* Values for positions calculating  */
	private int viewWidth = 0			// [px]		このビューの幅
			, viewHeight = 0;			// [px]		同高さ

	/**
	 * For a 400 px tall view with a marginV of 20 px, this is 360, so a stop at position 0.25 is
	 * drawn 90 px below the top of the track.
	 */
	public float trackLength = 0f;	// [px]	位置 0〜1 に対応するトラックの長さ

	/**
	 * Drawing origin for the track, where y equals marginV so that position 0 sits at the top
	 * margin.
	 */
	private PointF center = null;

	/*Drawing utils*/
	private Paint strokePaint = null,
				fillPaint = null;

	private float 	innerWidth = 0f;			// [px]		灰色の線の太さ
	private float 	outerWidth = 0f;			// [px]		外側の青い線の太さ
	private float	marginV = 0f				// [px]		上下端マージン（レイアウト中の幅）
	;

	private float[] boundsLine = null;	// 灰色の線分（startX, startY, stopX, stopY の順）
	private float[] boundsLineOuter = null;	// 外側の青い線分（同上）

	private Path pointerPath = null;
	private float pointerInnerRadius = 0f,
					pointerStrokeWidth = 0f;

	private float	btnColorCx = 0f,
					btnColorRadius = 0f,
					btnColorStrokeWidth = 0f,
					colorRadius = 0f;

	private float 	btnDeleteRadius = 0f,
					btnDeleteInnerRadius = 0f;
	private Path deleteButtonPath = null;
	private float btnDeleteStrokeWidth = 0f;

	/**
	 * Touches with a local x below this value hit the pointer, and touches at or beyond it hit the
	 * colour button.
	 */
	private float pointerOffsetX = 0;		//	ポインタ（左側）とカラーボタン（右側）を分ける x 座標

	/**
	 * Vertical tolerance in px between a touch and a stop's track position for the stop to count
	 * as hit.
	 */
	private float clickJudgeLength = 0f;

	/**
	 * Set on ACTION_DOWN in mode 0 and reset to 0 on ACTION_UP or ACTION_CANCEL.
	 */
	private int clickState = 0;		// 0: no click, 1: pointer, 2: btn

	/**
	 * Highlight rectangle relative to a stop's origin. It starts at the view's left edge (minus
	 * centerX after translation), is as wide as the bar dimension, and spans marginV above and
	 * below the stop.
	 */
	private RectF colorPosBounds = null;

	/**
	 * Index of the stop under the current gesture. It is found on ACTION_DOWN and reset to -1 when
	 * the gesture ends.
	 */
	private int clickedIndex = -1;

	/**
	 * In mode 1, touches that land on a stop are not consumed.
	 */
	public int mode = 0;	/* 0: ポインタのドラッグとカラーボタン
							 * 1: 選択中の位置のみポインタを表示
							 * 2: 削除ボタンを表示
							 */

	public int selectedIndex = -1;

	/**
	 * Previous touch point in track-local coordinates, so each ACTION_MOVE adds only the movement
	 * since the last event.
	 */
	private PointF lastClickPt = null;
	public LgColorPosChangeListener changeListener = null;

	/**
	 * onColorPosListChanged fires during drags, after the rounding at drag end, and after
	 * setClickedPosColor. onColorSelected fires on a mode 0 button tap, and onColorPosClicked
	 * fires on a mode 2 tap.
	 */
	public interface LgColorPosChangeListener {
		public void onColorPosListChanged(ArrayList<ColorStop> list);
		public void onColorSelected(int selectedColor);
		public void onColorPosDeleted(int index);
		public void onColorPosClicked();
	}
	//interface LgColorPosChangeListener()






	public LgColorPosSeekBar(Context context, AttributeSet attrs){

		super(context, attrs);

		final Resources res = context.getResources();

		innerWidth = res.getDimension(R.dimen.lg_color_pos_seek_bar__inner_width);
		outerWidth = res.getDimension(R.dimen.lg_color_pos_seek_bar__outer_width);

		final float pointerRadius =  res.getDimension(R.dimen.lg_color_pos_seek_bar__pointer_radius);
		final float pointerWidth =  res.getDimension(R.dimen.lg_color_pos_seek_bar__pointer_width);
		final float pointerHeight =  res.getDimension(R.dimen.lg_color_pos_seek_bar__pointer_height);

		pointerInnerRadius =  res.getDimension(R.dimen.lg_color_pos_seek_bar__pointer_inner_radius);

		pointerStrokeWidth = res.getDimension(R.dimen.lg_color_pos_seek_bar__bounds_stroke_width);

		// The pointer is drawn around the origin, which is the stop's point on the track. The tip
		// is at pointerWidth on the right, and the path closes through a left half-circle of
		// pointerRadius.
		pointerPath = new Path();
		pointerPath.moveTo( pointerWidth, 0f );
		pointerPath.lineTo( -0.5f * pointerRadius, pointerHeight );
		pointerPath.lineTo( 0f, pointerRadius );
		// Starting at 90 degrees and sweeping 180 degrees runs from the circle's bottom through
		// its left side to its top.
		pointerPath.arcTo(new RectF( -pointerRadius, -pointerRadius, pointerRadius, pointerRadius ), 90, 180, false);
		pointerPath.lineTo( -0.5f * pointerRadius, -pointerHeight );
		pointerPath.close();

		final float centerX = res.getDimension(R.dimen.lg_color_pos_seek_bar__cx);
		marginV = res.getDimension(R.dimen.lg_color_pos_seek_bar__margin_v);
		center = new PointF(centerX, marginV);

		// The pointer is drawn after translating by centerX, so its tip sits at centerX +
		// pointerWidth in view coordinates.
		pointerOffsetX = pointerWidth + centerX;//ポインタ

		btnColorCx = res.getDimension(R.dimen.lg_color_pos_seek_bar__btn_color_cx);
		btnColorRadius = res.getDimension(R.dimen.lg_color_pos_seek_bar__btn_color_radius);
		btnColorStrokeWidth = res.getDimension(R.dimen.lg_color_pos_seek_bar__btn_color_stroke_width);

		colorRadius = res.getDimension(R.dimen.lg_color_pos_seek_bar__color_radius);

		btnDeleteRadius =  res.getDimension(R.dimen.lg_color_pos_seek_bar__btn_delete_radius);
		btnDeleteStrokeWidth =  res.getDimension(R.dimen.lg_color_pos_seek_bar__btn_delete_stroke_width);

		btnDeleteInnerRadius =  res.getDimension(R.dimen.lg_color_pos_seek_bar__btn_delete_inner_radius);
		// The arms of the X reach 2.5 stroke widths from the centre, so a 2 px stroke gives a
		// cross spanning -5 to 5 px.
		final float halfSize =  btnDeleteStrokeWidth * 2.5f;

		//-------- deleteButtonPath -------
		deleteButtonPath = deleteButtonPath == null ? new Path() : deleteButtonPath;
		deleteButtonPath.reset();

		//円とX印
		deleteButtonPath.addCircle(0f, 0f, btnDeleteInnerRadius, Path.Direction.CW);
		// Starting each diagonal with moveTo keeps the two strokes separate from each other and
		// from the circle.
		deleteButtonPath.moveTo(-halfSize, -halfSize);
		deleteButtonPath.lineTo(halfSize, halfSize);
		deleteButtonPath.moveTo(halfSize, -halfSize);
		deleteButtonPath.lineTo(-halfSize, halfSize);

		clickJudgeLength =  res.getDimension(R.dimen.lg_color_pos_seek_bar__click_judge_length);
		//-----------------------------
		colorPosBounds = new RectF(
											-centerX,
											-marginV,
											-centerX + res.getDimension(R.dimen.lg_color_pos_seek_bar_width),
											marginV
										);

		//--------------------------------

		boundsLine = new float[4];
		// Only the top y of each line is known here; onLayout fills in the x values and the bottom
		// once the view size is known.
		boundsLine[1] = marginV;
		boundsLineOuter = new float[4];
		boundsLineOuter[1] = boundsLine[1];

		//--------------------------------
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		// The view starts with preset stops, so it can draw before setColorPosList is called.
		colorPosList = GradientPresets.createDefaultStops();
	}
	//constructor LgColorPosSeekBar(Context context, AttributeSet attrs)






	public int getColorNumber(){
		// Returns 0 while the list is null.
		int colorNum = 0;
		if(null != colorPosList){
			colorNum = colorPosList.size();
		}
		return colorNum;
	}
	//getColorNumber()






	public final void setColorPosList(ArrayList<ColorStop> src){
		// The existing list object is kept, cleared and refilled with ColorStop.copyOf of each
		// element of src. src must not be null, and this method neither redraws nor notifies the
		// listener.
		if(null == colorPosList){
			colorPosList = new ArrayList<>();
		}
		colorPosList.clear();
		for(int j = 0; j < src.size(); j++){
			ColorStop clonedColorPos = ColorStop.copyOf( src.get(j) );
			colorPosList.add( clonedColorPos);
		}
	}
	//setColorPosList()







	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		int newWidth  = right  - left;
		int newHeight = bottom - top;

		// Line geometry is rebuilt only when the size actually changes.
		if (viewWidth != newWidth || viewHeight != newHeight) {
			viewWidth = newWidth;
			viewHeight = newHeight;

			trackLength = viewHeight - marginV * 2;

			boundsLine = boundsLine == null ? new float[4] : boundsLine;
			boundsLine[1] = center.y;
			boundsLine[3] = viewHeight - marginV;
			boundsLine[0] = boundsLine[2] = center.x;

			boundsLineOuter = boundsLineOuter == null ? new float[4] : boundsLineOuter;
			// The blue line runs innerWidth past both ends of the grey line, so its ends show
			// beyond the grey line drawn over it.
			boundsLineOuter[1] = boundsLine[1] - innerWidth;
			boundsLineOuter[3] = boundsLine[3] + innerWidth;
			boundsLineOuter[0] = boundsLineOuter[2] = center.x;
		}
	}
	//onLayout(boolean changed, int left, int top, int right, int bottom)






	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//--------------------------------
		strokePaint.setColor(0xff00c8ff);							// 枠
		strokePaint.setStrokeWidth(outerWidth);
		// The blue line is drawn first so that the grey line lies on top of it.
		canvas.drawLines(boundsLineOuter, strokePaint);

		strokePaint.setColor(0xffc0c0c0);							// 枠
		strokePaint.setStrokeWidth(innerWidth);
		canvas.drawLines(boundsLine, strokePaint);

		//--------------------------------
		canvas.save();
		// After this translation, each stop's coordinates are relative to the top of the track.
		canvas.translate(center.x, center.y);

		ColorStop cpi = null;

		//--------------------------------
		//ColorPos単位の描画
		//--------------------------------
		for(int i = 0; i < colorPosList.size(); i++){
			cpi = colorPosList.get(i);

			canvas.save();
			// Moves the origin to the stop's y, for example 0.5 × 360 = 180 px down the track.
			canvas.translate(0f, trackLength * cpi.position);

			// The button stays at this background unless mode 0 has this stop's button pressed
			// (clickState 2).
			int btnColor = 0x55000000;			// カラーボタンの背景色

			switch (mode){
				case 0:
					//ポインタ（白抜き）
					fillPaint.setColor(0xffffffff);
					canvas.drawPath(pointerPath, fillPaint);

					//ポインタの内部
					fillPaint.setColor(0xff00c8ff);
					canvas.drawCircle(0f, 0f, pointerInnerRadius, fillPaint);

					//ポインタの枠
					strokePaint.setColor(0xff00c8ff);			//青い線
					strokePaint.setStrokeWidth(pointerStrokeWidth);
					canvas.drawPath(pointerPath, strokePaint);

					if(i == clickedIndex && clickState == 2){
						btnColor = 0xaa46659e;				// 押下中
					}
					break;

				case 1:
					// Only the selected stop gets a highlight and a pointer; other stops show just
					// their colour button.
					if(i == selectedIndex){
						fillPaint.setColor(0xaa555555);    //半透明のグレー
						canvas.drawRect(colorPosBounds, fillPaint);

						fillPaint.setColor(0xffffffff);					//白抜き色
						canvas.drawPath(pointerPath, fillPaint);

						fillPaint.setColor(0xff00c8ff);					//ポインタの内部
						canvas.drawCircle(0f, 0f, pointerInnerRadius, fillPaint);

						strokePaint.setColor(0xff00c8ff);			//青い線
						strokePaint.setStrokeWidth(pointerStrokeWidth);
						canvas.drawPath(pointerPath, strokePaint);

					}
					break;

				case 2:
				// In this mode the delete button replaces the pointer at the stop's origin, and
				// the touched stop is highlighted.
				if(i == clickedIndex){
					fillPaint.setColor(0xaaffffff);    //半透明の白
					canvas.drawRect(colorPosBounds, fillPaint);
				}

				fillPaint.setColor( i == clickedIndex ? 0xaa46659e : 0x55000000 );   //削除ボタンの背景（押下中は濃い色）
				canvas.drawCircle(0, 0, btnDeleteRadius, fillPaint);

				fillPaint.setColor( i == clickedIndex ? 0x00000000 : 0xffffffff ); // 削除ボタンの内側（押下中は透明）
				canvas.drawCircle(0, 0, btnDeleteInnerRadius, fillPaint);

				strokePaint.setColor(0xffa01919);   // X印
				strokePaint.setStrokeWidth(btnDeleteStrokeWidth);

				canvas.drawPath(deleteButtonPath, strokePaint);
				break;

				default:
					break;
			}

			//-------------------------
			// 円形ボタン、および色と枠
			//-------------------------
			fillPaint.setColor(btnColor);
			// Each stop in every mode gets its button: a background fill, a white ring, then an
			// inner circle in the stop's colour.
			canvas.drawCircle(btnColorCx, 0f, btnColorRadius, fillPaint);

			strokePaint.setColor(0xffffffff);
			strokePaint.setStrokeWidth(btnColorStrokeWidth);

			canvas.drawCircle(btnColorCx, 0f, btnColorRadius, strokePaint);

			fillPaint.setColor(cpi.color );
			canvas.drawCircle(btnColorCx, 0f, colorRadius, fillPaint);

			// Restoring after each stop keeps the per-stop translations from adding up.
			canvas.restore();
		}
		canvas.restore();
	}
	//onDraw(Canvas canvas)






	/**
	 * タッチ位置に近い ColorPos のインデックスを探し、clickedIndex に代入する（なければ -1）。
	 * @param localEventPt 上マージン分を引いたタッチ位置
	 */
	private void findClickedIndex(PointF localEventPt){
		// Only y is compared, and the first stop within range wins, so overlapping stops resolve
		// to the lower index. For example, with a trackLength of 360, a stop at 0.5 lies at 180,
		// and a touch at local y 190 hits it when clickJudgeLength is above 10.
		clickedIndex = -1;
		{
			for(int i = 0; i < colorPosList.size(); i++){
				float yDiffPx = Math.abs( localEventPt.y - colorPosList.get(i).position * trackLength );
				if(yDiffPx < clickJudgeLength){
					clickedIndex = i;
					break;
				}
			}
		}
	}
	//findClickedIndex(PointF localEventPt)






	/**
	 * ポインタのドラッグ量を前回の位置を基準に算出するため、その位置を記録する
	 * @param absolutePt 記録するタッチ位置
	 */
	private void setLastClickPt(PointF absolutePt){
		// One PointF is reused for the whole drag.
		lastClickPt = lastClickPt == null ? new PointF() : lastClickPt;
		lastClickPt.set(absolutePt.x, absolutePt.y);
	}
	//setLastClickPt(PointF absolutePt)






	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled view falls back to the default View touch handling.
		if (isEnabled()) {
			//----------------------------------------
			//color point 単位の分岐判定
			//----------------------------------------
			PointF eventPt = new PointF(event.getX(), event.getY() - marginV);
			switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					findClickedIndex(eventPt);
					// Returning false when no stop is hit means the rest of this gesture's events
					// are not delivered to this view.
					if(clickedIndex != -1){
						switch(mode){
							case 0:	//ColorPos単位の分岐判定
								clickState = 0;
								// The x coordinate decides between dragging the pointer and
								// pressing the colour button.
								if(eventPt.x < pointerOffsetX){
									clickState = 1;
									setLastClickPt(eventPt);

								} else {
									clickState = 2;
									// Redrawing shows the pressed button colour.
									invalidate();
								}
								return true;

							case 1:
								return false;

							case 2:
								invalidate();
								return true;

							default:
								return true;
						}

					} else {
						return false;
					}

				case MotionEvent.ACTION_MOVE:
					if(mode == 0){
						if(clickState == 1){
							// The movement is turned into a position change. With a trackLength of
							// 360, dy = 36 gives +0.1, so a stop at 0.95 would reach 1.05 and is
							// clamped to 1.
							float dy = eventPt.y - lastClickPt.y;
							float diffPos = dy / trackLength;
							float newPos = colorPosList.get(clickedIndex).position + diffPos;
							if(newPos > 1f) {
								// After clamping, the stored point moves to the track end, so the
								// next move is measured from where the stop actually sits. The
								// list is not re-sorted, so stops may pass one another.
								eventPt.y = trackLength;
								newPos = 1f;

							} else if(newPos < 0f) {
								eventPt.y = 0f;
								newPos = 0f;

							}
							colorPosList.get(clickedIndex).position = newPos;
							setLastClickPt(eventPt);
							invalidate();

							if(changeListener != null)	changeListener.onColorPosListChanged(colorPosList);
						}
					}
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					switch(mode){
						case 0://ColorPos単位の分岐判定
							if (clickState == 2){//カラーボタンのクリック判定
								// A tap counts only on ACTION_UP, not ACTION_CANCEL, with the
								// finger still right of pointerOffsetX and within clickJudgeLength
								// of the stop. selectedIndex changes only when a listener is set.
								if(event.getAction() == MotionEvent.ACTION_UP && eventPt.x > pointerOffsetX && Math.abs( eventPt.y - colorPosList.get(clickedIndex).position * trackLength ) < clickJudgeLength){
									if(changeListener != null){
										selectedIndex = clickedIndex;
										changeListener.onColorSelected( colorPosList.get(selectedIndex).color );
									}
								}
							} else if (clickState == 1){
								int len = colorPosList.size();
								for(int i = 0; i < len; i++){
									// Every stop is rounded to two decimals at drag end, for
									// example 0.4567 becomes 46 / 100 = 0.46.
									colorPosList.get(i).position = Math.round( colorPosList.get(i).position * 100f ) / 100f;
								}

								if(changeListener != null)	changeListener.onColorPosListChanged(colorPosList);

							}
							clickState = 0;
							break;

						case 1:
							break;

						case 2:
							// Here only the vertical distance decides the tap; x is not checked.
							if(event.getAction() == MotionEvent.ACTION_UP && Math.abs(eventPt.y - colorPosList.get(clickedIndex).position * trackLength) < clickJudgeLength){
								if(changeListener != null){
									selectedIndex = clickedIndex;
									changeListener.onColorPosClicked();
								}
							}
							break;



					}
					// Clearing the index removes any pressed or highlighted state on the next
					// draw.
					clickedIndex = -1;
					invalidate();
					break;

			}

			return true;

		} else {
			return super.onTouchEvent(event);

		}
	}
	//onTouchEvent(MotionEvent event)







	public void setOnLgColorPosChangeListener(LgColorPosChangeListener listener) {
		changeListener = listener;
	}
	//setOnLgColorPosChangeListener(...)






	public void setClickedPosColor(final int color) {
		// selectedIndex must hold a valid index from an earlier tap; with -1 the list lookup
		// throws.
		this.colorPosList.get(selectedIndex).color = color;
		invalidate();

		if(changeListener != null)	changeListener.onColorPosListChanged(colorPosList);
	}
	//setClickedPosColor(...)



}
