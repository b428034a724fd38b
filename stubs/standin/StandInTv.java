// Stands in for the TVs on the network: a webOS TV that is also a DLNA renderer, and a plain DLNA renderer, answering on loopback.
package standin;

import static com.telrivik.castscreenv2.ui.sdk.core.Util.toMillis;
import static com.telrivik.castscreenv2.ui.sdk.core.Util.toTime;
import static com.telrivik.castscreenv2.ui.sdk.core.Util.xmlEscape;
import static com.telrivik.castscreenv2.ui.sdk.core.Util.xmlValue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.SSDPDiscoveryProvider;
import com.telrivik.castscreenv2.ui.sdk.service.DLNAService;
import com.telrivik.castscreenv2.ui.sdk.service.WebOSTVService;
import com.telrivik.castscreenv2.ui.sdk.service.WebSocketLink;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A webOS TV ("Living Room TV") and a DLNA renderer ("Bedroom Speaker Box"), as the app sees them on a network:
 * <ul>
 * <li>SSDP: answers M-SEARCH on a UDP port of the TV's address; sends byebye to the searchers when stopped.</li>
 * <li>HTTP: each device's description and the SOAP actions of AVTransport and RenderingControl, on a state
 * (URI, PLAYING / PAUSED_PLAYBACK / STOPPED, a position that advances while playing, duration, volume, mute).
 * Given a medium, it fetches its first bytes when its address is on loopback, proving the URL works. Having no
 * decoder, it plays every medium but an image for five minutes.</li>
 * <li>WebSocket (the TV only): the second-screen protocol. Register is answered with a prompt to accept on the
 * TV ({@link #acceptPrompt()}, or "a" + Enter on the command line) or, in PIN mode, with a PIN it prints; then
 * channel, power, volume, mute, and the pointer socket for keys and the mouse.</li>
 * </ul>
 * Every command received is printed and kept in {@link #commands()} (the renderers' Get* reads, which the app polls
 * every second, are answered only). The devices answer on 127.0.0.2 and
 * 127.0.0.3: the app takes 127.0.0.1 as its own browser pseudo-device ("Cast web"), and devices are merged by IP.
 * Run: java -cp target/classes standin.StandInTv [--pin] [--ssdp-port PORT] (port 1900 by default), then run the
 * app with -Dcastscreen.ssdp.target=127.0.0.2:PORT (it prints the setting).
 */
public class StandInTv {
    public static final String TV_HOST = "127.0.0.2";
    public static final String RENDERER_HOST = "127.0.0.3";
    private static final long MEDIA_DURATION = 5 * 60 * 1000;
    private static final String MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";

    private final boolean pinPairing;
    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final List<Renderer> renderers = new ArrayList<>();
    private final Set<String> searchesSeen = Collections.synchronizedSet(new LinkedHashSet<>());
    private final Set<SocketAddress> searchers = Collections.synchronizedSet(new LinkedHashSet<>());
    private final List<WebSocketLink> links = new CopyOnWriteArrayList<>();
    private final List<WebSocketLink> registered = new CopyOnWriteArrayList<>();
    /** Volume subscriptions: pairs of link and message id. */
    private final List<Object[]> volumeSubscriptions = new CopyOnWriteArrayList<>();
    private final Set<String> clientKeys = Collections.synchronizedSet(new LinkedHashSet<>());
    private DatagramSocket ssdp;
    private ServerSocket webSocketServer;
    private Renderer tv;
    private WebSocketLink pairingLink;
    private String pairingId;
    private String pin;
    private int channel = 1;

    public StandInTv(boolean pinPairing) {
        this.pinPairing = pinPairing;
    }

    public static void main(String[] args) throws Exception {
        List<String> options = Arrays.asList(args);
        int port = options.contains("--ssdp-port") ? Integer.parseInt(options.get(options.indexOf("--ssdp-port") + 1)) : 1900;
        StandInTv standIn = new StandInTv(options.contains("--pin"));
        standIn.start(port);
        System.out.println("Run the app with -D" + SSDPDiscoveryProvider.TARGET_PROPERTY + "=" + standIn.ssdpTarget()
                + (standIn.pinPairing ? "" : "; type a + Enter to accept a pairing prompt"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().equals("a")) {
                standIn.acceptPrompt();
            }
        }
        Thread.currentThread().join();
    }

    /** Starts the devices; ssdpPort 0 takes a free port (see {@link #ssdpTarget()}). */
    public void start(int ssdpPort) throws IOException {
        webSocketServer = new ServerSocket(0, 50, InetAddress.getByName(TV_HOST));
        tv = new Renderer("Living Room TV", "webOS TV stand-in", TV_HOST, true);
        renderers.add(tv);
        renderers.add(new Renderer("Bedroom Speaker Box", "DLNA renderer stand-in", RENDERER_HOST, false));
        ssdp = new DatagramSocket(new InetSocketAddress(TV_HOST, ssdpPort));
        daemon(this::answerSearches);
        daemon(this::acceptWebSockets);
    }

    /** host:port for the setting castscreen.ssdp.target. */
    public String ssdpTarget() {
        return TV_HOST + ":" + ssdp.getLocalPort();
    }

    public List<String> commands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    /** The PIN the TV shows while a PIN pairing waits, else null. */
    public synchronized String pin() {
        return pin;
    }

    /** The user accepts the pairing prompt on the TV. */
    public synchronized void acceptPrompt() throws IOException {
        if (pairingLink != null && !pinPairing) {
            log(tv.name, "prompt accepted");
            paired();
        }
    }

    public void stop() {
        for (Renderer renderer : renderers) {
            for (String st : renderer.searchTargets()) {
                byte[] byebye = ("NOTIFY * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nNT: " + st + "\r\nNTS: ssdp:byebye\r\nUSN: "
                        + renderer.udn + "::" + st + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                for (SocketAddress searcher : searchers) {
                    try {
                        ssdp.send(new DatagramPacket(byebye, byebye.length, searcher));
                    } catch (IOException ignored) {
                        // That searcher is gone.
                    }
                }
            }
            renderer.http.stop(0);
        }
        ssdp.close();
        try {
            webSocketServer.close();
        } catch (IOException ignored) {
            // Closing anyway.
        }
        for (WebSocketLink link : links) {
            link.close();
        }
    }

    private void log(String device, String command) {
        String line = "[" + device + "] " + command;
        System.out.println(line);
        commands.add(line);
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "stand-in-tv");
        thread.setDaemon(true);
        thread.start();
    }

    private void answerSearches() {
        byte[] buffer = new byte[4096];
        while (!ssdp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                ssdp.receive(packet);
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                Matcher st = Pattern.compile("(?im)^ST:\\s*(.+?)\\s*$").matcher(message);
                if (!message.startsWith("M-SEARCH") || !st.find()) {
                    continue;
                }
                searchers.add(packet.getSocketAddress());
                if (searchesSeen.add(packet.getSocketAddress() + " " + st.group(1))) {
                    log("SSDP", "M-SEARCH " + st.group(1) + " from " + packet.getSocketAddress() + " (repeats not shown)");
                }
                for (Renderer renderer : renderers) {
                    for (String target : renderer.searchTargets()) {
                        if (target.equals(st.group(1)) || "ssdp:all".equals(st.group(1))) {
                            byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + renderer.location()
                                    + "\r\nSERVER: Linux/6 UPnP/1.0 StandInTv/1.0\r\nST: " + target + "\r\nUSN: " + renderer.udn + "::" + target
                                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
                            ssdp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                        }
                    }
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private void acceptWebSockets() {
        while (!webSocketServer.isClosed()) {
            try {
                Socket socket = webSocketServer.accept();
                daemon(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        WebSocketLink link = null;
        try {
            link = WebSocketLink.accept(socket);
            links.add(link);
            for (String message; (message = link.receive()) != null; ) {
                if (link.path.equals("/pointer")) {
                    log(tv.name, "pointer " + message.trim().replace("\n", " "));
                } else {
                    secondScreen(link, message);
                }
            }
        } catch (IOException e) {
            // The app went away.
        } finally {
            links.remove(link);
            registered.remove(link);
            for (Object[] subscription : volumeSubscriptions) {
                if (subscription[0] == link) {
                    volumeSubscriptions.remove(subscription);
                }
            }
        }
    }

    /** A message of the second-screen protocol (JSON: type, id, uri, payload). */
    private synchronized void secondScreen(WebSocketLink link, String message) throws IOException {
        String type = field(message, "type");
        String id = field(message, "id");
        String uri = field(message, "uri");
        if ("register".equals(type)) {
            register(link, id, field(message, "client-key"));
            return;
        }
        Matcher payload = Pattern.compile("\"payload\"\\s*:\\s*(\\{[^}]*\\})").matcher(message);
        log(tv.name, type + " " + uri + (payload.find() ? " " + payload.group(1).replace("\\/", "/") : ""));
        if ("ssap://pairing/setPin".equals(uri)) {
            if (pin != null && pin.equals(field(message, "pin"))) {
                answer(link, "response", id, "{\"returnValue\":true}");
                paired();
            } else {
                refuse(link, id, "403 wrong PIN");
            }
        } else if (!registered.contains(link)) {
            refuse(link, id, "401 not paired");
        } else if ("ssap://com.webos.service.networkinput/getPointerInputSocket".equals(uri)) {
            answer(link, "response", id, "{\"socketPath\":\"ws://" + TV_HOST + ":" + webSocketServer.getLocalPort() + "/pointer\",\"returnValue\":true}");
        } else if ("ssap://tv/channelUp".equals(uri) || "ssap://tv/channelDown".equals(uri)) {
            channel = Math.max(1, channel + (uri.endsWith("Up") ? 1 : -1));
            log(tv.name, "channel " + channel);
            answer(link, "response", id, "{\"returnValue\":true}");
        } else if ("ssap://system/turnOff".equals(uri)) {
            log(tv.name, "turned off");
            answer(link, "response", id, "{\"returnValue\":true}");
        } else if ("ssap://audio/setVolume".equals(uri)) {
            tv.setVolume(Integer.parseInt(field(message, "volume")));
            answer(link, "response", id, "{\"returnValue\":true}");
        } else if ("ssap://audio/getVolume".equals(uri)) {
            if ("subscribe".equals(type)) {
                volumeSubscriptions.add(new Object[]{link, id});
            }
            answer(link, "response", id, tv.volumeJson());
        } else if ("ssap://audio/getMute".equals(uri)) {
            answer(link, "response", id, "{\"mute\":" + tv.mute + ",\"returnValue\":true}");
        } else if ("ssap://audio/setMute".equals(uri)) {
            tv.setMute("true".equals(field(message, "mute")));
            answer(link, "response", id, "{\"returnValue\":true}");
        } else {
            refuse(link, id, "404 no such service or method");
        }
    }

    private void register(WebSocketLink link, String id, String clientKey) throws IOException {
        pairingLink = link;
        pairingId = id;
        if (clientKey != null && clientKeys.contains(clientKey)) {
            log(tv.name, "register with a known client-key");
            paired();
        } else if (pinPairing) {
            pin = String.format("%04d", new SecureRandom().nextInt(10000));
            log(tv.name, "register: the TV shows the PIN " + pin);
            answer(link, "response", id, "{\"pairingType\":\"PIN\",\"returnValue\":true}");
        } else {
            log(tv.name, "register: the TV shows a pairing prompt");
            answer(link, "response", id, "{\"pairingType\":\"PROMPT\",\"returnValue\":true}");
        }
    }

    private void paired() throws IOException {
        String clientKey = UUID.randomUUID().toString();
        clientKeys.add(clientKey);
        registered.add(pairingLink);
        answer(pairingLink, "registered", pairingId, "{\"client-key\":\"" + clientKey + "\"}");
        log(tv.name, "paired");
        pairingLink = null;
        pin = null;
    }

    private static void answer(WebSocketLink link, String type, String id, String payload) throws IOException {
        link.send("{\"type\":\"" + type + "\",\"id\":\"" + id + "\",\"payload\":" + payload + "}");
    }

    private static void refuse(WebSocketLink link, String id, String reason) throws IOException {
        link.send("{\"type\":\"error\",\"id\":\"" + id + "\",\"error\":\"" + reason + "\"}");
    }

    /** A scalar field of a flat JSON message, e.g. "volume" of {"payload":{"volume":20}}. */
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(json);
        return !m.find() ? null : m.group(1) != null ? m.group(1).replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\") : m.group(2);
    }

    /** One UPnP MediaRenderer with its HTTP server; the TV's also has the second-screen service. */
    private final class Renderer {
        final String name;
        final String model;
        final String host;
        final boolean webOS;
        final String udn = "uuid:" + UUID.randomUUID();
        final HttpServer http;
        String uri = "";
        String metadata = "";
        String state = "NO_MEDIA_PRESENT";
        long position;
        long playingSince;
        int volume = 20;
        boolean mute;

        Renderer(String name, String model, String host, boolean webOS) throws IOException {
            this.name = name;
            this.model = model;
            this.host = host;
            this.webOS = webOS;
            http = HttpServer.create(new InetSocketAddress(host, 0), 0);
            http.createContext("/description.xml", exchange -> reply(exchange, 200, description()));
            http.createContext("/AVTransport/control", exchange -> soap(exchange, DLNAService.AV_TRANSPORT));
            http.createContext("/RenderingControl/control", exchange -> soap(exchange, DLNAService.RENDERING_CONTROL));
            http.start();
        }

        String location() {
            return "http://" + host + ":" + http.getAddress().getPort() + "/description.xml";
        }

        List<String> searchTargets() {
            return webOS ? Arrays.asList(MEDIA_RENDERER, WebOSTVService.SERVICE_TYPE) : Collections.singletonList(MEDIA_RENDERER);
        }

        private String description() {
            return "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                    + "<device><deviceType>" + MEDIA_RENDERER + "</deviceType><friendlyName>" + name + "</friendlyName>"
                    + "<manufacturer>Stand-in</manufacturer><modelName>" + model + "</modelName><modelNumber>1.0</modelNumber><UDN>" + udn + "</UDN>"
                    + "<serviceList>" + service(DLNAService.AV_TRANSPORT, "/AVTransport/control")
                    + service(DLNAService.RENDERING_CONTROL, "/RenderingControl/control")
                    + (webOS ? service(WebOSTVService.SERVICE_TYPE, "http://" + TV_HOST + ":" + webSocketServer.getLocalPort() + "/") : "")
                    + "</serviceList></device></root>";
        }

        private String service(String type, String controlUrl) {
            return "<service><serviceType>" + type + "</serviceType><serviceId>" + type.replace(":service:", ":serviceId:")
                    + "</serviceId><controlURL>" + controlUrl + "</controlURL></service>";
        }

        private void soap(HttpExchange exchange, String serviceType) throws IOException {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String soapAction = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPACTION")).replace("\"", "");
            String action = soapAction.substring(soapAction.indexOf('#') + 1);
            StringBuilder arguments = new StringBuilder();
            Matcher argument = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(body);
            while (argument.find()) {
                if (!argument.group(1).equals("InstanceID") && !argument.group(1).equals("CurrentURIMetaData")) {
                    arguments.append(' ').append(argument.group(1)).append('=').append(argument.group(2));
                }
            }
            if (!action.startsWith("Get")) {
                log(name, action + arguments);
            }
            String out;
            synchronized (this) {
                out = act(action, body);
            }
            String envelope = out == null
                    ? "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\">"
                    + "<errorCode>501</errorCode><errorDescription>Action failed</errorDescription></UPnPError></detail></s:Fault>"
                    : "<u:" + action + "Response xmlns:u=\"" + serviceType + "\">" + out + "</u:" + action + "Response>";
            reply(exchange, out == null ? 500 : 200, "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + envelope + "</s:Body></s:Envelope>");
        }

        /** Does a SOAP action; returns its out arguments, or null when it can't be done now or isn't known. */
        private String act(String action, String body) {
            switch (action) {
                case "SetAVTransportURI":
                    uri = String.valueOf(xmlValue(body, "CurrentURI"));
                    metadata = String.valueOf(xmlValue(body, "CurrentURIMetaData"));
                    state = "STOPPED";
                    position = 0;
                    daemon(() -> fetch(uri));
                    return "";
                case "Play":
                    if (uri.isEmpty()) {
                        return null;
                    }
                    position = position();
                    playingSince = System.currentTimeMillis();
                    state = "PLAYING";
                    return "";
                case "Pause":
                    position = position();
                    state = state.equals("PLAYING") ? "PAUSED_PLAYBACK" : state;
                    return "";
                case "Stop":
                    state = uri.isEmpty() ? state : "STOPPED";
                    position = 0;
                    return "";
                case "Seek":
                    position = Math.min(toMillis(xmlValue(body, "Target")), duration());
                    playingSince = System.currentTimeMillis();
                    return "";
                case "GetTransportInfo":
                    position();
                    return "<CurrentTransportState>" + state + "</CurrentTransportState><CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
                case "GetPositionInfo":
                    String time = toTime(position());
                    return "<Track>1</Track><TrackDuration>" + toTime(duration()) + "</TrackDuration><TrackMetaData>" + xmlEscape(metadata)
                            + "</TrackMetaData><TrackURI>" + xmlEscape(uri) + "</TrackURI><RelTime>" + time + "</RelTime><AbsTime>" + time
                            + "</AbsTime><RelCount>2147483647</RelCount><AbsCount>2147483647</AbsCount>";
                case "GetMediaInfo":
                    return "<NrTracks>" + (uri.isEmpty() ? 0 : 1) + "</NrTracks><MediaDuration>" + toTime(duration()) + "</MediaDuration><CurrentURI>"
                            + xmlEscape(uri) + "</CurrentURI><CurrentURIMetaData>" + xmlEscape(metadata) + "</CurrentURIMetaData><NextURI></NextURI>"
                            + "<NextURIMetaData></NextURIMetaData><PlayMedium>NETWORK</PlayMedium><RecordMedium>NOT_IMPLEMENTED</RecordMedium>"
                            + "<WriteStatus>NOT_IMPLEMENTED</WriteStatus>";
                case "GetVolume":
                    return "<CurrentVolume>" + volume + "</CurrentVolume>";
                case "SetVolume":
                    setVolume(Integer.parseInt(String.valueOf(xmlValue(body, "DesiredVolume"))));
                    return "";
                case "GetMute":
                    return "<CurrentMute>" + (mute ? 1 : 0) + "</CurrentMute>";
                case "SetMute":
                    String desired = String.valueOf(xmlValue(body, "DesiredMute"));
                    setMute(desired.equals("1") || desired.equalsIgnoreCase("true"));
                    return "";
                default:
                    return null;
            }
        }

        /** An image shows until stopped; any other medium plays for MEDIA_DURATION, then stops. */
        private long duration() {
            return metadata.contains("object.item.imageItem") ? 0 : MEDIA_DURATION;
        }

        /** The position now; playing past the end stops it. */
        private long position() {
            if (!state.equals("PLAYING")) {
                return position;
            }
            long now = position + System.currentTimeMillis() - playingSince;
            if (duration() > 0 && now >= duration()) {
                state = "STOPPED";
                position = 0;
                log(name, "playback finished");
                return 0;
            }
            return now;
        }

        synchronized void setVolume(int volume) {
            this.volume = Math.max(0, Math.min(100, volume));
            volumeChanged();
        }

        synchronized void setMute(boolean mute) {
            this.mute = mute;
            volumeChanged();
        }

        String volumeJson() {
            return "{\"volume\":" + volume + ",\"muted\":" + mute + ",\"returnValue\":true}";
        }

        /** Tells the second-screen volume subscribers (the TV's own volume is one, whichever protocol sets it). */
        private void volumeChanged() {
            if (!webOS) {
                return;
            }
            for (Object[] subscription : volumeSubscriptions) {
                try {
                    answer((WebSocketLink) subscription[0], "response", (String) subscription[1], volumeJson());
                } catch (IOException e) {
                    volumeSubscriptions.remove(subscription);
                }
            }
        }

        /** Reads the first bytes of the medium, if its address is on loopback: nothing else may be reached from here. */
        private void fetch(String address) {
            try {
                String host = String.valueOf(new URI(address).getHost());
                if (!host.equals("localhost") && !host.startsWith("127.")) {
                    log(name, "not fetched (not on loopback): " + address);
                    return;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(5000);
                try (InputStream in = connection.getInputStream()) {
                    byte[] first = in.readNBytes(1024);
                    log(name, "fetched " + first.length + " first bytes (HTTP " + connection.getResponseCode() + ", "
                            + connection.getContentType() + ") of " + address);
                }
            } catch (Exception e) {
                log(name, "could not fetch " + address + ": " + e);
            }
        }

        private void reply(HttpExchange exchange, int code, String text) throws IOException {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
