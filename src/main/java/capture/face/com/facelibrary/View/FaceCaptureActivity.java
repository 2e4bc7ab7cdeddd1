/*
 * Runs a face-capture screen that hands a photo back to the calling activity as a Base64 string in
 * the SubscriberImage extra. Once camera permission is held, a tracking face detector feeds
 * per-face trackers whose eye-open probabilities drive a blink state machine. A completed blink
 * with the head roughly level triggers a picture, or an optional capture button does so directly.
 * The picture is turned to portrait, written to app storage, rescaled and EXIF-rotated, then run
 * through a still-image detector to count faces and check the eyes. The result screen and
 * validation dialogs then either return RESULT_OK with the encoded JPEG or send the user back to
 * the live camera.
 */
package capture.face.com.facelibrary.View;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import capture.face.com.facelibrary.R;
import capture.face.com.facelibrary.View.uicamera.CameraSourcePreview;
import capture.face.com.facelibrary.View.uicamera.GraphicOverlay;
import capture.face.com.facelibrary.View.utility.FaceUtility;

import com.zalmevex.agilelabs.report.JacocoReportGenerator;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.gvillani.rxsensors.RxSensorEvent;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds capture state shared between the click handlers, the face tracker callbacks and the
 * capture pipeline; fields such as blinkCount, faceAngle and captureFinished are written by one of
 * these paths and read by another.
 */
public class FaceCaptureActivity extends Activity implements View.OnClickListener, VerticalSpiritLevelView.DrawViewListener {

    Context context;
    private CameraSourcePreview preview;
    private GraphicOverlay overlay;
    ImageView switchCameraButton;
    /**
     * Built in startFaceDetection and nulled after release everywhere except stopCamera, so a
     * later startFaceDetection can build a fresh one.
     */
    private CameraSource cameraSource;
    /**
     * Holds the toggle and toggleSuccess strings written by processCapturedImage.
     */
    SharedPreferences prefs;

    /**
     * Live tracking detector, replaced on every startFaceDetection call.
     */
    FaceDetector faceDetector;


    File imageFile;
    /**
     * Eye verdicts from the last still-image check in detectFaceCount; on the blink path,
     * processCapturedImage shows the confirm button only when both are true.
     */
    public boolean leftEyeOk, rightEyeOk;
    /**
     * Last computed eye verdicts, copied into leftEyeOk and rightEyeOk when a probability comes
     * back uncomputed; they start true.
     */
    private boolean lastLeftEyeOk=true, lastRightEyeOk=true;

    boolean leftEyeOpen, rightEyeOpen;
    /**
     * Blinks counted toward the two required; the tracker sets it straight to 2 after one blink,
     * and a blink-gated capture or processCapturedImage resets it to 0.
     */
    int blinkCount = 0;

    RelativeLayout cameraLayout, resultLayout;
    /**
     * Faces found on the processed still: 0, 1, or 2 for any count above one; read by the confirm
     * button.
     */
    int faceCount;
    /**
     * rawBitmap is the decoded capture, capturedBitmap its portrait copy or the same object when
     * no rotation was needed, and processedBitmap the rescaled result; retake, back and both
     * return paths recycle all three.
     */
    Bitmap rawBitmap, processedBitmap;
    Button retakeButton, confirmButton, captureButton;
    Bitmap capturedBitmap;

    /**
     * automate makes onCreate return a result without capturing; captureFinished blocks the back
     * button from the moment a picture is requested until 500 ms after it is processed.
     */
    private boolean automate,captureFinished;
    private boolean frontFacing;
    /**
     * captureButtonEnabled comes from the enableCaptureButton extra; pendingValidation marks a
     * manual capture so processCapturedImage shows the result buttons without the face and eye
     * gating.
     */
    private boolean captureButtonEnabled;
    private boolean pendingValidation;
    /**
     * Gates the blink trigger in the tracker; set back to true on retake.
     */
    private boolean readyForBlink = true;


    /**
     * Base64 JPEG sent back in SubscriberImage when validation succeeds.
     */
    String imageBase64 = "";


    private VerticalSpiritLevelView spiritLevel;
    /**
     * Latest head roll from Face.getEulerZ, in degrees; verifyBlinkAndLevel captures only when it
     * lies between -10 and 10.
     */
    float faceAngle = 0;
    /**
     * Used in detectFaceCount as the eye-open probability cut for leftEyeOk and rightEyeOk.
     */
    private final float levelThreshold = 0.5f;
    /**
     * Set true once a processed image reached the result screen with retake shown; onBackPressed
     * releases the camera source only while it is false.
     */
    private boolean validated = false;


