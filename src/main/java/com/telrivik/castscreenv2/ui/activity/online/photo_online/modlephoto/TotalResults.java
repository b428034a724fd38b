package com.telrivik.castscreenv2.ui.activity.online.photo_online.modlephoto;

/**
 * This class has no fields, so Gson reads nothing inside it.
 */
public class TotalResults {

}
