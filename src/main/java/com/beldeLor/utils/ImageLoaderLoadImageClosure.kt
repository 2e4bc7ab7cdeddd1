/*
 * A Glide target that puts a loaded PictureDrawable on an ImageView and then reports through the
 * callback. No size is passed, so Glide's original-size default applies.
 */
package com.beldeLor.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class ImageLoaderLoadImageClosure(
	private val imageView: ImageView,
	private val callback: (
		isLoaded: Boolean,
	) -> Unit
) : SimpleTarget<PictureDrawable?>() {

	override fun onResourceReady(
		resource: PictureDrawable,
		transition: Transition<in PictureDrawable?>?,
	) {
		// The drawable is set before the callback runs, so the callback sees the view already
		// updated.
		imageView.setImageDrawable(resource)
		callback(true)
	}

	override fun onLoadFailed(errorDrawable: Drawable?) {
		super.onLoadFailed(errorDrawable)
		callback(true)
	}
}
