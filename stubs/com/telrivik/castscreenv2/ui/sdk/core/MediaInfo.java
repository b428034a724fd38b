// Replacement for the unavailable device-casting SDK: a medium to cast (URL, MIME type, title, description, icon, subtitle).
package com.telrivik.castscreenv2.ui.sdk.core;

import java.util.Collections;
import java.util.List;

public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;
    private final String description;
    private final List<ImageInfo> images;
    private final SubtitleInfo subtitleInfo;

    private MediaInfo(Builder builder) {
        url = builder.url;
        mimeType = builder.mimeType;
        title = builder.title;
        description = builder.description;
        // One entry always, its url null when no icon was given.
        images = Collections.singletonList(new ImageInfo(builder.icon));
        subtitleInfo = builder.subtitleInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public SubtitleInfo getSubtitleInfo() {
        return subtitleInfo;
    }

    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;
        private String description;
        private String icon;
        private SubtitleInfo subtitleInfo;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder setSubtitleInfo(SubtitleInfo subtitleInfo) {
            this.subtitleInfo = subtitleInfo;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
