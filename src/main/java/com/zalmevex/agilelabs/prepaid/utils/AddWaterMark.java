/*
 * Watermarks a photo in the background and then checks the result with on-device text recognition.
 * The task widens the image with white side margins, hands it to a watermark controller chosen by
 * plan type, and saves it with EXIF data to the target file. A file whose EXIF already carries the
 * description, owner name or unique id counts as done. After a 200 ms delay on the main thread,
 * the saved file is read back and passed to OCR. The listener then learns whether any expected
 * keyword appears in the recognized text.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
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
 * Takes no input parameters, declares Integer progress that this class never publishes, and
 * returns a Boolean that onPostExecute receives.
 */
public class AddWaterMark extends AsyncTask<Void, Integer, Boolean> {

    private final AddWaterMarkListener listener;
    private final File file;
    private final Bitmap bitmap;
    private final FirebaseVisionTextRecognizer textRecognizer;

    /**
     * When true, a successful save is reported straight away and the OCR check is skipped.
     */
    private boolean returnEarly;

    private FirebaseVisionImage visionImage;
    private FirebaseVisionImageMetadata metadata;

    /**
     * Fraction of the image height used as white margin on each side; padding keeps the pixel
     * value computed in addPadding and is package-visible to code that receives this instance.
     */
    private final float paddingRatio = 0.2f;
    float padding;


    /**
     * Raw map handed to saveBitmapWithExif; nothing in this class puts entries into it.
     */
    HashMap exifTags = new HashMap<>();
    final String imageDescription ;
    final String cameraOwnerName ;
    final Location location;

    /**
     * A blank value makes the task fail, and OCR text containing it confirms the watermark.
     */
    final String extraKeyword;

    final String imageUniqueId;

    /**
     * Constructor for the file-only path: bitmap stays null, so doInBackground decodes the
     * existing file. Description and owner name are read from PrepaidModule here, not when the
     * task runs.
     */
    public AddWaterMark(File file, Location location, String uniqueId, String s, boolean returnEarly, AddWaterMarkListener listener) {
        this.listener = listener;
        this.file = file;
        this.imageDescription = PrepaidModule.getInstance().getSourceChannel();
        this.cameraOwnerName = PrepaidModule.getInstance().getFullName();
        this.location = location;
        this.bitmap = null;
        this.imageUniqueId = uniqueId;
        this.extraKeyword = s;
        this.returnEarly = returnEarly;
        textRecognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    /**
     * Constructor for an in-memory image: the given bitmap is watermarked and written to file, and
     * the EXIF already-watermarked check is skipped.
     */
    public AddWaterMark(File file, Location location, Bitmap bitmap, String uniqueId, boolean returnEarly, String s, AddWaterMarkListener listener) {
        this.listener = listener;
        this.file = file;
        this.imageDescription = PrepaidModule.getInstance().getSourceChannel();
        this.location = location;
        this.bitmap = bitmap;
        this.imageUniqueId = uniqueId;
        this.returnEarly = returnEarly;
        this.extraKeyword = s;
        this.cameraOwnerName = PrepaidModule.getInstance().getFullName();
        textRecognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Requests a garbage collection before full-size bitmaps are decoded and copied.
        System.gc();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Any blank watermark text aborts with false before the image is touched.
            if (!Utils.isNotBlank(cameraOwnerName) || !Utils.isNotBlank(imageDescription) || !Utils.isNotBlank(extraKeyword))
                return false;

            if (bitmap != null) {
                // The passed bitmap takes priority over the file: it is scaled, then padded and
                // rendered, then saved.
                return Utils.saveBitmapWithExif(applyWatermark(Utils.scaleToHeight(bitmap)), file, exifTags);
            }

            // A missing file with no bitmap counts as a failure, not a skip.
            if (!file.exists()) return false;

            // if already contains watermark, ignore;
            if (hasWatermarkMetadata(file)) return true;

            // decodeFile yields null when the file cannot be decoded; applyWatermark then returns
            // null too.
            Bitmap originalImage = BitmapFactory.decodeFile(file.getPath(), Utils.createDecodeOptions());

            return Utils.saveBitmapWithExif(applyWatermark(Utils.scaleToHeight(originalImage)), file, exifTags);
        } catch (Exception e) {
            // Any failure in decoding, rendering or saving becomes false, which onPostExecute
            // reports to the listener without running OCR.
            System.gc();
            return false;
        }
    }


    private Bitmap applyWatermark(Bitmap originalImage) {
        System.gc();

        if (originalImage == null) return null;

        // Add white padding on both sides of the original image
        Bitmap mutableBitmap = addPadding(originalImage);

        // The controller is picked by the current plan type and receives this task instance
        // alongside the padded bitmap.
        return WatermarkHandler.createController(PrepaidModule.getInstance().getPlanType()).render(mutableBitmap, this);
    }

