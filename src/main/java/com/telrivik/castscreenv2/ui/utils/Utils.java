package com.telrivik.castscreenv2.ui.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.webkit.WebView;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * App-wide flags and counters, kept in the preferences that App builds with Prefs (the default
 * shared preferences), so their Context parameters may be null. Plus small helpers for time,
 * address and file types.
 */
public class Utils {
    private static final String KEY_OPEN_ADS = "KEY_OPEN_ADS";
    private static final String KEY_RATE = "KEY_RATE";
    private static final String KEY_DONT_RATE = "KEY_DONT_RATE";
    private static final String KEY_LONG_TIME = "KEY_LONG_TIME";
    private static final String KEY_COUNT_RATE = "KEY_COUNT_RATE";
    private static final String KEY_COUNT_RATE_5 = "KEY_COUNT_RATE_5";
    private static final String KEY_ONE = "KEY_ONE";
    private static final String KEY_TYPE_PLAY_VIDEO = "KEY_TYPE_PLAY_VIDEO";
    private static final String KEY_PERMISSION = "KEY_PERMISSION";
    private static final String KEY_PERMISSION_LOCAL = "KEY_PERMISSION_LOCAL";
    private static final String KEY_PERMISSION_LOCAL_MS = "KEY_PERMISSION_LOCAL_MS";
    private static final String KEY_TYPE_SORT = "KEY_TYPE_SORT";
    private static final String KEY_CLICK = "KEY_CLICK";

    private static final List<String> VIDEO = Arrays.asList("mp4", "mkv", "webm", "3gp", "avi", "mov", "m4v", "ts");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic");
    private static final List<String> AUDIO = Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "flac", "amr", "opus");

    /**
     * True while a full-screen ad or a system dialog is up, so the app-open ad is not shown over
     * it. isShowingInterstitial reads the same flag.
     */
    public static void setOpenAds(Context context, boolean open) {
        Prefs.putBoolean(KEY_OPEN_ADS, open);
    }

    public static boolean isShowingInterstitial(Context context) {
        return Prefs.getBoolean(KEY_OPEN_ADS, false);
    }

    public static boolean getRate(Context context) {
        return Prefs.getBoolean(KEY_RATE, false);
    }

    public static void setRate(Context context, boolean rate) {
        Prefs.putBoolean(KEY_RATE, rate);
    }

    public static boolean getDontRate(Context context) {
        return Prefs.getBoolean(KEY_DONT_RATE, false);
    }

    public static void setDontRate(Context context, boolean dontRate) {
        Prefs.putBoolean(KEY_DONT_RATE, dontRate);
    }

    /**
     * When "maybe later" was chosen in the rate dialog, in epoch milliseconds.
     */
    public static long getLongTime(Context context) {
        return Prefs.getLong(KEY_LONG_TIME, 0L);
    }

    public static void setLongTime(Context context, long time) {
        Prefs.putLong(KEY_LONG_TIME, time);
    }

    /**
     * Launch counter: each call adds one.
     */
    public static void setCountRate(Context context) {
        increment(KEY_COUNT_RATE);
    }

    public static int getCountRate(Context context) {
        return Prefs.getInt(KEY_COUNT_RATE, 0);
    }

    /**
     * Cast-screen counter: each call adds one.
     */
    public static void setCountRate5(Context context) {
        increment(KEY_COUNT_RATE_5);
    }

    public static int getCountRate5(Context context) {
        return Prefs.getInt(KEY_COUNT_RATE_5, 0);
    }

    /**
     * 0 until the intro has been reached once (first run), then 1.
     */
    public static int getOne(Context context) {
        return Prefs.getInt(KEY_ONE, 0);
    }

    public static void setOne(Context context, int one) {
        Prefs.putInt(KEY_ONE, one);
    }

    /**
     * 0 repeat all, 1 random, 2 repeat one.
     */
    public static int getTypePlayVideo(Context context) {
        return Prefs.getInt(KEY_TYPE_PLAY_VIDEO, 0);
    }

    public static void setTypePlayVideo(Context context, int type) {
        Prefs.putInt(KEY_TYPE_PLAY_VIDEO, type);
    }

    /**
     * Denials of the notification permission: each call adds one.
     */
    public static void setPermisstion(Context context) {
        increment(KEY_PERMISSION);
    }

    public static int getPermisstion(Context context) {
        return Prefs.getInt(KEY_PERMISSION, 0);
    }

    /**
     * Denials of the photo and video permissions: each call adds one.
     */
    public static void setPermisstionLocal(Context context) {
        increment(KEY_PERMISSION_LOCAL);
    }

    public static int getPermisstionLocal(Context context) {
        return Prefs.getInt(KEY_PERMISSION_LOCAL, 0);
    }

    /**
     * Denials of the music permission: each call adds one.
     */
    public static void setPermisstionLocalMS(Context context) {
        increment(KEY_PERMISSION_LOCAL_MS);
    }

    public static int getPermisstionLocalMS(Context context) {
        return Prefs.getInt(KEY_PERMISSION_LOCAL_MS, 0);
    }

    /**
     * 111 sorts newest first.
     */
    public static void setTypeSort(Context context, int typeSort) {
        Prefs.putInt(KEY_TYPE_SORT, typeSort);
    }

    /**
     * Taps on a language row: each call adds one.
     */
    public static void setClick(Context context) {
        increment(KEY_CLICK);
    }

    private static void increment(String key) {
        Prefs.putInt(key, Prefs.getInt(key, 0) + 1);
    }

    /**
     * Sub-second parts are dropped: 125000 gives "2:05", 3725000 gives "1:02:05".
     */
    public static String formatTime(long millisec) {
        long seconds = millisec / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The Wi-Fi IPv4 address with the scheme and no port, e.g. "http://192.168.1.5"; callers
     * append ":port/path".
     */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The address is stored low byte first
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        return String.format(Locale.US, "http://%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    /**
     * true pauses the page (its media and timers) while the app leaves it to cast, false resumes
     * it.
     */
    public static void toggleWebViewState(WebView webView, boolean pause) {
        if (pause) {
            webView.onPause();
            webView.pauseTimers();
        } else {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    public static boolean isVideoFile(String path) {
        return VIDEO.contains(extension(path));
    }

    public static boolean isImageFile(String path) {
        return IMAGE.contains(extension(path));
    }

    public static boolean isAudioFile(String path) {
        return AUDIO.contains(extension(path));
    }

    /**
     * A media file a browser can open directly; anything else is listed with "?browse".
     */
    public static boolean isStartableFile(String path) {
        return isVideoFile(path) || isImageFile(path) || isAudioFile(path);
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
