package com.alipay.weibo;

/**
 * Constants for a release build; DEBUG is always false here.
 */
public final class WeiboConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.lanbero.weibo";
  public static final String BUILD_TYPE = "release";
}
