package com.zalmevex.agilelab.ekyc;

public final class BuildConfig {
}
