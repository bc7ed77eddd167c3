/*
 * Stand-in for the ad SDK, which is not rebuilt here: the callbacks of a native ad.
 * onAdLoaded reports a loaded ad; the stand-in never calls onAdClicked, onLoggingImpression and
 * onMediaDownloaded.
 */
package com.facebook.ads;

public interface NativeAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
