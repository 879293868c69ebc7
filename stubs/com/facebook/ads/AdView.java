package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * STAND-IN for Facebook Audience Network's banner view (audience-network-sdk), not the real SDK: no
 * ad server is reached and no ad ever fills, so each loadAd ends in onError(this, AdError.NO_FILL)
 * on the main thread.
 */
public class AdView extends FrameLayout implements Ad {
	private AdListener adListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		final AdListener listener = adListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
		}
	}

	public void destroy() {
		adListener = null;
	}
}