    private Bitmap addPadding(Bitmap originalImage) {

        // For a 1000 px tall image the margin is 200 px per side, so an 800 px wide image becomes
        // 1200 x 1000; the int cast drops any fraction of the width.
        padding = originalImage.getHeight()*paddingRatio;

        Bitmap mutableBitmap = Bitmap.createBitmap((int) (originalImage.getWidth() + padding * 2), originalImage.getHeight(), originalImage.getConfig());
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawColor(Color.WHITE);
        // White background first, then the original drawn at x = padding, which leaves equal
        // margins on the left and right.
        canvas.drawBitmap(originalImage, padding, 0f, null);

        return mutableBitmap;
    }

    /**
     * Returns true if any one of the three EXIF values equals this task's value ignoring case, so
     * one matching tag is enough to treat the file as already watermarked. An unreadable file logs
     * the IOException and returns false, so it gets watermarked.
     */
    private boolean hasWatermarkMetadata(File file) {
        try {
            ExifInterface exifInterface = new ExifInterface(file.toString());
            if (imageDescription.equalsIgnoreCase(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION)))
                return true;

            if (cameraOwnerName.equalsIgnoreCase(exifInterface.getAttribute(ExifInterface.TAG_CAMERA_OWNER_NAME)))
                return true;

            if (imageUniqueId.equalsIgnoreCase(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_UNIQUE_ID)))
                return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }


    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);

        // The Handler uses the looper of the thread running onPostExecute, so the listener is
        // called on that thread 200 ms later; nothing happens when no listener was set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (listener != null) {
                    if (result) {
                        if (returnEarly) {
                            listener.onResult(true);
                            return;
                        }

                        // WATERMARKED
                        // DO ML CHECK

                        Bitmap decodedBitmap = BitmapFactory.decodeFile(file.getPath(), Utils.createDecodeOptions());
                        // The file written in doInBackground is read back, so OCR sees what was
                        // actually saved.
                        recognizeText(decodedBitmap, new OnSuccessListener<FirebaseVisionText>() {
                            @Override
                            public void onSuccess(FirebaseVisionText firebaseVisionText) {
                                // A null text comes from recognizeText's exception path, and the
                                // check is then treated as passed.
                                if (firebaseVisionText == null) {
                                    listener.onResult(true);
                                    return;
                                }
                                StringUtils.logLong(firebaseVisionText.getText());

                                // Keywords go in this order: description, latitude and longitude
                                // as formatted by Utils.formatScore, extra keyword, then each
                                // space-separated word of the owner name; an owner of "First Last"
                                // adds "First" and "Last" separately.
                                ArrayList<String> keywords = new ArrayList<>();

                                keywords.add(imageDescription);

                                // LAT
                                keywords.add(Utils.formatScore(location.getLatitude()));

                                // LONG
                                keywords.add(Utils.formatScore(location.getLongitude()));


                                // Extra keyword
                                keywords.add(extraKeyword);

                                // Owner name, word by word
                                keywords.addAll(Arrays.asList(cameraOwnerName.split(" ")));

                                // A single keyword found anywhere in the recognized text is enough
                                // to pass, matched case-sensitively by String.contains; false is
                                // reported only when none matches.
                                for (String keyword : keywords) {
                                    if (firebaseVisionText.getText().contains(keyword)) {
                                        StringUtils.logLong("catch: "+keyword);
                                        listener.onResult(true);
                                        return;
                                    }
                                }

                                listener.onResult(false);
                            }
                        }, new OnFailureListener() {
                            // Both recognition failure and cancellation report true, so OCR
                            // problems never turn a saved watermark into a failure.
                            @Override
                            public void onFailure(Exception e) {
                                // ignore verification
                                listener.onResult(true);
                                Log.d("ADD WATERMARK ML", "onFailure() called with: e = [" + e + "]");
                            }
                        }, new OnCanceledListener() {
                            @Override
                            public void onCanceled() {
                                // ignore verification
                                listener.onResult(true);
                                Log.d("ADD WATERMARK ML", "onCanceled()");
                            }
                        });
                    } else {
                        listener.onResult(false);
                    }

                }

            }
        }, 200);


    }

    /**
     * Runs on-device text recognition asynchronously and routes the outcome to one of the three
     * listeners. If building the image or starting the task throws, successListener gets null at
     * once, which the caller treats as a pass.
     */
    private void recognizeText(Bitmap sourceBitmap, OnSuccessListener<FirebaseVisionText> successListener, OnFailureListener failureListener, OnCanceledListener cancelListener) {


        try {

            metadata =
                    new FirebaseVisionImageMetadata.Builder()
                            .setWidth(sourceBitmap.getWidth())
                            .setHeight(sourceBitmap.getHeight())
                            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
                            .setRotation(0)
                            .build();

            visionImage = FirebaseVisionImage.fromBitmap(sourceBitmap);
            textRecognizer.processImage(visionImage)
                    .addOnSuccessListener(successListener)
                    .addOnFailureListener(failureListener)
                    .addOnCanceledListener(cancelListener);
        }catch (Exception e){
            successListener.onSuccess(null);
        }

    }

    /**
     * Receives true when the watermark was saved or already present and either returnEarly is set,
     * OCR found a keyword, or OCR could not run; otherwise it receives false.
     */
    public interface AddWaterMarkListener {
        public void onResult(boolean result);
    }

}
