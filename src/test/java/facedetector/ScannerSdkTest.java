package facedetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import facedetector.activity.ScannerActivity;
import facedetector.activity.ScannerActivityWrapper;
import facedetector.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The face scan job as the app starts it: ScannerSdk opens the wrapper, the wrapper runs the
 * scanner screen for a result and hands the outcome to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScannerSdkTest {
    private String success;
    private boolean cancelled;

    private final ScannerSdk.ScanFaceListener listener = new ScannerSdk.ScanFaceListener() {
        @Override
        public void onSuccess(String result) {
            success = result;
        }

        @Override
        public void onCancel() {
            cancelled = true;
        }
    };

    /** Starts a scan from a caller screen and returns the wrapper's request for the scanner. */
    private ShadowActivity.IntentForResult startScan(boolean fileFormat, ScannerActivityWrapper[] wrapperOut) {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScannerSdk.startWithHint(caller, false, true, fileFormat, listener, "Look at the camera", true);
        Intent toWrapper = shadowOf(caller).getNextStartedActivity();
        assertEquals(ScannerActivityWrapper.class.getName(), toWrapper.getComponent().getClassName());

        ScannerActivityWrapper wrapper = Robolectric.buildActivity(ScannerActivityWrapper.class, toWrapper).create().get();
        wrapperOut[0] = wrapper;
        ShadowActivity.IntentForResult toScanner = shadowOf(wrapper).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), toScanner.intent.getComponent().getClassName());
        assertEquals("Look at the camera", toScanner.intent.getStringExtra("hintMsg"));
        assertTrue(toScanner.intent.getBooleanExtra("eye_problem", false));
        assertEquals(fileFormat, toScanner.intent.getBooleanExtra("isFileFormatRequired", !fileFormat));
        return toScanner;
    }

    @Test
    public void encodedImageFromScannerReachesListener() {
        ScannerActivityWrapper[] wrapper = new ScannerActivityWrapper[1];
        ShadowActivity.IntentForResult toScanner = startScan(false, wrapper);

        shadowOf(wrapper[0]).receiveResult(toScanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("SubscriberImage", "ZmFjZQ=="));

        assertEquals("ZmFjZQ==", success);
        assertTrue(wrapper[0].isFinishing());
    }

    @Test
    public void savedFaceFileIsReadBackAndEncoded() {
        ScannerActivityWrapper[] wrapper = new ScannerActivityWrapper[1];
        ShadowActivity.IntentForResult toScanner = startScan(true, wrapper);
        Bitmap face = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        String fileName = FileUtils.INSTANCE.saveFaceImage(wrapper[0], face);
        assertNotNull(fileName);

        shadowOf(wrapper[0]).receiveResult(toScanner.intent, Activity.RESULT_OK, new Intent()
                .putExtra("fileImage", fileName).putExtra("isFileFormatRequired", true));

        assertNotNull(success);
        byte[] jpeg = Base64.decode(success, Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, decoded.getWidth());
        assertEquals(50, decoded.getHeight());
    }

    @Test
    public void backFromScannerCancels() {
        ScannerActivityWrapper[] wrapper = new ScannerActivityWrapper[1];
        ShadowActivity.IntentForResult toScanner = startScan(false, wrapper);

        shadowOf(wrapper[0]).receiveResult(toScanner.intent, Activity.RESULT_CANCELED, null);

        assertTrue(cancelled);
        assertNull(success);
        assertTrue(wrapper[0].isFinishing());
    }
}
