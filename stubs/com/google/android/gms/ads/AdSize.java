package com.google.android.gms.ads;

/**
 * STAND-IN for AdMob's banner sizes (play-services-ads), not the real SDK: only the size the code
 * asks for.
 */
public final class AdSize {
	/** full screen width, height chosen by the screen */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
