// Replacement for the unavailable device-casting SDK: a minimal WebSocket (RFC 6455, text messages) for the webOS TV's sockets, either side.
package com.telrivik.castscreenv2.ui.sdk.service;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class WebSocketLink implements Closeable {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The path the client asked for, e.g. "/" or "/pointer". */
    public final String path;
    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    /** Frames from a client are masked, frames from a server are not. */
    private final boolean client;

    private WebSocketLink(Socket socket, DataInputStream in, String path, boolean client) throws IOException {
        this.socket = socket;
        this.in = in;
        this.out = socket.getOutputStream();
        this.path = path;
        this.client = client;
    }

    public static WebSocketLink connect(String host, int port, String path) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 3000);
        byte[] nonce = new byte[16];
        RANDOM.nextBytes(nonce);
        String key = Base64.getEncoder().encodeToString(nonce);
        socket.getOutputStream().write(("GET " + path + " HTTP/1.1\r\nHost: " + host + ":" + port + "\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Key: " + key + "\r\nSec-WebSocket-Version: 13\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        DataInputStream in = new DataInputStream(socket.getInputStream());
        Map<String, String> headers = new HashMap<>();
        String status = readHead(in, headers);
        if (!status.startsWith("HTTP/1.1 101") || !acceptKey(key).equals(headers.get("sec-websocket-accept"))) {
            socket.close();
            throw new IOException("WebSocket refused: " + status);
        }
        return new WebSocketLink(socket, in, path, true);
    }

    /** Answers a client's opening handshake on an accepted socket. */
    public static WebSocketLink accept(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        Map<String, String> headers = new HashMap<>();
        String[] request = readHead(in, headers).split(" ");
        String key = headers.get("sec-websocket-key");
        if (request.length < 2 || key == null) {
            socket.close();
            throw new IOException("not a WebSocket request");
        }
        socket.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + acceptKey(key) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        return new WebSocketLink(socket, in, request[1], false);
    }

    /** Reads the status or request line and the headers (names lower-cased); returns the first line. */
    private static String readHead(DataInputStream in, Map<String, String> headers) throws IOException {
        String first = null;
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) >= 0; ) {
            if (c != '\n') {
                if (c != '\r') {
                    line.append((char) c);
                }
                continue;
            }
            if (line.length() == 0) {
                return first;
            }
            int colon = line.indexOf(":");
            if (first == null) {
                first = line.toString();
            } else if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            line.setLength(0);
        }
        throw new IOException("connection closed during the handshake");
    }

    private static String acceptKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void send(String text) throws IOException {
        sendFrame(0x81, text.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void sendFrame(int head, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(head);
        int mask = client ? 0x80 : 0;
        if (payload.length < 126) {
            frame.write(mask | payload.length);
        } else if (payload.length < 65536) {
            frame.write(mask | 126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(mask | 127);
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) ((long) payload.length >> shift));
            }
        }
        byte[] body = payload.clone();
        if (client) {
            byte[] key = new byte[4];
            RANDOM.nextBytes(key);
            frame.write(key);
            for (int i = 0; i < body.length; i++) {
                body[i] ^= key[i % 4];
            }
        }
        frame.write(body);
        out.write(frame.toByteArray());
        out.flush();
    }

    /** The next text message; null once the other side has closed. Pings are answered on the way. */
    public String receive() throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int head = in.read();
            if (head < 0) {
                return null;
            }
            int second = in.readUnsignedByte();
            long length = second & 0x7f;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] key = new byte[4];
            if ((second & 0x80) != 0) {
                in.readFully(key);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= key[i % 4];
            }
            int opcode = head & 0x0f;
            if (opcode == 8) {
                close();
                return null;
            } else if (opcode == 9) {
                sendFrame(0x8A, payload);
            } else if (opcode != 10) {
                message.write(payload);
                if ((head & 0x80) != 0) {
                    return new String(message.toByteArray(), StandardCharsets.UTF_8);
                }
            }
        }
    }

    @Override
    public void close() {
        try {
            if (!socket.isClosed()) {
                sendFrame(0x88, new byte[0]);
            }
        } catch (IOException ignored) {
            // The other side is gone already.
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // Nothing more to release.
        }
    }
}
