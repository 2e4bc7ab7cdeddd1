/*
 * Keeps every navigation inside the WebView and toggles a progress overlay: page start shows it
 * only when showProgress is set, and page finish hides it whenever the overlay is present.
 */
package com.zalmevex.apblib.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public class CustomWebViewClient extends WebViewClient{
    private boolean showProgress;
    private FrameLayout progressBar;

    public CustomWebViewClient(FrameLayout progressBar, boolean showProgress) {
        this.showProgress = showProgress;
        this.progressBar = progressBar;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;    // load every URL inside this WebView instead of an external application
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // Adds nothing beyond the default error handling.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hiding does not depend on showProgress, so an overlay made visible elsewhere is also
        // cleared.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (showProgress && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        super.onPageStarted(view, url, favicon);
    }
}
