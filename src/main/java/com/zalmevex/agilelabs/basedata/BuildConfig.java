package com.zalmevex.agilelabs.basedata;

public final class BuildConfig {
}
