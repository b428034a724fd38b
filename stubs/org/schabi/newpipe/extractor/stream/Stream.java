// Stand-in for the NewPipe extractor's Stream (org.schabi.newpipe.extractor.stream), which no registry serves.
package org.schabi.newpipe.extractor.stream;

/**
 * One playable (or readable) URL a watch page declares.
 */
public abstract class Stream {
    private final String url;

    protected Stream(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
