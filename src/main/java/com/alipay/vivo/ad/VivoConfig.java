/*
 * Build constants for the vivo ad module: debug off, release build type.
 */
package com.alipay.vivo.ad;

public final class VivoConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.lanbero.vivo.ad";
  public static final String BUILD_TYPE = "release";
}
