package com.facebook.ads;

/**
 * STAND-IN for Facebook Audience Network's banner sizes (audience-network-sdk), not the real SDK:
 * the two heights the code picks from.
 */
public final class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
	public static final AdSize BANNER_HEIGHT_90 = new AdSize();

	private AdSize() {
	}
}
