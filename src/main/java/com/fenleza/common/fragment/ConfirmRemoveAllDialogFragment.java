/*
 * Asks the user to confirm removing all selected images, in an AlertDialog whose body is a
 * DialogLayout with a title and a message. The host activity is picked up as ConfirmListener in
 * onAttach. The positive button closes the dialog and then calls onRemoveAllConfirmed, while the
 * negative button only closes it.
 */
package com.fenleza.common.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.wps.R;

public final class ConfirmRemoveAllDialogFragment extends android.support.v4.app.DialogFragment {

//functional fields
    private ConfirmListener listener = null;

//system callback methods
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Holds the host only when it implements ConfirmListener; otherwise the field is null.
        listener = (
                context != null
                        && ConfirmListener.class.isInstance(context)
        ) ? (ConfirmListener) context : null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final android.support.v4.app.FragmentActivity parentActivity = getActivity();
        // The DialogLayout supplies the dialog's whole content view, in place of the builder's own
        // title and message.
        final DialogLayout dialogView = new DialogLayout(parentActivity, 0);
        dialogView.setTitle(R.string.remove_all);
        dialogView.setMessage(R.string.dialog_message__remove_all_selected_images);

        return new AlertDialog.Builder(parentActivity)
            .setView(dialogView)
            .setPositiveButton(
                    R.string.yes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before the callback, so the host acts on the
                            // confirmation while the dialog is already closing.
                            dialog.dismiss();
                            listener.onRemoveAllConfirmed();
                        }
                    }
            )
            .setNegativeButton(
                    R.string.no,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // Declining sends no callback, so the host hears nothing when the user
                            // answers no.
                            dialog.dismiss();
                        }
                    }
            )
            .create();
    }

//interface
    public interface ConfirmListener {
        void onRemoveAllConfirmed();
    }
}
