// Stand-in for AndroidWM (com.watermark.androidwm, not served): where a mark sits, as fractions of the background's width and height.
package com.watermark.androidwm.bean;

public class WatermarkPosition {
    private double positionX;
    private double positionY;

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    void setPositionY(double positionY) {
        this.positionY = positionY;
    }
}
