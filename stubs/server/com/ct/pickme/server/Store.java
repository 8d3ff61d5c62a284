// Stand-in for the app's backend (none can be reached here): the state it keeps, in memory.
package com.ct.pickme.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The server's state, in memory: users (JSON records; keys starting with "_" stay on the server),
 * relations, posts, comments, visits, reports, gifts, coins, calls, orders, messages and uploaded
 * files, plus the catalogue read from catalogue.json. Callers hold the store's lock.
 */
public class Store {
    public final JsonObject catalogue = loadCatalogue();
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final Map<String, Set<String>> blocks = new HashMap<>();
    public final Set<String> friends = new LinkedHashSet<>();
    public final List<JsonObject> friendRequests = new ArrayList<>();
    public final Map<String, JsonObject> posts = new LinkedHashMap<>();
    public final Map<String, Set<String>> likes = new HashMap<>();
    public final Map<String, JsonObject> comments = new LinkedHashMap<>();
    public final List<JsonObject> visits = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> giftsSent = new ArrayList<>();
    public final Map<String, Map<String, Integer>> packs = new HashMap<>();
    public final List<JsonObject> ledger = new ArrayList<>();
    public final Map<String, JsonObject> calls = new LinkedHashMap<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    public final Set<String> usedTokens = new HashSet<>();
    public final List<JsonObject> messages = new ArrayList<>();
    public final List<JsonObject> systemMessages = new ArrayList<>();
    /** "a|b" pairs: a greeted b, a bought b's WhatsApp number, a paid for private post b. */
    public final Set<String> saidHi = new HashSet<>();
    public final Set<String> whatsappBought = new HashSet<>();
    public final Set<String> unlocked = new HashSet<>();
    public final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private int nextUser = 100001;
    private int nextId = 1;

