/*
 * Draws a full-view color fill from one of four color models: solid background, hue, sample
 * gradient or custom gradient. The models are cached in a SparseArray by style number 0 to 3, so
 * switching styles keeps each one's settings. A select method or setColorStyleLgCustomization
 * makes one model current, and the setters only act when the current model is of the matching
 * kind. Gradient models write their shader into a shared Paint sized to the view height, which
 * onLayout refreshes. getWallpaperBitmap renders the current model into a new bitmap sized for the
 * wallpaper.
 */
package com.fenleza.wpsetter.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import com.fenleza.color.model.BkgColorModel;
import com.fenleza.color.model.ColorModel;
import com.fenleza.color.model.HueColorModel;
import com.fenleza.color.model.LgCustomColorModel;
import com.fenleza.color.model.LgSampleColorModel;
import com.fenleza.color.widget.GradientColorItem;

import java.util.ArrayList;

/**
 * The casts throughout assume getStyle() returns 0 for BkgColorModel, 1 for HueColorModel, 2 for
 * LgSampleColorModel and 3 for LgCustomColorModel; any other pairing throws ClassCastException.
 */
public class ColorWallpaperView extends View {

	/* ****************************** *
	 * ***** Constructor & init ***** *
	 * ****************************** */
	public ColorWallpaperView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Every constructor must reach initPaint, because paint and colorModels are used later
		// without null checks.
		initPaint();
	}

	public ColorWallpaperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public ColorWallpaperView(Context context) {
		super(context);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		// Starting with no shader lets onDraw apply the current gradient lazily on the first draw.
		paint.setShader(null);
		colorModels = new SparseArray<ColorModel>();
	}
	
	/* **************************** *
	 * ***** Wallpaper Bitmap ***** *
	 * **************************** */
	private Bitmap createPaintedBitmap(boolean isExact) {
		// Height is the wallpaper manager's desired minimum, or the display height when that is 0
		// or less. Width is the display width when isExact, otherwise the desired minimum width
		// with the same fallback. For example, a desired width of 2160 on a 1080-wide display
		// gives 1080 when exact and 2160 otherwise.
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width;
		int height = wallpaperManager.getDesiredMinimumHeight();
		if (height <= 0) {
			height = dm.heightPixels;
		}
		if (isExact) {
			width = dm.widthPixels;
		} else {
			width = wallpaperManager.getDesiredMinimumWidth();
			if (width <= 0) {
				width = dm.widthPixels;
			}
		}
		// If allocation runs out of memory, the error is swallowed and wallpaperBitmap keeps its
		// previous value. That value is null only before the first bitmap or after clearBitmap.
		try {
			wallpaperBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
		}
		if (wallpaperBitmap!=null) {
			Canvas canvas = new Canvas(wallpaperBitmap);

			if (colorModel != null) {
				// A separate Paint keeps the shader sized to the bitmap height from replacing the
				// view's own shader, which is sized to the view height.
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setStyle(Paint.Style.FILL);
				paint.setFilterBitmap(true);
				paint.setDither(true);

				// There is no case 0 here because getWallpaperBitmap sends only styles 1 to 3 to
				// this method.
				switch (colorModel.getStyle()) {
					case 1:
						HueColorModel modelHue = (HueColorModel) colorModel;
						modelHue.applyShader(paint, height);
						break;
					case 2:
						LgSampleColorModel modelLg = (LgSampleColorModel) colorModel;
						modelLg.applyShader(paint, height);
						break;
					case 3:
						LgCustomColorModel modelLgCustomization = (LgCustomColorModel) colorModel;
						modelLgCustomization.applyShader(paint, height);
						break;
				}

				canvas.drawPaint(paint);
			}
		}
		
		return wallpaperBitmap;
	}
	/**
	 * Uses the same sizing and out-of-memory handling as createPaintedBitmap, but fills with the
	 * model's solid color. If the model is not a background color, the bitmap is returned
	 * untouched, and a fresh ARGB_8888 bitmap starts fully transparent.
	 */
	private Bitmap createBkgBitmap(boolean isExact) {
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(getContext());
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int width;
		int height = wallpaperManager.getDesiredMinimumHeight();
		if (height <= 0) {
			height = dm.heightPixels;
		}
		if (isExact) {
			width = dm.widthPixels;
		} else {
			width = wallpaperManager.getDesiredMinimumWidth();
			if (width <= 0) {
				width = dm.widthPixels;
			}
		}
		try {
			wallpaperBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
		}
		if (wallpaperBitmap!=null && colorModel!=null) {//draw background color;
			if (ColorModel.isBkgColor(colorModel)) {
				BkgColorModel modelBkg = (BkgColorModel) colorModel;
				Canvas c = new Canvas(wallpaperBitmap);
				c.drawColor(modelBkg.getColor());
			}
		}
		
		return wallpaperBitmap;
	}
	
	/**
	 * Returns null when no model is current or when its style lies outside 0 to 3.
	 */
	public Bitmap getWallpaperBitmap(boolean isExact) {
		if (colorModel == null) {
			return null;
		}
		
		switch (colorModel.getStyle()) {
		case 0:
			return createBkgBitmap(isExact);
		case 1:
		case 2:
		case 3:
			return createPaintedBitmap(isExact);
		default:
			return null;
		}
	}
	
	public void clearBitmap() {
		// This drops only the view's reference to the last bitmap; it does not recycle it.
		wallpaperBitmap = null;
	}
	
	/* ******************************* *
	 * ***** Color Configuration ***** *
	 * ******************************* */
	public void initColorModels(int bkgColor, int hueValue, float saturationValue, int lgSampleIndex) {
		//bkg
		BkgColorModel modelBkg = new BkgColorModel(bkgColor);
		// Replaces the cached model for every style and discards earlier edits. It does not change
		// which model is current, so a select method must follow for the new values to be drawn.
		colorModels.put(0, modelBkg);

		//hue
		HueColorModel modelHue = new HueColorModel(hueValue, saturationValue);
		colorModels.put(1, modelHue);

		//lgSample
		LgSampleColorModel modelLgSample = new LgSampleColorModel(lgSampleIndex);
		colorModels.put(2, modelLgSample);

		//lg customized
		LgCustomColorModel modelLgCustomized = new LgCustomColorModel();
		colorModels.put(3, modelLgCustomized);
	}
	
	/* ************************************************** *
	 * ***** Color Configuration - selectColorStyle ***** *
	 * ************************************************** */
	public void selectBkgColorStyle() {
		// Reuses the cached model so earlier edits survive a style switch, and creates a default
		// one only when the slot is empty. The background style needs no shader, so paint is left
		// untouched.
		colorModel = colorModels.get(0);
		if (colorModel==null) {
			colorModel = new BkgColorModel();
			colorModels.put(0, colorModel);
		}
	}
	public void selectHueStyle() {
		colorModel = colorModels.get(1);
		if (colorModel==null) {
			colorModel = new HueColorModel();
			colorModels.put(1, colorModel);
		}
		HueColorModel model = (HueColorModel) colorModel;
    	// getHeight() is 0 before the first layout, and onLayout reapplies the shader once a real
    	// height is known. None of the select or set methods invalidate, so the caller has to
    	// trigger the redraw.
    	model.applyShader(paint, getHeight());
	}
	public void selectLgSampleStyle() {
		colorModel = colorModels.get(2);
		if (colorModel==null) {
			colorModel = new LgSampleColorModel();
			colorModels.put(2, colorModel);
		}
		LgSampleColorModel model = (LgSampleColorModel) colorModel;
    	model.applyShader(paint, getHeight());
	}
	
	/* ****************************************** *
	 * ***** Color Configuration - getColor ***** *
	 * ****************************************** */
	public int getBkgColor() {
		if ((colorModel!=null) && (ColorModel.isBkgColor(colorModel))) {
			BkgColorModel modelBkg = (BkgColorModel) colorModel;
			return modelBkg.getColor();
		}
		// This fixed fallback is returned whenever the current model is not a background color.
		return -6476;
	}
	public int getColorStyle() {
		if (colorModel!=null) {
			return colorModel.getStyle();
		}
		// 0 is also the background style number, so this value alone cannot tell an unset view
		// from a background one.
		return 0;
	}
	public int getLgSampleIndex() {
		if ((colorModel!=null) && (ColorModel.isLgSample(colorModel))) {
			LgSampleColorModel modelLg = (LgSampleColorModel) colorModel;
			return modelLg.getSampleIndex();
		}
		// Falls back to 0 when the current model is of another kind; getSaturationValue does the
		// same with 0.0f.
		return 0;
	}
	public float getSaturationValue() {
		if ((colorModel!=null) && (ColorModel.isHue(colorModel))) {
			HueColorModel modelHue = (HueColorModel) colorModel;
			return modelHue.getSaturation();
		}
		return 0.0f;
	}
	
	/* ****************************************** *
	 * ***** Color Configuration - setColor ***** *
	 * ****************************************** */
	public void setBkgColor(int bkgColor) {
		if ((colorModel!=null) && (ColorModel.isBkgColor(colorModel))) {
			BkgColorModel modelBkg = (BkgColorModel) colorModel;
			modelBkg.setColor(bkgColor);
		}
	}
	public void setHueValue(float hueValue) {
		if ((colorModel!=null) && (ColorModel.isHue(colorModel))) {
			HueColorModel model = (HueColorModel) colorModel;
			// The hue is stored as an int, so Math.round turns 12.5f into 13 and 12.4f into 12
			// before the shader is rebuilt.
			model.setHue(Math.round(hueValue));
			model.applyShader(paint, getHeight());
		}
	}
	public void resetHueShader() {
		if ((colorModel!=null) && (ColorModel.isHue(colorModel))) {
			HueColorModel model = (HueColorModel) colorModel;
			model.resetHue();
			model.applyShader(paint, getHeight());
		}
	}
	public void setSaturationValue(float saturationValue) {
		if ((colorModel!=null) && (ColorModel.isHue(colorModel))) {
			HueColorModel model = (HueColorModel) colorModel;
			model.setSaturation(saturationValue);
			model.applyShader(paint, getHeight());
		}
	}
	public void setLgSampleIndex(int index) {
		if ((colorModel!=null) && (ColorModel.isLgSample(colorModel))) {
			LgSampleColorModel model = (LgSampleColorModel) colorModel;
			model.setSampleIndex(index);

			model.applyShader(paint, getHeight());
		}
	}
	
	/* **************************************************** *
	 * ***** Color Configuration - user-defined style ***** *
	 * **************************************************** */
	public void setColorStyleLgCustomization(ArrayList<GradientColorItem> palette) {
		// Unlike the other setters, this needs no prior selection, because it makes the custom
		// model current before applying the palette.
		colorModel = colorModels.get(3);
		if (colorModel==null) {
			colorModel = new LgCustomColorModel();
			colorModels.put(3, colorModel);
		}
		LgCustomColorModel model = (LgCustomColorModel) colorModel;
		model.setColors(palette);
		model.applyShader(paint, getHeight());
	}

	/* ****************************************** *
	 * ***** Color Configuration - onDraw() ***** *
	 * ****************************************** */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if (colorModel!=null) {
			// Background uses drawColor and ignores paint. The gradient cases build a shader only
			// when paint has none, so they rely on the select, set and layout methods having
			// applied the current model's shader.
			switch (colorModel.getStyle()) {
				case 0:{
					BkgColorModel modelBkg = (BkgColorModel) colorModel;
					canvas.drawColor(modelBkg.getColor());
				}break;
				case 1:
					HueColorModel modelHue = (HueColorModel) colorModel;
					if (paint.getShader()==null) {
						modelHue.applyShader(paint, getHeight());
					}
					canvas.drawPaint(paint);
					break;
				case 2:
					LgSampleColorModel modelLg = (LgSampleColorModel) colorModel;
					if (paint.getShader()==null) {
						modelLg.applyShader(paint, getHeight());
					}
					canvas.drawPaint(paint);
					break;
				case 3:
					LgCustomColorModel modelLgCustomization = (LgCustomColorModel) colorModel;
					if (paint.getShader()==null) {
						modelLgCustomization.applyShader(paint, getHeight());
					}
					canvas.drawPaint(paint);
					break;
			}
		}
	}

	/* ******************************************************* *
	 * ***** Color Configuration - refresh customization ***** *
	 * ******************************************************* */
	public void refreshLgCustomization() {
		// Unlike the setters, this also invalidates, so the view redraws even when another style
		// is current and no shader changed.
		if ((colorModel != null) && (ColorModel.isLgCustomization(colorModel))) {
			LgCustomColorModel modelLgCustomization = (LgCustomColorModel) colorModel;
			modelLgCustomization.applyShader(paint, getHeight());
		}
		invalidate();
	}

	/* ******************************************** *
	 * ***** Color Configuration - onLayout() ***** *
	 * ******************************************** */
	private int lastHeight = 0;
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Shaders are rebuilt only when the height changes, e.g. from 0 to 1920 on the first
		// layout; a change in width alone leaves them as they are. Style 0 has no case because its
		// fill needs no shader.
		int newHeight = bottom-top;
		if (lastHeight != newHeight) {
			lastHeight = newHeight;
			
			if (colorModel!=null) {
				switch (colorModel.getStyle()) {
					case 1:
						HueColorModel modelHue = (HueColorModel) colorModel;
						modelHue.applyShader(paint, getHeight());
						break;
					case 2:
						LgSampleColorModel modelLg = (LgSampleColorModel) colorModel;
						modelLg.applyShader(paint, getHeight());
						break;
					case 3:
						LgCustomColorModel modelLgCustomization = (LgCustomColorModel) colorModel;
						modelLgCustomization.applyShader(paint, getHeight());
						break;
				}
			}
		}
	}

	/* ******************* *
	 * ***** Members ***** *
	 * ******************* */
	private Bitmap					wallpaperBitmap	= null;
	/**
	 * This paint is sized to the view height and its shader is replaced by the gradient models;
	 * bitmap rendering uses its own paint.
	 */
	private Paint					paint			= null;
	/**
	 * Keyed by style number 0 to 3, holding at most one model per style.
	 */
	private SparseArray<ColorModel>	colorModels		= null;
	/**
	 * Stays null until a select method or setColorStyleLgCustomization runs; every draw and getter
	 * branches on it.
	 */
	private ColorModel				colorModel		= null;
}
