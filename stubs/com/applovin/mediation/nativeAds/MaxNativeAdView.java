// Stands in for AppLovin MAX's MaxNativeAdView: the view a loaded MAX native ad is rendered into (none is ever loaded here).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
    }
}
