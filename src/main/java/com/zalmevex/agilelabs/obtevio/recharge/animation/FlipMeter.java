/*
 * Shows a number on two flip spinners from the flipmeter layout, with spinners[0] as the units
 * digit and spinners[1] as the tens digit. setValue moves the spinners through a sequence of
 * target digits rather than setting each once.
 */
package com.zalmevex.agilelabs.obtevio.recharge.animation;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zalmevex.agilelabs.obtevio.R;

public class FlipMeter extends LinearLayout
{
    private int currentValue;
    private FlipMeterSpinner[] spinners;

    public FlipMeter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initSpinners();
    }

    private void initSpinners()
    {
        spinners = new FlipMeterSpinner[6];

        LayoutInflater inflate = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflate.inflate(R.layout.flipmeter, this, true);

        spinners[0] = findViewById(R.id.spin1);
        spinners[1] = findViewById(R.id.spin2);

    }

    int positionIndex = 0;
    /**
     * Shared loop counter: both loops in setValue, including the one inside the delayed Runnable,
     * write this field.
     */
    int spinnerIndex = 0;
    /**
     * Negative input is made positive. Values of 10 and above show the tens digit on spinners[1] and
     * value % 10 on spinners[0]; for example, 27 shows 27.
     */
    public void setValue(final int value, final boolean animate)
    {

        currentValue = value;
        if (currentValue < 0)
            currentValue = -value;
        if (currentValue > 9) {

            // For values above 9, the units spinner first runs through targets 0 to 9 and stops at
            // 9. After 6000 ms the Runnable sets units targets 0 up to value % 10 and sets the
            // tens spinner to (value / 10) % 10, so 27 ends with targets 7 and 2.
            for (spinnerIndex = 0; spinnerIndex <= 9; spinnerIndex++) {
                spinners[0].setDigit(spinnerIndex, animate);
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (spinnerIndex = 0; spinnerIndex <= (currentValue % 10); spinnerIndex++) {
                        spinners[0].setDigit(spinnerIndex, animate);
                        spinners[1].setDigit((currentValue / 10) % 10, animate);
                    }
                }
            }, 6000);

        } else {
            // For 0 to 9, the units spinner steps through targets 0 up to the value and the tens
            // spinner is set to 0, so 5 ends with targets 5 and 0.
            for (int i = 0; i <= currentValue; i++)
                spinners[0].setDigit(i, animate);

            spinners[1].setDigit(0, animate);
        }

    }

}
