/*
 * Stand-in for the ad SDK, which is not rebuilt here: the callbacks of a native ad.
 * ___7 reports a loaded ad; the stand-in never calls $, G and a.
 */
package com.facebook.ads;

public interface NativeAdListener {

    void onError(Ad ad, AdError adError);

    void ___7(Ad ad);

    void $(Ad ad);

    void G(Ad ad);

    void a(Ad ad);
}
