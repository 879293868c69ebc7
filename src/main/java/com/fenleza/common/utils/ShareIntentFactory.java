package com.fenleza.common.utils;

import android.content.Intent;

/**
 * The plain-text share intent that share targets are listed for and sent.
 */
public final class ShareIntentFactory {
	public static Intent createShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		return intent;
	}
}
