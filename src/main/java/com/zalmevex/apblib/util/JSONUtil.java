package com.zalmevex.apblib.util;

/**
 * Prepares JSON text for the places it is handed on as a string: inside a double-quoted
 * JavaScript string of a web page (escape), and as plain ASCII whatever the reader's encoding
 * (convertJSONStringToUTF8String, non-ASCII characters as \\uXXXX escapes).
 */
public class JSONUtil {

    public static String convertJSONStringToUTF8String(String json) {
        if (json == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c > 0x7e) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** Backslashes, quotes and line breaks escaped for a JavaScript string literal. */
    public static String escape(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '"': out.append("\\\""); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
