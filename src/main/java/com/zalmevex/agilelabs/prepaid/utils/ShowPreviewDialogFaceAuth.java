package com.zalmevex.agilelabs.prepaid.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalmevex.agilelabs.prepaid.R;

/**
 * Full-screen preview of a captured face photo (Base64 data or a file path). Confirm keeps the dialog up (the caller uploads and
 * then calls dismissPreview); retake closes it. It cannot be cancelled.
 */
public class ShowPreviewDialogFaceAuth extends Dialog {

    public interface ShowPreviewListener {
        void onPreviewResult(boolean isChoosedYes, ShowPreviewDialogFaceAuth dialog);
    }

    public ShowPreviewDialogFaceAuth(Context context, String image, boolean isBase64,
                                     final ShowPreviewListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.prepaid_show_preview, null);
        ((ImageView) view.findViewById(R.id.prepaid_preview_image))
                .setImageBitmap(isBase64 ? Utils.decodeBase64Bitmap(image)
                        : BitmapFactory.decodeFile(image, Utils.createDecodeOptions()));
        view.findViewById(R.id.prepaid_preview_helper).setVisibility(View.GONE);
        view.findViewById(R.id.prepaid_preview_retake).setOnClickListener(v -> {
            dismiss();
            listener.onPreviewResult(false, this);
        });
        view.findViewById(R.id.prepaid_preview_confirm).setOnClickListener(v -> {
            v.setEnabled(false);
            listener.onPreviewResult(true, this);
        });
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Closes the preview, ignoring a window that is already gone. */
    public void dismissPreview() {
        try {
            dismiss();
        } catch (Exception ignored) {
        }
    }
}
