/*
 * Contract each watermark renderer meets: raw photo and watermark data in, rendered bitmap out.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.graphics.Bitmap;

interface WatermarkInterface {

    Bitmap render(Bitmap rawPhoto, AddWaterMark data);
}
