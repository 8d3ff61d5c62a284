package com.ct.pickme.server;

import com.ct.pickme.server.StubServer.ApiError;
import com.ct.pickme.server.StubServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import static com.ct.pickme.server.Store.n;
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
            String status = "1".equals(r.str("status")) ? "1" : "0";
            if ("1".equals(status)) {
                r.store.set(r.store.postLikes, s(p, "id")).add(me);
            } else {
                r.store.set(r.store.postLikes, s(p, "id")).remove(me);
            }
            JsonObject out = new JsonObject();
            out.addProperty("post_id", s(p, "id"));
            out.addProperty("status", status);
            return out;
        });
        server.route("/api/userpost/isLock", r -> {
            JsonObject me = r.me();
            JsonObject p = r.store.posts.get(r.str("id"));
            JsonObject out = new JsonObject();
            out.addProperty("is_lock", p == null ? !r.store.isVip(me) : r.store.locked(p, s(me, "ct_id")));
            out.addProperty("type", p == null ? "" : s(p, "post_type"));
            return out;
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
            String status = "1".equals(r.str("status")) ? "1" : "0";
            if ("1".equals(status)) {
                r.store.set(r.store.commentLikes, s(c, "id")).add(me);
            } else {
                r.store.set(r.store.commentLikes, s(c, "id")).remove(me);
            }
            JsonObject out = new JsonObject();
            out.addProperty("comment_id", s(c, "id"));
            out.addProperty("status", status);
            return out;
        });
        server.route("/api/userpost/deleteComment", PostApi::deleteComment);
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
        JsonObject p = new JsonObject();
        String id = st.nextId();
        p.addProperty("id", id);
        p.addProperty("ct_id", s(me, "ct_id"));
        p.addProperty("post_type", type);
        p.addProperty("video", r.str("video"));
        p.addProperty("video_url", r.str("video"));
        p.addProperty("img", r.str("img_list_0"));
        p.addProperty("content", r.str("msg"));
        p.addProperty("city", r.str("city"));
        p.addProperty("at", r.str("atString"));
        p.addProperty("price", "5".equals(type) ? s(st.catObject("prices"), "private_video") : "0");
        p.addProperty("status", "1");
        p.addProperty("top", "0");
        p.addProperty("is_recommend", "0");
        p.addProperty("add_time", st.now());
        st.posts.put(id, p);
        for (String at : r.str("atString").split(",")) {
            if (st.user(at.trim()) != null) {
                st.notify(at.trim(), "Mention", s(me, "nickname") + " mentioned you in a video");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("post_id", id);
        return out;
    }

    /** Posts that pass the filter, newest first, one page. */
    private static Object posts(Req r, int size, Predicate<JsonObject> keep) {
        List<JsonObject> all = new ArrayList<>(r.store.posts.values());
        Collections.reverse(all);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject p : all) {
            if (keep.test(p)) {
                rows.add(r.store.postView(p, r.str("ct_id")));
            }
        }
        return Store.page(rows, r.page(), size);
    }

    /** Comments that pass the filter, newest first, older than last_id, at most size. */
    private static Object comments(Req r, int size, Predicate<JsonObject> keep) {
        int last = r.num("last_id", Integer.MAX_VALUE);
        List<JsonObject> all = new ArrayList<>(r.store.comments.values());
        Collections.reverse(all);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject c : all) {
            if (rows.size() < size && keep.test(c) && n(c, "id") < last) {
                rows.add(commentView(r.store, c, r.str("ct_id")));
            }
        }
        return Store.page(rows, 1, size);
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
        v.addProperty("nickname", s(author, "nickname"));
        v.addProperty("icon_url", s(author, "icon_url"));
        v.addProperty("like_num", st.set(st.commentLikes, id).size());
        v.addProperty("is_like", st.set(st.commentLikes, id).contains(viewer) ? "1" : "0");
        v.addProperty("comment_num", s(c, "root").isEmpty() ? replies(st, id) : 0);
        v.addProperty("root_comment_num", s(c, "root").isEmpty() ? 0 : replies(st, s(c, "root")));
        v.addProperty("all_comment_num", String.valueOf(st.commentCount(s(c, "post_id"))));
        v.addProperty("reply_nickname", s(st.user(s(c, "reply_ct_id")), "nickname"));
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
        JsonObject c = new JsonObject();
        String id = st.nextId();
        c.addProperty("id", id);
        c.addProperty("post_id", s(post, "id"));
        c.addProperty("ct_id", s(me, "ct_id"));
        c.addProperty("user_id", s(me, "ct_id"));
        c.addProperty("comment_content", text);
        c.addProperty("comment_time", st.now());
        c.addProperty("root", root == null ? "" : s(root, "id"));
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
        JsonObject out = new JsonObject();
        out.addProperty("comment_id", id);
        out.addProperty("root", s(c, "root"));
        out.addProperty("del_num", before - st.comments.size());
        out.addProperty("all_comment_num", String.valueOf(st.commentCount(s(c, "post_id"))));
        return out;
    }
}
