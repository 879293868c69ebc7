/*
 * Base for fragments that close by calling their host's DialogLauncher.show with themselves and
 * the subclass's getCloseType value. On attach it keeps the host only if it is a DialogLauncher.
 * Without such a host, onBackPressed does nothing.
 */
package com.fenleza.common.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.DialogLauncher;

/**
 * The base back-to-close Fragment
 *
 */
abstract public class BaseBackToCloseFragment extends Fragment {

	/*
	 * override
	 */

	protected DialogLauncher listener = null;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		listener = (context != null && DialogLauncher.class.isInstance(context)) ?
				(DialogLauncher) context : null;
	}

	//abstract interfaces
	protected abstract int getCloseType();

	/*
	 * close this fragment through the attached DialogLauncher
	 */
	public void onBackPressed() {
		if (listener != null) {
			DebugLog.verbose(
					"CheckFragment",
					"in BaseBackToCloseFragment.onBackPressed()... this = " + this
			);
			listener.show(this, getCloseType());
		}
	}
}
