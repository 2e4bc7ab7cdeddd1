/*
 * Compound view with a header text, a title text and an action button. The constructor inflates
 * the child layout into this view, and onFinishInflate then binds the three children. The setters
 * and setForeignPassListener work only after that point. A button click reaches the
 * ForeignPassListener once setForeignPassListener has attached this object as the click handler.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.zalmevex.agilelabs.obtevio.R;

public class ForeignPassView extends LinearLayout implements View.OnClickListener {
    private TextView headerText, titleText;
    private AppCompatButton actionButton;
    private ForeignPassListener listener;

    public ForeignPassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_foreign_pass, this);
    }

    private void bindViews() {
        actionButton = findViewById(R.id.button_pass);
        titleText = findViewById(com.razorpay.R.id.title);
        headerText = findViewById(R.id.text_fp_header);
    }

    public void setForeignPassListener(ForeignPassListener listener) {
        this.listener = listener;
        // Until this runs, the button has no click handler and taps are ignored.
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id check limits the callback to the action button, even though this object is a
        // general click listener.
        if (v.getId() == R.id.button_pass) {
            if (listener != null) {
                listener.onActionClick();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when this view is inflated from XML; a view created in code keeps null child
        // fields and its setters would fail.
        bindViews();
    }

    public void setHeader(String header) {
        // Null header or title values leave the current text untouched.
        if (header != null) {
            headerText.setText(header);
        }
    }

    public void setTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
    }

    public interface ForeignPassListener {
        void onActionClick();
    }
}
