/*
 * Lets the NewPipe extractor make its HTTP calls through one shared OkHttpClient. init creates the
 * single instance once. execute turns each extractor Request into an OkHttp request with its
 * method, body and every header value. It then runs the call synchronously on the caller's thread
 * and passes the status code and the whole body text back in the extractor's Response.
 */
package com.telrivik.castscreenv2.ui.activity.online.youtube.util;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * The extractor's HTTP side, on OkHttp.
 */
public class DownloaderImpl extends Downloader {

    private static DownloaderImpl instance;
    /**
     * Built once in the constructor and reused for every call, so all calls share its connection
     * pool.
     */
    private final OkHttpClient client;

    private DownloaderImpl(OkHttpClient.Builder builder) {
        client = builder.build();
    }

    /**
     * The first call creates the one instance, from builder or, when it is null, a default
     * client. Later calls return that instance and ignore builder.
     */
    public static DownloaderImpl init(OkHttpClient.Builder builder) {
        if (instance == null) {
            instance = new DownloaderImpl(builder != null ? builder : new OkHttpClient.Builder());
        }
        return instance;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // With no data the body is null; OkHttp's method() throws for a POST without a body or a
        // GET with one.
        byte[] data = request.dataToSend();
        okhttp3.Request.Builder callBuilder = new okhttp3.Request.Builder()
                .method(request.httpMethod(), data != null ? okhttp3.RequestBody.create(null, data) : null)
                .url(request.url());
        // A header can hold several values; addHeader keeps them all, so a key with two values is
        // sent twice.
        for (Map.Entry<String, List<String>> header : request.headers().entrySet()) {
            for (String value : header.getValue()) {
                callBuilder.addHeader(header.getKey(), value);
            }
        }
        okhttp3.Request call = callBuilder.build();
        // try-with-resources closes the response after body.string() has read the whole body. A
        // missing body gives an empty string, and response headers are not passed on.
        try (okhttp3.Response response = client.newCall(call).execute()) {
            ResponseBody body = response.body();
            return new Response(response.code(), body != null ? body.string() : "");
        }
    }
}
