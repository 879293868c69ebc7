/*
 * Offers a dialog of the screens a wallpaper may be applied to and reports the chosen screen id.
 * ScreenChooser builds a label adapter and a click listener from the same screenIds, which a
 * ScreenChooserHost can hand to the dialog. setScreenIds has to come before createAdapter and
 * createItemClickListener, since both read the ids when called.
 */
package com.fenleza.wps.screenpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.common.widget.StringToggleAdapter;
import com.fenleza.wps.R;

/**
 * The list of screens a wallpaper can be set on: 0 is the home screen, 1 the lock screen. The
 * caller sets the ids it offers before it shows the dialog.
 */
public final class ScreenChooser {

	/**
	 * Receives the chosen screen id, taken from screenIds, not a list position.
	 */
	public interface OnScreenSelectedListener {
		public void onScreenSelected(int screenId);
	}

	/**
	 * The dialog listing the screens; its host supplies the adapter and the click listener.
	 */
	public static final class ScreenChooserDialogFragment extends DialogFragment {

		private ScreenChooserHost host = null;

		public static interface ScreenChooserHost {
			public BaseAdapter getScreenAdapter(Context context);
			public AdapterView.OnItemClickListener getScreenItemClickListener();
		}

		public static ScreenChooserDialogFragment newInstance() {
			return new ScreenChooserDialogFragment();
		}

		@Override
		public final void onAttach(Context context) {
			super.onAttach(context);
			host = (context instanceof ScreenChooserHost) ? (ScreenChooserHost) context : null;
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			final FragmentActivity activity = getActivity();

			final DialogLayout layout = new DialogLayout(activity, 4);
			layout.setTitle(R.string.wallpaper);
			// The activity must implement ScreenChooserHost; host is null otherwise and is
			// dereferenced here.
			layout.setAdapter(host.getScreenAdapter(activity));

			final AlertDialog screenDialog = new AlertDialog.Builder(activity).setView(layout)
					.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					})
					.create();

			// Set after create() because the listener is passed the dialog itself, which exists
			// only once create() returns.
			layout.setOnItemClickListener(host.getScreenItemClickListener(), screenDialog);
			return screenDialog;
		}
	}

	private static final int SCREEN_HOME = 0;
	private static final int SCREEN_LOCK = 1;

	private final Resources resources;
	/**
	 * Defaults to the home screen alone, so without setScreenIds the list has one row.
	 */
	private int[] screenIds = new int[] {SCREEN_HOME};

	public ScreenChooser(Resources resources) {
		this.resources = resources;
	}

	public final void setScreenIds(int[] screenIds) {
		this.screenIds = screenIds;
	}

	public final BaseAdapter createAdapter(Context context) {
		String[] names = new String[screenIds.length];
		for (int i = 0; i < screenIds.length; i++) {
			// Any id other than 1 is labelled home screen, e.g. ids {0, 1} give the rows home
			// screen, lock screen.
			names[i] = resources.getString(screenIds[i] == SCREEN_LOCK ? R.string.lock_screen : R.string.home_screen);
		}
		return new StringToggleAdapter(names, context) {
			@Override
			public final boolean isItemOn(int index) {
				// No row is ever shown as switched on.
				return false;
			}
		};
	}

	public final AdapterView.OnItemClickListener createItemClickListener(final OnScreenSelectedListener listener) {
		// A later setScreenIds replaces the field, not this captured array, so the listener keeps
		// mapping positions by the ids it was built with.
		final int[] ids = screenIds;
		return new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onScreenSelected(ids[position]);
			}
		};
	}
}
