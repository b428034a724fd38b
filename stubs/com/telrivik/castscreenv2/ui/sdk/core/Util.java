// Replacement for the unavailable device-casting SDK: helpers its classes share (main-thread answers, UPnP text).
package com.telrivik.castscreenv2.ui.sdk.core;

import android.os.Handler;
import android.os.Looper;

import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Util {
    private Util() {
    }

    /** Listeners touch views, so every answer and event is posted to the main thread. */
    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static <T> void postSuccess(ResponseListener<T> listener, T value) {
        if (listener != null) {
            runOnUI(() -> listener.onSuccess(value));
        }
    }

    public static void postError(ResponseListener<?> listener, ServiceCommandError error) {
        if (listener != null) {
            runOnUI(() -> listener.onError(error));
        }
    }

    public static String xmlEscape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /** The text of the first element of that local name (any namespace prefix), unescaped; null if there is none. */
    public static String xmlValue(String xml, String name) {
        Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + Pattern.quote(name) + "(?:\\s[^>]*)?>(.*?)</", Pattern.DOTALL).matcher(xml);
        if (!m.find()) {
            return null;
        }
        return m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    /** UPnP time "H:MM:SS" of milliseconds; e.g. 3725000 gives "1:02:05". Below zero counts as zero. */
    public static String toTime(long millis) {
        long s = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Milliseconds of a UPnP time "H:MM:SS[.fff]"; 0 for anything else (e.g. "NOT_IMPLEMENTED"). */
    public static long toMillis(String time) {
        Matcher m = Pattern.compile("(\\d+):(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{1,3}))?").matcher(time == null ? "" : time.trim());
        if (!m.matches()) {
            return 0;
        }
        long millis = m.group(4) == null ? 0 : Long.parseLong((m.group(4) + "00").substring(0, 3));
        return ((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60 + Long.parseLong(m.group(3))) * 1000 + millis;
    }
}
