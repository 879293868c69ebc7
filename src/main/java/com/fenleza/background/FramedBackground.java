/*
 * Draws one selected background inside a frame shape's path: a color or gradient, a tiled icon
 * pattern or a cropped image. create() sets the size and clip rectangle before installing the
 * frame, because the frame path is built from that size. onLayout() rebuilds the frame path and
 * the size-dependent state of the selected type: the gradient shader, the tile bitmap or the image
 * crop. onDraw() then hands these cached values to the drawer for type code 0, 1 or 2.
 * drawBackground() renders the same background at another size onto any canvas.
 */
package com.fenleza.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fenleza.background.draw.ColorBkgDrawer;
import com.fenleza.background.draw.ImgBkgDrawer;
import com.fenleza.background.draw.TileBkgDrawer;
import com.fenleza.background.model.Background;
import com.fenleza.background.model.BkgSettings;
import com.fenleza.background.model.BkgView;
import com.fenleza.background.model.ColorBkg;
import com.fenleza.background.model.ImgBkg;
import com.fenleza.background.model.TileImgBkg;
import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.color.gradient.IndexedGradient;
import com.fenleza.color.gradient.LinearGradientBase;
import com.fenleza.color.gradient.SolidColor;
import com.fenleza.common.widget.IntSize;
import com.fenleza.filter.util.ColorFilterHelper;
import com.fenleza.icon.IconRenderer;
import com.fenleza.frame.widget.FrameProvider;
import com.fenleza.shape.PathShape;

import java.util.ArrayList;

/**
 * View that draws the selected background inside a frame shape
 */
public final class FramedBackground extends BkgView implements BkgSettings, FrameProvider {
	protected PathShape frame = null;
	/**
	 * Frame outline at the view size, rebuilt by setFrame and onLayout and passed to every drawer
	 * in onDraw.
	 */
	protected Path frameShapePath = null;
	/**
	 * Vignette texture for image backgrounds. It is null until createTexture() runs and again
	 * after onRelease().
	 */
	protected Bitmap textureBitmap = null;
	protected Rect textureRect = null;
	
	/**
	 * Size and clipRect are assigned first because setFrame builds the path from size.width and
	 * size.height. Only a ColorBkg argument is installed here; any other kind of Background is not
	 * stored.
	 */
	public static FramedBackground create(Context context, int width, int height, Background bkg, PathShape frame) {
		FramedBackground fgBkg = new FramedBackground(context);
        fgBkg.size = new IntSize(width, height);
        fgBkg.clipRect = new Rect(0, 0, width, height);

		if (ColorBkg.class.isInstance(bkg)) {
			fgBkg.setColorBkg((ColorBkg) bkg);
		}
		
		fgBkg.setFrame(frame);
		
		return fgBkg;
	}
	
	private FramedBackground(Context context) {
		super(context);
	}

	private void setFrame(PathShape frame) {
		this.frame = frame;
        frameShapePath = this.frame.createPath(size.width, size.height);
	}

	/**
	 * The old padding ratio is read before setFrame overwrites the field. The result is true only
	 * when the new ratio differs: going from 0.1 to 0.05 gives true, and swapping two shapes with
	 * equal ratios gives false.
	 */
	public final boolean updateFrame(PathShape frame) {
		float paddingRatio = this.frame.getPaddingRatio();
		boolean paddingChanged = (paddingRatio != frame.getPaddingRatio());

		setFrame(frame);
		
		return paddingChanged;
	}

	//--- width for paddingOfFrameOnBitmap
	public final int getFrameShapeWidth() {
		// Short side times ratio, truncated, plus one: a short side of 400 and ratio 0.05 give 20
		// + 1 = 21. A zero ratio yields 0 with no extra pixel.
		float paddingRatio = frame.getPaddingRatio();
		int padding = 0;
		if (paddingRatio != 0f) {
			int minSide = size.getMinSide();
			padding = (int) (minSide * paddingRatio) + 1;
		}
		return padding;
	}
	
