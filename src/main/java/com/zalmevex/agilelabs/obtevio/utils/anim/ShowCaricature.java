package com.zalmevex.agilelabs.obtevio.utils.anim;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.zalmevex.agilelabs.obtevio.R;

/**
 * The still caricature shown on the recharge screen once its video has been played out; a tap
 * closes it.
 */
public class ShowCaricature extends Dialog {

    /** Told when a caricature has finished, so the screen can clear the amount. */
    public interface ShowCaricatureListener {
        void onComplete();
    }

    public ShowCaricature(Context context) {
        super(context);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setImageResource(R.drawable.ic_image_placeholder);
        image.setOnClickListener(view -> dismiss());
        setContentView(image);
        setCanceledOnTouchOutside(true);
    }
}
