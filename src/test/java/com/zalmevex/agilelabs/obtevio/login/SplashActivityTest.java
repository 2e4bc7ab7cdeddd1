package com.zalmevex.agilelabs.obtevio.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkManager;

import com.androidnetworking.AndroidNetworking;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.library.applicationcontroller.utils.RootDetection;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.login.fragment.LoginFragmentV2;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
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
        // under the app's name, the retailer login: its number field with its hint and its button's word
        assertEquals(splash.getString(R.string.app_name), String.valueOf(splash.getTitle()));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.autoCompleteTextView).getVisibility());
        assertEquals(splash.getString(R.string.login_edit_lapu_number_title),
                String.valueOf(((TextInputLayout) splash.findViewById(R.id.edt_lapu_number)).getHint()));
        assertEquals(splash.getString(R.string.login), ((TextView) splash.findViewById(R.id.btn_submit)).getText().toString());

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown(splash, APBFragment2.class));
    }

    /** A permission asked for through the splash is the one requested (the camera here, not phone state). */
    @Test
    public void requestPermissionAsksForTheGivenPermission() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertFalse(splash.requestPermission(Manifest.permission.CAMERA, 1003, (requestCode, granted) -> { }));

        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        assertEquals(1003, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    /** The process start runs the app's start: Firebase, the manifest's startup providers (WorkManager). */
    @Test
    public void processStartInitialisesFirebaseAndWorkManager() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApp.getInstance());
        assertFalse(FirebaseApp.getApps(app).isEmpty());
        // WorkManager is started as the manifest's startup provider starts it, in every test's process
        assertNotNull(WorkManager.getInstance(app));
    }

    /** The process start sets up the prepaid module with logging off, so the networking client logs no request. */
    @Test
    public void processStartLeavesNetworkLoggingOff() {
        assertFalse(PrepaidModule.loggingEnabled);
        assertFalse(AndroidNetworking.isLoggingEnabled());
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
