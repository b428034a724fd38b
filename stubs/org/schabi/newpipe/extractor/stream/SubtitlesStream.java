// Stand-in for the NewPipe extractor's SubtitlesStream (org.schabi.newpipe.extractor.stream), which no registry serves.
package org.schabi.newpipe.extractor.stream;

public class SubtitlesStream extends Stream {
    public SubtitlesStream(String url) {
        super(url);
    }
}
