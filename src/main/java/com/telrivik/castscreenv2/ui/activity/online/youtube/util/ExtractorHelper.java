package com.telrivik.castscreenv2.ui.activity.online.youtube.util;

import org.schabi.newpipe.extractor.stream.StreamInfo;

import io.reactivex.rxjava3.core.Single;

public class ExtractorHelper {

    /**
     * Reads the streams of the video page at url when subscribed. The extractor reads one site
     * (serviceId 0) and keeps no cache, so every call loads the page and forceLoad changes nothing.
     */
    public static Single<StreamInfo> getStreamInfo(int serviceId, String url, boolean forceLoad) {
        return Single.fromCallable(() -> StreamInfo.getInfo(url));
    }
}
