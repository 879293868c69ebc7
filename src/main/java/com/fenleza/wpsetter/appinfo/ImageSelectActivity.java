/*
 * Image picker screen that returns the user's selection to its caller and decides whether ads show
 * from the stored consent status. When the screen exits, the selected paths are put into a
 * RESULT_OK intent, and editor results (request 204) are passed to the base class handler.
 */
package com.fenleza.wpsetter.appinfo;

import android.app.Activity;
import android.content.Intent;

import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.collage.grid2.GridConstants;
import com.fenleza.common.activity.BaseImagePickerActivity;
import com.fenleza.wpsetter.ads.AdsConsentManager;

public abstract class ImageSelectActivity
				extends BaseImagePickerActivity
				implements AdSourceProvider
{
	// ========================================
	// DATAS
	// ========================================
	private ConsentManager	consentStatus	= null;

	// ========================================
	// ACTIVITY / LIFE CYCLE
	// ========================================
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1. do the base operations
		super.onActivityResult(requestCode, resultCode, data);
		// 2. handle the returned data
		if (requestCode == 204) {
			// The base class runs first, then only request 204 is passed to handleEditResult.
			handleEditResult(data);
		}
	}

	/**
	 * Prepares the result: this method triggers [setResult(Activity.RESULT_OK, intent)]
	 */
	@Override
	public final void onBeforeExit() {
		// This reply uses the same path-list key that HomeActivity reads when the editor returns.
		Intent feedback = new Intent();

		// selected images
		feedback.putStringArrayListExtra("selectedImegePathList", getSelectedPaths());

		setResult(Activity.RESULT_OK, feedback);
	}

	@Override
	public final int getMaxSelectedCount() {
		// The selection is capped at the largest collage grid size.
		return GridConstants.maxGridCount;
	}

	// ========================================
	// ADS DELEGATE
	// ========================================
	@Override
	public final boolean isEnabled() {
		// The consent manager is fetched once and cached. Ads are enabled when consent is
		// personalized or unknown.
		consentStatus = consentStatus != null ? consentStatus : AdsConsentManager.getInstance(context);
		return consentStatus.isPersonalizedOrUnknown();
	}
}
