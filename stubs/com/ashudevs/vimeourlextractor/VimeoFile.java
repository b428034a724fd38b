// Stand-in for the Vimeo URL extractor's VimeoFile (com.ashudevs.vimeourlextractor), which no registry serves.
package com.ashudevs.vimeourlextractor;

/**
 * One progressive file of a video: its quality (e.g. "720p"), the video's title and its URL.
 */
public class VimeoFile {
    private final String quality;
    private final String filename;
    private final String url;

    public VimeoFile(String quality, String filename, String url) {
        this.quality = quality;
        this.filename = filename;
        this.url = url;
    }

    public String getQuality() {
        return quality;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl() {
        return url;
    }
}
