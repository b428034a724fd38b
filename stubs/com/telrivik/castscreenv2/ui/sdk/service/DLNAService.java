// Replacement for the unavailable device-casting SDK: a UPnP MediaRenderer (DLNA) driven by SOAP over HTTP, AVTransport for the medium and RenderingControl for the volume.
package com.telrivik.castscreenv2.ui.sdk.service;

import static com.telrivik.castscreenv2.ui.sdk.core.Util.xmlEscape;
import static com.telrivik.castscreenv2.ui.sdk.core.Util.xmlValue;

import com.telrivik.castscreenv2.ui.sdk.core.MediaInfo;
import com.telrivik.castscreenv2.ui.sdk.core.Util;
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.SSDPDiscoveryProvider;
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaControl;
import com.telrivik.castscreenv2.ui.sdk.service.capability.MediaPlayer;
import com.telrivik.castscreenv2.ui.sdk.service.capability.VolumeControl;
import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceSubscription;
import com.telrivik.castscreenv2.ui.sdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "DLNA";
    public static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    public static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";
    private static final String MASTER = "<Channel>Master</Channel>";

    /** The subscriptions; one poll a second reads what they watch and tells each of a change. */
    private final List<Watch<?>> watches = new CopyOnWriteArrayList<>();
    private ScheduledFuture<?> polling;

    public DLNAService(SSDPDiscoveryProvider.Description description) {
        super(ID, description,
                "MediaPlayer.Display.Image", "MediaPlayer.Play.Video", "MediaPlayer.Play.Audio", "MediaPlayer.MediaInfo.Subscribe",
                "MediaControl.Play", "MediaControl.Pause", "MediaControl.Stop", "MediaControl.Seek",
                "MediaControl.Position", "MediaControl.Duration", "MediaControl.PlayState.Subscribe",
                "VolumeControl.Get", "VolumeControl.Set", "VolumeControl.UpDown", "VolumeControl.Subscribe",
                "VolumeControl.Mute.Get", "VolumeControl.Mute.Set");
    }

    /** A renderer keeps no session: it is connected when its description can be read. */
    @Override
    public void connect() {
        worker.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(description.location).openConnection();
                connection.setConnectTimeout(3000);
                if (connection.getResponseCode() != 200) {
                    throw new IOException(description.location + ": HTTP " + connection.getResponseCode());
                }
                connection.getInputStream().close();
                connected = true;
                device.serviceReady(this);
            } catch (IOException e) {
                device.serviceFailed(this, error(e));
            }
        });
    }

    @Override
    public synchronized void disconnect() {
        connected = false;
        watches.clear();
        if (polling != null) {
            polling.cancel(false);
            polling = null;
        }
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        launch(mediaInfo, "object.item.imageItem.photo", listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        String mimeType = String.valueOf(mediaInfo.getMimeType());
        launch(mediaInfo, mimeType.startsWith("audio") ? "object.item.audioItem.musicTrack"
                : mimeType.startsWith("image") ? "object.item.imageItem.photo" : "object.item.videoItem", listener);
    }

    /** SetAVTransportURI with the medium's DIDL-Lite metadata, then Play. */
    private void launch(MediaInfo mediaInfo, String upnpClass, LaunchListener listener) {
        run(listener, () -> {
            action(AV_TRANSPORT, "SetAVTransportURI", "<CurrentURI>" + xmlEscape(mediaInfo.getUrl()) + "</CurrentURI><CurrentURIMetaData>"
                    + xmlEscape(didl(mediaInfo, upnpClass)) + "</CurrentURIMetaData>");
            action(AV_TRANSPORT, "Play", "<Speed>1</Speed>");
            return new MediaLaunchObject(new LaunchSession(), this, null);
        });
    }

    private static String didl(MediaInfo mediaInfo, String upnpClass) {
        String icon = mediaInfo.getImages().get(0).getUrl();
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"1\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + xmlEscape(mediaInfo.getTitle()) + "</dc:title><dc:description>" + xmlEscape(mediaInfo.getDescription()) + "</dc:description>"
                + (icon == null || icon.isEmpty() ? "" : "<upnp:albumArtURI>" + xmlEscape(icon) + "</upnp:albumArtURI>")
                + "<upnp:class>" + upnpClass + "</upnp:class>"
                + "<res protocolInfo=\"http-get:*:" + mediaInfo.getMimeType() + ":*\">" + xmlEscape(mediaInfo.getUrl()) + "</res>"
                + (mediaInfo.getSubtitleInfo() == null ? "" : "<res protocolInfo=\"http-get:*:text/vtt:*\">" + xmlEscape(mediaInfo.getSubtitleInfo().getUrl()) + "</res>")
                + "</item></DIDL-Lite>";
    }

    /** The renderer's current medium, from GetMediaInfo and its DIDL-Lite metadata. */
    private static MediaInfo mediaInfo(String response) {
        String didl = String.valueOf(xmlValue(response, "CurrentURIMetaData"));
        return new MediaInfo.Builder(xmlValue(response, "CurrentURI"), null)
                .setTitle(xmlValue(didl, "title"))
                .setDescription(xmlValue(didl, "description"))
                .setIcon(xmlValue(didl, "albumArtURI"))
                .build();
    }

    @Override
    public void subscribeMediaInfo(MediaInfoListener listener) {
        watch(listener, AV_TRANSPORT, "GetMediaInfo", "", null, DLNAService::mediaInfo);
    }

    @Override
    public void play(ResponseListener<Object> listener) {
        run(listener, () -> action(AV_TRANSPORT, "Play", "<Speed>1</Speed>"));
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        run(listener, () -> action(AV_TRANSPORT, "Pause", ""));
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        run(listener, () -> action(AV_TRANSPORT, "Stop", ""));
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        run(listener, () -> action(AV_TRANSPORT, "Seek", "<Unit>REL_TIME</Unit><Target>" + Util.toTime(position) + "</Target>"));
    }

    @Override
    public void getDuration(DurationListener listener) {
        run(listener, () -> Util.toMillis(xmlValue(action(AV_TRANSPORT, "GetPositionInfo", ""), "TrackDuration")));
    }

    @Override
    public void getPosition(PositionListener listener) {
        run(listener, () -> Util.toMillis(xmlValue(action(AV_TRANSPORT, "GetPositionInfo", ""), "RelTime")));
    }

    @Override
    public void subscribePlayState(PlayStateListener listener) {
        watch(listener, AV_TRANSPORT, "GetTransportInfo", "", "CurrentTransportState", DLNAService::playState);
    }

    private static PlayStateStatus playState(String transportState) {
        switch (transportState) {
            case "PLAYING":
                return PlayStateStatus.Playing;
            case "PAUSED_PLAYBACK":
                return PlayStateStatus.Paused;
            case "STOPPED":
                return PlayStateStatus.Finished;
            case "TRANSITIONING":
                return PlayStateStatus.Buffering;
            case "NO_MEDIA_PRESENT":
                return PlayStateStatus.Idle;
            default:
                return PlayStateStatus.Unknown;
        }
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        run(listener, () -> action(RENDERING_CONTROL, "SetVolume", MASTER + "<DesiredVolume>" + Math.round(volume * 100) + "</DesiredVolume>"));
    }

    @Override
    public ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener) {
        return watch(listener, RENDERING_CONTROL, "GetVolume", MASTER, "CurrentVolume", volume -> Integer.parseInt(volume) / 100f);
    }

    @Override
    public void getMute(MuteListener listener) {
        run(listener, () -> {
            String mute = xmlValue(action(RENDERING_CONTROL, "GetMute", MASTER), "CurrentMute");
            return "1".equals(mute) || "true".equalsIgnoreCase(mute);
        });
    }

    @Override
    public void setMute(boolean mute, ResponseListener<Object> listener) {
        run(listener, () -> action(RENDERING_CONTROL, "SetMute", MASTER + "<DesiredMute>" + (mute ? 1 : 0) + "</DesiredMute>"));
    }

    /** Calls a SOAP action of the renderer (InstanceID 0) and returns the response envelope. */
    private String action(String serviceType, String action, String arguments) throws IOException {
        if (!connected) {
            throw new IOException(description.friendlyName + " is not connected");
        }
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + " xmlns:u=\"" + serviceType + "\">"
                + "<InstanceID>0</InstanceID>" + arguments + "</u:" + action + "></s:Body></s:Envelope>";
        HttpURLConnection connection = (HttpURLConnection) new URL(description.controlUrl(serviceType)).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
        connection.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + action + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        String response;
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            response = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (code != 200) {
            String reason = xmlValue(response, "errorDescription");
            throw new IOException(action + ": " + (reason != null ? reason : "HTTP " + code));
        }
        return response;
    }

    /**
     * Adds a subscription: the listener hears the watched value now and on each change (polled every second), until the
     * returned handle unsubscribes.
     */
    private synchronized <T, L extends ResponseListener<T>> ServiceSubscription<L> watch(L listener, String serviceType, String action, String arguments, String field,
                                        Function<String, T> convert) {
        Watch<T> watch = new Watch<>(listener, serviceType, action, arguments, field, convert);
        watches.add(watch);
        if (polling == null) {
            // Changes are found by asking the renderer once a second with the same SOAP reads, not
            // by UPnP event subscription (GENA SUBSCRIBE with NOTIFY pushed by the renderer). A
            // change is therefore heard at the next poll, up to a second late plus the request
            // time, and each watch costs one request a second.
            polling = worker.scheduleWithFixedDelay(this::poll, 0, 1, TimeUnit.SECONDS);
        }
        return () -> watches.remove(watch);
    }

    private void poll() {
        for (Watch<?> watch : watches) {
            try {
                String response = action(watch.serviceType, watch.action, watch.arguments);
                watch.update(watch.field == null ? response : xmlValue(response, watch.field));
            } catch (IOException | RuntimeException e) {
                // A failed read is tried again at the next poll.
            }
        }
    }

    private static final class Watch<T> {
        final ResponseListener<T> listener;
        final String serviceType;
        final String action;
        final String arguments;
        final String field;
        final Function<String, T> convert;
        String last;

        Watch(ResponseListener<T> listener, String serviceType, String action, String arguments, String field, Function<String, T> convert) {
            this.listener = listener;
            this.serviceType = serviceType;
            this.action = action;
            this.arguments = arguments;
            this.field = field;
            this.convert = convert;
        }

        void update(String value) {
            if (value != null && !value.equals(last)) {
                last = value;
                Util.postSuccess(listener, convert.apply(value));
            }
        }
    }
}
