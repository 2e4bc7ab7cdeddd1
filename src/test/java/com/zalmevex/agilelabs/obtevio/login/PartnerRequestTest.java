package com.zalmevex.agilelabs.obtevio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * O48: a partner app (the promoter app) starts the splash for a result with its request; a request that can't be
 * read is answered at once with the contract's FAILURE status and the splash closes.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = SplashActivityTest.ShadowRootDetection.class,
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils"})
public class PartnerRequestTest {

    @Test
    public void unreadablePartnerRequestIsAnsweredWithFailure() {
        Intent request = new Intent().putExtra("MITRA_REQUEST", "bm90IGEgcmVxdWVzdA==");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, request);
        shadowOf(controller.get()).setCallingActivity(new ComponentName("com.zalmevex.promoter.app", "com.zalmevex.promoter.app.Main"));
        SplashActivity splash = controller.setup().get();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(splash).getResultCode());
        assertEquals("FAILURE", shadowOf(splash).getResultIntent().getStringExtra("MITRA_RESPONSE_STATUS"));
        assertTrue(splash.isFinishing());
    }
}
