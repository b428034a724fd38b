package com.telrivik.castscreenv2.ui.model.screentopc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telrivik.castscreenv2.R;

/**
 * Settings and shared state of the screen-to-browser stream: the server port, the JPEG quality,
 * the index page and the latest frame that HttpServer hands out.
 */
public class AppData {
    private final int mServerPort;
    private final int mJpegQuality;
    private String mIndexHtmlPage;
    private volatile byte[] mLatestJpeg;

    public AppData(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        mServerPort = Integer.parseInt(preferences.getString(context.getString(R.string.pref_key_server_port), "8668"));
        mJpegQuality = Integer.parseInt(preferences.getString(context.getString(R.string.pref_key_jpeg_quality), "80"));
    }

    /**
     * The page shows /image.jpg and asks for the next frame as soon as one has loaded.
     */
    public void initIndexHtmlPage(Context context) {
        mIndexHtmlPage = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<title>" + context.getString(R.string.app_name) + "</title>\n" +
                "<style>html,body{margin:0;height:100%;background:#000}" +
                "img{width:100%;height:100%;object-fit:contain}</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<img id=\"screen\" src=\"/image.jpg\" alt=\"\">\n" +
                "<script>\n" +
                "var picture = document.getElementById(\"screen\");\n" +
                "function next() { setTimeout(function () { picture.src = \"/image.jpg?\" + Date.now(); }, 40); }\n" +
                "picture.onload = next;\n" +
                "picture.onerror = function () { setTimeout(next, 1000); };\n" +
                "</script>\n" +
                "</body>\n" +
                "</html>\n";
    }

    public String getIndexHtmlPage() {
        return mIndexHtmlPage;
    }

    public int getServerPort() {
        return mServerPort;
    }

    public int getJpegQuality() {
        return mJpegQuality;
    }

    public byte[] getLatestJpeg() {
        return mLatestJpeg;
    }

    public void setLatestJpeg(byte[] jpeg) {
        mLatestJpeg = jpeg;
    }
}
