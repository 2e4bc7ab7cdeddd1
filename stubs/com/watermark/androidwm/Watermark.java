// Stand-in for AndroidWM (com.watermark.androidwm, not served): the background with its marks drawn on (a copy; the source bitmap is left as it was).
package com.watermark.androidwm;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.watermark.androidwm.bean.WatermarkImage;
import com.watermark.androidwm.bean.WatermarkText;

import java.util.List;

public final class Watermark {
    private final Bitmap outputImage;

    Watermark(Context context, Bitmap background, WatermarkImage image, List<WatermarkText> texts) {
        Bitmap output = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        if (image != null && image.getImage() != null) {
            drawImage(canvas, output, image);
        }
        for (WatermarkText text : texts) {
            drawText(context, canvas, output, text);
        }
        this.outputImage = output;
    }

    private static void drawImage(Canvas canvas, Bitmap output, WatermarkImage image) {
        Bitmap logo = image.getImage();
        int width = Math.max((int) (output.getWidth() * image.getSize()), 1);
        int height = Math.max((int) ((long) width * logo.getHeight() / logo.getWidth()), 1);
        int left = (int) (output.getWidth() * image.getPosition().getPositionX());
        int top = (int) (output.getHeight() * image.getPosition().getPositionY());
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(image.getImageAlpha());
        canvas.drawBitmap(logo, null, new Rect(left, top, left + width, top + height), paint);
    }

    private static void drawText(Context context, Canvas canvas, Bitmap output, WatermarkText text) {
        if (text.getText() == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize((float) (text.getTextSize() * context.getResources().getDisplayMetrics().scaledDensity));
        paint.setTypeface(typeface(context, text.getTextFont()));
        float left = (float) (output.getWidth() * text.getPosition().getPositionX());
        float top = (float) (output.getHeight() * text.getPosition().getPositionY());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        Paint box = new Paint();
        box.setColor(text.getBackgroundColor());
        canvas.drawRect(left, top, left + paint.measureText(text.getText()), top + metrics.descent - metrics.ascent, box);
        paint.setColor(text.getTextColor());
        paint.setAlpha(text.getTextAlpha());
        canvas.drawText(text.getText(), left, top - metrics.ascent, paint);
    }

    private static Typeface typeface(Context context, int fontId) {
        if (fontId == 0) {
            return Typeface.DEFAULT;
        }
        try {
            Typeface font = ResourcesCompat.getFont(context, fontId);
            return font != null ? font : Typeface.DEFAULT;
        } catch (Resources.NotFoundException e) {
            return Typeface.DEFAULT;
        }
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
