/*
 * Hosts a screen where the user picks one of twelve clip shapes and adjusts the clip region over a
 * bitmap that the host activity supplies. onAttach takes the clip provider, picker listener and ad
 * provider from the activity when it implements them. onCreateView then builds the title bar, a
 * ClipShapeView sized to the space left after the title bar, margins, optional banner space and
 * the shape strip, and a row of shape items whose clicks reshape the region in place. Apply copies
 * the view's clip source into the shape and hands it to the picker listener. The banner loader
 * follows the fragment's resume, pause and destroy calls.
 */
package com.fenleza.clip.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.rect.geometry.RectGeometry;
import com.fenleza.h.a.clipdraw.ShapeClipDrawable;
import com.fenleza.crop.shape.ClipPickerListener;
import com.fenleza.crop.shape.ClipShapeView;
import com.fenleza.crop.shape.PathShape;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.widget.CommonLinearLayout;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.PickerTitleBar;
import com.fenleza.common.widget.WidgetBase;
import com.fenleza.wps.R;

/**
 * A [BaseBackToCloseFragment] subclass to pick a clip shape and adjust its region.
 *
 */
public final class ShapeClipFragment extends BaseBackToCloseFragment {
	//************************************************************************************************<columns--->>
	// flags
	private boolean		showTypePicker		= false;
	/**
	 * Only the shape click listener and the region change listener set this to true, and nothing
	 * here sets it back after construction.
	 */
	private boolean		hasClipChanged		= false;
	
	// the model
	private PathShape clipShape = null;
	
	//the view
	private ClipShapeView	clipView		= null;
	/**
	 * Built in onCreateView before any item has a click listener, so the click handler can use it
	 * without a null check.
	 */
	private ShapeItemAdapter shapeAdapter	= null;
	
	//the callback
	private ClipProvider		callback	= null;
	/**
	 * Null when the activity does not implement the interface, and then onCreateView returns the
	 * bare layout.
	 */
	private ClipPickerListener	pickerListener	= null;
	
	// ad-source-provider
	private AdSourceProvider	adProvider	= null;
	/**
	 * Stays null unless a banner config was obtained, which is why every lifecycle hook checks it
	 * before use.
	 */
	private BannerAdLoader		adController	= null;

	//************************************************************************************************<<---columns>
	//******************************************************** <sub-classes declaration> <columns--->>
	//<ClipProvider>------------->
	
	public interface ClipProvider {
		/**
		 * Read once in onCreateView and handed to the clip view.
		 */
		Bitmap getClipBitmap();
		
		/**
		 * Its type and bounds seed the editor, and the returned object is then edited in place on
		 * shape clicks and on apply.
		 */
		PathShape getClipShape();
	}
	
	//<ShapeItemClickListener>--->
	
	final class ShapeItemClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			// The flag is set before the type check, so a click on the shape that is already
			// chosen still counts as a change.
			if(!hasClipChanged) {
				hasClipChanged = true;
			}
			
