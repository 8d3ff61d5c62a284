// Stand-in for the app's backend (none can be reached here): its room and video search routes.
package com.ct.pickme.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.ct.pickme.server.Store.s;

/** The mine search screen: recommended rooms (anchors) and the search of users' videos. */
final class MineProfileApi {
    private MineProfileApi() {
    }

    static void register(StubServer server) {
        server.route("/api/room/searchRecomment", r -> {
            Store st = r.store;
            String me = r.str("ct_id");
            return Store.select(st.users.values(), u -> "55".equals(s(u, "identity")) && !s(u, "ct_id").equals(me)
                    && !st.apart(me, s(u, "ct_id")), u -> st.listItem(u, me), 1, 20);
        });
        server.route("/video/api/user/user_post/searchPost", MineProfileApi::searchPost);
    }

    /** Users whose name, id or open videos match the keyword, each with up to 3 of those videos. */
    private static Object searchPost(StubServer.Req r) {
        Store st = r.store;
        String me = r.str("ct_id");
        String word = r.str("keyword").toLowerCase(Locale.ROOT);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject u : Store.newestFirst(st.users.values())) {
            String id = s(u, "ct_id");
            boolean named = id.equals(word) || s(u, "nickname").toLowerCase(Locale.ROOT).contains(word);
            JsonArray videos = new JsonArray();
            for (JsonObject p : Store.newestFirst(st.posts.values())) {
                if (id.equals(s(p, "ct_id")) && !"5".equals(s(p, "post_type")) && videos.size() < 3
                        && (named || s(p, "content").toLowerCase(Locale.ROOT).contains(word))) {
                    JsonObject v = st.postView(p, me);
                    v.addProperty("user_id", id);
                    videos.add(v);
                }
            }
            if (!word.isEmpty() && videos.size() > 0 && !st.apart(me, id)) {
                JsonObject row = st.listItem(u, me);
                row.add("videos", videos);
                rows.add(row);
            }
        }
        return Store.page(rows, r.page(), 20);
    }
}
