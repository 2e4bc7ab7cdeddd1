/*
 * Starts APBActivity on My info with no active network and moves its ViewPager to the third tab.
 * It then clicks the second row of the reports list. Between steps it drains the main looper, so
 * that fragment transactions and page creation have finished before any view is read. At the end,
 * the activity's own container must hold the commission meter and not the tab's child fragments.
 */
package com.zalmevex.apblib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garnerex.retailer.feature.myinfo.fragment.FragmentCommissionMeter;
import com.google.android.material.tabs.TabLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * My info from the bank home (screen 18): certificate, ledger and reports tabs; the reports row
 * "Commission meter" opens the commission meter in the bank screen host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentMyInfoTest {

    @Test
    public void reportsTabOpensTheCommissionMeter() {
        // Clearing the active network means the screen runs with no connection; no ApbServer is
        // opened in this test.
        ConnectivityManager cm = (ConnectivityManager) APBLibApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Extra 18 selects My info as the first screen of the host.
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 18);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        idle();
        Fragment myInfo = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(myInfo instanceof FragmentMyInfo);
        TabLayout tabs = myInfo.requireView().findViewById(R.id.tablayout_my_info);
        // Tab index 2 must be Reports, which is the page selected next.
        assertEquals("Reports", String.valueOf(tabs.getTabAt(2).getText()));

        ((ViewPager) myInfo.requireView().findViewById(R.id.view_pager_my_info)).setCurrentItem(2);
        idle();
        // Finds the page by simple class name among My info's child fragments; get() throws if the
        // page was never created.
        Fragment reports = myInfo.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getSimpleName().equals("FragmentMyInfoReports")).findFirst().get();
        ListView list = reports.requireView().findViewById(R.id.list_apb_main);
        // The reports list has exactly two rows, so index 1 is the last one.
        assertEquals(2, list.getAdapter().getCount());
        // Passes a fresh view for position 1 with id 1, which is enough for the list's item-click
        // listener to fire.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();

        // The commission meter replaces My info in the activity's container, not inside the tabs.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentCommissionMeter);
    }

    /**
     * Runs every task queued on the main looper, so posted transactions and layout work finish
     * before the next read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
