// Replacement for the unavailable device-casting SDK: a webOS TV's second-screen protocol (JSON over a WebSocket, after pairing) and its pointer socket for keys and the mouse.
package com.telrivik.castscreenv2.ui.sdk.service;

import com.telrivik.castscreenv2.ui.sdk.core.Util;
import com.telrivik.castscreenv2.ui.sdk.discovery.provider.SSDPDiscoveryProvider;
import com.telrivik.castscreenv2.ui.sdk.service.capability.KeyControl;
import com.telrivik.castscreenv2.ui.sdk.service.capability.MouseControl;
import com.telrivik.castscreenv2.ui.sdk.service.capability.PowerControl;
import com.telrivik.castscreenv2.ui.sdk.service.capability.TVControl;
import com.telrivik.castscreenv2.ui.sdk.service.capability.VolumeControl;
import com.telrivik.castscreenv2.ui.sdk.service.capability.listeners.ResponseListener;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;
import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceSubscription;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class WebOSTVService extends DeviceService implements KeyControl, MouseControl, TVControl, PowerControl, VolumeControl {
    public static final String ID = "webOS TV";
    /** The description's service of this type names, as its control URL, where the TV's WebSocket listens. */
    public static final String SERVICE_TYPE = "urn:lge-com:service:webos-second-screen:1";
    private static final String REGISTER_ID = "register_0";

    private final AtomicInteger nextId = new AtomicInteger();
    /** Requests waiting for their answer, by message id. */
    private final Map<String, CompletableFuture<JSONObject>> pending = new ConcurrentHashMap<>();
    private final Map<String, VolumeListener> volumeSubscriptions = new ConcurrentHashMap<>();
    private volatile WebSocketLink link;
    private volatile WebSocketLink pointer;
    /** Given by the TV once paired; sent with the next register, the TV then asks no more. */
    private volatile String clientKey;

    public WebOSTVService(SSDPDiscoveryProvider.Description description) {
        super(ID, description,
                "KeyControl.Up", "KeyControl.Down", "KeyControl.Left", "KeyControl.Right", "KeyControl.OK",
                "KeyControl.Back", "KeyControl.Home", "KeyControl.KeyCode",
                "MouseControl.Connect", "MouseControl.Move", "MouseControl.Click", "MouseControl.Scroll",
                "TVControl.Channel.Up", "TVControl.Channel.Down", "PowerControl.Off",
                "VolumeControl.Set", "VolumeControl.UpDown", "VolumeControl.Subscribe",
                "VolumeControl.Mute.Get", "VolumeControl.Mute.Set");
    }

    @Override
    public boolean needsPairing() {
        return true;
    }

    /** Opens the TV's WebSocket and registers; the TV answers with a prompt or a PIN to pair, then "registered". */
    @Override
    public void connect() {
        worker.execute(() -> {
            closeLinks();
            try {
                URL url = new URL(description.controlUrl(SERVICE_TYPE));
                WebSocketLink opened = WebSocketLink.connect(url.getHost(), url.getPort(), url.getPath().isEmpty() ? "/" : url.getPath());
                link = opened;
                Thread reader = new Thread(() -> read(opened), "webos-reader");
                reader.setDaemon(true);
                reader.start();
                JSONObject payload = new JSONObject();
                if (clientKey != null) {
                    payload.put("client-key", clientKey);
                }
                if (device.getPairingType() == PairingType.PIN_CODE || device.getPairingType() == PairingType.FIRST_SCREEN) {
                    payload.put("pairingType", device.getPairingType() == PairingType.PIN_CODE ? "PIN" : "PROMPT");
                }
                send(opened, "register", REGISTER_ID, null, payload);
            } catch (IOException | JSONException e) {
                device.serviceFailed(this, error(e));
            }
        });
    }

    @Override
    public void disconnect() {
        closeLinks();
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        if (link == null) {
            return;
        }
        worker.execute(() -> {
            try {
                call("ssap://pairing/setPin", new JSONObject().put("pin", pairingKey));
            } catch (Exception e) {
                device.serviceFailed(this, error(e));
            }
        });
    }

    private void closeLinks() {
        connected = false;
        WebSocketLink closing = link;
        link = null;
        if (closing != null) {
            closing.close();
        }
        if (pointer != null) {
            pointer.close();
            pointer = null;
        }
        volumeSubscriptions.clear();
        for (CompletableFuture<JSONObject> answer : pending.values()) {
            answer.completeExceptionally(new IOException(description.friendlyName + " is disconnected"));
        }
    }

    private void read(WebSocketLink from) {
        try {
            for (String text; (text = from.receive()) != null; ) {
                handle(new JSONObject(text));
            }
        } catch (IOException | JSONException e) {
            // Handled below as the end of the connection.
        }
        if (link == from) {
            boolean wasConnected = connected;
            closeLinks();
            if (wasConnected) {
                device.serviceDisconnected(this);
            } else {
                device.serviceFailed(this, new ServiceCommandError(description.friendlyName + " closed the connection"));
            }
        }
    }

    private void handle(JSONObject message) {
        String type = message.optString("type");
        String id = message.optString("id");
        JSONObject payload = message.optJSONObject("payload");
        if (REGISTER_ID.equals(id)) {
            if ("registered".equals(type)) {
                clientKey = payload == null ? null : payload.optString("client-key", null);
                connected = true;
                device.serviceReady(this);
            } else if ("error".equals(type)) {
                device.serviceFailed(this, new ServiceCommandError(message.optString("error")));
            } else if (payload != null && payload.has("pairingType")) {
                device.pairingRequired(this, "PIN".equals(payload.optString("pairingType")) ? PairingType.PIN_CODE : PairingType.FIRST_SCREEN);
            }
        } else if (volumeSubscriptions.containsKey(id) && payload != null) {
            Util.postSuccess(volumeSubscriptions.get(id), payload.optInt("volume") / 100f);
        } else if (pending.containsKey(id)) {
            if ("error".equals(type)) {
                pending.get(id).completeExceptionally(new IOException(message.optString("error")));
            } else {
                pending.get(id).complete(payload != null ? payload : new JSONObject());
            }
        }
    }

    private static void send(WebSocketLink to, String type, String id, String uri, JSONObject payload) throws IOException, JSONException {
        JSONObject message = new JSONObject().put("type", type).put("id", id);
        if (uri != null) {
            message.put("uri", uri);
        }
        if (payload != null) {
            message.put("payload", payload);
        }
        to.send(message.toString());
    }

    /** Sends a request and waits (on the worker) for the TV's answer. */
    private JSONObject call(String uri, JSONObject payload) throws Exception {
        WebSocketLink to = link;
        if (to == null) {
            throw new IOException(description.friendlyName + " is not connected");
        }
        String id = String.valueOf(nextId.incrementAndGet());
        CompletableFuture<JSONObject> answer = new CompletableFuture<>();
        pending.put(id, answer);
        try {
            send(to, "request", id, uri, payload);
            return answer.get(5, TimeUnit.SECONDS);
        } finally {
            pending.remove(id);
        }
    }

    private void request(String uri, ResponseListener<Object> listener) {
        run(listener, () -> call(uri, null));
    }

    /** Sends a message on the pointer socket, opening it first (the TV tells where) if need be; null only opens it. */
    private void pointer(String message, ResponseListener<Object> listener) {
        run(listener, () -> {
            if (pointer == null) {
                URI socketPath = new URI(call("ssap://com.webos.service.networkinput/getPointerInputSocket", null).getString("socketPath"));
                pointer = WebSocketLink.connect(socketPath.getHost(), socketPath.getPort(), socketPath.getPath());
            }
            if (message != null) {
                try {
                    pointer.send(message);
                } catch (IOException e) {
                    pointer = null;
                    throw e;
                }
            }
            return null;
        });
    }

    private void button(String name, ResponseListener<Object> listener) {
        pointer("type:button\nname:" + name + "\n\n", listener);
    }

    @Override
    public void up(ResponseListener<Object> listener) {
        button("UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        button("DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        button("LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        button("RIGHT", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        button("BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        button("HOME", listener);
    }

    /** NUM_0..NUM_9 are the buttons "0".."9"; DASH and ENTER keep their names. */
    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        button(keyCode.name().replace("NUM_", ""), listener);
    }

    @Override
    public void connectMouse() {
        pointer(null, null);
    }

    @Override
    public void move(float dx, float dy) {
        pointer("type:move\ndx:" + Math.round(dx) + "\ndy:" + Math.round(dy) + "\ndown:0\n\n", null);
    }

    @Override
    public void scroll(float dx, float dy) {
        scroll(Math.round(dx), Math.round(dy));
    }

    @Override
    public void scroll(int dx, int dy) {
        pointer("type:scroll\ndx:" + dx + "\ndy:" + dy + "\n\n", null);
    }

    @Override
    public void click() {
        pointer("type:click\n\n", null);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        request("ssap://tv/channelUp", listener);
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        request("ssap://tv/channelDown", listener);
    }

    @Override
    public void powerOff(ResponseListener<Object> listener) {
        request("ssap://system/turnOff", listener);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        run(listener, () -> call("ssap://audio/setVolume", new JSONObject().put("volume", Math.round(volume * 100))));
    }

    /** The TV answers a subscription now and again on each change of its volume, until the handle unsubscribes. */
    @Override
    public ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener) {
        String id = String.valueOf(nextId.incrementAndGet());
        worker.execute(() -> {
            volumeSubscriptions.put(id, listener);
            try {
                send(link, "subscribe", id, "ssap://audio/getVolume", null);
            } catch (IOException | JSONException | RuntimeException e) {
                volumeSubscriptions.remove(id);
                Util.postError(listener, error(e));
            }
        });
        return () -> worker.execute(() -> volumeSubscriptions.remove(id));
    }

    @Override
    public void getMute(MuteListener listener) {
        run(listener, () -> call("ssap://audio/getMute", null).getBoolean("mute"));
    }

    @Override
    public void setMute(boolean mute, ResponseListener<Object> listener) {
        run(listener, () -> call("ssap://audio/setMute", new JSONObject().put("mute", mute)));
    }
}
