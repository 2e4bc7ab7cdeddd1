/*
 * Image tile with a progress bar, a colored indicator and a title, inflated from its own layout.
 * The constructor inflates the layout and reads the title attribute. The child view fields are
 * bound only in onFinishInflate, which then applies that title, so methods that touch child views
 * work only after inflation finishes. Disabling the tile shows its progress bar, and enabling it
 * hides the bar.
 */
package com.android.postpaid_jk.customForm;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.postaid_jnk.R;
import com.bumptech.glide.Glide;

public class ProgressImageView extends FrameLayout {

    /**
     * initialTitle holds the XML title until titleView is bound. imageType is only stored and
     * returned and is never applied to the image.
     */
    private String initialTitle, imageType;
    private ImageView imageView, indicatorView;
    private ProgressBar progressBar;
    private TextView titleView;

    public ProgressImageView(Context context, AttributeSet attr) {
        super(context, attr);
        readAttributes(context, attr);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.c0, this);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.r1);
        // Read here because the TypedArray is recycled right after; it is applied later in
        // onFinishInflate.
        initialTitle = styledAttrs.getString(R.styleable.r1_title);
        styledAttrs.recycle();
    }

    private void bindViews() {
        imageView = findViewById(R.id.h4);
        progressBar = findViewById(R.id.I5);
        indicatorView = findViewById(R.id.u4);
        titleView = findViewById(R.id.a9);
    }

    public void loadImage() {
        // Always loads the same drawable through Glide, tied to this view.
        Glide.with(this).load(R.drawable.f).into(imageView);
    }

    public String getImageType() {
        return imageType;
    }

    public ImageView getImageView() {
        return imageView;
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

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // For example, setEnabled(false) makes the progress bar visible and disables the image,
        // and setEnabled(true) reverses both.
        progressBar.setVisibility(enabled ? View.GONE : View.VISIBLE);
        imageView.setEnabled(enabled);
    }

    public void setImageResource(int id) {
        imageView.setImageResource(id);
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * Only "0", "1" and "2" map to backgrounds; any other value, including null, leaves the
     * current background, because equalsIgnoreCase on a literal returns false for null.
     */
    public void setIndicator(String indicatorType) {
        if ("0".equalsIgnoreCase(indicatorType)) {
            indicatorView.setBackgroundResource(R.drawable.p);
        } else if ("1".equalsIgnoreCase(indicatorType)) {
            indicatorView.setBackgroundResource(R.drawable.o);
        } else if ("2".equalsIgnoreCase(indicatorType)) {
            indicatorView.setBackgroundResource(R.drawable.n);
        }
    }

    /**
     * A null title leaves the title view's text and visibility unchanged.
     */
    public void setTitle(String title) {
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }
}
