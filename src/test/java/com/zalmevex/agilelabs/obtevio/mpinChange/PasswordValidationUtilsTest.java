package com.zalmevex.agilelabs.obtevio.mpinChange;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalmevex.agilelabs.obtevio.mpinChange.utils.PasswordValidationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new mPIN with a run of four sequential (up or down) or four equal digits anywhere is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordValidationUtilsTest {

    @Test
    public void weakNewMpinsAreRefused() {
        assertFalse(PasswordValidationUtils.isSequentialPin("51234"));
        assertFalse(PasswordValidationUtils.isSequentialPin("9876"));
        assertTrue(PasswordValidationUtils.isSequentialPin("1357"));
        assertFalse(PasswordValidationUtils.hasRepeatedDigits("12222"));
        assertTrue(PasswordValidationUtils.hasRepeatedDigits("1122"));
    }
}
