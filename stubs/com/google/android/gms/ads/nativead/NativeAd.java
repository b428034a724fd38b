// Stands in for Google Mobile Ads' NativeAd: the assets of a loaded native ad (no ad network here, so none is ever made).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract Image getIcon();

    public abstract Double getStarRating();

    public abstract String getHeadline();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getBody();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
