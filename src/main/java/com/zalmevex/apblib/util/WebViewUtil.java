package com.zalmevex.apblib.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalmevex.apblib.activity.WebviewActivity;
import com.garnerex.core.ActivityUtils;

/**
 * Common setup of the bank's web views, and the page-opening shortcut for the bill-desk and card
 * terms links.
 */
public class WebViewUtil {

    /** Scripts and DOM storage on (the bank pages need them), local file access off. */
    public static void addWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    /** Opens the page in WebviewActivity. */
    public static void openBBPSWebView(Activity activity, String url) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, WebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", url);
        intent.putExtras(bundle);
        ActivityUtils.INSTANCE.startSecureActivity(activity, intent);
    }

    public static void openDebitCardTNCWebView(Activity activity, String url) {
        openBBPSWebView(activity, url);
    }
}
