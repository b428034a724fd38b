// Stand-in for the Vimeo URL extractor's VimeoExtractor (com.ashudevs.vimeourlextractor), which no registry serves.
package com.ashudevs.vimeourlextractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reads the progressive files of a video from its player config JSON
 * (video.title, request.files.progressive[].quality/url). The system property
 * castscreen.sites.origin (e.g. http://127.0.0.1:8080) replaces the player's origin.
 */
public abstract class VimeoExtractor {

    public abstract void onExtractionComplete(ArrayList<VimeoFile> vimeoFiles);

    public abstract void onExtractionFail(String error);

    /**
     * Loads on a background thread; the result or the failure comes back on the main thread.
     * The video id is the last path segment of videoUrl, e.g. "https://vimeo.com/76979871".
     */
    public void Extractor(Context context, String videoUrl) {
        String id = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
        String origin = System.getProperty("castscreen.sites.origin", "https://player.vimeo.com");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                ArrayList<VimeoFile> files = readFiles(new URL(origin + "/video/" + id + "/config"));
                main.post(() -> onExtractionComplete(files));
            } catch (Exception e) {
                main.post(() -> onExtractionFail(e.toString()));
            }
        }).start();
    }

    private static ArrayList<VimeoFile> readFiles(URL config) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) config.openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + config);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            String title = json.getJSONObject("video").getString("title");
            JSONArray progressive = json.getJSONObject("request").getJSONObject("files")
                    .getJSONArray("progressive");
            ArrayList<VimeoFile> files = new ArrayList<>();
            for (int i = 0; i < progressive.length(); i++) {
                JSONObject file = progressive.getJSONObject(i);
                files.add(new VimeoFile(file.getString("quality"), title, file.getString("url")));
            }
            return files;
        } finally {
            connection.disconnect();
        }
    }
}
