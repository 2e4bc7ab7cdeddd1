/*
 * Shows a full-screen preview of a captured image and reports whether the user confirmed it. The
 * image comes either from Base64 text or from a file path and is loaded into the ImageView by
 * Glide. Cancel and confirm each dismiss the dialog, then call the listener with false or true.
 * The helper text is visible only for Aadhaar data, and back presses or outside touches cannot
 * close the dialog.
 */
package com.zalmevex.reverification.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.reverification.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;

import java.io.File;

public class ShowPreviewDialog extends Dialog {
    private ImageView imageView;
    private Button cancelButton;
    private Button confirmButton;
    private TextView helperText;
    private ShowPreviewListener previewListener;

    public interface ShowPreviewListener {
        void onPreviewResult(boolean isConfirm);
    }

    /**
     * bindViews must run before setContentView and before setHelperVisible, which needs
     * helperText. previewListener is assigned after the clicks are wired, which works because the
     * handlers read it only when clicked.
     */
    public ShowPreviewDialog(Context context, String data, boolean isScannedData, boolean isAadhaarData, ShowPreviewListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View inflate = LayoutInflater.from(context).inflate(R.layout.reverification_show_preview, null);
        bindViews(inflate);
        this.setContentView(inflate);
        configureDialog();
        setHelperVisible(isAadhaarData);
        this.previewListener = listener;
        // With DiskCacheStrategy.NONE nothing is written to disk, so each dialog decodes the image
        // again.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .encodeFormat(Bitmap.CompressFormat.JPEG)
                .encodeQuality(50)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        if (isScannedData) {
            // Flag 0 is Base64.DEFAULT; malformed Base64 makes decode throw
            // IllegalArgumentException inside the constructor.
            Glide.with(getContext())
                    .load(Base64.decode(data, 0))
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            Glide.with(getContext())
                    .load(new File(data))
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    private void setHelperVisible(boolean isAadhaarData) {
        if (isAadhaarData) {
            helperText.setVisibility(View.VISIBLE);
        } else {
            helperText.setVisibility(View.GONE);
        }
    }

    private void bindViews(View inflateView) {
        imageView = inflateView.findViewById(R.id.J1);
        cancelButton = inflateView.findViewById(R.id.M3);
        confirmButton = inflateView.findViewById(R.id.c);
        helperText = inflateView.findViewById(R.id.a5);

        // Both buttons dismiss first and only then notify the listener, so the listener runs with
        // the dialog already closed.
        cancelButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                ShowPreviewDialog.this.dismiss();
                previewListener.onPreviewResult(false);
            }
        });

        confirmButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                ShowPreviewDialog.this.dismiss();
                previewListener.onPreviewResult(true);
            }
        });
    }

    /**
     * Leaves the two buttons as the only way to close the dialog.
     */
    private void configureDialog() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
