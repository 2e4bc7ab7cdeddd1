package com.zalmevex.reverification.util;

import android.graphics.Bitmap;

/**
 * Draws the watermark over a captured (padded) photo using the values carried in data.
 */
interface WatermarkInterface {

    Bitmap addWatermark(Bitmap bitmap, AddWaterMark data);
}
