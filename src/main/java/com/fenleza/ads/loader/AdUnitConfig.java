/*
 * Maps an ad network id to an ad unit id, where null means the network has no unit; hasAdUnit
 * turns that into a boolean.
 */
package com.fenleza.ads.loader;

public abstract class AdUnitConfig {

    /*
    ###Core
    */

    public abstract String getAdUnitId (int networkId);



    /*
    ###Convenience
    */

    public final boolean hasAdUnit (int adNetworkId) {
        return getAdUnitId(adNetworkId) != null;
    }



}
