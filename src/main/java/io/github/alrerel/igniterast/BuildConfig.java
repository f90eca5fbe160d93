package io.github.alrerel.igniterast;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.github.alrerel.igniterast";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 230010201;
  public static final String VERSION_NAME = "1.2.1";
}
