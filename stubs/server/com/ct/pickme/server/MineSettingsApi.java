// Stand-in for the app's backend (none can be reached here): its teen-mode, exchange and medal routes.
package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/** Teen-mode password, points to diamonds exchange, and medals (earned by fans, worn in 3 slots). */
final class MineSettingsApi {
    private static final int SLOTS = 3;
    private static final String[] KINDS = {"anniver", "achiever", "activity"};

    private MineSettingsApi() {
    }

    static void register(StubServer server) {
        server.route("/api/user/setFamilyPassword", r -> {
            JsonObject me = r.me();
            if ("open".equals(r.str("type"))) {
                if (!r.str("family_password").matches("\\d{4}")) {
                    throw new ApiError("the password has four digits");
                }
                me.addProperty("_family_password", r.str("family_password"));
            } else if ("close".equals(r.str("type"))) {
                me.remove("_family_password");
            } else {
                throw new ApiError("unknown type " + r.str("type"));
            }
            return obj("family_password", s(me, "_family_password").isEmpty() ? "0" : "1");
        });
        server.route("/app/setting/getExchange", r -> r.store.catArray("exchange"));
        server.route("/api/user/pointsToJewel", MineSettingsApi::exchange);
        server.route("/video/api/mine/medal/info_count", r -> {
            JsonObject u = r.user("ct_id");
            JsonObject counts = obj("nickname", s(u, "nickname"), "icon_url", s(u, "icon_url"));
            for (String kind : KINDS) {
                counts.addProperty(kind + "_medal_count", String.valueOf(medals(r.store, u, kind, true).size()));
            }
            return counts;
        });
        server.route("/video/api/mine/medal/lists", r -> {
            JsonObject u = r.user("ct_id");
            JsonObject lists = new JsonObject();
            for (String kind : KINDS) {
                lists.add(kind + "_medal_list", medals(r.store, u, kind, false));
            }
            return lists;
        });
        server.route("/video/api/mine/medal/use_list", r -> {
            JsonArray slots = worn(r.user("ct_id"));
            JsonArray out = new JsonArray();
            for (JsonElement id : slots) {
                JsonObject medal = r.store.catFind("medals", "medal_id", id.getAsString());
                out.add(medal == null ? obj("medal_id", "", "img", "", "name", "") : view(medal, true));
            }
            return out;
        });
        server.route("/video/api/mine/medal/use", r -> {
            JsonObject me = r.me();
            JsonObject medal = r.store.catFind("medals", "medal_id", r.str("medal_id"));
            int index = r.num("index", -1);
            if (medal == null || !earned(r.store, me, medal)) {
                throw new ApiError("you have not earned this medal");
            } else if (index < 0 || index >= SLOTS) {
                throw new ApiError("no such medal slot");
            }
            JsonArray slots = takeOff(worn(me), r.str("medal_id"));
            slots.set(index, new JsonPrimitive(r.str("medal_id")));
            me.add("_medals", slots);
            return null;
        });
        server.route("/video/api/mine/medal/cancel", r -> {
            JsonObject me = r.me();
            me.add("_medals", takeOff(worn(me), r.str("medal_id")));
            return null;
        });
    }

    /** num points for inc_diamond diamonds, as one row of the catalogue's exchange offers. */
    private static Object exchange(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        JsonObject offer = null;
        for (JsonElement e : st.catArray("exchange")) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "dec_points").equals(r.str("num")) && s(o, "inc_diamond").equals(r.str("inc_diamond"))) {
                offer = o;
            }
        }
        if (offer == null) {
            throw new ApiError("no such exchange offer");
        } else if (n(me, "points_num") < n(offer, "dec_points")) {
            throw new ApiError("not enough points");
        }
        st.credit(me, "points", -n(offer, "dec_points"), "Exchange", s(offer, "info"));
        st.credit(me, "coin", n(offer, "inc_diamond"), "Exchange", s(offer, "dec_points") + " points");
        return obj("diamond_num", s(me, "diamond_num"), "points", s(me, "points_num"));
    }

    private static boolean earned(Store st, JsonObject u, JsonObject medal) {
        String id = s(u, "ct_id");
        long fans = st.follows.values().stream().filter(set -> set.contains(id)).count();
        return fans >= n(medal, "fans");
    }

    /** The catalogue's medals of a kind with is_get "1" (earned) or "2"; only earned ones if asked. */
    private static JsonArray medals(Store st, JsonObject u, String kind, boolean earnedOnly) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.catArray("medals")) {
            JsonObject m = e.getAsJsonObject();
            boolean got = earned(st, u, m);
            if (kind.equals(s(m, "type")) && (got || !earnedOnly)) {
                out.add(view(m, got));
            }
        }
        return out;
    }

    private static JsonObject view(JsonObject medal, boolean got) {
        return obj("medal_id", s(medal, "medal_id"), "name", s(medal, "name"), "img", s(medal, "img"),
                "type", s(medal, "type"), "is_get", got ? "1" : "2");
    }

    /** The medal ids in the user's slots ("" for an empty slot). */
    private static JsonArray worn(JsonObject u) {
        JsonArray slots = u.has("_medals") ? u.getAsJsonArray("_medals").deepCopy() : new JsonArray();
        while (slots.size() < SLOTS) {
            slots.add("");
        }
        return slots;
    }

    private static JsonArray takeOff(JsonArray slots, String medalId) {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).getAsString().equals(medalId)) {
                slots.set(i, new JsonPrimitive(""));
            }
        }
        return slots;
    }
}
