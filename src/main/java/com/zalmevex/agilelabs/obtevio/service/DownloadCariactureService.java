/*
 * Runs each request on IntentService's worker thread. It reads the circleID and fileName extras
 * and stops if either is missing or the target file already exists. Otherwise it fetches the base
 * URL plus circleID/fileName into a ".part" file next to the target, then renames that file to the
 * target. Only a complete download gets the target name, so a broken one never counts as already
 * present.
 */
package com.zalmevex.agilelabs.obtevio.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the caricature file of the retailer's circle ("circleID", "fileName" extras) into
 * files/<circleID>/<fileName>, where the recharge screen looks for it. An existing file is kept.
 */
public class DownloadCariactureService extends IntentService {

    private static final String TAG = "DownloadCariacture";
    private static final String MEDIA_BASE_URL = "https://livestreammitra.zalmevex.com/mitraapp/";

    public DownloadCariactureService() {
        super("DownloadCariactureService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String circleId = intent.getStringExtra("circleID");
        String fileName = intent.getStringExtra("fileName");
        if (circleId == null || fileName == null) {
            return;
        }
        // For example, circleID "12" and fileName "a.png" give files/12/a.png locally and the base
        // URL plus "12/a.png" remotely.
        File target = new File(new File(getFilesDir(), circleId), fileName);
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        File partial = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(MEDIA_BASE_URL + circleId + "/" + fileName).openConnection();
            // On a non-200 response it returns before any partial file is created, and finally
            // still disconnects.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return;
            }
            // try-with-resources closes both streams before the rename.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // When the rename fails the partial file is deleted, so a later request downloads
            // again.
            if (!partial.renameTo(target)) {
                partial.delete();
            }
        } catch (IOException e) {
            partial.delete();
            Log.e(TAG, "Caricature download failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
