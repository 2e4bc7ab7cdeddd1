// Stand-in for AndroidWM (com.watermark.androidwm, not served): a drawable (a logo) drawn onto the background.
package com.watermark.androidwm.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class WatermarkImage extends WatermarkObject {
    private final Bitmap image;
    private int imageAlpha = 255;
    private double size = 0.2;

    public WatermarkImage(Context context, int drawableId) {
        this.image = toBitmap(ContextCompat.getDrawable(context, drawableId));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public Bitmap getImage() {
        return image;
    }

    public int getImageAlpha() {
        return imageAlpha;
    }

    public double getSize() {
        return size;
    }

    /** 0 (invisible) to 255 (opaque). */
    public WatermarkImage setImageAlpha(int alpha) {
        this.imageAlpha = alpha;
        return this;
    }

    /** The image's width as a fraction of the background's width; the height keeps the ratio. */
    public WatermarkImage setSize(double size) {
        this.size = size;
        return this;
    }
}
