/*
 * Burns a watermark into a captured photo on a background thread, saves it back to the same file,
 * and can then check the saved image with on-device text recognition. The task either starts from
 * a bitmap it was given or decodes the file, and skips the file when its EXIF tags already match.
 * In both paths the image is scaled, widened with white side margins, drawn on by WatermarkHandler
 * and written with Utils.saveBitmapToFile. After a 200 ms delay the saved file is read again and
 * searched for any expected token, and the outcome goes to AddWaterMarkListener as a boolean.
 */
package com.zalmevex.reverification.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.zalmevex.reverification.KycReverificationSDK;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.library.applicationcontroller.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Takes no input parameters and yields a Boolean. The Boolean is true when a watermarked file was
 * saved, or when the file already carried a matching EXIF tag.
 */
public class AddWaterMark extends AsyncTask<Void, Integer, Boolean> {

    /**
     * uniqueId is compared with the ImageUniqueID EXIF tag. extraText must have text for
     * watermarking to run, and it is one of the tokens that recognition looks for.
     */
    final String uniqueId, extraText;
    final Location location;
    final String imageDescription;
    final String ownerName;
    /**
     * Width in pixels of each white side margin. addPadding sets it to 20% of the source height
     * before this task is passed to drawWatermark.
     */
    float padRatio;
    /**
     * Passed unchanged to each saveBitmapToFile call. Nothing here adds entries to it.
     */
    HashMap extras = new HashMap<>();
    private final FirebaseVisionTextRecognizer textRecognizer;
    private final AddWaterMarkListener listener;
    private final File file;
    private final Bitmap bitmap;
    /**
     * 0.2, the share of the image height used for each side margin.
     */
    private final float watermarkRatio = 20f / 100f;
    private FirebaseVisionImage visionImage;
    private FirebaseVisionImageMetadata metadata;
    /**
     * When true, onPostExecute reports a successful save without running text recognition.
     */
    private boolean skipRecognition;


