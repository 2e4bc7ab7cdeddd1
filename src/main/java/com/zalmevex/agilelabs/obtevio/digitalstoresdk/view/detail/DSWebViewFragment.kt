/*
 * Shows a page given by the "url" argument inside a WebView, with the "type" argument as its
 * title, in a screen hosted by DSHomeActivity. The host's loader is shown when the view is set up.
 * MyWebViewClient hides it when a page finishes or a load error is reported. Every link followed
 * inside the page loads in the same WebView. The binding exists only between createView and
 * onDestroyView.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.detail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.R
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.databinding.DsFragmentWebViewBinding
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.DSViewModel
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.base.DSBaseFragment
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity

class DSWebViewFragment : DSBaseFragment<DSViewModel>() {

    private var binding: DsFragmentWebViewBinding? = null
    /**
     * Throws if called before createView or after onDestroyView, because the binding is null
     * outside that window.
     */
    private fun getBinding() = binding!!
    private lateinit var webView: WebView

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DsFragmentWebViewBinding.inflate(
            inflater, container, false
        )
        return getBinding().root
    }

    override fun initView(root: View) {
        webView = getBinding().webView
        (activity as DSHomeActivity).showLoader()
        val url = arguments?.getString("url")
        val type = arguments?.getString("type")
        type?.let {
            getBinding().titleText.text = type
        }
        // Without a url no client is attached and nothing is loaded.
        if (url != null) {
            with(webView) {
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = false
                webViewClient = MyWebViewClient(requireActivity())
                loadUrl(url)
            }
        }

        with(getBinding()){
            imageView.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Holds the activity so that it can reach the host's loader and show error toasts.
     */
    class MyWebViewClient(private val activity: Activity) : WebViewClient() {

        /**
         * Returning true after loading the URL here keeps every navigation inside this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }

        /**
         * This callback fires for failed sub-resources as well as for the main page, so one page
         * can raise several toasts.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            (activity as DSHomeActivity).hideLoader()
            Toast.makeText(activity, "Got Error! $error", Toast.LENGTH_SHORT).show()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (activity as DSHomeActivity).hideLoader()
        }

        /**
         * Older overload of the same navigation hook, with the same load-and-consume behaviour.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            webView.loadUrl(url)
            return true
        }
    }

    /**
     * The view model is scoped to the activity, so this fragment shares one DSViewModel instance
     * with the activity's other fragments.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity()).get(
        DSViewModel::class.java)

    companion object {
        // The bundle becomes the arguments, and initView reads its "url" and "type" keys.
        fun newInstance(bundle: Bundle?): DSWebViewFragment {
            val fragment = DSWebViewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
