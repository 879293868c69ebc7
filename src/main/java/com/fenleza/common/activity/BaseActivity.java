/*
 * Gives its subclasses shared helpers for one replaceable toast, a single dialog slot kept under
 * the tag "DialogTag", fragment adds and removals, and activity start and finish, with every
 * transition played only when adsEnabled is true. onCreate fills context, resources and
 * adsEnabled, so the helpers that read them must run after it. Subclasses supply createDialog,
 * which showDialogById consults to decide whether to add, replace or dismiss the dialog in the
 * slot.
 */
package com.fenleza.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.widget.Toast;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ViewTransitions;
import com.fenleza.common.util.Dialogs.NetworkErrorDialogFragment;
import com.fenleza.common.util.Dialogs.NoExternalStorageDialogFragment;
import com.fenleza.common.util.Dialogs.ProcessingDialogFragment;
import com.fenleza.common.util.Dialogs.PromptDialogFragment;

public abstract class BaseActivity extends FragmentActivity {
	//fields
	public Context context = null;
	public Resources resources = null;
	
	/**
	 * Holds the last toast shown so that the next showToast call and onPause can cancel it; at
	 * most one toast from this activity is visible at a time.
	 */
	protected Toast toast = null;
	protected int toastYOffset = 0;
	protected int toastGravity = Gravity.BOTTOM;
	
	/**
	 * Taken from ViewTransitions.isAnimationEnabled() in onCreate; every playTransition call in
	 * this class is skipped while it is false.
	 */
	public boolean adsEnabled = false;
	
	//lifecycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//fill fields
		context = this;
		resources = context.getResources();
		
