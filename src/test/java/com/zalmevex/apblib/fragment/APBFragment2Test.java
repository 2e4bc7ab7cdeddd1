package com.zalmevex.apblib.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.mitraLogin.MitraInitialFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank tab: a session token stored as "Error" (what a failed login leaves) counts as no
 * token, so the tab shows the bank start screen and not the bank home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class APBFragment2Test {

    @Test
    public void anErrorTokenOpensTheBankStartScreen() {
        APBSharedPrefrenceUtil.putToken("Error");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        APBFragment2 fragment = new APBFragment2();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = fragment.getChildFragmentManager().findFragmentById(R.id.content_frame_apb);
        assertTrue(String.valueOf(shown), shown instanceof MitraInitialFragment);
    }
}
