package com.garrenex.ttschool;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrenex.ttschool";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 81;
  public static final String VERSION_NAME = "1.5.7";
  public static final boolean DEBUG_MODE = false;
  public static final String MOB_APP_KEY = "YOUR_MOB_APP_KEY";
  public static final int defaultEnvironment = 2;
  public static final int schemaVersion = 21;
  public static final String qqAppId = "";
  public static final String qqAppkey = "";
  public static final String sinaWeiboAppSecret = "";
  public static final String sinaWeiboAppkey = "";
  public static final String sinaWeiboCallbackUri = "";
  public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
  public static final String wechatAppSecret = "YOUR_WECHAT_APP_SECRET";
}
