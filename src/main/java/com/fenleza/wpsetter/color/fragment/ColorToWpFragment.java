/*
 * Drives a wallpaper color editor screen with four color styles numbered 0 to 3: solid color,
 * gradation, gradation samples and gradation customization. onCreateView builds a preview view,
 * hue, saturation and direction seek bars, a gradient stop bar with add and delete buttons, a
 * flipping title bar and an optional banner ad. setColorStyle then hands each style to a show
 * method that toggles which controls are visible and tells ColorWallpaperView which style and
 * canvas size to paint. onAttach must run before onCreateView, because the host activity supplies
 * the pro status, the user callbacks and the ad source. Widget listeners feed edits back into the
 * preview, and apply, save, back, style and color choices go out through the host's Callback.
 */
package com.fenleza.wpsetter.color.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.color.gradient.HsvGradient;
import com.fenleza.color.gradient.IndexedGradient;
import com.fenleza.color.gradient.LinearGradientBase;
import com.fenleza.color.gradient.SerializableGradient;
import com.fenleza.color.gradient.SolidColor;
import com.fenleza.color.palette.GradientPresets;
import com.fenleza.color.palette.PresetPalette;
import com.fenleza.color.widget.ActionCallback;
import com.fenleza.color.widget.ColorPanelController;
import com.fenleza.color.widget.ColorPickListener;
import com.fenleza.color.widget.ColorStop;
import com.fenleza.color.widget.ColorStopComparator;
import com.fenleza.color.widget.LgColorPosSeekBar;
import com.fenleza.color.widget.PaletteSource;
import com.fenleza.color.widget.VerticalHSeekBar2;
import com.fenleza.common.icons.ArrowIcon2;
import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.CircleIcon;
import com.fenleza.common.icons.CompassIcon;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.InboxIcon;
import com.fenleza.common.icons.MinusIcon;
import com.fenleza.common.icons.PlusIcon;
import com.fenleza.common.icons.SlidersIcon;
import com.fenleza.common.icons.TriangleIcon;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ViewTransitions;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.common.widget.ActionBarView;
import com.fenleza.common.widget.AppItemHolder;
import com.fenleza.common.widget.AppVariants;
import com.fenleza.common.widget.GreenApplyTitleBar;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBar1DirControl;
import com.fenleza.common.widget.SeekBar1DirInt;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.color.widget.ColorWallpaperView;
import com.fenleza.wpsetter.widget.ItalicLineTileImgView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The fragment implements the angle, hue, palette, action and color pick interfaces itself, so
 * child widgets report straight to it; the color panel calls receive this fragment in two of their
 * four arguments.
 */
