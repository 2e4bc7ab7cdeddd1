/*
 * Draws a view into the bottom strip of a bitmap.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws an inflated watermark layout over the bottom of a photo, laid out at the photo's width.
 */
class WaterMark {

    private final Context context;

    WaterMark(Context context) {
        this.context = context;
    }

    Bitmap applyOverlay(Bitmap photo, View overlay) {
        // The width is fixed to the photo's width and the height is capped at the photo's height;
        // layout must follow before the view can draw.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(photo.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(photo.getHeight(), View.MeasureSpec.AT_MOST));
        overlay.layout(0, 0, overlay.getMeasuredWidth(), overlay.getMeasuredHeight());
        // Canvas needs a mutable bitmap, so an immutable photo is copied; a mutable one is changed
        // in place.
        Bitmap result = photo.isMutable() ? photo : photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // A 1000-pixel photo with a 200-pixel overlay draws from y 800.
        canvas.translate(0, result.getHeight() - overlay.getMeasuredHeight());
        overlay.draw(canvas);
        return result;
    }
}
