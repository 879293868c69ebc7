/*
 * Lets the user drag a rectangular clip region over a source bitmap and choose a free, fixed or
 * preset aspect ratio and an orientation for it. onAttach takes the ClipHost, ClipPickerListener
 * and AdSourceProvider from the hosting context. onCreateView then wires the title bar, a
 * RectClipView sized to the space left over, the ratio bar and a banner ad. The ratio bar writes
 * shapeType and orientation straight into the host's ClipParams and pushes the resulting target
 * size into the clip view. Apply copies the view's bounds into that same ClipParams, hands it to
 * onShapeChosen and closes.
 */
package com.fenleza.clip.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.BasketIcon;
import com.fenleza.common.icons.BrushIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.MirroredBrushIcon;
import com.fenleza.common.icons.ShoppingBagIcon;
import com.fenleza.common.icons.SizeIcon;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.ImgLabelBtn;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.PickerTitleBar;
import com.fenleza.common.widget.RatioPresets;
import com.fenleza.common.widget.WidgetBase;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.ClipPickerListener;
import com.fenleza.crop.shape.RectClipView;
import com.fenleza.wps.R;

/**
 * Clips the source bitmap with a rectangle.
 * Shows a title bar, the clip-view, optional aspect-ratio items and, when not pro, a banner ad.
 */
public final class RectClipFragment extends BaseBackToCloseFragment {
	//widget
	private RectClipView 	clipView 	= null;
	
	//about clipping
	private ArItemsBar 		arItemsBar 	= null;
	/**
	 * Ratio supplied by the host; null hides the fixed-ratio button, and it is passed to
	 * clip.getTargetSize whenever the ratio type or orientation changes.
	 */
	private AspectRatio 	targetArSize 	= null;		//target aspect ratio
	/**
	 * The object returned by host.getClip(); the ratio bar and Apply write into it in place rather
	 * than into a copy.
	 */
	private ClipParams 		clip 		= null;			//clip-data
	
	//auxiliary-variables
	private ClipHost 		host 		= null;
	private ClipPickerListener 	clipPicker 	= null;
	
	/**
	 * A fragment recreated by the framework through the public constructor keeps false here, and
	 * onCreateView then returns the bare layout.
	 */
	private boolean 		fromFactory 	= false;		//true only when created by newInstance()

	//about clipping
	private boolean 		clipRegionChanged 	= false;

	//ad
	private AdSourceProvider adProvider = null;
	/**
	 * Created only when not pro and the provider returns a config, so every lifecycle hook checks
	 * it for null.
	 */
	private BannerAdLoader adView = null;
	
	//END OF Variables-------------------------------------------------------------------------------------------------


	//Constructors
	public RectClipFragment() {
		// Defaults match the fallbacks read in onCreateView, so a plainly constructed fragment
		// still carries a full argument bundle.
		Bundle args = new Bundle();
		args.putBoolean("showTypePicker", false);
		args.putBoolean("showArActionBar", true);
		args.putBoolean("isPro", false);
		this.setArguments(args);
		fromFactory = false;
		clipRegionChanged = false;
	}

	/**
	 * Reuses the bundle set by the constructor and overwrites its three flags; setting fromFactory
	 * is what lets onCreateView build the screen.
	 */
	public static RectClipFragment newInstance(
			boolean showTypePicker,
			boolean showArActionBar,
			boolean isPro) {
		RectClipFragment f = new RectClipFragment();

		Bundle args = f.getArguments();
		args.putBoolean("showTypePicker", showTypePicker);
		args.putBoolean("showArActionBar", showArActionBar);
		args.putBoolean("isPro", isPro);
		f.setArguments(args);

		f.fromFactory = true;

		return f;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);

		// Each interface is optional here: a context that doesn't implement it leaves the field
		// null. onCreateView stops early when host or clipPicker is null, while a missing ad
		// provider only means no banner.
		host 		= (context != null && ClipHost.class.isInstance(context)) 				? (ClipHost) context 				: null;
		clipPicker 	= (context != null && ClipPickerListener.class.isInstance(context)) 	? (ClipPickerListener) context 	: null;

		//ad
		adProvider = (context != null && AdSourceProvider.class.isInstance(context)) ? (AdSourceProvider) context	: null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//#1 : init-fields and args
		View view = inflater.inflate(R.layout.fragment_rect_clip, container, false);
		
		boolean showPicker = false;
		boolean showArBar = true;
		boolean isPro = false;
		final Bundle args = getArguments();
		if (args != null) {
			showPicker 	= args.getBoolean("showTypePicker", false);
			showArBar 	= args.getBoolean("showArActionBar", true);
			isPro 		= args.getBoolean("isPro", false);
		}
		