	//--- creating texture for drawing image backgrounds
	public final void createTexture() {
        // Until this runs, image draws in onDraw and drawBackground receive a null texture and
        // rectangle.
        textureBitmap = ColorFilterHelper.createVignetteBitmap(30);
        textureRect = new Rect(0, 0, textureBitmap.getWidth(), textureBitmap.getHeight());
	}

	//--- re-create bitmaps as needed
	@Override
	public final void onLayout() {
        //=== prepare frame path as needed for onDraw()

        if (frame != null) {
            frameShapePath = frame.createPath(size.width, size.height);
        }

        //=== prepare bkg as needed for onDraw()

        Background background = backgrounds.get(selectedBkgStyle);
        if (background != null){
            switch (background.getType()) {
                case 0:
                    // Type 0: only a linear gradient depends on size, so its endpoints and shader
                    // are recomputed for the current width and height. Other color specs are left
                    // as they are.
                    if (LinearGradientBase.class.isInstance(((ColorBkg)background).colorSpec)) {
                        LinearGradientBase lgb = (LinearGradientBase) ((ColorBkg)background).colorSpec;
                        lgb.calcEndpoints(size.width, size.height);
                        lgb.createShader();
                    }
                    break;
                case 1:
                    TileImgBkg tileImgBkg = (TileImgBkg) background;
                    // Type 1: a new pattern bitmap is rendered at the short side. It is stored
                    // before the old one is recycled, so the field never points at a recycled
                    // bitmap.
                    Bitmap bitmap = IconRenderer.createIcon(tileImgBkg.patternMode, tileImgBkg.patternSpacing, size.getMinSide());
                    Bitmap trash = null;
                    if (tileImgBkg.patternBitmap != null) {
                        trash = tileImgBkg.patternBitmap;
                    }
                    tileImgBkg.patternBitmap = bitmap;
                    if (trash != null && (!trash.isRecycled())) {
                        trash.recycle();
                    }
                    break;
                case 2:
                    ImgBkg imgBkg = (ImgBkg) background;

                    //如果srcRect的长宽比 >= size的长宽比，就取完整的srcRect的宽，求出高，
                    //否则取完整的srcRect的高，求出宽，
                    //若求出的高或宽超出图片，就取图片完整的高或宽，按比例求出另一边，
                    //否则以srcRect的中心求出可取的矩形，限制在图片范围内，
                    //结果赋给dstRect
                    float bkgRatio = imgBkg.srcRect.width() * 1.0f / imgBkg.srcRect.height();
                    // paddingRatio holds the view's width over height. Both branches shape the
                    // crop to this ratio.
                    float paddingRatio = size.width * 1.0f / size.height;
                    if (bkgRatio >= paddingRatio) {
                        int bitmapHeight = imgBkg.bitmap.getHeight();

                        int left = imgBkg.srcRect.left;
                        int right = imgBkg.srcRect.right;
                        int top = imgBkg.srcRect.top;
                        int bottom = imgBkg.srcRect.bottom;

                        int possibleWidth = imgBkg.srcRect.width();
                        int possibleHeight = Math.round(possibleWidth / paddingRatio);

                        // Here srcRect 0,0,400,200 (ratio 2) in a 300x300 view, with a bitmap 300
                        // pixels tall, needs height 400, which is too tall. The crop therefore
                        // takes the full height 300 and width 300 centered on x 200, giving
                        // 50,0,350,300.
                        if (possibleHeight > bitmapHeight) {
                            top = 0;
                            bottom = bitmapHeight;
                            possibleWidth = Math.round(bitmapHeight * paddingRatio);
                            left = imgBkg.srcRect.centerX() - possibleWidth / 2;
                            right = left + possibleWidth;
                        } else {
                            int bitmapCanvaCenterY = imgBkg.srcRect.centerY();
                            top = bitmapCanvaCenterY - possibleHeight / 2;
                            // top is clamped first, then bottom. Because possibleHeight fits
                            // inside the bitmap in this branch, moving top up after clamping
                            // bottom keeps it non-negative.
                            if (top < 0) {
                                top = 0;
                            }
                            bottom = top + possibleHeight;
                            if (bottom > bitmapHeight) {
                                bottom = bitmapHeight;
                                top = bottom - possibleHeight;
                            }
                        }

                        imgBkg.dstRect.set(left, top, right, bottom);
                    } else {
                        // Here srcRect 0,0,200,400 (ratio 0.5) in a 300x300 view, with a bitmap
                        // 500 pixels wide, needs width 400 < 500. Centering on x 100 gives left
                        // -100, which is clamped to 0, so the crop is 0,0,400,400.
                        int bitmapWidth = imgBkg.bitmap.getWidth();

                        int left = imgBkg.srcRect.left;
                        int right = imgBkg.srcRect.right;
                        int top = imgBkg.srcRect.top;
                        int bottom = imgBkg.srcRect.bottom;

                        int possibleHeight = imgBkg.srcRect.height();
                        int possibleWidth = Math.round(possibleHeight * paddingRatio);

                        // A width equal to the bitmap's also takes this full-width path. The
                        // height is recomputed from the bitmap width and centered on srcRect
                        // vertically, with no clamping.
                        if (possibleWidth >= bitmapWidth) {
                            left = 0;
                            right = bitmapWidth;
                            possibleHeight = Math.round(bitmapWidth / paddingRatio);
                            top = imgBkg.srcRect.centerY() - possibleHeight / 2;
                            bottom = top + possibleHeight;
                        } else {
                            int bitmapCanvaCenterX = imgBkg.srcRect.centerX();
                            left = bitmapCanvaCenterX - possibleWidth / 2;
                            if (left < 0) {
                                left = 0;
                            }
                            right = left + possibleWidth;
                            if (right > bitmapWidth) {
                                right = bitmapWidth;
                                left = right - possibleWidth;
                            }
                        }

                        imgBkg.dstRect.set(left, top, right, bottom);
                    }
                    break;
                default:
                    break;
            }
        }
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		Background background;

		super.onDraw(canvas);

        // Each type draws with what onLayout last cached. Only the image drawer also receives the
        // texture and clipRect.
        background = backgrounds.get(selectedBkgStyle);
        if (background != null) {
            switch (background.getType()) {
                case 0:
                    ColorBkgDrawer.drawBackground(canvas, (ColorBkg) background, paint, frameShapePath, null);
                    break;
                case 1:
                    TileBkgDrawer.drawTile(canvas, (TileImgBkg) background, paint, frameShapePath, null);
                    break;
                case 2:
                    ImgBkgDrawer.drawImage(
                            canvas, (ImgBkg) background, paint, frameShapePath, textureBitmap, textureRect, clipRect
                    );
                    break;
                default:
                    break;
            }
        }
	}

