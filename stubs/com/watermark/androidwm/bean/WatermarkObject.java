// Stand-in for AndroidWM (com.watermark.androidwm, not served): the base of a text or image mark, placed by its top-left corner.
package com.watermark.androidwm.bean;

public abstract class WatermarkObject {
    private final WatermarkPosition position = new WatermarkPosition();

    public WatermarkPosition getPosition() {
        return position;
    }

    /** x of the top-left corner, as a fraction of the background's width. */
    public WatermarkObject setPositionX(double x) {
        position.setPositionX(x);
        return this;
    }

    /** y of the top-left corner, as a fraction of the background's height. */
    public WatermarkObject setPositionY(double y) {
        position.setPositionY(y);
        return this;
    }
}
