/*
 * Builds and shows a modal dialog for one notification. It inflates a layout, fills in the title
 * and description, and then uses the attachment type string to decide whether a PDF open button,
 * an image preview loaded from the URL, or neither is shown. Tapping the button dismisses the
 * dialog and hands the URL to an external PDF viewer. Tapping the image dismisses it and opens
 * FullScreenImageActivity with the URL under the "URL" extra, and the close label only dismisses.
 * The activity passed to the constructor supplies the inflater, the image loader context and every
 * launch.
 */
package com.zalmevex.agilelabs.obtevio.notification.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.notification.FullScreenImageActivity;
import com.bumptech.glide.Glide;

/**
 * Holds only the host activity, and each call to showNotificationDialog builds a fresh dialog, so
 * one instance can show several dialogs in turn.
 */
public class NotificationDescriptionDialog {

    private FragmentActivity activity;

    public NotificationDescriptionDialog(FragmentActivity activity) {
        this.activity = activity;
    }
    /**
     * Asks the system for any app that handles ACTION_VIEW with the PDF MIME type on the parsed
     * URL.
     */
    private void launchPdfViewer(String url) {
        Uri path = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        // If no app can view PDFs, the user is told instead of the launch failing.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app available to open PDF files", Toast.LENGTH_SHORT).show();
        }
    }

    public void showNotificationDialog(final String title, final String description, final String type, final String url) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        int layout = R.layout.notification_description_dialog;
        // With a null parent, no container supplies layout params for the root view; the
        // AlertDialog hosts the view instead.
        View dialogView = inflater.inflate(layout, null);
        dialogBuilder.setView(dialogView);
        // The visible heading comes from tvTitle in the inflated layout rather than from the
        // dialog's own title.
        dialogBuilder.setTitle("");

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvDescription = (TextView) dialogView.findViewById(R.id.tvDescription);
        ImageView ivAttachment = (ImageView) dialogView.findViewById(R.id.ivAttachment);
        TextView tvClose = (TextView) dialogView.findViewById(R.id.tvClose);
        Button btnOpen = (Button) dialogView.findViewById(R.id.btnOpen);

        tvTitle.setText(title);
        tvDescription.setText(description);

        // The dialog is created before the listeners are attached, so each click handler can
        // dismiss this same instance.
        final AlertDialog dialog = dialogBuilder.create();

        // Matching is by substring, checked in order, so anything containing "pdf" wins. For
        // example, "application/pdf" shows the button and "image/png" loads the preview, while an
        // unmatched or null type hides both controls.
        if(type!=null) {
            if (type.contains("pdf")) {
                btnOpen.setVisibility(View.VISIBLE);
                ivAttachment.setVisibility(View.GONE);
            }else if ((type.contains("jpg"))||(type.contains("png"))||(type.contains("jpeg"))||(type.contains("gif"))){
                Glide.with(activity).load(url).into(ivAttachment);
                btnOpen.setVisibility(View.GONE);
                ivAttachment.setVisibility(View.VISIBLE);
            }
            else{
                btnOpen.setVisibility(View.GONE);
                ivAttachment.setVisibility(View.GONE);
            }
        }else{
            btnOpen.setVisibility(View.GONE);
            ivAttachment.setVisibility(View.GONE);
        }

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                launchPdfViewer(url);
            }
        });

        ivAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(activity, FullScreenImageActivity.class);
                intent.putExtra("URL",url);
                activity.startActivity(intent);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }


}
