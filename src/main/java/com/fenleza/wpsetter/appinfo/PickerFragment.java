/*
 * Picker base class whose ads depend on the stored consent status.
 */
package com.fenleza.wpsetter.appinfo;

import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.common.activity.ImagePickerActivity;
import com.fenleza.wpsetter.ads.AdsConsentManager;

public abstract class PickerFragment
				extends ImagePickerActivity
				implements AdSourceProvider
{
	// ========================================
	// DATAS
	// ========================================
	private ConsentManager	consentStatus	= null;

	// ========================================
	// ADS DELEGATE
	// ========================================
	@Override
	public final boolean isEnabled() {
		// The consent manager is looked up on first use and kept. Ads show only while consent is
		// personalized or unknown.
		consentStatus = consentStatus != null ? consentStatus : AdsConsentManager.getInstance(context);
		return consentStatus.isPersonalizedOrUnknown();
	}
}
