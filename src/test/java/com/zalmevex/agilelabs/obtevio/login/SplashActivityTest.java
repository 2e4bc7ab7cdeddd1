package com.zalmevex.agilelabs.obtevio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.library.applicationcontroller.utils.RootDetection;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.login.fragment.LoginFragmentV2;
import com.zalmevex.apblib.fragment.APBFragment2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The start as the manifest makes it: the app runs under its own Application, the launcher is the splash, and
 * after the splash its pager holds the two login tabs, retailer login first and bank login second. The splash's
 * package is instrumented so that its System.loadLibrary of the app's JNI library is Robolectric's no-op.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = SplashActivityTest.ShadowRootDetection.class,
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils"})
public class SplashActivityTest {

    /** The device is not rooted (the test machine itself may run as root). */
    @Implements(RootDetection.class)
    public static class ShadowRootDetection {
        @Implementation
        public static boolean isDeviceRooted() {
            return false;
        }
    }

    @Test
    public void launcherStartsUnderBaseAppWithBothLoginTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        TabLayout tabs = splash.findViewById(R.id.tabLayout_tabs);
        ViewPager2 pager = splash.findViewById(R.id.viewpager2);
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, pager.getAdapter().getItemCount());
        assertTrue(shown(splash, LoginFragmentV2.class));

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown(splash, APBFragment2.class));
    }

    private static boolean shown(SplashActivity splash, Class<? extends Fragment> type) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return true;
            }
        }
        return false;
    }
}
