// Stand-in for the app's backend (none can be reached here): its short-video post routes.
package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import static com.ct.pickme.server.Store.n;
import static com.ct.pickme.server.Store.obj;
import static com.ct.pickme.server.Store.s;

/** Short-video posts, likes, locks and comments. */
final class PostApi {
    private PostApi() {
    }

    static void register(StubServer server) {
        server.route("/api/userpost/createVideo", PostApi::create);
        server.route("/api/userpost/getRandom", r -> {
            String viewer = r.str("ct_id");
            int size = Math.max(1, n(r.store.catObject("config"), "video_page_num"));
            return posts(r, size, p -> !r.store.apart(viewer, s(p, "ct_id")));
        });
        server.route("/api/userpost/getOnePost", r -> r.store.postView(post(r, "post_id"), r.str("ct_id")));
        server.route("/api/userpost/like", r -> {
            String me = s(r.me(), "ct_id");
            JsonObject p = post(r, "post_id");
            return obj("post_id", s(p, "id"), "status", like(r, s(p, "id"), me));
        });
        server.route("/api/userpost/isLock", r -> {
            JsonObject me = r.me();
            JsonObject p = r.store.posts.get(r.str("id"));
            return obj("is_lock", p == null ? !r.store.isVip(me) : r.store.locked(p, s(me, "ct_id")),
                    "type", p == null ? "" : s(p, "post_type"));
        });
        server.route("/video/api/user/user_post/video_list_by_user_id", r -> {
            String owner = s(r.user("to_ct_id"), "ct_id");
            return posts(r, 10, p -> owner.equals(s(p, "ct_id")) && "4".equals(s(p, "post_type")));
        });
        server.route("/api/user_post/deletePost", r -> {
            JsonObject p = post(r, "post_id");
            JsonObject me = r.store.user(r.str("ct_id"));
            if (me == null || !s(me, "ct_id").equals(s(p, "ct_id"))) {
                throw new ApiError("only the author can delete this post");
            }
            r.store.posts.remove(s(p, "id"));
            r.store.comments.values().removeIf(c -> s(p, "id").equals(s(c, "post_id")));
            return null;
        });
        server.route("/api/userpost/getCommentRoot", r -> {
            String postId = s(post(r, "post_id"), "id");
            return comments(r, 10, c -> postId.equals(s(c, "post_id")) && s(c, "root").isEmpty());
        });
        server.route("/api/userpost/getCommentRootTwo", r -> {
            String root = r.str("root");
            return comments(r, 5, c -> !root.isEmpty() && root.equals(s(c, "root")));
        });
        server.route("/api/userpost/comment", r -> addComment(r, post(r, "post_id"), null));
        server.route("/api/userpost/reply", r -> {
            JsonObject root = r.store.comments.get(r.str("root"));
            if (root == null || !s(root, "root").isEmpty()) {
                throw new ApiError("comment not found");
            }
            return addComment(r, r.store.posts.get(s(root, "post_id")), root);
        });
        server.route("/api/userpost/likeComment", r -> {
            String me = s(r.me(), "ct_id");
            JsonObject c = comment(r);
            return obj("comment_id", s(c, "id"), "status", like(r, s(c, "id"), me));
        });
        server.route("/api/userpost/deleteComment", PostApi::deleteComment);
    }

    /** Likes (status "1") or unlikes a post or comment; answers the status. */
    private static String like(Req r, String id, String me) {
        String status = "1".equals(r.str("status")) ? "1" : "0";
        if ("1".equals(status)) {
            r.store.set(r.store.likes, id).add(me);
        } else {
            r.store.set(r.store.likes, id).remove(me);
        }
        return status;
    }

    private static JsonObject post(Req r, String key) throws ApiError {
        JsonObject p = r.store.posts.get(r.str(key));
        if (p == null) {
            throw new ApiError("post not found");
        }
        return p;
    }

    private static JsonObject comment(Req r) throws ApiError {
        JsonObject c = r.store.comments.get(r.str("comment_id"));
        if (c == null) {
            throw new ApiError("comment not found");
        }
        return c;
    }

