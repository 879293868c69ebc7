/*
 * Lists the host's image folders and can show a banner ad. onAttach keeps the host as
 * FolderCallback, FolderDataProvider and AdSourceProvider when it implements each one.
 * onCreateView creates the adapter and the thumbnail loader only when a data provider exists, and
 * creates the ad loader only outside pro mode when the provider returns a config. The adapter
 * pulls counts and folder sets from the provider on demand and reuses row holders kept in
 * thumbnailCache. Row taps forward the position to the callback, and the lifecycle methods pass
 * resume, pause and destroy on to the ad loader.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.common.icons.ShadowRectDrawable;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ListImageLoader;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.common.widget.BackTitleBar;
import com.fenleza.common.widget.ImageFolderSet;
import com.fenleza.common.widget.ViewDataMap;
import com.fenleza.wps.R;

public class FolderListFragment extends BaseBackToCloseFragment {
	public static FolderListFragment newInstance(boolean isPro) {
		FolderListFragment f = new FolderListFragment();
		Bundle args = new Bundle();
		args.putBoolean("isPro", isPro);
		f.setArguments(args);
		return f;
	}
	
	/*-********************************
	 * nested types
	 */
	final class FolderViewHolder {
		ImageView icon = null;
		TextView label = null;
		TextView path = null;

		public FolderViewHolder(View v) {
			icon = (ImageView)v.findViewById(R.id.image_folder_list_view__unit_layer_icon);
			label = (TextView)v.findViewById(R.id.image_folder_list_view__unit_layer_label);
			path = (TextView)v.findViewById(R.id.image_folder_list_view__unit_layer_path);
			
			//set scale type:
			icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}
	
	final class FolderAdapter extends BaseAdapter {
		LayoutInflater inflater = null;
		//frame parameters:
		private int marginHorizontal = 0;
		private int marginTop = 0;
		private int marginBottom = 0;
		private float shadowRadius = 0.0f;
		private float shadowDy = 0.0f;
		/**
		 * Fixed ARGB colour, opaque grey; unlike the other frame values, it is not read from
		 * resources.
		 */
		private int shadowColor = 0xFFAAAAAA;
		//==constructor:==
		FolderAdapter(Resources res) {
			// Margins are read as pixel sizes and shadow values as raw dimensions, once per
			// adapter, so getView does not look them up for each row.
			marginHorizontal = res.getDimensionPixelSize(R.dimen.list_item_img_folder_margin_h);
			marginTop = res.getDimensionPixelSize(R.dimen.list_item_img_folder_margin_top);
			marginBottom = res.getDimensionPixelSize(R.dimen.list_item_img_folder_margin_bottom);
			shadowRadius = res.getDimension(R.dimen.list_item_img_folder_shadow_radius);
			shadowDy = res.getDimension(R.dimen.list_item_img_folder_shadow_dy);
		}

		@Override
		public int getCount() {
			// With no provider the list shows no rows.
			return (dataProvider != null) ? dataProvider.getFolderCount() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			//inflator:
			if (inflater == null) {
				inflater = LayoutInflater.from(parent.getContext());
			}

			//view holder map:
			if (thumbnailCache == null) {
				// Created lazily on the first row. It maps each inflated row view to its holder,
				// so recycled rows skip findViewById.
				thumbnailCache = new ViewDataMap<FolderViewHolder>();
			}
			//init view and holder:
			FolderViewHolder holder;
			if (view == null) {
				//init view:
				view = inflater.inflate(R.layout.list_item_img_folder, parent, false);
				// The shadow frame is applied only when a row is inflated, so recycled rows keep
				// the one they already have.
				ViewUtils.setBackground(view, new ShadowRectDrawable(
						marginHorizontal, marginTop, marginHorizontal, marginBottom,
						shadowRadius, shadowDy, shadowColor
				));
				
				//init holder:
				holder = new FolderViewHolder(view);
				//view holder:
				thumbnailCache.put(view, holder);
			} else {
				// Works because every view this adapter recycles was added to the map when it was
				// inflated.
				holder = thumbnailCache.get(view);
			}

			//set values:
			final ImageFolderSet imageSet = new ImageFolderSet(dataProvider.getFolderSet(position));
			
			//set label:
			String name = imageSet.getFolderName();
			holder.label.setText(name);
			//set path:
			holder.path.setText(imageSet.getFolderPath());
			//set icon:
			folderIconLoader.showImage(holder.icon, new String(imageSet.subtitle), position);
			
			return view;
		}
		
	}
	
	public interface FolderCallback {
		public void onFolderClicked(int index);
	}
	
	final class FolderClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (callback != null) {
				// Passes the raw row position as the folder index, the same index used by
				// getFolderSet.
				callback.onFolderClicked(position);
			}
		}
	}
	
	public interface FolderDataProvider {
		public int getFolderCount();
		public ImageFolderSet getFolderSet(int index);
	}
	
	/*-********************************
	 * fields
	 */
	//component items:
	//view holders:
	private ViewDataMap<FolderViewHolder> thumbnailCache = null;
	//image loader:
	private ListImageLoader folderIconLoader = null;
	private ListView listView = null;
	//data:
	private int iconLength = 0;
	private FolderAdapter adapter = null;
	private FolderClickListener clickListener = null;
	//callbacks:
	private FolderCallback callback = null;
	private FolderDataProvider dataProvider = null;

	//--------- Ad -----------

	private AdSourceProvider adProvider = null;
	private BannerAdLoader adManager = null;

	/*-********************************
	 * life cycle
	 */

	/*- attach -*/
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		//callback:
		callback = (context != null && FolderCallback.class.isInstance(context)) ? (FolderCallback) context : null;

		//data:
		dataProvider = (context != null && FolderDataProvider.class.isInstance(context)) ? (FolderDataProvider) context : null;

		//--------- Ad -----------

		adProvider = (context != null && AdSourceProvider.class.isInstance(context)) ? (AdSourceProvider) context : null;
	}
	
	/*- create view -*/
	//inflates layout
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		DebugLog.verboseFlow("onCreateView()...");
		
		final View rootView = inflater.inflate(R.layout.fragment_image_folder_list, container, false);
		
		//title bar:
		BackTitleBar titleBar = new BackTitleBar(rootView.findViewById(R.id.title_bar_1__back_key_1_line_label));
		titleBar.setBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		titleBar.setTitle(R.string.image_folder_list);

		//list view:
		listView = (ListView) rootView.findViewById(R.id.image_folder_list_view__folder_list);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
		//icon length:
		Resources res = getResources();
		iconLength = res.getDimensionPixelSize(R.dimen.folder_image_length);
		//click listener:
		clickListener = new FolderClickListener();
		listView.setOnItemClickListener(clickListener);

		//doInit():
		if (dataProvider != null
			&& dataProvider.getFolderCount() >= 0
			) {
			DebugLog.verboseFlow("FolderListFragment.doInit()...");
			
			//adapter:
			adapter = new FolderAdapter(res);
			listView.setAdapter(adapter);
			//image loader:
			folderIconLoader = new ListImageLoader(listView, adapter, iconLength);
		}
