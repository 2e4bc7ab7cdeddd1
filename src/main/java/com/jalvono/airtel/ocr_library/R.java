package com.jalvono.airtel.ocr_library;

public final class R {

    public static final class string {
    }
}
