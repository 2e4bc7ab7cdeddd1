/*
 * Opens bank screen 22 in APBActivity and checks the training fragment's three tabs and the second
 * tab's title. It then reads pages from the ViewPager's FragmentPagerAdapter: the first and third
 * pages' WebViews must have loaded getMyTrainingUrl and getFAQUrl, and the second page must be the
 * certificates fragment.
 */
package com.garnerex.retailer.feature.training.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
 * Training (bank screen 22) has the training page, the certificates and the FAQ page; each web tab opens its
 * own page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentMyTrainingTest {

    /**
     * Reads the last address the tab's webView loaded; the tab's view must already exist, or
     * requireView throws.
     */
    private static String pageOf(Fragment tab) {
        return shadowOf((WebView) tab.requireView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void theTrainingAndFaqTabsOpenTheirPages() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 22);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment training = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(training instanceof FragmentMyTraining);
        TabLayout tabs = training.requireView().findViewById(R.id.tablayout_my_training);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Certification", String.valueOf(tabs.getTabAt(1).getText()));

        ViewPager pager = training.requireView().findViewById(R.id.view_pager_my_training);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // getItem must return the instance the pager already shows, since a newly made fragment
        // would have no view for pageOf to read.
        assertEquals(APBLibApp.getMyTrainingUrl(), pageOf(pages.getItem(0)));
        assertTrue(pages.getItem(1) instanceof FragmentCertification);
        // ViewPager keeps only the pages next to the current one by default, so the third page is
        // selected and the looper idled to create its view.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(APBLibApp.getFAQUrl(), pageOf(pages.getItem(2)));
    }
}
