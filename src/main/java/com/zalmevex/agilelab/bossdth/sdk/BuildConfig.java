package com.zalmevex.agilelab.bossdth.sdk;

public final class BuildConfig {
}
