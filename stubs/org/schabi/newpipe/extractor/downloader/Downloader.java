// Stand-in for the NewPipe extractor's Downloader (org.schabi.newpipe.extractor.downloader), which no registry serves.
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

/**
 * The app supplies the HTTP side: the extractor hands it a Request and reads the Response.
 */
public abstract class Downloader {
    public abstract Response execute(Request request) throws IOException;
}
