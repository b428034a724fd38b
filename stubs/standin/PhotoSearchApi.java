// Stand-in for the stock-photo site's search API (api/v3/search/photos) that the online-photo screen asks: searches the photos of a folder on 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * GET /api/v3/search/photos?page=&per_page=&query= answers {"data":[{"attributes":{"id":..,
 * "image":{"large":URL?auto=compress}}}]} with the photos of the folder whose names (without extension) contain
 * the query, case-insensitively, in name order; a blank query finds nothing. A photo's id is its
 * place (from 1) among the folder's photos. GET /photos/NAME serves the photo.
 * Run: java -cp target/classes standin.PhotoSearchApi FOLDER [PORT], then run the app with
 * -Dcastscreen.photos.baseurl=ORIGIN/ (the origin it prints).
 */
public class PhotoSearchApi extends FolderServer {

    public PhotoSearchApi(File folder) {
        super(folder);
    }

    public static void main(String[] args) throws IOException {
        run(new PhotoSearchApi(new File(args[0])), args);
    }

    @Override
    protected void handle(HttpExchange exchange, String path) throws IOException {
        if (path.equals("/api/v3/search/photos")) {
            search(exchange, query(exchange));
        } else if (path.startsWith("/photos/")) {
            sendFile(exchange, new File(folder, path.substring("/photos/".length())));
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private void search(HttpExchange exchange, Map<String, String> query) throws IOException {
        String words = query.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "24"));
        File[] files = folder.listFiles(file -> mimeType(file.getName()).startsWith("image/"));
        Arrays.sort(files);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < files.length && !words.isEmpty(); i++) {
            String name = files[i].getName();
            int dot = name.lastIndexOf('.');
            if ((dot < 0 ? name : name.substring(0, dot)).toLowerCase(Locale.ROOT).contains(words)) {
                found.add("{\"attributes\":{\"id\":" + (i + 1) + ",\"image\":{\"large\":"
                        + json(fileUrl("/photos", name) + "?auto=compress") + "}}}");
            }
        }
        int from = Math.min(found.size(), Math.max(0, (page - 1) * perPage));
        int to = Math.min(found.size(), from + perPage);
        send(exchange, 200, "application/json", "{\"data\":[" + String.join(",", found.subList(from, to)) + "]}");
    }
}
