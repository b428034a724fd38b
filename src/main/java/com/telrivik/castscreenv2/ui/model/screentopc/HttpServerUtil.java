/*
 * Builds an HTML page for browsing the device's external storage over HTTP. A blank or "/" request
 * lists the storage root, and a request for a path outside that root also falls back to the root.
 * When the requested path is not a listable directory, the page instead embeds that single file as
 * video, image or audio. Every link and media source uses the device IP address, port 2134 and the
 * HTML-escaped absolute path.
 */
package com.telrivik.castscreenv2.ui.model.screentopc;

import android.os.Environment;
import android.text.TextUtils;

import com.telrivik.castscreenv2.ui.application.App;
import com.telrivik.castscreenv2.ui.utils.Utils;

import java.io.File;
import java.io.IOException;

public class HttpServerUtil {

    public static String serveFileBrowser(final String strpath) {
        String path;
        File file = Environment.getExternalStorageDirectory();
        File[] fileList = null;
        // strpath must be non-null, since trim() is called on it.
        if ("/".equals(strpath) || strpath.trim().isEmpty()) {
            path = "";
            fileList = file.listFiles();
        } else {
            path = strpath.trim();
            File currentFile = new File(path);
            // Any path that does not resolve inside the storage root is replaced by the root
            // listing, with path reset to "".
            if (isInsideDirectory(file, currentFile)) {
                fileList = currentFile.listFiles();
            } else {
                path = "";
                fileList = file.listFiles();
            }
        }
        String html = "<!DOCTYPE html>\n" +
                "<html lang=\"en-US\">\n" +
                "<head>\n" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +

                "<title>Browsing " + Utils.getIpAddress(App.applicationContext) + "</title>\n" +
                "</head>\n" +
                "<body>\n" +
                "... up ..." +
                "<br><br>\n";
        // File.listFiles returns null when the path is not a directory or cannot be read, so null
        // means render the path as one file.
        if (fileList != null) {
            for (File item : fileList) {
                html += getHtmlTagLink(item.getAbsolutePath());
            }
        } else {
            if (Utils.isVideoFile(path)) {
                html += getHtmlTagVideo(path);
            } else if (Utils.isImageFile(path)) {
                html += getHtmlTagImg(path);
            } else if (Utils.isAudioFile(path)) {
                html += "<audio controls src=\"" + Utils.getIpAddress(App.applicationContext) + ":" + "2134" + TextUtils.htmlEncode(path) + "\"></audio>\n<br>";
            } else {
                // Files that are not video, image or audio still fall back to an img tag.
                html += getHtmlTagImg(path);
            }
        }
        html += "\n" +
                "</body>\n" +
                "</html>\n";
        return html;
    }

    public static boolean isInsideDirectory(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            // Canonical paths resolve ".." segments and symlinks before the prefix comparison.
            String targetPath = target.getCanonicalPath();
            // Appending the separator stops a sibling from matching: with base
            // /storage/emulated/0, the target /storage/emulated/01 fails the check while
            // /storage/emulated/0/DCIM passes.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated as outside the base.
            return false;
        }
    }

    private static String getHtmlTagLink(String strLink) {
        String strParam = "";
        // Paths that Utils.isStartableFile rejects get "?browse" appended to their link.
        if (!Utils.isStartableFile(strLink)) {
            strParam = "?browse";
        }
        // Paths are HTML-escaped so file names cannot inject markup into the page
        String safeLink = TextUtils.htmlEncode(strLink);
        return "<a href=\"" + Utils.getIpAddress(App.applicationContext) + ":" + "2134" + safeLink + strParam + "\" alt=\"\">" + safeLink + "</a>\n" +
                "<br>";
    }

    public static String getHtmlTagImg(String strLink) {
        return "<img src=\"" + Utils.getIpAddress(App.applicationContext) + ":" + "2134" + TextUtils.htmlEncode(strLink) + "\">\n" +
                "<br>";
    }

    private static String getHtmlTagVideo(String strLink) {

        return " <video width=\"320\" height=\"240\" controls>\n" +
                "  <source src=\"" + Utils.getIpAddress(App.applicationContext) + ":" + "2134" + TextUtils.htmlEncode(strLink) + "\" type=\"video/mp4\">\n" +
                "  Your browser does not support the video tag.\n" +
                "</video> ";
    }
}
