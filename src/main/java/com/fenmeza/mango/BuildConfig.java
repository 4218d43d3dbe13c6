package com.fenmeza.mango;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenmeza.mango";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 45327;
  public static final String VERSION_NAME = "1.25.45327";
  public static final String BASE_URL = "https://api.service.example/";
  public static final String IDENTITY_URL = "https://www.service.example/identity2/issue/simple?realm=https://www.service.example&tokenType=jwt";
}
