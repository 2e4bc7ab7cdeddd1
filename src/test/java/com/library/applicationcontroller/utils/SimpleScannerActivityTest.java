/*
 * Robolectric test that creates, starts and resumes SimpleScannerActivity with isAadhaar set, and
 * checks that it starts MaterialBarcodeScannerActivity. After a pause, the camera activity is set
 * up and the scanner resumed. The scanner must then finish with RESULT_CANCELED and a result
 * intent whose isOCR is true.
 */
package com.library.applicationcontroller.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.library.applicationcontroller.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleScannerActivityTest {

    @Test
    public void scanWithoutBarcodeDetectorFallsBackToOcr() {
        ActivityController<SimpleScannerActivity> scanner = Robolectric.buildActivity(SimpleScannerActivity.class,
                new Intent().putExtra("isAadhaar", true)).create().start().resume();
        // The intent the scanner started while it resumed is the one for the camera screen.
        Intent toCamera = shadowOf(scanner.get()).getNextStartedActivity();
        assertEquals(MaterialBarcodeScannerActivity.class.getName(), toCamera.getComponent().getClassName());

        // Pausing, running the camera screen and resuming follow the order a user would see when
        // the camera screen opens and the scanner returns.
        scanner.pause();
        // The camera screen is set up from the same intent. No result from it is delivered back to
        // the scanner.
        Robolectric.buildActivity(MaterialBarcodeScannerActivity.class, toCamera).setup();
        scanner.resume();

        assertTrue(scanner.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner.get()).getResultCode());
        // The false default means a missing extra fails the check instead of passing.
        assertTrue(shadowOf(scanner.get()).getResultIntent().getBooleanExtra("isOCR", false));
    }
}
