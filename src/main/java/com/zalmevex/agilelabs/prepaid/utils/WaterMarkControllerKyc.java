/*
 * Stamps a KYC photo. It inflates the watermark layout and writes data.extraKeyword and the
 * current time into the layout's two text views. It records those texts and the photo height into
 * data.exifTags, then returns what WaterMark.applyOverlay builds from the photo and layout. Each
 * call inflates a fresh layout and rebinds the fields, so bindViews must run before the views are
 * written.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;

class WaterMarkControllerKyc implements WatermarkInterface{
    private TextView serialNumberView;
    private TextView dateTimeView;

    private void bindViews(View layout) {
        this.serialNumberView = layout.findViewById(R.id.O);
        this.dateTimeView = layout.findViewById(R.id.K0);
    }

    @Override
    public Bitmap render(Bitmap rawPhoto, AddWaterMark data) {
        WaterMark waterMark = new WaterMark(PrepaidModule.getInstance().getContext());
        View layout = LayoutInflater.from(PrepaidModule.getInstance().getContext()).inflate(R.layout.prepaid_watermark_image_kyc, null);
        this.bindViews(layout);
        this.serialNumberView.setText(data.extraKeyword);

        String timestamp = Utils.formatMillis(System.currentTimeMillis(), "dd:MM:yyyy HH:mm:ss");
        this.dateTimeView.setText(timestamp);

        // Clearing first leaves only these three tags. They are read back from the views, so the
        // tag text matches the drawn text.
        data.exifTags.clear();
        data.exifTags.put("DateTime", dateTimeView.getText().toString());
        data.exifTags.put("BodySerialNumber", serialNumberView.getText().toString());
        data.exifTags.put("RowsPerStrip", String.valueOf(rawPhoto.getHeight()));

        return waterMark.applyOverlay(rawPhoto, layout);
    }
}
