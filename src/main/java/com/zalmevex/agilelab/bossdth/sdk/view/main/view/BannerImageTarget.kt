/*
 * Glide bitmap target for the banner. On success it shows the loader's dialog, reveals the
 * ImageView with the bitmap and reports true; on failure it reports false.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.main.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class BannerImageTarget internal constructor(private val imageView: ImageView,private  val callback: (Boolean) -> Unit) : SimpleTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onLoadFailed(errorDrawable: Drawable?) {
        try {
            callback.invoke(false)
        } catch (e: Exception) {
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // Needs CustomBannerLoader.show to have assigned mDialog first; otherwise this throws
            // and the catch ends the method with the image unset.
            CustomBannerLoader.mDialog.show()
            imageView.visibility = View.VISIBLE
            imageView.setImageBitmap(resource)
            callback.invoke(true)
        } catch (e: Exception) {
        }
    }
}
