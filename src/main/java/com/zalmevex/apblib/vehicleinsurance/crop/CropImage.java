/*
 * Builds the intent that opens CropImageActivity and reads back the crop result it returns.
 * activity(uri) creates an ActivityBuilder, the setters add an optional title and size, and start
 * sends all four as extras and launches the activity for a result from the given fragment.
 * getActivityResult reads the result extra from the returned intent.
 */
package com.zalmevex.apblib.vehicleinsurance.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts the crop screen for an image and reads its result: request code 203, and 204 as the
 * result code when cropping failed.
 */
public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    /**
     * Package-private keys: start writes the source, title and size extras, and getActivityResult
     * reads the result key.
     */
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_TITLE = "CROP_IMAGE_EXTRA_TITLE";
    static final String CROP_IMAGE_EXTRA_WIDTH = "CROP_IMAGE_EXTRA_WIDTH";
    static final String CROP_IMAGE_EXTRA_HEIGHT = "CROP_IMAGE_EXTRA_HEIGHT";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    /**
     * No instances; every member is static or nested.
     */
    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The result the crop screen returned, or null when the intent carries none.
     */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        // The extra is cast to CropImageView.CropResult, so another type stored under this key
        // would throw ClassCastException.
        return data != null ? (CropImageView.CropResult) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    }

    public static final class ActivityBuilder {
        private final Uri source;
        /**
         * Stays null unless setActivityTitle is called, and is then sent as null.
         */
        private String title;
        /**
         * width and height stay 0 unless setRequestedSize is called, and 0 is sent as it is.
         */
        private int width;
        private int height;

        /**
         * Private, so a builder is only obtained through CropImage.activity.
         */
        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setActivityTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The cropped image is scaled to this size.
         */
        public ActivityBuilder setRequestedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * context only builds the explicit intent; the result goes to the fragment's
         * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        public void start(Context context, Fragment fragment) {
            Intent intent = new Intent(context, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            intent.putExtra(CROP_IMAGE_EXTRA_TITLE, title);
            intent.putExtra(CROP_IMAGE_EXTRA_WIDTH, width);
            intent.putExtra(CROP_IMAGE_EXTRA_HEIGHT, height);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
