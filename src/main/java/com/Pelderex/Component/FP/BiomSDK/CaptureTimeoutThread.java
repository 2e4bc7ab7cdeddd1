package com.Pelderex.Component.FP.BiomSDK;

/**
 * Capture timeout watch: when FPCapture.timeout milliseconds pass before the capture loop has
 * stopped or reached its quality threshold, it sets FPCapture.bTimeout, which ends the loop.
 * A timeout of 0 sets no limit.
 */
class CaptureTimeoutThread extends Thread {
    private static final long STEP_MS = 100;

    private final FPCapture capture;

    CaptureTimeoutThread(FPCapture capture) {
        this.capture = capture;
    }

    @Override
    public void run() {
        long limit = FPCapture.timeout;
        if (limit <= 0) {
            return;
        }
        long deadline = System.currentTimeMillis() + limit;
        try {
            while (System.currentTimeMillis() < deadline) {
                if (FPCapture.bstopcapture || FPCapture.bthreshold || !capture.IsScannerConnected()) {
                    return;
                }
                Thread.sleep(STEP_MS);
            }
        } catch (InterruptedException e) {
            return;
        }
        Log.WriteLog("a_2=> capture timed out after " + limit + " ms");
        FPCapture.bTimeout = true;
    }
}
