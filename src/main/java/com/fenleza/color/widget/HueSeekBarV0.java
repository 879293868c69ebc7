package com.fenleza.color.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.color.palette.ColorBitmaps;
import com.fenleza.wps.R;

/**
 * Vertical hue slider. The hue maps linearly onto y between topBound and bottomBound. The bar
 * image starts at marginH, and the arrow and slider circle are drawn at pointerY.
 */
public class HueSeekBarV0 extends View{

	private float barWidth = 0f					// [px]		Hue バーの幅
				, marginH = 0f					// [px]		Hue バーの横方向マージン（バー左端の x 座標）
				, topBound = 0f					// [px]		Hue バーの上端（レイアウト中の y 座標）
				, bottomBound = 0f				// [px]		Hue バーの下端（レイアウト中の y 座標）
				, marginV = 0f					// [px]		topBound / bottomBound を計算するための上下端マージン
				;

	private float seekBarPosX = 0f				// [px]		スライダーの x 座標（レイアウト中の x 座標）
				;

	private float sliderInnerRadius = 0f	;	// [px]		スライダー内側の塗り円の半径
	private float sliderOuterRadius = 0f	;	// [px]		スライダー外側の輪の半径

	private int viewHeight = 0					// [px]		このビューの高さ
			;

	/**
	 * Each direction's bitmap is created lazily on its first draw.
	 */
	public Bitmap bitmapForward = null;			// Hue バー画像
	public Bitmap bitmapReverse = null;			// 上に同じ、上下端が逆向きのもの

	private Rect bitmapSrcRect = null;			// Hue バー画像の転送元矩形

	private RectF barRect = null;				// Hue バーの矩形（レイアウト中の座標）

	private float pointerY = 0;					// [px]		ポインタ（矢印とスライダー）の y 座標

	/* Arrow path  */
	private Path arrowPath = null;

	/* Drawing utils */
	private Paint fillPaint = null;

	private Paint strokePaint = null;

	private OnHueChangeListener hueChangeListener = null;


	/* Cached values */

	private float degreesPerPixel = 0;			// [degrees/px]   1ピクセルあたりの Hue の角度

	private float hue = 0;						// [degrees]   0 ~ 360 の Hue 値

	private float[] leftLines = null;			// 左側の線分（startX, startY, stopX, stopY の順）
	private float[] rightLines = null;			// 上に同じ、右側のもの

	private float strokeWidth = 1;

	private boolean isForward = true;			// true なら上端が Hue 0、false なら下端が Hue 0






	public HueSeekBarV0(Context context, AttributeSet attrs){
		super(context, attrs);

		final Resources res = context.getResources();

		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);

		final DisplayMetrics dm = res.getDisplayMetrics();
		strokeWidth = dm.scaledDensity;
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setStrokeCap(Paint.Cap.SQUARE);

		barWidth = res.getDimension(R.dimen.hue_v0__hue_bar_width);
		marginH = res.getDimension(R.dimen.hue_v0__margin_h);
		marginV = res.getDimension(R.dimen.hue_v0__margin_v);

		seekBarPosX = res.getDimension(R.dimen.hue_v0__seek_bar_pos_x);

		sliderInnerRadius = res.getDimension(R.dimen.hue_v0__slider_inner_radius);
		sliderOuterRadius = res.getDimension(R.dimen.hue_v0__slider_outer_radius);

		final float halfArrowWidth =  res.getDimension(R.dimen.hue_v0__half_arrow_width);
		final float pointerOffsetX =  marginH + barWidth * 0.5f;//ポインタ
		final float arrowLength =  res.getDimension(R.dimen.hue_v0__arrow_head_length);

