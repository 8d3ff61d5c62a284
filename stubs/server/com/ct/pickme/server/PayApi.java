// Stand-in for the app's backend (none can be reached here): its gift, call charge, recharge and VIP
// routes.
package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ct.pickme.server.Store.l;
import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/** Gifts, coin and points logs, calls, recharge and VIP packages, Google Play orders. */
final class PayApi {
    private PayApi() {
    }

    static void register(StubServer server) {
        server.route("/api/gift/getGiftList", r -> {
            String type = r.str("gift_type").isEmpty() ? "1" : r.str("gift_type");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.store.catArray("gifts")) {
                if (type.equals(s(e.getAsJsonObject(), "gift_type"))) {
                    out.add(gift(e.getAsJsonObject()));
                }
            }
            return out;
        });
        server.route("/api/gift/getGiftSendNumList", r -> r.store.catArray("gift_send_nums"));
        server.route("/api/gift/getUserPackGift", r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : pack(r.store, r.me()).entrySet()) {
                JsonObject g = r.store.catFind("gifts", "gift_id", e.getKey());
                if (g != null && e.getValue() > 0) {
                    JsonObject v = gift(g);
                    v.addProperty("gift_count", String.valueOf(e.getValue()));
                    v.addProperty("quantity", String.valueOf(e.getValue()));
                    out.add(v);
                }
            }
            return out;
        });
        server.route("/api/gift/send", PayApi::sendGift);
        server.route("/api/tel/getTelLog", PayApi::telLog);
        server.route("/api/tel/telOffVideoResponse", PayApi::callOver);
        server.route("/api/tel/telOffVoiceResponse", PayApi::callOver);
        server.route("/api/user/getUserDiamondLog", r -> log(r, "coin"));
        server.route("/api/user/getPointsLog", r -> log(r, "points"));
        server.route("/api/system/getRechargeV2", r -> r.store.catArray("recharge"));
        server.route("/api/system/getVipList", r -> obj("getVipList", r.store.catArray("vip_rights"),
                "vip_data", r.store.catArray("vip")));
        server.route("/api/pay/getPayConfig", r -> r.store.catArray("pay_config"));
        server.route("/api/pay/googlePayMake", PayApi::makeOrder);
        server.route("/api/pay/googlePayNotify", PayApi::notifyOrder);
    }

    static Map<String, Integer> pack(Store st, JsonObject u) {
        return st.packs.computeIfAbsent(s(u, "ct_id"), k -> new LinkedHashMap<>());
    }

    private static JsonObject gift(JsonObject g) {
        JsonObject v = g.deepCopy();
        obj("id", s(g, "gift_id"), "name", s(g, "gift_name"), "img", s(g, "gift_img"), "gift_img", s(g, "gift_img"),
                "gift_small_img", s(g, "gift_small_img"), "quantity", "1", "status", "1").entrySet()
                .forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    /** Sends a gift to each of to_ct_ids, from the bag (send_type pack) or for coins. */
    private static Object sendGift(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        String a = s(me, "ct_id");
        JsonObject g = st.catFind("gifts", "gift_id", r.str("gift_id"));
        if (g == null) {
            throw new ApiError("gift not found");
        }
        List<JsonObject> tos = new ArrayList<>();
        for (String id : r.str("to_ct_ids").split(",")) {
            JsonObject to = st.user(id.trim());
            if (to != null && to != me && !st.apart(a, s(to, "ct_id"))) {
                tos.add(to);
            }
        }
        if (tos.isEmpty()) {
            throw new ApiError("nobody to send the gift to");
        }
        boolean fromPack = "pack".equals(r.str("send_type"));
        Map<String, Integer> pack = pack(st, me);
        int have = fromPack ? pack.getOrDefault(s(g, "gift_id"), 0) : st.coins(me) / Math.max(1, n(g, "price"));
        int quantity = r.num("quantity", 1);
        if (quantity == -1) {
            quantity = have / tos.size();
        }
        if (quantity <= 0 || have < quantity * tos.size()) {
            throw new ApiError(fromPack ? "not enough gifts in your bag" : StubServer.YUEBUZU);
        }
        String name = s(g, "gift_name");
        StringBuilder ids = new StringBuilder();
        for (JsonObject to : tos) {
            if (fromPack) {
                pack.put(s(g, "gift_id"), pack.get(s(g, "gift_id")) - quantity);
            } else {
                st.credit(me, "coin", -n(g, "price") * quantity, "Gift", name + " x" + quantity + " to " + s(to, "nickname"));
            }
            st.credit(to, "points", n(g, "point") * quantity, "Gift", name + " x" + quantity + " from " + s(me, "nickname"));
            to.addProperty("gift_num", String.valueOf(n(to, "gift_num") + quantity));
            me.addProperty("send_gift_num", String.valueOf(n(me, "send_gift_num") + quantity));
            st.giftsSent.add(obj("from", a, "to", s(to, "ct_id"), "gift_id", s(g, "gift_id"), "gift_name", name,
                    "quantity", String.valueOf(quantity), "tel_id", r.str("tel_id"), "send_source", r.str("send_source"),
                    "add_time", st.now()));
            ids.append(ids.length() == 0 ? "" : ",").append(s(to, "ct_id"));
        }
        String coins = String.valueOf(st.coins(me));
        return obj("gif_id", s(g, "gif_id"), "gift_id", s(g, "gift_id"), "gift_name", name, "gift_img",
                s(g, "gift_img"), "quantity", String.valueOf(quantity), "coin_num", coins, "diamond_num", coins,
                "ct_id", a, "icon_url", s(me, "icon_url"), "to_ct_id", s(tos.get(0), "ct_id"),
                "to_icon_url", s(tos.get(0), "icon_url"), "to_ct_ids", ids.toString(), "day", s(g, "day"));
    }

    private static Object log(Req r, String kind) throws ApiError {
        String me = s(r.me(), "ct_id");
        return Store.select(r.store.ledger, e -> me.equals(s(e, "user")) && kind.equals(s(e, "kind")), e -> e,
                r.page(), 20);
    }

    /** The caller's calls, newest first: type "1" incoming, "2" outgoing; tel_status "1" connected. */
    private static Object telLog(Req r) throws ApiError {
        Store st = r.store;
        String me = s(r.me(), "ct_id");
        return Store.select(st.calls.values(), c -> me.equals(s(c, "from")) || me.equals(s(c, "to")), c -> {
            boolean out = me.equals(s(c, "from"));
            JsonObject other = st.user(s(c, out ? "to" : "from"));
            return obj("to_ct_id", s(c, out ? "to" : "from"), "nickname", s(other, "nickname"),
                    "icon_url", s(other, "icon_url"), "is_online", other != null && st.online(other) ? "1" : "0",
                    "tel_type", s(c, "tel_type"), "tel_status", "1".equals(s(c, "tel_status")) ? "1" : "0",
                    "tel_off_status", s(c, "tel_status"), "type", out ? "2" : "1",
                    "minute", String.valueOf((n(c, "tel_second") + 59) / 60), "time", s(c, "tel_second"),
                    "star_num", n(c, "tel_level"), "add_time", s(c, "add_time"), "date", s(c, "add_time").split(" ")[0]);
        }, r.page(), 10);
    }

    static JsonObject call(Req r) throws ApiError {
        JsonObject c = r.store.calls.get(r.str("tel_id"));
        if (c == null) {
            throw new ApiError("call not found");
        }
        return c;
    }

    static int price(Store st, JsonObject call) {
        JsonObject anchor = st.user(s(call, "zb_ct_id"));
        return n(anchor, "2".equals(s(call, "tel_type")) ? "voice_need_diamond_num" : "need_diamond_num");
    }

    /** The callee answers an invitation: tel_status "1" accepts (the payer needs a minute's price), "2" refuses. */
    static Object answer(Req r) throws ApiError {
        Store st = r.store;
        JsonObject c = st.calls.get(r.str("tel_id"));
        if (c == null) {
            // An invitation this server did not see: record it from the params (the anchor called).
            JsonObject zb = r.user("zb_user_id");
            JsonObject u = r.user("u_ct_id");
            c = st.startCall(s(zb, "ct_id"), s(u, "ct_id"), "1");
            c.addProperty("zb_ct_id", s(zb, "ct_id"));
            c.addProperty("u_ct_id", s(u, "ct_id"));
            if (!r.str("tel_id").isEmpty()) {
                st.calls.remove(s(c, "tel_id"));
                c.addProperty("tel_id", r.str("tel_id"));
                st.calls.put(r.str("tel_id"), c);
            }
            if (!r.str("call_channel_id").isEmpty()) {
                c.addProperty("tel_channel_id", r.str("call_channel_id"));
            }
        }
        if (!"0".equals(s(c, "tel_status"))) {
            throw new ApiError("the call has ended");
        }
        if (!"1".equals(r.str("tel_status"))) {
            c.addProperty("tel_status", "2");
            c.addProperty("_end", System.currentTimeMillis());
            return null;
        }
        if (st.coins(st.user(s(c, "u_ct_id"))) < price(st, c)) {
            throw new ApiError(StubServer.YUEBUZU);
        }
        c.addProperty("tel_status", "1");
        c.addProperty("_start", System.currentTimeMillis());
        return obj("tel_channel_id", s(c, "tel_channel_id"), "tel_id", s(c, "tel_id"), "zb_user_id",
                s(c, "zb_ct_id"), "u_ct_id", s(c, "u_ct_id"));
    }

    /** Ends the call (charging the payer per started minute, up to the balance) and summarises it. */
    static Object callOver(Req r) throws ApiError {
        Store st = r.store;
        JsonObject c = call(r);
        JsonObject zb = st.user(s(c, "zb_ct_id"));
        JsonObject u = st.user(s(c, "u_ct_id"));
        if (!c.has("_end")) {
            long now = System.currentTimeMillis();
            c.addProperty("_end", now);
            if ("1".equals(s(c, "tel_status")) && zb != null && u != null) {
                int seconds = (int) ((now - l(c, "_start")) / 1000);
                int cost = Math.min(st.coins(u), Math.max(1, (seconds + 59) / 60) * price(st, c));
                c.addProperty("tel_second", seconds);
                c.addProperty("cost", cost);
                st.charge(u, zb, cost, "2".equals(s(c, "tel_type")) ? "Voice call" : "Video call");
            }
        }
        int gifts = 0;
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject g : st.giftsSent) {
            if (s(c, "tel_id").equals(s(g, "tel_id"))) {
                counts.merge(s(g, "gift_id"), n(g, "quantity"), Integer::sum);
                gifts += n(g, "quantity") * n(st.catFind("gifts", "gift_id", s(g, "gift_id")), "point");
            }
        }
        JsonArray giftList = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject cat = st.catFind("gifts", "gift_id", e.getKey());
            if (cat != null) {
                JsonObject row = gift(cat);
                row.addProperty("quantity", String.valueOf(e.getValue()));
                giftList.add(row);
            }
        }
        JsonArray income = new JsonArray();
        income.add(obj("info", "Call income: " + n(c, "cost")));
        income.add(obj("info", "Gift income: " + gifts));
        JsonArray others = new JsonArray();
        for (JsonObject x : st.users.values()) {
            if (x != zb && x != u && "55".equals(s(x, "identity")) && others.size() < 6) {
                others.add(st.listItem(x, s(u, "ct_id")));
            }
        }
        int seconds = n(c, "tel_second");
        return obj("tel_second", seconds, "tel_minute", seconds / 60.0, "violation_info", "",
                "is_friend", zb != null && u != null && st.isFriend(s(zb, "ct_id"), s(u, "ct_id")) ? "2" : "0",
                "add_friend_msg", "", "zb_income", income, "get_gift_lists", giftList,
                "telEndComment", st.catArray("tel_end_comments"), "randVideo", others);
    }

    private static JsonObject product(Store st, String id) {
        for (String list : new String[]{"recharge", "vip"}) {
            for (JsonElement e : st.catArray(list)) {
                JsonObject p = e.getAsJsonObject();
                if (!id.isEmpty() && (id.equals(s(p, "google_product_id")) || id.equals(s(p, "recharge_id")))) {
                    p.addProperty("_kind", list);
                    return p;
                }
            }
        }
        return null;
    }

    /** Records an unpaid order for a catalogue product. */
    private static Object makeOrder(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        JsonObject product = product(st, r.str("recharge_id"));
        if (product == null) {
            throw new ApiError("product not found");
        }
        String id = "GP" + st.nextId() + System.currentTimeMillis() % 100000;
        // The app URL-encodes the product details (EncodeUtils.urlEncode) before the form encodes them.
        String info = r.str("googleInfo");
        try {
            info = info.startsWith("%") ? java.net.URLDecoder.decode(info, "UTF-8") : info;
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        st.orders.put(id, obj("order_id", id, "product_id", s(product, "google_product_id"), "user", s(me, "ct_id"),
                "googleInfo", info, "currency_type", r.str("currency_type"),
                "payment_amount", r.str("payment_amount"), "add_time", st.now(), "paid", false, "_product", product));
        return obj("order_id", id, "product_id", s(product, "google_product_id"), "googleInfo", info);
    }

    /** Credits coins or VIP days for an unpaid order of the caller with an unused purchase token. */
    private static Object notifyOrder(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        JsonObject order = st.orders.get(r.str("order_id"));
        String token = r.str("order_token");
        if (order == null || !s(me, "ct_id").equals(s(order, "user"))) {
            throw new ApiError("order not found");
        }
        if (order.get("paid").getAsBoolean()) {
            throw new ApiError("order already paid");
        }
        if (token.isEmpty() || st.usedTokens.contains(token)) {
            throw new ApiError("invalid purchase token");
        }
        st.usedTokens.add(token);
        order.addProperty("paid", true);
        order.addProperty("order_token", token);
        order.addProperty("order_info", r.str("order_info"));
        JsonObject product = order.getAsJsonObject("_product");
        if ("vip".equals(s(product, "_kind"))) {
            long from = Math.max(System.currentTimeMillis(), l(me, "_vip_until"));
            me.addProperty("_vip_until", from + n(product, "expir") * 86_400_000L);
            st.notify(s(me, "ct_id"), "VIP", s(product, "info") + " is active");
        } else {
            int coins = n(product, "inc_diamond");
            st.credit(me, "coin", coins, "Recharge", s(product, "info"));
            me.addProperty("_charge", n(me, "_charge") + coins);
            st.notify(s(me, "ct_id"), "Recharge", coins + " coins added to your account");
        }
        me.addProperty("is_pay", 1);
        JsonObject out = st.view(me, s(me, "ct_id"));
        out.addProperty("productId", s(product, "google_product_id"));
        out.addProperty("productPrice", s(product, "price"));
        return out;
    }
}
