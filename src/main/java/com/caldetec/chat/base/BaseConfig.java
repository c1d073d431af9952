/*
 * Base-module build constants: debug off, the module identifier and a release build type.
 */
package com.caldetec.chat.base;

public final class BaseConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.caldetec.chat.base";

  public static final String BUILD_TYPE = "release";
}
