package com.ralretia.textonphoto.writeonphotos.phototexteditor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.ralretia.textonphoto.writeonphotos.phototexteditor";
  public static final int VERSION_CODE = 74;
  public static final String VERSION_NAME = "1.7.3";
}
