/*
 * Extends BaseImageDetailsBean with an image file, a URI string, an image value held as a String,
 * and a watermark flag.
 */
package com.android.postpaid_jk.beans;

import java.io.File;
import java.io.Serializable;

public class ImageDetailsBean extends BaseImageDetailsBean implements Serializable {

    private File imagePath;
    private String imageUri;
    private String imageValue;
    /**
     * A boxed Boolean, so getWaterMarkAdded returns null until set, and using it in an if without
     * a null check throws NullPointerException.
     */
    private Boolean isWaterMarkAdded;

    public File getImagePath() {
        return imagePath;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageValue() {
        return imageValue;
    }

    public Boolean getWaterMarkAdded() {
        return isWaterMarkAdded;
    }

    public void setImagePath(File imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setImageValue(String imageValue) {
        this.imageValue = imageValue;
    }

    public void setWaterMarkAdded(Boolean waterMarkAdded) {
        isWaterMarkAdded = waterMarkAdded;
    }
}
