package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * STAND-IN for AdMob's ad request (play-services-ads), not the real SDK: no ad server reads it, so
 * it carries nothing.
 */
public final class AdRequest {
	/** the request got no ad */
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	public static final class Builder {
		/** extras for a mediation adapter, e.g. AdMobAdapter's "npa" (non-personalized ads) */
		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
