package com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a search answer: the photos found.
 */
public class Example {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

}
