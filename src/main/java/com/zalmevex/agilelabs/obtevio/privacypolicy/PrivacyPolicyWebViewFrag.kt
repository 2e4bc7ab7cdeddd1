package com.zalmevex.agilelabs.obtevio.privacypolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The privacy policy page opened from the home's privacy link, shown in a web view. Its address
 * comes from the app's remote config ("privacy_policy_url"); with no address the page stays blank.
 */
class PrivacyPolicyWebViewFrag : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        val url = FirebaseRemoteConfig.getInstance().getString("privacy_policy_url")
        if (url.isNotEmpty()) webView.loadUrl(url)
        return webView
    }

    companion object {
        @JvmStatic
        fun newInstance(): PrivacyPolicyWebViewFrag = PrivacyPolicyWebViewFrag()
    }
}
