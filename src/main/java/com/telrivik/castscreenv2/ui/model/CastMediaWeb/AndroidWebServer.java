/*
 * Runs the browser receiver as two servers. NanoHTTPD, on the constructor's port, serves files
 * from assets/web, and start also starts the WebSocket server on 1573. stop is not overridden, so
 * onCastIconClick stops both servers itself.
 */
package com.telrivik.castscreenv2.ui.model.CastMediaWeb;

import com.telrivik.castscreenv2.ui.application.App;

import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the receiver page (assets/web) that a TV, PC or console browser opens at
 * "http://ip:1572"; the page talks to clientWebSocketServer on port 1573.
 */
public class AndroidWebServer extends NanoHTTPD {
    public static final int WEB_SOCKET_PORT = 1573;

    public ClientWebSocketServer clientWebSocketServer = new ClientWebSocketServer(WEB_SOCKET_PORT);

    public AndroidWebServer(int port) {
        super(port);
    }

    @Override
    public void start() throws IOException {
        super.start();
        clientWebSocketServer.start();
    }

    @Override
    public Response serve(IHTTPSession session) {
        // The root maps to index.html, so "/" and "/index.html" return the same page.
        String path = "/".equals(session.getUri()) ? "/index.html" : session.getUri();
        try {
            InputStream page = App.applicationContext.getAssets().open("web" + path);
            // Chunked, because an asset stream's length is not known up front; a missing asset
            // throws IOException and becomes a 404.
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(path), page);
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + path);
        }
    }
}
