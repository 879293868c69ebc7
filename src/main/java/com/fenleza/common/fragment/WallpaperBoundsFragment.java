/*
 * Shows a panel with a status bar toggle, an optional system bar toggle and a close button.
 * newInstance stores the initial visibility and checked states in plain fields, and onCreateView
 * applies them to the buttons. Each toggle flips its button's selected state and reports the new
 * value to the host activity, but only if the activity implements ToggleListener. The close button
 * goes through the base class's onBackPressed.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenleza.common.icons.CheckedPageIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.RotatedRectCrossIcon;
import com.fenleza.wps.R;

public class WallpaperBoundsFragment extends BaseBackToCloseFragment {
	//a. interfaces
	public interface ToggleListener{
		void onStatusBarToggled(boolean statusBarChecked);
		void onSystemBarToggled2(boolean systemBarChecked);
	}

	//b. constructor
	public WallpaperBoundsFragment() {
		super();
	}

	public static WallpaperBoundsFragment newInstance(
					final boolean showSystemBar
					, final boolean checkedStatusBar
					, final boolean checkedSystemBar
			) {
		final WallpaperBoundsFragment fragment = new WallpaperBoundsFragment();
		// These are plain fields, not arguments, so a fragment recreated through the no-argument
		// constructor starts with every flag false.
		fragment.showSystemBar = showSystemBar;
		fragment.statusBarSelected = checkedStatusBar;
		fragment.systemBarSelected = checkedSystemBar;

		return fragment;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);

		// The listener stays null unless the host activity implements ToggleListener. In that case
		// the toggles only change their own appearance.
		toggleListener = (context!=null) ?
					((ToggleListener.class.isInstance(context)) ?
							(ToggleListener) context : null) : null;
	}

	//customize a view for the UI
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(
				R.layout.fragment_wallpaper_bounds
				, container
				, false
		);

		//case 1: status bar (switch on/off)
		statusBarButton = (ImageView) rootView.findViewById(R.id.btn_status_bar);
		final IconStateDrawable statusBarIconStateDrawable
				= new IconStateDrawable(
						new CheckedPageIcon(1),
						new CheckedPageIcon(1),
						new CheckedPageIcon(0),
						0.9f, 0.765f, 0.9f
		);
		statusBarButton.setImageDrawable(statusBarIconStateDrawable);
		statusBarButton.setOnClickListener(
				new ImageView.OnClickListener() {
					@Override
					public final void onClick(View v) {
						// The state is flipped before the listener call, so the listener receives
						// the new checked value.
						statusBarButton.setSelected(!statusBarButton.isSelected());
						statusBarButton.invalidate();

						if (toggleListener!=null) { toggleListener.onStatusBarToggled(statusBarButton.isSelected()); }
					}
				}
		);
		// Setting the selected state directly does not fire the click listener, so the initial
		// state is never reported to the host.
		statusBarButton.setSelected(statusBarSelected);

		//case 2: system bar (switch on/off)
		if (showSystemBar) {
			// The system bar row is made visible only here. When showSystemBar is false,
			// systemBarButton stays null.
			final View systemBarCheckLayer = rootView.findViewById(R.id.system_bar_check_layer);

			systemBarCheckLayer.setVisibility(View.VISIBLE);

			//- system bar -
			systemBarButton = (ImageView) rootView.findViewById(R.id.btn_system_bar);
			final IconStateDrawable systemBarIconStateDrawable
					= new IconStateDrawable(
					new CheckedPageIcon(1),
					new CheckedPageIcon(1),
					new CheckedPageIcon(0),
					0.9f, 0.765f, 0.9f
			);
			systemBarButton.setImageDrawable(systemBarIconStateDrawable);
			systemBarButton.setOnClickListener(
					new ImageView.OnClickListener() {
						@Override
						public final void onClick(View v) {
							systemBarButton.setSelected(!systemBarButton.isSelected());
							systemBarButton.invalidate();

							if (toggleListener!=null) { toggleListener.onSystemBarToggled2(systemBarButton.isSelected()); }
						}
					}
			);
			// Restores the checked state passed to newInstance, again without notifying the
			// listener.
			systemBarButton.setSelected(systemBarSelected);
		}

		//case last: close button (common)
		final ImageView closeButton = (ImageView) rootView.findViewById(R.id.btn_close);
		final RotatedRectCrossIcon normalIcon = new RotatedRectCrossIcon();
		// The normal and pressed icons differ only in color, a darker grey at rest and a lighter
		// grey while pressed.
		normalIcon.setColor(0xff555555);
		final RotatedRectCrossIcon pressedIcon = new RotatedRectCrossIcon();
		pressedIcon.setColor(0xff888888);
		final IconStateDrawable closeIconStateDrawable
				= new IconStateDrawable(
						normalIcon,
						pressedIcon,
						new RotatedRectCrossIcon(),
						0.7f, 0.595f, 0.7f
		);
		closeButton.setImageDrawable(closeIconStateDrawable);
		closeButton.setOnClickListener(
				new ImageView.OnClickListener() {
					@Override
					public final void onClick(final View v) {
						// Closes through the back-handling of BaseBackToCloseFragment, the same
						// path as the system back key.
						onBackPressed();
					}
				}
		);

		return rootView;
	}

	@Override public final void onDestroy() { super.onDestroy(); }
	@Override public final void onPause() { super.onPause(); }
	@Override public final void onResume() { super.onResume(); }

	//UI interaction
	@Override
	protected final int getCloseType() {
		// The value returned here is handed to BaseBackToCloseFragment.
		return 0;
	}

	//information
	private boolean showSystemBar = false;
	private boolean statusBarSelected = false;
	private boolean systemBarSelected = false;

	//- UI -
	private ImageView statusBarButton = null;
	private ImageView systemBarButton = null;

	//- listeners -
	private ToggleListener toggleListener = null;
}
