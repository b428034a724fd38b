/*
 * Wraps the "attributes" JSON object of one photo entry, which Gson fills in and which is exposed
 * only through its getter.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One photo of a search answer.
 */
public class Datum {

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

}
