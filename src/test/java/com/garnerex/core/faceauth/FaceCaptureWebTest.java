/*
 * Checks that a face scan started in the web mode reports error 103 and closes the face-auth
 * screen when the face RD app is absent. The host activity records FaceAuthActivity's launch
 * instead of starting it, so the test builds that activity itself from the recorded intent.
 */
package com.garnerex.core.faceauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.garnerex.core.faceauth.model.CaptureResponse;
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface;
import com.garnerex.core.faceauth.utils.BuildType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceCaptureWebTest {

    /**
     * Holds the callback's response, error code and message in that order; it stays null until
     * onFaceDataResult runs.
     */
    private Object[] result;

    @Test
    public void webFaceScanWithoutTheFaceRdAppReportsCode103AndCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FaceCapture capture = FaceCapture.Companion.getInstance();
        capture.init(host, BuildType.PROD);
        capture.startFaceScan(host, false, true, new FaceDataInterface() {
            @Override
            public void onFaceDataResult(CaptureResponse response, int errorCode, String errorMessage) {
                result = new Object[]{response, errorCode, errorMessage};
            }

            @Override
            public void logFirebaseEvent(String eventName, Bundle params) {
            }
        });

        // Robolectric records started activities rather than launching them, so the intent is
        // taken from the host's shadow.
        Intent toFaceAuth = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), toFaceAuth.getComponent().getClassName());
        // Only create() is run: the error callback and finish are expected to happen during
        // onCreate.
        ActivityController<FaceAuthActivity> faceAuth = Robolectric.buildActivity(FaceAuthActivity.class, toFaceAuth).create();

        assertNull(result[0]);
        // Robolectric's package manager has no face RD app installed, which is the case that
        // yields code 103 with the not-installed message.
        assertEquals(103, result[1]);
        assertEquals(host.getString(com.zalmevex.apblib.R.string.facerd_app_not_installed_msg), result[2]);
        assertTrue(faceAuth.get().isFinishing());
    }
}
