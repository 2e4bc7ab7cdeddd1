/*
 * Checks that BarCodeScannerActivity.handleResult, given a decoded zxing Result, finishes the
 * activity with RESULT_OK and puts the decoded text in the result intent under the "barcode"
 * extra.
 */
package com.zalmevex.agilelabs.basedata.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarCodeScannerActivityTest {

    @Test
    public void decodedBarcodeIsReturnedToTheCaller() {
        BarCodeScannerActivity scanner = Robolectric.buildActivity(BarCodeScannerActivity.class).setup().get();

        // The Result carries the text, null raw bytes, null result points and the EAN_13 format;
        // only the text is checked.
        scanner.handleResult(new Result("8901030865278", null, null, BarcodeFormat.EAN_13));

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("8901030865278", shadowOf(scanner).getResultIntent().getStringExtra("barcode"));
    }
}
