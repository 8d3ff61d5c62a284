/*
 * Maps view id names to the values of the matching R.id fields, grouped in nested classes named
 * after Android resource types. Of these, only id holds entries; every other nested class is
 * empty. Each id constant is a static final int copied from its R.id counterpart when R2.id is
 * initialized, so its value always equals the R.id value of the same name.
 */
package com.alledex.video;

/**
 * The nested classes follow the layout of the generated R class. A name can be looked up as
 * R2.<type>.<name> in the same way as R.<type>.<name>.
 */
public final class R2 {
    /**
     * An empty class such as anim still exists for its resource type. A reference to R2.anim
     * therefore compiles even though no anim entries are mirrored here.
     */
    public final static class anim {

    }

    public final static class attr {

    }

    public final static class bool {

    }

    public final static class color {

    }

    public final static class dimen {

    }

    public final static class drawable {

    }

    /**
     * Holds the only mirrored resources. Each field name is spelled exactly as the R.id field it
     * copies, so renaming an id in a layout means renaming it in both places.
     */
    public final static class id {
        /**
         * Copies R.id.cp_pay; the value is read from R, not fixed here.
         */
        public static final int cp_pay = R.id.cp_pay;
        public static final int et_msg = R.id.et_msg;
        public static final int fl_flower = R.id.fl_flower;
        public static final int fl_gift = R.id.fl_gift;
        public static final int fl_title = R.id.fl_title;
        /**
         * The view binding finds iv_back as an ImageView and tv_title as a TextView. It finds
         * fl_title as a FrameLayout, rv_gift as a RecyclerView and v_bar as a plain View.
         */
        public static final int iv_back = R.id.iv_back;
        public static final int iv_call = R.id.iv_call;
        public static final int iv_call_bg = R.id.iv_call_bg;
        public static final int iv_cancel = R.id.iv_cancel;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_first_recharge_bg = R.id.iv_first_recharge_bg;
        public static final int iv_flower_five = R.id.iv_flower_five;
        public static final int iv_flower_four = R.id.iv_flower_four;
        public static final int iv_flower_one = R.id.iv_flower_one;
        public static final int iv_flower_three = R.id.iv_flower_three;
        public static final int iv_flower_two = R.id.iv_flower_two;
        public static final int iv_gift = R.id.iv_gift;
        public static final int iv_gift_send = R.id.iv_gift_send;
        public static final int iv_invite_cancel = R.id.iv_invite_cancel;
        public static final int iv_invite_ok = R.id.iv_invite_ok;
        public static final int iv_photo = R.id.iv_photo;
        public static final int iv_photo_center = R.id.iv_photo_center;
        public static final int iv_photo_video = R.id.iv_photo_video;
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int ll_invite_money = R.id.ll_invite_money;
        /**
         * local_video_view_container and remote_video_view_container are separate ids, so both can
         * be found in one layout without a clash.
         */
        public static final int local_video_view_container = R.id.local_video_view_container;
        public static final int remote_video_view_container = R.id.remote_video_view_container;
        public static final int rl_call_all = R.id.rl_call_all;
        public static final int rl_invite_all = R.id.rl_invite_all;
        public static final int rl_pay = R.id.rl_pay;
        public static final int rl_photo_layout = R.id.rl_photo_layout;
        public static final int rl_video_all = R.id.rl_video_all;
        public static final int rv_comment = R.id.rv_comment;
        public static final int rv_gift = R.id.rv_gift;
        public static final int rv_income = R.id.rv_income;
        public static final int rv_video = R.id.rv_video;
        /**
         * Like every entry here, this field is public, static and final, so callers can read it
         * but never reassign it.
         */
        public static final int sv_gift = R.id.sv_gift;
        public static final int svga_user_photo_kuang = R.id.svga_user_photo_kuang;
        public static final int tv_call_time = R.id.tv_call_time;
        public static final int tv_comment_top = R.id.tv_comment_top;
        public static final int tv_distance = R.id.tv_distance;
        public static final int tv_flower_top = R.id.tv_flower_top;
        public static final int tv_gift_more = R.id.tv_gift_more;
        public static final int tv_gift_top = R.id.tv_gift_top;
        public static final int tv_income_top = R.id.tv_income_top;
        public static final int tv_info_video = R.id.tv_info_video;
        public static final int tv_invite_money = R.id.tv_invite_money;
        public static final int tv_local_no = R.id.tv_local_no;
        public static final int tv_msg_top = R.id.tv_msg_top;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_name_center = R.id.tv_name_center;
        public static final int tv_name_video = R.id.tv_name_video;
        public static final int tv_pay = R.id.tv_pay;
        public static final int tv_pay_time = R.id.tv_pay_time;
        public static final int tv_remote_no = R.id.tv_remote_no;
        public static final int tv_send = R.id.tv_send;
        public static final int tv_sex_and_age = R.id.tv_sex_and_age;
        public static final int tv_sex_and_age_2 = R.id.tv_sex_and_age_2;
        public static final int tv_time = R.id.tv_time;
        public static final int tv_time_call = R.id.tv_time_call;
        public static final int tv_time_top = R.id.tv_time_top;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_video_top = R.id.tv_video_top;
        public static final int v_bar = R.id.v_bar;
        public static final int vv_invite_video = R.id.vv_invite_video;
        /**
         * Last id entry; the list is kept in alphabetical order from cp_pay to vv_user_video.
         */
        public static final int vv_user_video = R.id.vv_user_video;
    }

    /**
     * The remaining resource-type classes down to styleable are empty, like those above id.
     */
    public final static class integer {

    }

    public final static class layout {

    }

    public final static class menu {

    }

    public final static class plurals {

    }

    public final static class string {

    }

    public final static class style {

    }

    public final static class styleable {

    }
}