    /**
     * After loadAndProcessImage succeeds, status reads Applied and resolution holds the final
     * width*height.
     */
    String status = "Not Applied", resolution;




    /**
     * Serves the isAutomate path: after a one-second delay it frees the bitmaps and camera source,
     * returns RESULT_OK with the Base64 of the bundled image.jpg asset rather than a captured
     * photo, and finishes.
     */
    private void returnResult() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recycleBitmap(capturedBitmap);
                recycleBitmap(rawBitmap);
                recycleBitmap(processedBitmap);
                if (cameraSource != null) {
                    cameraSource.release();
                    cameraSource = null;
                }
                Intent returnIntent = new Intent();
                returnIntent.putExtra("SubscriberImage", encodeAssetToBase64("image.jpg"));
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                System.gc();
            }
        }, 1000);
    }

    /**
     * Opens the Play Services store page through the market scheme first and, when no app handles
     * that, through the web URL.
     */
    private void openPlayStore() {
        final String appPackageName = "com.google.android.gms";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + "play.google.com/store/apps/details?id=" + appPackageName + "&hl=en")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + "play.google.com/store/apps/details?id=" + appPackageName + "&hl=en")));
        }
    }

    /**
     * Switches back to the camera layout and re-requests permissions; with camera permission
     * already held, requestCameraPermission rebuilds the detector and camera source, which is how
     * retake, camera switching and the Go Back dialog restart the preview.
     */
    private void showCameraView() {
        cameraLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        hideKeyboard();
        requestCameraPermission();
        requestStoragePermission();
    }

    /**
     * Accepts null so callers can recycle fields that were never set.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Returns a new filtered, rotated bitmap and leaves the source for the caller to recycle.
     * Example: a 640x480 input rotated by 90 comes back 480x640.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Builds a tracking detector that reports landmarks and eye-open classification (type 1 in
     * both builder calls, the library's ALL constants) with a minimum face size of 0.4 of the
     * image width. Only the front camera limits detection to the prominent face. Each newly
     * tracked face gets its own GraphicFaceTracker through the factory. When the detector is not
     * operational, a non-cancelable dialog offers the Play Store and no camera starts; otherwise a
     * 640x480, 30 fps source with the chosen facing is started.
     */
    public void startFaceDetection() {
        rightEyeOpen = false;
        leftEyeOpen = false;
        context = getApplicationContext();
        faceDetector = new FaceDetector.Builder(this).setMinFaceSize(0.4f).setTrackingEnabled(true).setLandmarkType(1).setClassificationType(1).setProminentFaceOnly(frontFacing).build();
        MultiProcessor.Factory<Face> factory = new GraphicFaceTrackerFactory();
        faceDetector.setProcessor(new MultiProcessor.Builder<>(factory).build());
        if (!faceDetector.isOperational()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Please update Google play services for face detection!");
            builder.setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    openPlayStore();
                }
            });
            builder.show();
        }
        else
        {
            int facing = frontFacing ? CameraSource.CAMERA_FACING_FRONT : CameraSource.CAMERA_FACING_BACK;
            cameraSource = new CameraSource.Builder(context, faceDetector)
                                    .setRequestedPreviewSize(640, 480)
                                    .setFacing(facing)
                                    .setRequestedFps(30.0f).setAutoFocusEnabled(true)
                                    .build();
            startCameraSource();
        }
    }

    /**
     * All three level callbacks do nothing; the activity drives the level view only through its
     * setThreshold, setListener, start and stop calls.
     */
    @Override
    public void onSensorChanged(RxSensorEvent event) {

    }

    @Override
    public void onLevelReached() {

    }

    @Override
    public void onLevelLost() {

    }

    /**
     * Called by the tracker after a blink. With blinkCount at 2 and the roll within ±10 degrees it
     * resets the count, blocks back navigation and asks the preview for a picture. Example: a
     * blink at roll 12 takes the else branch with blinksleft 0, so no toast shows and nothing is
     * captured; blinkCount stays 2 until the next blink retries the check.
     */
    public void verifyBlinkAndLevel() {
        int blinksRequired = 2;
        if (blinkCount >= blinksRequired && faceAngle >= -10 && faceAngle <= 10) {
            blinkCount = 0;
            captureFinished = true;
            preview.takePicture();
        } else {
            int blinksleft = blinksRequired - blinkCount;
            if (blinksleft > 0) {
                Toast.makeText(this, "Blink your eyes", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On an IOException the source is released and nulled so later calls see no camera.
     */
    private void startCameraSource() {
        try {
            preview.start(cameraSource, overlay);
        } catch (IOException e) {
            Log.d("Face ", "Unable to start camera source.", e);
            cameraSource.release();
            cameraSource = null;
        }
    }

    /**
     * Gives each face the live detector starts tracking its own tracker and graphic on the shared
     * overlay.
     */
    private class GraphicFaceTrackerFactory implements MultiProcessor.Factory<Face> {
        @Override
        public Tracker<Face> create(Face face) {
            return new GraphicFaceTracker(overlay);
        }
    }

    /**
     * Per-face tracker that keeps a face graphic on the overlay and runs a three-state blink
     * detector (0 waiting for open eyes, 1 open, 2 closed) on each update that has landmarks.
     */
    private class GraphicFaceTracker extends Tracker<Face> {
        /**
         * Both eyes above 0.61 count as open; the closed tests use 0.35, with 0.15 checked first
         * as a lower bound.
         */
        private final float openThreshold = 0.61f;
        private final float closedThreshold = 0.35f;
        private final float closedMinThreshold = 0.15f;
        private final float closedMaxThreshold = 0.35f;

        private int blinkState = 0;
        float leftEyeProb =0;
        float rightEyeProb =0;

        private GraphicOverlay overlay;
        private FaceGraphic faceGraphic;

        GraphicFaceTracker(GraphicOverlay overlay) {
            this.overlay = overlay;
            faceGraphic = new FaceGraphic(overlay);
        }

        /**
         * Frames where either probability is uncomputed are skipped, so the state only moves on
         * classified frames.
         */
        private void updateBlinkState(Face face) {
            float leftEyeProb = face.getIsLeftEyeOpenProbability(); // left eye
            float rightEyeProb = face.getIsRightEyeOpenProbability(); // right eye

            if (leftEyeProb != Face.UNCOMPUTED_PROBABILITY && rightEyeProb != Face.UNCOMPUTED_PROBABILITY) {

                switch (blinkState) {
                    case 0: { // waiting for eyes to open
                        if ((leftEyeProb > openThreshold) && (rightEyeProb > openThreshold)) {
                            blinkState = 1;
                        }
                        break;
                    }
                    case 1: { // eyes open, waiting for closed
                        // When either eye is below 0.15, only both eyes below 0.35 advance the
                        // state, and the later branches are not tried. Example: left 0.10, right
                        // 0.50 stays in state 1; left 0.20, right 0.50 misses this branch and the
                        // third test moves to state 2.
                        if ((leftEyeProb < closedMinThreshold) || (rightEyeProb < closedMinThreshold)) {
                            if ((rightEyeProb < closedThreshold) && (leftEyeProb < closedThreshold)) {
                                blinkState = 2;
                            }
                        } else if((rightEyeProb < closedThreshold) && (leftEyeProb < closedThreshold)) {
                            blinkState = 2;
                        }else if((leftEyeProb < closedMaxThreshold) ||(rightEyeProb < closedMaxThreshold))
                        {
                            blinkState = 2;
                        }
                        break;
                    }
                    case 2: { // eyes closed, waiting for opened
                        // A blink completes when both eyes reopen, but only while readyForBlink;
                        // the level view is stopped and blinkCount jumps straight to 2, so one
                        // blink meets the two-blink requirement in verifyBlinkAndLevel.
                        if ((leftEyeProb > openThreshold) && (rightEyeProb > openThreshold) && readyForBlink) {
                            Log.i("BlinkTracker", "blink occurred!");
                            spiritLevel.stop();
                            blinkCount = 2;
                            verifyBlinkAndLevel();
                            // Returning to state 0 makes the next blink start from open eyes, so a
                            // failed level check can be retried by blinking again.
                            blinkState = 0;
                        }
                        break;
                    }
                }
            }
        }

            /**
             * The graphic is removed when the face is missing from a frame or gone for good;
             * onUpdate adds it back if the face returns.
             */
            @Override
            public void onDone() {
                overlay.remove(faceGraphic);
            }

            @Override
            public void onMissing(Detector.Detections<Face> detections) {
                overlay.remove(faceGraphic);

            }

        @Override
        public void onNewItem(int id, Face face) {
            // Tags the graphic with the detector's tracking id.
            faceGraphic.setFaceId(id);
        }

        @Override
        public void onUpdate(Detector.Detections<Face> detectionResults, Face face) {
            // Adding on each update restores the graphic after onMissing removed it.
            overlay.add(faceGraphic);
            // Frames without landmarks keep the graphic on the overlay but leave blink state,
            // faceAngle and the drawn face unchanged.
            if(face.getLandmarks().size() >= 1){

            updateBlinkState(face);

            faceAngle = face.getEulerZ();
            faceGraphic.setFace(face);
            }


        }

    }



    /**
     * Example: a 1200x1600 file with a 612x816 target gives height and width ratios round(1.96) =
     * 2, so 2; then 1,920,000 pixels / 4 = 480,000 is under the cap of 998,784, so the loop leaves
     * it at 2.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value, this will guarantee a final image with both dimensions larger than or equal to the requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // This offers some additional logic in case the image has a strange aspect ratio. For example, a panorama may have a much larger width than height.
        // In these cases the total pixels might still end up being too large to fit into memory. So we should be more aggressive with sample down the image (=larger inSampleSize).
        final float totalPixels = width * height;
        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // Example of the cap: 4000x1000 against 612x816 gives ratios round(1.23) = 1 and
        // round(6.54) = 7, so 1; at 2 the 4,000,000 pixels still leave 1,000,000 above 998,784, so
        // the loop stops at 3 with about 444,444.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }





    /**
     * Dispatches the four buttons by identity.
     */
    @Override
    public void onClick(final View view) {
        // faceCount is the value left by the last processCapturedImage; mode 1 returns
        // processedBitmap, while modes 2 and 0 only offer Go Back.
        if (view == confirmButton) {
            if (faceCount == 1) {
                showValidationDialog("Validation Successful !!", "Continue", 1, processedBitmap);
            } else if (faceCount > 1) {
                showValidationDialog("Validation Unsuccessful , more than one face detected", "Go Back", 2, capturedBitmap);
            } else if (faceCount == 0) {
                showValidationDialog("Validation Unsuccessful , no face detected", "Go Back", 0, capturedBitmap);
            }
        } else if (view == retakeButton) {
            // Retake frees all three bitmaps, returns to the live camera, re-arms the blink
            // trigger and restarts the level view.
            recycleBitmap(capturedBitmap);
            recycleBitmap(rawBitmap);
            recycleBitmap(processedBitmap);
            showCameraView();
            readyForBlink = true;
            spiritLevel.start();
            Toast.makeText(this, "No Image Captured", Toast.LENGTH_SHORT).show();
        } else if (view == captureButton) {
            Log.d("Eye blink", "" + rightEyeOpen + leftEyeOpen);
            Log.d("Eyeblinkcount", "" + blinkCount);
            // With the capture button enabled, a tap captures at once and pendingValidation makes
            // processCapturedImage show the result buttons whatever it finds; faceCount is still
            // computed for the confirm dialog.
            if(captureButtonEnabled){
                pendingValidation = true;
                captureFinished = true;
                preview.takePicture();
            }
            else {
                // Otherwise the tap needs blinkCount at 2, which the tracker sets after a single
                // blink; unlike verifyBlinkAndLevel, no roll check applies here.
                int blinksRequired = 2;

                if (blinkCount >= blinksRequired) {
                    blinkCount = 0;
                    captureFinished = true;
                    preview.takePicture();
                } else {
                    int blinksleft = blinksRequired - blinkCount;
                    if (blinksleft > 0) {
                        Toast.makeText(this, "Blink your eye" + blinksleft + " more time", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (view == switchCameraButton) {
            // Flipping frontFacing before showCameraView makes the rebuilt camera source use the
            // other lens; the button stays disabled and the level view paused for one second, so
            // another switch cannot start until then.
            frontFacing = !frontFacing;
            try {
                if (cameraSource != null) {
                    cameraSource.release();
                    cameraSource = null;
                }
                showCameraView();
                spiritLevel.stop();
                view.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                        spiritLevel.start();
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong. Please try again later", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Reads the isAutomate and enableCaptureButton extras, binds the views and listeners, and sets
     * the level threshold to 10. frontFacing is restored from the saved state before the
     * permission requests because a held camera permission starts detection at once with that
     * facing. With isAutomate set, returnResult finishes the activity after one second whatever
     * the camera is doing.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_face_capture);
        automate = getIntent().getBooleanExtra("isAutomate", false);
        captureButtonEnabled = getIntent().getBooleanExtra("enableCaptureButton",false);
        cameraLayout =   findViewById(R.id.g);
        resultLayout =  findViewById(R.id.k);
        retakeButton =   findViewById(R.id.c);
        confirmButton =  findViewById(R.id.d);
        preview = findViewById(R.id.j);
        overlay = findViewById(R.id.h);
        captureButton = findViewById(R.id.b);
        switchCameraButton = findViewById(R.id.a);
        spiritLevel =  findViewById(R.id.l);
        spiritLevel.setThreshold(10);
        spiritLevel.setListener(this);
        retakeButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        // The capture button and its instruction text appear only when the caller enabled them;
        // otherwise capture is driven by blinks.
        if(captureButtonEnabled){
            captureButton.setVisibility(View.VISIBLE);
            TextView instructions = findViewById(R.id.m);
            instructions.setText("Position your face within the frame and tap 'Capture Face' button to take photo.");
        }
        else{
            captureButton.setVisibility(View.GONE);
        }

        confirmButton.setOnClickListener(this);
        prefs = getSharedPreferences("myPrefrence",0);
        if (icicle != null) {
            frontFacing = icicle.getBoolean("IsFrontFacing");
        }
        hideKeyboard();
        requestCameraPermission();
        requestStoragePermission();

        if(automate){
            try{
                returnResult();
            }catch (Exception e){

            }
        }

    }

    /**
     * The level view is paused here and restarted in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        spiritLevel.stop();
        JacocoReportGenerator.generateReport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        spiritLevel.start();
    }

    /**
     * Saves the lens choice so a recreated activity reopens the same camera.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("IsFrontFacing", frontFacing);
    }

    /**
     * Counts faces on a still bitmap with a separate detector that has no minimum size or
     * prominent-face limit, reporting 2 for any count above one. The faces are handed to the
     * FaceView through setFaceData before the detector is released. For exactly one face, either
     * eye probability below 0.6 turns the result into 0, so closed eyes read as no face; otherwise
     * leftEyeOk and rightEyeOk are set against 0.5. Example: left 0.7, right 0.55 returns 0; left
     * 0.9, right 0.8 returns 1 with both flags true.
     */
    public int detectFaceCount(Bitmap originalBitmap1) {
        int faceCount = 0;
        FaceDetector faceDetectorTemp = new FaceDetector.Builder(this).setTrackingEnabled(true).setClassificationType(1).setProminentFaceOnly(false).build();
        MultiProcessor.Factory<Face> factory = new GraphicFaceTrackerFactory();
        faceDetectorTemp.setProcessor(new MultiProcessor.Builder<>(factory).build());

        SparseArray<Face> facesTemp = faceDetectorTemp.detect(new Frame.Builder().setBitmap(originalBitmap1).build());
        if (facesTemp.size() == 0) {
            Log.d("no of faces detected", "" + facesTemp.size());
            faceCount = 0;
        } else if (facesTemp.size() == 1) {
            faceCount = 1;
        } else if (facesTemp.size() > 1) {
            Toast.makeText(this, "2", Toast.LENGTH_SHORT).show();
            faceCount = 2;
        }
        // A detector that is not operational has not got its native parts ready; registering a
        // null receiver returns the sticky ACTION_DEVICE_STORAGE_LOW broadcast if present, which
        // tells whether low storage should be reported as the cause.
        if (!faceDetectorTemp.isOperational()) {
            Log.w("chkimage", "Face detector dependencies are not yet available.");
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;
            if (hasLowStorage) {
                Toast.makeText(this, "Face detector dependencies cannot be downloaded due to low device storage", Toast.LENGTH_LONG).show();
            }
        }
        FaceView overlay1 = findViewById(R.id.i);
        overlay1.setFaceData(originalBitmap1, facesTemp);
        faceDetectorTemp.release();
        if (faceCount == 1) {
            Face thisFace = facesTemp.valueAt(0);
            float left = thisFace.getIsLeftEyeOpenProbability();
            float right = thisFace.getIsRightEyeOpenProbability();
            if ((left < 0.6) || (right < 0.6)) {
                faceCount = 0;
                return faceCount;
            } else {
                if (left == Face.UNCOMPUTED_PROBABILITY) {
                    leftEyeOk = lastLeftEyeOk;
                } else {
                    leftEyeOk = (left > levelThreshold);
                    lastLeftEyeOk = leftEyeOk;
                }
                if (right == Face.UNCOMPUTED_PROBABILITY) {
                    rightEyeOk = lastRightEyeOk;
                } else {
                    rightEyeOk = (right > levelThreshold);
                    lastRightEyeOk = rightEyeOk;
                }
                Log.i("leftright ", leftEyeOk + " " + rightEyeOk);
            }
        }
        return faceCount;
    }


    /**
     * Rescales the saved capture to fit a 612x816 box, applies EXIF rotation, writes the result as
     * a JPEG at quality 80 under MyFolder/Images and returns it; a failed bounds read, bitmap
     * allocation, EXIF read or file open returns null.
     */
    public Bitmap loadAndProcessImage(String filePath) {
        float reqHeight = 816.0f;
        float reqWidth = 612.0f;

        Bitmap original = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTempStorage = new byte[16 * 1024];
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // With inJustDecodeBounds set, the first decode only reads the bounds, so original stays
        // null and outWidth/outHeight hold the file's size.
        options.inJustDecodeBounds = true;
        try {
            original = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        int width = options.outWidth;
        int height = options.outHeight;
        if (height > 0 && width > 0) {
            try {
                // width and height are ints, so ratio is their integer quotient. Example:
                // 1200x1600 gives 0 and takes the first branch, making width 816/1600*1200 = 612
                // and height 816; 1600x1200 gives 1 and takes the second, making height
                // 612/1600*1200 = 459 and width 612. Images already inside the box keep their
                // size.
                float ratio = width / height;
                if (height > reqHeight || width > reqWidth) {
                    if (ratio < 0.75f) {
                        width = (int) ((reqHeight / (float) height) * width);
                        height = (int) reqHeight;
                    } else if (ratio > 0.75f) {
                        height = (int) ((reqWidth / (float) width) * height);
                        width = (int) reqWidth;
                    } else {
                        height = (int) reqHeight;
                        width = (int) reqWidth;
                    }
                }
                // The sample size is chosen against the target size before the real decode is
                // switched on.
                options.inSampleSize = calculateInSampleSize(options, width, height);
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inTempStorage = new byte[16 * 1024];
            } catch (ArithmeticException ae) {
                ae.printStackTrace();
            }
        }
        Bitmap unconstrainedImg;
        try {
            unconstrainedImg = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError e) {
            recycleBitmap(original);
            e.printStackTrace();
            return null;
        }
        try {
            // A fresh ARGB_8888 bitmap at the exact target size receives the subsampled image
            // through a canvas.
            original = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // After the real decode, outWidth/outHeight hold the subsampled size, so these factors
        // stretch it to the target; drawing the bitmap centred on the pivot and scaling about that
        // same pivot makes it fill the canvas.
        float nScaleX = width / (float) options.outWidth;
        float nScaleY = height / (float) options.outHeight;
        float nPivotX = width / 2.0f;
        float nPivotY = height / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(nScaleX, nScaleY, nPivotX, nPivotY);
        Canvas canvas = new Canvas(original);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(unconstrainedImg, nPivotX - ((unconstrainedImg.getWidth()) / 2), nPivotY - ((unconstrainedImg.getHeight()) / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
        ExifInterface ei;
        try {
            ei = new ExifInterface(filePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Matrix exifMatrix = new Matrix();
            Log.d("EXIF", "Exif: " + orientation);
            // Orientation values 6, 3 and 8 are ExifInterface's ORIENTATION_ROTATE_90, ROTATE_180
            // and ROTATE_270; any other value leaves the identity matrix and an unrotated copy.
            if (orientation == 6) {
                exifMatrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                exifMatrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                exifMatrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }

            original = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), exifMatrix, true); // rotating bitmap
            Log.d("Get Resolution", original.getWidth() + "*" + original.getHeight());
            resolution = original.getWidth() + "*" + original.getHeight();

        } catch (IOException e) {
            recycleBitmap(original);
            e.printStackTrace();
            return null;
        }
        // Each call writes a new millisecond-named file and points imageFile at it.
        String imageName = createImageFile();
        imageFile = new File(imageName);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(imageName);
            original.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
        } catch (FileNotFoundException e) {
            recycleBitmap(original);
            e.printStackTrace();
            return null;
        }
        status = "Applied";
        return original;
    }

    /**
     * Creates MyFolder/Images in internal storage when absent and returns a path named by the
     * current time in milliseconds; only the path is built here, not the file.
     */
    public String createImageFile() {

        File folder = new File(getFilesDir().getPath(), "MyFolder/Images");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Decodes a bundled asset and re-encodes it at quality 100 as PNG or JPEG according to its
     * extension before Base64 encoding; other extensions compress nothing into the output stream.
     * On an IOException the initial empty string is returned, and the stream is closed in finally
     * either way.
     */
    protected String encodeAssetToBase64(String fileName) {
        AssetManager assetManager = getAssets();
        InputStream inputStream = null;
        String encodedString = "";
        try {
            inputStream = assetManager.open(fileName);
            if (inputStream != null) {
                Bitmap bmp = BitmapFactory.decodeStream(inputStream);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                String ext = fileName.substring(fileName.lastIndexOf('.') + 1);
                if (ext.equalsIgnoreCase("png")) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                } else if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT);
            }

            return encodedString;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return encodedString;
    }

    /**
     * Hides the soft keyboard only when some view has focus.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Request code 300; when the permission is already held it only logs.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
        } else {
            Log.d("ExternalStorageGranted", "yes");
        }
    }

    /**
     * Starts face detection straight away when camera permission is held; otherwise shows
     * FaceUtility's alert when Android says a rationale is due, or requests the permission with
     * code 100.
     */
    public void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                FaceUtility.showAlert(this);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
            }
        } else {
            startFaceDetection();
        }
    }

    /**
     * Back is ignored from a capture request until 500 ms after its processing. Otherwise, after
     * the default handling, the bitmaps are freed and the activity is cancelled with an empty
     * SubscriberImage; the camera source is released only when no image has been validated.
     */
    @Override
    public void onBackPressed() {
        if(captureFinished){
            return;
        }
        super.onBackPressed();
        try {
            recycleBitmap(capturedBitmap);
            recycleBitmap(rawBitmap);
            recycleBitmap(processedBitmap);
            if (!validated) {
                if (cameraSource != null) {
                    cameraSource.release();
                    cameraSource = null;
                }
                Intent returnIntent = new Intent();
                returnIntent.putExtra("SubscriberImage", "");
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            } else if (validated) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("SubscriberImage", "");
                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 1 shows a non-cancelable success dialog whose button encodes inputBitmap as JPEG 80 in
     * Base64, deletes both image folders and finishes with RESULT_OK. Modes 0 and 2 show a Go Back
     * dialog that re-requests camera permission, which restarts detection when it is held. Any
     * other mode shows nothing.
     */
    public void showValidationDialog(final String strCondition, String okTitle, final int faceCountDialog, final Bitmap inputBitmap) {
        if (faceCountDialog == 1) {
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("Face Capture")
                    .setCancelable(false)
                    .setMessage(strCondition)
                    .setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Encoding comes before the recycle calls below, because in the
                            // confirm path inputBitmap is processedBitmap itself.
                            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                            inputBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytearrayoutputstream);
                            byte[] byteArray = bytearrayoutputstream.toByteArray();
                            imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                            File mediaStorageDir1 = new File(getFilesDir().getPath(), "myAppDir/myImages");
                            File mediaStorageDir2 = new File(getFilesDir().getPath(), "MyFolder/Images");
                            FaceUtility.deleteRecursive(mediaStorageDir2);
                            FaceUtility.deleteRecursive(mediaStorageDir1);
                            cameraLayout.setVisibility(View.GONE);
                            resultLayout.setVisibility(View.GONE);
                            dialog.dismiss();
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("SubscriberImage", imageBase64);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                            recycleBitmap(capturedBitmap);
                            recycleBitmap(rawBitmap);
                            recycleBitmap(processedBitmap);
                            recycleBitmap(inputBitmap);
                            System.gc();
                        }
                    }).show();
        } else if (faceCountDialog == 0 || faceCountDialog == 2) {
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("Face Capture")
                    .setMessage(strCondition)
                    .setCancelable(false)
                    .setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestCameraPermission();
                        }
                    }).show();
        }
    }

    /**
     * Stops the preview and releases the source, swallowing any exception.
     */
    public void stopCamera() {
        try {
            if (preview != null) {
                preview.stop();
            }
            if (cameraSource != null) {
                cameraSource.release();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles the encoded bytes of a taken picture: shows the result layout, turns a landscape
     * frame to portrait (-90 for the front lens, 90 for the back), saves it, rescales it, counts
     * faces and decides which result buttons or dialogs to show. Example: a 640x480 front-camera
     * frame becomes 480x640, while a 480x640 one is kept as is.
     */
    public void processCapturedImage(byte[] imageBytes) {
        cameraLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        blinkCount = 0;

        // capturedBitmap stays the same object as rawBitmap unless a rotation makes a copy.
        rawBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        capturedBitmap = rawBitmap;
        Log.d("togglestate",prefs.getString("toggle",""));
        if (frontFacing) {
            if (capturedBitmap.getWidth() > capturedBitmap.getHeight()) {
                capturedBitmap = rotateBitmap(rawBitmap, -90);
            }
        } else {
            if (capturedBitmap.getWidth() > capturedBitmap.getHeight()) {
                capturedBitmap = rotateBitmap(rawBitmap, 90);
            }
        }
        // When loadAndProcessImage fails, processedBitmap is null and faceCount keeps the value
        // from the previous capture.
        String imagePath = saveBitmap(capturedBitmap);
        processedBitmap = loadAndProcessImage(imagePath);
        // Manual capture path: confirm and retake are shown whatever the face count, and
        // toggleSuccess is recorded.
        if (pendingValidation) {
            if (processedBitmap != null) {
                faceCount = detectFaceCount(processedBitmap);
            }
            confirmButton.setVisibility(View.VISIBLE);
            retakeButton.setVisibility(View.VISIBLE);
            validated = true;
            prefs.edit().putString("toggleSuccess","Yes").apply();
            prefs.edit().commit();
            pendingValidation = false;
        } else {
            if (processedBitmap != null) {
                faceCount = detectFaceCount(processedBitmap);
            }
            Log.d("count", "" + faceCount);
            // Blink path: one face with both eyes open shows confirm and retake; closed eyes keep
            // only retake with a toast; zero or several faces hide both buttons and show the Go
            // Back dialog.
            if (faceCount == 1) {
                if(leftEyeOk && rightEyeOk)
                {
                confirmButton.setVisibility(View.VISIBLE);
                retakeButton.setVisibility(View.VISIBLE);
                validated = true;
                prefs.edit().putString("toggleSuccess","Yes").apply();
                prefs.edit().commit();
                }
                else
                {
                    confirmButton.setVisibility(View.GONE);
                    retakeButton.setVisibility(View.VISIBLE);
                    validated = true;
                    Toast.makeText(this, "Eyes are closed, Please try again", Toast.LENGTH_SHORT).show();
                }
            } else if (faceCount > 1) {
                confirmButton.setVisibility(View.GONE);
                retakeButton.setVisibility(View.GONE);
                validated = false;
                showValidationDialog("Validation Unsuccessful , more than one face detected", "Go Back", 2, capturedBitmap);
            } else if (faceCount == 0) {
                confirmButton.setVisibility(View.GONE);
                retakeButton.setVisibility(View.GONE);
                validated = false;
                // toggle is set to ON only while no earlier capture has recorded toggleSuccess as
                // Yes.
                if(!prefs.getString("toggleSuccess","").equalsIgnoreCase("Yes"))
                {
                prefs.edit().putString("toggle", "ON").apply();
                prefs.edit().commit();
                }
                showValidationDialog("Validation Unsuccessful , no face detected", "Go Back", 0, capturedBitmap);

            }
        }
        // The camera is stopped after every processed capture, and captureFinished is cleared 500
        // ms later, which re-enables the back button.
        stopCamera();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                captureFinished = false;
            }
        },500);
    }

    /**
     * Writes a JPEG at quality 100 under myAppDir/myImages named by date down to the minute, so
     * two captures in the same minute share a file name; returns the full path, or the string
     * Error when the file cannot be written.
     */
    private String saveBitmap(Bitmap bitmap) {
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String fileName = timeStamp + ".jpg";
        String mPath = getFilesDir() + "/myAppDir/myImages/";
        File dir = new File(mPath);
        dir.mkdirs();
        File file = new File(dir, fileName);
        String fullPath = null;
        try {
            fullPath = file.toString();
            FileOutputStream outStream = new FileOutputStream(fullPath);
            BufferedOutputStream bos = new BufferedOutputStream(outStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            return "Error";
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
            return "Error";
        }
        return fullPath;
    }

}
