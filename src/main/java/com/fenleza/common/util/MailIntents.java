/*
 * Builds an ACTION_SENDTO intent with a mailto: URI for the given address.
 */
package com.fenleza.common.util;

import android.content.Intent;
import android.net.Uri;

public final class MailIntents {
	public static Intent newMailIntent(String emailAddress) {
    	Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+emailAddress));

		return intent;
	}			
}
