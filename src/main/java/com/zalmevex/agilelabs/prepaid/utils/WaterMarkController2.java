package com.zalmevex.agilelabs.prepaid.utils;

import android.graphics.Bitmap;

/**
 * The second watermark layout: the same lines and EXIF tags as WaterMarkController, with the band
 * at the top of the photo.
 */
class WaterMarkController2 extends WaterMarkController {

    @Override
    float bandTop(Bitmap photo, float bandHeight) {
        return 0;
    }
}
