// Replacement for the unavailable device-casting SDK: an image (icon, album art) of a medium.
package com.telrivik.castscreenv2.ui.sdk.core;

public class ImageInfo {
    private final String url;

    public ImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
