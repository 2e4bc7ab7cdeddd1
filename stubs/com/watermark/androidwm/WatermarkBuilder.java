// Stand-in for AndroidWM (com.watermark.androidwm, not served): collects a background bitmap and the marks to draw on it.
package com.watermark.androidwm;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm.bean.WatermarkImage;
import com.watermark.androidwm.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

public final class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private final List<WatermarkText> texts = new ArrayList<>();
    private WatermarkImage image;

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(context, background);
    }

    public WatermarkBuilder loadWatermarkTexts(List<WatermarkText> watermarkTexts) {
        texts.addAll(watermarkTexts);
        return this;
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage watermarkImage) {
        this.image = watermarkImage;
        return this;
    }

    /** Draws the image mark, then the texts in list order, onto a copy of the background. */
    public Watermark getWatermark() {
        return new Watermark(context, background, image, texts);
    }
}
