/*
 * Shows the page named by the "url" argument in a WebView and walks back through its history on
 * back presses. onCreateView runs init, which configures the WebView and adds a JavaScript bridge
 * only when that address passes SecurityUtil.isTrustedUrl. onViewCreated then loads the address,
 * which works because init has already set webView. The client set in loadWebView opens links that
 * go from an accepted page to an unaccepted one in the browser.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.zalmevex.apblib.web.SecurityUtil;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.gson.JsonObject;

public class FragmentWebView extends BackHandeledFragment {
    public static final String KEY_URL = "url";
    private WebView webView;

    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_webview, null);
        init();
        return mView;
    }

    /**
     * Method to initialize all views
     */
    private void init() {
        webView = mView.findViewById(R.id.webView);
        WebViewUtil.addWebViewSettings(webView);
        // Only a trusted page gets the bridge, which hands out the access token and balance.
        if (getArguments() != null && SecurityUtil.isTrustedUrl(getArguments().getString(KEY_URL)))
            webView.addJavascriptInterface(new JavascriptInterface(), "RetailerWebviewReact");
        if (getActivity() != null) {
            // This is set on the host activity's window, so the whole activity resizes when the
            // soft keyboard opens and page inputs stay in view.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String url = args.getString(KEY_URL, null);
            // With no url argument nothing is loaded and the WebView stays blank.
            if (url != null) loadWebView(url);
        }
    }

    private void loadWebView(String url) {
        // A trusted page hands links to untrusted sites to the browser, so they never get the bridge.
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, "", "Loading ....") {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The super call runs first. If it already handles the link, leavesTrustedPage is
                // skipped and no browser opens.
                return super.shouldOverrideUrlLoading(view, request) || leavesTrustedPage(url, request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String target) {
                // The same rule covers the older string overload, which platforms before API 24
                // call.
                return super.shouldOverrideUrlLoading(view, target) || leavesTrustedPage(url, target);
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Returns false, leaving the load to the WebView, when the start page fails
     * SecurityUtil.isTrustedUrl or the target passes it. Only an accepted start with an unaccepted
     * target opens the browser, and returning true stops the WebView from loading it.
     */
    private boolean leavesTrustedPage(String start, String target) {
        if (!SecurityUtil.isTrustedUrl(start) || SecurityUtil.isTrustedUrl(target)) return false;
        Util.openBrowser(target, getActivity());
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press by stepping back in page history. Returns false when there is no
        // view or no history, leaving the press unhandled here.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else return false;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * The class is static, so it holds no reference to the fragment. Its name shadows the
     * annotation type, which is why the method uses the fully qualified annotation.
     */
    private static class JavascriptInterface {
        @android.webkit.JavascriptInterface
        @SuppressWarnings("unused")
        public String getBasicParams() {
            JsonObject data = new JsonObject();
            data.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());
            data.addProperty("channel", "RAPP");
            data.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
            return data.toString();
        }
    }
}
