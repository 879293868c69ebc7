/*
 * Shows the finished collage as a full-screen wallpaper preview and passes the user's choices to
 * the hosting activity. The host supplies the bitmap, background color and feature check through
 * WallpaperSource, and it receives button events through WallpaperActionListener. Both are taken
 * from the context in onAttach only when the host implements them; otherwise they stay null and
 * every callback is skipped. newInstance stores two flags in the arguments, and onCreateView reads
 * them back to decide whether the save button and the footer appear. onBackPressed clears the
 * image view before closing, and resetState later collapses the save button and the footer.
 */
package com.fenleza.wpsetter.collage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.SandalIcon;
import com.fenleza.common.icons.SortIcon;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.IntSize;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.widget.ActionBarHolder;

public class CollageToWallpaperFragment extends BaseBackToCloseFragment {

	//********************
	//** listener 1: listener to MainActivity
	//********************
	public interface WallpaperActionListener {
		/**
		 * Receives the device flag passed to newInstance. It is read from the field at click time.
		 */
		public abstract void onBoundsToggled(boolean hasSystemBar);

		public abstract void onScrollingClicked();

		public abstract void onLeftButtonClicked();
		
		public abstract void onRightButtonClicked();
	}

	/**
	 * Read only in onCreateView and setupFooter. isFunctionsUsable chooses between the two-button
	 * footer and the one-button footer.
	 */
	public interface WallpaperSource {
		public abstract boolean isFunctionsUsable();

		public abstract Bitmap getCollageBitmap();

		public abstract int getBackgroundColor();
	}

	//** listener 2: private fields - listeners
	//* listener 2.1: listener to MainActivity
	private WallpaperSource				source = null;
	private WallpaperActionListener		actionListener = null;


	//* parent-view fields to be get/init in onCreateView
	//** view(1): title bar
	public ActionBarHolder		titleBar = null;
	//** view(2): collage view
	private ImageView			collageImage = null;
	//** view(3): footer bar
	private	ImgLabelBtnBar		footerBar = null;

	//* normal fields
	private boolean				hasSystemBar = false;


	//********************
	//** fragment manager
	//********************
	public static CollageToWallpaperFragment newInstance(
		boolean isDeviceWithSystemBar, boolean isAllFunctionsUsable)
	{
		//fragment
		CollageToWallpaperFragment fragment = new CollageToWallpaperFragment();
		
		//set arguments
		Bundle args = new Bundle();
		// These keys must match the strings read in onCreateView. A mismatch silently falls back
		// to false for that flag.
		args.putBoolean("isDeviceWithSystemBar", isDeviceWithSystemBar);
		args.putBoolean("isAllFunctionsUsable", isAllFunctionsUsable);
		fragment.setArguments(args);
		
		//return fragment
		return fragment;
	}
	

	//********************
	//** standard methods of fragment
	//********************
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		//listener/11
		source = (context != null && WallpaperSource.class.isInstance(context))
						?  (WallpaperSource) context : null;
		// Each interface is checked on its own, so a host may implement one without the other. An
		// interface the host does not implement leaves its field null.
		actionListener = (context != null && WallpaperActionListener.class.isInstance(context))
						?  (WallpaperActionListener) context : null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//** 1. inflate fragment-layout
		View v = inflater.inflate(R.layout.fragment_collage_to_wallpaper, container, false);
		
		//** 2. initialize view
		//Args
		Bundle arguments = getArguments();
		// Without arguments, for example when the fragment was not created through newInstance,
		// both flags fall back to false. That hides the save button and skips the footer setup.
		hasSystemBar =
			(arguments != null)
				?	arguments.getBoolean("isDeviceWithSystemBar", false)
				:	false
		;
		boolean isAllFunctionsUsable =
			(arguments != null)
				?	arguments.getBoolean("isAllFunctionsUsable", false)
				:	false
		;

