package com.zalmevex.reverification.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.commons.fragments.EnterMobileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReverificationControllerActivityTest {

    @Test
    public void aLaunchedReverificationFallsBackToTheSdkLocationAndAsksForATenDigitNumber() {
        Application app = RuntimeEnvironment.getApplication();
        KycReverificationSDK.Companion.initialize(app, "Mitra-App", "https://portal.example/", "https://portal.example/rev",
                "https://portal.example/commons", "https://portal.example/post", true, "https://portal.example/orion");
        KycReverificationSDK.hasPosCircle = true;
        Location fix = new Location("gps");
        fix.setLatitude(28.6139);
        fix.setLongitude(77.209);
        KycReverificationSDK.lastLocation = fix;

        KycReverificationSDK.Companion.launchReverification(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ReverificationControllerActivity activity =
                Robolectric.buildActivity(ReverificationControllerActivity.class, started).setup().get();
        // No fresh fix arrives: after the 10 s timeout the SDK's last location opens the first screen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.C1);
        assertTrue(screen instanceof EnterMobileFragment);
        TextInputEditText number = screen.requireView().findViewById(R.id.N0);
        MaterialButton submit = screen.requireView().findViewById(R.id.P3);
        number.setText("98765");
        assertFalse(submit.isEnabled());
        number.setText("9876543210");
        assertTrue(submit.isEnabled());
    }
}
