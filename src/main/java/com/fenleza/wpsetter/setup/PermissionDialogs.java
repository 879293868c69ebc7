/*
 * Shows a dialog saying a permission is required and offering either to install the app that
 * provides it or to close. The fragment builds the dialog in onCreateDialog from a DialogLayout
 * that carries a fixed title and message.
 */
package com.fenleza.wpsetter.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenleza.common.util.StoreLauncher;
import com.fenleza.common.widget.DialogLayout;
import com.fenleza.wps.R;

/*
 * Dialogs
 */
public final class PermissionDialogs {
	public static final class InstallPromptDialog extends DialogFragment {
		@Override
		public Dialog onCreateDialog(Bundle state) {
			// Captured once as final so the install listener can pass it to the store launcher.
			final Activity activity = getActivity();
			
			//create content view
			final DialogLayout dialogContentView = new DialogLayout(activity, 0);
			dialogContentView.setTitle(R.string.dialog_title__permission_required);
			dialogContentView.setMessage(R.string.dialog_message__permission_required);
			
			//install opens the store page of the required app
			return new AlertDialog.Builder(activity)
				.setView(dialogContentView)
				.setPositiveButton(
					R.string.install,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Opens the store page for the fixed package id; AlertDialog buttons
							// close the dialog after their listener runs, so no dismiss call is
							// needed here.
							StoreLauncher.AppStoreLinks.openAppPage(activity, "com.fenleza.wps");
						}
					}
				)
			    .setNegativeButton(
					R.string.close,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}
				)
				.create();
		}
	}
}
