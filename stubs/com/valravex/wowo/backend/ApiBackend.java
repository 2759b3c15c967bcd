/*
 * Stands in for the app's API backend (https://api.example/user/ and the upload hosts
 * upload.example / media.example), which can't be had: a plain local server for runs and tests.
 */
package com.valravex.wowo.backend;

import com.frame.zxmvp.integration.RepositoryManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The API backend stand-in: an HTTP server on the loopback address (127.0.0.1) on a free port.
 * <p>
 * {@link #start()} binds it and sets the system property {@code wowo.server}
 * ({@link RepositoryManager#SERVER_PROPERTY}), so the app's RepositoryManager sends every request
 * there, the absolute upload URLs included (their path is kept: "/user/index/login",
 * "/index/upload/upfileapi"); {@link #stop()} clears it.
 * <p>
 * Requests. A body that is neither multipart nor a form is the app's envelope, undone as the real
 * server must: Base64 text → JSON {uid?, data, sign} → RSA/ECB/PKCS1Padding-decrypt {@code sign}
 * with the private key held here → the AES key (UTF-8 text) → AES/GCM-decrypt {@code data} (Base64
 * of a 12-byte nonce, then ciphertext and tag, as the app's AesUtils makes it) → the JSON the app
 * built. A body it can't undo is answered with the failure envelope {code 400, msg "解密失败"}.
 * Multipart uploads are taken (part names and file names kept, plain parts as form fields) and
 * answered like the rest; query fields and url-encoded form fields are kept as well. Every request
 * it took is kept, in order, as a {@link Request} (thread-safe): {@link #requests()},
 * {@link #awaitRequest(String, long)}, {@link #clearRequests()}.
 * <p>
 * Answers: every path is answered with the app's BaseRespose envelope
 * {@code {"code":200,"msg":"成功","data":...}} around the data given for that path by
 * {@link #setData(String, Object)} / {@link #setJson(String, String)} / {@link #setAll(JsonObject)},
 * or {@code {"code":...,"msg":...,"data":null}} after {@link #setFailure(String, int, String)}.
 * A path is either the full request path ("/user/index/login", "/index/upload/upfileapi") or, without
 * a leading slash, relative to the API root "/user/" as ApiService writes it ("index/login").
 * When nothing was given for a path:
 * <ul>
 *   <li>the payment-status paths ({@link #PAY_STATUS_PATHS}) answer "unpaid": a failure
 *       {code 400, msg "订单未支付"} (the app shows the message; a success is what it treats as paid),
 *       until the run or test gives that path data, e.g. {@code setJson(path, "{\"status\":\"1\"}")};</li>
 *   <li>any other path answers a success with {@code data} null (the server's "done, nothing to
 *       return"), since one value can't suit both the list and the object replies.</li>
 * </ul>
 * The login answer ({@link #LOGIN_PATH}) carries this server's public key as PEM text in its
 * {@code publickey} field (where the login screen stores the {@code publickey} preference) when the
 * data given for it has none. {@link #DEFAULT_DATA} is the data for the app's start and for what each
 * screen loads on opening, for a logged-in user who has no orders, cards or addresses yet (a JSON
 * object mapping paths to data), read by {@link #readData(String)} and given by {@link #useDefaultData()}.
 */
public class ApiBackend {

    public static final String DECRYPT_FAILED = "解密失败";
    public static final String UNPAID = "订单未支付";
    public static final int FAILURE_CODE = 400;
    public static final String API_ROOT = "/user/";
    public static final String LOGIN_PATH = "/user/index/login";
    /** The payment-status endpoints of ApiService, which answer "unpaid" unless given data. */
    public static final Set<String> PAY_STATUS_PATHS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "/user/order/CarPlaceAnOrderStatus", "/user/Score/ScorePayStatus", "/user/Shop_Ping/ShopPayStatus",
            "/user/api/shop/post_order_status", "/user/order/RewardStatus")));
    /** The start data file, relative to the project folder (the working folder of runs and tests). */
    public static final String DEFAULT_DATA = "stubs/com/valravex/wowo/backend/default-data.json";
    /** The same file as a classpath resource, tried when the file is not found. */
    public static final String DEFAULT_DATA_RESOURCE = "com/valravex/wowo/backend/default-data.json";

    /** PKCS#8 of the private half of this project's key pair; the app holds the public half. */
    private static final String PRIVATE_KEY =
            "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCh63Jb6DHRnBAziiS2xZmITfhd"
            + "Ye684+4ZYrx3QvvtbMzS6ia9KLtQxzScxF28x5bkAHS/YnR+nM0jKQ8JUu+96BpGdLuSL2rS/vkI"
            + "FG5rBEBbvLsr5R0xIYpwHtcltOl4FzTAeBkzvgWUQ7OBDnCRJy0JkEUDbN66eKoNEXdsR0kqlLRn"
            + "OUz2E5oECa0wfFWNC/5Rq9TPJ7tOfnw9/E6GXoOztl9qWASkcYRwhoIwHOHBkSvj0BAbbVvpo2UV"
            + "YWhYCAkbnOxYc+M5VPX6SZyfvu1TIoIPS3caZn+P+0eWrO32qekhuEDnNHpMO3S7uioYrd15Qnbt"
            + "EumyBlhG/Z3RAgMBAAECggEAG2HgzhAfVK5KwxyKhuo1w6pD5S7pm8IEAwEClDyctBMhNE3qzTR1"
            + "MPzvNc+zdnheWSKGm9L/lmXX/ykzZMVEy93Ti7Sz/83LB/GclbQ21Bw88gahtJOjcyqT6dAdXEAS"
            + "938dKatlv61T7jXgxmN1v+ZbJHHkaebgZ7J+N4WLp6DFqqqNkkV6TQ6aVY/T+cVd3yWeCPJDo8Go"
            + "ySC7VTqXSrEiN+qHJuL2wOjKzfhJOrxn7vHD57BHsWMCLz38Ywi+Tavtg1b/JObic+VFifmIxaWv"
            + "yTSXQSteO5YVysvDnfRzbKViQJwcEvJCMHWrmE1fLfE43OjZEDm1W/WC11oivQKBgQDQSZf0zdN8"
            + "XwTMIrJMxHlIBpEJIbP9ewnhyYjPI1Zj5/5Q0Y5CKS6MKn5VMqPjCk4hZimUGOxCFtP5u47dm5gd"
            + "m2FyefpjM152EXa3K2MbWYKRZfprV95R6EyFKNsokO4dfADbp57CWbZoYBjTMOuCMEDr+nDcQU9W"
            + "21c40wzlEwKBgQDHAsCMZN7oHXJfX53iPpHDY/uoduWCsgcnjQJS0C41Vef5NJnTibA8NyjlH9UD"
            + "GBh3VbTQgwa+byi+CWVb9TLAafP2wsrgpOL+itnwYiDPsHpeTtqyxm0LKjHIrLVN8R3sy6vH1daV"
            + "4X5p0Yd0VtYm2YSN8CV5qV3zNoXCF5fiCwKBgQCE5fAnKw091gLhnWHWyaX45vezs+V8Xv03K7g3"
            + "Mnz00hnax1rVrCEfHh3tjpozS2f+t4jgDebxZE9skNffXl/4xCOxP1Mb6LLk8s+kn/JkiQBedYsK"
            + "4s3fxTDN5fuwLolAFtcVUCZkK4nPn0E3v4cFUnSaHPnWD3XoHZvRjhg0MQKBgFZdSmRjDh1bUhwz"
            + "qZfaoXVS+Y6lcnqiedpfJmf78mGxE0eh3TPhJ/sp0PSGOPHrzgpTxnFKu21/XgYCm9spcMnx8S7g"
            + "YBzXUa83YNciLq0TIDe3Ls+wrvfOauZ0lQXrIpp11OmXUlWfEzYm+Qqy+KLJeO4EDq9aoev/eFK/"
            + "3Gj7AoGABM15gtm7iGbjRnsP0q+bxnuU03VLz9drWWMdbt22taMQB9Raru57Hp1ibR4LAm7L6+Sl"
            + "9PKx6HVOWKoesD4Q0GrGFhp0tj0nOiOZpSEo3fAXiI2hgJ042vxt78ALXreLVCwvgFcKP2h169zu"
            + "sP5cYfWnEskJ4RA/yX9lgSjVAag=";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final PrivateKey privateKey;
    private final String publicKeyPem;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String url;

    public ApiBackend() {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            RSAPrivateCrtKey crt = (RSAPrivateCrtKey) privateKey;
            byte[] x509 = factory.generatePublic(new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent()))
                    .getEncoded();
            publicKeyPem = "-----BEGIN PUBLIC KEY-----\n"
                    + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(x509)
                    + "\n-----END PUBLIC KEY-----\n";
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- life ----

    /** Binds a free port on the loopback address and points the app's requests at it. */
    public synchronized ApiBackend start() throws IOException {
        if (server != null) {
            return this;
        }
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        String host = loopback instanceof Inet6Address
                ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        url = "http://" + host + ":" + server.getAddress().getPort();
        System.setProperty(RepositoryManager.SERVER_PROPERTY, url);
        return this;
    }

    /** Stops serving and clears the setting (when it still points here). */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        if (url.equals(System.getProperty(RepositoryManager.SERVER_PROPERTY))) {
            System.clearProperty(RepositoryManager.SERVER_PROPERTY);
        }
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** "http://127.0.0.1:PORT" once started, else null. */
    public synchronized String getUrl() {
        return server == null ? null : url;
    }

    /** This server's public key as PEM text (what the login answer carries). */
    public String getPublicKeyPem() {
        return publicKeyPem;
    }

    // ---- answers ----

    /** Answers the path with success around data: a JsonElement as it is, anything else as gson writes it. */
    public ApiBackend setData(String path, Object data) {
        JsonElement tree = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
        answers.put(normalize(path), new Answer(200, "成功", tree));
        return this;
    }

    /** Answers the path with success around the given JSON text. */
    public ApiBackend setJson(String path, String json) {
        return setData(path, JsonParser.parseString(json));
    }

    /** Answers the path with a failure: the code and message, data null. */
    public ApiBackend setFailure(String path, int code, String msg) {
        answers.put(normalize(path), new Answer(code, msg, JsonNull.INSTANCE));
        return this;
    }

    /** Gives data for many paths at once: a JSON object mapping paths to data (as the data file holds). */
    public ApiBackend setAll(JsonObject pathsToData) {
        for (Map.Entry<String, JsonElement> e : pathsToData.entrySet()) {
            setData(e.getKey(), e.getValue());
        }
        return this;
    }

    /** Gives the start data of {@link #DEFAULT_DATA}. */
    public ApiBackend useDefaultData() throws IOException {
        return setAll(readData(DEFAULT_DATA));
    }

    /** Forgets what was given for the path (it then answers as a path with nothing given). */
    public ApiBackend clear(String path) {
        answers.remove(normalize(path));
        return this;
    }

    /** Forgets every answer given. */
    public ApiBackend clearData() {
        answers.clear();
        return this;
    }

    /**
     * Reads a data file (a JSON object mapping paths to data) from a file path, or, when there is no
     * such file, from the classpath resource of that name ({@link #DEFAULT_DATA} also tries
     * {@link #DEFAULT_DATA_RESOURCE}).
     */
    public static JsonObject readData(String fileOrResource) throws IOException {
        File file = new File(fileOrResource);
        InputStream in;
        if (file.isFile()) {
            in = new FileInputStream(file);
        } else {
            ClassLoader loader = ApiBackend.class.getClassLoader();
            in = loader.getResourceAsStream(fileOrResource);
            if (in == null && DEFAULT_DATA.equals(fileOrResource)) {
                in = loader.getResourceAsStream(DEFAULT_DATA_RESOURCE);
            }
            if (in == null) {
                throw new IOException("no data file or resource " + fileOrResource);
            }
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- requests taken ----

    /** Every request taken so far, oldest first (a copy). */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests taken so far on the path, oldest first. */
    public List<Request> requests(String path) {
        String p = normalize(path);
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.path.equals(p)) {
                found.add(r);
            }
        }
        return found;
    }

    /** Waits up to timeoutMillis for a request on the path; the first one taken, or null. */
    public Request awaitRequest(String path, long timeoutMillis) throws InterruptedException {
        String p = normalize(path);
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            while (true) {
                for (Request r : requests) {
                    if (r.path.equals(p)) {
                        return r;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                requests.wait(left);
            }
        }
    }

    public void clearRequests() {
        synchronized (requests) {
            requests.clear();
        }
    }

    private void record(Request request) {
        synchronized (requests) {
            requests.add(request);
            requests.notifyAll();
        }
    }

    // ---- serving ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String lowerType = type == null ? "" : type.toLowerCase();
            Answer answer;
            if (lowerType.startsWith("multipart/")) {
                List<Part> parts = new ArrayList<>();
                Map<String, String> form = new LinkedHashMap<>();
                parseMultipart(body, type, parts, form);
                record(new Request(exchange.getRequestMethod(), path, query, null, null, false, parts, form));
                answer = answerFor(path);
            } else if (lowerType.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                record(new Request(exchange.getRequestMethod(), path, query, null, null, false, null, form));
                answer = answerFor(path);
            } else if (body.length == 0) {
                record(new Request(exchange.getRequestMethod(), path, query, null, null, false, null, null));
                answer = answerFor(path);
            } else {
                String[] opened = open(body);
                if (opened == null) {
                    record(new Request(exchange.getRequestMethod(), path, query, null, null, true, null, null));
                    answer = new Answer(FAILURE_CODE, DECRYPT_FAILED, JsonNull.INSTANCE);
                } else {
                    record(new Request(exchange.getRequestMethod(), path, query, opened[0], opened[1], false,
                            null, null));
                    answer = answerFor(path);
                }
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", answer.code);
            envelope.addProperty("msg", answer.msg);
            envelope.add("data", answer.data);
            send(exchange, 200, GSON.toJson(envelope));
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\",\"data\":null}");
        } finally {
            exchange.close();
        }
    }

    private Answer answerFor(String path) {
        Answer answer = answers.get(path);
        if (answer == null) {
            answer = PAY_STATUS_PATHS.contains(path)
                    ? new Answer(FAILURE_CODE, UNPAID, JsonNull.INSTANCE)
                    : new Answer(200, "成功", JsonNull.INSTANCE);
        }
        if (LOGIN_PATH.equals(path) && answer.code == 200 && answer.data.isJsonObject()) {
            JsonObject data = answer.data.getAsJsonObject();
            JsonElement key = data.get("publickey");
            if (key == null || key.isJsonNull() || key.getAsString().isEmpty()) {
                data = data.deepCopy();
                data.addProperty("publickey", publicKeyPem);
                answer = new Answer(answer.code, answer.msg, data);
            }
        }
        return answer;
    }

    /** Undoes the envelope: {uid, json}, or null when it can't be decrypted. */
    private String[] open(byte[] body) {
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            String envelopeJson = new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
            JsonObject envelope = JsonParser.parseString(envelopeJson).getAsJsonObject();
            JsonElement uid = envelope.get("uid");
            String sign = envelope.get("sign").getAsString();
            String data = envelope.get("data").getAsString();

            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] aesKey = rsa.doFinal(Base64.getMimeDecoder().decode(sign));

            byte[] sealed = Base64.getMimeDecoder().decode(data);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, sealed, 0, 12));
            String json = new String(aes.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
            JsonParser.parseString(json);
            return new String[]{uid == null || uid.isJsonNull() ? null : uid.getAsString(), json};
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return fields;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Splits a multipart body into its parts; plain (non-file) parts also go into form. */
    private static void parseMultipart(byte[] body, String type, List<Part> parts, Map<String, String> form) {
        String boundary = param(type, "boundary");
        if (boundary == null) {
            return;
        }
        // ISO-8859-1 keeps one char per byte, so offsets stay byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String section = all.substring(start, next);
            if (section.startsWith("\r\n")) {
                section = section.substring(2);
            }
            int split = section.indexOf("\r\n\r\n");
            String headers = split < 0 ? section : section.substring(0, split);
            String content = split < 0 ? "" : section.substring(split + 4);
            String name = null;
            String filename = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name != null) {
                name = new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            if (filename != null) {
                filename = new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            parts.add(new Part(name, filename, contentType, content.length()));
            if (filename == null && name != null) {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    /** The value of a header parameter such as boundary=..., name="...", or null. */
    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String value = p.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static String normalize(String path) {
        return path.startsWith("/") ? path : API_ROOT + path;
    }

    private static final class Answer {
        final int code;
        final String msg;
        final JsonElement data;

        Answer(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }
    }

    /** One request the stand-in took. */
    public static final class Request {
        public final String method;
        /** The full request path, e.g. "/user/index/login". */
        public final String path;
        /** The URL's query fields (the app's @QueryMap). */
        public final Map<String, String> query;
        /** The uid of the envelope (toJsonLogin), or null. */
        public final String uid;
        /** The decrypted JSON the app built, or null (no envelope, or not decryptable). */
        public final String json;
        /** True when the body was an envelope this server could not decrypt. */
        public final boolean decryptFailed;
        /** The parts of a multipart upload (else empty). */
        public final List<Part> parts;
        /** Url-encoded form fields and the plain parts of a multipart upload. */
        public final Map<String, String> form;

        Request(String method, String path, Map<String, String> query, String uid, String json,
                boolean decryptFailed, List<Part> parts, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.query = Collections.unmodifiableMap(query);
            this.uid = uid;
            this.json = json;
            this.decryptFailed = decryptFailed;
            this.parts = parts == null ? Collections.<Part>emptyList() : Collections.unmodifiableList(parts);
            this.form = form == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(form);
        }

        /** The decrypted JSON as an object, or null. */
        public JsonObject jsonObject() {
            return json == null ? null : JsonParser.parseString(json).getAsJsonObject();
        }

        /** A top-level field of the decrypted JSON as text, or null. */
        public String field(String name) {
            JsonObject o = jsonObject();
            JsonElement e = o == null ? null : o.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        @Override
        public String toString() {
            return method + " " + path + (uid != null ? " uid=" + uid : "") + (json != null ? " " + json : "")
                    + (decryptFailed ? " (" + DECRYPT_FAILED + ")" : "") + (parts.isEmpty() ? "" : " parts=" + parts)
                    + (query.isEmpty() ? "" : " query=" + query) + (form.isEmpty() ? "" : " form=" + form);
        }
    }

    /** One part of a multipart upload. */
    public static final class Part {
        public final String name;
        /** The file name, or null for a plain field. */
        public final String filename;
        public final String contentType;
        public final int size;

        Part(String name, String filename, String contentType, int size) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.size = size;
        }

        @Override
        public String toString() {
            return name + (filename != null ? "(" + filename + ", " + size + " bytes)" : "");
        }
    }
}
