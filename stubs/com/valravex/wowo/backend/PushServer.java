/*
 * Stands in for the app's push socket server (the socket.io server at http://push.service.example:4002,
 * namespace /user, that service/BackService connects to), which can't be had: a plain local server
 * for runs and tests.
 */
package com.valravex.wowo.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.IO;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The push socket stand-in: a socket.io server (the protocol socket.io-client 1.0.0 speaks, i.e.
 * engine.io v3 over a websocket) on the loopback address (127.0.0.1) on a free port, written on the
 * JDK alone (server socket, the websocket handshake and frames by hand).
 * <p>
 * {@link #start()} binds it and makes every socket.io client of the app come here: it gives
 * socket.io's static defaults ({@code IO.setDefaultOkHttpWebSocketFactory},
 * {@code IO.setDefaultOkHttpCallFactory}) an OkHttpClient whose interceptor turns the scheme, host
 * and port of each request into this server's (path and query kept), so BackService's
 * {@code http://push.service.example:4002/user} reaches {@code ws://127.0.0.1:PORT/socket.io/?EIO=3&transport=websocket}.
 * The defaults are read when a socket is made, so start this before the service. {@link #stop()}
 * closes every connection and sets the defaults back (null) when they are still this server's.
 * <p>
 * The exchange, as the real server's: after the websocket handshake it sends the engine.io open
 * packet {@code 0{"sid","upgrades":[],"pingInterval","pingTimeout"}} and the root namespace's
 * connect {@code 40}; it answers each ping {@code 2} with a pong {@code 3}; a client's namespace
 * connect {@code 40/user} is answered {@code 40/user} (another namespace gets the error
 * {@code 44/nsp,"Invalid namespace"}). Events the client sends ({@code 42/user,[name, ...]}) are
 * kept as {@link Event}s, and each {@code login} event as a {@link Login} (its argument is the JSON
 * {uid, token}, as text or as an object). {@link #sendMessage(String)} sends a {@code message}
 * event wanting an ack ({@code 42/user,ID["message",{...}]}) to every client in the namespace;
 * the clients' acks ({@code 43/user,ID[...]}) are kept as {@link Ack}s. A client that leaves the
 * namespace ({@code 41/user}), sends the engine close {@code 1} or closes the websocket is marked gone.
 * <p>
 * Everything kept is thread-safe; each {@code await...} helper waits at most the given time and
 * then returns null (or false).
 */
public class PushServer {

    /** The namespace the app's socket joins. */
    public static final String NAMESPACE = "/user";
    /** The event the app sends on connect, with the JSON {uid, token}. */
    public static final String LOGIN_EVENT = "login";
    /** The event the app handles (and acks). */
    public static final String MESSAGE_EVENT = "message";
    /** The engine.io handshake values sent in the open packet (socket.io 2's defaults). */
    public static final int PING_INTERVAL = 25000;
    public static final int PING_TIMEOUT = 60000;

    private static final String WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The started server that socket.io's defaults now point at, if any. */
    private static PushServer pointing;

    private final Object lock = new Object();
    private final List<Client> clients = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private final List<Login> logins = new ArrayList<>();
    private final List<Ack> acks = new ArrayList<>();
    private final AtomicInteger nextAckId = new AtomicInteger();
    private ServerSocket server;
    private ExecutorService executor;
    private OkHttpClient redirect;
    private String host;
    private int port;

    // ---- life ----

    /** Binds a free port on the loopback address and points the app's socket.io clients at it. */
    public synchronized PushServer start() throws IOException {
        if (server != null) {
            return this;
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = new ServerSocket();
        server.bind(new InetSocketAddress(loopback, 0));
        host = loopback.getHostAddress();
        port = server.getLocalPort();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "push-server");
            t.setDaemon(true);
            return t;
        });
        final ServerSocket listening = server;
        executor.execute(() -> accept(listening));

        final String toHost = host;
        final int toPort = port;
        redirect = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder().scheme("http").host(toHost).port(toPort).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        synchronized (PushServer.class) {
            IO.setDefaultOkHttpWebSocketFactory(redirect);
            IO.setDefaultOkHttpCallFactory(redirect);
            pointing = this;
        }
        return this;
    }

    /** Closes every connection, stops listening and sets socket.io's defaults back (when still this server's). */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        synchronized (PushServer.class) {
            if (pointing == this) {
                IO.setDefaultOkHttpWebSocketFactory(null);
                IO.setDefaultOkHttpCallFactory(null);
                pointing = null;
            }
        }
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Client client : clients()) {
            client.close();
        }
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** "http://127.0.0.1:PORT" once started, else null. */
    public synchronized String getUrl() {
        return server == null ? null : "http://" + (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + port;
    }

    /** The port listened on once started, else -1. */
    public synchronized int getPort() {
        return server == null ? -1 : port;
    }

    // ---- what the clients did ----

    /** Every client that connected so far (gone ones too), oldest first. */
    public List<Client> clients() {
        synchronized (lock) {
            return new ArrayList<>(clients);
        }
    }

    /** The clients now in the namespace (connected to /user and not gone). */
    public List<Client> connectedClients() {
        List<Client> found = new ArrayList<>();
        for (Client c : clients()) {
            if (c.isConnected()) {
                found.add(c);
            }
        }
        return found;
    }

    /** Every event the clients sent, oldest first. */
    public List<Event> events() {
        synchronized (lock) {
            return new ArrayList<>(events);
        }
    }

    /** Every login the clients sent, oldest first. */
    public List<Login> logins() {
        synchronized (lock) {
            return new ArrayList<>(logins);
        }
    }

    /** Every ack the clients sent, oldest first. */
    public List<Ack> acks() {
        synchronized (lock) {
            return new ArrayList<>(acks);
        }
    }

    /** Forgets the events, logins and acks kept so far (the clients stay). */
    public void clearRecords() {
        synchronized (lock) {
            events.clear();
            logins.clear();
            acks.clear();
        }
    }

    /** Waits for a client in the namespace; the first one, or null. */
    public Client awaitClient(long timeoutMillis) throws InterruptedException {
        return await(() -> {
            List<Client> in = connectedClients();
            return in.isEmpty() ? null : in.get(0);
        }, timeoutMillis);
    }

    /** Waits for a login; the first one kept, or null. */
    public Login awaitLogin(long timeoutMillis) throws InterruptedException {
        return await(() -> logins.isEmpty() ? null : logins.get(0), timeoutMillis);
    }

    /** Waits for an event of that name; the first one kept, or null. */
    public Event awaitEvent(String name, long timeoutMillis) throws InterruptedException {
        return await(() -> {
            for (Event e : events) {
                if (e.name.equals(name)) {
                    return e;
                }
            }
            return null;
        }, timeoutMillis);
    }

    /** Waits for the ack of that id (from {@link #sendMessage(String)}); the first one, or null. */
    public Ack awaitAck(int ackId, long timeoutMillis) throws InterruptedException {
        return await(() -> {
            for (Ack a : acks) {
                if (a.id == ackId) {
                    return a;
                }
            }
            return null;
        }, timeoutMillis);
    }

    /** Waits until the client is gone; true when it is. */
    public boolean awaitGone(Client client, long timeoutMillis) throws InterruptedException {
        return await(() -> client.isGone() ? Boolean.TRUE : null, timeoutMillis) != null;
    }

    private <T> T await(Supplier<T> found, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (lock) {
            while (true) {
                T value = found.get();
                if (value != null) {
                    return value;
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                lock.wait(left);
            }
        }
    }

    private void changed() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    // ---- sending ----

    /**
     * Sends a "message" event wanting an ack to every client in the namespace, as the real server
     * pushes one: json is the message's JSON (e.g. {@code {"eject":"1","class":"1","data":{...}}}),
     * sent as the event's argument. Returns the ack id to wait on with {@link #awaitAck(int, long)}.
     */
    public int sendMessage(String json) throws IOException {
        return emitWithAck(MESSAGE_EVENT, json);
    }

    /** Sends the event with the arguments (each JSON text) and an ack id to every client in the namespace. */
    public int emitWithAck(String event, String... jsonArgs) throws IOException {
        int id = nextAckId.getAndIncrement();
        send(event, id, jsonArgs);
        return id;
    }

    /** Sends the event with the arguments (each JSON text), wanting no ack, to every client in the namespace. */
    public void emit(String event, String... jsonArgs) throws IOException {
        send(event, -1, jsonArgs);
    }

    private void send(String event, int ackId, String... jsonArgs) throws IOException {
        JsonArray data = new JsonArray();
        data.add(event);
        for (String arg : jsonArgs) {
            data.add(JsonParser.parseString(arg));
        }
        String packet = "42" + NAMESPACE + "," + (ackId >= 0 ? String.valueOf(ackId) : "") + data;
        for (Client client : connectedClients()) {
            client.sendText(packet);
        }
    }

    // ---- connections ----

    private void accept(ServerSocket listening) {
        while (!listening.isClosed()) {
            Socket socket;
            try {
                socket = listening.accept();
            } catch (IOException e) {
                return;
            }
            ExecutorService running = executor;
            if (running == null) {
                closeQuietly(socket);
                return;
            }
            running.execute(() -> serve(socket));
        }
    }

    private void serve(Socket socket) {
        Client client = null;
        try {
            socket.setTcpNoDelay(true);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            String head = readHead(in);
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT),
                            lines[i].substring(colon + 1).trim());
                }
            }
            String target = requestLine.length > 1 ? requestLine[1] : "/";
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
            String key = headers.get("sec-websocket-key");
            if (!path.startsWith("/socket.io/") || key == null
                    || !"websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                // Only the websocket transport is served (the app asks for nothing else).
                byte[] body = "{\"code\":3,\"message\":\"Bad request\"}".getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 400 Bad Request\r\nContent-Type: application/json\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
                closeQuietly(socket);
                return;
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();

            client = new Client(socket, out, newSid(), path, query);
            synchronized (lock) {
                clients.add(client);
                lock.notifyAll();
            }
            client.sendText("0{\"sid\":\"" + client.sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL
                    + ",\"pingTimeout\":" + PING_TIMEOUT + "}");
            client.sendText("40");
            readFrames(client, in);
        } catch (IOException | RuntimeException e) {
            // the connection ended
        } finally {
            closeQuietly(socket);
            if (client != null) {
                client.markGone();
            }
            changed();
        }
    }

    /** Reads websocket frames until the connection ends, handing each text message on. */
    private void readFrames(Client client, InputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = readByte(in);
            int b1 = readByte(in);
            boolean fin = (b0 & 0x80) != 0;
            int opcode = b0 & 0x0F;
            boolean masked = (b1 & 0x80) != 0;
            long length = b1 & 0x7F;
            if (length == 126) {
                length = ((long) readByte(in) << 8) | readByte(in);
            } else if (length == 127) {
                length = 0;
                for (int i = 0; i < 8; i++) {
                    length = (length << 8) | readByte(in);
                }
            }
            byte[] mask = new byte[4];
            if (masked) {
                readFully(in, mask);
            }
            byte[] payload = new byte[(int) length];
            readFully(in, payload);
            if (masked) {
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
            }
            switch (opcode) {
                case 0x8: // close: answer it and end
                    client.sendFrame(0x8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    return;
                case 0x9: // ping
                    client.sendFrame(0xA, payload);
                    break;
                case 0xA: // pong
                    break;
                default: // text, binary or continuation
                    message.write(payload);
                    if (fin) {
                        byte[] whole = message.toByteArray();
                        message.reset();
                        if (opcode == 0x1 || opcode == 0x0) {
                            onEnginePacket(client, new String(whole, StandardCharsets.UTF_8));
                        }
                    }
                    break;
            }
        }
    }

    /** One engine.io v3 packet: open 0, close 1, ping 2, pong 3, message 4, upgrade 5, noop 6. */
    private void onEnginePacket(Client client, String packet) throws IOException {
        if (packet.isEmpty()) {
            return;
        }
        switch (packet.charAt(0)) {
            case '1':
                client.markGone();
                changed();
                break;
            case '2':
                client.sendText("3" + packet.substring(1));
                break;
            case '4':
                onSocketPacket(client, packet.substring(1));
                break;
            default:
                break;
        }
    }

    /** One socket.io packet: type, [attachments-], [/nsp,], [ack id], [JSON data]. */
    private void onSocketPacket(Client client, String packet) throws IOException {
        if (packet.isEmpty()) {
            return;
        }
        char type = packet.charAt(0);
        int at = 1;
        int dash = packet.indexOf('-', at);
        if ((type == '5' || type == '6') && dash > 0) {
            at = dash + 1; // binary packets: not used by the app; their placeholders are kept as they are
        }
        String nsp = "/";
        if (at < packet.length() && packet.charAt(at) == '/') {
            int comma = packet.indexOf(',', at);
            int end = comma < 0 ? packet.length() : comma;
            nsp = packet.substring(at, end);
            if (nsp.contains("?")) {
                nsp = nsp.substring(0, nsp.indexOf('?'));
            }
            at = comma < 0 ? packet.length() : comma + 1;
        }
        int idStart = at;
        while (at < packet.length() && Character.isDigit(packet.charAt(at))) {
            at++;
        }
        int id = at > idStart ? Integer.parseInt(packet.substring(idStart, at)) : -1;
        String data = packet.substring(at);

        switch (type) {
            case '0': // connect to a namespace
                if (NAMESPACE.equals(nsp)) {
                    client.joined = true;
                    client.sendText("40" + NAMESPACE);
                    changed();
                } else if (!"/".equals(nsp)) {
                    client.sendText("44" + nsp + ",\"Invalid namespace\"");
                }
                break;
            case '1': // leaves the namespace
                if (NAMESPACE.equals(nsp)) {
                    client.left = true;
                    client.markGone();
                    changed();
                }
                break;
            case '2': // event
            case '5':
                onEvent(client, nsp, id, data);
                break;
            case '3': // ack
            case '6':
                synchronized (lock) {
                    acks.add(new Ack(client, id, data));
                    lock.notifyAll();
                }
                break;
            default:
                break;
        }
    }

    private void onEvent(Client client, String nsp, int id, String data) {
        JsonArray array = JsonParser.parseString(data).getAsJsonArray();
        String name = array.get(0).getAsString();
        List<String> args = new ArrayList<>();
        for (int i = 1; i < array.size(); i++) {
            args.add(array.get(i).toString());
        }
        Event event = new Event(client, nsp, name, args, id);
        synchronized (lock) {
            events.add(event);
            if (LOGIN_EVENT.equals(name) && array.size() > 1) {
                logins.add(login(client, array.get(1)));
            }
            lock.notifyAll();
        }
    }

    /** The login's argument is the JSON {uid, token}: the app sends it as text; an object is taken too. */
    private static Login login(Client client, JsonElement arg) {
        JsonObject o = null;
        try {
            if (arg.isJsonObject()) {
                o = arg.getAsJsonObject();
            } else if (arg.isJsonPrimitive()) {
                JsonElement parsed = JsonParser.parseString(arg.getAsString());
                o = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            }
        } catch (RuntimeException e) {
            o = null;
        }
        return new Login(client, text(o, "uid"), text(o, "token"), arg.toString());
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---- websocket and HTTP helpers ----

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = readByte(in);
            head.write(b);
            matched = (b == '\r' && (matched == 0 || matched == 2)) || (b == '\n' && (matched == 1 || matched == 3))
                    ? matched + 1 : (b == '\r' ? 1 : 0);
            if (head.size() > 65536) {
                throw new IOException("request head too long");
            }
        }
        return new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    private static void readFully(InputStream in, byte[] into) throws IOException {
        int done = 0;
        while (done < into.length) {
            int n = in.read(into, done, into.length - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
    }

    private static String accept(String key) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1")
                    .digest((key + WEBSOCKET_GUID).getBytes(StandardCharsets.ISO_8859_1));
            return Base64.getEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newSid() {
        byte[] bytes = new byte[15];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    // ---- records ----

    /** One websocket connection of a client. */
    public static final class Client {
        /** The engine.io session id given in the open packet. */
        public final String sid;
        /** The request path ("/socket.io/") and query ("EIO=3&transport=websocket") it connected with. */
        public final String path;
        public final String query;
        private final Socket socket;
        private final OutputStream out;
        private volatile boolean joined;
        private volatile boolean left;
        private volatile boolean gone;

        Client(Socket socket, OutputStream out, String sid, String path, String query) {
            this.socket = socket;
            this.out = out;
            this.sid = sid;
            this.path = path;
            this.query = query;
        }

        /** True while it is in the namespace /user. */
        public boolean isConnected() {
            return joined && !gone;
        }

        /** True once it left the namespace or the connection ended. */
        public boolean isGone() {
            return gone;
        }

        /** True when it left by the socket.io disconnect packet (41/user), as a client's disconnect() does. */
        public boolean leftNamespace() {
            return left;
        }

        /** Sends one engine.io packet as a websocket text frame. */
        public void sendText(String packet) throws IOException {
            sendFrame(0x1, packet.getBytes(StandardCharsets.UTF_8));
        }

        void sendFrame(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 10);
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length <= 0xFFFF) {
                frame.write(126);
                frame.write(payload.length >>> 8);
                frame.write(payload.length & 0xFF);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) (((long) payload.length >>> shift) & 0xFF));
                }
            }
            frame.write(payload, 0, payload.length);
            synchronized (out) {
                out.write(frame.toByteArray());
                out.flush();
            }
        }

        void markGone() {
            gone = true;
        }

        void close() {
            markGone();
            try {
                sendFrame(0x8, new byte[]{0x03, (byte) 0xE9}); // 1001: going away
            } catch (IOException ignored) {
                // already closed
            }
            closeQuietly(socket);
        }

        @Override
        public String toString() {
            return "client " + sid + (isConnected() ? " in " + NAMESPACE : gone ? " gone" : " not in " + NAMESPACE);
        }
    }

    /** One event a client sent. */
    public static final class Event {
        public final Client client;
        public final String namespace;
        public final String name;
        /** The event's arguments, each as JSON text. */
        public final List<String> args;
        /** The ack id the client asked for, or -1. */
        public final int ackId;

        Event(Client client, String namespace, String name, List<String> args, int ackId) {
            this.client = client;
            this.namespace = namespace;
            this.name = name;
            this.args = Collections.unmodifiableList(args);
            this.ackId = ackId;
        }

        @Override
        public String toString() {
            return namespace + " " + name + " " + args + (ackId >= 0 ? " ack " + ackId : "");
        }
    }

    /** One login: the uid and token the client sent (null when missing), and the argument as sent. */
    public static final class Login {
        public final Client client;
        public final String uid;
        public final String token;
        /** The login argument as JSON text (the app sends the object as a string). */
        public final String raw;

        Login(Client client, String uid, String token, String raw) {
            this.client = client;
            this.uid = uid;
            this.token = token;
            this.raw = raw;
        }

        @Override
        public String toString() {
            return "login uid=" + uid + " token=" + token;
        }
    }

    /** One ack a client sent for an event of this server. */
    public static final class Ack {
        public final Client client;
        public final int id;
        /** The ack's arguments as a JSON array text, e.g. "[true]". */
        public final String args;

        Ack(Client client, int id, String args) {
            this.client = client;
            this.id = id;
            this.args = args;
        }

        /** The arguments as a JSON array. */
        public JsonArray argsArray() {
            return JsonParser.parseString(args).getAsJsonArray();
        }

        @Override
        public String toString() {
            return "ack " + id + " " + args;
        }
    }
}
