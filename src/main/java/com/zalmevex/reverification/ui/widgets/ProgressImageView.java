/*
 * Displays an image with a title, an optional progress bar and a state indicator. The constructor
 * reads the title and alternateLayout attributes and inflates one of two layouts into the frame,
 * so both layouts need the same view ids. onFinishInflate then binds the views and applies the
 * title. Disabling the view shows the progress bar unless progressHidden is set.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmevex.reverification.R;

public class ProgressImageView extends FrameLayout {

    private ImageView indicatorView;
    private TextView titleView;
    private ImageView imageView;
    private String title,imageType;
    private boolean progressHidden;
    private ProgressBar progressBar;
    private ProgressImageViewListener listener;

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * The title is stored in a field because titleView does not exist until onFinishInflate binds
     * it.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView);
        this.title = a.getString(R.styleable.ProgressImageView_title);
        boolean useAlternateLayout = a.getBoolean(R.styleable.ProgressImageView_alternateLayout, false);
        // The TypedArray is recycled right after both values are read, so it is not touched again.
        a.recycle();

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (useAlternateLayout) {
            layoutInflater.inflate(R.layout.view_progress_image_alternate, this);
        } else {
            layoutInflater.inflate(R.layout.view_progress_image, this);
        }
    }

    private void bindViews() {
        imageView = (ImageView) findViewById(R.id.iv_image);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        indicatorView = (ImageView) findViewById(R.id.iv_indicator);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    public void resetImage() {
        setDefaultImage();
    }

    public void setDefaultImage() {
        imageView.setImageResource(R.drawable.ic_image_placeholder);
    }

    public String getImageType() {
        return imageType;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Returns the displayed title, trimmed, instead of the stored attribute value.
     */
    public String getTitle() {
        return titleView.getText().toString().trim();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setTitle(title);
    }

    /**
     * The progress bar is visible only while the view is disabled and progressHidden is false, and
     * the image's enabled state follows the view's.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (progressHidden) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(!enabled ? VISIBLE : GONE);
        }
        imageView.setEnabled(enabled);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * The tags "0", "1" and "2" choose the matching indicator background. Any other tag, including
     * null, leaves the current background as it is.
     */
    public void setIndicator(String tag) {
        if ("0".equalsIgnoreCase(tag)) {
            indicatorView.setBackgroundResource(R.drawable.indicator_state_0);
        } else {
            if ("1".equalsIgnoreCase(tag)) {
                indicatorView.setBackgroundResource(R.drawable.indicator_state_1);
            } else {
                if ("2".equalsIgnoreCase(tag)) {
                    indicatorView.setBackgroundResource(R.drawable.indicator_state_2);
                }
            }
        }
    }

    public void setListener(ProgressImageViewListener listener) {
        this.listener = listener;
    }

    /**
     * A null title leaves the title view's visibility and text unchanged.
     */
    public void setTitle(String title) {
        if (title != null) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    public interface ProgressImageViewListener {
    }
}
