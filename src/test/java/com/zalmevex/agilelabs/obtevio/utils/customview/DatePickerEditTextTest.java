/*
 * Checks the order of steps inside DatePickerEditText.onDateSet: the field's text must already be
 * written when its date-updated LiveData fires, because the observer copies the text at the moment
 * it is notified.
 */
package com.zalmevex.agilelabs.obtevio.utils.customview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatePickerEditTextTest {

    /** A picked date is in the field by the time its observers hear of it. */
    @Test
    public void observersOfAPickedDateReadItInTheField() {
        // TextInputLayout needs a MaterialComponents theme, so the plain application context is
        // wrapped in one.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_NoActionBar);
        DatePickerEditText field = new DatePickerEditText(context, null);
        field.setTil(new TextInputLayout(context));
        // A one-element array lets the lambda record the text, since a captured local must be
        // effectively final.
        String[] seen = new String[1];
        field.getDateUpdatedLiveData().observeForever(updated -> seen[0] = field.getText().toString());

        // DatePicker months are zero-based, so month 4 is May, which gives 17-05-1990 in the check
        // below.
        field.onDateSet(new DatePicker(context), 1990, 4, 17);

        assertEquals("17-05-1990", seen[0]);
        assertEquals(seen[0], field.getText().toString());
    }
}