		//check this instance was created by newInstance()
		if (!fromFactory) {
			// Returns the inflated layout with no listeners, clip view or ad, as does the null
			// check below.
			return view;
		}
		
		//assert prerequisites
		if (host == null || clipPicker == null) {
			return view;
		}

		DebugLog.verbose("CheckPicker", "showTypePicker = " + showPicker);
		
		//#2. get resources
		final Resources res = getResources();
		
		//#3 : ActionBar & click-Listeners
		//#3-1 : main-actionBar
		final PickerTitleBar mainActionBar = new PickerTitleBar(view.findViewById(R.id.title_bar_4__back_key_1_line_picker_btn_apply));
		//#3-1-1 : title
		mainActionBar.setTitle("" + res.getString(R.string.clip) + " - " + res.getString(R.string.rect));
		//#3-1-2 : back-key
		mainActionBar.setBackClickListener(new OnClickListener() {
			@Override
			public final void onClick(View view) {
				onBackPressed();
			}
		});
		//#3-1-3 : picker-btn
		mainActionBar.setPickerClickListener(new OnClickListener() {
			@Override
			public final void onClick(View view) {
				if (clipPicker != null) {
					// Hands type index 0 to the listener and, unlike Apply, leaves this fragment
					// open.
					clipPicker.onTypeChosen(0);
				}
			}
		});
		mainActionBar.setPickerEnabled(showPicker);
		//#3-1-4 : apply-btn
		mainActionBar.setApplyClickListener(new OnClickListener() {
			@Override
			public final void onClick(View view) {
				if (clipPicker != null) {
					// clip and clipView are assigned further down in this method, before any click
					// can arrive; the bounds are read from the view at click time.
					clip.setBounds(clipView.getClipSrc());
					clipPicker.onShapeChosen(clip);
				}
				// Runs after onShapeChosen, so the listener receives the clip before this fragment
				// goes back.
				onBackPressed();
			}
		});
		
		//#4
		clip = host.getClip();
		targetArSize = host.getArSize();
		
