// Stand-in for Firebase ML Kit Vision (firebase-ml-vision not served): the text recognised in an image.
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {
    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
