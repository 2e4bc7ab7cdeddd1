package com.zalmevex.reverification.util;

import android.graphics.Bitmap;

/**
 * Picks the watermark layout by its key and draws it. An empty or unknown key takes the only
 * layout there is, WaterMarkController.
 */
class WatermarkHandler {

    private final WatermarkInterface controller;

    private WatermarkHandler(WatermarkInterface controller) {
        this.controller = controller;
    }

    public static WatermarkHandler getInstance(String layoutKey) {
        return new WatermarkHandler(new WaterMarkController());
    }

    public Bitmap drawWatermark(Bitmap bitmap, AddWaterMark data) {
        return controller.addWatermark(bitmap, data);
    }
}
