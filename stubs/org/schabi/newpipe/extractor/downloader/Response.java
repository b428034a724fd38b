// Stand-in for the NewPipe extractor's Response (org.schabi.newpipe.extractor.downloader), which no registry serves.
package org.schabi.newpipe.extractor.downloader;

public class Response {
    private final int responseCode;
    private final String responseBody;

    public Response(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int responseCode() {
        return responseCode;
    }

    public String responseBody() {
        return responseBody;
    }
}
