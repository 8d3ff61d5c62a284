/*
 * Mirrors view ids from the module's R class as fields of nested classes, so code can name an id
 * as R2.id.x. Only the id class holds fields; every other nested class is empty. The view binding
 * in this document still reads R.id directly.
 */
package com.alledex.home;

/**
 * Resource constants for annotations: each id is the constant of the app's R.
 */
public final class R2 {
  /**
   * Holds one int per id, each named exactly as its R.id counterpart. A new view id needs a
   * matching line here before R2.id can name it.
   */
  public static final class id {
    /**
     * This field is a compile-time constant, and so usable inside an annotation, only if
     * R.id.vp_s_page is itself one; the same rule holds for every field below.
     */
    public static final int vp_s_page = R.id.vp_s_page;
    public static final int iv_s_search = R.id.iv_s_search;
    public static final int mi_s_page = R.id.mi_s_page;
    public static final int fl_photo = R.id.fl_photo;
    public static final int iv_add = R.id.iv_add;
    public static final int iv_bg_play_gift_send = R.id.iv_bg_play_gift_send;
    public static final int iv_bg_play_gift_star = R.id.iv_bg_play_gift_star;
    public static final int iv_btn_more = R.id.iv_btn_more;
    public static final int iv_c_play_gift_bottom_left = R.id.iv_c_play_gift_bottom_left;
    public static final int iv_c_play_gift_bottom_right = R.id.iv_c_play_gift_bottom_right;
    public static final int iv_c_play_gift_get = R.id.iv_c_play_gift_get;
    public static final int iv_c_play_gift_head = R.id.iv_c_play_gift_head;
    public static final int iv_c_play_gift_img = R.id.iv_c_play_gift_img;
    public static final int iv_c_play_gift_left = R.id.iv_c_play_gift_left;
    public static final int iv_c_play_gift_right = R.id.iv_c_play_gift_right;
    public static final int iv_c_play_gift_top_left = R.id.iv_c_play_gift_top_left;
    public static final int iv_c_play_gift_top_right = R.id.iv_c_play_gift_top_right;
    public static final int iv_call_audio = R.id.iv_call_audio;
    public static final int iv_call_video = R.id.iv_call_video;
    public static final int iv_friend_photo = R.id.iv_friend_photo;
    public static final int iv_more_news_news = R.id.iv_more_news_news;
    public static final int iv_photo = R.id.iv_photo;
    public static final int iv_play_back = R.id.iv_play_back;
    public static final int iv_result_one = R.id.iv_result_one;
    public static final int iv_result_two = R.id.iv_result_two;
    public static final int iv_search_news = R.id.iv_search_news;
    public static final int iv_send = R.id.iv_send;
    /**
     * This is the same id the activity's view binding looks up through R.id when it fills
     * llBottom.
     */
    public static final int ll_bottom = R.id.ll_bottom;
    public static final int ll_c_plsy_gift_one = R.id.ll_c_plsy_gift_one;
    public static final int mi_top_news_list = R.id.mi_top_news_list;
    public static final int rl_c_play_gift_all = R.id.rl_c_play_gift_all;
    public static final int rl_friend_all = R.id.rl_friend_all;
    public static final int rl_result_two = R.id.rl_result_two;
    public static final int rl_top_news = R.id.rl_top_news;
    public static final int rv_list_friend = R.id.rv_list_friend;
    public static final int rv_list_new = R.id.rv_list_new;
    public static final int rv_list_top = R.id.rv_list_top;
    public static final int sl_h_small_play = R.id.sl_h_small_play;
    public static final int sl_refresh_friend = R.id.sl_refresh_friend;
    public static final int sl_refresh_new = R.id.sl_refresh_new;
    public static final int sl_refresh_top = R.id.sl_refresh_top;
    public static final int sp_video = R.id.sp_video;
    public static final int tv_black = R.id.tv_black;
    public static final int tv_c_play_gift_action_one = R.id.tv_c_play_gift_action_one;
    public static final int tv_c_play_gift_get_one = R.id.tv_c_play_gift_get_one;
    public static final int tv_c_play_gift_info_one = R.id.tv_c_play_gift_info_one;
    public static final int tv_c_play_gift_info_two = R.id.tv_c_play_gift_info_two;
    public static final int tv_c_play_gift_name_one = R.id.tv_c_play_gift_name_one;
    public static final int tv_c_play_gift_name_two = R.id.tv_c_play_gift_name_two;
    public static final int tv_c_play_gift_num = R.id.tv_c_play_gift_num;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_charge_ok = R.id.tv_charge_ok;
    public static final int tv_charge_title = R.id.tv_charge_title;
    public static final int tv_city = R.id.tv_city;
    public static final int tv_comment = R.id.tv_comment;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_friend_info = R.id.tv_friend_info;
    public static final int tv_friend_msg_video = R.id.tv_friend_msg_video;
    public static final int tv_friend_name = R.id.tv_friend_name;
    public static final int tv_friend_time = R.id.tv_friend_time;
    public static final int tv_like = R.id.tv_like;
    public static final int tv_msg_name = R.id.tv_msg_name;
    public static final int tv_msg_time = R.id.tv_msg_time;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_online = R.id.tv_online;
    public static final int tv_report = R.id.tv_report;
    public static final int tv_result_one = R.id.tv_result_one;
    public static final int tv_result_one_day = R.id.tv_result_one_day;
    public static final int tv_result_two = R.id.tv_result_two;
    public static final int tv_result_two_day = R.id.tv_result_two_day;
    public static final int tv_status = R.id.tv_status;
    /**
     * Every field here is a plain int, whatever the prefix, so R2 records no view type; the cast
     * happens only where a view is looked up.
     */
    public static final int v_play_bar = R.id.v_play_bar;
    public static final int v_secret_lock = R.id.v_secret_lock;
    public static final int vp_bottom = R.id.vp_bottom;
    public static final int vp_bottom_news_news = R.id.vp_bottom_news_news;
    public static final int vp_play_bottom = R.id.vp_play_bottom;
  }
  /**
   * Layout and every class after it declare no fields, so a reference such as R2.layout.x or
   * R2.string.x fails to compile until a matching constant is added.
   */
  public static final class layout {
  }
  public static final class string {
  }
  public static final class drawable {
  }
  public static final class color {
  }
  public static final class integer {
  }
  public static final class dimen {
  }
  public static final class anim {
  }
  public static final class menu {
  }
  /**
   * In R, styleable holds int arrays as well as ints, so a constant copied here would need to keep
   * the array type rather than int.
   */
  public static final class styleable {
  }
  public static final class plurals {
  }
  public static final class attr {
  }
  public static final class bool {
  }
  /**
   * Style closes the list of resource kinds. A further kind needs its own nested class, named as
   * in R, before R2 can refer to it.
   */
  public static final class style {
  }
}
