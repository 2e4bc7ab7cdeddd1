/*
 * Single-method callback, onTncAccepted, that hands one boolean to the listener.
 */
package com.zalmevex.agilelabs.listners;

public interface TncCallbackInterface {
    void onTncAccepted(boolean b);
}
