package com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The photo's URL. It may carry an "?auto..." query, which the cast screen cuts off.
 */
public class Image {

    @SerializedName("large")
    @Expose
    private String large;

    public String getLarge() {
        return large;
    }

}
