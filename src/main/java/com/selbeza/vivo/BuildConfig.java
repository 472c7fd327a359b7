package com.selbeza.vivo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selbeza.fejsf.vivo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 321;
  public static final String VERSION_NAME = "3.5.1";
  // Fields from the variant
  public static final String BUILD_NUMBER = "5280297";
  public static final String BUILD_TAG = "";
  public static final String COMMIT_HASH = "16e7e87751";
  public static final String CHANNEL = "vivo";
  public static final boolean IS_RELEASE_LOG = false;
  public static final String GAME_ID = "fejsfmerge_mix";
  public static final String SDK_TAG = "";
  public static final String SDK_SUFFIX = "";
  public static final String PLATFORM_APP_ID = "YOUR_PLATFORM_APP_ID";
  public static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";
  public static final String PUSH_APP_SECRET = "YOUR_PUSH_APP_SECRET";
  public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
  public static final String SIGN_KEY = "YOUR_SIGN_KEY";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String WX_APP_SECRET = "";
}
