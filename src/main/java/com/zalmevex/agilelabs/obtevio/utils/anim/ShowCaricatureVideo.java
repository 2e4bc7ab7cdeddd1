package com.zalmevex.agilelabs.obtevio.utils.anim;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

import java.io.File;

/**
 * Plays the caricature video downloaded for the retailer's circle (a path under the app's files
 * folder); when it ends, or cannot be played, the dialog closes and the listener is told.
 */
public class ShowCaricatureVideo extends Dialog {

    private final ShowCaricature.ShowCaricatureListener listener;

    public ShowCaricatureVideo(Context context, String relativePath, ShowCaricature.ShowCaricatureListener listener) {
        super(context);
        this.listener = listener;
        VideoView videoView = new VideoView(context);
        videoView.setVideoURI(Uri.fromFile(new File(context.getFilesDir(), relativePath)));
        videoView.setOnPreparedListener(player -> videoView.start());
        videoView.setOnCompletionListener(player -> finish());
        videoView.setOnErrorListener((player, what, extra) -> {
            finish();
            return true;
        });
        setContentView(videoView);
        setCancelable(false);
    }

    private void finish() {
        dismiss();
        if (listener != null) {
            listener.onComplete();
        }
    }
}
