package com.mirifen.wxvideoeditt;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.mirifen.wxvideoeditt";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pick";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.mirifen.wxvideoeditt";
}
