/*
 * Holds view id constants for this module under R2.id, one static final int per id. Each has
 * exactly the name of the R.id field whose value it takes, so R2.id.x always equals R.id.x. The
 * other nested classes are named after other resource types but are all empty, so only ids can be
 * referenced through R2, and a reference such as R2.string.x fails to compile.
 */
package com.alledex.mine;

public final class R2 {
  /**
   * This and the other empty resource-type classes only match R's layout; none of them declares a
   * field.
   */
  public static final class styleable {
  }

  public static final class style {
  }

  public static final class string {
  }

  public static final class plurals {
  }

  public static final class menu {
  }

  public static final class layout {
  }

  public static final class integer {
  }

  /**
   * Entries are sorted by the ASCII order of their names: uppercase letters sort before the
   * underscore, and the underscore sorts before lowercase. So flNo and flNum come before fl_all,
   * and llGift comes before ll_all. Keeping this order makes duplicates easy to see, and two
   * fields with the same name would not compile.
   */
  public static final class id {
    /**
     * Each value is read from the R.id field of the same name, so removing or renaming an id in
     * the resources makes this line fail to compile.
     */
    public static final int al_bar = R.id.al_bar;
    public static final int btn_back = R.id.btn_back;
    public static final int et_chat = R.id.et_chat;
    public static final int et_close = R.id.et_close;
    public static final int et_info = R.id.et_info;
    public static final int et_name = R.id.et_name;
    public static final int et_phone = R.id.et_phone;
    public static final int et_search = R.id.et_search;
    /**
     * Names keep their resource spelling exactly, whether camelCase (flNo) or snake_case (fl_all);
     * no case conversion happens between R.id and R2.id.
     */
    public static final int flNo = R.id.flNo;
    public static final int flNum = R.id.flNum;
    public static final int fl_all = R.id.fl_all;
    public static final int fl_integral = R.id.fl_integral;
    public static final int fl_one = R.id.fl_one;
    public static final int fl_three = R.id.fl_three;
    public static final int fl_two = R.id.fl_two;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_bg = R.id.iv_bg;
    public static final int iv_btn_more = R.id.iv_btn_more;
    public static final int iv_deploy_push_switch = R.id.iv_deploy_push_switch;
    public static final int iv_gift = R.id.iv_gift;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_level_mine = R.id.iv_level_mine;
    public static final int iv_medal = R.id.iv_medal;
    public static final int iv_one = R.id.iv_one;
    public static final int iv_photo = R.id.iv_photo;
    public static final int iv_play = R.id.iv_play;
    public static final int iv_select = R.id.iv_select;
    public static final int iv_tag = R.id.iv_tag;
    public static final int iv_three = R.id.iv_three;
    public static final int iv_two = R.id.iv_two;
    public static final int iv_video = R.id.iv_video;
    /**
     * Entries that share a word, such as llGift, miGift, tvGift and vpGift, sit apart from each
     * other because the order follows the whole name from its first letter.
     */
    public static final int llGift = R.id.llGift;
    public static final int llGiftNum = R.id.llGiftNum;
    public static final int ll_all = R.id.ll_all;
    public static final int ll_bottom_banner = R.id.ll_bottom_banner;
    public static final int ll_forget = R.id.ll_forget;
    public static final int ll_no_data = R.id.ll_no_data;
    public static final int ll_top = R.id.ll_top;
    public static final int ll_top_banner = R.id.ll_top_banner;
    public static final int miGift = R.id.miGift;
    public static final int miGuard = R.id.miGuard;
    public static final int miPack = R.id.miPack;
    public static final int rlBottom = R.id.rlBottom;
    public static final int rl_all = R.id.rl_all;
    public static final int rl_back = R.id.rl_back;
    public static final int rl_diamond = R.id.rl_diamond;
    public static final int rl_gift = R.id.rl_gift;
    public static final int rl_title = R.id.rl_title;
    public static final int rl_top = R.id.rl_top;
    public static final int rl_toprl = R.id.rl_toprl;
    public static final int rvGiftNum = R.id.rvGiftNum;
    public static final int rv_list = R.id.rv_list;
    public static final int rv_list_fans = R.id.rv_list_fans;
    public static final int rv_one = R.id.rv_one;
    public static final int rv_three = R.id.rv_three;
    public static final int rv_two = R.id.rv_two;
    public static final int rv_wore = R.id.rv_wore;
    /**
     * A name that is a prefix of another always sorts first, as sl_refresh does before
     * sl_refresh_fans and tv_no before tv_no_tag.
     */
    public static final int sl_refresh = R.id.sl_refresh;
    public static final int sl_refresh_fans = R.id.sl_refresh_fans;
    /**
     * tvDiamond and tv_diamond, like tvSend and tv_send, are separate ids that differ only in
     * spelling, and each must exist in R.id under its own name.
     */
    public static final int tvDiamond = R.id.tvDiamond;
    public static final int tvGift = R.id.tvGift;
    public static final int tvGuard = R.id.tvGuard;
    public static final int tvNum = R.id.tvNum;
    public static final int tvPack = R.id.tvPack;
    public static final int tvPay = R.id.tvPay;
    public static final int tvSend = R.id.tvSend;
    /**
     * The tv_ block is the largest group; a new tv_ id goes into it by its full name.
     */
    public static final int tv_again = R.id.tv_again;
    public static final int tv_birthday = R.id.tv_birthday;
    public static final int tv_birthday_tag = R.id.tv_birthday_tag;
    public static final int tv_black = R.id.tv_black;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_cancel_account = R.id.tv_cancel_account;
    public static final int tv_city = R.id.tv_city;
    public static final int tv_city_tag = R.id.tv_city_tag;
    public static final int tv_clear_tag = R.id.tv_clear_tag;
    public static final int tv_del_friend = R.id.tv_del_friend;
    public static final int tv_deploy_msg_tag = R.id.tv_deploy_msg_tag;
    public static final int tv_deploy_push_tag = R.id.tv_deploy_push_tag;
    public static final int tv_detail = R.id.tv_detail;
    public static final int tv_diamond = R.id.tv_diamond;
    public static final int tv_forget = R.id.tv_forget;
    public static final int tv_go = R.id.tv_go;
    public static final int tv_head_tag = R.id.tv_head_tag;
    public static final int tv_help = R.id.tv_help;
    public static final int tv_info = R.id.tv_info;
    public static final int tv_integral = R.id.tv_integral;
    public static final int tv_language = R.id.tv_language;
    public static final int tv_language_tag = R.id.tv_language_tag;
    public static final int tv_money = R.id.tv_money;
    public static final int tv_music_tag = R.id.tv_music_tag;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_name_tag = R.id.tv_name_tag;
    public static final int tv_no = R.id.tv_no;
    public static final int tv_no_tag = R.id.tv_no_tag;
    public static final int tv_num = R.id.tv_num;
    public static final int tv_num_one = R.id.tv_num_one;
    public static final int tv_num_tag = R.id.tv_num_tag;
    public static final int tv_num_three = R.id.tv_num_three;
    public static final int tv_num_two = R.id.tv_num_two;
    public static final int tv_ok = R.id.tv_ok;
    public static final int tv_online = R.id.tv_online;
    public static final int tv_out = R.id.tv_out;
    public static final int tv_over = R.id.tv_over;
    public static final int tv_pact_tag = R.id.tv_pact_tag;
    public static final int tv_password_again = R.id.tv_password_again;
    public static final int tv_password_setting = R.id.tv_password_setting;
    public static final int tv_phone = R.id.tv_phone;
    public static final int tv_phone_tag = R.id.tv_phone_tag;
    public static final int tv_photo = R.id.tv_photo;
    public static final int tv_policy_tag = R.id.tv_policy_tag;
    public static final int tv_power_tag = R.id.tv_power_tag;
    public static final int tv_push = R.id.tv_push;
    public static final int tv_push_tag = R.id.tv_push_tag;
    public static final int tv_reload = R.id.tv_reload;
    public static final int tv_report = R.id.tv_report;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_save = R.id.tv_save;
    public static final int tv_search = R.id.tv_search;
    public static final int tv_send = R.id.tv_send;
    public static final int tv_send_message = R.id.tv_send_message;
    public static final int tv_send_video = R.id.tv_send_video;
    public static final int tv_setting = R.id.tv_setting;
    public static final int tv_sex = R.id.tv_sex;
    public static final int tv_sex_tag = R.id.tv_sex_tag;
    public static final int tv_sign = R.id.tv_sign;
    public static final int tv_sign_tag = R.id.tv_sign_tag;
    public static final int tv_star = R.id.tv_star;
    public static final int tv_star_tag = R.id.tv_star_tag;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_top = R.id.tv_top;
    public static final int tv_user_tag = R.id.tv_user_tag;
    public static final int tv_wore_top = R.id.tv_wore_top;
    /**
     * v_bar, iv_back and rl_title are the same ids that MAttentionActivity_ViewBinding looks up
     * through R.id for its status-bar, back and title fields.
     */
    public static final int v_bar = R.id.v_bar;
    public static final int v_clear_line = R.id.v_clear_line;
    public static final int v_music_line = R.id.v_music_line;
    public static final int v_pact_line = R.id.v_pact_line;
    public static final int v_phone_line = R.id.v_phone_line;
    public static final int v_policy_line = R.id.v_policy_line;
    public static final int v_push_line = R.id.v_push_line;
    public static final int v_young_line = R.id.v_young_line;
    /**
     * vc_ entries sort after every v_ entry because the underscore comes before lowercase letters.
     */
    public static final int vc_again = R.id.vc_again;
    public static final int vc_setting = R.id.vc_setting;
    public static final int vpGift = R.id.vpGift;
    public static final int vpGuard = R.id.vpGuard;
    public static final int vpPack = R.id.vpPack;
    /**
     * Last in sort order, so only a new id that sorts after webview goes below it; any other new
     * id is inserted in its sorted place.
     */
    public static final int webview = R.id.webview;
  }

  public static final class drawable {
  }

  public static final class dimen {
  }

  public static final class color {
  }

  public static final class bool {
  }

  public static final class attr {
  }

  public static final class anim {
  }
}
