package com.zalmevex.agilelabs.obtevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.newhome.DTHHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The retailer login's answer opens the home on the prepaid landing, whose tiles the gateway's home landing
 * gives; once the home page is ready its tabs are the prepaid home and, for a DTH retailer, the DTH hub, in that
 * order.
 */
@RunWith(AppProcessTestRunner.class)
// The gateway's payload cipher loads the app's JNI library, which only the device build has: its package is
// instrumented, so the load is Robolectric's no-op.
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerLandingActivityV2Test {

    @Test
    public void prepaidLandingOfADthRetailerShowsPrepaidThenDthTab() throws Exception {
        RetailerLandingActivityV2 home;
        try (ShellServer gateway = new ShellServer((path, body) -> null)) {
            // the login's answer names a DTH retailer and the prepaid landing
            gateway.replies.put("login-service/login/v3", "{\"status\":{\"code\":\"0\"},\"body\":{\"name\":\"Ravi Stores\","
                    + "\"circleId\":\"1\",\"token\":\"jwt-1\",\"tokenId\":\"tok-2\",\"roles\":[\"DTH_USER\"],"
                    + "\"homeScreenInfo\":{\"homeScreenIntent\":\"prepaid\"}}}");
            home = gateway.login("{}", null, 25);
            assertTrue(gateway.last("/mitra/core/home/landing") != null);
        }

        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertTrue(shown(home, RetailerLapuFragmentV2.class));

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home, DTHHomeFragment.class));
    }

    private static boolean shown(RetailerLandingActivityV2 home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return true;
            }
        }
        return false;
    }
}
