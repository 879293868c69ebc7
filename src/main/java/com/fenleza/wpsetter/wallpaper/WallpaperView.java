/*
 * Previews a cropped image as a wallpaper in one of four styles (center, tile, multi tile,
 * stretch) over a solid or gradient color background, and renders the same picture into a new
 * bitmap for output. The constructor sizes the wallpaper through setSize, which builds the status
 * and system bar bands. setCropSrc then supplies the image region, and updateTileLayout feeds it
 * to computeLayout and computeTiles to fill the draw rect, tile count and tile offset that onDraw
 * passes to drawTiles. compose repeats that layout at scaled sizes on its own paints and rects,
 * changing no view field but cachedBitmap. The mapper methods report the current background's
 * color or gradient index to the color pickers, and the listener methods update or replace the
 * background and redraw.
 */
package com.fenleza.wpsetter.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.SparseArray;
import android.view.View;

import com.fenleza.background.model.Background;
import com.fenleza.background.model.ColorBkg;
import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.color.gradient.IndexedGradient;
import com.fenleza.color.gradient.SolidColor;
import com.fenleza.color.widget.ColorChangeListener;
import com.fenleza.color.widget.ColorClickListener;
import com.fenleza.color.widget.ColorIndexMapper;
import com.fenleza.color.widget.ColorValueMapper;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ScreenUtil;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.filter.widget.ColorMatrixParams;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.widget.BitmapComposer;

import java.util.ArrayList;

/*
 * Shows the cropped image laid out as a wallpaper in one of the wallpaper styles (center, tile,
 * multi tile, stretch) over a color background, with an optional color filter and vignette.
 */
