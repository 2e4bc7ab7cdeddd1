/*
 * Stamps a photo with visible text and a logo and saves it together with EXIF-style metadata, off
 * the main thread. doInBackground picks the source image, either a bitmap handed in or the image
 * file decoded from disk. It passes the image through normalizeBitmap and then buildWatermark.
 * buildWatermark widens the image with white side bands, lays out the text lines and fills
 * exifData. saveBitmapWithExif then writes the result over imageFile, and the listener gets the
 * success flag on the main thread half a second later.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkImage;
import com.watermark.androidwm.bean.WatermarkText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Runs the watermarking as an AsyncTask that takes no parameters and reports a Boolean that is
 * true only when saveBitmapWithExif returns true.
 */
public class AddWaterMark extends AsyncTask<Void, Integer, Boolean> {


    private final File imageFile;
    private final String owner, serial, description;
    private final Location location;
    private Bitmap sourceBitmap;
    private final AddWaterMarkListener listener;
    private final String owner2;
    private final String extraInfo;
    WatermarkText uniqueId = null, locationText = null, serialText = null;
    WatermarkImage logoImage = null;
    WatermarkText dateText = null, logoText = null, extraText = null, ownerText = null, descriptionText = null;
    /**
     * The text items handed to WatermarkBuilder, appended by buildWatermark from the top line
     * (date) down.
     */
    List watermarkItems = new ArrayList();
    /**
     * Metadata tag names mapped to values, filled by buildWatermark and then read by
     * saveBitmapWithExif in doInBackground.
     */
    private HashMap exifData = new HashMap();
    /**
     * Width of each white band added left and right, set by createPaddedBitmap from the source
     * height.
     */
    private float sidePadding;
    private final float paddingRatio = 0.2F;
    /**
     * Text size in dp, converted through dpToPx before use.
     */
    private final float textSizeDp = 26;
    private final int fontId = R.font.a;

    public AddWaterMark(File pictureImagePath, String owner, String owner2, String description, String serial,
                        Location location, Bitmap sourceBitmap, String mExtraInfo, AddWaterMarkListener onCompleteListener) {
        this.listener = onCompleteListener;
        this.imageFile = pictureImagePath;
        this.owner = owner;
        this.location = location;
        this.description = description;
        this.serial = serial;
        this.owner2 = owner2;
        this.sourceBitmap = sourceBitmap;
        this.extraInfo = mExtraInfo;
    }

    // Formats a coordinate as EXIF degrees/minutes/seconds rationals
    public static final synchronized String formatGpsCoordinate(double val) {
        StringBuilder sb = new StringBuilder(20);

        // The sign is dropped, so the string never shows whether the coordinate is north or south,
        // east or west.
        val = Math.abs(val);
        int degree = (int) val;

        val *= 60;
        val -= (degree * 60.0d);

        int minute = (int) val;

        val *= 60;
        val -= (minute * 60.0d);

        // Seconds are kept in thousandths to match the /1000 denominator appended below, so 15.25
        // s becomes 15250.
        int second = (int) (val * 1000.0d);


        sb.setLength(0);
        sb.append(degree);
        sb.append("/1,");
        sb.append(minute);
        sb.append("/1,");
        sb.append(second);
        sb.append("/1000");

        return sb.toString();
    }

    public float dpToPx(float dp, Context context) {
        // Divides by densityDpi / 160. Example: at 480 dpi the ratio is 3, so 26 becomes about
        // 8.67.
        float pixels = dp / (context.getResources().getDisplayMetrics().densityDpi / 160f);
        return pixels;
    }

