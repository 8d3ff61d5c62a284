// Stand-in for the app's backend (none can be reached here): its user, profile and relation routes.
package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/** Start, login, registration, profile, relations (follow, friend, block), visits, friend requests. */
final class UserApi {
    /** Params that /api/user/saveInfo does not store: the common ones and the server's own fields. */
    private static final Set<String> NOT_SAVED = new HashSet<>(Arrays.asList("ct_id", "version_code",
            "version_name", "lang", "device_id", "user_id", "u_ct_id", "account_name", "coin_num", "diamond_num",
            "points_num", "identity", "yunxin_accid", "yunxin_token", "user_mqtt_pwd", "is_vip", "is_pay", "login_type",
            "state", "follow_num", "fan_num", "guest_num", "is_online", "small_password", "send_gift_num", "gift_num"));

    private UserApi() {
    }

    static void register(StubServer server) {
        server.route("/api/system/versionUpdate", r -> r.store.catObject("version"));
        server.route("/api/system/getConfig", r -> r.store.catObject("config"));
        server.route("/api/user/getUserInfo", r -> r.store.view(r.me(), r.str("ct_id")));
        server.route("/api/user/checkVip", r -> obj("is_vip", r.store.isVip(r.me()) ? 1 : 0));
        server.route("/api/user/isLoginNew", UserApi::login);
        server.route("/api/user/randomUserInfo", UserApi::randomName);
        server.route("/api/user/registerNew", UserApi::registerUser);
        server.route("/api/user/saveInfo", UserApi::saveInfo);
        server.route("/api/user/cancelAccount", r -> {
            String id = s(r.me(), "ct_id");
            if (!r.str("user_id").isEmpty() && !r.str("user_id").equals(id)) {
                throw new ApiError("only your own account can be cancelled");
            }
            r.store.removeUser(id);
            return null;
        });
        server.route("/api/user/setUserRelation", UserApi::setRelation);
        server.route("/api/user/getUserRelationsList", UserApi::relationList);
        server.route("/api/user/getUserRelationOne", r -> {
            Store st = r.store;
            String a = s(r.me(), "ct_id");
            JsonObject to = r.user("to_ct_id");
            String b = s(to, "ct_id");
            JsonObject anchor = st.view(to, a);
            anchor.add("whats_app", whatsApp(st, to, a));
            return obj("to_ct_identity", s(to, "identity"), "isOnline", st.online(to) ? "1" : "0",
                    "anchor_info", anchor, "isFollow", st.follows(a, b) ? "1" : "0", "isBlack", st.blocked(a, b) ? "1" : "0",
                    "isFriend", st.isFriend(a, b) ? "1" : "0", "msg_info", "", "msg_top", "0", "distance", "");
        });
        server.route("/api/user/getUserHomeInfo", UserApi::homeInfo);
        server.route("/api/user/getMemberHomeInfo", UserApi::homeInfo);
        server.route("/api/user/getUserVisit", r -> {
            String me = s(r.me(), "ct_id");
            Set<String> seen = new HashSet<>();
            return Store.select(r.store.visits, v -> me.equals(s(v, "to")) && r.store.user(s(v, "from")) != null
                    && seen.add(s(v, "from")), v -> {
                        JsonObject row = r.store.view(r.store.user(s(v, "from")), me);
                        row.addProperty("visit_time", s(v, "time"));
                        return row;
                    }, r.page(), 20);
        });
        server.route("/api/user/deleteVisit", r -> {
            String me = s(r.me(), "ct_id");
            r.store.visits.removeIf(v -> me.equals(s(v, "to")) && r.str("delete_ct_id").equals(s(v, "from")));
            return null;
        });
        server.route("/api/user/buyWhatsapp", r -> {
            JsonObject me = r.me();
            JsonObject to = r.user("to_ct_id");
            String key = s(me, "ct_id") + "|" + s(to, "ct_id");
            if (s(to, "whats_app").isEmpty()) {
                throw new ApiError("this user has no WhatsApp number");
            } else if (me != to && !r.store.whatsappBought.contains(key)) {
                r.store.charge(me, to, n(r.store.catObject("prices"), "whatsapp"), "WhatsApp contact");
                r.store.whatsappBought.add(key);
            }
            return whatsApp(r.store, to, s(me, "ct_id"));
        });
        server.route("/api/user/getFriendAddList", r -> {
            String me = s(r.me(), "ct_id");
            return Store.select(r.store.friendRequests, q -> me.equals(s(q, "to")) && r.store.user(s(q, "from")) != null,
                    q -> {
                        JsonObject from = r.store.user(s(q, "from"));
                        return obj("id", s(q, "id"), "ct_id", s(from, "ct_id"), "yunxin_accid", s(from, "yunxin_accid"),
                                "nickname", s(from, "nickname"), "icon_url", s(from, "icon_url"),
                                "user_introduce", s(from, "user_introduce"), "status", s(q, "status"), "msg", s(q, "msg"));
                    }, r.page(), 20);
        });
    }

