/*
 * Wraps a loaded bitmap in a BitmapDrawable built from the context's resources, so its density
 * matches the display, and sets it as the menu item's icon. No size is passed, so the image is
 * requested at original size.
 */
package com.beldeLor.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoaderLoadImageClosure6(
	private val menuItem: MenuItem,
	private val context: Context,
) : SimpleTarget<Bitmap?>() {

	override fun onResourceReady(
		bitmap: Bitmap,
		transition: Transition<in Bitmap?>?,
	) {
		menuItem.icon = BitmapDrawable(context.resources, bitmap)
	}
}
