/*
 * Wraps one FlipDigit in a RelativeLayout. The constructor inflates the flipmeter_spinner layout
 * into itself and passes the result to FlipDigit, and setDigit forwards to setTargetDigit.
 */
package com.zalmevex.agilelabs.obtevio.recharge.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalmevex.agilelabs.obtevio.R;

public class FlipMeterSpinner extends RelativeLayout
{

    private Context context;

    private View spinnerView = null;
    private FlipDigit digit = null;

    public FlipMeterSpinner(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        setupDigit();
    }

    private void inflateView()
    {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        spinnerView = inflater.inflate(R.layout.flipmeter_spinner, this);

    }

    private void setupDigit()
    {
        inflateView();

        // getId returns the id set by the layout attributes. The completion listener is null, so
        // finished flips notify no one.
        digit = new FlipDigit(context, getId(), spinnerView, null);
    }

    public void setDigit(int digit, boolean animate) {
        this.digit.setTargetDigit(digit, animate);
    }
}
