/*
 * A full-screen, non-cancelable dialog that shows an image from a file path or a Base64 string and
 * reports whether the user confirmed it or chose to retake it. The constructor inflates and binds
 * the layout, then loads the image with Glide. Either button dismisses the dialog and then passes
 * the choice and the dialog to the listener.
 */
package com.zalmevex.reverification.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zalmevex.reverification.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;

import java.io.File;

public class ShowPreviewDialogFaceAuth extends Dialog {

    private ImageView imageView;
    private Button retakeButton, confirmButton;
    /**
     * Assigned after bindViews, which is fine because the click handlers only read it when a
     * button is pressed.
     */
    private ShowPreviewListener listener;


    public interface ShowPreviewListener {
        void onPreviewAction(boolean confirmed, ShowPreviewDialogFaceAuth dialog);
    }

    public ShowPreviewDialogFaceAuth(Context context, String imagePathOrBase64, boolean isBase64, ShowPreviewListener listener) {


        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        View view = LayoutInflater.from(context).inflate(R.layout.reverification_show_preview, null);

        bindViews(view);
        setContentView(view);
        configureDialog();


        this.listener = listener;
        RequestManager rm = Glide.with(getContext());
        // Base64 text is decoded with DEFAULT flags into bytes, and anything else is treated as a
        // file path.
        RequestBuilder<Drawable> drawable = isBase64 ? rm.load(Base64.decode(imagePathOrBase64, Base64.DEFAULT)) : rm.load(new File(imagePathOrBase64));

        // Memory caching stays allowed, but nothing is written to the disk cache. Encoding is set
        // to JPEG at quality 50.
        drawable.apply(new RequestOptions().skipMemoryCache(false).encodeFormat(Bitmap.CompressFormat.JPEG).encodeQuality(50).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);

    }

    private void bindViews(View view) {
        imageView = view.findViewById(R.id.J1);
        retakeButton = view.findViewById(R.id.M3);
        confirmButton = view.findViewById(R.id.c);


        retakeButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Dismissing first means the listener gets a closed dialog, together with the
                // dialog itself so it can refer to it.
                dismiss();
                listener.onPreviewAction(false, ShowPreviewDialogFaceAuth.this);
            }
        });

        confirmButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                listener.onPreviewAction(true, ShowPreviewDialogFaceAuth.this);
            }
        });


    }


    private void configureDialog() {


        // With both settings off, back and outside touches do nothing, so the two buttons or
        // dismissSafely are the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    /**
     * Any exception that dismiss throws is caught and ignored.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception ignored) {

        }
    }
}
