/*
 * Robolectric tests of CaptureSdk.startCapture. With camera permission granted, it starts
 * CameraViewNew and records the card type in the static CaptureSdk.cardType. With the permission
 * denied, it throws with the message "Camera Permission Not Present" and starts no activity.
 * Permissions are granted or denied on the application's shadow before each call.
 */
package com.zalmevex.agilelabs.listners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.library.applicationcontroller.activity.CameraViewNew;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.model.DeviceOCRBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureSdkTest {

    /**
     * A callback that does nothing; these tests check only the started activity, the static card
     * type and the exception.
     */
    private final CaptureCallback callback = new CaptureCallback() {
        @Override
        public void onCaptureResult(boolean status, String s, DeviceOCRBean ocrBean) {
        }

        @Override
        public void onCaptureCancelled() {
        }
    };

    @Test
    public void startsTheDocumentCameraForTheCard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // Passes the card type, a flag, the output file Uri, the callback and two more flags, all
        // with camera permission already granted.
        CaptureSdk.startCapture(activity, TypeCard.PAN_CARD, true, Uri.parse("file:///tmp/pan.jpg"), callback, false, false);

        assertEquals(CameraViewNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TypeCard.PAN_CARD, CaptureSdk.cardType);
    }

    @Test
    public void refusesWithoutCameraPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        try {
            CaptureSdk.startCapture(activity, TypeCard.AADHAAR_CARD, true, Uri.parse("file:///tmp/a.jpg"), callback, false, false);
            // fail throws AssertionError, which is not an Exception, so the catch below does not
            // swallow it when startCapture returns normally.
            fail();
        } catch (Exception e) {
            assertEquals("Camera Permission Not Present", e.getMessage());
        }
        // The refusal happens before any activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
