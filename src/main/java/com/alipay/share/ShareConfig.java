/*
 * Build constants for the share module: debug off, release build type.
 */
package com.alipay.share;

public final class ShareConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.lanbero.share";
  public static final String BUILD_TYPE = "release";
}
