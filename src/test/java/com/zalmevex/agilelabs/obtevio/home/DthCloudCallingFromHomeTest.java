/*
 * Drives the DTH landing's cloud calling tile from a signed-in DTH retailer's home and checks what
 * its page does with two URLs. A retailer record with two whitelisted domains is saved, and the
 * home is loaded before any page opens. open() puts the URL into the tile's metadata and returns
 * the page activity. webView() digs that page's WebView out of its view tree. The whitelisted URL
 * must load, and its tel: link must start a call. The other URL must stay unloaded and show the
 * SDK's invalid-URL toast.
 */
package com.zalmevex.agilelabs.obtevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.cloudcalling.DTHCloudCallingActivity;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.login.bean.ModulesDisplayable;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The DTH landing screen's cloud calling tile opens the page whose URL the server sent with the tile; the page
 * asks the home's communicator whether a page may open; once the home is up, the retailer's whitelisted domains open
 * and their tel: links place the call, other pages are refused.
 */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")   // the gateway cipher's JNI library: Robolectric's no-op load
public class DthCloudCallingFromHomeTest {

    /** The DTH landing screen's cloud calling tile, whose URL the server sent in the tile's metadata. */
    private static DTHCloudCallingActivity open(String url) throws Exception {
        // The URL travels under the cloudCallingUrl key, which is where the page reads the
        // server's URL from.
        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("cloudCallingUrl", url);
        DthLanding.open(metaData, AppFeature.CLOUD_CALLING).tap(AppFeature.CLOUD_CALLING);
        return DthLanding.next(DTHCloudCallingActivity.class);
    }

    /**
     * Depth-first, pre-order search that returns the first WebView found, or null. For a leaf that
     * is not a ViewGroup the loop condition fails at once, so only the instanceof test at the top
     * applies.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void cloudCallingOpensWhitelistedPagesAndDialsTheirTelLinks() throws Exception {
        BaseApp app = BaseApp.getInstance();
        // The identifier doubles as the preferences key below, so the home loads this exact
        // record.
        app.setUserIdentifier("9876543210");
        RetailerApplicationVo vo = app.getRetailerVo("9876543210");
        vo.setDthUser(true);
        ModulesDisplayable modules = new ModulesDisplayable();
        // The list has spaces around the comma, and the assertions below still expect
        // calls.dth.example to pass.
        modules.setWhitelistedDomainNames("calls.dth.example , help.dth.example");
        vo.setModulesDisplayable(modules);
        // commit() writes synchronously, so the home built next reads the saved JSON.
        app.getPreferences().edit().putString("9876543210", new Gson().toJson(vo)).commit();
        RetailerLandingActivityV2 home = Robolectric.buildActivity(RetailerLandingActivityV2.class,
                new Intent(app, RetailerLandingActivityV2.class).putExtra("landing_screen", "prepaid")).setup().get();
        home.onLoading();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected intent is ACTION_CALL, which needs CALL_PHONE, so the permission is granted
        // before any tel: link is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);

        DTHCloudCallingActivity page = open("https://calls.dth.example/agent");
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("https://calls.dth.example/agent", shadowOf(web).getLastLoadedUrl());
        // True means the page's WebViewClient handled the tel: link itself instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:1800123"));
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked once.
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1800123", call.getDataString());

        // calls.elsewhere.example matches neither whitelisted domain, so the page must refuse it.
        DTHCloudCallingActivity other = open("https://calls.elsewhere.example/agent");
        WebView otherWeb = webView(other.getWindow().getDecorView());
        assertNull(shadowOf(otherWeb).getLastLoadedUrl());
        assertEquals(other.getString(com.zalmevex.agilelab.bossdth.sdk.R.string.invalid_url_message), ShadowToast.getTextOfLatestToast());
    }
}
