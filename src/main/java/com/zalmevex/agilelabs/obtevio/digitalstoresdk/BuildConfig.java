package com.zalmevex.agilelabs.obtevio.digitalstoresdk;

public final class BuildConfig {
}
