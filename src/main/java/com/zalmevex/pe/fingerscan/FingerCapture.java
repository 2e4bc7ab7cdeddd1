package com.zalmevex.pe.fingerscan;

import com.zalmevex.pe.pidblock.PIDBean;

/**
 * The capture settings that the device wrappers put in their PidOptions, and the callback that gets
 * each capture's result.
 */
public class FingerCapture {

    private static FingerCapture instance;

    public boolean faceAuthentication;
    public boolean isKYC;
    public String wadh = "";
    public String version = "2.0";
    public String environment = "P";
    public CallBackInterface mCallBackInterface;

    public static synchronized FingerCapture getInstance() {
        if (instance == null) {
            instance = new FingerCapture();
        }
        return instance;
    }

    public interface CallBackInterface {
        /**
         * captureResult is 0 with the PID block on success, else 3 with no block; message names the
         * device and then the outcome.
         */
        void pidData(PIDBean pidBean, int captureResult, String message);
    }
}
