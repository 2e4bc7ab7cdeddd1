package com.zalmevex.reverification;

public final class BuildConfig {
}
