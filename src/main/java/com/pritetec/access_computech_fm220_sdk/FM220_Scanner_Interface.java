/*
 * Callback contract through which a scanner client receives capture progress with a preview image,
 * then the final result.
 */
package com.pritetec.access_computech_fm220_sdk;

import android.graphics.Bitmap;

public interface FM220_Scanner_Interface {
    void ScannerProgressFM220(boolean value, Bitmap fingerprint, boolean success, String status);
    void ScanCompleteFM220(fm220_Capture_Result result);
}
