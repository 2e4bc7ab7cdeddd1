// Stand-in for Firebase ML Kit Vision (firebase-ml-vision not served): what a face detector should look for.
package com.google.firebase.ml.vision.face;

public class FirebaseVisionFaceDetectorOptions {
    public static final int NO_LANDMARKS = 1;
    public static final int ALL_LANDMARKS = 2;

    private final int landmarkMode;
    private final float minFaceSize;
    private final boolean trackingEnabled;

    private FirebaseVisionFaceDetectorOptions(int landmarkMode, float minFaceSize, boolean trackingEnabled) {
        this.landmarkMode = landmarkMode;
        this.minFaceSize = minFaceSize;
        this.trackingEnabled = trackingEnabled;
    }

    public int getLandmarkMode() {
        return landmarkMode;
    }

    /** The smallest face to find, as a share of the image's width. */
    public float getMinFaceSize() {
        return minFaceSize;
    }

    public static class Builder {
        private int landmarkMode = NO_LANDMARKS;
        private float minFaceSize = 0.1f;
        private boolean trackingEnabled;

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public Builder enableTracking() {
            this.trackingEnabled = true;
            return this;
        }

        public FirebaseVisionFaceDetectorOptions build() {
            return new FirebaseVisionFaceDetectorOptions(landmarkMode, minFaceSize, trackingEnabled);
        }
    }
}
