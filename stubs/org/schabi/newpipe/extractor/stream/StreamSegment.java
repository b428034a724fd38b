// Stand-in for the NewPipe extractor's StreamSegment (org.schabi.newpipe.extractor.stream), which no registry serves.
package org.schabi.newpipe.extractor.stream;

/**
 * A chapter of a video. Watch pages of the stand-in site declare none.
 */
public class StreamSegment {
}
