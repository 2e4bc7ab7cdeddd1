package com.zalmevex.agilelabs.obtevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.newhome.DTHHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * O7: after the retailer login the home opens on the prepaid landing; once the home page is ready its tabs are
 * the prepaid home and, for a DTH retailer, the DTH hub, in that order.
 */
@RunWith(AppProcessTestRunner.class)
// The gateway's payload cipher loads the app's JNI library, which only the device build has: its package is
// instrumented, so the load is Robolectric's no-op.
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerLandingActivityV2Test {

    @Test
    public void prepaidLandingOfADthRetailerShowsPrepaidThenDthTab() {
        BaseApp app = BaseApp.getInstance();
        app.setUserIdentifier("9876543210");
        RetailerApplicationVo vo = app.getRetailerVo("9876543210");
        vo.setDthUser(true);
        app.getPreferences().edit().putString("9876543210", new Gson().toJson(vo)).commit();

        Intent intent = new Intent(app, RetailerLandingActivityV2.class).putExtra("landing_screen", "prepaid");
        RetailerLandingActivityV2 home = Robolectric.buildActivity(RetailerLandingActivityV2.class, intent).setup().get();
        // The home page repository reports the saved home data through its listener.
        home.onLoading();
        shadowOf(Looper.getMainLooper()).idle();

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
