/*
 * Sets a loaded PictureDrawable as a menu item's icon. A null menuItem makes the result a no-op,
 * and a failed load leaves the existing icon unchanged.
 */
package com.beldeLor.utils

import android.graphics.drawable.PictureDrawable
import android.view.MenuItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoaderLoadImageClosure5(
	private val menuItem:
	MenuItem?
) : SimpleTarget<PictureDrawable?>() {

	override fun onResourceReady(
		resource: PictureDrawable,
		transition: Transition<in PictureDrawable?>?,
	) {
		menuItem?.setIcon(resource)
	}

}
