/*
 * Stamps a photo with a small image and five stacked text lines: extra text, latitude and
 * longitude, owner name, description, and the current date and time. The same values go into the
 * request's extras map as EXIF tags. addWatermark places every element 5% from the left and chains
 * each text line's vertical position to the one above before handing them to WatermarkBuilder,
 * whose output image is returned. The extras map is cleared first and keyed by ExifInterface tag
 * names, the key form that Utils.saveBitmapToFile writes through ExifInterface.
 */
package com.zalmevex.reverification.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.exifinterface.media.ExifInterface;
import android.util.DisplayMetrics;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.watermark.androidwm.WatermarkBuilder;
import com.watermark.androidwm.bean.WatermarkImage;
import com.watermark.androidwm.bean.WatermarkObject;
import com.watermark.androidwm.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

class WaterMarkController implements WatermarkInterface {

    private final int font = R.font.a;
    /**
     * Base text size before density scaling; one scaled size, font and colour set is shared by
     * every text line.
     */
    private final float textSize = 26f;

    @Override
    public Bitmap addWatermark(Bitmap bitmap, AddWaterMark addWaterMark) {
        // Computed once and reused for all five text lines.
        double size = toDensityScaledSize(textSize, KycReverificationSDK.application);

        WatermarkImage waterMarkImage = ((WatermarkImage) ((WatermarkImage) new WatermarkImage(KycReverificationSDK.application, R.drawable.a)
                .setPositionX(0.05))
                .setPositionY(0.62))
                .setImageAlpha(200)
                .setSize(0.05);

        // The first text line starts at 67% of the height, just under the image placed at 62% with
        // size 0.05.
        WatermarkText waterMarkSerial = ((WatermarkText) ((WatermarkText) new WatermarkText(addWaterMark.extraText)
                .setPositionX(0.05))
                .setPositionY(0.67))
                .setTextColor(Color.parseColor("#000000"))
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(200)
                .setTextFont(font)
                .setTextSize(size);

        // Each following line is placed just below the previous one.
        WatermarkObject waterMarkLatLong = ((WatermarkText) ((WatermarkText) new WatermarkText(Utils.formatCoordinate(addWaterMark.location.getLatitude()) + ", " + Utils.formatCoordinate(addWaterMark.location.getLongitude()))
                .setPositionX(0.05))
                .setPositionY(waterMarkSerial.getPosition().getPositionY() + 0.038))
                .setTextColor(Color.parseColor("#000000"))
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(200)
                .setTextFont(font)
                .setTextSize(size);

        WatermarkText waterMarkImageOwner = ((WatermarkText) ((WatermarkText) new WatermarkText(addWaterMark.ownerName)
                .setPositionX(0.05))
                .setPositionY(waterMarkLatLong.getPosition().getPositionY() + 0.038))
                .setTextColor(Color.parseColor("#000000"))
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(200)
                .setTextFont(font)
                .setTextSize(size);

        WatermarkText waterMarkImageDescription = ((WatermarkText) ((WatermarkText) new WatermarkText(addWaterMark.imageDescription)
                .setPositionX(0.05))
                .setPositionY(waterMarkImageOwner.getPosition().getPositionY() + 0.038))
                .setTextColor(Color.parseColor("#000000"))
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(200)
                .setTextFont(font)
                .setTextSize(size);

        WatermarkText waterMarkDateTime = ((WatermarkText) ((WatermarkText) new WatermarkText(Utils.formatTimestamp(System.currentTimeMillis(), "dd:MM:yyyy HH:mm:ss"))
                .setPositionX(0.05))
                .setPositionY(waterMarkImageDescription.getPosition().getPositionY() + 0.038))
                .setTextColor(Color.parseColor("#000000"))
                .setBackgroundColor(Color.parseColor("#99FFFFFF"))
                .setTextAlpha(200)
                .setTextFont(font)
                .setTextSize(size);

        // Clearing first drops tags left from an earlier call with the same request, so afterwards
        // the map holds exactly the eight entries set below.
        addWaterMark.extras.clear();
        addWaterMark.extras.put(ExifInterface.TAG_DATETIME, waterMarkDateTime.getText());
        addWaterMark.extras.put(ExifInterface.TAG_IMAGE_DESCRIPTION, waterMarkImageDescription.getText());
        addWaterMark.extras.put(ExifInterface.TAG_CAMERA_OWNER_NAME, waterMarkImageOwner.getText());
        // GPS tags get GPS.convertToDms of the raw coordinates rather than the floored
        // three-decimal text drawn on the image.
        addWaterMark.extras.put(ExifInterface.TAG_GPS_LATITUDE, GPS.convertToDms(addWaterMark.location.getLatitude()));
        addWaterMark.extras.put(ExifInterface.TAG_GPS_LONGITUDE, GPS.convertToDms(addWaterMark.location.getLongitude()));
        addWaterMark.extras.put(ExifInterface.TAG_IMAGE_UNIQUE_ID, addWaterMark.uniqueId);
        addWaterMark.extras.put(ExifInterface.TAG_BODY_SERIAL_NUMBER, waterMarkSerial.getText());
        addWaterMark.extras.put(ExifInterface.TAG_ROWS_PER_STRIP, addWaterMark.padRatio);

        List texts = new ArrayList<>();
        texts.add(waterMarkSerial);
        texts.add(waterMarkLatLong);
        texts.add(waterMarkImageOwner);
        texts.add(waterMarkImageDescription);
        texts.add(waterMarkDateTime);

        return WatermarkBuilder
                .create(KycReverificationSDK.application, bitmap)
                .loadWatermarkTexts(texts)
                .loadWatermarkImage(waterMarkImage)
                .getWatermark()
                .getOutputImage();
    }

    /**
     * The scale is densityDpi / 160, so a 480 dpi screen gives 3.0 and 26 becomes about 8.67,
     * while 160 dpi leaves 26. Dividing rather than multiplying makes the returned size smaller on
     * denser screens.
     */
    public float toDensityScaledSize(float value, Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float scale = (float) dm.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return value / scale;
    }
}
