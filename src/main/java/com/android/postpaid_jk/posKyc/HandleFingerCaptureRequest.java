/*
 * Holds the inputs for a fingerprint capture: context, customer id, MSISDN, device id, the image
 * view and a callback, all fixed by the constructor. The request code starts at -1, and the
 * callback interface declares no methods.
 */
package com.android.postpaid_jk.posKyc;

import android.content.Context;
import android.widget.ImageView;

public class HandleFingerCaptureRequest {
    private final boolean logEnabled = true;
    private final String tag = "AadhaarFingerCaptureReq";
    private CallBackInterface callback;
    private Context context;
    private int requestCode = -1;
    private String customerId;
    private String msisdn;
    private String deviceId;
    private ImageView fingerImage;

    public HandleFingerCaptureRequest(Context context, String customerId, String msisdn, String deviceId, ImageView fingerImage, CallBackInterface callback) {
        this.context = context;
        this.customerId = customerId;
        this.msisdn = msisdn;
        this.deviceId = deviceId;
        this.fingerImage = fingerImage;
        this.callback = callback;
    }

    public interface CallBackInterface {
    }
}
