/*
 * Stand-in for the ad SDK, which is not rebuilt here: the base of native ads.
 */
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        ALL
    }
}
