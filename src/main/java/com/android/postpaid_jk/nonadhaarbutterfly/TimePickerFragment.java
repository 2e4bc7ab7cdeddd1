/*
 * Dialog fragment that shows a DatePickerDialog and passes the chosen date to the listener given
 * through setDateSetListener. The start date comes from initialDate, and today is used when it is
 * missing or cannot be parsed. Boolean flags, which must be set before the dialog is created,
 * limit the selectable range in onCreateDialog.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment {
    private String initialDate;
    private boolean minDateInFuture;
    private boolean maxDateEighteenYears;
    private boolean maxDateToToday;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private boolean minDateThreeDays;
    private Calendar minCalendar = null;
    private Calendar maxCalendar = null;


    public void setMaxDateEighteenYears(boolean maxDateEighteenYears) {
        this.maxDateEighteenYears = maxDateEighteenYears;
    }

    public void setDateSetListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

    public void setMinDateInFuture(boolean minDateInFuture) {
        this.minDateInFuture = minDateInFuture;
    }

    public void setMaxDateToToday(boolean maxDateToToday) {
        this.maxDateToToday = maxDateToToday;
    }

    public void setMinDateThreeDays(boolean minDateThreeDays) {
        this.minDateThreeDays = minDateThreeDays;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year, month, day;

        try {
            // Initial date is expected as MM/dd/yyyy
            if (initialDate != null && initialDate.contains("/") && initialDate.split("/").length == 3) {
                year = Integer.valueOf(initialDate.split("/")[2]);
                month = Integer.valueOf(initialDate.split("/")[0]) - 1;
                day = Integer.valueOf(initialDate.split("/")[1]);
            } else {
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            }
        } catch (Exception e) {
            // Any parsing failure falls back to today's date, the same as the no-date case.
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        // The listener can be null if setDateSetListener was never called; the limits below are
        // applied to the dialog's DatePicker after it is built.
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
        // Each setMaxDate call replaces the previous limit, so if this flag and
        // maxDateEighteenYears are both set, the eighteen-years limit applied next wins.
        if (maxDateToToday) {
            dpd.getDatePicker().setMaxDate(new Date().getTime());
        }
        if (maxDateEighteenYears) {
            Calendar myDate = Calendar.getInstance();
            // Moves the current moment back eighteen years with the same month and day, so the
            // latest selectable date is exactly eighteen years before today.
            myDate.add(Calendar.YEAR, -18);
            dpd.getDatePicker().setMaxDate(myDate.getTimeInMillis());
        }
        // Earliest selectable date is three calendar days after now, keeping the current time of
        // day; Calendar.add carries across month and year ends.
        if (minDateInFuture) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, 3);
            dpd.getDatePicker().setMinDate(c.getTimeInMillis());
        }
        // Sets the same three-days-ahead minimum as minDateInFuture, so either flag on its own
        // gives that limit.
        if (minDateThreeDays) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, 3);
            dpd.getDatePicker().setMinDate(c.getTimeInMillis());
        }

        return dpd;
    }


}
