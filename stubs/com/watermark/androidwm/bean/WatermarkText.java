// Stand-in for AndroidWM (com.watermark.androidwm, not served): a line of text drawn over a coloured box.
package com.watermark.androidwm.bean;

import android.graphics.Color;

public class WatermarkText extends WatermarkObject {
    private final String text;
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.TRANSPARENT;
    private int textAlpha = 255;
    private int textFont;
    private double textSize = 20;

    public WatermarkText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public int getTextFont() {
        return textFont;
    }

    public double getTextSize() {
        return textSize;
    }

    public WatermarkText setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public WatermarkText setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /** 0 (invisible) to 255 (opaque). */
    public WatermarkText setTextAlpha(int alpha) {
        this.textAlpha = alpha;
        return this;
    }

    /** A font resource id; 0 keeps the default typeface. */
    public WatermarkText setTextFont(int fontId) {
        this.textFont = fontId;
        return this;
    }

    /** In sp. */
    public WatermarkText setTextSize(double size) {
        this.textSize = size;
        return this;
    }
}
