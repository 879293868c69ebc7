/*
 * Builds one of two dialogs, chosen by an int id stored in the fragment's arguments: a wallpaper
 * list whose adapter and click listener come from the host activity, or a yes/no confirmation that
 * reports a yes back to the activity. onAttach picks up both callbacks by checking which
 * interfaces the attached context implements, so the activity has to implement the one its dialog
 * uses. Any other id falls back to the default DialogFragment dialog.
 */
package com.fenleza.wpsetter.color.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.wps.R;

public final class ColorDialogFragment extends DialogFragment {

	private WallpaperPickerHost             styleHost     = null;
	private OnDeleteConfirmListener deleteListener = null;
	//----------------------------------------------------------------------------------------------

	public static ColorDialogFragment newInstance(int dialogId) {
		// Keeping the id in the arguments Bundle rather than in a field lets it survive the system
		// recreating the fragment.
		Bundle args = new Bundle();
		args.putInt("DialogId", dialogId);
		ColorDialogFragment fragment = new ColorDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	//attach host
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Each callback stays null unless the context implements its interface.
		styleHost = context!=null && WallpaperPickerHost.class.isInstance(context)
				? (WallpaperPickerHost) context : null;
		deleteListener = context!=null && OnDeleteConfirmListener.class.isInstance(context)
				? (OnDeleteConfirmListener) context : null;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = this.getArguments();
		final FragmentActivity activity = this.getActivity();
		// A missing id reads as -1 and ends up in the default branch.
		int dialogId = args.getInt("DialogId", -1);
        switch (dialogId) {

		//wallpaper picker
		case 101: {
			DialogLayout dialogLayout = new DialogLayout(activity, 4);
			dialogLayout.setTitle(R.string.wallpaper);
			dialogLayout.setAdapter(styleHost.getAdapter());
			//only one interactive button
			AlertDialog alertDialog = new AlertDialog.Builder(activity)
					.setView(dialogLayout)
					.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public final void onClick(DialogInterface dialogInterface, int i) { dialogInterface.dismiss(); }
					})
					.create();
			// The listener is set after create() because it is passed the built AlertDialog.
			dialogLayout.setOnItemClickListener(styleHost.getItemClickListener(), alertDialog);
			return alertDialog;
		}

		//delete color confirmation
		case 103: {
			//------------------------------------layout
			final DialogLayout dialogLayout = new DialogLayout(activity, 0);
			dialogLayout.setTitle(R.string.delete);
			dialogLayout.setMessage(R.string.dialog_message__delete_color_confirmation);
			//-------------------------------------view
			AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(dialogLayout);
			/*
			 * positive button
			 */
			builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
				@Override
                public final void onClick(DialogInterface dialogInterface, int i) {
					//dismiss dialog
					dialogInterface.dismiss();

					// The dialog is dismissed first; the delete callback runs only when the
					// attached context implements OnDeleteConfirmListener.
					if (deleteListener!= null)
						deleteListener.onDeleteConfirmed();
				}
			});
			/*
			 * negative button
			 */
			builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialogInterface, int i) {
					//dismiss dialog
					dialogInterface.dismiss();
				}
			});
			return builder.create();
		}

		default:
			return super.onCreateDialog(savedInstanceState);
		}
	}

	/**
	 * Implemented by the host activity to supply the list content and item clicks for the
	 * wallpaper picker dialog.
	 */
	public interface WallpaperPickerHost {

		AdapterView.OnItemClickListener getItemClickListener();

		BaseAdapter getAdapter();

	}

	public interface OnDeleteConfirmListener {

		void onDeleteConfirmed();

	}
}
