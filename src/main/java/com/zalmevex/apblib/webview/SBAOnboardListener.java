/*
 * Declares a single no-argument callback, onGooglePlayRecharge, for implementers to supply.
 */
package com.zalmevex.apblib.webview;

public interface SBAOnboardListener {
    void onGooglePlayRecharge();
}
