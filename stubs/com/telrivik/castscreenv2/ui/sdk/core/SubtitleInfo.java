// Replacement for the unavailable device-casting SDK: a subtitle track sent along with a video.
package com.telrivik.castscreenv2.ui.sdk.core;

public class SubtitleInfo {
    private final String url;

    private SubtitleInfo(Builder builder) {
        url = builder.url;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private final String url;
        // Kept only on the builder: a DLNA renderer takes no label or language with the subtitle's address.
        private String label;
        private String language;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public SubtitleInfo build() {
            return new SubtitleInfo(this);
        }
    }
}
