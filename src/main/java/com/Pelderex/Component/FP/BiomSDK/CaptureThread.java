package com.Pelderex.Component.FP.BiomSDK;

/**
 * Runs one capture of a Precision510 on its own thread, with the device's timeout and NFIQ
 * threshold; results come through the device's HelperInterface.
 */
class CaptureThread extends Thread {
    private final Precision510 device;
    private final String format;

    CaptureThread(Precision510 device, String format) {
        this.device = device;
        this.format = format;
    }

    @Override
    public void run() {
        Log.WriteLog("CaptureThread=> capture in format " + format);
        device.fpCapture.CaptureImage(device.iCaptureTimeOut, device.iThreshold, device.getserialnumber());
    }
}
