// Stand-in for the app's backend (none can be reached here): its home, presence and system routes.
package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static com.ct.pickme.server.Store.l;
import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/**
 * Home lists, presence, greetings, call prices, account switching, the system lists (countries,
 * languages, report reasons), reports, feedback, system messages and the chat message check.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer server) {
        server.route("/api/home/tab_list", r -> r.store.catArray("home_tabs"));
        server.route("/api/room/getActivity", r -> r.store.catObject("banners"));
        server.route("/video/api/room/room/getNoticeList", HomeApi::notices);
        server.route("/api/videorecommend/video_list", HomeApi::videoList);
        server.route("/api/room/search", HomeApi::search);
        server.route("/api/system/searchSetting", r -> r.store.catArray("search_settings"));
        server.route("/api/system/updateOnlineNum", r -> {
            r.me().addProperty("_state", r.str("state"));
            return obj("online_num", r.store.users.values().stream().filter(r.store::online).count());
        });
        server.route("/api/user/newUserCheck", HomeApi::newUserReward);
        server.route("/api/portal/sayhi", HomeApi::sayHi);
        server.route("/api/anchor/need", r -> {
            JsonObject to = r.user("to_ct_id");
            return obj("my_coin_num", r.store.coins(r.me()), "to_ct_id", s(to, "ct_id"),
                    "need_diamond_num", n(to, "need_diamond_num"), "voice_need_diamond_num", n(to, "voice_need_diamond_num"));
        });
        server.route("/api/tel/userTelVirtual", r -> {
            JsonObject to = r.user("to_ct_id");
            return obj("video", s(to, "tel_video"), "video_info", obj("cover", s(to, "icon_url")));
        });
        server.route("/api/account_switch/otherAccountSync", HomeApi::otherAccounts);
        server.route("/api/account_switch/change", r -> {
            JsonObject me = r.me();
            JsonObject to = r.user("switch_to_user_id");
            if (s(me, "_device_id").isEmpty() || !s(me, "_device_id").equals(s(to, "_device_id"))) {
                throw new ApiError("this account is not linked to yours");
            }
            to.addProperty("last_login_time", r.store.now());
            r.store.touch(s(to, "ct_id"));
            return r.store.view(to, s(to, "ct_id"));
        });
        server.route("/api/system/country", r -> {
            String word = r.str("keyword").toLowerCase(Locale.ROOT);
            JsonArray out = new JsonArray();
            r.store.catArray("countries").forEach(c -> {
                if (s(c.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(word)
                        || s(c.getAsJsonObject(), "locale").equalsIgnoreCase(word)) {
                    out.add(c);
                }
            });
            return out;
        });
        server.route("/api/system/getSupportLanguage", r -> r.store.catArray("languages"));
        server.route("/api/system/reportCause", r -> r.store.catArray("report_causes"));
        server.route("/api/system/tag", r -> r.store.catObject("tag"));
        server.route("/api/user/userReport", r -> report(r, "report"));
        server.route("/api/system/faq", r -> report(r, "feedback"));
        server.route("/api/system/getSystemInfomations", r -> {
            String me = s(r.me(), "ct_id");
            return Store.page(r.store.systemMessages.stream().filter(m -> me.equals(s(m, "user_id")))
                    .collect(Collectors.toList()), r.page(), 20);
        });
        server.route("/api/chat/checkChatMsg", HomeApi::checkChat);
    }

    private static Object notices(Req r) {
        Store st = r.store;
        JsonArray out = new JsonArray();
        for (int i = st.giftsSent.size() - 1; i >= 0 && out.size() < 10; i--) {
            JsonObject g = st.giftsSent.get(i);
            out.add(obj("type", "gift", "h5_url", "", "banner_url", "", "msg", s(st.user(s(g, "from")), "nickname")
                    + " sent " + s(st.user(s(g, "to")), "nickname") + " " + s(g, "gift_name") + " x" + s(g, "quantity")));
        }
        return out;
    }

    /** Registered users for a home tab: the tab's sort, the search settings' filters, pages of 10. */
    private static Object videoList(Req r) {
        Store st = r.store;
        String me = r.str("ct_id");
        JsonObject tab = st.catFind("home_tabs", "video_type", r.str("video_type"));
        String sort = tab == null ? "new" : s(tab, "sort");
        Comparator<JsonObject> order = Comparator.comparingLong(u -> -l(u, "_created"));
        if ("popular".equals(sort)) {
            order = Comparator.<JsonObject>comparingInt(u -> -n(u, "_income")).thenComparing(order);
        } else if ("online".equals(sort)) {
            order = Comparator.<JsonObject>comparingInt(u -> st.online(u) ? 0 : 1).thenComparing(order);
        }
        return Store.page(st.users.values().stream()
                .filter(u -> !s(u, "ct_id").equals(me) && !st.apart(me, s(u, "ct_id")) && matches(r, u))
                .sorted(order).map(u -> st.listItem(u, me)).collect(Collectors.toList()), r.page(), 10);
    }

    private static boolean matches(Req r, JsonObject u) {
        for (JsonElement e : r.store.catArray("search_settings")) {
            String key = s(e.getAsJsonObject(), "tabKey");
            String want = r.str(key);
            String have = "is_online".equals(key) ? (r.store.online(u) ? "1" : "0") : s(u, key);
            if (!want.isEmpty() && !want.equals(have)) {
                return false;
            }
        }
        return true;
    }

    private static Object search(Req r) {
        Store st = r.store;
        String me = r.str("ct_id");
        String word = r.str("keyword").toLowerCase(Locale.ROOT);
        return Store.select(st.users.values(), u -> !word.isEmpty() && !s(u, "ct_id").equals(me)
                && !st.apart(me, s(u, "ct_id")) && (s(u, "ct_id").equals(word)
                || s(u, "nickname").toLowerCase(Locale.ROOT).contains(word)), u -> st.listItem(u, me), r.page(), 20);
    }

    /** The new-user reward: given once, then answered with no data. */
    private static Object newUserReward(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        if (me.has("_new_user_done")) {
            return null;
        }
        me.addProperty("_new_user_done", st.now());
        JsonObject reward = st.catObject("new_user");
        int coin = n(reward, "coin");
        if (coin > 0) {
            st.credit(me, "coin", coin, "New user reward", "");
        }
        if (reward.has("pack")) {
            Map<String, Integer> pack = PayApi.pack(st, me);
            for (JsonElement e : reward.getAsJsonArray("pack")) {
                pack.merge(s(e.getAsJsonObject(), "gift_id"), n(e.getAsJsonObject(), "count"), Integer::sum);
            }
        }
        return obj("coin", String.valueOf(coin), "img", s(reward, "img"), "info", s(reward, "info"));
    }

    private static Object sayHi(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        String a = s(me, "ct_id");
        JsonArray greetings = st.catArray("greetings");
        JsonArray targets = new JsonArray();
        for (String id : r.str("to_user_id").split(",")) {
            JsonObject to = st.user(id);
            if (to == null || a.equals(id.trim()) || st.apart(a, id.trim()) || greetings.size() == 0) {
                continue;
            }
            int pick = st.random.nextInt(greetings.size());
            st.saidHi.add(a + "|" + s(to, "ct_id"));
            String text = greetings.get(pick).getAsString();
            st.messages.add(obj("from", a, "to", s(to, "ct_id"), "msg", text, "msgType", "sayhi", "add_time", st.now()));
            targets.add(obj("ct_id", s(to, "ct_id"), "yunxin_accid", s(to, "yunxin_accid"), "nickname",
                    s(to, "nickname"), "icon_url", s(to, "icon_url"), "sex", s(to, "sex"), "city", s(to, "city"),
                    "say_text", text, "say_text_id", String.valueOf(pick + 1)));
        }
        if (targets.size() == 0) {
            throw new ApiError("nobody to greet");
        }
        return obj("code", "1", "to_user_id", targets);
    }

    /** The other accounts registered or logged in on the caller's device. */
    private static Object otherAccounts(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        String device = s(me, "_device_id");
        JsonArray list = new JsonArray();
        for (JsonObject u : st.users.values()) {
            if (u != me && !device.isEmpty() && device.equals(s(u, "_device_id"))) {
                String id = s(u, "ct_id");
                int unread = 0;
                for (JsonObject m : st.messages) {
                    unread += id.equals(s(m, "to")) ? 1 : 0;
                }
                JsonObject sync = obj("user_id", id, "now_tel", 0, "unread_message_num", unread);
                JsonObject row = sync.deepCopy();
                row.add("account_sync_info", sync);
                row.add("userInfo", st.view(u, id));
                list.add(row);
            }
        }
        return obj("group_id", device.isEmpty() ? "" : "group_" + Integer.toHexString(device.hashCode()), "list", list);
    }

    private static Object report(Req r, String kind) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        String id = st.nextId();
        String target = "report".equals(kind) ? s(r.user("r_ct_id"), "ct_id") : "";
        st.reports.add(obj("id", id, "kind", kind, "ct_id", s(me, "ct_id"), "r_ct_id", target, "cause", r.str("cause"),
                "info", r.str("info"), "imgs", r.str("imgs"), "add_time", st.now()));
        String text = ("report".equals(kind) ? "Report #" : "Feedback #") + id + " received. Thank you!";
        st.notify(s(me, "ct_id"), "report".equals(kind) ? "Report" : "Feedback", text);
        return text;
    }

    /** Checks and records a chat message; a paid message the caller cannot afford gets status 3. */
    private static Object checkChat(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        JsonObject to = r.user("to_ct_id");
        if (st.blocked(s(to, "ct_id"), s(me, "ct_id"))) {
            throw new ApiError("you cannot message this user");
        }
        int price = n(st.catObject("prices"), "chat_message");
        String status = "1";
        if (price > 0 && !st.isVip(me) && !"55".equals(s(me, "identity"))) {
            if (st.coins(me) < price) {
                status = "3";
            } else {
                st.charge(me, to, price, "Chat message");
            }
        }
        if ("1".equals(status)) {
            st.messages.add(obj("from", s(me, "ct_id"), "to", s(to, "ct_id"), "msg", r.str("msg"), "msgType",
                    r.str("msgType"), "url", r.str("url"), "linkid", r.str("linkid"), "add_time", st.now()));
        }
        String coins = String.valueOf(st.coins(me));
        return obj("status", status, "user_diamond", coins, "coin_num", coins);
    }
}