		//初始化裁剪view
		final int adViewHeight = BannerAdLoader.getBannerHeightPx(res);
		final int insetInPx 		= res.getDimensionPixelSize(R.dimen.clip_view_margin);
		// The ad strip height is reserved above the clip view whenever isPro is false, even if no
		// ad config is found later.
		final int clipView_marginTop = (isPro ? 0 : adViewHeight) + insetInPx;
		final int clipView_marginRightLeft = insetInPx;
		// E.g. a 1080x1920 screen with inset 16, title bar 144, container margin 0, ad 150 and
		// ratio bar 160 gives marginTop 166, w = 1080 - 32 = 1048 and h = 1920 - 144 - 0 - 166 -
		// 16 - 160 = 1434.
		final int w = res.getDisplayMetrics().widthPixels - clipView_marginRightLeft * 2;
		final int h = res.getDisplayMetrics().heightPixels 
						- res.getDimensionPixelSize(R.dimen.title_bar_height)
						- res.getDimensionPixelSize(R.dimen.clip_view_container_margin_top)
						- clipView_marginTop
						- clipView_marginRightLeft
						- (showArBar ? res.getDimensionPixelSize(R.dimen.action_items_bar_height) : 0);
		IntSize clipArea = new IntSize(w, h);
		// Built from the host's clip bounds, the target size derived from the host ratio and the
		// source bitmap, at the size computed above.
		clipView = new RectClipView(
				getContext(),
				clipArea,
				clip.getBounds(),
				clip.getTargetSize(targetArSize),
				host.getSrcBitmap());
		clipView.setOnClipRegionChangeListener(new RectClipView.OnClipRegionChangeListener() {
			@Override
			public void onClipRegionChanged() {
				if (!clipRegionChanged) {
					// Only flips the flag once; the ratio and orientation listeners set it too.
					clipRegionChanged = true;
				}
			}
		});
		final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(clipArea.width, clipArea.height);
		// Uses the same margins that were subtracted when computing w and h.
		p.setMargins(clipView_marginRightLeft, clipView_marginTop, clipView_marginRightLeft, clipView_marginRightLeft);
		final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.clip_view_container);
		layout.addView(clipView, p);
		
		//#7
		if (showArBar) {
			//a.1 ArOrientationToggle & AR-items
			arItemsBar = new ArItemsBar(view.findViewById(R.id.clip_ar_items_layer), targetArSize == null);

			//a.2 click-listener
			final ArOrientationToggleListener arOrientationToggleListener = new ArOrientationToggleListener();
			// The orientation button gets its own listener; setItemClickListener covers only the
			// free, fixed and preset buttons.
			arItemsBar.orientationBtn.setOnClickListener(arOrientationToggleListener);
			final ArActionItemClickListener arItemClickListener = new ArActionItemClickListener();
			arItemsBar.setItemClickListener(arItemClickListener);

			//a.3 init ar-state
			arItemsBar.deselectAll();

			// Restores the selection from the stored type: 0 is the free button, and 1 is the
			// fixed one, with nothing selected if that button is hidden. Any other value is looked
			// up among the preset buttons tagged 2 to 8.
			switch (clip.shapeType) {
				case 0: {
					arItemsBar.freeBtn.setSelected(true);
				}break;

				case 1: {
					if (arItemsBar.fixedBtn != null) {
						arItemsBar.fixedBtn.setSelected(true);
					}
				}break;

				default: {
					arItemsBar.arButtons.get(clip.shapeType).setSelected(true);
				}break;
			}

			arItemsBar.setOrientation(clip.orientation);
		} else {
			// With the bar hidden no ArItemsBar is created, so arItemsBar stays null and neither
			// ratio listener is ever attached.
			view.findViewById(R.id.clip_ar_items_layer).setVisibility(View.GONE);
		}

		//STEP_ID 1 : get ad-src & create ad-view
		BannerAdLoader.BannerConfig adSrc = null;
		if (!isPro && adProvider != null) {
			adSrc = adProvider.getConfig();
		}
		if (adSrc != null) {
			RelativeLayout viewContainer = (RelativeLayout) view.findViewById(R.id.ad_view_container);
			// adProvider is non-null here because adSrc is only set when it was; isEnabled is read
			// once, at creation.
			adView = new BannerAdLoader(viewContainer, adSrc, adProvider.isEnabled());
		}

		return view;
	}

	@Override
	public final void onResume() {
		super.onResume();
		//STEP_ID 2 : resume
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public final void onPause() {
		//STEP_ID 3 : pause
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public final void onDestroyView() {
		//ad
		if(adView != null) {
			adView.destroy();
		}
		//widget
		if (clipView != null) {
			// Drops the view's reference to the host's source bitmap; the bitmap itself is not
			// recycled here.
			clipView.bitmap = null;
		}
		super.onDestroyView();
	}

	@Override
	public final int getCloseType() {
		return 200;
	}

	//---------------------------------------------------------------------------------------------
	public interface ClipHost {
		/**
		 * Each of the three getters is read once in onCreateView; getArSize may return null, which
		 * hides the fixed-ratio button.
		 */
		Bitmap getSrcBitmap();
		ClipParams getClip();
		AspectRatio getArSize();
	}

	//---------------------------------------------------------------------------------------------
	static final class ArItemsBar extends WidgetBase	{
		//auxiliary-view
		ImgLabelBtn 	freeBtn 			= null;
		ImgLabelBtn 	fixedBtn 			= null;
		ImgLabelBtn 	orientationBtn 		= null;

		//for multi-state photo-btn
		private IconStateDrawable 		landscapeIcon 		= null;
		private IconStateDrawable 		portraitIcon 		= null;

		/**
		 * Tags of the seven preset buttons; each is a RatioPresets index and the key into
		 * arButtons and both drawable arrays.
		 */
		private final int[] 				arSizeIds 			= {2, 3, 4, 5, 6, 7, 8};
		/**
		 * Per-preset icons for each orientation, built once so that setOrientation only swaps
		 * drawables.
		 */
		private SparseArray<IconStateDrawable> 	landscapeDrawables 	= null;
		private SparseArray<IconStateDrawable> 	portraitDrawables 	= null;

		SparseArray<ImageView> arButtons = null;

		/**
		 * @param targetSizeIsNull true hides the fixed-ratio button
		 */
		ArItemsBar(View v, boolean targetSizeIsNull) {
			//1. construct sub-items

			//1-1 free-item
			freeBtn = (ImgLabelBtn) v.findViewById(R.id.btn_free);
			freeBtn.icon.setImageDrawable(new IconStateDrawable(
					new ShoppingBagIcon(),
					new ShoppingBagIcon(),
					new ShoppingBagIcon(),
					0.9f,
					0.765f,
					0.9f
			));
			freeBtn.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			freeBtn.label.setText(R.string.free);
			// Tags are 0 for free, 1 for fixed and 2 to 8 for presets. ArActionItemClickListener
			// stores the tag as clip.shapeType.
			freeBtn.setTag(0);

			//1-2 fix-item
			if (targetSizeIsNull) {
				// The divider is hidden too, and fixedBtn stays null, which every later use checks
				// for.
				v.findViewById(R.id.btn_fixed).setVisibility(View.GONE);
				v.findViewById(R.id.divider_btn_fixed).setVisibility(View.GONE);
			} else {
				fixedBtn = (ImgLabelBtn)v.findViewById(R.id.btn_fixed);
				fixedBtn.icon.setImageDrawable(new IconStateDrawable(
						new BasketIcon(),
						new BasketIcon(),
						new BasketIcon(),
						0.9f,
						0.765f,
						0.9f));
				fixedBtn.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				fixedBtn.label.setText(R.string.fit_bounds);
				fixedBtn.setTag(1);
			}

			//1-3 orientation
			landscapeIcon = new IconStateDrawable(
					new MirroredBrushIcon(),
					new MirroredBrushIcon(),
					new MirroredBrushIcon(),
					0.95f,
					0.8075f,
					0.95f
			);
			portraitIcon = new IconStateDrawable(
					new BrushIcon(),
					new BrushIcon(),
					new BrushIcon(),
					0.95f,
					0.8075f,
					0.95f
			);
			orientationBtn = (ImgLabelBtn)v.findViewById(R.id.btn_orientation);
			// Starts with the portrait icon; the fragment calls setOrientation afterwards to match
			// the clip.
			orientationBtn.icon.setImageDrawable(portraitIcon);
			orientationBtn.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			orientationBtn.label.setText(R.string.orientation);

			//1-4 sizes
			final SparseIntArray buttonsMap = new SparseIntArray();
			buttonsMap.put(2, R.id.btn_11);
			buttonsMap.put(3, R.id.btn_45);
			buttonsMap.put(4, R.id.btn_34);
			buttonsMap.put(5, R.id.btn_57);
			buttonsMap.put(6, R.id.btn_23);
			buttonsMap.put(7, R.id.btn_35);
			buttonsMap.put(8, R.id.btn_916);
			landscapeDrawables 	= new SparseArray<IconStateDrawable>();
			portraitDrawables 	= new SparseArray<IconStateDrawable>();
			arButtons = new SparseArray<ImageView>();
			for (int i : arSizeIds) {
				AspectRatio ar = RatioPresets.getRatio(i);
				float w = ar.width;
				float h = ar.height;
				// Landscape icons draw the ratio as width by height and the portrait set below
				// swaps them, e.g. a preset 3 wide and 4 high is drawn 4 by 3 in portrait.
				landscapeDrawables.put(i, new IconStateDrawable(
						new SizeIcon(w, h, false),
						new SizeIcon(w, h, false),
						new SizeIcon(w, h, true),
						0.95f,
						0.8f,
						0.95f
				));
				w = ar.height;
				h = ar.width;
				portraitDrawables.put(i, new IconStateDrawable(
						new SizeIcon(w, h, false),
						new SizeIcon(w, h, false),
						new SizeIcon(w, h, true),
						0.95f,
						0.8f,
						0.95f
				));

				// The tag set here is what ArActionItemClickListener reads back as the new
				// shapeType.
				ImageView btn = (ImageView) v.findViewById(buttonsMap.get(i));
				btn.setTag(i);
				arButtons.put(i, btn);
			}
			
			//#2 : adjust button's width to fit the screen-width
			final Resources res = v.getContext().getResources();
			//#2-1 screenWidth and btnWidth
			final int btnWidth = res.getDimensionPixelSize(R.dimen.btn_ar_width);
			DebugLog.verbose("CheckWidth", "btnWidth = " + btnWidth);
			// Counts free, orientation and, when shown, fixed, plus the seven presets: 9 or 10
			// items, with gaps totalling 4 or 6 px.
			final int btnCountNeeded = (targetSizeIsNull ? 2 : 3) + arButtons.size();
			final int btnGapWidthSum = (targetSizeIsNull ? 2 : 3) * 2;
			final int layoutMinWidth = btnGapWidthSum + btnWidth * btnCountNeeded;
			DisplayMetrics dm = res.getDisplayMetrics();
			int screenWidth = dm.widthPixels;
			//#2-2 finally
			if (screenWidth > layoutMinWidth) {
				// Stretches every item equally when the screen is wider than the minimum, e.g.
				// 1080 px with 10 items and 6 px of gaps: 1074 / 10 = 107.4, truncated to 107,
				// plus 1 gives 108 px. Otherwise the widths from the layout stay.
				int itemWidth = (int)((screenWidth - btnGapWidthSum) * 1f / btnCountNeeded) + 1;
				android.widget.LinearLayout.LayoutParams p = (android.widget.LinearLayout.LayoutParams) freeBtn.getLayoutParams();
				p.width = itemWidth;
				freeBtn.setLayoutParams(p);
				if (fixedBtn != null) {
					p = (android.widget.LinearLayout.LayoutParams) fixedBtn.getLayoutParams();
					p.width = itemWidth;
					fixedBtn.setLayoutParams(p);
				}
				p = (android.widget.LinearLayout.LayoutParams) orientationBtn.getLayoutParams();
				p.width = itemWidth;
				orientationBtn.setLayoutParams(p);
				for (int arSizeId : arSizeIds) {
					p = (android.widget.LinearLayout.LayoutParams) arButtons.get(arSizeId).getLayoutParams();
					p.width = itemWidth;
					arButtons.get(arSizeId).setLayoutParams(p);
				}
			}
		}
		
		//interfaces
		public final void setItemClickListener(OnClickListener clickListener) {
			freeBtn.setOnClickListener(clickListener);
			if (fixedBtn != null) {
				fixedBtn.setOnClickListener(clickListener);
			}
			for (int i : arSizeIds) {
				arButtons.get(i).setOnClickListener(clickListener);
			}
		}
		
		public final void deselectAll() {
			freeBtn.setSelected(false);
			if (fixedBtn != null) {
				fixedBtn.setSelected(false);
			}
			for (int i : arSizeIds) {
				arButtons.get(i).setSelected(false);
			}
		}

		public final void setOrientation(int clipOrientation) {
			// Only the value 1 counts as landscape; anything else shows portrait icons.
			boolean oriIsL = (clipOrientation == 1);
			orientationBtn.icon.setImageDrawable(oriIsL ? landscapeIcon : portraitIcon);
			SparseArray<IconStateDrawable> array = (oriIsL ? landscapeDrawables : portraitDrawables);
			for (int i : arSizeIds) {
				arButtons.get(i).setImageDrawable(array.get(i));
			}
		}
	}

	//---------------------------------------------------------------------------------------------
	final class ArActionItemClickListener implements OnClickListener {
		@Override
		public final void onClick(View v) {
			// Marks the region changed even when the tapped item is already selected.
			if (!clipRegionChanged) {
				clipRegionChanged = true;
			}

			final int targetIndexSelected = (Integer) v.getTag();
			DebugLog.verbose("CheckAr", "OnArActionItemClickListener()... mClip = " + clip);

			// Tapping the current type does nothing more. A new type reselects the button,
			// recomputes the target size from the host ratio and refits the clip rect, in that
			// order, before redrawing.
			if (clip != null && clip.shapeType != targetIndexSelected) {
				clip.shapeType = targetIndexSelected;

				//#2
				arItemsBar.deselectAll();
				v.setSelected(true);
				//#3
				RectClipFragment.this.clipView.setTargetArSize(
						clip.getTargetSize(
								RectClipFragment.this.targetArSize
						)
				);
				//#4
				RectClipFragment.this.clipView.adjustClipRect();
				//#5
				RectClipFragment.this.clipView.invalidate();
			}
		}
	}

	final class ArOrientationToggleListener implements OnClickListener {
		@Override
		public final void onClick(View v) {
			// Marks the change, then flips orientation between 1 and 0, turning any other stored
			// value into 1, and swaps the icons before any resize.
			if (!clipRegionChanged) {
				clipRegionChanged = true;
			}

			//#0-1 : first of all, toggle orientation
			clip.orientation = (clip.orientation == 1 ? 0 : 1);

			//#1-1 : change all ICONS of ar-items
			arItemsBar.setOrientation(clip.orientation);

			//#1-2 : resize the clip region unless free, fixed or 1:1
			int ar_index = clip.shapeType;
			// Types 0 to 2 keep the region as it is; presets 3 to 8 get a target size recomputed
			// for the new orientation, and the rect is refitted.
			switch (ar_index) {
				case 0:
				case 1:
				case 2: {
					//change nothing

				}break;

				default: {
					//change clipRegion-w/h
					RectClipFragment.this.clipView.setTargetArSize(
							clip.getTargetSize(
									RectClipFragment.this.targetArSize
							)
					);
					//#1-4
					RectClipFragment.this.clipView.adjustClipRect();
					//#1-5
					RectClipFragment.this.clipView.invalidate();
				}break;
			}
		}
	}
}