    static JsonObject findBy(Store st, String key, String value) {
        for (JsonObject u : st.users.values()) {
            if (!value.isEmpty() && value.equals(s(u, key))) {
                return u;
            }
        }
        return null;
    }

    /**
     * login_type facebook/google with id: a known account answers logincode "2" with userinfo, an
     * unknown one logincode "1" (the app then registers). login_type quick: account and password.
     */
    private static Object login(Req r) throws ApiError {
        Store st = r.store;
        String type = r.str("login_type").isEmpty() ? "quick" : r.str("login_type");
        String id = r.str("id");
        if (id.isEmpty()) {
            throw new ApiError("missing login id");
        }
        JsonObject u = findBy(st, "quick".equals(type) ? "account_name" : type + "_id", id);
        if ("quick".equals(type) && (u == null || s(u, "_password").isEmpty()
                || !s(u, "_password").equals(r.str("password")))) {
            throw new ApiError("wrong account or password");
        }
        if (u == null) {
            return obj("id", id, "login_type", type, "logincode", "1");
        }
        u.addProperty("last_login_time", st.now());
        if (s(u, "_device_id").isEmpty()) {
            u.addProperty("_device_id", r.str("device_id"));
        }
        st.touch(s(u, "ct_id"));
        return obj("id", id, "login_type", type, "logincode", "2", "userinfo", st.view(u, s(u, "ct_id")));
    }

    private static Object randomName(Req r) {
        JsonArray names = r.store.catArray("nicknames");
        String name = "User";
        for (int i = 0; i < 50 && (i == 0 || findBy(r.store, "nickname", name) != null); i++) {
            String base = names.size() == 0 ? "User" : names.get(r.store.random.nextInt(names.size())).getAsString();
            name = base + (10 + r.store.random.nextInt(990));
        }
        return obj("nick_name", name, "icon_url", "");
    }

    private static Object registerUser(Req r) throws ApiError {
        Store st = r.store;
        String type = r.str("login_type").isEmpty() ? "quick" : r.str("login_type");
        String social = "quick".equals(type) ? "" : r.str(type + "_id");
        if (!"quick".equals(type) && social.isEmpty()) {
            throw new ApiError("missing " + type + " id");
        }
        JsonObject known = findBy(st, type + "_id", social);
        if (known != null) {
            return st.view(known, s(known, "ct_id"));
        }
        String nickname = r.str("nickname");
        if (nickname.isEmpty()) {
            throw new ApiError("please enter a nickname");
        }
        String id = st.newUserId();
        JsonObject call = st.catObject("call");
        JsonObject u = obj("ct_id", id, "user_id", id, "u_ct_id", id, "account_name", id, "nickname", nickname,
                "sex", "2".equals(r.str("sex")) ? "2" : "1", "icon_url", r.str("icon_url"), "login_type", type,
                "facebook_id", r.str("facebook_id"), "google_id", r.str("google_id"), "pid", r.str("pid"),
                "identity", "1", "video_type", "2", "coin_num", "0", "diamond_num", "0", "points_num", "0",
                "need_diamond_num", s(call, "video_price"), "voice_need_diamond_num", s(call, "voice_price"),
                "need_minute", "1", "price_info", s(call, "video_price"), "big_price", s(call, "video_price"),
                "level_star", "1", "age", "", "birthday", "", "city", "", "country", "", "user_introduce", "",
                "user_sign", "", "user_language", r.str("lang"),
                "user_language_name", s(st.catFind("languages", "locale", r.str("lang")), "language"),
                "yunxin_accid", id, "yunxin_token", st.token(), "user_mqtt_pwd", st.token(), "send_gift_num", "0",
                "gift_num", "0", "is_certification", "0", "disturb", "0", "is_pay", 0, "add_time", st.now(),
                "last_login_time", st.now(), "_device_id", r.str("device_id"), "_password", r.str("password"),
                "_created", System.nanoTime());
        st.users.put(id, u);
        st.touch(id);
        JsonObject inviter = st.user(r.str("pid"));
        int reward = n(st.catalogue, "invite_coin");
        if (inviter != null && reward > 0) {
            st.credit(inviter, "coin", reward, "Invitation reward", nickname + " joined with your code");
            st.notify(s(inviter, "ct_id"), "Invitation reward", nickname + " joined with your code: +" + reward + " coins");
        }
        st.notify(id, "Welcome", "Welcome, " + nickname + "! Your ID is " + id + ".");
        return st.view(u, id);
    }

