// Stand-in for the app's backend (none can be reached here): its pay log and web pay order routes.
package com.ct.pickme.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/** The pay log, the first-payment check and orders of web pay methods. */
final class Pay10Api {
    private Pay10Api() {
    }

    static void register(StubServer server) {
        server.route("/api/pay/pay_log", r -> {
            JsonObject me = r.me();
            if (!me.has("_pay_log")) {
                me.add("_pay_log", new JsonArray());
            }
            me.getAsJsonArray("_pay_log").add(r.str("pay_results"));
            return new JsonObject();
        });
        server.route("/api/pay/checkFrist", r -> {
            String id = s(r.me(), "ct_id");
            long paid = r.store.orders.values().stream()
                    .filter(o -> id.equals(s(o, "user")) && o.get("paid").getAsBoolean()).count();
            return obj("times", paid, "pay_type", r.str("pay_type"));
        });
        // A web method's order: unpaid until its page is paid, which the stub never does.
        server.route("/api/pay/webPayMake", r -> {
            JsonObject me = r.me();
            JsonObject product = r.store.catFind("recharge", "google_product_id", r.str("recharge_id"));
            if (product == null) {
                throw new StubServer.ApiError("product not found");
            }
            String id = "WP" + r.store.nextId();
            String url = "https://pay.example/checkout?order_no=" + id;
            r.store.orders.put(id, obj("order_id", id, "product_id", s(product, "google_product_id"), "user", s(me, "ct_id"),
                    "payment_amount", r.str("price"), "url", url, "add_time", r.store.now(), "paid", false, "_product", product));
            return obj("order_no", id, "out_trade_no", id, "url", url);
        });
    }
}
