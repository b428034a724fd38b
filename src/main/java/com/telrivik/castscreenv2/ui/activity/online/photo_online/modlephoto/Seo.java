/*
 * Gson model for the "templates" member of the JSON; @Expose includes it when Gson is set to
 * respect that annotation.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Seo {

    @SerializedName("templates")
    @Expose
    private Templates templates;

    public Templates getTemplates() {
        return templates;
    }

    public void setTemplates(Templates templates) {
        this.templates = templates;
    }

}
