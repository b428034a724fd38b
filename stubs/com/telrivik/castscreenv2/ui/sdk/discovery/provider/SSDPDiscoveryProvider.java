// Replacement for the unavailable device-casting SDK: finds DLNA renderers and webOS TVs by SSDP (M-SEARCH over UDP, then the device description over HTTP).
package com.telrivik.castscreenv2.ui.sdk.discovery.provider;

import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryManager;
import com.telrivik.castscreenv2.ui.sdk.discovery.DiscoveryProvider;
import com.telrivik.castscreenv2.ui.sdk.service.DLNAService;
import com.telrivik.castscreenv2.ui.sdk.service.DeviceService;
import com.telrivik.castscreenv2.ui.sdk.service.WebOSTVService;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class SSDPDiscoveryProvider extends DiscoveryProvider {
    /** host:port the searches go to; by default the SSDP multicast group. Runs and tests point it at the stand-in TV. */
    public static final String TARGET_PROPERTY = "castscreen.ssdp.target";
    private static final String DEFAULT_TARGET = "239.255.255.250:1900";
    private static final long SEARCH_INTERVAL = 5000;
    /** A service that has not answered three searches in a row is lost. */
    private static final long MAX_SILENCE = 3 * SEARCH_INTERVAL;
    /**
     * The search target of each service found this way; DIAL, Roku and MultiScreen have none here (see their classes).
     * webOS is searched first, so that a TV that is also a renderer is first reported whole, as a webOS TV.
     */
    private static final Map<Class<? extends DeviceService>, String> SEARCH_TARGETS = new LinkedHashMap<>();

    static {
        SEARCH_TARGETS.put(WebOSTVService.class, "urn:lge-com:service:webos-second-screen:1");
        SEARCH_TARGETS.put(DLNAService.class, "urn:schemas-upnp-org:device:MediaRenderer:1");
    }

    /** The services found, by USN. */
    private final Map<String, Found> found = new LinkedHashMap<>();
    private Thread thread;
    private volatile boolean searchNow;

    public SSDPDiscoveryProvider(DiscoveryManager manager) {
        super(manager);
    }

    @Override
    public synchronized void start() {
        searchNow = true;
        if (thread == null) {
            thread = new Thread(this::loop, "ssdp-discovery");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void loop() {
        // A plain socket on a free local port that joins no multicast group, so it hears only
        // search replies and messages sent straight to that port. SSDP announcements (NOTIFY alive
        // and byebye) multicast to the group are not received here, whereas SSDP discovery
        // normally listens on the group as well.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(500);
            long lastSearch = 0;
            byte[] buffer = new byte[8192];
            while (true) {
                long now = System.currentTimeMillis();
                if (searchNow || now - lastSearch >= SEARCH_INTERVAL) {
                    searchNow = false;
                    lastSearch = now;
                    search(socket);
                    dropSilent(now);
                }
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                handle(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            manager.discoveryFailed(new ServiceCommandError("SSDP: " + e.getMessage()));
        } finally {
            synchronized (this) {
                thread = null;
            }
        }
    }

    private void search(DatagramSocket socket) throws IOException {
        String target = System.getProperty(TARGET_PROPERTY, DEFAULT_TARGET);
        int colon = target.lastIndexOf(':');
        InetSocketAddress address = new InetSocketAddress(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
        for (Map.Entry<Class<? extends DeviceService>, String> st : SEARCH_TARGETS.entrySet()) {
            if (services.contains(st.getKey())) {
                byte[] message = ("M-SEARCH * HTTP/1.1\r\nHOST: " + target + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: " + st.getValue() + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(message, message.length, address));
            }
        }
    }

    private void handle(String message) {
        Map<String, String> headers = new HashMap<>();
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toUpperCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        String usn = headers.get("USN");
        if (message.startsWith("NOTIFY") && "ssdp:byebye".equals(headers.get("NTS"))) {
            Found lost = found.remove(usn);
            if (lost != null) {
                manager.serviceLost(lost.ip, lost.serviceId);
            }
        } else if (message.startsWith("HTTP/1.1 200") && usn != null) {
            if (found.containsKey(usn)) {
                found.get(usn).lastSeen = System.currentTimeMillis();
                return;
            }
            for (Class<? extends DeviceService> service : services) {
                if (SEARCH_TARGETS.get(service) != null && SEARCH_TARGETS.get(service).equals(headers.get("ST"))) {
                    try {
                        Description description = describe(headers.get("LOCATION"));
                        DeviceService instance = service.getConstructor(Description.class).newInstance(description);
                        found.put(usn, new Found(description.ip, instance.getServiceId()));
                        manager.serviceFound(description, instance);
                    } catch (Exception e) {
                        manager.discoveryFailed(new ServiceCommandError(headers.get("LOCATION") + ": " + e));
                    }
                }
            }
        }
    }

    private void dropSilent(long now) {
        for (Iterator<Found> it = found.values().iterator(); it.hasNext(); ) {
            Found f = it.next();
            if (now - f.lastSeen > MAX_SILENCE) {
                it.remove();
                manager.serviceLost(f.ip, f.serviceId);
            }
        }
    }

    /** Reads the device description at location (UPnP device XML). */
    public static Description describe(String location) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(3000);
        Document document;
        try (InputStream in = connection.getInputStream()) {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
        Description description = new Description();
        description.location = location;
        description.ip = new URL(location).getHost();
        description.friendlyName = text(document.getDocumentElement(), "friendlyName");
        description.modelName = text(document.getDocumentElement(), "modelName");
        description.modelNumber = text(document.getDocumentElement(), "modelNumber");
        NodeList services = document.getElementsByTagName("service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            description.controlUrls.put(text(service, "serviceType"), new URL(new URL(location), text(service, "controlURL")).toString());
        }
        return description;
    }

    private static String text(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    /** What a device description says: names, and the control URL of each service type. */
    public static class Description {
        public String location;
        public String ip;
        public String friendlyName;
        public String modelName;
        public String modelNumber;
        public final Map<String, String> controlUrls = new HashMap<>();

        public String controlUrl(String serviceType) throws IOException {
            String url = controlUrls.get(serviceType);
            if (url == null) {
                throw new IOException(friendlyName + " has no " + serviceType);
            }
            return url;
        }
    }

    private static class Found {
        final String ip;
        final String serviceId;
        long lastSeen = System.currentTimeMillis();

        Found(String ip, String serviceId) {
            this.ip = ip;
            this.serviceId = serviceId;
        }
    }
}
