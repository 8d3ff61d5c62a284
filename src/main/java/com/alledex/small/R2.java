/*
 * Holds the module's resource ids as static int constants, grouped by resource type in nested
 * classes the way R is. Only the id group has entries, and each one is assigned from the R.id
 * field of the same name. Every other group is an empty class. The activities here bind views by
 * literal numbers and by R.id, not through these fields.
 */
package com.alledex.small;

/**
 * It is final and has only static members, so callers use its constants directly and never need an
 * instance.
 */
public final class R2 {
  public static final class anim {
  }

  public static final class attr {
  }

  public static final class bool {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  /**
   * Pairs such as tvTitle and tv_title, rvList and rv_list, and vBar and v_bar are separate names
   * and therefore separate ids. The view bindings look up the snake_case ones.
   */
  public static final class id {
    /**
     * Each value is copied from R.id when this class is initialised, so it equals the generated id
     * of the same name.
     */
    public static final int IvSVideo = R.id.IvSVideo;
    public static final int IvSVideoContent = R.id.IvSVideoContent;
    public static final int cp_s_call = R.id.cp_s_call;
    public static final int cp_s_video = R.id.cp_s_video;
    public static final int etInfo = R.id.etInfo;
    public static final int et_search = R.id.et_search;
    public static final int fl_all = R.id.fl_all;
    public static final int fl_photo = R.id.fl_photo;
    public static final int ivBack = R.id.ivBack;
    public static final int ivCLoseNo = R.id.ivCLoseNo;
    public static final int ivPhotoClose = R.id.ivPhotoClose;
    public static final int ivPhotoNo = R.id.ivPhotoNo;
    public static final int ivPhotoSend = R.id.ivPhotoSend;
    public static final int ivVideoNo = R.id.ivVideoNo;
    public static final int iv_add = R.id.iv_add;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_photo = R.id.iv_photo;
    public static final int iv_send = R.id.iv_send;
    public static final int ll_bottom = R.id.ll_bottom;
    public static final int rlInfo = R.id.rlInfo;
    public static final int rl_search = R.id.rl_search;
    public static final int rvList = R.id.rvList;
    public static final int rv_list = R.id.rv_list;
    public static final int tvAt = R.id.tvAt;
    public static final int tvCity = R.id.tvCity;
    public static final int tvClose = R.id.tvClose;
    public static final int tvInfo = R.id.tvInfo;
    public static final int tvLoadPhoto = R.id.tvLoadPhoto;
    public static final int tvLoadVideo = R.id.tvLoadVideo;
    public static final int tvNo = R.id.tvNo;
    public static final int tvNum = R.id.tvNum;
    public static final int tvSend = R.id.tvSend;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tv_again = R.id.tv_again;
    public static final int tv_call_again = R.id.tv_call_again;
    public static final int tv_call_no = R.id.tv_call_no;
    public static final int tv_call_save = R.id.tv_call_save;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_city = R.id.tv_city;
    public static final int tv_close = R.id.tv_close;
    public static final int tv_comment = R.id.tv_comment;
    public static final int tv_del = R.id.tv_del;
    public static final int tv_home = R.id.tv_home;
    public static final int tv_info = R.id.tv_info;
    public static final int tv_like = R.id.tv_like;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_no = R.id.tv_no;
    public static final int tv_online = R.id.tv_online;
    public static final int tv_photo = R.id.tv_photo;
    public static final int tv_save = R.id.tv_save;
    public static final int tv_search = R.id.tv_search;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_upload = R.id.tv_upload;
    public static final int tv_words = R.id.tv_words;
    public static final int vBar = R.id.vBar;
    public static final int v_bar = R.id.v_bar;
    public static final int vv_video = R.id.vv_video;
  }

  /**
   * This group and the ones below it hold no constants, so referring to any member of them does
   * not compile.
   */
  public static final class integer {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class plurals {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
  }
}