public final class ColorToWpFragment
		extends Fragment
		implements
		LinearGradientBase.OnAngleChangeListener,
		VerticalHSeekBar2.OnHueChangeListener,
		PaletteSource,
		ActionCallback,
		ColorPickListener
{
	//views - title bar top
	public TitleBar titleBar = null;
	//views - main content
	private ImageView btnEditLg = null;
	/**
	 * Reset in onCreateView; its two gradient bitmaps are recycled and nulled in onDestroy.
	 */
	private VerticalHSeekBar2 hueSeekBar = null;
	private ImageView lgDirView = null;
	private View lgDirSeekBar = null;
	/**
	 * Wraps lgDirSeekBar; updateLgDirView sets its range and position from the current gradient's
	 * step index.
	 */
	private SeekBar1DirControl lgDirSeekBarHelper = null;
	/**
	 * Its rotationAngle is kept at the gradient angle plus 180, both in onAngleChanged and in
	 * updateLgDirView.
	 */
	private CompassIcon lgDirDrawable = null;
	private SeekBar1DirInt saturationSeekBar = null;
	/**
	 * Holds colorsByStyle, the current style color and the paint that the stop listener below
	 * updates directly.
	 */
	public ColorWallpaperView colorWallpaperView = null;
	//views - ad
	private ItalicLineTileImgView adsBkgView = null;
	/**
	 * Null when the host activity does not implement AdSourceProvider; then no banner loader is
	 * created.
	 */
	private AdSourceProvider adManager = null;
	/**
	 * Stays null when ads are locked or no banner config is available, so every lifecycle call on
	 * it is null-checked.
	 */
	public BannerAdLoader adHelper = null;
	public RelativeLayout adViewContainer = null;
	public View btnApp = null;
	//views - bottom content
	private ActionBarView colorSamplesBar = null;
	/**
	 * Its mode field is set to 0, 1 or 2 by the listeners below for normal, add and delete
	 * editing, and its colorPosList holds the stops being edited.
	 */
	public LgColorPosSeekBar lgColorPosSeekBar = null;
	View lgBtnsContainer = null;
	private ImageView btnDeleteLgColor = null;
	private ImageView btnAddLgColor = null;
		/**
		 * Shown after a stop is added, moved down by onColorPosDeleted to the new stop's offset,
		 * and hidden again by HideHintClickListener.
		 */
		private View newColorAddedHint = null;
	//data
	private IntSize canvasSize = new IntSize();
	//others
	Context context = null;
	/**
	 * Cached in onAttach, so every later resource lookup depends on onAttach having run.
	 */
	private Resources resources = null;
	/**
	 * Null when the host does not implement ProStatusProvider; onCreateView and the style button
	 * read it without a null check, so hosts must implement it.
	 */
	private ProStatusProvider proProvider = null;
	/**
	 * Null when the host does not implement Callback; the title bar, style and stop listeners call
	 * it directly.
	 */
	public Callback callback = null;
	/**
	 * The two argument keys must match the ones read back in onCreateView, which falls back to
	 * style 1 when the style key is missing.
	 */
	public static ColorToWpFragment newInstance(int colorStyle, String lgCustomData) {
		ColorToWpFragment fragment = new ColorToWpFragment();
		Bundle args = new Bundle();
		args.putInt("lastColorStyle", colorStyle);
		args.putString("lastLgCustomizationData", lgCustomData);
		fragment.setArguments(args);
		return fragment;
	}
	//override in/out methods
	@Override
	public void onAttach(Context activity)  {
		// Each host interface is tested on its own with isInstance, so a host that implements only
		// some of them leaves the other references null.
		super.onAttach(activity);
		this.context = activity;
		this.resources = this.context.getResources();
		this.proProvider = (activity!=null && ProStatusProvider.class.isInstance(activity))
				? (ProStatusProvider) activity
				: null;
		this.callback = (activity!=null && Callback.class.isInstance(activity))
				? (Callback) activity
				: null;
		this.adManager = (activity!=null && AdSourceProvider.class.isInstance(activity))
				? (AdSourceProvider) activity
				: null;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		DebugLog.debug("CheckFL", "Color2WpFragment.onCreateView()...");
		//views - content view
		View contentView = inflater.inflate(R.layout.fragment_color_2_wp, container, false);
		//data - last
			Bundle args = getArguments();
			String lastLgCustom = args.getString("lastLgCustomizationData");
			// The default of 1 opens the gradation style when no previous style was saved.
			int lastColorStyle = args.getInt("lastColorStyle", 1);
		//views - title bar top
		this.titleBar = new TitleBar((ViewFlipper) contentView.findViewById(R.id.title_bar));
		// Save buttons start hidden in the layout, and only pro users get them.
		if (this.proProvider.isPro()) {
			this.titleBar.showSaveButtons();
		}
		//views - ad
			LinearLayout.LayoutParams adContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BannerAdLoader.getBannerHeightPx(resources));
			// The banner container gets the same pixel height that is later subtracted from the
			// screen height to size the canvas.
			contentView.findViewById(R.id.banner_ads_container).setLayoutParams(adContainerLayoutParams);
		//views - main content
			this.colorWallpaperView = (ColorWallpaperView) contentView.findViewById(R.id.color_wallpaper_view);
			this.hueSeekBar = (VerticalHSeekBar2) contentView.findViewById(R.id.hue_seek_bar);
				this.hueSeekBar.setOnHueChangeListener(this);
			this.lgDirView = (ImageView) contentView.findViewById(R.id.img_lg_dir);
				this.lgDirDrawable = new CompassIcon();
				// 180 is the rotation for gradient angle 0, matching the angle plus 180 offset
				// used in onAngleChanged.
				this.lgDirDrawable.rotationAngle = 180.0f;
				this.lgDirView.setImageDrawable(this.lgDirDrawable);
				// Each state drawable takes three icons and three scale factors, one per view
				// state.
				ViewUtils.setBackground(
						this.lgDirView,
						new IconStateDrawable(
								new CircleIcon(-296397483),
								new CircleIcon(-12163682),
								new CircleIcon(-12163682),
								1f, 1f, 1f
						)
				);
			this.lgDirSeekBar = contentView.findViewById(R.id.lg_dir_seek_bar);
			this.lgDirSeekBar.setBackgroundColor(this.resources.getColor(R.color.title_bar_bkg_color));
				// The existing comment below covers the listener setup; the helper itself only
				// wraps the direction seek bar view.
				this.lgDirSeekBarHelper = new SeekBar1DirControl(lgDirSeekBar);
				// the wallpaper view keeps one seek listener, which reports angle changes back to this fragment
				ColorWallpaperView wallpaperView = this.colorWallpaperView;
				wallpaperView.hueChangeListener = (wallpaperView.hueChangeListener != null)
						? wallpaperView.hueChangeListener
						: wallpaperView.new HueChangeListener();
				wallpaperView.hueChangeListener.colorChangeListener = this;
				this.lgDirSeekBarHelper.setSeekListener(wallpaperView.hueChangeListener);
			this.saturationSeekBar = (SeekBar1DirInt) contentView.findViewById(R.id.saturation_seek_bar);
			this.btnEditLg = (ImageView) contentView.findViewById(R.id.btn_edit_lg);
				ViewUtils.setBackground(
						this.btnEditLg,
						new IconStateDrawable(
								new CircleIcon(-296397483),
								new CircleIcon(-12163682),
								new CircleIcon(-12163682),
								1f, 1f, 1f
						)
				);
				IconStateDrawable editIcon = new IconStateDrawable(
						new SlidersIcon(),
						new SlidersIcon(),
						new SlidersIcon(),
						0.8f, 0.68f, 0.8f);
				btnEditLg.setImageDrawable(editIcon);
				btnEditLg.setOnClickListener(ColorToWpFragment.this.new EnterLgCustomClickListener());
		//views - bottom content
			this.colorSamplesBar = new ActionBarView(contentView.findViewById(R.id.color_samples_bar_container));
		//data - color styles
			int initialSaturation = Math.round(16.666666f);
			// Map keys 0 to 3 are the same numbers that setColorStyle switches on, and key 3 is
			// rebuilt from the customization string passed in the arguments.
			ColorWallpaperView styleView = this.colorWallpaperView;
			styleView.colorsByStyle.put(0, new SolidColor(-6476));
			styleView.colorsByStyle.put(1, HsvGradient.createDefault());
			styleView.colorsByStyle.put(2, IndexedGradient.create(0));
			styleView.colorsByStyle.put(3, SerializableGradient.fromString(lastLgCustom));
			this.hueSeekBar.reset();
			this.saturationSeekBar.setOnSeekBarChangeListener(this.colorWallpaperView.getOnSaturationChangeListener());
			// Math.round(16.666666f) gives 17, so saturation starts at 17 on a 0 to 100 range.
			this.saturationSeekBar.setRangeAndValue(100, initialSaturation);
			this.lgColorPosSeekBar = (LgColorPosSeekBar) contentView.findViewById(R.id.lg_color_pos_seek_bar);
				// Stop edits, selections and clicks on the stop bar reach the inner
				// LgColorPosChangeListener.
				this.lgColorPosSeekBar.setOnLgColorPosChangeListener(ColorToWpFragment.this.new LgColorPosChangeListener());
			this.lgBtnsContainer = contentView.findViewById(R.id.lg_btns_container);
				this.btnDeleteLgColor = (ImageView) contentView.findViewById(R.id.btn_delete_lg_color);
				this.btnAddLgColor = (ImageView) contentView.findViewById(R.id.btn_add_lg_color);
					// Delete and add buttons get circular backgrounds whose pressed state uses a
					// shared color.
					ViewUtils.setBackground(
							this.btnDeleteLgColor,
							new IconStateDrawable(
									new CircleIcon(-6285031, (byte) 0),
									new CircleIcon(1426063360, (byte) 0),
									new CircleIcon(-6285031, (byte) 0),
									0.8f, 0.8f, 0.8f
							)
					);
					ViewUtils.setBackground(
							this.btnAddLgColor,
							new IconStateDrawable(
									new CircleIcon(-12294485, (byte) 0),
									new CircleIcon(1426063360, (byte) 0),
									new CircleIcon(-12294485, (byte) 0),
									0.8f, 0.8f, 0.8f
							)
					);
					IconStateDrawable deleteIcon = new IconStateDrawable(
							new MinusIcon(),
							new MinusIcon(),
							new MinusIcon(),
							0.45f, 0.3825f, 0.45f);
					this.btnDeleteLgColor.setImageDrawable(deleteIcon);
					IconStateDrawable addIcon = new IconStateDrawable(
							new PlusIcon(),
							new PlusIcon(),
							new PlusIcon(),
							0.45f, 0.3825f, 0.45f);
					this.btnAddLgColor.setImageDrawable(addIcon);
					this.btnDeleteLgColor.setOnClickListener(ColorToWpFragment.this.new DeleteLgColorClickListener());
					this.btnAddLgColor.setOnClickListener(ColorToWpFragment.this.new AddLgColorClickListener());
				// Must run after both buttons and lgColorPosSeekBar are looked up, because it
				// reads the stop count and sets both buttons' visibility.
				this.updateLgButtons();
			this.newColorAddedHint = contentView.findViewById(R.id.new_color_added_hint);
			IconDrawable arrowIcon = new ArrowIcon2(-1);
			// Rotating the arrow by 180 flips its drawn direction inside the hint.
			arrowIcon.rotation = 180;
			ImageView newColorArrow = (ImageView) contentView.findViewById(R.id.new_color_arrow);
				newColorArrow.setImageDrawable(arrowIcon);
		//views - ads
			this.adsBkgView = (ItalicLineTileImgView) contentView.findViewById(R.id.ads_bkg_view);
			// The banner and the app button are set up only when the host reports the ad area as
			// unlocked; otherwise the app button is hidden.
			if (!this.proProvider.isLocked()) {
				this.adViewContainer = (RelativeLayout) contentView.findViewById(R.id.ad_view_container);
				BannerAdLoader.BannerConfig adConfig = (this.adManager!=null)
						? this.adManager.getConfig()
						: null;
				if (adConfig != null) {
					// The loader starts paused or enabled according to the ad source's isEnabled
					// value.
					this.adHelper = new BannerAdLoader(this.adViewContainer, adConfig, this.adManager.isEnabled());
				}
				this.btnApp = contentView.findViewById(R.id.btn_app);
					AppItemHolder holder = new AppItemHolder(this.btnApp);
					// The app button shows the icon and label of the variant that
					// AppVariants.getPinstaphoto returns.
					IconDrawable appIcon = AppVariants.getPinstaphoto().createIcon(0.8f);
					holder.appIcon.setImageDrawable(appIcon);
					int appLabel = AppVariants.getPinstaphoto().getAppNameResId();
					holder.appLabel.setText(appLabel);
					// Tapping the app button is reported to the host as an upgrade click.
					OnClickListener onClickListener = new OnClickListener() {
						@Override
						public void onClick(View v) {
							Callback appCallback = ColorToWpFragment.this.callback;
							appCallback.onUpgradeClicked();
						}
					};
					holder.itemView.setOnClickListener(onClickListener);
			} else {
				contentView.findViewById(R.id.btn_app).setVisibility(View.GONE);
			}
		//data - canvas size
			int wallpaperHeight = resources.getDimensionPixelSize(R.dimen.title_bar_height) + BannerAdLoader.getBannerHeightPx(resources);
			DisplayMetrics dm = resources.getDisplayMetrics();
			this.canvasSize = new IntSize(dm.widthPixels, dm.heightPixels - wallpaperHeight);
		//data - color style
			this.setColorStyle(lastColorStyle);
		return contentView;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Ads resume and pause with the fragment so the banner does not load while the screen is
		// hidden.
		if (this.adHelper != null) this.adHelper.resume();
	}
	@Override
	public void onPause() {
		if (this.adHelper != null) this.adHelper.pause();
		// Cancelling drops a pending pro-only toast so it does not outlive the screen.
		if (this.toast != null) this.toast.cancel();
		super.onPause();
	}
	@Override
	public void onDestroy() {
		// Releases the banner, then the hue bar bitmaps, nulling each one so later checks see that
		// it is gone.
		if (this.adHelper != null) this.adHelper.destroy();
			if (this.hueSeekBar != null) {
				if (this.hueSeekBar.ascendingBitmap!=null) {
					this.hueSeekBar.ascendingBitmap.recycle();
					this.hueSeekBar.ascendingBitmap = null;
				}
				if (this.hueSeekBar.descendingBitmap!=null) {
					this.hueSeekBar.descendingBitmap.recycle();
					this.hueSeekBar.descendingBitmap = null;
				}
			}
		if (this.adsBkgView != null) {
			if (this.adsBkgView.tilePaint != null) {
				// The shader is detached before the tile bitmap is recycled, so the paint no
				// longer refers to that bitmap.
				this.adsBkgView.tilePaint.setShader(null);
			}
			// The isRecycled check stops a second recycle when the tile view has already released
			// its bitmap.
			if (this.adsBkgView.tileBitmap != null && !this.adsBkgView.tileBitmap.isRecycled()) {
				this.adsBkgView.tileBitmap.recycle();
			}
		}
		super.onDestroy();
	}
	/**
	 * Limits stops to between 2 and 6: with 2 stops only Add shows, with 3 to 5 both buttons show,
	 * and with 6 only Delete shows.
	 */
	public void updateLgButtons() {
		int colorNum = this.lgColorPosSeekBar.getColorNumber();
		this.btnDeleteLgColor.setVisibility((colorNum <= 2)? View.GONE : View.VISIBLE);
		this.btnAddLgColor.setVisibility((colorNum < 6)? View.VISIBLE : View.GONE);
	}//__________
							/**
							 * isLocked decides whether the ad area and app button are set up;
							 * isPro decides whether save buttons appear and whether style
							 * selection opens.
							 */
							public interface ProStatusProvider {
								boolean isLocked();

								boolean isPro();
							}
							//event handling callback methods
							public interface Callback {
								/**
								 * Implemented by the host activity; onLgColorsChanged receives the
								 * stop list each time the customization style is shown.
								 */
								void onBackClicked();
								void onStyleSelectionClicked();
								void onStyleSelected(int style);
								void onApplyClicked();
								void onSaveClicked();
								void onDeleteClicked();
								void onUpgradeClicked();
								void onLgColorsChanged(ArrayList<ColorStop> colorStops);
							}//__________
							//event handling listener classes
							//from LinearGradientBase.OnAngleChangeListener
							@Override
							public void onAngleChanged(int angle) {
								// Adds 180 so the compass matches the initial rotation; an angle
								// of 90 draws the icon at 270.
								lgDirDrawable.rotationAngle = angle + 180;
								lgDirView.invalidate();
							}//______
							//from ColorPickListener
							@Override
							public void onColorPicked(int position, int value) {
								// Stores the picked position in saturationValue before passing the
								// picked value to the host as a style selection.
								this.saturationValue = position;
								this.callback.onStyleSelected(value);
							}//________
							//from PaletteSource
							@Override
							public int getMode() {
								// Returns the same constant that onCreateView uses for the initial
								// solid color at key 0.
								return -6476;
							}
							@Override
							public int getCurrentIndex() {
								// The palette is reported as sitting on its first entry, whatever
								// was picked.
								return 0;
							}//__________
							//from ActionCallback
							@Override
							public void onAction() {
								// Saves the current color into the customization gradient first,
								// so style 3 opens from it.
								colorWallpaperView.saveLgCustomizationColor();
								setColorStyle(3);
							}//________
							//from ActionCallback
							@Override
							public ArrayList<Integer> getColors() {
								// Supplies the preset palette colors that the color panel lists.
								return PresetPalette.getColors(false);
							}
							@Override
							public ArrayList<Integer> getRecentColors() {
								// Reports gradient preset indices as the recent colors list.
								return GradientPresets.getIndices();
							}//______
			/**
			 * Does the same as onAction: it saves the current color into the customization
			 * gradient, then switches to style 3.
			 */
			class EnterLgCustomClickListener
					implements OnClickListener
			{
				@Override
				public void onClick(View v)  {
					colorWallpaperView.saveLgCustomizationColor();
					setColorStyle(3);
				}
			}//__________
			//from VerticalHSeekBar2.OnHueChangeListener
			@Override
			public void onHueChanged(float hueDegree) {
				// The hue is stored on the preview view and a redraw is requested, because setting
				// the value alone does not repaint.
				colorWallpaperView.setHueValue(hueDegree);
				colorWallpaperView.invalidate();
			}//__________
			/**
			 * A single toast reference lets a new pro-only message cancel the previous one instead
			 * of queuing.
			 */
			Toast toast = null;
			/**
			 * Written by onColorPicked and onColorSelected before they notify the host.
			 */
			public int saturationValue = 100;
			int toastYOffset = 0;
			//styles helper
			public void setColorStyle(int colorStyle) {
				// Values outside 0 to 3 hit the empty default case and leave the screen as it was.
				switch (colorStyle) {
					case 0:
						showMonochromeStyle();
						break;
					case 1:
						showGradationStyle();
						break;
					case 2:
						showGradationSamplesStyle();
						break;
					case 3:
						showGradationCustomizationStyle();
						break;
					default:
				}
			}//__________
			//---- style operations - MONOCHROME
			private void showMonochromeStyle() {
				// Hides every gradient control and fills the bottom color panel with the sample
				// selection for picking a solid color.
				this.titleBar.setTitle(R.string.monochrome);
				this.colorWallpaperView.setColorStyleSolid();
				this.colorWallpaperView.invalidate();
				this.hueSeekBar.setVisibility(View.GONE);
				this.saturationSeekBar.setVisibility(View.GONE);
				this.lgDirView.setVisibility(View.GONE);
				this.lgDirSeekBar.setVisibility(View.GONE);
				this.btnEditLg.setVisibility(View.GONE);
				ColorPanelController manager = this.getColorSamplesManager();
				manager.showSampleSelection(this.colorWallpaperView, this, this.colorWallpaperView, this);
				this.lgColorPosSeekBar.setVisibility(View.GONE);
				this.lgBtnsContainer.setVisibility(View.GONE);
			}//______
			//---- style operations - GRADATION
			private void showGradationStyle() {
				// Shows hue, saturation, direction and edit controls and hides the sample panel
				// and stop editor.
				this.titleBar.setTitle(R.string.gradation);
				this.hueSeekBar.setVisibility(View.VISIBLE);
				this.saturationSeekBar.setVisibility(View.VISIBLE);
				this.lgDirView.setVisibility(View.VISIBLE);
				this.lgDirSeekBar.setVisibility(View.VISIBLE);
				this.btnEditLg.setVisibility(View.VISIBLE);
				this.colorSamplesBar.hide();
				this.lgColorPosSeekBar.setVisibility(View.GONE);
				this.lgBtnsContainer.setVisibility(View.GONE);
				// Works on a copy so that the shared canvasSize stays the full area for the other
				// styles.
				IntSize canvasSize = new IntSize(this.canvasSize);
					// The seek bar layer covers the bottom of the canvas; with a 1814 px canvas
					// and a 150 px layer the gradient is sized for 1664 px.
					canvasSize.height -= resources.getDimensionPixelSize(R.dimen.seek_bar_layer_height);
				this.colorWallpaperView.setColorStyleGradient(canvasSize);
					this.colorWallpaperView.invalidate();
				// Syncs the compass and the direction bar with the gradient that
				// setColorStyleGradient just installed.
				this.updateLgDirView();
			}//______
			//---- style operations - GRADATION SAMPLES
			private void showGradationSamplesStyle() {
				this.titleBar.setTitle(R.string.gradation_samples);
				//scale and paint
				IntSize size = new IntSize(this.canvasSize);
				// The samples style narrows the canvas by one toggle button length instead of
				// shortening it.
				size.width -= resources.getDimensionPixelSize(R.dimen.toggle_btn_0_length);
				this.colorWallpaperView.setColorStyleLgSample(size);
				//update wallpaperView
				this.colorWallpaperView.invalidate();
				this.hueSeekBar.setVisibility(View.GONE);
				this.saturationSeekBar.setVisibility(View.GONE);
				this.lgDirSeekBar.setVisibility(View.GONE);
				this.lgDirView.setVisibility(View.GONE);
				this.btnEditLg.setVisibility(View.GONE);
				// Reuses the lazily created panel controller and fills it with gradient samples
				// instead of single colors.
				ColorPanelController manager = this.getColorSamplesManager();
				manager.showLgSamples(this.colorWallpaperView, this, this.colorWallpaperView, this);
				this.lgColorPosSeekBar.setVisibility(View.GONE);
				this.lgBtnsContainer.setVisibility(View.GONE);
			}//________
			//---- style operations - GRADATION CUSTOMIZATION
			private void showGradationCustomizationStyle() {
				// The order matters here: the view switches to customization before getBaseLgColor
				// is read, so the stops come from the customization gradient.
				this.titleBar.setTitle(R.string.gradation_customization);
				this.hueSeekBar.setVisibility(View.GONE);
				this.saturationSeekBar.setVisibility(View.GONE);
				this.btnEditLg.setVisibility(View.GONE);
				this.colorSamplesBar.hide();
				IntSize canvasSize = new IntSize(this.canvasSize);
					canvasSize.height -= resources.getDimensionPixelSize(R.dimen.seek_bar_layer_height);
				this.colorWallpaperView.setColorStyleLgCustomization(canvasSize);
					this.colorWallpaperView.invalidate();
				// The same list object goes to the stop bar and the host, so the bar edits the
				// stops that the host was given.
				ArrayList<ColorStop> ARGBList = this.colorWallpaperView.getBaseLgColor().getStops();
						this.lgColorPosSeekBar.setColorPosList(ARGBList);
					this.lgColorPosSeekBar.setVisibility(View.VISIBLE);
				// Runs after setColorPosList so that button visibility reflects the new stop
				// count.
				this.updateLgButtons();
				this.lgBtnsContainer.setVisibility(View.VISIBLE);
				this.lgDirSeekBar.setVisibility(View.VISIBLE);
				this.lgDirView.setVisibility(View.VISIBLE);
				this.updateLgDirView();
				this.callback.onLgColorsChanged(ARGBList);
			}//__________
			//helper: show custom lg
			private void updateLgDirView() {
				// Reads the gradient of the current style, so it must run after the style is set
				// on the view.
				LinearGradientBase lg = this.colorWallpaperView.getBaseLgColor();
				this.lgDirDrawable.rotationAngle = lg.getAngle() + 180;
				this.lgDirView.invalidate();
				this.lgDirView.setVisibility(View.VISIBLE);
				// The direction bar spans steps 0 to 72, and the gradient's current step index
				// sets its position.
				this.lgDirSeekBarHelper.setRange(0, 72, lg.getStepIndex());
			}
			//views - color sample bar alone
			private ColorPanelController colorSamplesManager = null;
			/**
			 * The controller is created once, on first use, from the samples bar and resources,
			 * and then reused by both sample styles.
			 */
			public ColorPanelController getColorSamplesManager() {
				this.colorSamplesManager = (this.colorSamplesManager == null)
						? ColorPanelController.create(this.colorSamplesBar, this.resources)
						: this.colorSamplesManager;
				return this.colorSamplesManager;
			}
			//data color style
			public int getColorStyle() {
				// Returns 0 before onCreateView has created the preview view.
				if (this.colorWallpaperView != null) {
					return this.colorWallpaperView.getColorStyle();
				}
				return 0;
			}
			//flips the title bar to the button bar, if the main title bar is shown
			protected void showButtonTitleBar() {
				TitleBar bar = this.titleBar;
				// Flips only from child 0, so repeated add or delete taps do not advance the
				// flipper past the button bar.
				if (bar.flipper.getDisplayedChild() == 0) {
					ViewTransitions.setFlipperTransition(bar.flipper, 300, 300);
					bar.flipper.showNext();
				}
			}
			/**
			 * Enters delete mode: it hides the add and delete buttons, switches the title bar to a
			 * Delete button bar and lets the stop bar handle taps as deletions.
			 */
			private class DeleteLgColorClickListener
					implements View.OnClickListener
			{
				@Override
				public void onClick(View v) {
					lgBtnsContainer.setVisibility(View.GONE);
					lgColorPosSeekBar.mode = 2;// delete mode
					lgColorPosSeekBar.invalidate();
					titleBar.setButtonText(R.string.delete);
					showButtonTitleBar();
					// One HideHintClickListener is created on first need and shared by the add and
					// delete modes.
					titleBarListener = (titleBarListener == null)
							? ColorToWpFragment.this.new HideHintClickListener()
							: titleBarListener;
					titleBar.setButtonListener(titleBarListener);
				}
			}//__________
			/**
			 * Adds a stop in the widest gap of the gradient and marks it selected, then switches
			 * the title bar to an Add button bar until the user confirms.
			 */
			private class AddLgColorClickListener
					implements View.OnClickListener
			{
				@Override
				public void onClick(View v) {
					lgBtnsContainer.setVisibility(View.GONE);
					lgColorPosSeekBar.mode = 1;// add mode
					// The gaps are measured on a separate, sorted list, so the order of the seek
					// bar's own colorPosList stays as it was.
					ArrayList<ColorStop> stops = new ArrayList<>();
					int size = lgColorPosSeekBar.colorPosList.size();
                        for(int i=0; i<size; i++) {
                            stops.add(new ColorStop(lgColorPosSeekBar.colorPosList.get(i)));
                        }
						Collections.sort(stops, new ColorStopComparator());
						// the new color goes into the widest gap, including the gaps before the first and after the last stop
						float newPos = 0.0f;
						int maxDistanceIndex = -1;
						float maxDistance = 0.0f;
						for (int i=0; i<size; i++) {
							// The gap before the first stop is the first stop's position; index -1
							// marks it.
							if (i == 0) {
								float firstPos = stops.get(i).position;
								if (firstPos > maxDistance) {
									maxDistance = firstPos;
									maxDistanceIndex = -1;//=> begin
								}
							}
							// Each loop step compares its gap with the largest so far using a
							// strict comparison, so on a tie the earlier gap wins.
							if (i == size-1) {
								float dPos = 1.0f - stops.get(i).position;
								if (dPos > maxDistance) {
									maxDistanceIndex = i;//=> end
									maxDistance = dPos;
								}
							} else {
								// For stops at 0.0, 0.3 and 1.0 the gaps are 0.3 and 0.7, so
								// maxDistanceIndex ends at 1.
								float dPos = stops.get(i+1).position - stops.get(i).position;
								if (dPos > maxDistance) {
									maxDistanceIndex = i;
									maxDistance = dPos;
								}
							}
						}// find max segments
						// The list must hold at least one stop, because the begin case reads
						// stops.get(0).
						int newColor;
						// The gap before the first stop, for stops at 0.5 and 0.8: the new stop
						// copies the first color at position 0.0.
						if (maxDistanceIndex == -1) {
							newColor = stops.get(0).color;
						} else if (maxDistanceIndex == size - 1) {
							// The gap after the last stop: the new stop copies the last color at
							// position 1.0.
							newColor = stops.get(maxDistanceIndex).color;
							newPos = 1.0f;
						} else {
							int prevColor = stops.get(maxDistanceIndex).color;
							int nextIndex = maxDistanceIndex + 1;
							int nextColor = stops.get(nextIndex).color;
							// Alpha is dropped: Color.rgb gives an opaque average of the two
							// stops' channels, with each channel's sum halved and rounded down.
							newColor = Color.rgb((Color.red(prevColor)+Color.red(nextColor))/2,
									(Color.green(prevColor)+Color.green(nextColor))/2,
									(Color.blue(prevColor)+Color.blue(nextColor))/2);// average rgb
							//midpoint rounded to two decimals
							newPos = Math.round((stops.get(maxDistanceIndex).position+stops.get(nextIndex).position)*0.5f*100.0f)/100.0f;
						}
						// The stop is appended, not inserted in order, so selectedIndex at the end
						// of the list points to it.
						lgColorPosSeekBar.colorPosList.add(new ColorStop(newColor, newPos));
						lgColorPosSeekBar.selectedIndex = lgColorPosSeekBar.colorPosList.size() - 1;
						if (lgColorPosSeekBar.changeListener != null) {
							// Passes the new stop's pixel offset along the track; with a 400 px
							// track and position 0.65 that is 260, which moves the hint next to
							// the stop.
							lgColorPosSeekBar.changeListener.onColorPosDeleted(Math.round(lgColorPosSeekBar.trackLength*newPos));
						}
					// Refreshes the buttons for the larger count, so Add disappears once the sixth
					// stop is added.
					updateLgButtons();
					lgColorPosSeekBar.invalidate();
					titleBar.setButtonText(R.string.add);
					showButtonTitleBar();
					titleBarListener = (titleBarListener == null)
							? ColorToWpFragment.this.new HideHintClickListener()
							: titleBarListener;
					titleBar.setButtonListener(titleBarListener);
				}
			}//__________
		//views - single responsibility
			//views - single responsibility - title bar
			public final class TitleBar {
				//fields
				public ViewFlipper flipper = null;
				/**
				 * Child of the flipper that holds the title, style picker, apply, save and back
				 * controls.
				 */
				private View mainTitleBar = null;
					private TextView titleLabel = null;
				public GreenApplyTitleBar buttonBar = null;
				public View dividerSave = null;
				public View btnSave = null;
				//constructor
				TitleBar(ViewFlipper flipper) {
					// Both children are found inside the given flipper, so the layout must contain
					// main_title_bar and the button bar view.
					this.flipper = flipper;
					this.mainTitleBar = flipper.findViewById(R.id.main_title_bar);
						//views
						((ImageView)this.mainTitleBar.findViewById(R.id.ic_pop)).setImageDrawable(
								new TriangleIcon()
						);
						this.titleLabel = (TextView) this.mainTitleBar.findViewById(R.id.title_bar_label);
							// Only pro users may open style selection; others see a centered
							// pro-only toast.
							this.mainTitleBar.findViewById(R.id.btn_style_selection).setOnClickListener(
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										if (ColorToWpFragment.this.proProvider.isPro()) {
											ColorToWpFragment.this.callback.onStyleSelectionClicked();
										} else {
											// Cancels any toast still showing, so rapid taps show
											// one message rather than a queue.
											if (ColorToWpFragment.this.toast != null) ColorToWpFragment.this.toast.cancel();
											ColorToWpFragment.this.toast = Toast.makeText(
													ColorToWpFragment.this.context,
													R.string.for_pro_only,
													Toast.LENGTH_SHORT
											);
											ColorToWpFragment.this.toast.setGravity(Gravity.CENTER, 0, ColorToWpFragment.this.toastYOffset);
											ColorToWpFragment.this.toast.show();
										}
									}
								}
							);//set OnClickListener
						((ImageView)this.mainTitleBar.findViewById(R.id.img_apply))
								.setImageDrawable(
										new IconStateDrawable(
												new CheckIcon(),
												new CheckIcon(),
												new CheckIcon(),
												1.2f, 1.0200001f, 1.2f
										)
								);
						((ImageView)this.mainTitleBar.findViewById(R.id.img_save))
								.setImageDrawable(
										new IconStateDrawable(
												new InboxIcon(),
												new InboxIcon(),
												new InboxIcon(),
												1f, 0.85f, 1f
										)
								);
						// Apply and save taps go to the host without any handling in the fragment.
						this.mainTitleBar.findViewById(R.id.btn_apply).setOnClickListener(
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										ColorToWpFragment.this.callback.onApplyClicked();
									}
								});
						this.mainTitleBar.findViewById(R.id.btn_save).setOnClickListener(
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										ColorToWpFragment.this.callback.onSaveClicked();
									}
								});
						// Keeps the save button and its divider so showSaveButtons can reveal both
						// together.
						this.btnSave = this.mainTitleBar.findViewById(R.id.btn_save);
						this.dividerSave = this.mainTitleBar.findViewById(R.id.divider_btn_save);
						ImageView btnBack = (ImageView) this.mainTitleBar.findViewById(R.id.btn_back);
						IconStateDrawable d = new IconStateDrawable(
								new BackArrowIcon(),
								new BackArrowIcon(),
								new BackArrowIcon(),
								0.8f, 0.68f, 0.8f
						);
						btnBack.setImageDrawable(d);
						btnBack.setOnClickListener(
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										ColorToWpFragment.this.callback.onBackClicked();
									}
								}
						);
					//views
					View view = flipper.findViewById(R.id.title_bar_3__1_line_label_btn_apply);
					// The button bar shown in add and delete modes gets the sub background color
					// before it is wrapped.
					view.setBackgroundColor(ColorToWpFragment.this.resources.getColor(R.color.sub_bkg_color));
					this.buttonBar = new GreenApplyTitleBar(view);
				}
				//operations
				public void setTitle(int resid) {
					this.titleLabel.setText(resid);
				}
				/**
				 * Changes the button bar label, used to tell Add mode from Delete mode.
				 */
				public void setButtonText(int resid) {
					this.buttonBar.setTitleRes(resid);
				}
				/**
				 * Replaces the button bar's click handler; both edit modes install the same
				 * HideHintClickListener.
				 */
				public void setButtonListener(OnClickListener l) {
					this.buttonBar.setApplyClickListener(l);
				}
				/**
				 * Reveals the save button and its divider, which start hidden in the layout.
				 */
				public void showSaveButtons() {
					this.btnSave.setVisibility(View.VISIBLE);
					this.dividerSave.setVisibility(View.VISIBLE);
				}
			}
			//event handling listener classes - single responsibility
				HideHintClickListener titleBarListener = null;
				/**
				 * Ends add or delete mode: it hides the new color hint, brings back the edit
				 * buttons, flips back to the main title bar and returns the stop bar to normal
				 * mode.
				 */
				final class HideHintClickListener
						implements View.OnClickListener
				{
					@Override
					public void onClick(View v) {
						newColorAddedHint.setVisibility(View.GONE);
						lgBtnsContainer.setVisibility(View.VISIBLE);
						//flip back to the main title bar
						TitleBar bar = titleBar;
						// Advances only when the button bar is displayed, pairing with the flip
						// that showButtonTitleBar made.
						if (bar.flipper.getDisplayedChild() != 0) {
							ViewTransitions.setFlipperTransition(bar.flipper, 400, 400);
							bar.flipper.showNext();
						}
						lgColorPosSeekBar.mode = 0;// normal mode
						lgColorPosSeekBar.invalidate();
					}
				}
				/**
				 * Bridges stop bar events to the preview, the host and the new color hint.
				 */
				final class LgColorPosChangeListener
						implements LgColorPosSeekBar.LgColorPosChangeListener
				{
					//from LgColorPosSeekBar.LgColorPosChangeListener
					@Override
					public void onColorPosListChanged(ArrayList<ColorStop> colorPosList) {
						//update ColorWallpaperView
						ColorWallpaperView view = colorWallpaperView;
							// Stop changes repaint the preview only while its current style is 3;
							// in other styles they are ignored.
							boolean changeAble = false;
							if (view.colorStyleColor != null) {
								ColorStyle colorStyle = view.colorStyleColor;
								changeAble = colorStyle != null && colorStyle.getStyle() == 3;
							}

							if (changeAble) {
								// The cast assumes the style 3 color is a SerializableGradient,
								// which is what onCreateView stores under key 3.
								SerializableGradient lgBase = (SerializableGradient) view.colorStyleColor;
								lgBase.setStops(colorPosList);
								// The shader is rebuilt from the new stops and set on the view's
								// paint, because the paint still holds the previous shader.
								lgBase.createShader();
								view.paint.setShader(lgBase.getShader());
								view.invalidate();
							}
					}
					//from LgColorPosSeekBar.LgColorPosChangeListener
					@Override
					public void onColorSelected(int value) {
						// Stores a marker in saturationValue before passing the selected value to
						// the host as a style selection.
						saturationValue = 102;
						callback.onStyleSelected(value);
					}
					@Override
					public void onColorPosClicked() {
						// A tap on a stop is reported to the host through onDeleteClicked.
						ColorToWpFragment.this.callback.onDeleteClicked();
					}
					@Override
					public void onColorPosDeleted(int colorPosOffsetTop) {
						// Places the hint below the tool bar margin plus the given offset; a 24 px
						// margin and a 260 px offset put it 284 px from the top.
						RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) newColorAddedHint.getLayoutParams();
							param.setMargins(
									param.leftMargin,
									resources.getDimensionPixelSize(R.dimen.gradient_color_tool_bar_margin_top)+colorPosOffsetTop,
									param.rightMargin,
									param.bottomMargin
							);
						newColorAddedHint.setLayoutParams(param);
						newColorAddedHint.setVisibility(View.VISIBLE);
					}//____
				}//__________
}
