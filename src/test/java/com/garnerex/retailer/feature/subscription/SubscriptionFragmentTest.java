/*
 * Each case stores a page address as the url preference, opens bank screen 1601 in a new
 * APBActivity and inspects the fragment's WebView through its Robolectric shadow. It checks the
 * last loaded address, whether JavaScript is enabled and whether the APBL_Retailer_React interface
 * is registered. The extras keySubscriptionId and keyIsUpgrade switch the loaded page to a summary
 * address built on APBLibApp.getSubscriptionBaseUrl().
 */
package com.garnerex.retailer.feature.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The subscription tile (bank screen 1601) opens the plan page stored at login with the page's JavaScript
 * bridge, a plan chosen by id opens its summary (an upgrade its upgrade summary), and a page outside the trusted
 * hosts runs without JavaScript and bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class SubscriptionFragmentTest {

    /**
     * Checks that the container holds the subscription fragment before returning its WebView, so a
     * wrong screen fails here rather than on a null view.
     */
    private static WebView open(Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof SubscriptionFragment);
        return activity.findViewById(R.id.subs_webview);
    }

    /**
     * A new intent on each call, so extras added for one case never reach the next.
     */
    private static Intent subscriptions() {
        return new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 1601);
    }

    @Test
    public void opensTheStoredPlanPageWithItsBridgeAndAPlanSummaryById() {
        APBSharedPrefrenceUtil.putString("url", "https://portal.retailnet.example/RetailerPortal/plans");
        WebView page = open(subscriptions());
        assertEquals("https://portal.retailnet.example/RetailerPortal/plans", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(page).getJavascriptInterface("APBL_Retailer_React"));

        // With an id and keyIsUpgrade true, the address is the base plus upgradeplan/summary with
        // the id as its query; id 42 gives upgradeplan/summary?id=42.
        WebView upgrade = open(subscriptions().putExtra("keySubscriptionId", "42").putExtra("keyIsUpgrade", true));
        assertEquals(APBLibApp.getSubscriptionBaseUrl() + "upgradeplan/summary?id=42", shadowOf(upgrade).getLastLoadedUrl());
        // Without the upgrade flag the same kind of id leads to plan/summary instead.
        WebView plan = open(subscriptions().putExtra("keySubscriptionId", "7"));
        assertEquals(APBLibApp.getSubscriptionBaseUrl() + "plan/summary?id=7", shadowOf(plan).getLastLoadedUrl());
    }

    @Test
    public void aPageOutsideTheTrustedHostsGetsNoJavaScriptNorBridge() {
        // A host different from the one stored in the first test; the page is still loaded as
        // stored.
        APBSharedPrefrenceUtil.putString("url", "https://pages.other.example/plans");
        WebView page = open(subscriptions());

        assertEquals("https://pages.other.example/plans", shadowOf(page).getLastLoadedUrl());
        assertFalse(page.getSettings().getJavaScriptEnabled());
        assertNull(shadowOf(page).getJavascriptInterface("APBL_Retailer_React"));
    }
}
