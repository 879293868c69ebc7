package com.google.ads.mediation.admob;

/**
 * STAND-IN for AdMob's own mediation adapter (play-services-ads), not the real SDK: the code only
 * names its class, as the key of the network extras of an ad request.
 */
public final class AdMobAdapter {
	private AdMobAdapter() {
	}
}
