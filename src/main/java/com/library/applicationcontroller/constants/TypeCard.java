package com.library.applicationcontroller.constants;

/**
 * Kind of document the document camera (CaptureSdk, CameraViewNew) frames and checks.
 */
public enum TypeCard {
    AADHAAR_CARD, VOTER_CARD, PAN_CARD, PASSPORT, DRIVING_LICENSE, OTHER, OTHER_OCR
}
