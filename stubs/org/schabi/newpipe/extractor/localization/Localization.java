// Stand-in for the NewPipe extractor's Localization (org.schabi.newpipe.extractor.localization), which no registry serves.
package org.schabi.newpipe.extractor.localization;

public class Localization {
    private final String languageCode;
    private final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }
}
