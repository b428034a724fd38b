// Stand-in for the NewPipe extractor's AudioStream (org.schabi.newpipe.extractor.stream), which no registry serves.
package org.schabi.newpipe.extractor.stream;

public class AudioStream extends Stream {
    public AudioStream(String url) {
        super(url);
    }
}
