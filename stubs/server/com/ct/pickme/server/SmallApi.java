// Stand-in for the app's backend (none can be reached here): its photo, private space and
// certification routes.
package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/**
 * The small-video screens: city, anchor video certification, greeting and profile videos, the
 * photo wall, private photos and videos (own, another user's, bought) and unlocking with coins.
 * Per-user state lives in the user's private ("_") fields; unlocks in {@link Store#unlocked}.
 */
final class SmallApi {
    private SmallApi() {
    }

    static void register(StubServer server) {
        server.route("/api/system/backCity", r -> s(r.me(), "city"));
        server.route("/api/user/getAnchorIsVideo", r -> {
            JsonObject cert = r.store.catObject("anchor_certification");
            return obj("nickname", s(cert, "script"), "is_video", s(r.me(), "_is_video"), "msg", cert.get("tips"));
        });
        server.route("/api/user/anchor_video_certification", r -> {
            JsonObject me = r.me();
            me.add("_anchor_video", submitVideo(r, me, "_anchor_video").get("video_url"));
            me.addProperty("_is_video", "2");
            return obj("is_video", "2", "video_id", r.store.nextId());
        });
        server.route("/api/user/getTelVideo", r -> r.me().get("_tel_video"));
        server.route("/api/user/telVideoUpload", r -> submitVideo(r, r.me(), "_tel_video"));
        server.route("/api/user/getVideo", r -> r.me().get("_profile_video"));
        server.route("/api/user/upload_video", r -> submitVideo(r, r.me(), "_profile_video"));

        server.route("/api/user/getPhotoWall", r -> sorted(list(r.user("to_ct_id"), "_photos")));
        server.route("/api/user/addUserPhoto", r -> {
            JsonArray photos = list(r.me(), "_photos");
            if (r.str("img").isEmpty()) {
                throw new ApiError("please choose a photo");
            }
            JsonObject old = find(photos, "id", r.str("photo_id"));
            if (old == null && photos.size() >= 8) {
                throw new ApiError("at most 8 photos");
            }
            JsonObject photo = old != null ? old : newPhoto(r.store, photos, r.str("img"));
            photo.addProperty("img", r.str("img"));
            photo.addProperty("photo_url", r.str("img"));
            return photo;
        });
        server.route("/api/user/deleteUserPhoto", r -> remove(list(r.me(), "_photos"), "id", r.str("id")));
        server.route("/api/user/updateTopPhoto", r -> {
            JsonObject me = r.me();
            JsonArray photos = list(me, "_photos");
            JsonObject top = found(find(photos, "id", r.str("photo_id")));
            for (JsonElement e : photos) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("index_num", p == top ? 0 : n(p, "index_num") + (n(p, "index_num") < n(top, "index_num") ? 1 : 0));
            }
            me.addProperty("icon_url", s(top, "img"));
            return null;
        });
        server.route("/api/user/updateUserPhoto", r -> reorder(list(r.me(), "_photos"), r.str("photos"), "id"));

        server.route("/api/userphotos/create", r -> {
            JsonArray photos = list(r.me(), "_private_photos");
            List<String> imgs = new ArrayList<>(Arrays.asList(r.str("img").split(",")));
            imgs.removeIf(String::isEmpty);
            if (imgs.isEmpty()) {
                throw new ApiError("please choose a photo");
            }
            for (String img : imgs) {
                newPhoto(r.store, photos, img.trim()).addProperty("price", price(r.store));
            }
            return null;
        });
        server.route("/api/userphotos/getPrivatePhoto", r -> {
            JsonObject me = r.me();
            JsonObject owner = r.str("to_ct_id").isEmpty() ? me : r.user("to_ct_id");
            JsonArray all = sorted(list(owner, "_private_photos"));
            if (!r.str("page").isEmpty()) {
                List<JsonElement> rows = new ArrayList<>();
                all.forEach(rows::add);
                all = Store.page(rows, r.page(), 10);
            }
            return photoViews(r.store, all, owner, s(me, "ct_id"));
        });
        server.route("/api/userphotos/getBuyUserPhoto", r -> {
            String me = s(r.me(), "ct_id");
            List<JsonElement> rows = new ArrayList<>();
            for (JsonObject u : r.store.users.values()) {
                for (JsonElement p : photoViews(r.store, list(u, "_private_photos"), u, me)) {
                    if (r.store.unlocked.contains(me + "|" + s(p.getAsJsonObject(), "id"))) {
                        rows.add(p);
                    }
                }
            }
            return Store.page(rows, r.page(), 10);
        });
        server.route("/api/userphotos/deletePrivatePhoto", r -> {
            JsonArray photos = list(r.me(), "_private_photos");
            for (String id : r.str("id").split(",")) {
                remove(photos, "id", id.trim());
            }
            return null;
        });
        server.route("/api/userphotos/updatePrivatePhoto", r -> reorder(list(r.me(), "_private_photos"), r.str("photos"), "id"));
        server.route("/api/userphotos/buyPrivatePhoto", r -> {
            JsonObject me = r.me();
            for (JsonObject u : r.store.users.values()) {
                JsonObject p = find(list(u, "_private_photos"), "id", r.str("id"));
                if (p != null) {
                    return buy(r.store, me, u, s(p, "id"), n(p, "price"));
                }
            }
            throw new ApiError("photo not found");
        });
        server.route("/api/userphotos/buyPrivateVideo", r -> {
            JsonObject p = r.store.posts.get(r.str("post_id"));
            if (p == null || !"5".equals(s(p, "post_type"))) {
                throw new ApiError("video not found");
            }
            return buy(r.store, r.me(), r.store.user(s(p, "ct_id")), s(p, "id"), n(p, "price"));
        });

