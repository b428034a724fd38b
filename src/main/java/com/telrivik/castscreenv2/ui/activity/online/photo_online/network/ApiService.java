/*
 * Retrofit interface with a single photo search call that returns an Example. The query parameters
 * carry paging, the search text and the filters, and three request headers are sent with it.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online.network;

import com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto.Example;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Retrofit leaves out query parameters whose value is null, so callers can pass null for
     * filters they do not use.
     */
    @GET("api/v3/search/photos")
    Call<Example> getData(
            @Query(value = "page") Integer page,
            @Query(value = "per_page") Integer limit,
            @Query(value = "query") String query,
            @Query(value = "orientation") String orientation,
            @Query(value = "size") String size,
            @Query(value = "color") String color,
            @Header("authority") String authority,
            @Header("secret-key") String secret_key,
            @Header("Cookie") String cookie
    );

}
