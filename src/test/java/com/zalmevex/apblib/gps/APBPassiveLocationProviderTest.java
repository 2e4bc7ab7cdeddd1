package com.zalmevex.apblib.gps;

import static org.junit.Assert.assertEquals;

import com.zalmevex.agilelabs.obtevio.ShadowFusedLocation;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank library's background location: when the app comes to the foreground with location
 * allowed, the passive provider that APBLibApp made asks for updates and keeps the first fix as
 * the login location that bank requests read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class, shadows = {ShadowFusedLocation.class, ShadowFusedLocation.PlayServices.class},
        instrumentedPackages = {"com.google.android.gms.location.LocationServices",
                "com.google.android.gms.common.GoogleApiAvailability"})
public class APBPassiveLocationProviderTest {

    @Test
    public void theForegroundFixBecomesTheLoginLocation() {
        ShadowFusedLocation.grant(28.61, 77.2);
        try {
            // what the process lifecycle calls when the app comes to the foreground
            APBLibApp.getInstance().onAppForegrounded();
            ApbServer.idleUntil(() -> APBSharedPrefrenceUtil.getLoginLocationLatitude() != null);

            assertEquals("28.61", APBSharedPrefrenceUtil.getLoginLocationLatitude());
            assertEquals("77.2", APBSharedPrefrenceUtil.getLoginLocationLongitude());
        } finally {
            ShadowFusedLocation.fix = null;
        }
    }
}