    /** Stores every param but the common and server-owned ones; answers the updated user. */
    private static Object saveInfo(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        if (r.params.containsKey("nickname") && r.str("nickname").isEmpty()) {
            throw new ApiError("please enter a nickname");
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String key = e.getKey();
            String value = e.getValue() == null ? "" : e.getValue().trim();
            if (NOT_SAVED.contains(key) || key.startsWith("_")) {
                continue;
            } else if ("password".equals(key)) {
                if (value.isEmpty()) {
                    throw new ApiError("please enter a password");
                }
                key = "_password";
            } else if (("facebook_id".equals(key) || "google_id".equals(key)) && findBy(st, key, value) != null
                    && findBy(st, key, value) != me) {
                throw new ApiError("this account is already linked to another user");
            } else if ("birthday".equals(key)) {
                me.addProperty("age", age(value));
            } else if ("user_language".equals(key)) {
                me.addProperty("user_language_name", s(st.catFind("languages", "locale", value), "language"));
            }
            me.addProperty(key, value);
        }
        return st.view(me, s(me, "ct_id"));
    }

    private static String age(String birthday) {
        try {
            String[] p = birthday.split("[-/.]");
            Calendar now = Calendar.getInstance();
            int month = now.get(Calendar.MONTH) + 1;
            int age = now.get(Calendar.YEAR) - Integer.parseInt(p[0]);
            int bornMonth = Integer.parseInt(p[1]);
            if (month < bornMonth || (month == bornMonth && p.length > 2
                    && now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(p[2]))) {
                age--;
            }
            return age < 0 ? "" : String.valueOf(age);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * status: 0 follow, 5 unfollow, 4 block, 7 unblock, 1 friend request (msg), 2 accept and
     * 3 refuse the request of to_ct_id, 6 end the friendship. Answers the follow state.
     */
    private static Object setRelation(Req r) throws ApiError {
        Store st = r.store;
        String a = s(r.me(), "ct_id");
        String b = s(r.user("to_ct_id"), "ct_id");
        String status = r.str("status");
        if (a.equals(b)) {
            throw new ApiError("not possible with yourself");
        } else if ("012".contains(status) && !status.isEmpty() && st.apart(a, b)) {
            throw new ApiError("this user is blocked");
        }
        JsonObject theirs = pending(st, b, a);
        switch (status) {
            case "0":
                st.set(st.follows, a).add(b);
                break;
            case "5":
                st.set(st.follows, a).remove(b);
                break;
            case "4":
                st.set(st.blocks, a).add(b);
                st.set(st.follows, a).remove(b);
                st.set(st.follows, b).remove(a);
                break;
            case "7":
                st.set(st.blocks, a).remove(b);
                break;
            case "1":
                if (theirs != null) {
                    theirs.addProperty("status", "2");
                    st.friends.add(Store.pair(a, b));
                } else if (!st.isFriend(a, b)) {
                    JsonObject mine = pending(st, a, b);
                    if (mine == null) {
                        mine = obj("id", st.nextId(), "from", a, "to", b, "status", "1");
                        st.friendRequests.add(mine);
                    }
                    mine.addProperty("msg", r.str("msg"));
                    mine.addProperty("add_time", st.now());
                }
                break;
            case "2":
            case "3":
                if (theirs == null) {
                    throw new ApiError("no friend request from this user");
                }
                theirs.addProperty("status", status);
                if ("2".equals(status)) {
                    st.friends.add(Store.pair(a, b));
                }
                break;
            case "6":
                st.friends.remove(Store.pair(a, b));
                break;
            default:
                throw new ApiError("unknown relation status " + status);
        }
        return obj("state", st.followState(a, b), "to_ct_id", b);
    }

    private static JsonObject pending(Store st, String from, String to) {
        for (JsonObject req : st.friendRequests) {
            if (from.equals(s(req, "from")) && to.equals(s(req, "to")) && "1".equals(s(req, "status"))) {
                return req;
            }
        }
        return null;
    }

    /** status 0: whom the caller follows, 1: the caller's fans, 2: friends, 4: blocked users. */
    private static Object relationList(Req r) throws ApiError {
        Store st = r.store;
        String me = s(r.me(), "ct_id");
        String status = r.str("status");
        List<String> ids = new ArrayList<>();
        if ("0".equals(status) || "4".equals(status)) {
            ids.addAll(st.set("0".equals(status) ? st.follows : st.blocks, me));
        } else if ("1".equals(status)) {
            st.follows.forEach((id, set) -> {
                if (set.contains(me)) {
                    ids.add(id);
                }
            });
        } else if ("2".equals(status)) {
            for (String key : st.friends) {
                String[] p = key.split("\\|");
                if (p[0].equals(me) || p[1].equals(me)) {
                    ids.add(p[0].equals(me) ? p[1] : p[0]);
                }
            }
        } else {
            throw new ApiError("unknown list status " + status);
        }
        return Store.select(ids, id -> st.user(id) != null, id -> st.view(st.user(id), me), r.page(), 20);
    }

    static JsonObject whatsApp(Store st, JsonObject owner, String viewer) {
        String number = s(owner, "whats_app");
        boolean own = s(owner, "ct_id").equals(viewer);
        boolean bought = own || st.whatsappBought.contains(viewer + "|" + s(owner, "ct_id"));
        return obj("buy_whats_app_coin", s(st.catObject("prices"), "whatsapp"), "whats_app", bought ? number : "",
                "is_buy_icon_show", !number.isEmpty() && !own);
    }

    /** A profile page (MInfoAllModel): ct_id is the shown user, my_ct_id the viewer; records a visit. */
    private static Object homeInfo(Req r) throws ApiError {
        Store st = r.store;
        JsonObject owner = r.user("ct_id");
        String id = s(owner, "ct_id");
        String viewer = r.str("my_ct_id");
        if (st.user(viewer) != null) {
            st.touch(viewer);
            if (!viewer.equals(id)) {
                st.visits.add(obj("from", viewer, "to", id, "time", st.now()));
            }
        }
        JsonArray photos = SmallApi.sorted(owner.has("_photos") ? owner.getAsJsonArray("_photos") : new JsonArray());
        if (photos.size() == 0 && !s(owner, "icon_url").isEmpty()) {
            photos.add(obj("id", "0", "img", s(owner, "icon_url"), "index_num", "0"));
        }
        JsonArray open = new JsonArray();
        JsonArray secret = new JsonArray();
        for (JsonObject p : Store.newestFirst(st.posts.values())) {
            if (id.equals(s(p, "ct_id"))) {
                ("5".equals(s(p, "post_type")) ? secret : open).add(st.postView(p, viewer));
            }
        }
        int charge = n(owner, "_charge");
        int spend = n(owner, "_spend");
        return obj("user_info", st.view(owner, viewer), "isFollow", st.follows(viewer, id) ? "1" : "0",
                "isBlack", st.blocked(viewer, id) ? "1" : "0", "isFriend", st.isFriend(viewer, id) ? "1" : "0",
                "say_hi_status", st.saidHi.contains(viewer + "|" + id) ? "1" : "0",
                "whats_app_info", whatsApp(st, owner, viewer), "photo_wall", photos, "user_post_video", open,
                "user_post_paivate_video", secret, "user_post_private_photo",
                SmallApi.photoViews(st, SmallApi.sorted(SmallApi.list(owner, "_private_photos")), owner, viewer),
                "comment", CallApi.ratings(st, id),
                "account", obj("balance", st.coins(owner), "charge", charge, "spend", spend),
                "balance", st.coins(owner), "charge", charge, "spend", spend);
    }
}
