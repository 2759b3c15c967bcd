/*
 * Stands in for the app's push socket server (the socket.io server at https://push.service.example:4002,
 * namespace /user, that service/BackService connects to), which can't be had: a plain local server
 * for runs and tests.
 */
package com.valravex.wowo.backend;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.netty.channel.ChannelFuture;
import io.socket.client.IO;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The push socket stand-in: netty-socketio's socket.io server (the protocol socket.io-client 1.0.0
 * speaks, engine.io v3) on 127.0.0.1 on a free port, with the namespace /user.
 * <p>
 * {@link #start()} starts it and makes every socket.io client of the app come here: it gives
 * socket.io's static defaults ({@code IO.setDefaultOkHttpWebSocketFactory},
 * {@code IO.setDefaultOkHttpCallFactory}) an OkHttpClient whose interceptor turns the scheme, host
 * and port of each request into this server's (path and query kept), so BackService's
 * {@code https://push.service.example:4002/user} reaches {@code ws://127.0.0.1:PORT/socket.io/?EIO=3&transport=websocket}.
 * The defaults are read when a socket is made, so start this before the service. {@link #stop()}
 * sets the defaults back (null) when they are still this server's, disconnects the clients from
 * /user and stops the server.
 * <p>
 * It keeps each client that joins /user as a {@link Client}, each {@code login} event (its argument
 * is the JSON {uid, token} as text) as a {@link Login}, and the acks of the {@code message} events
 * that {@link #sendMessage(String)} sends as {@link Ack}s. Everything kept is thread-safe; each
 * {@code await...} helper waits at most the given time and then returns null (or false).
 */
public class PushServer {

    /** The namespace the app's socket joins. */
    public static final String NAMESPACE = "/user";
    /** The event the app sends on connect, with the JSON {uid, token}. */
    public static final String LOGIN_EVENT = "login";
    /** The event the app handles (and acks). */
    public static final String MESSAGE_EVENT = "message";

    private static final ObjectMapper JSON = new ObjectMapper();
    /** The started server that socket.io's defaults now point at, if any. */
    private static PushServer pointing;

    private final Object lock = new Object();
    private final Map<UUID, Client> bySession = new ConcurrentHashMap<>();
    private final List<Client> clients = new ArrayList<>();
    private final List<Login> logins = new ArrayList<>();
    private final List<Ack> acks = new ArrayList<>();
    private final AtomicInteger nextAckId = new AtomicInteger();
    private SocketIOServer server;
    private SocketIONamespace user;

    // ---- life ----

    /** Starts the server on a free port of 127.0.0.1 and points the app's socket.io clients at it. */
    public synchronized PushServer start() {
        if (server != null) {
            return this;
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(0);
        config.setBossThreads(1);
        config.setWorkerThreads(1);
        server = new SocketIOServer(config);
        user = server.addNamespace(NAMESPACE);
        user.addConnectListener(this::joined);
        user.addDisconnectListener(this::left);
        user.addEventListener(LOGIN_EVENT, String.class, (client, json, ackSender) -> login(client, json));
        // port 0 binds a free port: the bind's future tells which
        int port = ((InetSocketAddress) ((ChannelFuture) server.startAsync().syncUninterruptibly())
                .channel().localAddress()).getPort();

        OkHttpClient redirect = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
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

    /**
     * Sets socket.io's defaults back (when still this server's), disconnects the clients from /user
     * and stops the server. Netty's graceful shutdown lingers about 2 s per thread group, so the
     * server stops on a daemon thread.
     */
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
        for (SocketIOClient client : user.getAllClients()) {
            client.disconnect();
        }
        Thread stopping = new Thread(server::stop, "push-server-stop");
        stopping.setDaemon(true);
        stopping.start();
        server = null;
    }

    // ---- what the clients did ----

    private void joined(SocketIOClient client) {
        String url = client.getHandshakeData().getUrl();
        int q = url.indexOf('?');
        Client joined = new Client(q < 0 ? url : url.substring(0, q), q < 0 ? "" : url.substring(q + 1));
        bySession.put(client.getSessionId(), joined);
        synchronized (lock) {
            clients.add(joined);
            lock.notifyAll();
        }
    }

    private void left(SocketIOClient client) {
        Client gone = bySession.get(client.getSessionId());
        if (gone != null) {
            // a disconnect packet (41/user) comes while the connection is still open
            gone.left = client.isChannelOpen();
            gone.gone = true;
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private void login(SocketIOClient client, String json) throws IOException {
        JsonNode o = JSON.readTree(json);
        synchronized (lock) {
            logins.add(new Login(bySession.get(client.getSessionId()), o.path("uid").asText(null),
                    o.path("token").asText(null)));
            lock.notifyAll();
        }
    }

    /** Every client that joined /user so far (gone ones too), oldest first. */
    public List<Client> clients() {
        synchronized (lock) {
            return new ArrayList<>(clients);
        }
    }

    /** The clients now in /user. */
    public List<Client> connectedClients() {
        List<Client> found = new ArrayList<>();
        for (Client c : clients()) {
            if (c.isConnected()) {
                found.add(c);
            }
        }
        return found;
    }

    /** Every login the clients sent, oldest first. */
    public List<Login> logins() {
        synchronized (lock) {
            return new ArrayList<>(logins);
        }
    }

    /** Waits for a login; the first one kept, or null. */
    public Login awaitLogin(long timeoutMillis) throws InterruptedException {
        return await(() -> logins.isEmpty() ? null : logins.get(0), timeoutMillis);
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

    // ---- sending ----

    /**
     * Sends a "message" event wanting an ack to every client in /user, as the real server pushes
     * one: json is the message's JSON (e.g. {@code {"eject":"1","class":"1","data":{...}}}), sent as
     * the event's argument. Returns the ack id to wait on with {@link #awaitAck(int, long)}.
     */
    public int sendMessage(String json) throws IOException {
        int id = nextAckId.getAndIncrement();
        JsonNode message = JSON.readTree(json);
        for (SocketIOClient client : user.getAllClients()) {
            Client from = bySession.get(client.getSessionId());
            client.sendEvent(MESSAGE_EVENT, new AckCallback<Object>(Object.class) {
                @Override
                public void onSuccess(Object result) {
                    synchronized (lock) {
                        acks.add(new Ack(from, id, JSON.valueToTree(new Object[]{result}).toString()));
                        lock.notifyAll();
                    }
                }
            }, message);
        }
        return id;
    }

    // ---- records ----

    /** One client's connection in /user. */
    public static final class Client {
        /** The request path ("/socket.io/") and query ("EIO=3&transport=websocket") it connected with. */
        public final String path;
        public final String query;
        private volatile boolean left;
        private volatile boolean gone;

        Client(String path, String query) {
            this.path = path;
            this.query = query;
        }

        /** True while it is in the namespace /user. */
        public boolean isConnected() {
            return !gone;
        }

        /** True once it left the namespace or the connection ended. */
        public boolean isGone() {
            return gone;
        }

        /** True when it left by the socket.io disconnect packet (41/user), as a client's disconnect() does. */
        public boolean leftNamespace() {
            return left;
        }

        @Override
        public String toString() {
            return "client " + path + "?" + query + (gone ? " gone" : " in " + NAMESPACE);
        }
    }

    /** One login: the uid and token the client sent (null when missing). */
    public static final class Login {
        public final Client client;
        public final String uid;
        public final String token;

        Login(Client client, String uid, String token) {
            this.client = client;
            this.uid = uid;
            this.token = token;
        }

        @Override
        public String toString() {
            return "login uid=" + uid + " token=" + token;
        }
    }

    /** One ack a client sent for a message of this server. */
    public static final class Ack {
        public final Client client;
        public final int id;
        /** The ack's argument as a JSON array text, e.g. "[true]". */
        public final String args;

        Ack(Client client, int id, String args) {
            this.client = client;
            this.id = id;
            this.args = args;
        }

        @Override
        public String toString() {
            return "ack " + id + " " + args;
        }
    }
}