	/**
	 * Draws the selected background inside the frame shape at the given size.
	 */
	public final void drawBackground(Canvas canvas, int width, int height) {
		// A path is built for the requested size and the paint is copied, so the shadow and color
		// set below leave the view's paint and cached path untouched. The gradient shader, tile
		// bitmap and image crop still come from the last onLayout.
		Background background = backgrounds.get(selectedBkgStyle);
		if (background != null) {
			Path fgPath = frame.createPath(width, height);
			Paint paintA = new Paint(paint);
			
			if (frame.isCurved()) {
				int minWidth = width;
				
				if (width > height) {
					minWidth = height;
				}
				// Curved frames first get a grey outline with a shadow of 1% of the shorter side:
				// 500x300 gives 3.0. The shadow is cleared afterwards so the background fill has
				// none.
				float shadowRadius = minWidth * 0.01f;
				paintA.setColor(0xff555555);
				paintA.setShadowLayer(shadowRadius, 0, 0, 0xff555555);
				canvas.drawPath(fgPath, paintA);
				paintA.setShadowLayer(0, 0, 0, 0);
			}
			
			switch (background.getType()) {
                case 0:
                    ColorBkgDrawer.drawBackground(canvas, (ColorBkg) background, paintA, fgPath, new IntSize(width, height));
                    break;
                case 1:
                    TileBkgDrawer.drawTile(canvas, (TileImgBkg) background, paintA, fgPath, (width > height ? height : width));
                    break;
                case 2:
                    ImgBkgDrawer.drawImage(canvas, (ImgBkg) background, paintA, fgPath, textureBitmap, textureRect, new Rect(0,0,width,height));
                    break;
			}
		}
	}

