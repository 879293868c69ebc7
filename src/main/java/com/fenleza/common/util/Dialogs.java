/*
 * Holds DialogFragment subclasses for the app's confirmation, progress, prompt, trial-limit,
 * network, storage and update dialogs, plus two reusable button listeners. The fragments that
 * report choices find their callback in onAttach by checking whether the hosting Context
 * implements a nested listener interface. They keep that listener in a field and call it from
 * button handlers built in onCreateDialog. The non-progress dialogs put their title and message
 * into a DialogLayout used as the dialog view. The modal ones override onBackPressed to only log
 * and turn off both cancel and outside-touch, so only their buttons close them.
 */
package com.fenleza.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnKeyListener;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.fenleza.common.widget.DialogLayout;
import com.fenleza.sku.SkuActionListener;
import com.fenleza.wps.R;

public final class Dialogs {

    /**
     * Yes/No confirmation for cancelling. Yes dismisses the dialog and then calls onConfirmed on
     * the host; No only dismisses.
     */
    public static final class CancelConfirmationDialogFragment extends DialogFragment {
        /**
         * Set in onAttach from the host context. It stays null when the host does not implement
         * CancelConfirmationListener.
         */
        private CancelConfirmationListener listener = null;

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);
            // The cast runs only after isInstance has confirmed the host type. A host without the
            // interface leaves the field null instead of causing a ClassCastException.
            listener = (
                    context!=null
                            && CancelConfirmationListener.class.isInstance(context)
            ) ? (CancelConfirmationListener) context : null;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // onCreateDialog runs after onAttach, so listener is already resolved when the Yes
            // handler is built. The activity serves as the context for both the layout and the
            // builder.
            FragmentActivity activity = getActivity();
            DialogLayout layoutView = new DialogLayout(activity, 0);
            layoutView.setTitle(R.string.dialog_title__cancel_confirmation);
            layoutView.setMessage(R.string.dialog_message__cancel_confirmation);
            return new AlertDialog.Builder(activity)
                    .setView(layoutView)
                    .setPositiveButton(R.string.yes, new OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed before the host is told, so it is already
                            // closing while the host reacts.
                            dialog.dismiss();
                            listener.onConfirmed();
                        }
                    })
                    .setNegativeButton(R.string.no, new OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        /**
         * The host activity implements this to learn that the user chose Yes.
         */
        public interface CancelConfirmationListener {
            public void onConfirmed();
        }
    }

    /**
     * Same shape as the cancel confirmation, but with remove-item text and a
     * RemoveItemListener.onConfirm call on Yes.
     */
    public static final class RemoveItemDialogFragment extends DialogFragment {
        private RemoveItemListener listener = null;

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);
            // Resolved the same way as in the cancel confirmation: null unless the host implements
            // RemoveItemListener.
            listener = (
                    context!=null
                            && RemoveItemListener.class.isInstance(context)
            ) ? (RemoveItemListener) context : null;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            FragmentActivity activity = getActivity();
            DialogLayout layoutView = new DialogLayout(activity, 0);
            layoutView.setTitle(R.string.dialog_title__remove_item_confirm);
            layoutView.setMessage(R.string.dialog_message__remove_item_confirm);
            return new AlertDialog.Builder(activity)
                    .setView(layoutView)
                    .setPositiveButton(R.string.yes, new OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            listener.onConfirm();
                        }
                    })
                    .setNegativeButton(R.string.no, new OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        public interface RemoveItemListener {
            public void onConfirm();
        }
    }

    /**
     * Progress dialog shown while work is being processed. Its message is read from the localized
     * string resources.
     */
    public static final class ProcessingDialogFragment extends DialogFragment {
	    @Override
	    public final Dialog onCreateDialog(Bundle savedInstanceState) {
		    Context context = getActivity();
		    ProgressDialog dialog = new ProgressDialog(context);
		    dialog.setMessage(context.getResources().getString(R.string.dialog_message__processing));
		    // Only outside taps are blocked. setCancelable is not called, so the back key can
		    // still cancel it.
		    dialog.setCanceledOnTouchOutside(false);
		    return dialog;
	    }
    }

	/**
	 * Identical to the processing dialog except for its loading-data message.
	 */
	public static final class LoadingDialogFragment extends DialogFragment {
		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			Context context = getActivity();
			ProgressDialog dialog = new ProgressDialog(context);
			dialog.setMessage(context.getResources().getString(R.string.loading_data));
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}
	}

    /**
     * Message dialog with a configurable title, text and close label. When it has a request code
     * and a PromptListener host, it becomes modal and reports which prompt was closed.
     */
    public static final class PromptDialogFragment extends DialogFragment {
        private PromptListener listener = null;

        /**
         * Passes the sentinel label and request code -1. onCreateDialog turns these into the
         * localized close text and the non-modal dialog.
         */
        public static PromptDialogFragment newInstance(String title, String msg) {
            return newInstance(title, msg, DEFAULT_BTN_CLOSE_LABEL, -1);
        }

        /**
         * Stores all four values in the arguments Bundle so onCreateDialog can read them,
         * including after the fragment is recreated.
         */
        public static PromptDialogFragment newInstance(
                String title, String msg, String btnCloseLabel, int callerRequestCode) {
            PromptDialogFragment fragment = new PromptDialogFragment();
            Bundle args = new Bundle();
            args.putString(ARGS_KEY__TITLE, title);
            args.putString(ARGS_KEY__MSG, msg);
            args.putString(ARGS_KEY__BTN_CLOSE_LABEL, btnCloseLabel);
            args.putInt(ARGS_KEY__REQUEST_CODE, callerRequestCode);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);
            listener = (
                    context!=null
                            && PromptListener.class.isInstance(context)
            ) ? (PromptListener) context : null;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            FragmentActivity activity = getActivity();
            Bundle args = getArguments();
            // A missing title or message falls back to an empty string.
            String title = args.getString(ARGS_KEY__TITLE, "");
            String msg = args.getString(ARGS_KEY__MSG, "");
            String btnCloseLabel =
                    args.getString(ARGS_KEY__BTN_CLOSE_LABEL, DEFAULT_BTN_CLOSE_LABEL);
            // The sentinel is compared by value. For example, newInstance("T", "M") stores
            // "DefaultCloseLabel", which becomes getString(R.string.close); a caller passing "OK"
            // keeps "OK".
            if (btnCloseLabel.equals(DEFAULT_BTN_CLOSE_LABEL)) {
                btnCloseLabel = activity.getString(R.string.close);
            }
            // -1 is the no-request-code value used by the two-argument newInstance.
            final int requestCode = args.getInt(ARGS_KEY__REQUEST_CODE, -1);

            DialogLayout layoutView = new DialogLayout(activity, 0);
            layoutView.setTitle(title);
            layoutView.setMessage(msg);

            AlertDialog ad;
            // With a request code and a listener, the dialog can only be closed by its button.
            if (requestCode!=-1 && listener!=null) {
                // Overriding onBackPressed without calling super makes the back key only log
                // instead of dismissing.
                ad = new AlertDialog(activity) {
                    @Override
                    public final void onBackPressed() {
                        DebugLog.verbose("CheckFragmentBack", "promptDialog.onBackPressed()...");
                    }
                };

                ad.setView(layoutView);

                // The button sits in the negative slot and hands the stored request code back to
                // the host. For example, newInstance(t, m, label, 7) produces onPromptClosed(7).
                ad.setButton(DialogInterface.BUTTON_NEGATIVE, btnCloseLabel,
                        new OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                listener.onPromptClosed(requestCode);
                            }
                        });

                // Together with the back override, these leave the button as the only way out, so
                // onPromptClosed is not skipped.
                ad.setCancelable(false);
                ad.setCanceledOnTouchOutside(false);
            } else {
                // With no request code or no listener, the button only dismisses. The dialog is
                // not made non-cancelable, so the back key can still close it.
                ad = new AlertDialog.Builder(activity)
                        .setView(layoutView)
                        .setPositiveButton(btnCloseLabel,
                                new OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                ad.setCanceledOnTouchOutside(false);
            }

            return ad;
        }

        /**
         * The host implements this to be told which prompt closed, by the request code given to
         * newInstance.
         */
        public interface PromptListener {
            public void onPromptClosed(int requestCode);
        }

        /**
         * Sentinel stored when no label is given. onCreateDialog replaces it with the localized
         * close string.
         */
        private static final String DEFAULT_BTN_CLOSE_LABEL = "DefaultCloseLabel";

        /**
         * Bundle keys shared by newInstance and onCreateDialog. They must match on both sides.
         */
        private static final String ARGS_KEY__TITLE 			= "PromptTitle";
        private static final String ARGS_KEY__MSG 				= "PromptMsg";
        private static final String ARGS_KEY__BTN_CLOSE_LABEL 	= "BtnCloseLabel";
        private static final String ARGS_KEY__REQUEST_CODE 		= "RequestCode";
    }

	/**
	 * Modal notice that the trial limit was reached. Upgrade dismisses and calls onAction on the
	 * host's SkuActionListener; Cancel only dismisses.
	 */
	public static final class TrialLimitDialogFragment extends DialogFragment {
		private SkuActionListener listener = null;

		@Override
		public final void onAttach(Context context) {
			super.onAttach(context);
			listener = (context!=null && SkuActionListener.class.isInstance(context))
										? (SkuActionListener) context : null ;
		}

		@Override
		public final Dialog onCreateDialog(Bundle savedInstanceState) {
			Activity activity = getActivity();
			DialogLayout layoutView = new DialogLayout(activity, 0);
			layoutView.setTitle(R.string.trial_limit_reached_title_v0);
			layoutView.setMessage(R.string.trial_limit_reached_msg_v0);

			// Back presses only log, so the back key cannot close this dialog.
			AlertDialog ad = new AlertDialog(activity) {
				@Override
				public void onBackPressed() {
					DebugLog.verbose("CheckFragmentBack", "dialog.onBackPressed()...");
				}
			};
			ad.setView(layoutView);
			ad.setButton(
					DialogInterface.BUTTON_POSITIVE,
					activity.getString(R.string.upgrade),
					new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The null check lets a host without SkuActionListener still close the
							// dialog through Upgrade.
							if (listener != null) {
								listener.onAction();
							}
						}
					}
			);
			ad.setButton(
					DialogInterface.BUTTON_NEGATIVE,
					activity.getString(R.string.cancel),
					new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}
			);
			// With the back override, Upgrade and Cancel are the only ways to close it.
			ad.setCancelable(false);
			ad.setCanceledOnTouchOutside(false);

			return ad;
		}
	}

    /**
     * Connection-failure notice. Settings dismisses and opens the system wireless settings; Cancel
     * only dismisses.
     */
    public static final class NetworkErrorDialogFragment extends DialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            FragmentActivity activity = getActivity();
            DialogLayout layoutView = new DialogLayout(activity, 0);
            layoutView.setTitle(R.string.dialog_title__network_connection_fail);
            layoutView.setMessage(R.string.dialog_message__network_connection_fail);
            return new AlertDialog.Builder(activity)
                    .setView(layoutView)
                    .setPositiveButton(R.string.settings, new OpenSettingsClickListener(activity))
                    .setNegativeButton(R.string.cancel, new DismissClickListener())
                    .create();
        }
    }

    /**
     * No-external-storage notice that ends the host activity. Close dismisses the dialog and
     * finishes the activity.
     */
    public static final class NoExternalStorageDialogFragment extends DialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            final Activity activity = getActivity();
            DialogLayout layoutView = new DialogLayout(activity, 0);
            layoutView.setTitle(R.string.dialog_title__no_external_storage);
            layoutView.setMessage(R.string.dialog_message__insert_sd_card);
            AlertDialog ad = new AlertDialog.Builder(activity)
                    .setView(layoutView)
                    .setPositiveButton(R.string.close, new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            activity.finish();
                        }
                    })
                    .setOnKeyListener(new OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int which, KeyEvent keyEvent) {
                            // Runs for every key event that reaches the dialog. Returning false
                            // leaves the event unconsumed, so normal key handling still happens
                            // after finish is requested.
                            activity.finish();
                            return false;
                        }
                    })
                    .create();
            ad.setCanceledOnTouchOutside(false);
            return ad;
        }
    }

    /**
     * Modal notice that the app version is too old. Update and Cancel each dismiss and then report
     * the choice to the host's AppTooOldListener.
     */
    public static final class AppTooOldDialogFragment extends DialogFragment {
        private AppTooOldListener listener = null;

        @Override
        public final void onAttach(Context context) {
            super.onAttach(context);
            listener = (context!=null && AppTooOldListener.class.isInstance(context))
                                ? (AppTooOldListener) context : null ;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            Activity activity = getActivity();
            DialogLayout layoutView = new DialogLayout(activity, 0);
            layoutView.setTitle(R.string.dialog_title__app_too_old_to_use);
            layoutView.setMessage(R.string.dialog_message__app_too_old_to_use);

            // The back key only logs, which forces a choice between the two buttons.
            AlertDialog ad = new AlertDialog(activity) {
                @Override
                public void onBackPressed() {
                    DebugLog.verbose("CheckFragmentBack", "dialog.onBackPressed()...");
                }
            };
            ad.setView(layoutView);
            ad.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    activity.getString(R.string.update),
                    new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            listener.onUpdateClicked();
                        }
                    }
            );
            ad.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    activity.getString(R.string.cancel),
                    new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            listener.onCancelClicked();
                        }
                    }
            );
            // Outside taps are blocked as well, so the listener always hears which button was
            // chosen when the dialog closes.
            ad.setCancelable(false);
            ad.setCanceledOnTouchOutside(false);

            return ad;
        }

        /**
         * The host implements both methods: onUpdateClicked for the Update button and
         * onCancelClicked for Cancel.
         */
        public interface AppTooOldListener {
            void onUpdateClicked();
            void onCancelClicked();
        }
    }

    /** dismisses the dialog */
    public static final class DismissClickListener implements OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /** dismisses the dialog and opens the system's network settings */
    public static final class OpenSettingsClickListener implements OnClickListener {
        /**
         * The activity given at construction is the one used to launch the settings screen.
         */
        private final Activity activity;

        public OpenSettingsClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Opens the system wireless-settings screen through the
            // Settings.ACTION_WIRELESS_SETTINGS intent action.
            activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

}
