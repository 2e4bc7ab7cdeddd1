/*
 * Exercises two tile routes into WebViewFragmentV2 by storing what each route reads before the
 * tile is pressed: the retailer's whitelisted hosts and BaseApp's internal banner URL, or the tile
 * JSON given to HomeTiles.open. Each test then checks whether the fragment was added, its "url"
 * argument, the URL its shadowed WebView last loaded and the latest toast.
 */
package com.zalmevex.agilelabs.obtevio.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.login.bean.ModulesDisplayable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The redirect tile (43) opens the stored banner page in the app's web view, which loads it only from a
 * whitelisted host, and refuses without a valid URL; the web-page tile (53) opens its configured page marked with
 * the prepaid source, or refuses without one.
 */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class WebViewFragmentV2Test {

    /**
     * Saves the host list as JSON into the retailer record stored in preferences under
     * HomeTiles.RETAILER. It replaces the record's whole ModulesDisplayable, so any other module
     * settings in it are dropped. commit() writes synchronously, so the record is in place before
     * the tile is pressed.
     */
    private static void whitelist(String hosts) {
        BaseApp app = BaseApp.getInstance();
        RetailerApplicationVo vo = app.getRetailerVo(HomeTiles.RETAILER);
        ModulesDisplayable modules = new ModulesDisplayable();
        modules.setWhitelistedDomainNames(hosts);
        vo.setModulesDisplayable(modules);
        app.getPreferences().edit().putString(HomeTiles.RETAILER, new Gson().toJson(vo)).commit();
    }

    /**
     * Reads, through the Robolectric shadow, the last URL handed to the fragment's WebView; null
     * means nothing was loaded.
     */
    private static String loaded(WebViewFragmentV2 page) {
        WebView web = page.requireView().findViewById(R.id.webV);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void redirectTileLoadsBannerPageFromWhitelistedHost() {
        RetailerLandingActivityV2 home = HomeTiles.open(43);
        // The host is the second entry of a comma-separated list padded with spaces, so the
        // expected load depends on each entry being split and trimmed.
        whitelist("other.test , pages.test");
        BaseApp.getInstance().setInternalBannerData("https://pages.test/offer");
        HomeTiles.press(home, 43);
        WebViewFragmentV2 page = (WebViewFragmentV2) HomeTiles.find(home, WebViewFragmentV2.class);
        assertEquals("https://pages.test/offer", loaded(page));
    }

    @Test
    public void redirectTileWithoutUrlRefuses() {
        RetailerLandingActivityV2 home = HomeTiles.open(43);
        // A string with no scheme or host, so no fragment is added.
        BaseApp.getInstance().setInternalBannerData("not a url");
        HomeTiles.press(home, 43);
        assertNull(HomeTiles.find(home, WebViewFragmentV2.class));
        assertEquals(home.getString(R.string.uri_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageTileOpensConfiguredPageWithSourceButLoadsNoUnlistedHost() {
        RetailerLandingActivityV2 home = HomeTiles.open("{\"webpageUrl\":\"https://pages.test/lob\",\"openInInternal\":true}", 53);
        // Only a subdomain is listed, not pages.test itself: the fragment still opens with the URL
        // in its arguments, but nothing is loaded and an error toast shows instead.
        whitelist("sub.pages.test");
        HomeTiles.press(home, 53);
        WebViewFragmentV2 page = (WebViewFragmentV2) HomeTiles.find(home, WebViewFragmentV2.class);
        // The configured webpageUrl comes back with source=Prepaid appended as a query parameter.
        assertEquals("https://pages.test/lob?source=Prepaid", page.requireArguments().getString("url"));
        assertNull(loaded(page));
        assertEquals(home.getString(R.string.unknown_error_occurred), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageTileWithoutPageRefuses() {
        RetailerLandingActivityV2 home = HomeTiles.open("{\"openInInternal\":true}", 53);
        HomeTiles.press(home, 53);
        assertNull(HomeTiles.find(home, WebViewFragmentV2.class));
        // This message is a literal rather than a string resource, so it is compared as plain
        // text.
        assertEquals("LOB is not configured in App", ShadowToast.getTextOfLatestToast());
    }
}
