package com.facebook.ads;

/**
 * STAND-IN for Facebook Audience Network's interstitial listener (audience-network-sdk), not the
 * real SDK: the callbacks the code implements.
 */
public interface InterstitialAdListener extends AdListener {
	void onInterstitialDismissed(Ad ad);
}
