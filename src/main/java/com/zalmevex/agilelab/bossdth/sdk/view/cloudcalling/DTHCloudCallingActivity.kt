/*
 * Hosts a web page in a WebView whose URL and title arrive as intent extras, and connects that
 * page to native phone calling. onCreate sets up the WebView, exposes WebAppInterface to page
 * scripts as "Android", and passes the URL to loadCloudCallingPage. That method installs a client
 * that screens every later navigation and loads the URL only when
 * MBossSDK.mBossCommunicator.checkToken accepts it. A tel: link stores its number in phoneNumber
 * and either dials at once or asks for CALL_PHONE, and onRequestPermissionsResult dials the stored
 * number once access is granted. Back from the system, the toolbar image or the up button is gated
 * by formValidState, which the page sets through backButton.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.cloudcalling

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zalmevex.agilelab.bossdth.sdk.MBossSDK
import com.zalmevex.agilelab.bossdth.sdk.R
import com.zalmevex.agilelab.bossdth.sdk.databinding.ActivityDthCloudCallingBinding
import com.zalmevex.agilelab.bossdth.sdk.view.hide
import com.zalmevex.agilelab.bossdth.sdk.view.show
import com.google.gson.Gson

import java.util.HashMap

class DTHCloudCallingActivity : AppCompatActivity() {

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to pick out the reply
     * to the call-permission request.
     */
    val permissionRequestCode = 101
    /**
     * Holds the tel: URL between the permission request and its result, so the call can still be
     * placed after the user grants access.
     */
    private var phoneNumber: String = ""
    private var webView: WebView? = null
    private var webSettings: WebSettings? = null
    private lateinit var binding: ActivityDthCloudCallingBinding
    private var url: String? = ""
    private var title: String? = ""

    companion object {
        /**
         * Kept in the companion, so every instance of the activity shares it, and WebAppInterface,
         * which has no activity reference, can write it. It starts as "true", so back works before
         * the page reports anything.
         */
        private var formValidState: String? = "true"
    }

    override fun onBackPressed() {
        handleBackNavigation()
    }

    private fun handleBackNavigation() {
        // Any value other than "true" (ignoring case), including null, blocks leaving; for example
        // "false" shows the toast and keeps the page. When leaving is allowed, WebView history is
        // unwound first and the activity finishes only when there is none.
        if (formValidState.equals("true", ignoreCase = true)) {
            if (webView != null && webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                finish()
            }
        } else {
            Toast.makeText(this, "Please enter the required details", Toast.LENGTH_SHORT).show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDthCloudCallingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The spinner stays visible until the client set up in loadCloudCallingPage sees a page
        // finish or an error.
        binding.progressBar.show()
        // Extras are read only when present, so a missing url or title keeps the empty-string
        // default, although getStringExtra can still yield null.
        if (intent != null) {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url")
            }

            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title")
            }
        }

        if (title != null) {
            binding.textView.text = title
        }
        webView = binding.webView
        webSettings = webView?.settings
        if(webView?.settings != null){
            webView?.settings?.loadWithOverviewMode = true
            webView?.settings?.setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        webSettings?.javaScriptEnabled = true
        webSettings?.allowFileAccess = true
        webSettings?.domStorageEnabled = true
        // Page scripts reach WebAppInterface as window.Android, which is how they report form
        // state and fetch their parameters.
        webView?.addJavascriptInterface(WebAppInterface(this), "Android")
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        loadCloudCallingPage(url)

        // The toolbar image goes through onBackPressed, so it obeys the same form-state gate as
        // the system back button.
        binding.imageView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun loadCloudCallingPage(url: String?) {
        // A null or empty URL skips both client setup and loading.
        if(url?.isNotEmpty() == true){
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView?.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progressBar.hide()
                }

                // Called for failed subresource requests as well as the main page, so any such
                // failure toasts and hides the spinner.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Toast.makeText(this@DTHCloudCallingActivity, "Error loading cloud calling web page.", Toast.LENGTH_SHORT).show()
                    binding.progressBar.hide()
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // tel: links are never loaded in the WebView; returning true keeps them out,
                    // and the page reloads whether or not a call was attempted.
                    if ("tel".equals(Uri.parse(url).scheme, ignoreCase = true)) {
                        // A call is attempted only when the page currently shown, not the link,
                        // passes checkToken; a null view.url makes the let yield null, which is
                        // not true, so no call is made.
                        if (view.url?.let { MBossSDK.mBossCommunicator.checkToken(it) } == true) {
                            try {
                                // Stored before the permission check so onRequestPermissionsResult
                                // can dial the same number later.
                                phoneNumber = url
                                if (ContextCompat.checkSelfPermission(this@DTHCloudCallingActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                    val intent = Intent(Intent.ACTION_CALL)
                                    intent.data = Uri.parse(phoneNumber)
                                    startActivity(intent)
                                } else {
                                    ActivityCompat.requestPermissions(this@DTHCloudCallingActivity, arrayOf(Manifest.permission.CALL_PHONE), permissionRequestCode)
                                }
                            } catch (ex: Exception) {
                            }
                        }
                        view.reload()
                        return true
                    } else if (MBossSDK.mBossCommunicator.checkToken(url)) {
                        view.loadUrl(url)
                    } else {
                        Toast.makeText(this@DTHCloudCallingActivity, resources?.getString(R.string.invalid_url_message), Toast.LENGTH_SHORT).show()
                    }
                    return true
                }
            })

            webView?.settings?.javaScriptEnabled = true
            // The initial URL passes the same checkToken test as links followed later.
            if(MBossSDK.mBossCommunicator.checkToken(url)){
                webView?.loadUrl(url)
            } else {
                Toast.makeText(this, resources?.getString(R.string.invalid_url_message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Nested rather than inner, so it holds no activity reference and can change back behaviour
     * only through the companion's formValidState.
     */
    class WebAppInterface(private val mContext: Context) {
        @JavascriptInterface
        fun backButton(message: String?) {
            // The page passes "true" to allow leaving; any other string or null blocks back
            // navigation in handleBackNavigation.
            formValidState = message
        }

        @JavascriptInterface
        fun getCloudCallingParams(): String {
            val data: MutableMap<String, String> = HashMap()
            data["containerLobId"] = "DTH"
            return Gson().toJson(data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // counts as a denial. Only the first entry is checked because only CALL_PHONE was
            // requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse(phoneNumber)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            } else {
                // Permission denied
                Toast.makeText(this, "Please allow phone call permission to make call", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs the same form-state gate as back, then still returns the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        handleBackNavigation()
        return super.onSupportNavigateUp()
    }
}
