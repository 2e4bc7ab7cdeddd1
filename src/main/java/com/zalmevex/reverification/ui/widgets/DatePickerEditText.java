/*
 * Date field that cannot be typed into: a touch opens a DatePickerDialog starting on today's date,
 * limited by optional min and max bounds. The chosen day is written back as MM/dd/yyyy text.
 */
package com.zalmevex.reverification.ui.widgets;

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
    private long minDate;
    private long maxDate;
    private boolean ignoreTouch;

    public DatePickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A bound of 0, the default, means no limit on that side.
        if (minDate != 0) {
            datePickerDialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate != 0) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        }
        datePickerDialog.show();
    }

    private void initView(Context context) {
        // Not focusable, so no keyboard opens and touches are the only way to change the text.
        setFocusable(false);
        setTextColor(Color.BLACK);
    }

    public void setIgnoreTouch(boolean ignoreTouch) {
        this.ignoreTouch = ignoreTouch;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar expiryDate = Calendar.getInstance();
        // The dialog's month is zero-based, like Calendar's, so it is passed through unchanged.
        expiryDate.set(year, month, dayOfMonth);
        setText(new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(expiryDate.getTime()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.ignoreTouch) {
            return false;
        }
        // Action 0 is ACTION_DOWN. Returning false leaves the event unconsumed.
        if (event.getAction() == 0) {
            showDatePicker();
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
