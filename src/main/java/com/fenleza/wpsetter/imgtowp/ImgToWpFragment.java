/*
 * Runs the image-to-wallpaper editing screen. It reads the job data (source bitmap, wallpaper
 * size, style index, background, bar flags, pro and ad state) from the attached context as Host,
 * and reports button presses back to it as Listener. onAttach captures those roles, and
 * onCreateView sets up the toast offset, the back button and the banner ad. setupWallpaperView
 * must then run after the view exists: it builds the WallpaperView inside either the scrolling or
 * the non-scrolling container, wires the title bar and footer bar, and loads the bitmap. Most
 * later methods assume it has run. FooterBarListener dispatches footer presses. Rotation and
 * relayoutContent recompute the fitted preview size from the display metrics.
 */
package com.fenleza.wpsetter.imgtowp;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.background.model.Background;
import com.fenleza.background.model.ColorBkg;
import com.fenleza.color.gradient.LinearGradientBase;
import com.fenleza.color.palette.GradientPresets;
import com.fenleza.color.palette.PresetPalette;
import com.fenleza.color.widget.ColorPickListener;
import com.fenleza.color.widget.ColorPickerPanel;
import com.fenleza.color.widget.PaletteSource;
import com.fenleza.common.icons.CircleIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.UndoIcon;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ScreenUtil;
import com.fenleza.common.util.ViewTransitions;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.common.widget.ClickIndexListener;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.StringToggleAdapter;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.setup.OptionLists;
import com.fenleza.wpsetter.toolbar.BarButtonFactory;
import com.fenleza.wpsetter.wallpaper.TitleBarHolder;
import com.fenleza.wpsetter.wallpaper.WallpaperPreview;
import com.fenleza.wpsetter.wallpaper.WallpaperView;
import com.fenleza.wpsetter.wallpaper.WpIndexLists;
import com.fenleza.wpsetter.widget.BoundsHintView;

import java.util.ArrayList;

/**
 * A Fragment that execute basic image-to-wallpaper setting
 *
 * Activities that create an instance of this fragment must implement
 * the {@link ImgToWpFragment.Host} and {@link ImgToWpFragment.Listener} interfaces.
 *
 */
