// Stand-in for the app's backend (none can be reached here): its first-recharge offer route.
package com.ct.pickme.server;

import com.google.gson.JsonObject;

import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/** The first-recharge offer: the first recharge item, for a user who has never paid. */
final class HomeVideoApi {
    private HomeVideoApi() {
    }

    static void register(StubServer server) {
        server.route("/api/charge/getFirstChargeSetting", r -> {
            JsonObject me = r.me();
            JsonObject item = r.store.catArray("recharge").get(0).getAsJsonObject();
            return obj("data", obj("first_charge_android", 1, "google_product_id", s(item, "google_product_id"),
                    "inc_diamond", n(item, "inc_diamond"), "is_pay", n(me, "is_pay"), "price", s(item, "price"),
                    "old_price", s(item, "price"), "second", 0));
        });
    }
}
