/*
 * Adds a SurfaceView as its child and starts the given CameraSource on it through startIfReady,
 * which start, surfaceCreated and onLayout all call. Two flags gate the start: startRequested, set
 * by start, and surfaceAvailable, set by the surface callbacks. Whichever of them arrives last
 * does the actual start. After starting, it gives the GraphicOverlay the preview size turned to
 * the screen orientation and clears it. takePicture passes the JPEG bytes to the hosting activity.
 */
package capture.face.com.facelibrary.View.uicamera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import capture.face.com.facelibrary.View.FaceCaptureActivity;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows the frames of a CameraSource on a surface and takes the still picture that
 * FaceCaptureActivity validates. The camera starts once both the request and the surface are there.
 */
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    /**
     * Set by start and cleared after a successful start, so one request starts the camera once
     * even though onLayout can run many times.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                // IOException is checked and this callback cannot declare it, so a failed start
                // here is logged rather than thrown.
                try {
                    startIfReady();
                } catch (IOException | SecurityException e) {
                    Log.e(TAG, "Could not start camera source.", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only marks the surface as gone; a later surfaceCreated sets it back and retries
                // the start if a request is still pending.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        // A null source stops the source held so far and then clears it, and no start is
        // requested.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * Takes a still picture and hands its JPEG bytes to the face capture screen.
     */
    public void takePicture() {
        if (cameraSource == null) {
            return;
        }
        cameraSource.takePicture(null, new CameraSource.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data) {
                // The bytes go on only when this view sits in a FaceCaptureActivity; in any other
                // context the picture is dropped.
                if (getContext() instanceof FaceCaptureActivity) {
                    ((FaceCaptureActivity) getContext()).processCapturedImage(data);
                }
            }
        });
    }

    private void startIfReady() throws IOException {
        if (!startRequested || !surfaceAvailable) {
            return;
        }
        // If this throws, the code below never runs and startRequested stays true, so the next
        // surfaceCreated or onLayout tries again.
        cameraSource.start(surfaceView.getHolder());
        if (overlay != null) {
            Size size = cameraSource.getPreviewSize();
            // Example: a 1280x720 preview gives min 720 and max 1280, so the overlay gets 720x1280
            // in portrait and 1280x720 in landscape.
            int min = Math.min(size.getWidth(), size.getHeight());
            int max = Math.max(size.getWidth(), size.getHeight());
            // In portrait the frames are turned, so width and height change places.
            if (isPortrait()) {
                overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
            } else {
                overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
            }
            overlay.clear();
        }
        startRequested = false;
    }

    private boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets the full size of this view, with no adjustment to the preview's
            // aspect ratio.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
        try {
            startIfReady();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }
}
