package com.library.applicationcontroller.model;

import java.io.Serializable;

/**
 * Text that on-device OCR read from a captured document; it travels to the server in the OCR
 * request.
 */
public class DeviceOCRBean implements Serializable {
    private final String cardType;
    private final String text;

    public DeviceOCRBean(String cardType, String text) {
        this.cardType = cardType;
        this.text = text;
    }
}
