/*
 * Mirrors resource identifiers from R as static final int fields, grouped into nested classes by
 * resource type. Only the id group has entries here, and each one is assigned the matching R.id
 * value.
 */
package com.alledex.login;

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
   * Each constant takes its value from the same-named R.id field, so a renamed view id must be
   * changed in both places.
   */
  public static final class id {
    public static final int tv_agree = R.id.tv_agree;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int webview = R.id.webview;
  }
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
