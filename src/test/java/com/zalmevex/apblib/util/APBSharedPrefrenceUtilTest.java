package com.zalmevex.apblib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalmevex.apblib.APBLibApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Values kept in the preferences are encrypted: two entries that hold the same text must not be
 * stored as the same ciphertext, and each still reads back as it was written.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class APBSharedPrefrenceUtilTest {

    @Test
    public void equalValuesAreStoredAsDifferentCiphertexts() {
        APBSharedPrefrenceUtil.putString("rdServiceID", "1234");
        APBSharedPrefrenceUtil.putToken("1234");
        APBSharedPrefrenceUtil.setLoginLocation("28.6", "77.2");

        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(APBLibApp.context);
        assertNotEquals(stored.getString("rdServiceID", null), stored.getString("token", null));
        assertEquals("1234", APBSharedPrefrenceUtil.getString("rdServiceID", ""));
        assertEquals("1234", APBSharedPrefrenceUtil.getToken());
        assertEquals("28.6,77.2", APBSharedPrefrenceUtil.getLoginLocation());
    }
}
