// Stand-in for the NewPipe extractor (org.schabi.newpipe.extractor), which no registry serves: its entry point.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.Localization;

/**
 * Holds the Downloader every page fetch goes through. The stand-in site has one language, so the
 * localization is taken and not used.
 */
public final class NewPipe {
    private static Downloader downloader;

    private NewPipe() {
    }

    public static void init(Downloader d, Localization localization) {
        downloader = d;
    }

    public static Downloader getDownloader() {
        return downloader;
    }
}
