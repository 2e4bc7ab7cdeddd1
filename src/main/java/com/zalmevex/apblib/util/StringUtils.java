package com.zalmevex.apblib.util;

/**
 * String checks and joins used by the library's screens and request headers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty or blank text, and for the text "null" that some services send. */
    public static boolean isEmptyOrNull(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /** Joins the non-empty parts with the separator, e.g. ("/", maker, model) -> "maker/model". */
    public static String getSeparatedString(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (isEmptyOrNull(part)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
