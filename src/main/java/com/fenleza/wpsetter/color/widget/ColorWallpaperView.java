/*
 * Draws a full-view color wallpaper preview in one of four styles, and renders the same style into
 * a bitmap when a wallpaper is composed. Each style keeps its own ColorStyle object in
 * colorsByStyle under keys 0 to 3. The setColorStyle methods create these on first use, so
 * switching back to a style restores its earlier settings, and colorStyleColor points at the
 * current one. Gradient styles are drawn through paint, whose shader is rebuilt whenever a seek
 * bar, click or color picker callback changes hue, saturation, index or angle, usually followed by
 * invalidate. compose fills a new ARGB_8888 bitmap from the current style, and release drops the
 * reference to it.
 */
package com.fenleza.wpsetter.color.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.color.gradient.HsvGradient;
import com.fenleza.color.gradient.IndexedGradient;
import com.fenleza.color.gradient.LinearGradientBase;
import com.fenleza.color.gradient.SerializableGradient;
import com.fenleza.color.gradient.SolidColor;
import com.fenleza.color.widget.ColorChangeListener;
import com.fenleza.color.widget.ColorClickListener;
import com.fenleza.color.widget.ColorIndexMapper;
import com.fenleza.color.widget.ColorValueMapper;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBar1DirInt;
import com.fenleza.wpsetter.widget.BitmapComposer;

