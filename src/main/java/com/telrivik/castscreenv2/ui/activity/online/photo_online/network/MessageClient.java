package com.telrivik.castscreenv2.ui.activity.online.photo_online.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MessageClient {

    private static Retrofit mRetrofitClient;

    /**
     * One client for the photo site, answers read by Gson and handed to callbacks on the main
     * thread, which update the screen. The system property
     * castscreen.photos.baseurl (e.g. http://127.0.0.1:8080/) points it at another host; a new
     * client is built when that setting changes.
     */
    public static Retrofit getmRetrofitClient() {
        String baseUrl = System.getProperty("castscreen.photos.baseurl", "https://www.pexels.com/");
        if (mRetrofitClient == null || !mRetrofitClient.baseUrl().toString().equals(baseUrl)) {
            mRetrofitClient = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return mRetrofitClient;
    }

}
