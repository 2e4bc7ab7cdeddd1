package com.jalvono.airtel.ocr_library;

public final class BuildConfig {
}
