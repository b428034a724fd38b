/*
 * Turns the Retrofit instance from MessageClient into an ApiService; each call creates a new
 * proxy.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online.network;

import retrofit2.Retrofit;

public class MessageAPI {

    public static ApiService getService() {
        Retrofit mRetrofit = MessageClient.getmRetrofitClient();
        return mRetrofit.create(ApiService.class);
    }

}
