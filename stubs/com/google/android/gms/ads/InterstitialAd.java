package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for AdMob's interstitial ad (play-services-ads), not the real SDK: no ad ever fills, so
 * each loadAd ends in onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread and there is never
 * an ad to show.
 */
public final class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	/** The unit only matters to an ad server; the stand-in has none. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		final AdListener listener = adListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
		}
	}

	/** @return whether an ad has loaded: never, here */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad; with none loaded, nothing shows. */
	public void show() {
	}
}
