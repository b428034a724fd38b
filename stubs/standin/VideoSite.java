// Stand-in for the video sites the online-video screens read (YouTube watch pages, Vimeo player config): serves the videos of a folder on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each subfolder of the folder is one video: its name is the video id and title, its video/audio
 * files are the streams, a .vtt file is a subtitle track, an image is the thumbnail. A "720p" in a
 * file name is the stream's resolution (its quality) and a "2500k" its bitrate in kbit/s.
 * <ul>
 * <li>GET /watch?v=ID: the watch page, an HTML5 &lt;video&gt; declaring the streams</li>
 * <li>GET /video/ID/config: the player config JSON listing the video files as progressive files</li>
 * <li>GET /files/ID/NAME: the file itself</li>
 * </ul>
 * Run: java -cp target/classes standin.VideoSite FOLDER [PORT], then run the app with
 * -Dcastscreen.sites.origin=ORIGIN (the origin it prints).
 */
public class VideoSite extends FolderServer {
    private static final Pattern RESOLUTION = Pattern.compile("(\\d{3,4}p)");
    private static final Pattern BITRATE = Pattern.compile("(\\d+)k\\b");

    public VideoSite(File folder) {
        super(folder);
    }

    public static void main(String[] args) throws IOException {
        run(new VideoSite(new File(args[0])), args);
    }

    @Override
    protected void handle(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        if (path.equals("/watch")) {
            watchPage(exchange, query(exchange).getOrDefault("v", ""));
        } else if (parts.length == 4 && parts[1].equals("video") && parts[3].equals("config")) {
            config(exchange, parts[2]);
        } else if (parts.length == 4 && parts[1].equals("files")) {
            sendFile(exchange, new File(new File(folder, parts[2]), parts[3]));
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private File[] files(String id) {
        File[] files = id.isEmpty() ? null : new File(folder, id).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
        }
        return files;
    }

    private void watchPage(HttpExchange exchange, String id) throws IOException {
        File[] files = files(id);
        if (files == null) {
            send(exchange, 404, "text/plain", "no video " + id);
            return;
        }
        String poster = "";
        StringBuilder media = new StringBuilder();
        for (File file : files) {
            String type = mimeType(file.getName());
            String url = html(fileUrl("/files", id, file.getName()));
            if (type.startsWith("image/")) {
                poster = url;
            } else if (type.startsWith("video/") || type.startsWith("audio/")) {
                media.append("<source src=\"").append(url).append("\" type=\"").append(type)
                        .append("\" data-resolution=\"").append(find(RESOLUTION, file.getName(), ""))
                        .append("\" data-bitrate=\"").append(bitrate(file.getName())).append("\">\n");
            } else if (type.equals("text/vtt")) {
                media.append("<track kind=\"subtitles\" src=\"").append(url).append("\">\n");
            }
        }
        send(exchange, 200, "text/html", "<!DOCTYPE html>\n<html><head><title>" + html(id)
                + "</title></head><body>\n<video controls poster=\"" + poster + "\">\n" + media
                + "</video>\n</body></html>\n");
    }

    private void config(HttpExchange exchange, String id) throws IOException {
        File[] files = files(id);
        if (files == null) {
            send(exchange, 404, "application/json", "{\"message\":\"no video\"}");
            return;
        }
        List<String> progressive = new ArrayList<>();
        for (File file : files) {
            if (mimeType(file.getName()).startsWith("video/")) {
                progressive.add("{\"quality\":" + json(find(RESOLUTION, file.getName(), ""))
                        + ",\"url\":" + json(fileUrl("/files", id, file.getName())) + "}");
            }
        }
        send(exchange, 200, "application/json", "{\"video\":{\"title\":" + json(id)
                + "},\"request\":{\"files\":{\"progressive\":[" + String.join(",", progressive) + "]}}}");
    }

    private static String find(Pattern pattern, String name, String otherwise) {
        Matcher matcher = pattern.matcher(name);
        return matcher.find() ? matcher.group(1) : otherwise;
    }

    private static int bitrate(String name) {
        return Integer.parseInt(find(BITRATE, name, "0")) * 1000;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
