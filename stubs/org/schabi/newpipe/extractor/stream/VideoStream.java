// Stand-in for the NewPipe extractor's VideoStream (org.schabi.newpipe.extractor.stream), which no registry serves.
package org.schabi.newpipe.extractor.stream;

public class VideoStream extends Stream {
    private final String resolution;
    private final int bitrate;

    public VideoStream(String url, String resolution, int bitrate) {
        super(url);
        this.resolution = resolution;
        this.bitrate = bitrate;
    }

    public String getResolution() {
        return resolution;
    }

    public int getBitrate() {
        return bitrate;
    }
}
