/*
 * Holds what Gson reads from a photo's "id" and "image" JSON keys. The id has a setter, while the
 * Image can only be read after parsing.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A photo's id and its image URLs.
 */
public class Attributes {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private Image image;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Image getImage() {
        return image;
    }

}
