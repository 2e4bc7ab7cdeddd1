/*
 * Launches FaceCaptureActivity with the camera and storage permissions granted. It expects the
 * latest dialog to ask for a Google Play services update. It presses the dialog's positive button
 * and checks that a VIEW intent for the Play services store page is started.
 */
package capture.face.com.facelibrary.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceCaptureActivityTest {

    @Test
    public void withoutAWorkingFaceDetectorItAsksToUpdatePlayServices() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted beforehand, so the activity does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        FaceCaptureActivity activity = Robolectric.buildActivity(FaceCaptureActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please update Google play services for face detection!", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the click before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toStore = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, toStore.getAction());
        assertEquals("market://play.google.com/store/apps/details?id=com.google.android.gms&hl=en", toStore.getDataString());
    }
}
