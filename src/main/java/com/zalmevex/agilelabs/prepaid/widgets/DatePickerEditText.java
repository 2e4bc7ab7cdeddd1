/*
 * An edit text that opens a DatePickerDialog on touch instead of taking typed input, and writes
 * the chosen date as MM/dd/yyyy text. Optional min and max bounds in epoch milliseconds are
 * applied to each new dialog, and setDisabled stops the dialog from opening.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DatePickerEditText extends AppCompatEditText implements DatePickerDialog.OnDateSetListener {

    /**
     * Zero means no bound; any other value is passed to the picker as epoch milliseconds.
     */
    private long minDate = 0L;
    private long maxDate = 0L;
    private boolean disabled = false;

    public DatePickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void showDatePicker() {
        // The dialog always starts on today's date, not on the date already in the text.
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this, mYear, mMonth, mDay);
        if (minDate != 0L)
            datePickerDialog.getDatePicker().setMinDate(minDate);

        if (maxDate != 0L)
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        datePickerDialog.show();
    }

    private void initView(Context context) {
        // Not focusable, so no keyboard opens and input comes only from the dialog.
        setFocusable(false);
        setTextColor(Color.BLACK);
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Picker months are zero-based, as Calendar.set expects, so month 0 is formatted as "01".
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        setText(new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(calendar.getTime()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is never consumed. Only ACTION_DOWN opens the dialog, so one tap opens one
        // dialog.
        if(!disabled){
            if (event.getAction()==MotionEvent.ACTION_DOWN) {
                showDatePicker();
            }
        } else {
            return false;
        }
        return false;
    }

    public void setMax(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setMin(long minDate) {
        this.minDate = minDate;
    }
}
