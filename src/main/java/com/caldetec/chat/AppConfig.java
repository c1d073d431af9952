/*
 * Build-time constants for the app: its identifier and package name, a release build with debug
 * off, the gp flavor, version code and name, and a store listing link.
 */
package com.caldetec.chat;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.caldetec.chat.bot";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "gp";
  public static final int VERSION_CODE = 2134;
  public static final String VERSION_NAME = "2.1.34";
  public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.caldetec.chat.bot";
  public static final String PACKAGE_NAME = "com.caldetec.chat.bot";
}
