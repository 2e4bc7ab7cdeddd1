package com.android.postaid_jnk;

public final class BuildConfig {
}
