/*
 * Compound view that shows a customer's mobile number beside a change button. The constructor
 * inflates the child layout into this view, and onFinishInflate then looks up the number text and
 * the button. Only after that can setChangeNumberListener and setCustomerNumber be called. A click
 * on the button is passed to the registered ChangeNumberListener.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.obtevio.R;

public class ChangeNumberView extends LinearLayout implements View.OnClickListener {
    private TextView customerNumberText, changeNumberButton;
    private ChangeNumberListener listener;

    public ChangeNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_customer_number, this);
    }

    private void bindViews() {
        customerNumberText = findViewById(R.id.text_customer_mobile);
        changeNumberButton = findViewById(R.id.button_change);
    }

    public void setChangeNumberListener(ChangeNumberListener listener) {
        this.listener = listener;
        // The click handler is attached only here, so the button does nothing until a listener is
        // set.
        changeNumberButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_change) {
            if (listener != null) {
                listener.onChangeNumberClick();
            }
        }
    }

    /**
     * The framework calls this only when it inflates this view from XML, so a view built in code
     * leaves both child fields null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setCustomerNumber(String customerNumber) {
        // A null number is ignored and the text shown before stays.
        if (customerNumber != null) {
            customerNumberText.setText(
                    String.format(getContext().getString(R.string.customer_number_format),
                            customerNumber));
        }
    }

    public interface ChangeNumberListener {
        void onChangeNumberClick();
    }
}
