/*
 * Tests the face scan flow under Robolectric. A caller starts the wrapper through
 * ScannerSdk.startWithHint, and the wrapper's request for ScannerActivity is built into a live
 * scanner. Synthetic NV21 frames are pushed straight into the CameraView's frame processors, and
 * the scanner's result is handed back to the wrapper with receiveResult, which makes the wrapper
 * call the shared listener. The success and cancelled fields record what that listener received,
 * so each test reads them only after the wrapper has handled the result. Native graphics mode
 * gives real JPEG and bitmap decoding, which the size checks depend on.
 */
package facedetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import facedetector.activity.ScannerActivity;
import facedetector.activity.ScannerActivityWrapper;
import facedetector.utils.FileUtils;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.frame.ByteBufferFrameManager;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameManager;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The face scan job as the app starts it: ScannerSdk opens the wrapper, the wrapper runs the
 * scanner screen for a result and hands the outcome to the caller's listener. The scanner waits for
 * one face to blink (eyes open, shut, open) before it takes the face's image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerSdkTest {
    /**
     * The Base64 JPEG text passed to onSuccess; it stays null until a result arrives.
     */
    private String success;
    private boolean cancelled;

    /**
     * Shared by every test; it only records what it receives, for the assertions.
     */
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
        // Both boolean flags after the listener are passed, and the extras checked below show that
        // the hint and the file-format choice reach the scanner intent.
        ScannerSdk.startWithHint(caller, false, true, fileFormat, listener, "Look at the camera", true);
        Intent toWrapper = shadowOf(caller).getNextStartedActivity();
        assertEquals(ScannerActivityWrapper.class.getName(), toWrapper.getComponent().getClassName());

        // Only created, not resumed; onCreate alone makes the wrapper start the scanner for a
        // result.
        ScannerActivityWrapper wrapper = Robolectric.buildActivity(ScannerActivityWrapper.class, toWrapper).create().get();
        wrapperOut[0] = wrapper;
        ShadowActivity.IntentForResult toScanner = shadowOf(wrapper).getNextStartedActivityForResult();
        assertEquals(ScannerActivity.class.getName(), toScanner.intent.getComponent().getClassName());
        assertEquals("Look at the camera", toScanner.intent.getStringExtra("hintMsg"));
        assertTrue(toScanner.intent.getBooleanExtra("eye_problem", false));
        // The default is the opposite of the expected value, so a missing extra fails the check
        // instead of passing by default.
        assertEquals(fileFormat, toScanner.intent.getBooleanExtra("isFileFormatRequired", !fileFormat));
        return toScanner;
    }

    /** A camera preview frame (NV21) of a light face on a dark background, its eyes open or shut. */
    private static Frame frame(boolean eyesOpen) throws Exception {
        int width = 320;
        int height = 240;
        // NV21 is a full-size luma plane followed by half as many chroma bytes: 320*240 = 76800
        // luma bytes plus 38400 chroma bytes, 115200 in all.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Chroma set to 128 gives a grey image; luma left at 0 makes the background black.
        java.util.Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        // The face is a 120x160 box (x 100 to 219, y 40 to 199) of luma 220.
        for (int y = 40; y < 200; y++) {
            for (int x = 100; x < 220; x++) {
                // Two 30x30 squares of luma 10 mark open eyes; with eyes shut those pixels stay at
                // the face's 220.
                boolean eye = eyesOpen && y >= 85 && y < 115 && ((x >= 120 && x < 150) || (x >= 170 && x < 200));
                nv21[y * width + x] = (byte) (eye ? 10 : 220);
            }
        }
        return frame(nv21, width, height);
    }

    private static Frame frame(byte[] nv21, int width, int height) throws Exception {
        // Frame has no public constructor, so it is built by reflection with a one-buffer manager.
        Constructor<Frame> create = Frame.class.getDeclaredConstructor(FrameManager.class);
        create.setAccessible(true);
        Frame frame = create.newInstance(new ByteBufferFrameManager(1, null));
        Method content = Frame.class.getDeclaredMethod("setContent", Object.class, long.class, int.class, int.class, Size.class, int.class);
        content.setAccessible(true);
        // Fills the frame as the camera would: the bytes, a timestamp, zero for both int
        // arguments, the size and the NV21 format.
        content.invoke(frame, nv21, System.currentTimeMillis(), 0, 0, new Size(width, height), ImageFormat.NV21);
        return frame;
    }

    /** Shows the frame to the scanner's camera, as the camera hands its preview frames on. */
    @SuppressWarnings("unchecked")
    private static void show(ScannerActivity scanner, Frame frame) throws Exception {
        CameraView camera = scanner.findViewById(capture.face.com.facelibrary.R.id.camera_view);
        // Reads the processors the scanner registered on its CameraView, so frames reach them
        // without a camera.
        Field processors = CameraView.class.getDeclaredField("mFrameProcessors");
        processors.setAccessible(true);
        // Iterates over a copy so that a processor registering or removing itself during process()
        // cannot disturb the loop.
        for (FrameProcessor processor : new java.util.ArrayList<>((List<FrameProcessor>) processors.get(camera))) {
            processor.process(frame);
        }
        // the scanner analyses the newest frame again as each answer comes: a bounded number of rounds
        for (int i = 0; i < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void aFaceThatBlinksIsScannedAndItsImageReachesTheListener() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScannerSdk.startWithHint(caller, false, false, false, listener, "Look at the camera", false);
        ScannerActivityWrapper wrapper = Robolectric.buildActivity(ScannerActivityWrapper.class,
                shadowOf(caller).getNextStartedActivity()).create().get();
        ShadowActivity.IntentForResult toScanner = shadowOf(wrapper).getNextStartedActivityForResult();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, toScanner.intent).setup().get();

        // Open, then shut: the scanner must still be running after only half a blink.
        show(scanner, frame(true));
        show(scanner, frame(false));
        assertFalse(scanner.isFinishing());
        // The reopened eyes complete the blink; the test shows a further open frame before it
        // expects the scanner to finish.
        show(scanner, frame(true));
        show(scanner, frame(true));

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Hands the scanner's own result intent to the wrapper, as the system would, and the
        // wrapper passes the face to the listener.
        shadowOf(wrapper).receiveResult(toScanner.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        byte[] jpeg = Base64.decode(success, Base64.DEFAULT);
        Bitmap face = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The crop must be at least as wide as the 120-pixel face box and narrower than the whole
        // 320-pixel frame, so it is a face crop and not the full image.
        assertTrue(face.getWidth() >= 120 && face.getWidth() < 320);
    }

    @Test
    public void manualCaptureOfAFrameWithoutAFaceReturnsTheFrame() throws Exception {
        ScannerActivityWrapper[] wrapper = new ScannerActivityWrapper[1];
        ShadowActivity.IntentForResult toScanner = startScan(false, wrapper);
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, toScanner.intent).setup().get();
        // All-black luma with neutral chroma: a frame with no face, so only a manual capture can
        // finish the scan.
        byte[] dark = new byte[320 * 240 * 3 / 2];
        java.util.Arrays.fill(dark, 320 * 240, dark.length, (byte) 128);
        show(scanner, frame(dark, 320, 240));

        scanner.findViewById(capture.face.com.facelibrary.R.id.manual_capture_button).performClick();
        // Capture runs through posted tasks; up to 20 are run, stopping as soon as the scanner
        // finishes.
        for (int i = 0; i < 20 && !scanner.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(wrapper[0]).receiveResult(toScanner.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        byte[] jpeg = Base64.decode(success, Base64.DEFAULT);
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Compares the area, not the width and height, so the full 320x240 frame passes whether or
        // not it was rotated.
        assertEquals(320 * 240, image.getWidth() * image.getHeight());
    }

    @Test
    public void aWrapperRestoredFromSavedStateStartsNoSecondScanner() {
        // Built without an intent; set up once, the wrapper asks for the scanner, and reading that
        // request consumes it.
        ActivityController<ScannerActivityWrapper> wrapper = Robolectric.buildActivity(ScannerActivityWrapper.class).setup();
        assertNotNull(shadowOf(wrapper.get()).getNextStartedActivityForResult());

        // Recreation goes through saved state; the new instance must not ask for a scanner again.
        wrapper.recreate();

        assertNull(shadowOf(wrapper.get()).getNextStartedActivityForResult());
    }

    @Test
    public void savedFaceFileIsReadBackAndEncoded() {
        ScannerActivityWrapper[] wrapper = new ScannerActivityWrapper[1];
        ShadowActivity.IntentForResult toScanner = startScan(true, wrapper);
        Bitmap face = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        // Writes the bitmap through the app's own file helper, so the wrapper can read it back by
        // name.
        String fileName = FileUtils.INSTANCE.saveFaceImage(wrapper[0], face);
        assertNotNull(fileName);

        // The scanner is skipped: a result carrying the file name and the file-format flag is
        // enough for the wrapper to read the file, re-encode it and call onSuccess.
        shadowOf(wrapper[0]).receiveResult(toScanner.intent, Activity.RESULT_OK, new Intent()
                .putExtra("fileImage", fileName).putExtra("isFileFormatRequired", true));

        assertNotNull(success);
        byte[] jpeg = Base64.decode(success, Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // 40x50 survives the save, read back and JPEG round trip unchanged.
        assertEquals(40, decoded.getWidth());
        assertEquals(50, decoded.getHeight());
    }

    @Test
    public void backFromScannerCancels() {
        ScannerActivityWrapper[] wrapper = new ScannerActivityWrapper[1];
        ShadowActivity.IntentForResult toScanner = startScan(false, wrapper);

        // A cancelled result with no data must reach onCancel only and finish the wrapper.
        shadowOf(wrapper[0]).receiveResult(toScanner.intent, Activity.RESULT_CANCELED, null);

        assertTrue(cancelled);
        assertNull(success);
        assertTrue(wrapper[0].isFinishing());
    }
}
