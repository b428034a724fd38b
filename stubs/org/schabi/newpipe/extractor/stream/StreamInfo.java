// Stand-in for the NewPipe extractor's StreamInfo (org.schabi.newpipe.extractor.stream), which no registry serves.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a watch page declares about its video: the <title>, the poster of its <video>, each
 * <source> (an audio stream when its type is audio/*, else a video stream with its
 * data-resolution and data-bitrate) and each <track kind="subtitles">.
 */
public class StreamInfo {
    private static final Pattern TAG = Pattern.compile("<(title|video|source|track)\\b([^>]*)>([^<]*)");
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");

    private String name;
    private String thumbnailUrl = "";
    private final List<VideoStream> videoStreams = new ArrayList<>();
    private final List<AudioStream> audioStreams = new ArrayList<>();
    private final List<SubtitlesStream> subtitles = new ArrayList<>();

    /**
     * Loads the watch page at url through the Downloader given to NewPipe.init. When the system
     * property castscreen.sites.origin is set (e.g. http://127.0.0.1:8080), it replaces the scheme
     * and host of url. A status other than 200 throws IOException.
     */
    public static StreamInfo getInfo(String url) throws IOException {
        String origin = System.getProperty("castscreen.sites.origin");
        if (origin != null) {
            url = origin + url.replaceFirst("^\\w+://[^/]*", "");
        }
        Response response = NewPipe.getDownloader().execute(new Request("GET", url, Collections.emptyMap(), null));
        if (response.responseCode() != 200) {
            throw new IOException("HTTP " + response.responseCode() + " for " + url);
        }
        StreamInfo info = new StreamInfo();
        Matcher tag = TAG.matcher(response.responseBody());
        while (tag.find()) {
            Map<String, String> attributes = new HashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(tag.group(2));
            while (attribute.find()) {
                attributes.put(attribute.group(1), unescape(attribute.group(2)));
            }
            String src = attributes.get("src");
            switch (tag.group(1)) {
                case "title":
                    info.name = unescape(tag.group(3).trim());
                    break;
                case "video":
                    info.thumbnailUrl = attributes.getOrDefault("poster", "");
                    break;
                case "source":
                    if (attributes.getOrDefault("type", "").startsWith("audio/")) {
                        info.audioStreams.add(new AudioStream(src));
                    } else {
                        info.videoStreams.add(new VideoStream(src,
                                attributes.getOrDefault("data-resolution", ""),
                                Integer.parseInt(attributes.getOrDefault("data-bitrate", "0"))));
                    }
                    break;
                default:
                    if ("subtitles".equals(attributes.get("kind"))) {
                        info.subtitles.add(new SubtitlesStream(src));
                    }
            }
        }
        return info;
    }

    private static String unescape(String text) {
        return text.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&");
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    public List<SubtitlesStream> getSubtitles() {
        return subtitles;
    }

    public List<StreamSegment> getStreamSegments() {
        return Collections.emptyList();
    }
}