	@Override
	public final void onRelease() {
		// After this, image draws need createTexture() again; textureRect keeps its old value.
		if (textureBitmap != null && !textureBitmap.isRecycled()) {
			textureBitmap.recycle();
			textureBitmap = null;
		}
	}

    @Override
    public final int mapIndex(int px) {
        // Gives the gradient's index when the selected background is a gradient color; in every
        // other case px is returned unchanged.
        if (this.isGradientColorBkg()) {
            return ((IndexedGradient) getColorBkg().colorSpec).index;
        }
        else {
            return px;
        }
    }

    @Override
    public final int mapValue(int color) {
        if (this.isSolidColorBkg()) {
            return ((SolidColor) getColorBkg().colorSpec).color;
        }
        else {
            return color;
        }
    }

    public static final class BkgTypes {
        /**
         * Type codes matching the cases in onLayout and onDraw. The list is built on the first
         * getTypes() call, and the same instance is returned after that.
         */
        private static ArrayList<Integer> types = null;
        static public ArrayList<Integer> getTypes() {
            if (types == null) {
                types = new ArrayList<>();
                types.add(0);
                types.add(1);
                types.add(2);
            }
            return types;
        }
    }

	public final boolean isSolidColorBkg() {
		ColorBkg colorBkg = getColorBkg();
        // False whenever the selected background is not a ColorBkg, since getColorBkg then returns
        // null.
        return colorBkg != null && ColorStyle.isMonochrome(colorBkg.colorSpec);
	}

    public final boolean isGradientColorBkg() {
		ColorBkg colorBkg = getColorBkg();
        return colorBkg != null && ColorStyle.isGradation(colorBkg.colorSpec);
	}

    public final void setColorBkg(ColorBkg colorBkg) {
        // Each setter passes its own type code to setBackground: 0 for color, 1 for tile, 2 for
        // image.
        setBackground(0, colorBkg);
	}

    public final ColorBkg getColorBkg() {
		if (ColorBkg.class.isInstance(backgrounds.get(selectedBkgStyle))) {
			return (ColorBkg) backgrounds.get(selectedBkgStyle);
		} else {
			return null;
		}
	}

    public final boolean isTileImgBkg() {
		return TileImgBkg.class.isInstance(backgrounds.get(selectedBkgStyle));
	}

    public final void setTileImgBkg(TileImgBkg bkg) {
        setBackground(1, bkg);
	}

    public final TileImgBkg getTileImgBkg() {
		if (TileImgBkg.class.isInstance(backgrounds.get(selectedBkgStyle))) {
			return (TileImgBkg) backgrounds.get(selectedBkgStyle);
		} else {
			return null;
		}
	}

	public final int getTileSizeOr(int defaultSize) {
		TileImgBkg bkg = getTileImgBkg();
		int size;
        size = bkg != null ? bkg.patternMode : defaultSize;
        return size;
	}

	public final int getTileColorOr(int mode) {
		TileImgBkg bkg = getTileImgBkg();
        // patternSpacing is returned only when a tile is selected and its patternMode equals mode;
        // otherwise the result is white.
        if (bkg != null && bkg.patternMode == mode) {
            return bkg.patternSpacing;
        }
		return Color.WHITE;
	}
	
	public final boolean isImgBkg() {
		return ImgBkg.class.isInstance(backgrounds.get(selectedBkgStyle));
	}

	public final ImgBkg getImgBkg() {
		if (ImgBkg.class.isInstance(backgrounds.get(selectedBkgStyle))) {
			return (ImgBkg) backgrounds.get(selectedBkgStyle);
		} else {
			return null;
		}
	}

	public final void setImgBkg(ImgBkg bkg) {
        setBackground(2, bkg);
	}
	
	//=== frame utilities

    @Override
    public final PathShape getFrame() {
		return frame;
	}
}
