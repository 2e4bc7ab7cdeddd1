package com.library.applicationcontroller.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.model.DeviceOCRBean;

import java.util.regex.Pattern;

/**
 * Reads the text of a captured document with the on-device text recognizer and tells whether it
 * shows the number of the expected card. Where the recognizer is not available, or the type has
 * no number to look for, the capture is kept without OCR data.
 */
public class FirebaseVisionHelper {

    public interface VisionListener {
        void onResult(boolean isCard, DeviceOCRBean deviceOCRBean);
    }

    private final Activity activity;

    public FirebaseVisionHelper(Activity activity) {
        this.activity = activity;
    }

    public void recognizeCard(TypeCard type, Bitmap bitmap, VisionListener listener) {
        Pattern number = numberPattern(type);
        TextRecognizer recognizer = new TextRecognizer.Builder(activity).build();
        if (number == null || !recognizer.isOperational()) {
            recognizer.release();
            listener.onResult(true, null);
            return;
        }
        new Thread(() -> {
            SparseArray<TextBlock> blocks = recognizer.detect(new Frame.Builder().setBitmap(bitmap).build());
            recognizer.release();
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < blocks.size(); i++) {
                text.append(blocks.valueAt(i).getValue()).append('\n');
            }
            boolean isCard = number.matcher(text).find();
            DeviceOCRBean bean = new DeviceOCRBean(type.name(), text.toString());
            activity.runOnUiThread(() -> listener.onResult(isCard, bean));
        }).start();
    }

    /** The number printed on each card type (Aadhaar, EPIC, PAN, passport). */
    private static Pattern numberPattern(TypeCard type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case AADHAAR_CARD:
                return Pattern.compile("\\b\\d{4}\\s?\\d{4}\\s?\\d{4}\\b");
            case VOTER_CARD:
                return Pattern.compile("\\b[A-Z]{3}\\d{7}\\b");
            case PAN_CARD:
                return Pattern.compile("\\b[A-Z]{5}\\d{4}[A-Z]\\b");
            case PASSPORT:
                return Pattern.compile("\\b[A-Z]\\d{7}\\b");
            default:
                return null;
        }
    }
}