    private static Object create(Req r) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        if (r.str("video").isEmpty()) {
            throw new ApiError("please choose a video");
        }
        String type = "5".equals(r.str("post_type")) ? "5" : "4";
        String id = st.nextId();
        st.posts.put(id, obj("id", id, "ct_id", s(me, "ct_id"), "post_type", type, "video", r.str("video"),
                "video_url", r.str("video"), "img", r.str("img_list_0"), "content", r.str("msg"), "city", r.str("city"),
                "at", r.str("atString"), "price", "5".equals(type) ? s(st.catObject("prices"), "private_video") : "0",
                "status", "1", "top", "0", "is_recommend", "0", "add_time", st.now()));
        for (String at : r.str("atString").split(",")) {
            if (st.user(at.trim()) != null) {
                st.notify(at.trim(), "Mention", s(me, "nickname") + " mentioned you in a video");
            }
        }
        return obj("post_id", id);
    }

    /** Posts that pass the filter, newest first, one page. */
    private static Object posts(Req r, int size, Predicate<JsonObject> keep) {
        return Store.select(r.store.posts.values(), keep, p -> r.store.postView(p, r.str("ct_id")), r.page(), size);
    }

    /** Comments that pass the filter, newest first, older than last_id, at most size. */
    private static Object comments(Req r, int size, Predicate<JsonObject> keep) {
        int last = r.num("last_id", Integer.MAX_VALUE);
        return Store.select(r.store.comments.values(), c -> keep.test(c) && n(c, "id") < last,
                c -> commentView(r.store, c, r.str("ct_id")), 1, size);
    }

    private static int replies(Store st, String rootId) {
        int count = 0;
        for (JsonObject c : st.comments.values()) {
            count += rootId.equals(s(c, "root")) ? 1 : 0;
        }
        return count;
    }

    private static JsonObject commentView(Store st, JsonObject c, String viewer) {
        JsonObject v = c.deepCopy();
        JsonObject author = st.user(s(c, "ct_id"));
        String id = s(c, "id");
        boolean root = s(c, "root").isEmpty();
        st.set(st.likes, id);
        obj("nickname", s(author, "nickname"), "icon_url", s(author, "icon_url"), "like_num", st.likes.get(id).size(),
                "is_like", st.likes.get(id).contains(viewer) ? "1" : "0", "comment_num", root ? replies(st, id) : 0,
                "root_comment_num", root ? 0 : replies(st, s(c, "root")),
                "all_comment_num", String.valueOf(st.commentCount(s(c, "post_id"))),
                "reply_nickname", s(st.user(s(c, "reply_ct_id")), "nickname"),
                "itemViewType", root ? 1 : 2).entrySet()
                .forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    private static Object addComment(Req r, JsonObject post, JsonObject root) throws ApiError {
        Store st = r.store;
        JsonObject me = r.me();
        String text = r.str("comment_content");
        if (post == null) {
            throw new ApiError("post not found");
        }
        if (text.isEmpty()) {
            throw new ApiError("please write a comment");
        }
        String id = st.nextId();
        JsonObject c = obj("id", id, "post_id", s(post, "id"), "ct_id", s(me, "ct_id"), "user_id", s(me, "ct_id"),
                "comment_content", text, "comment_time", st.now(), "root", root == null ? "" : s(root, "id"));
        if (root != null) {
            JsonObject target = st.comments.get(r.str("reply_to"));
            if (target == null || !(s(target, "id").equals(s(root, "id")) || s(root, "id").equals(s(target, "root")))) {
                target = root;
            }
            c.addProperty("reply_to", s(target, "id"));
            c.addProperty("reply_ct_id", s(target, "ct_id"));
        }
        st.comments.put(id, c);
        return commentView(st, c, s(me, "ct_id"));
    }

    private static Object deleteComment(Req r) throws ApiError {
        Store st = r.store;
        String me = s(r.me(), "ct_id");
        JsonObject c = comment(r);
        String id = s(c, "id");
        JsonObject post = st.posts.get(s(c, "post_id"));
        if (!me.equals(s(c, "ct_id")) && !me.equals(s(post, "ct_id"))) {
            throw new ApiError("only the author can delete this comment");
        }
        int before = st.comments.size();
        st.comments.values().removeIf(x -> id.equals(s(x, "id")) || id.equals(s(x, "root")));
        return obj("comment_id", id, "root", s(c, "root"), "del_num", before - st.comments.size(),
                "all_comment_num", String.valueOf(st.commentCount(s(c, "post_id"))));
    }
}
