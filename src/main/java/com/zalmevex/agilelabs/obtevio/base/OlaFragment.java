/*
 * Opens with the loading view and a gateway login call. The reply comes back through
 * BaseFragment.onResponse, where gateway error replies go to the status handling and any other
 * reply reaches onDataReceived. That method either loads the returned page in the WebView or shows
 * the error view. Retry repeats the same login.
 */
package com.zalmevex.agilelabs.obtevio.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.OlaResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;

/**
 * The ride partner tile: logs the retailer in with the partner (olaLogin) and shows the page the
 * reply names; any other reply shows its message.
 */
public class OlaFragment extends BaseFragment {

    private WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected int getStatusContentId() {
        return R.id.webV;
    }

    @Override
    protected int getActionButtonId() {
        // The retry button calls this only to restart the login, and the returned 0 is ignored.
        login();
        return 0;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.webV);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        login();
    }

    private void login() {
        setStatus(STATUS.STATUS_LOADING, 0);
        new GatewayNetworkController().olaLogin(BaseApp.getInstance().getUserIdentifier(), this);
    }

    @Override
    protected void onDataReceived(Object data) {
        // Success needs the HTTP status to be exactly "200" and a non-null page. For example,
        // "201", or "200" with no page, goes to the error branch.
        if (data instanceof OlaResponseVO && "200".equals(((OlaResponseVO) data).getHttpStatus())
                && ((OlaResponseVO) data).getResponseObject() != null) {
            setStatus(STATUS.STATUS_SUCCESS, 0);
            webView.loadUrl(((OlaResponseVO) data).getResponseObject());
        } else {
            OlaResponseVO response = data instanceof OlaResponseVO ? (OlaResponseVO) data : null;
            // A reply of another type, or one with no status block, gives null, which
            // onErrorMessage turns into the generic message.
            onErrorMessage(response != null && response.getStatus() != null ? response.getStatus().getMessage() : null);
        }
    }

    @Override
    protected void onErrorMessage(String message) {
        setStatusWithMessage(STATUS.STATUS_ERROR, orDefaultMessage(message));
    }
}
