/*
 * Hosts BaseActivity in a subclass with one FrameLayout container and a prompt dialog for id 1
 * only. The test adds, replaces, hides and removes plain fragments by tag through the activity's
 * helpers. It runs executePendingTransactions before each check of the FragmentManager. It then
 * shows dialogs by id and looks for a fragment tagged "DialogTag".
 */
package com.fenleza.common.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.fenleza.common.util.Dialogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** BaseActivity adds, replaces and takes out fragments by tag, and shows its dialogs by id. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	public static final class Host extends BaseActivity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			FrameLayout container = new FrameLayout(this);
			container.setId(CONTAINER);
			setContentView(container);
		}

		@Override
		protected DialogFragment createDialog(int id) {
			// Any id other than 1 gets null, so showDialogById(2) has no dialog to add.
			return id == 1 ? Dialogs.PromptDialogFragment.newInstance("title", "message") : null;
		}
	}

	/**
	 * Id given to the host's FrameLayout; fragments are added into it.
	 */
	static final int CONTAINER = 0x7f0a7777;

	@Test
	public void fragmentsAreAddedReplacedAndRemovedByTag() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		FragmentManager fm = host.getSupportFragmentManager();

		Fragment first = new Fragment(), second = new Fragment(), other = new Fragment();
		host.addFragment(first, CONTAINER, "page");
		host.addFragment(other, CONTAINER, "other");
		fm.executePendingTransactions();
		assertSame(first, fm.findFragmentByTag("page"));

		// Adding under a tag already in use replaces the earlier fragment, so first no longer has
		// a manager.
		host.addFragmentWithAnim(second, CONTAINER, "page", 100);
		fm.executePendingTransactions();
		assertSame(second, fm.findFragmentByTag("page"));
		assertNull(first.getFragmentManager());

		// After pending transactions run, no fragment remains under "page".
		host.hideFragmentByTag("page", 200);
		// The null and unknown tags in the array cause no failure; "other" is removed.
		host.removeFragments(new String[] {null, "missing", "other"});
		fm.executePendingTransactions();
		assertNull(fm.findFragmentByTag("page"));
		assertNull(fm.findFragmentByTag("other"));

		host.showDialogById(1);
		fm.executePendingTransactions();
		assertNotNull(fm.findFragmentByTag("DialogTag"));
		// Showing id 2 leaves nothing under "DialogTag", so the id 1 dialog is gone as well.
		host.showDialogById(2);
		fm.executePendingTransactions();
		assertNull(fm.findFragmentByTag("DialogTag"));
	}
}
