package com.google.android.gms.ads;

/**
 * STAND-IN for AdMob's ad listener (play-services-ads), not the real SDK: the callbacks the code
 * overrides, each doing nothing by default.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
