// Stand-in for the NewPipe extractor's Request (org.schabi.newpipe.extractor.downloader), which no registry serves.
package org.schabi.newpipe.extractor.downloader;

public class Request {
    private final String httpMethod;
    private final String url;

    public Request(String httpMethod, String url) {
        this.httpMethod = httpMethod;
        this.url = url;
    }

    public String httpMethod() {
        return httpMethod;
    }

    public String url() {
        return url;
    }
}