		adsEnabled = ViewTransitions.isAnimationEnabled();
	}
	
	@Override
	public void onPause() {
		//cancel pending toast
		if (toast != null) {toast.cancel();}
		super.onPause();
	}
	
	public final void showToast(int messageId, int duration) {
		if (toast != null) {toast.cancel();}
		toast = Toast.makeText(context, messageId, duration);
		toast.setGravity(toastGravity, 0, toastYOffset);
		toast.show();
	}
	
	/**
	 * Keeps one dialog in the slot: the old one is removed in the same transaction that
	 * dialog.show() commits, so the swap happens in a single step. Any exception thrown by show is
	 * logged and dropped, leaving no new dialog shown.
	 */
	public final void showDialogFragment2(DialogFragment dialog) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		
		Fragment prev = fm.findFragmentByTag("DialogTag");
		if (prev != null) {
			ft.remove(prev);
		}
		
		try {
			dialog.show(ft, "DialogTag");
		} catch (Exception e) {
			DebugLog.verbose("CheckException", "Exception happened in showDialogFragment()... e = " + e);
		}
	}
	
	public final void showInfoDialog() {
		showDialogFragment2(new ProcessingDialogFragment());
	}
	
	public final void showWarningDialog() {
		showDialogFragment2(new NetworkErrorDialogFragment());
	}
	
	public final void showSaveDialog() {
		showDialogFragment2(new NoExternalStorageDialogFragment());
	}
	
	public final void showMessageDialog(String title, String text) {
		showDialogFragment2(PromptDialogFragment.newInstance(title, text));
	}
	
	/** dismisses the dialog shown under the dialog tag */
	public final void dismissDialog() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment prev = fm.findFragmentByTag("DialogTag");
		// When no dialog is under the tag, no transaction is opened or committed.
		if (prev != null) {
			FragmentTransaction ft = fm.beginTransaction();
			ft.remove(prev);
			ft.commit();
		}
	}
	
	/** Add a new Fragment without animation */
	public final void addFragment(Fragment f, int containerViewId, String tag) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(containerViewId, f, tag);
		ft.commit();
	}

	/**
	 * Add a new Fragment in place of the one with the same tag,
	 * with animation if enabled
	 */
	public final void addFragmentWithAnim(Fragment fragment, int containerViewId, String tag, int type) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		
		// Any fragment already under the tag is removed in the same transaction, so the new one
		// takes its place instead of stacking.
		Fragment previousFragment = fm.findFragmentByTag(tag);
		if (previousFragment != null) {
			ft.remove(previousFragment);
		}

		if (adsEnabled) {
			// Passes type as the entering transition and 0 as the exiting one, set on the
			// transaction before add and commit.
			ViewTransitions.playTransition(ft, type, 0);
		}
		ft.add(containerViewId, fragment, tag);
		ft.commit();
	}
	
	/**
	 * Takes the fragment found under the tag out via hideFragment(); a missing tag does nothing.
	 */
	protected final void hideFragmentByTag(String fragmentTag, int type) {
		FragmentManager fm = getSupportFragmentManager();
		hideFragment(fm.findFragmentByTag(fragmentTag), type);
	}
	/**
	 * takes the given fragment out, with animation if enabled
	 */
	protected final void hideFragment(Fragment fragment, int type) {
		if (fragment != null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (adsEnabled) {
				// Mirrors addFragmentWithAnim: 0 for entering and type for exiting.
				ViewTransitions.playTransition(ft, 0, type);
			}
			ft.remove(fragment);
			ft.commit();
		}
	}

	/**
	 * remove all fragments that pass by parameter
	 */
	protected final void removeFragments(String[] tagArr) {
		// Batches every removal into one transaction that is opened lazily: null tags and tags
		// with no fragment are skipped, and nothing is committed if none match. For example, {"A",
		// null, "B"} with only "B" present removes just "B". commitAllowingStateLoss lets it
		// commit even after the activity state has been saved.
		if (tagArr.length > 0) {
			final FragmentManager fm = getSupportFragmentManager();
			Fragment f;
			final int MAX = tagArr.length;
			FragmentTransaction ft = null;
			for (int i = 0; i < MAX; i++) {
				String tag = tagArr[i];
				if (tag != null) {
					f = fm.findFragmentByTag(tag);
					if (f != null) {
						if (ft == null) {
							ft = fm.beginTransaction();
						}
						ft.remove(f);
					}
				}
			}
			if (ft != null) {
				ft.commitAllowingStateLoss();
			}
		}
	}
	
	public final void finishWithAnim(int opening, int closing) {
		finish();
		if (adsEnabled) {
			ViewTransitions.playTransition(this, opening, closing);
		}
	}
	
	public final void startActivityWithAnim(Intent intent, int requestCode) {
		// Always starts the activity for a result; the transition values 100 and 500 are the same
		// for every caller.
		startActivityForResult(intent, requestCode);
		if (adsEnabled) {
			ViewTransitions.playTransition(this,
					100,
					500);
		}
	}
	
	/** do show the dialog of id*
	 */
	protected final void showDialogById(int id) {
		// Chooses by the pair (prev, createDialog(id)). If both are present, the dialog is
		// replaced; if only prev is present, it is dismissed; if only the new dialog is present,
		// it is added; if neither is present, the method returns at once. In the show cases
		// dialog.show commits the transaction, and only the dismiss case commits explicitly. For
		// example, an open dialog with createDialog returning null is removed.
		FragmentManager fm = getSupportFragmentManager();
		Fragment prev = fm.findFragmentByTag("DialogTag");
		DialogFragment dialog = createDialog(id);
		
		if (prev == null && dialog == null) {return;}
		
		FragmentTransaction ft = fm.beginTransaction();
		
		try {
			if (prev != null && dialog != null) {//update
				ft.remove(prev);
				dialog.show(ft, "DialogTag");
			} else if (prev != null && dialog == null) {//dismiss
				ft.remove(prev);
				ft.commit();
			} else if (prev == null && dialog != null) {//add
				dialog.show(ft, "DialogTag");
			}
		} catch (Exception e) {
			DebugLog.verbose("CheckException", "Exception happened in showDialogFragment()... e = " + e);
		}
	}

	/**
	 * @return the dialog of id
	 */
	protected abstract DialogFragment createDialog(int id);
}
