/*
 * Copies the content behind a content Uri into a file with the same display name in the app's
 * private files directory and returns that file. The name comes from the provider's
 * OpenableColumns.DISPLAY_NAME column, and the bytes are streamed through a buffer of at most 1
 * MiB.
 */
package com.zalmevex.apblib.constants;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageFilePath {
    private final static int MAX_BUFFER_SIZE = 1 * 1024 * 1024;
    public static File getRealPathFromURI(Uri contentUri, Context cxt)
    {
        Cursor c = cxt.getContentResolver().query(contentUri, null, null, null, null);
        int cols = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        c.moveToFirst();
        String filename = c.getString(cols);
        c.close();

        // keep only the last path segment so the copy stays inside the files dir
        File file = new File(cxt.getFilesDir(), new File(filename).getName());

        try {
            InputStream reader = cxt.getContentResolver().openInputStream(contentUri);
            FileOutputStream out = new FileOutputStream(file);

            int bytesAvailable = reader.available();
            int bufferSize = Math.min(bytesAvailable, MAX_BUFFER_SIZE);
            // available() is only an estimate and may return 0, so the buffer falls back to 1 MiB.
            // For example, 4096 available bytes give a 4096-byte buffer, and 5 MiB gives 1 MiB.
            if (bufferSize <= 0) {
                bufferSize = MAX_BUFFER_SIZE;
            }

            byte[] buffers = new byte[bufferSize];
            int read;
            // The loop runs until read returns -1, so the whole stream is copied whatever size the
            // first buffer was given.
            while ((read = reader.read(buffers)) != -1) {
                out.write(buffers, 0, read);
            }

            reader.close();
            out.close();
        } catch (Exception fnfe) {
            return null;
        }

        return file;
    }
}
