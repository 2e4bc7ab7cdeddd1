/*
 * Holds one capture result: raw image bytes, its width and height, and a return code, filled in
 * through plain setters and read back through getters.
 */
package com.Pelderex.Component.FP.BiomSDK;

public class FPImageData {
    /**
     * The dimensions and return code start at -1 and the image at null, so a field that was never
     * set reads back as these values.
     */
    private int iRawImageHeight = -1;
    private int iRawImageWidth = -1;
    private byte[] byRawImage = null;
    private int returncode = -1;

    public byte[] getByRawImage() {
        return byRawImage;
    }

    public int getReturncode() {
        return returncode;
    }

    public int getiRawImageHeight() {
        return iRawImageHeight;
    }

    public int getiRawImageWidth() {
        return iRawImageWidth;
    }

    public void setByRawImage(byte[] byRawImage) {
        this.byRawImage = byRawImage;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public void setiRawImageHeight(int iRawImageHeight) {
        this.iRawImageHeight = iRawImageHeight;
    }

    public void setiRawImageWidth(int iRawImageWidth) {
        this.iRawImageWidth = iRawImageWidth;
    }
}
