/*
 * A Glide bitmap target with a fixed 50x50 request size that reports through the callback and puts
 * the bitmap on the ImageView.
 */
package com.beldeLor.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class ImageLoaderLoadImageClosure2(
	private val callback: (
		isLoaded: Boolean,
	) -> Unit,
	private val imageView: ImageView
) : SimpleTarget<Bitmap?>(50, 50) {
	override fun onResourceReady(
		bitmap: Bitmap,
		transition: Transition<in Bitmap?>?,
	) {
		// The callback runs before the bitmap is set, so at that point the view still shows its
		// previous image.
		callback(true)
		imageView.setImageBitmap(bitmap)
	}

	override fun onLoadFailed(errorDrawable: Drawable?) {
		super.onLoadFailed(errorDrawable)
		callback(true)
	}

}