public class ColorWallpaperView
		extends
			View
		implements
			ColorIndexMapper,
			ColorValueMapper,
			ColorClickListener,
			ColorChangeListener,
			BitmapComposer{
	/**
	 * Holds the last bitmap returned by compose; release only clears this reference.
	 */
	private Bitmap			wallpaperBitmap = null;
	public Paint			paint			= null;
	private int				cachedBkgColor	= 0;

	//  color style, 0: color, 1: gradation, 2: linear gradient, 3: customized linear gradient
	public ColorStyle colorStyleColor					= null;
	/**
	 * A null entry means that style has not been chosen yet; the setColorStyle methods fill
	 * entries lazily.
	 */
	public SparseArray<ColorStyle>	colorsByStyle		= null;
	private LgColorClickListener	lgClickListener			= null;
	public HueChangeListener		hueChangeListener		= null;
	private SaturationChangeListener saturationChangeListener = null;

	public ColorWallpaperView(Context context, AttributeSet attrs){
		super(context, attrs);
		//init paint
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		// paint starts without a shader. A shader is set only when a gradient style is chosen, and
		// onDraw uses paint only for styles 1 to 3.
		paint.setShader(null);
		//init colorsByStyle
		colorsByStyle = new SparseArray<>();
	}

	@Override protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		if (colorStyleColor != null) {
			// Style 0 fills the canvas with the solid color directly, and styles 1 to 3 fill the
			// whole canvas with paint's gradient shader. Any other style, or no style, draws
			// nothing over the background.
			switch(colorStyleColor.getStyle()){
				case 0:{
					canvas.drawColor(( (SolidColor)colorStyleColor ).color);
				}	break;
				case 1:
				case 2:
				case 3:{
					canvas.drawPaint(paint);
				} break;
				default:break;
			}
		}
	}

	/**
	 * For a solid style the picker value is always the current color and y is ignored; otherwise y
	 * is passed back unchanged.
	 */
	@Override public final int mapValue(int y){
		if (colorStyleColor != null) {
			if (ColorStyle.isMonochrome(colorStyleColor)) {
				return ( (SolidColor)colorStyleColor ).color;
			}
		}
		return y;
	}
	@Override public final void onColorChanged(int color){
		if (colorStyleColor != null) {
			if (ColorStyle.isMonochrome(colorStyleColor)) {
				( (SolidColor)colorStyleColor ).color = color;
			}
		}
		// The view redraws on every call, even when the style is not solid and nothing changed.
		invalidate();
	}

	@Override public final int  mapIndex(int y){
		if (colorStyleColor != null) {
			if (ColorStyle.isGradation(colorStyleColor)) {
				return ( (IndexedGradient)colorStyleColor ).index;
			}
		}
		return y;
	}
	@Override public final void onColorSelected(int i){
		if (colorStyleColor != null) {
			if (ColorStyle.isGradation(colorStyleColor)) {
				IndexedGradient hsvCp = (IndexedGradient)colorStyleColor;
				// The shader is rebuilt at the current view size only when the index actually
				// changes, so reselecting the same entry does no work.
				if ( hsvCp.index!=i ) {
					hsvCp.setIndex(i, getWidth(), getHeight());
					paint.setShader(hsvCp.getShader());
					invalidate();
				}
			}
		}
	}

	@Override public final void release(){
		wallpaperBitmap = null;
	}

	@Override public final Bitmap compose(
			IntSize bitmapSize,
			IntSize rectangleSize,
			float scale,
			boolean hasSoftKeyBar,
			int bkgColor){
		if ( colorStyleColor==null ) return null;
		switch (colorStyleColor.getStyle()) {
			case 0:{
				// Solid style: the whole bitmap is filled with the current color, or with black if
				// the style is not monochrome.
				wallpaperBitmap = Bitmap.createBitmap(bitmapSize.width, bitmapSize.height, Bitmap.Config.ARGB_8888);
				Canvas cacheCanvas = null;
				if (wallpaperBitmap != null) {
					cacheCanvas = new Canvas(wallpaperBitmap);
				}
				if (cacheCanvas!=null){
					int color = Color.BLACK;
					if (colorStyleColor!=null && ColorStyle.isMonochrome(colorStyleColor)){
						color = ((SolidColor) colorStyleColor).color;
					}
					cacheCanvas.drawColor(color);
				}
			}	break;
			case 1:
			case 2:
			case 3:{
				wallpaperBitmap = Bitmap.createBitmap(bitmapSize.width, bitmapSize.height, Bitmap.Config.ARGB_8888);//Enough to draw a background.
				// The gradient is sized to rectangleSize times scale, rounded. For example, a
				// 1080x1920 rectangle at scale 1.5 gives 1620x2880.
				final IntSize scaledImageSize = new IntSize(Math.round(rectangleSize.width*scale), Math.round(rectangleSize.height*scale));
				
				Canvas cacheCanvas = null;
				if(wallpaperBitmap!=null){
					cacheCanvas = new Canvas(wallpaperBitmap);
				}
				if (cacheCanvas!=null){
					ColorStyle colorStyleLgColor = colorStyleColor==null ? IndexedGradient.createDefault() : colorStyleColor;
					Paint paintLgColor = new Paint(Paint.ANTI_ALIAS_FLAG);
					paintLgColor.setStyle(Paint.Style.FILL);
					paintLgColor.setFilterBitmap(true);
					paintLgColor.setDither(true);
					if (LinearGradientBase.class.isInstance(colorStyleLgColor)){
						( (LinearGradientBase)colorStyleLgColor ).applyToPaint(paintLgColor, scaledImageSize.width, scaledImageSize.height);//Paint bitmap with the shader of linear gradient
					}
					// drawPaint fills the whole canvas, so this translation only moves the
					// shader's origin. It centers the gradient horizontally in the bitmap width
					// and vertically in the rectangle height: with a 2160-wide bitmap and the
					// 1620x2880 size above, the gradient shifts 270 right and 480 up.
					cacheCanvas.translate(
							(bitmapSize.width - scaledImageSize.width) * 0.5f,
							(rectangleSize.height - scaledImageSize.height) * 0.5f);
					cacheCanvas.drawPaint(paintLgColor);
				}
			}	break;
			// An unknown style returns null and leaves wallpaperBitmap unchanged.
			default:return null;
		}
		return wallpaperBitmap;
	}

	//  <1, color style>

	public int getBkgColor(){
		// Falls back to a fixed opaque color when no style is set or the current style is not
		// solid.
		int    color        = 0xffffe6b4;
		if (colorStyleColor!=null && ColorStyle.isMonochrome(colorStyleColor)){
			color = ( (SolidColor)colorStyleColor ).color;
		}
		return color;
	}

	public void setBkgColor(int color){
		if (colorStyleColor != null) {
			if (ColorStyle.isMonochrome(colorStyleColor)) {
				( (SolidColor)colorStyleColor ).color = color;
			}
		}
	}

	public void setHueValue(float hue){
		if(colorStyleColor!=null&&ColorStyle.isHsv(colorStyleColor)){
			HsvGradient hsvCp = (HsvGradient)colorStyleColor;
			// The hue is rounded to the nearest int before the shader is rebuilt. This method does
			// not redraw the view itself.
			hsvCp.setHue((int)Math.round(hue));
			hsvCp.createShader();
			paint.setShader(hsvCp.getShader());
		}
	}
	public float getSaturationValue(){
		return (colorStyleColor!=null&&ColorStyle.isHsv(colorStyleColor))
			   ? ( (HsvGradient)colorStyleColor ).saturation.value : 0.0f;
	}
	/**
	 * Like setHueValue, this acts only on an HSV style and does not redraw the view itself.
	 */
	public void setSaturationValue(float saturation){
		if(colorStyleColor!=null&&ColorStyle.isHsv(colorStyleColor)){
			HsvGradient hsvCp = (HsvGradient)colorStyleColor;
			hsvCp.setSaturation(saturation);
			hsvCp.createShader();
			paint.setShader(hsvCp.getShader());
		}
	}

	public final class SaturationChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override public final void onValueChanged(int newValue) {
			// Maps the seek bar integer to saturation linearly, adding 0.006 per step: 0 gives 0.4
			// and 100 gives 1.0.
			float progress = 0.4f + newValue * 0.006f;
			// Only a changed value rebuilds the shader and redraws the view.
			if ( getSaturationValue()!=progress ) {
				setSaturationValue(progress);
				//Redraw
				invalidate();
			}
		}
	}

	public final class HueChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		public LinearGradientBase.OnAngleChangeListener colorChangeListener = null;
		@Override
		public final void onValueChanged(final int newValue) {
			LinearGradientBase base = getBaseLgColor();
			// The seek bar value sets the gradient's angle step, and only when it differs from the
			// current step index. The shader is then rebuilt at the view size, and
			// colorChangeListener, if set, receives the new angle.
			if ( base!=null && base.getStepIndex()!=newValue ) {
				base.setAngle(newValue, getWidth(), getHeight());
				paint.setShader(base.getShader());
				invalidate();
				if (colorChangeListener!=null) {
					colorChangeListener.onAngleChanged(base.getAngle());
				}
			}
		}
	}

	/**
	 * Returns the current style when it is any kind of linear gradient, otherwise null; callers
	 * check for null.
	 */
	public LinearGradientBase getBaseLgColor(){
		if (colorStyleColor!=null && LinearGradientBase.class.isInstance(colorStyleColor)){
			return (LinearGradientBase)colorStyleColor;
		}
		return null;
	}

	final class LgColorClickListener implements OnClickListener{
		ColorWallpaperView view;
		private int colorChangeStyle;
		private LinearGradientBase.OnAngleChangeListener colorChangeListener;
		
		@Override
		public final void onClick(View view) {
			// Reads the gradient from its own view field rather than the clicked view, rotates it
			// by colorChangeStyle at that view's size, and redraws.
			LinearGradientBase base = this.view.getBaseLgColor();
			if (base!=null){
				base.rotateBy(
						colorChangeStyle,
						this.view.getWidth(),
						this.view.getHeight());
				this.view.paint.setShader( base.getShader() );
				//Draw
				this.view.invalidate();
				if (colorChangeListener!=null) {
					colorChangeListener.onAngleChanged(base.getAngle());
				}
			}
		}
	}
	public      final void saveLgCustomizationColor(){
		// Stores SerializableGradient.copyOf the current linear gradient under key 3, the entry
		// that getLgCustomizationColor and setColorStyleLgCustomization read.
		colorsByStyle.put(3, SerializableGradient.copyOf(getBaseLgColor()));
	}

	public SaturationChangeListener	getOnSaturationChangeListener(){
		// The listener is created once and reused on later calls.
		saturationChangeListener = saturationChangeListener==null?new SaturationChangeListener():saturationChangeListener;
		return							saturationChangeListener;
	}

	//  <2, set color style>
	public final void	setColorStyleSolid(){
		// Reuses the solid color saved under key 0, or creates and stores a new SolidColor on
		// first use.
		colorStyleColor =	colorsByStyle.get(0);
		if (colorStyleColor==null){
			SolidColor solidColor = new SolidColor();
			colorsByStyle.put(0, solidColor);
			colorStyleColor = solidColor;
		}
	}
	public void			setColorStyleGradient(IntSize imageRect){
		colorStyleColor	=	colorsByStyle.get(1);
		if (colorStyleColor==null){
			HsvGradient hsvGradient = HsvGradient.createDefault();
			colorsByStyle.put(1, hsvGradient);
			colorStyleColor = hsvGradient;
		}
		// setColorStyleLg casts the stored object to LinearGradientBase, resizes it to imageRect
		// and installs its shader on paint.
		setColorStyleLg(imageRect);
	}
	public void 		setColorStyleLgSample(IntSize imageRect){
		colorStyleColor =	colorsByStyle.get(2);
		if (colorStyleColor==null){
			IndexedGradient indexedGradient = IndexedGradient.createDefault();
			colorsByStyle.put(2, indexedGradient);
			colorStyleColor = indexedGradient;
		}
		setColorStyleLg(imageRect);
	}
	public      SerializableGradient	getLgCustomizationColor(){
			ColorStyle	colorStyle	= colorsByStyle.get(3);
			if (colorStyle==null){
				colorStyle	= SerializableGradient.createDefault();
				colorsByStyle.put(3, colorStyle);
			}
			// The cast requires key 3 to hold a SerializableGradient, which both the default
			// created here and saveLgCustomizationColor put there.
			return (SerializableGradient)colorStyle;
	}
	public		void			 		setColorStyleLgCustomization(IntSize imageRect){
			colorStyleColor = getLgCustomizationColor();
			setColorStyleLg(imageRect);
	}
	//  set color style with a linear gradient color shader
	private void 		setColorStyleLg(IntSize imageRect){
		// Requires colorStyleColor to be non-null and a linear gradient; each caller assigns it
		// just before calling.
		LinearGradientBase linearGradientColor = (LinearGradientBase)colorStyleColor;
		linearGradientColor.resize(imageRect.width, imageRect.height);
		paint.setShader(linearGradientColor.getShader());
	}

	public int getColorStyle(){
		// When no style is set this reports 0, the same value as solid.
		return colorStyleColor!=null ? colorStyleColor.getStyle() : 0;
	}
}
