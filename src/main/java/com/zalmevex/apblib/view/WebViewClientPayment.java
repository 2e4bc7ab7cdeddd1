/*
 * Drives a WebView for payment pages. `onPageStarted` opens a cancelable progress dialog, and both
 * `onPageFinished` and `onReceivedError` dismiss it. Both `shouldOverrideUrlLoading` variants pass
 * the link to `openOutside`, which leaves http and https to the WebView and sends every other
 * scheme to an app through `ACTION_VIEW`. The dialog and the link handoff both need the Activity
 * given at construction. With a null Activity no dialog appears and every link loads in the
 * WebView.
 */
package com.zalmevex.apblib.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmevex.apblib.util.LogUtils;

/**
 * WebViewClient of the bank's web journeys: while a page loads it shows a progress dialog with the
 * given title and message, and links that are not web pages (upi:, tel:, intent: and the like)
 * go to the app that handles them.
 */
public class WebViewClientPayment extends WebViewClient {

    private static final String TAG = "WebViewClientPayment";
    private final Activity mActivity;
    private final boolean mShowProgress;
    private final String mTitle;
    private final String mMessage;
    /**
     * Replaced on each page start that finds no dialog showing. It is kept so the finish or error
     * callback can dismiss the latest one.
     */
    private ProgressDialog mProgressDialog;

    public WebViewClientPayment(Activity activity, boolean showProgress, String title, String message) {
        mActivity = activity;
        mShowProgress = showProgress;
        mTitle = title;
        mMessage = message;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The `isShowing` check stops a redirect chain from stacking dialogs: later starts reuse
        // the open one. `isFinishing` keeps a dialog off a closing activity.
        if (mShowProgress && mActivity != null && !mActivity.isFinishing()
                && (mProgressDialog == null || !mProgressDialog.isShowing())) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.setTitle(mTitle);
            mProgressDialog.setMessage(mMessage);
            mProgressDialog.setCancelable(true);
            mProgressDialog.show();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        dismissProgress();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        dismissProgress();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return openOutside(request.getUrl());
    }

    /**
     * This `String` overload and the request overload both end in `openOutside`, so every link is
     * routed the same way.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openOutside(Uri.parse(url));
    }

    /**
     * Returns false to let the WebView load the URL and true when the link is consumed. It also
     * returns true when no app handles the link and only a log entry results. For example,
     * `tel:123` gives true, `https` gives false, and a string with no scheme gives false.
     */
    private boolean openOutside(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                || mActivity == null) {
            return false;
        }
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            LogUtils.errorLog(TAG, "No app for " + scheme, e);
        }
        return true;
    }

    /**
     * Dismissal is skipped for a finishing activity, and the dialog reference is kept either way.
     */
    private void dismissProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()
                && mActivity != null && !mActivity.isFinishing()) {
            mProgressDialog.dismiss();
        }
    }
}
