package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.s;

/**
 * Start, login, registration, profile, relations (follow, friend, block), visits and the
 * friend-request list.
 */
final class UserApi {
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
        server.route("/api/user/checkVip", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("is_vip", r.store.isVip(r.me()) ? 1 : 0);
            return out;
        });
        server.route("/api/user/isLoginNew", UserApi::login);
        server.route("/api/user/randomUserInfo", UserApi::randomName);
        server.route("/api/user/registerNew", UserApi::registerUser);
        server.route("/api/user/saveInfo", UserApi::saveInfo);
        server.route("/api/user/cancelAccount", r -> {
            JsonObject me = r.me();
            String id = s(me, "ct_id");
            if (!r.str("user_id").isEmpty() && !r.str("user_id").equals(id)) {
                throw new ApiError("only your own account can be cancelled");
            }
            r.store.removeUser(id);
            return null;
        });
        server.route("/api/user/setUserRelation", UserApi::setRelation);
        server.route("/api/user/getUserRelationsList", UserApi::relationList);
        server.route("/api/user/getUserRelationOne", UserApi::relationOne);
        server.route("/api/user/getUserHomeInfo", UserApi::homeInfo);
        server.route("/api/user/getMemberHomeInfo", UserApi::homeInfo);
        server.route("/api/user/getUserVisit", UserApi::visitors);
        server.route("/api/user/deleteVisit", r -> {
            String me = s(r.me(), "ct_id");
            String gone = r.str("delete_ct_id");
            r.store.visits.removeIf(v -> me.equals(s(v, "to")) && gone.equals(s(v, "from")));
            return null;
        });
        server.route("/api/user/buyWhatsapp", UserApi::buyWhatsapp);
        server.route("/api/user/getFriendAddList", UserApi::friendRequests);
    }

    static JsonObject findBy(Store st, String key, String value) {
        for (JsonObject u : st.users.values()) {
            if (!value.isEmpty() && value.equals(s(u, key))) {
                return u;
            }
        }
        return null;
    }

    private static Object login(Req r) throws ApiError {
        Store st = r.store;
        String type = r.str("login_type").isEmpty() ? "quick" : r.str("login_type");
        String id = r.str("id");
        if (id.isEmpty()) {
            throw new ApiError("missing login id");
        }
        JsonObject u;
        if ("quick".equals(type)) {
            u = findBy(st, "account_name", id);
            if (u == null || s(u, "_password").isEmpty() || !s(u, "_password").equals(r.str("password"))) {
                throw new ApiError("wrong account or password");
            }
        } else {
            u = findBy(st, type + "_id", id);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("login_type", type);
        if (u == null) {
            // No account yet: the app sends the user to registration with login_type and id.
            out.addProperty("logincode", "1");
            return out;
        }
        u.addProperty("last_login_time", st.now());
        if (s(u, "_device_id").isEmpty()) {
            u.addProperty("_device_id", r.str("device_id"));
        }
        st.touch(s(u, "ct_id"));
        out.addProperty("logincode", "2");
        out.add("userinfo", st.view(u, s(u, "ct_id")));
        return out;
    }

    private static Object randomName(Req r) {
        Store st = r.store;
        JsonArray names = st.catArray("nicknames");
        String name = "User";
        for (int i = 0; i < 50; i++) {
            String base = names.size() == 0 ? "User" : names.get(st.random.nextInt(names.size())).getAsString();
            name = base + (10 + st.random.nextInt(990));
            if (findBy(st, "nickname", name) == null) {
                break;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("nick_name", name);
        out.addProperty("icon_url", "");
        return out;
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
        JsonObject u = new JsonObject();
        String[][] fields = {{"ct_id", id}, {"user_id", id}, {"u_ct_id", id}, {"account_name", id},
                {"nickname", nickname}, {"sex", "2".equals(r.str("sex")) ? "2" : "1"}, {"icon_url", r.str("icon_url")},
                {"login_type", type}, {"facebook_id", r.str("facebook_id")}, {"google_id", r.str("google_id")},
                {"pid", r.str("pid")}, {"identity", "1"}, {"video_type", "2"}, {"coin_num", "0"}, {"diamond_num", "0"},
                {"points_num", "0"}, {"need_diamond_num", s(call, "video_price")},
                {"voice_need_diamond_num", s(call, "voice_price")}, {"need_minute", "1"},
                {"price_info", s(call, "video_price")}, {"big_price", s(call, "video_price")}, {"level_star", "1"},
                {"age", ""}, {"birthday", ""}, {"city", ""}, {"country", ""}, {"user_language", r.str("lang")},
                {"user_introduce", ""}, {"user_sign", ""}, {"yunxin_accid", id}, {"yunxin_token", st.token()},
                {"user_mqtt_pwd", st.token()}, {"send_gift_num", "0"}, {"gift_num", "0"}, {"is_certification", "0"},
                {"disturb", "0"}, {"add_time", st.now()}, {"last_login_time", st.now()},
                {"_device_id", r.str("device_id")}, {"_password", r.str("password")}};
        for (String[] f : fields) {
            u.addProperty(f[0], f[1]);
        }
        u.addProperty("is_pay", 0);
        u.addProperty("_created", System.nanoTime());
        JsonObject lang = st.catFind("languages", "locale", r.str("lang"));
        u.addProperty("user_language_name", s(lang, "language"));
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

    private static Object saveInfo(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        String id = s(me, "ct_id");
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            String key = e.getKey();
            String value = e.getValue() == null ? "" : e.getValue().trim();
            if (NOT_SAVED.contains(key) || key.startsWith("_")) {
                continue;
            }
            if ("password".equals(key)) {
                if (value.isEmpty()) {
                    throw new ApiError("please enter a password");
                }
                me.addProperty("_password", value);
                continue;
            }
            if ("facebook_id".equals(key) || "google_id".equals(key)) {
                JsonObject other = findBy(st, key, value);
                if (other != null && other != me) {
                    throw new ApiError("this account is already linked to another user");
                }
            }
            if ("birthday".equals(key)) {
                me.addProperty("age", age(value));
            }
            if ("user_language".equals(key)) {
                me.addProperty("user_language_name", s(st.catFind("languages", "locale", value), "language"));
            }
            me.addProperty(key, value);
        }
        return st.view(me, id);
    }

    private static String age(String birthday) {
        try {
            String[] p = birthday.split("[-/.]");
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - Integer.parseInt(p[0]);
            int month = Integer.parseInt(p[1]);
            int day = p.length > 2 ? Integer.parseInt(p[2]) : 1;
            if (now.get(Calendar.MONTH) + 1 < month || (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return age < 0 ? "" : String.valueOf(age);
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static Object setRelation(Req r) throws ApiError {
        Store st = r.store;
        String a = s(r.me(), "ct_id");
        String b = s(r.user("to_ct_id"), "ct_id");
        if (a.equals(b)) {
            throw new ApiError("not possible with yourself");
        }
        String status = r.str("status");
        if (("0".equals(status) || "1".equals(status) || "2".equals(status)) && st.apart(a, b)) {
            throw new ApiError("this user is blocked");
        }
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
            case "1": {
                if (st.isFriend(a, b)) {
                    break;
                }
                JsonObject theirs = pending(st, b, a);
                if (theirs != null) {
                    theirs.addProperty("status", "2");
                    st.friends.add(Store.pair(a, b));
                    break;
                }
                JsonObject req = pending(st, a, b);
                if (req == null) {
                    req = new JsonObject();
                    req.addProperty("id", st.nextId());
                    req.addProperty("from", a);
                    req.addProperty("to", b);
                    req.addProperty("status", "1");
                    st.friendRequests.add(req);
                }
                req.addProperty("msg", r.str("msg"));
                req.addProperty("add_time", st.now());
                break;
            }
            case "2":
            case "3": {
                JsonObject req = pending(st, b, a);
                if (req == null) {
                    throw new ApiError("no friend request from this user");
                }
                req.addProperty("status", status);
                if ("2".equals(status)) {
                    st.friends.add(Store.pair(a, b));
                }
                break;
            }
            case "6":
                st.friends.remove(Store.pair(a, b));
                break;
            default:
                throw new ApiError("unknown relation status " + status);
        }
        JsonObject out = new JsonObject();
        out.addProperty("state", st.followState(a, b));
        out.addProperty("to_ct_id", b);
        return out;
    }

    private static JsonObject pending(Store st, String from, String to) {
        for (JsonObject req : st.friendRequests) {
            if (from.equals(s(req, "from")) && to.equals(s(req, "to")) && "1".equals(s(req, "status"))) {
                return req;
            }
        }
        return null;
    }

    private static Object relationList(Req r) throws ApiError {
        Store st = r.store;
        String me = s(r.me(), "ct_id");
        List<String> ids = new ArrayList<>();
        switch (r.str("status")) {
            case "0":
                ids.addAll(st.set(st.follows, me));
                break;
            case "1":
                for (Map.Entry<String, Set<String>> e : st.follows.entrySet()) {
                    if (e.getValue().contains(me)) {
                        ids.add(e.getKey());
                    }
                }
                break;
            case "2":
                for (String key : st.friends) {
                    String[] p = key.split("\\|");
                    if (p[0].equals(me) || p[1].equals(me)) {
                        ids.add(p[0].equals(me) ? p[1] : p[0]);
                    }
                }
                break;
            case "4":
                ids.addAll(st.set(st.blocks, me));
                break;
            default:
                throw new ApiError("unknown list status " + r.str("status"));
        }
        Collections.reverse(ids);
        List<JsonElement> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = st.user(id);
            if (u != null) {
                rows.add(st.view(u, me));
            }
        }
        return Store.page(rows, r.page(), 20);
    }

    static JsonObject whatsApp(Store st, JsonObject owner, String viewer) {
        String number = s(owner, "whats_app");
        boolean own = s(owner, "ct_id").equals(viewer);
        boolean bought = own || st.whatsappBought.contains(viewer + "|" + s(owner, "ct_id"));
        JsonObject w = new JsonObject();
        w.addProperty("buy_whats_app_coin", s(st.catObject("prices"), "whatsapp"));
        w.addProperty("whats_app", bought ? number : "");
        w.addProperty("is_buy_icon_show", !number.isEmpty() && !own);
        return w;
    }

    private static Object relationOne(Req r) throws ApiError {
        Store st = r.store;
        String a = s(r.me(), "ct_id");
        JsonObject to = r.user("to_ct_id");
        String b = s(to, "ct_id");
        JsonObject anchor = st.view(to, a);
        anchor.add("whats_app", whatsApp(st, to, a));
        JsonObject out = new JsonObject();
        out.addProperty("to_ct_identity", s(to, "identity"));
        out.addProperty("isOnline", st.online(to) ? "1" : "0");
        out.add("anchor_info", anchor);
        out.addProperty("isFollow", st.follows(a, b) ? "1" : "0");
        out.addProperty("isBlack", st.blocked(a, b) ? "1" : "0");
        out.addProperty("isFriend", st.isFriend(a, b) ? "1" : "0");
        out.addProperty("msg_info", "");
        out.addProperty("msg_top", "0");
        out.addProperty("distance", "");
        return out;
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
                JsonObject visit = new JsonObject();
                visit.addProperty("from", viewer);
                visit.addProperty("to", id);
                visit.addProperty("time", st.now());
                st.visits.add(visit);
            }
        }
        JsonObject out = new JsonObject();
        out.add("user_info", st.view(owner, viewer));
        out.addProperty("isFollow", st.follows(viewer, id) ? "1" : "0");
        out.addProperty("isBlack", st.blocked(viewer, id) ? "1" : "0");
        out.addProperty("isFriend", st.isFriend(viewer, id) ? "1" : "0");
        out.addProperty("say_hi_status", st.saidHi.contains(viewer + "|" + id) ? "1" : "0");
        out.add("whats_app_info", whatsApp(st, owner, viewer));
        JsonArray photos = new JsonArray();
        if (!s(owner, "icon_url").isEmpty()) {
            JsonObject head = new JsonObject();
            head.addProperty("id", "0");
            head.addProperty("img", s(owner, "icon_url"));
            head.addProperty("index_num", "0");
            photos.add(head);
        }
        out.add("photo_wall", photos);
        JsonArray open = new JsonArray();
        JsonArray secret = new JsonArray();
        List<JsonObject> mine = new ArrayList<>(st.posts.values());
        Collections.reverse(mine);
        for (JsonObject p : mine) {
            if (id.equals(s(p, "ct_id"))) {
                ("5".equals(s(p, "post_type")) ? secret : open).add(st.postView(p, viewer));
            }
        }
        out.add("user_post_video", open);
        out.add("user_post_paivate_video", secret);
        out.add("user_post_private_photo", new JsonArray());
        out.add("comment", new JsonArray());
        JsonObject account = new JsonObject();
        account.addProperty("balance", st.coins(owner));
        account.addProperty("charge", n(owner, "_charge"));
        account.addProperty("spend", n(owner, "_spend"));
        out.add("account", account);
        for (Map.Entry<String, JsonElement> e : account.entrySet()) {
            out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private static Object visitors(Req r) throws ApiError {
        Store st = r.store;
        String me = s(r.me(), "ct_id");
        Set<String> seen = new LinkedHashSet<>();
        List<JsonElement> rows = new ArrayList<>();
        for (int i = st.visits.size() - 1; i >= 0; i--) {
            JsonObject v = st.visits.get(i);
            JsonObject from = st.user(s(v, "from"));
            if (me.equals(s(v, "to")) && from != null && seen.add(s(v, "from"))) {
                JsonObject row = st.view(from, me);
                row.addProperty("visit_time", s(v, "time"));
                rows.add(row);
            }
        }
        return Store.page(rows, r.page(), 20);
    }

    private static Object buyWhatsapp(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        JsonObject to = r.user("to_ct_id");
        if (s(to, "whats_app").isEmpty()) {
            throw new ApiError("this user has no WhatsApp number");
        }
        String key = s(me, "ct_id") + "|" + s(to, "ct_id");
        if (!st.whatsappBought.contains(key) && me != to) {
            st.charge(me, to, n(st.catObject("prices"), "whatsapp"), "WhatsApp contact");
            st.whatsappBought.add(key);
        }
        return whatsApp(st, to, s(me, "ct_id"));
    }

    private static Object friendRequests(Req r) throws ApiError {
        Store st = r.store;
        String me = s(r.me(), "ct_id");
        List<JsonElement> rows = new ArrayList<>();
        for (int i = st.friendRequests.size() - 1; i >= 0; i--) {
            JsonObject req = st.friendRequests.get(i);
            JsonObject from = st.user(s(req, "from"));
            if (me.equals(s(req, "to")) && from != null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s(req, "id"));
                row.addProperty("ct_id", s(from, "ct_id"));
                row.addProperty("yunxin_accid", s(from, "yunxin_accid"));
                row.addProperty("nickname", s(from, "nickname"));
                row.addProperty("icon_url", s(from, "icon_url"));
                row.addProperty("user_introduce", s(from, "user_introduce"));
                row.addProperty("status", s(req, "status"));
                row.addProperty("msg", s(req, "msg"));
                rows.add(row);
            }
        }
        return Store.page(rows, r.page(), 20);
    }
}
