// Stand-in for the app's backend (none can be reached here): the HTTP server that answers the app.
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
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        private static final long serialVersionUID = 1L;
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
        Req(Map<String, String> params, Store store) {
            this.params = params;
            this.store = store;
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
        MineSettingsApi.register(this);
        CallApi.register(this);
        HomeVideoApi.register(this);
        SmallApi.register(this);
        MineProfileApi.register(this);
        Pay10Api.register(this);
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
        CallApi.startBroker();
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
                Req req = new Req(params, store);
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
        return value == null ? JsonNull.INSTANCE : value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(name);
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : URLConnection.guessContentTypeFromName(name);
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
        }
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
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                if (!pair.isEmpty()) {
                    into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (IOException | IllegalArgumentException e) {
                // A pair that is not form-encoded adds no param.
            }
        }
    }

    /**
     * Reads the text fields of a multipart body into params; returns {bytes, extension} of the
     * file part (the one named "file", else the first with a file name), or null when there is none.
     */
    static Object[] parseMultipart(byte[] body, String type, Map<String, String> params) {
        int at = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so the parts keep their exact bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Object[] file = null;
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.startsWith("\r\n")) {
                continue;
            }
            String headers = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2))
                    .getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            boolean named = name.find();
            boolean isFile = named && "file".equals(name.group(1));
            String f = fileName.find() ? fileName.group(1) : null;
            if (f != null || isFile) {
                if (file == null || isFile) {
                    f = f == null ? "" : f;
                    file = new Object[]{content, f.contains(".") ? f.substring(f.lastIndexOf('.') + 1) : ""};
                }
            } else if (named) {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
