package com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.youtube

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the training video whose YouTube id comes in the "video_id" extra, in YouTube's embedded
 * web player.
 */
class MBossYoutubeActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        setContentView(webView)
        val videoId = intent.getStringExtra("video_id")
        if (videoId.isNullOrEmpty()) finish()
        else webView.loadUrl("https://www.youtube.com/embed/$videoId?autoplay=1")
    }
}
