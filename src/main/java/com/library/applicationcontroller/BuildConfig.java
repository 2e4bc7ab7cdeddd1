package com.library.applicationcontroller;

public final class BuildConfig {
  public static final Long BUILD_ID = 310149290874L;
}
