package com.ct.pickme.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The server's state, in memory: users (JSON records; keys starting with "_" stay on the server),
 * relations, posts, comments, visits, reports, gifts, coins, calls, orders, messages and uploaded
 * files, plus the catalogue read from catalogue.json. Callers hold the store's lock.
 */
public class Store {
    public final JsonObject catalogue;
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final Map<String, Set<String>> blocks = new HashMap<>();
    public final Set<String> friends = new HashSet<>();
    public final List<JsonObject> friendRequests = new ArrayList<>();
    public final Map<String, JsonObject> posts = new LinkedHashMap<>();
    public final Map<String, Set<String>> postLikes = new HashMap<>();
    public final Map<String, JsonObject> comments = new LinkedHashMap<>();
    public final Map<String, Set<String>> commentLikes = new HashMap<>();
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
    public final Set<String> saidHi = new HashSet<>();
    public final Set<String> whatsappBought = new HashSet<>();
    /** "viewer|post id" of private posts a viewer has paid for. */
    public final Set<String> unlocked = new HashSet<>();
    public final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private int nextUser = 100001;
    private int nextId = 1;

    public Store() {
        catalogue = loadCatalogue();
    }

    private static JsonObject loadCatalogue() {
        try {
            File file = new File("stubs/server/catalogue.json");
            if (file.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            }
            URL url = Store.class.getResource("catalogue.json");
            if (url == null) {
                url = Store.class.getResource("/catalogue.json");
            }
            if (url != null) {
                try (InputStream in = url.openStream(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json cannot be read", e);
        }
        throw new IllegalStateException("catalogue.json not found (stubs/server/catalogue.json)");
    }

    // ---- small JSON helpers ----

    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int n(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long l(JsonObject o, String key) {
        try {
            return Long.parseLong(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public JsonArray catArray(String key) {
        JsonElement e = catalogue.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    public JsonObject catObject(String key) {
        JsonElement e = catalogue.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** The catalogue entry of an array whose field key equals value, or null. */
    public JsonObject catFind(String array, String key, String value) {
        for (JsonElement e : catArray(array)) {
            if (value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonArray page(List<? extends JsonElement> all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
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

    // ---- users ----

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
        } else if (delta > 0) {
            u.addProperty("_income", n(u, "_income") + delta);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("user", s(u, "ct_id"));
        entry.addProperty("kind", kind);
        entry.addProperty("title", title);
        entry.addProperty("desc", desc);
        entry.addProperty("num", (delta > 0 ? "+" : "") + delta);
        entry.addProperty("balance", String.valueOf(balance));
        entry.addProperty("add_time", now());
        ledger.add(entry);
    }

    /** Moves coins from payer to payee; the payee earns points. Throws when the payer is short. */
    public void charge(JsonObject payer, JsonObject payee, int coins, String title) throws StubServer.ApiError {
        if (coins <= 0) {
            return;
        }
        if (coins(payer) < coins) {
            throw new StubServer.ApiError(StubServer.YUEBUZU);
        }
        credit(payer, "coin", -coins, title, "to " + s(payee, "nickname"));
        payer.addProperty("_spend", n(payer, "_spend") + coins);
        if (payee != null) {
            credit(payee, "points", coins, title, "from " + s(payer, "nickname"));
        }
    }

    public void notify(String userId, String title, String content) {
        JsonObject m = new JsonObject();
        String id = nextId();
        m.addProperty("msgid", id);
        m.addProperty("user_id", userId);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("msg", content);
        m.addProperty("msg_type", 1);
        m.addProperty("push_type", 1);
        m.addProperty("url", "");
        m.addProperty("create_time", now());
        m.addProperty("datetime", now());
        systemMessages.add(0, m);
    }

    public String saveFile(byte[] bytes, String ext) {
        String clean = ext == null ? "" : ext.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        String name = "f" + nextId() + (clean.isEmpty() ? ".bin" : "." + clean);
        files.put(name, bytes);
        return name;
    }

    public void removeUser(String id) {
        users.remove(id);
        follows.remove(id);
        blocks.remove(id);
        for (Set<String> set : follows.values()) {
            set.remove(id);
        }
        for (Set<String> set : blocks.values()) {
            set.remove(id);
        }
        friends.removeIf(k -> k.startsWith(id + "|") || k.endsWith("|" + id));
        friendRequests.removeIf(r -> id.equals(s(r, "from")) || id.equals(s(r, "to")));
        visits.removeIf(v -> id.equals(s(v, "from")) || id.equals(s(v, "to")));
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

    /** "0" not following, "1" a follows b, "2" both follow each other. */
    public String followState(String a, String b) {
        return !follows(a, b) ? "0" : follows(b, a) ? "2" : "1";
    }

    public boolean blocked(String a, String b) {
        return set(blocks, a).contains(b);
    }

    /** True when either user blocked the other. */
    public boolean apart(String a, String b) {
        return blocked(a, b) || blocked(b, a);
    }

    public static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    public boolean isFriend(String a, String b) {
        return friends.contains(pair(a, b));
    }

    public int fans(String id) {
        int count = 0;
        for (Set<String> set : follows.values()) {
            count += set.contains(id) ? 1 : 0;
        }
        return count;
    }

    // ---- views ----

    /** The user as the app reads it (CUserModel fields); others do not see private fields. */
    public JsonObject view(JsonObject u, String viewer) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                v.add(e.getKey(), e.getValue());
            }
        }
        String id = s(u, "ct_id");
        Set<String> guests = new HashSet<>();
        for (JsonObject visit : visits) {
            if (id.equals(s(visit, "to"))) {
                guests.add(s(visit, "from"));
            }
        }
        v.addProperty("is_online", online(u) ? "1" : "0");
        v.addProperty("follow_num", String.valueOf(set(follows, id).size()));
        v.addProperty("fan_num", String.valueOf(fans(id)));
        v.addProperty("guest_num", String.valueOf(guests.size()));
        v.addProperty("is_vip", isVip(u) ? 1 : 0);
        v.addProperty("small_password", s(u, "_password").isEmpty() ? "0" : "1");
        if (!id.equals(viewer)) {
            for (String key : new String[]{"coin_num", "diamond_num", "points_num", "yunxin_token", "user_mqtt_pwd",
                    "facebook_id", "google_id", "phone", "account_name", "small_password", "pid", "whats_app"}) {
                v.remove(key);
            }
            v.addProperty("state", viewer == null ? "0" : followState(viewer, id));
        }
        return v;
    }

    /** The user as a home list row (HVideoListModel). */
    public JsonObject listItem(JsonObject u, String viewer) {
        JsonObject v = view(u, viewer);
        v.addProperty("own_id", s(u, "ct_id"));
        v.addProperty("video_icon", s(u, "icon_url"));
        v.addProperty("video_name", s(u, "nickname"));
        v.addProperty("video_id", s(u, "ct_id"));
        v.addProperty("video_status", s(v, "is_online"));
        v.addProperty("icon", s(u, "icon_url"));
        v.addProperty("say_hi_status", saidHi.contains(viewer + "|" + s(u, "ct_id")) ? 1 : 0);
        return v;
    }

    // ---- posts ----

    /** True when the viewer may not watch the post without paying (private post, not own, no VIP). */
    public boolean locked(JsonObject post, String viewer) {
        JsonObject u = user(viewer);
        return "5".equals(s(post, "post_type")) && !s(post, "ct_id").equals(viewer) && (u == null || !isVip(u))
                && !unlocked.contains(viewer + "|" + s(post, "id"));
    }

    public int commentCount(String postId) {
        int count = 0;
        for (JsonObject c : comments.values()) {
            count += postId.equals(s(c, "post_id")) ? 1 : 0;
        }
        return count;
    }

    /** A post as the players and lists read it (SPlayModel, MPlayModel). */
    public JsonObject postView(JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        String id = s(p, "id");
        JsonObject owner = user(s(p, "ct_id"));
        boolean locked = locked(p, viewer);
        v.addProperty("nickname", s(owner, "nickname"));
        v.addProperty("icon_url", s(owner, "icon_url"));
        v.addProperty("sex", s(owner, "sex"));
        v.addProperty("identity", s(owner, "identity"));
        v.addProperty("is_online", owner != null && online(owner) ? "1" : "0");
        v.addProperty("like_num", set(postLikes, id).size());
        v.addProperty("is_like", set(postLikes, id).contains(viewer) ? "1" : "0");
        v.addProperty("comment_num", String.valueOf(commentCount(id)));
        v.addProperty("is_flow", viewer == null ? "0" : followState(viewer, s(p, "ct_id")));
        v.addProperty("lock", locked ? "yes" : "no");
        v.addProperty("is_lock", locked);
        JsonObject info = new JsonObject();
        info.addProperty("cover", s(p, "img"));
        v.add("video_info", info);
        return v;
    }

    // ---- calls ----

    /**
     * Records a call from caller to callee (telType "1" video, "2" voice) and returns it. The
     * anchor side (zb) is the caller when the caller's identity is "55", else the callee; the
     * other side (u) pays the anchor's price per started minute.
     */
    public JsonObject startCall(String callerId, String calleeId, String telType) {
        JsonObject caller = user(callerId);
        boolean callerIsAnchor = "55".equals(s(caller, "identity"));
        JsonObject call = new JsonObject();
        String id = nextId();
        call.addProperty("tel_id", id);
        call.addProperty("tel_channel_id", "channel_" + id);
        call.addProperty("from", callerId);
        call.addProperty("to", calleeId);
        call.addProperty("zb_ct_id", callerIsAnchor ? callerId : calleeId);
        call.addProperty("u_ct_id", callerIsAnchor ? calleeId : callerId);
        call.addProperty("tel_type", "2".equals(telType) ? "2" : "1");
        call.addProperty("tel_status", "0");
        call.addProperty("add_time", now());
        call.addProperty("_created", System.currentTimeMillis());
        calls.put(id, call);
        return call;
    }
}
