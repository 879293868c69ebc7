package com.fenleza.shadow.underline.style;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.fenleza.common.icons.IconDrawable;

public abstract class LineStyle {
	/**
	 * data
	 */
	//offset:
	protected float
			topOffset=0   //offset to top,
			, firstOffset=0     //offset to the center of the first line,
			, lineOffset=0  //offset to the bottom of the lines
			;

	//model data:
	protected float
			size=0
			//extra width added to the lines
			, spacing=0
			;

	public LineStyle(){
	}

	/**
	 * A null style counts as having no lines; true only for a style with a nonzero line count.
	 */
	public static boolean hasLines(LineStyle lineStyle){
		boolean hasLines = false;
		if (lineStyle != null){
			if (lineStyle.getLineCount() != 0){
				hasLines = true;
			}
		}

		return hasLines;
	}

	///
	///abstract functions
	///
	public abstract int getLineCount();
	public abstract void draw(Canvas cv, Paint fillPaint, float left, float top, float right, int pos);
	public abstract void updateOffsets();
	public abstract void updateSpacing();

	public abstract IconDrawable createLetter();

	///
	///needed functions
	///
	public final void copyFrom(LineStyle make){
		this.setSize(make.size);
		this.setSpacing(make.spacing);
	}

	public final float getLineOffset(){
		return lineOffset;
	}

	/**
	 * Each setter runs its subclass hook right away so offsets never lag behind the model values.
	 */
	public final void setSize(float size){
		this.size = size;
		updateOffsets();
	}

	public final void setSpacing(float spacing){
		this.spacing = spacing;
		updateSpacing();
	}
}
