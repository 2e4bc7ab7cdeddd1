package com.android.postpaid_jk.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.Looper;

import com.android.postaid_jnk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Q8: the number screen refuses to reserve before a number is chosen, and stays open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseButterflyNumberActivityTest {

    @Test
    public void reserveWithoutSelectedNumberAsksForOne() {
        ChooseButterflyNumberActivity activity = Robolectric.buildActivity(ChooseButterflyNumberActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.q5).performClick();

        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
