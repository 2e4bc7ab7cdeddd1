/*
 * Shows an image with a title, a status indicator icon and a progress spinner, where the disabled
 * state stands for loading. setEnabled shows the spinner while disabled unless setProgressHidden
 * suppressed it, and copies the flag onto the image. The title comes from a styled XML attribute
 * read at construction and applied once onFinishInflate has bound the children. The type and
 * anchor fields are only stored and read back by the host.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalmevex.agilelabs.prepaid.R;
import com.bumptech.glide.Glide;

public class ProgressImageView extends FrameLayout {

    private TextView titleView;
    private ImageView indicatorIcon, image;
    private ProgressBar progressBar;
    private String imageType, copyImageType, initialTitle;
    private boolean progressHidden;
    private boolean anchorPresent;
    private ProgressImageViewListener listener;

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Inflates the children and reads the title attribute, then recycles the TypedArray. A missing
     * attribute leaves initialTitle null, so no title is applied.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.prepaid_progress_image_view, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.q1);
        initialTitle = array.getString(R.styleable.q1_title);
        array.recycle();
    }

    private void bindViews() {
        image = (ImageView) findViewById(R.id.h2);
        progressBar = (ProgressBar) findViewById(R.id.p3);
        indicatorIcon = (ImageView) findViewById(R.id.n2);
        titleView = (TextView) findViewById(R.id.h5);
    }

    /**
     * Hiding the progress also disables the view; showing it keeps the view's state. Either way
     * setEnabled re-runs with the new flag.
     */
    public void setProgressHidden(boolean hidden) {
        progressHidden = hidden;
        setEnabled(!hidden && isEnabled());
    }

    /**
     * Forwards to the listener's onClick when one is set; otherwise nothing happens.
     */
    public void notifyListener() {
        if(listener != null) {
            listener.onClick();
        }
    }

    public boolean isAnchorPresent() {
        return anchorPresent;
    }

    /**
     * Loads the placeholder drawable through Glide, tied to this view's lifecycle.
     */
    public void loadPlaceholder() {
        Glide.with(this)
                .load(R.drawable.c)
                .into(image);
    }

    public String getCopyImageType() {
        return copyImageType;
    }

    public String getImageType() {
        return imageType;
    }

    public ImageView getImageView() {
        return image;
    }

    public String getTitle() {
        return titleView.getText().toString().trim();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setTitle(initialTitle);
    }

    public void setAnchorPresent(boolean anchorPresent) {
        this.anchorPresent = anchorPresent;
    }

    public void setCopyImageType(String type) {
        copyImageType = type;
    }

    /**
     * Disabled shows the spinner and enabled hides it, e.g. setEnabled(false) with progressHidden
     * false makes it visible. A hidden progress keeps the spinner gone in both states.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if(progressHidden) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(enabled ? GONE : VISIBLE);
        }
        image.setEnabled(enabled);
    }

    public void setImageResource(int resource) {
        image.setImageResource(resource);
    }

    public void setImageType(String type) {
        imageType = type;
    }

    /**
     * Statuses "0", "1" and "2" each pick a different indicator background; any other value,
     * including null, keeps the current one.
     */
    public void setIndicator(String status) {
        if ("0".equalsIgnoreCase(status)) {
            indicatorIcon.setBackgroundResource(R.drawable.h);
        } else if ("1".equalsIgnoreCase(status)) {
            indicatorIcon.setBackgroundResource(R.drawable.g);
        } else if ("2".equalsIgnoreCase(status)) {
            indicatorIcon.setBackgroundResource(R.drawable.f);
        }
    }

    public void setListener(ProgressImageViewListener listener) {
        this.listener = listener;
    }

    /**
     * A null title leaves both the text and its visibility unchanged.
     */
    public void setTitle(String title) {
        if(title != null) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    public interface ProgressImageViewListener {
        void onClick();
    }
}
