package com.telrivik.castscreenv2.ui.model.CastMediaWeb;

import android.content.Context;
import android.os.Environment;

import com.telrivik.castscreenv2.ui.model.screentopc.HttpServerUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import fi.iki.elonen.NanoHTTPD;

/**
 * Serves the phone's own files to the TV and the browser receiver page:
 * "http://ip:port/<absolute path>" returns the file (with byte ranges, so players can seek),
 * "...?browse" lists a folder. Files outside shared storage are not found.
 */
public class AndroidHTTPServer extends NanoHTTPD {
    private InputStream mStream;
    private final Context mContext;

    public AndroidHTTPServer(int port, Context context) {
        super(port);
        mContext = context;
    }

    public void setStream(InputStream stream) {
        mStream = stream;
    }

    /**
     * The URI arrives percent-decoded, so "/storage/emulated/0/DCIM/a%20b.jpg" names the file
     * "a b.jpg".
     */
    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        if (session.getParameters().containsKey("browse")) {
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, HttpServerUtil.serveFileBrowser(path));
        }
        File file = new File(path);
        if (!file.isFile() || !isInSharedStorage(file)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found: " + path);
        }
        try {
            return serveFile(file, session.getHeaders().get("range"));
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
    }

    /**
     * Only shared storage, where the media that the app casts lie, is served (the folder that
     * HttpServerUtil lists, and a removable card's volume, which holds the app's
     * "Android/data/<package>/files" folder); the app's private files and the rest of the system are not.
     */
    private boolean isInSharedStorage(File file) {
        if (HttpServerUtil.isInsideDirectory(Environment.getExternalStorageDirectory(), file)) {
            return true;
        }
        for (File dir : mContext.getExternalFilesDirs(null)) {
            while (dir != null && !"Android".equals(dir.getName())) {
                dir = dir.getParentFile();
            }
            if (dir != null && HttpServerUtil.isInsideDirectory(dir.getParentFile(), file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Without a Range header the whole file is sent (200). "bytes=start-", "bytes=start-end" and
     * "bytes=-suffix" give 206 with Content-Range; only the first range of a list is served.
     */
    private Response serveFile(File file, String range) throws IOException {
        String mime = getMimeTypeForFile(file.getName());
        long length = file.length();
        Response response;
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split(",")[0].trim().split("-", 2);
            long start;
            long end = length - 1;
            try {
                if (bounds[0].isEmpty()) {
                    start = Math.max(0, length - Long.parseLong(bounds[1]));
                } else {
                    start = Long.parseLong(bounds[0]);
                    if (bounds.length > 1 && !bounds[1].isEmpty()) {
                        end = Math.min(end, Long.parseLong(bounds[1]));
                    }
                }
            } catch (NumberFormatException e) {
                start = 0;
            }
            if (start >= length || start > end) {
                response = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                response.addHeader("Content-Range", "bytes */" + length);
            } else {
                FileInputStream in = new FileInputStream(file);
                long skipped = 0;
                while (skipped < start) {
                    skipped += in.skip(start - skipped);
                }
                response = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, in, end - start + 1);
                response.addHeader("Content-Range", "bytes " + start + "-" + end + "/" + length);
            }
        } else {
            response = newFixedLengthResponse(Response.Status.OK, mime, new FileInputStream(file), length);
        }
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }
}
