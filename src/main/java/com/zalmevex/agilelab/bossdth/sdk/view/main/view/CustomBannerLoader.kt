/*
 * Builds a non-cancelable banner dialog and keeps it in the shared mDialog field. show inflates
 * the layout, wires the two image clicks to dismiss the dialog before running the caller's
 * callback, and starts a Glide load into imgPlayStore. The dialog only appears when
 * BannerImageTarget receives the bitmap, and BannerVisibilityCallback then reveals the cancel
 * image; a missing, invalid or failed URL leaves it hidden.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.URLUtil
import android.widget.ImageView

import com.zalmevex.agilelab.bossdth.sdk.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object CustomBannerLoader {
    internal lateinit var mDialog: Dialog
    fun isShowing(): Boolean {
        // Guards the lateinit field: before the first show call there is no dialog, so this
        // returns false.
        return if (::mDialog.isInitialized) mDialog.isShowing else false
    }

    private fun onCloseButtonClicked(onCloseButtonClick: () -> Unit, view: View) {
        mDialog.dismiss()
        onCloseButtonClick()
    }

    private fun onPlayStoreClicked(redirectToPlayStore: () -> Unit, view: View) {
        mDialog.dismiss()
        redirectToPlayStore()
    }

    private fun validUrlOrNull(imageUrl: String?): String? {
        // Null or malformed URLs become null, which makes loadBannerImage skip the request
        // entirely.
        return if (imageUrl != null && URLUtil.isValidUrl(imageUrl)) imageUrl else null
    }

    private fun loadBannerImage(context: Context, imageUrl: String?, view: ImageView, function: (Boolean) -> Unit) {
        imageUrl?.let {
            Glide.with(context)
                .asBitmap().load(it).apply(RequestOptions().placeholder(R.color.a).fitCenter().timeout(10000).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(BannerImageTarget(view, function))
        }
    }

    fun show(imageUrl: String?, context: Context, redirectToPlayStore: () -> Unit, onCloseButtonClick: () -> Unit) {
        try {
            // Each call replaces mDialog, so isShowing and BannerImageTarget see only the latest
            // dialog.
            mDialog = Dialog(context).also { it.setCancelable(false) }
            mDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            val inflate = LayoutInflater.from(context).inflate(R.layout.z1, null)
            mDialog.setContentView(inflate)
            mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val imgPlayStore = mDialog.findViewById<View>(R.id.N) as ImageView
            val imgCancelButton = mDialog.findViewById<View>(R.id.O8) as ImageView
            imgCancelButton.setOnClickListener { onCloseButtonClicked(onCloseButtonClick, it) }
            imgPlayStore.setOnClickListener { onPlayStoreClicked(redirectToPlayStore, it) }
            loadBannerImage(context, validUrlOrNull(imageUrl), imgPlayStore, BannerVisibilityCallback(imgCancelButton))
        } catch (e: Exception) {
        }
    }
}
