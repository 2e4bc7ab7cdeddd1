/*
 * Drives the bank home with FragmentSweepInTest.fromTile using the PM tile. It then checks three
 * things: the fragment in frag_container, the URL its web view last loaded, and the object
 * registered under APBL_Retailer_React. Calling closeWebViewSession on that object directly plays
 * the page's part, because Robolectric's web view runs no page script.
 */
package com.zalmevex.apblib.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.webview.WebViewInterface;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The membership tile of the bank home (PM) opens the membership site with the app's bridge, and the page's
 * close call through the bridge closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentPrimeWebViewTest {

    @Test
    public void theMembershipTileOpensTheSiteWithItsBridge() {
        FragmentActivity activity = FragmentSweepInTest.fromTile("PM");
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        // The message is the fragment's string form, so a failure names the screen that opened
        // instead.
        assertTrue(String.valueOf(screen), screen instanceof FragmentPrimeWebView);
        WebView web = screen.requireView().findViewById(R.id.subs_webview);
        // shadowOf reads Robolectric's record of the last loadUrl call, so the expected address is
        // taken from APBLibApp.getPrimeUrl rather than written out.
        assertEquals(APBLibApp.getPrimeUrl(), shadowOf(web).getLastLoadedUrl());

        // Checked before the bridge call so that the later isFinishing can only come from
        // closeWebViewSession.
        assertFalse(activity.isFinishing());
        ((WebViewInterface) shadowOf(web).getJavascriptInterface("APBL_Retailer_React")).closeWebViewSession();
        assertTrue(activity.isFinishing());
    }
}
