// Stand-in for the app's backend (none can be reached here): its call routes and the MQTT broker
// that signals calls.
package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/**
 * Video and voice calls: calling, answering and hanging up, and the MQTT broker (moquette on
 * 127.0.0.1:1883) through which the server rings the callee ("tel_" + user id) and tells the
 * caller the answer. Video: 2000 invite, 2001 answer, 2002 hung up, 2003 cancelled; voice: 3000,
 * 3001, 3002, 3003.
 */
final class CallApi {
    static final int MQTT_PORT = 1883;
    private static Server broker;

    private CallApi() {
    }

    static synchronized void startBroker() {
        if (broker != null) {
            return;
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(MQTT_PORT));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        Server server = new Server();
        try {
            server.startServer(new MemoryConfig(p));
            broker = server;
        } catch (Exception e) {
            System.err.println("MQTT broker not started: " + e);
        }
    }

    /** Publishes a JSON message on a topic of the broker. */
    static void publish(String topic, JsonObject message) {
        if (broker != null) {
            broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                    .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(message.toString(), StandardCharsets.UTF_8))
                    .build(), "stub-server");
        }
    }

    static void register(StubServer server) {
        server.route("/api/tel/callTelVideo", r -> call(r, "1"));
        server.route("/api/tel/callTelVoice", r -> call(r, "2"));
        server.route("/api/tel/answerTelVideo", CallApi::answer);
        server.route("/api/tel/answerTelVirtual", CallApi::answer);
        server.route("/api/tel/answerTelVoice", CallApi::answer);
        server.route("/api/tel/hangUpTelVideo", CallApi::hangUp);
        server.route("/api/tel/hangUpTelVoice", CallApi::hangUp);
        server.route("/api/tel/teling_check", r -> obj("tel_status", s(PayApi.call(r), "tel_status")));
        server.route("/api/account_switch/currentTelSync", r -> {
            String me = s(r.me(), "ct_id");
            for (JsonObject c : Store.newestFirst(r.store.calls.values())) {
                if (me.equals(s(c, "to")) && "0".equals(s(c, "tel_status"))) {
                    return c.getAsJsonObject("_invite");
                }
            }
            return new JsonObject();
        });
        server.route("/api/tel/tel/user_pet_tel_end", CallApi::rate);
        server.route("/video/api/tel/tel/getTelEndCommentAll", r ->
                ratings(r.store, r.str("to_ct_id").isEmpty() ? s(r.me(), "ct_id") : s(r.user("to_ct_id"), "ct_id")));
    }

    /** The comment tags that callers gave this user (who) after calls, each with its count. */
    static com.google.gson.JsonArray ratings(Store st, String who) {
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();
        for (JsonObject c : st.calls.values()) {
            if (who.equals(s(c, "zb_ct_id")) && c.has("tel_end_comment")) {
                c.getAsJsonArray("tel_end_comment").forEach(t -> counts.merge(t.getAsString(), 1, Integer::sum));
            }
        }
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : st.catArray("tel_end_comments")) {
            String id = s(e.getAsJsonObject(), "id");
            if (counts.containsKey(id)) {
                out.add(obj("id", id, "comment", s(e.getAsJsonObject(), "comment"), "get_num", String.valueOf(counts.get(id)),
                        "comment_type", "1", "status", "1"));
            }
        }
        return out;
    }

    /** A party of a call as the call screens read it (ZbInfoModel, CUserModel, VCallInfoModel). */
    private static JsonObject party(Store st, JsonObject u, String viewer, JsonObject call) {
        JsonObject v = st.view(u, viewer);
        int price = PayApi.price(st, call);
        obj("zb_ct_id", s(u, "ct_id"), "zb_user_id", s(u, "ct_id"), "u_ct_id", s(u, "ct_id"),
                "price_info", price + "/min").entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    /** The caller rings to_ct_id; a caller who pays needs a minute's price. */
    private static Object call(Req r, String telType) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        JsonObject to = r.user("to_ct_id");
        String a = s(me, "ct_id");
        String b = s(to, "ct_id");
        if (a.equals(b) || st.apart(a, b)) {
            throw new ApiError("this user cannot be called");
        }
        JsonObject c = st.startCall(a, b, telType);
        JsonObject zb = st.user(s(c, "zb_ct_id"));
        JsonObject u = st.user(s(c, "u_ct_id"));
        int price = PayApi.price(st, c);
        if (u == me && st.coins(me) < price) {
            st.calls.remove(s(c, "tel_id"));
            throw new ApiError(StubServer.YUEBUZU);
        }
        boolean video = "1".equals(telType);
        JsonObject invite = obj("msg_type", video ? "2000" : "3000", "send_ct_id", a, "to_ct_id", b,
                "tel_id", s(c, "tel_id"), "tel_channel_id", s(c, "tel_channel_id"), "call_channel_id",
                s(c, "tel_channel_id"), "tel_type", telType, "call_type", zb == me ? "anchor" : "user",
                "zb_user_id", s(zb, "ct_id"), "zb_ct_id", s(zb, "ct_id"), "zb_user_info", party(st, zb, b, c),
                "user_info", party(st, u, b, c), "hang_up_time_limit", "30", "call_back_status", r.num("call_back_status", 0),
                "availableSeconds", price <= 0 ? 3600 : st.coins(u) * 60 / price);
        c.add("_invite", invite);
        publish("tel_" + b, invite);
        return obj("tel_id", s(c, "tel_id"), "tel_channel_id", s(c, "tel_channel_id"), "call_type",
                s(invite, "call_type"), "zb_user_id", s(zb, "ct_id"), "u_ct_id", s(u, "ct_id"),
                "user_info", video ? party(st, to, a, c) : party(st, zb, a, c), "u_user_info", party(st, u, a, c));
    }

    /** The callee answers (PayApi's rules); the caller hears the answer. */
    private static Object answer(Req r) throws ApiError {
        Object out = PayApi.answer(r);
        JsonObject c = PayApi.call(r);
        boolean video = "1".equals(s(c, "tel_type"));
        publish("tel_" + s(c, "from"), obj("msg_type", video ? "2001" : "3001", "tel_id", s(c, "tel_id"),
                "tel_channel_id", s(c, "tel_channel_id"), "tel_status", "1".equals(s(c, "tel_status")) ? "1" : "2",
                "tel_type", s(c, "tel_type"), "zb_user_id", s(c, "zb_ct_id"), "call_type",
                s(c.getAsJsonObject("_invite"), "call_type"), "user_info", party(r.store, r.store.user(s(c, "to")), s(c, "from"), c)));
        return out;
    }

    /** Either side hangs up: a ringing call is cancelled, a connected one ends and is charged. */
    private static Object hangUp(Req r) throws ApiError {
        String me = s(r.me(), "ct_id");
        JsonObject c = PayApi.call(r);
        if (!me.equals(s(c, "from")) && !me.equals(s(c, "to"))) {
            throw new ApiError("not your call");
        }
        String peer = me.equals(s(c, "from")) ? s(c, "to") : s(c, "from");
        boolean video = "1".equals(s(c, "tel_type"));
        if ("0".equals(s(c, "tel_status"))) {
            c.addProperty("tel_status", "3");
            c.addProperty("_end", System.currentTimeMillis());
            publish("tel_" + peer, obj("msg_type", video ? "2003" : "3003", "tel_id", s(c, "tel_id"), "tel_type", s(c, "tel_type")));
        } else if (!c.has("_end")) {
            PayApi.callOver(r);
            publish("tel_" + peer, obj("msg_type", video ? "2002" : "3002", "tel_id", s(c, "tel_id"), "tel_type", s(c, "tel_type"), "msg", ""));
        }
        return null;
    }

    /** The user rates the anchor (tel_level 3-5) or picks up to three comment tags. */
    private static Object rate(Req r) throws ApiError {
        JsonObject c = PayApi.call(r);
        if (!s(r.me(), "ct_id").equals(s(c, "u_ct_id"))) {
            throw new ApiError("only the caller can rate");
        }
        int level = r.num("tel_level", 0);
        if (level >= 3 && level <= 5) {
            c.addProperty("tel_level", level);
        }
        com.google.gson.JsonArray tags = c.has("tel_end_comment") ? c.getAsJsonArray("tel_end_comment") : new com.google.gson.JsonArray();
        String tag = r.str("telEndCommentId");
        if (!tag.isEmpty() && !tags.contains(new com.google.gson.JsonPrimitive(tag))) {
            if (tags.size() >= 3) {
                throw new ApiError("three tags at most");
            }
            tags.add(tag);
        }
        c.add("tel_end_comment", tags);
        return obj("tel_level", n(c, "tel_level"), "telEndComment", tags);
    }
}
