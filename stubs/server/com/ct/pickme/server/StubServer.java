package com.ct.pickme.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend, kept in memory: HTTP, the reply envelope, routing and uploads. Each request's
 * path picks a route; the form body and the query string give its params. The routes live in
 * UserApi, HomeApi, PostApi and PayApi and work on one {@link Store}.
 */
public class StubServer {
    /** Text of the app's string yuebuzu...: a short coin balance answers with it as msg. */
    public static final String YUEBUZU = "yuebuzu";
    public static final int DEFAULT_PORT = 8787;
    private static final Map<Integer, StubServer> RUNNING = new HashMap<>();

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final int port;

    public interface Route {
        Object handle(Req req) throws ApiError;
    }

    /** A failed request: answered as {"code":code,"msg":msg,"data":null}. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(String msg) {
            this(0, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The params of one request (query string and body merged) and the store. */
    public static final class Req {
        public final Map<String, String> params;
        public final Store store;
        final String baseUrl;

        Req(Map<String, String> params, Store store, String baseUrl) {
            this.params = params;
            this.store = store;
            this.baseUrl = baseUrl;
        }

        public String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public int page() {
            return Math.max(1, num("page", 1));
        }

        /** The user the param key names; an error when there is none. */
        public JsonObject user(String key) throws ApiError {
            JsonObject u = store.user(str(key));
            if (u == null) {
                throw new ApiError("user not found");
            }
            return u;
        }

        /** The caller: the user of the ct_id param. */
        public JsonObject me() throws ApiError {
            JsonObject u = store.user(str("ct_id"));
            if (u == null) {
                throw new ApiError(-2, "please log in");
            }
            store.touch(str("ct_id"));
            return u;
        }
    }

    private StubServer(int port) throws IOException {
        this.port = port;
        this.store = new Store();
        UserApi.register(this);
        HomeApi.register(this);
        PostApi.register(this);
        PayApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port; a server already running on that port is returned. */
    public static synchronized StubServer start(int port) throws IOException {
        StubServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        StubServer server = new StubServer(port);
        RUNNING.put(port, server);
        return server;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (RUNNING.get(port) == this) {
                RUNNING.remove(port);
            }
        }
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return port;
    }

    public Store getStore() {
        return store;
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 1;
        String msg = "";
        JsonElement data = JsonNull.INSTANCE;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host);
            Object[] upload = null;
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                upload = parseMultipart(body, type, params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            synchronized (store) {
                Req req = new Req(params, store, base);
                Route route = routes.get(path);
                if (upload != null && path.toLowerCase(Locale.ROOT).contains("upload")) {
                    String ext = req.str("suffix").isEmpty() ? (String) upload[1] : req.str("suffix");
                    data = new JsonPrimitive(base + "/files/" + store.saveFile((byte[]) upload[0], ext));
                } else if (route == null) {
                    code = 0;
                    msg = "unknown path";
                } else {
                    data = toJson(route.handle(req));
                }
            }
        } catch (ApiError e) {
            code = e.code == 1 ? 0 : e.code;
            msg = e.getMessage();
            data = JsonNull.INSTANCE;
        } catch (RuntimeException e) {
            code = 0;
            msg = String.valueOf(e);
            data = JsonNull.INSTANCE;
        }
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return gson.toJsonTree(value);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : ext.equals("png") ? "image/png"
                : ext.equals("gif") ? "image/gif" : ext.equals("webp") ? "image/webp" : ext.equals("mp4") ? "video/mp4"
                : ext.equals("mp3") ? "audio/mpeg" : ext.equals("amr") ? "audio/amr" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        try {
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (IOException | IllegalArgumentException e) {
            // A body that is not a form adds no params.
        }
    }

    /**
     * Reads the text fields of a multipart body into params; returns {bytes, extension} of the
     * part named "file", or null when there is none.
     */
    static Object[] parseMultipart(byte[] body, String type, Map<String, String> params) {
        int at = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Object[] file = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int from = headerEnd + 4;
            int to = Math.max(from, next - 2);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            byte[] content = new byte[to - from];
            System.arraycopy(body, from, content, 0, content.length);
            if (fileName != null || "file".equals(name)) {
                String f = fileName == null ? "" : fileName;
                int dot = f.lastIndexOf('.');
                if (file == null || "file".equals(name)) {
                    file = new Object[]{content, dot < 0 ? "" : f.substring(dot + 1)};
                }
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return file;
    }

    private static String headerParam(String headers, String key) {
        for (String piece : headers.split("[;\r\n]")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
