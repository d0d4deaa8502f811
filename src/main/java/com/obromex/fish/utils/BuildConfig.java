package com.obromex.fish.utils;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obromex.fish.utils";
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "com.obromex.fish.utils";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 40002;
  public static final String VERSION_NAME = "4.0.2";
}
