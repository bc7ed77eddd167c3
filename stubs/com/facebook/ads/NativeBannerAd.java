/*
 * Stand-in for the ad SDK's native banner ad, which is not rebuilt here. It asks no network:
 * loadAd answers on the main thread with a loaded ad whose texts are plain placeholders.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NativeBannerAd extends NativeAdBase {

    private final String placementId;
    private NativeAdListener listener;
    private View registeredView;
    private View.OnTouchListener touchListener;

    public NativeBannerAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdBodyText() {
        return "Ad for placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /** Clicks and touches on this view now belong to the ad. */
    public void registerViewForInteraction(View view) {
        registeredView = view;
        view.setOnTouchListener(touchListener);
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
        if (registeredView != null) {
            registeredView.setOnTouchListener(touchListener);
        }
    }

    /** Unregisters the view given to registerViewForInteraction. */
    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnTouchListener(null);
            registeredView = null;
        }
    }
}
