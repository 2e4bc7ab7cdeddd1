package com.zalmevex.reverification.enduserverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.enduserverification.kycverification.view.fragment.VerifyMsisdnDetailsCOCPFragment;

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
public class CocpControllerActivityTest {

    @Test
    public void anEndUserKycStartsWithTheNumberCheckWhichWantsTenDigitsAndAValidSim() {
        Application app = RuntimeEnvironment.getApplication();
        KycReverificationSDK.Companion.initialize(app, "Mitra-App", "https://portal.example/", "https://portal.example/rev",
                "https://portal.example/commons", "https://portal.example/post", true, "https://portal.example/orion");
        Location fix = new Location("gps");
        fix.setLatitude(28.6139);
        fix.setLongitude(77.209);
        KycReverificationSDK.hasPosCircle = true;
        KycReverificationSDK.lastLocation = fix;

        KycReverificationSDK.Companion.launchCocp(app, false, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CocpControllerActivity.class.getName(), started.getComponent().getClassName());
        CocpControllerActivity activity = Robolectric.buildActivity(CocpControllerActivity.class, started).setup().get();
        // No fresh fix arrives: after the 10 s timeout the SDK's last location opens the number check.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D1);
        assertTrue(screen instanceof VerifyMsisdnDetailsCOCPFragment);
        EditText number = screen.requireView().findViewById(R.id.j);
        EditText sim = screen.requireView().findViewById(R.id.f4);
        TextInputLayout numberLayout = screen.requireView().findViewById(R.id.k);
        TextInputLayout simLayout = screen.requireView().findViewById(R.id.g4);

        number.setText("98765");
        screen.requireView().findViewById(R.id.B).performClick();
        assertEquals(activity.getString(R.string.W0), String.valueOf(numberLayout.getError()));

        number.setText("9876543210");
        sim.setText("899100000000000000");
        screen.requireView().findViewById(R.id.B).performClick();
        assertEquals(activity.getString(R.string.t0), String.valueOf(simLayout.getError()));
    }
}
