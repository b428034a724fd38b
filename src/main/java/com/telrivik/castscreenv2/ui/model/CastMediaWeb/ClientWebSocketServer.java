package com.telrivik.castscreenv2.ui.model.CastMediaWeb;

import com.telrivik.castscreenv2.ui.application.App;
import com.telrivik.castscreenv2.ui.model.data.entity.Globals;
import com.telrivik.castscreenv2.ui.model.data.entity.TimeUpdate;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fi.iki.elonen.NanoWSD;

/**
 * Web socket to the receiver page (assets/web/index.html). Plain text frames:
 * app to page: "url:<address>" (show it) or a command (play, pause, mute, not_mute, upvolume,
 * downvolume, back10s, next10s, settime_<seconds>);
 * page to app: "Web_browser_cast" when it connects, "time:<progress>:<duration>" in seconds,
 * "playing:<true|false>" and "mute:<true|false>".
 */
public class ClientWebSocketServer extends NanoWSD {
    public ClientWebSocketServer(int port) {
        super(port);
    }

    /**
     * No read timeout: the page may stay silent for long while it shows a photo.
     */
    @Override
    public void start() throws IOException {
        start(0);
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        return new DebugWebSocket(handshake);
    }

    public static class DebugWebSocket extends WebSocket {
        private static final List<DebugWebSocket> sOpenSockets = new CopyOnWriteArrayList<>();
        // One sender thread keeps the commands in order and off the UI thread.
        private static final ExecutorService sSender = Executors.newSingleThreadExecutor();

        public DebugWebSocket(IHTTPSession handshakeRequest) {
            super(handshakeRequest);
        }

        public static void reloadHtml(String url) {
            sendMess("url:" + url);
        }

        public static void sendMess(final String cmd) {
            sSender.execute(() -> {
                for (DebugWebSocket socket : sOpenSockets) {
                    try {
                        socket.send(cmd);
                    } catch (IOException e) {
                        sOpenSockets.remove(socket);
                    }
                }
            });
        }

        @Override
        protected void onOpen() {
            sOpenSockets.add(this);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            sOpenSockets.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame message) {
            String mss = message.getTextPayload();
            String[] parts = mss.split(":");
            Globals global = App.sAppInstance.getGlobal();
            if (mss.startsWith("time:")) {
                global.getTimeUpdateCastVideoWeb().postValue(
                        new TimeUpdate(Float.parseFloat(parts[1]), Double.parseDouble(parts[2])));
            } else if (mss.startsWith("playing:")) {
                global.isPlaying().postValue(Boolean.parseBoolean(parts[1]));
            } else if (mss.startsWith("mute:")) {
                global.isMute().postValue(Boolean.parseBoolean(parts[1]));
            } else {
                EventBus.getDefault().post(new MessageSocket(mss));
            }
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            sOpenSockets.remove(this);
        }
    }
}