    private Bitmap buildWatermark(Bitmap srcBitmap) {
        if (srcBitmap == null) {
            return null;
        }
        // This must run before exifData is filled, because it sets sidePadding, which is stored
        // under RowsPerStrip below.
        Bitmap bitmapWithWhitespace = createPaddedBitmap(srcBitmap);
        double textSize = dpToPx(textSizeDp, MyApplication.getInstance().getActivity());
        logoImage = ((WatermarkImage) ((WatermarkImage) new WatermarkImage(MyApplication.getInstance().getActivity(),
                R.drawable.a).setPositionX(0.05))
                .setPositionY(0.62))
                .setImageAlpha(160)
                .setSize(0.05);
        // Vertical positions are fractions of the output image. The logo sits at 0.62 and serial
        // at 0.69, and each later line adds 0.038 to the one before it: location 0.728, owner
        // 0.766, description 0.804, date 0.842.
        serialText = ((WatermarkText) ((WatermarkText) new WatermarkText(serial).setPositionX(0.05))
                .setPositionY(0.69))
                .setTextColor(Color.parseColor("#000000"))
                .setTextFont(fontId)
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(178)
                .setTextSize(textSize);
        // location must not be null here. doInBackground returns false before calling in when it
        // is null.
        locationText = ((WatermarkText) ((WatermarkText) new WatermarkText(AppUtils.formatAmount(this.location.getLatitude())
                + ", " + AppUtils.formatAmount(this.location.getLongitude())).setPositionX(0.05))
                .setPositionY(serialText.getPosition().getPositionY() + 0.038))
                .setTextColor(Color.parseColor("#000000"))
                .setTextFont(fontId)
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(178)
                .setTextSize(textSize);
        ownerText = ((WatermarkText) ((WatermarkText) new WatermarkText(owner2).setPositionX(0.05))
                .setPositionY(locationText.getPosition().getPositionY() + 0.038))
                .setTextColor(Color.parseColor("#000000"))
                .setTextFont(fontId)
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(178)
                .setTextSize(textSize);
        descriptionText = ((WatermarkText) ((WatermarkText) new WatermarkText(this.description).setPositionX(0.05))
                .setPositionY(ownerText.getPosition().getPositionY() + 0.038))
                .setTextColor(Color.parseColor("#000000"))
                .setTextFont(fontId)
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(178).setTextSize(textSize);
        dateText = ((WatermarkText) ((WatermarkText) new WatermarkText(AppUtils.getCurrentDateTimeColon()).setPositionX(0.05))
                .setPositionY(descriptionText.getPosition().getPositionY() + 0.038))
                .setTextColor(Color.parseColor("#000000"))
                .setTextFont(fontId)
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(178)
                .setTextSize(textSize);
        // Any exception stops the filling and is ignored, so exifData keeps only the entries put
        // before the failure.
        try {
            exifData.clear();
            exifData.put("DateTime", dateText.getText());
            exifData.put("ImageDescription", descriptionText.getText());
            exifData.put("CameraOwnerName", ownerText.getText());
            exifData.put("GPSLatitude", formatGpsCoordinate(location.getLatitude()));
            exifData.put("GPSLongitude", formatGpsCoordinate(location.getLongitude()));
            exifData.put("ImageUniqueID", uniqueId);
            exifData.put("BodySerialNumber", serialText.getText());
            exifData.put("RowsPerStrip", sidePadding);
        } catch (Exception e) {
        }

        if (dateText != null) {
            watermarkItems.add(dateText);
        }
        if (descriptionText != null) {
            watermarkItems.add(descriptionText);
        }
        if (ownerText != null) {
            watermarkItems.add(ownerText);
        }
        if (locationText != null) {
            watermarkItems.add(locationText);
        }
        if (serialText != null) {
            watermarkItems.add(serialText);
        }
        // The logo and the text lines are drawn onto the padded bitmap, and the returned image is
        // what gets saved.
        return WatermarkBuilder
                .create(MyApplication.getInstance().getActivity().getApplicationContext(), bitmapWithWhitespace)
                .loadWatermarkTexts(watermarkItems).loadWatermarkImage(logoImage).getWatermark().getOutputImage();
    }

    private Bitmap createPaddedBitmap(Bitmap srcBitmap) {
        // Example: a 1000x800 source gives padding 160, a 1320x800 target, and the original drawn
        // from x = 160.
        sidePadding = srcBitmap.getHeight() * paddingRatio;
        Bitmap targetBitmap = Bitmap.createBitmap((int) (srcBitmap.getWidth() + (sidePadding * 2)),
                srcBitmap.getHeight(), srcBitmap.getConfig());
        Canvas canvas = new Canvas(targetBitmap);
        canvas.drawColor(Color.WHITE);

        // Draw the original image
        canvas.drawBitmap(srcBitmap, sidePadding, 0, null);
        return targetBitmap;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // owner2, serial and description must all be non-blank, otherwise the task reports false
        // without touching the file.
        if (CommonUtilities.isNotBlank(owner2) && CommonUtilities.isNotBlank(serial) && CommonUtilities.isNotBlank(description)) {
            if (sourceBitmap != null) {
                // With a bitmap supplied, only a null location is rejected, and zero coordinates
                // still pass.
                if (location == null) {
                    return false;
                }
                return AppUtils.saveBitmapWithExif(buildWatermark(AppUtils.normalizeBitmap(sourceBitmap)), imageFile, exifData);
            } else {
                // Without a bitmap, the image is decoded from imageFile, which must already exist.
                if (imageFile.exists()) {
                    // This path also rejects a location whose latitude or longitude is exactly
                    // zero.
                    boolean isLocationAvailable = location != null && location.getLatitude() != 0
                            && location.getLongitude() != 0 && location.getLatitude() != 0.0 && location.getLongitude() != 0.0;

                    if (isLocationAvailable) {
                        Bitmap bmp = BitmapFactory.decodeFile(imageFile.getPath(), AppUtils.createDecodeOptions());
                        return AppUtils.saveBitmapWithExif(buildWatermark(AppUtils.normalizeBitmap(bmp)), imageFile, exifData);
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        // onPostExecute runs on the main thread, so this Handler posts there too and delivers the
        // result 500 ms later, and only if a listener was given.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(result);
                }
            }
        }, 500);
    }

    /**
     * Receives true only when the watermarked image was saved, and false for every rejected input
     * or failed save.
     */
    public interface AddWaterMarkListener {
        void onComplete(boolean isComplete);
    }


}
