package com.facebook.ads;

/**
 * STAND-IN for Facebook Audience Network's ad listener (audience-network-sdk), not the real SDK:
 * the callbacks the code implements.
 */
public interface AdListener {
	void onError(Ad ad, AdError adError);

	void onAdLoaded(Ad ad);
}