        server.route("/api/userpost/getPrivateVideo", r -> {
            String me = s(r.me(), "ct_id");
            String owner = r.str("to_ct_id").isEmpty() ? me : s(r.user("to_ct_id"), "ct_id");
            return videos(r, p -> owner.equals(s(p, "ct_id")));
        });
        server.route("/api/user_video_private/getBuyPrivateVideo", r -> {
            String me = s(r.me(), "ct_id");
            return videos(r, p -> r.store.unlocked.contains(me + "|" + s(p, "id")));
        });
        server.route("/api/userpost/deletePrivateVideo", r -> {
            String me = s(r.me(), "ct_id");
            for (String id : r.str("post_id").split(",")) {
                JsonObject p = r.store.posts.get(id.trim());
                if (p != null && me.equals(s(p, "ct_id"))) {
                    r.store.posts.remove(id.trim());
                }
            }
            return null;
        });
        server.route("/api/user_video_private/updatePrivateVideo", r -> {
            String me = s(r.me(), "ct_id");
            JsonArray mine = new JsonArray();
            r.store.posts.values().stream().filter(p -> me.equals(s(p, "ct_id"))).forEach(mine::add);
            return reorder(mine, r.str("videos"), "post_id");
        });
    }

    /** Records an uploaded video as under review (status "1") in the user's field. */
    private static JsonObject submitVideo(Req r, JsonObject me, String field) throws ApiError {
        if (r.str("video").isEmpty()) {
            throw new ApiError("please choose a video");
        }
        JsonObject v = obj("video_url", r.str("video"), "status", "1", "video_info", obj("cover", ""));
        me.add(field, v);
        return v;
    }

    static JsonArray list(JsonObject u, String field) {
        if (!u.has(field)) {
            u.add(field, new JsonArray());
        }
        return u.getAsJsonArray(field);
    }

    private static JsonObject newPhoto(Store st, JsonArray photos, String img) {
        int next = 0;
        for (JsonElement e : photos) {
            next = Math.max(next, n(e.getAsJsonObject(), "index_num") + 1);
        }
        JsonObject p = obj("id", st.nextId(), "img", img, "photo_url", img, "index_num", next, "status", "2",
                "add_time", st.now());
        photos.add(p);
        return p;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            if (!value.isEmpty() && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject found(JsonObject item) throws ApiError {
        if (item == null) {
            throw new ApiError("photo not found");
        }
        return item;
    }

    private static Object remove(JsonArray items, String key, String value) throws ApiError {
        items.remove(found(find(items, key, value)));
        return null;
    }

    static JsonArray sorted(JsonArray items) {
        List<JsonElement> rows = new ArrayList<>();
        items.forEach(rows::add);
        rows.sort(Comparator.comparingInt(e -> n(e.getAsJsonObject(), "index_num")));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** Applies an order sent as url-encoded JSON [{key, index_num}] to the items. */
    private static Object reorder(JsonArray items, String order, String key) throws ApiError {
        JsonArray entries;
        try {
            entries = JsonParser.parseString(URLDecoder.decode(order, "UTF-8")).getAsJsonArray();
        } catch (UnsupportedEncodingException | RuntimeException e) {
            throw new ApiError("bad order");
        }
        for (JsonElement e : entries) {
            JsonObject item = find(items, key.equals("post_id") ? "id" : key, s(e.getAsJsonObject(), key));
            if (item != null) {
                item.addProperty("index_num", n(e.getAsJsonObject(), "index_num"));
            }
        }
        return null;
    }

    private static int price(Store st) {
        JsonObject prices = st.catObject("prices");
        return n(prices, prices.has("private_photo") ? "private_photo" : "private_video");
    }

    /** Another user's private photos carry lock "yes" until the viewer pays for them. */
    static JsonArray photoViews(Store st, JsonArray photos, JsonObject owner, String viewer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : photos) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            boolean open = viewer.equals(s(owner, "ct_id")) || st.unlocked.contains(viewer + "|" + s(v, "id"));
            v.addProperty("lock", open ? "no" : "yes");
            v.addProperty("edit", viewer.equals(s(owner, "ct_id")) ? "yes" : "no");
            v.addProperty("ct_id", s(owner, "ct_id"));
            out.add(v);
        }
        return out;
    }

    private static Object buy(Store st, JsonObject me, JsonObject owner, String id, int price) throws ApiError {
        String key = s(me, "ct_id") + "|" + id;
        if (!st.unlocked.contains(key) && !s(me, "ct_id").equals(s(owner, "ct_id"))) {
            st.charge(me, owner, price, "unlock");
            st.unlocked.add(key);
        }
        return obj("id", id, "lock", "no", "coin_num", String.valueOf(st.coins(me)));
    }

    /** Private videos (type 5) that pass the filter, in the owner's order, one page. */
    private static Object videos(Req r, java.util.function.Predicate<JsonObject> keep) {
        List<JsonElement> rows = new ArrayList<>();
        Store.newestFirst(r.store.posts.values()).stream()
                .filter(p -> "5".equals(s(p, "post_type")) && keep.test(p))
                .sorted(Comparator.comparingInt(p -> p.has("index_num") ? n(p, "index_num") : -1))
                .forEach(p -> rows.add(r.store.postView(p, r.str("ct_id"))));
        return Store.page(rows, r.page(), 10);
    }
}
