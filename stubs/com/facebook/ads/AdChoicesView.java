/*
 * Stand-in for the ad SDK, which is not rebuilt here: the small "AdChoices" mark of a native ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {

    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
        setText("AdChoices");
        setTextSize(10);
    }
}
