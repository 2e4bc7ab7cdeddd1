/*
 * Callback for list actions on a BaseModel: proceed to pay, start fingerprint capture, handle
 * general view clicks, and report captured fingerprint data with a status flag.
 */
package com.zalmevex.apblib.payments.genrerics;

import android.view.View;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

public interface ClickCallback {
    void proceedToPayClicked(BaseModel baseModel);
    void captureFingerPrint(BaseModel baseModel);
    void onClick(View v, BaseModel baseModel);
    void fingerPrintDataCaptured(boolean status, PIDDataClass pidDataClass);
}
