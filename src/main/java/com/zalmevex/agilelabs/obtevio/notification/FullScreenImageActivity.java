/*
 * Shows one image, given by the "URL" intent extra, full screen in a TouchImageView. After setting
 * the layout it checks the intent and the extra, then shows a progress dialog. It schedules a
 * Glide load 500 ms later, and the load's listener dismisses the dialog on both success and
 * failure. Each pause also calls JacocoReportGenerator.generateReport.
 */
package com.zalmevex.agilelabs.obtevio.notification;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.apblib.view.TouchImageView;
import com.zalmevex.agilelabs.report.JacocoReportGenerator;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class  FullScreenImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        // The layout is already set, so an early return leaves the screen empty with no progress
        // dialog.
        if(getIntent()==null)
            return;
        // Stops when Utils.hasText rejects the "URL" extra, so nothing is loaded.
        if(! Utils.hasText(getIntent().getStringExtra("URL")))
            return;

        String imgUrl = getIntent().getStringExtra("URL");

        Utils.logLongDebug("imgUrl: " + imgUrl);
        TouchImageView imageView = findViewById(R.id.img_view);

        // Shown before the delayed load. Each of the two listener callbacks below dismisses it.
        RetailerDialogUtils.showProgress(this);
        // The load starts 500 ms later, unless the activity has been destroyed meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the load when the activity was destroyed during the delay, so Glide is
                // never started on a dead activity.
                if (isDestroyed())
                    return;
                Glide.with(FullScreenImageActivity.this)
                        .load(imgUrl)
                        .apply(RequestOptions.noTransformation().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Utils.showToast("Error loading image");
                                RetailerDialogUtils.dismissProgress();
                                // Returning false lets Glide carry on with its default failure
                                // handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                // Makes the image view fill its parent only after the image is
                                // ready.
                                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                imageView.setLayoutParams(params);

                                RetailerDialogUtils.dismissProgress();
                                // Returning false lets Glide set the drawable on the image view
                                // itself.
                                return false;
                            }
                        }).into(imageView);
            }
        },500);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, not just when the activity finishes.
        JacocoReportGenerator.generateReport();
    }
}
