/*
 * Robolectric test that starts a PAN capture through CaptureSdk from a plain host activity, then
 * builds CameraViewNew from the intent the SDK started. The qualifiers give a 360x640 dp screen at
 * mdpi, where 1 dp equals 1 px, so the layout sizes compare directly as pixels. The callback adds
 * each event to events in order, which makes both the absence of a capture result and the single
 * cancellation visible.
 */
package com.library.applicationcontroller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.library.applicationcontroller.R;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.model.DeviceOCRBean;
import com.zalmevex.agilelabs.listners.CaptureCallback;
import com.zalmevex.agilelabs.listners.CaptureSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The PAN capture screen on a 360x640 screen with no camera: the preview frame and its overlay take the card's
 * shape, a tap on capture gives no result, and back reports the capture as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-mdpi")
public class CameraViewNewTest {

    @Test
    public void panFrameWithoutCameraThenBackCancels() throws Exception {
        List<String> events = new ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The camera permission is granted before the capture starts, so the screen begins with it
        // already held.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureSdk.startCapture(host, TypeCard.PAN_CARD, true, Uri.parse("file:///tmp/pan.jpg"), new CaptureCallback() {
            @Override
            public void onCaptureResult(boolean status, String s, DeviceOCRBean ocrBean) {
                events.add("result");
            }

            @Override
            public void onCaptureCancelled() {
                events.add("cancelled");
            }
        }, false, false);

        // The intent that startCapture started is taken from the host and used to build the camera
        // screen, as the platform would start it.
        CameraViewNew camera = Robolectric.buildActivity(CameraViewNew.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View preview = camera.findViewById(R.id.camera_view);
        RelativeLayout.LayoutParams frame = (RelativeLayout.LayoutParams) preview.getLayoutParams();
        // Frame width 338 and height 216, with left margin 9 and top margin 0, all in pixels at
        // mdpi.
        assertEquals(338, frame.width);
        assertEquals(216, frame.height);
        assertEquals(9, frame.leftMargin);
        assertEquals(0, frame.topMargin);
        // assertSame checks that the overlay uses the very same LayoutParams object as the
        // preview, not just equal values.
        assertSame(frame, camera.findViewById(R.id.camera_overlay).getLayoutParams());

        camera.findViewById(R.id.capture_button).performClick();
        // Runs whatever the click posted, so a delayed result would show up before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        assertFalse(camera.isFinishing());

        // Back adds exactly one cancelled event and finishes the screen.
        camera.onBackPressed();
        assertEquals("[cancelled]", events.toString());
        assertTrue(camera.isFinishing());
    }
}