		// title bar
		titleBar = new ActionBarHolder(v.findViewById(R.id.title_bar__x2wp));
		titleBar.titleLabel.setText(R.string.wallpaper);
		titleBar.setBackClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// The save button is reported as onLeftButtonClicked, and the apply button below as
		// onRightButtonClicked.
		titleBar.setSaveClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onLeftButtonClicked();
				}
			}
		});
		if (isAllFunctionsUsable) {
			titleBar.showSaveButton();
		}
		titleBar.setApplyClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					actionListener.onRightButtonClicked();
				}
			}
		});
		titleBar.setStyleSelectionClickListener(null);

		// collage image
		collageImage = (ImageView) v.findViewById(R.id.img_collage);
		
		// The footer is as wide as the display in pixels. Its height comes from the
		// footer_bar_height dimension, and the color is an opaque ARGB value.
		final Resources res = container.getResources();
		footerBar = (ImgLabelBtnBar) v.findViewById(R.id.footer_bar);
		footerBar.setSizeAndColor(
			new IntSize(
				res.getDisplayMetrics().widthPixels,
				res.getDimensionPixelSize(R.dimen.footer_bar_height)
			),
			0xFF253147
		);

		// content from the hosting activity
		if (source != null) {
			// The background color and the bitmap are applied only when the host implements
			// WallpaperSource. Otherwise the layout defaults remain and setupFooter is never
			// reached from here.
			v.findViewById(R.id.fragment_collage_to_wallpaper).setBackgroundColor(source.getBackgroundColor());
			collageImage.setImageBitmap(source.getCollageBitmap());

			if (isAllFunctionsUsable) {
				setupFooter();
			}
		}
		

		//** 3. return the fragment-layout-view
		return v;
	}

	
	//********************
	//** implemented abstract methods of BaseBackToCloseFragment
	//********************
	@Override
	public final int getCloseType() { return 200; }


	//********************
	//** override methods
	//********************
	// releases the collage bitmap from the image view before closing
	@Override
	public final void onBackPressed() {
		// The image view is null until onCreateView has run, so a back press before the view
		// exists goes straight to the superclass.
		if (collageImage != null) {
			collageImage.setImageBitmap(null);
		}
		
		super.onBackPressed();
	}
	

	//********************
	//** public methods
	//********************
	public final void resetState() {
		// Uses views assigned in onCreateView, so it needs the view to have been created. It sets
		// the footer's button count to zero and hides the save button.
		titleBar.hideSaveButton();
		footerBar.setBtnCount(0, false);
	}

	public final void setupFooter() {
		// source must already be set; onCreateView calls this only inside its source != null
		// check. With functions usable, the footer gets two buttons: index 0 is scrolling and
		// index 1 is bounds. Otherwise it gets one button at index 0 for bounds. The indices
		// passed to setBtnContent and setBtnClickListener stay below the count set just before.
		if (source.isFunctionsUsable()) {
			footerBar.setBtnCount(2, false);

			IconStateDrawable scrollingDrawable1 = new IconStateDrawable(
				new SandalIcon(), new SandalIcon(), new SandalIcon(),
				1, 0.85f, 1
			);
			IconStateDrawable boundsDrawable = new IconStateDrawable(
				new SortIcon(), new SortIcon(), new SortIcon(),
				1, 0.85f, 1
			);
			footerBar.setBtnContent(0, scrollingDrawable1, R.string.scrolling);
			footerBar.setBtnContent(1, boundsDrawable, R.string.bounds);

			footerBar.setBtnClickListener(0, new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (actionListener != null) {
						actionListener.onScrollingClicked();
					}
				}
			});
			footerBar.setBtnClickListener(1, new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (actionListener != null) {
						// hasSystemBar is read when the click happens, so it carries the value set
						// by the latest onCreateView.
						actionListener.onBoundsToggled(hasSystemBar);
					}
				}
			});

		} else {
			footerBar.setBtnCount(1, false);

			IconStateDrawable boundsDrawable = new IconStateDrawable(
				new SortIcon(), new SortIcon(), new SortIcon(),
				1, 0.85f, 1
			);
			footerBar.setBtnContent(0, boundsDrawable, R.string.bounds);

			footerBar.setBtnClickListener(0, new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (actionListener != null) {
						actionListener.onBoundsToggled(hasSystemBar);
					}
				}
			});
		}
	}


}// CollageToWallpaperFragment