		arrowPath = new Path();
		// The arrow is built around y = 0, with its tip at the bar's centre line, extending right
		// to seekBarPosX. onDraw shifts it down to pointerY.
		arrowPath.moveTo( pointerOffsetX, 0 );
		arrowPath.lineTo( pointerOffsetX + arrowLength, -halfArrowWidth );
		arrowPath.lineTo( seekBarPosX, -halfArrowWidth );
		arrowPath.lineTo( seekBarPosX, halfArrowWidth );
		arrowPath.lineTo( pointerOffsetX + arrowLength, halfArrowWidth );
		arrowPath.close();

	}
	//constructor HueSeekBarV0()





	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		boolean recreateGradient = false;

		int newHeight = bottom - top;

		// Geometry is rebuilt only when the height changes. Every x position comes from fixed
		// dimensions.
		if (viewHeight != newHeight) {
			recreateGradient = true;
			viewHeight = newHeight;
		}


		if(recreateGradient){
			topBound = marginV;
			bottomBound = viewHeight - marginV;

			barRect = new RectF(marginH, topBound, barWidth + marginH, bottomBound);

			leftLines = new float[]{ seekBarPosX, topBound, seekBarPosX, bottomBound };
			// Offset by one stroke width so the white line sits right next to the grey one.
			rightLines = new float[]{ seekBarPosX + strokeWidth, topBound, seekBarPosX + strokeWidth, bottomBound };

			// For example, a height of 400 with marginV 20 gives a 360 px span, which is 1 degree
			// per pixel.
			degreesPerPixel = 360f / (bottomBound - topBound);

			updatePointerPosition();

		}
	}
	//onLayout(boolean changed, int left, int top, int right, int bottom)





	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if(isForward) {
			if(bitmapForward == null){
				bitmapForward = ColorBitmaps.createHueBitmap();
				// The source rect is shared by both bitmaps and is set when each one is created.
				bitmapSrcRect = new Rect(0, 0, bitmapForward.getWidth(), bitmapForward.getHeight());
			}
			canvas.drawBitmap(bitmapForward, bitmapSrcRect, barRect, null);

		} else {
			if(bitmapReverse == null){
				bitmapReverse = ColorBitmaps.createReverseHueBitmap();
				bitmapSrcRect = new Rect(0, 0, bitmapReverse.getWidth(), bitmapReverse.getHeight());
			}
			canvas.drawBitmap(bitmapReverse, bitmapSrcRect, barRect, null);

		}

		strokePaint.setColor(0xffffffff);
		canvas.drawLines(rightLines, strokePaint);
		strokePaint.setColor(0xffd8d8d8);
		canvas.drawLines(leftLines, strokePaint);

		// Save and restore confine the translation to the arrow, so the circles below use view
		// coordinates.
		canvas.save();
		canvas.translate(0, pointerY);					//クランプされてる pointerY を使って描画

		fillPaint.setColor(0xff888888);
		canvas.drawPath(arrowPath, fillPaint);

		canvas.restore();

		fillPaint.setColor(0xccc8f0ff);					//スライダー外側の輪
		canvas.drawCircle(seekBarPosX, pointerY, sliderOuterRadius, fillPaint);

		fillPaint.setColor(0xff00c8ff);					//スライダー内側の塗り
		canvas.drawCircle(seekBarPosX, pointerY, sliderInnerRadius, fillPaint);
	}
	//onDraw(Canvas canvas)




	public float getHue() {
		return hue;
	}

	/* Use only to set the hue from outside point of view. Will not trigger onHueChanged event */
	public void setHue(float hue) {
		// The hue is clamped to 0..360 and the listener is not notified.
		this.hue = hue;
		if (this.hue < 0) {
			this.hue = 0;
		} else if (this.hue > 360) {
			this.hue = 360;
		}
		updatePointerPosition();
	}

	/* Update pointer y position according to cached Hue value. */
	private void updatePointerPosition() {
		// Before the first layout the ratio is 0 and the pointer is left alone. onLayout calls
		// this again once the span is known, so a hue set earlier still shows.
		if (degreesPerPixel > 0) {
			if(isForward) {
				// Forward puts hue 0 at the top. For example, with topBound 20 and 1 degree/px,
				// hue 90 gives y 110. Reverse counts up from bottomBound instead.
				pointerY = topBound + hue / degreesPerPixel;

			} else {
				pointerY = bottomBound - hue / degreesPerPixel;

			}

			if (pointerY < topBound) {
				pointerY = topBound;

			} else if (pointerY > bottomBound) {
				pointerY = bottomBound;

			}
		}
	}
	//updatePointerPosition()




	/* Implement seekbar functionality: extract Y coordinate and update selected Hue. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		pointerY = event.getY();

		// Clamping y first keeps the derived hue within 0..360.
		if (pointerY < topBound) {
			pointerY = topBound;

		} else if (pointerY > bottomBound) {
			pointerY = bottomBound;

		}

		if(isForward) {
			hue = (pointerY - topBound) * degreesPerPixel;

		} else {
			hue = (bottomBound - pointerY) * degreesPerPixel;

		}

		// Hues from touch are whole degrees.
		hue = Math.round(hue);

		if (hueChangeListener != null) {
			hueChangeListener.onHueChanged(hue);
		}

		invalidate();
		// Returning true for every action keeps the move events of the gesture coming.
		return true;
	}
	//onTouchEvent(MotionEvent event)




	public interface OnHueChangeListener {
		public void onHueChanged(float Hue);
	}
	//class OnHueChangeListener



	public void setOnHueChangeListener(OnHueChangeListener listener) {
		hueChangeListener = listener;
	}
	//setOnHueChangeListener(OnHueChangeListener listener)



}
//class HueSeekBarV0
