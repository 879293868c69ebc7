package config;

import android.os.Environment;

import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.ads.loader.InterstitialAdLoader;

/**
 * This app's ad units: the banner units the screens hand to BannerAdLoader (network 0 AdMob,
 * 1 Facebook Audience Network), and in {@link Interstitials} the interstitial units the editor
 * screens hand to InterstitialAdLoader.
 */
public final class AppConfig extends BannerAdLoader.BannerConfig {

	/** the folder under the external storage that the editor screens save wallpapers in */
	public static final String IMAGE_FOLDER = Environment.DIRECTORY_PICTURES + "/Wallpapers";

	@Override
	public String getAdUnitId(int networkId) {
		switch (networkId) {
			case 0: return "wps-banner-admob";
			case 1: return "wps-banner-fan";
			default: return null;
		}
	}

	@Override
	public BannerAdLoader.BannerConfig cloneConfig() {
		return new AppConfig();
	}

	public static final class Interstitials extends InterstitialAdLoader.InterstitialConfig {

		@Override
		public String getAdUnitId(int networkId) {
			switch (networkId) {
				case 0: return "wps-interstitial-admob";
				case 1: return "wps-interstitial-fan";
				default: return null;
			}
		}

		@Override
		public InterstitialAdLoader.InterstitialConfig cloneConfig() {
			return new Interstitials();
		}
	}
}