    /**
     * File-only constructor: doInBackground decodes this file, unless its EXIF already matches.
     * The description and owner name are read from the SDK here, once per task.
     */
    public AddWaterMark(File file, Location location, String uniqueId, String extraText, boolean skipRecognition, AddWaterMarkListener listener) {
        this.listener = listener;
        this.file = file;
        this.imageDescription = KycReverificationSDK.Companion.getImageDescription();
        this.ownerName = KycReverificationSDK.Companion.getOwnerName();
        this.location = location;
        bitmap = null;
        this.uniqueId = uniqueId;
        this.extraText = extraText;
        this.skipRecognition = skipRecognition;
        textRecognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    /**
     * Bitmap constructor: the given bitmap is watermarked and written over file, with no EXIF
     * check. Note the argument order differs from the other constructor: skipRecognition comes
     * before extraText.
     */
    public AddWaterMark(File file, Location location, Bitmap bitmap, String uniqueId, boolean skipRecognition, String extraText, AddWaterMarkListener listener) {
        this.listener = listener;
        this.file = file;
        this.imageDescription = KycReverificationSDK.Companion.getImageDescription();
        this.location = location;
        this.bitmap = bitmap;
        this.uniqueId = uniqueId;
        this.skipRecognition = skipRecognition;
        this.extraText = extraText;
        this.ownerName = KycReverificationSDK.Companion.getOwnerName();
        textRecognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    /**
     * Returns null for a null source. Otherwise it pads the image and has the shared
     * WatermarkHandler draw on the padded copy, passing this task along.
     */
    private Bitmap addWatermark(final Bitmap source) {
        System.gc();

        Bitmap watermarked = null;
        if (source == null) {
            return null;
        }


        Bitmap paddedBitmap = addPadding(source);


        WatermarkHandler watermarkHandler = WatermarkHandler.getInstance("");
        watermarked = watermarkHandler.drawWatermark(paddedBitmap, this);


        return watermarked;
    }

    private Bitmap addPadding(Bitmap source) {
        // Example: a source 800 px wide and 1000 px high gives padRatio = 200. The new bitmap is
        // then 1200 x 1000, with the source drawn at x = 200, leaving 200 px of white on each
        // side; the height does not change.
        padRatio = source.getHeight() * watermarkRatio;
        Bitmap paddedBitmap = Bitmap.createBitmap((int) (source.getWidth() + ((padRatio) * 2)), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(paddedBitmap);
        // Filled white first, so the uncovered margins are white rather than transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(source, padRatio, 0, null);
        return paddedBitmap;
    }

    /**
     * Returns true as soon as any one of the three EXIF tags equals its expected value, ignoring
     * case. A file whose EXIF cannot be read is logged and treated as not watermarked.
     */
    private boolean isAlreadyWatermarked(File file) {
        ExifInterface oldExif;
        try {
            oldExif = new ExifInterface(file.toString());

            if (imageDescription.equalsIgnoreCase(oldExif.getAttribute("ImageDescription"))) {
                return true;
            }

            if (ownerName.equalsIgnoreCase(oldExif.getAttribute("CameraOwnerName"))) {
                return true;
            }

            if (uniqueId.equalsIgnoreCase(oldExif.getAttribute("ImageUniqueID"))) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void recognizeText(Bitmap bitmap,
                               OnSuccessListener listener,
                               OnFailureListener listener1, OnCanceledListener listener2) {
        try {
            metadata = new FirebaseVisionImageMetadata.Builder()
                    .setWidth(bitmap.getWidth())
                    .setHeight(bitmap.getHeight())
                    .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
                    .setRotation(0)
                    .build();
            // Recognition runs on the bitmap itself, and the result arrives through whichever of
            // the three listeners the task triggers.
            visionImage = FirebaseVisionImage.fromBitmap(bitmap);

            textRecognizer.processImage(visionImage)
                    .addOnSuccessListener(listener).addOnFailureListener(listener1).addOnCanceledListener(listener2);
        } catch (Exception e) {
            //on failure report a null result, which the caller treats as a pass
            listener.onSuccess(null);
        }
    }


    @Override
    protected Boolean doInBackground(Void... params) {
        boolean result = false;
        try {
            // All three texts must have content. Otherwise nothing is drawn and result stays
            // false, which onPostExecute reports as a failure.
            if (Utils.hasText(ownerName) && Utils.hasText(imageDescription)
                    && Utils.hasText(extraText)) {
                // A supplied bitmap takes priority, and file then serves only as the output path.
                if (bitmap != null) {
                    Bitmap scaled = Utils.scaleBitmap(bitmap);
                    Bitmap watermarked = addWatermark(scaled);
                    result = Utils.saveBitmapToFile(watermarked, file, extras);
                } else {
                    // With no bitmap and no file there is nothing to watermark.
                    if (!file.exists()) {
                        return false;
                    } else {

                        if (isAlreadyWatermarked(file)) {
                            //already watermarked
                            return true;
                        }

                        // The decoded file gets the same scaling as the bitmap path before it is
                        // watermarked.
                        Bitmap scaled = BitmapFactory.decodeFile(file.getPath(), Utils.createDecodeOptions());
                        scaled = Utils.scaleBitmap(scaled);
                        Bitmap watermarked = addWatermark(scaled);
                        result = Utils.saveBitmapToFile(watermarked, file, extras);
                        return result;
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception in decoding, drawing or saving makes the task report failure.
            System.gc();
            return false;
        }
        return result;
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        // Handler() binds to the looper of the thread running onPostExecute, which for an
        // AsyncTask is the UI thread. The callback runs 200 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no listener, nothing is decoded or recognized.
                if (listener != null) {
                    if (result) {
                        if (!skipRecognition) {
                            // Recognition reads the saved file back, so it checks what was
                            // actually written to disk.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(),
                                    Utils.createDecodeOptions());
                            recognizeText(bitmap, new OnSuccessListener<FirebaseVisionText>() {
                                        @Override
                                        public void onSuccess(FirebaseVisionText firebaseVisionText) {
                                            if (firebaseVisionText == null) {
                                                listener.onWatermarkFinished(true);
                                                return;
                                            }
                                            StringUtils.logLong(firebaseVisionText.getText());
                                            // the watermark counts as present when any expected token is recognized
                                            ArrayList<String> mustMatch = new ArrayList<>();
                                            mustMatch.add(imageDescription);
                                            // Coordinates are formatted with
                                            // Utils.formatCoordinate before being searched for.
                                            mustMatch.add(Utils.formatCoordinate(location.getLatitude()));
                                            mustMatch.add(Utils.formatCoordinate(location.getLongitude()));
                                            mustMatch.add(extraText);
                                            // The owner name is split on single spaces, so each
                                            // word counts alone. For an owner "A B", finding just
                                            // "B" is enough.
                                            mustMatch.addAll(Arrays.asList(ownerName.split(" ")));
                                            for (String name : mustMatch) {
                                                // A plain case-sensitive substring test against all
                                                // recognized text; the first hit ends the loop.
                                                if (firebaseVisionText.getText().contains(name)) {
                                                    StringUtils.logLong("catch: " + name);
                                                    listener.onWatermarkFinished(true);
                                                    return;
                                                }
                                            }

                                            // No expected token was read back, so the watermark
                                            // counts as missing.
                                            listener.onWatermarkFinished(false);


                                        }
                                    },
                                    new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            // A failed recognition still reports success, like the
                                            // null-result case.
                                            listener.onWatermarkFinished(true);
                                            Log.d("ADD WATERMARK ML", "onFailure() called with: e = [" + e + "]");
                                        }
                                    },
                                    new OnCanceledListener() {
                                        @Override
                                        public void onCanceled() {
                                            // A cancelled recognition also reports success.
                                            listener.onWatermarkFinished(true);
                                            Log.d("ADD WATERMARK ML", "onCanceled()");
                                        }
                                    });
                        } else {
                            //recognition skipped
                            listener.onWatermarkFinished(true);
                        }

                    } else {
                        // Drawing or saving failed, the file was missing, or one of the required
                        // texts was empty.
                        listener.onWatermarkFinished(false);
                    }
                }
            }
        }, 200);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        System.gc();
    }


    /**
     * Called from onPostExecute's delayed callback with the final outcome of watermarking and,
     * unless skipped, recognition.
     */
    public interface AddWaterMarkListener {
        void onWatermarkFinished(boolean result);
    }


}
