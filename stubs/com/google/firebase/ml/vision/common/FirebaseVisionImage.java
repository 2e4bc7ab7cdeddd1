// Stand-in for Firebase ML Kit Vision (firebase-ml-vision not served): an image to analyse, from raw camera bytes.
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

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
     * The image as an upright bitmap (NV21 bytes turned to RGB, then turned by the metadata's rotation).
     */
    public Bitmap getBitmapForDebugging() {
        if (bitmap != null) {
            return bitmap;
        }
        // The bytes are always read as NV21, whatever format the metadata names, where the library
        // also reads YV12: the luma plane comes first, then one V/U pair per 2x2 block, so a 4x2
        // frame needs 12 bytes.
        int width = metadata.getWidth();
        int height = metadata.getHeight();
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = (bytes[y * width + x] & 0xFF) - 16;
                int uv = width * height + (y / 2) * width + (x & ~1);
                int v = (bytes[uv] & 0xFF) - 128;
                int u = (bytes[uv + 1] & 0xFF) - 128;
                int c = Math.max(0, luma) * 1192;
                int r = Math.min(262143, Math.max(0, c + 1634 * v));
                int g = Math.min(262143, Math.max(0, c - 833 * v - 400 * u));
                int b = Math.min(262143, Math.max(0, c + 2066 * u));
                argb[y * width + x] = 0xFF000000 | ((r << 6) & 0xFF0000) | ((g >> 2) & 0xFF00) | ((b >> 10) & 0xFF);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null || metadata.getRotation() == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90f * metadata.getRotation());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
