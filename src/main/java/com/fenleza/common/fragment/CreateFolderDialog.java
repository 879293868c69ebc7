/*
 * Shows a create-folder dialog and hands the typed name to the host. newInstance stores a dialog
 * id in the arguments, and onAttach keeps the host as a FolderNameListener when it implements that
 * interface. onCreateDialog builds an AlertDialog around a DialogLayout editor only for id 100.
 * Pressing OK dismisses the dialog and passes the editor text to the listener.
 */
package com.fenleza.common.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.wps.R;

public final class CreateFolderDialog extends DialogFragment {
    public static CreateFolderDialog newInstance(int dialogId) {
        Bundle args = new Bundle();
        args.putInt("DialogId", dialogId);
        CreateFolderDialog dialog = new CreateFolderDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /* nested types
     */
    public interface FolderNameListener {
        void onNameEntered(String name);
    }

    /**
     * Stays null when the host context does not implement FolderNameListener; the OK handler then
     * drops the entered name.
     */
    private FolderNameListener listener = null;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        listener = (context != null
                && FolderNameListener.class.isInstance(context)
        ) ?
                (FolderNameListener) context
                : null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final FragmentActivity activity = getActivity();
        // A missing argument yields -1, which falls to the default branch.
        final int dialogId = args.getInt("DialogId", -1);
        switch (dialogId) {
            case 100:
                final DialogLayout propertyExport = new DialogLayout(activity, 3);
                propertyExport.setTitle(R.string.create_folder);
                return new AlertDialog.Builder(activity)
                        .setView(propertyExport)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (listener != null) {
                                    // The text is read at click time, after dismiss, and is passed
                                    // on unchanged, with no trimming or empty-name check here.
                                    listener.onNameEntered(propertyExport.getEditorContent());
                                }
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
            default:
                // Any id other than 100, including the -1 fallback, gets the DialogFragment's
                // default dialog.
                return super.onCreateDialog(savedInstanceState);
        }
    }
}
