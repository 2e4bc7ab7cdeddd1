/*
 * Plain JUnit test checking that startUpload with an empty document list throws
 * InvalidRequestException with a fixed message and that neither listener callback runs.
 */
package com.jalvono.airtel.ocr_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvono.airtel.ocr_library.model.OcrResponse;

import java.util.ArrayList;

import org.junit.Test;

/**
 * An OCR upload without documents is refused before any request is made.
 */
public class ImageUploadHandlerTest {

    @Test
    public void uploadWithoutDocumentsIsRefused() {
        // A one-element array lets the anonymous listener write a value that the test reads
        // afterwards. It stays null unless a callback fires.
        final String[] reported = new String[1];
        ImageUploadHandler handler = new ImageUploadHandler(new ImageUploadHandler.OcrResponseListener() {
            @Override
            public void onError(String message) {
                reported[0] = message;
            }

            @Override
            public void onSuccess(OcrResponse ocrResponse) {
                reported[0] = "success";
            }
        });
        try {
            handler.startUpload(new ArrayList<>());
            fail("an empty document list was accepted");
        } catch (Exception e) {
            // Catching Exception and then checking the type lets the assertion show what was
            // thrown in its place.
            assertTrue(e instanceof InvalidRequestException);
            assertEquals("Some inputs in request are missing.", e.getMessage());
        }
        // Still null, so the refusal happened by the throw and not through onError.
        assertEquals(null, reported[0]);
    }
}
