package com.android.postpaid_jk.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the face photo that the face capture screen hands back (a Base64 JPEG in the
 * "SubscriberImage" extra) as a file, for the watermark and upload steps that take a path.
 */
public final class BitmapUtils {

    private static final BitmapUtils INSTANCE = new BitmapUtils();

    private BitmapUtils() {
    }

    public static BitmapUtils getInstance() {
        return INSTANCE;
    }

    /** Writes the captured photo to a file and returns its path, or null when there is none. */
    public String loadImageFromIntent(Context context, Intent data) {
        String base64 = data == null ? null : data.getStringExtra("SubscriberImage");
        if (context == null || base64 == null || base64.isEmpty()) return null;
        File file = new File(context.getFilesDir(), "face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
            return file.getPath();
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.logError("eCaf", "BitmapUtils >> loadImageFromIntent >> Exception: " + e, true, e);
            return null;
        }
    }
}
