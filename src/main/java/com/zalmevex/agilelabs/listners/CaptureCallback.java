/*
 * Callback for a capture: a result with status, string and OCR bean, or a cancellation.
 */
package com.zalmevex.agilelabs.listners;

import com.library.applicationcontroller.model.DeviceOCRBean;

public interface CaptureCallback {
    void onCaptureResult(boolean status, String s, DeviceOCRBean ocrBean);

    void onCaptureCancelled();
}
