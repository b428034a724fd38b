package com.telrivik.castscreenv2.ui.model.screentopc;

import android.util.Log;

import com.telrivik.castscreenv2.ui.application.App;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Screen to a browser: "http://ip:8668" gives AppData's index page, "/image.jpg" the latest frame
 * (the idle frame until mirroring starts).
 */
public class HttpServer extends NanoHTTPD {
    private static final String TAG = "HttpServer";

    public HttpServer() {
        super(App.sAppInstance.getAppData().getServerPort());
    }

    /**
     * Called on the main thread at app start; a port in use is logged, not thrown.
     */
    @Override
    public void start() {
        try {
            super.start();
        } catch (IOException e) {
            Log.e(TAG, "Screen server not started", e);
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        AppData appData = App.sAppInstance.getAppData();
        if (!session.getUri().startsWith("/image.jpg")) {
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, appData.getIndexHtmlPage());
        }
        if (appData.getLatestJpeg() == null) {
            new NotifyImageGenerator(App.sAppInstance).addDefaultScreen();
        }
        byte[] jpeg = appData.getLatestJpeg();
        Response response = newFixedLengthResponse(Response.Status.OK, "image/jpeg", new ByteArrayInputStream(jpeg), jpeg.length);
        response.addHeader("Cache-Control", "no-cache");
        return response;
    }
}
