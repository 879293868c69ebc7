/*
 * Shows each dialog fragment on a FragmentActivity host that implements both listener interfaces
 * and records every callback as a string. It then checks button labels, Back handling and the
 * exact order of the reported calls. show() executes pending transactions so that getDialog
 * returns the created AlertDialog at once.
 */
package com.fenleza.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.fenleza.sku.SkuActionListener;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The prompts report their buttons to the host activity; only the plain prompt closes on Back. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	public static final class Host extends FragmentActivity
			implements Dialogs.PromptDialogFragment.PromptListener, SkuActionListener {
		/**
		 * Calls are logged in order so that one assertion at the end can check both which
		 * callbacks fired and their sequence.
		 */
		final List<String> calls = new ArrayList<>();
		@Override public void onPromptClosed(int requestCode) { calls.add("closed " + requestCode); }
		@Override public void onAction() { calls.add("upgrade"); }
	}

	private static AlertDialog show(Host host, DialogFragment dialog) {
		dialog.show(host.getSupportFragmentManager(), "DialogTag");
		// Without this the show transaction would not have run yet, and getDialog would not yet
		// return the dialog.
		host.getSupportFragmentManager().executePendingTransactions();
		return (AlertDialog) dialog.getDialog();
	}

	@Test
	public void promptsAndTrialLimitReportToTheHost() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();

		// A prompt with request code 7 ignores Back, and its single button is the negative one,
		// labelled with the given text.
		AlertDialog withCode = show(host, Dialogs.PromptDialogFragment.newInstance("t", "m", "Got it", 7));
		withCode.onBackPressed();
		assertTrue(withCode.isShowing());
		assertEquals("Got it", withCode.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		withCode.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Clicking it reports "closed 7" to the host.
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog plain = show(host, Dialogs.PromptDialogFragment.newInstance("t", "m"));
		assertEquals(host.getString(R.string.close), plain.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		plain.onBackPressed();
		// The plain prompt's close button is the positive one, and Back dismisses it without any
		// call to the host, since only two calls are logged in all.
		assertFalse(plain.isShowing());

		AlertDialog trial = show(host, new Dialogs.TrialLimitDialogFragment());
		trial.onBackPressed();
		// The trial-limit dialog also ignores Back; its positive button reports the upgrade
		// action.
		assertTrue(trial.isShowing());
		trial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(List.of("closed 7", "upgrade"), host.calls);
	}
}
