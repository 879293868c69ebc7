/*
 * Fills the whole view with diagonal stripes: one square tile bitmap of lines is built at
 * construction and drawn through a repeating BitmapShader.
 */
package com.fenleza.wpsetter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ItalicLineTileImgView extends View {
	//data
	public Bitmap tileBitmap= null;
	public Paint tilePaint 	= null;

	public ItalicLineTileImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		createTile(context);
		tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		tilePaint.setStyle(Paint.Style.FILL);
		tilePaint.setShader(new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
	}
	
	private void createTile(Context context) {
		// The rounded density sets both the stroke width and the spacing; for example,
		// scaledDensity 3 gives spacing 9, a 90 px tile and 3 px strokes.
		float scaledDensity = (float)Math.round(context.getResources().getDisplayMetrics().scaledDensity);
		int spacing = Math.round(scaledDensity * 2.85f);
		// The tile side is ten spacings and the 45-degree lines are one spacing apart, so the
		// pattern continues across tile edges when the tile repeats.
		int wp = spacing * 10, hp = wp;
		tileBitmap	= Bitmap.createBitmap(wp, hp, Bitmap.Config.RGB_565);
		Canvas c 	= new Canvas(tileBitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(scaledDensity);
		paint.setColor(0xFF333333);
		c.drawColor(0xFF555555);
		float drawPos = -wp + scaledDensity * 0.8f;
		c.translate(drawPos, 0);
		while (drawPos <= wp + scaledDensity * 0.8f) {
			 c.drawLine(wp * 2, -wp, -wp, wp * 2, paint);
			 drawPos += spacing;
			 c.translate(spacing, 0);
		}
	}

	@Override
    protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawPaint(tilePaint);
	}
}
