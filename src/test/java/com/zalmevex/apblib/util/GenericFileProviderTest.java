/*
 * Writes a small file into the cache directory, opens it through Util.openFile and checks the view
 * intent that the app starts. The intent must carry a content URI whose authority is the package
 * name plus .provider, along with the read grant flag. The content resolver must map that URI back
 * to the file's type, name and size.
 */
package com.zalmevex.apblib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.zalmevex.apblib.APBLibApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A downloaded receipt is handed to a viewer through the app's file provider: the viewer gets
 * a content address of the provider with read permission, which resolves to the file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class GenericFileProviderTest {

    @Test
    public void aReceiptIsSharedThroughTheProvider() throws Exception {
        File receipt = new File(APBLibApp.context.getCacheDir(), "receipt.pdf");
        Files.write(receipt.toPath(), "%PDF receipt".getBytes(StandardCharsets.UTF_8));

        // The launch is read from the application's shadow, since openFile starts the viewer from
        // the context it is given.
        Util.openFile(APBLibApp.context, receipt, "application/pdf");

        Intent view = shadowOf(APBLibApp.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(APBLibApp.context.getPackageName() + ".provider", uri.getAuthority());
        // Without this flag a viewer in another app could not open the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider reports the type from the file itself, which must match the type passed to
        // openFile.
        assertEquals("application/pdf", APBLibApp.context.getContentResolver().getType(uri));
        try (Cursor file = APBLibApp.context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("receipt.pdf", file.getString(file.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            // The reported size equals the file's length on disk, so the URI resolves to this very
            // file.
            assertEquals(receipt.length(), file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