			// ShapeItemAdapter stores each item's shape id as its tag, and the cast unboxes that
			// Integer.
			int shapeType = (int) v.getTag();
			// A null shape, or a click on the current type, leaves the view untouched.
			if(clipShape!=null && clipShape.type!=shapeType) {
				clipShape.type = shapeType;
				//view
				shapeAdapter.clearSelection();
				// Every item is deselected first so that only the clicked item shows as selected.
				v.setSelected(true);
				//apply
				clipView.setShape(shapeType);
				//fit the clip region to the new shape's ratio and rebuild its path
				ClipShapeView shapeView = clipView;
				// The path is rebuilt only after clipRect has been fitted to the new target ratio
				// inside bitmapDstRect, so the path follows the fitted rect and not the old one.
				shapeView.updateMinClipSize();
				shapeView.clipRect.set(RectGeometry.adjustRectToRatio(shapeView.clipRect, shapeView.getTargetAr(), shapeView.bitmapDstRect));
				shapeView.shapePath = PathShape.ShapeFactory.createPath(shapeView.shape, shapeView.clipRect);
				clipView.invalidate();
			}
		}
	}
	
	//<ShapeItemAdapter>------>
	
	static final class ShapeItemAdapter extends WidgetBase {
		//******************************************************** <member variables> <columns--->>
		// the model
		private final int shapeIds[] = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
		
		// the view
		SparseArray<ImageView>	itemViews	= null;
		
		//******************************************************** <<---columns> <member variables>
		//********************************************************** <methods declaration> <columns--->>
		ShapeItemAdapter(LinearLayout linearLayout) {
			//item size
			int shapeCount = shapeIds.length;
			Context context = linearLayout.getContext();
			Resources res = linearLayout.getResources();
			
			int itemWidth = res.getDimensionPixelSize(R.dimen.shape_clip_item_width);
			int scrollContainerWidth = res.getDisplayMetrics().widthPixels;
			// Items keep their preset width unless the whole row would be narrower than the
			// screen, and then each one widens to fill it. For example, 12 items of 60 px on a
			// 1080 px screen total 720 px, so each becomes 1080 / 12 + 1 = 91 px.
			if(itemWidth * shapeCount < scrollContainerWidth) {
				itemWidth = (scrollContainerWidth / shapeCount) + 1;
			}
			
			//apply
			itemViews = new SparseArray<ImageView>();
			for(int shapeId : shapeIds) {
				ImageView item = new ImageView(context);
				item.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
				// The click listener reads this tag back as the shape type.
				item.setTag(shapeId);
				item.setImageDrawable(new IconStateDrawable(
						new ShapeClipDrawable(shapeId)
						, new ShapeClipDrawable(shapeId)
						, new ShapeClipDrawable(shapeId)
						, 1f, 0.85f, 1f
				));
				linearLayout.addView(item, params);
				// Views are keyed by shape id, so the lookup by shape type in onCreateView finds
				// an item only when the type is one of these ids.
				itemViews.put(shapeId, item);
			}
		}
		
		/**
		 * Call after construction, because items exist only once the constructor has filled
		 * itemViews. Every item gets the same listener.
		 */
		public final void setItemClickListener(final View.OnClickListener listener) {
			for(int shapeId: shapeIds) {
				ImageView item = itemViews.get(shapeId);
				item.setOnClickListener(listener);
			}
		}
		
		public final void clearSelection() {
			for(int shapeId : shapeIds) {
				ImageView shapeItem = itemViews.get(shapeId);
				shapeItem.setSelected(false);
			}
		}
		//********************************************************** <<---columns> <methods declaration>
	}
	//******************************************************** <<---columns> <sub-classes declaration>
	//*********************************************************** <methods declaration> <columns--->>
	//********************************************************************************** <constructor>
	//<ShapeClipFragment>------------->
	
	public ShapeClipFragment() {
		//for android to restore.
		Bundle b = new Bundle();
		// Both keys exist from the start, so newInstance can fetch this same bundle and overwrite
		// them.
		b.putBoolean("showTypePicker", false);
		b.putBoolean("isPro", false);
		setArguments(b);
		
		//init members
		showTypePicker	= false;
		hasClipChanged	= false;
	}
	
	public static ShapeClipFragment newInstance(boolean isPro) {
		//create fragment instance with params
		ShapeClipFragment instance = new ShapeClipFragment();
		
		// Reuses the bundle made in the constructor instead of creating a new one.
		Bundle args = instance.getArguments();
		args.putBoolean("showTypePicker", true);
		args.putBoolean("isPro", isPro);
		instance.setArguments(args);
		
		//init members
		instance.showTypePicker	= true;
		
		return instance;
	}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);

		//take the callbacks from the host
		Object callback, pickerListeners, adProviders;
		if(context == null) {
			callback = null;
			pickerListeners = null;
			adProviders = null;
		} else {
			// Each role is taken from the activity only when the activity implements that
			// interface, and otherwise it stays null.
			callback		= ClipProvider.class.isInstance(context)		? (ClipProvider)	context:null;
			pickerListeners		= ClipPickerListener.class.isInstance(context)	? (ClipPickerListener)	context:null;
			adProviders		= AdSourceProvider.class.isInstance(context)	? (AdSourceProvider)	context:null;
		}

		//safe-check and init members
		this.callback = (ClipProvider)callback;
		this.pickerListener = (ClipPickerListener)pickerListeners;
		this.adProvider = (AdSourceProvider)adProviders;
	}
	
	//********************************************************************************** <constructor>
	
	@Override
	public final void onResume() {
		// The ad controller is resumed after super.onResume().
		super.onResume();
		//ads
		if(adController != null) {
			adController.resume();
		}
	}

	@Override
	public final void onPause() {
		//ads
		if(adController != null) {
			// The ad controller is paused before super.onPause() runs.
			adController.pause();
		}
		super.onPause();
	}

	@Override
	public final void onDestroy() {
		//ads
		if(adController != null) {
			adController.destroy();
		}
		//release the bitmap of the clip view
		if(clipView != null) {
			// The clip view drops its bitmap reference before super.onDestroy().
			clipView.bitmap = null;
		}
		super.onDestroy();
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//check type-picker
		View view = inflater.inflate(R.layout.fragment_shape_clip, container, false);
		Bundle args = getArguments();
		// pickerEnabled only switches the title bar's picker button on or off. Whether the editor
		// is built at all depends on the showTypePicker field checked below.
		boolean pickerEnabled = (args != null) ? args.getBoolean("showTypePicker", false) : false;
		boolean isPro = false;
		if(args != null) {
			isPro = args.getBoolean("isPro", false);
		}
		// Without the type picker flag, or without either host callback, the inflated layout comes
		// back with no title bar handlers, clip view or shape strip.
		if(!showTypePicker) {
			return view;
		}
		if(callback==null || pickerListener==null) {
			return view;
		}
		//get resources
		Resources res = getResources();
		
		//init title-bar
			//init
			PickerTitleBar titleBar = new PickerTitleBar(view.findViewById(R.id.title_bar_4__back_key_1_line_picker_btn_apply));
			String titleText = res.getString(R.string.clip) + " - " + res.getString(R.string.clip_shape);
			titleBar.setTitle(titleText);
			//back-key
			titleBar.setBackClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			//right-key
			titleBar.setPickerClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(pickerListener != null) {
						// The picker button forwards type 1 to the host.
						pickerListener.onTypeChosen(1);
					}
				}
			});
			titleBar.setPickerEnabled(pickerEnabled);
			//ok-key
			titleBar.setApplyClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(pickerListener != null) {
						// The view's current clip source becomes the shape's bounds just before
						// the shape is handed over. The screen closes afterwards whether or not a
						// listener exists.
						clipShape.setBounds(clipView.getClipSrc());
						pickerListener.onShapeChosen(clipShape);
					}
					onBackPressed();
				}
			});
		
		//load data
		clipShape = callback.getClipShape();
		
		//init clip-view
			//view dimension
			int clipMaxViewHeight = BannerAdLoader.getBannerHeightPx(res);
			final int clipMarginPx = res.getDimensionPixelSize(R.dimen.clip_view_margin);
			// When the user is not pro, the banner height is reserved as extra top margin above
			// the clip view.
			final int clipViewTop = clipMarginPx + (isPro? 0: clipMaxViewHeight);
			final int clipViewBottom = clipMarginPx;
			// The margin is taken off both sides of the screen width.
			int clipViewWidth = res.getDisplayMetrics().widthPixels - clipMarginPx * 2;
			
			int titleBarHeight = res.getDimensionPixelSize(R.dimen.title_bar_height);
			int shapeScrollBarHeight = res.getDimensionPixelSize(R.dimen.shape_clip_item_height);
			// Height is whatever the screen has left after the title bar, both vertical margins
			// and the shape strip. For example, 1920 - 150 - (30 + 150) - 30 - 200 = 1360 px, with
			// a 150 px title bar, 30 px margins, 150 px banner space and a 200 px strip.
			int clipMaxViewHeight2 = res.getDisplayMetrics().heightPixels - titleBarHeight
					- clipViewTop - clipViewBottom
					- shapeScrollBarHeight;
			
			int clipViewHeight = clipMaxViewHeight2;
			
		//clip view
		Bitmap clipBitmap = callback.getClipBitmap();
		// Built from the shape's current bounds and type and the host's bitmap. The fragment keeps
		// this reference so that onDestroy can drop the bitmap.
		clipView = new ClipShapeView(getActivity()
				, new IntSize(clipViewWidth, clipViewHeight), clipShape.getBounds(), clipShape.type, clipBitmap);
		// Dragging or resizing the region marks the clip as changed.
		clipView.setOnClipRegionChangeListener(new ClipShapeView.OnClipRegionChangeListener() {
			@Override
			public void onClipRegionChanged() {
				if(!hasClipChanged) {
					hasClipChanged = true;
				}
			}
		});
		RelativeLayout.LayoutParams clipViewParams = new RelativeLayout.LayoutParams(clipViewWidth, clipViewHeight);
		clipViewParams.setMargins(clipMarginPx
				, clipViewTop
				, clipMarginPx
				, clipViewBottom);
		RelativeLayout clipViewContainer = (RelativeLayout) view.findViewById(R.id.clip_view_container);
		clipViewContainer.addView(clipView, clipViewParams);
		
		//init shape scroll-bar
		LinearLayout shapeScrollContainer = (LinearLayout) view.findViewById(R.id.shape_clip_scroll_container);
		// The cast requires the inflated strip container to actually be a CommonLinearLayout.
		shapeAdapter = new ShapeItemAdapter((CommonLinearLayout)shapeScrollContainer);
			//apply callback
			ShapeItemClickListener listener = new ShapeItemClickListener();
			shapeAdapter.setItemClickListener(listener);
		// The shape's type must be one of the item ids 0 to 11, because the lookup below returns
		// null for any other key.
		int shapeType = clipShape.type;
		shapeAdapter.clearSelection();
		View itemView = shapeAdapter.itemViews.get(shapeType);
		itemView.setSelected(true);
	
		//load banner-ad
		BannerAdLoader.BannerConfig adConfig = null;
		// Pro users get no ad config, so no banner is created and adController stays null.
		if(!isPro && adProvider != null) {
			adConfig = adProvider.getConfig();
		}
		if(adConfig != null) {
				//init container
				RelativeLayout adContainer = (RelativeLayout) view.findViewById(R.id.ad_view_container);
			//create ad-controller
			adController = new BannerAdLoader(adContainer, adConfig, adProvider.isEnabled());
		}
		
		return view;
	}
	
	//************************************************************************************ override
	//<BaseBackToCloseFragment>-------------->
	
	@Override
	public final int getCloseType() {
		return 200;
	}
	
	//************************************************************************************<<---override>
	//********************************************************** <methods declaration> <columns--->>
}
