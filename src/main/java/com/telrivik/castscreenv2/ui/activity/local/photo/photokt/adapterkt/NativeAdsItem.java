/*
 * Holds an int type value together with a native ad, both set once in the constructor and exposed
 * as public fields.
 */
package com.telrivik.castscreenv2.ui.activity.local.photo.photokt.adapterkt;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdsItem {
    public int type;
    public NativeAd nativeAd;

    public NativeAdsItem(int type, NativeAd nativeAd) {
        this.type = type;
        this.nativeAd = nativeAd;
    }
}
