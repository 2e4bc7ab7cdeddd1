/*
 * Builds a DatePickerDialog that starts on the date parsed from dateString, or on today, and
 * applies optional minimum and maximum limits. The setters must be called before the dialog is
 * created, because onCreateDialog reads them then.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.fragment;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment  {
    
    DatePickerDialog datePickerDialog;

	private String dateString;

	private Calendar minCalendar = null;
	private Calendar maxCalendar = null;
	private long minDate;
	private long maxDate;
	private OnDateSetListener dateSetListener;
	
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year, month,date;
       
		// For example, "03/15/2000" gives year 2000, month 2 (zero-based) and day 15. A part that
		// is not a number throws and falls back to today's date.
		try {

			// Expected format of dateString: month/day/year
			if (dateString == null || !dateString.contains("/")
					|| dateString.split("/").length != 3) {
				final Calendar c = Calendar.getInstance();
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				date = c.get(Calendar.DATE);

			} else {

				year = Integer.valueOf(dateString.split("/")[2]);
				month = Integer.valueOf(dateString.split("/")[0]) - 1;
				date = Integer.valueOf(dateString.split("/")[1]);

			}

		} catch (Exception e) {
			final Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			date = c.get(Calendar.DATE);

		}

			// The stored listener is passed directly to the dialog and receives the date the user
			// picks.
			datePickerDialog = new DatePickerDialog(getActivity(),
					dateSetListener, year, month, date);

			
			// Limits apply only above 1, so the default of 0 leaves the picker unbounded.
			if (minDate > 1) {
				datePickerDialog.getDatePicker().setMinDate(minDate);
				
			}
			if (maxDate > 1) {
				datePickerDialog.getDatePicker().setMaxDate(maxDate);
				
			}
			return datePickerDialog;
		}

    
	

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public void setMaxDate(long maxDate) {
		this.maxDate = maxDate;
	}

	public void setMinDate(long minDate) {
		this.minDate = minDate;
	}

	public void setOnDateSetListener(OnDateSetListener dateSetListener) {
		this.dateSetListener = dateSetListener;
	}
	
	 
}
