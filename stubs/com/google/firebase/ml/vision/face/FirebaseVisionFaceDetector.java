// Stand-in for Firebase ML Kit Vision's face detector (an on-device engine, not served): a plain detector that answers each frame with the face it shows: the face is the light region standing out from a dark background (its bounding box, the head held straight), and an eye is open when its part of the face holds the dark of a pupil; a frame without a light region of the minimum face size has no face.
package com.google.firebase.ml.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionFaceDetector {
    private static final int LIGHT = 128;
    private static final int DARK = 64;

    private final FirebaseVisionFaceDetectorOptions options;

    public FirebaseVisionFaceDetector(FirebaseVisionFaceDetectorOptions options) {
        this.options = options;
    }

    private static int luma(int color) {
        return (((color >> 16) & 0xFF) * 299 + ((color >> 8) & 0xFF) * 587 + (color & 0xFF) * 114) / 1000;
    }

    /** The share of dark pixels in the area, doubled and capped at 1 (a pupil fills about half of its eye's area). */
    private static float darkShare(Bitmap image, int left, int top, int right, int bottom) {
        int dark = 0;
        int all = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                all++;
                if (luma(image.getPixel(x, y)) < DARK) {
                    dark++;
                }
            }
        }
        return all == 0 ? 0f : Math.min(1f, 2f * dark / all);
    }

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        Bitmap frame = image.getBitmapForDebugging();
        List<FirebaseVisionFace> faces = new ArrayList<>();
        if (frame == null) {
            return Tasks.forException(new IllegalArgumentException("The image could not be read"));
        }
        int left = frame.getWidth();
        int top = frame.getHeight();
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < frame.getHeight(); y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                if (luma(frame.getPixel(x, y)) >= LIGHT) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + 1);
                    bottom = Math.max(bottom, y + 1);
                }
            }
        }
        if (right - left >= options.getMinFaceSize() * frame.getWidth() && right > left) {
            int width = right - left;
            int height = bottom - top;
            int eyeTop = top + height / 4;
            int eyeBottom = top + height / 2;
            float leftEye = darkShare(frame, left + width / 8, eyeTop, left + width / 2, eyeBottom);
            float rightEye = darkShare(frame, left + width / 2, eyeTop, right - width / 8, eyeBottom);
            boolean landmarks = options.getLandmarkMode() == FirebaseVisionFaceDetectorOptions.ALL_LANDMARKS;
            faces.add(new FirebaseVisionFace(new Rect(left, top, right, bottom), 0f, 0f,
                    landmarks ? leftEye : FirebaseVisionFace.UNCOMPUTED_PROBABILITY,
                    landmarks ? rightEye : FirebaseVisionFace.UNCOMPUTED_PROBABILITY));
        }
        return Tasks.forResult(faces);
    }
}