public final class WallpaperView extends View
        implements ColorIndexMapper, ColorValueMapper, ColorClickListener
        , ColorChangeListener, BitmapComposer
{

    /*--------------------------------------------------------------------*\
    | Instance Variables
    | ******************
    |
    | INSTANCES: Non-static instances.
    |
    \*--------------------------------------------------------------------*/

    // current mode
    private int mode = 0;

    // Paint reference
    private Paint bkgPaint = null;
    private Paint bitmapPaint = null;
    // Bitmap to display
    public Bitmap bitmap = null;

    // crop info
    public int cropAr = 0;
    /**
     * The crop the user chose. cropSrc starts equal to it, may be widened or heightened by
     * updateCropSrc to match the usable aspect ratio, and is the source rect actually drawn.
     */
    private Rect cropRect = null;
    private Rect cropSrc = null;

    // location info
    private RectF bitmapRectF = null;
    /**
     * Columns (x) and rows (y) drawn in the tile styles; tileOffset is the canvas position of the
     * top-left tile. computeTiles fills both.
     */
    private Point tileCount = null;
    private PointF tileOffset = null;

    private boolean isPhone = true;
    private int screenWidth = 0;
    /**
     * Reference length for bar scaling in portrait: the larger of the wallpaper manager's desired
     * minimum height and the real screen height.
     */
    private int miniWpHeight = 0;

    /**
     * When set, the top band is left out of the usable area, covered in the tile styles and shaded
     * in mode 1; withSystemBar does the same for the bottom band.
     */
    private boolean withStatusBar = false;
    private boolean withSystemBar = false;

    // Filter for the image
    public int selectedFilterIndex = -1;

    public ColorMatrixParams stColorMatrix = null;
    /**
     * Applied only while the image itself is drawn, never to the vignette; while it is null the
     * image draws unfiltered.
     */
    public ColorMatrixColorFilter colorFilter = null;

    public Bitmap vignetteBitmap = null;
    /**
     * Zero turns the vignette overlay off; any other value is the paint alpha used to draw
     * vignetteBitmap over each copy of the image.
     */
    private int vignetteAlpha = 0;
    public Rect vignetteRect = null;

    // Wallpaper styles and their labels
    public ArrayList<Integer> wpStyles  = null;
    private SparseArray<String> styleLabels = null;
    /**
     * An index into wpStyles, not a style value; getSelectedWpStyle maps it back to the value.
     */
    public int selectedWpStyleIndex = 0;

    // Status bar & navigation bar rect
    private Rect statusBarRect = null;
    private Rect systemBarRect = null;

    // Cache
    private Bitmap cachedBitmap = null;
    /**
     * Size of the previewed wallpaper. Both the bar bands and the view's layout are computed
     * against it.
     */
    private IntSize wpSize = null;

    // Background
    public Background bkg = null;

    /*--------------------------------------------------------------------*\
    | Constructor
    | ******************
    |
    \*--------------------------------------------------------------------*/

    public WallpaperView (Context context, int wpWidth, int wpHeight, int wpStyle) {
        super (context);
        // The wallpaper height is at least the real screen height
        int realScreenHeight = ScreenUtil.getRealScreenHeight(context);
        WallpaperManager wpManager = WallpaperManager.getInstance(context);
        int miniWpWidth = wpManager.getDesiredMinimumWidth();
        miniWpHeight = wpManager.getDesiredMinimumHeight();
        miniWpHeight = (miniWpHeight>realScreenHeight) ? miniWpHeight : realScreenHeight;
        // Used in place of miniWpHeight as the bar scaling reference in landscape.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        /*--------------------------------------------------------------------*\
        | Paint
        | **********
        |
        \*--------------------------------------------------------------------*/

        // Bitmap Paint
        bitmapPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);

        // Bkg Paint
        bkgPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        bkgPaint.setStyle(Paint.Style.FILL);

        /*--------------------------------------------------------------------*\
        | Image Filter
        | **********
        |
        \*--------------------------------------------------------------------*/

        selectedFilterIndex = -1;

        // Only default filter parameters are created here and colorFilter is left null, so images
        // draw unfiltered until a filter is assigned.
        stColorMatrix = ColorMatrixParams.create();
        vignetteAlpha = 0;

        /*--------------------------------------------------------------------*\
        | Draw location
        | **********
        |
        \*--------------------------------------------------------------------*/

        bitmapRectF = new RectF();

        /*--------------------------------------------------------------------*\
        | Styles & styleLabels
        | **********
        |
        \*--------------------------------------------------------------------*/

        Resources r = getResources();

        // Styles: 0 center, 1 tile, 2 multi tile, 3 stretch
        wpStyles = new ArrayList<Integer>();
        wpStyles.add(0);
        wpStyles.add(1);
        wpStyles.add(2);
        wpStyles.add(3);

        // Style labels
        styleLabels = new SparseArray<String>();
        // Labels are keyed by style value rather than list position, so getStyleLabels and
        // getSelectedStyleLabel look them up through wpStyles.
        styleLabels.put(0, r.getString(R.string.wp_style_center));
        styleLabels.put(1, r.getString(R.string.wp_style_tile));
        styleLabels.put(2, r.getString(R.string.wp_style_multi_tile));
        styleLabels.put(3, r.getString(R.string.wp_style_stretch));

        // Record current style
        selectedWpStyleIndex = wpStyles.indexOf(wpStyle);

        // Judge is phone
        isPhone = Boolean.parseBoolean (context.getResources().getString(R.string.is_phone));
        DebugLog.verbose(
        		"CheckPhone", 
        		"mIsPhone = "+ isPhone +", mMiniWpHeight = "+ miniWpHeight +", mMiniWpWidth="+ miniWpWidth 
		);

        /*--------------------------------------------------------------------*\
        | Initialise the rest part
        | **********
        |
        \*--------------------------------------------------------------------*/

        setSize (wpWidth, wpHeight);
    }

    /*--------------------------------------------------------------------*\
    | Set size
    | **********
    |
    \*--------------------------------------------------------------------*/
    public void setSize (int w, int h) {
        // Only the bar bands are rebuilt here; the image layout keeps its old values until
        // updateTileLayout runs again.
        wpSize = new IntSize (w, h);
        updateRects();
    }

    private void updateRects () {
        /*--------------------------------------------------------------------*\
        | Init status bar & system/navigation bar rects
        | **********
        |
        \*--------------------------------------------------------------------*/
        Resources res = getResources();
        int orientation = res.getConfiguration().orientation;
        int statusBarHeight = ScreenUtil.getStatusBarHeight (res);
        int navigationBarHeight = ScreenUtil.getNavigationBarHeight (res, orientation);

        int miniHeightLength=0, statusBarAdj=0, navigationBarAdj=0 ;
        // Portrait compares the wallpaper height with miniWpHeight, landscape with the screen
        // width in pixels.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            miniHeightLength = miniWpHeight;
        } else {
            miniHeightLength = screenWidth;
        }

        // Scale the bars down when the wallpaper is smaller than the reference length
        if (wpSize.height < miniHeightLength) {
            // Example: a 60 px status bar, wallpaper height 960 and reference 1920 give 60 * 960 /
            // 1920 = 30 px, so each bar keeps its share of the height.
            statusBarAdj = Math.round(statusBarHeight * wpSize.height / miniHeightLength);
            navigationBarAdj = Math.round(navigationBarHeight * wpSize.height / miniHeightLength);
        } else {
            statusBarAdj = statusBarHeight;
            navigationBarAdj = navigationBarHeight;
        }

        // The status band runs full width along the top of the wallpaper and the system band along
        // its bottom.
        statusBarRect = new Rect (0, 0, wpSize.width, statusBarAdj);
        systemBarRect = new Rect (0, wpSize.height - navigationBarAdj, wpSize.width, wpSize.height);
    }

    /*--------------------------------------------------------------------*\
    | Draw location management
    | **********
    |
    \*--------------------------------------------------------------------*/
    public void updateTileLayout() {
        // Get tile source asp ratio
        float tileSrcRatio = cropSrc.width() * 1.0f/cropSrc.height();

        // Initialise variable to record view location & dimension.
        bitmapRectF = (bitmapRectF==null) ? new RectF() : bitmapRectF;

        // Get wallpaper type
        int wallpaperStyle = wpStyles.get(selectedWpStyleIndex);

        // Get status bar height and navigation bar height
        int statusBarHeightAdj = withStatusBar ? statusBarRect.height() : 0;
        // A bar reduces the usable height only while its flag is set.
        int navigationBarHeightAdj = withSystemBar ? systemBarRect.height() : 0;

        // Initialise variable to record draw counts
        tileCount = (tileCount==null) ? new Point() : tileCount;
        tileOffset = (tileOffset==null) ? new PointF() : tileOffset;

        // The view passes wpSize as both the size and the centering frame, so there is no extra
        // margin; compose passes a separate output size as dst. Needs cropSrc from setCropSrc, and
        // fills bitmapRectF, tileCount and tileOffset, which onDraw reads.
        computeLayout(tileSrcRatio, bitmapRectF, wpSize, wpSize
                , statusBarHeightAdj, navigationBarHeightAdj
                , wallpaperStyle, tileCount, tileOffset);
    }

    /**
     * Computes where the image is drawn for the given wallpaper style.
     * For the tile styles, also the tile count and the offset of the first tile.
     */
    private static void computeLayout(float tileSrcRatio, RectF dstRect,
                              IntSize src, IntSize dst,
                              int statusBarHeightAdj, int navigationBarHeightAdj,
                              int wallpaperStyle,
                              Point tileCount, PointF tileOffset) {
        // Get reference view & reference view asp ratio
        int dstHeightAdj = src.height - statusBarHeightAdj - navigationBarHeightAdj;
        // src sets the drawing size and dst the frame the result is centered in, and the usable
        // height leaves out both bars. Example: 1080x1920 with bars of 60 and 120 gives 1740 and a
        // reference ratio of about 0.62.
        float refAR = src.width * 1.0f / dstHeightAdj;

        int viewLeft=0, viewTop=0, viewWidth=0, viewHeight=0;
        switch (wallpaperStyle) {
            // Center
            case 0 :
                viewWidth = src.width;
                // Starts from the whole usable area; the branch below shrinks one side to keep the
                // image ratio, and equal ratios keep both sides.
                viewHeight = dstHeightAdj;

                // Src asp ratio is larger than dst asp ratio, the width is filled
                if (tileSrcRatio > refAR) {
                    // Example continued: an image ratio of 1.5 at full width gives height
                    // round(1080 / 1.5) = 720.
                    viewHeight = Math.round(viewWidth / tileSrcRatio);

                } else if (tileSrcRatio < refAR) {
                    // Src asp ratio is smaller than dst asp ratio, the height is filled
                    viewWidth = Math.round(viewHeight * tileSrcRatio);

                }

                viewLeft = (dst.width - viewWidth)/2;
                // Continuing, top = (1740 - 720) / 2 + 60 = 570, which centers the image in the
                // band between the bars; the rect is (0, 570, 1080, 1290).
                viewTop = (dst.height-statusBarHeightAdj-navigationBarHeightAdj-viewHeight)/2
                        + statusBarHeightAdj;

                dstRect.set(viewLeft, viewTop, viewLeft + viewWidth, viewTop + viewHeight);
                break;
            case 3 :	// Stretch: fills the whole usable area
                // Unlike center, the image ratio is ignored and the whole usable area is filled.
                viewWidth = src.width;
                viewHeight= dstHeightAdj;
                viewLeft = (dst.width - viewWidth)/2;
                viewTop = (dst.height-statusBarHeightAdj-navigationBarHeightAdj-viewHeight)/2
                        + statusBarHeightAdj;
                dstRect.set(viewLeft, viewTop, viewLeft + viewWidth, viewTop + viewHeight);

                break;

            // Tile
            case 1 :
                // One tile across the filled side; multi tile below uses three. dstRect then holds
                // a single tile's size, not the whole image area.
                int tileRectIndex = 1;
                computeTiles(tileRectIndex, src, dst, statusBarHeightAdj, navigationBarHeightAdj, 
                			 tileSrcRatio, tileCount, tileOffset, dstRect);

                break;

            // Multi tile
            case 2 :
                tileRectIndex = 3;
                computeTiles(tileRectIndex, src, dst, statusBarHeightAdj, navigationBarHeightAdj, 
                			 tileSrcRatio, tileCount, tileOffset, dstRect);

                break;
            // Any other style leaves dstRect and the tile values as they were.
            default :
                break;
        }
    }

    /**
     * Computes the tile size, the number of tiles to draw and the offset of the first tile.
     * The image is split into tileRectIndex tiles along the side it fills.
     */
    private static void computeTiles (
            int tileRectIndex,
            IntSize src, IntSize dst,
            int statusBarHeightAdj, int navigationBarHeightAdj,
            float tileSrcRatio,
            Point tileCount, PointF tileOffset,
            RectF dstRect
    ) {
        // Get reference view & reference view asp ratio
        int dstHeightAdj = src.height - statusBarHeightAdj - navigationBarHeightAdj;
        float refAR = src.width * 1.0f / dstHeightAdj;

        int tileWidth = 0;
        int tileHeight = 0;
        // Three cases, as in center: a wider image fills the width with tileRectIndex columns, a
        // taller one fills the usable height with tileRectIndex rows, and an equal ratio splits
        // both.
        if (tileSrcRatio > refAR) {
            // Tiles fill the width

            // Calculate tile width
            int tileX = tileRectIndex;

            // Basic width, rounded up below
            tileWidth = src.width / tileX;

            // Rounds up so the columns cover the width: for width 1000 and 3 columns, 333 * 3 =
            // 999 falls short, so tiles are 334 wide.
            tileWidth = (tileWidth*tileX < src.width) ? (tileWidth+1) : tileWidth;

            // Left, right space
            int diff = dst.width - src.width;
            // Half the horizontal space outside src, with odd values rounded up; for example 7
            // becomes 4.
            diff = (diff%2!=0) ? (diff/2+1) : (diff/2);
            // Extra count in single side
            int extraCount = (diff > 0) ? (diff/tileWidth+1) : 0;

            // Whole extra columns on each side cover that margin. With diff 0 no columns are added
            // and the first column starts at x 0.
            tileCount.x = tileX + extraCount * 2;
            tileOffset.x = diff - extraCount * tileWidth;

            tileHeight = Math.round(tileWidth/tileSrcRatio);

            // Top, bottom
            int diffRest = dst.height - statusBarHeightAdj - navigationBarHeightAdj - tileHeight;
            // Example: 1080x1920, bars 60 and 120, a square image and one tile give tileHeight
            // 1080 and diffRest (1740 - 1080) / 2 = 330.
            diffRest = (diffRest%2!=0) ? (diffRest/2+1) : (diffRest/2);

            // Top extra count
            int ah1 = statusBarHeightAdj + diffRest;
            // Continuing, ah1 = 60 + 330 = 390 and 390 / 1080 + 1 = 1 extra row. The +1 adds a row
            // here even when the space is zero or fits exactly.
            int extraCountTop = ah1/tileHeight + 1;
            // Bottom extra count
            int ah2 = diffRest + navigationBarHeightAdj;
            int extraCountBottom = ah2/tileHeight + 1;

            tileCount.y = extraCountTop + 1 + extraCountBottom;
            // Continuing, there are 1 + 1 + 1 = 3 rows and the offset is 390 - 1080 = -690, so the
            // middle tile spans 390 to 1470, centered in the usable band from 60 to 1800.
            tileOffset.y = ah1 - extraCountTop * tileHeight;

        } else if (tileSrcRatio < refAR) {
            // Tiles fill the usable height

            // Calculate tile height
            int tileY = tileRectIndex;
            // Rows split the usable height, rounded up the same way as the columns above.
            tileHeight = dstHeightAdj / tileY;

            tileHeight = (tileHeight*tileY < dstHeightAdj) ? (tileHeight+1) : tileHeight;

            // Top, bottom
            int diff = dst.height - src.height;
            diff = (diff%2!=0) ? (diff/2+1) : (diff/2);

            // Top extra count
            float ah = statusBarHeightAdj + diff;
            // Here extra rows are added only when the space above is positive; with no status bar
            // and equal heights there is none.
            int extraCountTop = (ah > 0) ? ((int)(ah/tileHeight)+1) : 0;

            // Bottom extra count
            float ah2 = diff + navigationBarHeightAdj;
            int extraCountBottom = (ah2 > 0) ? ((int)(ah2/tileHeight)+1) : 0;

            tileCount.y = extraCountTop + tileY + extraCountBottom;
            // Example: usable height 1740 with one row, a 60 px status bar, a 120 px bottom bar
            // and equal sizes give one extra row each way and offset 60 - 1740 = -1680.
            tileOffset.y = ah - extraCountTop * tileHeight;

            // Left, right
            tileWidth = Math.round(tileHeight * tileSrcRatio);

            // Left, right space
            int diffRest = dst.width - tileWidth;
            diffRest = (diffRest%2!=0) ? (diffRest/2+1) : (diffRest/2);

            // Columns center on one middle column. For tile width 870 in 1080, diffRest is 105,
            // giving one extra column per side, offset 105 - 870 = -765 and 3 columns.
            int extraX = diffRest/tileWidth + 1;

            float ow = diffRest;
            tileOffset.x = ow - extraX * tileWidth;
            tileCount.x = extraX*2 + 1;

        } else {
            // Same aspect ratio, tiles fill both sides

            // Calculate tile width
            int tileX = tileRectIndex;

            // Basic width, rounded up below
            tileWidth = src.width / tileX;

            // Both sides are split into tileRectIndex parts independently, each rounded up, so the
            // tile keeps the usable area's ratio up to rounding.
            tileWidth = (tileWidth*tileX < src.width) ? (tileWidth+1) : tileWidth;

            // Tile count & offset
            int diff = dst.width - src.width;
            diff = (diff%2!=0) ? (diff/2+1) : (diff/2);

            // Extra count in single side
            int extraCount = (diff > 0) ? (diff/tileWidth+1): 0;

            tileCount.x = tileX + extraCount * 2;
            tileOffset.x = diff - extraCount * tileWidth;

            // Calculate tile height
            int tileY = tileRectIndex;

            tileHeight = dstHeightAdj / tileY;

            tileHeight = (tileHeight*tileY < dstHeightAdj)? (tileHeight+1) : tileHeight;

            // Top, bottom
            int diffRest = dst.height - src.height;
            diffRest = (diffRest%2!=0) ? (diffRest/2+1) : (diffRest/2);

            // Top extra count
            float ah = statusBarHeightAdj + diffRest;
            int extraCountTop = (ah > 0) ? ((int)(ah/tileHeight)+1) : 0;

            // Bottom extra count
            float ah2 = diffRest + navigationBarHeightAdj;
            int extraCountBottom = (ah2 > 0) ? ((int)(ah2/tileHeight)+1) : 0;

            tileCount.y = extraCountTop + tileY + extraCountBottom;
            tileOffset.y = ah - extraCountTop * tileHeight;

        }

        // Only one tile's size is stored, at the origin; drawTiles moves the canvas to each tile
        // position instead of moving this rect.
        dstRect.set(0, 0, tileWidth, tileHeight);
    }

    /*--------------------------------------------------------------------*\
    | Background managements
    | **********
    |
    \*--------------------------------------------------------------------*/

    public Background getBkg () {
        return bkg;
    }

    public void setBkg (Background bkg ) {
        // The replaced background has release called on it after the new one is stored; passing
        // null empties the field and still releases the old one.
        Background oldBkg = this.bkg;
        this.bkg = bkg;
        if (null != oldBkg) {
            oldBkg.release();
        }
    }

    /*--------------------------------------------------------------------*\
    | Bitmap & bitmapRectF
    | **********
    |
    \*--------------------------------------------------------------------*/
    public int getMode () {
        return mode;
    }

    public void setMode (int newMode) {
        // In mode 1 onDraw shades each enabled bar band; no other value draws shading.
        this.mode = newMode;
    }

    public void setWithStatusBar (boolean withBar) {
        // Only the flag changes here. The layout and usable size follow after updateTileLayout or
        // refreshCrop and the next redraw.
        this.withStatusBar = withBar;
    }

    public void setWithSystemBar (boolean withBar) {
    	this.withSystemBar = withBar;
    }

    public void setCropSrc (Rect src) {
        // Both rects are reused once they exist, so a rect returned by getCropSrc stays the live
        // one and sees later changes.
        cropSrc = (cropSrc==null) ? new Rect() : cropSrc;
        cropSrc.set(src);

        cropRect = (cropRect==null) ? new Rect() : cropRect;
        cropRect.set(src);
    }

    // For getting Ar
    public int getCropAr () {
        return cropAr;
    }

    /*--------------------------------------------------------------------*\
    | Usable Size
    | **********
    |
    \*--------------------------------------------------------------------*/

    public AspectRatio getUsableSize () {
        // Needs the bar bands from updateRects, which the constructor builds through setSize.
        // Example: 1080x1920 with both bars set and bands of 60 and 120 gives 1080x1740.
        int statusBarHeightAdj = withStatusBar ? statusBarRect.height() : 0;
        int navigationBarHeightAdj = withSystemBar ? systemBarRect.height() : 0;

        int w=0, h=0;
        w = wpSize.width;
        h = wpSize.height-statusBarHeightAdj-navigationBarHeightAdj;

        return new AspectRatio(w, h);
    }

    /*--------------------------------------------------------------------*\
    | Update crop src
    | **********
    |
    \*--------------------------------------------------------------------*/

    public void refreshCrop () {
        // Only cropAr 1 fits the source to the usable area; any other value keeps cropSrc as the
        // user's crop.
        if (cropAr == 1) {
            updateCropSrc();
        }
    }

    private void updateCropSrc () {
        // Get modify region asp ratio
        AspectRatio usableSize = getUsableSize();
        float usableAr = usableSize.width / usableSize.height;

        // Get crop area asp ratio
        float cropAr = cropRect.width() * 1.0f/cropRect.height();

        // Get cropped image asp ratio
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        // usable src ar larger than crop ar, top, bottom fulfill, left, right not
        if (usableAr > cropAr) {
            // Left, right compensate
            int cropWidth = Math.round(cropRect.height()*usableAr);

            // crop, left, right depend on bitmap
            if (cropWidth <= bmWidth) {
                // The wider window is centered on the crop, moved right if it would start before
                // 0, then cut at the bitmap edge, and left is recomputed from right so the width
                // stays exactly cropWidth. For bitmap width 1000, width 600 and center 900: left
                // 600, right 1200 cut to 1000, left 400.
                int left = cropRect.centerX() - (cropWidth/2);
                left = left < 0 ? 0 : left;
                int right = left + cropWidth;
                right = right>bmWidth ? bmWidth : right;

                left = right - cropWidth;

                cropSrc.set(left, cropRect.top, right, cropRect.bottom);
            } else {
                // crop, top, bottom depend on bitmap
                int cropHeight = Math.round(bmWidth/usableAr);
                // The wider window would not fit in the bitmap, so the full bitmap width is used
                // and the height is cut to the usable ratio, placed with the same clamping
                // vertically.
                int top = cropRect.centerY() - (cropHeight/2);
                top = top < 0 ? 0 : top;
                int bottom = top + cropHeight;
                bottom = bottom > bmHeight ? bmHeight : bottom;

                top = bottom - cropHeight;

                cropSrc.set(0, top, bmWidth, bottom);
            }
        } else if (usableAr < cropAr) {
            // usable src ar smaller than crop ar, left, right fulfill, top, bottom not

            // Top, bottom compensate
            int cropHeight = Math.round(cropRect.width()/usableAr);

            // crop, top, bottom depend on bitmap
            if (cropHeight <= bmHeight) {
                // The same clamping as the horizontal case, applied to top and bottom; the crop's
                // own left and right are kept.
                int top = cropRect.centerY() - (cropHeight/2);
                top = top < 0 ? 0 : top;
                int bottom = top + cropHeight;
                bottom = bottom>bmHeight ? bmHeight : bottom;

                top = bottom - cropHeight;

                cropSrc.set(cropRect.left, top, cropRect.right, bottom);
            } else {
                // crop, left, right depend on bitmap
                int cropWidth = Math.round(usableAr * bmHeight);
                // Full bitmap height, with the width cut to the usable ratio and clamped inside
                // the bitmap as above.
                int left = cropRect.centerX() - (cropWidth/2);
                left = left < 0 ? 0 : left;
                int right = left + cropWidth;
                right = right>bmWidth ? bmWidth : right;

                left = right - cropWidth;

                cropSrc.set(left, 0, right, bmHeight);
            }
        } else {
            // Equal ratios keep the user's crop unchanged.
            cropSrc.set(cropRect);
        }
    }

    public Rect getCropSrc () {
        return cropSrc;
    }

    /*--------------------------------------------------------------------*\
    | Wallpaper type, style name, list of style names
    | for trans between the map <style, name> and list <style>
    | **********
    |
    \*--------------------------------------------------------------------*/

    // For setting wallpaper type
    public String[] getStyleLabels() {
        // Labels follow wpStyles order, so label i belongs to style index i, the value
        // setSelectedWpStyleIndex takes.
        String [] labels = new String [wpStyles.size()];

        for (int i=0; i<labels.length; i++) {
            labels[i] = styleLabels.get(wpStyles.get(i));
        }

        return labels;
    }

    // Set wallpaper index
    public int getSelectedWpStyleIndex () {
        return selectedWpStyleIndex;
    }

    public void setSelectedWpStyleIndex (int selectedIndex) {
        selectedWpStyleIndex = selectedIndex;
        // The layout is recomputed before the redraw, so cropSrc must already be set.
        updateTileLayout();
        invalidate();
    }

    public String getSelectedStyleLabel () {
        return styleLabels.get(wpStyles.get(selectedWpStyleIndex));
    }

    // Set wallpaper style
    public int getSelectedWpStyle () {
        return wpStyles.get(selectedWpStyleIndex);
    }

    /**
     * Draws the background, the image and, in mode 1, shaded status bar & system bar rects.
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
     	DebugLog.verbose("CheckDraw", "WpView.onDraw()...");
        super.onDraw(canvas);

        // Draw tiles
        Bitmap bmp = bitmap;
        // Nothing is drawn while no bitmap is set or after it has been recycled.
        if (bmp != null && !bmp.isRecycled()) {
        	// Draw bkg
            Paint bkgPaint = this.bkgPaint;
        	DebugLog.verbose("CheckDraw", "drawBkg()...");

            // Color background
            if (bkg.getType() == 0) {
                ColorBkg colorBkg = (ColorBkg) bkg;
                if (ColorStyle.isMonochrome(colorBkg.colorSpec)) {
                    SolidColor solidColor = (SolidColor) colorBkg.colorSpec;
                    bkgPaint.setColor(solidColor.color);
                    canvas.drawPaint(bkgPaint);
                } else if (ColorStyle.isGradation(colorBkg.colorSpec)) {
                    DebugLog.verbose("CheckDraw", "Lg Sample...");
                    IndexedGradient indexedGradient = (IndexedGradient) colorBkg.colorSpec;
                    // The gradient's own shader is used as it is, while compose rebuilds the
                    // gradient for the output size.
                    Shader shader = indexedGradient.getShader();

                    bkgPaint.setShader(shader);
                    canvas.drawPaint(bkgPaint);
                }
            }

            // The shader stays on bkgPaint during drawTiles, so covered bar bands are painted with
            // the same gradient or color as the background.
            drawTiles(canvas, bitmapPaint, bkgPaint, cropSrc, bitmapRectF, tileOffset, tileCount
                    , statusBarRect, systemBarRect, true);

            // Clearing the shader stops it from overriding the solid color on a later draw and
            // from drawing over the shading rects.
            bkgPaint.setShader(null);

            // Draw status bar rect
            if (withStatusBar){
                if (mode == 1) {
                    bkgPaint.setColor(0x55000000);
                    canvas.drawRect(statusBarRect, bkgPaint);
                }
            }

            // Draw system bar rect
            if (withSystemBar) {
                if (mode == 1) {
                    bkgPaint.setColor(0x55000000);
                    canvas.drawRect(systemBarRect, bkgPaint);
                }
            }

            // Setting the shading color lowered the paint alpha; restoring 255 keeps a later
            // gradient, which is drawn with the paint's alpha, fully opaque.
            bkgPaint.setAlpha(255);
        }
    }


    /*--------------------------------------------------------------------*\
    | Bitmap composer interface
    | **********
    |
    \*--------------------------------------------------------------------*/
    @Override
    public Bitmap compose (
    	 IntSize outWp
    	, IntSize srcWpBase
    	, float scaleStep
    	, boolean withStatusAndNavigationBar
    	, int withVignette
    ) {
        // Reset first, so the result is null when no usable bitmap is set.
        cachedBitmap = null;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            Resources res = getResources();
            int orientation = res.getConfiguration().orientation;

            // srcWp sets the image size and outWp is the bitmap the layout is centered in.
            // Example: base 1080x1920 at scale 1.5 gives 1620x2880.
            IntSize srcWp = new IntSize(
                    Math.round(srcWpBase.width * scaleStep),
                    Math.round(srcWpBase.height * scaleStep)
            );


            int statusBarHeightAdj = 0;
            int navigationBarHeightAdj = 0;
            // Bar heights are taken from the system sizes times scaleStep, not from the view's
            // bands, and the cast truncates: 63 * 1.5 = 94.5 becomes 94.
            statusBarHeightAdj = withStatusBar ? (int)(ScreenUtil.getStatusBarHeight (res) * scaleStep) : 0;
            navigationBarHeightAdj = withSystemBar ? (int)(ScreenUtil.getNavigationBarHeight (res, orientation) * scaleStep) : 0;
            Rect statusBarRectT = new Rect(0, 0, outWp.width, statusBarHeightAdj);
            Rect systemBarRectT = new Rect(
                    0, outWp.height-navigationBarHeightAdj, outWp.width, outWp.height);

            float cropSrcT_W2H = cropSrc.width() * 1.0f/cropSrc.height();

            // Center and stretch leave the tile values untouched, so these defaults remain in
            // those styles.
            Point tileCountT = new Point(1,1);
            PointF tileOffsetT = new PointF(0,0);
            int wallpaperStyle = wpStyles.get(selectedWpStyleIndex);
            RectF bitmapRectF = new RectF();
            computeLayout(cropSrcT_W2H, bitmapRectF, srcWp, outWp,
                          statusBarHeightAdj, navigationBarHeightAdj,
                          wallpaperStyle, tileCountT, tileOffsetT);

            cachedBitmap = Bitmap.createBitmap(outWp.width, outWp.height, Bitmap.Config.ARGB_8888);

            // Draw tiles
            Canvas canvas = new Canvas(cachedBitmap);

            // Copies of the view's paints, so color, shader and filter changes here do not affect
            // what onDraw uses.
            Paint paintBitmap = new Paint(bitmapPaint);
            Paint paintBkg = new Paint(bkgPaint);
            // Draw bkg
            if (bkg.getType() == 0) {
                ColorBkg colorBkg = (ColorBkg) bkg;
                if (ColorStyle.isMonochrome(colorBkg.colorSpec)) {
                    SolidColor solidColor = (SolidColor) colorBkg.colorSpec;
                    paintBkg.setColor(solidColor.color);
                    canvas.drawPaint(paintBkg);
                } else if (ColorStyle.isGradation(colorBkg.colorSpec)) {
                    IndexedGradient indexedGradient = (IndexedGradient) colorBkg.colorSpec;
                    // applyToPaint sizes the gradient to the output bitmap rather than to the
                    // view.
                    indexedGradient.applyToPaint(paintBkg, outWp.width, outWp.height);
                    canvas.drawPaint(paintBkg);
                }
            }

            // withStatusAndNavigationBar decides whether the bar bands are covered in the tile
            // styles.
            drawTiles(canvas, paintBitmap, paintBkg, cropSrc, bitmapRectF, tileOffsetT, tileCountT,
                    statusBarRectT, systemBarRectT, withStatusAndNavigationBar);

            paintBkg.setShader(null);
            if (withVignette == 1) { // Fill the left and right margins with black
                paintBkg.setColor(Color.BLACK);

                // Half the width outside srcWp, rounded up. An output width of 1440 with srcWp
                // width 1080 gives 180 px bands on both sides.
                int left = outWp.width-srcWp.width;
                left = (left%2==0)?(left/2):(left/2+1);

                Path path = new Path();
                path.addRect(0, 0, left, outWp.height, Path.Direction.CW);
                path.addRect(outWp.width-left, 0, outWp.width, outWp.height, Path.Direction.CW);
                canvas.drawPath(path, paintBkg);
            }
        }
        // The view keeps this reference in cachedBitmap until release or the next compose.
        return cachedBitmap;
    }

    @Override
    public void release() {
        // Drops the reference only; the bitmap is not recycled here.
        cachedBitmap = null;
    }

    /**
     * Draws the image for the selected wallpaper style; for the tile styles the status bar and
     * bottom bar rects are then covered with the background paint when withBars is set.
     *
     * @param canvas
     * @param bmpPaint
     * @param bkgPaint
     * @param cropSrc
     * @param bmpSrc
     * @param tileOffset
     * @param tileCount
     * @param statusBarRect
     * @param bottomBarRect
     * @param withBars
     */
    private void drawTiles(Canvas canvas
            , Paint bmpPaint, Paint bkgPaint
            , Rect cropSrc, RectF bmpSrc
            , PointF tileOffset, Point tileCount
            , Rect statusBarRect, Rect bottomBarRect
            , boolean withBars
    ) {
        // Get bitmap & mode
        Bitmap bitmap = this.bitmap;
        // The style is read from the view's current selection, not from the passed layout, so the
        // layout must have been computed for that same style.
        int wpStyle = wpStyles.get(selectedWpStyleIndex);
        switch (wpStyle) {
            case 0 :
            case 3 :
                // The color filter is set only for the image and removed before the vignette,
                // which is drawn unfiltered into the same rect.
                bmpPaint.setColorFilter(colorFilter);
                canvas.drawBitmap(bitmap, cropSrc, bmpSrc, bmpPaint);
                bmpPaint.setColorFilter(null);

                // Draw vignette bitmap
                if (vignetteAlpha != 0 && vignetteBitmap != null) {
                    if (! vignetteBitmap.isRecycled()) {
                        bmpPaint.setAlpha(vignetteAlpha);
                        canvas.drawBitmap(vignetteBitmap, vignetteRect, bmpSrc, bmpPaint);
                    }

                }

                // Restored because the vignette draw lowered the paint alpha.
                bmpPaint.setAlpha(255);
                break;

            case 1 :
            case 2 :
            	// Draw the tile grid, column by column
                canvas.save();
                // The canvas moves first to the top-left tile. Each column steps down one tile
                // height per row, then restores to the column's top and steps right one tile
                // width.
                canvas.translate(tileOffset.x, tileOffset.y);
                for (int i=0; i<tileCount.x; i++) {
                    canvas.save();

                    for (int h=0; h<tileCount.y; h++) {
                        bmpPaint.setColorFilter(colorFilter);
                        canvas.drawBitmap(bitmap, cropSrc, bmpSrc, bmpPaint);
                        bmpPaint.setColorFilter(null);

                        // Draw vignette bitmap
                        if (vignetteAlpha != 0 && vignetteBitmap != null) {
                            if (! vignetteBitmap.isRecycled()) {
                                bmpPaint.setAlpha(vignetteAlpha);
                                canvas.drawBitmap(vignetteBitmap, vignetteRect, bmpSrc, bmpPaint);
                            }
                        }

                        bmpPaint.setAlpha(255);

                        canvas.translate(0, bmpSrc.height());
                    }
                    canvas.restore();
                    canvas.translate(bmpSrc.width(), 0);
                }
                canvas.restore();

                // Cover the status bar area
                if (withStatusBar) {
                	if (withBars) {
	                    canvas.drawRect(statusBarRect, bkgPaint);
                	}
                }

                // Cover the bottom bar area
                if (withSystemBar) {
                	if (withBars) {
	                    canvas.drawRect(bottomBarRect, bkgPaint);
                	}
                }
                break;
            default:
                break;
        }
    }

    /*--------------------------------------------------------------------*\
    | Image filter
    | **********
    |
    \*--------------------------------------------------------------------*/
    public int getSelectedFilterIndex () {
        return selectedFilterIndex;
    }

    public ColorMatrixParams getSTColorMatrix () {
        return stColorMatrix;
    }

    public int getVignetteAlpha () {
        return vignetteAlpha;
    }

    public void setVignetteStateAlpha (int alpha) {
        // Takes effect on the next draw or compose; 0 turns the vignette off.
        vignetteAlpha = alpha;
    }

    /*--------------------------------------------------------------------*\
    | Background color
    | **********
    |
    \*--------------------------------------------------------------------*/
    public boolean isBkgMonoColor () {
        return (bkg != null && Background.isColor(bkg)) ?
               ColorStyle.isMonochrome(((ColorBkg)bkg).colorSpec) : false;
    }

    public int getBkgMonoColor () {
        // Casts without checking, so callers check isBkgMonoColor first, as mapValue does.
        return ((SolidColor)((ColorBkg) bkg).colorSpec).color;
    }

    /*--------------------------------------------------------------------*\
    | Gradient background
    | **********
    |
    \*--------------------------------------------------------------------*/
    public int getBkgLgSampleIndex() {
        // Valid only while bkg is a gradient color background, which mapIndex checks before
        // calling.
        return ((IndexedGradient)((ColorBkg) bkg).colorSpec).index;
    }

    /*--------------------------------------------------------------------*\
    | Interface: ColorIndex and ColorValue mapper
    | **********
    |
    \*--------------------------------------------------------------------*/
    @Override
    public int mapIndex (int defaultIndex) {
        // Gives the gradient sample index of a gradient color background, and defaultIndex for a
        // solid color, no background or any other type.
        return (bkg != null && Background.isColor(bkg)) ?
               (ColorStyle.isGradation(((ColorBkg)bkg).colorSpec) ?
                getBkgLgSampleIndex() : defaultIndex) : defaultIndex;
    }

    @Override
    public int mapValue(int defaultValue) {
        return isBkgMonoColor() ? getBkgMonoColor() : defaultValue;
    }

    /*--------------------------------------------------------------------*\
    | Interface: ColorClickListener's onColorSelected
    | **********
    |
    \*--------------------------------------------------------------------*/
    @Override
    public void onColorSelected (int index) {
        Background bkg = getBkg();
        // An existing color background switches to the gradient in place, and a false result from
        // setGradient skips the redraw. Any other background is replaced by a new gradient sized
        // to this view, and setBkg releases the old one.
        if (Background.isColor(bkg)) {
            ColorBkg BkgDrawable = (ColorBkg) bkg;
            if (!BkgDrawable.setGradient (index, getWidth(), getHeight())) {
                return;
            }
        } else {
            setBkg(ColorBkg.createGradient(index, getWidth(), getHeight()));
        }

        invalidate();
    }

    /*--------------------------------------------------------------------*\
    | Interface: ColorChangeListener
    | ******************
    |
    \*--------------------------------------------------------------------*/

    @Override
    public void onColorChanged(int color) {
        Background background = getBkg();
        // An existing color background takes the solid color in place, and a false result skips
        // the redraw. Any other background is replaced by a new solid one, and setBkg releases the
        // old one.
        if (Background.isColor(background)) {
            ColorBkg colorBkg = (ColorBkg) background;
            if (!colorBkg.setSolidColor(color)) {
                return;
            }
        } else {
            setBkg(ColorBkg.createSolid(color));
        }

        invalidate();
    }
}
