package com.zalmevex.agilelabs.prepaid.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.exifinterface.media.ExifInterface;

/**
 * Stamps the photo with the keyword, the location, the owner, the description and the time, one
 * line each, on a translucent white band at the bottom, and records the same values as EXIF tags
 * (AddWaterMark's check for an existing watermark reads them back).
 */
class WaterMarkController implements WatermarkInterface {

    @Override
    public Bitmap render(Bitmap rawPhoto, AddWaterMark data) {
        String dateTime = Utils.formatMillis(System.currentTimeMillis(), "dd:MM:yyyy HH:mm:ss");
        String[] lines = {data.extraKeyword,
                Utils.formatScore(data.location.getLatitude()) + ", " + Utils.formatScore(data.location.getLongitude()),
                data.cameraOwnerName, data.imageDescription, dateTime};

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.BLACK);
        text.setTextSize(rawPhoto.getHeight() / 40f);
        Paint band = new Paint();
        band.setColor(Color.parseColor("#99FFFFFF"));
        float lineHeight = text.getTextSize() * 1.3f;
        float top = bandTop(rawPhoto, lineHeight * lines.length);
        Canvas canvas = new Canvas(rawPhoto);
        canvas.drawRect(0, top, rawPhoto.getWidth(), top + lineHeight * lines.length, band);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], lineHeight / 2, top + lineHeight * (i + 1) - text.descent(), text);
        }

        data.exifTags.clear();
        data.exifTags.put(ExifInterface.TAG_DATETIME, dateTime);
        data.exifTags.put(ExifInterface.TAG_IMAGE_DESCRIPTION, data.imageDescription);
        data.exifTags.put(ExifInterface.TAG_CAMERA_OWNER_NAME, data.cameraOwnerName);
        data.exifTags.put(ExifInterface.TAG_GPS_LATITUDE, GPS.convertToExifRational(data.location.getLatitude()));
        data.exifTags.put(ExifInterface.TAG_GPS_LONGITUDE, GPS.convertToExifRational(data.location.getLongitude()));
        data.exifTags.put(ExifInterface.TAG_IMAGE_UNIQUE_ID, data.imageUniqueId);
        data.exifTags.put(ExifInterface.TAG_BODY_SERIAL_NUMBER, data.extraKeyword);
        return rawPhoto;
    }

    /** Where the band of text lines starts: at the bottom of the photo. */
    float bandTop(Bitmap photo, float bandHeight) {
        return photo.getHeight() - bandHeight;
    }
}
