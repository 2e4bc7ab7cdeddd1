/*
 * Opens each of the two insurance screens directly by its fragment number, then checks the loaded
 * URL and the bridge. It asks the page's WebViewClient about one foreign link and one link on the
 * page's own host, checking which one is handed to an ACTION_VIEW intent. Both tests share one
 * private helper and differ only in the fragment number and the URL expected.
 */
package com.zalmevex.apblib.vehicleinsurance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank's insurance pages (home insurance, screen 540, and the insurance profile, screen 541) load
 * on the app's own host with its bridge; a link there to the same host loads in the page, and a link
 * or redirect to another site opens in the browser instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class InsuranceWebViewTest {

    /**
     * The which value goes into APBActivity.EXTRA_WHICH_FRAGMENT, and url is the address that
     * screen is expected to load first.
     */
    private static void linksToOtherSitesOpenInTheBrowser(int which, String url) throws Exception {
        try (ApbServer server = new ApbServer()) {
            // The camera permission is granted before the screen is built, so the screen starts
            // with it already allowed.
            shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.CAMERA);
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, which);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(page), page instanceof InsuranceWebView);
            WebView web = page.requireView().findViewById(R.id.webView);
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            assertNotNull(shadowOf(web).getJavascriptInterface(InsuranceWebView.REACT_IO_JS_INTERFACE_LABEL));
            WebViewClient client = shadowOf(web).getWebViewClient();

            // A true return means the WebView does not load the link itself; the last loaded URL
            // stays the screen's own and a VIEW intent is started instead.
            assertTrue(client.shouldOverrideUrlLoading(web, "https://partner.example/claim"));
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // Taking the intent with getNextStartedActivity removes it from the queue, so the
            // later peek only sees what the same-host link might start.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://partner.example/claim", opened.getDataString());

            // A link under the screen's own URL must start nothing, which the empty queue
            // confirms; the return value itself is not checked.
            client.shouldOverrideUrlLoading(web, url + "/policies");
            assertFalse(String.valueOf(shadowOf(activity).peekNextStartedActivity()), shadowOf(activity).peekNextStartedActivity() != null);
            activity.finish();
        }
    }

    @Test
    public void homeInsuranceOpensOtherSitesInTheBrowser() throws Exception {
        // Fragment number 540 is the home insurance screen.
        linksToOtherSitesOpenInTheBrowser(540, APBLibApp.getWebUrlHomeInsurance());
    }

    @Test
    public void theInsuranceProfileOpensOtherSitesInTheBrowser() throws Exception {
        // Fragment number 541 is the insurance profile screen.
        linksToOtherSitesOpenInTheBrowser(541, APBLibApp.getWebUrlInsuranceProfile());
    }
}
