/*
 * Reports whether an ad source is enabled and supplies the BannerConfig that a BannerAdLoader
 * takes.
 */
package com.fenleza.ads.loader;

public interface AdSourceProvider {

    boolean isEnabled ();

    BannerAdLoader.BannerConfig getConfig ();


}
