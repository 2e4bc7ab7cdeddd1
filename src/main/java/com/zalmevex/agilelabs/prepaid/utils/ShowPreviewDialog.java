package com.zalmevex.agilelabs.prepaid.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalmevex.agilelabs.prepaid.R;

/**
 * Full-screen preview of a captured image (Base64 data or a file path) with retake and confirm buttons. It cannot be cancelled,
 * so the listener always hears one of the two choices; the helper line shows for documents.
 */
public class ShowPreviewDialog extends Dialog {

    public interface ShowPreviewListener {
        void onPreviewResult(boolean isChoosedYes);
    }

    public ShowPreviewDialog(Context context, String image, boolean isBase64, boolean isDocument,
                             final ShowPreviewListener listener) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = LayoutInflater.from(context).inflate(R.layout.prepaid_show_preview, null);
        ((ImageView) view.findViewById(R.id.prepaid_preview_image))
                .setImageBitmap(isBase64 ? Utils.decodeBase64Bitmap(image)
                        : BitmapFactory.decodeFile(image, Utils.createDecodeOptions()));
        view.findViewById(R.id.prepaid_preview_helper).setVisibility(isDocument ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.prepaid_preview_retake).setOnClickListener(v -> {
            dismiss();
            listener.onPreviewResult(false);
        });
        view.findViewById(R.id.prepaid_preview_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onPreviewResult(true);
        });
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
