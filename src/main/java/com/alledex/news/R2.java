/*
 * Mirrors view ids from R.id as constants that annotation-based view binding can reference. Only
 * the id class has members: each entry copies the R.id field of the same name. The other nested
 * classes are empty, so no resource of those kinds is mirrored. The shown binding classes and
 * @BindView fields read R.id directly, so they do not depend on this class.
 */
package com.alledex.news;

/**
 * ButterKnife ids: in this one-module build the R fields are constants, so each id points at R.id.
 */
public final class R2 {
  /**
   * Empty, like the other resource-kind classes below; only ids are copied into this class.
   */
  public static final class anim {}

  public static final class attr {}

  public static final class bool {}

  public static final class color {}

  public static final class dimen {}

  public static final class drawable {}

  /**
   * Each constant takes its value from the same-named R.id field, so renaming or removing an id in
   * the layouts breaks compilation here until the matching line is changed too.
   */
  public static final class id {
    public static final int et_info = R.id.et_info;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_expression = R.id.iv_expression;
    public static final int iv_head = R.id.iv_head;
    public static final int iv_photo = R.id.iv_photo;
    public static final int iv_play = R.id.iv_play;
    public static final int iv_tah = R.id.iv_tah;
    public static final int ll_name = R.id.ll_name;
    public static final int rl_bottom = R.id.rl_bottom;
    public static final int rl_chat = R.id.rl_chat;
    public static final int rl_express = R.id.rl_express;
    public static final int rl_mine_all = R.id.rl_mine_all;
    public static final int rv_list = R.id.rv_list;
    public static final int sl_refresh = R.id.sl_refresh;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_diamond = R.id.tv_diamond;
    public static final int tv_diamond_left = R.id.tv_diamond_left;
    public static final int tv_diamond_right = R.id.tv_diamond_right;
    public static final int tv_go = R.id.tv_go;
    public static final int tv_info = R.id.tv_info;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_no = R.id.tv_no;
    public static final int tv_num = R.id.tv_num;
    public static final int tv_ok = R.id.tv_ok;
    public static final int tv_send = R.id.tv_send;
    public static final int tv_status = R.id.tv_status;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int v_bar = R.id.v_bar;
    public static final int v_line = R.id.v_line;
  }

  public static final class integer {}

  public static final class layout {}

  public static final class menu {}

  public static final class plurals {}

  public static final class string {}

  public static final class style {}

  public static final class styleable {}
}