    private static JsonObject loadCatalogue() {
        try {
            File file = new File("stubs/server/catalogue.json");
            if (file.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            }
            URL url = Store.class.getResource("catalogue.json");
            url = url != null ? url : Store.class.getResource("/catalogue.json");
            if (url != null) {
                try (InputStream in = url.openStream()) {
                    return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json cannot be read", e);
        }
        throw new IllegalStateException("catalogue.json not found (stubs/server/catalogue.json)");
    }

    // ---- JSON helpers ----

    /** A JSON object from key/value pairs; values are JSON, numbers, booleans or text. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    public static void put(JsonObject o, String key, Object v) {
        if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else {
            o.addProperty(key, v == null ? "" : String.valueOf(v));
        }
    }

    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int n(JsonObject o, String key) {
        return (int) l(o, key);
    }

    public static long l(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static <T> List<T> newestFirst(Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    /** The items that pass keep, newest first, as views: one page of the given size. */
    public static <T> JsonArray select(Collection<T> items, Predicate<T> keep, Function<T, JsonElement> view,
                                       int page, int size) {
        List<JsonElement> rows = new ArrayList<>();
        for (T item : newestFirst(items)) {
            if (keep.test(item)) {
                rows.add(view.apply(item));
            }
        }
        return page(rows, page, size);
    }

    public static JsonArray page(List<? extends JsonElement> all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    public JsonArray catArray(String key) {
        JsonElement e = catalogue.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    public JsonObject catObject(String key) {
        JsonElement e = catalogue.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** The entry of a catalogue array whose field key equals value, or null. */
    public JsonObject catFind(String array, String key, String value) {
        for (JsonElement e : catArray(array)) {
            if (value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public String nextId() {
        return String.valueOf(nextId++);
    }

    public String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    // ---- users, coins, messages, files ----

    public JsonObject user(String id) {
        return id == null ? null : users.get(id.trim());
    }

    public String newUserId() {
        while (users.containsKey(String.valueOf(nextUser))) {
            nextUser++;
        }
        return String.valueOf(nextUser++);
    }

    public void touch(String id) {
        JsonObject u = user(id);
        if (u != null) {
            u.addProperty("_seen", System.currentTimeMillis());
        }
    }

    /** Online: a request within three heartbeats (at least three minutes). */
    public boolean online(JsonObject u) {
        int beat = Math.max(60, n(catObject("config"), "heartbeat_time"));
        return System.currentTimeMillis() - l(u, "_seen") < beat * 3000L;
    }

    public boolean isVip(JsonObject u) {
        return l(u, "_vip_until") > System.currentTimeMillis();
    }

    public int coins(JsonObject u) {
        return n(u, "coin_num");
    }

    /** Changes a user's coins (kind "coin") or points (kind "points") and logs the change. */
    public void credit(JsonObject u, String kind, int delta, String title, String desc) {
        String field = "coin".equals(kind) ? "coin_num" : "points_num";
        int balance = n(u, field) + delta;
        u.addProperty(field, String.valueOf(balance));
        if ("coin".equals(kind)) {
            u.addProperty("diamond_num", String.valueOf(balance));
            u.addProperty("_spend", n(u, "_spend") + Math.max(0, -delta));
        } else {
            u.addProperty("_income", n(u, "_income") + Math.max(0, delta));
        }
        ledger.add(obj("user", s(u, "ct_id"), "kind", kind, "title", title, "desc", desc,
                "num", String.valueOf(delta), "balance", String.valueOf(balance), "add_time", now()));
    }

    /** Moves coins from payer to payee, who earns them as points; short coins throw YUEBUZU. */
    public void charge(JsonObject payer, JsonObject payee, int coins, String title) throws StubServer.ApiError {
        if (coins <= 0) {
            return;
        }
        if (coins(payer) < coins) {
            throw new StubServer.ApiError(StubServer.YUEBUZU);
        }
        credit(payer, "coin", -coins, title, "to " + s(payee, "nickname"));
        credit(payee, "points", coins, title, "from " + s(payer, "nickname"));
    }

    /** Adds a system message (read by /api/system/getSystemInfomations). */
    public void notify(String userId, String title, String content) {
        systemMessages.add(0, obj("msgid", nextId(), "user_id", userId, "title", title, "content", content,
                "msg", content, "msg_type", 1, "push_type", 1, "url", "", "create_time", now(), "datetime", now()));
    }

    public String saveFile(byte[] bytes, String ext) {
        String clean = ext == null ? "" : ext.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        String name = "f" + nextId() + "." + (clean.isEmpty() ? "bin" : clean);
        files.put(name, bytes);
        return name;
    }

    public void removeUser(String id) {
        users.remove(id);
        follows.remove(id);
        blocks.remove(id);
        follows.values().forEach(set -> set.remove(id));
        blocks.values().forEach(set -> set.remove(id));
        friends.removeIf(k -> k.startsWith(id + "|") || k.endsWith("|" + id));
        friendRequests.removeIf(r -> id.equals(s(r, "from")) || id.equals(s(r, "to")));
        visits.removeIf(v -> id.equals(s(v, "from")) || id.equals(s(v, "to")));
        calls.values().removeIf(c -> id.equals(s(c, "from")) || id.equals(s(c, "to")));
        posts.values().removeIf(p -> id.equals(s(p, "ct_id")));
        comments.values().removeIf(c -> id.equals(s(c, "ct_id")) || !posts.containsKey(s(c, "post_id")));
    }

    // ---- relations ----

    public Set<String> set(Map<String, Set<String>> map, String id) {
        return map.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    public boolean follows(String a, String b) {
        return set(follows, a).contains(b);
    }

    /** "0" a does not follow b, "1" both follow each other, "2" a follows b only. */
    public String followState(String a, String b) {
        return !follows(a, b) ? "0" : follows(b, a) ? "1" : "2";
    }

    public boolean blocked(String a, String b) {
        return set(blocks, a).contains(b);
    }

    /** Either user blocked the other. */
    public boolean apart(String a, String b) {
        return blocked(a, b) || blocked(b, a);
    }

    public static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    public boolean isFriend(String a, String b) {
        return friends.contains(pair(a, b));
    }

    // ---- views ----

    /** The user as the app reads it (CUserModel); other viewers do not get private fields. */
    public JsonObject view(JsonObject u, String viewer) {
        JsonObject v = new JsonObject();
        u.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> v.add(e.getKey(), e.getValue()));
        String id = s(u, "ct_id");
        int fans = (int) follows.values().stream().filter(set -> set.contains(id)).count();
        long guests = visits.stream().filter(x -> id.equals(s(x, "to"))).map(x -> s(x, "from")).distinct().count();
        put(v, "is_online", online(u) ? "1" : "0");
        put(v, "follow_num", String.valueOf(set(follows, id).size()));
        put(v, "fan_num", String.valueOf(fans));
        put(v, "guest_num", String.valueOf(guests));
        put(v, "is_vip", isVip(u) ? 1 : 0);
        put(v, "small_password", s(u, "_password").isEmpty() ? "0" : "1");
        if (!id.equals(viewer)) {
            for (String key : new String[]{"coin_num", "diamond_num", "points_num", "yunxin_token", "user_mqtt_pwd",
                    "facebook_id", "google_id", "phone", "account_name", "small_password", "pid", "whats_app"}) {
                v.remove(key);
            }
            put(v, "state", viewer == null ? "0" : followState(viewer, id));
        }
        return v;
    }

    /** The user as a list row (HVideoListModel, VVideoListModel). */
    public JsonObject listItem(JsonObject u, String viewer) {
        JsonObject v = view(u, viewer);
        String id = s(u, "ct_id");
        for (Map.Entry<String, JsonElement> e : obj("own_id", id, "video_id", id, "video_icon", s(u, "icon_url"),
                "icon", s(u, "icon_url"), "video_name", s(u, "nickname"), "video_status", s(v, "is_online"),
                "say_hi_status", saidHi.contains(viewer + "|" + id) ? 0 : 1).entrySet()) {
            v.add(e.getKey(), e.getValue());
        }
        return v;
    }

    /** A private post (type 5) is locked for a viewer who is not its author, not VIP and has not paid. */
    public boolean locked(JsonObject post, String viewer) {
        JsonObject u = user(viewer);
        return "5".equals(s(post, "post_type")) && !s(post, "ct_id").equals(viewer) && (u == null || !isVip(u))
                && !unlocked.contains(viewer + "|" + s(post, "id"));
    }

    public int commentCount(String postId) {
        return (int) comments.values().stream().filter(c -> postId.equals(s(c, "post_id"))).count();
    }

    /** A post as the players and lists read it (SPlayModel, MPlayModel). */
    public JsonObject postView(JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        String id = s(p, "id");
        JsonObject owner = user(s(p, "ct_id"));
        boolean locked = locked(p, viewer);
        for (Map.Entry<String, JsonElement> e : obj("nickname", s(owner, "nickname"),
                "icon_url", s(owner, "icon_url"), "sex", s(owner, "sex"), "identity", s(owner, "identity"),
                "is_online", owner != null && online(owner) ? "1" : "0", "like_num", set(likes, id).size(),
                "is_like", set(likes, id).contains(viewer) ? "1" : "0", "comment_num", String.valueOf(commentCount(id)),
                "is_flow", viewer == null ? "0" : followState(viewer, s(p, "ct_id")), "lock", locked ? "yes" : "no",
                "is_lock", locked, "edit", s(p, "ct_id").equals(viewer) ? "yes" : "no",
                "video_info", obj("cover", s(p, "img"))).entrySet()) {
            v.add(e.getKey(), e.getValue());
        }
        return v;
    }

    /**
     * Records a call from caller to callee (telType "1" video, "2" voice) and returns it. The
     * anchor side (zb) is the caller when the caller's identity is "55", else the callee; the
     * other side (u) pays the anchor's price per started minute.
     */
    public JsonObject startCall(String callerId, String calleeId, String telType) {
        boolean callerIsAnchor = "55".equals(s(user(callerId), "identity"));
        String id = nextId();
        JsonObject call = obj("tel_id", id, "tel_channel_id", "channel_" + id, "from", callerId, "to", calleeId,
                "zb_ct_id", callerIsAnchor ? callerId : calleeId, "u_ct_id", callerIsAnchor ? calleeId : callerId,
                "tel_type", "2".equals(telType) ? "2" : "1", "tel_status", "0", "add_time", now());
        calls.put(id, call);
        return call;
    }
}