//=========== Ad ============
		Bundle args = getArguments();
		// Missing arguments count as non-pro, so ads can still appear.
		final boolean isPro = (args != null) ? args.getBoolean("isPro", false) : false;
		final BannerAdLoader.BannerConfig mBannerConfig;
		// Pro mode or a host without AdSourceProvider means no config, so adManager stays null and
		// every later ad call is skipped.
		if (!isPro && adProvider != null) {
			mBannerConfig = adProvider.getConfig();
		} else {
			mBannerConfig = null;
		}
		if (mBannerConfig != null) {
			final RelativeLayout adViewContainer = (RelativeLayout) rootView.findViewById(R.id.ad_view_container);
			final boolean isAdOn = adProvider.isEnabled();
			adManager = new BannerAdLoader(adViewContainer, mBannerConfig, isAdOn);
		}
//=========== Ad ============
		return rootView;
	}

	/*- resume -*/
	@Override
	public void onResume() {
		super.onResume();

//=========== Ad ============
		if (adManager != null) {
			adManager.resume();
		}
//=========== Ad ============
	}
	
	/*- paused -*/
	@Override
	public void onPause() {
		//--------- Ad -----------
		if (adManager != null) adManager.pause();
		super.onPause();

	}
	
	/*- destroyed -*/
	@Override
	public void onDestroy() {
		DebugLog.verboseFlow("onDestroy()...");
		DebugLog.verbose("CheckImg", "FolderListFragment.onDestroy()...mFolderIconUtil == null ? "+(folderIconLoader == null));
		
		//release memory:
		if (folderIconLoader != null) {
			folderIconLoader.release();
		}
		folderIconLoader = null;
		//view data map:
		if (thumbnailCache != null) {
			// Drops the stored row holders along with the released thumbnails.
			thumbnailCache.clear();
		}

//=========== Ad ============

		if (adManager != null) {
			adManager.destroy();
		}

//=========== Ad ============
		
		super.onDestroy();

	}
	
	
	/*- detached -*/
	@Override
	public void onDetach() {
		
		
		super.onDetach();
	}

	/*- create -*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
	}
	
	/*-********************************
	 * activity methods
	 */
	public void stopAd() {
//=========== Ad ============
		if (adManager != null) {
			// Lets the host stop the banner loader; it does nothing when no ad was set up.
			adManager.stop();
		}
//=========== Ad ============
	}
	
	/*-********************************
	 * for back key
	 */
	@Override
	protected int getCloseType() {
		return 200;
	}
}
