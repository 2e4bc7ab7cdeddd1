/*
 * Hosts a web page inside a fragment. It loads the URL and options passed in its arguments and
 * exposes a JavaScript bridge to the page only when SecurityUtil accepts the URL and a non-empty
 * interface name is given. onViewCreated gives the activity to the bridge and, when arguments
 * exist, sets up the WebView: it clears history, form data and caches, installs a
 * WebViewClientPayment, loads the URL and sets the keyboard mode. Through the bridge the page can
 * close the session, which finishes the activity, or ask whether SIM binding is required, which
 * logs the user out when it is. The host calls onBackPressed to step back through the page history
 * first.
 */
package com.zalmevex.apblib.loan.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.response.ResponseError;
import com.zalmevex.apblib.util.SimBindingUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.WebViewUtil;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.zalmevex.apblib.web.CacheUtil;
import com.zalmevex.apblib.web.ReactIOBridge;
import com.zalmevex.apblib.web.SecurityUtil;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.core.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class LoanFragment extends Fragment
        implements ReactIOBridge.CloseCurrentSession,
        ReactIOBridge.SimBindingRequireCallback {
    /**
     * Name under which the bridge object is registered in the page's JavaScript.
     */
    public static final String REACT_IO_JS_INTERFACE_LABEL = "APBL_Retailer_React";

    private WebView mWebView;
    private final ReactIOBridge mReactJsBridge = new ReactIOBridge();

    /**
     * "soft" in any letter case resizes the window for the keyboard; any other value pans the
     * content instead.
     */
    private void handleKeyboardScroll(final String keypad) {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (window != null) {
                if (keypad.equalsIgnoreCase("soft")) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initializeWebView(View view, Bundle bundle) {
        mWebView = view.findViewById(R.id.loanWebView);
        if (getActivity() != null
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        WebViewUtil.addWebViewSettings(mWebView);
        // Reads the argument keys "keypad", "url" and "js_interface"; the last two default to null
        // when absent.
        String keypad = bundle.getString("keypad");
        final String webViewUrl = bundle.getString("url", null);
        final String jsInterface = bundle.getString("js_interface", null);
        // Clears history, form data and both caches and turns off cache use, so nothing from an
        // earlier session is shown or reused by this page.
        mWebView.clearHistory();
        mWebView.clearFormData();
        mWebView.clearCache(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (getActivity() != null) {
            CacheUtil.clearCache(getActivity(), 0);
        }
        loadWebView(webViewUrl);
        if (!StringUtils.isEmpty(keypad)) {
            handleKeyboardScroll(keypad);
        }
        // The bridge is attached or removed only for URLs SecurityUtil accepts; for other URLs
        // neither happens.
        if(SecurityUtil.isTrustedUrl(webViewUrl)) {
            setJsInterface(jsInterface);
        }
    }

    private void loadWebView(String webViewUrl) {
        mWebView.setWebViewClient(
                new WebViewClientPayment(
                        getActivity(),
                        true,
                        "",
                        "Loading ...."));
        mWebView.loadUrl(webViewUrl);
    }

    /**
     * The passed name only decides whether to attach or remove the bridge; registration always
     * uses REACT_IO_JS_INTERFACE_LABEL.
     */
    private void setJsInterface(String jsInterface) {
        if (!StringUtils.isEmpty(jsInterface)) {
            mReactJsBridge.setSessionCloseCallback(this);
            mReactJsBridge.setSimBindingRequireCallback(this);
            mWebView.addJavascriptInterface(mReactJsBridge, REACT_IO_JS_INTERFACE_LABEL);
        } else {
            mWebView.removeJavascriptInterface(REACT_IO_JS_INTERFACE_LABEL);
        }
    }

    /**
     * Returns true when the WebView went back a page, so the host should not handle the back press
     * itself; returns false when there is no page history.
     */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onCloseCurrentSession() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the screen-recording restriction to the host activity before any view is
        // created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_loan, container, false);
    }

    @Override
    public boolean onSimBindingRequired() {
        // The result goes back to the page through the bridge, and when binding is required the
        // user is logged out with the SIM binding error message before returning true.
        boolean isSimBindingRequired = SimBindingUtils.INSTANCE.isSimBindingRequired(
                new WeakReference<>(APBLibApp.context));
        if(isSimBindingRequired) {
            CommonUtils.INSTANCE.logoutUser(true, ResponseError.SIM_BINDING_ERROR.getMessage());
        }
        return isSimBindingRequired;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bridge receives the activity even when there are no arguments; without arguments no
        // page is loaded.
        mReactJsBridge.setActivity(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            initializeWebView(view, bundle);
        }
    }
}
