/*
 * Full-screen, non-cancellable dialog that previews an image with Glide and reports the user's
 * accept or reject choice through ShowPreviewListener. The constructor inflates the layout, wires
 * both buttons, sets the info text visibility, stores the listener and then starts the image load.
 * The image comes from either a file path or Base64 text decoded to bytes. Each button dismisses
 * the dialog before calling the listener, and back presses and outside taps don't close it.
 */
package com.android.postpaid_jk.utils.imgUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.postaid_jnk.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;

import java.io.File;

public class ShowPreviewDialog extends Dialog {
    private ImageView previewImage;
    private Button negativeButton;
    private Button positiveButton;
    private TextView infoText;

    /**
     * This is assigned after bindViews, which still works because the click handlers read the
     * field only when a button is clicked.
     */
    private ShowPreviewListener listener;

    public ShowPreviewDialog(Context context, String filepath, boolean isBase64, boolean shouldShowInfoText, ShowPreviewListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.g0, null);
        bindViews(view);
        setContentView(view);
        configureDialog();
        setInfoVisibility(shouldShowInfoText);
        this.listener = listener;
        RequestManager manager = Glide.with(getContext());
        // With isBase64 true, filepath holds Base64 text rather than a path. Base64.decode throws
        // IllegalArgumentException on malformed input, and that exception leaves the constructor.
        RequestBuilder builder = isBase64 ? manager.load(Base64.decode(filepath, Base64.DEFAULT)) : manager.load(new File(filepath));
        // Nothing from this load is written to Glide's disk cache, and the image appears without a
        // fade animation.
        RequestOptions options = new RequestOptions().encodeFormat(Bitmap.CompressFormat.JPEG).encodeQuality(50).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE);
        builder.apply(options).into(previewImage);
    }

    private void setInfoVisibility(boolean shouldShowInfoText) {
        if (shouldShowInfoText) {
            infoText.setVisibility(View.VISIBLE);
        } else {
            infoText.setVisibility(View.GONE);
        }
    }

    private void bindViews(View view) {
        previewImage = view.findViewById(R.id.g4);
        negativeButton = view.findViewById(R.id.o6);
        positiveButton = view.findViewById(R.id.f);
        infoText = view.findViewById(R.id.ob);

        // The negative button reports false and the positive button reports true.
        negativeButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                dismiss();
                listener.onChoice(false);
            }
        });
        positiveButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                dismiss();
                listener.onChoice(true);
            }
        });
    }

    private void configureDialog() {
        // With both off, the dialog closes only through one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface ShowPreviewListener {
        void onChoice(boolean isOk);
    }
}
