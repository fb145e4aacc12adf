/*
 * Stand-in for the app's server (and Qiniu's upload host): a JDK HttpServer on 127.0.0.1 that
 * answers every route of APIService from the in-memory State (seeded from seed.json), takes the
 * bytes the Qiniu stand-in puts (POST /qiniu/upload?key=&token=) and serves them back at
 * GET /files/<key>.
 */
package com.eltaria.massage.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class StandInServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Consumer<String>> listeners = new CopyOnWriteArrayList<>();
    private final Gson gson = new Gson();
    private State state;
    private Api api;

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the seed loaded. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.state = State.load(s.baseUrl(), System.currentTimeMillis());
            s.api = new Api(s.state, s.baseUrl(), s::log);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Each SMS and invite code line goes to the listeners and to System.out. */
    public void addLogListener(Consumer<String> listener) {
        listeners.add(listener);
    }

    /** What the server holds now. */
    public State state() {
        return state;
    }

    /** The last code (SMS or technician invite) sent to a phone, or null. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCodes.get(phone);
        }
    }

    /**
     * The last SMS code sent to a phone for a purpose: a SmsCode type ("1".."6") or its name
     * (REGISTER, LOGIN, MODIFYPASS, MODIFYPHONE, WITHDRAW, BIND); null when none was sent.
     */
    public String lastCode(String phone, String purpose) {
        synchronized (state) {
            return state.sentCodes.get(phone + "#" + Api.smsType(purpose));
        }
    }

    private void log(String line) {
        System.out.println(line);
        for (Consumer<String> l : listeners) l.accept(line);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                byte[] data;
                synchronized (state) {
                    data = state.files.get(path.substring("/files/".length()));
                }
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), data);
            } else if (path.equals("/qiniu/upload")) {
                upload(ex, query, body);
            } else {
                Map<String, Object> reply = api.call(ex.getRequestMethod(), path, query,
                        ex.getRequestHeaders().getFirst("token"), parseBody(body));
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The Qiniu stand-in's put: accepted only with a token issued for that key. */
    private void upload(HttpExchange ex, Map<String, String> query, byte[] body) throws IOException {
        String key = query.get("key");
        String token = query.get("token");
        Map<String, Object> out = new LinkedHashMap<>();
        int status;
        synchronized (state) {
            // This put takes the key and token in the query and the raw request body as the file,
            // and accepts only a token this server mapped to exactly that key; Qiniu's form upload
            // instead takes token, key and file as fields of a multipart body, and its token is a
            // signed upload policy.
            if (key == null || token == null || !key.equals(state.uploadTokens.get(token))) {
                status = 401;
                out.put("error", "invalid upload token");
            } else {
                state.files.put(key, body);
                status = 200;
                out.put("key", key);
                // The hash here is the lowercase hex SHA-1 of the body; Qiniu replies with its own
                // etag, a URL-safe Base64 value, so the two never match for the same bytes.
                out.put("hash", sha1(body));
            }
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject parseBody(byte[] body) {
        if (body.length == 0) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in server on " + s.baseUrl());
        new CountDownLatch(1).await();
    }
}
