package com.telrivik.castscreenv2.ui.activity.online.youtube.util;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * The extractor's HTTP side, on OkHttp.
 */
public class DownloaderImpl extends Downloader {

    private static DownloaderImpl instance;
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
        okhttp3.Request call = new okhttp3.Request.Builder()
                .method(request.httpMethod(), null)
                .url(request.url())
                .build();
        try (okhttp3.Response response = client.newCall(call).execute()) {
            ResponseBody body = response.body();
            return new Response(response.code(), body != null ? body.string() : "");
        }
    }
}
