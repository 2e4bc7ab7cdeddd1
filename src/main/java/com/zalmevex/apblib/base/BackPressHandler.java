package com.zalmevex.apblib.base;

/**
 * Implementers report whether they consumed the back press, so the caller can fall back otherwise.
 */
public interface BackPressHandler {
    // Returns true if the back press was handled, false otherwise
    boolean onBackPress();
}
