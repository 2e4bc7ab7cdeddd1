// Stand-in for Firebase ML Kit Vision's on-device text recognizer (an engine, not served): no recognition model ships, so every request fails.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

public class FirebaseVisionTextRecognizer {

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forException(new IllegalStateException("No text recognition model in this build"));
    }
}