public final class ImgToWpFragment
        extends Fragment
        implements PaletteSource, ColorPickListener {

    /**
     * The attaching context must implement this, because onCreateView and setupWallpaperView call
     * host without a null check.
     */
    public interface Host
    {
        /**
         * {@code true} if ads should not be loaded
         */
        boolean isAdFree();

        /**
         * {@code true} if the pro features are unlocked
         */
        boolean isPro();

        /**
         * {@code true} if this image-to-wallpaper job represents a horizontal scrolling wallpaper
         */
        boolean isHorizontalScroll();

        /**
         * Decides which wallpaper style indices are offered
         */
        boolean isTiled();

		/**
		 * {@code true} if device is with system bar
		 */
		boolean isWithSystemBar();

		/**
		 * {@code true} if device is with status bar
		 */
		boolean isWithStatusBar();

        /**
         * Passed to the WallpaperView constructor as its initial style in setupWallpaperView.
         */
        int getWpStyleIndex();

        /**
         * Handed to wallpaperView.setBkg. A color background whose spec is a LinearGradientBase is
         * first resized to the preview size.
         */
        Background getBkg();

		/**
		 * Read with getWallpaperHeight as the portrait-orientation size. Both fit-size helpers
		 * swap the pair in landscape, except that getLandscapeFitSize always doubles this width.
		 */
		int getWallpaperWidth();

		int getWallpaperHeight();

		/**
		 * Returns the current job bitmap
		 */
        Bitmap getSourceBitmap();
    }

    /**
     * Call back events that the hosting activity may want to receive
     */
    public interface Listener {

		/**
		 * Fired by footer index 8 after resetMenus.
		 */
		void onRotateClicked();

        /**
         * Fired by footer index 3 after resetMenus.
         */
        void onCropClicked();

        /**
         * Called when reset button on footer bar clicked
         */
        void onScrollingClicked();

        /**
         * Called when done button on footer bar clicked
         */
        void onApplyClicked();

        /**
         * Fired by the title bar save button, which setupWallpaperView shows only for pro hosts
         * and refreshMenus hides again.
         */
        void onSaveClicked();

        /**
         * Called with the selected filter index and the vignette alpha
         */
        void onAdjustClicked(int filterIndex, int alpha);

		/**
		 * Called when the bounds hint is shown from the footer bar
		 *
         * @param isWithSystemBar - {@code true} if the device is with system bar
		 */
		void onBoundsClicked(boolean isWithSystemBar);

        /**
         * Receives the colorIndex argument of onColorPicked unchanged.
         */
        void onBkgColorClicked(int color);

        /**
         * Fired by the back control of the wallpaper title bar.
         */
        void onSelectWallpaper();

        /**
         * Fired only when host.isPro(); otherwise the style button shows the pro-only toast
         * instead.
         */
        void onStyleApplied();
    }

    /**
     * Toggle adapter over the style labels in which only the entry at selectedIndex reports as on.
     */
    public static final class StyleLabelAdapter extends StringToggleAdapter {

        /**
         * Written by getStyleAdapter on each call from the view's selected style. A value outside
         * the entries leaves every item off.
         */
        int selectedIndex = 0;

        public StyleLabelAdapter(String[] entries, Context context) {
            super(entries, context);
        }

        @Override
        public final boolean isItemOn(int position) {
            return position == selectedIndex;
        }
    }

    /**
     * The host of this fragment, the NULL-able instance of the attached context
     */
    Host host = null;

    /**
     * The event listener of this fragment, the NULL-able instance of the attached context
     */
    public Listener listener = null;
    
	/**
	 * The context of this fragment module
	 */
	protected Context context = null;

    /**
     * The resources object from {@link #context}
     */
    protected Resources resources = null;

	/**
	 * Kept so the next showProOnlyToast call and onPause can cancel a toast that is still showing.
	 */
	private Toast toast = null;

	/**
	 * Pixel offset from the bottom edge: footer bar height plus banner height plus the
	 * toast_y_offset dimension, computed in onCreateView.
	 */
	private int toastYOffset = 0;

	private RelativeLayout adViewContainer = null;
	private AdSourceProvider adHost = null;
	/**
	 * Created in onCreateView only when the host is not ad-free and the context supplies a
	 * non-null banner config. Otherwise it stays null, which is why each lifecycle call on it is
	 * guarded.
	 */
	private BannerAdLoader adController = null;

	/**
	 * Parsed from R.string.is_phone in onCreateView. Its negation selects the pro style list in
	 * getWpStyleIndexes.
	 */
	private boolean isPhone = true;
	
	/**
	 * Taken from ScreenUtil.hasNavigationBar when the view is created and passed to
	 * onBoundsClicked. The bounds hint drawing uses host.isWithSystemBar instead.
	 */
	private boolean hasSystemBar = false;

	private View mainContainer = null;
    public ImageView backButton = null;
    public TitleBarHolder menuPresenter = null;
    private ImgLabelBtnBar footerBar = null;

	private HorizontalScrollView scrollingContainer = null;
	private RelativeLayout nonScrollingContainer = null;
	/**
	 * Created in onCreateView with no parent. setupWallpaperView adds it to exactly one container,
	 * and relayoutContent moves it between the two.
	 */
	private LinearLayout contentLayout = null;

    /**
     * Null until setupWallpaperView runs. onDestroy checks for that, while most other methods
     * assume it is set.
     */
    public WallpaperView wallpaperView = null;

    private BoundsHintView boundsHintView = null;

	//the UI controller of the wallpaper preview
    private WallpaperPreview controller = null;

	/**
	 * Built lazily once, from the style labels of the wallpaperView present at first use.
	 */
	private StyleLabelAdapter styleAdapter = null;

    /**
     * Created once and reused each time initFooterBar rebuilds the bar.
     */
    private BarButtonFactory styleMenu = null;
    /**
     * Fixed list for non-pro hosts, built on first use and then returned as the same instance.
     */
    private ArrayList<Integer> styleIndexes = null;

	/**
	 * Dispatches on the clicked index. Every handled index except 4 and 5 calls resetMenus, either
	 * directly or through showBoundsHint. Index 5 and any unlisted index do nothing.
	 */
	final class FooterBarListener extends ClickIndexListener {

		@Override
		public final void onItemClick(View view, int clickedIndex) {
			//hide user pressed icon's selected state
			footerBar.clearSelection();
			
			switch( clickedIndex ) {
			//change to previous wallpaper style
			case 1: {
				resetMenus();
				
				final WallpaperView wpView = wallpaperView;
				// Moves backward with wraparound: with 4 styles, index 0 becomes -1 and then 3.
				int newSelectedIndex = wpView.selectedWpStyleIndex - 1;
				if( newSelectedIndex < 0 ) {
					newSelectedIndex = wpView.wpStyles.size() - 1;
				}
				wpView.setSelectedWpStyleIndex(newSelectedIndex);
				// Set after the index changes so the title shows the newly selected style.
				menuPresenter.setTitle(wallpaperView.getSelectedStyleLabel());
			} break;
			//change to next wallpaper style
			case 2: {
				resetMenus();
				
				final WallpaperView wpView = wallpaperView;
				// Moves forward with wraparound: with 4 styles, index 3 becomes 4, which exceeds
				// 3, so it becomes 0.
				int newSelectedIndex = wpView.selectedWpStyleIndex + 1;
				if( newSelectedIndex > ( wpView.wpStyles.size() - 1 ) ) {
					newSelectedIndex = 0;
				}
				wpView.setSelectedWpStyleIndex(newSelectedIndex);
				menuPresenter.setTitle(wallpaperView.getSelectedStyleLabel());
			} break;
            case 3: {
                resetMenus();

                listener.onCropClicked();
            } break;
			case 0: {
				resetMenus();
				
				listener.onScrollingClicked();
			} break;
            //toggle the background color picker
            case 4: {
                onBackgroundClick(view);
            } break;
            case 5: {
            } break;
			//show filter options menu
			case 6: {
				resetMenus();

				// Sends the current filter index and vignette alpha so the host can open its
				// adjust UI with the values in effect.
				listener.onAdjustClicked(wallpaperView.getSelectedFilterIndex(), wallpaperView.getVignetteAlpha());
			} break;
			//show bounds hint
			case 7: {
				// Passing false keeps the back button hidden; the listener is then told whether a
				// navigation bar was detected.
				showBoundsHint(false);

				listener.onBoundsClicked(hasSystemBar);
			} break;
			//show bounds hint with the back button
			case 9: {
				// Also shows the back button, whose click runs exitEditMode. No listener callback
				// fires for this index.
				showBoundsHint(true);
			} break;
			case 8: {
				resetMenus();

				listener.onRotateClicked();
			} break;
			default: break;
			}
		}
	}

	/**
	 * Pro hosts get a cached list from WpIndexLists keyed by the tiled flag and by whether the
	 * device is not a phone. Everyone else gets the two fixed entries below.
	 */
	private ArrayList<Integer> getWpStyleIndexes() {
		if( host.isPro() ) {
			return WpIndexLists.Cache.getIndexList( host.isTiled(), !isPhone );
		} else {
			if( styleIndexes == null ) {
				styleIndexes = new ArrayList<>();
				styleIndexes.add(0x03);
				styleIndexes.add(0x09);
			}
			return styleIndexes;
		}
	}

	/**
	 * Cancels any earlier toast so repeated taps replace it rather than queue, then anchors the
	 * new one at the bottom, raised by toastYOffset.
	 */
	protected final void showProOnlyToast() {
		if( toast != null ) toast.cancel();
        toast = Toast.makeText(
                context
                , R.string.for_pro_only
                , Toast.LENGTH_SHORT
        );
        toast.setGravity(
                Gravity.BOTTOM, 0, toastYOffset
        );
        toast.show();
	}

    /**
     * Calls controller.onAction before initializing the panel, as resetMenus does. wallpaperView
     * fills four of the panel's roles and this fragment the other two. level comes from
     * onBackgroundClick: 0 for a mono-color background, 2 otherwise.
     */
    private void showColorPicker(int level) {
        controller.onAction();

        final ColorPickerPanel panelView = controller.getColorWidget2();
        panelView.init(
                wallpaperView
                , wallpaperView
                , this
                , wallpaperView
                , wallpaperView
                , this
                , OptionLists.SecondaryOptions.ColorSchemeOptions.getCodes()
                , OptionLists.SecondaryOptions.ColorSchemeOptions.getLabels(resources)
                , level
        );
    }

	@Override
	public final int getCurrentIndex() {
		return -1;
	}

	@Override
	public final int getMode() {
		return 0;
	}
	
	/**
	 * Resources are read first, and then each of Host, Listener and AdSourceProvider is taken from
	 * the context independently. Any role the context does not implement is left null.
	 */
	@Override
	public final void onAttach( Context context ) {
		super.onAttach(context);

        //init some main objects
        this.context = context;
        resources = this.context.getResources();
        host = (context != null) && Host.class.isInstance(context) ? (Host) context : null;
        listener = (context != null) && Listener.class.isInstance(context) ? (Listener) context : null;
        adHost = (context != null) && AdSourceProvider.class.isInstance(context) ? (AdSourceProvider) context : null;
	}

    @Override
    public final ArrayList<Integer> getColors() {
        return PresetPalette.getColors( false );
    }

	@Override
	public final ArrayList<Integer> getRecentColors() {
		return GradientPresets.getIndices();
	}

	/**
	 * Only a pick from view 112 switches mode to 112, which lets refreshPicker move the picker's
	 * selection. Picks from other views leave mode unchanged, and every pick is forwarded to the
	 * listener.
	 */
	@Override
	public final void onColorPicked( int viewIndex, int colorIndex ) {
		if( viewIndex == 112 ) {
			mode = 112;
		}
		listener.onBkgColorClicked( colorIndex );
	}

	@Override
	public final View onCreateView(
			LayoutInflater inflater
			, ViewGroup container
			, Bundle savedInstanceState
	) {
		// Inflated without attaching to the container. Only the toast offset, bounds hint flags,
		// back button and ad are set up here; the wallpaper view waits for setupWallpaperView.
		final View v = inflater.inflate(
                R.layout.fragment_img_to_wp
                , container
                , false
        );

		//main container
		mainContainer = v.findViewById(R.id.main_container);
		
		//phone or not
		isPhone = Boolean.parseBoolean( resources.getString(R.string.is_phone) );

		//toast
		toastYOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height)
				+ BannerAdLoader.getBannerHeightPx( resources )
				+ resources.getDimensionPixelSize(R.dimen.toast_y_offset);

		//views
        mainContainer = v.findViewById(R.id.main_container);

		//wallpaper-preview panel
		scrollingContainer = (HorizontalScrollView) mainContainer.findViewById(R.id.scrolling_container);
		nonScrollingContainer = (RelativeLayout) mainContainer.findViewById(R.id.non_scrolling_container);
		
		// White horizontal row that will hold the WallpaperView. It stays unparented until
		// setupWallpaperView picks a container.
		contentLayout = new LinearLayout( context );
		contentLayout.setOrientation( LinearLayout.HORIZONTAL );
		contentLayout.setBackgroundColor(Color.WHITE);
		
        //"bounds hint"
        boundsHintView = (BoundsHintView) v.findViewById(R.id.bounds_hint);
		boundsHintView.setWithStatusBar( host.isWithStatusBar() );
		boundsHintView.setWithSystemBar( host.isWithSystemBar() );

		//ad
		adViewContainer = (RelativeLayout) v.findViewById( R.id.ad_view_container );

		hasSystemBar = ScreenUtil.hasNavigationBar(context);
		DebugLog.verbose("CheckSystemBar", "mIsDeviceWithSystemBar = " + hasSystemBar);

        //back btn
        backButton = (ImageView) v.findViewById( R.id.btn_back_to_edit );
		// The first circle uses a fixed color and the other two this clicked color. The undo icons
		// below differ only in their middle scale factor.
		final int clickedColor = resources.getColor(R.color.clicked_color0);
		ViewUtils.setStateDrawable(
				backButton
				, new IconStateDrawable(
						new CircleIcon(-866822827)
						, new CircleIcon(clickedColor)
						, new CircleIcon(clickedColor)
						, 1
						, 1
						, 1
				)
		);
		backButton.setImageDrawable(
				new IconStateDrawable(
						new UndoIcon()
						, new UndoIcon()
						, new UndoIcon()
						, 1
						, 0.85f
						, 1
				)
		);
        // Leaves bounds-hint mode and restores the menus, footer and ad.
        backButton.setOnClickListener(
                new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						exitEditMode();
					}
				}
		);

		//"wallpaper preview"
		controller = new WallpaperPreview( mainContainer );

        //ad loader
		BannerAdLoader.BannerConfig adWorkConfig = null;
		// The ad is skipped for ad-free hosts, for contexts without AdSourceProvider, and when the
		// provider returns no config.
		if( (!host.isAdFree()) && (adHost != null) ) {
			adWorkConfig = adHost.getConfig();
		}
		if( adWorkConfig != null ) {
			adController = new BannerAdLoader( adViewContainer, adWorkConfig, adHost.isEnabled() );
		}

		return v;
	}

	/**
	 * Tears down the ad, drops the source bitmap reference, releases the background and recycles
	 * the vignette bitmap, all before super.onDestroy().
	 */
	@Override
	public final void onDestroy() {
		//stop the ad and recycle ads
		if( adController != null ) {
			// Releases the ad before the view fields are cleaned up and super.onDestroy runs.
			adController.destroy();
		}

        {
            // The source bitmap is only unlinked, not recycled. The vignette bitmap is recycled
            // and nulled, and the isRecycled check prevents a second recycle.
            WallpaperView view = wallpaperView;
            if( view != null ) {
                //release the source bitmap reference
                view.bitmap = null;
                if( view.bkg != null ){
                    view.bkg.release();
                }
                //release resources for filter color and vignette
                if( view.vignetteBitmap != null && (!view.vignetteBitmap.isRecycled()) ) {
                    view.vignetteBitmap.recycle();
                    view.vignetteBitmap = null;
                }
            }
        }

		super.onDestroy();
	}

	@Override
	public final void onConfigurationChanged( Configuration newConfig ) {
    	super.onConfigurationChanged( newConfig );
    	
		// These metrics feed only the log line. The real resize happens in updateWallpaperSize.
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int w = metrics.widthPixels;
		int h = metrics.heightPixels;
		DebugLog.verbose(
				"CheckConf"
				, "onConfigurationChanged()...w, h = "
						+ w + ", " + h
						+ ", width(dp) = " + w * 1f / metrics.scaledDensity
                        + ",Orientation: "
                        + ( (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                            ? "Portrait"
                            : "Landscape"
                )
		);

        //update the size of wallpaper-preview-view
    	updateWallpaperSize();

        //reload bottom bar for rotation
		initFooterBar( getView() );
	}

	/**
	 * Pauses the ad and cancels any toast before super.onPause(). By contrast, onResume() resumes the ad
	 * after super.onResume().
	 */
	@Override
	public final void onPause() {
		if( adController != null ) {
			adController.pause();
		}
        if( toast != null ) toast.cancel();
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		if( adController != null ) {
			adController.resume();
		}
	}

	/**
	 * Looks up the footer view on each call and sizes it to the current display width. It installs
	 * a fresh listener whose itemIndices come from getWpStyleIndexes, so a change in pro state
	 * takes effect on rebuild.
	 */
	private void initFooterBar( View v ) {
        if( styleMenu == null ) {
            styleMenu = new BarButtonFactory();
        }
		footerBar = (ImgLabelBtnBar) v.findViewById(R.id.footer_bar);
		footerBar.setSizeAndColor(
				new IntSize(
						resources.getDisplayMetrics().widthPixels
						, resources.getDimensionPixelSize(R.dimen.footer_bar_height)
				)
				, -1440403129
		);

		ClickIndexListener footerBarListener = new FooterBarListener();
        footerBarListener.itemIndices = getWpStyleIndexes();
		styleMenu.populateBar( footerBar, footerBarListener.itemIndices, footerBarListener );
	}

	//112 while the color picker is the active target of color picks
	protected int mode = -1;

    /**
     * Reset the color panel, the footer bar selection and the menu presenter
     */
    public final void resetMenus() {
		// Resets the preview controller, clears the footer highlight, and then flips the title
		// bar.
		controller.onAction();
        footerBar.clearSelection();
        menuPresenter.flipToNext();
    }

    /**
     * Fits the wallpaper's aspect ratio inside the full display while keeping the longer
     * dimension. Example: portrait, wallpaper 1080x1920 (ratio 0.5625), screen 1200x1920 (0.625).
     * The screen is wider, so w = round(1920 * 0.5625) = 1080 and h stays 1920. Equal ratios keep
     * the whole screen.
     */
    private IntSize getPortraitFitSize() {
        //get wallpaper dimensions according to the orientation
        final Configuration conf = resources.getConfiguration();
        final int configOrientation = conf.orientation;
        final int wallpaperWidth, wallpaperHeight;
        if( configOrientation == Configuration.ORIENTATION_PORTRAIT ) {
            wallpaperWidth = host.getWallpaperWidth();
            wallpaperHeight = host.getWallpaperHeight();
        } else {
            wallpaperWidth = host.getWallpaperHeight();
            wallpaperHeight = host.getWallpaperWidth();
        }

        //get our available area
		final DisplayMetrics metrics = resources.getDisplayMetrics();
        final float screenRw = metrics.widthPixels;
        final float screenRh = metrics.heightPixels;
        final float screenRatio = screenRw / screenRh;
        final float wpRatio = (float) wallpaperWidth / (float) wallpaperHeight;
        
        //use our available area scale to fit the wallpaper rectangle
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // A wider screen keeps full height and narrows width. A taller screen keeps full width and
        // shortens height.
        if( screenRatio > wpRatio ) {
            w = Math.round( h * wpRatio );
        } else if( screenRatio < wpRatio ) {
            h = Math.round( w / wpRatio );
        }
        
        return new IntSize( w, h );
    }

    /**
     * Width starts at twice the wallpaper width, and height is the full screen height. Example:
     * wallpaper height 1920 in portrait, width 1080, screen height 1600. configWidth is 2160, and
     * because 1600 < 1920, w = round(2160 / 1920 * 1600) = 1800. A taller screen leaves w at 2160.
     */
    private IntSize getLandscapeFitSize() {
        //get wallpaper height according to the orientation
        final Configuration conf = resources.getConfiguration();
        final int configOrientation = conf.orientation;
        final int configHeight;
        if( configOrientation == Configuration.ORIENTATION_PORTRAIT ) {
            configHeight = host.getWallpaperHeight();
        } else {
            configHeight = host.getWallpaperWidth();
        }

        //get our available area
		final DisplayMetrics metrics = resources.getDisplayMetrics();
        final int configWidth = host.getWallpaperWidth() * 2;
        int h = metrics.heightPixels;
        int w = configWidth;
        
        //scale the width down when the screen is lower than the wallpaper
        if( h < configHeight ) {
        	w = Math.round( configWidth * 1f / configHeight * h );
        }
        
        return new IntSize( w, h );
    }

    /**
     * Pushes the new size into both the layout params and the view, then recomputes crop and
     * tiling. A linear gradient background is resized too, so it spans the new bounds.
     */
    private void updateWallpaperSize() {
        IntSize size = null;
        if( host.isHorizontalScroll() ) {
        	size = getLandscapeFitSize();
        } else {
        	size = getPortraitFitSize();
        }

		{
			// The cast holds because wallpaperView's parent is always contentLayout, a
			// LinearLayout.
			final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) wallpaperView.getLayoutParams();
			lp.width = size.width;
			lp.height = size.height;
			wallpaperView.setLayoutParams(lp);
		}

        wallpaperView.setSize( size.width, size.height );
		wallpaperView.refreshCrop();
		wallpaperView.updateTileLayout();

		//update colors as color gradient size changed
		final Background bkg = wallpaperView.getBkg();
		if( Background.isColor(bkg) ) {
			final ColorBkg colorBkg = (ColorBkg) bkg;
			if( LinearGradientBase.class.isInstance( colorBkg.colorSpec ) ) {
				final LinearGradientBase gradientBkg = (LinearGradientBase) colorBkg.colorSpec;
				gradientBkg.resize(size.width, size.height);
			}
		}

        wallpaperView.invalidate();
    }

	public final void showMainContainer() {
		//show the main container
		mainContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs once, after onCreateView, because getView() must be non-null. contentLayout is added
	 * here, and addView throws if it already has a parent; relayoutContent handles later moves.
	 */
	public final void setupWallpaperView() {
		//layouts for the two kind of wallpaper-views
		//	and compute wallpaper-view-size for WallpaperView
		IntSize size = null;
		if( host.isHorizontalScroll() ) {
			final FrameLayout.LayoutParams lpFt = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT
					, ViewGroup.LayoutParams.MATCH_PARENT
			);
			scrollingContainer.addView( contentLayout, lpFt );

			size = getLandscapeFitSize();

			nonScrollingContainer.setVisibility(View.GONE);
			scrollingContainer.setVisibility(View.VISIBLE);
		} else {
			final RelativeLayout.LayoutParams lpRl = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT
					, ViewGroup.LayoutParams.MATCH_PARENT
			);
			nonScrollingContainer.addView( contentLayout, lpRl );
			
			size = getPortraitFitSize();
			
			scrollingContainer.setVisibility(View.GONE);
			nonScrollingContainer.setVisibility(View.VISIBLE);
		}

		//layout for WallpaperView
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				size.width
				, size.height
		);

		//constructor
		wallpaperView = new WallpaperView(
				context
				, size.width
				, size.height
				, host.getWpStyleIndex()
		);
		wallpaperView.setWithStatusBar( host.isWithStatusBar() );
		wallpaperView.setWithSystemBar( host.isWithSystemBar() );

		//update colors as color gradient size changed
		final Background bkg = host.getBkg();
		if( Background.isColor(bkg) ) {
			final ColorBkg colorBkg = (ColorBkg) bkg;
			if( LinearGradientBase.class.isInstance( colorBkg.colorSpec ) ) {
				final LinearGradientBase gradientBkg = (LinearGradientBase) colorBkg.colorSpec;
				gradientBkg.resize(size.width, size.height);
			}
		}

		wallpaperView.setBkg( bkg );

		//add WallpaperView
		contentLayout.addView( wallpaperView, lp );

		//title panel
        menuPresenter = new TitleBarHolder(getView());

		menuPresenter.wpTitleBar.setBackClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						listener.onSelectWallpaper();
					}
				}
		);
		menuPresenter.setTitle( wallpaperView.getSelectedStyleLabel() );
		{//the style list, pro only
			// Only pro hosts reach onStyleApplied; others see the pro-only toast.
			menuPresenter.wpTitleBar.setStyleSelectionClickListener(
					new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							if( host.isPro() ) {
								listener.onStyleApplied();
							} else {
								showProOnlyToast();
							}
						}
					}
			);
		}
		{
			menuPresenter.wpTitleBar.setSaveClickListener(
					new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							listener.onSaveClicked();
						}
					}
			);
		}
		{
			menuPresenter.wpTitleBar.setApplyClickListener(
					new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							listener.onApplyClicked();
						}
					}
			);
		}
		// The apply button on the alternate title bar only closes the open panel through
		// resetMenus.
		menuPresenter.applyTitleBar.setApplyClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View v) {
						resetMenus();
					}
				}
		);

		// The save button is shown only to pro hosts.
		if( host.isPro() ) {
			menuPresenter.wpTitleBar.showSaveButton();
		}

		// Built after menuPresenter and wallpaperView exist, since the footer handlers use both.
		initFooterBar( getView() );

		//the source bitmap of the image to wallpaper task
        wallpaperView.bitmap = host.getSourceBitmap();
        // The crop source starts as the whole bitmap, so getSourceBitmap must not return null
        // here.
        wallpaperView.setCropSrc(
				new Rect(
						0
						, 0
						, wallpaperView.bitmap.getWidth()
						, wallpaperView.bitmap.getHeight()
				)
		);
		wallpaperView.cropAr = 0;
        wallpaperView.updateTileLayout();
        wallpaperView.invalidate();
	}

	/**
	 * Removes contentLayout from the other container only when it is a child there, adds it to the
	 * container matching host.isHorizontalScroll, and then recomputes the size.
	 */
	public final void relayoutContent() {
		if( host.isHorizontalScroll() ) {
			if( nonScrollingContainer.indexOfChild( contentLayout ) >= 0 ) {
				nonScrollingContainer.removeView( contentLayout );
			}
			final FrameLayout.LayoutParams lpFt = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT
					, ViewGroup.LayoutParams.MATCH_PARENT
			);
			scrollingContainer.addView( contentLayout, lpFt );
			
			nonScrollingContainer.setVisibility(View.GONE);
			scrollingContainer.setVisibility(View.VISIBLE);
		} else {
			if( scrollingContainer.indexOfChild( contentLayout ) >= 0 ) {
				scrollingContainer.removeView( contentLayout );
			}
			final RelativeLayout.LayoutParams lpRl = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT
					, ViewGroup.LayoutParams.MATCH_PARENT
			);
			nonScrollingContainer.addView( contentLayout, lpRl );
			
			scrollingContainer.setVisibility(View.GONE);
			nonScrollingContainer.setVisibility(View.VISIBLE);
		}
		updateWallpaperSize();
	}

	/**
	 * The labels are fixed at first creation, while selectedIndex is refreshed from the view on
	 * every call.
	 */
	public final StyleLabelAdapter getStyleAdapter() {
		if( styleAdapter == null ) {
			styleAdapter = new StyleLabelAdapter(
					wallpaperView.getStyleLabels()
					, context
			);
		}
		styleAdapter.selectedIndex = wallpaperView.getSelectedWpStyleIndex();
		return styleAdapter;
	}

	/**
	 * Moves the picker's selection only while mode is 112; the preview is redrawn either way.
	 */
	public final void refreshPicker( int indexSelected ) {
		if( mode == 112 ) {
			controller.getColorWidget2().selectColor(indexSelected);
		}
        wallpaperView.invalidate();
	}

	/**
	 * Pushes the host's current bar flags to both the preview and the bounds hint overlay. The
	 * preview also redoes crop and tiling, since the visible bounds changed.
	 */
	public final void updateBoundsHint() {
		wallpaperView.setWithStatusBar( host.isWithStatusBar() );
		wallpaperView.setWithSystemBar( host.isWithSystemBar() );
		wallpaperView.refreshCrop();
		wallpaperView.updateTileLayout();
		wallpaperView.invalidate();

		boundsHintView.setWithStatusBar( host.isWithStatusBar() );
		boundsHintView.setWithSystemBar( host.isWithSystemBar() );
		boundsHintView.invalidate();
	}

	/**
	 * Reverses showBoundsHint: it brings back the menus, footer and ad, hides the overlay and back
	 * button, and returns the preview to mode 0.
	 */
	public final void exitEditMode() {
		menuPresenter.setFlipperVisibility(View.VISIBLE);
		footerBar.setVisibility(View.VISIBLE);
		adViewContainer.setVisibility(View.VISIBLE);
		boundsHintView.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);

		//0: wallpaper mode
		wallpaperView.setMode(0);
		wallpaperView.invalidate();
	}
	
	/**
	 * Both this and refreshAfterAd rebuild the footer bar so its style list matches the current
	 * pro state. This one hides the save button, which only pro users get; refreshAfterAd stops
	 * the ad and shows that button.
	 */
	public final void refreshMenus() {
		initFooterBar( getView() );
        menuPresenter.wpTitleBar.hideSaveButton();
	}

    public final void refreshAfterAd() {
    	if( adController != null ) {
			adController.stop();
		}
		initFooterBar( getView() );
		menuPresenter.wpTitleBar.showSaveButton();
    }
	
	/**
	 * Works as a toggle: if the color panel is already active it just resets menus. Otherwise it
	 * titles the alternate bar, flips to it, opens the picker and marks the pressed button.
	 */
	protected final void onBackgroundClick(View btn) {
		footerBar.clearSelection();
		if( controller.getColorWidget2().isActive() ) {
			resetMenus();
			return;
		}
		menuPresenter.applyTitleBar.setTitleRes(R.string.background);

		// Flips with a 300 ms transition only when the first child is showing, so a second open
		// does not flip back.
		if( menuPresenter.flipper.getDisplayedChild() == 0 ) {
			ViewTransitions.setFlipperTransition(menuPresenter.flipper, 300, 300);
			menuPresenter.flipper.showNext();
		}

        if( wallpaperView.isBkgMonoColor() ) {
            showColorPicker(0);
        } else {
            showColorPicker(2);
        }
        btn.setSelected(true);
	}

	/**
	 * Closes any open panel first, then hides the title flipper, footer and ad and shows the
	 * overlay. The preview switches to mode 1, which exitEditMode undoes.
	 */
	private void showBoundsHint( boolean withBackButton ) {
		resetMenus();

		menuPresenter.setFlipperVisibility(View.GONE);
		footerBar.setVisibility(View.GONE);
		adViewContainer.setVisibility(View.GONE);
		boundsHintView.setVisibility(View.VISIBLE);
		if( withBackButton ) {
			backButton.setVisibility(View.VISIBLE);
		}

		//1: bounds hint mode
		wallpaperView.setMode(1);
		wallpaperView.invalidate();
	}
}
