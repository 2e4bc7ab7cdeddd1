package com.zalmevex.agilelab.ekyc.utils;

public final class EkycUtils {

    private EkycUtils() {
    }

    /**
     * Keeps the first {@code visibleStart} and last {@code visibleEnd} characters and puts
     * {@code mask} in place of each one between, e.g. maskText("123456789012", 2, 2, "X") gives
     * "12XXXXXXXX12". Text too short to hide anything is returned unchanged.
     */
    public static String maskText(String text, int visibleStart, int visibleEnd, String mask) {
        if (text == null || text.length() <= visibleStart + visibleEnd) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, visibleStart));
        for (int i = visibleStart; i < text.length() - visibleEnd; i++) {
            masked.append(mask);
        }
        return masked.append(text.substring(text.length() - visibleEnd)).toString();
    }
}
