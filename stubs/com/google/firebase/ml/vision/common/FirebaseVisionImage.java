// Stand-in for Firebase ML Kit Vision (firebase-ml-vision not served): an image to analyse, from raw camera bytes.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public class FirebaseVisionImage {
    private final byte[] bytes;
    private final FirebaseVisionImageMetadata metadata;
    private Bitmap bitmap;

    private FirebaseVisionImage(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        this.bytes = bytes;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromByteArray(byte[] bytes, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(bytes, metadata);
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        FirebaseVisionImage image = new FirebaseVisionImage(null, null);
        image.bitmap = bitmap;
        return image;
    }

    /**
     * The image as an upright bitmap (NV21 bytes decoded, then turned by the metadata's rotation).
     */
    public Bitmap getBitmapForDebugging() {
        if (bitmap != null) {
            return bitmap;
        }
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(bytes, metadata.getFormat(), width, height, null).compressToJpeg(new Rect(0, 0, width, height), 100, jpeg);
        byte[] data = jpeg.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null || metadata.getRotation() == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90f * metadata.getRotation());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
