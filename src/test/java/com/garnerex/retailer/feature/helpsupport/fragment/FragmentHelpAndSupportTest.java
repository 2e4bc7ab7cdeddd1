/*
 * Drives the help screen through APBActivity against a stubbed ApbServer whose reply for
 * DTSearchText.action is set before the screen opens. The open helper builds a new activity on
 * screen 15 and returns the fragment in the frame container. Tests then idle with
 * ApbServer.idleUntil until the asynchronous answer has been handled before they assert. The
 * web-view tests use open only to get a live activity, then replace the container's fragment with
 * a FragmentWebView that carries the URL argument.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.ApbServer;
import com.google.android.material.tabs.TabLayout;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Help and support (bank screen 15) asks the server for the help categories and shows one decision-tree tab
 * per category (a customer category as type 1) and the past queries; the same day's second visit uses the stored
 * answer; a refused answer is told. A help link's page gets the app's bridge only on a trusted site, and
 * such a page hands links to other sites to the browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentHelpAndSupportTest {

    /**
     * Each test, directly or through linkedPage, assigns a new server; stop closes it after every
     * test, so a test must assign it before it ends.
     */
    private ApbServer server;

    @After
    public void stop() {
        server.close();
    }

    /**
     * setup() takes the activity through create, start and resume, so the requested screen is
     * already in frag_container; calling this twice gives two separate activities.
     */
    private Fragment open() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 15);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void showsATabPerCategoryAndReusesTheDaysAnswer() throws Exception {
        server = new ApbServer();
        // Two categories with empty scenario lists; the first name is the one the screen marks as
        // the customer category.
        server.replies.put("DTSearchText.action", "{\"code\":\"0\",\"categories\":["
                + "{\"categoryName\":\"Customer issues\",\"scenarios\":[]},{\"categoryName\":\"Cash\",\"scenarios\":[]}]}");
        Fragment help = open();
        TabLayout tabs = help.requireView().findViewById(R.id.tablayout_help_and_support);
        // Tabs appear only after the server's answer is handled, so the main loop is idled until
        // at least one tab exists.
        ApbServer.idleUntil(() -> tabs.getTabCount() > 0);

        // Two category tabs plus past queries gives 3, and past queries sits last at index 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Customer issues", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Past queries", String.valueOf(tabs.getTabAt(2).getText()));
        ViewPager pager = help.requireView().findViewById(R.id.view_pager_help_and_support);
        // Pages are read straight from the adapter's getItem: the customer category page carries
        // Type 1 and the Cash page Type 0.
        assertEquals(1, ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).requireArguments().getInt("Type"));
        assertEquals(0, ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).requireArguments().getInt("Type"));
        assertEquals(3, pager.getAdapter().getCount());
        // Exactly one request so far: the first visit fetched the categories.
        assertEquals(1, server.requests.size());

        // A second activity opened the same day builds the same three tabs while the request count
        // stays at 1, so the stored answer was used instead of a new call.
        Fragment again = open();
        TabLayout tabsAgain = again.requireView().findViewById(R.id.tablayout_help_and_support);
        ApbServer.idleUntil(() -> tabsAgain.getTabCount() > 0);
        assertEquals(3, tabsAgain.getTabCount());
        assertEquals(1, server.requests.size());
    }

    @Test
    public void aRefusedAnswerIsTold() throws Exception {
        server = new ApbServer();
        // Code "1" is a refused answer.
        server.replies.put("DTSearchText.action", "{\"code\":\"1\",\"messageText\":\"Down\"}");
        Fragment help = open();
        ApbServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast carries the screen's own text, not the server's messageText.
        assertEquals("Error in data", ShadowToast.getTextOfLatestToast());
        // A refused answer builds no tabs at all.
        assertEquals(0, ((TabLayout) help.requireView().findViewById(R.id.tablayout_help_and_support)).getTabCount());
    }

    @Test
    public void aResultBeforeTheTabsAreBuiltKeepsTheScreen() throws Exception {
        server = new ApbServer();
        server.replies.put("DTSearchText.action", "{\"code\":\"1\",\"messageText\":\"Down\"}");
        Fragment help = open();
        ApbServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        // A result with request code 1 arriving while no tabs exist must leave the screen
        // unchanged, still with zero tabs.
        help.onActivityResult(1, Activity.RESULT_OK, new Intent());
        assertEquals(0, ((TabLayout) help.requireView().findViewById(R.id.tablayout_help_and_support)).getTabCount());
    }

    /**
     * Opens help with a refused category answer, so no tabs are built, then swaps in a
     * FragmentWebView for the given URL. commitNow makes its view exist at once, so the WebView
     * can be returned directly.
     */
    private WebView linkedPage(String url) throws Exception {
        server = new ApbServer();
        server.replies.put("DTSearchText.action", "{\"code\":\"1\",\"messageText\":\"Down\"}");
        FragmentActivity activity = open().requireActivity();
        Fragment page = new FragmentWebView();
        Bundle args = new Bundle();
        args.putString(FragmentWebView.KEY_URL, url);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, page).commitNow();
        return page.requireView().findViewById(R.id.webView);
    }

    @Test
    public void aLinkToAnotherSiteGetsNoBridge() throws Exception {
        // help.example is not the trusted host, so the page is loaded but no RetailerWebviewReact
        // interface is added to it.
        WebView web = linkedPage("https://help.example/faq");

        assertEquals("https://help.example/faq", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("RetailerWebviewReact"));
    }

    @Test
    public void aTrustedPageOpensOtherSitesInTheBrowser() throws Exception {
        // A page on the trusted host gets the RetailerWebviewReact bridge.
        WebView web = linkedPage("https://app.retailnet.example/help");
        assertNotNull(shadowOf(web).getJavascriptInterface("RetailerWebviewReact"));
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A link on the same trusted host returns false, and the WebView loads it itself. A link
        // to another host returns true and is handed out instead.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://app.retailnet.example/help/more"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://help.example/faq"));
        // The outside link is started from the application as an ACTION_VIEW intent with the URL
        // as its data.
        Intent opened = shadowOf(APBLibApp.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://help.example/faq", opened.getDataString());
    }
}
