package com.fenleza.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Ads on the stand-ins, where no ad fills: Facebook first, then AdMob, then AdMob's own retries,
 * and then nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

	static final class Banner extends BannerAdLoader.BannerConfig {
		@Override
		public String getAdUnitId(int networkId) {
			return networkId == 0 || networkId == 1 ? "unit" + networkId : null;
		}
		@Override
		public BannerAdLoader.BannerConfig cloneConfig() {
			return new Banner();
		}
	}

	static final class Interstitial extends InterstitialAdLoader.InterstitialConfig {
		@Override
		public String getAdUnitId(int networkId) {
			return networkId == 0 || networkId == 1 ? "unit" + networkId : null;
		}
		@Override
		public InterstitialAdLoader.InterstitialConfig cloneConfig() {
			return new Interstitial();
		}
	}

	/** @return how many ad callbacks ran until none was left */
	private int runAdCallbacks() {
		int n = 0;
		while (!mainLooper.isIdle() && n < 100) {
			mainLooper.runOneTask();
			n++;
		}
		return n;
	}

	@Test
	public void banner_fallsBackToAdMob_retriesThreeTimes_andLeavesTheContainerEmpty() {
		FrameLayout container = new FrameLayout(activity);
		BannerAdLoader loader = new BannerAdLoader(container, new Banner(), true);
		assertNotNull(loader.fbBannerView);
		assertNull(loader.adMobBannerView);

		mainLooper.runOneTask();
		assertNull(loader.fbBannerView);
		assertNotNull(loader.adMobBannerView);

		// AdMob fails once, then three retries fail
		assertEquals(4, runAdCallbacks());
		assertNull(loader.adMobBannerView);
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void stoppedBanner_startsNoOtherLoad() {
		BannerAdLoader loader = new BannerAdLoader(new FrameLayout(activity), new Banner(), false);
		loader.stop();
		mainLooper.idle();
		assertNull(loader.fbBannerView);
		assertNull(loader.adMobBannerView);
	}

	@Test
	public void interstitial_failsOverTheSameWay_andHasNothingToShow() {
		InterstitialAdLoader loader = new InterstitialAdLoader(activity, new Interstitial(), true);
		assertFalse(loader.showAd());
		// Facebook fails, AdMob fails once, then three retries fail
		assertEquals(5, runAdCallbacks());
		assertFalse(loader.showAd());
	}

	@Test
	public void bannerHeight_followsTheScreenNotTheFontScale() {
		// the default 470 dp high screen takes the 50 dp banner, whatever size the user's fonts are
		RuntimeEnvironment.setFontScale(1.3f);
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals(Math.round(50 * res.getDisplayMetrics().density), BannerAdLoader.getBannerHeightPx(res));
	}
}
